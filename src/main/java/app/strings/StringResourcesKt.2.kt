package app.strings

import cy.k_2
import cy.t_2
import gt.u0_2

// Each builder ties a string id and key to its entry (offset, size) in strings.commonMain.cvr.
private fun to_remind_admins_that_clc_will_expire_in_30_days(): t_2 {
  // The offset is a byte position in the file and the size a byte count. In the entries shown, the
  // next entry starts one byte past the end of this one: 10555 + 120 + 1 = 10676, which is the
  // offset used by the 7-day entry.
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    10555L,
    120L,
  )
  // The id is always "string:" followed by the key, and both must match the entry that the offset
  // points at. A key whose text does not match that entry would pair one name with another
  // string's bytes.
  return t_2(
    "string:to_remind_admins_that_clc_will_expire_in_30_days",
    "to_remind_admins_that_clc_will_expire_in_30_days",
    u0_2.c(result),
  )
}

private fun workshop(): t_2 {
  // 14267 + 28 + 1 = 14296, which is where zero_10_min_label begins. Growing this size without
  // moving the next offset would overlap that entry.
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    14267L,
    28L,
  )
  return t_2("string:workshop", "workshop", u0_2.c(result))
}

private fun blog(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    1250L,
    20L,
  )
  return t_2("string:blog", "blog", u0_2.c(result))
}

private fun exposure(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    3252L,
    28L,
  )
  return t_2("string:exposure", "exposure", u0_2.c(result))
}

private fun me_tab_my_pitches(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    5871L,
    41L,
  )
  return t_2("string:me_tab_my_pitches", "me_tab_my_pitches", u0_2.c(result))
}

private fun qmark_assesment(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    8111L,
    43L,
  )
  return t_2("string:qmark_assesment", "qmark_assesment", u0_2.c(result))
}

private fun to_remind_admins_that_clc_will_expire_in_7_days(): t_2 {
  // 10676 + 119 + 1 = 10796, the offset of to_remind_curator_to_curate_cards. Its size of 119 is
  // one less than the 30-day entry's 120, so the two offsets are not a fixed stride apart.
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    10676L,
    119L,
  )
  return t_2(
    "string:to_remind_admins_that_clc_will_expire_in_7_days",
    "to_remind_admins_that_clc_will_expire_in_7_days",
    u0_2.c(result),
  )
}

private fun zero_10_min_label(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    14296L,
    41L,
  )
  return t_2("string:zero_10_min_label", "zero_10_min_label", u0_2.c(result))
}

private fun blog_post(): t_2 {
  // Offsets are not in source order. blog_post sits at 1220 and ends before blog at 1250 (1220 +
  // 29 + 1), even though blog is declared earlier.
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    1220L,
    29L,
  )
  return t_2("string:blog_post", "blog_post", u0_2.c(result))
}

private fun external_customer_exam(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    3281L,
    62L,
  )
  return t_2("string:external_customer_exam", "external_customer_exam", u0_2.c(result))
}

private fun media_cast(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    5913L,
    34L,
  )
  return t_2("string:media_cast", "media_cast", u0_2.c(result))
}

private fun quick_course(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    8155L,
    36L,
  )
  return t_2("string:quick_course", "quick_course", u0_2.c(result))
}

private fun to_remind_curator_to_curate_cards(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    10796L,
    85L,
  )
  return t_2(
    "string:to_remind_curator_to_curate_cards",
    "to_remind_curator_to_curate_cards",
    u0_2.c(result),
  )
}

private fun book(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    1330L,
    20L,
  )
  return t_2("string:book", "book", u0_2.c(result))
}

private fun external_training(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    3344L,
    49L,
  )
  return t_2("string:external_training", "external_training", u0_2.c(result))
}

private fun miscellaneous(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    5948L,
    41L,
  )
  return t_2("string:miscellaneous", "miscellaneous", u0_2.c(result))
}

