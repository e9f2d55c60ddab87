/*
 * Shows tags from TagSearchViewModel as clickable chips under a ribbon that states how many there
 * are. onActivityCreated builds the view model and observes its results, and handleState turns
 * each LOADING, SUCCESS or ERROR state into view changes, leaving the screen when no tags come
 * back. A chip opens a content list for its tag, and the edit menu item opens the interest editor
 * with the tags on screen; both are started with request code 2305. When either answers with 2306,
 * the fragment writes the view model's loading flag to fetch the tags again and passes the same
 * codes on to its own target fragment.
 */
package activityinject

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.FlexTagsBinding
import app.core.Resource2
import app.core.AppViewModelProviders
import app.interests.MeTimeInterest
import app.metime.interests.Tim2InterestFragment
import app.recommendation.lxp.LxpContentListFragment
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LayoutFactory
import java.net.URLEncoder

class ContentTagsFragment : BaseFragment(), ScreenContract {

    /**
     * Must be assigned before onActivityCreated runs, because the view model is built from it
     * there; since it is lateinit, reading it unset throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: TagSearchViewModel

    private lateinit var binding: FlexTagsBinding

    /**
     * Mirrors the chips on screen: cleared on LOADING, given one entry per tag on SUCCESS, and
     * handed to the interest editor from the menu.
     */
    private val selectedTags = ArrayList<MeTimeInterest>()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.edit_interests) {
            val tim2Fragment = Tim2InterestFragment.newInstance(true, true, selectedTags)
            // Making this fragment the target routes the editor's answer to onActivityResult
            // below.
            tim2Fragment.setTargetFragment(this, 2305)
            activity?.supportFragmentManager?.let {
                FragmentUtils.replaceFragmentWithDefaultBackStack(it, tim2Fragment)
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        resetActivityState()
    }

    override fun onPause() {
        super.onPause()
        resetToolbar()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showSnackbarMessage(getString(R.string.loading), true)
        // viewDestroyed is true only between onDestroyView and the next onCreate, so when the view
        // is rebuilt from the back stack the existing view model and observer are kept and no
        // second observer is added.
        if (!viewDestroyed) {
            viewModel = AppViewModelProviders.getViewModel(this, viewModelFactory, TagSearchViewModel::class.java)
            // The fragment itself is the lifecycle owner here, so the observer stays registered
            // while the view is gone.
            viewModel.results.observe(this, Observer { handleState(this, it) })
        }
    }

    private fun handleState(fragment: ContentTagsFragment, result: Resource2<Array<String>>) {
        when (result.state) {

            // Each new fetch first removes the chips and selected tags and resets the ribbon count
            // to "0", so a reload never appends to old results.
            Status.LOADING -> {
                fragment.showDefaultProgress()
                fragment.binding.flexLayout.removeAllViews()
                fragment.selectedTags.clear()
                fragment.binding.tagText.text = String.format(AppContext.getInstance().getString(R.string.content_ribbon), "0")
            }

            Status.SUCCESS -> {
                fragment.hideProgressDialogOnUi()
                // A null or empty array pops the screen just as an error does. Example:
                // ["a","b","c"] sets the ribbon count to "3" and adds three chips and three
                // interests marked true.
                if (!result.value.isNullOrEmpty() && result.value!!.isNotEmpty()) {
                    fragment.binding.tagText.text = String.format(AppContext.getInstance().getString(R.string.content_ribbon), result.value!!.size.toString())
                    result.value!!.forEach { tag ->
                        fragment.binding.flexLayout.addView(LayoutFactory.createChip(tag, fragment.binding.root.context).apply {
                            setOnClickListener {
                                openTagSearch(tag, fragment, it)
                            }
                        })
                        fragment.selectedTags.add(MeTimeInterest(tag, true))
                    }
                } else {
                    fragment.activity?.onBackPressed()
                }
            }

            Status.ERROR -> {
                fragment.hideProgressDialogOnUi()
                fragment.activity?.onBackPressed()
            }

        }
    }

    private fun openTagSearch(tag: String, fragment: ContentTagsFragment, view: View) {
        val lxpContentListFragment = LxpContentListFragment.newInstance(
                "/Portal/api/common/lxp/content/getContentFromTags?tags=" + URLEncoder.encode(tag, "UTF-8"), "ALLRESULTSFOR", tag)
        lxpContentListFragment.setTargetFragment(fragment, 2305)
        activity?.supportFragmentManager?.let {
            FragmentUtils.replaceFragmentWithDefaultBackStack(it, lxpContentListFragment)
        }
    }


    // 2305 is the request code given to the opened screens, 2306 the result code they send back
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 2306 && requestCode == 2305) {
            // Any write to loading makes the view model's switchMap fetch again, which emits
            // LOADING and rebuilds the chips.
            viewModel.loading.value = true
            // The intent data is not forwarded; the target receives only the codes and null.
            targetFragment?.onActivityResult(2305, 2306, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDestroyed = false
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // If the view was torn down but the fragment was not recreated, the flag is still true
        // here, so the earlier binding and its root are returned instead of inflating a new one.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(inflater, R.layout.my_interest_fragment, container, false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
    }

    companion object {
        const val MAX_TAGS = 8
        fun newInstance(): ContentTagsFragment {
            return ContentTagsFragment()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // When not on a tablet, items already in the menu are removed so only interest_menu's
        // items show; on a tablet interest_menu is added to them.
        if (!AppshellConfiguration.getInstance().isTablet)
            menu.clear()
        inflater.inflate(R.menu.interest_menu, menu)
    }
}
