/*
 * Builds the driver app's dependency graph with Dagger Hilt. A singleton component holds memoized
 * providers for one Gson, one HTTP cache, three OkHttp clients and three Retrofit instances, plus
 * the network interfaces, repositories and interactors layered on top of them. Child components
 * for retained activities, activities, fragments, views, ViewModels and services are made through
 * builders that carry references to their parents, so every level reads its singletons from the
 * same SingletonCImpl. Each binding is reached through a SwitchingProvider whose integer id picks
 * a case in its get() switch. An ApplicationContextModule must be supplied before build(); every
 * other module gets a default instance.
 */
package acar.app.driver.app;

import acar.app.driver.broadcast.PushBroadcastCancelChangedReceiver;
import acar.app.driver.broadcast.PushBroadcastCancelChangedReceiver_MembersInjector;
import acar.app.driver.broadcast.PushBroadcastCancelDelayedReceiver;
import acar.app.driver.broadcast.PushBroadcastCancelDelayedReceiver_MembersInjector;
import acar.app.driver.broadcast.PushBroadcastConfirmChangedReceiver;
import acar.app.driver.broadcast.PushBroadcastConfirmChangedReceiver_MembersInjector;
import acar.app.driver.broadcast.PushBroadcastConfirmDelayedReceiver;
import acar.app.driver.broadcast.PushBroadcastConfirmDelayedReceiver_MembersInjector;
import acar.app.driver.di.AppModule;
import acar.app.driver.di.AppModule_ProvideAuthInterceptorFactory;
import acar.app.driver.di.AppModule_ProvideAuthOkHttpClientFactory;
import acar.app.driver.di.AppModule_ProvideGsonFactory;
import acar.app.driver.di.AppModule_ProvideNotificationMangerFactory;
import acar.app.driver.di.AppModule_ProvideOkHttpCacheFactory;
import acar.app.driver.di.AppModule_ProvideRegInterceptorFactory;
import acar.app.driver.di.AppModule_ProvideRegOkHttpClientFactory;
import acar.app.driver.di.AppModule_ProvideSyncOkHttpClientFactory;
import acar.app.driver.di.AppModule_ProvideTrackSenderFactory;
import acar.app.driver.di.DatabaseModule;
import acar.app.driver.di.InteractorModule;
import acar.app.driver.di.InteractorModule_ProvidesAcceptOrderInteractorFactory;
import acar.app.driver.di.InteractorModule_ProvidesAskPhotoInteractorFactory;
import acar.app.driver.di.InteractorModule_ProvidesChangeOrderInteractorFactory;
import acar.app.driver.di.InteractorModule_ProvidesDelayedOrderInteractorFactory;
import acar.app.driver.di.InteractorModule_ProvidesDriverInteractorFactory;
import acar.app.driver.di.InteractorModule_ProvidesFreeOrderInteractorFactory;
import acar.app.driver.di.InteractorModule_ProvidesHistoryOrderInteractorFactory;
import acar.app.driver.di.InteractorModule_ProvidesOrderInfoInteractorFactory;
import acar.app.driver.di.InteractorModule_ProvidesProfileInteractorFactory;
import acar.app.driver.di.InteractorModule_ProvidesPushInteractorFactory;
import acar.app.driver.di.InteractorModule_ProvidesRegistrationInteractorFactory;
import acar.app.driver.di.InteractorModule_ProvidesSyncInteractorFactory;
import acar.app.driver.di.InteractorModule_ProvidesWorkInteractorFactory;
import acar.app.driver.di.InterfaceModule;
import acar.app.driver.di.InterfaceModule_ProvideAcceptOrderInterfaceFactory;
import acar.app.driver.di.InterfaceModule_ProvideAskPhotoInterfaceFactory;
import acar.app.driver.di.InterfaceModule_ProvideChangedOrderInterfaceFactory;
import acar.app.driver.di.InterfaceModule_ProvideDelayedOrderInterfaceFactory;
import acar.app.driver.di.InterfaceModule_ProvideDriverInterfaceFactory;
import acar.app.driver.di.InterfaceModule_ProvideFreeOrderInterfaceFactory;
import acar.app.driver.di.InterfaceModule_ProvideHistoryOrderInterfaceFactory;
import acar.app.driver.di.InterfaceModule_ProvideOrderInfoInterfaceFactory;
import acar.app.driver.di.InterfaceModule_ProvideProfileInterfaceFactory;
import acar.app.driver.di.InterfaceModule_ProvidePushInterfaceFactory;
import acar.app.driver.di.InterfaceModule_ProvideRegistrationInterfaceFactory;
import acar.app.driver.di.InterfaceModule_ProvideSetupInterfaceFactory;
import acar.app.driver.di.InterfaceModule_ProvideSyncInterfaceFactory;
import acar.app.driver.di.InterfaceModule_ProvideUserInterfaceFactory;
import acar.app.driver.di.InterfaceModule_ProvideWorkInterfaceFactory;
import acar.app.driver.di.RepositoryModule;
import acar.app.driver.di.RepositoryModule_ProvidesAcceptOrderRepositoryFactory;
import acar.app.driver.di.RepositoryModule_ProvidesAskPhotoRepositoryFactory;
import acar.app.driver.di.RepositoryModule_ProvidesChangeOrderRepositoryFactory;
import acar.app.driver.di.RepositoryModule_ProvidesDelayedOrderRepositoryFactory;
import acar.app.driver.di.RepositoryModule_ProvidesDriverRepositoryFactory;
import acar.app.driver.di.RepositoryModule_ProvidesFreeOrderRepositoryFactory;
import acar.app.driver.di.RepositoryModule_ProvidesHistoryOrderRepositoryFactory;
import acar.app.driver.di.RepositoryModule_ProvidesOrderInfoRepositoryFactory;
import acar.app.driver.di.RepositoryModule_ProvidesProfileRepositoryFactory;
import acar.app.driver.di.RepositoryModule_ProvidesPushRepositoryFactory;
import acar.app.driver.di.RepositoryModule_ProvidesRegistrationRepositoryFactory;
import acar.app.driver.di.RepositoryModule_ProvidesSetupRepositoryFactory;
import acar.app.driver.di.RepositoryModule_ProvidesSyncRepositoryFactory;
import acar.app.driver.di.RepositoryModule_ProvidesWorkRepositoryFactory;
import acar.app.driver.di.RetrofitModule;
import acar.app.driver.di.RetrofitModule_ProvideAuthRetrofitFactory;
import acar.app.driver.di.RetrofitModule_ProvideRegRetrofitFactory;
import acar.app.driver.di.RetrofitModule_ProvideSyncRetrofitFactory;
import acar.app.driver.interactor.AcceptOrderInteractor;
import acar.app.driver.interactor.AskPhotoInteractor;
import acar.app.driver.interactor.ChangeOrderInteractor;
import acar.app.driver.interactor.DelayedOrderInteractor;
import acar.app.driver.interactor.DriverInteractor;
import acar.app.driver.interactor.FreeOrderInteractor;
import acar.app.driver.interactor.HistoryOrderInteractor;
import acar.app.driver.interactor.OrderInfoInteractor;
import acar.app.driver.interactor.ProfileInteractor;
import acar.app.driver.interactor.PushInteractor;
import acar.app.driver.interactor.RegistrationInteractor;
import acar.app.driver.interactor.SyncInteractor;
import acar.app.driver.interactor.WorkInteractor;
import acar.app.driver.interception.AuthInterceptor;
import acar.app.driver.interception.RegInterceptor;
import acar.app.driver.notification.Notification;
import acar.app.driver.repository.AcceptOrderRepository;
import acar.app.driver.repository.AskPhotoRepository;
import acar.app.driver.repository.ChangeOrderRepository;
import acar.app.driver.repository.DelayedOrderRepository;
import acar.app.driver.repository.DriverRepository;
import acar.app.driver.repository.FreeOrderRepository;
import acar.app.driver.repository.HistoryOrderRepository;
import acar.app.driver.repository.OrderInfoRepository;
import acar.app.driver.repository.ProfileRepository;
import acar.app.driver.repository.PushRepository;
import acar.app.driver.repository.RegistrationRepository;
import acar.app.driver.repository.SetupRepository;
import acar.app.driver.repository.SyncRepository;
import acar.app.driver.repository.WorkRepository;
import acar.app.driver.service.MyFirebaseMessagingService;
import acar.app.driver.service.MyFirebaseMessagingService_MembersInjector;
import acar.app.driver.service.SyncService;
import acar.app.driver.service.SyncService_MembersInjector;
import acar.app.driver.utils.track.TrackSender;
import acar.app.driver.views.about.AboutViewModel;
import acar.app.driver.views.about.AboutViewModel_HiltModules;
import acar.app.driver.views.askPhoto.AskPhotoViewModel;
import acar.app.driver.views.askPhoto.AskPhotoViewModel_HiltModules;
import acar.app.driver.views.authScreen.AuthViewModel;
import acar.app.driver.views.authScreen.AuthViewModel_HiltModules;
import acar.app.driver.views.mainActivity.MainActivity;
import acar.app.driver.views.mainActivity.MainActivity_MembersInjector;
import acar.app.driver.views.mainActivity.MainViewModel;
import acar.app.driver.views.mainActivity.MainViewModel_HiltModules;
import acar.app.driver.views.map.MapViewModel;
import acar.app.driver.views.map.MapViewModel_HiltModules;
import acar.app.driver.views.orderDeatailsScreen.OrderDetailsViewModel;
import acar.app.driver.views.orderDeatailsScreen.OrderDetailsViewModel_HiltModules;
import acar.app.driver.views.ordersDistricts.OrderDistricsViewModel;
import acar.app.driver.views.ordersDistricts.OrderDistricsViewModel_HiltModules;
import acar.app.driver.views.ordersScreen.OrdersViewModel;
import acar.app.driver.views.ordersScreen.OrdersViewModel_HiltModules;
import acar.app.driver.views.profile.ProfileViewModel;
import acar.app.driver.views.profile.ProfileViewModel_HiltModules;
import acar.app.driver.views.profile.setup.ProfileSetupViewModel;
import acar.app.driver.views.profile.setup.ProfileSetupViewModel_HiltModules;
import acar.app.driver.views.profile.stat.ProfileStatViewModel;
import acar.app.driver.views.profile.stat.ProfileStatViewModel_HiltModules;
import acar.app.driver.views.registration.RegistrationViewModel;
import acar.app.driver.views.registration.RegistrationViewModel_HiltModules;
import acar.app.driver.views.splashActivity.SplashActivity;
import acar.app.driver.views.splashActivity.SplashViewModel;
import acar.app.driver.views.splashActivity.SplashViewModel_HiltModules;
import acar.app.driver.views.userLicence.UserLicenseViewModel;
import acar.app.driver.views.userLicence.UserLicenseViewModel_HiltModules;
import acar.app.network.interfaces.AcceptOrderInterface;
import acar.app.network.interfaces.AskPhotoInterface;
import acar.app.network.interfaces.ChangedOrderInterface;
import acar.app.network.interfaces.DelayedOrderInterface;
import acar.app.network.interfaces.DriverInterface;
import acar.app.network.interfaces.FreeOrderInterface;
import acar.app.network.interfaces.HistoryOrderInterface;
import acar.app.network.interfaces.OrderInfoInterface;
import acar.app.network.interfaces.ProfileInterface;
import acar.app.network.interfaces.PushInterface;
import acar.app.network.interfaces.RegistrationInterface;
import acar.app.network.interfaces.SetupInterface;
import acar.app.network.interfaces.SyncInterface;
import acar.app.network.interfaces.UserInterface;
import acar.app.network.interfaces.WorkInterface;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.KeepFieldType;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holder for the root builder and all component implementations; its constructor is private, so
 * the class is never instantiated and builder() is the only way in.
 */
