@file:JvmName("OfflineColors")

package app.offline.ui

import androidx.compose.ui.graphics.Color

/** Colours the Java composables of this package name (Color's own getters are not callable from Java). */
@JvmName("white")
fun white(): Color = Color.White
