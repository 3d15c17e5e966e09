package app.resources;

import app.core.R;

/**
 * Layouts of the playback settings lists.
 */
public abstract class LayoutRes {
    public static int optionItem = R.layout.playback_option_item;
    public static int selectableItem = R.layout.playback_selectable_item;
}
