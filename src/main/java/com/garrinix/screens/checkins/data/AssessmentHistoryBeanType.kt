/*
 * Captures the AssessmentHistoryBean type as a token that the bean's toString reads to pick its
 * adapter.
 */
package com.garrinix.screens.checkins.data

import app.json2.TypeToken

class AssessmentHistoryBeanType: TypeToken<AssessmentHistoryBean>()
