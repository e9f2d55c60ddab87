/*
 * Returns rs.e_2 built from the format only when it is a kotlinx Json instance, otherwise null.
 */
package json

import kotlinx.serialization.json.Json
import uw.h_2

class JsonConverterFactory : qs.f_2 {

    override fun a(format: h_2): qs.e_2? {
        return if (format is Json) {
            rs.e_2(format)
        } else {
            null
        }
    }

}
