package com.zalnovik.mobilesharedmodule.picker

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object MediaItemLoader {

    private suspend fun copyFileToAppStorage(
        uri: Uri,
        context: Context,
        uriDetails: UriDetails.Builder,
        tempFilePath:String?,
        tempFileName:String?
    ): UriDetails.Builder? {
        try {
                val customDirectory:File? = if (tempFilePath!=null) File(tempFilePath) else null
                if (customDirectory!=null && !customDirectory.exists()){
                    customDirectory.mkdirs()
                }
                // Only the last path segment of the display name is used, so directory parts in
                // the name are dropped.
                val fileName = uriDetails.displayName?.let { File(it).name } ?: return null
                // This falls back to filesDir when no custom path is given or the directory could
                // not be created.
                val destinationDir =
                    if (customDirectory==null || !customDirectory.exists()) context.filesDir else customDirectory
            // The original extension is kept under the new name, so "photo.jpg" with tempFileName
            // "tmp" becomes "tmp.jpg".
            val newFileName = if (tempFileName!=null) tempFileName+"."+File(fileName).extension else fileName
                val destinationFile =
                    File(destinationDir, newFileName)
                // tempFileName may hold path segments, so the canonical location is checked and
                // any destination that resolves outside destinationDir returns null before
                // anything is opened.
                if (!destinationFile.isInsideDirectory(destinationDir)) return null
          val inputStream = context.contentResolver.openInputStream(uri)
                inputStream?.let {
                    val copiedFile = copyStreamToFile(inputStream, destinationFile)//(1)
                    uriDetails.withFile(copiedFile)
                    uriDetails.withCopiedToAppStorage(true)
                    uriDetails.withAppStoragePath(copiedFile.absolutePath)
                    uriDetails.withSizeInKb(copiedFile.length())
                    uriDetails.withDisplayName(copiedFile.name)
                    uriDetails.withMimeType(copiedFile.mimeTypeOf())
                }

        }catch (e:Exception){
            e.printStackTrace()
        }
        return uriDetails
    }

    /**
     * (1)
     * This function is responsible for converting the InputStream fetched via ContentResolver from gallery (or selected file)
     * to a real file in app's internal storage
     *
     * @see copyFileToAppStorage
     */
    private suspend fun copyStreamToFile(inputStream: InputStream, destinationFile: File): File {
        return withContext(Dispatchers.IO) {
            try {
                inputStream.use { input ->
                    FileOutputStream(destinationFile).use { output ->
                        val buffer = ByteArray(4 * 1024)
                        var byteRead: Int
                        // read returns -1 only at end of stream. A 0-byte read writes nothing and
                        // the loop continues.
                        while (input.read(buffer).also { byteRead = it } >= 0) {
                            output.write(buffer, 0, byteRead)
                        }
                        output.flush()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                destinationFile.delete()
                throw e
            }
            destinationFile
        }
    }



    /**
     * Fetch the uri details from cursor and sets accordingly
     */
    private suspend fun extractDataFromCursor(
        cursor: Cursor,                      // cursor containing data from content resolver
        uriDetails: UriDetails.Builder,      // uri details, which needs to be set
        uri: Uri,                            // current fetched media uri
        context: Context,
        tempFilePath:String?,
        tempFileName:String?,
        maxSizeLimitInKb: Float
    ): UriDetails.Builder {
        cursor.moveToFirst()
        try {
            //setting original display name
            val displayName =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
            uriDetails.withOriginalDisplayName(displayName)
            uriDetails.withDisplayName(displayName)
        } catch (e: Exception) {
           e.message
        }
        try {
            //getting and setting media mimeType
            val mimeType =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE))
            uriDetails.withMimeType(mimeType)
        } catch (e: Exception) {
            //for the app's own uris, derive the mime type from the file extension
            if (isOwnPackageUri(uri,context)) {
                val mimeType = uri.path?.let { File(it).mimeTypeOf() }
                uriDetails.withMimeType(mimeType)
            }
            e.printStackTrace()
            e.message
        }
        // A size the provider reports over the limit is refused by getUriDetails, so such media is
        // not copied.
        val oversized = runCatching { exceedsSizeLimit(maxSizeLimitInKb, cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))) }.getOrDefault(false)
        try {
            //getting and setting file path
            val filePath =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            // When the provider exposes no file path, the content is copied so that a readable
            // file exists, unless it is over the size limit.
            if (filePath == null) {
                if (!oversized) copyFileToAppStorage(uri, context, uriDetails,tempFilePath,tempFileName)
            } else {
                uriDetails.withOriginalPath(filePath);
            }
        } catch (e: Exception) {
            //file path could not be read, hence copying the file to app storage
            //unless the uri belongs to this app or the file is over the size limit
            if (!isOwnPackageUri(uri,context) && !oversized) {
                copyFileToAppStorage(uri, context, uriDetails,tempFilePath,tempFileName)
            }
            e.message
        }
        try {
            //getting and setting file size
            val size: Long =
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
            uriDetails.withSizeInKb(size)
        }catch (e:Exception){
            e.printStackTrace()
            e.message
        }
        // The cursor is closed here, after every column is read, whichever reads failed.
        cursor.close()

        return uriDetails
    }

    /**
     * Takes persistable read permission for the uri when the check on the context allows it
     */
    private fun takePersistableUriPermission(context: Context, contentResolver: ContentResolver, uri: Uri) {
        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context)) {
            try {
                // Failure is ignored, because the query below can still succeed under the current
                // grant.
                contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    private fun queryColumns(
        contentResolver: ContentResolver,
        uri: Uri,
        projections: Array<String>
    ): Cursor? {
        return contentResolver.query(uri, projections, null, null, null)

    }


    /**
     * Returns true when the file resolves to a location below the given directory
     */
    private fun File.isInsideDirectory(directory: File): Boolean {
        val basePath = directory.canonicalPath
        // The trailing separator keeps sibling names from matching, so "/data/files2/a" is not
        // taken as inside "/data/files".
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return canonicalPath.startsWith(prefix)
    }

    /**
     * Returns the mime type derived from the file's extension
     */
    private fun File.mimeTypeOf(): String? {
        val extension = this.extension
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    /**
     * Accepts a uri and if the uri points to a video, then it extracts the video thumbnail
     * in the form of bitmap using MediaMetadataRetriever
     */
    private fun loadVideoThumbnail(
        context: Context,
        videoUri: Uri,
        uriDetails: UriDetails.Builder,
        timeFrameInMicroSec: Long,
    ): UriDetails.Builder {
        val mimeType = uriDetails.mimeType
        if (mimeType != null) {
            // This matches any mime type containing "video", such as "video/mp4".
            if (mimeType.contains("video")) {
                var media: MediaMetadataRetriever? = null
                var bm: Bitmap? = null
                try {
                    media = MediaMetadataRetriever()
                    // If setDataSource or frame extraction throws, the thumbnail stays null and is
                    // still stored on the builder.
                    media.setDataSource(context, videoUri)
                    // OPTION_CLOSEST_SYNC takes the nearest key frame, which may differ from the
                    // requested time.
                    bm = media.getFrameAtTime(
                        timeFrameInMicroSec,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // The retriever is released on both success and failure.
                    media?.release()
                }
                uriDetails.withVideoThumbnail(bm)
            }
        }
        return uriDetails
    }

    /**
     * Checks the authority of the uri matches with own packageName or not
     * e.g. for own internal storage
     */
    private fun isOwnPackageUri(uri: Uri, context: Context): Boolean {
        // This is a substring match, so any authority that contains the package name counts as
        // own.
        return uri.authority?.contains(context.packageName) ?: false
    }


    /**
     * Converts the size held in bytes to kilobytes
     */
    private fun UriDetails.Builder.convertSizeToKb(): UriDetails.Builder {
        val size = sizeInKb
        // At this point sizeInKb still holds bytes, from the cursor or the copied file's length.
        // Integer division gives 2500 bytes -> 2.
        return withSizeInKb(size?.div(1000))
    }

    private fun exceedsSizeLimit(maxSizeLimitInKb: Float, sizeInBytes: Long?): Boolean {
        // Float.MAX_VALUE means no limit. An unknown size counts as Long.MAX_VALUE, so it fails
        // any finite limit. For example, 500 KB allows up to 500000 bytes.
        return maxSizeLimitInKb != Float.MAX_VALUE && (sizeInBytes
            ?: Long.MAX_VALUE) > maxSizeLimitInKb * 1000
    }

    private fun UriDetails.Builder.setLocalFileDetails(uri: Uri) {
        val file = uri.path?.let { File(it) }
        withCopiedToAppStorage(true)
        withAppStoragePath(file?.absolutePath)
        file?.let { withFile(it) }
    }

    suspend fun getUriDetails(
        context: Context,
        uri: Uri,                            // current fetched media uri
        copyToAppStorage: Boolean,           // whether to copy the file in own storage or not
        maxSizeLimitInKb: Float,             // limit in file size, which media can have, to be eligible
        timeFrameInMicroSec: Long = 1,       // video frame timestamp, to be used for thumbnail generation
        tempFileName:String?,
        tempFilePath:String?,
    ): UriDetails? {
        // The application context's resolver is used so the Context passed in is not held for the
        // query.
        val contentResolver = context.applicationContext.contentResolver
        val uriDetails = UriDetails.Builder()
       val projections: Array<String> = arrayOf(
                MediaStore.MediaColumns.DISPLAY_NAME,   // original file name
                MediaStore.MediaColumns.MIME_TYPE,      // mime type (image/png)
                MediaStore.MediaColumns.DATA,           // file path
                MediaStore.MediaColumns.SIZE,
        )
        try {
            takePersistableUriPermission(context, contentResolver, uri)                                         // make sure uri is persistable
            val cursor = queryColumns(contentResolver, uri, projections)
            // A null cursor means the provider could not answer. The failure reason is returned on
            // the built result.
            if (cursor == null) {
                uriDetails.withFailureReason(FailureReason.EXCEPTION_IN_CONTENT_RESOLVER)
                return uriDetails.build()
            }
            val processedUriDetails = extractDataFromCursor(
                cursor,
                uriDetails,
                uri,
                context,
                tempFileName = tempFileName,
                tempFilePath = tempFilePath,
                maxSizeLimitInKb = maxSizeLimitInKb
            )
            if (exceedsSizeLimit(maxSizeLimitInKb, processedUriDetails.sizeInKb)) {
                uriDetails.clear()
                uriDetails.withFailureReason(FailureReason.FILE_SIZE_EXCEED)
                return uriDetails.build()
            }
            loadVideoThumbnail(context, uri, uriDetails, timeFrameInMicroSec)           // video thumbnail loader
            // The same limit check is repeated here so oversized media is never copied.
            if (copyToAppStorage && !exceedsSizeLimit(maxSizeLimitInKb,processedUriDetails.sizeInKb)) {
                copyFileToAppStorage(uri, context, processedUriDetails,tempFilePath=tempFilePath, tempFileName = tempFileName)                                    // copy the file to app's own storage
            }
            // This must run after the copy, because the copy writes the byte length that is
            // converted here. Running it again would divide twice.
            processedUriDetails.convertSizeToKb()                                           // convert size (bytes) to kb
            if(isOwnPackageUri(uri,context)){
                // For own-package uris the uri path itself is used as the stored file.
                uriDetails.setLocalFileDetails(uri)
            }
            return processedUriDetails.build()
        } catch (e: Exception) {
            e.printStackTrace()
            uriDetails.withFailureReason(FailureReason.OTHER_REASON)
            return uriDetails.build()
        }
    }
}
