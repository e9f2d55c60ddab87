/*
 * Bundles one attachment's names, stream, type, Uri and flag; equals compares the array by
 * reference.
 */
package app.course.models

import android.net.Uri
import java.io.InputStream

data class MultipleAttachmentModel(val uploadFileName: Array<String>, val imageInputStream: InputStream, val fileType:String, val imageUri: Uri, val isExistingFile:Boolean)
