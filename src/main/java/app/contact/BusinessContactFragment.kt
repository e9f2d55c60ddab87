/*
 * Edits the business contact section of a user profile as a form. On view creation it shows a
 * title, hands the parent profile's business contact element to BusinessContactViewModel, and
 * fills the form each time that view model's LiveData emits. Each field group is shown or hidden
 * by its attribute's canEdit flag, and text edits are trimmed straight into contactForm. Country
 * and time zone open a single-select picker whose result comes back through a fragment result
 * listener keyed by SELECTION_REQUEST, with lovKey recording which field asked. The save action
 * checks connectivity, validates, sends the request with the parent's userId, and goes back on
 * success.
 */
package app.contact

import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import app.binding2.ClassEditorBinding
import app.core.SabaViewModelProviders
import app.core.addAfterTextChangedListener
import app.core.appendRedStar
import app.core.hideKeyboard
import app.core.setChipText
import app.core.setChipTextOrHide
import app.core.showSnackbar
import app.core.showStatusMessage
import app.profile.lov.ProfileFieldLovFragment2
import app.tracking.ScreenContract
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import javax.inject.Inject
import profile.ProfileEditViewModel

/**
 * Built through newInstance so the add-flow flag is in its arguments, and hosted inside another
 * fragment because profileViewModel is looked up from parentFragment.
 */
