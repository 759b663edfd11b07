/*
 * Abstract database that exposes three DAO accessors, which AppDatabase_Impl implements. It also
 * holds static fields for a volatile shared instance, a LOCK object and a TaggedCallback.
 */
package com.alrato.database;

import unnamed.ActiveOrderSource;
import unnamed.DatabaseBase;
import unnamed.DismissedOrderDao;
import unnamed.TaggedCallback;
import unnamed.VisibleOrderStore;

public abstract class AppDatabase extends DatabaseBase {
    public static volatile AppDatabase instance;

    public static final Object LOCK = new Object();
    public static final TaggedCallback lockPool = new TaggedCallback(16);

    public abstract ActiveOrderSource activeOrderDao();

    public abstract DismissedOrderDao dismissedOrderDao();

    public abstract VisibleOrderStore preorderDao();
}
