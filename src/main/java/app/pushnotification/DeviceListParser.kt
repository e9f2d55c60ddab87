/*
 * Turns a device list JSON body into a pair of the deviceCount string and a list of
 * RegisterDeviceModel. Any missing key or wrong type throws inside the try and yields null instead
 * of an exception.
 */
package app.pushnotification

import app.core.JsonParser
import org.json.JSONObject

class DeviceListParser  : JsonParser<Pair<String?, ArrayList<RegisterDeviceModel>?>?> {

    override fun parse(json: String): Pair<String?, ArrayList<RegisterDeviceModel>?>? {
        try {
            val jsonObject = JSONObject(json)
            val deviceCount: String? = jsonObject.getString("deviceCount")

            val devices = jsonObject.getJSONArray("devices")
            // The device objects are read from index 1 of the devices array, which must itself be
            // an array. For devices [x, [{...},{...}]] two models are built, while a one-element
            // array throws and the result is null.
            val devicesJSONArray = devices.getJSONArray(1)

            val deviceArrayList = ArrayList<RegisterDeviceModel>()

            var i = 0
            while (i < devicesJSONArray.length()) {
                val device = devicesJSONArray.getJSONObject(i)
                val listItemModel =  RegisterDeviceModel(
                    device.getString("deviceName"),
                    device.getString("id"),
                    device.getString("ownerId"),
                    device.getString("token"),
                    device.getString("uuid")
                )
                deviceArrayList.add(listItemModel)
                i++
            }

            return Pair<String?, ArrayList<RegisterDeviceModel>?>(
                deviceCount,
                deviceArrayList
            )
        } catch (exception: Exception) {
            return null
        }
    }

}
