package io.super_.cart

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.github.terrakok.cicerone.androidx.Creator

/** Makes the intent that opens the link in an app that can show it (a browser or a PDF viewer). */
class UrlAction(val url: String) : Creator<Context, Intent> {
    override fun create(argument: Context): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
