/*
 * Shows a note form as a dialog or as a page, and keeps the form's content in the view model.
 * onCreateView loads the note from the arguments into the form once. The toolbar's save item runs
 * save(), which validates the title and submits through submitNote. On success it reports to the
 * target fragment, then closes in the same way it was shown.
 */
package com.garrinix.screens.checkins.checkindetail.note

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.binding2.NoteEditBinding
import app.core.SabaViewModelProviders
import app.core.showSnackbar
import app.tracking.ScreenContract
import com.garrinix.R
import com.garrinix.helperJetpack.Status

/**
 * Adds a private note to a check-in, or edits the note handed in as its JSON (CheckInNoteBean's
 * toString). The saved note goes back to the target fragment: result 2 with the note's JSON under
 * "conno" after an edit, result 1 after a new note.
 */
class CheckInNoteFragment : DialogFragment(), ScreenContract {

    companion object {
        fun newInstance(note: String?, isDialog: Boolean, userId: String): CheckInNoteFragment {
            return CheckInNoteFragment().apply {
                arguments = Bundle().apply {
                    putString("CHECK_IN_NOTE_BEAN", note)
                    putBoolean("IS_DIALOG", isDialog)
                    putString("userId", userId)
                }
            }
        }
    }

    /**
     * Must be assigned before the view is created, since onCreateView reads it to build the view
     * model.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: CheckInNoteViewModel2
    private lateinit var binding: NoteEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so the dialog choice is fixed before DialogFragment builds its view;
        // with no arguments the screen is a page, not a dialog.
        showsDialog = arguments?.getBoolean("IS_DIALOG") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the first call builds the binding and the view model; a later view creation returns
        // the same binding's root.
        if (!::viewModel.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.note_edit_fragment, container, false)
            viewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, CheckInNoteViewModel2::class.java)
            val note = arguments?.getString("CHECK_IN_NOTE_BEAN")
            // An empty note string counts as no note, so the form starts a new one; a missing
            // userId is passed as an empty string.
            viewModel.loadNote(if (note.isNullOrEmpty()) null else note, arguments?.getString("userId") ?: "")
            // The form edits the title in checkInId and the text in filter.
            viewModel.note.value?.let {
                viewModel.checkInId.value = it.title
                viewModel.filter.value = it.description
            }
            binding.setNote(viewModel)
            binding.lifecycleOwner = this
            binding.noteInput.toolbarTitle.text = getString(R.string.str_risk_checkin_label_my_journal)
            binding.noteInput.toolbar.inflateMenu(R.menu.menu_save)
            // Both items come from menu_save and are hidden; only R.id.save reacts, and every
            // click is reported as handled.
            binding.noteInput.toolbar.menu.findItem(R.id.action_save).isVisible = false
            binding.noteInput.toolbar.menu.findItem(R.id.nav_profile).isVisible = false
            binding.noteInput.toolbar.setOnMenuItemClickListener {
                if (it.itemId == R.id.save) save()
                true
            }
        }
        return binding.root
    }

    private fun save() {
        val title = viewModel.checkInId.value?.trim() ?: ""
        // A blank or all-space title stops here with an error on the title field, and nothing is
        // sent; "  Plan " is saved as "Plan".
        if (title.isEmpty()) {
            binding.titleLayout.error = getString(R.string.please_fill_in_missing_fields)
            return
        }
        binding.titleLayout.error = null
        viewModel.checkInId.value = title
        // Each call starts a new submission observed by the fragment; a loading or null state
        // changes nothing.
        viewModel.submitNote().observe(this) { response ->
            when (response?.state) {
                Status.SUCCESS -> {
                    val data = Intent()
                    viewModel.note.value?.let {
                        data.putExtra("conno", it.copy(title = title, description = viewModel.filter.value).toString())
                    }
                    // Without a target fragment nothing is reported, but the screen still closes.
                    targetFragment?.onActivityResult(targetRequestCode, if (viewModel.isNewNote()) 1 else 2, data)
                    if (showsDialog) dismiss() else parentFragmentManager.popBackStack()
                }
                Status.ERROR -> binding.root.showSnackbar(response.info ?: getString(R.string.something_went_wrong))
                else -> {}
            }
        }
    }
}
