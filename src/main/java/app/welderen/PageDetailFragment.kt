/*
 * Shows one page for the id given to newInstance and lets the user like it, open its likers,
 * comments and attachments, share it or open an editor. Writing the view model's pageId feeds
 * three LiveData streams. Page detail fills the header, HTML body, attachment count and share/like
 * availability. Social data fills the like and comment counts and stores the id that likes need.
 * The processing flag tints the like view. A like tap edits the local liker list before the
 * request, and a failed like reverts it. Every handler writes to binding, so onCreateView must
 * inflate it before onActivityCreated registers observers.
 */
package app.welderen

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import app.binding2.PageDetailBinding
import app.balloon.ActionCallback
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.json2.JsonParser
import app.json2.TypeToken
import app.recycler.FragmentHolderProvider
import app.share3.ShareFragment
import app.tracking.ScreenContract
import app.workspace.ui.WorkspaceDetailFragment
import app.workspace.ui.WorkspaceFiles
import com.google.android.material.snackbar.Snackbar
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.common.service.BaseActivity
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.workspace.data.moshi.PageDetailBeanResponse.PageDetailBean
import com.garrinix.screens.workspace.data.moshi.PageDetailBeanResponse.PageDetailBean.PageDetail
import com.garrinix.screens.workspace.data.moshi.WeldeRenBean
import com.garrinix.screens.workspace.data.moshi.WeldeRenBean.LikeComments
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * Observers are registered with the fragment itself as lifecycle owner rather than its view's
 * owner, which this suppression allows.
 */
@SuppressLint("FragmentLiveDataObserve")
class PageDetailFragment : SensorOrientationFragment(true), ScreenContract {
    private lateinit var binding: PageDetailBinding
    /**
     * Must be assigned before viewModel is first read in setupObservers, otherwise the lazy
     * createViewModel fails on the uninitialized lateinit.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Passed to DataBindingUtil.inflate so the layout's binding adapters are created with this
     * fragment.
     */
    private val bindingCallbacks: DataBindingComponent = FragmentHolderProvider(this)
    /**
     * Read once on first use; the cast throws when the argument is absent, so instances need to
     * come from newInstance.
     */
    private val pageId: String by lazy {
        arguments?.getString(PAGE_ID) as String
    }
    /**
     * Local copy of the likers, replaced from server data in updateLikeComments and edited by
     * addCurrentUserLike, so the count shown after a tap can differ from the server total until
     * new social data arrives.
     */
    private var likePersons: ArrayList<LikeComments.Person> = ArrayList()
    /**
     * Set only from social data; openLikesList and openPageEditor do nothing while it is null.
     */
    private var likeComments: LikeComments? = null
    private val viewModel: PageDetailViewModel by lazy { createViewModel() }

    /**
     * A success carrying an id stores it in queryText, which onLikeClicked requires before acting;
     * a success without id but with like/comment data only refreshes the counters. LOADING changes
     * nothing.
     */
    private fun onWeldeRenChanged(it: Resource2<WeldeRenBean>) {
        when (it.state) {
            Status.SUCCESS -> {
                if(it.value?.id != null) {
                    viewModel.queryText.value = it.value?.id
                    likeComments = it.value?.pageLikeComments
                    updateLikeComments(likeComments)
                } else if (it.value?.pageLikeComments != null) {
                    likeComments = it.value?.pageLikeComments
                    updateLikeComments(likeComments)
                }
            }
            Status.ERROR -> {
                // The error is handed to the same detail binding used for page detail, so the
                // layout can show the failure.
                binding.setDetailItem(it)
            }
            Status.LOADING -> {
            }
        }
    }

    /**
     * Kept as fields so setupObservers registers these exact instances.
     */
    private val pageDetailObserver = Observer<Resource2<PageDetailBean>> {
        handlePageDetail(it)
    }
    private val socialObserver = Observer<Resource2<WeldeRenBean>> {
        onWeldeRenChanged(it)
    }
    private val likeStatusObserver = Observer<Boolean> {
        updateLikeTint(it)
    }

