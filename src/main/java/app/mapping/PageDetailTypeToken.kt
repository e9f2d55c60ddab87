/*
 * TypeToken over PageDetailBeanResponse whose type PageDetailParser reads to build its adapter.
 */
package app.mapping

import com.garrinix.screens.workspace.data.moshi.PageDetailBeanResponse
import app.json2.TypeToken

class PageDetailTypeToken : TypeToken<PageDetailBeanResponse>()
