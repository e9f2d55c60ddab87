/*
 * Maps each review item sheet layout kind to an integer code.
 */
package com.garrinix.screens.obdalia

enum class ReviewItemSheetType(val value: Int) {
    EMBEDDED_COUNT(1),
    RIGHT_COUNT(2),
    VIEW_MORE_COMMENT(3),
    DESCRIPTION_WITH_BULLETED_LIST(4),

}
