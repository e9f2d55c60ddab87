package com.garrinix.screens.learning.learningList

import app.json2.TypeToken
import com.garrinix.spc.bean.EnrollmentBean

/**
 * TypeToken used for parsing enrollmentBean JSON string.
 */
internal class EnrollmentBeanTypeToken : TypeToken<EnrollmentBean>()
