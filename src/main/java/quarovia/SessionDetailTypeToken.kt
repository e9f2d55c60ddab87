/*
 * Supplies the model type that SessionDetailParser reads to choose its adapter.
 */
package quarovia

import app.json2.TypeToken
import com.garrinix.screens.learning.certification_curriculam.register.data.SessionDetailResponseModel

class SessionDetailTypeToken : TypeToken<SessionDetailResponseModel>()
