/*
 * Shows the competencies for a set of chosen skills in a list so the user can rate and save them,
 * with the skill map and a skill context taken from the fragment arguments. On view creation it
 * passes the context and chosen skills to the view model, starts three collectors on the view
 * lifecycle scope and wires the save button to submit. Loaded competencies take the chosen skills'
 * names and go into the competency flow, which drives the list and the save button. An empty list,
 * a failed load or back posts a "remove_skills_request" result, and a successful save opens a
 * dialog that posts refresh and pop results.
 */
package addskills

import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.accessibility.AccessibilityUtil
import app.base.SensorOrientationFragment
import app.binding2.LoadingListBinding
import app.core.SabaViewModelProviders
import app.core.checkOnline
import app.tracking.ScreenContract
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.skills.SkillContext
import com.garrinix.screens.skills.addskills.AssignSkillsAdapter
import com.garrinix.screens.skills.addskills.data.Competency
import com.garrinix.screens.skills.addskills.data.SkillListBean
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DialogHelper
import com.garrinix.util.FragmentUtils
import com.garrinix.util.GuidelineHelper
import com.garrinix.util.ThemeUtil
import skills.addskills.viewmodel.AddSkillsViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Build it through newInstance so the "skills" and "SKILL_CONTEXT" arguments are set; missing or
 * mistyped arguments fall back to the defaults in the resolvers below.
 */
class AddSkillsFragment : SensorOrientationFragment(true), ScreenContract {

    /**
     * Must be injected before viewModel is first read, which happens in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreateView; reading binding before then throws a NullPointerException from the
     * !! operator.
     */
    private var _binding: LoadingListBinding? = null
    private val binding get() = _binding!!
    private val viewModel: AddSkillsViewModel by lazy {
        SabaViewModelProviders.getViewModel(this, viewModelFactory, AddSkillsViewModel::class.java)
    }

    /**
     * Resolved once on first use, so later changes to the arguments are not seen.
     */
    private val skillContext: SkillContext by lazy { resolveSkillContext() }
    private val selectedSkills by lazy { resolveSelectedSkills() }
    /**
     * The adapter gets two callbacks: removing a skill drops it from both view model flows, and
     * any change re-checks the save button.
     */
    private val skillsAdapter by lazy {
        AssignSkillsAdapter(
            skillContext,
            ::onSkillRemoved,
            ::onSkillsChanged,
        )
    }

    /**
     * On Android 13 and later the typed getParcelable is used; older versions read an untyped
     * Parcelable and safe-cast it. A missing key or a value of another type yields
     * SKILL_WANT_TO_DEVELOP.
     */
    private fun resolveSkillContext(): SkillContext {
        val bundleValue = arguments?.takeIf { it.containsKey("SKILL_CONTEXT") }?.let { bundle ->
            if (AndroidVersionChecks.isAndroid13OrLater())
                bundle.getParcelable("SKILL_CONTEXT", SkillContext::class.java)
            else
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("SKILL_CONTEXT") as? SkillContext
        }
        return bundleValue ?: SkillContext.SKILL_WANT_TO_DEVELOP
    }

    /**
     * Returns null when the key is absent or the value is not a HashMap. The cast is unchecked, so
     * wrongly typed entries only fail later, where they are used.
     */
    private fun resolveSelectedSkills(): HashMap<String, Pair<String, SkillListBean.SkillBean>>? {
        val bundle = arguments
        val raw = if (AndroidVersionChecks.isAndroid13OrLater()) {
            bundle?.getSerializable("skills", HashMap::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle?.getSerializable("skills")
        }
        @Suppress("UNCHECKED_CAST")
        return raw as? HashMap<String, Pair<String, SkillListBean.SkillBean>>
    }

    /**
     * Save is enabled only while the view model reports pending ratings.
     */
    private fun updateSaveButton() {
        binding.retryButton.isEnabled =
            viewModel.hasPendingRatings()
    }

    /**
     * The skills map is edited in place, so the removed id is also gone from what
     * sendRemoveSkillsRequest later sends. The competency map is copied and re-emitted instead, so
     * its collector sees a new value. For example, {a, b} minus a emits {b}, and removing b next
     * emits an empty map, which closes the screen.
     */
    private fun onSkillRemoved(skillId: String) {
        viewModel.skillsFlow.value?.remove(skillId)
        val competencyMap = viewModel.competencyFlow.value?.toMutableMap()
        competencyMap?.remove(skillId)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.competencyFlow.emit(competencyMap)
        }
    }

