// Stand-in for the app's hidden-string helper: it decodes nothing and hands its input back unchanged.
package crypto;

public final class TextCodec {
    public static String decode(String text) {
        return text;
    }
}
