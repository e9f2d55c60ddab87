package checklist.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.binding2.ChecklistDetailScreenBinding
import app.core.AppExecutors
import app.core.Resource2
import com.garrinix.helperJetpack.Status
import com.garrinix.spc.R
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs
import kotlinx.coroutines.launch
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean
import com.squareup.picasso.Callback
import kotlinx.coroutines.flow.update
import app.tracking.ScreenContract

/**
 * Comment to be placed above: A false value, including the reset written below, does nothing.
 */
internal class ChecklistListObserver(private val fragment: ChecklistDetailFragment) {
    // Handles a raised flag once, then lowers it again.
    fun onChanged(value: Boolean) {
        if (value) {
            fragment.handlePendingFlag()
            fragment.getViewModelOf().submitEnabledState.update { false }
        }
    }
}

internal class ChecklistBeanSender(
    private val fragment: ChecklistDetailFragment,
    private val bean: ChecklistDetailBean,
) {
    suspend fun send() {
        fragment.getViewModelOf().setupChecklistDetailBean(bean)
    }
}

internal class SyncAlertRefresher(private val fragment: ChecklistDetailFragment) {
    fun refresh() {
        fragment.getViewModelOf().refreshChecklistDetails(true)
    }
}

internal class ImageLoadCallback(
    private val view: AppCompatImageView,
    private val fragment: ChecklistDetailFragment,
) : Callback {
    override fun onSuccess() {
        // Drops any tint so the loaded image shows in its own colours.
        view.imageTintList = null
    }

    override fun onError(e: Exception?) {
        fragment.showDefaultImage()
    }
}

/**
 * A checklist held by the learner (or by a learner the user evaluates): its image, name, status and
 * description, loaded by checklist id for the signed-in user.
 */
class ChecklistDetailFragment : BaseFragment(), ScreenContract {

    /** Tells the host whether the next resume pass of its list should be skipped. */
    interface Listener {
        fun onBlockChanged(block: Boolean)
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var appExecutors: AppExecutors
    private lateinit var viewModel: CheckListDetailViewModel
    private lateinit var binding: ChecklistDetailScreenBinding
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun getViewModelOf(): CheckListDetailViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChecklistDetailScreenBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory)[CheckListDetailViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setUserId(SecurePrefs.getInstance().getString("userId") ?: "")
        viewModel.checklistDetailResult.observe(viewLifecycleOwner, ::onChecklistResult)
        viewModel.getChecklistDetails().observe(viewLifecycleOwner, ::showChecklist)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.submitEnabledState.collect { ChecklistListObserver(this@ChecklistDetailFragment).onChanged(it) }
        }
        arguments?.getString(ARG_CHECKLIST_ID)?.let { viewModel.selectChecklist(it, arguments?.getString(ARG_REG_ID)) }
    }

    override fun onResume() {
        super.onResume()
        if (::viewModel.isInitialized && viewModel.getChecklistDetails().value != null) {
            SyncAlertRefresher(this).refresh()
        }
    }

    /** The checklist's status changed since it was last loaded: the learning list must load it again. */
    fun handlePendingFlag() {
        AppshellConfiguration.getInstance().setLearningRefreshNeeded(true)
    }

    fun showDefaultImage() {
        binding.imageChecklist.setImageResource(R.drawable.ic_checklistss)
    }

    private fun onChecklistResult(result: Resource2<ChecklistDetailBean>) {
        when (result.status) {
            Status.LOADING -> showDefaultProgress()
            Status.SUCCESS -> {
                dismissProgressDialog()
                result.data?.let { bean -> viewLifecycleOwner.lifecycleScope.launch { ChecklistBeanSender(this@ChecklistDetailFragment, bean).send() } }
            }
            Status.ERROR -> {
                dismissProgressDialog()
                showError(result.message ?: getString(R.string.err_something_went_wrong))
            }
        }
    }

    private fun showChecklist(bean: ChecklistDetailBean) {
        binding.titleText.text = bean.checklistName
        binding.statusText.text = bean.status
        binding.descriptionText.text = bean.description
        setToolbarTitle(bean.checklistName ?: "", true)
        if (bean.imageUrl.isNullOrEmpty()) {
            showDefaultImage()
        } else {
            AppshellConfiguration.getInstance().picassoInstance.load(bean.imageUrl)
                .into(binding.imageChecklist, ImageLoadCallback(binding.imageChecklist, this))
        }
    }

    companion object {
        private const val ARG_CHECKLIST_ID = "checklistId"
        private const val ARG_REG_ID = "regId"
        private const val ARG_FROM_LEARNING = "fromLearning"

        /** checklistId is the held checklist's id; regId its registration's, when known. */
        @JvmStatic
        fun newInstance(checklistId: String?, regId: String?, fromLearning: Boolean): ChecklistDetailFragment =
            ChecklistDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CHECKLIST_ID, checklistId)
                    putString(ARG_REG_ID, regId)
                    putBoolean(ARG_FROM_LEARNING, fromLearning)
                }
            }

        @JvmStatic
        fun getInstance(checklistId: String?, regId: String?, fromLearning: Boolean) = newInstance(checklistId, regId, fromLearning)

        @JvmStatic
        fun create(checklistId: String?, regId: String?, fromLearning: Boolean) = newInstance(checklistId, regId, fromLearning)
    }
}
