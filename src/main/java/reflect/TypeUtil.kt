/*
 * Extension property returning a Type's raw class via Moshi's Types.getRawType.
 */
package reflect

import com.squareup.moshi.Types
import java.lang.reflect.Type

val Type.rawType: Class<*>
    get() = Types.getRawType(this)
