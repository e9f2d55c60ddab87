/*
 * Attribute key for the engine capability map, and a capability set that holds only HttpTimeout.
 */
package network.client

import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.client.plugins.HttpTimeout
import io.ktor.util.AttributeKey

public val capabilitiesKey: AttributeKey<Map<CapabilityKey<*>, Any>> = AttributeKey("EngineCapabilities")

private val supportedCapabilities: Set<HttpClientEngineCapability<*>> =
    setOf(HttpTimeout)
