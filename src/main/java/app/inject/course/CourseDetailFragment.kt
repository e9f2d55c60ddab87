/*
 * onCreate reads the course id, and onCreateView uses it to build the binding, the view model and
 * the attachment, class and goal adapters. onViewCreated then starts the detail, attachment, class
 * and goal fetches, each observed on viewLifecycleOwner. Each class from onClasses then gets its
 * own sessions fetch into offeringDetails, which the class adapter was given. Registering a class,
 * and coming back to this screen on the back stack, both call loadClasses again. onDestroyView
 * removes the back stack listener and drops the binding.
 */
package app.inject.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.classdetail.ClassDetailFragment
import app.binding2.CourseDetailScreenBinding
import app.core.Resource
import app.core.Resource2
import app.model2.CatalogItem
import app.model2.CourseDetailBean
import app.model2.CourseOffering
import app.model2.SearchResults3
import app.ui.adapters2.AttachmentAdapter
import app.ui.adapters2.ClassDetailAdapter
import app.ui.adapters2.LanroVoAdapter
import com.garrinix.screens.goals.goalDetail.ui.GoalDetailFragment
import lanrovo.LanroVoBean
import attachments.SabaMessage
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.course.data.AttachmentModel
import com.garrinix.spc.R
import com.garrinix.util.FragmentUtils
import java.io.File
import app.tracking.ScreenContract

/**
 * A course's detail: its title, version, description and attachments, from the course's latest
 * version, its classes, each to register for or open, and the user's goals connected to it. Opened
 * from the catalog, search, learning lists, recommendations and deep links.
 */
