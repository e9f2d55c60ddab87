package app.diskcache

import kotlinx.coroutines.CoroutineDispatcher
import okio.FileSystem
import okio.Path
import okio.ByteString.Companion.encodeUtf8

/**
 * A [Cache] implementation which uses a directory on the file system to store values. Each entry
 * has an associated key and is backed by a metadata file and a data file.
 *
 * @param maxSize the maximum number of bytes to use for storing data in the cache.
 * @param directory the path to the directory where the cache's entries will be stored.
 * @param fileSystem the file system to use to access the directory.
 * @param cleanupDispatcher a [CoroutineDispatcher] used for the cache's background clean-up work.
 */
class DiskCache constructor(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupDispatcher: CoroutineDispatcher,
) : Cache {

    // Two files per entry: metadata and data.
    private val diskCache =
        DiskLruCache(fileSystem, directory, cleanupDispatcher, maxSize, 1, 2)

    /**
     * Both get and edit go through this hash, so the same key must always produce the same entry
     * name.
     */
    private fun hashKey(key: String): String = key.encodeUtf8().sha256().hex()

    override fun get(key: String): Cache.Snapshot? =
        diskCache.get(hashKey(key))?.let { snapshot -> CacheSnapshot(snapshot) }

    /**
     * A null from the underlying cache is passed on as null and never wrapped; the same holds for
     * commitAndGet and openEditor.
     */
    override fun edit(key: String): Cache.Editor? =
        diskCache.edit(hashKey(key))?.let { editor -> CacheEditor(editor) }

    /**
     * Wrapper around [DiskLruCache.DiskLruEditor] to expose a simpler API.
     */
    private  class CacheEditor(
        private val editor: DiskLruCache.DiskLruEditor
    ) : Cache.Editor {

        override val data: Path
            get() = editor.file(DATA_FILE_INDEX)

        override val metadata: Path
            get() = editor.file(METADATA_FILE_INDEX)

        override fun commitAndGet(): CacheSnapshot? =
            editor.commitAndGet()?.let { snapshot -> CacheSnapshot(snapshot) }

        override fun abort() {
            editor.abort()
        }
    }

    /**
     * Wrapper around [DiskLruCache.DiskLruSnapshot] to expose a simpler API.
     */
    private class CacheSnapshot(
        private val snapshot: DiskLruCache.DiskLruSnapshot
    ) : Cache.Snapshot {
        override fun openEditor(): CacheEditor? =
            snapshot.edit()?.let { editor -> CacheEditor(editor) }

        override val data: Path
            get() = snapshot.file(DATA_FILE_INDEX)

        override val metadata: Path
            get() = snapshot.file(METADATA_FILE_INDEX)

        override fun close() = snapshot.close()
    }

    /**
     * These indexes must stay below the 2 values per entry given to DiskLruCache. Swapping them
     * would make existing entries read metadata as data.
     */
    companion object {
        private const val METADATA_FILE_INDEX = 0
        private const val DATA_FILE_INDEX = 1
    }
}
