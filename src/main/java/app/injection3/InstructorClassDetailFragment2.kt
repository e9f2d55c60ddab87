package app.injection3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.balloon.ActionCallback
import app.base.BaseFragment
import app.binding2.InstructorClassDetailBinding
import app.core.AppExecutors
import app.core.SabaViewModelProviders
import app.instructor.results.InstructorResultsListFragment
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.SecurePrefs

/**
 * The detail of a class the instructor teaches (number, name, status), opened from the class list
 * with the class id. It owns the InstructorClassDetailViewModel: the host tags it
 * "InstructorClassDetailFragment", under which InstructorClassDetailFragment (the class status
 * actions) finds the same view model. A failed load offers a retry that loads the detail again.
 * A class that may be marked delivered offers its status form in the actions section; a status
 * the form submitted reloads the detail. A loaded class offers its learners' results list and lists
 * its sessions; a virtual session the instructor leads opens its virtual classroom (VLE) from its row.
 */
class InstructorClassDetailFragment2 : BaseFragment(), ScreenContract {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** Set by PresenterViewModelInjector. */
    lateinit var appExecutors: AppExecutors

    private val bindingComponent: DataBindingComponent = FragmentHolderProvider(this)

    private lateinit var binding: InstructorClassDetailBinding

    /** The cast throws on a missing argument, so instances must come from newInstance. */
    private val classId: String by lazy { arguments?.getString(CLASS_ID) as String }

    private val viewModel: InstructorClassDetailViewModel by lazy {
        SabaViewModelProviders.getViewModel(this, viewModelFactory, InstructorClassDetailViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_instructot_class_detail, container, false, bindingComponent
            )
            binding.lifecycleOwner = this
            binding.setClassDetail(viewModel.classDetail)
            binding.setViewState(object : ActionCallback {
                override fun onAction() = viewModel.refreshClassDetail()
            })
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.selectClass(classId)
        val sessions = SessionListAdapter(bindingComponent, appExecutors) { action, session ->
            if (action == 1 && session.isLeadAction == true) leadSession(session)
        }
        binding.sessionsList.adapter = sessions
        viewModel.classDetail.observe(viewLifecycleOwner) { detail ->
            sessions.submitList(detail?.value?.sessionList)
            val open = detail?.value?.showGrantCreditAndMarkDelivered == true
            binding.labelOneView.visibility = if (open) View.VISIBLE else View.GONE
            binding.labelTwoView.visibility = if (detail?.value != null) View.VISIBLE else View.GONE
        }
        binding.labelOneView.setText(R.string.class_status_change)
        binding.labelOneView.setOnClickListener {
            childFragmentManager.beginTransaction()
                .replace(R.id.actionsLayout, InstructorClassDetailFragment.newInstance(false, classId))
                .addToBackStack(null).commit()
        }
        binding.labelTwoView.setText(R.string.instructor_results)
        binding.labelTwoView.setOnClickListener {
            viewModel.classDetail.value?.value?.let {
                FragmentUtils.replaceFragmentWithDefaultBackStack(requireActivity().supportFragmentManager, InstructorResultsListFragment.newInstance(it))
            }
        }
        childFragmentManager.addOnBackStackChangedListener {
            if (viewModel.isStatusUpdated) {
                viewModel.isStatusUpdated = false
                viewModel.refreshClassDetail()
            }
        }
    }

    /** Asks the server for the session's launch address as its leader and opens it in the browser. */
    private fun leadSession(session: SessionBean) {
        viewModel.getVleLaunch(session.vleExtId ?: "", session.vleProvId ?: "", SecurePrefs.getInstance().getString("userId"), classId)
            .observe(viewLifecycleOwner) { resource ->
                when (resource.state) {
                    Status.LOADING -> showDefaultProgress()
                    Status.SUCCESS -> {
                        dismissProgressDialog()
                        resource.value?.let { AppshellConfiguration.getInstance().openCustomTab(it) }
                    }
                    Status.ERROR -> {
                        showError(resource.info ?: getString(R.string.common_error))
                    }
                }
            }
    }

    companion object {
        private const val TWO_PANE = "TWO_PANE"
        private const val CLASS_ID = "CLASS_ID_FORMAT"

        @JvmStatic
        fun newInstance(mTwoPane: Boolean, classId: String): InstructorClassDetailFragment2 {
            val fragment = InstructorClassDetailFragment2()
            fragment.arguments = Bundle().apply {
                putBoolean(TWO_PANE, mTwoPane)
                putString(CLASS_ID, classId)
            }
            return fragment
        }
    }
}
