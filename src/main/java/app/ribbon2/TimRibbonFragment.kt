/*
 * Shows the items of one recommendation ribbon that arrives as JSON in the fragment arguments, and
 * lets the user open or dismiss each item. onActivityCreated parses the ribbon, sets the title,
 * and wires a TimRibbonAdapter and an observer on the view model's ribbon list. onResume then sets
 * refreshTrigger, which fetches the ribbon list again and shows the items of the ribbon whose id
 * matches the parsed one. A click routes by item type to a detail screen, loading some types
 * first, and a confirmed dismissal removes the recommendation and sets refreshTrigger again. The
 * viewDestroyed flag keeps a recreated view from inflating or wiring anything a second time.
 */
package app.ribbon2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.VideoChannelRequest
import app.base.BaseFragment
import app.binding2.ProgressListBinding
import app.certificate.CurrCertDetailFragment
import app.core.ApiResource
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.groups.ui.GroupFragment
import app.json2.JsonParser
import app.model2.JobFolder
import app.model2.JobPosting
import app.preview.VideoChannelHelper
import app.preview.VideoListFragment
import app.response.ChannelDetailHandler
import app.tracking.ScreenContract
import activitylist.ActivityDetailsFragment
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillDetailFragment
import com.garrinix.screens.recommendation.data.model.TimRecommendationItem
import com.garrinix.screens.recommendation.data.model.TimRibbonModel
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.inject.course.CourseDetailFragment
import okio.Buffer
import profile.ProfileFragment
import com.squareup.moshi.JsonDataException
import recommendation.ui.adapters.TimRibbonAdapter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import javax.inject.Inject

/**
 * Observers use the fragment itself as lifecycle owner, so they stay registered for the fragment's
 * whole life, across view recreation.
 */
@SuppressLint("FragmentLiveDataObserve")
class TimRibbonFragment : BaseFragment(), ScreenContract {

    /**
     * Passed to SabaViewModelProviders in onActivityCreated to obtain the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: ProgressListBinding
    private lateinit var viewModel: TimRibbonViewModel
    /**
     * The ribbon parsed from the arguments, or an empty fallback; its id picks the ribbon to show
     * from each fetch, and its title sets the header.
     */
    private lateinit var timRibbonModel: TimRibbonModel
    /**
     * Created once in onActivityCreated from the parsed ribbon; each successful fetch replaces its
     * list.
     */
    private lateinit var timAdapter: TimRibbonAdapter

