// Stand-in for the Mux Data SDK (com.mux.stats.sdk.core.model.CustomData), which no registry serves: only the members the app calls.
package com.mux.stats.sdk.core.model;

/** Free custom dimensions of a view. */
public class CustomData {
    private final String[] values = new String[4];

    public void setCustomData1(String value) { values[0] = value; }
    public void setCustomData2(String value) { values[1] = value; }
    public void setCustomData3(String value) { values[2] = value; }
    public void setCustomData4(String value) { values[3] = value; }
    public String getCustomData1() { return values[0]; }
}
