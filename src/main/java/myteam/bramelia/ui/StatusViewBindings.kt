/*
 * Static helpers that style individual views from plain values: empty-text backgrounds, button
 * enabled state, reference-type labels with icons, selection icons with spoken descriptions,
 * counters and labelled text lines. Each method reads resources through AppContext and writes only
 * to the view it is given, plus that view's parent for accessibility. setTypeFromReference turns a
 * reference name into one of the keys that setReferenceTypeLabel switches on, and
 * updatePersonSelection uses orDefault for an optional job title.
 */
package myteam.bramelia.ui

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.accessibility.AccessibilityUtil
import app.core.SnackbarHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.garrinix.screens.myteam.bramelia.data.PersonListModel.PersonBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ThemeUtil

object StatusViewBindings {
    @JvmStatic
    fun applyEmptyTextStyle(view: MaterialTextView, themeColor: Boolean) {
        @DrawableRes val drawableId: Int?
        val text = view.text

        // Blank covers both empty and whitespace-only text, so "  " gets the empty style.
        val state = (text.toString().isBlank())

        if (state) {
            drawableId = R.drawable.round_assignment_textview

            view.background = AppContext.getResources().getDrawable(drawableId, null)
            ThemeUtil.applyCompoundDrawableTint(view)
            // Blank text keeps the theme tints on the compound drawable and on the background.
            ThemeUtil.applyBackgroundTint(view)
        } else {
            drawableId =
                R.drawable.round_transparent_textview

            view.background = AppContext.getResources().getDrawable(drawableId, null)
            val textColor = AppContext.getResources().getColor(
                R.color.data_placeholder_text_color, null
            )
            view.setTextColor(textColor)
            // Clearing the background tint and tinting the icon with the text colour undo the
            // blank-state styling if the view was styled that way before.
            view.backgroundTintList = null

            view.compoundDrawableTintList = ColorStateList.valueOf(textColor)
        }
    }


    @JvmStatic
    fun orDefault(value: String?, defaultValue: () -> String): String {
        // The default lambda runs only for null or blank input, so "  " also yields the default.
        return if (value.isNullOrBlank() || value.isNullOrBlank()) {
            defaultValue.invoke()
        } else {
            value
        }
    }


    @JvmStatic
    fun updateButtonState(view: MaterialButton, buttonVisibility: Boolean) {
        // Connectivity is read on each call, so the state reflects the network at bind time, not
        // later changes.
        val connected = AppshellConfiguration.getInstance().isNetworkConnectedWithContext
        // Offline forces the button disabled at half opacity whatever buttonVisibility says.
        // Online, true gives enabled at full opacity and false gives disabled at 0.5.
        if (connected) {
            view.isEnabled = buttonVisibility
            view.alpha = (if (buttonVisibility) 1f else 0.5f)
        } else {
            view.isEnabled = false
            view.alpha = 0.5f
        }
    }

    @JvmStatic
    fun setReferenceTypeLabel(view: AppCompatTextView, type: String) {
        val label: CharSequence
        val iconID: Int

        // Matching is exact and case-sensitive: only "CERTIFICATION" and "CURRICULUM" get their
        // own label and icon. Any other value, "OFFERINGTEMPLATE" included, falls to the course
        // label.
        when (type) {
            "CERTIFICATION" -> {
                label = AppContext.getResources().getText(R.string.add_certification)
                iconID = R.drawable.ic_certificate_rosette
            }

            "CURRICULUM" -> {
                label = AppContext.getResources().getText(R.string.add_curriculum)
                iconID = R.drawable.ic_curriculum_plan
            }

            else -> {
                label = AppContext.getResources().getText(R.string.add_course)
                iconID = R.drawable.ic_course_book
            }
        }

        view.text = label
        view.setCompoundDrawablesWithIntrinsicBounds(
            AppContext.getResources().getDrawable(iconID, null), null, null, null
        )
    }


    @JvmStatic
    fun updateSelectionIcon(view: AppCompatImageView, itemSelected: Boolean) {
        SnackbarHelper.resetView(view)
        view.isSelected = itemSelected
        val mDrawable: Drawable?

        if (itemSelected) {
            // The image's parent must be a ConstraintLayout or the cast throws. The parent's
            // content description carries the selected state for screen readers.
            val parent = view.parent as ConstraintLayout
            parent.contentDescription = AppContext.getResources().getString(
                R.string.txt_my_team_selected
            )
            view.imageTintList = ThemeUtil.primaryTint
            mDrawable = AppContext.getResources().getDrawable(
                R.drawable.ic_selected,
                null
            )
        } else {
            val parent = view.parent as ConstraintLayout
            parent.contentDescription = AppContext.getResources().getString(
                R.string.txt_my_team_not_selected
            )
            // Selected state tints with the theme's primary colour; unselected clears the tint so
            // the add icon keeps its own colours.
            view.imageTintList = null
            mDrawable = AppContext.getResources().getDrawable(
                R.drawable.ic_add_icon, null
            )
        }

        view.setImageDrawable(mDrawable)
    }

