package com.ixvovel.ixvovel.ui.a;

/**
 * Texts shown when there is no network.
 */
public class h_2 {
    public static final String NO_INTERNET_CONNECTION = "No Internet Connection";
    public static final String NO_INTERNET_CONNCTION_MESSAGE = "Please check your connection and try again.";
}
