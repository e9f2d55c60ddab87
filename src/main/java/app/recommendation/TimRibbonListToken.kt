/*
 * Type token whose captured type builds the TimRibbonModel JSON adapter.
 */
package app.recommendation

import com.garrinix.screens.recommendation.data.model.TimRibbonModel
import app.json2.TypeToken

class TimRibbonListToken : TypeToken<TimRibbonModel>()
