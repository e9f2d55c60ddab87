package network.client

public interface EngineFactory<out T : ClientConfig> {
    /**
     * The block is optional and defaults to doing nothing.
     */
    public fun create(block: T.() -> Unit = {}): ClientEngine
}
