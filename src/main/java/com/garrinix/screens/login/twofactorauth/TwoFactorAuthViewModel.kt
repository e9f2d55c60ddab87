package com.garrinix.screens.login.twofactorauth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.auth.DeviceAuthRepository

import app.core.ApiResource

import com.garrinix.util.SecurePrefs

class TwoFactorAuthViewModel(private val repository: DeviceAuthRepository) : ViewModel() {

    val screenState =
        MutableLiveData<TwoFactorAuthenticationFragment.Companion.ViewEnum>()

    /**
     * Default arguments are evaluated on every call, so each request reads the current "user" and
     * "device_id" from SecurePrefs unless the caller passes them.
     */
    fun requestOtp(
        userName: String = SecurePrefs.getInstance().getStringSafe("user"),
        deviceId: String = SecurePrefs.getInstance().getString("device_id")
    ): LiveData<ApiResource<Boolean>> {
        return repository.checkUserDevice(
            userName =
            userName,
            deviceId = deviceId
        )
    }

    fun fetchQrCode(
        userName: String = SecurePrefs.getInstance().getStringSafe("user"),
        deviceId: String = SecurePrefs.getInstance().getString("device_id")
    ): LiveData<ApiResource<String>> {
        return repository.getUserToken(
            userName =
            userName,
            deviceId = deviceId
        )
    }

    fun fetchSecretKey(
        userName: String = SecurePrefs.getInstance().getStringSafe("user"),
        deviceId: String = SecurePrefs.getInstance().getString("device_id")
    ): LiveData<ApiResource<String>> {
        return repository.getUserSession(
            userName =
            userName,
            deviceId = deviceId
        )
    }

    fun fetchBackupCodes(
        userName: String = SecurePrefs.getInstance().getStringSafe("user"),
        deviceId: String = SecurePrefs.getInstance().getString("device_id")
    ): LiveData<ApiResource<String>> {
        return repository.getUserProfile(
            userName =
            userName,
            deviceId = deviceId
        )
    }

    /**
     * userName comes before otp and has a default, so callers must pass otp by name to keep the
     * stored user.
     */
    fun verifyOtp(
        userName: String = SecurePrefs.getInstance().getStringSafe("user"),
        otp: String,
        isRegenerateFlow: Boolean = false,
        deviceId: String = SecurePrefs.getInstance().getString("device_id")
    ): LiveData<ApiResource<Boolean>> {
        // deviceId is passed by position, so it must stay the fourth parameter of
        // repository.verifyOtp.
        return repository.verifyOtp(
            userName = userName, otp = otp,
            isRegenerateFlow = isRegenerateFlow, deviceId
        )
    }

}
