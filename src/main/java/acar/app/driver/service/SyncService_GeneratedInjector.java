/*
 * Declares the method a Dagger component uses to fill SyncService's injected fields.
 */
package acar.app.driver.service;

public interface SyncService_GeneratedInjector {
  void injectSyncService(SyncService syncService);
}
