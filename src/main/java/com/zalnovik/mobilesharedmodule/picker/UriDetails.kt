/*
 * Holds what is known about one picked item: its names, MIME type, paths, optional File, size in
 * kilobytes, video thumbnail and failure reason. The nested Builder is filled through chained
 * with-calls, each of which returns the same builder via apply. build() then copies the builder's
 * current fields into a new UriDetails. clear() removes any app-storage copy before wiping the
 * fields, so the same builder can be reused.
 */
package com.zalnovik.mobilesharedmodule.picker

import android.graphics.Bitmap
import app.contenttype.FileDeleter
import java.io.File

/**
 * failureReason is the only parameter without a default, so direct construction must pass it, even
 * as null; appStoragePath is the only var.
 */
data class UriDetails(
    val displayName: String? = null,
    val originalDisplayName: String? = null,
    val mimeType: String? = null,
    val originalPath: String? = null,
    var appStoragePath: String? = null,
    val file: File? = null,
    val isCopiedToAppStorage: Boolean = false,
    val sizeInKb: Long? = null,
    val videoThumbnail: Bitmap? = null,
    val failureReason: FailureReason?,
) {

    /**
     * Every field starts as null or false, so build() on a fresh builder gives an empty UriDetails
     * apart from the values set.
     */
    data class Builder(
        var displayName: String? = null,
        var originalDisplayName: String? = null,
        var mimeType: String? = null,
        var originalPath: String? = null,
        var appStoragePath: String? = null,
        var file: File? = null,
        var isCopiedToAppStorage: Boolean = false,
        var sizeInKb: Long? = null,
        var videoThumbnail: Bitmap? = null,
        var failureReason: FailureReason? = null
    ) {

        fun withDisplayName(displayName: String?) = apply {
            this.displayName = displayName
        }

        fun withOriginalDisplayName(originalDisplayName: String?) = apply {
            this.originalDisplayName = originalDisplayName
        }

        fun withMimeType(mimeType: String?) = apply {
            this.mimeType = mimeType
        }

        fun withOriginalPath(path: String?) = apply {
            originalPath = path
        }

        fun withAppStoragePath(path: String?) = apply {
            appStoragePath = path
        }

        /**
         * Takes a non-null File, so this cannot reset file to null; clear() does that.
         */
        fun withFile(file: File) = apply {
            this.file = file
        }

        fun withCopiedToAppStorage(isCopiedToAppStorage: Boolean) = apply {
            this.isCopiedToAppStorage = isCopiedToAppStorage
        }

        fun withSizeInKb(size: Long?) = apply {
            sizeInKb = size
        }

        fun withVideoThumbnail(thumbnail: Bitmap?) = apply {
            videoThumbnail = thumbnail
        }

        fun withFailureReason(failureReason: FailureReason) = apply {
            this.failureReason = failureReason
        }

        // Deletes the copy in app storage, then resets every field except mimeType
        suspend fun clear(): Builder {
            // Deletion runs before appStoragePath is nulled below, or the path to the copy would
            // be lost; it runs only when a path is set.
            appStoragePath?.let { FileDeleter.deleteFile(it) }
            displayName = null
            originalDisplayName = null
            originalPath = null
            appStoragePath = null
            file = null
            isCopiedToAppStorage = false
            sizeInKb = null
            videoThumbnail = null
            failureReason = null
            return this
        }

        /**
         * Arguments are positional and must follow the constructor's order; swapping two String
         * fields would still compile.
         */
        fun build() = UriDetails(
            displayName,
            originalDisplayName,
            mimeType,
            originalPath,
            appStoragePath,
            file,
            isCopiedToAppStorage,
            sizeInKb,
            videoThumbnail,
            failureReason
        )
    }
}
