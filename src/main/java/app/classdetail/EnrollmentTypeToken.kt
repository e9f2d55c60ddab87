/*
 * Subclasses TypeToken with EnrollmentBean as its type argument, fixing that type.
 */
package app.classdetail

import app.json2.TypeToken
import com.garrinix.spc.bean.EnrollmentBean

class EnrollmentTypeToken : TypeToken<EnrollmentBean>()
