/*
 * Builds the request string for a category's paged resources from numeric option codes and pushes
 * it into a state flow, which flatMapLatest turns into a paging stream from the repository. The
 * bare category id goes separately into a LiveData that switchMap turns into the sub-category
 * result. The breadcrumb path is a list of (id, name) pairs held in a LiveData, changed in place
 * and assigned back. updateCategoryResource drives the path, the sub-categories and the resource
 * pages in one call, so until it runs the flows hold only their initial values.
 */
package app.factory.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.paging.PagingData
import app.core.Resource2
import app.inject.client.CatalogRepository
import com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel
import com.garrinix.screens.learning.catalog_new.data.model.CatalogSubCategoryModel
import com.garrinix.screens.learning.catalog_new.data.model.CategoryDetailModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import app.model2.JobFolder

/**
 * Holds the category path, the sub-categories and the paged resources of a catalog category.
 */
 class CatalogCategoryDetailsViewModel(private val repository: CatalogRepository) : ViewModel() {

    /**
     * The three placeholders are filled in order with the category id, the resource type and the
     * sort type, so categoryId "c1" with resourceOption 203 and sortOption 104 gives
     * resourceType=FILE&sortBy=NameAlphaAZ.
     */
    private val categoryUrlFormat = "/Saba/api/learning/mobile/browsecatalog/allCategoryResources/%s?resourceType=%s&sortBy=%s"

    /**
     * Holds the whole request string built by updateCategoryResource, not the bare id, and that
     * string is what categoryDetailPages receives.
     */
    private val categoryIdFlow = MutableStateFlow("")

    /**
     * Carries only the bare category id, which subCategoriesLiveDataValue uses to look up
     * sub-categories.
     */
    private val categoryIdLiveData= MutableLiveData<String>()

    /**
     * Handed out as the same mutable list through getCategories; nothing in this class writes to
     * it.
     */
    private val categories = mutableListOf<CatalogCategoryModel.CategoryModel>()

    private val categoryPathLiveData = MutableLiveData<ArrayList<Pair<String, String>>>()

    /**
     * Seeded by initOptions with 100→101, 200→201 and 300→301; the only later write in this class
     * restores 300→301.
     */
    private val optionPairs = mutableMapOf<Int, Int>()

    init {
        // Starts with an empty list because updateCategoryPath works through value?.also, which
        // would do nothing while the value is still null.
        categoryPathLiveData.value = ArrayList()
        initOptions()
    }

    fun getCategoryDetail(objectId: String): LiveData<Resource2<JobFolder>> = repository.observeObject(objectId)

    fun getCategoryIdFlowValue(): MutableStateFlow<String> = categoryIdFlow

    fun getCategoryPathLiveDataValue(): MutableLiveData<ArrayList<Pair<String, String>>> = categoryPathLiveData

    /**
     * switchMap drops the previous repository source whenever a new id arrives, so only the latest
     * category's sub-categories reach observers.
     */
    val subCategoriesLiveDataValue: LiveData<Resource2<CatalogSubCategoryModel>> = categoryIdLiveData.switchMap {
             repository.observeSubCategories(it)
    }

    fun getOptionPairs(): MutableMap<Int, Int> = optionPairs

    fun getCategories(): MutableList<CatalogCategoryModel.CategoryModel> = categories

    /**
     * Each call builds a new Flow; flatMapLatest cancels the paging stream for the old request
     * string as soon as a new one is set.
     */
    fun getcategoriesList(): Flow<PagingData<CategoryDetailModel.ResourceItem>> =
        categoryIdFlow.flatMapLatest {
            repository.categoryDetailPages(it)
        }

    fun initOptions() {

        optionPairs[100] = 101
        optionPairs[200] = 201
        optionPairs[300] = 301
    }

    fun updateCategoryPath(position: Int, categoryName: String, categoryId: String, isFromFilter: Boolean) {

        if (!isFromFilter) {

            // Only the -1 branch appends the (categoryId, categoryName) pair. Other positions keep
            // the first position + 1 entries and ignore both values. Assigning the same instance back to value makes
            // LiveData notify observers again.
            if (position == -1) {
                categoryPathLiveData.value = categoryPathLiveData.value?.also {
                    it.add(Pair(categoryId, categoryName))
                }
            } else {
                categoryPathLiveData.value = categoryPathLiveData.value?.also {
                    // subList throws IndexOutOfBoundsException when position + 1 is greater than
                    // the list size.
                    it.subList(position + 1, it.size).clear()
                }
            }
        }
    }

    fun updateCategoryResource(
        position: Int, categoryName: String, categoryId: String, isFromFilter: Boolean,
        sortOption: Int, resourceOption: Int, learningOption: Int
    ) {

        updateCategoryPath(position, categoryName, categoryId, isFromFilter)

        // postValue delivers the id on the main thread later, whereas updateCategoryPath sets its
        // value at once, so the path changes before the sub-category lookup starts.
        categoryIdLiveData.postValue(categoryId)

        // Codes outside 202–213, including the defaults, fall back to "ALL".
        val resourceType: String = when (resourceOption) {
            202 -> "DISCUSSIONMESSAGE"
            203 -> "FILE"
            204 -> "GROUP"
            205 -> "IDEA"
            206 -> "ISSUE"
            207 -> "LEARNINGEVENT"
            208 -> "URL"
            209 -> "CENTRAEVENT"
            210 -> "PAGES"
            211 -> "PERSON"
            212 -> "CHANNELS"
            213 -> "BLOGS"
            else -> "ALL"
        }

        // An unknown sort code leaves sortBy empty in the request.
        val sortType: String = when (sortOption) {
            102 -> "RatingHighToLow"
            103 -> "RatingLowToHigh"
            104 -> "NameAlphaAZ"
            105 -> "NameAlphaZA"
            106 -> "RecentlyAdded"
            107 -> "RecentlyModified"
            108 -> "MostShared"
            109 -> "MostCommented"
            else -> ""
        }

        // Learning codes outside 302–306 leave this null, so no facet is appended.
        var learningEventSelectionString: String?  = null

        if (learningOption == 302)
            learningEventSelectionString = "&facetData=lrnEventType:2,4"
        else if (learningOption == 303)
            learningEventSelectionString = "&facetData=lrnEventType:0"
        else if (learningOption == 304)
            learningEventSelectionString = "&facetData=lrnEventType:1"
        else if (learningOption == 305)
            learningEventSelectionString = "&facetData=lrnEventType:6"
        else if (learningOption == 306)
            learningEventSelectionString = "&facetData=lrnEventType:8"

        val url: String
        // The facet is added only for learning events: resourceOption 207 with learningOption 303
        // ends the request with &facetData=lrnEventType:0.
        if (learningEventSelectionString != null && resourceOption == 207) {
            url= String.format(categoryUrlFormat, categoryId, resourceType, sortType) + learningEventSelectionString
        } else {
            // Any other combination also sets optionPairs[300] back to 301 before the plain
            // request is built.
            optionPairs[300] = 301
            url= String.format(categoryUrlFormat, categoryId, resourceType, sortType)
        }
        // A StateFlow ignores a value equal to the current one, so repeating the same request
        // string does not start a new paging stream.
        categoryIdFlow.value = url
    }
}
