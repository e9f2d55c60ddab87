/*
 * Three-valued status: success, error, or loading still under way.
 */
package com.garrinix.helperJetpack

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