private fun realtime(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    8192L,
    28L,
  )
  return t_2("string:realtime", "realtime", u0_2.c(result))
}

private fun to_remind_the_user_when_the_assignment_is_due(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    10882L,
    113L,
  )
  return t_2(
    "string:to_remind_the_user_when_the_assignment_is_due",
    "to_remind_the_user_when_the_assignment_is_due",
    u0_2.c(result),
  )
}

private fun book_summary(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    1271L,
    36L,
  )
  return t_2("string:book_summary", "book_summary", u0_2.c(result))
}

private fun form(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    3394L,
    20L,
  )
  return t_2("string:form", "form", u0_2.c(result))
}

private fun mission(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    5990L,
    27L,
  )
  return t_2("string:mission", "mission", u0_2.c(result))
}

private fun recwebinar(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    8221L,
    34L,
  )
  return t_2("string:recwebinar", "recwebinar", u0_2.c(result))
}

private fun to_remind_user_for_live_event_coming_up_in_1_day(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    10996L,
    120L,
  )
  return t_2(
    "string:to_remind_user_for_live_event_coming_up_in_1_day",
    "to_remind_user_for_live_event_coming_up_in_1_day",
    u0_2.c(result),
  )
}

private fun books(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    1308L,
    21L,
  )
  return t_2("string:books", "books", u0_2.c(result))
}

private fun hbr_case_study(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    3415L,
    42L,
  )
  return t_2("string:hbr_case_study", "hbr_case_study", u0_2.c(result))
}

private fun mooc(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    6018L,
    20L,
  )
  return t_2("string:mooc", "mooc", u0_2.c(result))
}

private fun reference(): t_2 {
  // reference comes after references in the file: 8256 + 34 + 1 = 8291. Swapping the two
  // declarations changes nothing, but swapping their offsets would give each key the other's text.
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    8291L,
    29L,
  )
  return t_2("string:reference", "reference", u0_2.c(result))
}

private fun to_remind_user_for_live_event_coming_up_in_3_days(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    11117L,
    125L,
  )
  return t_2(
    "string:to_remind_user_for_live_event_coming_up_in_3_days",
    "to_remind_user_for_live_event_coming_up_in_3_days",
    u0_2.c(result),
  )
}

/**
 * The function name is camel case, but the id and key stay "case_study_label". Renaming the
 * function does not change which entry is read.
 */
private fun caseStudyLabel(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    1351L,
    40L,
  )
  // Key and id here differ in form from the function name, so anything that looks strings up by
  // key must use "case_study_label".
  return t_2("string:case_study_label", "case_study_label", u0_2.c(result))
}

private fun hbr_digital_article(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    3458L,
    55L,
  )
  return t_2("string:hbr_digital_article", "hbr_digital_article", u0_2.c(result))
}

private fun more_than_24_hrs_label(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    6039L,
    54L,
  )
  return t_2("string:more_than_24_hrs_label", "more_than_24_hrs_label", u0_2.c(result))
}

private fun references(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    8256L,
    34L,
  )
  return t_2("string:references", "references", u0_2.c(result))
}

private fun topic_label(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    11243L,
    27L,
  )
  return t_2("string:topic_label", "topic_label", u0_2.c(result))
}

private fun certification_label(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    1392L,
    47L,
  )
  return t_2("string:certification_label", "certification_label", u0_2.c(result))
}

private fun hbr_magazine_article(): t_2 {
  val result = k_2(
    u0_2.d(),
    "composeResources/saba.lib.internal.common.mobileshared.com.csod.mobilesharedlib.mobilesharedlib.generated.resources/values/strings.commonMain.cvr",
    3514L,
    56L,
  )
  return t_2("string:hbr_magazine_article", "hbr_magazine_article", u0_2.c(result))
}

/**
 * Every getter below ignores its ResourceScope receiver and returns the matching CommonMainStrings
 * property. The same value comes back for any scope, so the receiver only limits where the name
 * can be written.
 */
