/*
 * Immutable load state for paged lists: a Status plus an optional message. Loaded, running and
 * empty are shared instances, and each failure builds a new one. Equality and hashing cover both
 * fields, so two failures with the same message compare equal.
 */
package app.paging

import com.garrinix.helperJetpack.pagingUtils.Status

/**
 * The private constructor means instances come only from the companion, either the three shared
 * ones or failed().
 */
class NetworkState private constructor( val status: Status, val message: String? = null) {

    override fun equals(other:Any?):Boolean {
        if (this === other) {
            return true
        }
        if (other !is NetworkState) {
            return false
        }
        // Status is compared by reference and message by value, so a null message equals only
        // another null message.
        return if (status !== other.status) {
            false
        } else if (message != other.message) {
            false
        } else {
            true
        }
    }

    override fun hashCode():Int {
        // A null message adds nothing, so in that case the hash is just the status hash times 31.
        var hashCode = status.hashCode() * 31
        val str = message
        if (str != null) {
            hashCode += str.hashCode()
        }
        return hashCode
    }

    override fun toString():String {
        return "NetworkState(status=" + status + ", msg=" + message + ")"
    }

    companion object {

        val loadedState:NetworkState
        val runningState:NetworkState
        private val emptyState:NetworkState

        val loaded:NetworkState
        get() {
            return loadedState
        }

        val running:NetworkState
        get() {
            return runningState
        }

        val empty:NetworkState
            get() {
            return emptyState
        }

        /**
         * Each call builds a new instance. msg may be null, and then the view holder hides its
         * error text.
         */
        fun failed(msg:String?):NetworkState {
            return NetworkState(Status.FAILED, msg)
        }

        /**
         * Runs once when the companion loads, so loaded, running and empty always return the same
         * three objects.
         */
        init {
            loadedState = NetworkState(Status.SUCCESS_LOADED, null)
            runningState = NetworkState(Status.RUNNING, null)
            emptyState = NetworkState(Status.SUCCESS_EMPTY, null)
        }
    }
}
