/*
 * Declares the Room database that holds the single table of CCE_Entity rows and hands out one
 * shared instance per process. Callers go through getInstance and then cce_dao for every read or
 * write.
 */
package com.zallerel.pbinsurance.Storage.RoomDataBase.DB;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zallerel.pbinsurance.Storage.RoomDataBase.DaoAccess.CCE_Dao;
import com.zallerel.pbinsurance.Storage.RoomDataBase.Entity.CCE_Entity;

@Database(entities = {CCE_Entity.class}, version = 1, exportSchema = false)
    public abstract class RoomDb  extends RoomDatabase {

        private static RoomDb instance;
        public abstract CCE_Dao cce_dao();

        public static synchronized  RoomDb getInstance(Context context){
            if (instance == null){
                // Built on the application context so the singleton keeps no activity alive; with
                // destructive fallback set, a version change without a matching migration drops
                // and recreates the tables instead of throwing.
                instance = Room.databaseBuilder(context.getApplicationContext(),
                        RoomDb.class,"seeItGrow_CABI")
                        .fallbackToDestructiveMigration()
                        .addCallback(roomCallBack)
                        .build();
            }
            return instance;
        }
        // Runs only when the database file is first created, and seeds no rows beyond what
        // super.onCreate does.
        private static final RoomDatabase.Callback roomCallBack = new Callback() {
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                super.onCreate(db);

            }
        };
}
