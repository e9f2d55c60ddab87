/*
 * Shows the same two-button choice as a centered dialog instead of a bottom sheet. newInstance
 * packs a Serializable ClickHandler and a class id into the fragment arguments. onViewCreated
 * hides the first button for ids that satisfy isVirtc or isBlend, and wires the remaining buttons
 * so that each calls the handler and then dismisses the dialog. onResume sizes the dialog window
 * each time it returns to the foreground.
 */
package app.walkin

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.core.isBlend
import app.core.isVirtc
import app.binding2.DialogButtonsBinding
import com.garrinix.spc.SPCActivity
import java.io.Serializable

class WalkInDialogFragment : DialogFragment() {

    private lateinit var binding: DialogButtonsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a field so that onViewCreated can reach the buttons.
        binding = DialogButtonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // If the activity or its window manager is null, the metrics stay at their defaults and
        // the width comes from them.
        val displayMetrics = DisplayMetrics()
        (activity as SPCActivity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val window = this.dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        // On a display 1200 pixels wide, the dialog is 420 pixels wide, since 1200 × 0.35 = 420
        // after truncation.
        layoutParams?.width = ((displayMetrics.widthPixels * 0.35).toInt())
        // The changed attributes only take effect once they are assigned back to the window.
        window?.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler comes from the Bundle written by newInstance.
        val clickHandler = arguments?.getSerializable("clickHandler") as ClickHandler
        val type = arguments?.getString("class_id", "")
        // With a matching id, the first button stays hidden and gets no listener.
        if (type.isVirtc || type.isBlend) {
            binding.firstButton.visibility = View.GONE
        } else {
            binding.firstButton.visibility = View.VISIBLE
            binding.firstButton.setOnClickListener {
                onPrimaryClicked(clickHandler)
            }
        }
        binding.secondButton.setOnClickListener {
            onSecondaryClicked(clickHandler)
        }
    }

    /**
     * The handler callback runs before dismiss, in both click paths.
     */
    private fun onPrimaryClicked(clickHandler: ClickHandler) {
        clickHandler.onPrimaryClick()
        dismiss()
    }

    private fun onSecondaryClicked(clickHandler: ClickHandler) {
        clickHandler.onSecondaryClick()
        dismiss()
    }

    /**
     * This is separate from the bottom sheet's ClickHandler, so callers implement whichever
     * interface matches the fragment they open.
     */
    interface ClickHandler : Serializable {
        fun onPrimaryClick()

        fun onSecondaryClick()
    }

    companion object {
        /**
         * Both values go into arguments so they survive when the fragment is recreated.
         */
        fun newInstance(classID: String?, clickHandler: ClickHandler)
                : WalkInDialogFragment {
            val fragment = WalkInDialogFragment()
            val bundle = Bundle().apply {
                putSerializable("clickHandler", clickHandler)
                putString("class_id", classID)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
