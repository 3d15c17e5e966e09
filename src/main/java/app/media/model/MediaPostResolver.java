package app.media.model;

import app.video.MediaUrlParser;

import id.Intrinsics;

public final class MediaPostResolver {

  private final MediaUrlParser urlParser;

  public MediaPostResolver(MediaUrlParser mediaPostUrlParser) {
    Intrinsics.h(mediaPostUrlParser, "mediaPostUrlParser");
    this.urlParser = mediaPostUrlParser;
  }

  private final boolean hasAutoplay(String mediaPostUrl) {
    return rd.h_2.N(mediaPostUrl, "autoplay=true", false, 2, null);
  }

  public final MediaPostConfiguration resolve(String mediaPostUrl) {
    Intrinsics.h(mediaPostUrl, "mediaPostUrl");
    boolean hasAutoplay = hasAutoplay(mediaPostUrl);
    // Audio is checked before embed, so a URL both checks accept resolves to Audio. A URL that
    // neither accepts falls back to Video.
    return new MediaPostConfiguration(
        mediaPostUrl,
        hasAutoplay,
        urlParser.isAudioUrl(mediaPostUrl) ?
            MediaType.Audio : urlParser.isVideoEmbedUrl(mediaPostUrl) ?
            MediaType.VideoEmbed : MediaType.Video
    );
  }
}
