// Stand-in for the app's hidden-string helper: it decodes nothing and only joins the parts it is given.
package crypto;

public final class KeyBuilder {
    public static String build(String... parts) {
        return String.join("", parts);
    }
}
