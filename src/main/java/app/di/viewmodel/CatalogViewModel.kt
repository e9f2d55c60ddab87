/*
 * Holds the catalog screen's data streams. Every value set on loading makes catalogMetaResult
 * switch to a fresh repository request for catalog metadata, while catalogMetaData is a plain
 * holder that the fragment fills and updates. Ribbon contents are fetched per entry through the
 * two load methods.
 */
package app.di.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.core.ApiResource
import app.inject.client.CatalogRepository
import com.garrinix.screens.learning.catalog_new.data.model.CatalogMetaModel
import com.garrinix.util.AppshellConfiguration

class CatalogViewModel(private val repository: CatalogRepository) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val catalogMetaData = MutableLiveData<CatalogMetaModel>()
    val catalogMetaResult = loading.switchMap { loadCatalogMeta(it) }

    /**
     * The flag value is not used; the request depends only on whether the device is a phone.
     */
    private fun loadCatalogMeta(loading: Boolean?): LiveData<ApiResource<CatalogMetaModel>>? {
        return repository.observeCatalogMeta(
            AppshellConfiguration.getInstance().isPhone()
        )
    }

    fun loadCategoryRibbon(catalogRibbon: CatalogMetaModel.CatalogRibbon):
            LiveData<ApiResource<CatalogMetaModel.CatalogRibbon>> {
        return repository.observeRibbon(catalogRibbon)
    }

    fun loadLearningRibbon(catalogRibbon: CatalogMetaModel.CatalogRibbon):
            LiveData<ApiResource<CatalogMetaModel.CatalogRibbon>> {
        return repository.observeRibbonSection(catalogRibbon)

    }
}
