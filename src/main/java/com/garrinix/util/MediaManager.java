package com.garrinix.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Holds the one piece of media the user is about to post or upload: picked, captured or shared
 * into the app. Screens set what they know about it; the upload reads it back.
 */
public class MediaManager {

    private static MediaManager instance;

    /**
     * Appended to posted text so that posts made from the app can be told apart; it does not show.
     */
    private static final String INVISIBLE_CHARACTER = "\u200B";

    private String fileName;
    private String filePath;
    private String fileType;
    private String link;
    private Uri uri;
    private long fileSize;
    private Bitmap thumbnail;

    public static synchronized MediaManager getInstance() {
        if (instance == null) {
            instance = new MediaManager();
        }
        return instance;
    }

    public String getInvisibleCharacter() {
        return INVISIBLE_CHARACTER;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setName(String name) {
        setFileName(name);
    }

    public void setDisplayName(String displayName) {
        setFileName(displayName);
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * The MIME type, e.g. "image/jpeg".
     */
    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * The kind of media, the part of the MIME type before the '/': "image", "video".
     */
    public String getMediaType() {
        if (fileType == null) {
            return "image";
        }
        final int slash = fileType.indexOf('/');
        return slash < 0 ? fileType : fileType.substring(0, slash);
    }

    /**
     * A shared text is posted as a link.
     */
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSharedText(String text) {
        setLink(text);
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getFileUri() {
        return uri;
    }

    public void setFileUri(Uri uri) {
        setUri(uri);
    }

    public Uri getSharedUri() {
        return uri;
    }

    public void setSharedUri(Uri uri) {
        setUri(uri);
    }

    public void setCurrentImageUri(Uri uri) {
        setUri(uri);
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnailBitmap(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Keeps the stream and type of a file shared into the app with ACTION_SEND.
     */
    public void handleSharedIntent(Intent intent, Context context) {
        final Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (stream != null) {
            setUri(stream);
        }
        String type = intent.getType();
        if (type == null && stream != null) {
            type = context.getContentResolver().getType(stream);
        }
        setFileType(type);
    }

    /**
     * The media's content: from its uri when there is one, else from its file path; null when
     * neither can be opened.
     */
    public InputStream openInputStream(Context context) {
        try {
            if (uri != null) {
                return context.getContentResolver().openInputStream(uri);
            }
            if (filePath != null) {
                return new FileInputStream(filePath);
            }
        } catch (FileNotFoundException | SecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    public InputStream getInputStream(Context context) {
        return openInputStream(context);
    }

    public InputStream getFileContent(Context context) {
        return openInputStream(context);
    }
}
