// Stand-in for the Mux Data SDK for ExoPlayer (com.mux.stats.sdk.muxstats.MuxStatsExoPlayer), which no registry serves: only the members the app calls.
package com.mux.stats.sdk.muxstats;

import android.content.Context;
import com.google.android.exoplayer2.ExoPlayer;
import com.mux.stats.sdk.core.model.CustomerData;
import com.mux.stats.sdk.core.model.CustomerVideoData;

/** Watches one player for playback analytics; here it only keeps what it is told, and sends nothing. */
public class MuxStatsExoPlayer {
    private CustomerData customerData;
    private CustomerVideoData videoData;
    private int screenWidth;
    private int screenHeight;
    private boolean released;

    public MuxStatsExoPlayer(Context context, ExoPlayer player, String playerName, CustomerData customerData) {
        this.customerData = customerData;
    }

    public void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    public void updateCustomerData(CustomerData customerData) {
        this.customerData = customerData;
    }

    public void videoChange(CustomerVideoData videoData) {
        this.videoData = videoData;
    }

    public void release() {
        released = true;
    }

    public CustomerData getCustomerData() {
        return customerData;
    }

    public boolean isReleased() {
        return released;
    }
}
