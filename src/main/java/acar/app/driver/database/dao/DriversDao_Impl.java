/*
 * Stores and reads Drivers records in the SQLite table "drivers" through Room: inserts that skip
 * conflicting rows, updates matched by phone, a bulk delete, one suspending read and two
 * observable reads. Every write runs inside a transaction on the shared RoomDatabase. The insert
 * and update statements bind the same eleven columns in one fixed order, and the read loops
 * rebuild Drivers objects in that order. The composite operations run the superclass bodies inside
 * a single outer transaction, so everything they do commits or rolls back together.
 */
package acar.app.driver.database.dao;

import acar.app.driver.database.entities.Drivers;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DriversDao_Impl extends DriversDao {
  // Shared database handle; each adapter and statement below is built against it, so they all take
  // part in the same transactions.
  private final RoomDatabase __db;

  // Because the insert uses OR IGNORE, a row whose key conflicts with an existing row is skipped
  // rather than raising an error, and Room reports it with id -1.
  private final EntityInsertionAdapter<Drivers> __insertionAdapterOfDrivers;

  // Matches rows by phone only, so an update changes only a row whose phone equals the object's
  // phone.
  private final EntityDeletionOrUpdateAdapter<Drivers> __updateAdapterOfDrivers;

  // One compiled DELETE statement shared across calls; every acquire must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DriversDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDrivers = new EntityInsertionAdapter<Drivers>(__db) {
      @Override
      protected String createQuery() {
        // Column order here fixes the placeholder indices 1 to 11 used by bind below; reordering
        // one without the other would store values in the wrong columns.
        return "INSERT OR IGNORE INTO `drivers` (`phone`,`id`,`first_name`,`last_name`,`middle_name`,`birthdate`,`accept_license`,`driver_license`,`company_name`,`rating`,`registered`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Drivers value) {
        stmt.bindString(1, value.getPhone());
        stmt.bindLong(2, value.getId());
        stmt.bindString(3, value.getFirstName());
        stmt.bindString(4, value.getLastName());
        stmt.bindString(5, value.getMiddleName());
        stmt.bindString(6, value.getBirthdate());
        // Booleans are stored as integers 0 or 1; the read loops turn any nonzero value back into
        // true.
        final int _tmp = value.isAcceptLicense() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindString(8, value.getDriverLicense());
        stmt.bindString(9, value.getCompanyName());
        stmt.bindString(10, value.getRating());
        final int _tmp_1 = value.isRegistered() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
      }
    };
    this.__updateAdapterOfDrivers = new EntityDeletionOrUpdateAdapter<Drivers>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement; the caller's
        // transaction then ends without being marked successful.
        return "UPDATE OR ABORT `drivers` SET `phone` = ?,`id` = ?,`first_name` = ?,`last_name` = ?,`middle_name` = ?,`birthdate` = ?,`accept_license` = ?,`driver_license` = ?,`company_name` = ?,`rating` = ?,`registered` = ? WHERE `phone` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Drivers value) {
        stmt.bindString(1, value.getPhone());
        stmt.bindLong(2, value.getId());
        stmt.bindString(3, value.getFirstName());
        stmt.bindString(4, value.getLastName());
        stmt.bindString(5, value.getMiddleName());
        stmt.bindString(6, value.getBirthdate());
        final int _tmp = value.isAcceptLicense() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindString(8, value.getDriverLicense());
        stmt.bindString(9, value.getCompanyName());
        stmt.bindString(10, value.getRating());
        final int _tmp_1 = value.isRegistered() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        // Placeholder 12 is the WHERE key and gets the same phone as placeholder 1. An object with
        // phone "X" therefore updates only the row already holding "X", and zero rows otherwise.
        stmt.bindString(12, value.getPhone());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM drivers";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Drivers driver) {
    // Fails fast when called inside a suspending, coroutine-based transaction, where this blocking
    // call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row.
      long _result = __insertionAdapterOfDrivers.insertAndReturnId(driver);
      // Only a transaction marked successful commits; if the insert throws, this line is skipped
      // and endTransaction rolls everything back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends Drivers> drivers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per input element in input order, with -1 for skipped rows. An exception
      // partway through rolls back the whole list.
      List<Long> _result = __insertionAdapterOfDrivers.insertAndReturnIdsList(drivers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Drivers model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which this overload discards; a driver whose
      // phone is not stored changes nothing and raises no error.
      __updateAdapterOfDrivers.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends Drivers> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements are updated in one transaction, so one failure undoes the updates already
      // applied from the list.
      __updateAdapterOfDrivers.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateDriver(final Drivers driver) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike update, this returns the affected row count: 1 when a row with that phone exists, 0
      // when none does.
      int _result = __updateAdapterOfDrivers.handle(driver);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final Drivers instance,
      final Function1<? super Drivers, Unit> update) {
    // The superclass body runs inside this transaction, so the inserts and updates it calls join
    // it and commit together. Unlike the single-statement methods, there is no
    // suspending-transaction check here.
    __db.beginTransaction();
    try {
      // Qualified super call runs the concrete method body declared in DriversDao, not this
      // override, which would otherwise recurse.
      DriversDao_Impl.super.insertOrUpdate(instance, update);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends Drivers> instances,
      final Function1<? super List<? extends Drivers>, Unit> update) {
    __db.beginTransaction();
    try {
      // Same wrapping as the single-instance form: the list passed in and the update callback run
      // under one commit.
      DriversDao_Impl.super.insertOrUpdate(instances, update);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDrivers(final List<Drivers> drivers) {
    __db.beginTransaction();
    try {
      // Wraps the superclass logic so that all of its updates succeed or fail as a unit.
      DriversDao_Impl.super.updateDrivers(drivers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins, and the outer finally releases it
    // even if beginning or running the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of deleted rows, for example 0 on an already empty table.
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

  @Override
  public Object allDrivers(final Continuation<? super List<Drivers>> continuation) {
    final String _sql = "SELECT * FROM drivers ORDER BY id";
    // The second argument is the number of bind parameters; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened for the read. The Callable runs off the
    // caller's thread and its list resumes the continuation. The Object return type follows the
    // Kotlin suspend convention of returning either the result or a suspension marker.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Drivers>>() {
      @Override
      public List<Drivers> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop, and a missing column
          // throws. Each row then reads by index instead of searching by name.
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
          final int _cursorIndexOfBirthdate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthdate");
          final int _cursorIndexOfAcceptLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_license");
          final int _cursorIndexOfDriverLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_license");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "registered");
          // Sized from the row count so the list need not grow while rows are added; an empty
          // table yields an empty list.
          final List<Drivers> _result = new ArrayList<Drivers>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Drivers _item;
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpMiddleName;
            _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
            final String _tmpBirthdate;
            _tmpBirthdate = _cursor.getString(_cursorIndexOfBirthdate);
            final boolean _tmpAcceptLicense;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAcceptLicense);
            // Any nonzero stored value reads as true, matching the 0 or 1 written by the adapters.
            _tmpAcceptLicense = _tmp != 0;
            final String _tmpDriverLicense;
            _tmpDriverLicense = _cursor.getString(_cursorIndexOfDriverLicense);
            final String _tmpCompanyName;
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final boolean _tmpRegistered;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRegistered);
            _tmpRegistered = _tmp_1 != 0;
            // Constructor arguments follow the same column order as the insert and update binds.
            _item = new Drivers(_tmpPhone,_tmpId,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpBirthdate,_tmpAcceptLicense,_tmpDriverLicense,_tmpCompanyName,_tmpRating,_tmpRegistered);
            _result.add(_item);
          }
          return _result;
        } finally {
          // This one-shot query releases its statement right after the single run, unlike the Flow
          // versions below.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<Drivers>> allDriversAsFlow() {
    final String _sql = "SELECT * FROM drivers ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow reruns this Callable each time Room reports a change to the "drivers" table.
    // Because the same statement is reused on every run, call must not release it.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"drivers"}, new Callable<List<Drivers>>() {
      @Override
      public List<Drivers> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
          final int _cursorIndexOfBirthdate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthdate");
          final int _cursorIndexOfAcceptLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_license");
          final int _cursorIndexOfDriverLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_license");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "registered");
          final List<Drivers> _result = new ArrayList<Drivers>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Drivers _item;
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpMiddleName;
            _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
            final String _tmpBirthdate;
            _tmpBirthdate = _cursor.getString(_cursorIndexOfBirthdate);
            final boolean _tmpAcceptLicense;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAcceptLicense);
            _tmpAcceptLicense = _tmp != 0;
            final String _tmpDriverLicense;
            _tmpDriverLicense = _cursor.getString(_cursorIndexOfDriverLicense);
            final String _tmpCompanyName;
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final boolean _tmpRegistered;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRegistered);
            _tmpRegistered = _tmp_1 != 0;
            _item = new Drivers(_tmpPhone,_tmpId,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpBirthdate,_tmpAcceptLicense,_tmpDriverLicense,_tmpCompanyName,_tmpRating,_tmpRegistered);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays alive for later runs of the
          // Flow.
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is garbage-collected, after the Flow no
      // longer holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Drivers>> driverByPhoneAsFlow(final String driverPhone) {
    // In SQLite "==" means the same as "=". The result is a list that may be empty or hold several
    // rows with that phone.
    final String _sql = "SELECT * FROM drivers WHERE phone == ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The phone is bound once here, so every rerun of the Flow filters by this same value.
    _statement.bindString(1, driverPhone);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"drivers"}, new Callable<List<Drivers>>() {
      @Override
      public List<Drivers> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
          final int _cursorIndexOfBirthdate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthdate");
          final int _cursorIndexOfAcceptLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_license");
          final int _cursorIndexOfDriverLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_license");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "registered");
          final List<Drivers> _result = new ArrayList<Drivers>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Drivers _item;
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpMiddleName;
            _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
            final String _tmpBirthdate;
            _tmpBirthdate = _cursor.getString(_cursorIndexOfBirthdate);
            final boolean _tmpAcceptLicense;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAcceptLicense);
            _tmpAcceptLicense = _tmp != 0;
            final String _tmpDriverLicense;
            _tmpDriverLicense = _cursor.getString(_cursorIndexOfDriverLicense);
            final String _tmpCompanyName;
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final boolean _tmpRegistered;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRegistered);
            _tmpRegistered = _tmp_1 != 0;
            _item = new Drivers(_tmpPhone,_tmpId,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpBirthdate,_tmpAcceptLicense,_tmpDriverLicense,_tmpCompanyName,_tmpRating,_tmpRegistered);
            _result.add(_item);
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

  // Reports that no type converters are needed, since every column maps to a String, long or
  // boolean handled directly above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
