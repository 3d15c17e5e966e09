// Stand-in for the Mux Data SDK (com.mux.stats.sdk.core.model.CustomerPlayerData), which no registry serves: only the members the app calls.
package com.mux.stats.sdk.core.model;

/** The player and viewer of a view. */
public class CustomerPlayerData {
    private String environmentKey;
    private Long playerInitTime;
    private String playerName;
    private String subPropertyId;
    private String viewerUserId;

    public void setEnvironmentKey(String value) { environmentKey = value; }
    public void setPlayerInitTime(Long value) { playerInitTime = value; }
    public void setPlayerName(String value) { playerName = value; }
    public void setSubPropertyId(String value) { subPropertyId = value; }
    public void setViewerUserId(String value) { viewerUserId = value; }
    public String getEnvironmentKey() { return environmentKey; }
    public String getPlayerName() { return playerName; }
}
