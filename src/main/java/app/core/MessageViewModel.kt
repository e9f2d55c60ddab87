/*
 * Exposes one MutableLiveData of Message that survives configuration changes.
 */
package app.core

import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MessageViewModel() : ViewModel() {

    val messages = MutableLiveData<Message>()


}
