package app.di;

import com.ixlator.wla.android.externalintegration.ExternalIntegrationActivity;

/**
 * Entry point that the activity component implements to inject ExternalIntegrationActivity.
 */
public interface ExternalIntegrationActivityInjector {
    void injectExternalIntegration(ExternalIntegrationActivity activity);
}
