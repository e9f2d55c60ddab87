package app.classdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.binding2.PinEntryBinding
import app.core.Resource2
import app.core.ViewModelUtils
import app.tracking.ScreenContract
import com.garrinix.common.service.BaseActivity
import com.garrinix.helperJetpack.Status
import com.garrinix.util.Pinview
import com.garrinix.util.ThemeUtil

/**
 * PinEntryFragment is a {@link Fragment} subclass.It validates the pin entered for an online class passing it to viewModel
 * according to the {@link PinViewModel} response it returns the result to the target fragment.
 */
class PinEntryFragment : DialogFragment(), ScreenContract {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: PinViewModel
    lateinit var binding: PinEntryBinding

    /**
     * Uses viewModel and binding, which are only assigned in onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // set params that was sent as part of navigation
        arguments?.apply {
            // Missing arguments become empty strings, the same as the PinViewModel defaults.
            viewModel.instructorId = getString("instructorId") ?: ""
            viewModel.classId = getString("classId") ?: ""
            viewModel.sessionId = getString("sessionId") ?: ""
            viewModel.assignmentId = getString("assignmentId") ?: ""
        }

        binding.confirmButton.setOnClickListener(this::onSubmitClicked)
        ThemeUtil.applyPrimaryButtonStyle(binding.confirmButton)
        // Confirm stays inactive until the pin view reports a change made by the user.
        binding.confirmButton.isClickable = false
        binding.pinView.setPinViewTextChangeListener(this::onPinCompleted)

        // subscribe observer
        viewModel.enrollResult.observe(this, this::onAssignmentStatus)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding and view model are created once and reused when the view is created again,
        // so their state is kept.
        if (!this::binding.isInitialized) {
            binding = PinEntryBinding.inflate(inflater, container, false)
            viewModel = ViewModelUtils.getViewModel(this, viewModelFactory, PinViewModel::class.java)
        }
        return binding.root
    }

    /**
     * Handles the user's submission by checking the pin length and passing the pin to the view model.
     */
    private fun onSubmitClicked(view: View) {
        // Any pin whose length is not 4 is rejected here with a hint and is never sent.
        if (binding.pinView.value.length != 4) {
            binding.messageText.text = getString(R.string.enroll_hint)
            binding.messageText.visibility = View.VISIBLE
        } else {
            // Each submitted pin drives enrollResult through the view model's query.
            viewModel.query.setValue(binding.pinView.value)
            binding.messageText.visibility = View.GONE
        }
    }

    /**
     * Registered it as a pin complete listener, it enables or disables the confirm button depending upon valid characters entered
     */
    private fun onPinCompleted(pinView: Pinview, fromUser: Boolean) {
        // Only user edits enable confirm. Other changes, such as clearValue on error, disable it
        // and set it to half opacity.
        binding.confirmButton.isClickable = fromUser
        binding.confirmButton.alpha = if (fromUser) 1f else .5f
    }

    /**
     * Handles the verification response and returns the result to the target fragment on success.
     *
     */
    private fun onAssignmentStatus(result: Resource2<Boolean>) {
        when(result.state) {

            Status.SUCCESS -> {
                // The assignment id is passed back so the target can tell which assignment this
                // result belongs to.
                val intent = Intent().also {
                    it.putExtra("assignmentId", viewModel.assignmentId)
                }
                // If no target fragment is set, the result is dropped.
                targetFragment?.onActivityResult(
                    targetRequestCode,
                    Activity.RESULT_OK,
                    intent
                )
                (activity as BaseActivity).dismissProgress()
                dismiss()
            }

            Status.ERROR -> {
                // Clears the rejected pin and shows the message returned with the result.
                binding.pinView.clearValue()
                (activity as BaseActivity).dismissProgress()
                binding.messageText.text = result.info
                binding.messageText.visibility = View.VISIBLE
            }

            Status.LOADING -> {
                (activity as BaseActivity).showProgress(getResources().getString(R.string.pin_progress_msg))
            }
        }
    }

    companion object {

        /**
         * Required to bundle parameters and appropriate arguments to the fragment.
         *
         * @param instructorId instructor passed with the fragment.
         * @param classId class passed with the fragment.
         * @param sessionId session passed with the fragment.
         * @param assignmentId assignment passed with the fragment.
         * @return instance of PinEntryFragment
         */
        fun newInstance(
            instructorId: String,
            classId: String,
            sessionId: String,
            assignmentId: String
        ): PinEntryFragment {
            // Arguments are stored in a Bundle so they survive fragment recreation. onActivityCreated reads them
            // back under the same keys.
            return PinEntryFragment().apply {
                arguments = Bundle().apply {
                    putString("instructorId", instructorId)
                    putString("classId", classId)
                    putString("sessionId", sessionId)
                    putString("assignmentId", assignmentId)
                }
            }
        }
    }
}
