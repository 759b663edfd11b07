/*
 * Supplies TrackSender by passing a Context and a WorkInteractor to AppModule.provideTrackSender.
 * Each get fetches both from their providers and hands them to the static helper, which turns a
 * null result into an exception.
 */
package acar.app.driver.di;

import acar.app.driver.interactor.WorkInteractor;
import acar.app.driver.utils.track.TrackSender;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTrackSenderFactory implements Factory<TrackSender> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WorkInteractor> workInteractorProvider;

  public AppModule_ProvideTrackSenderFactory(AppModule module, Provider<Context> contextProvider,
      Provider<WorkInteractor> workInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.workInteractorProvider = workInteractorProvider;
  }

  @Override
  public TrackSender get() {
    // Context and WorkInteractor are resolved on every call. Each call therefore builds whatever
    // the module produces, unless the binding is scoped elsewhere.
    return provideTrackSender(module, contextProvider.get(), workInteractorProvider.get());
  }

  public static AppModule_ProvideTrackSenderFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<WorkInteractor> workInteractorProvider) {
    return new AppModule_ProvideTrackSenderFactory(module, contextProvider, workInteractorProvider);
  }

  public static TrackSender provideTrackSender(AppModule instance, Context context,
      WorkInteractor workInteractor) {
    // The static helper can also be called directly with ready-made dependencies. Either way, a
    // null TrackSender is rejected.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackSender(context, workInteractor));
  }
}
