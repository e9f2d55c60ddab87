package app.di.screens;

import androidx.lifecycle.ViewModelProvider;

import com.garrinix.screens.goals.goalList.GoalListFragment2;

public final class GoalListActivityInjector {
    /**
     * Writes the fragment's viewModelProviderFactory field directly, so that field must be visible here.
     */
    public static void injectViewModelFactory(GoalListFragment2 paramGoalListFragment2, ViewModelProvider.Factory paramFactory) {
        paramGoalListFragment2.viewModelProviderFactory = paramFactory;
    }
}
