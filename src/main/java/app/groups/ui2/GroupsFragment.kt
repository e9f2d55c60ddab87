/*
 * Shows a person's groups in a ListView under a SwipeRefreshLayout, fetching them in chunks of
 * pageSize with MyGroupsRequest. onActivityCreated sets up the list, adapter, scroll and refresh
 * listeners, then asks for the first chunk. handleMessage takes each list that arrives in msg.obj
 * and merges it into groups, which the adapter shares. pageNumber and loadingMore are the shared
 * state: a swipe resets pageNumber to 1 so the next result replaces the list, while reaching the
 * bottom when idle advances it and the result is appended. Tapping a row opens GroupFragment for
 * that JobPosting.
 */
package app.groups.ui2

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ListView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.MyGroupsRequest
import app.base.BaseFragment
import app.groups.ui.GroupFragment
import app.response.GroupListParser
import com.garrinix.spc.R
import app.model2.JobPosting
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.SecurePrefs
import groups.ui.GroupListAdapter

/**
 * Lists the groups of a person, loading them page by page through MyGroupsRequest.
 */
class GroupsFragment : BaseFragment() {

    companion object {
        /**
         * Stores the person id under PERSON_ID. Every request and the isOwnGroups check read it
         * back from arguments, and no request is built when it is missing.
         */
        fun newInstance(personId: String): GroupsFragment {
            val f = GroupsFragment()
            val b = Bundle()
            b.putString("PERSON_ID", personId)
            f.arguments = b
            return f
        }
    }

    /**
     * This is the 1-based position of the first group of the next chunk, not a page count. It goes
     * 1, 21, 41 as the scroll listener adds pageSize each time.
     */
    private var pageNumber: Int = 1
    private val groups = ArrayList<JobPosting>()
    private var isOwnGroups: Boolean = false
    /**
     * While this is true the scroll listener asks for nothing more. It is set while a request is
     * outstanding and stays true after a short chunk.
     */
    private var loadingMore: Boolean = false
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    private val pageSize = 20

    // ---- Message handling ----

    override fun handleMessage(msg: Message): Boolean {

        if (super.handleMessage(msg)) {
            return true
        }

        if (activity == null) {
            return false
        }

        activity!!.runOnUiThread(Runnable {

            // This cast is unchecked, so any other type in msg.obj throws a ClassCastException on
            // the UI thread.
            val groupList = msg.obj as ArrayList<JobPosting>

            // Only a result for the first position replaces the list. A swipe refresh therefore
            // discards the old rows, while later chunks are appended.
            if (pageNumber == 1)
                groups.clear()

            groups.addAll(groupList)

            adapter?.notifyDataSetChanged()

            swipeRefreshLayout?.isRefreshing = false
            // Loading stays blocked unless the list holds exactly as many rows as the chunks
            // requested so far. For example, pageNumber 21 with pageSize 20 expects 40 rows: 40
            // re-enables paging, while 33 means the last chunk was short and paging stops.
            loadingMore = (groups.size != pageNumber + pageSize - 1)

        })

        return true
    }

    // ---- Item click and navigation ----

