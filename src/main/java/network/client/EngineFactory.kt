/*
 * create applies the block to a config of type T and returns an engine.
 */
package network.client

import io.ktor.client.engine.HttpClientEngine

public interface EngineFactory<out T : ClientConfig> {
    public fun create(block: T.() -> Unit = {}): HttpClientEngine
}
