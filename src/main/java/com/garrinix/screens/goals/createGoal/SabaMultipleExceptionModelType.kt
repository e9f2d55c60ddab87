package com.garrinix.screens.goals.createGoal

import app.json2.TypeToken

/**
 * Has no body; it only fixes TypeToken's type argument to SabaMultipleExceptionModel.
 */
class SabaMultipleExceptionModelType : TypeToken<CreateGoalFragment.SabaMultipleExceptionModel>()
