// Stand-in for the app's hidden-string helper: it decodes nothing and hands its input back unchanged.
package decoding;

public final class StringDecoder {
    public static String decode(String text) {
        return text;
    }
}
