/*
 * Declares the app's HTTP API as a Retrofit service interface, where each method maps to one
 * relative endpoint path under the base URL that the Retrofit instance is built with. Arguments
 * marked @Query are appended to the URL as query parameters, and arguments marked @Body are
 * serialized by the configured converter into the request body. Most methods return a Call that
 * does nothing until it is executed or enqueued. The CCE insert returns an RxJava Observable
 * instead, so it only works if an RxJava call adapter is registered.
 */
package com.zallerel.pbinsurance.Retrofit;

import com.zallerel.pbinsurance.Model.CropMasterLocalDb;
import com.zallerel.pbinsurance.Ui.Pojo.CropMasterHR;
import com.zallerel.pbinsurance.Ui.Pojo.CurrentSeasonResponse;
import com.zallerel.pbinsurance.Ui.Pojo.InsertBoundaryPoints;
import com.zallerel.pbinsurance.Ui.Pojo.InsertPbi_CCE;
import com.zallerel.pbinsurance.Ui.Pojo.LoginResponse;
import com.zallerel.pbinsurance.Ui.Pojo.MetadataResponse;
import com.zallerel.pbinsurance.Ui.Pojo.NotificationResponse;
import com.zallerel.pbinsurance.Ui.Pojo.ProblemPictureAdviceResponse;
import com.zallerel.pbinsurance.Ui.Pojo.ProblemPictureResponse;
import com.zallerel.pbinsurance.Ui.Pojo.RepeatInsertResponse;
import com.zallerel.pbinsurance.Ui.Pojo.ReportInsertResponse;
import com.zallerel.pbinsurance.Ui.Pojo.ResultResponse;
import com.zallerel.pbinsurance.Ui.Pojo.SeedVarietyMasterHR;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
import com.zallerel.pbinsurance.Ui.Pojo.UpdateFarmerDetails;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface Apiretro {
    /**
     * The three arguments become query parameters named UserName, MainPhoneNumber and IMEI, and
     * the reply is parsed as a ResultResponse.
     */
    @GET("CheckFarmerExist")
    Call<ResultResponse> CheckFarmerExist(@Query("UserName") String userName, @Query("MainPhoneNumber") String mobileno, @Query("IMEI") String imei);

    @GET("GetFarmerDetailsByUniqueId")
    Call<LoginResponse> FarmerDetailById(@Query("FarmerID") String farmerID, @Query("SeasonCode") String seasonCode);

    /**
     * The same LoginResponse type serves as both the request body and the parsed reply.
     */
    @POST("InsertFarmerDetails")
    Call<LoginResponse> InsertFarmerDetails(@Body LoginResponse apriti);

    @POST("UpdateSeasonCode")
    Call<String> UpdateSeasonCode(@Query("FarmerId") String Farmerid, @Query("SeasonId") String SeasonID, @Query("SeasonCode") String Seasonecode);

    @POST("UpdateTokenId")
    Call<String> UpdateTokenId(@Query("FarmerId") String Farmerid, @Query("TokenId") String TokenId, @Query("SeasonCode") String Seasonecode);

    /**
     * Takes no parameters, so every call requests the same URL.
     */
    @GET("GetCurrentSeason")
    Call<CurrentSeasonResponse> GetCurrentSeasonDetails();

    @GET("GetSeasonFolderPath")
    Call<String> GetSeasonFolderPath(@Query("SeasonCode") String seasoncode);

    @GET("GetSignatureRetakeValidation")
    Call<ResultResponse> GetSignatureRetakeValidation(@Query("FarmerId") String Farmerid, @Query("SeasonCode") String seasoncode );

    @POST("UpdateFarmerDetails")
    Call<LoginResponse> UpdateFarmerDetail(@Body UpdateFarmerDetails updateFarmerDetails);

    @GET("GetInsurancedetailsByFarmerId")
    Call<ResultResponse> GetInsurancedetailsByFarmerId(@Query("FarmerId") String FarmerId, @Query("SeasonCode") String seasoncode );

    /**
     * Sends the farmer id under the query key FarmerID.
     */
    @GET("GetAllCropSitesByFarmerId")
    Call<List<SiteInsertResponse>> CropSiteByFarmerId(@Query("FarmerID") String Farmerid, @Query("SeasonCode") String seasoncode );

    @POST("InsertCropSites")
    Call<SiteInsertResponse>InsertCropSites(@Body SiteInsertResponse siresponse);

    @GET("GetAllCropMaster")
    Call<List<CropMasterHR>> GetAllCropMaster(@Query("SeasonCode") String seasoncode );

    /**
     * Hits the same endpoint as GetAllCropMaster but deserializes the JSON into the local-database
     * model instead of CropMasterHR, so the reply must fit both types.
     */
    @GET("GetAllCropMaster")// for local database storing
    Call<List<CropMasterLocalDb>> GetAllCropMasterbySeasoncode(@Query("SeasonCode")String seasoncode);

    @GET("GetAllSeedVariety")
    Call<List<SeedVarietyMasterHR>> GetAllSeedVariety(@Query("SeasonCode") String seasoncode );


    /**
     * The crop id is sent under the lowercase key cropId, unlike the capitalised keys used
     * elsewhere.
     */
    @GET("GetAllSeedVarietyByCropId")
    Call<List<SeedVarietyMasterHR>> getSeedVarietyByCropId(@Query("cropId")String cropId,@Query("SeasonCode") String seasoncode);

    /**
     * Same endpoint as CropSiteByFarmerId, but this one sends the farmer id under the key
     * FarmerId.
     */
    @GET("GetAllCropSitesByFarmerId")
    Call<List<SiteInsertResponse>> GetAllSeasonCropSitesByFarmerId(@Query("FarmerId") String FarmerId, @Query("SeasonCode") String seasoncode );

    @GET("CheckSiteExist")
    Call<ResultResponse> CheckSiteExist(@Query("FarmerID") String farmerid, @Query("SiteName") String sitename);
//update apk version for the farmer
    @POST("UpdateAPKVersionByFarmerId")
    Call<String> UpdateAPKVersionByFarmerId(@Query("FarmerID") String farmerid, @Query("APKVersion") String apkversion, @Query("SeasonCode") String seasoncode);
//upload an image file for the season
    @Multipart
    @POST("UploadImageFiles")
    Call<ResponseBody> uploadImage(@Part MultipartBody.Part file, @Query("SeasonCode") String seasoncode);

    @GET("GetAdviceEligibilityForVillage")
    Call<ResultResponse> VillageEligibilityCheck(@Query("VillageID") String villageid,@Query("SeasonCode") String seasoncode);

    @POST("InsertBoundaryDetails")
    Call<InsertBoundaryPoints> InsertBoundaryDetails(@Body InsertBoundaryPoints sendpoint);

    /**
     * Checks by farmer, site and season together, so the same site in another season is looked up
     * separately.
     */
    @GET("CheckBoundaryPointsExist")
    Call<ResultResponse> CheckBoundaryPointsExistNew(@Query("FarmerID") String farmerID,@Query("SiteId") String SiteId, @Query("SeasonCode") String seasoncode);

    @POST("InsertReports")
    Call<ResultResponse> InsertReports(@Body ReportInsertResponse reportinsertresponse);

    @POST("InsertMetaDataDetails")
    Call<MetadataResponse> InsertMetaDataDetails(@Body MetadataResponse metaresponse);

    @POST("InsertProblemImageAdviceDetails")
    Call<ResultResponse> InsertProblemImageAdviceDetails(@Body ProblemPictureAdviceResponse problemresponse);

    //pbi cce
    @POST("InsertCCEDetails")
    Observable<Response<InsertPbi_CCE>> insertCAbiCCE(@Body InsertPbi_CCE insertPbi_cce);

    /**
     * The count comes back as a String, so the caller has to parse it before using it as a number.
     */
    @GET("GetRepeatImagesCountBySiteId")
    Call<String> GetRepeatImagesCount(@Query("SiteId") String siteId,@Query("SeasonCode") String seasonCode);

    @POST("InsertProblemPictureDetails")
    Call<ResultResponse> InsertProblemPictureDetails(@Body ProblemPictureResponse probpictureresponse);

    @POST("InsertRepeatPicture")
    Call<ResultResponse> InsertRepeatPicture(@Body RepeatInsertResponse insertResponse);

    @GET("CheckFarmerFileExist")
    Call<ResultResponse> CheckFarmerFileExist(@Query("FarmerID") String farmerid);

    //get notifications from the server
    @GET("GetNotificationDetails")
    Call<List<NotificationResponse>> GetNotificationDetails(@Query("FarmerId") String farmerID, @Query("SeasonCode") String seasoncode);




}
