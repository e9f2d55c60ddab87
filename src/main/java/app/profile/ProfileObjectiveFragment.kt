/*
 * Edits the profile objective as a child of a parent profile editor. On view creation it takes the
 * objective from the parent's ProfileEditViewModel, seeds this fragment's ObjectiveViewModel, and
 * binds four field groups when that model's LiveData emits. Typing and date picker callbacks write
 * into the draft. Saving validates the draft, sends an update for the ObjectiveElement section,
 * and on success passes the result to the parent model and navigates back.
 */
package app.profile

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DatePickerDialog2
import app.base.SensorOrientationFragment
import app.binding2.ItemDetailFormBinding
import app.core.Resource2
import app.core.addAfterTextChangedListener
import app.core.appendRedStar
import app.core.dismissSnackbar
import app.core.getViewModel
import app.core.showPersistentSnackbar
import app.core.showSnackbar
import app.model2.LocalizedDate
import app.tracking.ScreenContract
import profile.ProfileEditViewModel
import java.util.Calendar
import java.util.Date

class ProfileObjectiveFragment() : SensorOrientationFragment(true), ScreenContract, DatePickerDialog2.DatePickerListener, DatePickerDialog2.OnDateClearListener {
    private var _binding: ItemDetailFormBinding? = null

    /**
     * Read on first access to either view model below, so it must be assigned before the view is
     * created or the lateinit read throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the parent fragment to share its profile state; throws if there is no parent.
     */
    private val aclViewModel: ProfileEditViewModel by lazy {
        parentFragment!!.getViewModel(viewModelFactory, ProfileEditViewModel::class.java)
    }

    /**
     * Scoped to this fragment, so the draft outlives a recreated view.
     */
    private val objectiveViewModel: ObjectiveViewModel by lazy {
        getViewModel(viewModelFactory, ObjectiveViewModel::class.java)
    }

    /**
     * Defaults to false without arguments or the flag; newInstance sets it.
     */
    private val isAddFlow: Boolean by lazy {
        arguments?.getBoolean("ADD_FLOW") ?: false
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this throws.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(isAdd: Boolean): ProfileObjectiveFragment {
            val fragment = ProfileObjectiveFragment()
            val args = Bundle()
            args.putBoolean("ADD_FLOW", isAdd)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View {
        _binding = ItemDetailFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        selectMenuItem(R.drawable.menu_profile)
        observeObjective()
    }

    private fun observeObjective() {
        // With no profile or no objective on the parent, nothing is loaded and the observer below
        // fires only if this view model already holds a value.
        aclViewModel.profile.value?.objective?.let { data ->
            showSnackbarMessage(aclViewModel.formatTitle(isAddFlow, data.sectionDetail?.sectionTitle
                ?: AppContext.getContext().getString(R.string.add_profile_objective)), true)
            objectiveViewModel.loadObjective(data)
        }

        // Tied to the view lifecycle, so a recreated view receives the current value again and
        // rebinds from the draft.
        objectiveViewModel.objectiveLiveData.observe(viewLifecycleOwner) { bindObjective(it!!) }
    }

    private fun bindObjective(objInfo: ProfileACLModel.Objective) {
        // Mapping: short-term text uses groupFourth and inputSecond, short-term date groupThird
        // with labelFourth as title and labelThird as value, long-term text groupFirst and
        // inputFirst, long-term date groupSecond with labelSecond and labelFirst. A null attribute
        // leaves its group's visibility unchanged.
        objectiveViewModel.shortTermAttribute?.run {
            if (canEdit) {
                if (binding.groupFourth.visibility != View.VISIBLE) binding.groupFourth.visibility = View.VISIBLE

                binding.inputLayoutSecond.hint =
                    if (isRequired) objInfo.shortTermAspirationsUiLabel?.appendRedStar() else objInfo.shortTermAspirationsUiLabel
                // A positive size caps input and shows a counter, e.g. size 200 stops typing at
                // 200 characters. Zero or less removes the counter and adds no length filter.
                if (size > 0) {
                    binding.inputLayoutSecond.counterMaxLength = size
                    binding.inputSecond.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(size))
                } else {
                    binding.inputLayoutSecond.isCounterEnabled = false
                }
                // Trimmed text is stored, so whitespace-only input is blank and fails a required
                // check in isValid.
                binding.inputSecond.addAfterTextChangedListener {
                    objectiveViewModel.objectiveDraft?.shortAsp = it.trim()
                }
                try {
                    binding.inputSecond.setText(objectiveViewModel.objectiveDraft?.shortAsp)
                } catch (ignore: Exception) {
                }

            } else {
                if (binding.groupFourth.visibility != View.GONE) binding.groupFourth.visibility = View.GONE }
        }

        objectiveViewModel.shortTermDateAttribute?.run {
            if (this.canEdit) {
                if (binding.groupThird.visibility != View.VISIBLE) binding.groupThird.visibility = View.VISIBLE
                binding.labelFourth.text =
                    if (isRequired) objInfo.shortTermAspirationsTargetDateUiLabel?.appendRedStar() else objInfo.shortTermAspirationsTargetDateUiLabel
                // Shows the stored display string; tapping it opens the picker for the short-term
                // target.
                binding.labelThird.text = objectiveViewModel.objectiveDraft?.shortAspDisplayDate
                binding.labelThird.setOnClickListener {
                    showDatePicker(true)
                }
            } else if (binding.groupThird.visibility != View.GONE) binding.groupThird.visibility = View.GONE
        }

        objectiveViewModel.longTermAttribute?.run {
            if (this.canEdit) {
                if (binding.groupFirst.visibility != View.VISIBLE) binding.groupFirst.visibility = View.VISIBLE
                binding.inputLayoutFirst.hint =
                    if (isRequired) objInfo.longTermAspirationsUiLabel?.appendRedStar() else objInfo.longTermAspirationsUiLabel
                if (size > 0) {
                    binding.inputLayoutFirst.counterMaxLength = size
                    binding.inputFirst.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(size))
                } else {
                    binding.inputLayoutFirst.isCounterEnabled = false
                }
                // Same trimming as the short-term field, feeding the long-term required check.
                binding.inputFirst.addAfterTextChangedListener {
                    objectiveViewModel.objectiveDraft?.longAsp = it.trim()
                }
                try {
                    binding.inputFirst.setText(objectiveViewModel.objectiveDraft?.longAsp)
                } catch (ignore: Exception) {
                }

            } else {
                if (binding.groupFirst.visibility != View.GONE) binding.groupFirst.visibility = View.GONE }
        }

        objectiveViewModel.longTermDateAttribute?.run {
            if (this.canEdit) {
                if (binding.groupSecond.visibility != View.VISIBLE) binding.groupSecond.visibility = View.VISIBLE
                binding.labelSecond.text =
                    if (isRequired) objInfo.longTermAspirationsTargetDateUiLabel?.appendRedStar() else objInfo.longTermAspirationsTargetDateUiLabel
                // Tapping the long-term value opens the picker with isShortTerm false.
                binding.labelFirst.text = objectiveViewModel.objectiveDraft?.longAspDisplayDate
                binding.labelFirst.setOnClickListener {
                    showDatePicker(false)
                }
            } else if (binding.groupSecond.visibility != View.GONE) binding.groupSecond.visibility = View.GONE
        }
    }

