package app.check

/** Throws [IllegalArgumentException] with [message]. */
public fun throwIllegalArgument(message: String) {
    // Declared as Unit, so the compiler still treats code after a call as reachable.
    throw IllegalArgumentException(message)
}

/** Throws [IllegalStateException] with [message]. */
public fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

/** Throws [IllegalStateException] with [message]; typed as [Nothing] so it can be used as an expression. */
public fun throwIllegalStateAsVoid(message: String): Nothing {
    // Returning Nothing lets callers write it after the elvis operator (?:) or as a when branch.
    throw IllegalStateException(message)
}