class CourseDetailFragment : BaseFragment(), ScreenContract, ClassDetailAdapter.ClassClickListener,
    LanroVoAdapter.LanroVoClickListener {

    /**
     * Must be set before onCreateView, which builds the view model from it; reading it unset
     * throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks reach it through a null
     * check.
     */
    private var binding: CourseDetailScreenBinding? = null
    private lateinit var viewModel: CourseDetailViewModel
    private lateinit var attachmentAdapter: AttachmentAdapter
    /**
     * Built with offeringDetails; onClasses fills that map and then notifies the changed row.
     */
    private lateinit var classAdapter: ClassDetailAdapter
    /** Each class's sessions (its offering details), by class id, for the class rows. */
    private val offeringDetails = HashMap<String, CatalogItem>()
    /** Back from a class's detail, the classes show again with what was registered or dropped there. */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        // Runs on every back stack change of the activity, but reloads only while this fragment
        // has a view and is the fragment the manager returns for its container id.
        if (view != null && requireActivity().supportFragmentManager.findFragmentById(id) === this) loadClasses()
    }

    /**
     * Stays empty when the argument is missing, and that empty id then goes to every fetch and
     * into the attachment folder path.
     */
    var courseId: String = ""
        private set

    /**
     * Null before onCreateView and after onDestroyView.
     */
    fun getBinding(): CourseDetailScreenBinding? = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so the id is ready before onCreateView builds the attachment folder from it.
        courseId = arguments?.getString(ARG_COURSE_ID) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screen = CourseDetailScreenBinding.inflate(inflater, container, false)
        binding = screen
        // Scoped to this fragment, so a recreated view of the same instance reuses the same view
        // model.
        viewModel = ViewModelProvider(this, viewModelFactory)[CourseDetailViewModel::class.java]
        // Each course stores its files in its own folder under the app's files dir, for example
        // COURSE_ATTACHMENT_DIRECTORY/123 for course 123.
        attachmentAdapter = AttachmentAdapter(AttachmentItemClickListener(this),
            File(requireContext().filesDir, "COURSE_ATTACHMENT_DIRECTORY/$courseId"))
        screen.recyclerViewAttachments.layoutManager = LinearLayoutManager(requireContext())
        screen.recyclerViewAttachments.adapter = attachmentAdapter
        // Actions are hidden only when the argument is true, which only newInstanceHidingActions
        // sets; a missing argument gives false.
        classAdapter = ClassDetailAdapter(this, offeringDetails, arguments?.getBoolean(ARG_HIDE_ACTIONS) == true)
        screen.recyclerViewClasses.layoutManager = LinearLayoutManager(requireContext())
        screen.recyclerViewClasses.adapter = classAdapter
        screen.recyclerViewGoals.layoutManager = LinearLayoutManager(requireContext())
        // No field keeps this adapter; the goals observer gets it back from the RecyclerView by a
        // safe cast.
        screen.recyclerViewGoals.adapter = LanroVoAdapter(this)
        return screen.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title argument, when given, heads the screen; otherwise the generic course details
        // title does.
        setToolbarTitle(arguments?.getString(ARG_TITLE) ?: getString(R.string.course_details), true)
        // Observing on viewLifecycleOwner stops the callbacks once the view is destroyed.
        viewModel.fetchLearningVersion(courseId, true).observe(viewLifecycleOwner, ::onDetail)
        downloadAttachments()
        loadClasses()
        // Added once per view and removed in onDestroyView, so a recreated view does not stack
        // listeners.
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(backStackListener)
        // Only SUCCESS changes the goal list; loading and errors leave it as it was.
        viewModel.fetchLearningSessions(courseId).observe(viewLifecycleOwner) { goals ->
            if (goals.state == Status.SUCCESS) {
                (binding?.recyclerViewGoals?.adapter as? LanroVoAdapter)?.submitList(goals.data)
            }
        }
    }

    override fun onGoalClicked(item: LanroVoBean) {
        // Replaces this screen with the goal's detail and records it on the back stack.
        FragmentUtils.replaceFragmentWithDefaultBackStack(requireActivity().supportFragmentManager,
            GoalDetailFragment.newInstance(false, item.itemId))
    }

    /** Fetches the course's classes with the user's registration in each. */
    fun loadClasses() {
        // Called from onViewCreated, after a successful registration and from backStackListener.
        viewModel.getCourseEvents(courseId).observe(viewLifecycleOwner, ::onClasses)
    }

    private fun onClasses(resource: Resource<SearchResults3>) {
        // Loading and error states are ignored, so the list keeps what it last showed.
        if (resource.state != Status.SUCCESS) return
        val results = resource.data ?: return
        // Results are read by position; a resultCount of 3 reads results 0, 1 and 2.
        val classes = (0 until results.resultCount).map { results.getResult(it) }
        classAdapter.submitList(classes)
        for (item in classes) {
            // A class without an id is listed but gets no sessions fetch.
            val id = item.id ?: continue
            // Starts one sessions request per class, and each answer updates its class on its own.
            viewModel.fetchOfferingDetails(id).observe(viewLifecycleOwner) { details ->
                if (details.state == Status.SUCCESS && details.data != null) {
                    // The map is keyed by class id, so a later reload overwrites that class's
                    // earlier sessions.
                    offeringDetails[id] = details.data!!
                    // Rebinds only this class's row, found by its position in the submitted list.
                    classAdapter.notifyItemChanged(classes.indexOf(item))
                }
            }
        }
    }

    /** Registers the user for the class, then shows the classes again with the registration. */
    override fun onPrimaryAction(item: CourseOffering, isPaid: Boolean) {
        // Passes the class id as both the first and third argument. LOADING shows the progress
        // dialog, and both SUCCESS and ERROR dismiss it.
        viewModel.registerClass(item.id, false, item.id, null, null, false).observe(viewLifecycleOwner) { resource ->
            when (resource.state) {
                Status.LOADING -> showDefaultProgress()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    onRegistered(resource.data)
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                    // Shows the server's message when there is one, and the generic error
                    // otherwise.
                    showError(resource.message ?: getString(R.string.err_something_went_wrong))
                }
            }
        }
    }

    /** what 14: registered (obj the order id); 15 errors and 16 warnings: obj holds [id, message] rows. */
    private fun onRegistered(message: SabaMessage?) {
        // Only what 14 counts as registered; any other code, or a null message, goes to the error
        // path.
        if (message?.what == 14) {
            loadClasses()
        } else {
            @Suppress("UNCHECKED_CAST")
            val rows = message?.obj as? Array<Array<String?>>
            // Each row's second cell becomes one line; for example, rows [a, Full] and [b, null]
            // show "Full" and then an empty line.
            showError(rows?.joinToString("\n") { it[1] ?: "" } ?: getString(R.string.err_something_went_wrong))
        }
    }

    /**
     * The secondary action opens the class with its registration.
     */
    override fun onSecondaryAction(item: CourseOffering, isPaid: Boolean) = onOpenClick(item)

    /**
     * Info opens the class by its id alone, with no registration.
     */
    override fun onInfoClick(item: CourseOffering) = onCancelClick(item)

    /** A class the user is not registered for opens by its id. */
    override fun onCancelClick(item: CourseOffering) {
        // The empty first argument opens the detail with no registration.
        FragmentUtils.addFragment(requireActivity().supportFragmentManager,
            ClassDetailFragment.newInstance("", false, item.id, false, true))
    }

    /**
     * Remove does not drop the class here; it opens the class's detail with its registration.
     */
    override fun onRemoveClick(item: CourseOffering) = onOpenClick(item)

    /** A paid class: its purchase is not offered here, so it opens its detail. */
    override fun onToggleSubscription(item: CourseOffering, isPaid: Boolean) = onCancelClick(item)

    /** A class the user is registered for opens with the registration. */
    override fun onOpenClick(item: CourseOffering) {
        // A missing registrationId falls back to empty, which opens the detail the same way
        // onCancelClick does.
        FragmentUtils.addFragment(requireActivity().supportFragmentManager,
            ClassDetailFragment.newInstance(item.registrationId ?: "", false, item.id, false, true))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the add in onViewCreated; otherwise the activity's fragment manager would
        // keep this fragment reachable through the listener.
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        // Releases the views; any later callback sees null.
        binding = null
    }

    /** Fetches the attachment list (again, after a download, so the file shows as stored). */
    fun downloadAttachments() {
        // Only a SUCCESS result reaches the adapter, through onAttachments.
        viewModel.getCourseAttachments(courseId).observe(viewLifecycleOwner, ::onAttachments)
    }

    private fun onDetail(resource: Resource<CourseDetailBean>) {
        when (resource.state) {
            Status.LOADING -> showDefaultProgress()
            Status.SUCCESS -> {
                dismissProgressDialog()
                // A success with no data leaves the fields as they were, with the dialog already
                // dismissed.
                val detail = resource.data ?: return
                binding?.apply {
                    titleText.text = detail.title
                    versionText.text = detail.version
                    descriptionText.text = detail.description
                }
            }
            Status.ERROR -> {
                dismissProgressDialog()
                showError(resource.message ?: getString(R.string.err_something_went_wrong))
            }
        }
    }

    private fun onAttachments(resource: Resource2<AttachmentModel>) {
        if (resource.status == Status.SUCCESS) {
            // Null data shows an empty attachment list.
            attachmentAdapter.submitList(resource.data?.toList() ?: emptyList())
        }
    }

    companion object {
        private const val ARG_COURSE_ID = "courseId"
        private const val ARG_VIEWED_TYPE = "viewedType"
        private const val ARG_TITLE = "courseTitle"
        private const val ARG_SHARE = "isShare"
        private const val ARG_FROM_LEARNING = "fromLearning"
        private const val ARG_FILTERED = "isFiltered"
        private const val ARG_MESSAGE = "message"
        private const val ARG_FROM_SEARCH = "isFromSearch"
        private const val ARG_FROM_NOTIFICATION = "isFromNotification"
        private const val ARG_HIDE_ACTIONS = "hideActions"
        private const val ARG_MOBILE = "mobileOnly"

        /** hosted is the course id; viewedType tells where it was opened from; courseTitle heads the screen. */
        @JvmOverloads
        fun newInstance(hosted: String, viewedType: Short, courseTitle: String?, isShare: Boolean,
                        fromLearning: Boolean = false): CourseDetailFragment =
            create(Bundle().apply {
                // The course id is the one argument that every factory sets; onCreate reads it
                // back.
                putString(ARG_COURSE_ID, hosted)
                // Stored as a short; newInstanceHidingActions narrows its Int with toShort, so
                // 70000 becomes 4464.
                putShort(ARG_VIEWED_TYPE, viewedType)
                putString(ARG_TITLE, courseTitle)
                putBoolean(ARG_SHARE, isShare)
                putBoolean(ARG_FROM_LEARNING, fromLearning)
            })

        /** Opened from a (filtered) list, search or a notification; message is shown by the list's host. */
        @JvmOverloads
        fun newInstance(courseId: String, isFiltered: Boolean, message: String? = null,
                        isFromSearch: Boolean = false, isFromNotification: Boolean = false): CourseDetailFragment =
            create(Bundle().apply {
                putString(ARG_COURSE_ID, courseId)
                putBoolean(ARG_FILTERED, isFiltered)
                // A null message is stored as null.
                putString(ARG_MESSAGE, message)
                putBoolean(ARG_FROM_SEARCH, isFromSearch)
                putBoolean(ARG_FROM_NOTIFICATION, isFromNotification)
            })

        /** As newInstance, without the course's actions (a course opened from another learning item). */
        fun newInstanceHidingActions(courseId: String, viewedType: Int, courseTitle: String?, isShare: Boolean,
                                     fromLearning: Boolean): CourseDetailFragment =
            newInstance(courseId, viewedType.toShort(), courseTitle, isShare, fromLearning).apply {
                // Added to the bundle that create has just set, before the fragment is attached;
                // create always sets arguments, so requireArguments finds them.
                requireArguments().putBoolean(ARG_HIDE_ACTIONS, true)
            }

        /** As newInstance, for a course offered on mobile. */
        fun newInstanceMobile(courseId: String, isFiltered: Boolean, message: String?, isFromSearch: Boolean,
                              isFromNotification: Boolean): CourseDetailFragment =
            newInstance(courseId, isFiltered, message, isFromSearch, isFromNotification).apply {
                // Adds the mobile flag to the same bundle that newInstance built.
                requireArguments().putBoolean(ARG_MOBILE, true)
            }

        /**
         * Every factory ends here, so each instance they make has arguments.
         */
        private fun create(args: Bundle) = CourseDetailFragment().apply { arguments = args }
    }
}
