package app.video;

import kotlinx.coroutines.flow.Flow;

/**
 * Single-method interface, so a lambda can supply getMediaTypeFlow.
 */
public interface PlayerProvider {
    Flow getMediaTypeFlow();
}
