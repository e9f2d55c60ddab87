package app.mapping

import com.garrinix.screens.workspace.data.moshi.PageDetailBeanResponse
import json.GenericType

/**
 * Supplies PageDetailBeanResponse as the target type for the page detail parser.
 */
class PageDetailTypeToken : GenericType<PageDetailBeanResponse>()
