/*
 * Maps a MediaType to the player's media type and to an integer code by switching on the ordinal,
 * so it depends on the enum's declaration order.
 */
package app.media.model;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class MediaTypeMapper {

  public final app.media.usecase.PlayerMediaType toPlayerMediaType(MediaType mediaType) {
    Intrinsics.checkNotNullParameter(mediaType, "mediaType");
    int ordinal = mediaType.ordinal();
    if (ordinal == 0) {
      return app.media.usecase.PlayerMediaType.Video;
    }
    if (ordinal == 1) {
      // VideoEmbed has no player counterpart, so passing it here always ends in an
      // IllegalArgumentException.
      throw new IllegalArgumentException("VideoEmbed is not supported");
    }
    if (ordinal == 2) {
      return app.media.usecase.PlayerMediaType.Audio;
    }
    throw new NoWhenBranchMatchedException();
  }

  public final int mediaTypeCode(MediaType mediaType) {
    int code;
    Intrinsics.checkNotNullParameter(mediaType, "mediaType");
    int ordinal = mediaType.ordinal();
    // Video and VideoEmbed share code 3, and Audio gets code 2.
    if (ordinal == 0 || ordinal == 1) {
      code = 3;
    } else if (ordinal == 2) {
      code = 2;
    } else {
      throw new NoWhenBranchMatchedException();
    }
    return code;
  }
}
