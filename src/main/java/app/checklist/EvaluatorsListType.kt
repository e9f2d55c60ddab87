/*
 * Type token for a list of Evaluators, read by toJsonEvaluators for its adapter.
 */
package app.checklist

import app.json2.TypeToken
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean

class EvaluatorsListType : TypeToken<List<ChecklistDetailBean.Evaluators>>() {

}
