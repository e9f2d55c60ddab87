package com.garrinix.screens.goals.createGoal

import app.json2.b_2

/**
 * Has no body; it only fixes b_2's type argument to ErrorMessageModel.
 */
class ErrorMessageModelType : b_2<CreateGoalFragment.ErrorMessageModel>()
