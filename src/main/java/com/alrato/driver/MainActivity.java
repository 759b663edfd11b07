/*
 * Main activity that sets up injection, binds the location and sync services, reacts to
 * notification intents and hosts its content in a ComposeHostView. onCreate first sets up the
 * injected component and then binds both services. It keeps the screen on, launches an auth
 * coroutine and a navigation job in the lifecycle scope, and installs the content. The constructor
 * builds three Renderer fields that resolve AutoProfileRepository, CalendarSyncViewModel and
 * ChatViewModel. Later lifecycle callbacks pair MapKit start and stop with onStart and onStop.
 * They also restart location updates and a sync job on resume, cancel repository jobs on stop, and
 * unbind and stop both services on destroy.
 */
package com.alrato.driver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alrato.business.services.LocationService;
import com.alrato.business.services.SyncService;
import com.yandex.mapkit.MapKitFactory;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.ActivityCallback;
import unnamed.ActivityProvider;
import unnamed.AuthFlowCoroutine;
import unnamed.AutoDataRepository;
import unnamed.AutoProfileRepository;
import unnamed.BaseActivity;
import unnamed.BaseService;
import unnamed.BoundServiceConnection;
import unnamed.CalendarSyncViewModel;
import unnamed.ChatViewModel;
import unnamed.ClassRef;
import unnamed.ComponentBuilder;
import unnamed.ComponentEntryPoint;
import unnamed.ComponentHolder;
import unnamed.ComponentManager;
import unnamed.ComponentOwner;
import unnamed.ComponentOwnerSource;
import unnamed.ComponentProvider;
import unnamed.ComponentRegistry;
import unnamed.ComposeHostView;
import unnamed.ComposeState;
import unnamed.ComposeUtils;
import unnamed.ContentBlock;
import unnamed.ContextAvailableListener;
import unnamed.ContextListenerRegistry;
import unnamed.CoroutineBuilder;
import unnamed.CoroutineErrors;
import unnamed.CoroutineLauncher;
import unnamed.DefaultViewModelFactory;
import unnamed.Dispatchers3;
import unnamed.DriverFlags;
import unnamed.DriverNotification;
import unnamed.EntryPointLookup;
import unnamed.FactoryEntryPoint;
import unnamed.Flows;
import unnamed.IoDispatcher;
import unnamed.Job3;
import unnamed.LaunchScope;
import unnamed.LaunchedJob;
import unnamed.LayoutDefaults;
import unnamed.LifecycleCallbacks;
import unnamed.LifecycleUtils;
import unnamed.LiveValue;
import unnamed.MainDispatcher;
import unnamed.MapAppsSyncJob;
import unnamed.MapBuilder;
import unnamed.NavigationCoroutine;
import unnamed.NotificationType;
import unnamed.PermissionHelper;
import unnamed.Renderer;
import unnamed.ScopedComponent;
import unnamed.ServiceBinder;
import unnamed.StateHolderFlow;
import unnamed.UpdateChecker;
import unnamed.ViewModelOwner;
import unnamed.ViewModelScopes;
import unnamed.ViewModelStoreOwners;

public final class MainActivity extends BaseActivity implements ComponentProvider {
    public static final int DEFAULT_FLAGS = 0;
    public ActivityCallback hiltHelper;
    /**
     * Guards the one-time creation of componentManager in getComponentManager.
     */
    public final Object lock;
    public LocationService locationService;
    public final BoundServiceConnection locationConnection;
    public final LifecycleCallbacks lifecycleHelper;
    public UpdateChecker mapHelper;
    /**
     * volatile, so that the unlocked first check in getComponentManager sees a fully published
     * manager.
     */
    public volatile ComponentManager componentManager;
    public AutoDataRepository navigator;
    public final Renderer orderViewModel;
    public final Renderer profileViewModel;
    public final Renderer chatViewModel;
    /**
     * Kept so that onCreate can cancel a previous navigation job before storing a new one.
     */
    public LaunchedJob navigationJob;
    public PermissionHelper permissionHelper;
    public ServiceBinder serviceBinder;
    /**
     * Read in onDestroy to cancel the service's coroutine scope. While it is null, that cancel is
     * skipped.
     */
    public SyncService syncService;
    public final BoundServiceConnection syncConnection;
    public boolean registered;