    /**
     * binding is only inflated while viewDestroyed is false; setting lifecycleOwner lets layout
     * expressions follow LiveData.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_workspace_page_detail, container, false, bindingCallbacks)
            binding.iconView.setOnClickListener {
                showEditorSheet()
            }
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        resetToolbar()
    }

    /**
     * The snackbar is shown every time, but observers are only set up when binding was inflated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showSnackbarMessage(resources.getString(R.string.title_trainings), true)
        if (!viewDestroyed) {
            setupObservers()
        }
    }

    /**
     * Opens the editor as a new back-stack entry with this fragment as target; nothing happens
     * without an attached activity.
     */
    private fun showEditorSheet() {
        val sheetEditor: Fragment = WorkspaceDetailFragment.newInstance(false)
        sheetEditor.setTargetFragment(this, 0)
        if (activity?.supportFragmentManager != null) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(activity?.supportFragmentManager!!, sheetEditor)
        }
    }

    /**
     * Null counts are treated as 0. A like total of 3 gives the plural text for 3 and a clickable
     * label in the actionable color; null gives the 0 form, not clickable, in dark_80.
     */
    private fun updateLikeComments(mLikeCommentBean: LikeComments?) {
        val likeCount: Int? = mLikeCommentBean?.likes?.totalItems
        val commentCount: Int? = mLikeCommentBean?.comments?.totalItems
        // Server data overwrites any local like edits.
        likePersons = mLikeCommentBean?.likes?.details ?: ArrayList()
        val resources = AppContext.getResources()
        binding.timeView.text = resources.getQuantityString(R.plurals.like_count, likeCount ?: 0, likeCount ?: 0)
        binding.countView.text = resources.getQuantityString(R.plurals.comment_count, commentCount ?: 0, commentCount ?: 0)
        // If any liker is the current user, processing becomes true, which tints the like view
        // through likeStatusObserver and makes the next tap remove the like.
        mLikeCommentBean?.likes?.details?.forEach { likeDetail ->
            if (likeDetail.author?.isCurrentUser() == true) {
                viewModel.processing.value = true
            }
        }
        binding.timeView.isClickable = (likeCount ?: 0) > 0
        if ((likeCount ?: 0) > 0) {
            binding.timeView.setTextColor(ThemeUtil.actionableColor)
        } else {
            binding.timeView.setTextColor(resources.getColor(R.color.dark_80))
        }
        binding.countView.isClickable = (commentCount ?: 0) > 0
        if ((commentCount ?: 0) > 0) {
            binding.countView.setTextColor(ThemeUtil.actionableColor)
        } else {
            binding.countView.setTextColor(resources.getColor(R.color.dark_80))
        }
    }

    /**
     * Shows the HTML description in the web view when present, otherwise the plain header; a
     * status of exactly "draft" hides all five action views.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun renderContent(pageDetail: PageDetail?) {
        if (pageDetail?.description.isNullOrEmpty()) {
            binding.webView.visibility = View.GONE
            binding.headerView.root.visibility = View.VISIBLE
        } else {
            binding.webView.visibility = View.VISIBLE
            binding.headerView.root.visibility = View.GONE
            WorkspaceFiles.loadHtmlContent(binding.webView, activity as BaseActivity, pageDetail?.description)
        }
        // String?.equals gives false for a null status, so a missing detail keeps the actions
        // visible.
        if (pageDetail?.status.equals("draft")) {
            hideActionViews()
        }
    }

    /**
     * Returns without navigating when there are no attachments, so tapping a 0 count does nothing.
     */
    private fun openAttachments() {
        val pageAttachments = viewModel.pageDetail.value?.value?.pageAttachments
        if (pageAttachments.isNullOrEmpty()) return
        val pageDetailFragment: Fragment = PageDetailFragment2.newInstance()
        pageDetailFragment.setTargetFragment(this, 0)
        if (activity?.supportFragmentManager != null) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(activity?.supportFragmentManager!!, pageDetailFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records the module id with analytics on every creation of this fragment.
        AnalyticsUtil.logModule("syslv000000000003933")
    }

    /**
     * Every state is bound first so the layout can show loading or error; only a success with a
     * value fills the screen.
     */
    private fun handlePageDetail(it: Resource2<PageDetailBean>) {
        binding.setDetailItem(it)
        when (it.state) {
            Status.SUCCESS -> {
                it.value?.let { pageDetailBean ->
                    binding.setPageDetail(pageDetailBean)
                    // For example 2 attachments gives the plural text for 2 in the actionable
                    // color; none gives the 0 form in dark_80.
                    val attachmentCount = it.value?.pageAttachments?.size ?: 0
                    binding.labelView.text = AppContext.getResources().getQuantityString(R.plurals.attachment_count, attachmentCount, attachmentCount)
                    if (attachmentCount > 0) {
                        binding.labelView.setTextColor(ThemeUtil.actionableColor)
                    } else {
                        binding.labelView.setTextColor(AppContext.getResources().getColor(R.color.dark_80))
                    }
                    // Set before renderContent, so a draft hides the share view again even when
                    // sharing is allowed.
                    setShareVisible(pageDetailBean.socialActions?.share == true)
                    renderContent(it.value?.pageDetail)
                    // The like click is wired only when like or unlike is allowed; otherwise taps
                    // on the like view do nothing.
                    if (it.value?.socialActions?.like == true || it.value?.socialActions?.unlike == true) {
                        setupLikeClick()
                    }
                }
            }
            Status.ERROR -> {
            }
            Status.LOADING -> {
            }
        }
    }

    private fun setShareVisible(share: Boolean) {
        if (share) {
            binding.dateView.visibility = View.VISIBLE
            binding.dateView.setOnClickListener {
                onShareClicked(it)
            }
        } else {
            binding.dateView.visibility = View.GONE
        }
    }

    /**
     * Needs an inflated binding. The section callback writes the same pageId back into the view
     * model whenever the layout invokes it.
     */
    private fun setupObservers() {
        binding.setSectionItem(object : ActionCallback {
            override fun onAction() {
                viewModel.pageId.value = pageId
            }
        })
        showOptionsSetup()
        viewModel.pageDetail.observe(this, pageDetailObserver)
        viewModel.weldeRen.observe(this, socialObserver)
        viewModel.processing.observe(this, likeStatusObserver)
        // Hands the page id to the view model only after all three observers are attached.
        viewModel.pageId.value = pageId
        binding.contentView.progressBar.indeterminateTintList = ThemeUtil.primaryTint
        binding.contentView.actionButton.setBackgroundTintList(ThemeUtil.primaryTint)
        binding.contentView.actionButton.setTextColor(ThemeUtil.secondaryColor)
    }

    /**
     * Called once through the lazy viewModel and depends on viewModelFactory being assigned.
     */
    private fun createViewModel(): PageDetailViewModel {
        return SabaViewModelProviders.getViewModel(
            this,
            viewModelFactory,
            PageDetailViewModel::class.java
        )
    }

    private fun setupLikeClick() {
        binding.subtitleView.setOnClickListener {
            onLikeClicked(it)
        }
    }

    /**
     * Needs a network and a stored social id; without a network only the snackbar appears, and
     * without an id nothing happens.
     */
    private fun onLikeClicked(view: View) {
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            SnackbarHelper.show(binding.root, getString(R.string.error_for_common_fail_operation_no_net), Snackbar.LENGTH_SHORT, false)
            return
        }
        if (viewModel.queryText.value != null) {
            // addCurrentUserLike reads processing to choose add or remove, so it must run before
            // the branch below flips the flag.
            addCurrentUserLike()
            // Disabled for 500 ms so a quick double tap cannot toggle twice.
            view.isClickable = false
            view.postDelayed({
                view.isClickable = true
            }, 500)
            // processing is true when the user is among the likers or a like was just sent, so
            // this path removes the like; false sends a new like.
            if (viewModel.processing.value == true) {
                subscribeLikeStatus()
            } else {
                likePage()
            }
            // Shows the count of the edited local list, e.g. 4 likers become 3 after removing the
            // user's like.
            showLocalLikeCount()
        }
    }

    /**
     * Same color and click rules as updateLikeComments, but based on likePersons size.
     */
    private fun showLocalLikeCount() {
        binding.timeView.text = AppContext.getResources().getQuantityString(R.plurals.like_count, likePersons.size, likePersons.size)
        binding.timeView.isClickable = (likePersons.size > 0)
        if (likePersons.isNotEmpty()) {
            binding.timeView.setTextColor(ThemeUtil.actionableColor)
        } else {
            binding.timeView.setTextColor(AppContext.getResources().getColor(R.color.dark_80))
        }
    }

    // Adds or removes the current user in the local list of likers before the server responds.
    private fun addCurrentUserLike() {
        // The person is built from values kept in SecurePrefs; only userId takes part in the
        // comparison below.
        val userId: String = SecurePrefs.getInstance().getString("userId")
        val fullName: String = SecurePrefs.getInstance().getString("fullName")
        val profileImg: String = SecurePrefs.getInstance().getString("profileImg")
        val image: LikeComments.CommentsListHolder.Comments.Image = LikeComments.CommentsListHolder.Comments.Image(url = profileImg)
        val author: LikeComments.Author = LikeComments.Author(internalId = userId, image = image, name = fullName)
        val person: LikeComments.Person = LikeComments.Person(author = author)
        // Removal keeps every entry whose internalId differs, so all copies of the user go; adding
        // appends without checking for an existing entry.
        if (viewModel.processing.value == true) {
            val newPersons = ArrayList<LikeComments.Person>()
            likePersons.forEach { tPerson ->
                if (tPerson.author?.internalId != author.internalId) {
                    newPersons.add(tPerson)
                }
            }
            likePersons = newPersons
        } else {
            likePersons.add(person)
        }
    }

    /**
     * Needs a network; opens the share screen for this page id with the parent fragment as target.
     */
    private fun onShareClicked(view: View) {
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            SnackbarHelper.show(binding.root, getString(R.string.error_for_common_fail_operation_no_net), Snackbar.LENGTH_SHORT, false)
            return
        }
        val sharePageFragment: Fragment = ShareFragment.newInstance(pageId)
        sharePageFragment.setTargetFragment(parentFragment, 0)
        if (activity?.supportFragmentManager != null) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(activity?.supportFragmentManager!!, sharePageFragment)
        }
    }

    /**
     * Clears processing first so the like view turns grey at once, then observes pageInfo with
     * handleLikeResponse.
     */
    private fun subscribeLikeStatus() {
        viewModel.processing.value = false
        viewModel.pageInfo.observe(this, Observer {
            handleLikeResponse(it)
        })
    }

    /**
     * Primary color when processing is true, dark_60 otherwise, applied with SRC_IN to each
     * non-null compound drawable and to the text.
     */
    private fun updateLikeTint(processing: Boolean) {
        val tintColor = if (processing) {
            ThemeUtil.primaryColor
        } else {
            ContextCompat.getColor(requireContext(), R.color.dark_60)
        }
        binding.subtitleView.compoundDrawables.forEach { drawable ->
            drawable?.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        }
        binding.subtitleView.setTextColor(tintColor)
    }

    /**
     * Every state leaves the screen as it is, so the local change made by onLikeClicked stands.
     */
    private fun handleLikeResponse(resource: Resource2<*>?) {
        if (resource != null) {
            when (resource.state) {
                Status.SUCCESS -> {
                }
                Status.ERROR -> {
                }
                Status.LOADING -> {
                }
            }
        }
    }

    /**
     * Sets processing before the request so the like view is tinted at once and the error handler
     * sees a pending like; the LiveData from fetchAttachments is requested only when queryText
     * holds an id.
     */
    private fun likePage() {
        viewModel.processing.value = true
        viewModel.queryText.value?.let { pageId ->
            viewModel.fetchAttachments(pageId).observe(this, Observer {
                handleLikePageResponse(it)
            })
        }
    }

    /**
     * Only ERROR changes anything; SUCCESS keeps the local state.
     */
    private fun handleLikePageResponse(resource: Resource2<*>?) {
        if (resource != null) {
            when (resource.state) {
                Status.SUCCESS -> {
                }
                Status.ERROR -> {
                    // Takes back the like shown before the response arrived.
                    if (viewModel.processing.value == true) {
                        // With processing still true, this call removes the user that
                        // onLikeClicked added.
                        addCurrentUserLike()
                        viewModel.processing.value = false
                        showLocalLikeCount()
                    }
                }
                Status.LOADING -> {
                }
            }
        }
    }

    companion object {
        /**
         * Arguments key written by newInstance and read by pageId.
         */
        private const val PAGE_ID = "PAGE_ID"

        @JvmStatic
        fun newInstance(id: String): PageDetailFragment {
            return PageDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(PAGE_ID, id)
                }
            }
        }
    }

    /**
     * A subclass, so the full generic type ArrayList<LikeComments.Person> is kept past erasure and
     * can be read back through type.
     */
    class PersonListType : TypeToken<ArrayList<LikeComments.Person>>()

    /**
     * Serializes likePersons, local edits included, to JSON with Moshi and opens the likes screen
     * with it; nothing happens before social data has arrived.
     */
    private fun openLikesList(view: View) {
        var body: String = ""
        if (likeComments != null) {
            val moshi: Moshi = JsonParser.getMoshi()
            val persons = likePersons
            try {
                val type: Type? = PersonListType().type
                val adapter: JsonAdapter<ArrayList<LikeComments.Person>>
                // With one type argument the element type, Person here, builds ArrayList<Person>;
                // a wildcard is replaced by its first upper bound. The two-argument and raw
                // branches handle other token shapes.
                if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var elementType: Type = type.actualTypeArguments.first()
                        if (elementType is WildcardType) {
                            elementType = elementType.upperBounds.first()
                        }
                        adapter = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, elementType))
                    } else {
                        var firstType: Type = type.actualTypeArguments[0]
                        var secondType: Type = type.actualTypeArguments[1]
                        if (firstType is WildcardType) {
                            firstType = firstType.upperBounds.first()
                        }
                        if (secondType is WildcardType) {
                            secondType = secondType.upperBounds.first()
                        }
                        adapter = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, firstType, secondType))
                    }
                } else {
                    adapter = moshi.adapter(ArrayList::class.java) as JsonAdapter<ArrayList<LikeComments.Person>>
                }
                // nonNull makes the adapter reject a null list instead of writing it.
                body = adapter.nonNull().toJson(persons)
            } catch (exception: Exception) {
                // After any serialization failure the likes screen still opens, with the body
                // reset.
                body = ""
            }
            val fragment: PageLikesFragment = PageLikesFragment.newInstance(body)
            if (activity?.supportFragmentManager != null) {
                FragmentUtils.replaceFragmentWithDefaultBackStack(activity?.supportFragmentManager!!, fragment)
            }
        }
    }

    /**
     * Opens the comments screen only when social data exists and the detail allows comments;
     * isEdit is true from the discussion view and false from the comment counter.
     */
    private fun openPageEditor(isEdit: Boolean) {
            if (likeComments != null) {
                if(viewModel.pageDetail.value?.value?.socialActions?.comment == true) {
                    val fragment: Fragment = PageCommentsFragment.newInstance(isEdit)
                    fragment.setTargetFragment(this, 0)
                    if (activity?.supportFragmentManager != null) {
                        FragmentUtils.replaceFragmentWithDefaultBackStack(activity?.supportFragmentManager!!, fragment)
                    }
                }
            }

    }

    /**
     * Hides the like count, comment count, like, discussion and share views together.
     */
    private fun hideActionViews() {
        binding.timeView.visibility = View.GONE
        binding.countView.visibility = View.GONE
        binding.subtitleView.visibility = View.GONE
        binding.titleView.visibility = View.GONE
        binding.dateView.visibility = View.GONE
    }

    /**
     * Icons are set only while a context is attached; the click listeners are set regardless.
     */
    private fun showOptionsSetup() {
        context?.let {
            binding.dateView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(it, R.drawable.ic_share),
                null,
                null,
                null
            )
            binding.titleView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(it, R.drawable.ic_page_discussion),
                null,
                null,
                null
            )
        }
        binding.timeView.setOnClickListener {
            openLikesList(it)
        }
        binding.titleView.setOnClickListener {
            onEditLikesClicked(it)
        }
        binding.countView.setOnClickListener {
            onEditCommentsClicked(it)
        }
        binding.labelView.setOnClickListener {
            onAttachmentsClicked(it)
        }
    }

    private fun onEditLikesClicked(v: View) {
        openPageEditor(true)
    }

    private fun onEditCommentsClicked(v: View) {
        openPageEditor(false)
    }

    private fun onAttachmentsClicked(v: View) {
        openAttachments()
    }

    override fun onResume() {
        super.onResume()
        resetActivityState()
    }
}
