package app.update;

import com.google.android.play.core.install.InstallState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

public abstract class DownloadStatusKt {
  public static final int percentOf(long bytesDownloaded, long totalBytesToDownload) {
    // A zero total returns 0 instead of dividing by zero.
    if (totalBytesToDownload == 0) return 0;
    // For example, 512 of 2048 bytes gives 25, and 1 of 3 gives 33.33, rounded to 33.
    return MathKt.roundToInt(((double) bytesDownloaded / totalBytesToDownload) * 100);
  }

  public static final DownloadState toDownloadState(InstallState installState) {
    Intrinsics.checkNotNullParameter(installState, "<this>");
    // Any code without a case returns Unknown rather than throwing.
    switch (installState.installStatus()) {
      case 2:
        return new DownloadState.Downloading(
            percentOf(installState.bytesDownloaded(), installState.totalBytesToDownload()));
      case 3:
        return DownloadState.Installing.INSTANCE;
      case 4:
        return DownloadState.Installed.INSTANCE;
      case 5:
        return DownloadState.Failed.INSTANCE;
      case 6:
        return DownloadState.Canceled.INSTANCE;
      case 11:
        return DownloadState.Downloaded.INSTANCE;
      default:
        return DownloadState.Unknown.INSTANCE;
    }
  }
}
