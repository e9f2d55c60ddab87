/*
 * Mutable holder for a nullable list of filter beans; it stays null until assigned.
 */
package search.di

import com.garrinix.screens.filter.beans.FilterBeanRight

class FilterHolder {
    var filters: ArrayList<FilterBeanRight>? = null
}
