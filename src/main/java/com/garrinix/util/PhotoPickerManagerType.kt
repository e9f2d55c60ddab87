package com.garrinix.util

/**
 * These are photo picker types
 * To identify camera, Gallery, video for multiple usages
 */

enum class PhotoPickerManagerType {
    /**
     * Adding a constant affects every exhaustive when over this enum.
     */
    CAMERA_TYPE,
    GALLERY_TYPE,
    VIDEO_TYPE
}
