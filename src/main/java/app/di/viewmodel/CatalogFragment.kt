/*
 * Shows the learning catalog as a vertical list of ribbons and sends taps on them to detail and
 * list screens. The catalog metadata arrives through the view model's catalogMetaResult. On
 * success it is copied into catalogMetaData, whose observer starts one ribbon request per
 * LEARNING_LIST, CATEGORY or FEATURED_CATEGORY entry and submits the entries to the adapter. Each
 * ribbon result is written into its matching entry in place, and catalogMetaData is set again so
 * the adapter receives the updated entries. The chain starts in onActivityCreated, which sets the
 * view model's loading flag after the adapter and observers are in place.
 */
package app.di.viewmodel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import app.binding2.RecyclerListBindingBase
import app.core.ApiResource
import app.core.SabaViewModelProviders
import app.tracking.ScreenContract
import app.factory.model.CatalogCategoryDetailsFragment
import app.di.modules2.CatalogCategoryListFragment
import catalog.learninglist.CatalogLearningListFragment
import app.playlist.comment.PlayListDetailFragment
import app.inject.course.CourseDetailFragment
import app.certificate.CurrCertDetailFragment
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.catalog_new.adapter.CatalogRibbonAdapter
import com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel
import com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel
import com.garrinix.screens.learning.catalog_new.data.model.CatalogMetaModel
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.FragmentUtils
import com.garrinix.util.SecurePrefs
import javax.inject.Inject

/**
 * The observers below use the fragment itself as lifecycle owner, so they stay attached when the
 * view is destroyed and remain until the fragment is destroyed; this matches onCreateView keeping
 * the binding.
 */
@SuppressLint("FragmentLiveDataObserve")
class CatalogFragment() : SensorOrientationFragment(true), ScreenContract {

