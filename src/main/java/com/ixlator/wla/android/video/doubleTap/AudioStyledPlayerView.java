/*
 * Extends the ExoPlayer StyledPlayerView with typed accessors for thirteen child views of its
 * layout. Each accessor finds its view by id through findViewById on first access and then caches
 * it in a Kotlin Lazy. The constructor only creates these lookups, so no view is searched until a
 * getter is called, by which point the layout inflated by the superclass constructor is in place.
 * The controller is set never to hide on a timeout, and enterAudioMode and exitAudioMode switch
 * the controller off and back on.
 */
package com.ixlator.wla.android.video.doubleTap;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.WidgetResIds;

import com.ixlator.wla.android.video.views.CustomStyledPlayerControlView;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class AudioStyledPlayerView extends StyledPlayerView {
	/**
	 * Each delegate holds a lookup built in the constructor. Its first getValue runs findViewById
	 * once, and later calls return the same stored result, including null when the id is absent
	 * from the inflated layout.
	 */
	private final Lazy backButton$delegate;
	private final Lazy contentFrame$delegate;
	private final Lazy download$delegate;
	private final Lazy mediaRouteButton$delegate;
	private final Lazy playbackSpeed$delegate;
	private final Lazy playerControlView$delegate;
	private final Lazy receiverName$delegate;
	private final Lazy thumbnail$delegate;
	private final Lazy thumbnailBlurred$delegate;
	private final Lazy thumbnailRounded$delegate;
	private final Lazy timeBarView$delegate;
	private final Lazy timeDuration$delegate;
	private final Lazy timePosition$delegate;

	public AudioStyledPlayerView(Context context, AttributeSet attrs) {
		// Passes mask 4, so the default-arguments constructor replaces the 0 given here with its
		// own default of 0 for defStyle while keeping attrs. The chain ends in the three-argument
		// constructor.
		this(context, attrs, 0, 4, null);
	}

	public AudioStyledPlayerView(Context context, AttributeSet attrs, int defStyle) {
		// The superclass constructor inflates the player layout, which must exist before any
		// lookup below can find a child.
		super(context, attrs, defStyle);
		// Each local class wraps one findViewById call as a Kotlin no-argument function, and
		// super(0) declares that arity of zero. LazyKt.lazy uses the synchronized mode, so the
		// lookup runs only once even if two threads read a getter at the same moment.
		final class ContentFrameLookup extends Lambda implements kotlin.jvm.functions.Function0 {
			@Override
			public final AspectRatioFrameLayout invoke() {
				return (AspectRatioFrameLayout) AudioStyledPlayerView.this.findViewById(WidgetResIds.contentFrame);
			}

			ContentFrameLookup() {
				super(0);
			}
		}
		// Only the lookup is stored here; the frame is not searched yet.
		this.contentFrame$delegate = LazyKt.lazy(new ContentFrameLookup());

		final class BlurredThumbnailLookup extends Lambda implements kotlin.jvm.functions.Function0 {
			@Override
			public final ImageView invoke() {
				return (ImageView) AudioStyledPlayerView.this.findViewById(WidgetResIds.thumbnailBlurred);
			}

			BlurredThumbnailLookup() {
				super(0);
			}
		}
		this.thumbnailBlurred$delegate = LazyKt.lazy(new BlurredThumbnailLookup());

		final class ThumbnailLookup extends Lambda implements kotlin.jvm.functions.Function0 {
			@Override
			public final ImageView invoke() {
				return (ImageView) AudioStyledPlayerView.this.findViewById(WidgetResIds.thumbnail);
			}

			ThumbnailLookup() {
				super(0);
			}
		}
		this.thumbnail$delegate = LazyKt.lazy(new ThumbnailLookup());

		final class RoundedThumbnailLookup extends Lambda implements kotlin.jvm.functions.Function0 {
			@Override
			public final ImageView invoke() {
				return (ImageView) AudioStyledPlayerView.this.findViewById(WidgetResIds.thumbnailRounded);
			}

			RoundedThumbnailLookup() {
				super(0);
			}
		}
		this.thumbnailRounded$delegate = LazyKt.lazy(new RoundedThumbnailLookup());

		final class ReceiverNameLookup extends Lambda implements kotlin.jvm.functions.Function0 {
			@Override
			public final TextView invoke() {
				return (TextView) AudioStyledPlayerView.this.findViewById(WidgetResIds.receiverName);
			}

			ReceiverNameLookup() {
				super(0);
			}
		}
		this.receiverName$delegate = LazyKt.lazy(new ReceiverNameLookup());

		final class TimeDurationLookup extends Lambda implements kotlin.jvm.functions.Function0 {
			@Override
			public final TextView invoke() {
				return (TextView) AudioStyledPlayerView.this.findViewById(WidgetResIds.timeDuration);
			}

			TimeDurationLookup() {
				super(0);
			}
		}
		this.timeDuration$delegate = LazyKt.lazy(new TimeDurationLookup());

		final class TimePositionLookup extends Lambda implements kotlin.jvm.functions.Function0 {
			@Override
			public final TextView invoke() {
				return (TextView) AudioStyledPlayerView.this.findViewById(WidgetResIds.timePosition);
			}

			TimePositionLookup() {
				super(0);
			}
		}
		this.timePosition$delegate = LazyKt.lazy(new TimePositionLookup());

		final class TimeBarLookup extends Lambda implements kotlin.jvm.functions.Function0 {
			@Override
			public final DefaultTimeBar invoke() {
				return (DefaultTimeBar) AudioStyledPlayerView.this.findViewById(WidgetResIds.timeBar);
			}

			TimeBarLookup() {
				super(0);
			}
		}
		this.timeBarView$delegate = LazyKt.lazy(new TimeBarLookup());

		final class ControlViewLookup extends Lambda implements kotlin.jvm.functions.Function0 {
			@Override
			public final CustomStyledPlayerControlView invoke() {
				// The cast assumes the view with this id is a CustomStyledPlayerControlView; a
				// view of any other type makes the first getPlayerControlView call throw
				// ClassCastException.
				return (CustomStyledPlayerControlView) AudioStyledPlayerView.this.findViewById(WidgetResIds.controlView);
			}

			ControlViewLookup() {
				super(0);
			}
		}
		this.playerControlView$delegate = LazyKt.lazy(new ControlViewLookup());

		final class BackButtonLookup extends Lambda implements kotlin.jvm.functions.Function0 {
			@Override
			public final ImageButton invoke() {
				return (ImageButton) AudioStyledPlayerView.this.findViewById(WidgetResIds.backButton);
			}

			BackButtonLookup() {
				super(0);
			}
		}
		this.backButton$delegate = LazyKt.lazy(new BackButtonLookup());

		final class PlaybackSpeedLookup extends Lambda implements kotlin.jvm.functions.Function0 {
			@Override
			public final TextView invoke() {
				return (TextView) AudioStyledPlayerView.this.findViewById(WidgetResIds.playbackSpeed);
			}

			PlaybackSpeedLookup() {
				super(0);
			}
		}
		this.playbackSpeed$delegate = LazyKt.lazy(new PlaybackSpeedLookup());

		final class DownloadLookup extends Lambda implements kotlin.jvm.functions.Function0 {
			@Override
			public final ImageButton invoke() {
				return (ImageButton) AudioStyledPlayerView.this.findViewById(WidgetResIds.download);
			}

			DownloadLookup() {
				super(0);
			}
		}
		this.download$delegate = LazyKt.lazy(new DownloadLookup());

		final class MediaRouteButtonLookup extends Lambda implements kotlin.jvm.functions.Function0 {
			@Override
			public final View invoke() {
				// Returned without a cast, as a plain View, so any widget type may carry this id.
				return AudioStyledPlayerView.this.findViewById(WidgetResIds.mediaRouteButton);
			}

			MediaRouteButtonLookup() {
				super(0);
			}
		}
		this.mediaRouteButton$delegate = LazyKt.lazy(new MediaRouteButtonLookup());
		// A timeout of zero or less keeps the controller visible until it is hidden explicitly, as
		// enterAudioMode does.
		setControllerShowTimeoutMs(-1);
	}

	// Default-arguments constructor: bits 2 and 4 of mask select the defaults for attrs and defStyle.
	public AudioStyledPlayerView(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker marker) {
		// Example: mask 4 with defStyle 7 yields this(context, attributeSet, 0), while mask 6 also
		// replaces attributeSet with null.
		this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
	}

	public final void enterAudioMode() {
		// With the controller disabled, touches on the player no longer bring it back, and
		// hideController then removes it at once.
		setUseController(false);
		hideController();
	}

	public final void exitAudioMode() {
		// The controller must be re-enabled before showController, because StyledPlayerView does
		// not show a controller whose use is switched off.
		setUseController(true);
		showController();
	}

	/**
	 * Each getter reads its Lazy, which triggers the lookup on the first call only, and casts the
	 * stored Object back to the view type.
	 */
	public final ImageButton getBackButton() {
		Object value = this.backButton$delegate.getValue();
		return (ImageButton) value;
	}

	public final AspectRatioFrameLayout getContentFrame() {
		Object value = this.contentFrame$delegate.getValue();
		return (AspectRatioFrameLayout) value;
	}

	public final ImageButton getDownload() {
		Object value = this.download$delegate.getValue();
		return (ImageButton) value;
	}

	public final View getMediaRouteButton() {
		Object value = this.mediaRouteButton$delegate.getValue();
		return (View) value;
	}

	public final TextView getPlaybackSpeed() {
		Object value = this.playbackSpeed$delegate.getValue();
		return (TextView) value;
	}

	public final CustomStyledPlayerControlView getPlayerControlView() {
		Object value = this.playerControlView$delegate.getValue();
		return (CustomStyledPlayerControlView) value;
	}

	public final TextView getReceiverName() {
		Object value = this.receiverName$delegate.getValue();
		return (TextView) value;
	}

	public final ImageView getThumbnail() {
		Object value = this.thumbnail$delegate.getValue();
		return (ImageView) value;
	}

	public final ImageView getThumbnailBlurred() {
		Object value = this.thumbnailBlurred$delegate.getValue();
		return (ImageView) value;
	}

	public final ImageView getThumbnailRounded() {
		Object value = this.thumbnailRounded$delegate.getValue();
		return (ImageView) value;
	}

	public final DefaultTimeBar getTimeBarView() {
		Object value = this.timeBarView$delegate.getValue();
		return (DefaultTimeBar) value;
	}

	public final TextView getTimeDuration() {
		Object value = this.timeDuration$delegate.getValue();
		return (TextView) value;
	}

	public final TextView getTimePosition() {
		Object value = this.timePosition$delegate.getValue();
		return (TextView) value;
	}
}
