/*
 * Shows the items of one past check-in conversation and, when its status is 200, an editable
 * summary comment that can be submitted, either full-screen or inside a sized dialog box.
 * newInstance stores the conversation as JSON in the arguments, and onActivityCreated reads it
 * back with Moshi into the CheckInsViewModel2, then builds the list and the bindings. Per-item
 * comment edits come in through onCommentUpdated and go into the view model's checkIns map, while
 * the editor text is mirrored into searchText. shouldHandleBack uses these two to decide whether
 * leaving needs a discard prompt. A successful submit sends the resulting conversation as JSON to
 * the target fragment and then closes the screen.
 */
package app.checkins2

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding2.PastCheckInsSummaryBinding
import app.core.SabaViewModelProviders
import app.json2.JsonParser
import app.json2.TypeToken
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.checkins.data.CheckInConversationBean
import com.garrinix.screens.checkins.data.CheckInsBean
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonDataException
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import javax.inject.Inject

/**
 * Acts as the adapter's CommentListener, so every item comment edit made in the list comes back
 * through onCommentUpdated.
 */
class PastCheckInsSummaryFragment: BaseFragment(), ScreenContract, CheckInsListAdapter.CommentListener {


    /**
     * Read only in onActivityCreated, so it must be injected before then; reading it earlier
     * throws because it is lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Holds all state shared across methods: selectedConversation, showAll, searchText, the
     * checkIns map of edited items, and the conversations result stream.
     */
    private lateinit var pastCheckInsSummaryViewModel: CheckInsViewModel2

    private lateinit var binding: PastCheckInsSummaryBinding

    /**
     * Taken from the "isDialog" argument; it switches on the boxed dialog layout and, on back,
     * hides the activity's fragment container.
     */
    private var isDialog = false