    /**
     * The ContextAvailableListener is called at once if the helper already holds a context. It is
     * also added to the listener set, so it still runs when a context arrives later.
     */
    public MainActivity() {
        this.lock = new Object();
        this.registered = false;
        ContextAvailableListener listener = new ContextAvailableListener(this);
        ContextListenerRegistry contextAwareHelper = this.contextAwareHelper;
        contextAwareHelper.getClass();
        BaseActivity activity = (BaseActivity) contextAwareHelper.context;
        if (activity != null) {
            listener.onContextAvailable(activity);
        }
        ((CopyOnWriteArraySet) contextAwareHelper.listeners).add(listener);
        ActivityProvider activityProvider = new ActivityProvider(this, 0);
        ActivityProvider activityProvider2 = new ActivityProvider(this, 1);
        ActivityProvider activityProvider3 = new ActivityProvider(this, 2);
        // Each Renderer pairs a ClassRef with three ActivityProvider objects. Their indexes are
        // passed middle, first, last: 1, 0, 2 here, then 4, 3, 5 and 7, 6, 8. Keep that pattern
        // when adding another.
        this.orderViewModel = new Renderer(ClassRef.of(AutoProfileRepository.class), activityProvider2, activityProvider, activityProvider3);
        ActivityProvider activityProvider4 = new ActivityProvider(this, 3);
        ActivityProvider activityProvider5 = new ActivityProvider(this, 4);
        ActivityProvider activityProvider6 = new ActivityProvider(this, 5);
        this.profileViewModel = new Renderer(ClassRef.of(CalendarSyncViewModel.class), activityProvider5, activityProvider4, activityProvider6);
        ActivityProvider activityProvider7 = new ActivityProvider(this, 6);
        ActivityProvider activityProvider8 = new ActivityProvider(this, 7);
        ActivityProvider activityProvider9 = new ActivityProvider(this, 8);
        this.chatViewModel = new Renderer(ClassRef.of(ChatViewModel.class), activityProvider8, activityProvider7, activityProvider9);
        this.lifecycleHelper = new LifecycleCallbacks(0);
        this.locationConnection = new BoundServiceConnection(0, this);
        this.syncConnection = new BoundServiceConnection(1, this);
    }

    /**
     * Goes through getComponentManager, so the first call here also creates the manager.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Builds a new DefaultViewModelFactory on every call. It takes the lazily held default
     * factory, looks up the FactoryEntryPoint for this activity, then builds a ScopedComponent
     * from it and a MapBuilder from its app and retained components. requireNonNull throws if the
     * default factory is null.
     */
    @Override
    public final ViewModelOwner getDefaultViewModelProviderFactory() {
        ViewModelOwner viewModelOwner = (ViewModelOwner) this.defaultFactoryLazy.getValue();
        ComponentBuilder builder = (ComponentBuilder) (FactoryEntryPoint) EntryPointLookup.get(FactoryEntryPoint.class, this);
        ScopedComponent component = builder.build();
        MapBuilder mapBuilder = new MapBuilder(3, builder.appComponent, builder.retainedComponent);
        return new DefaultViewModelFactory(component, Objects.requireNonNull(viewModelOwner), mapBuilder);
    }

