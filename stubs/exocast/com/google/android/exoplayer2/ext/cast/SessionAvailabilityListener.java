// Stand-in for ExoPlayer's cast extension (com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener), which no registry serves: only the members the app calls.
package com.google.android.exoplayer2.ext.cast;

/** Told when a Cast session becomes available or goes away. */
public interface SessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