public val ResourceScope.class_card_type: t_2
  get() = CommonMainStrings.class_card_type

/**
 * The capital T in Team_Activity is part of the name. It is not interchangeable with a lower-case
 * spelling.
 */
public val ResourceScope.home_feed_tab_Team_Activity: t_2
  get() = CommonMainStrings.home_feed_tab_Team_Activity

public val ResourceScope.news_label: t_2
  get() = CommonMainStrings.news_label

public val ResourceScope.screen_label_audio: t_2
  get() = CommonMainStrings.screen_label_audio

public val ResourceScope.vietnamese_label: t_2
  get() = CommonMainStrings.vietnamese_label

public val ResourceScope.classroom: t_2
  get() = CommonMainStrings.classroom

public val ResourceScope.home_feed_tab_featured: t_2
  get() = CommonMainStrings.home_feed_tab_featured

public val ResourceScope.newsletter: t_2
  get() = CommonMainStrings.newsletter

public val ResourceScope.screen_label_course: t_2
  get() = CommonMainStrings.screen_label_course

public val ResourceScope.vilt_label: t_2
  get() = CommonMainStrings.vilt_label

public val ResourceScope.classroom_training: t_2
  get() = CommonMainStrings.classroom_training

public val ResourceScope.home_feed_tab_my_assignment: t_2
  get() = CommonMainStrings.home_feed_tab_my_assignment

public val ResourceScope.not_authorized_card_message: t_2
  get() = CommonMainStrings.not_authorized_card_message

public val ResourceScope.screen_label_file: t_2
  get() = CommonMainStrings.screen_label_file

public val ResourceScope.virtual: t_2
  get() = CommonMainStrings.virtual

public val ResourceScope.collection: t_2
  get() = CommonMainStrings.collection

public val ResourceScope.home_feed_tab_team_insights: t_2
  get() = CommonMainStrings.home_feed_tab_team_insights

public val ResourceScope.note: t_2
  get() = CommonMainStrings.note

public val ResourceScope.screen_label_image: t_2
  get() = CommonMainStrings.screen_label_image

public val ResourceScope.virtual_class: t_2
  get() = CommonMainStrings.virtual_class

public val ResourceScope.competency_diagnostic: t_2
  get() = CommonMainStrings.competency_diagnostic

/**
 * The misspelled "learing" is part of the public name. Callers refer to it as spelled, and
 * changing it breaks them.
 */
public val ResourceScope.home_feed_tab_team_learing: t_2
  get() = CommonMainStrings.home_feed_tab_team_learing

public val ResourceScope.objective: t_2
  get() = CommonMainStrings.objective

public val ResourceScope.screen_label_journey: t_2
  get() = CommonMainStrings.screen_label_journey

public val ResourceScope.virtual_classroom: t_2
  get() = CommonMainStrings.virtual_classroom

public val ResourceScope.compressed_file: t_2
  get() = CommonMainStrings.compressed_file

public val ResourceScope.home_feed_tab_todays_insights: t_2
  get() = CommonMainStrings.home_feed_tab_todays_insights

public val ResourceScope.observation: t_2
  get() = CommonMainStrings.observation

public val ResourceScope.screen_label_pathway: t_2
  get() = CommonMainStrings.screen_label_pathway

public val ResourceScope.virtual_course: t_2
  get() = CommonMainStrings.virtual_course

public val ResourceScope.conference_call: t_2
  get() = CommonMainStrings.conference_call

public val ResourceScope.home_feed_tab_todays_learning: t_2
  get() = CommonMainStrings.home_feed_tab_todays_learning

public val ResourceScope.observation_checklist: t_2
  get() = CommonMainStrings.observation_checklist

public val ResourceScope.screen_label_poll: t_2
  get() = CommonMainStrings.screen_label_poll

public val ResourceScope.virtual_instructor_led: t_2
  get() = CommonMainStrings.virtual_instructor_led
