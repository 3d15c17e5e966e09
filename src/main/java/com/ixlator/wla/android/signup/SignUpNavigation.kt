package com.ixlator.wla.android.signup

import android.content.Context
import subscriptions.ui.openUrl

/** Opens the sign-in page in the browser. */
fun Context.navigateToLogin(url: String) = openUrl(url)
