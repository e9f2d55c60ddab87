/*
 * Supplies SessionBean's type for building the Moshi adapter in toString.
 */
package com.garrinix.screens.admin.instructor.instructorClassDetail.data

import app.json2.TypeToken

class SessionBeanTypeToken : TypeToken<SessionBean>()
