package com.rentarix.jingnong.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeStamp {

    /**
     * A server timestamp in seconds as a date, its parts joined by the separator (e.g. 2018.05.21).
     */
    public static String getStrTimeSimple(String timestamp, String separator) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy" + separator + "MM" + separator + "dd");
        return format.format(new Date(Long.parseLong(timestamp) * 1000L));
    }
}
