/*
 * Builds TrackSender objects for Dagger from a Context and a WorkInteractor. get pulls one value
 * from each stored provider and passes them to newInstance, which calls the TrackSender
 * constructor with the context first and the interactor second. newInstance can also be called
 * directly when both values are already in hand.
 */
package acar.app.driver.utils.track;

import acar.app.driver.interactor.WorkInteractor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackSender_Factory implements Factory<TrackSender> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkInteractor> workInteractorProvider;

  public TrackSender_Factory(Provider<Context> contextProvider,
      Provider<WorkInteractor> workInteractorProvider) {
    this.contextProvider = contextProvider;
    this.workInteractorProvider = workInteractorProvider;
  }

  @Override
  public TrackSender get() {
    // Every call constructs a new TrackSender; this factory keeps no cached instance.
    return newInstance(contextProvider.get(), workInteractorProvider.get());
  }

  public static TrackSender_Factory create(Provider<Context> contextProvider,
      Provider<WorkInteractor> workInteractorProvider) {
    return new TrackSender_Factory(contextProvider, workInteractorProvider);
  }

  public static TrackSender newInstance(Context context, WorkInteractor workInteractor) {
    return new TrackSender(context, workInteractor);
  }
}
