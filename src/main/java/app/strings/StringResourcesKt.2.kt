package app.strings

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Each builder ties a string id and key to its entry (offset, size) in strings.commonMain.cvr.
private fun to_remind_admins_that_clc_will_expire_in_30_days(): StringResource {
  // The offset is a byte position in the file and the size a byte count. In the entries shown, the
  // next entry starts one byte past the end of this one: 10555 + 120 + 1 = 10676, which is the
  // offset used by the 7-day entry.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    10555L,
    120L,
  )
  // The id is always "string:" followed by the key, and both must match the entry that the offset
  // points at. A key whose text does not match that entry would pair one name with another
  // string's bytes.
  return StringResource(
    "string:to_remind_admins_that_clc_will_expire_in_30_days",
    "to_remind_admins_that_clc_will_expire_in_30_days",
    setOf(result),
  )
}

private fun workshop(): StringResource {
  // 14267 + 28 + 1 = 14296, which is where zero_10_min_label begins. Growing this size without
  // moving the next offset would overlap that entry.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    14267L,
    28L,
  )
  return StringResource("string:workshop", "workshop", setOf(result))
}

private fun blog(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    1250L,
    20L,
  )
  return StringResource("string:blog", "blog", setOf(result))
}

private fun exposure(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    3252L,
    28L,
  )
  return StringResource("string:exposure", "exposure", setOf(result))
}

private fun me_tab_my_pitches(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    5871L,
    41L,
  )
  return StringResource("string:me_tab_my_pitches", "me_tab_my_pitches", setOf(result))
}

private fun qmark_assesment(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    8111L,
    43L,
  )
  return StringResource("string:qmark_assesment", "qmark_assesment", setOf(result))
}

private fun to_remind_admins_that_clc_will_expire_in_7_days(): StringResource {
  // 10676 + 119 + 1 = 10796, the offset of to_remind_curator_to_curate_cards. Its size of 119 is
  // one less than the 30-day entry's 120, so the two offsets are not a fixed stride apart.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    10676L,
    119L,
  )
  return StringResource(
    "string:to_remind_admins_that_clc_will_expire_in_7_days",
    "to_remind_admins_that_clc_will_expire_in_7_days",
    setOf(result),
  )
}

private fun zero_10_min_label(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    14296L,
    41L,
  )
  return StringResource("string:zero_10_min_label", "zero_10_min_label", setOf(result))
}

private fun blog_post(): StringResource {
  // Offsets are not in source order. blog_post sits at 1220 and ends before blog at 1250 (1220 +
  // 29 + 1), even though blog is declared earlier.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    1220L,
    29L,
  )
  return StringResource("string:blog_post", "blog_post", setOf(result))
}

private fun external_customer_exam(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    3281L,
    62L,
  )
  return StringResource("string:external_customer_exam", "external_customer_exam", setOf(result))
}

private fun media_cast(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    5913L,
    34L,
  )
  return StringResource("string:media_cast", "media_cast", setOf(result))
}

private fun quick_course(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    8155L,
    36L,
  )
  return StringResource("string:quick_course", "quick_course", setOf(result))
}

private fun to_remind_curator_to_curate_cards(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    10796L,
    85L,
  )
  return StringResource(
    "string:to_remind_curator_to_curate_cards",
    "to_remind_curator_to_curate_cards",
    setOf(result),
  )
}

private fun book(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    1330L,
    20L,
  )
  return StringResource("string:book", "book", setOf(result))
}

private fun external_training(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    3344L,
    49L,
  )
  return StringResource("string:external_training", "external_training", setOf(result))
}

private fun miscellaneous(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    5948L,
    41L,
  )
  return StringResource("string:miscellaneous", "miscellaneous", setOf(result))
}

private fun realtime(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    8192L,
    28L,
  )
  return StringResource("string:realtime", "realtime", setOf(result))
}

private fun to_remind_the_user_when_the_assignment_is_due(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    10882L,
    113L,
  )
  return StringResource(
    "string:to_remind_the_user_when_the_assignment_is_due",
    "to_remind_the_user_when_the_assignment_is_due",
    setOf(result),
  )
}

private fun book_summary(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    1271L,
    36L,
  )
  return StringResource("string:book_summary", "book_summary", setOf(result))
}

private fun form(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    3394L,
    20L,
  )
  return StringResource("string:form", "form", setOf(result))
}

private fun mission(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    5990L,
    27L,
  )
  return StringResource("string:mission", "mission", setOf(result))
}

private fun recwebinar(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    8221L,
    34L,
  )
  return StringResource("string:recwebinar", "recwebinar", setOf(result))
}

private fun to_remind_user_for_live_event_coming_up_in_1_day(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    10996L,
    120L,
  )
  return StringResource(
    "string:to_remind_user_for_live_event_coming_up_in_1_day",
    "to_remind_user_for_live_event_coming_up_in_1_day",
    setOf(result),
  )
}

private fun books(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    1308L,
    21L,
  )
  return StringResource("string:books", "books", setOf(result))
}

private fun hbr_case_study(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    3415L,
    42L,
  )
  return StringResource("string:hbr_case_study", "hbr_case_study", setOf(result))
}

private fun mooc(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    6018L,
    20L,
  )
  return StringResource("string:mooc", "mooc", setOf(result))
}

private fun reference(): StringResource {
  // reference comes after references in the file: 8256 + 34 + 1 = 8291. Swapping the two
  // declarations changes nothing, but swapping their offsets would give each key the other's text.
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    8291L,
    29L,
  )
  return StringResource("string:reference", "reference", setOf(result))
}

