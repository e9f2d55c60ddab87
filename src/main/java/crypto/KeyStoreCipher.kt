/*
 * Encrypts and decrypts strings with one AES key kept in the Android keystore under a fixed alias.
 * Construction creates the key if it is missing. Encrypt and decrypt then look the key up on every
 * call and pass it to CipherUtil. deleteMasterKey removes the key and clears a stored preference.
 */
package crypto

import com.garrinix.util.SecurePrefs
import com.garrinix.util.encryption.CipherUtil

class KeyStoreCipher {

    companion object {
        private const val masterKeyAlias = "MASTER_KEY"
    }

    private val keyStoreHelper: KeyStoreHelper = KeyStoreHelper()

    init {
        // Runs on every construction. An existing key is reused rather than regenerated.
        if (!hasMasterKey(alias = masterKeyAlias)) {
            initMasterKey()
        }
    }

    // master key used for encryption
    private fun createMasterKey() {
        keyStoreHelper.createKey(alias = masterKeyAlias)
    }

    /**
     * Create a alias for encryption in future
     */
    private fun initMasterKey() = createMasterKey()

    private fun processWithMasterKey(data: String, encrypt: Boolean): String {
        val key = keyStoreHelper.getKey(alias = masterKeyAlias)
        // This transformation must match the CBC block mode and PKCS7 padding that
        // KeyStoreHelper.createKey fixes on the key.
        val cipher = CipherUtil("AES/CBC/PKCS7Padding")
        return cipher.process(data, key, encrypt)
    }


    private fun hasMasterKey(alias: String) = keyStoreHelper.containsKey(alias)

    fun encrypt(data: String): String {
        return processWithMasterKey(data, true)
    }

    fun decrypt(data: String): String {
        return processWithMasterKey(data, false)
    }


    fun deleteMasterKey() {
        keyStoreHelper.deleteKey(alias = masterKeyAlias)
        SecurePrefs.getInstance().putString("KeyStoreEncryption", null)
    }

}