    /**
     * Routes a clicked item by its itemType; types not listed here, and Learning ids with none of
     * the three prefixes, do nothing, as does any click while the fragment has no activity.
     */
    private fun openRecommendation(item: TimRecommendationItem) {
        activity?.let { act ->
            when (item.itemType) {
                "Group" -> {
                    // GroupFragment takes a JobPosting, so one is built carrying only the item id.
                    val posting = JobPosting().apply { setId(item.itemId) }
                    FragmentUtils.replaceFragmentWithDefaultBackStack(
                        act.supportFragmentManager,
                        GroupFragment.newInstance(posting)
                    )
                }

                "Skill" -> {
                    // The skill detail is opened for the signed-in user id read from SecurePrefs.
                    val currentUserId = SecurePrefs.getInstance().getString("userId")
                    FragmentUtils.replaceFragmentWithDefaultBackStack(
                        act.supportFragmentManager,
                        SkillDetailFragment.create(currentUserId, item.itemId, false, false)
                    )
                }

                "People" -> {
                    FragmentUtils.replaceFragmentWithDefaultBackStack(
                        act.supportFragmentManager,
                        ProfileFragment.create(item.itemId)
                    )
                }

                "Learning" -> {
                    when {
                        // Learning items are told apart by id prefix; the checks run in order and
                        // the first matching prefix wins.
                        item.itemId.startsWith("cour") -> {
                            CourseDetailFragment.newInstance(
                                item.itemId,
                                99.toShort(),
                                AppContext.getContext()
                                    .getString(R.string.graded_assessment_start),
                                false
                            )
                                .let {
                                    FragmentUtils.replaceFragmentWithDefaultBackStack(
                                        act.supportFragmentManager,
                                        it
                                    )
                                }
                        }

                        // Curriculum and certification ids share one detail fragment and differ
                        // only in the fourth argument, true here and false for crtfy ids.
                        item.itemId.startsWith("curra") -> {
                            FragmentUtils.replaceFragmentWithDefaultBackStack(
                                act.supportFragmentManager,
                                CurrCertDetailFragment.newInstance(
                                    item.itemId,
                                    SecurePrefs.getInstance().getString("userId"),
                                    false,
                                    true,
                                    null,
                                    false
                                )
                            )
                        }

                        item.itemId.startsWith("crtfy") -> {
                            FragmentUtils.replaceFragmentWithDefaultBackStack(
                                act.supportFragmentManager,
                                CurrCertDetailFragment.newInstance(
                                    item.itemId,
                                    SecurePrefs.getInstance().getString("userId"),
                                    false,
                                    false,
                                    null,
                                    false
                                )
                            )
                        }
                    }
                }

                "VideoChannel" -> {
                    // A progress dialog is shown on the shared activity before the channel request
                    // is built; the request object is given a ChannelDetailHandler around a
                    // VideoChannelHelper and is not kept.
                    AppshellConfiguration.getInstance().spcActivity.showProgressDialog(
                        AppContext.getContext().getString(R.string.scr_please_wait)
                    )

                    val helper = VideoChannelHelper(
                        AppshellConfiguration.getInstance().spcActivity
                    )
                    VideoChannelRequest(
                        item.itemId,
                        ChannelDetailHandler(helper)
                    )
                    // Clears VideoListFragment's video list once the request has been built.
                    VideoListFragment.clearVideoList()
                }

                "File",
                "Page",
                "Link",
                "Blog",
                "Idea",
                "Issue" -> {
                    // These types are fetched as a JobFolder before opening; each click registers
                    // a new observer on the LiveData returned by loadItem.
                    viewModel.loadItem(item.itemId).observe(this) { r ->
                        handleOpenResult(act, item, r)
                    }
                }
            }
        }
    }

