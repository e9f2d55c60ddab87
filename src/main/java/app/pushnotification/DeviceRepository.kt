/*
 * Gives callers one LiveData of Resource2 per device operation. Each method wraps a freshly built
 * request object in a NetworkOnlyBoundResource and returns its result. Since every call creates
 * new request and parser objects, no state is shared between calls.
 */
package app.pushnotification

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2

class DeviceRepository(private val appExecutors: AppExecutors) {


    fun deleteDevice(id: String) : LiveData<Resource2<Any>> {
        return object : NetworkOnlyBoundResource<Any>() {
            override fun createCall(): LiveData<Resource<Any>> {
                return DeleteDeviceRequest(appExecutors).deleteDevice(id)
            }
        }.result
    }



    fun getDevices(): LiveData<Resource2<Pair<String?, ArrayList<RegisterDeviceModel>?>>> {
        return object : NetworkOnlyBoundResource<Pair<String?, ArrayList<RegisterDeviceModel>?>>() {
            override fun createCall(): LiveData<Resource<Pair<String?, ArrayList<RegisterDeviceModel>?>>> {
                // A new DeviceListParser is handed in on each call, and GetDevicesRequest
                // delegates its parse to it.
                return GetDevicesRequest(appExecutors,DeviceListParser()).getDevices()
            }
        }.result
    }

    fun registerDevice(postBody: String): LiveData<Resource2<Any>> {
        return object : NetworkOnlyBoundResource<Any>() {
            override fun createCall(): LiveData<Resource<Any>> {
                return RegisterDeviceRequest(appExecutors).registerDevice(postBody)
            }
        }.result
    }

}
