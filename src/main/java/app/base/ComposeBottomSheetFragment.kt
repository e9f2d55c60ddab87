/*
 * Hosts a Compose UI inside a Material bottom-sheet dialog, then sizes and configures that sheet
 * from a DialogConstraint. onCreate picks the sheet theme, and onCreateView returns a fresh
 * ComposeView for subclasses to fill. onViewCreated and onConfigurationChanged both resize the
 * sheet through applyDialogSize. Width and height are percentages chosen by device type and
 * orientation, applied to the display's pixel size. onStart then applies the expansion, dragging
 * and cancel flags from the same constraint.
 */
package app.base

import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.compose.CommonComposeViewUtil
import app.tracking.ScreenContract
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garrinix.util.AndroidVersionChecks

open class ComposeBottomSheetFragment(private val dialogConstraint: DialogConstraint) : BottomSheetDialogFragment(),
    ScreenContract {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created in onCreateView; because it is lateinit, reading it before then throws.
     */
    protected lateinit var composeView: ComposeView
    /**
     * Renames the JVM getter so it does not clash with the private getThemeResId function below;
     * the theme is computed once, on first use.
     */
    @get:JvmName("lazyThemeResId")
    private val themeResId by lazy { computeThemeResId() }

    private fun applyDialogSize(
        widthPercentage: Double?,
        heightPercentage: Double?,
        setupDialogWindow: Boolean
    ) {
        // With the default constraint this flag is true on phones and false on tablets, so tablets
        // keep the theme's size unless a caller opts in.
        if (!setupDialogWindow) return
        // Returns early when the dialog or its bottom-sheet container does not exist yet.
        val bottomSheetView = dialog
            ?.findViewById<View>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheetView)

        try {
            bottomSheetView.layoutParams?.let { layoutParams ->
                val window = dialog?.window
                window?.attributes?.apply {
                    this.gravity = Gravity.BOTTOM
                    val displayMetrics = getDisplayMetrics2()
                    widthPercentage?.let {
                        // For example, 80.0 on a 1200-pixel-wide display gives 1200 * 0.8 = 960,
                        // and that value goes to both the window and the sheet view; a null
                        // percentage leaves that dimension alone.
                        width = (displayMetrics.widthPixels * (it / 100)).toInt()
                            .also { width -> layoutParams.width = width}
                    }
                    heightPercentage?.let {
                        height = (displayMetrics.heightPixels * (it / 100)).toInt()
                            .also { height -> layoutParams.height = height}
                    }
                    // Reassigning the attributes is what makes the window take the new gravity and
                    // size.
                    window.attributes = this
                }
                bottomSheetView.layoutParams = layoutParams
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        } catch (_: Exception) {
        }
    }

    // Bottom sheet dialog theme style resources
    private fun computeThemeResId(): Int =
        if (AndroidVersionChecks.isAndroid14OrLater()) com.garrinix.spc.R.style.BottomSheetDialogTheme_Compose_Edge
        else com.garrinix.spc.R.style.BottomSheetDialogTheme_Compose

    private fun getThemeResId() = themeResId
    /**
     * Tablets pick the portrait or landscape value, while phones use one value in either
     * orientation.
     */
    private fun getHeightPercentage(isPortrait: Boolean) = if (CommonComposeViewUtil.isTablet()) {
        if (isPortrait) dialogConstraint.tabletPortraitHeightPercentage else dialogConstraint.tabletLandscapeHeightPercentage
    } else {
        dialogConstraint.phoneHeightPercentage
    }

    private fun getWidthPercentage(isPortrait: Boolean) = if (CommonComposeViewUtil.isTablet()) {
        if (isPortrait) dialogConstraint.tabletPortraitWidthPercentage else dialogConstraint.tabletLandscapeWidthPercentage
    } else {
        dialogConstraint.phoneWidthPercentage
    }

    private fun getDisplayMetrics2(): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics
    }

    override fun onStart() {
        super.onStart()
        val behavior = view?.parent.let { BottomSheetBehavior.from(it as View) }
        if (dialogConstraint.isExpandedState) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        behavior.isDraggable = dialogConstraint.isDraggable
        isCancelable = dialogConstraint.isCancelable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Here orientation comes from the compact-layout check, whereas onConfigurationChanged
        // reads it from the new configuration.
        val isPortrait = CommonComposeViewUtil.isCompactLayout()
        applyDialogSize(
            getWidthPercentage(isPortrait),
            getHeightPercentage(isPortrait),
            dialogConstraint.setupDialogWindowConfigInAllCase
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        applyDialogSize(
            getWidthPercentage(isPortrait),
            getHeightPercentage(isPortrait),
            dialogConstraint.setupDialogWindowConfigInAllCase
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built; Android 14 and later get
        // the edge theme variant.
        setStyle(STYLE_NORMAL, getThemeResId())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        composeView = ComposeView(requireContext())
        return composeView
    }

    // To be Implemented By Child
    open fun onDialogClosed() {

    }
}
