/*
 * Shows the profile's secondary address as rows of label and value, with an empty-state view when
 * there is nothing to show. The view model comes from the parent fragment, so this section reads
 * the same profile data the parent works on. Its LiveData is observed with the view lifecycle.
 * Each emission clears both containers and rebuilds them: the top one gets a header and a text
 * view for every non-blank address field, in a fixed order, and the bottom one gets the empty
 * state only when the top one stayed empty. onResume and onPause reset the activity state and the
 * toolbar around this section's visible period.
 */
package profile.picture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.CardLayoutBinding
import app.core.SabaViewModelProviders
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.util.LayoutFactory
import javax.inject.Inject
import profile.ProfileEditViewModel

class ProfileAclFragment: BaseFragment(), ScreenContract {
    companion object Factory {

        fun newInstance(): ProfileAclFragment {
            return ProfileAclFragment()
        }
    }

    private lateinit var binding: CardLayoutBinding
    /**
     * Built on first use, after injection has set viewModelFactory: the profile screen's (the parent's), over
     * whose tabs this section opens.
     */
    private val viewModel by lazy {
        SabaViewModelProviders.getViewModel(requireParentFragment(), viewModelFactory,
                ProfileEditViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        resetActivityState()
    }

    override fun onPause() {
        super.onPause()
        resetToolbar()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This is passed to DataBindingUtil.inflate in onCreateView, so the layout's binding
     * expressions get their adapters through this component, which is built around this fragment.
     */
    private val dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.profile.observe(viewLifecycleOwner, Observer {
            // This runs on every emission, before the view check. The text falls back to the
            // server_error string when the address, its section detail or its title is null.
            val retrySnackbarMsg = it.secondaryAddress?.sectionDetail?.sectionTitle ?: getString(R.string
                    .server_error)
            showSnackbarMessage(retrySnackbarMsg, true)

            val data = it
            if (!viewDestroyed) {
                // Both containers are cleared first, so a later emission replaces the rows instead
                // of adding duplicates.
                binding.topContainer.removeAllViews()
                binding.bottomContainer.removeAllViews()
                // Without a context, no rows are added and the empty-state branch below adds
                // nothing either, which leaves both containers blank.
                context?.let { context ->
                    data.secondaryAddress?.addressOne?.takeUnless { it.isBlank() }?.let {
                        // Each non-blank field adds two children: a header with the field's label,
                        // which is empty text if the label is null, and then the value. For
                        // example, with only city and zip set, the top container holds four views:
                        // city header, city, zip header, zip.
                        binding.topContainer.addView(LayoutFactory.createHeaderView(context,
                                data.secondaryAddress?.addressOneUiLabel?:""))
                        binding.topContainer.addView(LayoutFactory.createStyledText(context,
                                it))
                    }
                    data.secondaryAddress?.addressTwo?.takeUnless { it.isBlank() }?.let {
                        binding.topContainer.addView(LayoutFactory.createHeaderView(context,
                                data.secondaryAddress?.addressTwoUiLabel?:""))
                        binding.topContainer.addView(LayoutFactory.createStyledText(context,
                                it))
                    }
                    data.secondaryAddress?.addressThree?.takeUnless { it.isBlank() }?.let {
                        binding.topContainer.addView(LayoutFactory.createHeaderView(context,
                                data.secondaryAddress?.addressThreeUiLabel?:""))
                        binding.topContainer.addView(LayoutFactory.createStyledText(context,
                                it))
                    }
                    data.secondaryAddress?.city?.takeUnless { it.isBlank() }?.let {
                        binding.topContainer.addView(LayoutFactory.createHeaderView(context,
                                data.secondaryAddress?.cityUiLabel?:""))
                        binding.topContainer.addView(LayoutFactory.createStyledText(context,
                                it))
                    }
                    data.secondaryAddress?.state?.takeUnless { it.isBlank() }?.let {
                        binding.topContainer.addView(LayoutFactory.createHeaderView(context,
                                data.secondaryAddress?.stateUiLabel?:""))
                        binding.topContainer.addView(LayoutFactory.createStyledText(context,
                                it))
                    }
                    data.secondaryAddress?.zip?.takeUnless { it.isBlank() }?.let {
                        binding.topContainer.addView(LayoutFactory.createHeaderView(context,
                                data.secondaryAddress?.zipUiLabel?:""))
                        binding.topContainer.addView(LayoutFactory.createStyledText(context,
                                it))
                    }
                    data.secondaryAddress?.country?.takeUnless { it.isBlank() }?.let {
                        binding.topContainer.addView(LayoutFactory.createHeaderView(context,
                                data.secondaryAddress?.countryUiLabel?:""))
                        binding.topContainer.addView(LayoutFactory.createStyledText(context,
                                it))
                    }
                }
                // Show the empty state when no address field was added
                if(binding.topContainer.childCount==0){
                    // Zero children means every field was null or blank. The bottom container is
                    // cleared again before the single empty-state view is added.
                    context?.let { context ->
                        binding.bottomContainer
                            .apply { removeAllViews() }
                            .addView(LayoutFactory.createEmptyStateView(context))
                    }
                } else {
                    // Any address row means the empty state must not show alongside it.
                    binding.bottomContainer.removeAllViews()
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_section_detail,
                    container, false, dataBindingComponent)
            // LiveData-backed expressions in the layout then update with this fragment's
            // lifecycle.
            binding.lifecycleOwner = this
        }
        return binding.root
    }


}
