/*
 * Supplies the boxed true from KeyModule.provide to Dagger through one shared factory instance.
 */
package acar.app.driver.views.ordersScreen;

import dagger.internal.Factory;

public final class OrdersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrdersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so INSTANCE is created once, lazily and
    // thread-safely under JVM class initialization rules.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrdersViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OrdersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrdersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
