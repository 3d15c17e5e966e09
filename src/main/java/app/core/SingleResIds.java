/*
 * Holds one public, mutable int literal, resA, for other code to read.
 */
package app.core;

public abstract class SingleResIds {
    public static int resA = 2131034114;
}
