/*
 * Shows a bottom sheet with two buttons and forwards each click to a Serializable ClickHandler
 * passed in through the fragment arguments. newInstance puts the handler and a class id into a
 * Bundle. onViewCreated reads them back and decides whether the first button appears. Either click
 * calls the handler first and then dismisses the sheet. onStart forces the sheet fully open.
 */
package app.walkin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.isBlend
import app.core.isVirtc
import app.binding2.DialogButtonsBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

class WalkInBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, so it is used only after that call.
     */
    private lateinit var binding: DialogButtonsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogButtonsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The fragment's view sits inside the sheet container, so its parent is the view that
        // BottomSheetBehavior controls. Without STATE_EXPANDED, the sheet could open partly
        // collapsed.
        BottomSheetBehavior.from(view?.parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val clickHandler = arguments?.getSerializable("clickHandler") as ClickHandler
        // The id may be null when newInstance got a null classID.
        val type = arguments?.getString("class_id", "")
        // When either isVirtc or isBlend holds for the id, only the second button can be used, and
        // the first gets no listener.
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
     * The handler runs before dismiss, so it acts while the sheet is still attached.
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
     * Extends Serializable so the handler can be stored in the argument Bundle.
     */
    interface ClickHandler : Serializable {
        fun onPrimaryClick()

        fun onSecondaryClick()
    }

    companion object {
        /**
         * Using arguments instead of constructor parameters lets the fragment rebuild its state
         * when Android recreates it.
         */
        fun newInstance(classID: String?, clickHandler: ClickHandler) :
                WalkInBottomSheetFragment {
            val fragment = WalkInBottomSheetFragment()
            val bundle = Bundle().apply {
                putSerializable("clickHandler", clickHandler)
                putString("class_id", classID)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