    /**
     * Must be injected before catalogViewModel is first read, since the lazy view model is created
     * with this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: RecyclerListBindingBase
    private val catalogViewModel by lazy {
        SabaViewModelProviders.getViewModel(
            this,
            viewModelFactory,
            CatalogViewModel::class.java
        )
    }
    /**
     * Lazy because ribbonListener is declared further down: a plain initializer would run before
     * that property is set, whereas here the adapter is first built in onActivityCreated.
     */
    private val ribbonAdapter by lazy {
        CatalogRibbonAdapter(ribbonListener)
    }
    private val ribbonListener = object : CatalogRibbonAdapter.ClickHandler {
        override fun onLearningDetailsClick(item: CatalogLearningModel.LearningModel) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                parentFragmentManager, PlayListDetailFragment.newInstanceWithDetails(
                    item.learningEvent.id, item.learningEvent.displayName
                )
            )
        }

        override fun onSeeAllClick(title: String) {
            // Finds the ribbon entry whose title matches the tapped header and opens a full list
            // screen with its title and endpoint URL; entry types other than the three handled
            // ones open nothing.
            catalogViewModel.catalogMetaResult.value?.value?.first { it.title == title }?.let {
                when (it.type) {
                    "LEARNING_LIST" -> {
                        FragmentUtils.replaceFragmentWithDefaultBackStack(
                            parentFragmentManager, CatalogLearningListFragment.newInstance(
                                it.title, it.endPointUrl
                            )
                        )

                    }
                    "CATEGORY", "FEATURED_CATEGORY" -> {
                        FragmentUtils.replaceFragmentWithDefaultBackStack(
                            parentFragmentManager, CatalogCategoryListFragment.newInstance(
                                it.title, it.endPointUrl
                            )
                        )
                    }
                }
            } ?: showError(AppContext.getContext().getString(R.string.unsupported_feature))
        }

        override fun onLearningBookmarkClick(item: CatalogLearningModel.LearningModel) {
            showError(AppContext.getContext().getString(R.string.unsupported_feature))
        }

        // Opens the same detail screen as onLearningStartClick for the user id stored in
        // SecurePrefs; the two differ only in the fourth argument, which is true here and false
        // there.
        override fun onLearningClick(item: CatalogLearningModel.LearningModel) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                parentFragmentManager,
                CurrCertDetailFragment.newInstance(
                    item.learningEvent.id,
                    SecurePrefs.getInstance().getString("userId"),
                    false,
                    true,
                    null,
                    false
                )
            )
        }

        override fun onLearningStartClick(item: CatalogLearningModel.LearningModel) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                parentFragmentManager,
                CurrCertDetailFragment.newInstance(
                    item.learningEvent.id,
                    SecurePrefs.getInstance().getString("userId"),
                    false,
                    false,
                    null,
                    false
                )
            )
        }

        // Opens the course detail screen with the recommendation string as the page id.
        override fun onLearningShareClick(item: CatalogLearningModel.LearningModel) {
            val pageId = AppContext.getContext().getString(R.string.recommendation)
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                parentFragmentManager,
                CourseDetailFragment.newInstance(
                    item.learningEvent.id,
                    99.toShort(),
                    pageId,
                    false
                )
            )
        }

        override fun onCategoryClick(item: CatalogCategoryModel.CategoryModel) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                parentFragmentManager,
                CatalogCategoryDetailsFragment.newInstance7(item.id, item.name)
            )
        }
    }
    private val resourceMetaObserver = Observer<ApiResource<CatalogMetaModel>> {
        handleMetaResource(it)
    }

    override fun onPause() {
        // Clears any progress indicator left by a LOADING state so it does not outlive the visible
        // screen.
        super.onPause()
        hideProgressDialogOnUi()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.settings)?.isVisible = true
    }

    /**
     * Switches the screen between three states: loading hides both the list and the container,
     * error shows only the container, and success shows only the list and hands the metadata to
     * catalogMetaData, which triggers handleCatalogMeta.
     */
    private fun handleMetaResource(metaResource: ApiResource<CatalogMetaModel>) {
        when (metaResource.state) {
            Status.LOADING -> {
                binding.recyclerView.visibility = View.GONE
                binding.container.visibility = View.GONE
                showDefaultProgress()
            }
            Status.ERROR -> {
                hideProgressDialogOnUi()
                binding.recyclerView.visibility = View.GONE
                binding.container.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                (baseActivity as SPCActivity).showTooltip()
                binding.container.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                catalogViewModel.catalogMetaData.value = metaResource.value
            }
        }
    }

    private val catalogMetaObserver = Observer<CatalogMetaModel> {
        handleCatalogMeta(it)

    }

    /**
     * Ribbon requests start only while the adapter is still empty, so later passes just resubmit
     * the list instead of requesting every ribbon again; those passes come from ribbon results
     * re-posting catalogMetaData. Each request's LiveData is observed with the shared
     * ribbonObserver, so all ribbons report through handleRibbonResource.
     */
    private fun handleCatalogMeta(catalogMetaModel: CatalogMetaModel) {
        if (ribbonAdapter.itemCount == 0) {
            for (data in catalogMetaModel) {
                when (data.type) {
                    "LEARNING_LIST" -> {
                        catalogViewModel.loadLearningRibbon(data)
                            .observe(this@CatalogFragment, ribbonObserver)
                    }
                    "CATEGORY", "FEATURED_CATEGORY" -> {
                        catalogViewModel.loadCategoryRibbon(data)
                            .observe(this@CatalogFragment, ribbonObserver)
                    }
                }
            }
        }
        // The same model object comes back on every pass with its entries changed in place, so the
        // list is cleared before being submitted again.
        ribbonAdapter.submitList(null)
        ribbonAdapter.submitList(catalogMetaModel)
    }

    private val ribbonObserver = Observer<ApiResource<CatalogMetaModel.CatalogRibbon>> {
        handleRibbonResource(it)
    }

    /**
     * Writes a ribbon's outcome into the matching catalog entry and re-posts catalogMetaData so
     * the list redraws; loading results are ignored.
     */
    private fun handleRibbonResource(ribbonResource: ApiResource<CatalogMetaModel.CatalogRibbon>) {
        when (ribbonResource.state) {
            Status.LOADING -> {

            }
            Status.ERROR -> {
                // On error the entry is found by comparing its sequence number as text with the
                // resource info, so sequenceNumber 4 matches info "4"; that entry's items are
                // emptied and it is shown as an error cell.
                catalogViewModel.catalogMetaData.value?.let {
                    for (data in it) {
                        if (data.sequenceNumber.toString() == ribbonResource.info) {
                            data.data = ArrayList()
                            data.viewType = CatalogRibbonAdapter.CellType.ERROR
                        }
                    }
                }
                // Assigning the current value back notifies catalogMetaObserver, even though only
                // the entries inside the model changed.
                catalogViewModel.catalogMetaData.value = catalogViewModel.catalogMetaData.value
            }
            Status.SUCCESS -> {
                catalogViewModel.catalogMetaData.value?.let {
                    for (data in it) {
                        ribbonResource.value?.let { ribbon ->
                            if (data.sequenceNumber == ribbon.sequenceNumber) {
                                // A matching ribbon with no items becomes an empty cell whatever
                                // its type. Otherwise its items are copied and the cell type
                                // follows the ribbon type, so a FEATURED_CATEGORY ribbon with
                                // items gets NORMAL_FEATURED_CATEGORY. Types other than the three
                                // leave the entry unchanged.
                                if (ribbon.data.isEmpty()) {
                                    data.data = ArrayList()
                                    data.viewType = CatalogRibbonAdapter.CellType.EMPTY
                                } else {
                                    when (ribbon.type) {
                                        "LEARNING_LIST" -> {
                                            data.data = ribbon.data
                                            data.viewType =
                                                CatalogRibbonAdapter.CellType.NORMAL_LEARNING
                                        }
                                        "CATEGORY" -> {
                                            data.data = ribbon.data
                                            data.viewType =
                                                CatalogRibbonAdapter.CellType.NORMAL_ALL_CATEGORY
                                        }
                                        "FEATURED_CATEGORY" -> {
                                            data.data = ribbon.data
                                            data.viewType =
                                                CatalogRibbonAdapter.CellType.NORMAL_FEATURED_CATEGORY
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                catalogViewModel.catalogMetaData.value = catalogViewModel.catalogMetaData.value
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showSnackbarMessage(getString(R.string.title_catalog), false)
        // Skipped when the view was destroyed before: the kept binding already has the adapter,
        // and the fragment-owned observers are still attached. Setting loading again would also
        // fetch the catalog a second time.
        if (!viewDestroyed) {
            (baseActivity as SPCActivity).showTooltip()
            binding.recyclerView.adapter = ribbonAdapter
            catalogViewModel.catalogMetaResult.observe(
                this@CatalogFragment,
                resourceMetaObserver
            )
            catalogViewModel.catalogMetaData.observe(
                this@CatalogFragment,
                catalogMetaObserver
            )
            // Setting loading makes catalogMetaResult's switchMap request the catalog metadata,
            // which starts the whole load chain.
            catalogViewModel.loading.value = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onPrepareOptionsMenu to be called, where the settings item is made visible.
        setHasOptionsMenu(true)
        AnalyticsUtil.logModule("syslv000000000003788")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept and reused once the view has been destroyed before
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.catalog_dashboard_fragment, container, false
            )
            binding.lifecycleOwner = this

        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Read in onCreateView and onActivityCreated, which reuse the existing binding and skip
        // setup when the view is created again.
        viewDestroyed = true
    }

    companion object {
        fun createFragment(): CatalogFragment {
            return CatalogFragment()
        }
    }

}
