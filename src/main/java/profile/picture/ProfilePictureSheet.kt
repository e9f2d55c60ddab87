/*
 * Shows a bottom sheet of three tappable text rows. Each row forwards to one method of a
 * caller-supplied ClickHandler and then dismisses the sheet. The handler travels in the fragment
 * arguments as a Serializable, so the sheet has to be created through newInstance. Any
 * implementation must also be serializable for the arguments to survive state saving. onStart
 * expands the sheet fully each time it becomes visible.
 */
package profile.picture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.ItemTextViewsBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

class ProfilePictureSheet : BottomSheetDialogFragment() {
    /**
     * Extends Serializable because newInstance stores it in a Bundle; anything an implementation
     * holds must serialize too.
     */
    interface ClickHandler : Serializable {
        fun onFirstAction()
        fun onSecondAction()
        fun onThirdAction()
    }

    companion object {
        fun newInstance(clickHandler: ClickHandler): ProfilePictureSheet {
            val sheet = ProfilePictureSheet()
            val args = Bundle()
            args.putSerializable("clickHandler", clickHandler)
            sheet.setArguments(args)
            return sheet
        }
    }

    private lateinit var binding: ItemTextViewsBinding

    override fun onStart() {
        super.onStart()
        // Show the sheet fully expanded
        (getView()?.parent as View)
                .run {
                    BottomSheetBehavior
                            .from(this)
                            .setState(BottomSheetBehavior.STATE_EXPANDED)
                }

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = ItemTextViewsBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = getArguments()
        // The cast throws if the arguments lack the handler, for example when the sheet was not
        // built with newInstance.
        val clickHandler: ClickHandler = bundle?.getSerializable("clickHandler") as ClickHandler

        binding
                .run {
                    // fourthTextView triggers onFirstAction, secondTextView triggers
                    // onSecondAction and thirdTextView triggers onThirdAction. Each one calls the
                    // handler before dismissing.
                    fourthTextView
                            .setOnClickListener {
                                clickHandler.onFirstAction()
                                dismiss()
                            }
                    secondTextView
                            .setOnClickListener {
                                clickHandler.onSecondAction()
                                dismiss()
                            }
                    thirdTextView
                            .apply {
                                setOnClickListener {
                                    clickHandler.onThirdAction()
                                    dismiss()
                                }
                            }

                }
    }

}
