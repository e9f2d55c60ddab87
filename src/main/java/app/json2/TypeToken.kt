/*
 * Captures the first type argument that a subclass passes to TypeToken, by reading its generic
 * superclass when an instance is constructed.
 */
package app.json2

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/*
 TypeToken used to get the actual type argument of a subclass
*/

abstract class TypeToken<T> : Comparable<TypeToken<T>> {
    val type: Type?

    init {
        // For an anonymous subclass declared as object : TypeToken<List<String>>(), the type is
        // List<String>. Without a parameterized superclass, the type is null.
        val superClass = javaClass.genericSuperclass
        val type = if (superClass is ParameterizedType) {
            superClass
        } else {
            null
        }

        this.type = if (type != null) {
            val typeArguments = type.actualTypeArguments
            typeArguments?.first()
        } else {
            null
        }
    }

    override fun compareTo(other: TypeToken<T>): Int {
        return if (other.type == this.type) 0 else -1
    }
}
