/*
 * Holds the parameters of one download: the URL, file name, title and content info are fixed at
 * construction, and a token and listener can be set through chained setters. A header map starts
 * out empty. Instances come from DownloadManager.createRequest because the constructors are not
 * public, and build() hands the whole request to a new DownloadItem.
 */
package com.garrinix.screens.learning.downloads.data;

import app.download.StringFormatter;

import app.model2.CourseItem;

import java.net.MalformedURLException;
import java.util.HashMap;

public class DownloadRequest {

    private String url;
    private String title;
    private String fileName;
    private HashMap<String, String> headers;
    private StringFormatter listener;
    private String token;
    private CourseItem contentInfo;

    private DownloadRequest(String url, String filename, String title) throws MalformedURLException {
        this.url = url;
        this.fileName = filename;
        this.title = title;
        headers = new HashMap<>();
        // Token and listener stay null unless their setters are called before build.
        this.token = null;
        this.listener = null;
    }

    DownloadRequest(String url, String filename, String title, CourseItem contentInfo) throws MalformedURLException {
        this(url, filename, title);
        this.contentInfo = contentInfo;
    }

    public DownloadItem build() {
        return new DownloadItem(this);
    }

    public String getToken() {
        return token;
    }

    public DownloadRequest setToken(String token) {
        this.token = token;
        return this;
    }

    String getFileName() {
        return fileName;
    }

    public CourseItem getContentInfo() {
        return contentInfo;
    }

    StringFormatter getListener() {
        return listener;
    }

    public DownloadRequest setListener(StringFormatter listener) {
        this.listener = listener;
        return this;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the map itself, not a copy, so callers add headers by mutating it.
     */
    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }
}
