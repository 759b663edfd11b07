/*
 * Maps `Orders` rows in the `orders` table to and from `Orders` objects, and runs inserts,
 * updates, deletes and reads over one `RoomDatabase`. Writes go through reusable statement
 * adapters that bind each field by position. The `OrderLong` field is turned into text by a lazily
 * fetched `OrdersConverters`, and the status enum is stored as its constant name. Reads build
 * `Orders` objects from cursor columns looked up by name, either once per suspending call or again
 * each time the `orders` table changes for the `Flow` variants. The multi-step methods inherited
 * from `OrdersDao` are wrapped in a single transaction, so their changes are saved or rolled back
 * together.
 */
package acar.app.driver.database.dao;

import acar.app.driver.database.converters.OrdersConverters;
import acar.app.driver.database.entities.Orders;
import acar.app.driver.views.map.orderStatusState.OrderStatusState;
import acar.app.network.models.newModel.orderLong.OrderLong;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrdersDao_Impl extends OrdersDao {
  // Database that every statement and transaction below runs on; also the source of the type
  // converter.
  private final RoomDatabase __db;

  // Reusable insert statement; binds all eight columns of one `Orders` per execution.
  private final EntityInsertionAdapter<Orders> __insertionAdapterOfOrders;

  // Reusable update statement keyed on `id`; `handle` returns how many rows it changed.
  private final EntityDeletionOrUpdateAdapter<Orders> __updateAdapterOfOrders;

  // Shared `DELETE FROM orders` statement, acquired and released around each `deleteAll` call so
  // it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Cached converter instance, left null until `__ordersConverters()` first fetches it from the
  // database.
  private OrdersConverters __ordersConverters;

  public OrdersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrders = new EntityInsertionAdapter<Orders>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // `nullif(?, 0)` binds an id of 0 as NULL, so 0 means "no id yet". With `OR IGNORE`, a row
        // that hits a constraint conflict is skipped instead of raising an error; then nothing is
        // written and the returned row id is -1.
        return "INSERT OR IGNORE INTO `orders` (`id`,`phone`,`order_long`,`order_status_state`,`is_complete_order_success`,`is_show_cancel_button`,`is_getting_orders`,`is_call_by_the_phone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Orders value) {
        // Parameter positions must follow the column order in the query above: 1 is id, 2 is
        // phone, and so on through 8.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getPhone());
        // `OrderLong` is stored as converter text; a null result is written as SQL NULL instead of
        // calling bindString with null.
        final String _tmp = __ordersConverters().fromOrderLong(value.getOrderLong());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The enum is stored by constant name, e.g. `COMPLETED` becomes "COMPLETED"; renaming a
        // constant leaves older rows unreadable.
        final String _tmp_1 = __OrderStatusState_enumToString(value.getOrderStatusState());
        stmt.bindString(4, _tmp_1);
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; reads
        // treat any non-zero value as true.
        final int _tmp_2 = value.isCompleteOrderSuccess() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3 = value.isShowCancelButton() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4 = value.isGettingOrders() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5 = value.isCallByThePhone() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
      }
    };
    this.__updateAdapterOfOrders = new EntityDeletionOrUpdateAdapter<Orders>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // `OR ABORT` stops this statement on a constraint violation. The caller's transaction then
        // ends without being marked successful, so its changes roll back.
        return "UPDATE OR ABORT `orders` SET `id` = ?,`phone` = ?,`order_long` = ?,`order_status_state` = ?,`is_complete_order_success` = ?,`is_show_cancel_button` = ?,`is_getting_orders` = ?,`is_call_by_the_phone` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Orders value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getPhone());
        final String _tmp = __ordersConverters().fromOrderLong(value.getOrderLong());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __OrderStatusState_enumToString(value.getOrderStatusState());
        stmt.bindString(4, _tmp_1);
        final int _tmp_2 = value.isCompleteOrderSuccess() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3 = value.isShowCancelButton() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4 = value.isGettingOrders() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5 = value.isCallByThePhone() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        // Position 9 fills the `WHERE id = ?` clause, so the row being updated is matched by the
        // same id that position 1 writes back.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM orders";
        return _query;
      }
    };
  }

  // Inserts one order in its own transaction and returns the new row id, or -1 when `OR IGNORE`
  // skipped the row.
  @Override
  public long insert(final Orders order) {
    // Fails if the caller is inside a suspending transaction, because this blocking call would run
    // outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOrders.insertAndReturnId(order);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all orders in one transaction and returns one id per input in the same order, with -1
  // for each ignored row. The list is empty for empty input.
  @Override
  public List<Long> insert(final List<? extends Orders> orders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfOrders.insertAndReturnIdsList(orders);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row whose id matches `order.id`; no matching row is not an error, it just changes
  // nothing.
  @Override
  public void update(final Orders order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOrders.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates every order in a single transaction, so an abort on one of them rolls back all of
  // them.
  @Override
  public void update(final List<? extends Orders> orders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOrders.handleMultiple(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same update as `update(Orders)` but returns the changed-row count: 1 when the id exists, 0
  // when it does not.
  @Override
  public int updateOrder(final Orders order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfOrders.handle(order);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass's insert-or-update logic inside one transaction, so its reads and writes
  // are saved or rolled back together. If it throws, `setTransactionSuccessful` is never reached
  // and everything rolls back.
  @Override
  public void insertOrUpdate(final Orders order, final Function1<? super Orders, Unit> updateCallback) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(order, updateCallback);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the method above; the whole list and the callback's effects share one
  // transaction.
  @Override
  public void insertOrUpdate(final List<? extends Orders> orderList,
      final Function1<? super List<? extends Orders>, Unit> updateCallback) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(orderList, updateCallback);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass's `updateOrders` in one transaction, so callers never see a half-applied
  // list.
  @Override
  public void updateOrders(final List<Orders> newList) {
    __db.beginTransaction();
    try {
      super.updateOrders(newList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row and returns how many were removed (0 on an empty table).
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer `finally`,
    // so it is handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Suspending read of all rows sorted by id. The query runs once, outside a transaction, and can
  // be cancelled through the cancellation signal.
  @Override
  public Object allOrders(final Continuation<? super List<Orders>> $completion) {
    final String _sql = "SELECT * FROM orders ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` means the query is not wrapped in a transaction; cancelling the coroutine triggers
    // `_cancellationSignal`.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Orders>>() {
      @Override
      public List<Orders> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name so the order of `SELECT *` does not matter; a missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfOrderLong = CursorUtil.getColumnIndexOrThrow(_cursor, "order_long");
          final int _cursorIndexOfOrderStatusState = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status_state");
          final int _cursorIndexOfIsCompleteOrderSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete_order_success");
          final int _cursorIndexOfIsShowCancelButton = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_cancel_button");
          final int _cursorIndexOfIsGettingOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "is_getting_orders");
          final int _cursorIndexOfIsCallByThePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "is_call_by_the_phone");
          // The list is sized to the row count up front; an empty table gives an empty list, not
          // null.
          final List<Orders> _result = new ArrayList<Orders>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmp;
            // A NULL `order_long` is passed to the converter as null, which reverses the NULL
            // written at insert time.
            if (_cursor.isNull(_cursorIndexOfOrderLong)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOrderLong);
            }
            final OrderLong _tmpOrderLong;
            _tmpOrderLong = __ordersConverters().toOrderLong(_tmp);
            final OrderStatusState _tmpOrderStatusState;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfOrderStatusState);
            // Throws `IllegalArgumentException` when the stored text matches no `OrderStatusState`
            // constant.
            _tmpOrderStatusState = __OrderStatusState_stringToEnum(_tmp_1);
            final boolean _tmpIsCompleteOrderSuccess;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCompleteOrderSuccess);
            _tmpIsCompleteOrderSuccess = _tmp_2 != 0;
            final boolean _tmpIsShowCancelButton;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsShowCancelButton);
            _tmpIsShowCancelButton = _tmp_3 != 0;
            final boolean _tmpIsGettingOrders;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsGettingOrders);
            _tmpIsGettingOrders = _tmp_4 != 0;
            final boolean _tmpIsCallByThePhone;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCallByThePhone);
            _tmpIsCallByThePhone = _tmp_5 != 0;
            final Orders _item = new Orders(_tmpId,_tmpPhone,_tmpOrderLong,_tmpOrderStatusState,_tmpIsCompleteOrderSuccess,_tmpIsShowCancelButton,_tmpIsGettingOrders,_tmpIsCallByThePhone);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This statement serves only one query, so it is released here together with the cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a `Flow` that runs the same sorted query again and emits a new list each time the
  // `orders` table is invalidated by a write.
  @Override
  public Flow<List<Orders>> allOrdersAsFlow() {
    final String _sql = "SELECT * FROM orders ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what ties re-runs to changes in `orders`; a table missing from it
    // would not trigger new emissions.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"orders"}, new Callable<List<Orders>>() {
      @Nullable
      @Override
      public List<Orders> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfOrderLong = CursorUtil.getColumnIndexOrThrow(_cursor, "order_long");
          final int _cursorIndexOfOrderStatusState = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status_state");
          final int _cursorIndexOfIsCompleteOrderSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete_order_success");
          final int _cursorIndexOfIsShowCancelButton = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_cancel_button");
          final int _cursorIndexOfIsGettingOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "is_getting_orders");
          final int _cursorIndexOfIsCallByThePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "is_call_by_the_phone");
          final List<Orders> _result = new ArrayList<Orders>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOrderLong)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOrderLong);
            }
            final OrderLong _tmpOrderLong;
            _tmpOrderLong = __ordersConverters().toOrderLong(_tmp);
            final OrderStatusState _tmpOrderStatusState;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfOrderStatusState);
            _tmpOrderStatusState = __OrderStatusState_stringToEnum(_tmp_1);
            final boolean _tmpIsCompleteOrderSuccess;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCompleteOrderSuccess);
            _tmpIsCompleteOrderSuccess = _tmp_2 != 0;
            final boolean _tmpIsShowCancelButton;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsShowCancelButton);
            _tmpIsShowCancelButton = _tmp_3 != 0;
            final boolean _tmpIsGettingOrders;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsGettingOrders);
            _tmpIsGettingOrders = _tmp_4 != 0;
            final boolean _tmpIsCallByThePhone;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsCallByThePhone);
            _tmpIsCallByThePhone = _tmp_5 != 0;
            final Orders _item = new Orders(_tmpId,_tmpPhone,_tmpOrderLong,_tmpOrderStatusState,_tmpIsCompleteOrderSuccess,_tmpIsShowCancelButton,_tmpIsGettingOrders,_tmpIsCallByThePhone);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must stay usable for later re-runs of
          // the flow.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is garbage-collected, because each
        // change to `orders` runs it again.
        _statement.release();
      }
    });
  }

  // Emits the `order_long` values of rows whose phone equals `phone`, in id order, and emits again
  // after each change to `orders`.
  @Override
  public Flow<List<OrderLong>> orderLongByPhoneAsFlow(final String phone) {
    final String _sql = "SELECT order_long FROM orders WHERE phone == ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // `phone` is bound once when the flow is built, so every re-run filters on that same value.
    _statement.bindString(_argIndex, phone);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"orders"}, new Callable<List<OrderLong>>() {
      @Nullable
      @Override
      public List<OrderLong> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<OrderLong> _result = new ArrayList<OrderLong>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderLong _tmpInvoke;
            final String _tmp;
            // Column 0 is `order_long`, the only column this query selects.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _tmpInvoke = __ordersConverters().toOrderLong(_tmp);
            // Each row must convert to a non-null `OrderLong`; a null, such as from a NULL column,
            // ends that run with `IllegalStateException` instead of adding it to the list.
            if (_tmpInvoke == null) {
              throw new IllegalStateException("Expected NON-NULL 'acar.app.network.models.newModel.orderLong.OrderLong', but it was NULL.");
            } else {
              _result.add(_tmpInvoke);
            }
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists the type-converter classes the database must supply before this class can convert
  // `OrderLong` values.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(OrdersConverters.class);
  }

  // Fetches the converter from the database on first use and caches it. `synchronized` lets
  // callers on different threads share one lookup and one instance.
  private synchronized OrdersConverters __ordersConverters() {
    if (__ordersConverters == null) {
      __ordersConverters = __db.getTypeConverter(OrdersConverters.class);
    }
    return __ordersConverters;
  }

  // Each constant maps to its exact name; the `default` branch throws only for a value not listed
  // here.
  private String __OrderStatusState_enumToString(@NonNull final OrderStatusState _value) {
    switch (_value) {
      case NONE: return "NONE";
      case DRIVER_IN_CLIENT_LIST: return "DRIVER_IN_CLIENT_LIST";
      case DISPATCHER_ORDER: return "DISPATCHER_ORDER";
      case DRIVER_CHOOSED_WAITING: return "DRIVER_CHOOSED_WAITING";
      case DRIVER_ARRIVED_WAITING_CLIENT: return "DRIVER_ARRIVED_WAITING_CLIENT";
      case CLIENT_IN_CAR_ORDER_PROCESSING: return "CLIENT_IN_CAR_ORDER_PROCESSING";
      case COMPLETED: return "COMPLETED";
      case PAID_NO_FEEDBACK: return "PAID_NO_FEEDBACK";
      case OCT: return "OCT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses `__OrderStatusState_enumToString`; the match is exact and case-sensitive, so
  // "completed" throws instead of mapping to `COMPLETED`.
  private OrderStatusState __OrderStatusState_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NONE": return OrderStatusState.NONE;
      case "DRIVER_IN_CLIENT_LIST": return OrderStatusState.DRIVER_IN_CLIENT_LIST;
      case "DISPATCHER_ORDER": return OrderStatusState.DISPATCHER_ORDER;
      case "DRIVER_CHOOSED_WAITING": return OrderStatusState.DRIVER_CHOOSED_WAITING;
      case "DRIVER_ARRIVED_WAITING_CLIENT": return OrderStatusState.DRIVER_ARRIVED_WAITING_CLIENT;
      case "CLIENT_IN_CAR_ORDER_PROCESSING": return OrderStatusState.CLIENT_IN_CAR_ORDER_PROCESSING;
      case "COMPLETED": return OrderStatusState.COMPLETED;
      case "PAID_NO_FEEDBACK": return OrderStatusState.PAID_NO_FEEDBACK;
      case "OCT": return OrderStatusState.OCT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
