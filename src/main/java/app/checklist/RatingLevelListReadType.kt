/*
 * Type token for a list of RatingLevel, read by fromJsonRatingLevels for its adapter.
 */
package app.checklist

import app.json2.TypeToken
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean

class RatingLevelListReadType : TypeToken<List<ChecklistDetailBean.Rating.RatingLevel>>() {
}
