/*
 * These extension functions decide whether a profile section can be edited. Each one is true only
 * when the section's sectionDetail has canEditSection set to true and at least one attribute has
 * canEdit set to true. Some of them also require or exclude particular attribute names. A null
 * receiver, a null sectionDetail, null attributes or an empty list all give false, because the
 * nullable result is compared with true.
 */
package com.garrinix.screens.profile.data

/**
 * Only the fname, mname and lname attributes count. A section whose only editable attribute is
 * something else returns false.
 */
fun ProfileACLModel.Person?.hasNameAttribute(): Boolean {
    val sectionDetail = this?.sectionDetail
    return sectionDetail?.canEditSection == true && sectionDetail.attributes?.any { attribute ->
        attribute.canEdit == true && (attribute.name == "fname" || attribute.name == "mname" || attribute.name == "lname")
    } == true
}

fun ProfileACLModel.LanmeDexElement?.hasLanmeDexData(): Boolean {
    val sectionDetail = this?.sectionDetail
    return sectionDetail?.canEditSection == true && sectionDetail.attributes?.any { attribute ->
        attribute.canEdit == true
    } == true
}

fun ProfileACLModel.CentraMeeting?.hasCentraMeetingData(): Boolean {
    val sectionDetail = this?.sectionDetail
    return sectionDetail?.canEditSection == true && sectionDetail.attributes?.any { attribute ->
        attribute.canEdit == true
    } == true
}

fun ProfileACLModel.EducationSection?.hasEducationData(): Boolean {
    val sectionDetail = this?.sectionDetail
    return sectionDetail?.canEditSection == true && sectionDetail.attributes?.any { attribute ->
        attribute.canEdit == true
    } == true
}

fun ProfileACLModel.ExternalWorkHistoryElement?.hasExternalWorkHistoryData(): Boolean {
    val sectionDetail = this?.sectionDetail
    return sectionDetail?.canEditSection == true && sectionDetail.attributes?.any { attribute ->
        attribute.canEdit == true
    } == true
}

fun ProfileACLModel.HRInfo?.hasHrInfoData(): Boolean {
    val sectionDetail = this?.sectionDetail
    // person_no is ignored, so a section whose only editable attribute is person_no returns false.
    return sectionDetail?.canEditSection == true && sectionDetail.attributes?.any { attribute ->
        attribute.canEdit == true && attribute.name != "person_no"
    } == true
}

fun ProfileACLModel.InstantMessageSection?.hasInstantMessageData(): Boolean {
    val sectionDetail = this?.sectionDetail
    return sectionDetail?.canEditSection == true && sectionDetail.attributes?.any { attribute ->
        attribute.canEdit == true
    } == true
}

fun ProfileACLModel.JobInfo?.hasJobInfoData(): Boolean {
    val sectionDetail = this?.sectionDetail
    return sectionDetail?.canEditSection == true && sectionDetail.attributes?.any { attribute ->
        attribute.canEdit == true
    } == true
}

fun ProfileACLModel.LanguageSection?.hasLanguageData(): Boolean {
    val sectionDetail = this?.sectionDetail
    // An editable attribute named id does not count toward the result.
    return sectionDetail?.canEditSection == true && sectionDetail.attributes?.any { attribute ->
        attribute.canEdit == true && attribute.name != "id"
    } == true
}

fun ProfileACLModel.Objective?.hasObjectiveData(): Boolean {
    val sectionDetail = this?.sectionDetail
    return sectionDetail?.canEditSection == true && sectionDetail.attributes?.any { attribute ->
        attribute.canEdit == true
    } == true
}

fun ProfileACLModel.SecondaryAddressElement?.hasSectionData(): Boolean {
    val sectionDetail = this?.sectionDetail
    return sectionDetail?.canEditSection == true && sectionDetail.attributes?.any { attribute ->
        attribute.canEdit == true
    } == true
}

/**
 * This uses the same receiver as hasJobInfoData but is narrower. It needs manager_id itself to be
 * editable, even if other job attributes are editable.
 */
fun ProfileACLModel.JobInfo?.hasManagerIdAttribute(): Boolean {
    val sectionDetail = this?.sectionDetail
    return sectionDetail?.canEditSection == true && sectionDetail.attributes?.any { attribute ->
        attribute.canEdit == true && attribute.name == "manager_id"
    } == true
}