    /**
     * Double-checked locking. The outer null check skips the lock once the manager exists, and the
     * inner one stops two threads that both saw null from each creating a manager.
     */
    public final ComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object obj;
            obj = this.lock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Rebuilds a DriverNotification from intent extras and, when its order id is positive, pushes
     * that id into ChatViewModel's selectedOrderId. Nothing happens when the intent is null or
     * when TYPE matches no NotificationType key.
     */
    public final void handleIntent(Intent intent) {
        Object obj;
        if (intent != null) {
            String idExtra = "ID";
            // A missing ID reads as -1.
            long longExtra = intent.getLongExtra(idExtra, -1);
            String typeExtra = "TYPE";
            String stringExtra = intent.getStringExtra(typeExtra);
            // Linear search for the first entry whose key equals TYPE. key.equals is false for a
            // null TYPE, so a missing TYPE ends the loop with obj null.
            Iterator it = NotificationType.entries.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                NotificationType notificationType;
                if (!hasNext) {
                    obj = null;
                    break;
                }
                obj = it.next();
                notificationType = (NotificationType) obj;
                if (notificationType.key.equals(stringExtra)) {
                    break;
                }
            }
            NotificationType notificationType2 = (NotificationType) obj;
            DriverNotification notification;
            if (notificationType2 == null) {
                notification = null;
            } else {
                String empty = "";
                // Missing MESSAGE, URL and TITLE extras fall back to empty strings, and a missing
                // ORDER_ID falls back to -1. For example, a known TYPE with no ORDER_ID gives
                // orderId -1, which fails the check below, so no order is selected.
                notification = new DriverNotification(longExtra, notificationType2, intent.getLongExtra("ORDER_ID", -1), Objects.requireNonNullElse(intent.getStringExtra("MESSAGE"), empty), Objects.requireNonNullElse(intent.getStringExtra("URL"), empty), Objects.requireNonNullElse(intent.getStringExtra("TITLE"), empty));
            }
            if (notification == null) {
                return;
            }
            long orderId = notification.orderId;
            if (orderId > 0) {
                StateHolderFlow selectedOrder = ((ChatViewModel) this.chatViewModel.getValue()).selectedOrderId;
                Long boxedOrderId = orderId;
                selectedOrder.getClass();
                selectedOrder.updateState(null, boxedOrderId);
                // ORDER_ID and ID are removed once used, so a later pass over the same intent
                // reads ORDER_ID as -1 and does not select the order again. TYPE stays in the
                // intent.
                intent.removeExtra("ORDER_ID");
                intent.removeExtra(idExtra);
            }
        }
    }

    /**
     * Calls super.onCreate, then resolves ComponentEntryPoint from the registry's store owner and
     * context and stores its ComponentHolder on the manager. A holder without extras takes the
     * activity's creation extras, but only when allowsExtras is set. Otherwise
     * CoroutineErrors.fail is called with the message below.
     */
    public final void initInjection(Bundle bundle) {
        super.onCreate(bundle);
        ComponentManager manager = getComponentManager();
        ComponentRegistry source = manager.registry;
        ComponentHolder componentHolder = ((ComponentEntryPoint) ComponentRegistry.of(source.storeOwner, source.context).resolve(ClassRef.of(ComponentEntryPoint.class))).holder;
        manager.componentHolder = componentHolder;
        if (componentHolder.extras == null) {
            ComponentOwnerSource ownerSource = manager.activity.getCreationExtras();
            if (componentHolder.allowsExtras) {
                componentHolder.extras = (ComponentOwner) ownerSource;
                return;
            }
            String message = "setExtras should only be called for an Activity that extends ComponentActivity";
            CoroutineErrors.fail(message);
        }
    }

    /**
     * Runs super.onDestroy, then clears the holder's extras so that it no longer keeps this
     * activity's creation extras. A null holder is skipped.
     */
    public final void releaseComponent() {
        super.onDestroy();
        ComponentManager manager = getComponentManager();
        ComponentHolder holder = manager.componentHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must come first, because it performs super.onCreate and sets up the component holder
        // before anything else uses the activity.
        initInjection(bundle);
        // BIND_AUTO_CREATE makes each bind create its service if it is not running. Each
        // BoundServiceConnection receives the callbacks for its own service.
        bindService(
            new Intent(this, LocationService.class),
            this.locationConnection,
            Context.BIND_AUTO_CREATE
        );
        bindService(
            new Intent(this, SyncService.class),
            this.syncConnection,
            Context.BIND_AUTO_CREATE
        );
        // Keeps the display on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Only on a fresh start. When the activity is recreated from saved state, the launch
        // intent is not handled again and its order is not reselected.
        if (bundle == null) {
            handleIntent(getIntent());
        }
        CoroutineLauncher.launch(LifecycleUtils.getLifecycleScope(this), null, null, new AuthFlowCoroutine(this, null, 12), 3);
        // Cancels any earlier navigation job before launching the new one, so the field never
        // loses track of a job that is still running.
        Job3 previousJob = this.navigationJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        this.navigationJob = CoroutineLauncher.launch(
            LifecycleUtils.getLifecycleScope(this),
            null,
            null,
            new NavigationCoroutine(this, null, 0),
            3
        );
        ContentBlock contentBlock = new ContentBlock(this, 0);
        ComposeState composeState = new ComposeState(-1950336547, contentBlock, true);
        ViewGroup.LayoutParams layoutParams = LayoutDefaults.defaultParams;
        View view = getWindow().getDecorView();
        ViewGroup viewGroup = (ViewGroup) view.findViewById(android.R.id.content);
        // If the content root's first child is already a ComposeHostView, it is reused and only
        // its content is replaced. Otherwise a new host is created and set as the content view.
        View childAt = viewGroup.getChildAt(0);
        ComposeHostView hostView = null;
        if (childAt instanceof ComposeHostView) {
            hostView = (ComposeHostView) childAt;
        }
        if (hostView != null) {
            hostView.setParentCompositionContext(null);
            hostView.setContent(composeState);
        } else {
            ComposeHostView newHostView = new ComposeHostView(this);
            newHostView.setParentCompositionContext(null);
            newHostView.setContent(composeState);
            Window window = getWindow();
            View decorView = window.getDecorView();
            // Before setContentView, the decor view is tagged with this activity as lifecycle,
            // ViewModelStore and saved-state owner wherever no owner is set yet. The composed UI
            // can then find these owners by walking up the view tree.
            if (Flows.getViewTreeLifecycleOwner(decorView) == null) {
                decorView.setTag(com.alrato.drive.R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewModelStoreOwners.getViewTreeViewModelStoreOwner(decorView) == null) {
                decorView.setTag(com.alrato.drive.R.id.view_tree_view_model_store_owner, this);
            }
            if (ComposeUtils.findSavedStateOwner(decorView) == null) {
                decorView.setTag(com.alrato.drive.R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(newHostView, LayoutDefaults.defaultParams);
        }
    }

    @Override
    public final void onDestroy() {
        // releaseComponent also runs super.onDestroy.
        releaseComponent();
        Intent intent = new Intent(this, LocationService.class);
        // Each unbind and stop has its own empty catch, so a failure for one step, such as
        // unbindService throwing for a connection that is not registered, does not skip the rest
        // of the cleanup.
        try {
            unbindService(this.locationConnection);
        } catch (Exception e) {
        }
        try {
            stopService(intent);
        } catch (Exception e2) {
        }
        BaseService service = this.syncService;
        // Cancels the sync service's coroutine scope before unbinding. This is skipped while
        // syncService was never set.
        if (service != null) {
            CoroutineBuilder.cancel(service.serviceScope, null);
        }
        Intent intent2 = new Intent(this, SyncService.class);
        try {
            unbindService(this.syncConnection);
        } catch (Exception e3) {
        }
        try {
            stopService(intent2);
        } catch (Exception e4) {
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // A null intent throws here. setIntent makes later getIntent calls return this intent, and
        // then handleIntent reads it.
        intent.getClass();
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        LiveValue state = DriverFlags.state;
        // Cleared here and set back to true at the end of onResume.
        DriverFlags.inForeground = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Cancels and clears both repository jobs before starting a new MapAppsSyncJob on the IO
        // dispatcher in the repository's view-model scope, so a resume never leaves an older sync
        // job stored next to the new one.
        AutoProfileRepository repository = (AutoProfileRepository) this.orderViewModel.getValue();
        Job3 refreshJob = repository.refreshJob;
        if (refreshJob != null) {
            refreshJob.cancel(null);
        }
        repository.refreshJob = null;
        Job3 syncJob = repository.syncJob;
        if (syncJob != null) {
            syncJob.cancel(null);
        }
        repository.syncJob = null;
        LaunchScope viewModelScope = ViewModelScopes.getViewModelScope(repository);
        MainDispatcher mainDispatcher = Dispatchers3.main;
        repository.syncJob = CoroutineLauncher.launch(viewModelScope, IoDispatcher.dispatcher, null, new MapAppsSyncJob(repository, null), 2);
        DriverFlags.inForeground = true;
        LocationService service = this.locationService;
        // Location updates restart only once locationService is non-null.
        if (service != null) {
            service.restartLocationUpdates();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // MapKit is started here and stopped in onStop, so its lifetime follows the activity's
        // visible period.
        MapKitFactory.getInstance().onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        MapKitFactory.getInstance().onStop();
        // Cancels and nulls the repository's refresh and sync jobs, the same steps that open
        // onResume, so neither job keeps running while the activity is stopped.
        AutoProfileRepository repository = (AutoProfileRepository) this.orderViewModel.getValue();
        Job3 refreshJob = repository.refreshJob;
        if (refreshJob != null) {
            refreshJob.cancel(null);
        }
        repository.refreshJob = null;
        Job3 syncJob = repository.syncJob;
        if (syncJob != null) {
            syncJob.cancel(null);
        }
        repository.syncJob = null;
    }
}
