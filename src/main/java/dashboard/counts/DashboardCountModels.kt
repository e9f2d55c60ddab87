/*
 * Turns the goals, learnings, team action and skills responses into CommonCountModel cards for the
 * dashboard. Each builder is an extension on a nullable receiver, so a missing response still
 * yields a full card of zeros. Every card gets exactly three items in a fixed order, each count
 * shown through formatCount, and a totalCount that sums the three. Titles and item labels are read
 * as string resources through AppContext.getContext().
 */
package dashboard.counts

import com.garrinix.R
import com.garrinix.screens.dashboard.dashboardRebuild.common.CountType
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardGoalsApiResponse
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardSkillsApiResponseBean
import com.garrinix.screens.dashboard.dashboardRebuild.models.MyTeamActionsCountAndRibbonDataApiBean.MyTeamActionsCountAndRibbonDataInternalApiBean
import com.garrinix.util.AppContext

/**
 * Puts a zero in front of values below 10: 7 gives "07", 12 gives "12", and null gives "00".
 */
fun formatCount(count: Int?): String = (count?.let {
    if (it < 10) "0$it" else "$it"
}) ?: "00"

/**
 * Builds the goals card by searching the summary for three fixed keys. firstOrNull keeps the first
 * match if a key repeats, and a missing key still produces an item with that key as its id and a
 * count of "00". Example: counts 3, absent and 12 give items "03", "00" and "12", a totalCount of
 * 15, and a header made of the goals title followed by "(15)".
 */
fun DashboardGoalsApiResponse?.buildGoalsCounts(): CommonCountModel {
    val countItems = arrayListOf<CommonCountModel.CountItem>()

    val overdueItem = this?.dashboardSummary?.summary?.firstOrNull { it.key == "gstts000000000001000" }
    // totalCount starts from the first status, and the next two are added to it; an absent status
    // adds 0.
    var totalCount = overdueItem?.count ?: 0
    countItems += CommonCountModel.CountItem(
        id = overdueItem?.key ?: "gstts000000000001000",
        itemName = AppContext.getContext().getString(R.string.overdue),
        itemCount = formatCount(overdueItem?.count),
        imageRes = R.drawable.ic_svg_overdue_die
    )

    val pendingItem = this?.dashboardSummary?.summary?.firstOrNull { it.key == "gstts000000000001001" }
    totalCount += pendingItem?.count ?: 0
    countItems += CommonCountModel.CountItem(
        id = pendingItem?.key ?: "gstts000000000001001",
        itemName = AppContext.getContext().getString(R.string.pending_approval),
        itemCount = formatCount(pendingItem?.count),
        imageRes = R.drawable.ic_svg_new_notification
    )

    val completedItem = this?.dashboardSummary?.summary?.firstOrNull { it.key == "gstts000000000001002" }
    totalCount += completedItem?.count ?: 0
    countItems += CommonCountModel.CountItem(
        id = completedItem?.key ?: "gstts000000000001002",
        itemName = AppContext.getContext().getString(R.string.completed_item),
        itemCount = formatCount(completedItem?.count),
        imageRes =R.drawable.ic_svg_completed_goal
    )

    // hideViewAllStrip keeps its default of false, and the header reuses formatCount, so a total
    // of 4 shows as "(04)".
    return CommonCountModel(
            headerName = "${AppContext.getContext().getString(R.string.goals)} (${formatCount(totalCount)})",
            countType = CountType.GOALS,
            totalCount = totalCount,
            headerImgRes = R.drawable.ic_svg_goals_fade,
            countItemList = countItems
    )
}

/**
 * Builds the learnings card the same way as the goals card, but the ?. on it lets null entries sit
 * in the learning list without matching. The items are ordered not started, in progress,
 * completed, which is not the numeric order of their keys.
 */
fun DashboardLearningsApiResponseBean?.buildLearningsCounts(): CommonCountModel {
    val countItems = arrayListOf<CommonCountModel.CountItem>()

    val notStartedItem = this?.countInfo?.learning?.firstOrNull { it?.key == "300" }
    var totalCount = notStartedItem?.count ?: 0
    countItems += CommonCountModel.CountItem(
        id = notStartedItem?.key ?: "300",
        itemName = AppContext.getContext().getString(R.string.not_started_items),
        itemCount = formatCount(notStartedItem?.count),
        imageRes = R.drawable.ic_svg_not_started_items
    )

    val inProgressItem = this?.countInfo?.learning?.firstOrNull { it?.key == "100" }
    totalCount += inProgressItem?.count ?: 0
    countItems += CommonCountModel.CountItem(
        id = inProgressItem?.key ?: "100",
        itemName = AppContext.getContext().getString(R.string.in_progress_item),
        itemCount = formatCount(inProgressItem?.count),
        imageRes = R.drawable.ic_svg_in_progress_item
    )

    val completedItem = this?.countInfo?.learning?.firstOrNull { it?.key == "200" }
    totalCount += completedItem?.count ?: 0
    countItems += CommonCountModel.CountItem(
        id = completedItem?.key ?: "200",
        itemName = AppContext.getContext().getString(R.string.completed_item),
        itemCount = formatCount(completedItem?.count),
        imageRes = R.drawable.ic_svg_completed_item
    )

    return CommonCountModel(
            headerName = "${AppContext.getContext().getString(R.string.learnings)} (${formatCount(totalCount)})",
            countType = CountType.LEARNINGS,
            totalCount = totalCount,
            headerImgRes = R.drawable.ic_learnings_fade,
            countItemList = countItems
    )
}

