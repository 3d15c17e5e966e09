// Stand-in for the Mux Data SDK (com.mux.stats.sdk.core.model.CustomerData), which no registry serves: only the members the app calls.
package com.mux.stats.sdk.core.model;

/** Everything the app tells the analytics about one view. */
public class CustomerData {
    private final CustomerPlayerData playerData;
    private final CustomerVideoData videoData;
    private final CustomerViewData viewData;
    private final CustomData customData;

    public CustomerData(CustomerPlayerData playerData, CustomerVideoData videoData, CustomerViewData viewData, CustomData customData) {
        this.playerData = playerData;
        this.videoData = videoData;
        this.viewData = viewData;
        this.customData = customData;
    }

    public CustomerPlayerData getCustomerPlayerData() { return playerData; }
    public CustomerVideoData getCustomerVideoData() { return videoData; }
    public CustomerViewData getCustomerViewData() { return viewData; }
    public CustomData getCustomData() { return customData; }
}
