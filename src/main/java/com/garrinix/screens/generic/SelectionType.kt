/*
 * Three selection modes: Single, Multiple and Standard, with no behaviour attached here.
 */
package com.garrinix.screens.generic

enum class SelectionType{
    Single,
    Multiple,
    Standard
}
