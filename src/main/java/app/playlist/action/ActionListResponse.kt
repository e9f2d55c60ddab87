package app.playlist.action

import com.garrinix.screens.playlist.data.model.common.Action

/**
 * The actions ActionListParser collects for a playlist course, in the order of the requested ids.
 */
data class ActionListResponse(val actions: List<Action>)
