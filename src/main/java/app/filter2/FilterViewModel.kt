/*
 * Base ViewModel for filter screens: subclasses supply the filter list flow and handle clicks,
 * applying and resetting. The base keeps a map of extra values set by callers and a loading flag
 * exposed as a mutable flow.
 */
package app.filter2

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.garrinix.screens.filter.newFilter.data.AppliedFilterData
import com.garrinix.screens.filter.newFilter.data.ExtraValue
import com.garrinix.screens.filter.newFilter.data.FilterBean
import com.garrinix.util.AppContext
import kotlinx.coroutines.flow.MutableStateFlow

abstract class FilterViewModel : ViewModel() {

    /**
     * Reading this before updateExtraValues throws UninitializedPropertyAccessException; check
     * hasExtraValues first.
     */
    lateinit var extra: Map<String, ExtraValue>

    /**
     * Starts false; the base never changes it, so whoever gets it from getLoadingState sets it.
     */
    private val loadingState = MutableStateFlow(false)

    /**
     * Looked up from AppContext on every access, not cached.
     */
    val resources: Resources
        get() = AppContext.getResources()

    /**
     * Nullable, so a subclass can return null when it has no filters.
     */
    abstract fun getFilters(): MutableStateFlow<List<FilterBean>>?

    abstract fun getAppliedFilterData(): AppliedFilterData?

    abstract fun onFilterClicked(clickFilter: FilterBean)

    abstract fun applyFilterData(appliedFilterData: AppliedFilterData)

    abstract fun resetFilters()

    fun updateExtraValues(extraValue: Map<String, ExtraValue>) {
        extra = extraValue
    }

    fun hasExtraValues(): Boolean
    {
        return this::extra.isInitialized;
    }

    fun getLoadingState(): MutableStateFlow<Boolean>
    {
        return loadingState;
    }
}
