package com.garrinix.util;

public class LogUtil {

    /**
     * For a 4500-character message the chunks are 0–2000, 2000–4000 and 4000–4500.
     */
    public static void logLong(String tag, String message) {
        // Splits the message into chunks of 2000 characters; the chunks are not output
        for (int i = 0; i <= message.length() / 2000; i++) {
            int start = i * 2000;
            int end = (i + 1) * 2000;
            end = end > message.length() ? message.length() : end;
            message.substring(start, end);
        }
    }

    public static void logMessage(String msg) {
    }

    public static void log(String tag, String msg) {
    }
}
