/*
 * Shows a list of sub-categories passed in by the caller and reports the one the user taps back to
 * the target fragment. newInstance serializes the list to JSON with Moshi under the LIST argument.
 * On first use, the lazy categories property parses that JSON back. onActivityCreated picks a
 * layout manager, attaches the lazy adapter and submits the list. A tap goes through
 * CategorySelectListener, which sends ID and NAME to the target fragment's onActivityResult and
 * then triggers back navigation.
 */
package app.binding3

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.SensorOrientationFragment
import app.binding2.ListItemBinding2
import app.catalog.CategoryListAdapter
import app.json2.JsonParser
import app.json2.TypeToken
import app.tracking.ScreenContract
import com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel.CategoryModel
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

@SuppressLint(value = ["FragmentLiveDataObserve"])
class CategoryPickerFragment : SensorOrientationFragment(true), ScreenContract {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding : ListItemBinding2
    /**
     * Built on first access, which happens in onActivityCreated, and then reused, so it stays
     * attached across configuration changes.
     */
    private val adapter by lazy { createAdapter() }
    /**
     * Parsed from arguments once, on first access; LIST must already be set by then, as
     * newInstance arranges.
     */
    private val categories by lazy { loadCategories() }

    companion object{
        /**
         * Use this instead of the constructor, because loadCategories reads the list only from the
         * LIST argument.
         */
        fun newInstance(subCategoryList: List<CategoryModel>): CategoryPickerFragment {
            val fragment = CategoryPickerFragment()
            val bundle = Bundle().apply {
                putString("LIST",
                    try {
                        val moshi = JsonParser.getMoshi()
                        val type = CategoryListTypeToken().type
                        // Resolve the list adapter from the token's type, unwrapping wildcard bounds
                        val jsonAdapter: JsonAdapter<List<CategoryModel>> = if (type is ParameterizedType) {
                            // A single type argument, as List has, gives a list adapter for that
                            // one element type.
                            if (type.actualTypeArguments.size == 1) {
                                var elementType = type.actualTypeArguments.first()
                                // A wildcard such as ? extends T is replaced by its first upper
                                // bound T, so the adapter is built for a concrete element type.
                                if (elementType is WildcardType) {
                                    elementType = elementType.upperBounds.first()
                                }
                                moshi.adapter(Types.newParameterizedType(List::class.java, elementType))
                            } else {
                                var firstType = type.actualTypeArguments[0]
                                var secondType = type.actualTypeArguments[1]
                                if (firstType is WildcardType) {
                                    firstType = firstType.upperBounds.first()
                                }
                                if (secondType is WildcardType) {
                                    secondType = secondType.upperBounds.first()
                                }
                                moshi.adapter(Types.newParameterizedType(List::class.java, firstType, secondType))
                            }
                        } else {
                            moshi.adapter(List::class.java) as JsonAdapter<List<CategoryModel>>
                        }
                        // Any exception from adapter lookup or serialization is caught, and a
                        // blank string is stored instead of failing fragment creation.
                        jsonAdapter.nullSafe().toJson(subCategoryList)
                    } catch (ex: Exception) {
                        ""
                    }

                )
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun createAdapter(): CategoryListAdapter {
        return CategoryListAdapter(
            CategorySelectListener(
                this
            )
        )
    }

    /**
     * A missing argument or a null parse result yields an empty list, so the screen shows no rows.
     */
    private fun loadCategories(): List<CategoryModel> {
        val catJson = arguments?.getString("LIST")
        val categoryList =
            catJson?.let { JsonParser.fromJsonList(CategoryModel::class, it) }

        return categoryList ?: arrayListOf()
    }

    override fun onStart() {
        super.onStart()
        resetActivityState()
    }

    override fun onResume() {
        super.onResume()
        resetToolbar()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showSnackbarMessage(AppContext.getContext().getString(R.string.please_select_a_sub_category), true)
        binding.apply {
            recyclerView.run{
                // Phones get a single column. Otherwise, if isTablet is true, the result is a
                // two-column grid; if it is false, portrait gives one column and any other
                // orientation gives the grid. Example: a non-phone with isTablet false in
                // landscape gets a GridLayoutManager with 2 spans.
                layoutManager = if (AppshellConfiguration.getInstance()
                        .isPhone) LinearLayoutManager(
                    binding.root.context
                ) else {
                    when (recyclerView.resources.getBoolean(R.bool.isTablet)) {
                        false -> {
                            when (recyclerView.resources.configuration.orientation) {
                                Configuration.ORIENTATION_PORTRAIT -> LinearLayoutManager(binding.root.context)
                                else -> GridLayoutManager(binding.root.context, 2)
                            }
                        }
                        else -> GridLayoutManager(binding.root.context, 2)
                    }
                }
                adapter = this@CategoryPickerFragment.adapter
            }
            // The list is submitted only here, and this first read of categories is what parses
            // the argument.
            adapter.submitList(categories)
        }
    }

    /**
     * Repeats the layout choice for the new configuration. Only the layout manager is replaced, so
     * the adapter and the submitted list stay in place.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.apply {
            recyclerView.run{
                layoutManager = if (AppshellConfiguration.getInstance()
                        .isPhone) LinearLayoutManager(
                    binding.root.context
                ) else {
                    when (this@CategoryPickerFragment.resources.getBoolean(R.bool.isTablet)) {
                        false -> {
                            when (this@CategoryPickerFragment.resources.configuration.orientation) {
                                Configuration.ORIENTATION_PORTRAIT -> LinearLayoutManager(binding.root.context)
                                else -> GridLayoutManager(binding.root.context, 2)
                            }
                        }
                        else -> GridLayoutManager(binding.root.context, 2)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When viewDestroyed is true, no new binding is inflated and the existing binding's root
        // is returned.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(inflater, R.layout.sub_category_list_fragment, container, false)
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    private class CategorySelectListener(private val picker : CategoryPickerFragment) : CategoryListAdapter.CategoryListClickHandler {
        override fun onCategoryClick(item: CategoryModel) {
            // With no target fragment, no result is delivered, but the picker still closes below.
            picker.targetFragment?.let {
                val intent = Intent().apply {
                    putExtra("ID", item.id)
                    putExtra("NAME", item.name)
                }
                // Request code 2305 is what the target's onActivityResult must match, and the ID
                // and NAME extras carry the tapped item.
                it.onActivityResult(2305, Activity.RESULT_OK, intent)
            }
            picker.activity?.let { it.onBackPressed() }
        }
    }

    /**
     * newInstance reads this token's type to describe List<CategoryModel> to Moshi.
     */
    private class CategoryListTypeToken : TypeToken<List<CategoryModel>>()
}
