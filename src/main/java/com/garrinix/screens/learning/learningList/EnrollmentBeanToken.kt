package com.garrinix.screens.learning.learningList

import app.json2.TypeToken
import com.garrinix.spc.bean.EnrollmentBean

/**
 * A [TypeToken] capturing the [EnrollmentBean] type for adapter lookup.
 */
class EnrollmentBeanToken : TypeToken<EnrollmentBean>()
