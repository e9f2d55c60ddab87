package storage

import java.io.File
import java.io.IOException

object StorageUtils {

    /**
     * Returns the directory [name] under [parent], creating it (and missing parents) when absent.
     * Throws IOException when it cannot be created.
     */
    @JvmStatic
    fun getOrCreateDirectory(parent: File, name: String): File {
        val dir = File(parent, name)
        if (!dir.isDirectory && !dir.mkdirs()) {
            throw IOException("Cannot create directory $dir")
        }
        return dir
    }
}
