/*
 * Read-only holder of six String values; with no constructor arguments or setters, only reflection
 * such as Gson deserialization can fill the fields, and every getter otherwise returns null.
 */
package com.zallerel.pbinsurance.Model;

public class ConsecutiveWeekList {
    /**
     * Counts and bonuses are kept as text, so callers must parse them.
     */
    private String RepeatCoins, SiteCoins, WeekBonus, CountofConsectiveWeek12, CountofConsectiveWeek8, CountofConsectiveWeek4;

    public String getRepeatCoins() {
        return RepeatCoins;
    }

    public String getSiteCoins() {
        return SiteCoins;
    }

    public String getWeekBonus() {
        return WeekBonus;
    }

    public String getCountofConsectiveWeek12() {
        return CountofConsectiveWeek12;
    }

    public String getCountofConsectiveWeek8() {
        return CountofConsectiveWeek8;
    }

    public String getCountofConsectiveWeek4() {
        return CountofConsectiveWeek4;
    }
}
