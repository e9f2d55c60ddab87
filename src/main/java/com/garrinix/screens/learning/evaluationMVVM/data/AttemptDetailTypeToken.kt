package com.garrinix.screens.learning.evaluationMVVM.data

import app.json2.TypeToken

/**
 * See [AttemptDetail]
 */
class AttemptDetailTypeToken : TypeToken<AttemptDetail>()
