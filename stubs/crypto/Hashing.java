// Stand-in for the app's hidden-string helper: it hashes nothing and hands its input back unchanged.
package crypto;

public final class Hashing {
    public static String hash(String text) {
        return text;
    }
}
