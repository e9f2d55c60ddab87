/*
 * Member-injection helper that writes the given ViewModelProvider.Factory straight into a
 * GoalListFragment's viewModelFactory field.
 */
package app.di.screens;

import androidx.lifecycle.ViewModelProvider;

import com.garrinix.screens.goals.goalList.GoalListFragment;

public final class GoalListFragmentInjector {
    public static void injectViewModelFactory(GoalListFragment paramGoalListFragment, ViewModelProvider.Factory paramFactory) {
        paramGoalListFragment.viewModelFactory = paramFactory;
    }
}