    @JvmStatic
    fun updatePersonSelection(view: AppCompatImageView, personBean: PersonBean, personSelected: Boolean) {
        SnackbarHelper.resetView(view)
        view.isSelected = personSelected
        val mDrawable: Drawable?
        val parent = view.parent as ConstraintLayout
        AccessibilityUtil.setRoleDescription(parent, "button")
        // Yields a space, fullName, a space and the jobTitle, or just a trailing space when the
        // job title is null or blank; it is appended after the state text.
        val title = " " + personBean.basicProfile.fullName + " " +
                orDefault(personBean.basicProfile.jobTitle) { "" }
        if (personSelected) {
            parent.contentDescription = AppContext.getResources().getString(
                R.string.txt_my_team_selected
            ) + title
            view.imageTintList = ThemeUtil.primaryTint
            mDrawable = AppContext.getResources().getDrawable(
                R.drawable.ic_selected,
                null
            )
        } else {
            parent.contentDescription = AppContext.getResources().getString(
                R.string.txt_my_team_not_selected
            ) + title
            view.imageTintList = null
            mDrawable = AppContext.getResources().getDrawable(
                R.drawable.ic_add_icon, null
            )
        }

        view.setImageDrawable(mDrawable)
    }

    @JvmStatic
    fun setTypeFromReference(view: AppCompatTextView, type: String) {
        // Checks substrings in order, so a name containing both "CertificationReference" and
        // "CurriculumReference" maps to CERTIFICATION. Unmatched names end up with the course
        // label.
        val refType = if (type.contains("CertificationReference")) {
            "CERTIFICATION"
        } else if (type.contains("CurriculumReference")) {
            "CURRICULUM"
        } else if (type.contains("OfferingTemplate")) {
            "OFFERINGTEMPLATE"
        } else {
            "OFFERINGTEMPLATE"
        }
        setReferenceTypeLabel(view, refType)
    }


    @JvmStatic
    fun setSelectedCountText(view: AppCompatTextView, itemSelected: Int, totalCount: Int, isTeamPage: Boolean) {
        val counter: String
        // Zero or negative counts pick one pair of format strings and positive counts the other;
        // isTeamPage chooses between team and organization wording.
        counter = if (itemSelected <= 0) {
            if(isTeamPage) {
                AppContext.getResources().getString(R.string.txt_my_team_selected_count)
            } else {
                AppContext.getResources().getString(R.string.txt_my_team_organization_selected_count)
            }
        } else {
            if(isTeamPage) {
                AppContext.getResources().getString(R.string.selected_items)
            } else {
                AppContext.getResources().getString(R.string.txt_my_org_selected_items)
            }
        }

        // Both formats receive itemSelected first and then totalCount, for example 3 and 5.
        view.text = String.format(counter, itemSelected, totalCount)
        // All selected means equal counts: 5 of 5 shows the selected icon, and 0 of 0 also counts
        // as all selected.
        view.isSelected = itemSelected == totalCount
        val selectedType = itemSelected == totalCount
        val mDrawable = if (selectedType) {
            ThemeUtil.applyCompoundDrawableTint(view)
            R.drawable.ic_selected
        } else {
            view.compoundDrawableTintList = null
            R.drawable.ic_add_icon
        }
        view.setCompoundDrawablesWithIntrinsicBounds(
            AppContext.getResources().getDrawable(
                mDrawable, null
            ), null, null, null
        )
    }


    @JvmStatic
    fun setPeopleAssignedText(view: AppCompatTextView, peopleAssigned: Int?) {
        val build = StringBuilder()
        build.append(AppContext.getResources().getString(R.string.txt_people_assigned))
        build.append(" ")
        // Null shows the placeholder, while 0 prints as "0".
        if (peopleAssigned == null) {
            build.append(
                AppContext.getResources().getString(
                    R.string.data_placeholder_text_str
                )
            )
        } else {
            build.append(peopleAssigned)
        }

        view.text = build.toString()
    }

    @JvmStatic
    fun setDateText(view: AppCompatTextView, date: String?) {
        val build = StringBuilder()
        build.append(AppContext.getResources().getString(R.string.txt_due_dates_colon))
        build.append(" ")
        // Null and blank dates both show the placeholder; other dates are appended as given.
        if (date == null || date.isBlank()) {
            build.append(
                AppContext.getResources().getString(
                    R.string.data_placeholder_text_str
                )
            )
        } else {
            build.append(date)
        }

        view.text = build.toString()
    }

    @JvmStatic
    fun setErrorText(view: AppCompatTextView, learningTitle: String, errorMsg: String) {
        val builder = StringBuilder()
        // Produces the learning title, a colon and a space, then the error message.
        builder.append(learningTitle).append(": ").append(errorMsg)
        view.text = builder.toString()
    }

}
