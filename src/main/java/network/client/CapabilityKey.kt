/*
 * Marker type for the keys of the engine capability map.
 */
package network.client

public interface CapabilityKey<T : Any>
