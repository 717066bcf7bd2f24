package com.rentarix.jingnong.utils;

/**
 * The logged-in user and the server the app talks to.
 */
public class ApiInterface {

    public static String UID = "";
    public static String TELEPHONE = "";

    /** The app's server: the system property jingnong.host, else the placeholder host. */
    public static final String HOST = System.getProperty("jingnong.host", "http://www.farm.example/");
}
