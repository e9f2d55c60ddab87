/*
 * Opens a stored content file in an external viewer by copying it, decrypted when required, into a
 * plain temporary file and handing that file to a viewer from the device info. openFile starts the
 * work on a coroutine, and decryptToTempFile opens the source stream and cipher, then
 * writeToTempFile copies the bytes. The viewer is then called on the main thread with a MIME type
 * from resolveMimeType. The optional callback gets false when the source is missing or any
 * exception reaches openFile; otherwise it gets the viewer's own result.
 */
package callback

import android.webkit.MimeTypeMap
import com.garrinix.common.service.BaseActivity
import com.garrinix.mdm.SabaFile
import com.garrinix.mdm.SabaFileInputStream
import com.garrinix.spc.R
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import com.garrinix.util.encryption.CipherUtil
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model2.ContentInfo

class SbxFileViewer(
    private val baseActivity: BaseActivity,
    private val contentInfo: ContentInfo,
    private val filePath: String,
    private val iSbxFileViewer: SuccessCallback?
) {

    companion object {
        private val TAG = SbxFileViewer::class.simpleName

        /** MIME types for extensions that Android's MimeTypeMap does not know. */
        private val MIME_OVERRIDES: Map<String, String> = mapOf(
            "epub" to "application/epub+zip"
        )
    }

    @JvmOverloads
    fun openFile(coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)) {
        coroutineScope.launch {
            try {
                val deviceInfo = AppshellConfiguration.getInstance().deviceInfo
                val encryptedFile = deviceInfo.createSabaFile(filePath)
                if (encryptedFile.exists()) {
                    // The name is fixed apart from the extension, so each open writes over the
                    // previous copy; for extension "pdf" the path is the device root plus
                    // "tmpContent.pdf".
                    val tempFilePath = deviceInfo.root + "tmpContent." + contentInfo.fileExtension
                    LogUtil.logLong(TAG, "File Path: $tempFilePath")
                    decryptToTempFile(tempFilePath)
                } else {
                    withContext(Dispatchers.Main) {
                        iSbxFileViewer?.onResult(false)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    iSbxFileViewer?.onResult(false)
                }
            }
        }
    }

    /**
     * Must run after the source file was found to exist, and ends by reporting on the main thread
     * whether a viewer accepted the file.
     */
    private suspend fun decryptToTempFile(tempFilePath: String) {
        val sabaFis = openInputStream()
        val cipher = createCipher()
        val prefs = SecurePrefs.getInstance()
        // Whichever way the content-encryption flag is set, the stream is chosen by the stored
        // "file_name" preference: a value containing "content_encr" reads through the cipher, any
        // other value reads the raw bytes.
        val cis = if (AppshellConfiguration.getInstance().isContentEncryptionEnabled) {
            if (prefs.getString("file_name").contains("content_encr")) {
                sabaFis!!.getCipherInputStream(cipher!!)
            } else {
                sabaFis!!.inputStream
            }
        } else {
            if (prefs.getString("file_name").contains("content_encr")) {
                sabaFis!!.getCipherInputStream(cipher!!)
            } else {
                sabaFis!!.inputStream
            }
        }
        val sabaFile = writeToTempFile(tempFilePath, cis, sabaFis)
        val fileViewer = AppshellConfiguration.getInstance().deviceInfo.createSabaFileViewer(baseActivity)
        withContext(Dispatchers.Main) {
            // The error message is shown only when no viewer opened the file, but the callback
            // receives the result in both cases.
            val resolvedMimeType = resolveMimeType()
            val success = fileViewer.openFile(sabaFile, null, resolvedMimeType)
            if (!success) {
                baseActivity.showMessage(
                    String.format(
                        baseActivity.resources.getString(R.string.error_no_file_viewer), ""
                    )
                )
            }
            iSbxFileViewer?.onResult(success)
        }
    }

    /**
     * Returns the temporary file after copying cis into it; both input streams are closed here, so
     * callers must not reuse them.
     */
    private fun writeToTempFile(tempFilePath: String, cis: InputStream, sabaFis: SabaFileInputStream): SabaFile {
        val sabaFile: SabaFile = AppshellConfiguration.getInstance().deviceInfo.createSabaFile(tempFilePath)
        // The plain copy is readable by this app alone (a copy left readable by all loses that
        // here); the viewer hands it to other apps through a FileProvider read grant.
        sabaFile.setReadable(false, false)
        try {
            val fos = sabaFile.outputStream
            try {
                val buffer = ByteArray(2048)
                var c: Int
                // Each read fills at most 2048 bytes and only the c bytes read are written; the
                // loop ends when read returns -1 at end of stream.
                while (cis.read(buffer).also { c = it } > 0) {
                    fos.write(buffer, 0, c)
                }
            } finally {
                fos.close()
            }
        } catch (e: FileNotFoundException) {
            LogUtil.logMessage(TAG + "::" + getStringResource(R.string.error_secure_file_not_found))
            baseActivity.showMessage(getStringResource(R.string.error_secure_file_not_found))
            e.printStackTrace()
        } catch (e: IOException) {
            LogUtil.logMessage(TAG + "::" + e.message)
            e.printStackTrace()
            throw e
        } finally {
            sabaFis.close()
            cis.close()
        }
        // Restores read permission for the owner only once the copy is done.
        sabaFile.setReadable(true, true)
        return sabaFile
    }

    /**
     * Returns null, after logging and showing a message, when the source cannot be opened for
     * reading.
     */
    private fun openInputStream(): SabaFileInputStream? {
        var sabaFis: SabaFileInputStream? = null
        try {
            sabaFis = AppshellConfiguration.getInstance().deviceInfo.createSabaFileInputStream(filePath)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            LogUtil.logMessage(TAG + "::" + getStringResource(R.string.error_secure_file_not_found))
            baseActivity.showMessage(getStringResource(R.string.error_secure_file_not_found))
        }
        return sabaFis
    }

    /**
     * The decrypt cipher is keyed by the content id; on any exception it returns null, and only
     * the algorithm and padding failures show the user a message.
     */
    private fun createCipher(): Cipher? {
        try {
            return CipherUtil.getCipher(CipherUtil.CipherMode.DECRYPT, contentInfo.id)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            LogUtil.logMessage(
                TAG + "::" + String.format(
                    getStringResource(R.string.error_cypher_fail), ""
                )
            )
            baseActivity.showMessage(
                String.format(
                    getStringResource(R.string.error_cypher_fail), ""
                )
            )
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
            LogUtil.logMessage(TAG + "::" + getStringResource(R.string.error_no_such_padding))
            baseActivity.showMessage(getStringResource(R.string.error_no_such_padding))
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The override table is used only when MimeTypeMap has no entry, so "epub" yields
     * "application/epub+zip", while an extension in neither yields null, which is passed on to the
     * viewer.
     */
    private fun resolveMimeType(): String? {
        val mimeTypeMap = MimeTypeMap.getSingleton()
        val ext = contentInfo.fileExtension
        var mime = mimeTypeMap.getMimeTypeFromExtension(ext)
        if (!mimeTypeMap.hasExtension(ext)) {
            mime = MIME_OVERRIDES[ext]
        }
        LogUtil.logLong(TAG, "MIME type: $mime")
        return mime
    }

    private fun getStringResource(resId: Int): String {
        return baseActivity.resources.getString(resId)
    }
}
