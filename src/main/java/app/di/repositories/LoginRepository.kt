/*
 * Exposes password login as LiveData of Resource2. Each login call builds a fresh
 * LoginRemoteSource with its own PasswordChangeParser and hands that LiveData to
 * NetworkOnlyBoundResource through createCall.
 */
package app.di.repositories

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2

class LoginRepository constructor(private val appExecutors: AppExecutors) {

    fun login(password: String): LiveData<Resource2<Int>> {

        return object : NetworkOnlyBoundResource<Int>() {
            override fun createCall(): LiveData<Resource<Int>> {
                return LoginRemoteSource(appExecutors, PasswordChangeParser()).loginWithPassword(password)
            }
        }.getResult()
    }

}
