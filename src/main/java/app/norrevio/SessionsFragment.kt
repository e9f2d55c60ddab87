/*
 * Shows the sessions of one class. The class id is read from the fragment arguments that
 * newInstance stores under "classId". When the view is created, the fragment asks
 * ClassSelectViewModel for the session details and observes the result on the view lifecycle.
 * handleSessionState then picks either the user-timezone or the location-timezone session list,
 * using the id's text and configuration flags. Each session becomes a card of label/value tag rows
 * appended to contentLayout. Without an id, the fragment shows an error and navigates back.
 */
package app.norrevio

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.certification_curriculam.register.data.SessionDetailResponseModel
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.LayoutFactory
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.binding2.InflatableBinding
import app.binding2.ScrollContentBinding
import app.binding2.TextItemBinding3
import javax.inject.Inject
import app.tracking.ScreenContract

@SuppressLint("FragmentLiveDataObserve")
class SessionsFragment : BaseFragment(), ScreenContract {

    /**
     * Read once on first access. It is null when there are no arguments or the key is absent.
     */
    private val classId: String? by lazy { arguments?.extractClassId() }
    private lateinit var binding: ScrollContentBinding
    /**
     * Created on first access through the injected factory, so viewModelFactory must be injected
     * before onViewCreated reads viewModel.
     */
    private val viewModel: ClassSelectViewModel by lazy { createViewModel() }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!viewDestroyed) binding = ScrollContentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The snackbar is shown on every view creation, even when no class id is present.
        showSnackbarMessage(AppContext.getContext().getString(R.string.loading_sessions_please_wait), true)

        if (!viewDestroyed) {
            // Observing with viewLifecycleOwner stops updates once this view is destroyed. A
            // recreated view fetches and observes again.
            classId?.let { id ->
                viewModel.fetchSessionDetails(id).observe(viewLifecycleOwner) { handleSessionState(it) }
            } ?: run {
                // A missing id cannot be fetched, so the user is told and the screen is left.
                showMessage(AppContext.getContext().getString(R.string.error_loading_details_message))
                baseActivity.onBackPressed()
            }
        }
    }

    /**
     * LOADING shows the default progress, and SUCCESS and ERROR both hide it. A successful but
     * null payload shows one centred TextItemBinding3 row instead of session cards.
     */
    private fun handleSessionState(r: Resource2<*>) {
        when (r.state) {
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                // The value is cast to the nullable response model, so a null value reaches the
                // placeholder branch below.
                val resp = r.value as SessionDetailResponseModel?
                if (resp != null) {
                    val shouldUseUserTimezone = shouldUseUserTimezone(classId)
                    if (shouldUseUserTimezone) {
                        showUserTimezoneSessions(resp)
                    } else {
                        showLocationTimezoneSessions(resp)
                    }
                } else {
                    binding.contentLayout.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
                    binding.contentLayout.addView(
                        TextItemBinding3.inflate(layoutInflater).root
                    )
                }
            }
            Status.LOADING -> showDefaultProgress()
            Status.ERROR -> {
                hideProgressDialogOnUi()
                showMessage(r.info)
            }
        }
    }

    private fun Bundle.extractClassId() = getString("classId")

    /**
     * A null or blank id gives false. "blend" is tested before "virtc", so an id containing both
     * uses the blended flag. Any other id uses the classroom flag.
     */
    private fun shouldUseUserTimezone(classId: String?): Boolean {
        var useUserTimezone = false
        if (classId.isNullOrBlank().not()) {
            // The null fallback only matters for a null id, which the blank check above already
            // excludes.
            useUserTimezone = classId?.let {
                when {
                    // contains is case-sensitive. For example, an id with "BLEND" but not "blend"
                    // or "virtc" falls through to the classroom flag.
                    it.contains("blend") -> AppshellConfiguration.instance.funcBean.isBlendedUserTimezone()!!
                    it.contains("virtc") -> AppshellConfiguration.instance.funcBean.isVirtualUserTimezone()!!
                    else -> AppshellConfiguration.instance.funcBean.isClassroomUserTimezone()!!
                }
            } ?: false
        }
        return useUserTimezone
    }

    private fun createViewModel() = SabaViewModelProviders.getViewModel(this, viewModelFactory, ClassSelectViewModel::class.java)

    /**
     * Each non-null entry of sessionsInLocationTimezone becomes one card. If the list is null or
     * empty, nothing is added and no placeholder is shown. Rows are added in this order:
     * instructors, date and time, location.
     */
    private fun showLocationTimezoneSessions(sessionDetailResponseModel: SessionDetailResponseModel) {
        sessionDetailResponseModel.sessionsInLocationTimezone?.forEach {
            //local variable for layout tag rows
            val rows = arrayListOf<Pair<String, String>>()
            // Inflated before the null check, so a null session entry inflates a layout that is
            // never attached.
            val sessionDetailsLayout = InflatableBinding.inflate(layoutInflater)

            it?.let { session ->
                sessionDetailsLayout.let {
                    it.iconView.setImageResource(R.drawable.ic_group)
                    it.titleView.text = session.sessionName

                    // Only TYPE_PERSON resources count as instructors. Null resource entries are
                    // dropped first.
                    val showInstructors = session.resources?.filterNotNull()?.filter { it.type == "TYPE_PERSON" }

                    showInstructors?.let {
                        // With two instructors, the labels read "<instructor> - 1 " and
                        // "<instructor> - 2 ", with a trailing space. A single instructor gets the
                        // bare label. A missing display name shows as an empty value.
                        it.forEachIndexed { index, resources ->
                            rows.add(
                                Pair(
                                    "${AppContext.getContext().getString(
                                        R.string.instructor
                                    )}${if (it.size > 1) " - ${index + 1} " else ""}",
                                    resources.resource?.displayName ?: ""
                                )
                            )
                        }
                    }

                    // Builds "<startDate locale> (<startTime> <endTime> <timezone name>)". A null
                    // part prints as "null" through the string template.
                    rows.add(
                        Pair(
                            AppContext.getContext().getString(R.string.loc_date_time),
                            "${session.startDate?.locale} (${session.startTime} ${session.endTime} ${sessionDetailResponseModel.locationTimezone?.displayName})"
                        )
                    )

                    // Room names come from TYPE_ROOM resources with null names removed. An empty
                    // result shows the not-applicable text below, so this row is always present.
                    val showLocations = session.resources?.filterNotNull()
                        ?.filter { it.type == "TYPE_ROOM" }
                        ?.map { it.resource?.displayName }
                        ?.mapNotNullTo(arrayListOf()) { it }
                        ?: arrayListOf()

                    rows.add(
                        Pair(
                            AppContext.getContext().getString(R.string.location),
                            if (showLocations.isNotEmpty())
                                showLocations.joinToString(separator = ", ")
                            else AppContext.getContext().getString(R.string.not_applicable)
                        )
                    )

                    // At this point rows holds at least the date and location entries, so the
                    // container is shown and rowCount is 2.
                    if (rows.isNotEmpty()) {
                        it.topContainer.visibility = View.VISIBLE
                        LayoutFactory.addTagRows(it.topContainer, rows, rowCount = if (rows.size > 1) 2 else 1)
                    }

                    binding.contentLayout.addView(it.root)

                    // The tint is applied to the icon after the card is already attached to
                    // contentLayout.
                    ImageViewCompat.setImageTintList(it.iconView, ThemeUtil.primaryTint)
                }
            }
        }
    }

    /**
     * Builds cards the same way as showLocationTimezoneSessions. The only differences are that it
     * reads sessionsInUserTimezone and labels times with userTimezone's display name.
     */
    private fun showUserTimezoneSessions(sessionDetailResponseModel: SessionDetailResponseModel) {
        sessionDetailResponseModel.sessionsInUserTimezone?.forEach {
            //local variable for layout tag rows
            val rows = arrayListOf<Pair<String, String>>()
            // Inflated before the null check, so null entries produce unattached layouts.
            val sessionDetailsLayout = InflatableBinding.inflate(layoutInflater)

            it?.let { session ->
                sessionDetailsLayout.let {
                    it.iconView.setImageResource(R.drawable.ic_group)
                    it.titleView.text = session.sessionName

                    val showInstructors = session.resources?.filterNotNull()?.filter { it.type == "TYPE_PERSON" }

                    showInstructors?.let {
                        it.forEachIndexed { index, resources ->
                            rows.add(
                                Pair(
                                    "${AppContext.getContext().getString(
                                        R.string.instructor
                                    )}${if (it.size > 1) " - ${index + 1} " else ""}",
                                    resources.resource?.displayName ?: ""
                                )
                            )
                        }
                    }

                    // The time row carries the user timezone name; a null name prints as "null".
                    rows.add(
                        Pair(
                            AppContext.getContext().getString(R.string.loc_date_time),
                            "${session.startDate?.locale} (${session.startTime} ${session.endTime} ${sessionDetailResponseModel.userTimezone?.displayName})"
                        )
                    )

                    val showLocations = session.resources?.filterNotNull()
                        ?.filter { it.type == "TYPE_ROOM" }
                        ?.map { it.resource?.displayName }
                        ?.mapNotNullTo(arrayListOf()) { it }
                        ?: arrayListOf()

                    rows.add(
                        Pair(
                            AppContext.getContext().getString(R.string.location),
                            if (showLocations.isNotEmpty())
                                showLocations.joinToString(separator = ", ")
                            else AppContext.getContext().getString(R.string.not_applicable)
                        )
                    )

                    if (rows.isNotEmpty()) {
                        it.topContainer.visibility = View.VISIBLE
                        // rows always has the date and location entries here, so rowCount is 2.
                        LayoutFactory.addTagRows(it.topContainer, rows, rowCount = if (rows.size > 1) 2 else 1)
                    }

                    binding.contentLayout.addView(it.root)

                    ImageViewCompat.setImageTintList(it.iconView, ThemeUtil.primaryTint)
                }
            }
        }
    }

    companion object {
        /**
         * Lets create the new instance of class and set its arguments with class Id required
         * while making API to create session details list
         */
        fun newInstance(classId: String?) = SessionsFragment().apply {
            // The key must match extractClassId. A null classId is stored as null, which sends
            // onViewCreated down the error-and-back path.
            arguments = Bundle().apply { putString("classId", classId) }
        }
    }
}
