/*
 * Shows a person's past check-in conversations in a swipe-to-refresh list and, on phones, drives a
 * summary fragment placed in the parent. onCreate reads manager access, parses the person from a
 * JSON string argument and creates the summary fragment. onActivityCreated gets the view model,
 * builds the adapter over the view model's conversations list, registers the observer and starts a
 * load by setting the query to the person's identifier. Results replace the shared list's
 * contents, switch between the list and an empty layout, and report that state to the parent
 * fragment.
 */
package app.checkins2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding2.SwipeListBinding4
import app.core.SabaViewModelProviders
import app.json2.JsonParser
import app.model2.MediaTrack as Person
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.checkins.data.CheckInConversationBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import okio.Buffer
import com.squareup.moshi.JsonDataException

class PastCheckInsFragment : BaseFragment(), ScreenContract, CheckInHistoryAdapter.ItemClickListener {

    /**
     * Passed on to every summary fragment this screen creates; false when the argument is missing.
     */
    private var managerAccess = false

    companion object {

        /**
         * The person travels as its toString() text, which onCreate parses back as JSON with
         * Moshi; text this adapter cannot read leaves person unset.
         */
        fun newInstance(person: Person, managerAccess: Boolean): PastCheckInsFragment {
            val instance = PastCheckInsFragment()
            val args = Bundle()
            args.putString("employee", person.toString())
            args.putBoolean("managerAccess", managerAccess)
            instance.setArguments(args)
            return instance
        }
    }

    private fun setEmptyStateVisible(isEmpty: Boolean) {
        if (isEmpty) {
            binding.recyclerView.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            parentFragment?.onActivityResult(327, 327, null) // tell the hosting fragment the list is empty
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
            parentFragment?.onActivityResult(328, 328, null) // tell the hosting fragment the list has items
        }
    }

    private lateinit var pastCheckInsViewModel: ConversationListViewModel
    lateinit var binding: SwipeListBinding4
    private lateinit var pastCheckInsListAdapter: CheckInHistoryAdapter
    private lateinit var pastCheckInsSummaryFragment: PastCheckInsSummaryFragment

    private fun setupViews() {
        binding.swipeRefresh.setColorSchemeResources(
            R.color.c1_color,
            R.color.c2_color,
            R.color.c4_color,
            R.color.c5_color
        )

        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(
            AppContext.get().getColor(
                R.color.white
            )
        )


        val layoutManager = LinearLayoutManager(requireContext())

        // The adapter holds the view model's own conversations list, so the observer refreshes it
        // by mutating that list and calling notifyDataSetChanged rather than handing over a new
        // list.
        pastCheckInsListAdapter = CheckInHistoryAdapter(this, pastCheckInsViewModel.conversations)
        binding.recyclerView.apply {
            adapter = pastCheckInsListAdapter
            this.layoutManager = layoutManager
        }

        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = true
            // If person was never parsed, the pull shows the spinner but sets no query.
            if (::person.isInitialized) person.let {
                pastCheckInsViewModel.query.value = it.identifier
            }
        }

