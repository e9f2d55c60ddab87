/*
 * Wraps the AndroidKeyStore provider to generate, look up, check for and delete AES secret keys by
 * alias. All lookups share one keystore instance, which is loaded when the helper is constructed.
 */
package crypto

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class KeyStoreHelper {

    private val keyStore: KeyStore =
            KeyStore.getInstance("AndroidKeyStore").apply {
                // The Android keystore takes no input stream, and load must run before any entry
                // is read.
                load(null)
            }

    fun createKey(alias: String): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")

        // Keys made here can only encrypt and decrypt in CBC mode with PKCS7 padding, so any
        // cipher that uses them must request the same.
        val purpose = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        val keySpecBuilder = KeyGenParameterSpec.Builder(alias, purpose)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)

        with(keyGenerator) {
            init(keySpecBuilder.build())
        }
        return keyGenerator.generateKey()
    }


    fun getKey(alias: String): SecretKey? {
        // Yields null when the alias is absent or holds something other than a secret key.
        return keyStore.getKey(alias, null) as? SecretKey
    }

    fun containsKey(alias: String): Boolean {
        return keyStore.containsAlias(alias)
    }


    fun deleteKey(alias: String) = keyStore.deleteEntry(alias)

}
