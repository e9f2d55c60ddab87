/*
 * Runs a person search screen that can return the chosen person to a calling fragment.
 * onCreateView creates the binding, and onActivityCreated then builds the view model, the
 * SearchResultAdapter and the click listeners, so both must run in that order. Observers on the
 * view model's query and results LiveData switch the back icon, the divider, the list and the
 * empty text. PersonClickHandler either shows a message, or sends a JSON WalkinModel to the target
 * fragment with RESULT_OK and goes back. The price passed to newInstance decides which of these
 * happens.
 */
package app.walkin2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.SearchPageBinding
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.json2.JsonParser
import app.json2.TypeToken
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.admin.walkin.WalkinModel
import com.garrinix.screens.admin.walkin.search.data.SearchPersonApiModel
import com.garrinix.util.AppContext
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import javax.inject.Inject

class SearchFragment : BaseFragment(), ScreenContract {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: SearchViewModel
    private lateinit var binding: SearchPageBinding
    private lateinit var adapter: SearchResultAdapter

    /**
     * Swaps the subtitle for the search area and puts focus and the keyboard on the input.
     */
    private fun openSearch(@Suppress("UNUSED_PARAMETER") v: View) {
        binding.subtitleText.visibility = View.INVISIBLE
        binding.contentLayout.visibility = View.VISIBLE
        binding.searchInput.requestFocus()
        activity.showKeyboard(binding.searchInput)
    }

    /**
     * Needs the adapter, so it only works after onActivityCreated; empties results and input, then
     * brings the subtitle back.
     */
    private fun closeSearch(@Suppress("UNUSED_PARAMETER") v: View) {
        adapter.submitList(null)

        binding.searchInput.setText("")
        binding.contentLayout.visibility = View.INVISIBLE
        binding.subtitleText.visibility = View.VISIBLE
    }

    /**
     * Same clearing as closeSearch, but the search area stays open.
     */
    private fun clearQuery(@Suppress("UNUSED_PARAMETER") v: View) {
        adapter.submitList(null)
        binding.searchInput.setText("")
    }

    /**
     * Runs on every query value, so the empty-state check also runs while typing, not only when
     * results arrive.
     */
    private fun onQueryChanged(query: String) {
        if (query.isEmpty()) {
            binding.backIcon.visibility = View.INVISIBLE
            binding.divider.visibility = View.INVISIBLE
        } else {
            binding.backIcon.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        }
        updateEmptyState()
    }

    private fun onSearchResult(it: Resource2<SearchPersonApiModel>?) {
        // A null resource or LOADING leaves the current list on screen; SUCCESS and ERROR both
        // clear it first, so a SUCCESS with no value ends with the empty text shown.
        when (it?.state) {
            Status.LOADING -> {
            }
            Status.SUCCESS -> {
                // With null submitted first, the next list is applied without an async diff
                // because the old list is null, so currentList is already filled when
                // updateEmptyState reads it.
                adapter.submitList(null)
                if (it?.value != null) {
                    adapter.submitList(it.value!!.results)
                }
                updateEmptyState()
            }
            Status.ERROR -> {
                adapter.submitList(null)
                updateEmptyState()
            }
            null -> {
            }
        }
    }

