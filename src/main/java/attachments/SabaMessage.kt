package attachments

import android.os.Bundle

/**
 * Message template carrying a code, two integer arguments, an object and a bundle.
 */
data class SabaMessage(
    var what: Int = -1,
    var arg1: Int = -1,
    var arg2: Int = -1,
    var obj: Any? = null,
    var data: Bundle? = null
)
