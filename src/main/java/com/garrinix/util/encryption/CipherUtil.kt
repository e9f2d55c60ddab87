package com.garrinix.util.encryption

import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES ciphers for the app's files and stored values. The static ciphers are keyed by a string
 * (a content id, a user id or a download token): the AES-256 key is its SHA-256 and the IV its
 * MD5, so the same string always opens what it closed. An instance works with a keystore key and
 * the given transformation.
 */
class CipherUtil(private val transformation: String) {

    enum class CipherMode { ENCRYPT, DECRYPT }

    /**
     * With encrypt, returns Base64 of the keystore-chosen IV followed by the cipher text; without,
     * takes that form back to the plain text.
     */
    fun process(data: String, key: SecretKey?, encrypt: Boolean): String {
        val cipher = Cipher.getInstance(transformation)
        return if (encrypt) {
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val body = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
            Base64.encodeToString(cipher.iv + body, Base64.DEFAULT)
        } else {
            val bytes = Base64.decode(data, Base64.DEFAULT)
            val ivSize = cipher.blockSize
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes, 0, ivSize))
            String(cipher.doFinal(bytes, ivSize, bytes.size - ivSize), Charsets.UTF_8)
        }
    }

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class,
            InvalidKeyException::class, InvalidAlgorithmParameterException::class)
        fun getCipher(mode: CipherMode, key: String): Cipher {
            val bytes = key.toByteArray(Charsets.UTF_8)
            val secret = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(bytes), "AES")
            val iv = IvParameterSpec(MessageDigest.getInstance("MD5").digest(bytes))
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(if (mode == CipherMode.ENCRYPT) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE, secret, iv)
            return cipher
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class,
            InvalidKeyException::class, InvalidAlgorithmParameterException::class)
        fun createCipher(mode: CipherMode, key: String): Cipher = getCipher(mode, key)
    }
}
