package ui.view.tags;

/**
 * Keys for View.setTag(int, Object). Both keys must stay distinct.
 */
public abstract class ViewTagIds {
    public static int flagTag = 2131362174;
    public static int listenerTag = 2131362368;
}
