/*
 * Exposes three login network calls as LiveData of Resource2. Each method builds an anonymous
 * NetworkOnlyBoundResource whose createCall creates a new repository object from the shared
 * AppExecutors and returns that repository's LiveData. The method then returns the resource's
 * result. The class keeps only the executors, so nothing is cached from one call to the next.
 */
package di.factory.zk

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.login.ActivationTokenRepository
import app.login.CertificateRepository
import app.login.JwksRepository

class LoginRepository (
    private val appExecutors: AppExecutors) {

    fun loginWithQrToken(qrToken:String,deviceId:String):LiveData<Resource2<String>>
    {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                return ActivationTokenRepository(appExecutors).generateToken(qrToken,deviceId)
            }
        }.result
    }

    fun getDeviceToken():LiveData<Resource2<String>>
    {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                return JwksRepository(appExecutors).fetchJwks()
            }
        }.result

    }

    /**
     * postData is handed as an unparsed string to CertificateRepository.fetchCertificate together
     * with deviceId.
     */
    fun postLoginData(postData:String,deviceId:String):LiveData<Resource2<String>>
    {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                return CertificateRepository(appExecutors).fetchCertificate(postData,deviceId)
            }
        }.result

    }
}
