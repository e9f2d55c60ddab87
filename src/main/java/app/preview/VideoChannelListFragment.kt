/*
 * Shows the user's video channels as a list on tablets or a grid otherwise, with a popup to
 * re-sort them. loadChannels shows the spinner and builds a VideoChannelListRequest with a
 * ChannelListHandler for this fragment. The outcome comes back through handleMessage, where arg1
 * 119 fills channels and 120 reports failure, both leading to updateChannelList. updateChannelList
 * attaches a fresh adapter over channels and sorts by date. Sorting later reorders that same list
 * in place and notifies the active adapter. The companion flag needsReload, set through
 * requestReload, makes onResume load again.
 */
package app.preview

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import app.activitystream.ui.RatedItemAdapter
import app.activitystream.ui.SessionAdapter
import app.api.VideoChannelListRequest
import app.base.BaseFragment
import app.model2.CourseHeader
import app.response.ChannelListHandler
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.EnrollmentUtils
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs

/**
 * A fragment representing a list of Video channels.
 */
class VideoChannelListFragment : BaseFragment() {
    /**
     * Assigned in onCreateView only while viewDestroyed is false; otherwise the view inflated
     * earlier is returned again.
     */
    private lateinit var rootView: View

    private var channelListView: ListView? = null
    private var channelGridView: GridView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Replaced by a new list on every successful load; adapters and ChannelItemClickListener read
     * this list, so sorting it in place changes what they show.
     */
    private lateinit var channels: ArrayList<CourseHeader>
    private var listAdapter: RatedItemAdapter? = null
    private var gridAdapter: SessionAdapter? = null
    private lateinit var channelLayout: LinearLayout
    /**
     * True on tablets; picks ListView with RatedItemAdapter over GridView with SessionAdapter, and
     * which adapter sortChannels notifies.
     */
    private var useListView = false

    private var sortPopup: PopupWindow? = null
    /**
     * Filled in updateChannelList; its positions must line up with the cases 0, 1 and 2 in
     * sortChannels, because popup positions are passed straight through.
     */
    private lateinit var sortOptions: Array<String>
    private val tag = "VideoChannelListFragment"

