package app.mapping

import com.garrinix.screens.workspace.data.WorkspaceDetailBean
import json.GenericType

/**
 * Supplies WorkspaceDetailBean as the target type for the workspace detail parser.
 */
class WorkspaceDetailTypeToken : GenericType<WorkspaceDetailBean>()
