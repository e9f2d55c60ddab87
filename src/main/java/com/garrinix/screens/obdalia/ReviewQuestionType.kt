/*
 * Maps each review question kind to an integer code in steps of 100.
 */
package com.garrinix.screens.obdalia

enum class ReviewQuestionType(val value: Int) {
    YES_NO(100),
    MULTI_CHOICE(200),
    LIKERT(300),
    ESSAY(400),
    DATE_TYPE(500),
}
