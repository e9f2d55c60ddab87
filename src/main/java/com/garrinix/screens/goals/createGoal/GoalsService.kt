package com.garrinix.screens.goals.createGoal

/**
 * The create-goals service's request types.
 */
class GoalsService {

    /**
     * The goal data CreateGoalFragment holds for a create-goals request.
     */
    class CreateGoalsRequest
}
