/*
 * Wraps DeviceAuthRepository calls for the two-factor login screen and hands each result back as
 * LiveData of ApiResource, with nothing cached here. Every method takes a user name and device id,
 * which default to the "user" and "device_id" entries of SecurePrefs. Kotlin evaluates default
 * arguments on each call, so those entries are read afresh every time. screenState holds the
 * screen's ViewEnum for observers.
 */
package com.garrinix.screens.login.twofactorauth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.auth.DeviceAuthRepository

import app.core.ApiResource

import com.garrinix.util.SecurePrefs

class TwoFactorAuthViewModel(private val repository: DeviceAuthRepository) : ViewModel() {

    /**
     * Holds the screen's current view state; no method in this class writes to it, so callers set
     * and observe it.
     */
    val screenState =
        MutableLiveData<TwoFactorAuthenticationFragment.Companion.ViewEnum>()

    /**
     * Delegates to repository.checkUserDevice with the same user and device pair.
     */
    fun logout(
        userName: String = SecurePrefs.getInstance().getStringSafe("user"),
        deviceId: String = SecurePrefs.getInstance().getString("device_id")
    ): LiveData<ApiResource<Boolean>> {
        return repository.checkUserDevice(
            username =
            userName,
            deviceId = deviceId
        )
    }

    fun generateCodeByEmail(
        userName: String = SecurePrefs.getInstance().getStringSafe("user"),
        deviceId: String = SecurePrefs.getInstance().getString("device_id")
    ): LiveData<ApiResource<String>> {
        return repository.getUserToken(
            username =
            userName,
            deviceId = deviceId
        )
    }

    fun fetchProfileEmail(
        userName: String = SecurePrefs.getInstance().getStringSafe("user"),
        deviceId: String = SecurePrefs.getInstance().getString("device_id")
    ): LiveData<ApiResource<String>> {
        return repository.getUserSession(
            username =
            userName,
            deviceId = deviceId
        )
    }

    fun generateOtpSecretKey(
        userName: String = SecurePrefs.getInstance().getStringSafe("user"),
        deviceId: String = SecurePrefs.getInstance().getString("device_id")
    ): LiveData<ApiResource<String>> {
        return repository.getUserProfile(
            username =
            userName,
            deviceId = deviceId
        )
    }

    /**
     * isRegenerate is forwarded as the repository's trustDevice flag, so trustDevice is false
     * unless a caller passes true. deviceId goes positionally as the fourth argument.
     */
    fun verifyOtp(
        userName: String = SecurePrefs.getInstance().getStringSafe("user"),
        otp: String,
        isRegenerate: Boolean = false,
        deviceId: String = SecurePrefs.getInstance().getString("device_id")
    ): LiveData<ApiResource<Boolean>> {
        return repository.verifyOtp(
            username = userName, otp = otp,
            trustDevice = isRegenerate, deviceId
        )
    }

}
