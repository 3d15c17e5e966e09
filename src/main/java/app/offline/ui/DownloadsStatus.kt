/*
 * Pushes the offline download list into a WebView page as a 'wlaDownloadsStatus' DOM CustomEvent
 * whose detail is a JSON array. fetchAndReport sends one snapshot taken from the first emission of
 * the controller's flow. observeAndReport keeps sending on every distinct change until the calling
 * coroutine is cancelled. Both go through dispatchStatus, which builds the JSON and runs the
 * script.
 */
package app.offline.ui

import app.core.JsonHolder
import app.offline.download.DownloadData
import app.offline.endoverlay.OfflineDownloadController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.serialization.encodeToString
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

suspend fun reportDownloadStatus(holder: WebViewHolder) {
    fetchAndReport(holder)
}

suspend fun observeDownloads(holder: WebViewHolder) {
    observeAndReport(holder)
}

suspend fun fetchAndReport(holder: WebViewHolder) {
    val downloads = OfflineDownloadController
        .downloadsFlow(holder.downloadsState)
        .first()

    dispatchStatus(holder, downloads)
}

suspend fun observeAndReport(holder: WebViewHolder) {
    OfflineDownloadController
        .downloadsFlow(holder.downloadsState)
        .distinctUntilChanged()
        .collectLatest { downloads ->
            dispatchStatus(holder, downloads)
        }
}

private fun dispatchStatus(
    holder: WebViewHolder,
    downloads: List<DownloadData>
) {
    // Downloads without a known status label are left out
    val detail = JsonHolder.json.encodeToString(
        ListSerializer(Download.Serializer.INSTANCE as KSerializer<Download>),
        downloads.mapNotNull { d ->
            val status = DownloadStatusMapper.toStatusLabel(d.status) ?: return@mapNotNull null
            Download(
                d.id.toInt(),
                status,
                d.progress / 100f
            )
        }
    )

    // The detail JSON is spliced in as a raw object literal, so it must stay valid JSON for the
    // script to parse.
    val js = "document.dispatchEvent(new CustomEvent('wlaDownloadsStatus', { detail: $detail }))"

    // The null callback means the script's return value is ignored.
    holder.webView.evaluateJavascript(js, null)
}
