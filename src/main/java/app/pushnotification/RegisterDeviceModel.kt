/*
 * One device entry, filled by DeviceListParser from device JSON fields.
 */
package app.pushnotification

data class RegisterDeviceModel(
    val deviceName: String,
    val deviceTokenID: String,
    val deviceOwnerId: String,
    val deviceToken: String,
    val deviceUUID: String)
