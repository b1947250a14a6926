/*
 * Concrete database that builds the SQLite open helper for table_cce, checks the on-disk schema,
 * and lazily creates the DAO. createOpenHelper wires a RoomOpenHelper delegate whose hooks create
 * or drop tables, pass create and open events on to registered callbacks, and compare the real
 * table layout with the expected one. The first string passed with the delegate matches the
 * identity_hash row that createAllTables writes. The invalidation tracker watches table_cce, and
 * clearAllTables and cce_dao both work through the same open helper.
 */
package com.zallerel.pbinsurance.Storage.RoomDataBase.DB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zallerel.pbinsurance.Storage.RoomDataBase.DaoAccess.CCE_Dao;
import com.zallerel.pbinsurance.Storage.RoomDataBase.DaoAccess.CCE_Dao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class RoomDb_Impl extends RoomDb {
  /**
   * Volatile so the unlocked null check in cce_dao sees a fully built DAO published by another
   * thread.
   */
  private volatile CCE_Dao _cCEDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1, matching the version on RoomDb's @Database
    // annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_cce` (`Autoid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Screen2LatLong` TEXT, `Screen2Image` TEXT, `Screen5Image` TEXT, `Screen6LatLong` TEXT, `Screen7Image1` TEXT, `Screen7Image2` TEXT, `AcreageEdt` TEXT, `CroppingId` TEXT, `CroppingEdt` TEXT, `soilId` TEXT, `DrainageId` TEXT, `LR2020` TEXT, `LR2019` TEXT, `LR2018` TEXT, `areaEdt` TEXT, `HarvestedEdt` TEXT, `GrainEdt` TEXT, `GAPId` TEXT, `SeasonOverViewid` TEXT, `Seasonid` TEXT, `FarmerId` TEXT, `SiteId` TEXT)");
        // The master table keeps one row, id 42, with the identity hash; INSERT OR REPLACE keeps
        // it at one row if this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2e4c7b1729784d4248f07ac5e8f5a27b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only table_cce; room_master_table is not touched here.
        _db.execSQL("DROP TABLE IF EXISTS `table_cce`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Null when no callback was registered; otherwise each one, such as RoomDb's roomCallBack,
        // gets onCreate in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection and sets up change tracking before user callbacks run, so a
        // callback that queries already sees a tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected layout has 23 columns: only Autoid is non-null and primary-key position 1,
        // every other column is nullable TEXT with position 0.
        final HashMap<String, TableInfo.Column> _columnsTableCce = new HashMap<String, TableInfo.Column>(23);
        _columnsTableCce.put("Autoid", new TableInfo.Column("Autoid", "INTEGER", true, 1));
        _columnsTableCce.put("Screen2LatLong", new TableInfo.Column("Screen2LatLong", "TEXT", false, 0));
        _columnsTableCce.put("Screen2Image", new TableInfo.Column("Screen2Image", "TEXT", false, 0));
        _columnsTableCce.put("Screen5Image", new TableInfo.Column("Screen5Image", "TEXT", false, 0));
        _columnsTableCce.put("Screen6LatLong", new TableInfo.Column("Screen6LatLong", "TEXT", false, 0));
        _columnsTableCce.put("Screen7Image1", new TableInfo.Column("Screen7Image1", "TEXT", false, 0));
        _columnsTableCce.put("Screen7Image2", new TableInfo.Column("Screen7Image2", "TEXT", false, 0));
        _columnsTableCce.put("AcreageEdt", new TableInfo.Column("AcreageEdt", "TEXT", false, 0));
        _columnsTableCce.put("CroppingId", new TableInfo.Column("CroppingId", "TEXT", false, 0));
        _columnsTableCce.put("CroppingEdt", new TableInfo.Column("CroppingEdt", "TEXT", false, 0));
        _columnsTableCce.put("soilId", new TableInfo.Column("soilId", "TEXT", false, 0));
        _columnsTableCce.put("DrainageId", new TableInfo.Column("DrainageId", "TEXT", false, 0));
        _columnsTableCce.put("LR2020", new TableInfo.Column("LR2020", "TEXT", false, 0));
        _columnsTableCce.put("LR2019", new TableInfo.Column("LR2019", "TEXT", false, 0));
        _columnsTableCce.put("LR2018", new TableInfo.Column("LR2018", "TEXT", false, 0));
        _columnsTableCce.put("areaEdt", new TableInfo.Column("areaEdt", "TEXT", false, 0));
        _columnsTableCce.put("HarvestedEdt", new TableInfo.Column("HarvestedEdt", "TEXT", false, 0));
        _columnsTableCce.put("GrainEdt", new TableInfo.Column("GrainEdt", "TEXT", false, 0));
        _columnsTableCce.put("GAPId", new TableInfo.Column("GAPId", "TEXT", false, 0));
        _columnsTableCce.put("SeasonOverViewid", new TableInfo.Column("SeasonOverViewid", "TEXT", false, 0));
        _columnsTableCce.put("Seasonid", new TableInfo.Column("Seasonid", "TEXT", false, 0));
        _columnsTableCce.put("FarmerId", new TableInfo.Column("FarmerId", "TEXT", false, 0));
        _columnsTableCce.put("SiteId", new TableInfo.Column("SiteId", "TEXT", false, 0));
        // No foreign keys or indices are expected, so an extra index on the device table makes the
        // comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableCce = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableCce = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableCce = new TableInfo("table_cce", _columnsTableCce, _foreignKeysTableCce, _indicesTableCce);
        final TableInfo _existingTableCce = TableInfo.read(_db, "table_cce");
        // Any difference in column names, types, nullability, keys or indices throws with both
        // layouts printed, rather than running on a table that differs from CCE_Entity.
        if (! _infoTableCce.equals(_existingTableCce)) {
          throw new IllegalStateException("Migration didn't properly handle table_cce(com.zallerel.pbinsurance.Storage.RoomDataBase.Entity.CCE_Entity).\n"
                  + " Expected:\n" + _infoTableCce + "\n"
                  + " Found:\n" + _existingTableCce);
        }
      }
    }, "2e4c7b1729784d4248f07ac5e8f5a27b", "f6aabaae5186171bd8f24cb69fcf1210");
    // The file name and helper factory come from the builder configuration, so the name is
    // seeItGrow_CABI as set in RoomDb.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only table_cce is observed for change notifications.
    return new InvalidationTracker(this, "table_cce");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread because the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Empties the table but keeps it, inside a transaction so a failure leaves the rows in
      // place.
      _db.execSQL("DELETE FROM `table_cce`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending changes into the main
      // file; VACUUM then runs only when no outer transaction is still open, since SQLite refuses
      // VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CCE_Dao cce_dao() {
    // Double-checked locking: the fast path skips the lock, and the recheck under the lock ensures
    // only one CCE_Dao_Impl is built per database.
    if (_cCEDao != null) {
      return _cCEDao;
    } else {
      synchronized(this) {
        if(_cCEDao == null) {
          _cCEDao = new CCE_Dao_Impl(this);
        }
        return _cCEDao;
      }
    }
  }
}
