/*
 * Gives screens a lifecycle-aware entry point to CCE data. It builds its own Cce_Repo from the
 * Application and forwards each call, so writes run in the background and reads block the caller,
 * just as in the repository.
 */
package com.zallerel.pbinsurance.Storage.RoomDataBase.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.zallerel.pbinsurance.Storage.RoomDataBase.Entity.CCE_Entity;
import com.zallerel.pbinsurance.Storage.RoomDataBase.Repo.Cce_Repo;

import java.util.List;

public class CCE_ViewModel extends AndroidViewModel {
    private final Cce_Repo cabi_cce;


    public CCE_ViewModel(Application application) {
        super(application);
        cabi_cce = new Cce_Repo(application);
    }

    public void InsertCce(CCE_Entity pbiCce) {
        cabi_cce.insert(pbiCce);
    }

    /**
     * proName reaches the repository as siteid and proId as proid, so the first argument is the
     * site value.
     */
    public void updateSiteId(String proName, String proId) {
        cabi_cce.updateSiteId(proName, proId);
    }


    public List<CCE_Entity> getAllCCE() {
        return cabi_cce.getAllcabiCCE();
    }

    public List<CCE_Entity> getAllCabiiCCEByFarmerId(String proId) {
        return cabi_cce.getAllCabiCCEByFarmerId(proId);
    }

    public int getCCECountByFarmerId(String proId) {
        return cabi_cce.getAllPbiCountByFarmer(proId);
    }

    public int getAllCCECount() {
        return cabi_cce.getAllCabiCount();
    }

    public void deleteAllCCEByFarmerId(String proId) {
        cabi_cce.deleteAllpbiCCEbYFamerId(proId);
    }

    /**
     * Despite its name, this calls deleteAllCabiCCE, not the repository's single-entity deleteCCE,
     * so no row is chosen here.
     */
    public void deleteCCE(){
        cabi_cce.deleteAllCabiCCE();
    }


}