/**
 * Builds the team action items card without any key lookup: it reads three count fields directly
 * and gives the items fixed ids, so a null receiver yields three "00" items and a total of 0.
 */
fun MyTeamActionsCountAndRibbonDataInternalApiBean?.buildMyTeamActionsCounts(): CommonCountModel {
    val countItems = arrayListOf<CommonCountModel.CountItem>()
    var totalCount = this?.upcomingActivityCount ?: 0
    countItems += CommonCountModel.CountItem(
        id = "myTeamUpcomingItemCount",
        itemName = AppContext.getContext().getString(R.string.upcoming),
        itemCount = formatCount(this?.upcomingActivityCount),
        imageRes = R.drawable.ic_svg_upcoming_item
    )

    totalCount += this?.overdueActivityCount ?: 0
    countItems += CommonCountModel.CountItem(
        id = "myTeamOverdueItemCount",
        itemName = AppContext.getContext().getString(R.string.overdue_item),
        itemCount = formatCount(this?.overdueActivityCount),
        imageRes = R.drawable.ic_svg_overdue_item
    )

    totalCount += this?.pendingActivityCount ?: 0
    countItems += CommonCountModel.CountItem(
        id = "myTeamApprovalItemCount",
        itemName = AppContext.getContext().getString(R.string.approvals),
        itemCount = formatCount(this?.pendingActivityCount),
        imageRes = R.drawable.ic_svg_approvals
    )

    return CommonCountModel(
        headerName = "${AppContext.getContext().getString(R.string.action_items)} (${formatCount(totalCount)})",
        countType = CountType.ACTION_ITEMS,
        totalCount = totalCount,
        headerImgRes = R.drawable.ic_svg_my_team_actions,
        countItemList = countItems
    )
}

/**
 * Builds the skills card, ordered from below average to above average; null summary entries are
 * skipped as in the learnings card, and absent levels count as zero.
 */
fun DashboardSkillsApiResponseBean?.buildSkillsCounts(): CommonCountModel {
    val countItems = arrayListOf<CommonCountModel.CountItem>()

    val lowSkillsItem = this?.summary?.firstOrNull { it?.key == "BELOWAVERAGE" }
    var totalCount = lowSkillsItem?.count ?: 0
    countItems += CommonCountModel.CountItem(
        id = lowSkillsItem?.key ?: "BELOWAVERAGE",
        itemName = AppContext.getContext().getString(R.string.low_skills),
        itemCount = formatCount(lowSkillsItem?.count),
        imageRes = R.drawable.icon_svg_below_average
    )

    val avgSkillsItem = this?.summary?.firstOrNull { it?.key == "AVERAGE" }
    totalCount += avgSkillsItem?.count ?: 0
    countItems += CommonCountModel.CountItem(
        id = avgSkillsItem?.key ?: "AVERAGE",
        itemName = AppContext.getContext().getString(R.string.average_skills),
        itemCount = formatCount(avgSkillsItem?.count),
        imageRes = R.drawable.ic_svg_average_item
    )

    val highSkillsItem = this?.summary?.firstOrNull { it?.key == "ABOVEAVERAGE" }
    totalCount += highSkillsItem?.count ?: 0
    countItems += CommonCountModel.CountItem(
        id = highSkillsItem?.key ?: "ABOVEAVERAGE",
        itemName = AppContext.getContext().getString(R.string.high_skills),
        itemCount = formatCount(highSkillsItem?.count),
        imageRes = R.drawable.ic_svg_above_average
    )

    // As in the other builders, the total and header count only the three listed levels, so
    // summary entries with any other key are ignored.
    return CommonCountModel(
            headerName = "${AppContext.getContext().getString(R.string.skills)} (${formatCount(totalCount)})",
            countType = CountType.SKILLS,
            totalCount = totalCount,
            headerImgRes = R.drawable.ic_svg_skills,
            countItemList = countItems
    )
}
