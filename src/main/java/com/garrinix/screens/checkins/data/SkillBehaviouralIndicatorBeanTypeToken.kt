/*
 * Captures SkillBehaviouralIndicatorBean as a TypeToken type argument for the adapter lookup in
 * its toString.
 */
package com.garrinix.screens.checkins.data

import app.json2.TypeToken

class SkillBehaviouralIndicatorBeanTypeToken : TypeToken<SkillBehaviouralIndicatorBean>()
