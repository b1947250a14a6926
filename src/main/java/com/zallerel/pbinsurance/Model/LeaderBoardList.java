package com.zallerel.pbinsurance.Model;

/** Coins reuses the three slots for site rows (SiteName, SiteId, RepeatImageCount); the last two arguments are never read. */
public class LeaderBoardList {
    private String FirstName, FarmerRank, TotalCoins;

    public LeaderBoardList(String firstName, String farmerRank, String totalCoins, String unused4, String unused5) {
        FirstName = firstName;
        FarmerRank = farmerRank;
        TotalCoins = totalCoins;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getFarmerRank() {
        return FarmerRank;
    }

    public String getTotalCoins() {
        return TotalCoins;
    }
}
