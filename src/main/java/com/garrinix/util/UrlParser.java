package com.garrinix.util;

import android.net.Uri;

/**
 * The parts of one URL: scheme, host, port and query parameters. A URL without a port reports
 * its scheme's default port (443 for https, 80 otherwise).
 */
public class UrlParser {

    private final Uri uri;

    public UrlParser(String url) {
        this.uri = Uri.parse(url);
    }

    public String getScheme() {
        return uri.getScheme();
    }

    public String getHost() {
        return uri.getHost();
    }

    public int getPort() {
        int port = uri.getPort();
        if (port != -1) {
            return port;
        }
        return "https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
    }

    /** The value of the query parameter name, or null when the URL has none. */
    public String getParam(String name) {
        return uri.getQueryParameter(name);
    }
}
