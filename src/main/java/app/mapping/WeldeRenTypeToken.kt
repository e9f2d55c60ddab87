package app.mapping

import com.garrinix.screens.workspace.data.moshi.WeldeRenBean
import app.json2.TypeToken

/**
 * Supplies WeldeRenBean as the target type for the page social parser.
 */
class WeldeRenTypeToken : TypeToken<WeldeRenBean>()
