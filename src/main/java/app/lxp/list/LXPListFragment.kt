/*
 * Shows a Compose list for one feed, configured from the fragment's arguments. newInstance stores
 * the feed type, id and title in a Bundle, and lazy properties read them back on first use. The
 * view model is also created lazily and given a ViewAllConfig with a page size of 20. onCreateView
 * keeps the ComposeView so the item callback can anchor a snackbar, whose action opens the detail
 * screen for the chosen slug.
 */
package app.lxp.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.base.SensorOrientationFragment
import app.compose.setContentAsLifecycleAware
import app.core.SnackbarHelper
import app.tracking.ScreenContract
import com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.FeedType
import com.garrinix.spc.R
import com.garrinix.util.AppContext
import com.garrinix.util.FragmentUtils
import lxp.comments.LxpDetailFragment
import app.lxp.comments.LxpListView
import calrolix.CalroLixViewModel
import calrolix.PageConfig
import calrolix.ViewAllConfig
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LXPListFragment : SensorOrientationFragment(true), ScreenContract {
    private lateinit var composeView: ComposeView
    private val feedType by lazy { resolveFeedType() }
    private val feedId by lazy { resolveFeedId() }
    private val feedTitle by lazy { resolveFeedTitle() }
    private val viewModel by lazy { createViewModel() }

    private fun resolveFeedId(): String = arguments?.getString("feed_id", "") ?: ""

    private fun resolveFeedTitle(): String = arguments?.getString("feed_title", "") ?: ""
    /**
     * A missing or unknown feed_type string reaches FeedType.valueOf, which throws
     * IllegalArgumentException for an empty or unmatched name.
     */
    private fun resolveFeedType(): FeedType = FeedType.valueOf(arguments?.getString("feed_type", "") ?: "")

    private fun createViewModel(): CalroLixViewModel {
        val vm = getViewModel<CalroLixViewModel>()
        vm.updateViewAllConfig(ViewAllConfig(feedType, feedId, PageConfig(20)))
        return vm
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // The view is saved so showSlugDialog has a view to anchor the snackbar; it must be
            // set before any item is tapped.
            composeView = this
            setContentAsLifecycleAware {
                showSnackbarMessage(feedTitle, true)
                LxpListView(viewModel, feedType, ::showSlugDialog)
            }
        }

    private fun showSlugDialog(slugID: String) =
        SnackbarHelper.showActionSnackbar(
            view = composeView,
            message = AppContext.context.getString(R.string.item_list_message),
            action = { FragmentUtils.replaceFragmentWithDefaultBackStack(requireActivity().supportFragmentManager, LxpDetailFragment.newInstance(slugID, feedTitle)) }
        )

    companion object {
        // The keys written here must match the ones the resolve functions read; feed_type stores
        // the enum name so valueOf can restore it.
        fun newInstance(feedType: FeedType, feedId: String, feedTitle: String) = LXPListFragment().apply {
            arguments = Bundle().apply { putString("feed_type", feedType.name); putString("feed_id", feedId);putString("feed_title",feedTitle) }
        }
    }
}
