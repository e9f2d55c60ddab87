/*
 * Turns Handler messages whose what is 1 into thrown exceptions, wrapping a String payload, and
 * returns false otherwise.
 */
package app.async

import android.os.Handler
import android.os.Message

abstract class ErrorMessageCallback : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        if (message.what == 1) {
            when (val obj = message.obj) {
                is Exception -> throw obj
                is String -> throw Exception(obj)
            }
        }
        return false
    }
}
