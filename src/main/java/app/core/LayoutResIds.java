/*
 * Layout references as public static ints: seven fixed literals, layoutA to layoutG, and six
 * fields copied from R.layout that map camelCase names to snake_case layout names.
 */
package app.core;

public abstract class LayoutResIds {
    public static int layoutA = 2131558428;
    public static int layoutB = 2131558429;
    public static int layoutC = 2131558430;
    public static int layoutD = 2131558431;
    public static int layoutE = 2131558465;
    public static int layoutF = 2131558466;
    public static int layoutG = 2131558588;
    public static int castControls = R.layout.cast_controls;
    public static int constraintFrame = R.layout.constraint_frame;
    public static int coordinatorCompose = R.layout.coordinator_compose;
    public static int frameProgress = R.layout.frame_progress;
    /**
     * This singleText is a layout; WidgetResIds has a separate singleText field for
     * R.id.singleText.
     */
    public static int singleText = R.layout.single_text;
    public static int twoText = R.layout.two_text;
}
