/*
 * Maps each date comparison kind to a fixed string code.
 */
package com.garrinix.screens.obdalia

enum class ReviewDateType(val value: String) {
    DATE_BEFORE("300"),
    DATE_BETWEEN("200"),
    DATE_AFTER("400")

}
