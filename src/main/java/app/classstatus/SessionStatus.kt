/*
 * Adds a check on SessionBean that is true only when assignmentType equals 400.
 */
package app.classstatus

import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean

fun SessionBean.isBadRequest(): Boolean {
    return this.assignmentType == 400
}
