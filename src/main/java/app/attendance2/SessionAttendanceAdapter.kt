/*
 * Shows one row per SessionBean with an attendance checkbox and two numeric fields, read as hours
 * (nameInput) and minutes (emailInput), and reports edits back through AttendanceListener. A full
 * bind sets the session on the data binding and attaches new text watchers and a checkbox listener
 * tied to that row's position. Payload binds only refresh the session or the field text. Each
 * watcher parses its own field, reads the other field from the same binding, and reports whether
 * the time is invalid or exceeds the session duration.
 */
package app.attendance2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BaseSessionDetailBinding
import com.garrinix.R
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean
import com.garrinix.util.ThemeUtil

class SessionAttendanceAdapter(
    private val sessionsList: List<SessionBean>,
    private val sessionAttAdapterI: AttendanceListener
) : RecyclerView.Adapter<SessionAttendanceAdapter.SessionViewHolder>() {
    /**
     * Callbacks receive the adapter position captured when the row was last fully bound, not a
     * position looked up when the event fires.
     */
    interface AttendanceListener {
        fun onAttendanceChecked(checked: Boolean, position: Int)

        /**
         * invalidVal is true only when the minutes value is 60 or more, and in that case
         * durationExceeded is always false.
         */
        fun updateSessionDuration(
            position: Int,
            durationExceeded: Boolean,
            invalidVal: Boolean,
            durHours: Int,
            durMins: Int
        )
    }

    override fun getItemCount(): Int {
        return sessionsList.size
    }

    override fun onBindViewHolder(holder: SessionViewHolder, position: Int) {
        holder.bind(sessionsList[position], position)

    }

    /**
     * Only the first payload is read: 1 refreshes the session on the binding, 2 also rewrites both
     * fields, and any other value leaves the row unchanged.
     */
    override fun onBindViewHolder(
        holder: SessionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
       //handles bindings based payload received from notifyItemChanged(position,payload)
        //Main bind to be called if payload is empty
        if (payloads.isEmpty()) {
            //Full Bind
            onBindViewHolder(holder, position)
        } else {
            //Partial Update
            val bean = sessionsList[position]
            if (payloads[0] == 1) {
                //Bind check box
                holder.bindCheckState(bean, position)
            } else if (payloads[0] == 2) {
                // The watchers from the last full bind stay attached, so the setText calls in
                // bindPartial run them, which can call updateSessionDuration.
                holder.bindPartial(bean, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionViewHolder {
        val binding: BaseSessionDetailBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.sess_att_item_mark_res_int_desk,
            parent,
            false
        )
        // Tints are set once per inflated view here, so recycled rows keep them without being
        // re-applied on each bind.
        binding.enrollCheckBox.buttonTintList = ThemeUtil.primaryTint
        ThemeUtil.applyEditTextTint(binding.nameInput)
        ThemeUtil.applyEditTextTint(binding.emailInput)
        return SessionViewHolder(binding, sessionAttAdapterI)
    }

    class SessionViewHolder(
        private val sessAttItemMarkResIntDeskBinding: BaseSessionDetailBinding,
        private val sessionAttAdapterI: AttendanceListener
    ) : RecyclerView.ViewHolder(sessAttItemMarkResIntDeskBinding.root) {
        /**
         * Holds the watchers this holder last added, so the next bind can detach them before the
         * row is reused.
         */
        private var hoursWatcher: TextWatcher? = null
        private var minsWatcher: TextWatcher? = null

        fun bind(sessionBean: SessionBean, position: Int) {

            sessAttItemMarkResIntDeskBinding.setSession(sessionBean)
            // Old watchers are removed before setText. Otherwise, filling a recycled row would run
            // watchers holding the previous row's bean and position, and each bind would add
            // another watcher.
            hoursWatcher?.let { sessAttItemMarkResIntDeskBinding.nameInput.removeTextChangedListener(it) }
            minsWatcher?.let { sessAttItemMarkResIntDeskBinding.emailInput.removeTextChangedListener(it) }
            // The text is set before the new watchers are added, so loading the stored values does
            // not report an update.
            sessAttItemMarkResIntDeskBinding.nameInput.setText(sessionBean.displayHours)
            sessAttItemMarkResIntDeskBinding.emailInput.setText(sessionBean.displayMins)
            // setOnCheckedChangeListener replaces the previous listener, so unlike the text
            // watchers it needs no explicit removal.
            sessAttItemMarkResIntDeskBinding.enrollCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                sessionAttAdapterI.onAttendanceChecked(
                    isChecked,
                    position
                )
            }
            sessAttItemMarkResIntDeskBinding.nameInput.addTextChangedListener(
                AttendanceTextWatcher(
                    sessionBean,
                    sessAttItemMarkResIntDeskBinding,
                    sessionAttAdapterI,
                    position,
                    true
                ).also { hoursWatcher = it }
            )
            sessAttItemMarkResIntDeskBinding.emailInput.addTextChangedListener(
                AttendanceTextWatcher(
                    sessionBean,
                    sessAttItemMarkResIntDeskBinding,
                    sessionAttAdapterI,
                    position,
                    false
                ).also { minsWatcher = it }
            )
        }

        fun bindPartial(sessionBean: SessionBean, position: Int) {
            sessAttItemMarkResIntDeskBinding.setSession(sessionBean)
            sessAttItemMarkResIntDeskBinding.nameInput.setText(sessionBean.displayHours)
            sessAttItemMarkResIntDeskBinding.emailInput.setText(sessionBean.displayMins)
        }

        fun bindCheckState(sessionBean: SessionBean, position: Int) {
            sessAttItemMarkResIntDeskBinding.setSession(sessionBean)
        }

    }

    /**
     * isHours selects which field this watcher owns. The other field is read from the binding at
     * each change, with empty text counted as 0.
     */
    class AttendanceTextWatcher(
        private val sessionBean: SessionBean,
        private val sessAttItemMarkResIntDeskBinding: BaseSessionDetailBinding,
        private val sessionAttAdapterI: AttendanceListener,
        private val position: Int,
        private val isHours: Boolean
    ) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Empty text reports nothing. Non-empty text that is not a plain Int makes toInt()
            // throw NumberFormatException.
            if (!TextUtils.isEmpty(s)) {
                val enteredValue = s.toString().toInt()
                if (isHours) {
                    val minutes =
                        if (TextUtils.isEmpty(sessAttItemMarkResIntDeskBinding.emailInput.getText().toString())) 0 else sessAttItemMarkResIntDeskBinding.emailInput.getText()
                            .toString().toInt()
                    // Example: 1 hour with 45 minutes and duration 90 gives 105 > 90, so
                    // durationExceeded is true. With 75 minutes, the value would be reported as
                    // invalid instead.
                    if (minutes >= 60) {
                        sessionAttAdapterI.updateSessionDuration(position, false, true, enteredValue, minutes)
                    } else {
                        // check whether entered duration exceeds the default duration.
                        sessionAttAdapterI.updateSessionDuration(
                            position,
                            enteredValue * 60 + minutes > sessionBean.duration,
                            false,
                            enteredValue,
                            minutes
                        )
                    }
                } else {
                    val hours =
                        if ((TextUtils.isEmpty(sessAttItemMarkResIntDeskBinding.nameInput.getText().toString()))) 0 else sessAttItemMarkResIntDeskBinding.nameInput.getText()
                            .toString().toInt()
                    if (enteredValue >= 60) {
                        sessionAttAdapterI.updateSessionDuration(position, false, true, hours, enteredValue)
                    } else if (hours >= sessionBean.defaultHours.toInt()) {
                        // At or above defaultHours total minutes are compared with duration. With
                        // defaultHours 2 and defaultMins 30, 2h 45m is exceeded but 2h 15m is not.
                        sessionAttAdapterI.updateSessionDuration(
                            position,
                            hours * 60 + enteredValue > sessionBean.duration,
                            false,
                            hours,
                            enteredValue
                        )
                    } else {
                        // Below defaultHours the total is not compared, so 1h 59m with
                        // defaultHours 2 is reported as neither exceeded nor invalid.
                        sessionAttAdapterI.updateSessionDuration(position, false, false, hours, enteredValue)
                    }
                }
            }
        }
    }

    /**
     * The id is list size times position, so with 5 rows position 3 gives 15. Position 0 always
     * gives 0, and every other id changes when the list size changes.
     */
    override fun getItemId(position: Int): Long {
        return (sessionsList.size * position).toLong()
    }
}
