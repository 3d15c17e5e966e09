// Stand-in for the Mux Data SDK (com.mux.stats.sdk.core.model.CustomerViewData), which no registry serves: only the members the app calls.
package com.mux.stats.sdk.core.model;

/** The view itself. */
public class CustomerViewData {
}