    /**
     * Handles each state of one item load; only a successful load navigates.
     */
    private fun handleOpenResult(
        act: FragmentActivity,
        item: TimRecommendationItem,
        r: ApiResource<JobFolder>
    ) {
        when (r.status) {
            Status.LOADING -> {
                showDefaultProgress()
            }

            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                // The folder opens in ActivityDetailsFragment and only then is the recommendation
                // passed to hideRecommendation, so a failed load leaves it untouched.
                FragmentUtils.replaceFragmentWithDefaultBackStack(
                    act.supportFragmentManager,
                    ActivityDetailsFragment.newInstance(r.data)
                )
                viewModel.hideRecommendation(item.recommendationId)
            }

            Status.ERROR -> {
                hideProgressDialogOnUi()
            }
        }
    }

    /**
     * Applies each state of the ribbon list fetch that refreshTrigger starts.
     */
    private fun showRibbonItems(r: ApiResource<List<TimRibbonModel>>) {
        when (r.status) {
            Status.LOADING -> {
                binding.progressBar.visibility = View.VISIBLE
            }

            Status.SUCCESS -> {
                binding.progressBar.visibility = View.GONE
                // Picks the ribbon this screen was opened for out of the full list by matching id;
                // if several share the id, only the first is shown.
                val filteredList =
                    r.data?.filter { it.id == timRibbonModel.id }
                if (!filteredList.isNullOrEmpty()) {
                    timAdapter.submitList(filteredList[0].items)
                } else {
                    // A null or empty list, or one lacking this ribbon, closes the screen through
                    // the activity's back handling.
                    activity?.onBackPressed()
                }
            }

            Status.ERROR -> {
                binding.progressBar.visibility = View.GONE
                SnackbarHelper.show(
                    binding.root,
                    getString(R.string.request_error_hint)
                )
            }
        }
    }

    /**
     * Sends the removal and observes its result; it runs only after the user confirms in the
     * dialog built in onActionClicked.
     */
    private fun dismissRecommendation(recommendationId: String) {
        viewModel.removeRecommendation(recommendationId)
            .observe(this) { r ->
                handleDismissResult(r)
            }
    }

    private fun handleDismissResult(r: ApiResource<Boolean>) {
        when (r.status) {
            // Loading is ignored, so no progress is shown for a removal.
            Status.LOADING -> {
            }

            // Setting true again still emits, because LiveData dispatches every set value, so
            // switchMap refetches the ribbons for showRibbonItems.
            Status.SUCCESS -> {
                // Item removed successfully, trigger refresh
                viewModel.refreshTrigger.value = true
            }

            Status.ERROR -> {
                // Show error message
                SnackbarHelper.show(
                    binding.root,
                    getString(R.string.request_error_hint)
                )
            }
        }
    }

    /**
     * Maps a ribbon key to its header string, ignoring case and accepting singular or plural for
     * most keys. People, Learning and Skill match only that spelling, so "skills" is shown as
     * typed, and an unknown key such as "Events" is shown raw.
     */
    private fun setTitleForKey(key: String) {
        when {
            key.equals("People", true) ->
                binding.titleText.text =
                    AppContext.getContext().getString(R.string.ribbon_header_people)

            key.equals("Link", true) || key.equals("Links", true) ->
                binding.titleText.text =
                    AppContext.getContext().getString(R.string.ribbon_header_links)

            key.equals("Pages", true) || key.equals("Page", true) ->
                binding.titleText.text =
                    AppContext.getContext().getString(R.string.ribbon_header_pages)

            key.equals("Blogs", true) || key.equals("Blog", true) ->
                binding.titleText.text =
                    AppContext.getContext().getString(R.string.ribbon_header_blogs)

            key.equals("Issues", true) || key.equals("Issue", true) ->
                binding.titleText.text =
                    AppContext.getContext().getString(R.string.ribbon_header_issues)

            key.equals("Ideas", true) || key.equals("Idea", true) ->
                binding.titleText.text =
                    AppContext.getContext().getString(R.string.ribbon_header_ideas)

            key.equals("Learning", true) ->
                binding.titleText.text =
                    AppContext.getContext().getString(R.string.ribbon_header_learning)

            key.equals("Skill", true) ->
                binding.titleText.text =
                    AppContext.getContext().getString(R.string.ribbon_header_skills)

            key.equals("Files", true) || key.equals("File", true) ->
                binding.titleText.text =
                    AppContext.getContext().getString(R.string.ribbon_header_files)

            key.equals("Groups", true) || key.equals("Group", true) ->
                binding.titleText.text =
                    AppContext.getContext().getString(R.string.ribbon_header_groups)

            key.equals("VideoChannels", true) || key.equals("VideoChannel", true) ->
                binding.titleText.text =
                    AppContext.getContext().getString(R.string.ribbon_header_video)

            else -> binding.titleText.text = key
        }
    }

    /**
     * Runs after onActivityCreated has set viewModel, so the ribbons are fetched on first show and
     * again on every return to this screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshTrigger.value = true //This will trigger switchMap and refetch ribbon data
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing argument becomes an empty string, which the parse below rejects, ending in the
        // fallback model.
        val ribbonJson = arguments?.getString("TIM_RIBBON") ?: ""
        val moshi = JsonParser.getMoshi()
        val reader = JsonReader.of(Buffer().writeUtf8(ribbonJson))
        val parsed: TimRibbonModel? = try {
            // When the token's type is parameterized, wildcard arguments are replaced by their
            // first upper bound and the adapter is built for TimRibbonModel with them; only the
            // first two are used if there are more.
            val type = TimRibbonTypeToken().type
            val adapterValue: JsonAdapter<TimRibbonModel> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argument = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter(
                        Types.newParameterizedType(TimRibbonModel::class.java, argument)
                    )
                } else {
                    // An empty argument list would reach this branch and throw on index 0, which
                    // the catches below turn into the fallback.
                    var firstArgument = type.actualTypeArguments[0]
                    var secondArgument = type.actualTypeArguments[1]
                    if (firstArgument is WildcardType) {
                        firstArgument = firstArgument.upperBounds.first()
                    }
                    if (secondArgument is WildcardType) {
                        secondArgument = secondArgument.upperBounds.first()
                    }
                    moshi.adapter(
                        Types.newParameterizedType(
                            TimRibbonModel::class.java,
                            firstArgument,
                            secondArgument
                        )
                    )
                }
            } else {
                // A plain class type gets a direct adapter for TimRibbonModel.
                moshi.adapter(TimRibbonModel::class.java)
            }
            // nonNull makes a JSON null throw instead of returning null, and the elvis throws for
            // any null still left, so the result is either a model or an exception.
            adapterValue.nonNull().fromJson(reader) ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            // Both catches yield null; only a JsonDataException is printed, while other failures,
            // such as empty or truncated input, are dropped without output.
            e.printStackTrace()
            null
        } catch (e: Exception) {
            null
        }
        // Any failed parse leaves an empty TimRibbonModel, so this lateinit field is always set
        // before the title and adapter use it.
        timRibbonModel = parsed ?: TimRibbonModel(0, "", null)

        showSnackbarMessage(getString(R.string.next_title), true)
        setTitleForKey(timRibbonModel.title)
        // Skipped once the view has been destroyed, so a view recreated from the back stack keeps
        // the adapter and observer from the first creation rather than adding a second observer.
        if (!viewDestroyed) {
            viewModel = SabaViewModelProviders.getViewModel(
                this,
                viewModelFactory,
                TimRibbonViewModel::class.java
            )
            // Item taps open the recommendation; action taps ask for confirmation first.
            timAdapter = TimRibbonAdapter(timRibbonModel, object : TimRibbonAdapter.TimItemClickHandler {
                override fun onItemClicked(item: TimRecommendationItem, position: Int) {
                    openRecommendation(item)
                }

                override fun onActionClicked(item: TimRecommendationItem) {
                    val containerView = binding.root
                    val alertDialogBuilder: AlertDialog.Builder =
                        AlertDialog.Builder(containerView.getContext())
                    alertDialogBuilder.setPositiveButton(
                        getString(R.string.dialog_button_yes)
                    ) { dialog2, which2 ->
                        dismissRecommendation(item.recommendationId)
                        dialog2.dismiss()
                    }
                    alertDialogBuilder.setNegativeButton(
                        getString(R.string.error_no_recovery)
                    ) { dialog2, which2 ->
                        dialog2.dismiss()
                    }
                    val alert = alertDialogBuilder.create()
                    alert.setTitle(getString(R.string.dialog_remove_prompt_title))
                    alert.setMessage(getString(R.string.dialog_remove_prompt))
                    // Not cancelable, so only the two buttons close the dialog, and only the
                    // positive one removes the item.
                    alert.setCancelable(false)
                    alert.show()
                    ThemeUtil.styleAlertDialog(alert)
                }
            })
            val recyclerView = binding.recyclerView
            // GridLayoutManager extends LinearLayoutManager, so both fit this type: tablets get
            // one column, other devices a two-column grid.
            val layoutManager: LinearLayoutManager =
                if (AppshellConfiguration.getInstance().isTablet) {
                    LinearLayoutManager(binding.root.getContext())
                } else {
                    GridLayoutManager(
                        binding.root.getContext(),
                        2
                    )
                }
            recyclerView.layoutManager = layoutManager
            recyclerView.setAdapter(timAdapter)
            // Nothing arrives until refreshTrigger has a value, which onResume sets.
            viewModel.ribbonItems.observe(this) { list ->
                showRibbonItems(list)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset here so the first onCreateView and onActivityCreated build the view and its
        // wiring.
        viewDestroyed = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // After onDestroyView the old binding is kept and its root returned again, rather than
        // inflating tim_list_fragment anew.
        if (!viewDestroyed) binding =
            DataBindingUtil.inflate<ProgressListBinding>(
                inflater,
                R.layout.tim_list_fragment,
                container,
                false
            )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Makes the next onCreateView and onActivityCreated reuse what was built before.
        viewDestroyed = true
    }

    companion object Factory {
        /**
         * Get a new instance of this fragment.
         *
         * @param timRibbonModel The ribbon to show, as JSON
         * @return A new TimRibbonFragment instance
         */
        fun newInstance(timRibbonModel: String): TimRibbonFragment {
            // The JSON is stored under TIM_RIBBON, the key onActivityCreated reads, and is parsed
            // only there, so invalid JSON is not rejected here.
            val fragment = TimRibbonFragment()
            val args = Bundle()
            args.putString("TIM_RIBBON", timRibbonModel)
            fragment.setArguments(args)
            return fragment
        }
    }
}
