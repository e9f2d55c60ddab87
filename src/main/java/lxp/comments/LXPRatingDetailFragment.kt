/*
 * Shows a card's ratings in a Compose bottom sheet. newInstance stores the slug in the fragment
 * arguments. onCreateView builds a ComposeView whose content reads the lazily created view model,
 * and that first read starts loading the card details. The close callback dismisses the sheet.
 */
package lxp.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.base.ComposeBottomSheetFragment
import app.base.DialogConstraint
import app.compose.CommonComposeViewUtil
import app.lxp.comments.LXPRatingDetailComposeView
import com.garrinix.util.AppContext
import calrolix.LxpDetailViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LXPRatingDetailFragment : ComposeBottomSheetFragment(DialogConstraint()){

    private var composeView2: ComposeView? = null
    /**
     * A missing arguments bundle or key gives an empty slug, and that empty value is still passed
     * to getCardDetails.
     */
    private val slugId: String by lazy {
        arguments?.getString(EXTRA_SLUG_ID, "") ?: ""
    }
    /**
     * The card is loaded once, by its slug, the first time the Compose content reads viewModel, not at
     * fragment creation.
     */
    private val viewModel: LxpDetailViewModel by lazy {
        getViewModel<LxpDetailViewModel>().also {
            it.getCardDetails(slugId, "")
        }
    }

    companion object Factory {

        private const val EXTRA_SLUG_ID = "slug_id"

        fun newInstance(
            slugID: String
        ) = LXPRatingDetailFragment().apply {
            // Only the slug is stored, and the second argument to getCardDetails is always an
            // empty string.
            arguments = Bundle().apply {
                putString(EXTRA_SLUG_ID, slugID)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            CommonComposeViewUtil.setContentAsLifecycleAware(this@apply) {
                val titleText = AppContext.getContext().getString(R.string.rating_posted_by)
                LXPRatingDetailComposeView(
                    viewModel = viewModel,
                    toolbarTitle = titleText,
                    onCloseClick = {dismiss()}
                )
            }
        }.also {
            composeView2 = it
        }
    }
}
