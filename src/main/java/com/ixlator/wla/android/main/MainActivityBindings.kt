/*
 * Read-only aliases that give the generated fields of the main and player bindings the names
 * MainActivity uses. Each getter only forwards to its field and holds no state.
 */
package com.ixlator.wla.android.main

import app.ui.binding.CastControlsBinding
import app.ui.binding.VideoPlayerBinding

// The main layout's views under the names MainActivity reads them by.
internal val CastControlsBinding.mainWebViewLayout get() = webBinding
internal val CastControlsBinding.mediaPostLayout get() = playerBinding
internal val CastControlsBinding.mediaRouteButton get() = castButton
internal val CastControlsBinding.emojiComposeView get() = bottomComposeView

// The media post's player views under the names MainActivity reads them by.
internal val VideoPlayerBinding.playerView get() = doubleTapPlayerView
/**
 * mediaFrame and controlsFrame are different containers: frameLayout here and overlayContainer
 * below.
 */
internal val VideoPlayerBinding.mediaFrame get() = frameLayout
internal val VideoPlayerBinding.embedVideoWebView get() = webView
internal val VideoPlayerBinding.thumbnailImageView get() = imageView
internal val VideoPlayerBinding.dimOverlay get() = view
internal val VideoPlayerBinding.controlsFrame get() = overlayContainer
internal val VideoPlayerBinding.aspectRatioFrameLayout get() = aspectRatioLayout
internal val VideoPlayerBinding.resizableMediaContainer get() = mediaContainer
/**
 * The miniPlayer aliases map to the binding's generic names (closeButton, iconButton, textView,
 * constraintLayout), so a renamed view id in the layout must be matched here.
 */
internal val VideoPlayerBinding.miniPlayerCloseButton get() = closeButton
internal val VideoPlayerBinding.miniPlayerPlayPauseButton get() = iconButton
internal val VideoPlayerBinding.miniPlayerTitle get() = textView
/**
 * The mini player's progress bar and its loading indicator are different views: miniProgressBar
 * here and progressBar on the next line.
 */
internal val VideoPlayerBinding.miniPlayerProgressBar get() = miniProgressBar
internal val VideoPlayerBinding.miniPlayerLoading get() = progressBar
internal val VideoPlayerBinding.miniPlayerContainer get() = constraintLayout
internal val VideoPlayerBinding.mediaPostWebViewLayout get() = refreshBinding
