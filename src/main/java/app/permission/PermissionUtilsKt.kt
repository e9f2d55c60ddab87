/*
 * Provides a substring test over string arrays, and a lookup that unwraps ContextWrapper chains to
 * the hosting AppCompatActivity, returning null if none is found.
 */
package app.permission

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

fun Array<String>.anyContains(match: String): Boolean {
    return any { it.contains(match) }
}

fun Context.findActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
