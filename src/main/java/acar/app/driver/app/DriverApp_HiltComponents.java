/*
 * Written by hand in the form Hilt generates: the component hierarchy of the app. The committed
 * DaggerDriverApp_HiltComponents_SingletonC implements these classes; each component lists the
 * entry points and injectors that Hilt's managers and the @AndroidEntryPoint classes cast it to.
 */
package acar.app.driver.app;

import acar.app.driver.broadcast.PushBroadcastCancelChangedReceiver_GeneratedInjector;
import acar.app.driver.broadcast.PushBroadcastCancelDelayedReceiver_GeneratedInjector;
import acar.app.driver.broadcast.PushBroadcastConfirmChangedReceiver_GeneratedInjector;
import acar.app.driver.broadcast.PushBroadcastConfirmDelayedReceiver_GeneratedInjector;
import acar.app.driver.service.MyFirebaseMessagingService_GeneratedInjector;
import acar.app.driver.service.SyncService_GeneratedInjector;
import acar.app.driver.views.mainActivity.MainActivity_GeneratedInjector;
import acar.app.driver.views.splashActivity.SplashActivity_GeneratedInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Only holds the nested abstract component classes below; the Hilt runtime casts component objects
 * to these nested types or to the interfaces they list.
 */
public final class DriverApp_HiltComponents {
  /**
   * Private so the holder itself is never instantiated; only its nested classes are used.
   */
  private DriverApp_HiltComponents() {
  }

  /**
   * Top of the hierarchy: Hilt_DriverApp and each Hilt_PushBroadcast receiver cast the application
   * component to an interface listed here to reach their inject methods, so a new injected
   * receiver needs its injector interface added to this list. The retained-builder and
   * service-builder entry points are how the child components below are created from it.
   */
  public abstract static class SingletonC implements DriverApp_GeneratedInjector,
      PushBroadcastCancelChangedReceiver_GeneratedInjector,
      PushBroadcastCancelDelayedReceiver_GeneratedInjector,
      PushBroadcastConfirmChangedReceiver_GeneratedInjector,
      PushBroadcastConfirmDelayedReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC; it exposes the activity-component builder and the retained lifecycle
   * entry point.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Obtained from SingletonC through the retained-builder entry point to create this component.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * MainActivity and SplashActivity inject through this component; the two view-model entry points
   * supply their default factories, and it also builds fragment and view components.
   */
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Obtained through ActivityRetainedC's activity-builder entry point.
     */
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Exposes the view-model map that HiltViewModelFactory reads when an activity or fragment asks
   * for a view model.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Used by the view-model factory reached through ActivityC's creator entry point.
     */
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Lists no injector interface; it is built through ActivityC's view-builder entry point.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityC that provides fragments' default view-model factory and builds components
   * for views inside fragments; it lists no fragment injector.
   */
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Obtained through ActivityC's fragment-builder entry point.
     */
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * For views attached under a fragment; built through FragmentC's entry point.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * MyFirebaseMessagingService and SyncService inject through this component, which is built from
   * SingletonC's service-builder entry point.
   */
  public abstract static class ServiceC implements MyFirebaseMessagingService_GeneratedInjector,
      SyncService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
