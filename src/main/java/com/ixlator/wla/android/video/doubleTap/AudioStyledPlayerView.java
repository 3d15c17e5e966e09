package com.ixlator.wla.android.video.doubleTap;

import Uc.l_2;
import Uc.m_2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.WidgetResIds;

import com.ixlator.wla.android.video.views.CustomStyledPlayerControlView;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.E_2;
import com.google.android.exoplayer2.ui.z_2;

import id.k_2;
import id.u_2;

/**
 * Player view for audio playback that reaches its layout children through one delegate field per
 * view, each backed by an id lookup class in the constructor.
 */
public final class AudioStyledPlayerView extends z_2 {
	/**
	 * Field names end in $delegate; each pairs with a getter of the same base name.
	 */
	private final l_2 backButton$delegate;
	private final l_2 contentFrame$delegate;
	private final l_2 download$delegate;
	private final l_2 mediaRouteButton$delegate;
	private final l_2 playbackSpeed$delegate;
	private final l_2 playerControlView$delegate;
	private final l_2 receiverName$delegate;
	private final l_2 thumbnail$delegate;
	private final l_2 thumbnailBlurred$delegate;
	private final l_2 thumbnailRounded$delegate;
	private final l_2 timeBarView$delegate;
	private final l_2 timeDuration$delegate;
	private final l_2 timePosition$delegate;

	public AudioStyledPlayerView(Context context, AttributeSet attrs) {
		// Mask 4 keeps attrs and replaces defStyle with 0, since 4 & 2 is 0 and 4 & 4 is not.
		this(context, attrs, 0, 4, null);
	}

	public AudioStyledPlayerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Each lookup calls findViewById on this view itself, so it finds only children of this
		// player view's layout; a missing id yields null.
		final class ContentFrameLookup extends u_2 implements hd.a_2 {
			@Override
			public final AspectRatioFrameLayout d() {
				return (AspectRatioFrameLayout) AudioStyledPlayerView.this.findViewById(WidgetResIds.contentFrame);
			}

			ContentFrameLookup() {
				super(0);
			}
		}
		// The delegate holds the lookup and the matching getter reads it through getValue. The
		// same pattern repeats for every view below.
		this.contentFrame$delegate = m_2.b(new ContentFrameLookup());

		final class BlurredThumbnailLookup extends u_2 implements hd.a_2 {
			@Override
			public final ImageView d() {
				return (ImageView) AudioStyledPlayerView.this.findViewById(WidgetResIds.thumbnailBlurred);
			}

			BlurredThumbnailLookup() {
				super(0);
			}
		}
		this.thumbnailBlurred$delegate = m_2.b(new BlurredThumbnailLookup());

		final class ThumbnailLookup extends u_2 implements hd.a_2 {
			@Override
			public final ImageView d() {
				return (ImageView) AudioStyledPlayerView.this.findViewById(WidgetResIds.thumbnail);
			}

			ThumbnailLookup() {
				super(0);
			}
		}
		this.thumbnail$delegate = m_2.b(new ThumbnailLookup());

		final class RoundedThumbnailLookup extends u_2 implements hd.a_2 {
			@Override
			public final ImageView d() {
				return (ImageView) AudioStyledPlayerView.this.findViewById(WidgetResIds.thumbnailRounded);
			}

			RoundedThumbnailLookup() {
				super(0);
			}
		}
		this.thumbnailRounded$delegate = m_2.b(new RoundedThumbnailLookup());

		final class ReceiverNameLookup extends u_2 implements hd.a_2 {
			@Override
			public final TextView d() {
				return (TextView) AudioStyledPlayerView.this.findViewById(WidgetResIds.receiverName);
			}

			ReceiverNameLookup() {
				super(0);
			}
		}
		this.receiverName$delegate = m_2.b(new ReceiverNameLookup());

		final class TimeDurationLookup extends u_2 implements hd.a_2 {
			@Override
			public final TextView d() {
				return (TextView) AudioStyledPlayerView.this.findViewById(WidgetResIds.timeDuration);
			}

