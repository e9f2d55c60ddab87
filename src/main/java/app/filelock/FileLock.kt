/*
 * Guards a named resource with a ReentrantLock shared by every FileLock of that name, and
 * optionally with an exclusive OS lock on name.lck in lockDir. acquire takes the in-process lock
 * first and the file lock second, and release closes the channel to free the file lock before
 * unlocking. Each acquire must be paired with a release on the same thread, because ReentrantLock
 * only lets its owner unlock.
 */
package app.filelock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class FileLock(
    name: String,
    lockDir: File?,
    private val processLock: Boolean
) {
    private val lock: Lock = findOrCreate(name)
    private var channel: FileChannel? = null
    private val lockFile = if (lockDir != null) File(lockDir, "$name.lck") else null

    fun acquire(processLock: Boolean = this.processLock) {
        lock.lock()
        if (processLock) {
            try {
                lockFile?.parentFile?.mkdirs()
                channel = (lockFile
                    ?: throw IOException("No lock directory was provided."))
                    .let(::FileOutputStream).channel.also {
                        try {
                            it.lock()
                        } catch (e: IOException) {
                            it.close()
                            throw e
                        }
                    }
            } catch (exception: IOException) {
                channel = null
            }
        }
    }

    fun release() {
        try {
            channel?.close()
        } catch (ignored: IOException) {
        }
        lock.unlock()
    }

    companion object {
        // One in-process lock per name, shared by all instances.
        private val sharedLocks = HashMap<String, Lock>()

        private fun findOrCreate(key: String): Lock {
            synchronized(sharedLocks) {
                var lock = sharedLocks[key]
                if (lock == null) {
                    lock = ReentrantLock()
                    sharedLocks[key] = lock
                }
                return lock
            }
        }
    }
}
