/*
 * Implements the tokens table access declared by TokensDao on top of one RoomDatabase. Inserts,
 * updates and deletes run as blocking calls, each wrapped in its own database transaction. The two
 * insertOrUpdate overloads and updateTokens run the parent class's logic inside such a
 * transaction. allTokens is a suspending one-shot read. The two Flow methods re-run their query
 * whenever the tokens table changes. Every read maps rows into Tokens objects through the same
 * cursor loop, ordered by id.
 */
package acar.app.driver.database.dao;

import acar.app.driver.database.entities.Tokens;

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

public final class TokensDao_Impl extends TokensDao {
  /**
   * The single database that every adapter, statement, transaction and query in this class runs
   * against.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused for every insert, so the SQL text and binding are set up a
   * single time.
   */
  private final EntityInsertionAdapter<Tokens> __insertionAdapterOfTokens;

  private final EntityDeletionOrUpdateAdapter<Tokens> __updateAdapterOfTokens;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TokensDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The placeholder order in createQuery must match the bind order below: id, phone, token,
    // reg_token.
    this.__insertionAdapterOfTokens = new EntityInsertionAdapter<Tokens>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a new entity with id 0 is not stored with the
        // literal key 0. OR IGNORE skips a conflicting row instead of failing.
        return "INSERT OR IGNORE INTO `tokens` (`id`,`phone`,`token`,`reg_token`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Tokens value) {
        // Index 1 is the nullif argument, so the id value passes through nullif before it is
        // stored.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getPhone());
        stmt.bindString(3, value.getToken());
        stmt.bindString(4, value.getRegToken());
      }
    };
    this.__updateAdapterOfTokens = new EntityDeletionOrUpdateAdapter<Tokens>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement. The row is chosen by its
        // current id, so an object whose id matches no row changes nothing.
        return "UPDATE OR ABORT `tokens` SET `id` = ?,`phone` = ?,`token` = ?,`reg_token` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Tokens value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getPhone());
        stmt.bindString(3, value.getToken());
        stmt.bindString(4, value.getRegToken());
        // The fifth placeholder is the WHERE id, filled from the same getter as the SET id, so the
        // id column is rewritten with the value it already has.
        stmt.bindLong(5, value.getId());
      }
    };
    // Reused across deleteAll calls through acquire and release, instead of being compiled each
    // time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tokens";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Tokens obj) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. When OR IGNORE skips a conflicting row, the Android insert call
      // reports -1 instead.
      long _result = __insertionAdapterOfTokens.insertAndReturnId(obj);
      // Marking success before endTransaction is what commits. If the insert throws, the finally
      // block ends the transaction without this flag and the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends Tokens> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in input order, one per element, with -1 for any element that was ignored.
      // The whole list commits or rolls back together.
      List<Long> _result = __insertionAdapterOfTokens.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Tokens obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object that matches no row is not an error here. It simply updates zero rows.
      __updateAdapterOfTokens.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends Tokens> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is updated inside the same transaction, so a failure on any one rolls back
      // the earlier ones.
      __updateAdapterOfTokens.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateToken(final Tokens token) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of rows the UPDATE changed. It is 0 when no row has this token's id.
      int _total = __updateAdapterOfTokens.handle(token);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final Tokens obj,
      final Function1<? super Tokens, Unit> updateCallback) {
    __db.beginTransaction();
    try {
      // Whatever inserts and updates the parent logic issues share this one transaction, so they
      // commit together or not at all.
      super.insertOrUpdate(obj, updateCallback);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends Tokens> objList,
      final Function1<? super List<? extends Tokens>, Unit> updateCallback) {
    __db.beginTransaction();
    try {
      // Same all-or-nothing wrapping as the single-object overload, applied to the whole list.
      super.insertOrUpdate(objList, updateCallback);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTokens(final List<Tokens> tokens) {
    __db.beginTransaction();
    try {
      // The parent's per-token work commits as a single unit.
      super.updateTokens(tokens);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins. The outer finally returns it to the shared pool even
    // if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows, which is 0 for an already empty table.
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
  public Object allTokens(final Continuation<? super List<Tokens>> $completion) {
    final String _sql = "SELECT * FROM tokens ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Tokens>>() {
      @Override
      public List<Tokens> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is absent from the result, so a schema mismatch fails
          // fast instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfRegToken = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_token");
          // Pre-sized to the row count. An empty table yields an empty list, never null.
          final List<Tokens> _result = new ArrayList<Tokens>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tokens _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final String _tmpRegToken;
            _tmpRegToken = _cursor.getString(_cursorIndexOfRegToken);
            _item = new Tokens(_tmpId,_tmpPhone,_tmpToken,_tmpRegToken);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is used only once here, so it is released right after this single run.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Tokens>> allTokensAsFlow() {
    final String _sql = "SELECT * FROM tokens ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array lists the tables to observe. Any write to tokens invalidates the flow and re-runs
    // call, emitting a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tokens"}, new Callable<List<Tokens>>() {
      @Override
      public List<Tokens> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfRegToken = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_token");
          final List<Tokens> _result = new ArrayList<Tokens>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tokens _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final String _tmpRegToken;
            _tmpRegToken = _cursor.getString(_cursorIndexOfRegToken);
            _item = new Tokens(_tmpId,_tmpPhone,_tmpToken,_tmpRegToken);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement must survive, because call runs again
          // on each table change.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is collected, because the flow may
        // still re-run it until then.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Tokens>> tokensByPhoneAsFlow(final String phone) {
    final String _sql = "SELECT * FROM tokens WHERE phone == ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The phone is bound once, when the flow is created. For example, a flow built for one phone
    // keeps returning only that phone's rows on every re-run.
    _statement.bindString(_argIndex, phone);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tokens"}, new Callable<List<Tokens>>() {
      @Override
      public List<Tokens> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfRegToken = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_token");
          final List<Tokens> _result = new ArrayList<Tokens>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tokens _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final String _tmpRegToken;
            _tmpRegToken = _cursor.getString(_cursorIndexOfRegToken);
            _item = new Tokens(_tmpId,_tmpPhone,_tmpToken,_tmpRegToken);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released here rather than per run, for the same reason as in allTokensAsFlow.
        _statement.release();
      }
    });
  }

  /**
   * An empty list, because no type converters are needed for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