class BusinessContactFragment :
    SensorOrientationFragment(true),
    ScreenContract {

    /**
     * Used by both lazy view model lookups. It has to be injected before onViewCreated first
     * touches either of them, or reading the lateinit throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView and read by every later UI step. Reading it earlier throws because
     * it is lateinit.
     */
    private lateinit var binding: ClassEditorBinding

    /**
     * Obtained through the parent fragment rather than this fragment, unlike sharedViewModel below. The
     * profile and userId it exposes therefore come from that owner, not from state local to this screen.
     */
    private val profileViewModel: ProfileEditViewModel by lazy {
        // The !! throws when this fragment has no parent, so the screen cannot be shown on its
        // own.
        SabaViewModelProviders.getViewModel(parentFragment!!, viewModelFactory, ProfileEditViewModel::class.java)
    }

    private val sharedViewModel: BusinessContactViewModel by lazy {
        // Scoped to this fragment, so contactForm, the field attributes and lovKey belong to this
        // screen and stay apart from the parent's profile view model.
        SabaViewModelProviders.getViewModel(this, viewModelFactory, BusinessContactViewModel::class.java)
    }

    private val addFlow by lazy {
        // The literal must match the AddFlow key written by newInstance. With no arguments or no
        // such key the flag is false. Its only use is the formatTitle calls.
        arguments?.getBoolean("ADD_FLOW") ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu provider and the result listener are both bound to viewLifecycleOwner, so they
        // are set up again on every view creation.
        setupMenu()
        registerSelectionListener()
        selectMenuItem(R.drawable.select_menu_item_icon)
        // Resize mode keeps lower fields reachable above the keyboard. onDestroyView switches back to pan
        // mode when this screen goes away.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // If the profile or its businessContact is null, no title is shown and nothing is loaded.
        // The form then fills only if businessContactLiveData already holds a value.
        val businessContact = profileViewModel.profile.value?.businessContact
        if (businessContact != null) {
            // A title sent with the section wins. Without one, label_business_card is used, and in
            // both cases formatTitle combines it with addFlow.
            val title = businessContact.sectionDetail?.sectionTitle
            if (title != null) {
                showSnackbarMessage(profileViewModel.formatTitle(addFlow, title), true)
            } else {
                showSnackbarMessage(
                    profileViewModel.formatTitle(addFlow, AppContext.context.getString(R.string.label_business_card)),
                    true,
                )
            }
            // Only hands the element to the view model. The fields are filled from the observer
            // below, not here.
            sharedViewModel.loadBusinessContact(businessContact)
        }

        // Observing after the load still receives the value, because LiveData delivers its latest
        // value to an observer once it becomes active. The view owner stops updates after
        // onDestroyView.
        sharedViewModel.businessContactLiveData.observe(
            viewLifecycleOwner,
            Observer { item -> onBusinessContactLoaded(item) },
        )
    }

    /**
     * Every emission runs populateFields for the whole form. A null item still runs it, so labels
     * come out null while values still come from contactForm.
     */
    private fun onBusinessContactLoaded(item: ProfileACLModel.SecondaryAddressElement?) {
        populateFields(item)
    }

    private fun setupMenu() {
        // Bound to viewLifecycleOwner at RESUMED, so the save item appears only while this view is
        // resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.save_menu_edit, menu)
                }

                // Returns true only for action_save to mark it handled. Any other item returns
                // false, so other providers or the activity can take it.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
                    R.id.action_save -> {
                        // The keyboard is hidden before either branch, so it closes even when the
                        // device is offline and nothing is saved.
                        binding.root.hideKeyboard()
                        // The network check comes before validation. An offline device therefore
                        // gets the offline message even when required fields are empty.
                        if (AppshellConfiguration.instance.isNetworkConnectedWithContext) {
                            saveProfile()
                        } else {
                            showMessage(getString(R.string.device_is_offline))
                        }
                        true
                    }
                    else -> false
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    // Each field group is shown only when its attribute is editable; required fields get a decorated label.
    private fun populateFields(businessContactElement: ProfileACLModel.SecondaryAddressElement?) {
        // A null timezoneAttribute skips this block and leaves sectionGroup10 as the layout set
        // it. Time zone uses a chip rather than a text input: the chip shows timezoneDisplayName,
        // its close icon clears the choice, and both the chip and footerSeparator open the picker.
        sharedViewModel.timezoneAttribute?.let { timezoneAttribute ->
            if (timezoneAttribute.canEdit) {
                binding.sectionGroup10.visibility = View.VISIBLE
                binding.statusText.text = if (timezoneAttribute.isRequired) {
                    businessContactElement?.timeZoneUiLabel?.appendRedStar()
                } else {
                    businessContactElement?.timeZoneUiLabel
                }
                binding.secondChip.setChipTextOrHide(sharedViewModel.contactForm?.timezoneDisplayName)
                binding.footerSeparator.setOnClickListener { onTimeZoneClick(businessContactElement, it) }
                binding.secondChip.setOnCloseIconClickListener { clearTimeZone(it) }
                binding.secondChip.setOnClickListener { onTimeZoneClick(businessContactElement, it) }
            } else {
                binding.sectionGroup10.visibility = View.GONE
            }
        }

        sharedViewModel.addr1Attribute?.let { addrAttribute ->
            if (addrAttribute.canEdit) {
                try {
                    binding.sectionGroup1.visibility = View.VISIBLE
                    binding.nameLayout.hint = if (addrAttribute.isRequired) {
                        businessContactElement?.addressOneUiLabel?.appendRedStar()
                    } else {
                        businessContactElement?.addressOneUiLabel
                    }
                    // size is the maximum length. With size 35 the counter reads out of 35 and
                    // input is cut at 35 characters. With size 0 or less the counter is turned off
                    // and no filter is added.
                    if (addrAttribute.size > 0) {
                        binding.nameLayout.counterMaxLength = addrAttribute.size
                        binding.nameInput.filters = arrayOf(InputFilter.LengthFilter(addrAttribute.size))
                    } else {
                        binding.nameLayout.isCounterEnabled = false
                    }
                    binding.nameInput.addAfterTextChangedListener { value -> onAddressOneChanged(value) }
                    // The length filter is already in place, so a stored value longer than size is
                    // cut when setText puts it in the field. For example, with size 10, a
                    // 14-character address shows only its first 10 characters.
                    binding.nameInput.setText(sharedViewModel.contactForm?.address1)
                } catch (_: Exception) {
                }
            } else {
                binding.sectionGroup1.visibility = View.GONE
            }
        }

        sharedViewModel.addr2Attribute?.let { addrAttribute ->
            if (addrAttribute.canEdit) {
                try {
                    binding.sectionGroup3.visibility = View.VISIBLE
                    binding.phoneLayout.hint = if (addrAttribute.isRequired) {
                        businessContactElement?.addressTwoUiLabel?.appendRedStar()
                    } else {
                        businessContactElement?.addressTwoUiLabel
                    }
                    if (addrAttribute.size > 0) {
                        binding.phoneLayout.counterMaxLength = addrAttribute.size
                        binding.phoneInput.filters = arrayOf(InputFilter.LengthFilter(addrAttribute.size))
                    } else {
                        binding.phoneLayout.isCounterEnabled = false
                    }
                    binding.phoneInput.addAfterTextChangedListener { value -> onAddressTwoChanged(value) }
                    binding.phoneInput.setText(sharedViewModel.contactForm?.address2)
                } catch (_: Exception) {
                }
            } else {
                binding.sectionGroup3.visibility = View.GONE
            }
        }

        sharedViewModel.addr3Attribute?.let { addrAttribute ->
            if (addrAttribute.canEdit) {
                try {
                    binding.sectionGroup2.visibility = View.VISIBLE
                    binding.emailLayout.hint = if (addrAttribute.isRequired) {
                        businessContactElement?.addressThreeUiLabel?.appendRedStar()
                    } else {
                        businessContactElement?.addressThreeUiLabel
                    }
                    if (addrAttribute.size > 0) {
                        binding.emailLayout.counterMaxLength = addrAttribute.size
                        binding.emailInput.filters = arrayOf(InputFilter.LengthFilter(addrAttribute.size))
                    } else {
                        binding.emailLayout.isCounterEnabled = false
                    }
                    binding.emailInput.addAfterTextChangedListener { value -> onAddressThreeChanged(value) }
                    binding.emailInput.setText(sharedViewModel.contactForm?.address3)
                } catch (_: Exception) {
                }
            } else {
                binding.sectionGroup2.visibility = View.GONE
            }
        }

        // City is edited in addressInput inside sectionGroup4. Unlike the address lines, a
        // positive size only adds the length filter and leaves the counter as the layout defines
        // it. A size of 0 adds nothing.
        sharedViewModel.cityAttribute?.let { cityAttribute ->
            if (cityAttribute.canEdit) {
                try {
                    binding.sectionGroup4.visibility = View.VISIBLE
                    binding.addressLayout.hint = if (cityAttribute.isRequired) {
                        businessContactElement?.cityUiLabel?.appendRedStar()
                    } else {
                        businessContactElement?.cityUiLabel
                    }
                    if (cityAttribute.size > 0) {
                        binding.addressInput.filters = arrayOf(InputFilter.LengthFilter(cityAttribute.size))
                    }
                    binding.addressInput.addAfterTextChangedListener { value -> onCityChanged(value) }
                    binding.addressInput.setText(sharedViewModel.contactForm?.city)
                } catch (_: Exception) {
                }
            } else {
                binding.sectionGroup4.visibility = View.GONE
            }
        }

        // State is edited in countryInput inside sectionGroup9, with the same filter-only size
        // rule as city.
        sharedViewModel.stateAttribute?.let { stateAttribute ->
            if (stateAttribute.canEdit) {
                try {
                    binding.sectionGroup9.visibility = View.VISIBLE
                    binding.countryLayout.hint = if (stateAttribute.isRequired) {
                        businessContactElement?.stateUiLabel?.appendRedStar()
                    } else {
                        businessContactElement?.stateUiLabel
                    }
                    if (stateAttribute.size > 0) {
                        binding.countryInput.filters = arrayOf(InputFilter.LengthFilter(stateAttribute.size))
                    }
                    binding.countryInput.addAfterTextChangedListener { value -> onStateChanged(value) }
                    binding.countryInput.setText(sharedViewModel.contactForm?.state)
                } catch (_: Exception) {
                }
            } else {
                binding.sectionGroup9.visibility = View.GONE
            }
        }

        // Country is a chip like time zone. Its label goes on titleText and the chip shows
        // contactForm.country. The close icon clears both country fields, and sectionSeparator or
        // the chip opens the country picker.
        sharedViewModel.countryAttribute?.let { countryAttribute ->
            if (countryAttribute.canEdit) {
                try {
                    binding.sectionGroup5.visibility = View.VISIBLE
                    binding.titleText.setText(
                        if (countryAttribute.isRequired) {
                            businessContactElement?.countryUiLabel?.appendRedStar()
                        } else {
                            businessContactElement?.countryUiLabel
                        },
                    )
                    binding.firstChip.setChipText(sharedViewModel.contactForm?.country)
                    binding.sectionSeparator.setOnClickListener { onCountryClick(businessContactElement, it) }
                    binding.firstChip.setOnCloseIconClickListener { clearCountry(it) }
                    binding.firstChip.setOnClickListener { onCountryFieldClick(businessContactElement, it) }
                } catch (_: Exception) {
                }
            } else {
                binding.sectionGroup5.visibility = View.GONE
            }
        }

        // Work phone is edited in noteInput inside sectionGroup11, with the filter-only size rule.
        sharedViewModel.workPhoneAttribute?.let { workPhoneAttribute ->
            if (workPhoneAttribute.canEdit) {
                try {
                    binding.sectionGroup11.visibility = View.VISIBLE
                    binding.noteLayout.hint = if (workPhoneAttribute.isRequired) {
                        businessContactElement?.workPhoneUiLabel?.appendRedStar()
                    } else {
                        businessContactElement?.workPhoneUiLabel
                    }
                    if (workPhoneAttribute.size > 0) {
                        binding.noteInput.filters = arrayOf(InputFilter.LengthFilter(workPhoneAttribute.size))
                    }
                    binding.noteInput.addAfterTextChangedListener { value -> onWorkPhoneChanged(value) }
                    binding.noteInput.setText(sharedViewModel.contactForm?.workphone)
                } catch (_: Exception) {
                }
            } else {
                binding.sectionGroup11.visibility = View.GONE
            }
        }

        // Home phone is edited in zipInput inside sectionGroup8, with the filter-only size rule.
        sharedViewModel.homePhoneAttribute?.let { homePhoneAttribute ->
            if (homePhoneAttribute.canEdit) {
                try {
                    binding.sectionGroup8.visibility = View.VISIBLE
                    binding.zipLayout.hint = if (homePhoneAttribute.isRequired) {
                        businessContactElement?.homePhoneUiLabel?.appendRedStar()
                    } else {
                        businessContactElement?.homePhoneUiLabel
                    }
                    if (homePhoneAttribute.size > 0) {
                        binding.zipInput.filters = arrayOf(InputFilter.LengthFilter(homePhoneAttribute.size))
                    }
                    binding.zipInput.addAfterTextChangedListener { value -> onHomePhoneChanged(value) }
                    binding.zipInput.setText(sharedViewModel.contactForm?.homephone)
                } catch (_: Exception) {
                }
            } else {
                binding.sectionGroup8.visibility = View.GONE
            }
        }

        // Email is edited in cityInput inside sectionGroup6, with the filter-only size rule.
        sharedViewModel.emailAttribute?.let { emailAttribute ->
            if (emailAttribute.canEdit) {
                try {
                    binding.sectionGroup6.visibility = View.VISIBLE
                    binding.cityLayout.hint = if (emailAttribute.isRequired) {
                        businessContactElement?.emailUiLabel?.appendRedStar()
                    } else {
                        businessContactElement?.emailUiLabel
                    }
                    if (emailAttribute.size > 0) {
                        binding.cityInput.filters = arrayOf(InputFilter.LengthFilter(emailAttribute.size))
                    }
                    binding.cityInput.addAfterTextChangedListener { value -> onEmailChanged(value) }
                    binding.cityInput.setText(sharedViewModel.contactForm?.email)
                } catch (_: Exception) {
                }
            } else {
                binding.sectionGroup6.visibility = View.GONE
            }
        }

        // Zip is edited in capacityInput inside sectionGroup12, with the filter-only size rule.
        sharedViewModel.zipAttribute?.let { zipAttribute ->
            if (zipAttribute.canEdit) {
                try {
                    binding.sectionGroup12.visibility = View.VISIBLE
                    binding.capacityLayout.hint = if (zipAttribute.isRequired) {
                        businessContactElement?.zipUiLabel?.appendRedStar()
                    } else {
                        businessContactElement?.zipUiLabel
                    }
                    if (zipAttribute.size > 0) {
                        binding.capacityInput.filters = arrayOf(InputFilter.LengthFilter(zipAttribute.size))
                    }
                    binding.capacityInput.addAfterTextChangedListener { value -> onZipChanged(value) }
                    binding.capacityInput.setText(sharedViewModel.contactForm?.zip)
                } catch (_: Exception) {
                }
            } else {
                binding.sectionGroup12.visibility = View.GONE
            }
        }

        // Fax is edited in stateInput inside sectionGroup7, with the filter-only size rule.
        sharedViewModel.faxAttribute?.let { faxAttribute ->
            if (faxAttribute.canEdit) {
                try {
                    binding.sectionGroup7.visibility = View.VISIBLE
                    binding.stateLayout.hint = if (faxAttribute.isRequired) {
                        businessContactElement?.faxUiLabel?.appendRedStar()
                    } else {
                        businessContactElement?.faxUiLabel
                    }
                    if (faxAttribute.size > 0) {
                        binding.stateInput.filters = arrayOf(InputFilter.LengthFilter(faxAttribute.size))
                    }
                    binding.stateInput.addAfterTextChangedListener { value -> onFaxChanged(value) }
                    binding.stateInput.setText(sharedViewModel.contactForm?.fax)
                } catch (_: Exception) {
                }
            } else {
                binding.sectionGroup7.visibility = View.GONE
            }
        }
    }

    private fun onTimeZoneClick(item: ProfileACLModel.SecondaryAddressElement?, view: View) {
        // Preselects the current timezoneId in the picker. When timeZoneUiLabel is null, the
        // picker title becomes an empty string.
        showDialog(
            "timezone_id",
            item?.timeZoneUiLabel,
            sharedViewModel.contactForm?.timezoneId,
        )
    }

    private fun clearTimeZone(it: View) {
        // Clears both the id and the display name so the form holds neither. The chip is then
        // hidden and emptied, while footerSeparator still opens the picker.
        sharedViewModel.contactForm?.timezoneId = null
        sharedViewModel.contactForm?.timezoneDisplayName = null
        binding.secondChip.visibility = View.GONE
        binding.secondChip.text = ""
    }

    private fun onAddressOneChanged(it: String) {
        // Every text handler stores the trimmed value. Typing "  12 Main St " stores "12 Main St",
        // and an entry of only spaces stores an empty string, not null.
        sharedViewModel.contactForm?.address1 = it.trim()
    }

    private fun onAddressTwoChanged(it: String) {
        sharedViewModel.contactForm?.address2 = it.trim()
    }

    private fun onAddressThreeChanged(it: String) {
        sharedViewModel.contactForm?.address3 = it.trim()
    }

    private fun onCityChanged(it: String) {
        sharedViewModel.contactForm?.city = it.trim()
    }

    private fun onStateChanged(it: String) {
        sharedViewModel.contactForm?.state = it.trim()
    }

    private fun onCountryClick(item: ProfileACLModel.SecondaryAddressElement?, view: View) {
        // Preselects by countryId and falls back to the country name. With countryId null and
        // country "Canada", the picker gets "Canada".
        showDialog(
            "country",
            item?.countryUiLabel,
            sharedViewModel.contactForm?.countryId ?: sharedViewModel.contactForm?.country,
        )
    }

    private fun clearCountry(it: View) {
        // Clears the id and the name together, so the country fallback in the click handlers has
        // nothing left to preselect.
        sharedViewModel.contactForm?.countryId = null
        sharedViewModel.contactForm?.country = null
        binding.firstChip.visibility = View.GONE
        binding.firstChip.text = ""
    }

    private fun onCountryFieldClick(item: ProfileACLModel.SecondaryAddressElement?, view: View) {
        // Makes the same call as onCountryClick. The chip and sectionSeparator go through separate
        // handlers that produce the same picker.
        showDialog(
            "country",
            item?.countryUiLabel,
            sharedViewModel.contactForm?.countryId ?: sharedViewModel.contactForm?.country,
        )
    }

    private fun onWorkPhoneChanged(it: String) {
        // The phone, email, zip and fax handlers trim the same way as the address handlers.
        sharedViewModel.contactForm?.workphone = it.trim()
    }

    private fun onHomePhoneChanged(it: String) {
        sharedViewModel.contactForm?.homephone = it.trim()
    }

    private fun onEmailChanged(it: String) {
        sharedViewModel.contactForm?.email = it.trim()
    }

    private fun onZipChanged(it: String) {
        sharedViewModel.contactForm?.zip = it.trim()
    }

    private fun onFaxChanged(it: String) {
        sharedViewModel.contactForm?.fax = it.trim()
    }

    private fun showDialog(key: String?, title: String?, selectedID: String?) {
        // Stored before the picker opens because the returned bundle carries only the chosen item.
        // registerSelectionListener reads lovKey back to decide which field the item fills. A null
        // key is stored as an empty string.
        sharedViewModel.lovKey = key ?: ""
        // The picker gets SELECTION_REQUEST as its resultKey, the key registerSelectionListener
        // listens on. isTimeZoneType uses the same "timezone_id" test as the endpoint choice.
        val manager = fragmentManager
        // Only "timezone_id" opens the time zone list. Every other key, including null, opens the
        // country list.
        val fragment = ProfileFieldLovFragment2.newSingleSelectInstance(
            fieldName = title ?: "",
            urlEndPoint = if (key == "timezone_id") {
                "/Saba/api/ui/i18n/timezone"
            } else {
                "/Saba/api/people/countrylist"
            },
            resultKey = SELECTION_REQUEST,
            idOrKey = selectedID,
            isTimeZoneType = key == "timezone_id",
        )
        // fragmentManager is assumed non-null here. A null value throws instead of silently skipping the
        // picker.
        FragmentUtils.replaceFragmentWithDefaultBackStack(manager!!, fragment)
    }

    private fun registerSelectionListener() {
        // Listens on the activity's fragment manager. If a result is set while no listener for the
        // key is registered, the fragment manager keeps it and delivers it to the listener
        // registered in the next onViewCreated, once that view is started.
        activity?.supportFragmentManager?.setFragmentResultListener(SELECTION_REQUEST, viewLifecycleOwner) { _, bundle ->
            if (bundle.containsKey("SELECTED_ITEMS")) {
                // API 33 and above use the typed getParcelable. Older versions need the deprecated
                // untyped form.
                val selectedItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("SELECTED_ITEMS", ProfileFieldLovModel.Item::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<ProfileFieldLovModel.Item>("SELECTED_ITEMS")
                }
                if (selectedItem != null) {
                    // The target field comes from the lovKey saved in showDialog, not from
                    // anything in the bundle.
                    sharedViewModel.applyLovSelection(sharedViewModel.lovKey, selectedItem)
                }
            }
        }
    }

    private fun saveProfile() {
        // Validation runs before any request is built. A failing form shows profile_required and
        // sends nothing.
        if (!sharedViewModel.isValid()) {
            binding.root.showSnackbar(
                AppContext.context.getString(R.string.profile_required),
            )
            return
        }

        // A null userId produces an owner with an empty id rather than stopping the save.
        val model = ProfileUpdateRequestModel(
            ProfileUpdateRequestModel.Owner(profileViewModel.userId.value ?: ""),
            sharedViewModel.toUpdateRequest(),
        )

        // The same one-section list, "BusinessContact", goes to updateProfile and again to
        // applySections on success. The observer is owned by the fragment itself, not
        // viewLifecycleOwner.
        profileViewModel.updateProfile(model, arrayListOf("BusinessContact"))
            .observe(
                this,
                Observer { response ->
                    when (response.state) {
                        Status.LOADING -> {
                            // Each LOADING emission shows the default progress, and only the
                            // SUCCESS branch hides it here.
                            showDefaultProgress()
                        }

                        Status.SUCCESS -> {
                            binding.root.showStatusMessage(
                                AppContext.context.getString(R.string.profile_update_success),
                                isSuccess = true,
                            )
                            // The returned value is applied to the parent's view model before the
                            // back press leaves this screen.
                            profileViewModel.applySections(
                                response.value,
                                arrayListOf("BusinessContact"),
                            )
                            hideProgressDialogOnUi()
                            // Going back is the last step, after the status message, the section
                            // update and hiding the progress.
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }

                        Status.ERROR -> {
                            // The form stays open with its entries, so the user can save again.
                            showNotificationWithBoolean(response.info, null, true)
                        }
                    }
                },
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment host attaches the returned root itself.
        binding = ClassEditorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // resetActivityState runs on every pause and resetToolbar on every resume, so both repeat
        // each time this screen comes back to the foreground.
        resetActivityState()
    }

    override fun onResume() {
        super.onResume()
        resetToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the input mode is restored, resetActivityLayout runs. Both happen every time this
        // view is destroyed.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        resetActivityLayout()
    }

    companion object {
        /**
         * Shared by showDialog's resultKey and registerSelectionListener. Both sides must use this
         * same value, or selections never arrive.
         */
        private const val SELECTION_REQUEST = "selection_request"
        private const val AddFlow = "ADD_FLOW"

        /**
         * Always sets arguments, so addFlow reflects the value passed here rather than the
         * missing-argument default.
         */
        fun newInstance(addFlow: Boolean): BusinessContactFragment {
            val fragment = BusinessContactFragment()
            val bundle = Bundle()
            bundle.putBoolean(AddFlow, addFlow)
            fragment.arguments = bundle
            return fragment
        }
    }
}