    private var adapter: GroupListAdapter? = null
    private var rootView: View? = null
    private fun openGroup(adapterView: AdapterView<*>, view: View, position: Int, l: Long) {
        val group = groups[position]
        val groupFragment = GroupFragment.newInstance(group)
        // Request code 1 lets the parent fragment recognise results coming back from
        // GroupFragment.
        groupFragment.setTargetFragment(parentFragment, 1)
        activity?.supportFragmentManager?.let {
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                it,
                groupFragment
            )
        }
    }

    // ---- Reload ----

    private fun reloadGroups() {
        // Resetting to 1 makes handleMessage clear the old rows when this result arrives, and
        // loadingMore blocks scroll loads in the meantime.
        pageNumber = 1
        loadingMore = true
        swipeRefreshLayout?.isRefreshing = true

        arguments?.getString("PERSON_ID")?.let {
            MyGroupsRequest(
                it,
                pageNumber,
                pageSize,
                GroupListParser(this, isOwnGroups, "MY_GROUPS")
            )
        }
    }

    private fun centerCircle(circleView: View) {
        // The bottom navigation height is kept as a string resource and multiplied by density to
        // get pixels. toFloat throws if that string is not numeric.
        val containerHeight =
            AppContext.getContext().getString(R.string.bottom_navigation_height)
                .toFloat() * baseActivity.getDensity()

        swipeRefreshLayout?.measuredWidth?.let { containerWidth ->
            val width = circleView.measuredWidth
            val height = circleView.measuredHeight
            // Centres the view horizontally within the refresh layout and places it just below
            // that height, keeping its measured size.
            val left = containerWidth / 2 - width / 2
            val top = containerHeight.toInt()
            val right = containerWidth / 2 + width / 2
            val bottom = top + height
            circleView.layout(left, top, right, bottom)
        }
    }

    // ---- Lifecycle ----

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setup is skipped once the view has been destroyed, so a cached rootView is not wired a
        // second time.
        if (!viewDestroyed) {
            this.groups.clear()

            this.swipeRefreshLayout = rootView?.findViewById(R.id.swipe) as SwipeRefreshLayout?
            this.swipeRefreshLayout?.setColorSchemeResources(
                R.color.sky_blue,
                R.color.refresh_color_second,
                R.color.refresh_color_third,
                R.color.refresh_color_fourth
            )
            this.swipeRefreshLayout?.setProgressBackgroundColorSchemeColor(
                AppContext.getContext().getColor(R.color.white)
            )
            this.swipeRefreshLayout?.setOnRefreshListener(
                SwipeRefreshLayout.OnRefreshListener {
                    reloadGroups()
                })

            val listView = rootView?.findViewById<ListView>(R.id.list_groups)
            listView?.setOnScrollListener(GroupsScrollListener())

            // The adapter is handed the same groups list, so handleMessage only has to call
            // notifyDataSetChanged after changing it.
            this.adapter = GroupListAdapter(
                context,
                R.layout.list_row_playlist2,
                this.groups,
                !AppshellConfiguration.getInstance().isTablet()
            )
            listView?.adapter = this.adapter
            listView?.setOnItemClickListener(AdapterView.OnItemClickListener {adapterView: AdapterView<*>, view: View, position: Int, id: Long ->
                openGroup(
                    adapterView,
                    view,
                    position,
                    id
                )
            })

            // The spinner is shown only for a load from the start. pageNumber stays above 1 if
            // this instance has already paged further.
            if (this.pageNumber == 1)
                this.swipeRefreshLayout?.setRefreshing(true)

            val userId = SecurePrefs.getInstance().getString("USER_ID")

            // This must be set before the request below, because the parser is built with the
            // current value.
            this.isOwnGroups = userId == (arguments?.getString("PERSON_ID"))

            arguments?.getString("PERSON_ID")?.let {
                MyGroupsRequest(
                    it,
                    pageNumber,
                    pageSize,
                    GroupListParser(this, isOwnGroups, "MY_GROUPS")
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is kept and returned again on later calls instead of inflating a new
        // one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_groups_list, container, false)
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Marks the view as gone so that onActivityCreated skips setup for this fragment.
        viewDestroyed = true
    }

    // ---- Scroll listener for pagination ----

    private inner class GroupsScrollListener : AbsListView.OnScrollListener {
        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // Fires only when scrolling has stopped with the last row visible and no request
                // outstanding.
                if (view.lastVisiblePosition == groups.size - 1 && !loadingMore) {
                    loadingMore = true
                    // The refresh layout's second child, if present, is repositioned before the
                    // spinner is shown.
                    swipeRefreshLayout?.getChildAt(1)?.let { centerCircle(it) }
                    // Moves the start position on by one chunk, for example from 1 to 21, so the
                    // next result is appended rather than replacing the list.
                    pageNumber += pageSize
                    swipeRefreshLayout?.isRefreshing = true
                    arguments?.getString("PERSON_ID")?.let {
                        MyGroupsRequest(
                            it,
                            pageNumber,
                            pageSize,
                            GroupListParser(this@GroupsFragment, isOwnGroups, "MY_GROUPS")
                        )
                    }
                }
            }
        }

        override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
    }
}
