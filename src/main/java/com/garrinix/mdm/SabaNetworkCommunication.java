package com.garrinix.mdm;

/**
 * A platform's HTTP connection, as SabaEnvironment.createSabaNetworkCommunication hands it out.
 */
public interface SabaNetworkCommunication {
}
