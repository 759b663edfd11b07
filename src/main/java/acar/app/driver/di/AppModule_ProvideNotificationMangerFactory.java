/*
 * Supplies NotificationManagerCompat built from a Context by AppModule.provideNotificationManger.
 * Each get pulls the Context and delegates to the static helper, which refuses a null result.
 */
package acar.app.driver.di;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationMangerFactory implements Factory<NotificationManagerCompat> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideNotificationMangerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    // The Context provider is consulted on every call. No manager is kept between calls by this
    // factory.
    return provideNotificationManger(module, contextProvider.get());
  }

  public static AppModule_ProvideNotificationMangerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideNotificationMangerFactory(module, contextProvider);
  }

  public static NotificationManagerCompat provideNotificationManger(AppModule instance,
      Context context) {
    // The module method name is used exactly as declared. A null return from it raises an
    // exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManger(context));
  }
}
