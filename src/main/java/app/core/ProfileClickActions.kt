package app.core

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.widget.TextView

/** A profile row's link or mail address, tapped: opens it in the app that handles it. */
object ProfileClickActions {
    @JvmStatic
    fun handleClick(view: TextView) {
        val text = view.text?.toString()?.trim().orEmpty()
        val uri = when {
            Patterns.EMAIL_ADDRESS.matcher(text).matches() -> Uri.parse("mailto:$text")
            Patterns.WEB_URL.matcher(text).matches() -> Uri.parse(if ("://" in text) text else "https://$text")
            else -> return
        }
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (_: ActivityNotFoundException) {
        }
    }
}
