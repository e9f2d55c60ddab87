/*
 * Hosts the goal list screen and, through its child fragment manager, the goal detail pane. On
 * first view creation it reads the FILTER and PERSON_ID arguments and builds a GoalListFragment.
 * On phones that list replaces content in the activity's fragment manager; on tablets it goes into
 * this fragment's R.id.content container. A GoalDetailViewModel title stream then drives opening
 * GoalDetailFragment in R.id.db_container. Activity results are forwarded to the first child list
 * fragment, and the inflated root view is kept so that later view recreations reuse it.
 */
package com.garrinix.screens.goals.goalList

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.core.ViewModelUtils
import app.tracking.ScreenContract
import com.garrinix.screens.goals.goalDetail.ui.GoalDetailFragment
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import di.singleton.GoalDetailViewModel
import javax.inject.Inject

class GoalListFragment2 : BaseFragment(), ScreenContract {
    /**
     * Starts as an empty string but becomes null when the arguments lack FILTER, and in that case
     * no list fragment is created.
     */
    private var filter: String? = ""
    private var personId = ""

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    /**
     * Cached across onCreateView calls so that a recreated view returns the same inflated layout,
     * with its child fragments still attached.
     */
    private var rootView: View? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only set up the child fragments until the view has been destroyed once.
        if (!viewDestroyed) {
            // viewModelProviderFactory must already be injected here, because reading an
            // uninitialized lateinit property throws.
            val goalDetailViewModel = ViewModelUtils.getViewModel(
                this, viewModelProviderFactory,
                GoalDetailViewModel::class.java
            )

            var fragmentToAdd : GoalListFragment? = null

            val args = arguments
            if (args != null) {
                filter = args.getString("FILTER")
                personId = args.getString("PERSON_ID") ?: ""
            }

            val currentFilter = filter
            // A list fragment is built only on a fresh creation; after a state restore the
            // fragment managers bring back the fragments they held, and adding one again would
            // duplicate it.
            if (currentFilter != null && savedInstanceState == null) {
                fragmentToAdd = GoalListFragment.newInstance(currentFilter, personId)
            }

            if (!AppshellConfiguration.getInstance().isTablet) {
                if (fragmentToAdd != null) {
                    // Makes this fragment the list's target with request code 0, so results the
                    // list sends to its target arrive in this fragment.
                    fragmentToAdd.setTargetFragment(this, 0)
                    val fragmentManager = requireActivity().supportFragmentManager
                    FragmentUtils.replaceFragmentWithDefaultBackStack(
                        fragmentManager,
                        fragmentToAdd
                    )
                }
            } else {
                if (fragmentToAdd != null) {
                    FragmentUtils.replaceFragmentWithBackStack(
                        R.id.content, childFragmentManager,
                        fragmentToAdd
                    )
                }
            }
            val self = this
            // Observing with this fragment as lifecycle owner removes the observer when the
            // fragment is destroyed; each emitted value is treated as a goal id.
            goalDetailViewModel.titleLiveData.observe(this) {
                openGoalDetail(goalDetailViewModel, self, it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val fragments = childFragmentManager.fragments
        // An empty child manager, as in single pane where the list lives in the activity, yields
        // no fragment and the result is not passed on. Only the first child gets
        // the result.
        val fragment = fragments.firstOrNull()

        if (fragment is GoalListFragment) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.goals_list_fragment, container, false)
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From now on onActivityCreated skips all setup, so the observer and child fragments are
        // not registered a second time.
        viewDestroyed = true
    }

    companion object {
        @JvmStatic
        fun newInstance(filter: String, personId: String): GoalListFragment2 {
            val fr = GoalListFragment2()

            val bundle = Bundle(1)
            bundle.putString("FILTER", filter)
            bundle.putString("PERSON_ID", personId)

            fr.arguments = bundle
            return fr
        }

        private fun openGoalDetail(
            goalDetailViewModel: GoalDetailViewModel,
            goalListFragment: GoalListFragment2,
            goalId: String?
        ) {
            // Null, empty or whitespace-only ids are ignored, so no detail fragment is opened for
            // them.
            if (goalId != null && !goalId.isBlank()) {
                val args = Bundle(1)
                args.putString("GoalId", goalId)
                // The view model's current isEditing flag travels to the detail screen under the
                // key goalItemClickManually.
                args.putBoolean("goalItemClickManually", goalDetailViewModel.isEditing)
                val fragment: Fragment = GoalDetailFragment()
                fragment.arguments = args
                val childFragmentManager = goalListFragment.childFragmentManager
                // Goes on the back stack, so pressing back removes the detail fragment before
                // leaving the list.
                FragmentUtils.replaceFragmentWithBackStack(
                    R.id.db_container, childFragmentManager,
                    fragment
                )
            }
        }

    }

}
