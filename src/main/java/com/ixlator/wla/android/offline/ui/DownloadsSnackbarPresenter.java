package com.ixlator.wla.android.offline.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import x7.o_2;

public interface DownloadsSnackbarPresenter {
  /**
   * Callers that omit z get true through DownloadsSnackbarKt.initDownloadsSnackBar$default.
   */
  void initDownloadsSnackBar(
      ComponentActivity componentActivity,
      View view,
      o_2 downloadManager,
      boolean z);
}
