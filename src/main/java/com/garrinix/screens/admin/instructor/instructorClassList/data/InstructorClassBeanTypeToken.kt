/*
 * Captures InstructorClassBean as a type so that InstructorClassBean.toString can look up its
 * adapter.
 */
package com.garrinix.screens.admin.instructor.instructorClassList.data

import app.json2.TypeToken

class InstructorClassBeanTypeToken : TypeToken<InstructorClassBean>() {
}
