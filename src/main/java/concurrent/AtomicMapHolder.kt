package concurrent

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class AtomicMapHolder<K : Any, V> {

    // Holds the current map; declared as Any to match the field updater's value type
    @Volatile
    private var current: Any = emptyMap<K, V>()

    /**
     * The cast is unchecked, so only Map<K, V> values may be stored in current.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun get(key: K): V? = (current as Map<K, V>)[key]

    private companion object {
        /**
         * Must name the current field; renaming that field makes companion initialization throw.
         */
        private val currentUpdater = AtomicReferenceFieldUpdater.newUpdater(
            AtomicMapHolder::class.java,
            Any::class.java,
            "current"
        )
    }
}
