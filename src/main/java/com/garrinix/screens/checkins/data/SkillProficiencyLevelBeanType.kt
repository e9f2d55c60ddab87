/*
 * Type token for SkillProficiencyLevelBean, used by its toString adapter lookup.
 */
package com.garrinix.screens.checkins.data

import app.json2.TypeToken

class SkillProficiencyLevelBeanType : TypeToken<SkillProficiencyLevelBean>()
