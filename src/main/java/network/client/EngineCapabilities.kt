package network.client

/**
 * Maps each capability key to its value under the name "EngineCapabilities".
 */
public val capabilitiesKey: ss.a_2<Map<CapabilityKey<*>, Any>> = ss.a_2("EngineCapabilities")

private val supportedCapabilities: Set<es.w_2.b_2> =
    setOf(es.w_2.d)
