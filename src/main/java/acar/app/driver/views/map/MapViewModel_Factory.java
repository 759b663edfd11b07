/*
 * Builds MapViewModel objects for Dagger from eight dependency providers that are held once and
 * read on every request. The static create method wraps a set of providers into a factory. Each
 * get call pulls one value from every provider in a fixed order and hands them to newInstance,
 * which passes them straight into the MapViewModel constructor. Every get call builds a new view
 * model. Whether the interactors and the TrackSender inside it are shared objects depends only on
 * how each provider was bound.
 */
package acar.app.driver.views.map;

import acar.app.driver.interactor.AcceptOrderInteractor;
import acar.app.driver.interactor.DelayedOrderInteractor;
import acar.app.driver.interactor.FreeOrderInteractor;
import acar.app.driver.interactor.OrderInfoInteractor;
import acar.app.driver.interactor.ProfileInteractor;
import acar.app.driver.interactor.PushInteractor;
import acar.app.driver.interactor.WorkInteractor;
import acar.app.driver.utils.track.TrackSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  /**
   * Each provider field is final and assigned once in the constructor. The fields line up
   * one-to-one, in order, with the MapViewModel constructor parameters.
   */
  private final Provider<WorkInteractor> workInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<OrderInfoInteractor> orderInfoInteractorProvider;

  private final Provider<AcceptOrderInteractor> acceptOrderInteractorProvider;

  private final Provider<FreeOrderInteractor> freeOrderInteractorProvider;

  private final Provider<DelayedOrderInteractor> delayedOrderInteractorProvider;

  private final Provider<PushInteractor> pushInteractorProvider;

  private final Provider<TrackSender> trackSenderProvider;

  public MapViewModel_Factory(Provider<WorkInteractor> workInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<OrderInfoInteractor> orderInfoInteractorProvider,
      Provider<AcceptOrderInteractor> acceptOrderInteractorProvider,
      Provider<FreeOrderInteractor> freeOrderInteractorProvider,
      Provider<DelayedOrderInteractor> delayedOrderInteractorProvider,
      Provider<PushInteractor> pushInteractorProvider, Provider<TrackSender> trackSenderProvider) {
    this.workInteractorProvider = workInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.orderInfoInteractorProvider = orderInfoInteractorProvider;
    this.acceptOrderInteractorProvider = acceptOrderInteractorProvider;
    this.freeOrderInteractorProvider = freeOrderInteractorProvider;
    this.delayedOrderInteractorProvider = delayedOrderInteractorProvider;
    this.pushInteractorProvider = pushInteractorProvider;
    this.trackSenderProvider = trackSenderProvider;
  }

  /**
   * Providers are resolved left to right, from WorkInteractor to TrackSender. If a provider
   * throws, no view model is created and the providers after it are never asked.
   */
  @Override
  public MapViewModel get() {
    return newInstance(workInteractorProvider.get(), profileInteractorProvider.get(), orderInfoInteractorProvider.get(), acceptOrderInteractorProvider.get(), freeOrderInteractorProvider.get(), delayedOrderInteractorProvider.get(), pushInteractorProvider.get(), trackSenderProvider.get());
  }

  /**
   * Only forwards to the constructor and checks nothing. A null provider is accepted here and
   * fails later, with a NullPointerException, on the first get call.
   */
  public static MapViewModel_Factory create(Provider<WorkInteractor> workInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<OrderInfoInteractor> orderInfoInteractorProvider,
      Provider<AcceptOrderInteractor> acceptOrderInteractorProvider,
      Provider<FreeOrderInteractor> freeOrderInteractorProvider,
      Provider<DelayedOrderInteractor> delayedOrderInteractorProvider,
      Provider<PushInteractor> pushInteractorProvider, Provider<TrackSender> trackSenderProvider) {
    return new MapViewModel_Factory(workInteractorProvider, profileInteractorProvider, orderInfoInteractorProvider, acceptOrderInteractorProvider, freeOrderInteractorProvider, delayedOrderInteractorProvider, pushInteractorProvider, trackSenderProvider);
  }

  /**
   * Skips the providers and takes finished objects, so callers that already hold the dependencies,
   * such as tests, can build the view model directly.
   */
  public static MapViewModel newInstance(WorkInteractor workInteractor,
      ProfileInteractor profileInteractor, OrderInfoInteractor orderInfoInteractor,
      AcceptOrderInteractor acceptOrderInteractor, FreeOrderInteractor freeOrderInteractor,
      DelayedOrderInteractor delayedOrderInteractor, PushInteractor pushInteractor,
      TrackSender trackSender) {
    return new MapViewModel(workInteractor, profileInteractor, orderInfoInteractor, acceptOrderInteractor, freeOrderInteractor, delayedOrderInteractor, pushInteractor, trackSender);
  }
}
