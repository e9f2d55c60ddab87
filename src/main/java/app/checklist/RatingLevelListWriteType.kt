/*
 * Type token for a list of RatingLevel, read by toJsonRatingLevels for its adapter.
 */
package app.checklist

import app.json2.TypeToken
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean

class RatingLevelListWriteType : TypeToken<List<ChecklistDetailBean.Rating.RatingLevel>>() {

}