    // Set up once the view is there and ActivityTracker has injected the factory (after onCreate), as the other
    // check-in screens take their view models.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isDialog = arguments?.getBoolean("isDialog") ?: false
        // Tablets resize the window for the keyboard while the screen is set up; onResume later
        // replaces this with pan mode.
        if (AppshellConfiguration.instance.isTablet) {
            getActivity()?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        if (isDialog) {
            // Sizes are a share of the screen: on a 2000 by 1200 screen this gives 1200 by 660,
            // and the androidXLarge branch below gives 1000 by 840.
            var width = (activity.screenWidth * 0.6).toInt()
            var height = (activity.screenHeight * 0.55).toInt()

            if (AppshellConfiguration.instance.getScreenSizeClass() == "androidXLarge") {
                width = (activity.screenWidth * 0.5).toInt()
                height = (activity.screenHeight * 0.7).toInt()
            }

            // The container and header start hidden and are shown only in dialog mode, with
            // 10-pixel margins around the sized box.
            binding.dialogContainer.visibility = View.VISIBLE
            binding.headerLayout.visibility = View.VISIBLE
            val lp = LinearLayout.LayoutParams(width, height)
            lp.setMargins(10, 10, 10, 10)
            binding.dialogContainer.layoutParams = lp
            binding.dialogContainer.background =
                ContextCompat.getDrawable(activity, R.drawable.bg_white_round)
            // The cancel button and the header both call the activity's onBackPressed.
            binding.btnCancel.setOnClickListener {
                getActivity()?.onBackPressed()
            }
            binding.headerView.setBackgroundColor(
                AppContext.context.getColor(
                    R.color.colorPrimary
                )
            )
            binding.headerView.setOnClickListener {
                getActivity()?.onBackPressed()
            }


        }

        pastCheckInsSummaryViewModel = SabaViewModelProviders.getViewModel(
            this,
            viewModelFactory,
            CheckInsViewModel2::class.java
        )
        // With no "checkInConversationBean" argument this block is skipped and
        // selectedConversation is not assigned here.
        arguments?.getString("checkInConversationBean")?.let {
            val moshi = JsonParser.getMoshi()
            val reader = JsonReader.of(Buffer().writeUtf8(it))
            pastCheckInsSummaryViewModel.selectedConversation = try {
                // Resolve the Moshi adapter from the captured type token
                val type = object : TypeToken<CheckInConversationBean>() {}.type
                // For a parameterized captured type, a one-argument type rebuilds the adapter type
                // from that argument, and otherwise from its first two. A wildcard argument is
                // replaced by its first upper bound.
                val jsonAdapter: JsonAdapter<CheckInConversationBean> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var argType = type.actualTypeArguments.first()
                        if (argType is WildcardType) {
                            argType = argType.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(CheckInConversationBean::class.java, argType))
                    } else {
                        var firstType = type.actualTypeArguments[0]
                        var secondType = type.actualTypeArguments[1]
                        if (firstType is WildcardType) {
                            firstType = firstType.upperBounds.first()
                        }
                        if (secondType is WildcardType) {
                            secondType = secondType.upperBounds.first()
                        }
                        moshi.adapter(
                            Types.newParameterizedType(
                                CheckInConversationBean::class.java,
                                firstType,
                                secondType
                            )
                        )
                    }
                } else {
                    // A type that is not parameterized gets the plain class adapter.
                    moshi.adapter(CheckInConversationBean::class.java)
                }
                // nullSafe turns a JSON null literal into null, which is rethrown as
                // JsonDataException. Both catches give null, so any bad or empty argument leaves
                // selectedConversation null.
                jsonAdapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                // Only the JsonDataException path prints a stack trace; other exceptions are
                // dropped without output.
                e.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }
        }
        // Manager access is passed to the list adapter as showAll in setupList.
        pastCheckInsSummaryViewModel.showAll = arguments?.getBoolean("managerAccess") ?: false
        isDialog = arguments?.getBoolean("isDialog") ?: false

        // Without a conversation neither the list nor the bindings are set up, so the screen stays
        // empty.
        if (pastCheckInsSummaryViewModel.selectedConversation != null) {
            // The warning is shown only for status 200 on tablets, the same status that enables
            // the editor in setupBindings.
            if (pastCheckInsSummaryViewModel.selectedConversation!!.checkInConversationStatus == 200 && AppshellConfiguration.instance.isTablet) {
                showSnackbarMessage(
                    getString(R.string.end_checkin_empty_comment_warning),
                    true
                )
            }
            setupList(pastCheckInsSummaryViewModel.selectedConversation!!)
            setupBindings()
        }
    }

    override fun shouldHandleBack(): Boolean {
        // There is nothing unsaved when no item comment is edited and the editor text still equals
        // the stored summary comment, with an empty string used when the conversation or comment
        // is null.
        if (pastCheckInsSummaryViewModel.checkIns.size <= 0 && pastCheckInsSummaryViewModel.searchText == (pastCheckInsSummaryViewModel.selectedConversation?.checkInSummaryComment
                ?: "")
            ) {
            // In dialog mode, the activity's fragment container is hidden before the default back
            // handling runs.
            if (isDialog) {
                (activity as SPCActivity).binding?.fragmentContainer?.visibility = View.GONE
            }

            return super.shouldHandleBack()
        }

        // Changes are pending, so the user is asked whether to discard them and back is blocked
        // until they choose.
        val alertDialog = AlertDialog.Builder(requireActivity())
            .setMessage(getString(R.string.unsaved_pdp_text))
            .setTitle(AppContext.context.getString(R.string.unsaved_capital_text))
            .setPositiveButton(
                AppContext.context.getString(R.string.btn_discard)
            ) { dialog, _ ->
                dialog.dismiss()
                // Discarding resets searchText to the stored comment and empties checkIns. When
                // onBackPressed then reaches this method again, the first check passes and no
                // second prompt appears.
                pastCheckInsSummaryViewModel.searchText = pastCheckInsSummaryViewModel.selectedConversation?.checkInSummaryComment ?: ""
                pastCheckInsSummaryViewModel.checkIns.clear()
                getActivity()?.onBackPressed()
            }.setNegativeButton(
                AppContext.context.getString(R.string.btn_cancel)
            ) { dialog, _ ->
                dialog.dismiss()
            }
        val display = alertDialog.create()
        display.show()
        ThemeUtil.styleAlertDialog(display)

        // Returning false tells the caller that back was handled here, so the screen stays open
        // while the dialog is shown.
        return false
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When viewDestroyed is set, no new layout is inflated and the root of the existing
        // binding is returned.
        if (!viewDestroyed) {
            binding = PastCheckInsSummaryBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun setupBindings() {
        ThemeUtil.applyEditTextTint(binding.edtCheckInMgrSummaryItemComment)
        // Only status 200 shows the list container with the comment editor and submit button; any
        // other status hides it.
        if (pastCheckInsSummaryViewModel.selectedConversation!!.checkInConversationStatus == 200) {
            binding.listContainer.visibility = View.VISIBLE



            // The editor is filled from searchText before the watcher is added, so the initial
            // text does not go through afterTextChanged.
            binding.edtCheckInMgrSummaryItemComment.setText(pastCheckInsSummaryViewModel.searchText)
            // Submit copies the editor text into searchText before refresh, so the view model
            // sends the latest text. The result arrives through the conversations observer below.
            binding.btnSubmit.setOnClickListener {
                pastCheckInsSummaryViewModel.searchText = binding.edtCheckInMgrSummaryItemComment.text.toString()
                activity.showProgress(getString(R.string.please_wait))
                pastCheckInsSummaryViewModel.refresh()
            }
            // Every edit is mirrored into searchText, which shouldHandleBack compares with the
            // stored summary comment.
            binding.edtCheckInMgrSummaryItemComment.addTextChangedListener(object :
                TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    pastCheckInsSummaryViewModel.searchText = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })

            // The observer is tied to the view's lifecycle, so it is removed with the view.
            pastCheckInsSummaryViewModel.conversations.observe(viewLifecycleOwner, {
                it?.let { result ->
                    when (result.state) {
                        Status.SUCCESS -> {
                            activity.dismissProgress()

                            AppshellConfiguration.instance.hideKeyboardFromFocus(getActivity())

                            // The stored comment is set to the submitted text, so searchText
                            // matches it again and the back press below passes shouldHandleBack
                            // without a prompt.
                            pastCheckInsSummaryViewModel.selectedConversation =
                                pastCheckInsSummaryViewModel.selectedConversation?.copy(checkInSummaryComment = pastCheckInsSummaryViewModel.searchText)

                            val returnIntent: Intent = Intent()
                            val moshi = JsonParser.getMoshi()
                            val value = result.value
                            var json = ""
                            try {
                                // Resolve the Moshi adapter from the captured type token
                                val type = object : TypeToken<CheckInConversationBean>() {}.type
                                val jsonAdapter: JsonAdapter<CheckInConversationBean> = if (type is ParameterizedType) {
                                    if (type.actualTypeArguments.size == 1) {
                                        var argType = type.actualTypeArguments.first()
                                        if (argType is WildcardType) {
                                            argType = argType.upperBounds.first()
                                        }
                                        moshi.adapter(Types.newParameterizedType(CheckInConversationBean::class.java, argType))
                                    } else {
                                        var firstType = type.actualTypeArguments[0]
                                        var secondType = type.actualTypeArguments[1]
                                        if (firstType is WildcardType) {
                                            firstType = firstType.upperBounds.first()
                                        }
                                        if (secondType is WildcardType) {
                                            secondType = secondType.upperBounds.first()
                                        }
                                        moshi.adapter(
                                            Types.newParameterizedType(
                                                CheckInConversationBean::class.java,
                                                firstType,
                                                secondType
                                            )
                                        )
                                    }
                                } else {
                                    moshi.adapter(CheckInConversationBean::class.java)
                                }
                                // The conversation from the result is serialized, not
                                // selectedConversation. A null value gives the JSON null literal
                                // through nullSafe.
                                json = jsonAdapter.nullSafe().toJson(value)
                            } catch (e: Exception) {
                                // an empty string is sent back on failure
                            }
                            // The extra key starts with a capital C, unlike the argument key used
                            // in newInstance.
                            returnIntent.putExtra(
                                "CheckInConversationBean",
                                json
                            )
                            // Clearing the edited items is the other condition shouldHandleBack
                            // needs before the screen can close without the discard dialog.
                            pastCheckInsSummaryViewModel.checkIns.clear()


                            // targetRequestCode is passed as both the request code and the result
                            // code; nothing is delivered when no target fragment is set.
                            targetFragment?.onActivityResult(
                                targetRequestCode,
                                targetRequestCode,
                                returnIntent
                            )
                            getActivity()?.onBackPressed()

                        }

                        Status.ERROR -> {
                            activity.dismissProgress()
                            // On error the progress indicator is closed and the screen stays open
                            // with the text still in the editor.
                            activity.showInfoSnackbar(0, getString(R.string.information_502), null)
                        }

                        Status.LOADING -> {
                            // Loading shows the same progress message that the submit button
                            // shows.
                            activity.showProgress(getString(R.string.please_wait))
                        }
                    }
                }
            })
        } else {
            // For other statuses no text watcher or observer is attached, so nothing can be
            // submitted from this screen.
            binding.listContainer.visibility = View.GONE
        }


    }


    override fun onResume() {
        super.onResume()

        // Tablets switch to pan mode once resumed, replacing the resize mode set in
        // onActivityCreated, and the keyboard is hidden each time the screen resumes.
        if (AppshellConfiguration.instance.isTablet) {
            getActivity()?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        AppshellConfiguration.instance.hideKeyboardFromView(
            getActivity(),
            binding.root
        )
    }

    override fun onCommentUpdated(checkInsBean: CheckInsBean, text: String) {

        // Edits are keyed by associationId. Typing text that matches the item's original
        // topicComment removes the entry, so changing "a" to "ab" and back to "a" leaves no
        // pending change.
        if (text == checkInsBean.topicComment) {
            if (pastCheckInsSummaryViewModel.checkIns.containsKey(checkInsBean.associationId)) {
                pastCheckInsSummaryViewModel.checkIns.remove(checkInsBean.associationId)
            }
        } else {
            // A changed comment stores a copy of the item with the new text and replaces any
            // earlier edit for the same associationId.
            pastCheckInsSummaryViewModel.checkIns[checkInsBean.associationId] =
                checkInsBean.copy(topicComment = text)
        }
    }

    fun setupList(checkInConversationBean: CheckInConversationBean) {
        // Throws if the conversation has no checkInItems; the caller gives no null check for them.
        val data = checkInConversationBean.checkInItems!!
        // The adapter gets this fragment as its listener, the container's current height and
        // showAll, so manager access controls which items it shows.
        val adapter = CheckInsListAdapter(
            data,
            checkInConversationBean,
            this, binding.listContainer.height,
            pastCheckInsSummaryViewModel.showAll
        )
        val layoutManager = LinearLayoutManager(context)
        // The adapter and layout manager are attached, and the layout animation started, only
        // while the view is not marked destroyed.
        if (!viewDestroyed) {
            binding.recyclerView.let {
                it.adapter = adapter
                it.layoutManager = layoutManager
                binding.recyclerView.startLayoutAnimation()
            }
        }
    }

    companion object {

        fun newInstance(
            isManager: Boolean,
            checkInConversationBean: CheckInConversationBean? = null,
            isDialog: Boolean
        ): PastCheckInsSummaryFragment {
            val fragment = PastCheckInsSummaryFragment()

            val bundle = Bundle()
            // A null conversation puts no JSON key in the arguments; otherwise the key is always
            // written, with an empty string if serialization throws.
            checkInConversationBean?.let {
                var json = ""
                val moshi = JsonParser.getMoshi()
                try {
                    // Resolve the Moshi adapter from the captured type token
                    val type = object : TypeToken<CheckInConversationBean>() {}.type
                    // Builds the adapter the same way as when reading, so writing and reading use
                    // one adapter type.
                    val jsonAdapter: JsonAdapter<CheckInConversationBean> = if (type is ParameterizedType) {
                        if (type.actualTypeArguments.size == 1) {
                            var argType = type.actualTypeArguments.first()
                            if (argType is WildcardType) {
                                argType = argType.upperBounds.first()
                            }
                            moshi.adapter(Types.newParameterizedType(CheckInConversationBean::class.java, argType))
                        } else {
                            var firstType = type.actualTypeArguments[0]
                            var secondType = type.actualTypeArguments[1]
                            if (firstType is WildcardType) {
                                firstType = firstType.upperBounds.first()
                            }
                            if (secondType is WildcardType) {
                                secondType = secondType.upperBounds.first()
                            }
                            moshi.adapter(
                                Types.newParameterizedType(
                                    CheckInConversationBean::class.java,
                                    firstType,
                                    secondType
                                )
                            )
                        }
                    } else {
                        moshi.adapter(CheckInConversationBean::class.java)
                    }
                    json = jsonAdapter.nullSafe().toJson(it)
                } catch (e: Exception) {
                    // an empty string is stored on failure
                }
                bundle.putString("checkInConversationBean", json)
            }
            // Both flags are always stored, so onActivityCreated's false defaults apply only when
            // the arguments bundle is missing.
            bundle.putBoolean("managerAccess", isManager)
            bundle.putBoolean("isDialog", isDialog)

            fragment.arguments = bundle

            return fragment

        }
    }
}
