package com.garrinix.util;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.garrinix.spc.SPCActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownloadHelper implements FileDownloadTask.DownloadListener {

    /**
     * Matches only a header containing "attachment;" followed by filename= whose value runs to the
     * end of the header; group 1 captures an optional opening quote and \1 demands the same
     * closing one, so attachment; filename="a/b.pdf" yields group 2 a/b.pdf, while an inline
     * header or a quoted name followed by further parameters does not match.
     */
    private static final Pattern CONTENT_DISPOSITION_PATTERN =
            Pattern.compile("attachment;\\s*filename\\s*=\\s*(\"?)([^\"]*)\\1\\s*$", Pattern.CASE_INSENSITIVE);
    /**
     * Created lazily by getInstance and reused afterwards; it is also the listener for every
     * download started by openUrlWithType.
     */
    private static DownloadHelper instance;

    /**
     * Singleton
     *
     * @return the shared instance
     */
    public static DownloadHelper getInstance() {
        if (instance == null) {
            instance = new DownloadHelper();
        }
        return instance;
    }


    /**
     * Guesses canonical filename that a download would have, using
     * the URL and contentDisposition. File extension, if not defined,
     * is added based on the mimetype
     *
     * @param url                URL of the download
     * @param contentDisposition Content-Disposition HTTP header or <code>null</code>
     * @param mimeType           Mime-type of the content or <code>null</code>
     * @return suggested filename
     */
    public static String guessFileName(
            String url, String contentDisposition, String mimeType) {
        String filename = null;
        String extension = null;

        // Try the filename from the content disposition first
        if (filename == null && contentDisposition != null) {
            filename = extractFilenameFromHeader(contentDisposition);
            if (filename != null) {
                // Keeps only the part after the last slash, so a header name of a/b.pdf becomes
                // b.pdf; a name without a slash gives index 0 and is left whole.
                int index = filename.lastIndexOf('/') + 1;
                if (index > 0) {
                    filename = filename.substring(index);
                }
            }
        }

        // If all the other http-related approaches failed, use the plain uri
        if (filename == null) {
            String decodedUrl = Uri.decode(url);
            if (decodedUrl != null) {
                int queryIndex = decodedUrl.indexOf('?');
                // If there is a query string strip it, same as desktop browsers
                if (queryIndex > 0) {
                    decodedUrl = decodedUrl.substring(0, queryIndex);
                }
                // A URL ending in a slash has no last segment, so filename stays null and the
                // generic name below is used.
                if (!decodedUrl.endsWith("/")) {
                    int index = decodedUrl.lastIndexOf('/') + 1;
                    if (index > 0) {
                        filename = decodedUrl.substring(index);
                    }
                }
            }
        }

        // Finally, if couldn't get filename from URI, get a generic filename
        if (filename == null) {
            filename = "downloadfile";
        }

        // Split filename between base and extension
        // Add an extension if filename does not have one
        extension = null;
        // The first dot splits base from extension, so archive.tar.gz has base archive and
        // extension .tar.gz; with no dot an extension is chosen from the MIME type, and with a
        // null mimeType the report v2 example above ends as report v2.bin.
        int dotIndex = filename.indexOf('.');
        if (dotIndex < 0) {
            if (mimeType != null) {
                // Attempt to recover extension from mimeType
                extension = android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                if (extension != null) {
                    extension = "." + extension;
                }
            }
            if (extension == null) {
                // The text/ prefix is checked case-insensitively: text/html gets .html, any other
                // text type .txt, and every remaining unmapped type .bin.
                if (mimeType != null && mimeType.toLowerCase(Locale.ROOT).startsWith("text/")) {
                    if (mimeType.equalsIgnoreCase("text/html")) {
                        extension = ".html";
                    } else {
                        extension = ".txt";
                    }
                } else {
                    extension = ".bin";
                }
            }
        } else {
            if (mimeType != null) {
                // Compare the last segment of the extension against the mime type.
                // If there's a mismatch, discard the entire extension.
                int lastDotIndex = filename.lastIndexOf('.');
                // Only the segment after the last dot is looked up, gz for archive.tar.gz; when
                // its mapped type differs from mimeType the whole multi-part extension is replaced
                // by the one for mimeType, and when the suffix has no known type or matches, it is
                // kept.
                String typeFromExt = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        filename.substring(lastDotIndex + 1));
                if (typeFromExt != null && !typeFromExt.equalsIgnoreCase(mimeType)) {
                    extension = android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                    if (extension != null) {
                        extension = "." + extension;
                    }

                    // A replacement of .bin is dropped unless the file's own suffix already mapped
                    // to application/octet-stream, so a specific extension is not overwritten by
                    // the generic one and the original suffix is kept below.
                    if (extension != null) {
                        if (!typeFromExt.equals("application/octet-stream")
                            && extension.equals(".bin")) {
                            extension = null;
                        }
                    }
                }
            }
            if (extension == null) {
                extension = filename.substring(dotIndex);
            }
            // The base is cut at the first dot, so a replacement extension replaces every dotted
            // segment after it.
            filename = filename.substring(0, dotIndex);
        }

        return filename + extension;
    }

    /**
     * Returns the filename group of CONTENT_DISPOSITION_PATTERN, or null when the header does not
     * match; find() searches anywhere in the header instead of requiring the whole string to
     * match.
     */
    static String extractFilenameFromHeader(String header) {
        try {
            Matcher m = CONTENT_DISPOSITION_PATTERN.matcher(header);
            if (m.find()) {
                return m.group(2);
            }
        } catch (IllegalStateException ex) {
            // This function is defined as returning null when it can't parse the header
        }
        return null;
    }


    /**
     * Runs a FileDownloadTask that reports to the caller's listener instead of this helper,
     * passing the name before the URL as openUrlWithType does; any exception while creating or
     * starting it is printed and dropped, so the caller gets no signal.
     */
    public void download(String url, String fileName, FileDownloadTask.DownloadListener listener) {
        try {
            FileDownloadTask downloader = new FileDownloadTask(listener, url);
            downloader.execute(fileName, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public String getFileName(String url, Boolean fullFileName) {
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        // An empty name, from a URL ending in a slash, falls back to the last segment of the
        // parsed URL path; a MalformedURLException leaves the name empty.
        if (fileName.isEmpty()) {
            try {
                final URL urlObj = new URL(url);

                final String path = urlObj.getPath();
                final String name = path.substring(path.lastIndexOf('/') + 1);
                fileName = name;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        if (fullFileName) {
            String[] tmpList = url.split("/");
            String tmpStr = "";

            if (tmpList.length > 1) {
                tmpStr = tmpList[tmpList.length - 2];
            }

            fileName = tmpStr + "_" + fileName;
        }

        return fileName;
    }

    private static boolean isAudio(String url) {
        // Checks the whole URL case-sensitively, so a query string or an upper-case suffix such as
        // .MP3 makes it false.
        return (url.endsWith(".mp3") || url.endsWith(".wav"));
    }

    private static boolean isDocument(String url) {
        try {
            final URL urlObj = new URL(url);
            final String path = urlObj.getPath();
            // Tests only the parsed path, so a query string does not hide the suffix; the
            // comparison is case-sensitive.
            return path.endsWith(".pdf") || path.endsWith(".doc") || path.endsWith(".docx")
                    || path.endsWith(".odt") || path.endsWith(".xls") || path.endsWith(".xlsx")
                    || path.endsWith(".xlr") || path.endsWith(".ods") || path.endsWith(".ppt")
                    || path.endsWith(".pptx") || path.endsWith(".pps") || path.endsWith(".zip");

        } catch (MalformedURLException e) {
            e.printStackTrace();
            // If the URL cannot be parsed, the same suffixes are tested against the whole string.
            return url.endsWith(".pdf") || url.endsWith(".doc") || url.endsWith(".docx")
                    || url.endsWith(".odt") || url.endsWith(".xls") || url.endsWith(".xlsx")
                    || url.endsWith(".xlr") || url.endsWith(".ods") || url.endsWith(".ppt")
                    || url.endsWith(".pptx") || url.endsWith(".pps") || url.endsWith(".zip");

        }
    }


    private static boolean isVideo(String url) {
        // Drops everything from the first '?' and lower-cases the rest, so a.MP4?x=1 counts as
        // video.
        url = url.split("\\?")[0]; // remove params
        url = url.toLowerCase();

        return (url.endsWith(".mp4") || url.endsWith(".flv") || url.endsWith(".mkv")
                || url.endsWith(".3gp") || url.endsWith(".3g2") || url.endsWith(".mov")
                || url.endsWith(".mpg") || url.endsWith(".mpeg") || url.endsWith(".wmv")
                || url.endsWith(".avi"));
    }


    public boolean openUrl(String url) {
        return openUrlWithType(url, false);
    }

    public boolean openUrlWithType(String url, boolean fullFileName) {
        try {
            // Only URLs classed as document, video or audio go further; anything else returns
            // false without starting anything.
            if (!(isDocument(url) || isVideo(url) || isAudio(url))) {
                return false;
            }

            // Local file URLs go straight to the app configuration's opener and are never
            // downloaded.
            if (url.startsWith(("file:///"))) {
                AppshellConfiguration.getInstance().openLocalFile(Uri.parse(url));
                return true;
            }

            String fileName = getFileName(url, fullFileName);
            if (fileName != null) {
                int fileNameLen = fileName.length();
                // Names over 50 characters are shortened to the text after the last '=' if there
                // is one, otherwise to the last 10 characters, so a 60-character name without '='
                // keeps its final 10.
                if (fileNameLen > 50) {
                    if (fileName.contains("=")) {
                        String[] tmpList = fileName.split("=");
                        fileName = tmpList[tmpList.length - 1];
                    } else {
                        fileName = fileName.substring(fileName.length() - 10);
                    }
                }
            }

            // This helper is the listener, so the outcome arrives in onDownloadFinished; true is
            // returned once the task starts, before the download ends.
            new FileDownloadTask(this, url).execute(fileName, url);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onDownloadFinished(boolean success, String url) {
        // Only failure is handled: a toast is shown and the URL is opened as an HTML page instead;
        // success needs no action here.
        if (!success) {
            final SPCActivity context = AppshellConfiguration.getInstance().getSpcActivity();
            context.showToast(context.getString(R.string.download_failed), true);
            AppshellConfiguration.getInstance().openHtmlUri(Uri.parse(url));
        }
    }
}
