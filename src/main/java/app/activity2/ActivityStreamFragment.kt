/*
 * Shows a person's activity feed in a swipe-to-refresh list, loads it page by page, and opens
 * profiles, groups or detail screens when items are tapped. onActivityCreated sets up the adapter
 * and scroll listener and sends the first feed request. Replies arrive in handleMessage, which
 * moves the work onto the UI thread. A page either replaces the shared activityBeans list, when
 * pageIndex is 0, or is appended to it; the adapter renders that list. Each Kaltura item triggers
 * a session-token request, and its reply attaches streaming settings to the matching item.
 * pageIndex and isLoadingMore keep pull-to-refresh, which resets to page 0, from clashing with
 * scroll paging, which advances it.
 */
package app.activity2

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.activitystream.ui.ActivityListAdapter
import app.api.ActivityStreamRequest
import app.api.VideoSessionTokenRequest
import app.base.BaseFragment
import app.binding2.ListRefreshBinding
import app.groups.ui.GroupFragment
import app.response.ActivityFeedParser
import app.response.VideoPlayerParser
import activitylist.ActivityDetailsFragment
import app.model2.SearchResults2
import app.model2.JobFolder
import app.model2.JobPosting
import app.model2.LearningItemBean
import profile.ProfileFragment

import com.garrinix.common.service.BaseActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LayoutFactory
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs

import java.util.Locale

class ActivityStreamFragment : BaseFragment(), ActivityListAdapter.OnItemClickListener, ActivityListAdapter.OnFeedActionListener {


    /**
     * Assigned in onCreateView, so every later lifecycle method that touches it depends on the
     * view having been created first.
     */
    private lateinit var binding: ListRefreshBinding

    /**
     * Built in onActivityCreated over the activityBeans list itself, so rows change only when that
     * list is mutated and notifyDataSetChanged is called.
     */
    private var adapter: ActivityListAdapter? = null

    private var layoutManager: LinearLayoutManager? = null

    /**
     * Holds the most recent page response; its cursor, fetchedAt, pageSize and isHasMore drive the
     * next-page request. It stays null until the first page arrives, which blocks scroll paging
     * until then.
     */
    private var activitiesBean: SearchResults2? = null

    /**
     * When this is 0, the next response replaces the list instead of being appended;
     * loadActivities resets it and scroll paging increments it.
     */
    private var pageIndex = 0

    /**
     * Set when a next-page request goes out and cleared when any page arrives, so repeated idle
     * scroll events cannot send the same request twice.
     */
    private var isLoadingMore = false

    private val activityBeans = ArrayList<JobFolder>()

    /**
     * Read from the arguments in onCreate and used by every feed request sent from
     * onActivityCreated onward.
     */
    private lateinit var personId: String
    /**
     * Computed once per instance and passed unchanged as the second argument of every feed
     * request.
     */
    private val userIdsParam = "," + AppshellConfiguration.getInstance().getObjectTypeString(true)

