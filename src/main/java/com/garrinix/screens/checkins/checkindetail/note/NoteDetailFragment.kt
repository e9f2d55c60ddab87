/*
 * Shows one check-in note and its edit, delete and question-generation actions. Fragment arguments
 * carry the note JSON and flags, which go into CheckInNoteViewModel2, and the view model is bound
 * to the layout. In two-pane mode the actions sit in a footer toolbar; otherwise they sit in the
 * options menu, and when question generation is on they move into a bottom-sheet menu whose choice
 * comes back through the "ACTION_REQUEST_WITH_ICON" fragment result. An edit reports back with
 * result code 2, which reloads the note. A successful delete reports result code 3 to the parent
 * fragment.
 */
package com.garrinix.screens.checkins.checkindetail.note

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.NoteItemBinding
import app.checkin.genai.CheckInStarterQuestionFragment
import app.core.SabaViewModelProviders
import app.core.showSnackbar
import app.core.showStatusMessage
import app.genericmenu.GenericMenuWithIconBottomSheetFragment
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.checkins.data.CheckInNoteBean
import com.garrinix.screens.generic.IGenericMenuWithIcon
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil

class NoteDetailFragment : BaseFragment(), ScreenContract {

    companion object {
        /**
         * Packs every value into the arguments bundle. The key strings must match those read by
         * loadArguments and the lazy properties below. topicId and conversationId may be null.
         */
        fun createInstance(
            noteBeanJson: String,
            mTwoPane: Boolean,
            can_delete: Boolean,
            userId: String,
            isFromCheckIns: Boolean,
            topicId: String?,
            generateQuestions: Boolean,
            conversationId: String?
        ): NoteDetailFragment {
            val fragment = NoteDetailFragment()
            val bundle = Bundle().apply {
                putString("CHECK_IN_NOTE_BEAN", noteBeanJson)
                putBoolean("IS_TWO_PANE", mTwoPane)
                putBoolean("CAN_DELETE", can_delete)
                putString("userId", userId)
                putBoolean("IS_FROM_CHECK_IN", isFromCheckIns)
                putString("TOPIC_ID", topicId)
                putBoolean("GENERATE_QUESTION", generateQuestions)
                putString("CONVERSATION_ID", conversationId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Inflated once in onCreateView and kept across view recreation, together with viewModel.
     */
    private lateinit var binding: NoteItemBinding
    /**
     * Must be assigned before onCreateView runs, which reads it to obtain the view model.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: CheckInNoteViewModel2
    /**
     * Resolved on first access; getBoolean gives false for a missing key.
     */
    private val isFromCheckIn by lazy { arguments?.getBoolean("IS_FROM_CHECK_IN") as Boolean }
    private val topicId by lazy { arguments?.getString("TOPIC_ID") }
    /**
     * Falls back to an empty string, so showGenerateQuestionDialog never passes null here.
     */
    private val conversationId by lazy { arguments?.getString("CONVERSATION_ID") ?: "" }
    private val generateQuestion by lazy {
        arguments?.getBoolean("GENERATE_QUESTION") ?: false
    }

    /**
     * Both stay false until loadArguments copies them from the arguments.
     */
    private var canDelete: Boolean = false
    private var isTwoPane: Boolean = false


    /**
     * Requires viewModel and binding to exist already, which is why only onCreateView calls it,
     * right after creating both. A missing note JSON or userId is passed on as an empty string.
     */
    private fun loadArguments() {
        arguments?.run {
            viewModel.loadNote(getString("CHECK_IN_NOTE_BEAN") ?: "", getString("userId") ?: "")
            binding.setNote(viewModel)
            isTwoPane = getBoolean("IS_TWO_PANE")
            canDelete = getBoolean("CAN_DELETE")
        }


    }

    /**
     * Opens the starter-question sheet on the activity's fragment manager, flagged as coming from
     * a detail screen and a note.
     */
    private fun showGenerateQuestionDialog() {
        val bottomSheet = CheckInStarterQuestionFragment.newInstance(
            isFromDetails = true,
            topicID = topicId,
            convoID = conversationId,
            isNote = true
        )
        FragmentUtils.showDialogFragment(
            activity?.supportFragmentManager!!,
            bottomSheet,
            "Generate Question"
        )
    }

    /**
     * Depends on isTwoPane, so it must run after loadArguments. canEdit is read from the note's
     * current value; while no note is loaded it counts as false.
     */
    private fun setupMenu() {
        if (isTwoPane) {
            binding.footer.genAIImage.setImageResource(R.drawable.ic_gen_ai_image)
            // The gen-AI icon shows only when the screen came from check-ins and generation is on;
            // tapping it opens the same bottom sheet as action_more.
            binding.footer.genAIImage.visibility =
                if (isFromCheckIn && generateQuestion) View.VISIBLE else View.GONE
            binding.footer.genAIImage.setOnClickListener {
                showMoreMenu()
            }
            binding.footer.toolbarTitle.text = getString(R.string.str_risk_checkin_label_my_journal)
            binding.footer.toolbar.inflateMenu(R.menu.topic_bottom_with_more_menu)
            val note = viewModel.note.value as CheckInNoteBean?
            val canEdit = note?.canEdit ?: false
            // When generation is on, delete and edit are hidden here and reached through the more
            // menu instead.
            binding.footer.toolbar.menu.findItem(R.id.nav_action_delete).isVisible =
                canDelete && !generateQuestion
            binding.footer.toolbar.menu.findItem(R.id.favourite_menu).isVisible =
                canEdit && !generateQuestion
            // Every branch returns false after dispatching the action.
            binding.footer.toolbar.setOnMenuItemClickListener { item ->
                when (item?.itemId) {
                    R.id.nav_action_delete -> {
                        showDeleteDialog()
                        false
                    }

                    R.id.favourite_menu -> {
                        showEditNote()
                        false
                    }

                    else -> {
                        false
                    }
                }
            }
        } else showSnackbarMessage(getString(R.string.str_risk_checkin_label_my_journal), true)
    }


    /**
     * Dispatches the action, then always returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.nav_action_delete -> {
                showDeleteDialog()
            }

            R.id.favourite_menu -> {
                showEditNote()
            }

            R.id.action_more -> {
                showMoreMenu()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Generate is always the first entry; edit and delete follow only when allowed. Example:
     * canEdit true and canDelete false gives two entries, generate then edit. The ids must match
     * the strings handled by the result listener in onActivityCreated.
     */
    private fun showMoreMenu() {
        val note = viewModel.note.value as CheckInNoteBean?
        val canEdit = note?.canEdit ?: false
        val canDelete = canDelete

        val actions = buildList {
            add(
                NoteMenuAction(
                    id = "generate_questions",
                    menuName = getString(R.string.generate_questions),
                    iconRes = R.drawable.ic_generate_question_icon,
                    textColorRes = R.color.my_thoughts_icon_color
                )
            )
            if (canEdit) add(
                NoteMenuAction(
                    id = "edit",
                    menuName = getString(R.string.mylearning_menu_edit),
                    iconRes = R.drawable.ic_sb_edit_blue
                )
            )
            if (canDelete) add(
                NoteMenuAction(
                    id = "delete",
                    menuName = getString(R.string.delete),
                    iconRes = R.drawable.ic_sb_delete
                )
            )
        }

        val dialog = GenericMenuWithIconBottomSheetFragment.newInstance(
            getString(R.string.more_options),
            actions
        )
        FragmentUtils.showDialogFragment(
            activity?.supportFragmentManager!!,
            dialog,
            "NoteDetailMoreMenu"
        );
    }

    /**
     * Result code 2 comes from the editor opened by showEditNote, whatever the request code. It is
     * forwarded to the parent, and the note is reloaded from the "conno" extra with the same
     * userId.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == 2) {
            binding.root.showStatusMessage(getString(R.string.str_note_updated_msg), isSuccess = true)
            val fragment = parentFragment
            fragment?.onActivityResult(2, 2, data)
            viewModel.loadNote(data?.getStringExtra("conno")!!, viewModel.userId)

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true)

    }

    /**
     * Only single-pane mode uses the options menu. With generation on, only action_more shows;
     * otherwise edit and delete follow canEdit and canDelete.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (!isTwoPane) {
            inflater.inflate(R.menu.note_detail_menu, menu)
            val canEdit = (viewModel.note.value as CheckInNoteBean?)?.canEdit ?: false
            val canDelete = canDelete
            if (generateQuestion) {
                menu.findItem(R.id.action_more)?.isVisible = true
                menu.findItem(R.id.favourite_menu)?.isVisible = false
                menu.findItem(R.id.nav_action_delete)?.isVisible = false
            } else {
                menu.findItem(R.id.action_more)?.isVisible = false
                menu.findItem(R.id.favourite_menu)?.isVisible = canEdit
                menu.findItem(R.id.nav_action_delete)?.isVisible = canDelete
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding and view model are only created once and reused when the view is recreated
        if (!::viewModel.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.note_detail_fragment,
                container,
                false,
                FragmentHolderProvider(this)
            )
            // loadArguments must come after both the binding and the view model exist, because it
            // uses both.
            viewModel = SabaViewModelProviders.getViewModel(
                this,
                viewModelFactory,
                CheckInNoteViewModel2::class.java
            )
            loadArguments()
            // Lets LiveData-backed expressions in the layout refresh while the fragment is alive.
            binding.lifecycleOwner = this
        }
        return binding.root
    }


    // delete
    private fun showDeleteDialog() {

        // The positive button starts the deletion; the neutral button just closes the dialog.
        val dialog = AlertDialog.Builder(requireContext()).create()

        dialog.setTitle(getString(R.string.alert))
        dialog.setMessage(getString(R.string.myjourney_dialog_delete_note))

        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(R.string.str_ok_text)
        ) { myDialog, _ ->

            myDialog.dismiss()

            // Each confirmation starts a new deleteNote call and observes it with this fragment as
            // the owner. LOADING shows the progress dialog, SUCCESS and ERROR hide it, and null
            // responses are ignored.
            viewModel.deleteNote().observe(this@NoteDetailFragment) { response ->

                if (response != null) {
                    when (response.state) {
                        Status.SUCCESS -> {
                            baseActivity.hideProgressDialog()
                            // The parent is told to refresh only after the server reports success.
                            notifyParentRefresh()
                        }

                        Status.ERROR -> {
                            baseActivity.hideProgressDialog()
                            // A missing error text is shown as an empty snackbar.
                            binding.root.showSnackbar(response.info ?: "")
                        }

                        Status.LOADING -> {
                            baseActivity.showProgressDialog(this.getString(R.string.loadingplz_wait_text))
                        }
                    }
                }
            }

        }

        dialog.setButton(
            DialogInterface.BUTTON_NEUTRAL,
            getString(R.string.str_cancel_text)
        ) { myDialog, _ -> myDialog.dismiss() }

        dialog.show()
        // Styling runs after show() so that the dialog's views already exist.
        ThemeUtil.styleAlertDialog(dialog)
    }

    /**
     * Sends request code 0 and result code 3 with no data to the parent; nothing happens when
     * there is no parent.
     */
    fun notifyParentRefresh() {
        val targetFragment = parentFragment
        targetFragment?.onActivityResult(0, 3, null);
    }

    /**
     * setupMenu needs isTwoPane, which loadArguments set during onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupMenu()

        // Listens on the activity's fragment manager, where the bottom sheet is shown; tying it to
        // viewLifecycleOwner drops the listener when the view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            /* requestKey = */ "ACTION_REQUEST_WITH_ICON",
            /* lifecycleOwner = */ viewLifecycleOwner
        ) { _, bundle ->
            val action: IGenericMenuWithIcon? = if (AndroidVersionChecks.isAndroid13OrLater()) {
                // Android 13 and later use the typed getParcelable; older versions use the untyped
                // call.
                bundle.getParcelable(
                    "SELECTED_ACTION",
                    IGenericMenuWithIcon::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("SELECTED_ACTION")
            }

            // A null action or an unknown id is ignored.
            when (action?.id) {
                "edit" -> {
                    showEditNote()
                }
                "delete" -> {
                    showDeleteDialog()
                }
                "generate_questions" -> {
                    showGenerateQuestionDialog()
                }
            }
        }
    }


    /**
     * Passes the note's toString() text and userId to the editor; the second argument is true on
     * phones. Target request code 2 pairs with onActivityResult, which reloads the note. Tablets
     * replace frame_container and add to the back stack, while phones show the editor as a dialog.
     */
    fun showEditNote() {
        val fragment01 =
            CheckInNoteFragment.newInstance(
                viewModel.note.value.toString(),
                !AppshellConfiguration.getInstance().isTablet,
                viewModel.userId
            )
        fragment01.setTargetFragment(this@NoteDetailFragment, 2)
        if (AppshellConfiguration.getInstance().isTablet) {
            FragmentUtils.replaceFragmentWithBackStack(
                R.id.frame_container,
                parentFragmentManager,
                fragment01
            )
        } else {
            FragmentUtils.showDialogFragment(
                parentFragmentManager,
                fragment01,
                CheckInNoteFragment::class.java.simpleName
            )
        }


    }

    /**
     * Parcelable because the bottom sheet returns the selected action inside a result bundle.
     */
    private data class NoteMenuAction(
        override val id: String,
        override val menuName: String,
        @DrawableRes private val iconRes: Int,
        @ColorRes private val textColorRes: Int? = null,
    ) : IGenericMenuWithIcon {

        /**
         * iconIndex returns iconRes, while iconResId and selectedIconResId both return
         * textColorRes.
         */
        override val iconIndex: Int get() = iconRes
        override val iconResId: Int? get() = textColorRes
        override val selectedIconResId: Int? get() = textColorRes

        override fun describeContents(): Int = 0

        /**
         * The write order must match createFromParcel exactly. Example: a null colour writes id,
         * menuName, iconRes, 0; a set colour writes 1 and then the colour value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(menuName)
            dest.writeInt(iconRes)
            // A leading flag marks whether the optional text colour follows
            if (textColorRes == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(textColorRes)
            }
        }

        /**
         * Reads the fields in the order writeToParcel wrote them. The non-null assertions hold
         * because id and menuName are non-null properties.
         */
        companion object CREATOR : Parcelable.Creator<NoteMenuAction> {
            override fun createFromParcel(parcel: Parcel): NoteMenuAction = NoteMenuAction(
                id = parcel.readString()!!,
                menuName = parcel.readString()!!,
                iconRes = parcel.readInt(),
                textColorRes = if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<NoteMenuAction?> = arrayOfNulls(size)
        }
    }
}
