/*
 * Single-method contract for setting up the downloads snackbar, which DownloadsSnackbarKt's
 * default-argument helper calls.
 */
package com.ixlator.wla.android.offline.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.google.android.exoplayer2.offline.DownloadManager;

public interface DownloadsSnackbarPresenter {
  void initDownloadsSnackBar(
      ComponentActivity componentActivity,
      View view,
      DownloadManager downloadManager,
      boolean z);
}
