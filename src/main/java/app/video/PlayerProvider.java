package app.video;

import wd.e_2;

/**
 * Single-method interface, so a lambda can supply getPlayer.
 */
public interface PlayerProvider {
    e_2 getPlayer();
}