public final class DaggerDriverApp_HiltComponents_SingletonC {
  private DaggerDriverApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a fresh Builder, and each build() on one yields an independent
   * SingletonCImpl with its own singleton instances. Two built components therefore never share a
   * Gson, cache or interactor.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before the root component is built. Every setter rejects null
   * through checkNotNull and returns this for chaining; calling a setter twice keeps the last
   * module passed.
   */
  public static final class Builder {
    /**
     * Stays null unless appModule() is called; build() then supplies a new AppModule, so callers
     * only set it to substitute their own instance.
     */
    private AppModule appModule;

    /**
     * The only module with no default in build(). Every Context in the graph (HTTP cache,
     * notification manager, track sender, registration pieces) is read through this module, so
     * build() refuses to run without it.
     */
    private ApplicationContextModule applicationContextModule;

    private InteractorModule interactorModule;

    private InterfaceModule interfaceModule;

    private RepositoryModule repositoryModule;

    private RetrofitModule retrofitModule;

    private Builder() {
    }

    /**
     * Overrides the default AppModule that build() would otherwise create; a null argument throws
     * at once instead of surfacing later as a missing binding.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Required before build(); this is the source of the application Context handed to
     * ApplicationContextModule_ProvideContextFactory throughout the graph.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      // The module is only null-checked and then dropped. No field stores it, so passing a
      // DatabaseModule has no effect on what the component provides.
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Replaces the InteractorModule used by every interactor case in the singleton
     * SwitchingProvider (ids 0, 9, 12, 15, 18, 27, 30, 33, 36, 39, 43, 46, 49).
     */
    public Builder interactorModule(InteractorModule interactorModule) {
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    /**
     * Replaces the InterfaceModule that turns a Retrofit instance into each network interface.
     */
    public Builder interfaceModule(InterfaceModule interfaceModule) {
      this.interfaceModule = Preconditions.checkNotNull(interfaceModule);
      return this;
    }

    /**
     * Replaces the RepositoryModule that wraps each network interface in a repository.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Replaces the RetrofitModule that builds the auth, registration and sync Retrofit instances
     * from Gson and an OkHttp client.
     */
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    /**
     * Fills every unset optional module with a default, checks the one required module, then
     * constructs SingletonCImpl. That constructor installs all provider fields but calls no get(),
     * so no Gson, client or interactor exists until something first asks for it.
     */
    public DriverApp_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws an IllegalStateException naming ApplicationContextModule if it was never set. The
      // check sits after the AppModule default, so a missing context module fails build() even
      // when AppModule was also left unset.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (interfaceModule == null) {
        this.interfaceModule = new InterfaceModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      // The argument order here differs from the order in which SingletonCImpl declares its module
      // fields. The constructor assigns by parameter name, so reordering here must match its
      // parameter list.
      return new SingletonCImpl(appModule, applicationContextModule, interactorModule, interfaceModule, repositoryModule, retrofitModule);
    }
  }