    // Loads the next page once the list has been scrolled to its last item
    private inner class ActivityScrollListener : RecyclerView.OnScrollListener() {
        // Checking only when scrolling settles to idle gives one check per gesture rather than one
        // per scrolled frame.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                // Holds a position rather than a count; it is null while layoutManager is unset,
                // and comparing an Int? to an Int never matches null.
                val visibleItemCount = layoutManager?.findLastCompletelyVisibleItemPosition()

                // The next page is requested only when the last completely visible position equals the index of the last loaded
                // item and a page has already arrived; with 20 items loaded, it must return 19.
                if (visibleItemCount == activityBeans.size - 1 && activitiesBean != null && !isLoadingMore) {
                    val temp = activitiesBean
                    if (temp != null) {
                        // When the last page reports no more results, nothing is requested and
                        // pageIndex is left unchanged.
                        if (temp.isHasMore) {
                            pageIndex++
                            isLoadingMore = true

                            // The child at index 1 is repositioned as the refresh circle before
                            // the indicator is shown; if there is no such child, this step is
                            // skipped.
                            val circleView: View? = binding.swipeRefresh.getChildAt(1)
                            circleView?.run {
                                layoutCircleView(this)
                            }


                            binding.swipeRefresh.post { this@ActivityStreamFragment.showRefreshIndicator() }

                            // Asks for the next page using the previous page's cursor, its
                            // fetchedAt turned into a string, and its page size, and hands the
                            // parser this fragment so the result comes back here.
                            ActivityStreamRequest(
                                personId,
                                userIdsParam,
                                activitiesBean!!.cursor,
                                java.lang.String.valueOf(activitiesBean!!.fetchedAt),
                                activitiesBean!!.pageSize,
                                "", ActivityFeedParser(this@ActivityStreamFragment)
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Pull-to-refresh always restarts from the first page.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        loadActivities()
    }


    companion object {

        /**
         * Stores userId under PERSON_ID, the key that onCreate reads back.
         */
        fun newInstance(userId: String): ActivityStreamFragment {
            return ActivityStreamFragment().also {
                val bundle = Bundle()
                bundle.putString("PERSON_ID", userId)
                it.arguments = bundle
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.swipeRefresh.setOnRefreshListener(refreshListener)
        binding.swipeRefresh.setColorSchemeResources(
            R.color.colorQuestProgressGreen,
            R.color.colorQuestAccent,
            R.color.colorLuluAccent,
            R.color.colorBlueAccent
        )
        binding.swipeRefresh
            .setProgressBackgroundColorSchemeColor(AppContext.getContext().getColor(R.color.colorPrimary))
        // Receives activityBeans itself rather than a copy, so the mutations in onActivitiesLoaded
        // and onKalturaStreamingLoaded are what it displays.
        adapter = ActivityListAdapter(
            activity as BaseActivity,
            parentFragment?.fragmentManager,
            activityBeans,
            "PEOPLE",
            true,
            true,
            this
        )
        adapter!!.setClickListener(this@ActivityStreamFragment)


        //Do not forget to set the adapter
        layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(adapter)

        binding.recyclerView.setOnScrollListener(ActivityScrollListener())
        binding.swipeRefresh.post { showRefreshIndicator() }

        // Sends the same empty cursor, empty fetchedAt and size 0 as loadActivities, so the
        // initial load and a refresh ask for the same first page.
        ActivityStreamRequest(
            personId,
            userIdsParam,
            "",
            "",
            0, "", ActivityFeedParser(this@ActivityStreamFragment)
        )


        // When offline, the indicator is hidden and the container is replaced by an empty-state
        // view; the request above has still been sent.
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            binding.swipeRefresh.post { hideRefreshIndicator() }

            binding.container.removeAllViews()
            binding.container.addView(context?.let { LayoutFactory.createEmptyStateView(it) })


        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Getting person ID from FACTORY and handling default case
        val args = arguments
        // Falls back to the stored USER_ID when the arguments carry no PERSON_ID.
        if (args != null) {
            personId = args.getString(
                "PERSON_ID",
                SecurePrefs.getInstance().getString("USER_ID")
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ListRefreshBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun handleMessage(msg: Message): Boolean {
        super.handleMessage(msg)

        // Replies that arrive after the fragment is detached are consumed without being handled.
        if (activity == null) return true

        // 183: activity feed page loaded, 161: Kaltura streaming details loaded
        when (msg.arg1) {

            183 -> {
                activity!!.runOnUiThread { onActivitiesLoaded(msg) }
            }

            161 -> {
                activity!!.runOnUiThread { onKalturaStreamingLoaded(msg) }

            }

        }

        return true
    }

    private fun onActivitiesLoaded(msg: Message) {
        // Assumes code 183 messages always carry a SearchResults2; any other type would throw
        // here.
        activitiesBean = msg.obj as SearchResults2
        isLoadingMore = false
        // On page 0 the list is replaced; for example, a refresh after three 20-item pages clears
        // all 60 rows before adding the new 20.
        if (pageIndex == 0) {
            activityBeans.clear()
        }

        val list: MutableList<JobFolder>? = activitiesBean?.jobs

        if(list != null) {
            for (item in list) {
                // kaltura video/streaming
                if (item.job != null && item.job.category != null && item.job.category.equals("Kaltura", true)) {
                    val videoLoadingJson =
                        "{\"videoId\":\"${item.job.status}\",\"playerFrameId\":\"ext-gen1786\",\"context\":\"SOCIAL\"}"
                    // Because the match above ignores case, this always yields the upper-case form
                    // of the category.
                    val streamingType = item.job.category.uppercase(Locale.getDefault())
                    VideoSessionTokenRequest(videoLoadingJson, streamingType, VideoPlayerParser(this))
                }
            }
        }

        val tempList = activitiesBean?.jobs

            if (tempList != null) {
                // Items are appended only after their token requests have been sent; each reply is
                // matched back later by onKalturaStreamingLoaded.
                activityBeans.addAll(tempList)
            }

        adapter?.notifyDataSetChanged()
        binding.swipeRefresh.isRefreshing = false
    }

    private fun layoutCircleView(circleView: View) {
        // The margin is read as a number from a string resource and scaled by density; for
        // example, "40" at density 2.0 gives 80 px.
        val top = AppContext.getContext()
            .getString(R.string.pull_to_refresh_margin_top).toFloat() * baseActivity.getDensity()
        val swipeRefreshLayoutWidth = binding.swipeRefresh.measuredWidth
        val circleWidth = circleView.measuredWidth
        val circleHeight = circleView.measuredHeight
        // Centers the circle horizontally: with a 1080 px layout and a 120 px circle, left is 480
        // and right is 600.
        val left = swipeRefreshLayoutWidth / 2 - circleWidth / 2
        val right = swipeRefreshLayoutWidth / 2 + circleWidth / 2
        circleView.layout(left, top.toInt(), right, top.toInt() + circleHeight)
    }

    private fun loadActivities() {
        // Resetting here makes the reply replace the list rather than append to it.
        pageIndex = 0
        binding.swipeRefresh.post {
            startRefreshAnimation()
        }
        ActivityStreamRequest(
            personId,
            userIdsParam,
            "",
            "",
            0,
            "", ActivityFeedParser(this@ActivityStreamFragment)
        )
    }

    private fun startRefreshAnimation() {
        binding.swipeRefresh.isRefreshing = true
    }

    /**
     * On tablets the details screen replaces the current one with a back-stack entry; on phones it
     * is added on top.
     */
    override fun onFeedItemSelected(activityBean: JobFolder?) {
        val fragment = ActivityDetailsFragment.newInstance(activityBean)
        parentFragment?.fragmentManager?.let { manager ->
            if (AppshellConfiguration.getInstance().isTablet) {
                FragmentUtils.replaceFragmentWithDefaultBackStack(manager, fragment!!)
            } else {
                FragmentUtils.addFragment(manager, fragment!!)
            }
        }
    }

    override fun onItemAction(position: Int, view: View?, activityBean: JobFolder?) {

        val videoView = view?.findViewById<WebView>(R.id.videoView)
        // Pauses any WebView in the tapped row so its video stops before the screen changes.
        videoView?.onPause()

        val job = activityBean?.job
        if (job != null) {

            // && binds tighter than ||, so PERSON items always open the profile, while "you" items
            // do so only when the category is FOLLOW.
            if (job.department == "PERSON" || job.department == "you" && activityBean.category == "FOLLOW") {

                activityBean.job?.jobId?.let {
                    openPersonProfile(it)
                }

            } else if (job.department == "GROUP") {
                val jobPosting = JobPosting()
                jobPosting.id = activityBean.job.jobId
                val group = GroupFragment.newInstance(jobPosting)
                parentFragment?.fragmentManager?.let {
                    FragmentUtils.replaceFragmentWithDefaultBackStack(it, group!!)
                }
            } else if (job.department.equals("CENTRAEVENT", ignoreCase = true)) {
                LogUtil.logLong(
                    "ActivityStreamFragment",
                    "Meeting --> do nothing, coz detail page should not be shown"
                )

            } else if (activityBean.category != "LEARNREWARD") {
                val fragment = ActivityDetailsFragment.newInstance(activityBean)
                if (AppshellConfiguration.getInstance().isTablet) {
                    parentFragment?.fragmentManager?.let {
                        FragmentUtils.replaceFragmentWithDefaultBackStack(it, fragment!!)
                    }
                } else {
                    parentFragment?.fragmentManager?.let {
                        FragmentUtils.addFragment(it, fragment!!)
                    }
                }
            }
        }
    }

    private fun onKalturaStreamingLoaded(msg: Message) {
        val streamingDetails = msg.obj as LearningItemBean
        // Only the first item whose job.status contains the streaming id receives the settings;
        // the loop stops at that match.
        for (i in activityBeans.indices) {
            if (activityBeans[i].job != null && activityBeans[i].job.status != null && streamingDetails.id != null) {
                if (activityBeans[i].job.status.contains(streamingDetails.id)) {
                    activityBeans[i].settings = streamingDetails
                    break
                }
            }
        }

        adapter?.notifyDataSetChanged()
    }

    private fun hideRefreshIndicator() {
        binding.swipeRefresh.isRefreshing = false
    }

    private fun showRefreshIndicator() {
        binding.swipeRefresh.isRefreshing = true
    }

    /**
     * The parameter shadows the field of the same name, so the tapped item's id is used here, not
     * the feed owner's.
     */
    private fun openPersonProfile(personId: String) {
        val profileFragment = ProfileFragment.create(personId)
        parentFragment?.fragmentManager?.let {
            FragmentUtils.replaceFragmentWithDefaultBackStack(it, profileFragment)
        }
    }
}
