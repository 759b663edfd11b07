/*
 * Reacts to order broadcasts by mapping the int extra event_type to an AnalyticsEvent by ordinal.
 * It then updates three shared state holders and starts coroutine tasks on the map controller and
 * the view model. finishedFlag is set true on OrderCompleted, after which the branch logic ignores
 * ClearOrder and NewOrder broadcasts. pendingOrder holds the last order seen, so a repeated
 * NewOrder for an equal order skips the restart work. The photo-request step runs before the event
 * branches and can fire for any event.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alrato.business.services.SyncService;

public final class OrderEventReceiver extends BroadcastReceiver {
    public final DriverMapController orderCoordinator;
    public final bu0 scope;
    public final SyncService syncService;
    public final DriverViewModel viewModel;
    public final ke3 currentOrder;
    public final ke3 finishedFlag;
    public final ke3 pendingOrder;

    public OrderEventReceiver(bu0 scope, DriverMapController orderCoordinator,
                              DriverViewModel viewModel, SyncService syncService, ke3 currentOrder,
                              ke3 finishedFlag, ke3 pendingOrder) {
        this.scope = scope;
        this.orderCoordinator = orderCoordinator;
        this.viewModel = viewModel;
        this.syncService = syncService;
        this.currentOrder = currentOrder;
        this.finishedFlag = finishedFlag;
        this.pendingOrder = pendingOrder;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Without a context or an intent there is nothing to read, so the broadcast is dropped.
        if (context == null || intent == null) return;

        // The default of -1 matches no ordinal, since ordinals start at 0, so a broadcast without
        // the extra ends at the null check below.
        int typeCode = intent.getIntExtra("event_type", -1);
        // look up the event whose ordinal matches the broadcast code
        k2 entries = new k2(0, AnalyticsEvent.entries);
        AnalyticsEvent event = null;
        while (entries.hasNext()) {
            AnalyticsEvent candidate = (AnalyticsEvent) entries.next();
            if (candidate.ordinal() == typeCode) {
                event = candidate;
                break;
            }
        }
        if (event == null) return;

        // && binds tighter than ||. RequestPhoto always fires this step, and any other event fires
        // it while CommonVars.instance is set and no photo has been requested yet. Setting
        // photoRequested afterwards stops the second case from firing while it stays true.
        if (event == AnalyticsEvent.RequestPhoto || CommonVars.instance != null && !CommonVars.photoRequested) {
            sp2.m(scope, null, null, new MapDotUpdate(orderCoordinator, null, 0), 3);
            currentOrder.setValue(Boolean.TRUE);
            CommonVars.photoRequested = true;
        }

        AnalyticsEvent completedEvent = AnalyticsEvent.OrderCompleted;
        ke3 completedFlow = finishedFlag;
        ke3 pendingOrderFlow = pendingOrder;
        // finishedFlag is set first, so later ClearOrder and NewOrder broadcasts see it true and
        // change nothing.
        if (event == completedEvent) {
            completedFlow.setValue(Boolean.TRUE);
            OrderData completedOrder = null;
            // On API 33 and later the order is read through n5.B; earlier versions read the
            // finished_order_data extra, where a missing extra yields null and is stored as null.
            if (Build.VERSION.SDK_INT >= 33) {
                completedOrder = (OrderData) n5.B(intent);
            } else {
                completedOrder = intent.getParcelableExtra("finished_order_data");
            }
            pendingOrderFlow.setValue(completedOrder);
            DriverMapController coordinator = orderCoordinator;
            // Starts OrderResetTask on the controller's own scope and dispatcher; the ClearOrder
            // branch below starts the same task.
            sp2.m(
                    coordinator.scope,
                    coordinator.dispatcher,
                    null,
                    new OrderResetTask(coordinator, null, 1),
                    2
            );
        } else {
            if (event == AnalyticsEvent.ClearOrder) {
                // Clearing is skipped once the order is finished, so the completed order stays in
                // pendingOrder.
                if (!((Boolean) completedFlow.getValue())) {
                    DriverMapController coordinator = orderCoordinator;
                    sp2.m(
                            coordinator.scope,
                            coordinator.dispatcher,
                            null,
                            new OrderResetTask(coordinator, null, 1),
                            2
                    );
                    pendingOrderFlow.setValue(null);
                }
            } else if (event == AnalyticsEvent.NewOrder && !((Boolean) completedFlow.getValue())) {
                // Reached only before completion.
                OrderData newOrder = null;
                if (Build.VERSION.SDK_INT >= 33) {
                    newOrder = (OrderData) n5.D(intent);
                } else {
                    newOrder = intent.getParcelableExtra("order_data");
                }

                // only react when the order differs from the one already shown
                boolean pathMatches = EqualityKt.j((OrderData) pendingOrderFlow.getValue(), newOrder);
                if (!pathMatches) {
                    DriverViewModel viewModel = this.viewModel;
                    if (newOrder == null) {
                        viewModel.getClass();
                    } else {
                        // Each state branch cancels the previous orderJob before replacing it. A
                        // state other than New, WaitingClient or ClientInCar leaves both the old
                        // job and orderJob as they were.
                        viewModel.message.setValue("");
                        OrderState orderState = newOrder.getState();
                        OrderState newOrderState = OrderState.New;
                        Job3 jobRef = viewModel.orderJob;
                        if (orderState == newOrderState) {
                            if (jobRef != null) {
                                jobRef.a(null);
                            }
                            viewModel.orderJob = sp2.m(
                                    nu5.a(viewModel),
                                    null,
                                    null,
                                    new NewOrderTask(viewModel, null, newOrder),
                                    3
                            );
                        } else if (newOrder.getState() == OrderState.WaitingClient) {
                            if (jobRef != null) {
                                jobRef.a(null);
                            }
                            viewModel.orderJob = sp2.m(
                                    nu5.a(viewModel),
                                    null,
                                    null,
                                    new WaitingClientTask(viewModel, null, newOrder),
                                    3
                            );
                        } else if (newOrder.getState() == OrderState.ClientInCar) {
                            if (jobRef != null) {
                                jobRef.a(null);
                            }
                            viewModel.orderJob = sp2.m(
                                    nu5.a(viewModel),
                                    null,
                                    null,
                                    new ClientInCarTask(viewModel, null, newOrder),
                                    3
                            );
                        }
                    }

                    // Without a SyncService the driver is treated as online.
                    SyncService service = syncService;
                    boolean syncManagerIsOnline;
                    if (service != null) {
                        syncManagerIsOnline = service.getSyncManager().isOnline;
                    } else {
                        syncManagerIsOnline = true;
                    }
                    viewModel.online.setValue(syncManagerIsOnline);

                    // isOnline is read again in the same way, and this value is handed to
                    // DriverCameraMove.
                    boolean handledOffline;
                    if (service != null) {
                        handledOffline = service.getSyncManager().isOnline;
                    } else {
                        handledOffline = true;
                    }

                    if (newOrder == null) {
                        Logger2 logger = orderCoordinator.logger;
                        String pathKey = "";
                        uf0 orderClass = ClassRef.a(OrderData.class);
                        try {
                            // If the name lookup throws, pathKey stays empty and the log line is
                            // still written.
                            pathKey = ClassNameUtils.i(Delay2.m(orderClass));
                        } catch (Exception e) {
                            // keep the empty class name
                        }
                        logger.j("Failed to start listen order path, reason: %s is null", pathKey);
                    } else {
                        DriverMapController coordinator = orderCoordinator;
                        sp2.m(
                                coordinator.scope,
                                null,
                                null,
                                new DriverCameraMove(newOrder, coordinator, handledOffline, null),
                                3
                        );
                    }
                }

                // Runs for every NewOrder while the order is not finished, including null and
                // unchanged orders.
                pendingOrderFlow.setValue(newOrder);
            }
        }
    }
}
