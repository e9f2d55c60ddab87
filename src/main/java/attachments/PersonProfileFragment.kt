/*
 * Shows one person's business card, loaded by id through ProfileEditViewModel. newInstance puts
 * the id in the arguments. onActivityCreated reads it back, pushes it into the view model's
 * selectedId and observes getBizProfile(). profileObserver shows or hides progress and reports
 * errors, and on success hands the Person to bindPerson. bindPerson fills the layout and makes the
 * host activity's fragment container visible. onDestroyView hides that container again, so every
 * showing of this screen is paired with hiding it. viewModelFactory must be assigned before
 * onActivityCreated runs with a non-empty id, or the lateinit read throws.
 */
package attachments

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.tracking.ScreenContract
import app.core.Resource2
import app.core.ViewModelUtils
import app.binding2.PersonProfileBinding
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.data.BizProfileModel
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil
import profile.ProfileEditViewModel
import profile.ProfileFragment

class PersonProfileFragment : BaseFragment(), ScreenContract {
    private lateinit var binding: PersonProfileBinding
    /**
     * Injected from outside; it is read only when the view model is first created in
     * onActivityCreated.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: ProfileEditViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.buniess_card_fragment, container, false)
        // Setting the lifecycle owner lets LiveData used in binding expressions refresh the views
        // while this fragment is active.
        binding.lifecycleOwner = this;
        return binding.getRoot()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState);
        val args = arguments;
        if (args != null) {
            val personId = args.getString("PERSON_ID");
            // A missing or empty id skips loading entirely, leaving the card unbound and the
            // activity container untouched.
            if (personId != null && personId.length > 0) {
                // Keeps an existing view model when this runs again for the same fragment
                // instance, so its state is reused rather than rebuilt.
                if (!::viewModel.isInitialized) {
                    viewModel = ViewModelUtils.getViewModel(this, viewModelFactory, ProfileEditViewModel::class.java);
                }
                showDefaultProgress();
                (viewModel.selectedId as MutableLiveData<String>).setValue(personId);
                // Setting selectedId before observing means the first emitted profile already
                // belongs to this person.
                viewModel.getBizProfile().observe(this,profileObserver);
            }
        }
    }

    private fun bindPerson(person:BizProfileModel.Person){
        (baseActivity as SPCActivity).binding?.fragmentContainer?.visibility = View.VISIBLE;
        binding.person = person;
        // Wraps the work phone in a tel: anchor, for example "<a href=\"tel:555\">555</a>", so
        // LinkMovementMethod below can make it tappable.
        val managerText = "<a href=\"tel:" + person.workPhone + "\">" + person.workPhone + "</a>";
        binding.managerText.text = Html.fromHtml(managerText);
        binding.managerText.movementMethod = LinkMovementMethod.getInstance();
        binding.managerText.setLinkTextColor(ThemeUtil.actionableColor);
        binding.titleText.setTextColor(ThemeUtil.actionableColor);
        ThemeUtil.applyTextPrimary(binding.editButton)
        binding.editButton.setOnClickListener { view ->
            getActivity()?.supportFragmentManager?.let {
                // Pending transactions are flushed first so the replace runs against an up-to-date
                // back stack.
                FragmentUtils.executePendingTransactions(
                    it
                )
                FragmentUtils.replaceFragmentWithDefaultBackStack(
                    it,
                    ProfileFragment.create(person.id!!)
                )
            }
        };

        // Tapping outside the card content closes the screen through the activity's back handling.
        binding.contentFrame.setOnClickListener {   activity?.onBackPressed()  }

    }
    private val profileObserver = Observer<Resource2<BizProfileModel>> { it ->
        when (it.state) {
            Status.LOADING -> showDefaultProgress()
            Status.ERROR -> {
                hideProgressDialogOnUi()
                showNotification(it.info, null)
            }
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                // A success with no value or no person only hides progress, and nothing is bound.
                val res: BizProfileModel? = it.value;
                if (res != null) {
                    val person = res.person;
                    if (person != null) {
                        bindPerson(person)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
        (baseActivity as SPCActivity).binding?.fragmentContainer?.visibility = View.GONE;
    }

    companion object {
        /**
         * Stores the id under the same "PERSON_ID" key that onActivityCreated reads.
         */
        fun newInstance(personId: String): PersonProfileFragment {
            val profileFragment = PersonProfileFragment();
            val args = Bundle();
            args.putString("PERSON_ID", personId);
            profileFragment.setArguments(args);
            return profileFragment;
        }
    }
}
