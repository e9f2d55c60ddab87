package app.certificate

import com.garrinix.spc.bean.EnrollmentBean
import app.json2.TypeToken

/**
 * Fixes TypeToken to EnrollmentBean and adds no members of its own.
 */
class EnrollmentBeanCallback : TypeToken<EnrollmentBean>()
