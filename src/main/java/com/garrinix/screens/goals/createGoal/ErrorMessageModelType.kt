package com.garrinix.screens.goals.createGoal

import app.json2.TypeToken

/**
 * Has no body; it only fixes TypeToken's type argument to ErrorMessageModel.
 */
class ErrorMessageModelType : TypeToken<CreateGoalFragment.ErrorMessageModel>()
