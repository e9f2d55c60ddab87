/*
 * Wraps five device-authentication network calls in NetworkOnlyBoundResource, so callers get a
 * LiveData of Resource2 instead of the delegate's LiveData of Resource. Each method builds a fresh
 * anonymous resource whose createCall makes a new otpauth repository from the shared AppExecutors
 * and forwards the username and device id. The resource's result is returned directly. Only the
 * executors are held between calls.
 */
package app.auth

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import otpauth.CancelTwoFactorRepository
import otpauth.MobileOtpRepository
import otpauth.OtpGenerateRepository
import otpauth.OtpVerifyRepository
import otpauth.SecretKeyRepository

class DeviceAuthRepository(private val appExecutors: AppExecutors) {

    /**
     * The Boolean here is whatever CancelTwoFactorRepository.cancelTwoFactorAuth reports, since
     * that is the only call made.
     */
    fun checkUserDevice(username: String, deviceId: String) : LiveData<Resource2<Boolean>> {
        return object : NetworkOnlyBoundResource<Boolean>() {
            override fun createCall(): LiveData<Resource<Boolean>> {
                return CancelTwoFactorRepository(appExecutors).cancelTwoFactorAuth(username,deviceId)
            }
        }.result
    }

    fun getUserToken(username: String, deviceId: String) : LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                return OtpGenerateRepository(appExecutors).generateOtp(username,deviceId)
            }
        }.result
    }

    fun getUserSession(username: String, deviceId: String) : LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                return MobileOtpRepository(appExecutors).generateMobileOtp(username,deviceId)
            }
        }.result
    }

    fun getUserProfile(username: String, deviceId: String) : LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                return SecretKeyRepository(appExecutors).generateSecretKey(username,deviceId)
            }
        }.result
    }

    /**
     * trustDevice is passed through unchanged with the OTP, so any device-trust decision rests
     * with OtpVerifyRepository.
     */
    fun verifyOtp(username: String, otp: String, trustDevice: Boolean, deviceId: String) : LiveData<Resource2<Boolean>> {
        return object : NetworkOnlyBoundResource<Boolean>() {
            override fun createCall(): LiveData<Resource<Boolean>> {
                return OtpVerifyRepository(appExecutors).verifyOtp(
                    username, otp, trustDevice, deviceId
                )
            }
        }.result
    }

}
