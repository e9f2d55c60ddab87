/*
 * Type token for a list of Comments, read by toJsonComments to build its adapter.
 */
package app.checklist

import app.json2.TypeToken
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean

class CommentsListType : TypeToken<List<ChecklistDetailBean.Comments>>() {
}