    /**
     * Exactly one of the list and the empty text is visible, chosen only by adapter.currentList;
     * the hidden one is GONE, not INVISIBLE.
     */
    private fun updateEmptyState() {
        if (adapter.currentList.isNotEmpty()) {
            binding.emptyText.visibility = View.GONE
            binding.recyclerList.visibility = View.VISIBLE
        } else {
            binding.recyclerList.visibility = View.GONE
            binding.emptyText.visibility = View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showSnackbarMessage(getString(R.string.hint_walkinpoc_quit), true)

        val bundle = arguments
        // A missing argument or key gives 0, and with 0 the "persn" check in PersonClickHandler
        // never blocks a pick.
        val price = bundle?.getInt("PRICE") ?: 0

        viewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, SearchViewModel::class.java)

        binding.setViewModel(viewModel)

        // The handler keeps this fragment to show messages, reach the target fragment and go back.
        val clickHandler = PersonClickHandler(price, this@SearchFragment)
        adapter = SearchResultAdapter(clickHandler )
        binding.recyclerList.adapter = adapter

        ThemeUtil.applyEditTextTint(binding.searchInput)

        binding.subtitleText.setOnClickListener { v: View -> openSearch(v) }
        binding.titleText.setOnClickListener { v: View -> closeSearch(v) }
        ThemeUtil.applyTextPrimary(binding.titleText)

        binding.backIcon.setOnClickListener { v: View -> clearQuery(v) }

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed even
        // if the fragment lives on.
        viewModel.query.observe(viewLifecycleOwner, Observer { text -> onQueryChanged(text) })
        viewModel.results.observe(viewLifecycleOwner, Observer { r -> onSearchResult(r) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before onActivityCreated, which uses binding without a null check.
        binding = DataBindingUtil.inflate<SearchPageBinding>(inflater, R.layout.walkin_search_learner_fragment, container, false)
        return binding.getRoot()
    }

    /**
     * Decides what picking a person does, using the price captured when the screen was set up.
     */
    class PersonClickHandler(private val price: Int, private val fragment: SearchFragment) : SearchResultAdapter.ClickHandler {

        override fun onPersonClick(item: SearchPersonApiModel.Result.Person) {
            // Example: id "persn42" with price 50 shows the message and stays on screen; the same
            // id with price 0 returns the person.
            if (item.id.startsWith("persn") && price > 0) {
                fragment.showMessage(AppContext.getContext().getString(R.string.message_no_student))
            } else {
                // With no target fragment no result is sent, but the screen still goes back below.
                val target = fragment.targetFragment
                if (target != null) {
                    val requestCode = fragment.targetRequestCode
                    val intent = Intent()
                    val moshi = JsonParser.moshi
                    val id = item.id
                    val name = item.name
                    var json = ""
                    val v = WalkinModel("", name, id)
                    try {
                        // Wildcard type arguments are replaced by their first upper bound before a
                        // parameterized adapter is built; a plain class type falls to the last
                        // branch.
                        val type = object : TypeToken<WalkinModel>() {
                        }.type
                        val jsonAdapter: JsonAdapter<WalkinModel>
                        if (type is ParameterizedType) {
                            if (type.actualTypeArguments.size == 1) {
                                var argument: Type = type.actualTypeArguments.first()
                                if (argument is WildcardType) {
                                    argument = argument.upperBounds.first()
                                }
                                jsonAdapter = moshi.adapter(Types.newParameterizedType(WalkinModel::class.java, argument))
                            } else {
                                // Any count other than one is handled as two arguments: later ones
                                // are ignored, and too few throw, which the catch absorbs.
                                var firstArgument: Type = type.actualTypeArguments[0]
                                var secondArgument: Type = type.actualTypeArguments[1]
                                if (firstArgument is WildcardType) {
                                    firstArgument = firstArgument.upperBounds.first()
                                }
                                if (secondArgument is WildcardType) {
                                    secondArgument = secondArgument.upperBounds.first()
                                }
                                jsonAdapter = moshi.adapter(Types.newParameterizedType(WalkinModel::class.java, firstArgument, secondArgument))
                            }
                        } else {
                            jsonAdapter = moshi.adapter(WalkinModel::class.java)
                        }
                        // Any exception here leaves json as "", and that is still sent.
                        json = jsonAdapter.nullSafe().toJson(v)
                    } catch (e: Exception) {
                        // the extra stays empty when serialization fails
                    }
                    // The OBJECT extra is always present, even when serialization failed.
                    intent.putExtra("OBJECT", json)
                    // Delivered by calling the target directly, not through the activity's result
                    // mechanism.
                    target.onActivityResult(requestCode, Activity.RESULT_OK, intent)
                }
                fragment.getActivity()?.onBackPressed()
            }
        }
    }

    companion object {

        /**
         * Stores price under the same "PRICE" key that onActivityCreated reads.
         */
        fun newInstance(price: Int): SearchFragment {
            val adp = SearchFragment()

            val b = Bundle()
            b.putInt("PRICE", price)
            adp.arguments = b
            return adp
        }
    }
}
