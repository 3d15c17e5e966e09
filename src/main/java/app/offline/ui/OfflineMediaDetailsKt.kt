/*
 * Builds the offline media details screen as Compose UI. OfflineMediaDetails resolves a downloads
 * view model, reads the current download state from the progress view model and, only when that
 * state is non-null, lays out a single column. The column holds the time-and-description panel
 * from renderMediaDescription, a spacer and the OtherDownloads list. Each function ends by
 * registering a lambda that calls it again with the same arguments and with bit 0 of changed set.
 */
package app.offline.ui

import K.F1_2
import K.K1_2
import K.P_2
import K.Q0_2
import K.u1_2

import analytics.Analytics
import analytics.events.AnalyticsEvent
import analytics.events.EventName

import androidx.compose.foundation.layout.h_2
import androidx.compose.ui.Modifier

import app.offline.download.DownloadData
import app.offline.download.DownloadState

import d0.y0_2

import java.time.ZonedDateTime

import t0.I_2

import app.common.ui.StyledText
import text.TimeFormatter

import app.theme.AppTheme

import v0.g_2

import y.L_2

/**
 * Draws a box with a background derived from the theme content colour, holding a column with the
 * time caption, an 8-unit spacer and the description. A null time gives an empty caption rather
 * than omitting it, so the caption row and spacer are always laid out.
 */