private fun to_remind_user_for_live_event_coming_up_in_3_days(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    11117L,
    125L,
  )
  return StringResource(
    "string:to_remind_user_for_live_event_coming_up_in_3_days",
    "to_remind_user_for_live_event_coming_up_in_3_days",
    setOf(result),
  )
}

/**
 * The function name is camel case, but the id and key stay "case_study_label". Renaming the
 * function does not change which entry is read.
 */
private fun caseStudyLabel(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    1351L,
    40L,
  )
  // Key and id here differ in form from the function name, so anything that looks strings up by
  // key must use "case_study_label".
  return StringResource("string:case_study_label", "case_study_label", setOf(result))
}

private fun hbr_digital_article(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    3458L,
    55L,
  )
  return StringResource("string:hbr_digital_article", "hbr_digital_article", setOf(result))
}

private fun more_than_24_hrs_label(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    6039L,
    54L,
  )
  return StringResource("string:more_than_24_hrs_label", "more_than_24_hrs_label", setOf(result))
}

private fun references(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    8256L,
    34L,
  )
  return StringResource("string:references", "references", setOf(result))
}

private fun topic_label(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    11243L,
    27L,
  )
  return StringResource("string:topic_label", "topic_label", setOf(result))
}

private fun certification_label(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    1392L,
    47L,
  )
  return StringResource("string:certification_label", "certification_label", setOf(result))
}

private fun hbr_magazine_article(): StringResource {
  val result = ResourceItem(
    emptySet(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    3514L,
    56L,
  )
  return StringResource("string:hbr_magazine_article", "hbr_magazine_article", setOf(result))
}

/**
 * Every getter below ignores its ResourceScope receiver and returns the matching CommonMainStrings
 * property. The same value comes back for any scope, so the receiver only limits where the name
 * can be written.
 */
public val ResourceScope.class_card_type: StringResource
  get() = CommonMainStrings.class_card_type

/**
 * The capital T in Team_Activity is part of the name. It is not interchangeable with a lower-case
 * spelling.
 */
public val ResourceScope.home_feed_tab_Team_Activity: StringResource
  get() = CommonMainStrings.home_feed_tab_Team_Activity

public val ResourceScope.news_label: StringResource
  get() = CommonMainStrings.news_label

public val ResourceScope.screen_label_audio: StringResource
  get() = CommonMainStrings.screen_label_audio

public val ResourceScope.vietnamese_label: StringResource
  get() = CommonMainStrings.vietnamese_label

public val ResourceScope.classroom: StringResource
  get() = CommonMainStrings.classroom

public val ResourceScope.home_feed_tab_featured: StringResource
  get() = CommonMainStrings.home_feed_tab_featured

public val ResourceScope.newsletter: StringResource
  get() = CommonMainStrings.newsletter

public val ResourceScope.screen_label_course: StringResource
  get() = CommonMainStrings.screen_label_course

public val ResourceScope.vilt_label: StringResource
  get() = CommonMainStrings.vilt_label

public val ResourceScope.classroom_training: StringResource
  get() = CommonMainStrings.classroom_training

public val ResourceScope.home_feed_tab_my_assignment: StringResource
  get() = CommonMainStrings.home_feed_tab_my_assignment

public val ResourceScope.not_authorized_card_message: StringResource
  get() = CommonMainStrings.not_authorized_card_message

public val ResourceScope.screen_label_file: StringResource
  get() = CommonMainStrings.screen_label_file

public val ResourceScope.virtual: StringResource
  get() = CommonMainStrings.virtual

public val ResourceScope.collection: StringResource
  get() = CommonMainStrings.collection

public val ResourceScope.home_feed_tab_team_insights: StringResource
  get() = CommonMainStrings.home_feed_tab_team_insights

public val ResourceScope.note: StringResource
  get() = CommonMainStrings.note

public val ResourceScope.screen_label_image: StringResource
  get() = CommonMainStrings.screen_label_image

public val ResourceScope.virtual_class: StringResource
  get() = CommonMainStrings.virtual_class

public val ResourceScope.competency_diagnostic: StringResource
  get() = CommonMainStrings.competency_diagnostic

/**
 * The misspelled "learing" is part of the public name. Callers refer to it as spelled, and
 * changing it breaks them.
 */
public val ResourceScope.home_feed_tab_team_learing: StringResource
  get() = CommonMainStrings.home_feed_tab_team_learing

public val ResourceScope.objective: StringResource
  get() = CommonMainStrings.objective

public val ResourceScope.screen_label_journey: StringResource
  get() = CommonMainStrings.screen_label_journey

public val ResourceScope.virtual_classroom: StringResource
  get() = CommonMainStrings.virtual_classroom

public val ResourceScope.compressed_file: StringResource
  get() = CommonMainStrings.compressed_file

public val ResourceScope.home_feed_tab_todays_insights: StringResource
  get() = CommonMainStrings.home_feed_tab_todays_insights

public val ResourceScope.observation: StringResource
  get() = CommonMainStrings.observation

public val ResourceScope.screen_label_pathway: StringResource
  get() = CommonMainStrings.screen_label_pathway

public val ResourceScope.virtual_course: StringResource
  get() = CommonMainStrings.virtual_course

public val ResourceScope.conference_call: StringResource
  get() = CommonMainStrings.conference_call

public val ResourceScope.home_feed_tab_todays_learning: StringResource
  get() = CommonMainStrings.home_feed_tab_todays_learning

public val ResourceScope.observation_checklist: StringResource
  get() = CommonMainStrings.observation_checklist

public val ResourceScope.screen_label_poll: StringResource
  get() = CommonMainStrings.screen_label_poll

public val ResourceScope.virtual_instructor_led: StringResource
  get() = CommonMainStrings.virtual_instructor_led
