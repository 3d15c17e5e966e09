/*
 * Prepends a hash sign to a subtopic, so withHash("news") returns "#news".
 */
package app.push;

public abstract class HashPrefix {
    public static final String withHash(String subtopic) {
        return prefixWithHash(subtopic);
    }

    private static String prefixWithHash(String subtopic) {
        return "#" + subtopic;
    }
}
