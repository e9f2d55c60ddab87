/*
 * Declares a TypeToken subclass whose type argument is fixed to SessionBean.
 */
package com.garrinix.screens.admin.sessiondetail

import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean
import app.json2.TypeToken

class SessionBeanTypeToken : TypeToken<SessionBean>()
