/*
 * Thrown when a closed client is used, and keeps an optional cause.
 */
package network.client

public class ClosedClientException(cause: Throwable? = null) : IllegalStateException("Client already closed") {
    override val cause: Throwable? = cause
}
