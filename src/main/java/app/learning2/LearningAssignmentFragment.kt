/*
 * Shows a status screen for one session and runs a session-status fetch on it. onActivityCreated
 * reads the class status and a JSON session string from the arguments, parses the string with
 * Moshi into the view model's sessionBean, and shows the session title in a snackbar. It then
 * registers the LiveData observers and may call complete(), which starts the loadResult fetch. The
 * observers drive the progress dialog, button and text visibility and snackbars. On success they
 * notify the target fragment through onActivityResult. The view model outlives view recreation, so
 * set-up is guarded against running twice.
 */
package app.learning2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.DialogActionsBinding
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper2
import app.json2.MoshiProvider
import app.json2.TypeToken
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.model2.JsonUtils
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import javax.inject.Inject

/**
 * viewModel, binding and the observers are kept per fragment instance rather than per view, so a
 * recreated view reuses the earlier binding and the observers stay tied to the fragment lifecycle.
 */
@SuppressLint("FragmentLiveDataObserve")
class LearningAssignmentFragment : BaseFragment(), ScreenContract {

    // ================================================================
    // COMPANION OBJECT
    // ================================================================

    companion object {
        /**
         * The keys written here are the ones onActivityCreated reads back, and the session's
         * toString() output is later parsed as JSON.
         */
        fun newInstance(classStatus: Int, sessionListBean: SessionBean): LearningAssignmentFragment {
            val bundle = Bundle()
            bundle.putInt("classStatus", classStatus)
            bundle.putString("learningAssignmentBean", sessionListBean.toString())
            val fragment = LearningAssignmentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // ================================================================
    // DEPENDENCIES & STATE
    // ================================================================

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: LearningAssignmentViewModel
    private lateinit var binding: DialogActionsBinding
    /**
     * Set before setupObservers runs, so a later onActivityCreated on the same instance adds no
     * second observers, which would show progress dialogs and snackbars twice.
     */
    private var observersRegistered = false

    // ================================================================
    // LIFECYCLE - CORE
    // ================================================================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ⭐ CHECK: Prevent re-initialization if viewModel is already set up
        if (!::viewModel.isInitialized) {
            // Inflated only on the first call. Later calls return the root of the binding already
            // held.
            binding = DataBindingUtil.inflate(
                inflater, R.layout.bulk_attendance, container, false,
                FragmentHolderProvider(this)
            )
            viewModel = SabaViewModelProviders.getViewModel(
                this,
                viewModelFactory,
                LearningAssignmentViewModel::class.java
            )

            // The layout gets the view model as its handler, and the lifecycle owner lets LiveData
            // expressions in the layout update.
            binding.handler = viewModel
            binding.lifecycleOwner = this
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null arguments bundle or a missing key gives the empty string, which skips parsing and
        // leaves sessionBean as it was.
        val data = arguments?.getString("learningAssignmentBean") ?: ""

        if (data != "") {
            // Parse the session bean passed as JSON in the arguments
            val moshi = MoshiProvider.getMoshi()
            val reader = JsonReader.of(Buffer().writeUtf8(data))
            val parsed: SessionBean? = try {
                // If the token's type is parameterized, wildcard arguments are replaced by their
                // first upper bound, so `? extends X` becomes X. The adapter is then built for
                // SessionBean with the one argument, or with the first two when there are more. A
                // plain class type gets a plain adapter.
                val type = SessionBeanTypeToken().type
                val adapter: JsonAdapter<SessionBean> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var argument = type.actualTypeArguments.first()
                        if (argument is WildcardType) {
                            argument = argument.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(SessionBean::class.java, argument))
                    } else {
                        var firstArgument = type.actualTypeArguments[0]
                        var secondArgument = type.actualTypeArguments[1]
                        if (firstArgument is WildcardType) {
                            firstArgument = firstArgument.upperBounds.first()
                        }
                        if (secondArgument is WildcardType) {
                            secondArgument = secondArgument.upperBounds.first()
                        }
                        moshi.adapter(
                            Types.newParameterizedType(SessionBean::class.java, firstArgument, secondArgument)
                        )
                    }
                } else {
                    moshi.adapter(SessionBean::class.java)
                }
                // A JSON null is turned into JsonDataException so it shares the failure path. Any
                // exception ends with parsed as null, which is still passed to sessionBean.
                adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
            } catch (ex: JsonDataException) {
                ex.printStackTrace()
                null
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
            // After a failed parse this stores null. The title then falls back to the launching
            // text, and complete() is not called.
            viewModel.sessionBean.value = parsed
        }

        // getInt returns 0 for a missing key, so the elvis only matters when arguments itself is
        // null.
        viewModel.classStatus.value = arguments?.getInt("classStatus") ?: 0

        val title = viewModel.sessionBean.value?.title ?: getString(R.string.launching_session)
        showSnackbarMessage(title, true)

        // loadResult is a switchMap, so the fetch triggered by complete() below only runs once it
        // has an observer. Observers outlive the view, so they are registered only once.
        if (!observersRegistered) {
            observersRegistered = true
            setupObservers()
        }

        // complete() runs only when the session has an instructor-generated access code and
        // classStatus is 100. The observers are registered just above, so loadResult already has
        // an observer when the trigger fires.
        viewModel.sessionBean.value?.apply {
            if (hasInstructorGeneratedAccessCode && viewModel.classStatus.value == 100) {
                viewModel.complete()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops here when the base class reports the view as destroyed, leaving the buttons
        // unstyled.
        if (viewDestroyed) return

        ThemeUtil.applyPrimaryButtonStyle(binding.negativeButton)
        ThemeUtil.applyPrimaryButtonStyle(binding.positiveButton)
    }

    // ================================================================
    // LISTENERS & OBSERVERS
    // ================================================================

    private fun setupObservers() {
        // Observed with the fragment as owner, so events keep arriving across view recreation
        // until the fragment itself is destroyed.
        viewModel.loadResult.observe(this) { resource ->
            when (resource.state) {
                Status.LOADING -> {
                    baseActivity.showProgressDialog(getString(R.string.loading))
                }

                Status.ERROR -> {
                    baseActivity.hideProgressDialog()
                    try {
                        val bean = viewModel.sessionBean.value
                        // The special layout is used only for an access-code session whose error
                        // info is JSON with errorCode 140969. Info that is not JSON throws
                        // JSONException and falls back to showing the raw info, as does any other
                        // error code.
                        if ((bean?.hasInstructorGeneratedAccessCode == true) &&
                            JsonUtils.getObject("errorCode", JSONObject(resource.info)) == 140969
                        ) {
                            binding.positiveButton.visibility = View.VISIBLE
                            binding.messageText.visibility = View.VISIBLE
                            binding.negativeButton.visibility = View.GONE
                            binding.footerText.visibility = View.GONE
                            // The parent must be a ConstraintLayout. Cloning its current
                            // constraints first keeps all the others, and a horizontal bias of 0.5
                            // centres the positive button once the negative one is gone.
                            val layout = binding.positiveButton.parent as ConstraintLayout
                            val constraints = ConstraintSet()
                            constraints.clone(layout)
                            constraints.setHorizontalBias(binding.positiveButton.id, 0.5f)
                            constraints.applyTo(layout)
                            return@observe
                        }
                        showNotification(resource.info, null)
                    } catch (ex: JSONException) {
                        showNotification(resource.info, null)
                    }
                }

                Status.SUCCESS -> {
                    baseActivity.hideProgressDialog()
                    binding.positiveButton.visibility = View.VISIBLE
                    binding.messageText.visibility = View.VISIBLE
                    val bean = viewModel.sessionBean.value
                    // The target is told only when the flag is explicitly false. A null bean gives
                    // null here, so no result is sent. The result carries RESULT_OK with no
                    // intent.
                    if(bean?.hasInstructorGeneratedAccessCode == false) {
                        targetFragment?.let { target ->
                            target.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
                        }
                    }

                    // The returned value is written into the bean in place, which does not notify
                    // observers. Assigning the same object back to sessionBean makes LiveData
                    // dispatch it again, so bound views show the new code.
                    viewModel.sessionBean.value?.apply { code = resource.value }
                    viewModel.sessionBean.value = viewModel.sessionBean.value
                }
            }
        }
        viewModel.updateResult.observe(this) { resource ->
            when (resource.state) {
                Status.LOADING -> {
                    baseActivity.showProgressDialog(getString(R.string.loading))
                }
                Status.ERROR -> {
                    baseActivity.hideProgressDialog()
                    // A null info shows no snackbar, so the error only hides the progress dialog.
                    resource.info?.let { msg ->
                        val activityView: View? = activity?.findViewById(android.R.id.content)

                        // Falls back to the fragment's own root when the fragment has no activity.
                        val view: View = activityView ?: binding.root

                        SnackbarHelper2.show(
                            duration = 0,
                            message = msg,
                            parentView = view
                        )
                    }
                }
                Status.SUCCESS -> {
                    baseActivity.hideProgressDialog()
                    // Notify the target fragment to update its learner list
                    val intent = Intent().apply {
                        // The receiving fragment can tell this result apart from the intent-less
                        // RESULT_OK sent by the loadResult observer.
                        action = "update_learner_list"
                    }
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)

                    // A null result value falls back to the launched message.
                    val message = resource.value ?: getString(R.string.learningAssignmentLaunched)

                    val activityView: View? = activity?.findViewById(android.R.id.content)

                    val view: View = activityView ?: binding.root

                    SnackbarHelper2.showPersistent(
                        duration = 0,
                        message = message,
                        parentView = view
                    )
                }
            }
        }
    }

    class SessionBeanTypeToken : TypeToken<SessionBean>()
}
