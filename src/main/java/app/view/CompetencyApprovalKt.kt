/*
 * Extension helpers for competency approval screens. They look up the assessor's person detail for
 * the first card, test whether an approver's progress carries a score or comments, and tint a
 * SeekBar with the theme's primary color.
 */
@file:JvmName("CompetencyApprovalKt")

package app.view

import android.graphics.drawable.LayerDrawable
import android.widget.SeekBar
import androidx.core.content.res.ResourcesCompat
import com.garrinix.screens.message.evrira.data.model.CompetencyApprovalBean
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext

fun CompetencyApprovalBean.getFirstPersonDetail(): CompetencyApprovalBean.PersonDetail? {
    // Only the first card is consulted; with no cards, or no assessment details on that card, the
    // result is null without any lookup.
    if (cardDetailList.isNullOrEmpty() || cardDetailList[0].assessmentDetails == null)
        return null
    return findPersonDetail(cardDetailList[0].assessmentDetails?.assessorId ?: "")
}

fun CompetencyApprovalBean.findPersonDetail(personID: String): CompetencyApprovalBean.PersonDetail? {
    if (personDetailList.isNullOrEmpty())
        return null
    // Matches personId exactly, and the first match in list order wins.
    return personDetailList.find { it.personId == personID }
}

fun CompetencyApprovalBean.CardDetail.Approver.hasProgressScore(): Boolean{
    return assessmentDetails?.progress?.heldLevelValue != null
}
fun CompetencyApprovalBean.CardDetail.Approver.hasProgressText(): Boolean{
    return assessmentDetails?.progress?.comments != null
}

/**
 * The track and progress layers get the same primary tint. If the drawable is not a LayerDrawable
 * or any step throws, the error is printed and the bar keeps whatever was applied before the
 * failure.
 */
fun SeekBar.styleProgressBar(){
    try{
        val progressDrawable = ResourcesCompat.getDrawable(
            AppContext.getContext().resources, R.drawable.progress, null
        ) as LayerDrawable
        progressDrawable.findDrawableByLayerId(android.R.id.background)
            .setTint(ThemeUtil.primaryColor)
        progressDrawable.findDrawableByLayerId(android.R.id.progress)
            .setTint(ThemeUtil.primaryColor) //Progress Bar - Color
        this.setProgressDrawable(progressDrawable)
        this.thumbTintList = ThemeUtil.primaryTint
    }catch (e: Exception){
        e.printStackTrace()
    }
}
