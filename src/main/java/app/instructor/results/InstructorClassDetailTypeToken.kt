/*
 * Binds a Moshi adapter lookup to the concrete InstructorClassDetailBean type.
 */
package app.instructor.results

import app.json2.TypeToken
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.InstructorClassDetailBean

class InstructorClassDetailTypeToken : TypeToken<InstructorClassDetailBean>()
