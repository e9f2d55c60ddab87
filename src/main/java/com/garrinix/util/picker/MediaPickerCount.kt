/*
 * Two constants choosing a single-item or multiple-item pick.
 */
package com.garrinix.util.picker

enum class MediaPickerCount {
    SINGLE,
    MULTIPLE
}
