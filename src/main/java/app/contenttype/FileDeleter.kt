/*
 * Deletes a file by path on the IO dispatcher, returning false when it is missing or deletion
 * fails.
 */
package app.contenttype

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object FileDeleter {
    suspend fun deleteFile(path: String) = withContext(Dispatchers.IO) {
        val file = File(path)
        if (file.exists()) {
            file.delete()
        } else false
    }
}
