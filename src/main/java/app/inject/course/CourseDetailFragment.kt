package app.inject.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding2.CourseDetailScreenBinding
import app.core.Resource
import app.core.Resource2
import app.model2.CourseDetailBean
import app.ui.adapters2.AttachmentAdapter
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.course.data.AttachmentModel
import com.garrinix.spc.R
import java.io.File
import app.tracking.ScreenContract

/**
 * A course's detail: its title, version, description and attachments, from the course's latest
 * version. Opened from the catalog, search, learning lists, recommendations and deep links.
 */
class CourseDetailFragment : BaseFragment(), ScreenContract {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var binding: CourseDetailScreenBinding? = null
    private lateinit var viewModel: CourseDetailViewModel
    private lateinit var attachmentAdapter: AttachmentAdapter

    var courseId: String = ""
        private set

    fun getBinding(): CourseDetailScreenBinding? = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        courseId = arguments?.getString(ARG_COURSE_ID) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screen = CourseDetailScreenBinding.inflate(inflater, container, false)
        binding = screen
        viewModel = ViewModelProvider(this, viewModelFactory)[CourseDetailViewModel::class.java]
        attachmentAdapter = AttachmentAdapter(AttachmentItemClickListener(this),
            File(requireContext().filesDir, "COURSE_ATTACHMENT_DIRECTORY/$courseId"))
        screen.recyclerViewAttachments.layoutManager = LinearLayoutManager(requireContext())
        screen.recyclerViewAttachments.adapter = attachmentAdapter
        return screen.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(arguments?.getString(ARG_TITLE) ?: getString(R.string.course_details), true)
        viewModel.fetchLearningVersion(courseId, true).observe(viewLifecycleOwner, ::onDetail)
        downloadAttachments()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Fetches the attachment list (again, after a download, so the file shows as stored). */
    fun downloadAttachments() {
        viewModel.getCourseAttachments(courseId).observe(viewLifecycleOwner, ::onAttachments)
    }

    private fun onDetail(resource: Resource<CourseDetailBean>) {
        when (resource.state) {
            Status.LOADING -> showDefaultProgress()
            Status.SUCCESS -> {
                dismissProgressDialog()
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
                putString(ARG_COURSE_ID, hosted)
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
                putString(ARG_MESSAGE, message)
                putBoolean(ARG_FROM_SEARCH, isFromSearch)
                putBoolean(ARG_FROM_NOTIFICATION, isFromNotification)
            })

        /** As newInstance, without the course's actions (a course opened from another learning item). */
        fun newInstanceHidingActions(courseId: String, viewedType: Int, courseTitle: String?, isShare: Boolean,
                                     fromLearning: Boolean): CourseDetailFragment =
            newInstance(courseId, viewedType.toShort(), courseTitle, isShare, fromLearning).apply {
                requireArguments().putBoolean(ARG_HIDE_ACTIONS, true)
            }

        /** As newInstance, for a course offered on mobile. */
        fun newInstanceMobile(courseId: String, isFiltered: Boolean, message: String?, isFromSearch: Boolean,
                              isFromNotification: Boolean): CourseDetailFragment =
            newInstance(courseId, isFiltered, message, isFromSearch, isFromNotification).apply {
                requireArguments().putBoolean(ARG_MOBILE, true)
            }

        private fun create(args: Bundle) = CourseDetailFragment().apply { arguments = args }
    }
}