        if (!AppshellConfiguration.getInstance().isTablet) {
            val fragment = parentFragment?.childFragmentManager
            // The summary fragment goes into frame_layout through the parent's child fragment
            // manager, so on phones this fragment needs a parent; without one the non-null
            // assertion throws.
            FragmentUtils.replaceFragment(R.id.frame_layout, fragment!!, pastCheckInsSummaryFragment)
        }

    }

    private fun observeViewModel() {
        pastCheckInsViewModel.results.observe(viewLifecycleOwner, Observer { result ->
            result?.let {
                when (result.state) {
                    Status.SUCCESS -> {
                        // A SUCCESS without a value changes nothing, including the spinner.
                        result.value?.let {
                            pastCheckInsViewModel.conversations.clear()
                            pastCheckInsViewModel.conversations.addAll(result.value)
                            pastCheckInsListAdapter.notifyDataSetChanged()
                            binding.recyclerView.startLayoutAnimation()
                            binding.swipeRefresh.isRefreshing = false
                            if (pastCheckInsViewModel.conversations.isEmpty()) {
                                 setEmptyStateVisible(true)
                            } else {
                                setEmptyStateVisible(false)
                                if (!AppshellConfiguration.getInstance().isTablet) {
                                    // On phones the first conversation is selected automatically
                                    // so the summary is filled; onItemClick acts on it only if it
                                    // is not a conversation starter.
                                    onItemClick(pastCheckInsViewModel.conversations[0], 0)
                                }
                            }
                        }
                    }
                    Status.LOADING -> {
                        binding.swipeRefresh.isRefreshing = true
                    }
                    Status.ERROR -> {
                        binding.swipeRefresh.isRefreshing = false
                        // The message depends on connectivity: a request error when online, an
                        // update failure when offline; either way the empty layout is shown.
                        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                            baseActivity.showMessage(getString(R.string.checkins_request_error_message))
                        } else {
                            baseActivity.showMessage(getString(R.string.failed_to_update_checkins))
                        }
                        setEmptyStateVisible(true)
                    }
                }
            }
        })
        // The first load starts after the observer is registered, so its results reach the list.
        binding.swipeRefresh.isRefreshing = true
        if (::person.isInitialized) person.let {
            pastCheckInsViewModel.query.value = it.identifier
        }

    }

    override fun onResume() {
        super.onResume()
        // While a load is still running, the indicator is switched off and on to re-apply the
        // refreshing state after resume.
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
            binding.swipeRefresh.isRefreshing = true
        }
    }

    override fun onItemClick(bean: CheckInConversationBean, position: Int) {
        val isTablet = AppshellConfiguration.getInstance().isTablet
        if (isTablet) {
            // Tablets open a new summary for the tapped bean in the activity's fragment manager
            // with a back-stack entry.
            FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity()?.supportFragmentManager!!, PastCheckInsSummaryFragment.newInstance(managerAccess, bean, false))
        } else if (bean.conversationStarter == false) {
            pastCheckInsListAdapter.selectPosition(position)
            pastCheckInsSummaryFragment.setupList(bean)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewModelFactory is lateinit and must be assigned before this point.
        pastCheckInsViewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, ConversationListViewModel::class.java)

        // Views are set up and observed each time, even when a retained view model already holds conversations.
        setupViews()
        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val argMap = getArguments()
        managerAccess = argMap?.getBoolean("managerAccess") ?: false
        argMap?.getString("employee")?.let { str ->
            val moshi = JsonParser.getMoshi()
            val reader = JsonReader.of(Buffer().writeUtf8(str))
            var parsed: Person? = null
            try {
                // The adapter type comes from PersonTypeToken. A parameterized type with one or
                // two arguments has any wildcard argument replaced by its upper bound before the
                // Moshi adapter is requested. A plain class type uses the class adapter directly.
                val type: Type = PersonTypeToken().type!!
                val adapter: JsonAdapter<Person> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var argType = type.actualTypeArguments.first()
                        if (argType is WildcardType) {
                            argType = argType.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(Person::class.java, argType))
                    } else {
                        var firstType = type.actualTypeArguments[0]
                        var secondType = type.actualTypeArguments[1]
                        if (firstType is WildcardType) {
                            firstType = firstType.upperBounds.first()
                        }
                        if (secondType is WildcardType) {
                            secondType = secondType.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(Person::class.java, firstType, secondType))
                    }
                } else {
                    moshi.adapter(Person::class.java)
                }
                // A JSON null becomes JsonDataException. Any exception leaves parsed null, so
                // person keeps its previous state.
                parsed = adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                // Data errors print a stack trace while other exceptions are dropped; both leave
                // parsed null.
                e.printStackTrace()
            } catch (e: Exception) {
                // malformed person data is ignored
            }
            parsed?.let {
                person = it
            }
        }
        // Created here, before the views exist, because setupViews and onItemClick use it on
        // phones; it starts without a bean.
        pastCheckInsSummaryFragment = PastCheckInsSummaryFragment.newInstance(managerAccess, null, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When viewDestroyed is true, nothing is inflated and the earlier binding's root is
        // returned, so binding must already be set then.
        if (!viewDestroyed) {
            binding = SwipeListBinding4.inflate(inflater, container, false)
        }
        return binding.root
    }

    /**
     * Must be assigned from outside before onActivityCreated runs.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set only when the employee argument parses; callers check isInitialized before reading it.
     */
    lateinit var person: Person
}
