/*
 * Two constants naming the kinds of media a capture can produce.
 */
package com.garrinix.util.camera

enum class MediaCaptureType {
    IMAGE,
    VIDEO
}