private fun renderMediaDescription(time: ZonedDateTime?, description: String, composer: K.m_2, changed: Int) {
    val restarted = composer.q(-1273493306)
    if (K.p_2.H()) {
        K.p_2.Q(-1273493306, changed, -1,
            "com.example.app.android.offline.ui.MediaDescription (OfflineMediaDetails.kt:66)")
    }
    // Modifier is the empty base chain, and the padding and spacer modifiers below start from it
    // again, so they do not carry the box's background.
    val fillModifier = Modifier
    var timeText: String? = null
    val sizedModifier = androidx.compose.foundation.layout.s_2.g(fillModifier, 0.0F, 1, null)
    val theme = AppTheme
    val backgroundModifier = androidx.compose.foundation.a_2.d(sizedModifier,
        y0_2.k(theme.colors(restarted, 6).content(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null), null, 2, null)
    val alignment = W.b_2.a
    val boxPolicy: I_2 = androidx.compose.foundation.layout.f_2.h(alignment.n(), false)
    val boxKey = K.k_2.a(restarted, 0)
    val boxScope = restarted.G()
    val boxModifier = androidx.compose.ui.c_2.e(restarted, backgroundModifier)
    val node = g_2.s
    val boxFactory = node.a()
    // Whether the node is built from boxFactory via s() or I() is called instead depends on
    // restarted.m(). The policy, scope and modifier are written through K1_2.c on both paths.
    if (restarted.x() !is K.g_2) {
        K.k_2.c()
    }
    restarted.u()
    if (restarted.m()) {
        restarted.s(boxFactory)
    } else {
        restarted.I()
    }
    val boxComposer = K1_2.a(restarted)
    K1_2.c(boxComposer, boxPolicy, node.e())
    K1_2.c(boxComposer, boxScope, node.g())
    val boxBlock = node.b()
    // The key block runs when m() is true or when the stored f() differs from boxKey, so a changed
    // key is written again even on the I() path.
    if (boxComposer.m() || boxComposer.f() != boxKey) {
        boxComposer.K(boxKey)
        boxComposer.B(boxKey, boxBlock)
    }
    K1_2.c(boxComposer, boxModifier, node.f())
    val column = h_2.a
    val columnModifier = androidx.compose.foundation.layout.p_2.i(fillModifier, O0.i_2.k(20))
    val columnPolicy: I_2 = y.i_2.a(y.b_2.a.f(), alignment.j(), restarted, 0)
    val columnKey = K.k_2.a(restarted, 0)
    val columnScope = restarted.G()
    val columnLayoutModifier = androidx.compose.ui.c_2.e(restarted, columnModifier)
    val columnFactory = node.a()
    if (restarted.x() !is K.g_2) {
        K.k_2.c()
    }
    restarted.u()
    if (restarted.m()) {
        restarted.s(columnFactory)
    } else {
        restarted.I()
    }
    val columnComposer = K1_2.a(restarted)
    K1_2.c(columnComposer, columnPolicy, node.e())
    K1_2.c(columnComposer, columnScope, node.g())
    val columnBlock = node.b()
    if (columnComposer.m() || columnComposer.f() != columnKey) {
        columnComposer.K(columnKey)
        columnComposer.B(columnKey, columnBlock)
    }
    K1_2.c(columnComposer, columnLayoutModifier, node.f())
    val columnContent = y.m_2.a
    // TimeFormatter is called only for a non-null time. Otherwise timeText keeps its null start
    // value.
    if (time != null) {
        timeText = TimeFormatter.format(time, restarted, 8)
    }
    val shownTime = timeText ?: ""
    StyledText.render(null, shownTime, y0_2.k(theme.colors(restarted, 6).content(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null),
        theme.typography(restarted, 6).caption(), 0, null, null, 0, 0, restarted, 0, 497)
    L_2.a(androidx.compose.foundation.layout.s_2.h(fillModifier, O0.i_2.k(8)), restarted, 6)
    // Only the 0x70 bits of changed are forwarded with the description, while the time caption
    // call passes 0.
    StyledText.render(null, description, theme.colors(restarted, 6).content(), theme.typography(restarted, 6).body(),
        0, null, null, 0, 0, restarted, changed and 0x70, 497)
    // Two R() calls close the column and then the box, in reverse order of opening.
    // OfflineMediaDetails opens and closes only one column.
    restarted.R()
    restarted.R()
    if (K.p_2.H()) {
        K.p_2.P()
    }
    // A null result from z() means no re-run lambda is registered.
    val scopeUpdate = restarted.z()
    if (scopeUpdate != null) {
        scopeUpdate.a { composer2: K.m_2, _: Int ->
            renderMediaDescription(time, description, composer2, Q0_2.a(changed or 1))
        }
    }
}

fun OfflineMediaDetails(
    viewModel: MediaProgressViewModel,
    downloadsViewModel: DownloadsViewModel?,
    composer: K.m_2,
    changed: Int,
    defaults: Int
) {
    // changedBits is used only for the trace call. It differs from changed only when the view
    // model is fetched here, which clears the 0x70 bits. The restart lambda still receives the
    // original changed.
    var changedBits = changed
    val restarted = composer.q(1142867975)
    val downloads: DownloadsViewModel?
    // Bit 2 of the defaults mask: obtain the downloads view model from the current ViewModelStoreOwner
    if ((defaults and 2) != 0) {
        restarted.e(-550968255)
        // With no owner the call fails at once with IllegalStateException instead of rendering
        // without downloads.
        val owner = K1.a_2.a_5.a(restarted, 8)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = E1.a_2.a(owner, restarted, 8)
        restarted.e(564614654)
        val created = K1.c_2.c(DownloadsViewModel::class.java, owner, null, factory, restarted, 4168, 0)
        restarted.Q()
        restarted.Q()
        // The created object is cast to DownloadsViewModel, so any other type would throw
        // ClassCastException.
        downloads = created as DownloadsViewModel
        changedBits = changed and 0x70.inv()
    } else {
        downloads = downloadsViewModel
    }
    if (K.p_2.H()) {
        K.p_2.Q(1142867975, changedBits, -1,
            "com.example.app.android.offline.ui.OfflineMediaDetails (OfflineMediaDetails.kt:32)")
    }
    val state = u1_2.a(viewModel.downloadState(), null, null, restarted, 56, 2)
    // When the unwrapped state is null, only the restart registration below runs and nothing is
    // drawn.
    val downloadState = unwrapDownloadData(state)
    if (downloadState != null) {
        // The block uses downloads with !!, so if it runs with an explicitly passed null
        // downloadsViewModel (defaults bit 2 clear) it throws NullPointerException.
        P_2.e(downloadState, {
            downloads!!.requestDownload(downloadState.downloadData)
        }, restarted, 72)
        val fillModifier = Modifier
        val sizedModifier = androidx.compose.foundation.layout.s_2.e(
            androidx.compose.foundation.h_2.d(
                androidx.compose.foundation.a_2.d(fillModifier,
                    AppTheme.colors(restarted, 6).background(), null, 2, null),
                androidx.compose.foundation.h_2.a(0, restarted, 0, 1), false,
                null, false, 14, null),
            0.0F, 1, null)
        val columnPolicy: I_2 = y.i_2.a(y.b_2.a.f(), W.b_2.a.j(), restarted, 0)
        val columnKey = K.k_2.a(restarted, 0)
        val columnScope = restarted.G()
        val columnModifier = androidx.compose.ui.c_2.e(restarted, sizedModifier)
        val node = g_2.s
        val columnFactory = node.a()
        if (restarted.x() !is K.g_2) {
            K.k_2.c()
        }
        restarted.u()
        if (restarted.m()) {
            restarted.s(columnFactory)
        } else {
            restarted.I()
        }
        val columnComposer = K1_2.a(restarted)
        K1_2.c(columnComposer, columnPolicy, node.e())
        K1_2.c(columnComposer, columnScope, node.g())
        val columnBlock = node.b()
        if (columnComposer.m() || columnComposer.f() != columnKey) {
            columnComposer.K(columnKey)
            columnComposer.B(columnKey, columnBlock)
        }
        K1_2.c(columnComposer, columnModifier, node.f())
        val columnContent = y.m_2.a
        renderMediaDescription(downloadState.downloadData.time, downloadState.downloadData.description, restarted, 8)
        L_2.a(androidx.compose.foundation.layout.s_2.h(fillModifier, O0.i_2.k(32)), restarted, 6)
        // Choosing an item first tracks openDownloadContextMenu and then passes that item to
        // viewModel.selectDownload.
        OtherDownloads(downloads, { downloadData: DownloadData ->
            Analytics.track(AnalyticsEvent.Named(EventName.openDownloadContextMenu))
            viewModel.selectDownload(downloadData)
        }, restarted, 8, 0)
        restarted.R()
    }
    if (K.p_2.H()) {
        K.p_2.P()
    }
    // The restart lambda passes the resolved downloads but the original defaults, so with bit 2
    // set the view model is fetched again on each re-run.
    val scopeUpdate = restarted.z()
    if (scopeUpdate != null) {
        scopeUpdate.a { composer2: K.m_2, _: Int ->
            OfflineMediaDetails(viewModel, downloads, composer2, Q0_2.a(changed or 1), defaults)
        }
    }
}

/**
 * A null value yields null, and a value of any other type throws ClassCastException.
 */
private fun unwrapDownloadData(state: F1_2): DownloadState? {
    return state.value as DownloadState?
}