			TimeDurationLookup() {
				super(0);
			}
		}
		this.timeDuration$delegate = m_2.b(new TimeDurationLookup());

		final class TimePositionLookup extends u_2 implements hd.a_2 {
			@Override
			public final TextView d() {
				return (TextView) AudioStyledPlayerView.this.findViewById(WidgetResIds.timePosition);
			}

			TimePositionLookup() {
				super(0);
			}
		}
		this.timePosition$delegate = m_2.b(new TimePositionLookup());

		final class TimeBarLookup extends u_2 implements hd.a_2 {
			@Override
			public final E_2 d() {
				return (E_2) AudioStyledPlayerView.this.findViewById(WidgetResIds.timeBar);
			}

			TimeBarLookup() {
				super(0);
			}
		}
		this.timeBarView$delegate = m_2.b(new TimeBarLookup());

		final class ControlViewLookup extends u_2 implements hd.a_2 {
			@Override
			public final CustomStyledPlayerControlView d() {
				return (CustomStyledPlayerControlView) AudioStyledPlayerView.this.findViewById(WidgetResIds.controlView);
			}

			ControlViewLookup() {
				super(0);
			}
		}
		this.playerControlView$delegate = m_2.b(new ControlViewLookup());

		final class BackButtonLookup extends u_2 implements hd.a_2 {
			@Override
			public final ImageButton d() {
				return (ImageButton) AudioStyledPlayerView.this.findViewById(WidgetResIds.backButton);
			}

			BackButtonLookup() {
				super(0);
			}
		}
		this.backButton$delegate = m_2.b(new BackButtonLookup());

		final class PlaybackSpeedLookup extends u_2 implements hd.a_2 {
			@Override
			public final TextView d() {
				return (TextView) AudioStyledPlayerView.this.findViewById(WidgetResIds.playbackSpeed);
			}

			PlaybackSpeedLookup() {
				super(0);
			}
		}
		this.playbackSpeed$delegate = m_2.b(new PlaybackSpeedLookup());

		final class DownloadLookup extends u_2 implements hd.a_2 {
			@Override
			public final ImageButton d() {
				return (ImageButton) AudioStyledPlayerView.this.findViewById(WidgetResIds.download);
			}

			DownloadLookup() {
				super(0);
			}
		}
		this.download$delegate = m_2.b(new DownloadLookup());

		final class MediaRouteButtonLookup extends u_2 implements hd.a_2 {
			@Override
			public final View d() {
				return AudioStyledPlayerView.this.findViewById(WidgetResIds.mediaRouteButton);
			}

			MediaRouteButtonLookup() {
				super(0);
			}
		}
		this.mediaRouteButton$delegate = m_2.b(new MediaRouteButtonLookup());
		// A non-positive timeout keeps the controller from hiding on its own; it stays until
		// hidden explicitly.
		setControllerShowTimeoutMs(-1);
	}

	// Default-arguments constructor: bits 2 and 4 of mask select the defaults for attrs and defStyle.
	public AudioStyledPlayerView(Context context, AttributeSet attributeSet, int defStyle, int mask, k_2 marker) {
		// With mask 6 both defaults apply: attrs becomes null and defStyle 0. The marker argument
		// is not read.
		this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
	}

	/**
	 * Turns off the built-in controller, then calls w(); exitAudioMode turns it back on before
	 * calling F().
	 */
	public final void enterAudioMode() {
		setUseController(false);
		w();
	}

	/**
	 * Re-enables the controller that enterAudioMode turned off, then calls F().
	 */
	public final void exitAudioMode() {
		setUseController(true);
		F();
	}

	/**
	 * The delegate returns Object, so each getter casts to the type its lookup returns; keep the
	 * two in step when changing a view type.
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

	/**
	 * Returned as a plain View; its lookup applies no cast, so any view type under this id is
	 * accepted.
	 */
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

	public final E_2 getTimeBarView() {
		Object value = this.timeBarView$delegate.getValue();
		return (E_2) value;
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
