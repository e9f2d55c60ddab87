/*
 * Supplies the type token whose type EnrollmentBean.toString uses for serialization.
 */
package com.garrinix.spc.bean

import app.json2.TypeToken

class EnrollmentBeanTypeToken internal constructor() : TypeToken<EnrollmentBean>()
