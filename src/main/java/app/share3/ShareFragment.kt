/*
 * Lets the user choose people and send a share request for the item whose id comes in the
 * "PAGE_ID" argument. Tapping the binding's backButton opens ShareWithPeopleFragment as this
 * fragment's target. Its result returns through onActivityResult as a JSON list, which addPeople
 * turns into removable chips while keeping selectedPeople matched to the chips on screen. The
 * toolbar save item builds a JSON body from selectedPeople and the optional message and passes it
 * to SharePersonViewModel.share, whose LiveData drives progress, snackbar and back navigation in
 * handleShareResult. binding must be inflated in onCreateView before the later callbacks touch it,
 * and viewModel is set only in onActivityCreated.
 */
package app.share3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import app.binding2.ChecklistEditBinding
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.json2.JsonParser
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.workspace.share.data.PersonBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LayoutFactory
import com.garrinix.util.LogUtil
import com.garrinix.util.ThemeUtil
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ShareFragment : SensorOrientationFragment(true), ScreenContract {
    /**
     * Read lazily on first use, at submit time, so a fragment created without newInstance fails
     * only when saving, when the cast in readPageId throws on a missing id.
     */
    private val pageId: String by lazy { readPageId() }
    private lateinit var binding: ChecklistEditBinding

    private lateinit var viewModel: SharePersonViewModel

    private val dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)

    /**
     * Holds the same people as the chips in chipContainer: entries are added in addPeople and
     * removed when a chip's close icon is tapped.
     */
    private var selectedPeople = arrayListOf<PersonBean>()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops any items already in the menu, so only the items from
        // R.menu.toolbar show.
        menu.clear()
        inflater.inflate(R.menu.toolbar, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.saveItem) {
            // The save item is consumed whether offline or not; offline it shows only a snackbar
            // and sends nothing.
            if (!AppshellConfiguration.instance.isNetworkConnectedWithContext) {
                SnackbarHelper.show(
                    binding.root,
                    getString(R.string.offline_error),
                    Snackbar.LENGTH_SHORT,
                    false
                )
            } else {
                submitShare()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun submitShare() {
        // With nobody selected, save does nothing: no progress, no message.
        if (selectedPeople.isNotEmpty()) {
            baseActivity.showProgress(null)
            try {
                val jsonObject = JSONObject()
                jsonObject.put("@type", "com.garrinix.resource.ShareDetail")
                jsonObject.put("itemId", pageId)
                val sharingList = JSONArray()
                // sharingToList is a two-element array, the string "list" followed by the id
                // array, e.g. ["list", ["p1", "p2"]] for two selected people.
                sharingList.put("list")
                val persons = JSONArray()
                selectedPeople.forEach {
                    persons.put(it.id)
                }
                sharingList.put(persons)
                jsonObject.put("sharingToList", sharingList)
                // An empty input becomes null, and org.json's put with a null value removes the
                // key, so no "message" key is sent; the same applies to
                // sendNotificationToMembersOfGroupListed below.
                jsonObject.put(
                    "message",
                    if (binding.inputEdit.text.isNullOrEmpty()) null else binding.inputEdit.text.toString()
                )
                jsonObject.put("sendNotificationToPeopleListed", true)
                jsonObject.put("sendNotificationToMembersOfGroupListed", null)
                jsonObject.put("doNotAllowSharingCompChanged", false)
                jsonObject.put("doNotAllowSharing", false)
                // Each save tap starts a new observation tied to this fragment's lifecycle, and
                // results arrive in handleShareResult.
                viewModel.share(jsonObject.toString()).observe(this, Observer {
                    handleShareResult(it)
                })

            } catch (e: JSONException) {
                // A JSON failure only logs and hides the progress shown above; the user gets no
                // message.
                LogUtil.logMessage("Share Json object exception " + e.message)
                baseActivity.hideProgress()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showSnackbarMessage(getString(R.string.share_helper_text), true)
        // Must run before any save tap, because submitShare uses viewModel.
        viewModel =
            SabaViewModelProviders.getViewModel(
                this,
                viewModelFactory,
                SharePersonViewModel::class.java
            )
        // This button opens the person picker rather than navigating back.
        binding.backButton.setOnClickListener {
            openPersonPicker()
        }
    }

    private fun handleShareResult(result: Resource2<String>?) {
        // SUCCESS hides progress, shows the completion snackbar and leaves the screen. ERROR only
        // hides progress, LOADING replaces the progress text, and a null result changes nothing.
        when (result?.state) {
            Status.SUCCESS -> {
                baseActivity.hideProgress()
                baseActivity.showSnackbar(0, AppContext.instance.getString(R.string.share_completed), null)
                activity?.onBackPressed()
            }
            Status.ERROR -> baseActivity.hideProgress()
            Status.LOADING -> baseActivity.showProgressMessage(AppContext.instance.getString(R.string.share_details_progress))
            null -> Unit
        }
    }

    private fun addPeople(mList: ArrayList<PersonBean>) {
        binding.errorText.visibility = View.GONE
        binding.chipContainer.visibility = View.VISIBLE
        val chipContainer = binding.chipContainer
        for (personBean in mList) {
            // Each chip is tagged with its person, so already added people are skipped
            if (chipContainer.findViewWithTag<Chip>(personBean) == null) {
                // Only people without a chip are added, so the list and the chips stay one to one
                // across repeated picker results.
                selectedPeople.add(personBean)
                val chip = LayoutFactory.createPersonChip(personBean, personBean.name, binding.root.context)
                // The close icon removes both the chip and the person, keeping the two in step.
                chip.setOnCloseIconClickListener {
                    removePersonChip(chipContainer, chip, personBean)
                }
                chipContainer.addView(chip)
            }
        }
    }

    private fun removePersonChip(
        chipContainer: FlexboxLayout,
        chip: Chip,
        personBean: PersonBean
    ) {
        chipContainer.removeView(chip)
        removePerson(personBean)
    }

    private fun removePerson(personBean: PersonBean) {
        // Removal relies on PersonBean equality. When the last person goes, errorText is shown
        // again, and addPeople hides it on the next pick.
        selectedPeople.remove(personBean)
        if (selectedPeople.isEmpty()) {
            binding.errorText.visibility = View.VISIBLE
        }
    }

    private fun openPersonPicker() {
        val target = ShareWithPeopleFragment.createInstance()
        // Request code 0 routes the picker's result to onActivityResult, which does not check the
        // code.
        target.setTargetFragment(this, 0)
        activity?.supportFragmentManager?.let {
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                it,
                target
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data is handled; cancelled picks leave the chips unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val jsonString = data.getStringExtra("shared_with")
            jsonString?.let {
                // This local shadows the field. If the parsed value is not an ArrayList, an empty
                // list is passed, and addPeople then adds no chips.
                val selectedPeople: ArrayList<PersonBean>? =
                    JsonParser.fromJsonList(PersonBean::class, it) as? ArrayList<PersonBean>
                addPeople(selectedPeople ?: ArrayList())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // When viewDestroyed is true, the binding from an earlier inflation is returned; if none
        // was ever made, reading the lateinit binding throws.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_share,
                container,
                false,
                dataBindingComponent
            )
            // Lets LiveData used in the layout's binding expressions update with this fragment's
            // lifecycle.
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies theme colours once the view exists, since binding is only ready after
        // onCreateView.
        binding.backButton.imageTintList = ThemeUtil.primaryTint
        binding.inputLayout.boxStrokeColor = ThemeUtil.primaryColor
        binding.inputEdit.setHintTextColor(ThemeUtil.primaryColor)
        binding.inputLayout.setHintTextColor(ThemeUtil.focusTint)
        ThemeUtil.applyEditTextTint(binding.inputEdit)
    }

    private fun readPageId(): String {
        // The cast throws when the arguments or the "PAGE_ID" entry are missing.
        return arguments?.getString(
            "PAGE_ID"
        ) as String
    }

    companion object {

        /**
         * Stores the id under the same "PAGE_ID" key that readPageId reads.
         */
        fun newInstance(id: String): ShareFragment {
            val fragment = ShareFragment()
            val arg = Bundle()
            arg.putString("PAGE_ID", id)
            fragment.arguments = arg
            return fragment
        }
    }
}
