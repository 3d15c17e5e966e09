// Stand-in for the Mux Data SDK (com.mux.stats.sdk.core.model.CustomerVideoData), which no registry serves: only the members the app calls.
package com.mux.stats.sdk.core.model;

/** The video of a view. */
public class CustomerVideoData {
    private String videoId;
    private String videoSeries;
    private String videoSourceUrl;
    private String videoStreamType;
    private String videoTitle;

    public void setVideoId(String value) { videoId = value; }
    public void setVideoSeries(String value) { videoSeries = value; }
    public void setVideoSourceUrl(String value) { videoSourceUrl = value; }
    public void setVideoStreamType(String value) { videoStreamType = value; }
    public void setVideoTitle(String value) { videoTitle = value; }
    public String getVideoId() { return videoId; }
    public String getVideoTitle() { return videoTitle; }
}
