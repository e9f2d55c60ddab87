/*
 * Shows a list of sessions that can each be marked for attendance with an hours and minutes
 * duration, and hands the edited list back to a target fragment. create packs the session list and
 * an optional assignment-to-duration map into the arguments as JSON. onActivityCreated parses both
 * back, sets each session's default and display times, and wires up the adapter and the mark-all
 * toggle. The adapter reports row edits through the two listener callbacks, which update the
 * shared sessionsList and refresh a row or the mark-all header. On back, shouldHandleBack stops
 * while any session is flagged and otherwise serializes sessionsList into the result.
 */
package app.attendance2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseFragment
import app.binding2.ScreenSessionCheckBinding
import app.core.SnackbarHelper2
import app.json2.JsonParser
import app.json2.TypeToken
import com.garrinix.R
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class SessionCheckFragment : BaseFragment(), SessionAttendanceAdapter.AttendanceListener {

    /**
     * Maps an assignmentId to a previously recorded duration string in "hours:minutes" form. It
     * stays null when the argument is absent or cannot be parsed.
     */
    private var attendanceMap: Map<String, String>? = null
    /**
     * This is only initialized when the arguments carry KEY_SESSION_LIST. Every other method
     * checks isInitialized or relies on the adapter, which exists only in that case.
     */
    private lateinit var sessionsList: List<SessionBean>
    private lateinit var binding: ScreenSessionCheckBinding

    override fun updateSessionDuration(
        position: Int,
        durationExceeded: Boolean, invalidVal: Boolean, durHours: Int, durMins: Int
    ) {
        LogUtil.logLong(
            TAG,
            "onDurationExceed pos = $position durExceed = $durationExceeded invalid = $invalidVal"
        )
        // The flags set here are what shouldHandleBack checks before it lets the screen close.
        sessionsList[position].durationLimitExceed = durationExceeded
        sessionsList[position].invalid = invalidVal
        sessionsList[position].enteredHours = durHours
        sessionsList[position].enteredMins = durMins
        // Posting runs the row refresh on a later pass of the main thread, after this adapter
        // callback has returned. Payload 1 tells this refresh apart from the one sent by
        // onAttendanceChecked.
        binding.root.postDelayed({
            refreshRowChecked(
                this,
                position
            )
        }, 100)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showSnackbarMessage(AppContext.get().getString(R.string.msg_mark_attendance_info), true)
        val args = getArguments()
        if (args != null) {
            // Any failure to read the map, including JSON that holds only null, leaves
            // attendanceMap null. Every session then starts with an empty previous duration.
            val attendanceJson = args.getString(KEY_ATTENDANCE_MAP)
            if (attendanceJson != null) {
                val moshi = JsonParser.getMoshi()
                val reader = JsonReader.of(Buffer().writeUtf8(attendanceJson))
                attendanceMap = try {
                    resolveAdapter(
                        moshi,
                        object : TypeToken<Map<String, String>>() {}.type,
                        Map::class.java
                    )
                        .nullSafe()
                        .fromJson(reader) ?: throw JsonDataException()
                } catch (e: JsonDataException) {
                    e.printStackTrace()
                    null
                } catch (e: Exception) {
                    null
                } as Map<String, String>?
            }
        }
        val args2 = getArguments()
        if (args2 != null) {
            val sessionListJson = args2.getString(KEY_SESSION_LIST)
            if (sessionListJson != null) {
                // A null parse result becomes an empty list, so the loop and the adapter below
                // still run with zero rows.
                sessionsList = JsonParser.fromJsonList(
                    SessionBean::class,
                    sessionListJson
                ) ?: ArrayList()
            }
        }
        if (::sessionsList.isInitialized) {
            for (sessionBean in sessionsList) {
                // The duration is split into whole hours and zero-padded minutes. For example, 135
                // gives "2" and "15", and 5 gives "0" and "05".
                sessionBean.defaultHours = (sessionBean.duration / 60).toString()
                sessionBean.defaultMins = String.format("%02d", sessionBean.duration % 60)
                sessionBean.displayHours = sessionBean.defaultHours
                sessionBean.displayMins = sessionBean.defaultMins
                // A session with no entry in the map, or with no map at all, gets an empty string,
                // which skips the block below.
                sessionBean.prevSessionDuration = attendanceMap?.get(sessionBean.assignmentId) ?: ""

                if (!TextUtils.isEmpty(sessionBean.prevSessionDuration)) {
                    val time = sessionBean.prevSessionDuration.split(":")
                    // A value of all zeros, such as "0:00", keeps the default hours and minutes
                    // and leaves markPresent unset.
                    if (time[0].toShort() > 0 || time[1].toShort() > 0) {
                        sessionBean.markPresent = true
                        sessionBean.displayHours = time[0]
                        sessionBean.displayMins = time[1]
                    }
                }
            }

            // The header starts at 0 checked out of the total. onAttendanceChecked keeps the count
            // up to date afterwards.
            binding.markAllText.text = String.format(
                AppContext.get().getString(R.string.mark_attendances),
                0, sessionsList.size
            )
            val attendanceAdapter = SessionAttendanceAdapter(sessionsList, this)
            attendanceAdapter.setHasStableIds(true)

            binding.sessionsRecycler.setHasFixedSize(true)
            binding.sessionsRecycler.setAdapter(attendanceAdapter)

            // The string tag holds the mark-all state, and the click handler flips it.
            // onAttendanceChecked also rewrites it so the header matches the rows.
            binding.markAllText.tag = "UNCHECKED"
            binding.markAllText.compoundDrawableTintList = ThemeUtil.primaryTint
            binding.markAllText.setOnClickListener {

                var checkAll = false

                // A tag other than the two known strings falls through with checkAll false, so the
                // click clears every row.
                when (it?.tag) {
                    "UNCHECKED" -> checkAll = true
                    "CHECKED" -> checkAll = false
                }

                // Setting or clearing editMode for all rows also clears every duration flag. This
                // means a bulk toggle never leaves a stale error that would block leaving in
                // shouldHandleBack.
                for (sessionBean in sessionsList) {
                    sessionBean.editMode = checkAll
                    sessionBean.durationLimitExceed = false
                    sessionBean.invalid = false
                }
                (it as AppCompatTextView).setCompoundDrawablesWithIntrinsicBounds(
                    if (checkAll) R.drawable.ic_check_box_grey else R.drawable.ic_check_box_outlined,
                    0, 0, 0
                )
                it.setTag(if (checkAll) "CHECKED" else "UNCHECKED")
                // Every bean changed, so the whole list is redrawn rather than single rows.
                attendanceAdapter.notifyDataSetChanged()
                if (!checkAll) {
                    baseActivity.hideKeyboard()
                }
            }
        }
    }

    /**
     * This is called by the adapter when one row's checkbox changes. It resets that row's duration
     * flags and then recomputes the mark-all header from the whole list.
     */
    override fun onAttendanceChecked(checked: Boolean, position: Int) {
        sessionsList[position].editMode = checked
        sessionsList[position].durationLimitExceed = false
        sessionsList[position].invalid = false
        // Payload 2 marks this refresh as the checkbox path, apart from the duration path in
        // updateSessionDuration.
        binding.root.postDelayed({ refreshRowUnchecked(this, position) }, 100)
        if (!checked) {
            baseActivity.hideKeyboard()
        }

        val checkedList = sessionsList.filter { it.editMode }
        // The header shows checked only when every row is in editMode. For example, 3 of 3 gives
        // "CHECKED", so the next header click clears all rows, while 2 of 3 gives "UNCHECKED".
        val tagRes = if (checkedList.size == sessionsList.size)
            Pair("CHECKED", R.drawable.ic_check_box_grey)
        else
            Pair("UNCHECKED", R.drawable.ic_check_box_outlined)

        binding.markAllText.tag = tagRes.first
        binding.markAllText.setCompoundDrawablesWithIntrinsicBounds(tagRes.second, 0, 0, 0)
        binding.markAllText.text = String.format(
            AppContext.get().getString(R.string.mark_attendances),
            checkedList.size, sessionsList.size
        )
    }

    /**
     * With no session list this goes straight to the base behaviour. Otherwise a flagged session
     * shows a snackbar and returns false without sending any result.
     */
    override fun shouldHandleBack(): Boolean {
        baseActivity.hideKeyboard()
        if (::sessionsList.isInitialized) {
            val activity = getActivity()
            if (activity != null) {
                for (bean in sessionsList) {
                    // The first session whose duration was reported as over the limit or invalid
                    // stops the loop.
                    if (bean.durationLimitExceed || bean.invalid) {
                        SnackbarHelper2.show(
                            0,
                            AppContext.get().getString(R.string.ts_invalid_session),
                            activity.findViewById<View>(android.R.id.content)
                        ); return false
                    }
                }
            }
            val data = Intent()
            // If serialization throws, the extra is an empty string, and the target receives that
            // in place of a list.
            data.putExtra(
                KEY_SESSION_LIST, try {
                    resolveAdapter(
                        JsonParser.getMoshi(),
                        object : TypeToken<List<SessionBean>>() {}.type,
                        List::class.java
                    ).nullSafe().toJson(sessionsList)
                } catch (e: Exception) {
                    ""
                }
            )
            // The result reaches the fragment returned by getTargetFragment() with request code 34, which goes
            // back with the same key used for the arguments.
            targetFragment?.onActivityResult(34, Activity.RESULT_OK, data)
        }
        return super.shouldHandleBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated once and reused. When the view is recreated, the same root and
        // its rows' state are returned.
        if (!::binding.isInitialized) {
            binding = ScreenSessionCheckBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    companion object {
        private const val TAG = "SAF"
        const val KEY_ATTENDANCE_MAP: String = "ATTENDANCE_MAP"
        private const val KEY_SESSION_LIST = "SESSION_LIST"

        /**
         * Both refresh helpers reach the adapter through the fragment's binding, so they must only
         * run while that binding exists.
         */
        private fun refreshRowChecked(ui: SessionCheckFragment, adapterPosition: Int) {
            ui.binding.sessionsRecycler.adapter?.notifyItemChanged(adapterPosition, 1)
        }

        private fun refreshRowUnchecked(ui: SessionCheckFragment, adapterPosition: Int) {
            ui.binding.sessionsRecycler.adapter?.notifyItemChanged(adapterPosition, 2)
        }

        /**
         * Both values are stored as JSON strings. A serialization error stores an empty string for
         * that key, and onActivityCreated then leaves the matching field unset or null.
         */
        fun create(
            sessionList: List<SessionBean>?,
            attMap: Map<String, String>? = null
        ): SessionCheckFragment {
            val fragment = SessionCheckFragment()
            val bundle = Bundle()
            bundle.putString(
                KEY_SESSION_LIST, try {
                    resolveAdapter(
                        JsonParser.getMoshi(),
                        object : TypeToken<List<SessionBean>>() {}.type,
                        List::class.java
                    ).nullSafe().toJson(sessionList)
                } catch (e: Exception) {
                    ""
                }
            )
            bundle.putString(
                KEY_ATTENDANCE_MAP, try {
                    resolveAdapter(
                        JsonParser.getMoshi(),
                        object : TypeToken<Map<String, String>>() {}.type,
                        Map::class.java
                    )
                        .nullSafe()
                        .toJson(attMap)
                } catch (e: Exception) {
                    ""
                }
            )
            fragment.setArguments(bundle)
            return fragment
        }

        /**
         * Looks up the adapter for [rawType] parameterized with the type arguments of [type],
         * replacing wildcard arguments by their upper bound.
         */
        private fun resolveAdapter(moshi: Moshi, type: Type?, rawType: Class<*>): JsonAdapter<Any> {
            // Moshi needs the full parameterized type to build a collection adapter, so the type
            // arguments are copied onto rawType. A wildcard argument such as "? extends
            // SessionBean" is replaced by its first upper bound, SessionBean.
            return if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argument = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter<Any>(Types.newParameterizedType(rawType, argument))
                } else {
                    // This path covers two-argument types such as Map<String, String>. Only the
                    // first two arguments are read.
                    var firstArgument = type.actualTypeArguments[0]
                    var secondArgument = type.actualTypeArguments[1]
                    if (firstArgument is WildcardType) {
                        firstArgument = firstArgument.upperBounds.first()
                    }
                    if (secondArgument is WildcardType) {
                        secondArgument = secondArgument.upperBounds.first()
                    }
                    moshi.adapter<Any>(Types.newParameterizedType(rawType, firstArgument, secondArgument))
                }
            } else {
                // A type that is not parameterized falls back to the adapter for the raw class
                // alone.
                @Suppress("UNCHECKED_CAST")
                moshi.adapter(rawType) as JsonAdapter<Any>
            }
        }
    }
}
