/*
 * Wraps the CCE DAO so that each write (insert, delete, site-id update) runs on RxJava's io
 * scheduler, while reads return straight from the DAO on the caller's thread. Every write follows
 * one pattern: set isLoading to true on the calling thread, defer the DAO call with
 * Completable.fromAction, run it on Schedulers.io(), and switch back to the Android main thread to
 * set isLoading to false on completion or error. Because LiveData.setValue must run on the main
 * thread, every write method must be called from it. Callers learn that a write finished only by
 * observing isLoading; no result or error is returned.
 */
package com.zallerel.pbinsurance.Storage.RoomDataBase.Repo;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.zallerel.pbinsurance.Storage.RoomDataBase.DB.RoomDb;
import com.zallerel.pbinsurance.Storage.RoomDataBase.DaoAccess.CCE_Dao;
import com.zallerel.pbinsurance.Storage.RoomDataBase.Entity.CCE_Entity;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class Cce_Repo {

    /**
     * Obtained once in the constructor and shared by every method; all database work goes through
     * it.
     */
    private final CCE_Dao cabi_cce;
    private static final String TAG = "AddressRepo";
    /**
     * One flag is shared by every write, so with two writes in flight the first to finish sets it
     * to false while the other is still running. It holds no value until the first write starts.
     */
    MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private Flowable<List<CCE_Entity>> allGenres;

    /**
     * The DAO comes from RoomDb.getInstance; building the repository runs no query by itself.
     */
    public Cce_Repo(Application app) {
        RoomDb db = RoomDb.getInstance(app);
        cabi_cce = db.cce_dao();
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    /**
     * The whole list goes to one DAO call, run once on the io thread; an empty list still sets and
     * then clears isLoading.
     */
    public void insertCCE(final List<CCE_Entity> productEntityList) {

        isLoading.setValue(true);
        // fromAction defers the DAO call until subscribe, and subscribeOn moves it to the io pool.
        // observeOn is what lets the callbacks below call setValue, which would throw on any other
        // thread.
        Completable.fromAction(() -> cabi_cce.insertListCCe(productEntityList)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe: Called");
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete: Called");
                        isLoading.setValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is logged and the loading flag is cleared.
                        Log.d(TAG, "onError: " + e.getMessage());
                        isLoading.setValue(false);
                    }
                });
    }

    public void insert(final CCE_Entity productEntity) {

        isLoading.setValue(true);
        Completable.fromAction(() -> cabi_cce.insertcce(productEntity)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe: Called");
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete: Called");
                        isLoading.setValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e.getMessage());
                        isLoading.setValue(false);
                    }
                });
    }

    /**
     * A DAO exception ends in onError, so a failed delete only leaves a log line and clears
     * isLoading.
     */
    public void deleteCCE(CCE_Entity pbiCce) {
        isLoading.setValue(true);
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                cabi_cce.deletecce(pbiCce);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.d(TAG, "onSubscribe: Called");
            }

            @Override
            public void onComplete() {
                Log.d(TAG, "onComplete: Called");
                isLoading.setValue(false);
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "onError: " + e.getMessage());
                isLoading.setValue(false);
            }
        });
    }


    /**
     * Arguments pass through in the same order, siteid first and proid second: updateSiteId(site,
     * pro) calls updateiSiteId(site, pro). Swapping them still compiles because both are Strings.
     */
    public void updateSiteId(String siteid, String proid) {
        isLoading.setValue(true);
        Completable.fromAction(() -> cabi_cce.updateiSiteId(siteid, proid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe: Called");
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete: Called");
                        isLoading.setValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e.getMessage());
                        isLoading.setValue(false);
                    }
                });
    }

    /**
     * Delegates to the DAO's deleteAll with no filter argument, so what it removes cannot be
     * narrowed from here.
     */
    public void deleteAllCabiCCE() {
        isLoading.setValue(true);
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                cabi_cce.deleteAll();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.d(TAG, "onSubscribe: Called");
            }

            @Override
            public void onComplete() {
                Log.d(TAG, "onComplete: Called");
                isLoading.setValue(false);
            }

            @Override
            public void onError(Throwable e) {

                Log.d(TAG, "onError: Called" + e.getMessage());
                isLoading.setValue(false);
            }
        });
    }

    /**
     * proId goes to the DAO's deleteAllByFamerId unchanged; a null or unmatched value is not
     * checked here.
     */
    public void deleteAllpbiCCEbYFamerId(String proId) {
        isLoading.setValue(true);
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                cabi_cce.deleteAllByFamerId(proId);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.d(TAG, "onSubscribe: Called");
            }

            @Override
            public void onComplete() {
                Log.d(TAG, "onComplete: Called");
                isLoading.setValue(false);
            }

            @Override
            public void onError(Throwable e) {

                Log.d(TAG, "onError: Called" + e.getMessage());
                isLoading.setValue(false);
            }
        });
    }

    /**
     * Unlike the writes, the four read methods call the DAO directly on the calling thread and
     * block until it returns. They do not touch isLoading.
     */
    public List<CCE_Entity> getAllcabiCCE() {
        return cabi_cce.getCcabiCCE();
    }

    public List<CCE_Entity> getAllCabiCCEByFarmerId(String productid) {
        return cabi_cce.getiCCEByFamerId(productid);
    }


    /**
     * Returns the DAO's count as is, with no caching; each call goes to the DAO again.
     */
    public int getAllPbiCountByFarmer(String productid) {
        return cabi_cce.getAllCountByFarmer(productid);
    }

    public int getAllCabiCount() {
        return cabi_cce.getAllCount();
    }

}
