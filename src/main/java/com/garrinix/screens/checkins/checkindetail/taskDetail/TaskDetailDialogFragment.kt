/*
 * Hosts a rich-text editor in a full-screen dialog that starts from the HTML passed in the
 * "RICH_TEXT" argument. It returns the edited HTML to targetFragment through onActivityResult with
 * request code 310. onCreate reads the arguments and sets the style, onCreateView inflates the
 * binding, and onActivityCreated then configures the toolbar and editor, so the binding must exist
 * before those setup calls. In two-pane mode the dialog's own toolbar carries the title, back icon
 * and done menu. Otherwise the host SPCActivity's toolbar and options menu are used, and
 * onDestroyView gives that toolbar a close icon.
 */
package com.garrinix.screens.checkins.checkindetail.taskDetail

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import app.binding2.RichTextEditorBinding
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil

class TaskDetailDialogFragment :DialogFragment() {
    /**
     * Read only in onCreateView; while false, each onCreateView call inflates a fresh binding.
     */
    private var isRestored:Boolean = false
    private var isTwoPane:Boolean = false
    private lateinit var binding:RichTextEditorBinding
    /**
     * Initial HTML from the arguments; may be null.
     */
    private var richText:String? = null

    private fun setupRichEditor() {
        val editor = binding.richNote
        editor.setRichTextActionsView(binding.richActions)
        editor.minimumHeight = 400
        val plainHtml = richText
        // Null, empty, and the literal text "null" all leave the editor empty, so the word null is
        // never shown as content.
        if (plainHtml != null && plainHtml != "" && plainHtml != "null") {
            editor.setHtml(plainHtml)
        }
    }

    /**
     * Listener for the two-pane toolbar: action_done saves and returns, and every item, done or
     * not, returns false.
     */
    private fun onMenuItemSelected(item:MenuItem?):Boolean {
        val id = item?.itemId
        if (id != null && id == R.id.action_done) {
            saveAndReturn()
        }
        return false
    }

    /**
     * Two-pane mode dismisses the dialog first; single-pane mode runs the parent manager's pending
     * transactions first; after either, the result is delivered. targetFragment must have been set
     * by the caller, or the !! throws after the dialog has already been dismissed.
     */
    private fun saveAndReturn() {
        val resultIntent = Intent()
        resultIntent.putExtra("RICH_TEXT", binding.richNote.html)
        resultIntent.putExtra("com.garrinix.screens.brilalor.EXTRA_ID", 310)
        if (isTwoPane) {
            dismiss()
        }else{
            val fragmentManager = parentFragmentManager
            FragmentUtils.executePendingTransactions(fragmentManager)
        }
        // The request code 310 equals the EXTRA_ID value placed in the intent above, so the
        // receiver can match on either.
        targetFragment!!.onActivityResult(310, Activity.RESULT_OK, resultIntent)
    }

    override fun onActivityCreated(savedInstanceState:Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()
        setupRichEditor()
    }
    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        this.setHasOptionsMenu(true)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        this.setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        val arguments = this.arguments
        // Arguments must be present, which newInstance guarantees; a missing "IS_TWO_PANE" reads
        // as false.
        isTwoPane = arguments!!.getBoolean("IS_TWO_PANE")
        richText = arguments.getString("RICH_TEXT")
    }
    override fun onCreateDialog(savedInstanceState:Bundle?):Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window feature is requested before any content is set; ADJUST_RESIZE shrinks the
        // window when the keyboard opens, so the editor stays above it.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dialog
    }
    override fun onCreateOptionsMenu(menu:Menu,inflater:MenuInflater) {
        if (isTwoPane) {
            // The toolbar menu is cleared before inflating so repeated calls do not duplicate the
            // done item.
            binding.toolbar.toolbar.menu.clear()
            binding.toolbar.toolbar.inflateMenu(R.menu.menu_learning_activity)
            binding.toolbar.toolbar.setOnMenuItemClickListener { item -> this.onMenuItemSelected(item) }
        } else {
            // Single-pane taps on this menu arrive through onOptionsItemSelected instead of
            // onMenuItemSelected.
            inflater.inflate(R.menu.menu_learning_activity, menu)
        }
        super.onCreateOptionsMenu(menu,inflater)
    }

    override fun onCreateView(inflater:LayoutInflater,container:ViewGroup?,savedInstanceState:Bundle?):View {
        if (isRestored.not()) {
            // The binding is lateinit and must be set here, because setupToolbar and
            // setupRichEditor use it in onActivityCreated, which runs after this method.
            binding = RichTextEditorBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!isTwoPane) {
            // Single-pane only: the host toolbar, which setupToolbar gave a back arrow, receives
            // the close icon tinted with the secondary color.
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_close, null)
            drawable?.setTint(ThemeUtil.secondaryColor)
            (activity as SPCActivity?)?.toolbar?.navigationIcon = drawable
        }
    }
    override fun onOptionsItemSelected(item:MenuItem):Boolean {
        if (item.itemId == R.id.action_done) {
            // Single-pane done action; the superclass result is still returned.
            saveAndReturn()
        }
        return super.onOptionsItemSelected(item)
    }
    private fun setupToolbar() {
        val title = this.getString(R.string.rich_text_editor_title)
        val navigationIcon = ResourcesCompat.getDrawable(this.resources, R.drawable.ic_arrow_back_white, null)
        // Two-pane styles the dialog's own toolbar with the primary color and dismisses on
        // navigation. Single-pane only changes the host toolbar when the activity is an
        // SPCActivity; otherwise no title or icon is set.
        if (isTwoPane) {
            binding.toolbar.titleText.text = ThemeUtil.toSecondaryHtml(title)
            navigationIcon?.setTint(ThemeUtil.primaryColor)

            binding.toolbar.toolbar.navigationIcon = navigationIcon
            binding.toolbar.toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        }else if(this.activity is SPCActivity) {
            (this.activity as SPCActivity).setTitleText(title, true)
            navigationIcon?.setTint(ThemeUtil.secondaryColor)
            (this.activity as SPCActivity).toolbar.navigationIcon = navigationIcon
        }
    }
    private fun onNavigationClick(view:View) {
        dismiss()
    }
    companion object {
        /**
         * Builds the argument bundle that onCreate requires; richText may be null and then leaves
         * the editor empty.
         */
        fun newInstance(richText:String?,isTwoPane:Boolean):TaskDetailDialogFragment {
            val fragment = TaskDetailDialogFragment()
            val bundle = Bundle()
            bundle.putString("RICH_TEXT", richText)
            bundle.putBoolean("IS_TWO_PANE", isTwoPane)
            fragment.arguments = bundle
            return fragment
        }
    }
}
