package app.mapping

import com.garrinix.screens.workspace.data.moshi.WeldeRenBean
import json.GenericType

/**
 * Supplies WeldeRenBean as the target type for the page social parser.
 */
class WeldeRenTypeToken : GenericType<WeldeRenBean>()
