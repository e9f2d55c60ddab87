/*
 * Selection mode carried in FilterOptionsConfigBean's listType field: single or multiple.
 */
package com.garrinix.screens.filter.newFilter.data

enum class ListType{
    SINGLE_SELECTION,MULTI_SELECTION
}
