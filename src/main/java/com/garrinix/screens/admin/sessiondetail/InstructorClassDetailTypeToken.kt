/*
 * Declares a TypeToken subclass whose type argument is fixed to InstructorClassDetailBean.
 */
package com.garrinix.screens.admin.sessiondetail

import com.garrinix.screens.admin.instructor.instructorClassDetail.data.InstructorClassDetailBean
import app.json2.TypeToken

class InstructorClassDetailTypeToken : TypeToken<InstructorClassDetailBean>()