    /**
     * Index 0 sorts by name ascending, 1 by name descending and 2 by date newest first; any other
     * index in sortOptions range only changes the title, and one outside that range throws.
     */
    private fun sortChannels(index: Int) {

        val sortTitle = rootView.findViewById<View>(R.id.vc_sort_by_title) as TextView
        sortTitle.text = sortOptions[index]

        when(index) {
            0 -> channels.sortWith(Comparator { j1, j2 ->  compareByName(j1, j2) })
            1 -> channels.sortWith(Comparator { j1, j2 ->  compareByNameDescending(j1, j2) })
            2 -> channels.sortWith(Comparator { j1, j2 ->  compareByDate(j1, j2) })
        }

        // Only the adapter in use is notified; the other may be null or stale.
        if (useListView) {
            listAdapter?.notifyDataSetChanged()
        } else {
            gridAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Arguments are swapped to reverse the natural order, so with dates 1 and 5 the channel dated
     * 5 comes first.
     */
    private fun compareByDate(j1: CourseHeader, j2: CourseHeader) : Int {
        return j2.schedule.date.compareTo(j1.schedule.date)
    }

    private fun compareByName(j1: CourseHeader, j2: CourseHeader) : Int {
        return j1.title.compareTo(j2.title)
    }

    private fun compareByNameDescending(j1: CourseHeader, j2: CourseHeader) : Int {
        // Same swap as compareByDate, giving descending title order.
        return j2.title.compareTo(j1.title)
    }

    /**
     * Lays out the loading state before the request: list and grid hidden, spinner shown. Any
     * exception is only printed, which leaves the spinner showing.
     */
    private fun loadChannels() {

        try {
            channelLayout = rootView.findViewById<View>(R.id.vc_channels_layout) as LinearLayout
            channelListView = channelLayout.findViewById(R.id.vc_channels_list)
            channelGridView = channelLayout.findViewById(R.id.vc_channels_grid)
            progressBar = channelLayout.findViewById(R.id.vc_loading_view_progress)
            channelListView?.visibility = View.GONE
            channelGridView?.visibility = View.GONE
            progressBar?.visibility = View.VISIBLE
            progressBar?.indeterminateTintList = ThemeUtil.primaryTint

            val userId = SecurePrefs.getInstance().getString("userId")
            // Set here as well as in updateChannelList, so the layout choice is known even before
            // data arrives.
            useListView = AppshellConfiguration.getInstance().isTablet

            // The request object is not kept; the reply this fragment acts on reaches
            // handleMessage.
            VideoChannelListRequest(userId, ChannelListHandler(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A new PopupWindow is made on each call and replaces sortPopup, so shouldHandleBack can
     * dismiss only the latest one.
     */
    private fun showSortPopup(view: View) {
        sortPopup = PopupWindow(activity);
        val options = sortOptions

        var contentView = layoutInflater.inflate(R.layout.activity_popup_menu, null)
        val container = contentView.findViewById<View>(R.id.vc_popup_menu_layout) as LinearLayout
        val listView = ListView(activity)
        listView.adapter = ArrayAdapter<Any?>(context!!, android.R.layout.simple_list_item_1, options);
        val width: Int
        // Popup list is 200 dp wide on tablets and 250 dp otherwise.
        if (AppshellConfiguration.getInstance().isTablet) {
            width = EnrollmentUtils.dpToPx(200).toInt();
            listView.layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            width = EnrollmentUtils.dpToPx(250).toInt();
            listView.layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        container.addView(listView);
        sortPopup?.contentView = contentView
        // A background is set alongside isOutsideTouchable so a touch outside the popup can
        // dismiss it.
        sortPopup?.setBackgroundDrawable(BitmapDrawable());
        sortPopup?.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sortPopup?.isOutsideTouchable = true
        // In right-to-left layouts the drop-down is shifted 100 px to the left of the anchor.
        if(AppContext.getResources().getBoolean(R.bool.isRtl)) {
            sortPopup?.showAsDropDown(view, -100, 0)
        }else {
            sortPopup?.showAsDropDown(view);
        }

        // The popup is dismissed before sorting; the tapped position is used directly as the sort
        // index.
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            sortPopup?.dismiss()
            sortChannels(position)
        }

    }

    @Override
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val searchItem = menu.findItem(R.id.action_vc_search)
        searchItem?.isVisible = true
    }

    /**
     * Closes any open sort popup before the base class decides how back is handled.
     */
    override fun shouldHandleBack(): Boolean {
        sortPopup?.dismiss()
        return super.shouldHandleBack()
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()

        // needsReload lives in the companion, so it is shared by every instance, and the first
        // instance to resume consumes it.
        if (needsReload) {
            loadChannels()
            needsReload = false
        }
    }

    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Logs the module view on every view creation, including when the old view is reused.
        AnalyticsUtil.logModule("syslv000000000003793")
        LogUtil.logLong(tag + " lifecycle------------", "onCreateView")

        if (!viewDestroyed) {
            rootView = inflater.inflate(R.layout.fragment_vc_videochannellist, container, false)
        }

        return rootView
    }

    /**
     * On failure, shows the centred failure text and returns early. That path leaves sortOptions
     * unset and gives the sort button no listener. Otherwise an empty list shows the layout's
     * message, and a non-empty one gets a new adapter, the date sort and the sort button handler.
     */
    fun updateChannelList(isAppFailureErr: Boolean) {
       var message : TextView = channelLayout.findViewById<View>(R.id.vc_info_message) as TextView

        val messageLayout: LinearLayout = channelLayout.findViewById<View>(R.id.vc_info_message_layout) as LinearLayout
        if (isAppFailureErr) {
            message.text = resources.getString(R.string.vc_app_failure)
            message.visibility = View.VISIBLE
            message.gravity = Gravity.CENTER;
            messageLayout.visibility = View.GONE
            return;
        }


        // Must be set before sortChannels(2) below, which reads sortOptions[index] for the title.
        sortOptions =  AppContext.getResources().getStringArray(R.array.vc_sort_options);

        // An empty result shows the message view with whatever text it already has, and the sort
        // controls are left alone.
        if (channels.isEmpty()) {
            message.visibility = View.VISIBLE
            messageLayout.visibility = View.GONE
        } else {
            message.visibility = View.GONE
            useListView = AppshellConfiguration.getInstance().isTablet

            if (useListView) {

                channelListView?.visibility = View.VISIBLE
                listAdapter = RatedItemAdapter(activity,
                        R.layout.adapter_session_list_tablet_item, channels)
                channelListView?.adapter = listAdapter

                channelListView?.onItemClickListener = ChannelItemClickListener()
                listAdapter?.notifyDataSetChanged()

            } else {

                channelGridView?.visibility = View.VISIBLE
                gridAdapter = SessionAdapter(activity, channels)
                channelGridView?.adapter = gridAdapter
                 channelGridView?.onItemClickListener = ChannelItemClickListener()
                gridAdapter?.notifyDataSetChanged()

            }

            // Runs after the adapter is attached so notifyDataSetChanged reaches the new adapter;
            // the first view is newest first.
            sortChannels(2)
            val imgSortBy = rootView.findViewById<View>(R.id.vc_sort_img) as ImageButton
            imgSortBy.setOnClickListener{
                showSortPopup(it!!)
            }
        }
    }

    /**
     * The base class handles a message first. Work for arg1 119 or 120 is handed to runOnUiThread.
     * This method returns false even after handling the message here, and other arg1 values are
     * ignored.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (super.handleMessage(msg)) {
            return true
        }

        if (activity == null) {
            return false
        }

        try {
            baseActivity.runOnUiThread {
                // 119: channel list loaded, 120: channel list request failed
                when(msg.arg1) {
                    119 -> {
                        progressBar?.visibility = View.GONE
                        // A new list is built instead of clearing the old one, so adapters from an
                        // earlier load do not see the old list change. msg.obj must be an
                        // ArrayList, or the cast throws and the exception is printed.
                        channels = ArrayList<CourseHeader>()
                        var tempChannels = ArrayList<CourseHeader>()
                        tempChannels.clear()
                        tempChannels.addAll((msg.obj as ArrayList<CourseHeader>))
                        channels.addAll(tempChannels)
                        updateChannelList(false)
                    }

                    // Failure path: hides the spinner and shows the failure text through
                    // updateChannelList(true).
                    120 -> {
                        progressBar?.visibility = View.GONE
                        updateChannelList(true)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    @Override
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loads only for a fresh view; a reused view keeps its data unless needsReload triggers
        // onResume to load again.
        if (!viewDestroyed) {
            loadChannels()
        }
        val message = AppContext.getResources().getString(R.string.inside_enrollments_body_new)
        // Needs arguments to be set, as newInstance does; without arguments the !! throws, while a
        // missing key reads as false.
        showSnackbarMessage(message, arguments?.getBoolean("isUpNavigation")!!)
    }

    /**
     * Opens the video list for the tapped channel. It replaces this fragment with a back-stack
     * entry, then clears VideoListFragment's list. Row i is used directly as an index into
     * channels, so rows must follow channels order.
     */
    private inner class ChannelItemClickListener : AdapterView.OnItemClickListener {

        override fun onItemClick(parent: AdapterView<*>, view: View, i: Int, l: Long) {
            val header = channels[i]
            val videoListFragment = VideoListFragment.newVideoListInstance(header.toString(), false)
            FragmentUtils.replaceFragmentWithDefaultBackStack(parentFragmentManager, videoListFragment!!)
            VideoListFragment.clearVideoList()
        }
    }

    /**
     * needsReload is static, so requestReload affects whichever instance resumes next, not a
     * particular one.
     */
    companion object {
        private var needsReload = false

        @JvmStatic
        fun newInstance(isUpNavigation: Boolean): VideoChannelListFragment {
            val fragment = VideoChannelListFragment()
            val args = Bundle()
            args.putBoolean("isUpNavigation", isUpNavigation)
            fragment.setArguments(args)
            return fragment
        }

        @JvmStatic
        fun requestReload(shouldReload: Boolean) {
            needsReload = shouldReload
        }
    }
}
