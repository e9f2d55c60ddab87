/*
 * Converts numeric status and leave-type codes into localized strings and drawables, and converts
 * displayed labels back into codes. The reverse maps resolve their string keys once, when the
 * object is first initialized, so the resource context must be ready before the first access.
 * After that, a label lookup matches only text from the locale active at that moment.
 * getStatusText and getStatusName each read their own private code-to-resource map and return an
 * empty string for a code of 0 or an unknown code.
 */
package app.status

import android.graphics.drawable.Drawable
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration

object StatusLookup {
    
    val statusCodes = hashMapOf(
        100 to R.string.status_ordered,
        200 to R.string.status_for_approval,
        900 to R.string.status_draft
    )

    /**
     * Inverse of statusCodes, keyed by resolved text; if two labels resolved to the same text, the
     * later entry would replace the earlier one.
     */
    val labelToCode = hashMapOf(
        AppContext.getResources().getString(R.string.status_ordered) to 100,
        AppContext.getResources().getString(R.string.status_for_approval) to 200,
        AppContext.getResources().getString(R.string.status_draft) to 900
    )


    val typeToResId = hashMapOf(
        3000 to R.string.leave_type_medical,
        1000 to R.string.leave_type_vacation,
        2000 to R.string.leave_type_maternity,
        9000 to R.string.status_draft
    )


    /**
     * Inverse of typeToResId; the draft label maps to 9000 here, while labelToCode maps it to 900
     * and nameToCode maps it to 8.
     */
    val labelToType = hashMapOf(
        AppContext.getResources().getString(R.string.leave_type_medical) to 3000,
        AppContext.getResources().getString(R.string.leave_type_vacation) to 1000,
        AppContext.getResources().getString(R.string.leave_type_maternity) to 2000,
        AppContext.getResources().getString(R.string.status_draft) to 9000
    )

    /**
     * Registration-status codes used by getStatusText; key 7 is reached there only through the
     * 100/100 special case or a direct 7.
     */
    class StringResMap : HashMap<Int, Int>() {
        init {
            put(100, R.string.status_name_in_progress)
            put(103, R.string.status_name_customer_viewed)
            put(604, R.string.status_name_updates_received)
            put(600, R.string.status_name_an_error_occurred)
            put(101, R.string.status_name_returned)
            put(7, R.string.status_name_active)
        }
    }


    /**
     * Approval-status codes 100 to 400 used by getStatusName.
     */
    class StatusStringMap : HashMap<Int, Int>() {
        init {
            put(300, R.string.status_string_reviewed)
            put(200, R.string.status_string_waiting_approval)
            put(400, R.string.status_string_approved)
            put(100, R.string.status_string_in_progress)
        }
    }

    private val stringResIds = StringResMap()
    private val statusResIds = StatusStringMap()


    /**
     * Example: (100, 100) gives the key 7 text; (100, 200) gives the key 100 text; (604, anything)
     * gives the key 604 text; (0, anything) or (999, anything) gives "".
     */
    fun getStatusText(regStatusKey: Int, orderApprovalStatus: Int): String {
        return if (regStatusKey != 0 && stringResIds.containsKey(regStatusKey)) {
            // When both the registration status and the approval status are 100, the text for key 7 is shown;
            // otherwise the text of the registration status itself.
            if (regStatusKey == 100 && orderApprovalStatus == 100) {
                AppContext.getResources().getString(stringResIds[7] ?: 0)
            } else {
                AppContext.getResources().getString(stringResIds[regStatusKey] ?: 0)
            }

        } else {
            ""
        }
    }

    /**
     * Codes 0, 200, 300 and 400 get their own icons; every other code, including 100, gets the
     * indeterminate icon.
     */
    fun getStatusIcon(key: Int) : Drawable {
        return when(key) {
            0 -> AppContext.getResources().getDrawable(R.drawable.status_inactive)
            200 -> AppContext.getResources().getDrawable(R.drawable.ic_pending)
            300 -> AppContext.getResources().getDrawable(R.drawable.ic_reviewed)
            400 -> AppContext.getResources().getDrawable(R.drawable.ic_check_circle)
            else -> AppContext.getResources().getDrawable(R.drawable.ic_indeterminate_check)
        }
    }

    fun getFlagDrawable(flagRed: Boolean) : Drawable {
        return if (flagRed) {
            AppContext.getResources().getDrawable(R.drawable.flag_red_40)
        } else {
            AppContext.getResources().getDrawable(R.drawable.flag_40)
        }
    }

    fun getStatusName(key: Int) : String {
        return if (key != 0 && statusResIds.containsKey(key)) {
            AppContext.getResources().getString(statusResIds[key] ?: 0)
        } else {
            ""
        }
    }

    var enabled: Boolean = false

    /**
     * Both in-progress labels map to 100. If their texts were equal, they would share a single
     * key, with the same value either way.
     */
    val nameToCode = hashMapOf(
        AppContext.getResources().getString(R.string.status_draft) to 8,
        AppContext.getResources().getString(R.string.status_name_approved) to 1,
        AppContext.getResources().getString(R.string.status_name_disapproved) to 2,
        AppContext.getResources().getString(R.string.status_name_for_review) to 3,
        AppContext.getResources().getString(R.string.status_name_reviewed) to 4,
        AppContext.getResources().getString(R.string.status_name_pending) to 5,
        AppContext.getResources().getString(R.string.status_name_waiting_approval) to 6,
        AppContext.getResources().getString(R.string.status_name_in_progress) to 100,
        AppContext.getResources().getString(R.string.status_name_customer_viewed) to 103,
        AppContext.getResources().getString(R.string.status_name_an_error_occurred) to 600,
        AppContext.getResources().getString(R.string.status_name_returned) to 101,
        AppContext.getResources().getString(R.string.status_name_active) to 7,
        AppContext.getResources().getString(R.string.status_string_waiting_approval) to 200,
        AppContext.getResources().getString(R.string.status_string_approved) to 400,
        AppContext.getResources().getString(R.string.status_string_reviewed) to 300,
        AppContext.getResources().getString(R.string.status_string_in_progress) to 100
    )

    /**
     * The value is recomputed from the configuration on each read rather than cached. It is 100
     * when funcBean is enabled and 7 otherwise, and both codes are keys of StringResMap.
     */
    val defaultCode: Int
        get() = if(AppshellConfiguration.getInstance().funcBean.isEnabled) {
            100
        } else {
            7
        }
}
