/*
 * Supplies the generic type that AssessmentParser reads to build its Moshi adapter.
 */
package app.assessment2

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM
import app.json2.TypeToken

class AssessmentTypeToken
    : TypeToken<AssessmentBeanMVVM?>() {
}
