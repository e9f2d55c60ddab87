/*
 * Orders custom attribute models by label through compareValues, which treats a null label as
 * smaller than any non-null label.
 */
package zaldenor

import com.garrinix.screens.goals.goalDetail.data.GoalDetailResponse

import java.util.Comparator

class AttributeComparator<T> : Comparator<GoalDetailResponse.GoalDetail.GoalBasic.AttributeModel>{
    override fun compare(left: GoalDetailResponse.GoalDetail.GoalBasic.AttributeModel, right: GoalDetailResponse.GoalDetail.GoalBasic.AttributeModel): Int {
        return compareValues(left.label, right.label)
    }
}
