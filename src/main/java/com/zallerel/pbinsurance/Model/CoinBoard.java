package com.zallerel.pbinsurance.Model;

/** Only the element type of ConsecutiveWeek's (unfilled) list; no member is used. */
public class CoinBoard {
}
