/*
 * Shows one team's members in a list and narrows it by name as a search query arrives. The
 * arguments choose between the view model's otherMembers and teamMembers. The view model is taken
 * from the parent fragment, so sibling screens share it, and its statusMessage LiveData carries
 * the query. onViewCreated fills the adapter with the full list before observing, and every query
 * reruns filterPersons, which resubmits a full or filtered list and updates the count and the
 * empty label.
 */
package myteam.bramelia.ui

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import app.core.AppExecutors
import app.core.SabaViewModelProviders
import app.myteam.filter.LearningRequirementViewModel
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import app.binding2.PersonListBinding
import com.garrinix.util.AppContext
import com.garrinix.util.ThemeUtil
import javax.inject.Inject

class PersonListFragment : SensorOrientationFragment(false), ScreenContract {


    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var personListAdapter: PersonListAdapter

    private var _binding: PersonListBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val bindingComponent by lazy {
         createBindingHelper()
    }

    private val viewModel by lazy {
         createViewModel()
    }

    private val isAlternateTeam: Boolean by lazy {
        createViewModelArgs()
    }
    companion object {
        fun newInstance(alternateTeam: Boolean): PersonListFragment {
            val fragment = PersonListFragment()
            val args = Bundle()
            args.putSerializable("isAlternateTeam", alternateTeam)
            fragment.arguments = args
            return fragment
        }
    }


    private fun createBindingHelper(): DataBindingComponent {
        return FragmentHolderProvider(this)
    }

    private fun createViewModel(): LearningRequirementViewModel {
        // requireParentFragment throws if this fragment is not nested, and the view model is
        // scoped to that parent.
        val parentFragment = requireParentFragment()
        return SabaViewModelProviders.getViewModel(parentFragment, viewModelFactory, LearningRequirementViewModel::class.java)
    }

    private fun createViewModelArgs(): Boolean {
        val args = arguments
        var isAlternateTeam = false
        if (args != null) {
            // A missing bundle or key leaves the value false, which selects teamMembers.
            isAlternateTeam = args.getBoolean("isAlternateTeam")
        }
        return isAlternateTeam
    }



    /**
     * This method is used to observe the person filter, declared inside the PersonListFragment
     */
    private fun observePersonFilter() {
        viewModel.statusMessage.observe(viewLifecycleOwner, Observer(this::filterPersons))
    }

    /**
     * @param query
     * Filters the person list by name using the search query; a query of at most one character shows the whole list.
     */
    private fun filterPersons(query: String?) {
        val model = if (isAlternateTeam) viewModel?.otherMembers else viewModel?.teamMembers
        // Blank input and one-character queries such as "a" restore the whole list and reset the
        // label; only queries of two or more characters filter.
        if (query.isNullOrBlank() || query?.length!! <= 1) {
            binding.label.text = AppContext.getResources().getString(R.string.no_there_is_no_one)
            personListAdapter.submitList(model?.list)
            binding.setPosition(model?.list?.size?:0)
        } else {
            // This is a case-insensitive substring match on fullName: the query "an" keeps names
            // containing "An", "an" or "AN".
            val result = model?.list?.filter { it.basicProfile.fullName.contains(query, ignoreCase = true) }
            personListAdapter.submitList(result)
            binding.setPosition(result?.size ?: 0)
            // The label changes only when nothing matches. The query is HTML-escaped before it
            // goes into the markup, so its characters show literally.
            if (result?.size == 0) {
                binding.label.text = if (query.isBlank()) AppContext.getResources().getString(R.string.no_there_is_no_one) else Html.fromHtml(String.format(AppContext.getResources().getString(R.string.no_people_matched), "<font color='#000000'>${TextUtils.htmlEncode(query)}</font>"), Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
            }
        }
    }

    //region Implement Fragment overrides
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_list_member, container, false, bindingComponent)
        // Lets LiveData expressions in the layout update the views on their own.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val person = if (isAlternateTeam) viewModel?.otherMembers else viewModel?.teamMembers
        binding.setPerson(person)
        binding.setHandler(viewModel)
        // The adapter must be assigned before observePersonFilter runs, since filterPersons
        // submits to it.
        personListAdapter = PersonListAdapter(bindingComponent, appExecutors, viewModel, person)
        binding.recycler.adapter = personListAdapter
        personListAdapter.submitList(person?.list)
        binding.setPosition(person?.list?.size?:0)
        observePersonFilter()
        ThemeUtil.applyCompoundDrawableTint(binding.header)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment lives
        // on.
        _binding = null
    }

}
