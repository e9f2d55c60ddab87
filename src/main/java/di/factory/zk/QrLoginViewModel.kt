/*
 * Lets the QR login screen reach LoginRepository's calls and holds three MutableLiveData values
 * that this class itself never writes.
 */
package di.factory.zk

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.core.Resource2
import com.garrinix.screens.login.qr_login.QrCodeResponseModel
import com.garrinix.util.SecurePrefs
import java.security.Key

class QrLoginViewModel(
    private val repository: LoginRepository
) : ViewModel() {

    val loginSuccess = MutableLiveData<Boolean>()
    val qrCodeResponse = MutableLiveData<QrCodeResponseModel>()
    val encryptionKey = MutableLiveData<Key>()

    /**
     * The getter calls the repository on every read, so each access yields a new LiveData; keep
     * one reference when observing.
     */
    val deviceToken: LiveData<Resource2<String>>
        get() = repository.getDeviceToken()

    /**
     * When deviceId is omitted, the default reads "device_id" from SecurePrefs at call time, and
     * the !! throws NullPointerException if no value is stored. postLoginData uses the same
     * default.
     */
    fun loginWithQrToken(
        qrToken: String,
        deviceId: String = SecurePrefs.getInstance().getString("device_id")!!
    ):LiveData<Resource2<String>> {
        return repository.loginWithQrToken(qrToken,deviceId)
    }

    fun postLoginData(
        postData: String,
        deviceId: String = SecurePrefs.getInstance().getString("device_id")!!
    ):LiveData<Resource2<String>>{
        return repository.postLoginData(postData,deviceId)
    }
}
