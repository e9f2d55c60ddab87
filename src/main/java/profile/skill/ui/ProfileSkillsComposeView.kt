package profile.skill.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.BorderlessButton
import app.compose.TextView
import com.garrinix.R
import com.garrinix.screens.profile.skill.ProfileSkillViewModel
import com.garrinix.screens.profile.skill.getSectionLabel
import com.garrinix.screens.profile.skill.request.ProfileSkillsBean
import com.garrinix.screens.profile.skill.SkillSection as Section

/** Number of skills a section shows on the profile tab before "View all". */
private const val TOP_SKILL_COUNT = 5

/** The white rounded card each skill section sits in. */
@Composable
fun SkillCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp), content = content)
    }
}

/**
 * One section: its label, the skills (each row hands skill, section and profile to
 * setSkillActionProfile), and the edit, "View all" and add buttons, which all open the section
 * through openSkillSection.
 */
@Composable
fun SkillSection(
    skills: List<ProfileSkillsBean.SkillBean>?,
    canEdit: Boolean,
    section: Section,
    skillSectionLabelResId: String,
    profile: ProfileSkillsBean.Data,
    showAddButton: Boolean,
    showViewAll: Boolean,
    isForGridView: Boolean,
    hasAction: Boolean,
    openSkillSection: (Section) -> Unit,
    setSkillActionProfile: (ProfileSkillsBean.SkillBean, Section, ProfileSkillsBean.Data) -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        TextView(
            text = skillSectionLabelResId.ifEmpty { section.value },
            modifier = Modifier.weight(1f).semantics { heading() },
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        if (canEdit) {
            BorderlessButton(btnText = stringResource(R.string.edit), onClick = { openSkillSection(section) })
        }
    }
    val shown = if (isForGridView) skills.orEmpty() else skills.orEmpty().take(TOP_SKILL_COUNT)
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(vertical = 8.dp)) {
        shown.forEach { skill ->
            // The row always hands the skill on: the screen shows the actions, or the details
            // when there is no other action (hasAction false) or the profile is someone else's.
            TextView(
                text = skill.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.grey_90), RoundedCornerShape(8.dp))
                    .clickable { setSkillActionProfile(skill, section, profile) }
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                fontSize = 16.sp,
                fontWeight = if (hasAction) FontWeight.Normal else FontWeight.Light
            )
        }
    }
    if (showViewAll && skills.orEmpty().size > shown.size) {
        BorderlessButton(btnText = stringResource(R.string.view_all), onClick = { openSkillSection(section) })
    }
    if (showAddButton) {
        BorderlessButton(btnText = stringResource(R.string.ADD_SKILL_), onClick = { openSkillSection(section) })
    }
}

/**
 * The skills tab of a profile: a card per section that has skills (the user's own sections on
 * their profile, the "they" sections on someone else's). "View all" opens the section's list;
 * adding or editing opens the section for editing.
 */
@Composable
fun ProfileSkills(
    profileSkillViewModel: ProfileSkillViewModel,
    openSkillSectionOtherUser: (Section) -> Unit,
    isCurrentUser: Boolean,
    openSkillSection: (Section) -> Unit,
    setSkillActionProfile: (ProfileSkillsBean.SkillBean, Section, ProfileSkillsBean.Data) -> Unit
) {
    val profileState by profileSkillViewModel.profileState.collectAsStateWithLifecycle()
    val profile = profileState?.data ?: return
    val sections = if (isCurrentUser) {
        listOf(Section.YOUR_SKILL, Section.YOU_WANT_TO_DEVELOP, Section.PENDING_APPROVAL,
            Section.SUGGESTED_SKILL, Section.YOU_DONT_WANT_TO_DEVELOP)
    } else {
        listOf(Section.CURRENT_SKILL, Section.THEY_WANT_TO_DEVELOP, Section.THEY_DONT_WANT_TO_DEVELOP)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.grey_90))
            .verticalScroll(rememberScrollState())
            .padding(6.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        sections.forEach { section ->
            val skills = profileSkillViewModel.getSkillsForSection(section)
            val canEdit = profileSkillViewModel.canEditSection(section, isCurrentUser)
            // Empty sections show only where the user can add to them.
            if (!skills.isNullOrEmpty() || canEdit) {
                SkillCard(modifier = Modifier.fillMaxWidth()) {
                    SkillSection(
                        skills = skills,
                        canEdit = canEdit,
                        section = section,
                        skillSectionLabelResId = section.getSectionLabel(canEdit),
                        profile = profile,
                        showAddButton = skills.isNullOrEmpty(),
                        showViewAll = true,
                        isForGridView = false,
                        hasAction = profileSkillViewModel.hasAnyAction(profile, section, isCurrentUser),
                        openSkillSection = { s ->
                            if (skills.isNullOrEmpty()) openSkillSection(s) else openSkillSectionOtherUser(s)
                        },
                        setSkillActionProfile = setSkillActionProfile
                    )
                }
            }
        }
    }
}
