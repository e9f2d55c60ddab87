/*
 * Resolves content URIs to file paths and reads file metadata for media work. getFilePath chooses
 * by authority: Downloads documents try a display name under the public Download folder, then the
 * document id. Other documents are looked up by id in the MediaStore video table, with
 * queryDataPath as the fallback. getDataColumn and queryDataPath both read the _data column and
 * close their cursors in finally blocks.
 */
package app.media

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import com.garrinix.util.LogUtil
import java.io.File
import java.io.IOException
import java.text.DecimalFormat

/**
 * Returns the first matching row's _data string, or an empty string when there is no cursor or no
 * row; the cursor is closed on every path.
 */
internal fun getDataColumn(context: Context, uri: Uri,
                           selection: String?, selectionArgs: Array<String>?): String {

    var cursor: Cursor? = null
    val column = "_data"
    val projection = arrayOf(column)

    try {
        cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
        if (cursor != null && cursor.moveToFirst()) {
            val index = cursor.getColumnIndexOrThrow(column)
            return cursor.getString(index)
        }
    } finally {
        cursor?.close()
    }
    return ""
}

/**
 * True only when child resolves strictly below base: the added separator stops /sdcard/Download2
 * from matching /sdcard/Download, and ../ segments are resolved first. An IOException counts as
 * outside.
 */
private fun isInsideFolder(base: File, child: File): Boolean {
    return try {
        child.canonicalPath.startsWith(base.canonicalPath + File.separator)
    } catch (e: IOException) {
        false
    }
}

/**
 * Scales bytes by powers of 1024 and returns only the number, with no unit. For 1536 the log ratio
 * is near 1.06, so one group is used, and 1536/1024 formats as 1.5; zero or negative gives 0.
 */
fun formatSize(size: Long): String {
    if (size <= 0) return "0"
    val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
    return DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, digitGroups.toDouble()))
}


/**
 * Returns (size, display name) in that order; a null cursor gives (0, null).
 */
fun getFileInfo(context: Context, uri: Uri): Pair<Long, String?> {
    val returnCursor = context.contentResolver.query(uri, null, null, null, null)
    val nameIndex = returnCursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME) ?: 0
    val sizeIndex = returnCursor?.getColumnIndex(OpenableColumns.SIZE) ?: 0
    returnCursor?.moveToFirst()
    val name = returnCursor?.getString(nameIndex)
    val size = returnCursor?.getLong(sizeIndex) ?: 0L

    LogUtil.logLong("Compressor","\nfilename = $name")
    LogUtil.logLong("JARVIS","\nsize = $size")
    returnCursor?.close()
    return Pair(size,name)
}


/**
 * Any exception, such as a missing column or an empty cursor, is printed and an empty path
 * returned.
 */
fun queryDataPath(context: Context, uri: Uri): String {
    val proj = arrayOf(MediaStore.Video.Media.DATA)
    var cursor: Cursor? = null
    var path = ""
    try {
        cursor = context.contentResolver.query(uri, proj, null, null, null)
        if (cursor != null) {
            val index = cursor!!.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            cursor!!.moveToFirst()
            path = cursor!!.getString(index)
        }
    } catch (ignore: Exception) {
        ignore.printStackTrace()
    } finally {
        cursor?.close()
    }
    return path
}

fun getFilePath(context: Context, uri: Uri): String {

    // The display name is joined onto the Download folder only if it stays inside that folder, so
    // a name like ../x is rejected.
    if (isDownloadsDocument(uri)) {

        // Try the display name under the public Download folder first
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val fileName: String? = cursor.getString(0)
                if (fileName != null) {
                    val downloadDir = File(Environment.getExternalStorageDirectory(), "Download")
                    if (isInsideFolder(downloadDir, File(downloadDir, fileName))) {
                        val path = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName
                        if (!TextUtils.isEmpty(path)) {
                            return path
                        }
                    }
                }
            }
        } finally {
            cursor?.close()
        }
        // A raw: id already holds a path. Otherwise the numeric id is appended to a downloads
        // content URI and its _data column read, while a non-numeric id yields a string built from
        // the URI path.
        val id: String = DocumentsContract.getDocumentId(uri)
        if (!TextUtils.isEmpty(id)) {
            if (id.startsWith("raw:")) {
                return id.replaceFirst("raw:".toRegex(), "")
            }
            val contentUriPrefixesToTry = arrayOf(
                    "content://downloads/public_downloads",
                    "content://downloads/my_downloads"
            )
            for (contentUriPrefix in contentUriPrefixesToTry) {
                return try {
                    val contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), java.lang.Long.valueOf(id))
                    getDataColumn(context, contentUri, null, null)
                } catch (e: NumberFormatException) {
                    uri.path!!.replace("^/document/raw:", "").replace("^raw:", "")
                }
            }
        }
        return ""
    }
    try {
        // Ids look like video:42; the part after the colon is matched against _id in the external
        // video table, and the part before it is only logged. Any failure, including an id without
        // a colon, retries with queryDataPath on the original URI.
        val wholeID = DocumentsContract.getDocumentId(uri)
        val id = wholeID.split(":").toTypedArray()
        val type = id[0]
        LogUtil.logLong("JARVIS","\ntype = $type")

        val column = "_id=?"
        val selectionArgs = arrayOf(id[1])
        val contentUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        return getDataColumn(context, contentUri, column, selectionArgs)
    } catch (e: Exception) {
        e.printStackTrace()
        try {
            return queryDataPath(context, uri)
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        return ""
    }
}

/**
 * A missing bitrate tag yields 0.
 */
fun getBitrate(path: String): Int {
    val metaRetriever = MediaMetadataRetriever()
    metaRetriever.setDataSource(path)
    val bitrate = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toInt() ?: 0
    LogUtil.logLong("JARVIS","\nbitrate = $bitrate")
    return bitrate
}

/**
 * @param uri The Uri to check.
 * @return Whether the Uri authority is DownloadsProvider.
 */
fun isDownloadsDocument(uri: Uri): Boolean {
    return uri.authority == "com.android.providers.downloads.documents"
}
