/*
 * Callback for reporting that an item moved between two list positions.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui

interface OnItemMoveListener {

    fun onItemMove( fromPosition: Int , toPosition: Int)
}
