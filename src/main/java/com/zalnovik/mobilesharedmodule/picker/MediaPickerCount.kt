/*
 * A two-valued choice, SINGLE or MULTIPLE, kept in the picker package.
 */
package com.zalnovik.mobilesharedmodule.picker

enum class MediaPickerCount {
    SINGLE,
    MULTIPLE
}
