/*
 * Exposes the constant true marker from OrderDistricsViewModel_HiltModules.KeyModule as a Dagger
 * Factory of Boolean, reusing a single lazily created instance.
 */
package acar.app.driver.views.ordersDistricts;

import dagger.internal.Factory;

public final class OrderDistricsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderDistricsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderDistricsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization creates INSTANCE once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final OrderDistricsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderDistricsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
