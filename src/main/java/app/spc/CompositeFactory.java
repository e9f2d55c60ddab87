/*
 * Builds an SPCViewModel from nine providers, one for each dependency: team search data, dashboard
 * learnings, analytics, logout, the SPC repository, checklist sync, checklist offline data, and
 * the checklist and remote-key DAOs. The constructor and create only store the providers, so
 * nothing is resolved until get. get delegates to the static spc method, which asks every provider
 * once and passes the results to a new view model.
 */
package app.spc;

import app.checklist.ChecklistOfflineDataDao;
import app.analytics.AnalyticsStore;
import app.dashboard.learnings.DashboardLearningsStore;
import app.learning.remotekeys.ChecklistDao;
import app.learning.remotekeys.RemoteKeysDao;
import app.myteam.search.MyTeamSearchDataSource;
import checklist.sync.ChecklistSyncManager;
import repo.LogoutRepository;
import repo.SPCRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeFactory implements Factory<SPCViewModel>
{
  /**
   * Providers are held instead of their values, so each dependency is looked up only when a view
   * model is built, and again on every later get.
   */
  private final Provider<MyTeamSearchDataSource> primaryProvider;
  private final Provider<DashboardLearningsStore> secondaryProvider;
  private final Provider<AnalyticsStore> tertiaryProvider;
  private final Provider<LogoutRepository> quaternaryProvider;
  private final Provider<SPCRepository> quinaryProvider;
  private final Provider<ChecklistSyncManager> senaryProvider;
  private final Provider<ChecklistOfflineDataDao> septenaryProvider;
  private final Provider<ChecklistDao> octonaryProvider;
  private final Provider<RemoteKeysDao> nonaryProvider;

  public CompositeFactory(Provider<MyTeamSearchDataSource> primaryProvider, Provider<DashboardLearningsStore> secondaryProvider, Provider<AnalyticsStore> tertiaryProvider, Provider<LogoutRepository> quaternaryProvider, Provider<SPCRepository> quinaryProvider, Provider<ChecklistSyncManager> senaryProvider, Provider<ChecklistOfflineDataDao> septenaryProvider, Provider<ChecklistDao> octonaryProvider, Provider<RemoteKeysDao> nonaryProvider)
  {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.tertiaryProvider = tertiaryProvider;
    this.quaternaryProvider = quaternaryProvider;
    this.quinaryProvider = quinaryProvider;
    this.senaryProvider = senaryProvider;
    this.septenaryProvider = septenaryProvider;
    this.octonaryProvider = octonaryProvider;
    this.nonaryProvider = nonaryProvider;
  }

  @Override
  public SPCViewModel get() {
    // Hands the stored providers to spc in field order, so get and direct callers of spc build the
    // view model the same way.
    return spc(primaryProvider, secondaryProvider, tertiaryProvider, quaternaryProvider, quinaryProvider, senaryProvider, septenaryProvider, octonaryProvider, nonaryProvider);
  }

  public static SPCViewModel spc(final Provider<MyTeamSearchDataSource> primaryProvider, final Provider<DashboardLearningsStore> secondaryProvider, final Provider<AnalyticsStore> tertiaryProvider, final Provider<LogoutRepository> quaternaryProvider, final Provider<SPCRepository> quinaryProvider, final Provider<ChecklistSyncManager> senaryProvider, final Provider<ChecklistOfflineDataDao> septenaryProvider, final Provider<ChecklistDao> octonaryProvider, final Provider<RemoteKeysDao> nonaryProvider) {
    // Java evaluates arguments left to right, so the providers are queried from primaryProvider
    // through nonaryProvider in that order. An exception from one stops the rest, and no view
    // model is made.
    return new SPCViewModel(primaryProvider.get(), secondaryProvider.get(), tertiaryProvider.get(), quaternaryProvider.get(), quinaryProvider.get(), senaryProvider.get(), septenaryProvider.get(), octonaryProvider.get(), nonaryProvider.get());
  }

  public static CompositeFactory create(final Provider<MyTeamSearchDataSource> primaryProvider, final Provider<DashboardLearningsStore> secondaryProvider, final Provider<AnalyticsStore> tertiaryProvider, final Provider<LogoutRepository> quaternaryProvider, final Provider<SPCRepository> quinaryProvider, final Provider<ChecklistSyncManager> senaryProvider, final Provider<ChecklistOfflineDataDao> septenaryProvider, final Provider<ChecklistDao> octonaryProvider, final Provider<RemoteKeysDao> nonaryProvider) {
    // Equivalent to calling the constructor. The argument order is the same here, in the
    // constructor and in spc.
    return new CompositeFactory(primaryProvider, secondaryProvider, tertiaryProvider, quaternaryProvider, quinaryProvider, senaryProvider, septenaryProvider, octonaryProvider, nonaryProvider);
  }
}
