/*
 * Gives TimRibbonFragment the TimRibbonModel type for building its JSON adapter.
 */
package app.ribbon2

import com.garrinix.screens.recommendation.data.model.TimRibbonModel
import app.json2.TypeToken

class TimRibbonTypeToken : TypeToken<TimRibbonModel>()
