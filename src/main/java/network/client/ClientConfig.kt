/*
 * Open engine settings, where proxy can be assigned only inside this class.
 */
package network.client

import java.net.Proxy

public open class ClientConfig{
    public var proxy: Proxy? = null
        private set
    private var maxConnections: Int = 4
}
