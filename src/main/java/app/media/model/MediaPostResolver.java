/*
 * Builds a MediaPostConfiguration from a post URL. It flags autoplay when the URL contains
 * autoplay=true, and picks the media type by asking the parser about audio first, then embeds,
 * falling back to Video.
 */
package app.media.model;

import app.video.MediaUrlParser;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPostResolver {

  private final MediaUrlParser urlParser;

  public MediaPostResolver(MediaUrlParser mediaPostUrlParser) {
    Intrinsics.checkNotNullParameter(mediaPostUrlParser, "mediaPostUrlParser");
    this.urlParser = mediaPostUrlParser;
  }

  private final boolean hasAutoplay(String mediaPostUrl) {
    // The match is case-sensitive (ignoreCase is false), so autoplay=TRUE is not detected.
    return kotlin.text.StringsKt.contains(mediaPostUrl, "autoplay=true", false);
  }

  public final MediaPostConfiguration resolve(String mediaPostUrl) {
    Intrinsics.checkNotNullParameter(mediaPostUrl, "mediaPostUrl");
    boolean hasAutoplay = hasAutoplay(mediaPostUrl);
    // Audio is checked first, so a URL the parser reports as both audio and an embed resolves to
    // Audio.
    return new MediaPostConfiguration(
        mediaPostUrl,
        hasAutoplay,
        urlParser.isAudioUrl(mediaPostUrl) ?
            MediaType.Audio : urlParser.isVideoEmbedUrl(mediaPostUrl) ?
            MediaType.VideoEmbed : MediaType.Video
    );
  }
}