  /**
   * Builds the retained-activity component. It needs only the parent singleton component and a
   * SavedStateHandleHolder.
   */
  private static final class ActivityRetainedCBuilder implements DriverApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Null until savedStateHandleHolder() is called; build() refuses to proceed while it is still
     * null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects null at once so the failure points at the caller and not at build().
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public DriverApp_HiltComponents.ActivityRetainedC build() {
      // Throws an IllegalStateException if the holder was never supplied.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each build() makes a new retained component with its own memoized
      // ActivityRetainedLifecycle.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds an activity component under a given retained component; the Activity must be set before
   * build().
   */
  private static final class ActivityCBuilder implements DriverApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // The activity is required, and null is rejected here.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public DriverApp_HiltComponents.ActivityC build() {
      // Throws if activity() was not called, so an activity component is never built without its
      // Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The new component shares the singleton and retained parents passed to this builder, so
      // ViewModels made through it come from that retained component.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment component under an activity component and carries all three ancestors so
   * deeper components can reach singletons.
   */
  private static final class FragmentCBuilder implements DriverApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public DriverApp_HiltComponents.FragmentC build() {
      // Throws if fragment() was not called first.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a component for a View attached to a fragment. It holds the full ancestor chain:
   * singleton, retained, activity and fragment.
   */
  private static final class ViewWithFragmentCBuilder implements DriverApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DriverApp_HiltComponents.ViewWithFragmentC build() {
      // Throws if view() was not called, so each view-with-fragment component is tied to one
      // non-null View.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a component for a View hosted directly by an activity. It differs from
   * ViewWithFragmentCBuilder only in lacking a fragment parent.
   */
  private static final class ViewCBuilder implements DriverApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DriverApp_HiltComponents.ViewC build() {
      // Throws if view() was not called first.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds the component from which one ViewModel is created. Both a SavedStateHandle and a
   * ViewModelLifecycle must be supplied.
   */
  private static final class ViewModelCBuilder implements DriverApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public DriverApp_HiltComponents.ViewModelC build() {
      // The handle is checked before the lifecycle, so if both are missing the exception names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // A new ViewModelCImpl is made per build, each with its own set of fourteen unmemoized
      // ViewModel providers.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a service component. Its only parent is the singleton component, so services see
   * singletons but no activity-level state.
   */
  private static final class ServiceCBuilder implements DriverApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public DriverApp_HiltComponents.ServiceC build() {
      // Throws if service() was not called first.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * View-with-fragment component. It keeps references to every ancestor but declares no bindings
   * or injection methods of its own.
   */
  private static final class ViewWithFragmentCImpl extends DriverApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference held in the same form as the ancestor fields, so this component can be passed
     * on uniformly.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment component. It offers no ViewModel factory of its own and reuses the activity's, and
   * it creates child components for views inside the fragment.
   */
  private static final class FragmentCImpl extends DriverApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so a fragment's ViewModels are resolved with the same
      // key set and the same retained parent as its activity's.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes the full ancestor chain plus this fragment component to the child builder.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Component for a View hosted by an activity; it holds its ancestors and adds no bindings.
   */
  private static final class ViewCImpl extends DriverApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity component. It supplies the ViewModel factory, the set of ViewModel keys and the
   * builders for fragment and view components, and it injects the two activities.
   */
  private static final class ActivityCImpl extends DriverApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new factory is built on every call, with a freshly built key map and a new
      // ViewModelCBuilder bound to this activity's retained component; nothing is cached between
      // calls.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Maps each of the 14 ViewModel class names to the Boolean from its KeyModule.
      // LazyClassKeyMap resolves the string keys to classes on lookup. The size hint of 14 matches
      // the number of put calls, and the set of classes must stay equal to the one in
      // ViewModelCImpl.getHiltViewModelMap, or a ViewModel would be listed here with no provider
      // there, or the reverse.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(14).put(LazyClassKeyProvider.acar_app_driver_views_about_AboutViewModel, AboutViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.acar_app_driver_views_askPhoto_AskPhotoViewModel, AskPhotoViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.acar_app_driver_views_authScreen_AuthViewModel, AuthViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.acar_app_driver_views_mainActivity_MainViewModel, MainViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.acar_app_driver_views_map_MapViewModel, MapViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.acar_app_driver_views_orderDeatailsScreen_OrderDetailsViewModel, OrderDetailsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.acar_app_driver_views_ordersDistricts_OrderDistricsViewModel, OrderDistricsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.acar_app_driver_views_ordersScreen_OrdersViewModel, OrdersViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.acar_app_driver_views_profile_setup_ProfileSetupViewModel, ProfileSetupViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.acar_app_driver_views_profile_stat_ProfileStatViewModel, ProfileStatViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.acar_app_driver_views_profile_ProfileViewModel, ProfileViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.acar_app_driver_views_registration_RegistrationViewModel, RegistrationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.acar_app_driver_views_splashActivity_SplashViewModel, SplashViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.acar_app_driver_views_userLicence_UserLicenseViewModel, UserLicenseViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Creates a new ViewModel builder bound to this activity's retained parent, so every
      // ViewModel built through it shares that retained component.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment builder receives this activity component so the fragment can delegate
      // ViewModel lookup back to it.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // The view builder gets the activity as its closest parent; no fragment is involved.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Left empty because SplashActivity receives nothing from this graph; its SplashViewModel
     * comes through the ViewModel factory instead.
     */
    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Forwards to the private helper that performs the actual field assignment.
      injectMainActivity2(mainActivity);
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // MainActivity receives the singleton WorkInteractor, the same instance held by
      // MapViewModel, ProfileViewModel, SplashViewModel, SyncService and TrackSender.
      MainActivity_MembersInjector.injectWorkInteractor(instance, singletonCImpl.providesWorkInteractorProvider.get());
      return instance;
    }

    /**
     * Holds the fully qualified class names used as map keys. Each string must equal the real
     * class name, so renaming or moving a ViewModel requires editing this string too.
     */
    private static final class LazyClassKeyProvider {
      /**
       * Keys name classes by string rather than by class literal; LazyClassKeyMap turns them into
       * Class objects only when the map is queried.
       */
      static String acar_app_driver_views_about_AboutViewModel = "acar.app.driver.views.about.AboutViewModel";

      static String acar_app_driver_views_profile_setup_ProfileSetupViewModel = "acar.app.driver.views.profile.setup.ProfileSetupViewModel";

      static String acar_app_driver_views_userLicence_UserLicenseViewModel = "acar.app.driver.views.userLicence.UserLicenseViewModel";

      static String acar_app_driver_views_map_MapViewModel = "acar.app.driver.views.map.MapViewModel";

      /**
       * Package segment spelled orderDeatailsScreen, matching the import of OrderDetailsViewModel;
       * the string must keep that spelling to resolve.
       */
      static String acar_app_driver_views_orderDeatailsScreen_OrderDetailsViewModel = "acar.app.driver.views.orderDeatailsScreen.OrderDetailsViewModel";

      /**
       * Class spelled OrderDistricsViewModel, matching its import, so the key resolves to that
       * exact class.
       */
      static String acar_app_driver_views_ordersDistricts_OrderDistricsViewModel = "acar.app.driver.views.ordersDistricts.OrderDistricsViewModel";

      static String acar_app_driver_views_ordersScreen_OrdersViewModel = "acar.app.driver.views.ordersScreen.OrdersViewModel";

      static String acar_app_driver_views_profile_ProfileViewModel = "acar.app.driver.views.profile.ProfileViewModel";

      static String acar_app_driver_views_profile_stat_ProfileStatViewModel = "acar.app.driver.views.profile.stat.ProfileStatViewModel";

      static String acar_app_driver_views_registration_RegistrationViewModel = "acar.app.driver.views.registration.RegistrationViewModel";

      static String acar_app_driver_views_authScreen_AuthViewModel = "acar.app.driver.views.authScreen.AuthViewModel";

      static String acar_app_driver_views_mainActivity_MainViewModel = "acar.app.driver.views.mainActivity.MainViewModel";

      static String acar_app_driver_views_splashActivity_SplashViewModel = "acar.app.driver.views.splashActivity.SplashViewModel";

      static String acar_app_driver_views_askPhoto_AskPhotoViewModel = "acar.app.driver.views.askPhoto.AskPhotoViewModel";

      @KeepFieldType
      AboutViewModel aboutViewModel;

      @KeepFieldType
      ProfileSetupViewModel profileSetupViewModel;

      @KeepFieldType
      UserLicenseViewModel userLicenseViewModel;

      @KeepFieldType
      MapViewModel mapViewModel;

      @KeepFieldType
      OrderDetailsViewModel orderDetailsViewModel;

      @KeepFieldType
      OrderDistricsViewModel orderDistricsViewModel;

      @KeepFieldType
      OrdersViewModel ordersViewModel;

      @KeepFieldType
      ProfileViewModel profileViewModel;

      @KeepFieldType
      ProfileStatViewModel profileStatViewModel;

      @KeepFieldType
      RegistrationViewModel registrationViewModel;

      @KeepFieldType
      AuthViewModel authViewModel;

      @KeepFieldType
      MainViewModel mainViewModel;

      @KeepFieldType
      SplashViewModel splashViewModel;

      @KeepFieldType
      AskPhotoViewModel askPhotoViewModel;
    }
  }

  /**
   * One ViewModel component. It exposes a provider map keyed by ViewModel class and an empty
   * assisted map; ViewModels built here take their interactors from the singleton component.
   */
  private static final class ViewModelCImpl extends DriverApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These provider fields are not wrapped in DoubleCheck, so each get() constructs a new
     * ViewModel; only the interactors passed to the constructors are shared.
     */
    private Provider<AboutViewModel> aboutViewModelProvider;

    private Provider<AskPhotoViewModel> askPhotoViewModelProvider;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<OrderDetailsViewModel> orderDetailsViewModelProvider;

    private Provider<OrderDistricsViewModel> orderDistricsViewModelProvider;

    private Provider<OrdersViewModel> ordersViewModelProvider;

    private Provider<ProfileSetupViewModel> profileSetupViewModelProvider;

    private Provider<ProfileStatViewModel> profileStatViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<RegistrationViewModel> registrationViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<UserLicenseViewModel> userLicenseViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Providers are installed before the constructor returns, so getHiltViewModelMap never sees
      // a null field.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 through 13 here must line up with the cases in this component's
      // SwitchingProvider.get(); for example, id 4 gives mapViewModelProvider, whose case builds
      // MapViewModel from eight singletons.
      this.aboutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.askPhotoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.mapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.orderDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.orderDistricsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.ordersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.profileSetupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.profileStatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.registrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.userLicenseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each class-name key to its provider. The raw Provider cast lets each typed provider
      // sit in a map whose values are providers of ViewModel, and the unchecked cast holds because
      // every provider yields a ViewModel subclass.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(14).put(LazyClassKeyProvider.acar_app_driver_views_about_AboutViewModel, ((Provider) aboutViewModelProvider)).put(LazyClassKeyProvider.acar_app_driver_views_askPhoto_AskPhotoViewModel, ((Provider) askPhotoViewModelProvider)).put(LazyClassKeyProvider.acar_app_driver_views_authScreen_AuthViewModel, ((Provider) authViewModelProvider)).put(LazyClassKeyProvider.acar_app_driver_views_mainActivity_MainViewModel, ((Provider) mainViewModelProvider)).put(LazyClassKeyProvider.acar_app_driver_views_map_MapViewModel, ((Provider) mapViewModelProvider)).put(LazyClassKeyProvider.acar_app_driver_views_orderDeatailsScreen_OrderDetailsViewModel, ((Provider) orderDetailsViewModelProvider)).put(LazyClassKeyProvider.acar_app_driver_views_ordersDistricts_OrderDistricsViewModel, ((Provider) orderDistricsViewModelProvider)).put(LazyClassKeyProvider.acar_app_driver_views_ordersScreen_OrdersViewModel, ((Provider) ordersViewModelProvider)).put(LazyClassKeyProvider.acar_app_driver_views_profile_setup_ProfileSetupViewModel, ((Provider) profileSetupViewModelProvider)).put(LazyClassKeyProvider.acar_app_driver_views_profile_stat_ProfileStatViewModel, ((Provider) profileStatViewModelProvider)).put(LazyClassKeyProvider.acar_app_driver_views_profile_ProfileViewModel, ((Provider) profileViewModelProvider)).put(LazyClassKeyProvider.acar_app_driver_views_registration_RegistrationViewModel, ((Provider) registrationViewModelProvider)).put(LazyClassKeyProvider.acar_app_driver_views_splashActivity_SplashViewModel, ((Provider) splashViewModelProvider)).put(LazyClassKeyProvider.acar_app_driver_views_userLicence_UserLicenseViewModel, ((Provider) userLicenseViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Always empty, so no ViewModel here is created through an assisted factory; all of them
      // come from getHiltViewModelMap.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Same names as the activity component's key holder; both lists must change together so the
     * key set and the provider map keep covering the same classes.
     */
    private static final class LazyClassKeyProvider {
      static String acar_app_driver_views_about_AboutViewModel = "acar.app.driver.views.about.AboutViewModel";

      static String acar_app_driver_views_profile_setup_ProfileSetupViewModel = "acar.app.driver.views.profile.setup.ProfileSetupViewModel";

      static String acar_app_driver_views_userLicence_UserLicenseViewModel = "acar.app.driver.views.userLicence.UserLicenseViewModel";

      static String acar_app_driver_views_map_MapViewModel = "acar.app.driver.views.map.MapViewModel";

      static String acar_app_driver_views_orderDeatailsScreen_OrderDetailsViewModel = "acar.app.driver.views.orderDeatailsScreen.OrderDetailsViewModel";

      static String acar_app_driver_views_ordersDistricts_OrderDistricsViewModel = "acar.app.driver.views.ordersDistricts.OrderDistricsViewModel";

      static String acar_app_driver_views_ordersScreen_OrdersViewModel = "acar.app.driver.views.ordersScreen.OrdersViewModel";

      static String acar_app_driver_views_profile_ProfileViewModel = "acar.app.driver.views.profile.ProfileViewModel";

      static String acar_app_driver_views_profile_stat_ProfileStatViewModel = "acar.app.driver.views.profile.stat.ProfileStatViewModel";

      static String acar_app_driver_views_registration_RegistrationViewModel = "acar.app.driver.views.registration.RegistrationViewModel";

      static String acar_app_driver_views_authScreen_AuthViewModel = "acar.app.driver.views.authScreen.AuthViewModel";

      static String acar_app_driver_views_mainActivity_MainViewModel = "acar.app.driver.views.mainActivity.MainViewModel";

      static String acar_app_driver_views_splashActivity_SplashViewModel = "acar.app.driver.views.splashActivity.SplashViewModel";

      static String acar_app_driver_views_askPhoto_AskPhotoViewModel = "acar.app.driver.views.askPhoto.AskPhotoViewModel";

      /**
       * Type-keeping fields for the shrinker; like the string keys above, they must list the same
       * fourteen ViewModels as the map.
       */
      @KeepFieldType
      AboutViewModel aboutViewModel;

      @KeepFieldType
      ProfileSetupViewModel profileSetupViewModel;

      @KeepFieldType
      UserLicenseViewModel userLicenseViewModel;

      @KeepFieldType
      MapViewModel mapViewModel;

      @KeepFieldType
      OrderDetailsViewModel orderDetailsViewModel;

      @KeepFieldType
      OrderDistricsViewModel orderDistricsViewModel;

      @KeepFieldType
      OrdersViewModel ordersViewModel;

      @KeepFieldType
      ProfileViewModel profileViewModel;

      @KeepFieldType
      ProfileStatViewModel profileStatViewModel;

      @KeepFieldType
      RegistrationViewModel registrationViewModel;

      @KeepFieldType
      AuthViewModel authViewModel;

      @KeepFieldType
      MainViewModel mainViewModel;

      @KeepFieldType
      SplashViewModel splashViewModel;

      @KeepFieldType
      AskPhotoViewModel askPhotoViewModel;
    }

    /**
     * Single provider class that serves all fourteen ViewModels, with the id chosen at
     * construction selecting which one get() builds.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; only 0 through 13 are valid, and any other value reaches the
       * default branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // acar.app.driver.views.about.AboutViewModel 
          // AboutViewModel takes no arguments, so its case draws nothing from the singleton
          // component.
          return (T) new AboutViewModel();

          case 1: // acar.app.driver.views.askPhoto.AskPhotoViewModel 
          // The AskPhotoInteractor singleton is built on first request, down through
          // AskPhotoRepository and AskPhotoInterface on the auth Retrofit.
          return (T) new AskPhotoViewModel(singletonCImpl.providesAskPhotoInteractorProvider.get());

          case 2: // acar.app.driver.views.authScreen.AuthViewModel 
          // AuthViewModel receives the same RegistrationInteractor singleton as
          // RegistrationViewModel, which is built on the registration Retrofit path through ids 18
          // to 26.
          return (T) new AuthViewModel(singletonCImpl.providesRegistrationInteractorProvider.get());

          case 3: // acar.app.driver.views.mainActivity.MainViewModel 
          // MainViewModel has a no-argument constructor; MainActivity's WorkInteractor arrives
          // through member injection, not through here.
          return (T) new MainViewModel();

          case 4: // acar.app.driver.views.map.MapViewModel 
          // Heaviest ViewModel: eight singletons in fixed argument order. A first call can build
          // most of the auth network stack, since WorkInteractor, ProfileInteractor,
          // OrderInfoInteractor, AcceptOrderInteractor, FreeOrderInteractor,
          // DelayedOrderInteractor and PushInteractor all end in interfaces on the auth Retrofit.
          // TrackSender additionally takes the application context and the WorkInteractor.
          return (T) new MapViewModel(singletonCImpl.providesWorkInteractorProvider.get(), singletonCImpl.providesProfileInteractorProvider.get(), singletonCImpl.providesOrderInfoInteractorProvider.get(), singletonCImpl.providesAcceptOrderInteractorProvider.get(), singletonCImpl.providesFreeOrderInteractorProvider.get(), singletonCImpl.providesDelayedOrderInteractorProvider.get(), singletonCImpl.providesPushInteractorProvider.get(), singletonCImpl.provideTrackSenderProvider.get());

          case 5: // acar.app.driver.views.orderDeatailsScreen.OrderDetailsViewModel 
          // Argument order is delayed, free, history, order info, driver; the constructor
          // parameters must keep that order, since the types differ and a mismatch fails to
          // compile.
          return (T) new OrderDetailsViewModel(singletonCImpl.providesDelayedOrderInteractorProvider.get(), singletonCImpl.providesFreeOrderInteractorProvider.get(), singletonCImpl.providesHistoryOrderInteractorProvider.get(), singletonCImpl.providesOrderInfoInteractorProvider.get(), singletonCImpl.providesDriverInteractorProvider.get());

          case 6: // acar.app.driver.views.ordersDistricts.OrderDistricsViewModel 
          // Takes the driver and delayed-order interactors, both singletons shared with
          // OrdersViewModel and OrderDetailsViewModel.
          return (T) new OrderDistricsViewModel(singletonCImpl.providesDriverInteractorProvider.get(), singletonCImpl.providesDelayedOrderInteractorProvider.get());

          case 7: // acar.app.driver.views.ordersScreen.OrdersViewModel 
          // Same first three interactors as OrderDetailsViewModel, but without
          // OrderInfoInteractor.
          return (T) new OrdersViewModel(singletonCImpl.providesDelayedOrderInteractorProvider.get(), singletonCImpl.providesFreeOrderInteractorProvider.get(), singletonCImpl.providesHistoryOrderInteractorProvider.get(), singletonCImpl.providesDriverInteractorProvider.get());

          case 8: // acar.app.driver.views.profile.setup.ProfileSetupViewModel 
          // ProfileSetupViewModel is built with no dependencies.
          return (T) new ProfileSetupViewModel();

          case 9: // acar.app.driver.views.profile.stat.ProfileStatViewModel 
          // Only the DriverInteractor singleton is needed.
          return (T) new ProfileStatViewModel(singletonCImpl.providesDriverInteractorProvider.get());

          case 10: // acar.app.driver.views.profile.ProfileViewModel 
          // Shares ProfileInteractor and WorkInteractor with MapViewModel and DriverInteractor
          // with the order screens.
          return (T) new ProfileViewModel(singletonCImpl.providesProfileInteractorProvider.get(), singletonCImpl.providesWorkInteractorProvider.get(), singletonCImpl.providesDriverInteractorProvider.get());

          case 11: // acar.app.driver.views.registration.RegistrationViewModel 
          // The only ViewModel that takes a Context; it is the application context from the root
          // module, not an activity context.
          return (T) new RegistrationViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesRegistrationInteractorProvider.get());

          case 12: // acar.app.driver.views.splashActivity.SplashViewModel 
          // Receives the WorkInteractor singleton, so SplashViewModel and MainActivity see the
          // same instance.
          return (T) new SplashViewModel(singletonCImpl.providesWorkInteractorProvider.get());

          case 13: // acar.app.driver.views.userLicence.UserLicenseViewModel 
          // UserLicenseViewModel takes no arguments.
          return (T) new UserLicenseViewModel();

          // Reached only if a provider was made with an id outside 0 to 13; adding a ViewModel
          // needs both a new id in initialize and a matching case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained-activity component. It owns one memoized ActivityRetainedLifecycle and creates
   * activity components, which in turn build ViewModel components bound to this retained parent.
   */
  private static final class ActivityRetainedCImpl extends DriverApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so getActivityRetainedLifecycle returns the same object on every
     * call for this component.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // The id 0 here is local to this component's SwitchingProvider and unrelated to id 0 in the
      // singleton or ViewModel providers.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component made here shares this retained component, which is how activities
      // rebuilt over the same retained scope reach the same lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // First call creates the lifecycle through the Hilt lifecycle module; later calls return the
      // cached one.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Provider table with a single entry for this component; its id selects among cases local to
     * this class.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle factory takes no arguments; scoping comes entirely from the DoubleCheck
          // wrapper set up in initialize.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 is a wiring error and fails with an AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component. It fills fields of the two services from singletons plus a Notification
   * that it builds fresh for each injection.
   */
  private static final class ServiceCImpl extends DriverApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService) {
      // Delegates to the helper that assigns the notification and push interactor.
      injectMyFirebaseMessagingService2(myFirebaseMessagingService);
    }

    @Override
    public void injectSyncService(SyncService syncService) {
      // Delegates to the helper that assigns four fields on SyncService.
      injectSyncService2(syncService);
    }

    private Notification notification() {
      // Not memoized, so every call makes a new Notification. Each service therefore holds its own
      // instance, while both share the singleton NotificationManagerCompat and the application
      // context.
      return new Notification(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideNotificationMangerProvider.get());
    }

    private MyFirebaseMessagingService injectMyFirebaseMessagingService2(
        MyFirebaseMessagingService instance) {
      // The notification is assigned before the push interactor; neither depends on the other, so
      // the order has no effect on the result.
      MyFirebaseMessagingService_MembersInjector.injectNotification(instance, notification());
      // PushInteractor singleton, built on first use through PushRepository and PushInterface on
      // the auth Retrofit.
      MyFirebaseMessagingService_MembersInjector.injectPushInteractor(instance, singletonCImpl.providesPushInteractorProvider.get());
      return instance;
    }

    private SyncService injectSyncService2(SyncService instance) {
      // A new Notification for this service, distinct from the one given to the messaging service.
      SyncService_MembersInjector.injectNotification(instance, notification());
      // Receives the application context from the root module, not the Service itself.
      SyncService_MembersInjector.injectContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      // Same WorkInteractor singleton as MainActivity and the ViewModels.
      SyncService_MembersInjector.injectWorkInteractor(instance, singletonCImpl.providesWorkInteractorProvider.get());
      // SyncInteractor is the only interactor on the sync Retrofit (ids 49 to 53), whose OkHttp
      // client reuses the auth interceptor but is a separate client object.
      SyncService_MembersInjector.injectSyncInteractor(instance, singletonCImpl.providesSyncInteractorProvider.get());
      return instance;
    }
  }

  /**
   * Root component. It stores the module instances, installs one DoubleCheck-wrapped provider per
   * binding, injects the app and four broadcast receivers, and creates retained and service
   * components.
   */
  private static final class SingletonCImpl extends DriverApp_HiltComponents.SingletonC {
    /**
     * Module instances are read by the SwitchingProvider cases at get() time, not at construction.
     */
    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

    private final RetrofitModule retrofitModule;

    private final InteractorModule interactorModule;

    private final InterfaceModule interfaceModule;

    private final RepositoryModule repositoryModule;

    /**
     * Self-reference passed to every SwitchingProvider and child builder, so they reach the fields
     * of this exact component.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each Provider field below is assigned once during construction and holds a DoubleCheck
     * wrapper, so its first get() builds the object and later calls return that same object.
     */
    private Provider<AcceptOrderInterface> provideAcceptOrderInterfaceProvider;

    private Provider<AskPhotoInterface> provideAskPhotoInterfaceProvider;

    private Provider<AuthInterceptor> provideAuthInterceptorProvider;

    /**
     * One of three OkHttpClient providers; the auth client pairs the shared Cache with
     * AuthInterceptor.
     */
    private Provider<OkHttpClient> provideAuthOkHttpClientProvider;

    /**
     * Auth Retrofit, the base for every network interface except RegistrationInterface and
     * SyncInterface.
     */
    private Provider<Retrofit> provideAuthRetrofitProvider;

    private Provider<ChangedOrderInterface> provideChangedOrderInterfaceProvider;

    private Provider<DelayedOrderInterface> provideDelayedOrderInterfaceProvider;

    private Provider<DriverInterface> provideDriverInterfaceProvider;

    private Provider<FreeOrderInterface> provideFreeOrderInterfaceProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<HistoryOrderInterface> provideHistoryOrderInterfaceProvider;

    private Provider<NotificationManagerCompat> provideNotificationMangerProvider;

    /**
     * One Cache instance read by all three OkHttp client cases (ids 5, 22 and 53), so every client
     * writes to the same cache.
     */
    private Provider<Cache> provideOkHttpCacheProvider;

    private Provider<OrderInfoInterface> provideOrderInfoInterfaceProvider;

    private Provider<ProfileInterface> provideProfileInterfaceProvider;

    private Provider<PushInterface> providePushInterfaceProvider;

    private Provider<RegInterceptor> provideRegInterceptorProvider;

    /**
     * Registration OkHttp client: shared Cache plus RegInterceptor instead of AuthInterceptor.
     */
    private Provider<OkHttpClient> provideRegOkHttpClientProvider;

    /**
     * Registration Retrofit, used only to build RegistrationInterface.
     */
    private Provider<Retrofit> provideRegRetrofitProvider;

    private Provider<RegistrationInterface> provideRegistrationInterfaceProvider;

    private Provider<SetupInterface> provideSetupInterfaceProvider;

    private Provider<SyncInterface> provideSyncInterfaceProvider;

    /**
     * Sync OkHttp client: shared Cache plus the same AuthInterceptor instance the auth client
     * uses.
     */
    private Provider<OkHttpClient> provideSyncOkHttpClientProvider;

    /**
     * Sync Retrofit, used only to build SyncInterface.
     */
    private Provider<Retrofit> provideSyncRetrofitProvider;

    private Provider<TrackSender> provideTrackSenderProvider;

    private Provider<UserInterface> provideUserInterfaceProvider;

    private Provider<WorkInterface> provideWorkInterfaceProvider;

    private Provider<AcceptOrderInteractor> providesAcceptOrderInteractorProvider;

    private Provider<AcceptOrderRepository> providesAcceptOrderRepositoryProvider;

    private Provider<AskPhotoInteractor> providesAskPhotoInteractorProvider;

    private Provider<AskPhotoRepository> providesAskPhotoRepositoryProvider;

    private Provider<ChangeOrderInteractor> providesChangeOrderInteractorProvider;

    private Provider<ChangeOrderRepository> providesChangeOrderRepositoryProvider;

    private Provider<DelayedOrderInteractor> providesDelayedOrderInteractorProvider;

    private Provider<DelayedOrderRepository> providesDelayedOrderRepositoryProvider;

    private Provider<DriverInteractor> providesDriverInteractorProvider;

    private Provider<DriverRepository> providesDriverRepositoryProvider;

    private Provider<FreeOrderInteractor> providesFreeOrderInteractorProvider;

    private Provider<FreeOrderRepository> providesFreeOrderRepositoryProvider;

    private Provider<HistoryOrderInteractor> providesHistoryOrderInteractorProvider;

    private Provider<HistoryOrderRepository> providesHistoryOrderRepositoryProvider;

    private Provider<OrderInfoInteractor> providesOrderInfoInteractorProvider;

    private Provider<OrderInfoRepository> providesOrderInfoRepositoryProvider;

    private Provider<ProfileInteractor> providesProfileInteractorProvider;

    private Provider<ProfileRepository> providesProfileRepositoryProvider;

    private Provider<PushInteractor> providesPushInteractorProvider;

    private Provider<PushRepository> providesPushRepositoryProvider;

    private Provider<RegistrationInteractor> providesRegistrationInteractorProvider;

    private Provider<RegistrationRepository> providesRegistrationRepositoryProvider;

    private Provider<SetupRepository> providesSetupRepositoryProvider;

    private Provider<SyncInteractor> providesSyncInteractorProvider;

    private Provider<SyncRepository> providesSyncRepositoryProvider;

    private Provider<WorkInteractor> providesWorkInteractorProvider;

    private Provider<WorkRepository> providesWorkRepositoryProvider;

    /**
     * Stores modules first and then installs providers. Because SwitchingProvider reads module
     * fields only inside get(), nothing here touches a module, and no binding is created during
     * construction.
     */
    private SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        InteractorModule interactorModuleParam, InterfaceModule interfaceModuleParam,
        RepositoryModule repositoryModuleParam, RetrofitModule retrofitModuleParam) {
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.retrofitModule = retrofitModuleParam;
      this.interactorModule = interactorModuleParam;
      this.interfaceModule = interfaceModuleParam;
      this.repositoryModule = repositoryModuleParam;

      // Provider setup is split across three methods; together they must assign every Provider
      // field before the constructor returns, since SwitchingProvider dereferences these fields on
      // get() and an unassigned one would throw a NullPointerException.
      initialize(appModuleParam, applicationContextModuleParam, interactorModuleParam, interfaceModuleParam, repositoryModuleParam, retrofitModuleParam);
      initialize2(appModuleParam, applicationContextModuleParam, interactorModuleParam, interfaceModuleParam, repositoryModuleParam, retrofitModuleParam);
      initialize3(appModuleParam, applicationContextModuleParam, interactorModuleParam, interfaceModuleParam, repositoryModuleParam, retrofitModuleParam);

    }

    /**
     * Ids in this method follow dependency order from the first requested root.
     * ChangeOrderInteractor is 0, its repository 1, its interface 2, auth Retrofit 3, Gson 4, auth
     * OkHttp 5, Cache 6, AuthInterceptor 7. Assignment order here does not need to match
     * dependency order, because lookups happen only later in get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final InteractorModule interactorModuleParam, final InterfaceModule interfaceModuleParam,
        final RepositoryModule repositoryModuleParam, final RetrofitModule retrofitModuleParam) {
      // Gson is shared by the three Retrofit instances (ids 3, 21 and 52).
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 4));
      this.provideOkHttpCacheProvider = DoubleCheck.provider(new SwitchingProvider<Cache>(singletonCImpl, 6));
      this.provideAuthInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInterceptor>(singletonCImpl, 7));
      // Id 5 builds the client from ids 6 and 7, so requesting it first also creates the Cache and
      // AuthInterceptor singletons.
      this.provideAuthOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 5));
      // Worked path: the first get() here runs case 3, which fetches Gson (case 4) and the auth
      // client (case 5, which pulls case 6 and case 7). A later DelayedOrderInterface request
      // (case 11) receives this cached Retrofit without rebuilding anything.
      this.provideAuthRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 3));
      this.provideChangedOrderInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<ChangedOrderInterface>(singletonCImpl, 2));
      this.providesChangeOrderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChangeOrderRepository>(singletonCImpl, 1));
      this.providesChangeOrderInteractorProvider = DoubleCheck.provider(new SwitchingProvider<ChangeOrderInteractor>(singletonCImpl, 0));
      // NotificationManagerCompat singleton, shared by the four broadcast receivers and by every
      // Notification the service component builds.
      this.provideNotificationMangerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationManagerCompat>(singletonCImpl, 8));
      this.provideDelayedOrderInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<DelayedOrderInterface>(singletonCImpl, 11));
      this.providesDelayedOrderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DelayedOrderRepository>(singletonCImpl, 10));
      this.providesDelayedOrderInteractorProvider = DoubleCheck.provider(new SwitchingProvider<DelayedOrderInteractor>(singletonCImpl, 9));
      this.provideWorkInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<WorkInterface>(singletonCImpl, 14));
      this.providesWorkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WorkRepository>(singletonCImpl, 13));
      this.providesWorkInteractorProvider = DoubleCheck.provider(new SwitchingProvider<WorkInteractor>(singletonCImpl, 12));
      this.provideAskPhotoInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<AskPhotoInterface>(singletonCImpl, 17));
      this.providesAskPhotoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AskPhotoRepository>(singletonCImpl, 16));
      this.providesAskPhotoInteractorProvider = DoubleCheck.provider(new SwitchingProvider<AskPhotoInteractor>(singletonCImpl, 15));
      // The registration stack is numbered 18 to 26 from RegistrationInteractor downward, with
      // RegInterceptor at 23 at the leaf of the reg client.
      this.provideRegInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<RegInterceptor>(singletonCImpl, 23));
      this.provideRegOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 22));
      this.provideRegRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 21));
      this.provideRegistrationInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationInterface>(singletonCImpl, 20));
      // UserInterface sits on the auth Retrofit even though it feeds RegistrationRepository, so a
      // registration flow also builds the auth client.
      this.provideUserInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<UserInterface>(singletonCImpl, 24));
      this.provideSetupInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<SetupInterface>(singletonCImpl, 26));
      // SetupRepository (25) is a dependency of RegistrationRepository (19) as well as a binding
      // in its own right.
      this.providesSetupRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SetupRepository>(singletonCImpl, 25));
    }

    /**
     * Continues provider installation with no dependence on initialize having run first, since all
     * wrappers resolve lazily.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final InteractorModule interactorModuleParam, final InterfaceModule interfaceModuleParam,
        final RepositoryModule repositoryModuleParam, final RetrofitModule retrofitModuleParam) {
      // RegistrationRepository's case combines three providers: RegistrationInterface on the reg
      // Retrofit, UserInterface on the auth Retrofit, and SetupRepository.
      this.providesRegistrationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationRepository>(singletonCImpl, 19));
      this.providesRegistrationInteractorProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationInteractor>(singletonCImpl, 18));
      this.provideProfileInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<ProfileInterface>(singletonCImpl, 29));
      this.providesProfileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepository>(singletonCImpl, 28));
      this.providesProfileInteractorProvider = DoubleCheck.provider(new SwitchingProvider<ProfileInteractor>(singletonCImpl, 27));
      this.provideOrderInfoInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<OrderInfoInterface>(singletonCImpl, 32));
      this.providesOrderInfoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OrderInfoRepository>(singletonCImpl, 31));
      this.providesOrderInfoInteractorProvider = DoubleCheck.provider(new SwitchingProvider<OrderInfoInteractor>(singletonCImpl, 30));
      this.provideAcceptOrderInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<AcceptOrderInterface>(singletonCImpl, 35));
      this.providesAcceptOrderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AcceptOrderRepository>(singletonCImpl, 34));
      this.providesAcceptOrderInteractorProvider = DoubleCheck.provider(new SwitchingProvider<AcceptOrderInteractor>(singletonCImpl, 33));
      this.provideFreeOrderInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<FreeOrderInterface>(singletonCImpl, 38));
      this.providesFreeOrderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FreeOrderRepository>(singletonCImpl, 37));
      this.providesFreeOrderInteractorProvider = DoubleCheck.provider(new SwitchingProvider<FreeOrderInteractor>(singletonCImpl, 36));
      this.providePushInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<PushInterface>(singletonCImpl, 41));
      this.providesPushRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PushRepository>(singletonCImpl, 40));
      this.providesPushInteractorProvider = DoubleCheck.provider(new SwitchingProvider<PushInteractor>(singletonCImpl, 39));
      // TrackSender (42) needs the WorkInteractor provider, which was assigned in initialize; it
      // is only read when TrackSender is first requested.
      this.provideTrackSenderProvider = DoubleCheck.provider(new SwitchingProvider<TrackSender>(singletonCImpl, 42));
      this.provideHistoryOrderInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<HistoryOrderInterface>(singletonCImpl, 45));
      this.providesHistoryOrderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HistoryOrderRepository>(singletonCImpl, 44));
      this.providesHistoryOrderInteractorProvider = DoubleCheck.provider(new SwitchingProvider<HistoryOrderInteractor>(singletonCImpl, 43));
      this.provideDriverInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<DriverInterface>(singletonCImpl, 48));
      this.providesDriverRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DriverRepository>(singletonCImpl, 47));
      this.providesDriverInteractorProvider = DoubleCheck.provider(new SwitchingProvider<DriverInteractor>(singletonCImpl, 46));
      // The sync client is installed here, while its Retrofit and the layers above it follow in
      // initialize3; this is fine because they link only at get() time.
      this.provideSyncOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 53));
    }

    /**
     * Last batch: the sync chain, where SyncInteractor is 49, repository 50, interface 51,
     * Retrofit 52 and client 53.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final InteractorModule interactorModuleParam, final InterfaceModule interfaceModuleParam,
        final RepositoryModule repositoryModuleParam, final RetrofitModule retrofitModuleParam) {
      this.provideSyncRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 52));
      this.provideSyncInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<SyncInterface>(singletonCImpl, 51));
      this.providesSyncRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SyncRepository>(singletonCImpl, 50));
      // After this assignment every Provider field is non-null, and the constructor returns.
      this.providesSyncInteractorProvider = DoubleCheck.provider(new SwitchingProvider<SyncInteractor>(singletonCImpl, 49));
    }

    /**
     * Left empty because DriverApp has no members to inject from this graph.
     */
    @Override
    public void injectDriverApp(DriverApp driverApp) {
    }

    @Override
    public void injectPushBroadcastCancelChangedReceiver(
        PushBroadcastCancelChangedReceiver pushBroadcastCancelChangedReceiver) {
      // Delegates to the helper that sets the change-order interactor and notification manager.
      injectPushBroadcastCancelChangedReceiver2(pushBroadcastCancelChangedReceiver);
    }

    @Override
    public void injectPushBroadcastCancelDelayedReceiver(
        PushBroadcastCancelDelayedReceiver pushBroadcastCancelDelayedReceiver) {
      // Delegates to the helper that sets the delayed-order interactor and notification manager.
      injectPushBroadcastCancelDelayedReceiver2(pushBroadcastCancelDelayedReceiver);
    }

    @Override
    public void injectPushBroadcastConfirmChangedReceiver(
        PushBroadcastConfirmChangedReceiver pushBroadcastConfirmChangedReceiver) {
      // Same two fields as the cancel-changed receiver, from the same singletons.
      injectPushBroadcastConfirmChangedReceiver2(pushBroadcastConfirmChangedReceiver);
    }

    @Override
    public void injectPushBroadcastConfirmDelayedReceiver(
        PushBroadcastConfirmDelayedReceiver pushBroadcastConfirmDelayedReceiver) {
      // Same two fields as the cancel-delayed receiver, from the same singletons.
      injectPushBroadcastConfirmDelayedReceiver2(pushBroadcastConfirmDelayedReceiver);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no entry here switches off Hilt's fragment getContext fix.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Every retained component shares this root; nothing built here is cached, so each call
      // gives a new builder.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Service components are built straight off the root, with no retained or activity parent.
      return new ServiceCBuilder(singletonCImpl);
    }

    private PushBroadcastCancelChangedReceiver injectPushBroadcastCancelChangedReceiver2(
        PushBroadcastCancelChangedReceiver instance) {
      // Often the first caller of the ChangeOrderInteractor chain, ids 0 to 7, which also builds
      // the auth network stack.
      PushBroadcastCancelChangedReceiver_MembersInjector.injectChangeOrderInteractor(instance, providesChangeOrderInteractorProvider.get());
      // The same NotificationManagerCompat instance goes to all four receivers.
      PushBroadcastCancelChangedReceiver_MembersInjector.injectNotificationManager(instance, provideNotificationMangerProvider.get());
      return instance;
    }

    private PushBroadcastCancelDelayedReceiver injectPushBroadcastCancelDelayedReceiver2(
        PushBroadcastCancelDelayedReceiver instance) {
      // DelayedOrderInteractor is shared with the order screens and MapViewModel, so receivers and
      // screens act on the same instance.
      PushBroadcastCancelDelayedReceiver_MembersInjector.injectDelayedOrderInteractor(instance, providesDelayedOrderInteractorProvider.get());
      PushBroadcastCancelDelayedReceiver_MembersInjector.injectNotificationManager(instance, provideNotificationMangerProvider.get());
      return instance;
    }

    private PushBroadcastConfirmChangedReceiver injectPushBroadcastConfirmChangedReceiver2(
        PushBroadcastConfirmChangedReceiver instance) {
      // Same interactor and manager instances as the cancel-changed receiver.
      PushBroadcastConfirmChangedReceiver_MembersInjector.injectChangeOrderInteractor(instance, providesChangeOrderInteractorProvider.get());
      PushBroadcastConfirmChangedReceiver_MembersInjector.injectNotificationManager(instance, provideNotificationMangerProvider.get());
      return instance;
    }

    private PushBroadcastConfirmDelayedReceiver injectPushBroadcastConfirmDelayedReceiver2(
        PushBroadcastConfirmDelayedReceiver instance) {
      // Same interactor and manager instances as the cancel-delayed receiver.
      PushBroadcastConfirmDelayedReceiver_MembersInjector.injectDelayedOrderInteractor(instance, providesDelayedOrderInteractorProvider.get());
      PushBroadcastConfirmDelayedReceiver_MembersInjector.injectNotificationManager(instance, provideNotificationMangerProvider.get());
      return instance;
    }

    /**
     * Dispatches on id to build each singleton binding. Each case pulls its dependencies through
     * the other memoized providers, so a first request recursively builds only what that binding
     * needs.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Valid range is 0 to 53; every id must match the field it was stored in, or the unchecked
       * cast in get() yields a wrong type that fails later at the caller.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases only build objects; caching comes from the DoubleCheck wrapper around each
        // provider, so calling this class's get() directly would rebuild every time.
        switch (id) {
          case 0: // acar.app.driver.interactor.ChangeOrderInteractor 
          // Root of ids 0 to 7: interactor from repository.
          return (T) InteractorModule_ProvidesChangeOrderInteractorFactory.providesChangeOrderInteractor(singletonCImpl.interactorModule, singletonCImpl.providesChangeOrderRepositoryProvider.get());

          case 1: // acar.app.driver.repository.ChangeOrderRepository 
          // ChangeOrderRepository is built from ChangedOrderInterface, note the differing word
          // form, which is case 2.
          return (T) RepositoryModule_ProvidesChangeOrderRepositoryFactory.providesChangeOrderRepository(singletonCImpl.repositoryModule, singletonCImpl.provideChangedOrderInterfaceProvider.get());

          case 2: // acar.app.network.interfaces.ChangedOrderInterface 
          // Like most interfaces, this one is made from the auth Retrofit singleton.
          return (T) InterfaceModule_ProvideChangedOrderInterfaceFactory.provideChangedOrderInterface(singletonCImpl.interfaceModule, singletonCImpl.provideAuthRetrofitProvider.get());

          case 3: // retrofit2.Retrofit 
          // Gson is fetched before the client, so Gson exists even if client creation throws.
          return (T) RetrofitModule_ProvideAuthRetrofitFactory.provideAuthRetrofit(singletonCImpl.retrofitModule, singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideAuthOkHttpClientProvider.get());

          case 4: // com.google.gson.Gson 
          // Gson needs only AppModule, so it has no further dependencies in the graph.
          return (T) AppModule_ProvideGsonFactory.provideGson(singletonCImpl.appModule);

          case 5: // okhttp3.OkHttpClient 
          // Auth client from the shared Cache and AuthInterceptor; the sync client (case 53)
          // receives the same two objects.
          return (T) AppModule_ProvideAuthOkHttpClientFactory.provideAuthOkHttpClient(singletonCImpl.appModule, singletonCImpl.provideOkHttpCacheProvider.get(), singletonCImpl.provideAuthInterceptorProvider.get());

          case 6: // okhttp3.Cache 
          // The cache is built with the application Context from the root module.
          return (T) AppModule_ProvideOkHttpCacheFactory.provideOkHttpCache(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // acar.app.driver.interception.AuthInterceptor 
          // AuthInterceptor is created from AppModule alone.
          return (T) AppModule_ProvideAuthInterceptorFactory.provideAuthInterceptor(singletonCImpl.appModule);

          case 8: // androidx.core.app.NotificationManagerCompat 
          // Built from the application context and held as a singleton for the receivers and
          // notifications.
          return (T) AppModule_ProvideNotificationMangerFactory.provideNotificationManger(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // acar.app.driver.interactor.DelayedOrderInteractor 
          // Delayed-order interactor from its repository, case 10.
          return (T) InteractorModule_ProvidesDelayedOrderInteractorFactory.providesDelayedOrderInteractor(singletonCImpl.interactorModule, singletonCImpl.providesDelayedOrderRepositoryProvider.get());

          case 10: // acar.app.driver.repository.DelayedOrderRepository 
          // Repository over DelayedOrderInterface, case 11.
          return (T) RepositoryModule_ProvidesDelayedOrderRepositoryFactory.providesDelayedOrderRepository(singletonCImpl.repositoryModule, singletonCImpl.provideDelayedOrderInterfaceProvider.get());

          case 11: // acar.app.network.interfaces.DelayedOrderInterface 
          // Uses the auth Retrofit, the same instance as case 2.
          return (T) InterfaceModule_ProvideDelayedOrderInterfaceFactory.provideDelayedOrderInterface(singletonCImpl.interfaceModule, singletonCImpl.provideAuthRetrofitProvider.get());

          case 12: // acar.app.driver.interactor.WorkInteractor 
          // WorkInteractor is the most shared singleton; MainActivity, SyncService, TrackSender
          // and four ViewModels all hold it.
          return (T) InteractorModule_ProvidesWorkInteractorFactory.providesWorkInteractor(singletonCImpl.interactorModule, singletonCImpl.providesWorkRepositoryProvider.get());

          case 13: // acar.app.driver.repository.WorkRepository 
          // Repository over WorkInterface, case 14.
          return (T) RepositoryModule_ProvidesWorkRepositoryFactory.providesWorkRepository(singletonCImpl.repositoryModule, singletonCImpl.provideWorkInterfaceProvider.get());

          case 14: // acar.app.network.interfaces.WorkInterface 
          // Auth Retrofit again.
          return (T) InterfaceModule_ProvideWorkInterfaceFactory.provideWorkInterface(singletonCImpl.interfaceModule, singletonCImpl.provideAuthRetrofitProvider.get());

          case 15: // acar.app.driver.interactor.AskPhotoInteractor 
          // Interactor over AskPhotoRepository, case 16.
          return (T) InteractorModule_ProvidesAskPhotoInteractorFactory.providesAskPhotoInteractor(singletonCImpl.interactorModule, singletonCImpl.providesAskPhotoRepositoryProvider.get());

          case 16: // acar.app.driver.repository.AskPhotoRepository 
          // The only repository that also takes the application Context besides its interface.
          return (T) RepositoryModule_ProvidesAskPhotoRepositoryFactory.providesAskPhotoRepository(singletonCImpl.repositoryModule, singletonCImpl.provideAskPhotoInterfaceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 17: // acar.app.network.interfaces.AskPhotoInterface 
          // Auth Retrofit again.
          return (T) InterfaceModule_ProvideAskPhotoInterfaceFactory.provideAskPhotoInterface(singletonCImpl.interfaceModule, singletonCImpl.provideAuthRetrofitProvider.get());

          case 18: // acar.app.driver.interactor.RegistrationInteractor 
          // Takes the application Context as well as its repository.
          return (T) InteractorModule_ProvidesRegistrationInteractorFactory.providesRegistrationInteractor(singletonCImpl.interactorModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesRegistrationRepositoryProvider.get());

          case 19: // acar.app.driver.repository.RegistrationRepository 
          // Three dependencies: cases 20, 24 and 25, spanning both the reg and auth Retrofit
          // instances.
          return (T) RepositoryModule_ProvidesRegistrationRepositoryFactory.providesRegistrationRepository(singletonCImpl.repositoryModule, singletonCImpl.provideRegistrationInterfaceProvider.get(), singletonCImpl.provideUserInterfaceProvider.get(), singletonCImpl.providesSetupRepositoryProvider.get());

          case 20: // acar.app.network.interfaces.RegistrationInterface 
          // The only interface built on the registration Retrofit, case 21.
          return (T) InterfaceModule_ProvideRegistrationInterfaceFactory.provideRegistrationInterface(singletonCImpl.interfaceModule, singletonCImpl.provideRegRetrofitProvider.get());

          case 21: // retrofit2.Retrofit 
          // Same Gson as the other Retrofits, but with the reg client, case 22.
          return (T) RetrofitModule_ProvideRegRetrofitFactory.provideRegRetrofit(singletonCImpl.retrofitModule, singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideRegOkHttpClientProvider.get());

          case 22: // okhttp3.OkHttpClient 
          // Shares the Cache with the other clients but uses RegInterceptor instead of
          // AuthInterceptor.
          return (T) AppModule_ProvideRegOkHttpClientFactory.provideRegOkHttpClient(singletonCImpl.appModule, singletonCImpl.provideOkHttpCacheProvider.get(), singletonCImpl.provideRegInterceptorProvider.get());

          case 23: // acar.app.driver.interception.RegInterceptor 
          // Created from AppModule alone.
          return (T) AppModule_ProvideRegInterceptorFactory.provideRegInterceptor(singletonCImpl.appModule);

          case 24: // acar.app.network.interfaces.UserInterface 
          // Built on the auth Retrofit even though only RegistrationRepository uses it here.
          return (T) InterfaceModule_ProvideUserInterfaceFactory.provideUserInterface(singletonCImpl.interfaceModule, singletonCImpl.provideAuthRetrofitProvider.get());

          case 25: // acar.app.driver.repository.SetupRepository 
          // Repository over SetupInterface, case 26.
          return (T) RepositoryModule_ProvidesSetupRepositoryFactory.providesSetupRepository(singletonCImpl.repositoryModule, singletonCImpl.provideSetupInterfaceProvider.get());

          case 26: // acar.app.network.interfaces.SetupInterface 
          // Auth Retrofit again.
          return (T) InterfaceModule_ProvideSetupInterfaceFactory.provideSetupInterface(singletonCImpl.interfaceModule, singletonCImpl.provideAuthRetrofitProvider.get());

          case 27: // acar.app.driver.interactor.ProfileInteractor 
          // Interactor over ProfileRepository, case 28.
          return (T) InteractorModule_ProvidesProfileInteractorFactory.providesProfileInteractor(singletonCImpl.interactorModule, singletonCImpl.providesProfileRepositoryProvider.get());

          case 28: // acar.app.driver.repository.ProfileRepository 
          // Repository over ProfileInterface, case 29.
          return (T) RepositoryModule_ProvidesProfileRepositoryFactory.providesProfileRepository(singletonCImpl.repositoryModule, singletonCImpl.provideProfileInterfaceProvider.get());

          case 29: // acar.app.network.interfaces.ProfileInterface 
          // Auth Retrofit again.
          return (T) InterfaceModule_ProvideProfileInterfaceFactory.provideProfileInterface(singletonCImpl.interfaceModule, singletonCImpl.provideAuthRetrofitProvider.get());

          case 30: // acar.app.driver.interactor.OrderInfoInteractor 
          // Interactor over OrderInfoRepository, case 31.
          return (T) InteractorModule_ProvidesOrderInfoInteractorFactory.providesOrderInfoInteractor(singletonCImpl.interactorModule, singletonCImpl.providesOrderInfoRepositoryProvider.get());

          case 31: // acar.app.driver.repository.OrderInfoRepository 
          // Repository over OrderInfoInterface, case 32.
          return (T) RepositoryModule_ProvidesOrderInfoRepositoryFactory.providesOrderInfoRepository(singletonCImpl.repositoryModule, singletonCImpl.provideOrderInfoInterfaceProvider.get());

          case 32: // acar.app.network.interfaces.OrderInfoInterface 
          // Auth Retrofit again.
          return (T) InterfaceModule_ProvideOrderInfoInterfaceFactory.provideOrderInfoInterface(singletonCImpl.interfaceModule, singletonCImpl.provideAuthRetrofitProvider.get());

          case 33: // acar.app.driver.interactor.AcceptOrderInteractor 
          // Interactor over AcceptOrderRepository, case 34.
          return (T) InteractorModule_ProvidesAcceptOrderInteractorFactory.providesAcceptOrderInteractor(singletonCImpl.interactorModule, singletonCImpl.providesAcceptOrderRepositoryProvider.get());

          case 34: // acar.app.driver.repository.AcceptOrderRepository 
          // Repository over AcceptOrderInterface, case 35.
          return (T) RepositoryModule_ProvidesAcceptOrderRepositoryFactory.providesAcceptOrderRepository(singletonCImpl.repositoryModule, singletonCImpl.provideAcceptOrderInterfaceProvider.get());

          case 35: // acar.app.network.interfaces.AcceptOrderInterface 
          // Auth Retrofit again.
          return (T) InterfaceModule_ProvideAcceptOrderInterfaceFactory.provideAcceptOrderInterface(singletonCImpl.interfaceModule, singletonCImpl.provideAuthRetrofitProvider.get());

          case 36: // acar.app.driver.interactor.FreeOrderInteractor 
          // Interactor over FreeOrderRepository, case 37.
          return (T) InteractorModule_ProvidesFreeOrderInteractorFactory.providesFreeOrderInteractor(singletonCImpl.interactorModule, singletonCImpl.providesFreeOrderRepositoryProvider.get());

          case 37: // acar.app.driver.repository.FreeOrderRepository 
          // Repository over FreeOrderInterface, case 38.
          return (T) RepositoryModule_ProvidesFreeOrderRepositoryFactory.providesFreeOrderRepository(singletonCImpl.repositoryModule, singletonCImpl.provideFreeOrderInterfaceProvider.get());

          case 38: // acar.app.network.interfaces.FreeOrderInterface 
          // Auth Retrofit again.
          return (T) InterfaceModule_ProvideFreeOrderInterfaceFactory.provideFreeOrderInterface(singletonCImpl.interfaceModule, singletonCImpl.provideAuthRetrofitProvider.get());

          case 39: // acar.app.driver.interactor.PushInteractor 
          // Interactor over PushRepository, case 40; shared by the messaging service and
          // MapViewModel.
          return (T) InteractorModule_ProvidesPushInteractorFactory.providesPushInteractor(singletonCImpl.interactorModule, singletonCImpl.providesPushRepositoryProvider.get());

          case 40: // acar.app.driver.repository.PushRepository 
          // Repository over PushInterface, case 41.
          return (T) RepositoryModule_ProvidesPushRepositoryFactory.providesPushRepository(singletonCImpl.repositoryModule, singletonCImpl.providePushInterfaceProvider.get());

          case 41: // acar.app.network.interfaces.PushInterface 
          // Auth Retrofit again.
          return (T) InterfaceModule_ProvidePushInterfaceFactory.providePushInterface(singletonCImpl.interfaceModule, singletonCImpl.provideAuthRetrofitProvider.get());

          case 42: // acar.app.driver.utils.track.TrackSender 
          // TrackSender depends on the WorkInteractor singleton, so asking for it first builds the
          // work chain, cases 12 to 14, along with the auth stack.
          return (T) AppModule_ProvideTrackSenderFactory.provideTrackSender(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesWorkInteractorProvider.get());

          case 43: // acar.app.driver.interactor.HistoryOrderInteractor 
          // Interactor over HistoryOrderRepository, case 44.
          return (T) InteractorModule_ProvidesHistoryOrderInteractorFactory.providesHistoryOrderInteractor(singletonCImpl.interactorModule, singletonCImpl.providesHistoryOrderRepositoryProvider.get());

          case 44: // acar.app.driver.repository.HistoryOrderRepository 
          // Repository over HistoryOrderInterface, case 45.
          return (T) RepositoryModule_ProvidesHistoryOrderRepositoryFactory.providesHistoryOrderRepository(singletonCImpl.repositoryModule, singletonCImpl.provideHistoryOrderInterfaceProvider.get());

          case 45: // acar.app.network.interfaces.HistoryOrderInterface 
          // Auth Retrofit again.
          return (T) InterfaceModule_ProvideHistoryOrderInterfaceFactory.provideHistoryOrderInterface(singletonCImpl.interfaceModule, singletonCImpl.provideAuthRetrofitProvider.get());

          case 46: // acar.app.driver.interactor.DriverInteractor 
          // Interactor over DriverRepository, case 47.
          return (T) InteractorModule_ProvidesDriverInteractorFactory.providesDriverInteractor(singletonCImpl.interactorModule, singletonCImpl.providesDriverRepositoryProvider.get());

          case 47: // acar.app.driver.repository.DriverRepository 
          // Repository over DriverInterface, case 48.
          return (T) RepositoryModule_ProvidesDriverRepositoryFactory.providesDriverRepository(singletonCImpl.repositoryModule, singletonCImpl.provideDriverInterfaceProvider.get());

          case 48: // acar.app.network.interfaces.DriverInterface 
          // Auth Retrofit again.
          return (T) InterfaceModule_ProvideDriverInterfaceFactory.provideDriverInterface(singletonCImpl.interfaceModule, singletonCImpl.provideAuthRetrofitProvider.get());

          case 49: // acar.app.driver.interactor.SyncInteractor 
          // Interactor over SyncRepository, case 50; its only user here is SyncService.
          return (T) InteractorModule_ProvidesSyncInteractorFactory.providesSyncInteractor(singletonCImpl.interactorModule, singletonCImpl.providesSyncRepositoryProvider.get());

          case 50: // acar.app.driver.repository.SyncRepository 
          // Repository over SyncInterface, case 51.
          return (T) RepositoryModule_ProvidesSyncRepositoryFactory.providesSyncRepository(singletonCImpl.repositoryModule, singletonCImpl.provideSyncInterfaceProvider.get());

          case 51: // acar.app.network.interfaces.SyncInterface 
          // The only interface built on the sync Retrofit, case 52.
          return (T) InterfaceModule_ProvideSyncInterfaceFactory.provideSyncInterface(singletonCImpl.interfaceModule, singletonCImpl.provideSyncRetrofitProvider.get());

          case 52: // retrofit2.Retrofit 
          // Same Gson as the other two Retrofits, combined with the sync client, case 53.
          return (T) RetrofitModule_ProvideSyncRetrofitFactory.provideSyncRetrofit(singletonCImpl.retrofitModule, singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideSyncOkHttpClientProvider.get());

          case 53: // okhttp3.OkHttpClient 
          // A separate OkHttpClient object that reuses the shared Cache and the same
          // AuthInterceptor instance as the auth client, case 5.
          return (T) AppModule_ProvideSyncOkHttpClientFactory.provideSyncOkHttpClient(singletonCImpl.appModule, singletonCImpl.provideOkHttpCacheProvider.get(), singletonCImpl.provideAuthInterceptorProvider.get());

          // Any id outside 0 to 53 fails with an AssertionError; a new singleton binding needs a
          // new case here and a provider field installed with the same id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
