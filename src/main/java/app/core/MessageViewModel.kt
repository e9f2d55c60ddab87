package app.core

import android.os.Message
import androidx.lifecycle.a1_2
import androidx.lifecycle.f0_2

class MessageViewModel() : a1_2() {

    /**
     * Message here is android.os.Message, not a type of this package.
     */
    val messages = f0_2<Message>()


}
