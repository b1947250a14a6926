/*
 * Stores CCE_Entity objects as rows of the SQLite table table_cce through a RoomDatabase, and
 * reads them back. The constructor builds every write statement once: adapters for insert, delete
 * and update of whole entities, and shared statements for the bulk delete and the SiteId rewrite.
 * Each write method wraps its statement in beginTransaction, setTransactionSuccessful and
 * endTransaction, so an exception rolls back the work. Each read method acquires a
 * RoomSQLiteQuery, binds its argument, walks the cursor and copies each column into a new
 * CCE_Entity through its setters, then closes the cursor and releases the query in a finally
 * block.
 */
package com.zallerel.pbinsurance.Storage.RoomDataBase.DaoAccess;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallerel.pbinsurance.Storage.RoomDataBase.Entity.CCE_Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are declared with raw types, so calls through them would otherwise raise
 * unchecked warnings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CCE_Dao_Impl implements CCE_Dao {
  // The one database handle that every adapter, shared statement and query in this class is built
  // against and run on.
  private final RoomDatabase __db;

  // Holds the INSERT text and the rule that copies an entity's 23 fields into its parameters; used
  // by both insert methods.
  private final EntityInsertionAdapter __insertionAdapterOfCCE_Entity;

  // Matches rows by Autoid alone, so only that field of the entity passed in matters when
  // deleting.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCCE_Entity;

  // Rewrites every column of the row whose Autoid equals the entity's Autoid.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCCE_Entity;

  // Each shared statement below must be obtained with acquire and handed back with release, which
  // lets the compiled statement be reused on later calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByFamerId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateiSiteId;

  // All adapters and shared statements are created here against the same database, so the methods
  // below only bind values and execute.
  public CCE_Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCCE_Entity = new EntityInsertionAdapter<CCE_Entity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the parameter indexes used in bind: Autoid is 1 and SiteId is
        // 23. nullif(?, 0) turns an Autoid of 0 into NULL, so a value of 0 never reaches the table
        // as a key; any other number, for example 7, is inserted as given. OR ABORT makes a
        // constraint conflict, such as an Autoid already present, fail the statement with an
        // exception.
        return "INSERT OR ABORT INTO `table_cce`(`Autoid`,`Screen2LatLong`,`Screen2Image`,`Screen5Image`,`Screen6LatLong`,`Screen7Image1`,`Screen7Image2`,`AcreageEdt`,`CroppingId`,`CroppingEdt`,`soilId`,`DrainageId`,`LR2020`,`LR2019`,`LR2018`,`areaEdt`,`HarvestedEdt`,`GrainEdt`,`GAPId`,`SeasonOverViewid`,`Seasonid`,`FarmerId`,`SiteId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CCE_Entity value) {
        // Autoid is bound with no null branch, unlike the string fields that follow.
        stmt.bindLong(1, value.getAutoid());
        if (value.getScreen2LatLong() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScreen2LatLong());
        }
        if (value.getScreen2Image() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getScreen2Image());
        }
        if (value.getScreen5Image() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScreen5Image());
        }
        if (value.getScreen6LatLong() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScreen6LatLong());
        }
        if (value.getScreen7Image1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getScreen7Image1());
        }
        if (value.getScreen7Image2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getScreen7Image2());
        }
        if (value.getAcreageEdt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAcreageEdt());
        }
        if (value.getCroppingId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCroppingId());
        }
        if (value.getCroppingEdt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCroppingEdt());
        }
        if (value.getSoilId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSoilId());
        }
        if (value.getDrainageId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDrainageId());
        }
        if (value.getLR2020() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLR2020());
        }
        if (value.getLR2019() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLR2019());
        }
        if (value.getLR2018() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLR2018());
        }
        if (value.getAreaEdt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAreaEdt());
        }
        if (value.getHarvestedEdt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHarvestedEdt());
        }
        if (value.getGrainEdt() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGrainEdt());
        }
        if (value.getGAPId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getGAPId());
        }
        if (value.getSeasonOverViewid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSeasonOverViewid());
        }
        if (value.getSeasonid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSeasonid());
        }
        if (value.getFarmerId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFarmerId());
        }
        if (value.getSiteId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSiteId());
        }
      }
    };
    // Only Autoid is bound, so a row is deleted when its key matches, whatever the entity's other
    // fields hold; an entity whose Autoid has no row deletes nothing and raises no error.
    this.__deletionAdapterOfCCE_Entity = new EntityDeletionOrUpdateAdapter<CCE_Entity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_cce` WHERE `Autoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CCE_Entity value) {
        stmt.bindLong(1, value.getAutoid());
      }
    };
    // The statement has 24 parameters: 1 to 23 set the columns in the same order as the INSERT,
    // and 24 is the WHERE key. With Autoid 5 it runs SET Autoid = 5, ... WHERE Autoid = 5, so the
    // key itself never changes and a missing row means no row is touched.
    this.__updateAdapterOfCCE_Entity = new EntityDeletionOrUpdateAdapter<CCE_Entity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `table_cce` SET `Autoid` = ?,`Screen2LatLong` = ?,`Screen2Image` = ?,`Screen5Image` = ?,`Screen6LatLong` = ?,`Screen7Image1` = ?,`Screen7Image2` = ?,`AcreageEdt` = ?,`CroppingId` = ?,`CroppingEdt` = ?,`soilId` = ?,`DrainageId` = ?,`LR2020` = ?,`LR2019` = ?,`LR2018` = ?,`areaEdt` = ?,`HarvestedEdt` = ?,`GrainEdt` = ?,`GAPId` = ?,`SeasonOverViewid` = ?,`Seasonid` = ?,`FarmerId` = ?,`SiteId` = ? WHERE `Autoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CCE_Entity value) {
        // Binding mirrors the insertion adapter field for field, so the two must change together
        // when a column is added.
        stmt.bindLong(1, value.getAutoid());
        if (value.getScreen2LatLong() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScreen2LatLong());
        }
        if (value.getScreen2Image() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getScreen2Image());
        }
        if (value.getScreen5Image() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScreen5Image());
        }
        if (value.getScreen6LatLong() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScreen6LatLong());
        }
        if (value.getScreen7Image1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getScreen7Image1());
        }
        if (value.getScreen7Image2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getScreen7Image2());
        }
        if (value.getAcreageEdt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAcreageEdt());
        }
        if (value.getCroppingId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCroppingId());
        }
        if (value.getCroppingEdt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCroppingEdt());
        }
        if (value.getSoilId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSoilId());
        }
        if (value.getDrainageId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDrainageId());
        }
        if (value.getLR2020() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLR2020());
        }
        if (value.getLR2019() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLR2019());
        }
        if (value.getLR2018() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLR2018());
        }
        if (value.getAreaEdt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAreaEdt());
        }
        if (value.getHarvestedEdt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHarvestedEdt());
        }
        if (value.getGrainEdt() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGrainEdt());
        }
        if (value.getGAPId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getGAPId());
        }
        if (value.getSeasonOverViewid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSeasonOverViewid());
        }
        if (value.getSeasonid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSeasonid());
        }
        if (value.getFarmerId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFarmerId());
        }
        if (value.getSiteId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSiteId());
        }
        // Binds Autoid a second time, this time to the WHERE clause, so the row to update is the
        // one already carrying this entity's key.
        stmt.bindLong(24, value.getAutoid());
      }
    };
    // No WHERE clause, so executing this empties the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_cce ";
        return _query;
      }
    };
    // With a null farmerId the clause becomes FarmerId = NULL, which SQL never treats as true, so
    // nothing is deleted.
    this.__preparedStmtOfDeleteAllByFamerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_cce where FarmerId =?";
        return _query;
      }
    };
    // The first parameter is the new value and the second is the value to replace, so every row
    // sharing the old SiteId is changed at once.
    this.__preparedStmtOfUpdateiSiteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_cce set SiteId = ? where SiteId =? ";
        return _query;
      }
    };
  }

  // The whole list is inserted inside one transaction, so it lands all or nothing: if the third
  // entity hits a conflict, the first two are rolled back as well. An empty list inserts nothing
  // and the empty transaction commits.
  @Override
  public void insertListCCe(List<CCE_Entity> ccabi) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCCE_Entity.insert(ccabi);
      // The success mark is set only after the insert returns, so an exception skips it and
      // endTransaction rolls back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed, committing or rolling
      // back according to the mark set above.
      __db.endTransaction();
    }
  }

  // Inserts one entity; on a conflict the OR ABORT exception leaves this method after the
  // rollback, so callers see the failure.
  @Override
  public void insertcce(CCE_Entity ccabi) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCCE_Entity.insert(ccabi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The row count returned by handle is discarded, so a caller cannot tell whether a row was
  // removed.
  @Override
  public void deletecce(CCE_Entity ccabi) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCCE_Entity.handle(ccabi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row found by the entity's Autoid; an entity with no matching row changes nothing
  // and raises no error.
  @Override
  public void updatecce(CCE_Entity ccabi) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCCE_Entity.handle(ccabi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction begins and released in finally after
  // endTransaction, so it is handed back even when the delete throws.
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is computed by SQLite but not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Removes every row for one FarmerId in a single statement; a null farmerId deletes nothing, as
  // the query comment explains.
  @Override
  public void deleteAllByFamerId(String farmerId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByFamerId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (farmerId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, farmerId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByFamerId.release(_stmt);
    }
  }

  // Parameter order differs from the SQL: newCCEId binds to index 1, the SET value, and oldCCEId
  // to index 2, the WHERE value. updateiSiteId("A", "B") turns every SiteId of "A" into "B". A
  // null oldCCEId matches no row; a null newCCEId sets the matched SiteId values to NULL.
  @Override
  public void updateiSiteId(String oldCCEId, String newCCEId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateiSiteId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (newCCEId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, newCCEId);
      }
      // Index 2 is the WHERE parameter, so swapping the two blocks would rewrite the rows holding
      // the new value instead.
      _argIndex = 2;
      if (oldCCEId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, oldCCEId);
      }
      // Rows whose SiteId already differs from the old value are left as they are.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateiSiteId.release(_stmt);
    }
  }

  // Reads without a transaction. With no ORDER BY, the order of the list is whatever SQLite
  // returns. An empty table yields an empty list, not null.
  @Override
  public List<CCE_Entity> getCcabiCCE() {
    final String _sql = "SELECT * FROM table_cce";
    // The argument count of 0 matches the query, which has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so every row reuses them;
      // getColumnIndexOrThrow throws if a named column is missing from the result.
      final int _cursorIndexOfAutoid = _cursor.getColumnIndexOrThrow("Autoid");
      final int _cursorIndexOfScreen2LatLong = _cursor.getColumnIndexOrThrow("Screen2LatLong");
      final int _cursorIndexOfScreen2Image = _cursor.getColumnIndexOrThrow("Screen2Image");
      final int _cursorIndexOfScreen5Image = _cursor.getColumnIndexOrThrow("Screen5Image");
      final int _cursorIndexOfScreen6LatLong = _cursor.getColumnIndexOrThrow("Screen6LatLong");
      final int _cursorIndexOfScreen7Image1 = _cursor.getColumnIndexOrThrow("Screen7Image1");
      final int _cursorIndexOfScreen7Image2 = _cursor.getColumnIndexOrThrow("Screen7Image2");
      final int _cursorIndexOfAcreageEdt = _cursor.getColumnIndexOrThrow("AcreageEdt");
      final int _cursorIndexOfCroppingId = _cursor.getColumnIndexOrThrow("CroppingId");
      final int _cursorIndexOfCroppingEdt = _cursor.getColumnIndexOrThrow("CroppingEdt");
      final int _cursorIndexOfSoilId = _cursor.getColumnIndexOrThrow("soilId");
      final int _cursorIndexOfDrainageId = _cursor.getColumnIndexOrThrow("DrainageId");
      final int _cursorIndexOfLR2020 = _cursor.getColumnIndexOrThrow("LR2020");
      final int _cursorIndexOfLR2019 = _cursor.getColumnIndexOrThrow("LR2019");
      final int _cursorIndexOfLR2018 = _cursor.getColumnIndexOrThrow("LR2018");
      final int _cursorIndexOfAreaEdt = _cursor.getColumnIndexOrThrow("areaEdt");
      final int _cursorIndexOfHarvestedEdt = _cursor.getColumnIndexOrThrow("HarvestedEdt");
      final int _cursorIndexOfGrainEdt = _cursor.getColumnIndexOrThrow("GrainEdt");
      final int _cursorIndexOfGAPId = _cursor.getColumnIndexOrThrow("GAPId");
      final int _cursorIndexOfSeasonOverViewid = _cursor.getColumnIndexOrThrow("SeasonOverViewid");
      final int _cursorIndexOfSeasonid = _cursor.getColumnIndexOrThrow("Seasonid");
      final int _cursorIndexOfFarmerId = _cursor.getColumnIndexOrThrow("FarmerId");
      final int _cursorIndexOfSiteId = _cursor.getColumnIndexOrThrow("SiteId");
      // The list is sized from the cursor's row count to avoid regrowth while rows are added.
      final List<CCE_Entity> _result = new ArrayList<CCE_Entity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and does not run
      // on an empty result.
      while(_cursor.moveToNext()) {
        final CCE_Entity _item;
        _item = new CCE_Entity();
        final int _tmpAutoid;
        // Autoid is read with getInt and the remaining columns with getString, matching the int
        // and String types the setters take.
        _tmpAutoid = _cursor.getInt(_cursorIndexOfAutoid);
        _item.setAutoid(_tmpAutoid);
        final String _tmpScreen2LatLong;
        _tmpScreen2LatLong = _cursor.getString(_cursorIndexOfScreen2LatLong);
        _item.setScreen2LatLong(_tmpScreen2LatLong);
        final String _tmpScreen2Image;
        _tmpScreen2Image = _cursor.getString(_cursorIndexOfScreen2Image);
        _item.setScreen2Image(_tmpScreen2Image);
        final String _tmpScreen5Image;
        _tmpScreen5Image = _cursor.getString(_cursorIndexOfScreen5Image);
        _item.setScreen5Image(_tmpScreen5Image);
        final String _tmpScreen6LatLong;
        _tmpScreen6LatLong = _cursor.getString(_cursorIndexOfScreen6LatLong);
        _item.setScreen6LatLong(_tmpScreen6LatLong);
        final String _tmpScreen7Image1;
        _tmpScreen7Image1 = _cursor.getString(_cursorIndexOfScreen7Image1);
        _item.setScreen7Image1(_tmpScreen7Image1);
        final String _tmpScreen7Image2;
        _tmpScreen7Image2 = _cursor.getString(_cursorIndexOfScreen7Image2);
        _item.setScreen7Image2(_tmpScreen7Image2);
        final String _tmpAcreageEdt;
        _tmpAcreageEdt = _cursor.getString(_cursorIndexOfAcreageEdt);
        _item.setAcreageEdt(_tmpAcreageEdt);
        final String _tmpCroppingId;
        _tmpCroppingId = _cursor.getString(_cursorIndexOfCroppingId);
        _item.setCroppingId(_tmpCroppingId);
        final String _tmpCroppingEdt;
        _tmpCroppingEdt = _cursor.getString(_cursorIndexOfCroppingEdt);
        _item.setCroppingEdt(_tmpCroppingEdt);
        final String _tmpSoilId;
        _tmpSoilId = _cursor.getString(_cursorIndexOfSoilId);
        _item.setSoilId(_tmpSoilId);
        final String _tmpDrainageId;
        _tmpDrainageId = _cursor.getString(_cursorIndexOfDrainageId);
        _item.setDrainageId(_tmpDrainageId);
        final String _tmpLR2020;
        _tmpLR2020 = _cursor.getString(_cursorIndexOfLR2020);
        _item.setLR2020(_tmpLR2020);
        final String _tmpLR2019;
        _tmpLR2019 = _cursor.getString(_cursorIndexOfLR2019);
        _item.setLR2019(_tmpLR2019);
        final String _tmpLR2018;
        _tmpLR2018 = _cursor.getString(_cursorIndexOfLR2018);
        _item.setLR2018(_tmpLR2018);
        final String _tmpAreaEdt;
        _tmpAreaEdt = _cursor.getString(_cursorIndexOfAreaEdt);
        _item.setAreaEdt(_tmpAreaEdt);
        final String _tmpHarvestedEdt;
        _tmpHarvestedEdt = _cursor.getString(_cursorIndexOfHarvestedEdt);
        _item.setHarvestedEdt(_tmpHarvestedEdt);
        final String _tmpGrainEdt;
        _tmpGrainEdt = _cursor.getString(_cursorIndexOfGrainEdt);
        _item.setGrainEdt(_tmpGrainEdt);
        final String _tmpGAPId;
        _tmpGAPId = _cursor.getString(_cursorIndexOfGAPId);
        _item.setGAPId(_tmpGAPId);
        final String _tmpSeasonOverViewid;
        _tmpSeasonOverViewid = _cursor.getString(_cursorIndexOfSeasonOverViewid);
        _item.setSeasonOverViewid(_tmpSeasonOverViewid);
        final String _tmpSeasonid;
        _tmpSeasonid = _cursor.getString(_cursorIndexOfSeasonid);
        _item.setSeasonid(_tmpSeasonid);
        final String _tmpFarmerId;
        _tmpFarmerId = _cursor.getString(_cursorIndexOfFarmerId);
        _item.setFarmerId(_tmpFarmerId);
        final String _tmpSiteId;
        _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
        _item.setSiteId(_tmpSiteId);
        // Each row becomes its own new entity, so callers can change the returned objects without
        // affecting the others.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query, and doing both in finally, frees them even
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same row mapping as getCcabiCCE but limited to one FarmerId; a null farmerId binds NULL and so
  // returns an empty list.
  @Override
  public List<CCE_Entity> getiCCEByFamerId(String farmerId) {
    final String _sql = "SELECT * FROM table_cce where FarmerId =?";
    // The argument count of 1 matches the single placeholder in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (farmerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Binding happens before the query is run, because the cursor is produced from the statement
      // as bound at that moment.
      _statement.bindString(_argIndex, farmerId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAutoid = _cursor.getColumnIndexOrThrow("Autoid");
      final int _cursorIndexOfScreen2LatLong = _cursor.getColumnIndexOrThrow("Screen2LatLong");
      final int _cursorIndexOfScreen2Image = _cursor.getColumnIndexOrThrow("Screen2Image");
      final int _cursorIndexOfScreen5Image = _cursor.getColumnIndexOrThrow("Screen5Image");
      final int _cursorIndexOfScreen6LatLong = _cursor.getColumnIndexOrThrow("Screen6LatLong");
      final int _cursorIndexOfScreen7Image1 = _cursor.getColumnIndexOrThrow("Screen7Image1");
      final int _cursorIndexOfScreen7Image2 = _cursor.getColumnIndexOrThrow("Screen7Image2");
      final int _cursorIndexOfAcreageEdt = _cursor.getColumnIndexOrThrow("AcreageEdt");
      final int _cursorIndexOfCroppingId = _cursor.getColumnIndexOrThrow("CroppingId");
      final int _cursorIndexOfCroppingEdt = _cursor.getColumnIndexOrThrow("CroppingEdt");
      final int _cursorIndexOfSoilId = _cursor.getColumnIndexOrThrow("soilId");
      final int _cursorIndexOfDrainageId = _cursor.getColumnIndexOrThrow("DrainageId");
      final int _cursorIndexOfLR2020 = _cursor.getColumnIndexOrThrow("LR2020");
      final int _cursorIndexOfLR2019 = _cursor.getColumnIndexOrThrow("LR2019");
      final int _cursorIndexOfLR2018 = _cursor.getColumnIndexOrThrow("LR2018");
      final int _cursorIndexOfAreaEdt = _cursor.getColumnIndexOrThrow("areaEdt");
      final int _cursorIndexOfHarvestedEdt = _cursor.getColumnIndexOrThrow("HarvestedEdt");
      final int _cursorIndexOfGrainEdt = _cursor.getColumnIndexOrThrow("GrainEdt");
      final int _cursorIndexOfGAPId = _cursor.getColumnIndexOrThrow("GAPId");
      final int _cursorIndexOfSeasonOverViewid = _cursor.getColumnIndexOrThrow("SeasonOverViewid");
      final int _cursorIndexOfSeasonid = _cursor.getColumnIndexOrThrow("Seasonid");
      final int _cursorIndexOfFarmerId = _cursor.getColumnIndexOrThrow("FarmerId");
      final int _cursorIndexOfSiteId = _cursor.getColumnIndexOrThrow("SiteId");
      final List<CCE_Entity> _result = new ArrayList<CCE_Entity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCE_Entity _item;
        _item = new CCE_Entity();
        final int _tmpAutoid;
        _tmpAutoid = _cursor.getInt(_cursorIndexOfAutoid);
        _item.setAutoid(_tmpAutoid);
        final String _tmpScreen2LatLong;
        _tmpScreen2LatLong = _cursor.getString(_cursorIndexOfScreen2LatLong);
        _item.setScreen2LatLong(_tmpScreen2LatLong);
        final String _tmpScreen2Image;
        _tmpScreen2Image = _cursor.getString(_cursorIndexOfScreen2Image);
        _item.setScreen2Image(_tmpScreen2Image);
        final String _tmpScreen5Image;
        _tmpScreen5Image = _cursor.getString(_cursorIndexOfScreen5Image);
        _item.setScreen5Image(_tmpScreen5Image);
        final String _tmpScreen6LatLong;
        _tmpScreen6LatLong = _cursor.getString(_cursorIndexOfScreen6LatLong);
        _item.setScreen6LatLong(_tmpScreen6LatLong);
        final String _tmpScreen7Image1;
        _tmpScreen7Image1 = _cursor.getString(_cursorIndexOfScreen7Image1);
        _item.setScreen7Image1(_tmpScreen7Image1);
        final String _tmpScreen7Image2;
        _tmpScreen7Image2 = _cursor.getString(_cursorIndexOfScreen7Image2);
        _item.setScreen7Image2(_tmpScreen7Image2);
        final String _tmpAcreageEdt;
        _tmpAcreageEdt = _cursor.getString(_cursorIndexOfAcreageEdt);
        _item.setAcreageEdt(_tmpAcreageEdt);
        final String _tmpCroppingId;
        _tmpCroppingId = _cursor.getString(_cursorIndexOfCroppingId);
        _item.setCroppingId(_tmpCroppingId);
        final String _tmpCroppingEdt;
        _tmpCroppingEdt = _cursor.getString(_cursorIndexOfCroppingEdt);
        _item.setCroppingEdt(_tmpCroppingEdt);
        final String _tmpSoilId;
        _tmpSoilId = _cursor.getString(_cursorIndexOfSoilId);
        _item.setSoilId(_tmpSoilId);
        final String _tmpDrainageId;
        _tmpDrainageId = _cursor.getString(_cursorIndexOfDrainageId);
        _item.setDrainageId(_tmpDrainageId);
        final String _tmpLR2020;
        _tmpLR2020 = _cursor.getString(_cursorIndexOfLR2020);
        _item.setLR2020(_tmpLR2020);
        final String _tmpLR2019;
        _tmpLR2019 = _cursor.getString(_cursorIndexOfLR2019);
        _item.setLR2019(_tmpLR2019);
        final String _tmpLR2018;
        _tmpLR2018 = _cursor.getString(_cursorIndexOfLR2018);
        _item.setLR2018(_tmpLR2018);
        final String _tmpAreaEdt;
        _tmpAreaEdt = _cursor.getString(_cursorIndexOfAreaEdt);
        _item.setAreaEdt(_tmpAreaEdt);
        final String _tmpHarvestedEdt;
        _tmpHarvestedEdt = _cursor.getString(_cursorIndexOfHarvestedEdt);
        _item.setHarvestedEdt(_tmpHarvestedEdt);
        final String _tmpGrainEdt;
        _tmpGrainEdt = _cursor.getString(_cursorIndexOfGrainEdt);
        _item.setGrainEdt(_tmpGrainEdt);
        final String _tmpGAPId;
        _tmpGAPId = _cursor.getString(_cursorIndexOfGAPId);
        _item.setGAPId(_tmpGAPId);
        final String _tmpSeasonOverViewid;
        _tmpSeasonOverViewid = _cursor.getString(_cursorIndexOfSeasonOverViewid);
        _item.setSeasonOverViewid(_tmpSeasonOverViewid);
        final String _tmpSeasonid;
        _tmpSeasonid = _cursor.getString(_cursorIndexOfSeasonid);
        _item.setSeasonid(_tmpSeasonid);
        final String _tmpFarmerId;
        _tmpFarmerId = _cursor.getString(_cursorIndexOfFarmerId);
        _item.setFarmerId(_tmpFarmerId);
        final String _tmpSiteId;
        _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
        _item.setSiteId(_tmpSiteId);
        _result.add(_item);
      }
      // A farmer with no rows gets an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // COUNT(*) yields exactly one row even for an empty table, so the result comes from column 0 of
  // that row; the 0 in the else branch is used only if the cursor has no row at all.
  @Override
  public int getAllCount() {
    final String _sql = "SELECT COUNT(*) FROM table_cce";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // moveToFirst positions the cursor on the single result row before getInt reads it.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows for one FarmerId; a null farmerId binds NULL and the count is 0, since
  // FarmerId = NULL never matches.
  @Override
  public int getAllCountByFarmer(String farmerId) {
    final String _sql = "SELECT COUNT(*) FROM table_cce where FarmerId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (farmerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, farmerId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Reads the count from the single row that COUNT(*) returns; no matching rows gives 0.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
