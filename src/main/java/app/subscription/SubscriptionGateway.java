package app.subscription;

import app.media.api.MediaDataGateway;

import kotlin.jvm.internal.Intrinsics;

/**
 * The subscription side's singleton in di2's Koin module, built over the module's
 * MediaDataGateway.
 */
public final class SubscriptionGateway {
    private final MediaDataGateway mediaDataGateway;

    public SubscriptionGateway(MediaDataGateway mediaDataGateway) {
        Intrinsics.checkNotNullParameter(mediaDataGateway, "mediaDataGateway");
        this.mediaDataGateway = mediaDataGateway;
    }
}
