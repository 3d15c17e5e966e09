package app.video;

import ad.a_2;
import ad.b_2;

/**
 * Declaration order sets the ordinals: Hidden is 0, MiniPlayer 1, FullPlayer 2.
 */
public enum OverlayMode {
    Hidden,
    MiniPlayer,
    FullPlayer;

    private static final a_2 entries = b_2.a(values());

}
