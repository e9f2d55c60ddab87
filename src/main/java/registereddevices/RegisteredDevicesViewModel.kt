/*
 * A thin ViewModel that passes each fragment request straight to DeviceRepository and returns its
 * LiveData, so the fragment can observe the loading, success and error states for listing,
 * removing and registering devices.
 */
package registereddevices

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.core.Resource2
import app.pushnotification.DeviceRepository
import app.pushnotification.RegisterDeviceModel

class RegisteredDevicesViewModel(private val repository: DeviceRepository) : ViewModel() {

    fun getRegisteredDevices(): LiveData<Resource2<Pair<String?, ArrayList<RegisterDeviceModel>?>>> =
        repository.getDevices()

    fun removeDevice(id: String): LiveData<Resource2<Any>> =
        repository.deleteDevice(id)

    fun registerDevice(postBody: String): LiveData<Resource2<Any>> =
        repository.registerDevice(postBody)
}
