/*
 * Shared no-connection texts: a short toast title and a fuller dialog message.
 */
package com.ixvovel.ixvovel.ui.a;

public class Messages {
    public static final String NO_INTERNET_CONNECTION = "No Internet Connection";
    public static final String NO_INTERNET_CONNECTION_MESSAGE = "Please check your connection and try again.";
}
