package com.garrinix.screens.goals.createGoal

/**
 * One goal of a create-goals request; CreateGoalFragment keeps a list of them.
 */
class CreateGoalsRequestInput
