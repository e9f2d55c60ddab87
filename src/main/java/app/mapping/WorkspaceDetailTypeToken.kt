/*
 * TypeToken over WorkspaceDetailBean whose type WorkspaceDetailParser reads to build its adapter.
 */
package app.mapping

import com.garrinix.screens.workspace.data.WorkspaceDetailBean
import app.json2.TypeToken

class WorkspaceDetailTypeToken : TypeToken<WorkspaceDetailBean>()
