/*
 * Groups a course, its certification detail and its registration; reading any lateinit field
 * before it is set throws.
 */
package app.certification2

import app.model2.CertCurrDetail
import app.model2.CertRegistration
import app.model2.Course

class CertificationDetails {
    lateinit var basicDetail: Course
    lateinit var currDetail: CertCurrDetail
    lateinit var registration: CertRegistration
}
