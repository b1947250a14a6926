/*
 * Keeps farmer KYC, bank, claim, secondary-person, notification and season values in one private
 * SharedPreferences file as string or int entries. Each setter opens an editor, writes its keys
 * and calls apply, so the new values can be read in memory at once while the disk write happens in
 * the background. Each string getter returns "" when its key was never set or was removed, so
 * callers cannot tell an unset value from a stored empty string. clearPref wipes the whole file,
 * including keys written as literals rather than through the constants.
 */
package com.zallerel.pbinsurance.Storage.AppPreference;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreference {

    /**
     * Every setter and getter here works on this single preferences object; there is no in-memory
     * copy of any value.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * These strings are the keys as written to storage, so changing one makes previously saved
     * values unreachable under the new name.
     */
    private static final String PAN_IMAGE="PanImage";
    private static final String AADHAR_IMAGE="Aadhaar";
    private static final String PAN_NUMBER="PanNum";
    private static final String AADHAR_Number="AadhaarNum";
    private static final String PASSBOOK="Passbook";
    private static final String IFSC_CODE="Ifsc";
    private static final String PASSIMAGE="Passimage";
    private static final String CLAIM_NUM="ClaimNum";
    private static final String CLAIM_IMAGE1="Claimimage1";
    private static final String CLAIM_IMAGE2="Claimimage2";
    private static final String CLAIM_IMAGE3="Claimimage3";
    private static final String CLAIM_IMAGE4="Claimimage4";
    private static final String CLAIM_IMAGE5="Claimimage5";
    private static final String POLICY_ID="Policyid";
    private static final String AADHAR_CHECK="AadharCheck";
    private static final String PAN_CHECK="PanCheck";
    private static final String CLAIM_CHECK="ClaimCheck";
    private static final String BANK_CHECK="BankCheck";
    private static final String SECONDARY_FNAAME="Secondary_FName";
    private static final String SECONDARY_LNAAME="Secondary_LName";
    private static final String SECONDARY_SEX="Secondary_sex";
    private static final String SECONDARY_AGE="Secondary_age";
    private static final String SECONDARY_CASTE="Secondary_caste";
    private static final String SECONDARY_MOBILENO="Secondary_mobileno";
    private static final String SECONDARY_ID="SecondaryId";
    public AppPreference(Context context) {
        // Android hands back the same SharedPreferences object for the same name within a process,
        // so separate AppPreference instances see each other's writes.
        mSharedPreferences = context.getSharedPreferences("toolkit_service_preference", Context.MODE_PRIVATE);
    }

    public void setAadhaarDetails(String image, String number)
    {
        // Both keys go through one editor and one apply, so they are committed together rather
        // than one at a time.
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putString(AADHAR_IMAGE,image);
        editor.putString(AADHAR_Number,number);
        editor.apply();
    }

    public String getAadhaarImage()
    {
        // Passing null to the setter removes the key, and this then returns "" as well.
        return mSharedPreferences.getString(AADHAR_IMAGE,"");
    }

    public String getAadhaarNumber()
    {
        return mSharedPreferences.getString(AADHAR_Number,"");
    }


    public void setPanDetails(String imageName, String pannumber)
    {
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putString(PAN_IMAGE,imageName);
        editor.putString(PAN_NUMBER,pannumber);
        editor.apply();
    }

    public String getPanImage()
    {
        return mSharedPreferences.getString(PAN_IMAGE,"");
    }

    public String getPanNumber()
    {
        return mSharedPreferences.getString(PAN_NUMBER,"");
    }

    /**
     * The account number is stored under the PASSBOOK key, and getAccNum reads it back.
     */
    public void setPassbook(String PassBook , String Ifsc, String image)
    {
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putString(PASSBOOK,PassBook);
        editor.putString(IFSC_CODE,Ifsc);
        editor.putString(PASSIMAGE,image);
        editor.apply();
    }

    public String getAccNum()
    {
        return mSharedPreferences.getString(PASSBOOK,"");
    }
    public String getIFSC()
    {
        return mSharedPreferences.getString(IFSC_CODE,"");
    }
    public String getPassimage()
    {
        return mSharedPreferences.getString(PASSIMAGE,"");
    }

    //save claim number and five signed images
    public void setSignedClaim(String claimimage, String imagename1,String imagename2, String imagename3, String imagename4,String imagename5)
    {
        // The first argument is stored under the claim number key, and the five image names go to
        // separate keys in argument order.
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putString(CLAIM_NUM,claimimage);
        editor.putString(CLAIM_IMAGE1,imagename1);
        editor.putString(CLAIM_IMAGE2,imagename2);
        editor.putString(CLAIM_IMAGE3,imagename3);
        editor.putString(CLAIM_IMAGE4,imagename4);
        editor.putString(CLAIM_IMAGE5,imagename5);
        editor.apply();

    }

    public String getClaimNum()
    {
        return mSharedPreferences.getString(CLAIM_NUM,"");
    }

    public String getClaimImage1()
    {
        return mSharedPreferences.getString(CLAIM_IMAGE1,"");
    }

    public String getClaimImage2()
    {
        return mSharedPreferences.getString(CLAIM_IMAGE2,"");
    }

    public String getClaimImage3()
    {
        return mSharedPreferences.getString(CLAIM_IMAGE3,"");
    }
    public String getClaimImage4()
    {
        return mSharedPreferences.getString(CLAIM_IMAGE4,"");
    }
    public String getClaimImage5()
    {
        return mSharedPreferences.getString(CLAIM_IMAGE5,"");
    }

    public String getPolicyId()
    {
        return mSharedPreferences.getString(POLICY_ID,"");
    }

    /**
     * Overwrites any earlier policy id, since only one value is kept.
     */
    public void setPolicyId(String policyId)
    {
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putString(POLICY_ID,policyId);
        editor.apply();
    }

    public String getSecondaryId()
    {
        return mSharedPreferences.getString(SECONDARY_ID,"");
    }

    public void setSecondaryId(String  secondaryId)
    {
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putString(SECONDARY_ID,secondaryId);
        editor.apply();
    }

    /**
     * Check flags are stored as free-form strings, so the meaning of each value is set by the
     * callers.
     */
    public void  setAadhaarCheck(String Aadharchk)
    {
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putString(AADHAR_CHECK,Aadharchk);
        editor.apply();
    }

    public String getAadharcheck()
    {
       return mSharedPreferences.getString(AADHAR_CHECK,"");
    }

    public void setPanCheck(String panchk)
    {
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putString(PAN_CHECK,panchk);
        editor.apply();
    }

    public String getPancheck()
    {
        return mSharedPreferences.getString(PAN_CHECK,"");
    }



    public void setClaimCheck(String claimChk)
    {
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putString(CLAIM_CHECK,claimChk);
        editor.apply();
    }
    public String getClaimcheck() {return mSharedPreferences.getString(CLAIM_CHECK,"");}

    public String getBankCheck()
    {
        return mSharedPreferences.getString(BANK_CHECK,"");
    }

    public void setBankCheck(String bantchk)
    {
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putString(BANK_CHECK,bantchk);
        editor.apply();
    }

    /**
     * Only one position and status pair is kept, so each call replaces the previous notification's
     * state.
     */
    public void setNotificationReadStatus(int position , String status)
    {
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putInt("Position",position);
        editor.putString("ReadStatus",status);
        editor.apply();
    }

    public String getNotificationReadStatus()
    {
        return mSharedPreferences.getString("ReadStatus","");
    }

    public int getNotificationpos()
    {
        // Returns 0 when nothing was saved, which is the same as a real stored position of 0.
        return mSharedPreferences.getInt("Position",0);
    }


    public void clearPref()
    {
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        // Removes every key in the file, including the literal keys used for notifications, site,
        // CCE date and season folder.
        editor.clear();
        editor.apply();
    }

    public void  setSecondaryDetails(String fname , String lname, String sex, String age,String caste,String mobileno)
    {
        // All six secondary-person fields are written together, so passing null for one removes
        // only that key.
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putString(SECONDARY_FNAAME,fname);
        editor.putString(SECONDARY_LNAAME,lname);
        editor.putString(SECONDARY_SEX,sex);
        editor.putString(SECONDARY_AGE,age);
        editor.putString(SECONDARY_CASTE,caste);
        editor.putString(SECONDARY_MOBILENO,mobileno);
        editor.apply();
    }
    public String getSecondaryFnaame()
    {
        return mSharedPreferences.getString(SECONDARY_FNAAME,"");
    }
    public String getSecondaryLnaame()
    {
        return mSharedPreferences.getString(SECONDARY_LNAAME,"");
    }
    public String getSecondarySex()
    {
        return mSharedPreferences.getString(SECONDARY_SEX,"");
    }
    public String getSecondaryAge()
    {
        return mSharedPreferences.getString(SECONDARY_AGE,"");
    }
    public String getSecondaryCaste()
    {
        return mSharedPreferences.getString(SECONDARY_CASTE,"");
    }
    public String getSecondaryMobileno()
    {
        return mSharedPreferences.getString(SECONDARY_MOBILENO,"");
    }



    // Storing site Name
    public void  SetSiteDetails(String sitename)
    {
        // The key is a literal rather than a constant, so it has to match the one in
        // getSiteDetails exactly.
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putString("siteDetail",sitename);
        editor.apply();
    }

    // Getting site Name

    public String getSiteDetails()
    {
        return mSharedPreferences.getString("siteDetail","");
    }

    ////Storing CCE Start Date
    public String getCCEstartDate()
    {
        // The date is stored as an opaque string, and this class does no parsing or format
        // checking on it.
        return mSharedPreferences.getString("CCEStartDate","");
    }

    public void setCCEstartDate(String date)
    {
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putString("CCEStartDate",date);
        editor.apply();
    }
///storing season wise picture folder for current season
    public String getSeasonPictureFolder()
    {
        return mSharedPreferences.getString("SeasonPictureFolder","");
    }

    public void setSeasonPictureFolder(String date)
    {
        // Although the parameter is named date, its value is stored as the season picture folder
        // and read back by getSeasonPictureFolder.
        SharedPreferences.Editor editor=mSharedPreferences.edit();
        editor.putString("SeasonPictureFolder",date);
        editor.apply();
    }

}
