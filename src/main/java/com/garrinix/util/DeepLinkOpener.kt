/*
 * Parses a URL as an intent URI and starts the matching activity, telling the optional callback
 * whether one resolved; if none did, the intent's package can go to BaseActivity.showOnPlayStore.
 */
package com.garrinix.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.garrinix.common.service.BaseActivity

object DeepLinkOpener {
        @JvmStatic
        fun openDeepLink(
            url: String,
            context: Context,
            downloadAppIfNotAvl: Boolean,
            customCallBack: ((isAvailable:Boolean) -> Unit)?) {
        var reported = false
        try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing component and selector leaves the target to intent filters, so the
            // BROWSABLE category added above takes effect.
            intent.component = null
            intent.selector = null
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (context.packageManager.resolveActivity(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY
                ) !== null
            ) {
                // Set first so that if the callback or startActivity throws, the catch does not
                // also report false.
                reported = true
                customCallBack?.invoke(true)
                context.startActivity(intent)
            }else{
                val pkgName = intent.`package`
                if(downloadAppIfNotAvl && pkgName != null){
                    (context as? BaseActivity)?.showOnPlayStore(pkgName)
                }
                customCallBack?.invoke(false)
            }
        } catch (e: Exception) {
            if (!reported) customCallBack?.invoke(false)
        }
    }
}
