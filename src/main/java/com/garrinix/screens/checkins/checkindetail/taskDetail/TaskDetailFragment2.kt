/*
 * Shows a bottom sheet with gallery, capture-image and capture-video choices plus a cancel action.
 * Each choice sends its localized label to handler.onItemSelected and then dismisses the sheet,
 * while cancel only dismisses. The handler is not part of the fragment arguments and must be
 * supplied through setCallback before any choice is tapped. The view binding lives only between
 * onCreateView and onDestroyView, and onResume opens the sheet fully expanded each time.
 */
package com.garrinix.screens.checkins.checkindetail.taskDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.accessibility.AccessibilityUtil
import app.binding2.ReviewSummaryBinding
import app.core.ItemCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garrinix.spc.R
import com.garrinix.util.ThemeUtil

class TaskDetailFragment2 : BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws a
     * NullPointerException outside that window.
     */
    private var binding:ReviewSummaryBinding? = null
    private fun getBinding(): ReviewSummaryBinding {
        return binding!!
    }
    private fun onCancelClick(view:View) {
        dismiss()
    }
    private fun onGalleryClick(view:View) {
        // Receivers get the translated text, so they must compare it against a string of the same
        // text (their own names hold these texts).
        val action = this.getString(R.string.take_from_gallery)
        this.handler.onItemSelected(action)
        dismiss()
    }
    private fun onCaptureImageClick(view:View) {
        val action = this.getString(R.string.capture_image)
        this.handler.onItemSelected(action)
        dismiss()
    }
    private fun onCaptureVideoClick(view:View) {
        val action = this.getString(R.string.capture_video)
        this.handler.onItemSelected(action)
        dismiss()
    }

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the bottom-sheet theme before the dialog is built.
        this.setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }
    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?): View {
        binding = ReviewSummaryBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val taskDetailBody = getBinding()
        // Gives the four tappable views the role description "button", so accessibility services
        // announce them as buttons.
        AccessibilityUtil.setRoleDescription(taskDetailBody.gallery, "button")
        AccessibilityUtil.setRoleDescription(taskDetailBody.caputureImage, "button")
        AccessibilityUtil.setRoleDescription(taskDetailBody.captureVideo, "button")
        AccessibilityUtil.setRoleDescription(taskDetailBody.cancelAction, "button")

        taskDetailBody.gallery.setOnClickListener { this.onGalleryClick(it) }
        taskDetailBody.caputureImage.setOnClickListener { this.onCaptureImageClick(it) }
        taskDetailBody.captureVideo.setOnClickListener { this.onCaptureVideoClick(it) }
        taskDetailBody.cancelAction.setOnClickListener { this.onCancelClick(it) }
        ThemeUtil.applyTextPrimary(taskDetailBody.cancelAction)

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy, since the fragment instance
        // can outlive its view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The fragment's view sits inside the sheet container, and its parent is the view carrying
        // the BottomSheetBehavior; from throws IllegalArgumentException if that parent has no such
        // behavior.
        val view = (this.getView()?.parent as View)
        val behavior = BottomSheetBehavior.from<View>(view)
        // Forcing STATE_EXPANDED on every resume opens the whole sheet instead of stopping at the
        // peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * lateinit, so a tap before setCallback throws UninitializedPropertyAccessException.
     */
    lateinit var handler:ItemCallback<String>

    public fun setCallback(callback:ItemCallback<String>) {
        this.handler = callback
    }
    companion object {
        /**
         * Takes no arguments; the callback is supplied afterwards through setCallback.
         */
        fun newInstance():TaskDetailFragment2 {
            return TaskDetailFragment2()
        }
    }
}
