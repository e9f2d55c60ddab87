/*
 * Stores string content in files encrypted with the cipher that CipherUtil builds from a key
 * string, and reads it back. encryptFileContent writes UTF-8 bytes through a CipherOutputStream,
 * and decryptFileContent reads them back through a CipherInputStream. Both calls must get the same
 * key for the text to come back. The object also exposes fixed extension lists by media type and
 * helpers for existence and deletion. Its getFileUri turns paths that start with folder markers
 * into file Uris under the app's storage directories.
 */
package com.garrinix.util

import android.content.Context
import android.net.Uri
import com.garrinix.util.encryption.CipherUtil
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream

object EncryptedFileManager {
    private val TAG = EncryptedFileManager::class.java.canonicalName
    private val VIDEO_EXTENSIONS =
        listOf(
            ".mp4", ".mov", ".mkv", ".webm", ".flv", ".avi", ".wmv", ".mpeg", ".mpg"
        )
    private val AUDIO_EXTENSIONS = listOf(".mp3", ".aac")
    private val IMAGE_EXTENSIONS = listOf(".jpeg", ".jpg", ".png", ".gif")
    private val ARCHIVE_EXTENSIONS = listOf(".zip", ".tar", ".7z", "")

    val audioExtensions: List<String>
        get() = AUDIO_EXTENSIONS

    val imageExtensions: List<String>
        get() = IMAGE_EXTENSIONS

    val videoExtensions: List<String>
        get() = VIDEO_EXTENSIONS

    val archiveExtensions: List<String>
        get() = ARCHIVE_EXTENSIONS

    /**
     * Returns the whole decrypted text, or an empty string when the path is not an existing
     * regular file or when any exception occurs; errors are only printed, never rethrown.
     */
    fun decryptFileContent(fileName: String, key: String): String {
        try {
            LogUtil.logLong(TAG, "decryptFile $fileName")
            val startTime = System.currentTimeMillis()
            val file = File(fileName)
            if (file.exists() && file.isFile) {
                FileInputStream(file).use { fis ->

                    val cis =
                        CipherInputStream(
                            fis,
                            CipherUtil.getCipher(CipherUtil.CipherMode.DECRYPT, key)
                        )
                    // Content is read in chunks so line terminators are kept as written.
                    val buffReader = BufferedReader(InputStreamReader(cis))
                    val buff = CharArray(2048)
                    var read = buffReader.read(buff)
                    val objBuilder = StringBuilder()
                    // Characters are copied in blocks of up to 2048 until read returns -1, so the
                    // text is rebuilt in full.
                    while (read != -1) {
                        objBuilder.append(buff, 0, read)
                        read = buffReader.read(buff)
                    }
                    // Closing the reader also closes the cipher stream beneath it, and the
                    // enclosing use block closes the file stream in any case.
                    buffReader.close()
                    val output = objBuilder.toString()
                    val endTime = System.currentTimeMillis()
                    LogUtil.logLong(TAG, "time to decrypt - ${endTime - startTime}")
                    return output
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }


    /**
     * Returns false both when nothing exists at the path and when the deletion itself fails.
     */
    fun deleteFile(filePath: String): Boolean {
        val file = File(filePath)
        if (file.exists()) {
            val deleted = file.delete()
            return deleted
        }
        return false
    }

    fun encryptFileContent(
        fileName: String,
        data: String,
        key: String
    ) {
        var fos: FileOutputStream? = null
        try {
            val file = File(fileName)
            // Any existing file is deleted before a new stream creates it again.
            if (file.exists()) {
                file.delete()
            }

            val bytes = data.toByteArray(Charset.forName("UTF-8"))
            val inputStream: InputStream = ByteArrayInputStream(bytes)

            fos = FileOutputStream(file)
            val cipherOutputStream =
                CipherOutputStream(
                    fos,
                    CipherUtil.getCipher(CipherUtil.CipherMode.ENCRYPT, key)
                )
            val buff = ByteArray(2048)
            var read = inputStream.read(buff, 0, 2048)
            while (read != -1) {
                cipherOutputStream.write(buff, 0, read)
                read = inputStream.read(buff, 0, 2048)
            }
            inputStream.close()
            // Closing the cipher stream finishes the cipher and writes its final block; without
            // this call the stored content would be cut short.
            cipherOutputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The file stream is closed here as well, so it is released even when an exception
            // skips the close above; a second close has no effect.
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun fileExists(filePath: String): Boolean {
        val file = File(filePath)
        return file.exists()
    }

    /**
     * Example: "internal_docs/a/b.pdf" becomes <filesDir>/a/b.pdf, and "external_docs/x.txt" or
     * "external_files/x.txt" becomes <external files dir>/x.txt. Any other path is used unchanged,
     * and the result is a plain file Uri.
     */
    fun getFileUri(
        context: Context,
        file: File
    ): Uri {
        var filePath = file.path
        //  Paths starting with a folder marker are resolved against the app's files directories
        if (filePath.startsWith("internal_docs/")) {
            // Only the text after the last marker is kept, so "internal_docs/a/internal_docs/b"
            // splits into "", "a/" and "b" and resolves to <filesDir>/b.
            var relFilePath = filePath.split("internal_docs/").let {
                it.lastOrNull()
            }
            relFilePath?.let {
                relFilePath = "${context.filesDir.path}/$it"
            }
            filePath = relFilePath ?: filePath
        } else if (filePath.startsWith("external_docs/")) {
            var relFilePath = filePath.split("external_docs/").let {
                it.lastOrNull()
            }
            relFilePath?.let {
                relFilePath = context.getExternalFilesDir(null)?.path + "/" + it
            }
            filePath = relFilePath ?: filePath
        } else if (filePath.startsWith("external_files/")) {
            var relFilePath = filePath.split("external_files/").let {
                it.lastOrNull()
            }
            relFilePath?.let {
                relFilePath = context.getExternalFilesDir(null)?.path + "/" + it
            }
            filePath = relFilePath ?: filePath
        }

        return Uri.fromFile(File(filePath))
    }

}