    private fun setupMenu() {
        // Bound to the view lifecycle at RESUMED, so the edit menu exists only while this screen
        // is resumed and goes away with the view.
        requireActivity().addMenuProvider(object: MenuProvider {
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menu_main_save -> {
                        binding.root.dismissSnackbar()
                        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                            submitObjective()
                        } else {
                            showMessage(getString(R.string.no_network_connectivity_message))
                        }
                        // True consumes the save click; other ids return false so other menu
                        // handlers can take them.
                        true
                    }
                    else -> false
                }
            }
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_edit, menu)
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun showDatePicker(isShortTerm: Boolean) {
        // Recorded first because onDateSelected and onDateCleared receive no target and route
        // their result by this flag.
        objectiveViewModel.editing = isShortTerm
        val label = if (isShortTerm) binding.labelThird else binding.labelFirst
        val picker = DatePickerDialog2(this, this, label, true, false)

        val args = Bundle()
        // Starts at the current time; a stored date, held as epoch milliseconds, replaces it, so
        // an empty field opens on today.
        val calendar = Calendar.getInstance()

        val time = if (isShortTerm) objectiveViewModel.objectiveDraft?.shortAspDate
        else objectiveViewModel.objectiveDraft?.longAspDate

        time?.also {
            calendar.time = Date(it)
        }

        args.putInt("day", calendar[Calendar.DATE])
        // Calendar months are zero-based, so a March date (MONTH 2) is passed as 3.
        args.putInt("month", calendar[Calendar.MONTH] + 1)
        args.putInt("year", calendar[Calendar.YEAR])
        picker.arguments = args
        picker.show(requireActivity().fragmentManager, "datePicker")
    }

    private fun submitObjective() {
        // Validation failure shows a snackbar and sends no request.
        if (!objectiveViewModel.isValid()) {
            binding.root.showSnackbar(AppContext.getContext().getString(R.string.validation_mandatory_field_error_message))
            return
        }

        // A missing user id is sent as an empty string; the result is observed with the fragment,
        // not its view, as lifecycle owner.
        aclViewModel.updateProfile(ProfileUpdateRequestModel(
            owner = ProfileUpdateRequestModel.Owner(id = aclViewModel.userId.value ?: ""),
            elements = objectiveViewModel.buildElements()
        ), mutableListOf<String>().apply { add("ObjectiveElement") }).observe(this, ::onSubmitResult)
    }

    private fun onSubmitResult(resource: Resource2<ProfileACLModel>) {
        when (resource.state) {
            Status.LOADING -> {
                showDefaultProgress()
            }
            Status.SUCCESS -> {
                binding.root.showPersistentSnackbar(AppContext.getContext().getString(R.string.profile_save_success_message), isSuccess = true)
                // Applies the returned profile to the parent model for the same ObjectiveElement
                // section before leaving.
                aclViewModel.applySections(resource.value as ProfileACLModel?, mutableListOf<String>().apply { add("ObjectiveElement") } )
                hideProgressDialogOnUi()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            Status.ERROR -> {
                // An error keeps the screen open with the draft intact for another attempt.
                showNotificationWithBoolean(resource.info, null, true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetActivityLayout()
        // Releases the destroyed view; later binding reads throw.
        _binding = null
    }

    override fun onDateSelected(sabaDate: LocalizedDate?) {
        // Routes the picked date to the target recorded by showDatePicker.
        objectiveViewModel.setDate(objectiveViewModel.editing, sabaDate)
    }

    override fun onDateCleared() {
        objectiveViewModel.clearDates(objectiveViewModel.editing)
    }

}
