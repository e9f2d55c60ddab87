/*
 * Shows one profile picture. It reads a profile id from its arguments, asks the shared
 * ProfileEditViewModel for that section, and loads the returned image URL into the binding's icon
 * view with Picasso. The fragment must be built through newInstance so the id is present. It also
 * needs a target fragment before onViewCreated, because the view model is taken from that target's
 * scope. The progress indicator shown on view creation is hidden on every loading outcome.
 */
package profile.picture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.CardContentBinding
import app.core.Resource
import app.core.Success
import app.core.ViewModelUtils
import app.tracking.ScreenContract
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import javax.inject.Inject
import profile.ProfileEditViewModel

class ProfilePhotoFragment : BaseFragment(), ScreenContract {
    companion object {
        /**
         * Stores the id under PROFILE_ID, the same key onViewCreated reads back.
         */
        fun newInstance(id: String): ProfilePhotoFragment {
            val args = Bundle()
            args.putString("PROFILE_ID", id)
            val fragment = ProfilePhotoFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: CardContentBinding

    // Scoped to the parent fragment
    private val viewModel: ProfileEditViewModel by lazy {
        // targetFragment!! throws when no target is set. Because the delegate is lazy, that check
        // and the use of the injected factory wait until onViewCreated first reads viewModel.
        ViewModelUtils.getViewModel(targetFragment!!, viewModelFactory, ProfileEditViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSnackbarMessage(getString(R.string.event_your_attendance_is_reset), true)
        showDefaultProgress()

        // binding is assigned in onCreateView, which runs before this method, so it is ready here.
        binding.setItem(viewModel)
        // A null or blank id skips the fetch entirely, and no result is ever delivered.
        getArguments()?.getString("PROFILE_ID")
                ?.takeUnless { it.isBlank() }
                ?.let {
                    // Each Resource the view model emits for this id goes to onProfileLoaded.
                    viewModel
                            .fetchSection(it)
                            .observe(this) { onProfileLoaded(it) }
                }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_qrcode,
                container,
                false
        )

        binding.apply {
            // Giving the binding a lifecycle owner lets its layout follow observable data from the
            // view model set in onViewCreated.
            setLifecycleOwner(this@ProfilePhotoFragment)

        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        resetActivityState()
    }

    override fun onResume() {
        super.onResume()
        resetToolbar()
    }

    /**
     * A Success must carry the image URL as a String for Picasso to load it. Every other Resource
     * type hides the progress indicator and shows the error toast at once.
     */
    private fun onProfileLoaded(resource: Resource<*>) {
        when (resource) {
            is Success<*> -> {
                Picasso
                        .get()
                        .load(resource.data as String)
                        .into(binding.iconView, object : Callback {
                            override fun onSuccess() {
                                hideProgressDialogOnUi()
                            }

                            override fun onError(e: Exception) {
                                hideProgressDialogOnUi()

                                showToastOnUi(getString(R.string.error_while_loading_profile_pic), true)

                            }

                        })
            }
            else -> {
                hideProgressDialogOnUi()
                showToastOnUi(getString(R.string.error_while_loading_profile_pic), true)

            }
        }
    }
}
