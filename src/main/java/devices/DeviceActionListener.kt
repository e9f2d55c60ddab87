/*
 * Callback through which a device row asks for that device's deregistration.
 */
package devices

interface DeviceActionListener {
	fun onDeregister(devName:String, tokenId:String)
}
