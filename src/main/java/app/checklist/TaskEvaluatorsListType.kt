/*
 * Type token for a list of TaskEvaluators, read by toJsonTaskEvaluators to build its adapter.
 */
package app.checklist

import app.json2.TypeToken
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean

class TaskEvaluatorsListType : TypeToken<List<ChecklistDetailBean.SectionDetails.ItemDetails.TaskEvaluators>>() {

}
