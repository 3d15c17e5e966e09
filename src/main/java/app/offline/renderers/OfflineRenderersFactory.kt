package app.offline.renderers

import android.content.Context
import com.google.android.exoplayer2.DefaultRenderersFactory

/** Renderers whose capabilities DownloadHelper uses to select the tracks of a download. */
class OfflineRenderersFactory(context: Context) : DefaultRenderersFactory(context)