    private fun onSkillsChanged() {
        updateSaveButton()
    }

    /**
     * The three collectors run as children of one IO coroutine and switch to Main for every view
     * access. All of them stop when the view lifecycle ends.
     */
    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            launch {
                viewModel.competencyResultFlow.collectLatest { result ->
                    withContext(Dispatchers.Main) {
                        // The progress bar is visible only in LOADING; a null result hides it.
                        binding.progressBar.visibility = if (result?.state == Status.LOADING) View.VISIBLE else View.GONE
                    }
                    when (result?.state) {
                        Status.SUCCESS -> {
                            // Carry the names of the selected skills over to the loaded competencies
                            selectedSkills?.let { skills ->
                                for ((key, value) in skills) {
                                    val competency = result.value?.get(key)
                                    competency?.name = value.second.name
                                }
                            }
                            // A read-only copy is emitted, and the competencyFlow collector below
                            // renders it.
                            viewModel.competencyFlow.emit(result.value?.toMap<String?, Competency>())
                        }
                        // A failed load leaves the screen through the same remove request used for
                        // back.
                        Status.ERROR -> withContext(Dispatchers.Main) { sendRemoveSkillsRequest() }
                        else -> {}
                    }
                }
            }
            launch {
                viewModel.competencyFlow.collectLatest { competencyMap ->
                    // Nothing left to rate, so leave the screen
                    competencyMap?.isEmpty()?.let {
                        if (it) {
                            withContext(Dispatchers.Main) { sendRemoveSkillsRequest() }
                            // Returning here skips the list update for an empty map.
                            return@collectLatest
                        }
                    }
                    withContext(Dispatchers.Main) {
                        competencyMap?.toList()?.let {
                            // Each list item is a (skill id, Competency) pair.
                            skillsAdapter.submitList(it)
                        }
                        updateSaveButton()
                    }
                }
            }
            launch {
                viewModel.resultFlow.collectLatest { result ->
                    when (result?.state) {
                        // After a successful save the progress is hidden before the dialog opens
                        // on Main.
                        Status.SUCCESS -> {
                            hideProgressDialogOnUi()
                            withContext(Dispatchers.Main) { showDiscardDialog() }
                        }
                        Status.ERROR -> {
                            hideProgressDialogOnUi()
                            showNotificationWithBoolean(result.message, null, true)
                        }
                        Status.LOADING -> showDefaultProgress()
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Tells the listener for "skill_section_refresh_request" whether to reload the skill section;
     * it defaults to true.
     */
    private fun sendRefreshRequest(shouldRefreshSkillSection: Boolean = true) {
        val resultBundle = Bundle().apply {
            putBoolean("shouldRefresh", shouldRefreshSkillSection)
        }
        activity?.supportFragmentManager?.setFragmentResult("skill_section_refresh_request", resultBundle)
    }

    /**
     * The current skills map, which may be null, goes out under "skills". If the activity is gone
     * the result is skipped, but requireActivity on the next line throws.
     */
    private fun sendRemoveSkillsRequest() {
        val resultBundle = Bundle().apply {
            putSerializable("skills", viewModel.skillsFlow.value)
        }
        activity?.supportFragmentManager?.setFragmentResult("remove_skills_request", resultBundle)
        FragmentUtils.executePendingTransactions(requireActivity().supportFragmentManager)
    }

    /**
     * Two columns are used only off phones and outside YOUR_SKILL. For example, a tablet with
     * SKILL_WANT_TO_DEVELOP gets a 2-column grid, while a phone in any context gets a single
     * column.
     */
    private fun setupRecyclerView(isPhone: Boolean = AppshellConfiguration.getInstance().isPhone) {
        with(binding.recyclerView) {
            layoutManager =
                if (!isPhone && skillContext != SkillContext.YOUR_SKILL) {
                    GridLayoutManager(context, 2)
                } else {
                    LinearLayoutManager(requireContext())
                }
            adapter = skillsAdapter
        }
    }

    private fun showLoadingView() {
        ThemeUtil.applySecondaryButtonStyle(binding.retryButton)
        ThemeUtil.applyProgressTint(binding.progressBar)
    }

    /**
     * The message depends on the context. The positive button first asks for a skill section
     * refresh, then posts POP_SCREEN_REQUEST with shouldPop set to true.
     */
    private fun showDiscardDialog() {
        val message = AppContext.getResources().getString(
            if (skillContext == SkillContext.SKILL_WANT_TO_DEVELOP)
                R.string.discard_skills
            else
                R.string.skills_saved
        )

        DialogHelper.showDialog(
            requireContext(),
            message = message,
            positiveButtonTitle = AppContext.getResources().getString(R.string.discard_changes),
            positiveButtonCallback = { _, _ ->
                sendRefreshRequest()
                val resultBundle = Bundle().apply {
                    putBoolean("shouldPop", true)
                }
                activity?.supportFragmentManager?.setFragmentResult("POP_SCREEN_REQUEST", resultBundle)
                FragmentUtils.executePendingTransactions(requireActivity().supportFragmentManager)
            }
        )
    }

    /**
     * Nothing is submitted when checkOnline on the root view returns false.
     */
    private fun onSaveClicked(view: View) {
        if (binding.root.checkOnline())
            viewModel.submit()
    }

    /**
     * The view model gets the context before the collectors start, and the chosen skills are
     * assigned after them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSnackbarMessage(
            getString(
                if (skillContext == SkillContext.SKILL_WANT_TO_DEVELOP)
                    R.string.skillForDevelopment
                else R.string.yourSkill
            ), true
        )

        if (skillContext == SkillContext.YOUR_SKILL) {
            // These guidelines apply only to YOUR_SKILL, and here they are set from the device
            // type and the is_landscape resource.
            val isPhoneOrTabletPortraitPortrait = !AppshellConfiguration.getInstance().isTablet
            val isTablet = AppshellConfiguration.getInstance().isTablet
            val isLandscape = AppContext.getResources().getBoolean(R.bool.is_landscape)
            GuidelineHelper.applyLayoutGuidelines(
                binding.startGuideline,
                binding.endGuideline,
                isPhoneOrTabletPortraitPortrait,
                isTablet,
                isLandscape
            )
        }

        AccessibilityUtil.announce(binding.root,
            getString(
                if (skillContext == SkillContext.SKILL_WANT_TO_DEVELOP)
                    R.string.skillForDevelopment
                else R.string.yourSkill
            )
        )
        viewModel.skillContext = skillContext
        observeData()
        viewModel.skillsFlow.value = selectedSkills
        setupRecyclerView()
        showLoadingView()
        binding.retryButton.text = getString(
            if (skillContext == SkillContext.SKILL_WANT_TO_DEVELOP)
                R.string.save_btn else R.string.saveBtnText
        )
        binding.retryButton.setOnClickListener { onSaveClicked(it) }
    }
    /**
     * On rotation the first two flags come from orientation: portrait passes false and false, and
     * landscape passes true and true. The third flag comes from the is_landscape resource.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (skillContext == SkillContext.YOUR_SKILL) {
            val isPhoneOrPortraitTablet = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
            val isLandscapeTablet = AppContext.getResources().getBoolean(R.bool.is_landscape)
            GuidelineHelper.applyLayoutGuidelines(
                binding.startGuideline,
                binding.endGuideline,
                !isPhoneOrPortraitTablet,
                !isPhoneOrPortraitTablet,
                isLandscapeTablet
            )
        }
    }

    /**
     * Back always posts the remove request first, then returns false.
     */
    override fun shouldHandleBack(): Boolean {
        sendRemoveSkillsRequest()
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it, and the container attaches the returned
        // root.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.add_skills_fragment,
            container,
            false
        )
        // Ties data binding updates to the view lifecycle rather than the fragment lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    companion object {

        /**
         * Stores the map under "skills" and the context under "SKILL_CONTEXT", the keys read back
         * by the resolvers above.
         */
        fun newInstance(
            selectedSkills: HashMap<String, Pair<String, SkillListBean.SkillBean>>,
            skillContext: SkillContext = SkillContext.SKILL_WANT_TO_DEVELOP
        ): AddSkillsFragment {
            val fragment = AddSkillsFragment()
            val args = Bundle().apply {
                putSerializable("skills", selectedSkills)
                putParcelable("SKILL_CONTEXT", skillContext)
            }

            fragment.arguments = args
            return fragment
        }
    }


}
