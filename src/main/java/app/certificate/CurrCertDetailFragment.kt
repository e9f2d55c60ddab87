/*
 * Shows one certification's or curriculum's detail and its attachment list for a learner. reload
 * picks the source: offline, it reads the cached Course once; otherwise it observes the detail
 * request and refreshes the attachments. onDetail and onAttachments turn each Resource state into
 * a progress dialog, text fields or a new list for the adapter.
 */
package app.certificate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding2.CurrCertDetailBinding
import app.core.Resource
import app.core.Resource2
import app.model2.Course
import app.ui.adapters2.AttachmentAdapter
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.course.data.AttachmentModel
import com.garrinix.spc.R
import java.io.File
import app.tracking.ScreenContract

/**
 * A certification's or curriculum's detail: its status, percent completed, target date, path and attachments,
 * loaded for the learner userId. Offline (and whenever the server cannot be reached) it shows the
 * details cached under certId by saveCertBean.
 */
class CurrCertDetailFragment : BaseFragment(), ScreenContract {

    /**
     * Never assigned here; if it is still unset when onCreateView runs, the ViewModelProvider call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: CurrCertDetailBinding
    private lateinit var viewModel: CurrCertDetailViewModel
    private lateinit var attachmentAdapter: AttachmentAdapter

    /**
     * Readable from outside but set only from the arguments in onCreate, and empty when the
     * argument is missing.
     */
    var certId: String = ""
        private set
    private var userId: String = ""
    private var isOffline = false
    private var isCurriculum = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            certId = it.getString(ARG_CERT_ID) ?: ""
            userId = it.getString(ARG_USER_ID) ?: ""
            isOffline = it.getBoolean(ARG_OFFLINE)
            isCurriculum = it.getBoolean(ARG_CURRICULUM)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CurrCertDetailBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory)[CurrCertDetailViewModel::class.java]
        // Each certificate gets its own folder under filesDir; for example, certId "c42" gives
        // filesDir/COURSE_ATTACHMENT_DIRECTORY/c42, and an empty certId gives the parent folder
        // itself.
        attachmentAdapter = AttachmentAdapter(AttachmentClickListener(this),
            File(requireContext().filesDir, "COURSE_ATTACHMENT_DIRECTORY/$certId"))
        binding.recyclerViewAttachments.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewAttachments.adapter = attachmentAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(if (isCurriculum) R.string.curriculum_details else R.string.lbl_cert_details), true)
        reload()
    }

    /** Loads the details again (after a registration or a completed course). */
    fun reload() {
        if (isOffline) {
            // Offline, the cached details show only when a bean with basicDetail exists, and
            // attachments are never refreshed; with no cache, the fields keep their layout text.
            viewModel.loadCertBean(certId)?.basicDetail?.let(::showDetail)
            return
        }
        // Each call observes the LiveData that this call returns, tied to viewLifecycleOwner so
        // observation stops when the view is destroyed.
        viewModel.getCertificateDetail(certId, userId).observe(viewLifecycleOwner, ::onDetail)
        onRefreshAttachments()
    }

    /** Fetches the attachment list again, so downloaded files show as such. */
    fun onRefreshAttachments() {
        viewModel.getCourseAttachment(certId).observe(viewLifecycleOwner, ::onAttachments)
    }

    private fun onDetail(resource: Resource<Course>) {
        when (resource.state) {
            Status.LOADING -> showDefaultProgress()
            Status.SUCCESS -> {
                dismissProgressDialog()
                // SUCCESS with null data only dismisses the dialog.
                resource.data?.let(::showDetail)
            }
            Status.ERROR -> {
                dismissProgressDialog()
                // A failed load falls back to the cached details; only without them does the user
                // see the message, or a generic one when the Resource carries none.
                val cached = viewModel.loadCertBean(certId)?.basicDetail
                if (cached != null) showDetail(cached) else showError(resource.message ?: getString(R.string.err_something_went_wrong))
            }
        }
    }

    private fun showDetail(detail: Course) {
        binding.titleText.text = detail.note
        binding.statusText.text = detail.website
        binding.progressText.text = getString(R.string.curr_cert_percent_completed, detail.capacity)
        // A missing pricing or url leaves the target date or path empty rather than null.
        binding.targetDateText.text = detail.pricing?.dateString ?: ""
        binding.pathText.text = detail.url ?: ""
    }

    private fun onAttachments(resource: Resource2<AttachmentModel>) {
        // Only SUCCESS touches the list: loading or failed fetches keep the rows shown, and null
        // data clears the list.
        if (resource.status == Status.SUCCESS) {
            attachmentAdapter.submitList(resource.data?.toList() ?: emptyList())
        }
    }

    companion object companion {
        private const val ARG_CERT_ID = "certId"
        private const val ARG_USER_ID = "userId"
        private const val ARG_OFFLINE = "isOffline"
        private const val ARG_CURRICULUM = "isCurriculum"
        private const val ARG_ENROLLMENT = "enrollment"
        private const val ARG_FROM_LEARNING = "fromLearning"

        /**
         * certId is the certification's or curriculum's (or its registration's) id, userId the
         * learner's; isOffline reads the cached details; enrollment is the learning list's entry
         * as text, when opened from there.
         */
        @JvmStatic
        fun newInstance(certId: String, userId: String, isOffline: Boolean, isCurriculum: Boolean,
                        enrollment: String?, fromLearning: Boolean): CurrCertDetailFragment {
            // onCreate reads the arguments back by the same keys, so they survive the fragment
            // being recreated from its saved state.
            return CurrCertDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CERT_ID, certId)
                    putString(ARG_USER_ID, userId)
                    putBoolean(ARG_OFFLINE, isOffline)
                    putBoolean(ARG_CURRICULUM, isCurriculum)
                    putString(ARG_ENROLLMENT, enrollment)
                    putBoolean(ARG_FROM_LEARNING, fromLearning)
                }
            }
        }
    }
}
