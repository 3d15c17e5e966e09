/*
 * Both flags are false, and headerUppercase is the same Boolean object as bodyUppercase.
 */
package app.core;

public abstract class UppercaseFlags {

    public static final Boolean bodyUppercase = Boolean.FALSE;

    public static final Boolean headerUppercase = bodyUppercase;
}
