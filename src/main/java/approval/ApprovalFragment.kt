/*
 * Shows one TaskItem passed in as JSON through the fragment arguments, with two buttons that open
 * a decision screen for approving or rejecting it. newInstance writes the item and the title into
 * the Bundle, and the lazy inboxBean reads the item back on first use. onActivityCreated hands the
 * item to ApprovalViewModel, binds the layout and wires the observers. When the view model's
 * decision changes, the action buttons are hidden and the name view is shown. The parent's
 * InboxViewModel is also flagged for refresh, unless the bean itself already carried APPROVE or
 * REJECT.
 */
package approval

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.binding2.ProfileActionsBinding
import app.core.AppViewModelProviders
import app.json2.JsonParser
import app.json2.TypeToken
import app.model2.TaskItem
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import di.injector.zl.CompetencyDetailFragment
import inbox.InboxViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import okio.Buffer
import com.squareup.moshi.JsonDataException

@SuppressLint("FragmentLiveDataObserve")
class ApprovalFragment : BaseFragment(), View.OnClickListener {

    companion object {
        /**
         * Stores the item as JSON under "InboxMessageBean" and the title under "title"; inboxBean
         * and title read these same keys back.
         */
        @JvmStatic
        fun newInstance(inboxMsgBean: TaskItem, title: String): ApprovalFragment =
                ApprovalFragment().apply {
                    arguments = Bundle().apply {
                        putString(
                                "InboxMessageBean",
                                JsonParser.getMoshi().adapter(TaskItem::class.java).toJson(
                                        inboxMsgBean
                                )
                        )
                        putString("title", title)
                    }
                }
    }

    /**
     * Its type picks which Moshi adapter inboxBean uses.
     */
    class InboxMessageBeanType : TypeToken<TaskItem>()

    /**
     * With one type argument the adapter is rebuilt as TaskItem parameterized by it; with more, by
     * the first two. Wildcards are replaced by their first upper bound, and a plain type uses the
     * TaskItem adapter directly.
     */
    private val inboxBean: TaskItem by lazy {
        val moshi = JsonParser.getMoshi()
        val reader = JsonReader.of(
                Buffer().writeUtf8(arguments?.getString("InboxMessageBean") ?: "")
        )
        var parsed: TaskItem? = null
        try {
            val type = InboxMessageBeanType().type
            val adapter: JsonAdapter<TaskItem> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argument = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter<TaskItem>(Types.newParameterizedType(TaskItem::class.java, argument))
                } else {
                    var firstArgument = type.actualTypeArguments[0]
                    var secondArgument = type.actualTypeArguments[1]
                    if (firstArgument is WildcardType) {
                        firstArgument = firstArgument.upperBounds.first()
                    }
                    if (secondArgument is WildcardType) {
                        secondArgument = secondArgument.upperBounds.first()
                    }
                    moshi.adapter<TaskItem>(
                            Types.newParameterizedType(TaskItem::class.java, firstArgument, secondArgument)
                    )
                }
            } else {
                moshi.adapter(TaskItem::class.java)
            }
            // nonNull rejects a JSON null, and a null result becomes JsonDataException, so parsed
            // stays null on every failure.
            parsed = adapter.nonNull().fromJson(reader) ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            e.printStackTrace()
        } catch (e: Exception) {
            // Unreadable JSON falls back to an empty bean.
        }
        /**
         * Any parse failure yields a fresh TaskItem instead of throwing.
         */
        parsed ?: TaskItem()
    }
    private val title: String by lazy { arguments?.getString("title") as String }

    private lateinit var viewModel: ApprovalViewModel
    private lateinit var binding: ProfileActionsBinding
    // Set when the bean already carries an APPROVE/REJECT action.
    private var autoDecided = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(inflater, R.layout.skill_msg_detail_fragment, container, false)
            // Lets bound views follow LiveData with this fragment as owner.
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!viewDestroyed) {
            viewModel = AppViewModelProviders.getFragmentViewModel(this, ApprovalViewModel::class.java)
            // The bean is set before the binding gets the model, and the observers come last
            // because they may post a decision.
            viewModel.inboxBean.value = inboxBean
            binding.setProfileModel(viewModel)
            showSnackbarMessage(title, true)
            setupObservers()
        }
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        if (!viewDestroyed) {
            // Runs before onActivityCreated, so it touches only binding views.
            setupViews()
        }
    }

    // Applies the theme styles to the action buttons and the skill icon.
    private fun setupViews() {
        try {
            ThemeUtil.applyPrimaryButtonStyle(binding.primaryButton)
            ThemeUtil.applyOutlinedButtonStyle(binding.secondaryButton)
            ThemeUtil.applyImageTint(binding.badgeIcon)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Primary opens the sheet as approve, secondary as reject; other views do nothing.
        if (v == binding.primaryButton) {
            showDecisionSheet(true)
        } else if (v == binding.secondaryButton) {
            showDecisionSheet(false)
        }
    }

    private fun setupObservers() {
        binding.primaryButton.setOnClickListener(this)
        binding.secondaryButton.setOnClickListener(this)
        viewModel.decision.observe(this) { onDecisionChanged(it) }
        viewModel.reload.observe(this) { reloadOnDecision(it) }

        // An action already present on the bean counts as a decision right away.
        inboxBean.assigneeId?.takeIf { it.isNotEmpty() }?.let {
            when {
                it.equals("APPROVE", ignoreCase = true) -> {
                    autoDecided = true; viewModel.decision.postValue(true)
                }
                it.equals("REJECT", ignoreCase = true) -> {
                    autoDecided = true; viewModel.decision.postValue(false)
                }
            }
        }
    }

    /**
     * Both true and false give the same result: the action group hides and the name shows.
     */
    private fun onDecisionChanged(@Suppress("UNUSED_PARAMETER") decided: Boolean?) {
        binding.actionGroup.visibility = View.GONE
        binding.nameView.visibility = View.VISIBLE
        if (!autoDecided) notifyParentRefresh()
    }

    /**
     * Re-shows the title message on every reload value.
     */
    private fun reloadOnDecision(@Suppress("UNUSED_PARAMETER") ok: Boolean?) {
        showSnackbarMessage(title, true)
    }

    private fun showDecisionSheet(isApprove: Boolean) {
        // The decision screen gets this fragment as its target, replaces the current fragment and
        // joins the back stack.
        val decisionSheet = CompetencyDetailFragment.newInstance(inboxBean, isApprove).apply {
            setTargetFragment(this@ApprovalFragment, -1)
        }
        FragmentUtils.replaceFragmentWithDefaultBackStack(requireActivity().supportFragmentManager, decisionSheet)
    }

    // Flags the parent fragment's InboxViewModel once a decision has been made.
    private fun notifyParentRefresh() {
        try {
            // Without a parent fragment nothing is flagged.
            parentFragment?.let { parent ->
                AppViewModelProviders.getFragmentViewModel(parent, InboxViewModel::class.java)
                        .deleteEnabled.value = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
