package app.certificate

import com.garrinix.spc.bean.EnrollmentBean
import app.json2.b_2

/**
 * Fixes b_2 to EnrollmentBean and adds no members of its own.
 */
class EnrollmentBeanCallback : b_2<EnrollmentBean>()
