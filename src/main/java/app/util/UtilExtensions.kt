/*
 * Each function passes its receiver, if it has one, as the first argument of a static helper and
 * adds no logic of its own. Behaviour on null views or empty input is therefore whatever that
 * helper does.
 */
package app.util

import android.content.Intent
import android.view.View
import android.view.ViewParent
import android.view.Window
import android.webkit.WebChromeClient
import app.billing2.TierModel
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray

// Kotlin forms of the helpers in the *Kt classes beside this file.

fun View.addViewFilled(view: View?) = ViewKt.addViewFilled(this, view)

fun View.removeViewFromParent(view: View?) = ViewKt.removeViewFromParent(this, view)

fun ViewParent.removeChildFromParent(view: View?) = ViewKt.removeChildFromParent(this, view)

/**
 * Not an extension: the chooser params are an ordinary argument.
 */
fun getMimeTypes(params: WebChromeClient.FileChooserParams): Array<String> = FileChooserKt.getMimeTypes(params)

fun Intent.setMimeTypes(mimeTypes: Array<String>) = IntentKt.setMimeTypes(this, mimeTypes)

fun Window.hideSystemBars() = WindowKt.hideSystemBars(this)

fun Window.showSystemBars() = WindowKt.showSystemBars(this)

fun String.isSupportersHost(): Boolean = UrlKt.isSupportersHost(this)

fun String.parseParams(): Map<String, String> = QueryKt.parseParams(this)

/**
 * The result is nullable, so callers must handle a missing group.
 */
fun TrackGroupArray.firstIfUnlocked(): TrackGroup? = OptionalKt.firstIfUnlocked(this)

/**
 * Also a plain function: a null productId is passed through as it is.
 */
fun filterByName(tiers: List<TierModel>, productId: String?): List<TierModel> = ListKt.filterByName(tiers, productId)

fun isSingleton(collection: Collection<*>): Boolean = CollectionKt.isSingleton(collection)
