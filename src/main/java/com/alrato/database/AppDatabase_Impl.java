/*
 * Concrete database in which each DAO accessor returns the value of a LazyValue built in the
 * constructor and casts it to its DAO type. The remaining overrides configure the database: they
 * return no auto-migrations and no required migration specs. They also set up change tracking over
 * the active_orders, dismissed_orders and preorders_visible tables, supply an OpenHelperImpl
 * delegate and a map that pairs each DAO type with EmptyItems.
 */
package com.alrato.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ActiveOrderSource;
import unnamed.ClassRef;
import unnamed.DaoProvider;
import unnamed.Dispatch;
import unnamed.DismissedOrderDao;
import unnamed.EmptyItems;
import unnamed.LazyValue;
import unnamed.OpenHelper;
import unnamed.OpenHelperImpl;
import unnamed.TableChangeTracker;
import unnamed.VisibleOrderStore;

public final class AppDatabase_Impl extends AppDatabase {
    public final LazyValue activeOrderDaoHolder;
    public final LazyValue dismissedOrderDaoHolder;
    public final LazyValue preorderDaoHolder;

    /**
     * The active-order and preorder holders each wrap a DaoProvider built with a different integer
     * argument, 0 and 1. The dismissed-order holder wraps a Dispatch instead. Changing which
     * provider goes to which holder changes what that accessor casts.
     */
    public AppDatabase_Impl() {
        DaoProvider daoProvider = new DaoProvider(this, 0);
        this.activeOrderDaoHolder = new LazyValue(daoProvider);
        Dispatch dispatch = new Dispatch(this);
        this.dismissedOrderDaoHolder = new LazyValue(dispatch);
        DaoProvider daoProvider2 = new DaoProvider(this, 1);
        this.preorderDaoHolder = new LazyValue(daoProvider2);
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final TableChangeTracker createInvalidationTracker() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        // Both maps start empty, so the tracker gets nothing beyond this database and the three
        // table names.
        return new TableChangeTracker(this, linkedHashMap, linkedHashMap2, "active_orders", "dismissed_orders", "preorders_visible");
    }

    @Override
    public final OpenHelper createOpenDelegate() {
        OpenHelperImpl openHelper = new OpenHelperImpl(this);
        return openHelper;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        LinkedHashSet hashSet = new LinkedHashSet();
        return hashSet;
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverters() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Each DAO type is keyed by its ClassRef and paired with the same EmptyItems instance.
        // LinkedHashMap keeps these three in insertion order.
        linkedHashMap.put(ClassRef.of(ActiveOrderSource.class), EmptyItems.INSTANCE);
        linkedHashMap.put(ClassRef.of(DismissedOrderDao.class), EmptyItems.INSTANCE);
        linkedHashMap.put(ClassRef.of(VisibleOrderStore.class), EmptyItems.INSTANCE);
        return linkedHashMap;
    }

    @Override
    public final ActiveOrderSource activeOrderDao() {
        return (ActiveOrderSource) this.activeOrderDaoHolder.getValue();
    }

    @Override
    public final DismissedOrderDao dismissedOrderDao() {
        return (DismissedOrderDao) this.dismissedOrderDaoHolder.getValue();
    }

    @Override
    public final VisibleOrderStore preorderDao() {
        return (VisibleOrderStore) this.preorderDaoHolder.getValue();
    }
}
