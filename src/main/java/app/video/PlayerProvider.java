package app.video;

import kotlinx.coroutines.flow.Flow;

/**
 * Single-method interface, so a lambda can supply getPlayer.
 */
public interface PlayerProvider {
    Flow getPlayer();
}
