/*
 * Supplies AlertsDao by asking DatabaseModule.providesAlertsDao to obtain it from an AppDatabase.
 * The database comes from its provider at each get call. The static helper throws instead of
 * returning a null DAO.
 */
package acar.app.driver.di;

import acar.app.driver.database.AppDatabase;
import acar.app.driver.database.dao.AlertsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesAlertsDaoFactory implements Factory<AlertsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidesAlertsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AlertsDao get() {
    // The database provider is queried each time. Whether the same AppDatabase comes back depends
    // on its binding.
    return providesAlertsDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidesAlertsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesAlertsDaoFactory(module, databaseProvider);
  }

  public static AlertsDao providesAlertsDao(DatabaseModule instance, AppDatabase database) {
    // A null DAO from the module raises an exception here, so code that uses alerts never receives
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesAlertsDao(database));
  }
}
