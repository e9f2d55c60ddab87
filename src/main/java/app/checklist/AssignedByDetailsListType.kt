/*
 * Type token for a list of AssignedByDetails, read by toJsonAssignedByDetails to build its
 * adapter.
 */
package app.checklist

import app.json2.TypeToken
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean

class AssignedByDetailsListType : TypeToken<List<ChecklistDetailBean.AssignedByDetails>>() {
}
