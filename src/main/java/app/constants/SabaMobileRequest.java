/*
 * Sends HTTP requests with OkHttp to the server address stored in secure preferences, and passes
 * the results to subclass hooks or to an ApiCallback. The constructors and the enqueue and send
 * methods run a request either on a shared five-thread pool or on the calling thread. They reach
 * sendRequestWithCallbacks or executeWithErrorHandling, which store the callback in the listener
 * field, call executeRequest, and turn thrown exceptions into localized messages. executeRequest
 * builds the headers, picks a JSON, multipart or form body, resolves the URL, and runs the call
 * either blocking or enqueued. Non-blocking responses are stored in the response field and handed
 * to processResponse2, which picks onResponse, onError or handleHttpError.
 */
package app.constants;

import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.garrinix.R;
import com.garrinix.mdm.SabaEnvironment;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;

import app.core.ApiCallback;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.json.JSONException;
import org.json.JSONObject;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;

import app.handler.RemainingTimeFormatter;
import app.messages.ApiException;
import app.course.models.MultipleAttachmentModel;

/**
 * Subclasses receive results by overriding onResponse and onError. Because the response and
 * listener fields hold the state of a single request, a second request on the same instance
 * overwrites the state of the first.
 */
public abstract class SabaMobileRequest {
    private static String tag = SabaMobileRequest.class.getSimpleName();
    protected SabaEnvironment settings = AppshellConfiguration.getInstance().getEnvironment();
    /**
     * One static pool shared by every instance and subclass. Background requests, image downloads
     * and the processing of non-blocking responses all queue here, so at most five of them run at
     * once and the rest wait.
     */
    protected static ExecutorService executor = Executors.newFixedThreadPool(5);
    /**
     * Written by dispatchResponse and responseToString, and read by processResponse2, which
     * therefore must run after it is set.
     */
    private Response response;
    /**
     * Supplies the server address, the site, the certificate and the login-flow flags that the
     * header and URL logic reads on each request.
     */
    protected static SecurePrefs prefs = SecurePrefs.getInstance();
    /**
     * Created lazily by getHttpClient under the class lock, then reused for every later call that
     * uses the shared client.
     */
    private static OkHttpClient client;
    /**
     * Set from the callback argument before executeRequest runs. processResponse2, handleHttpError
     * and proceedWithSiteConfig read it later, possibly on another thread. uploadImage also
     * reports its errors through it, so those errors go to whatever callback the last request
     * stored.
     */
    private RemainingTimeFormatter listener;
    private static boolean debugMode = false;

    /**
     * Sends nothing; a subclass built this way issues requests later through the protected
     * methods.
     */
    protected SabaMobileRequest() {
    }

    /**
     * Queues downloadImages on the shared pool and returns at once. Any failure is only printed,
     * so the caller gets no signal.
     */
    protected SabaMobileRequest(final String[] uncachedList, final File disk) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                downloadImages(uncachedList, disk);
            }
        });
    }

    /**
     * Same as the next constructor with the content type fixed to "application/json".
     */
    protected SabaMobileRequest(final String api, final String method, final String data, boolean blocking, final RemainingTimeFormatter callback, final boolean mobileFlowEnabled) {
        this(api, method, data, blocking, callback, "application/json", mobileFlowEnabled);
    }

    /**
     * When blocking is false, the request runs on the pool and the constructor returns before any
     * response. When it is true, the request runs on the calling thread and completes inside the
     * constructor.
     */
    protected SabaMobileRequest(final String api, final String method, final String data, boolean blocking, final RemainingTimeFormatter callback, final String contentType, final boolean mobileFlowEnabled) {
        if (!blocking) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // By position, true fills sendRequest's mobileFlowEnabled slot, and this
                    // constructor's mobileFlowEnabled fills the isCorpApi slot. So passing true
                    // sends only the mobile header, and the shared cookie client is chosen unless
                    // the api is the siteconfig call.
                    sendRequest(api, method, data, null, null, callback, contentType, true, null, null, mobileFlowEnabled, blocking, null);
                }
            });
        } else {
            sendRequest(api, method, data, null, null, callback, contentType, true, null, null, mobileFlowEnabled, blocking, null);
        }
    }

    /**
     * Like the previous constructor, but forwards a caller header map, which executeRequest
     * sanitizes and adds. The content type is null here.
     */
    protected SabaMobileRequest(final String api, final String method, final String data, boolean blocking, final RemainingTimeFormatter callback, final HashMap<String, String> headers, final boolean mobileFlowEnabled) {
        if (!blocking) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    sendRequest(api, method, data, null, null, callback, null, true, null, headers, mobileFlowEnabled, blocking, null);
                }
            });
        } else {
            sendRequest(api, method, data, null, null, callback, null, true, null, headers, mobileFlowEnabled, blocking, null);
        }
    }

    /**
     * No data is given, so POST, PUT and DELETE calls go out with an empty JSON body.
     */
    protected SabaMobileRequest(final String api, final String method, boolean blocking, final RemainingTimeFormatter callback, final boolean mobileFlowEnabled) {
        this(api, method, null, blocking, callback, "application/json", mobileFlowEnabled);

    }

    /**
     * Fetches each URL into cacheDir unless a file named FilenameUtils.getName(url) already exists there, so
     * cached entries are never requested again. Nothing happens without a stored server. The first
     * exception ends the loop, leaving later URLs for a future call. mkdir creates only the last
     * directory level.
     */
    private void downloadImages(String[] resources, File cacheDir) {
        try {
            if (resources == null || prefs.getString("server") == null) return;

            if (!cacheDir.exists())
                cacheDir.mkdir();

            // The builder is created once and only its URL changes per iteration, so every
            // download carries the single mobile header added by createRequestBuilder.
            Request.Builder reqBuilder = createRequestBuilder();

            for (String url : resources) {

                // Keeps only the text after the last separator, e.g. "x/y/logo.png" becomes
                // "logo.png". Two URLs with the same last segment therefore share one cache file,
                // and the second is skipped as already cached.
                String filename = FilenameUtils.getName(url);
                File f = new File(cacheDir, filename);

                if (!f.exists()) {

                    reqBuilder.url(url);
                    Response response = getHttpClient().newCall(reqBuilder.build()).execute();
                    try {
                        // An unsuccessful response writes nothing. The continue still passes
                        // through the finally below, so the body is closed.
                        if (!response.isSuccessful()) continue;
                        BufferedSink bufferedSink = Okio.buffer(Okio.sink(f));
                        try {
                            bufferedSink.writeAll(response.body().source());
                            bufferedSink.close();
                        } catch (IOException e) {
                            try {
                                bufferedSink.close();
                            } catch (IOException ignored) {
                            }
                            f.delete();
                            throw e;
                        }
                    } finally {
                        response.body().close();
                    }
                    LogUtil.logLong(tag, "imageDownloader --> " + url);

                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and runs one request. It returns silently, with no callback at all, when api or the
     * stored server is null. Every exception is printed and rethrown so the calling wrapper can
     * map it to a message.
     */
    private void executeRequest(final String api, final String method, final String data, final String[] fileData, InputStream stream, final String contentType, final boolean mobileFlowEnabled, String mime, final HashMap<String, String> headers, boolean isCorpApi, boolean isBlocking, ApiCallback pListener, Boolean isMapPartIncluded, HashMap<String, String> mapOfData, boolean isMultiBid, ArrayList<MultipleAttachmentModel> multiAttachment) throws IOException, NoSuchAlgorithmException, KeyStoreException, KeyManagementException, IllegalArgumentException, ApiException {
        try {
            if (api != null && prefs.getString("server") != null) {

                // Add headers
                Request.Builder reqBuilder = new Request.Builder();
                // Corporate calls carry only the mobile header. All other calls get the full site,
                // certificate and locale set from addHeaders.
                if (!isCorpApi) {
                    if (!addHeaders(reqBuilder)) {
                        throw new ApiException(AppContext.getContext().getString(R.string.alert_device_is_offline));
                    }
                } else {
                    reqBuilder.addHeader("mobile", "ANDROID");
                }

                Pair<RequestBody, File> multipartBody = null;
                // The multi-attachment body goes out as POST. If createMultipleAttachmentsBody
                // returns null after an IOException, reading .first throws NullPointerException,
                // which the wrappers report as the no-internet message.
                if (isMultiBid) {
                    // The boundary text is "BOUNDARY-" plus the current milliseconds, e.g.
                    // "BOUNDARY-12345".
                    String boundaryID = "BOUNDARY-" + System.currentTimeMillis();

                    // Add multipart/form-data content-type header
                    reqBuilder.addHeader("CONTENT-TYPE", "multipart/form-data; boundary=" + boundaryID);
                    reqBuilder.addHeader("ACCEPT", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");

                    multipartBody = createMultipleAttachmentsBody(multiAttachment);
                    if (multipartBody.first != null) {
                        reqBuilder.post(multipartBody.first);
                    }
                }

                // The single-file path. Only fileData[0] (the name) and the stream shape the body,
                // but fileData[1] is also read, so the array needs at least two entries here. This
                // path skips the JSON block below.
                if (fileData != null) {

                    String boundaryID = "BOUNDARY-" + System.currentTimeMillis();

                    // Add multipart/form-data content-type header
                    reqBuilder.addHeader("CONTENT-TYPE", "multipart/form-data; boundary=" + boundaryID);
                    reqBuilder.addHeader("ACCEPT", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");

                    // isMapPartIncluded is a Boolean that is unboxed here, so a null value throws
                    // NullPointerException.
                    if (!isMapPartIncluded) {
                        // Without a stream, no body is attached. The builder then stays a GET that
                        // carries the multipart headers.
                        if (stream != null) {
                            multipartBody = createFileUploadBody(fileData[0], fileData[1], data, boundaryID, stream, mime);
                            if (multipartBody.first != null) {
                                reqBuilder.post(multipartBody.first);
                            }
                        }
                    } else {
                        // With a null stream, only the form fields are sent. With a stream but an
                        // empty name, createFormDataBody returns null, and reading .first throws
                        // NullPointerException.
                        multipartBody = createFormDataBody(fileData[0], stream, mapOfData);
                        if (multipartBody.first != null) {
                            reqBuilder.post(multipartBody.first);
                        }
                    }

                }

                // Add the data to be sent
                RequestBody postData = null;
                // A JSON body is attached only when neither file path applies, and a null data
                // value becomes "". Any method other than POST, PUT or DELETE, e.g. "GET", leaves
                // the builder as GET and drops postData.
                if (fileData == null && !isMultiBid) {
                    if (data != null) {
                        postData = RequestBody.create(MediaType.get("application/json; charset=utf-8"), data);
                    } else {
                        postData = RequestBody.create(MediaType.get("application/json; charset=utf-8"), "");
                    }
                    if ("POST".equals(method))
                        reqBuilder.post(postData);
                    else if ("PUT".equals(method))
                        reqBuilder.put(postData);
                    else if ("DELETE".equals(method))
                        reqBuilder.delete(postData);
                }

                // Each caller header value is passed through sanitizeHeaderValue before it is
                // added. isSamlOn is added only when a header map was given and the stored flag is
                // exactly "true".
                if (headers != null) {
                    for (String header : headers.keySet()) {
                        reqBuilder.addHeader(header, sanitizeHeaderValue(headers.get(header)));
                    }
                    if (prefs.getString("is_saml_enabled").equals("true")) {
                        reqBuilder.addHeader("isSamlOn", "true");

                    }
                }
                if (data != null && !data.equals("")) {
                    LogUtil.logLong(tag, "api = " + api + " and postData  = " + data);
                }
                // An api that already contains the server string is used as the full URL.
                // Otherwise it is appended, e.g. server "S" and api "/p" give "S/p".
                if (api.contains(getServerUrl()))
                    reqBuilder.url(api);
                else
                    reqBuilder.url(getServerUrl() + api);


                // Siteconfig calls, and calls with mobileFlowEnabled false, use a fresh client
                // without the cookie jar. Every other call uses the shared client with
                // WebviewCookieHandler.
                final boolean isSiteConfig = api.contains("/Saba/api/siteconfig?");
                Call call;
                if (!isSiteConfig && mobileFlowEnabled)
                    call = getHttpClient().newCall(reqBuilder.build());

                else
                    call = getDefaultHttpClient().newCall(reqBuilder.build());

                if (!isBlocking) {
// Non-blocking call
                    final Pair<RequestBody, File> body = multipartBody;
                    call.enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, final Response httpResponse)
                                throws IOException {
                            // OkHttp runs this callback on its own thread. The upload temp file is
                            // removed before the response is handled.
                            if (fileData != null) {
                                deleteTempFile(body);
                            }
                            // Only a successful siteconfig response goes to proceedWithSiteConfig.
                            // A failed one goes through dispatchResponse like any other call.
                            if (isSiteConfig && httpResponse.isSuccessful()) {

                                proceedWithSiteConfig(httpResponse);
                            } else {
                                dispatchResponse(httpResponse, isBlocking);
                            }
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            if (fileData != null) {
                                deleteTempFile(body);
                            }
                            // A timeout reaches the listener's handler as status 408. Other
                            // transport failures go to onError with the exception message.
                            if (e instanceof SocketTimeoutException) {
                                handleHttpError(408);
                            } else {
                                onError(e.getMessage(), e, listener);
                            }
                        }
                    });
                } else {
// Blocking call
                    Response httpResponse;
                    try {
                        // execute blocks this thread until the response arrives. The finally
                        // removes the temp file even when execute throws.
                        httpResponse = call.execute();
                    } finally {
                        deleteTempFile(multipartBody);
                    }
                    // With an ApiCallback, the result is delivered here directly. Without one, the
                    // response takes the same route as a non-blocking call, but on this thread.
                    if (pListener != null) {
                        if (httpResponse.isSuccessful()) {
                            pListener.onSuccess(responseToString(httpResponse));
                        } else {
                            // The error JSON carries apiErrorCode. For example, 404 gives 404 and
                            // 401 gives 500, but if the body's errorCode is 123 the real code
                            // (401) is written back. A non-JSON body raises JSONException, which
                            // is passed to onError. An empty or missing body produces the
                            // unknown_error message instead.
                            int statusCode = 0;
                            try {
                                statusCode = httpResponse.code();
                                if (httpResponse.code() == 401) {
                                    statusCode = 500;
                                }
                                if (httpResponse.body() != null) {
                                    String errorMsg = httpResponse.body().string();
                                    JSONObject jsonErrorObj = null;
                                    if (!errorMsg.isEmpty()) {
                                        jsonErrorObj = new JSONObject(errorMsg);
                                        jsonErrorObj.put("apiErrorCode", statusCode);
                                        if (!jsonErrorObj.isNull("errorCode")) {
                                            if (jsonErrorObj.getInt("errorCode") == 123) {
                                                jsonErrorObj.put("apiErrorCode", httpResponse.code());
                                            }
                                        }
                                    } else {
                                        jsonErrorObj = new JSONObject();
                                        jsonErrorObj.put("errorMessage", AppContext.getContext().getString(R.string.unknown_error));
                                        jsonErrorObj.put("apiErrorCode", statusCode);
                                    }
                                    pListener.onError(new Throwable(jsonErrorObj.toString()));
                                } else {
                                    JSONObject jsonErrorObj = null;
                                    jsonErrorObj = new JSONObject();
                                    jsonErrorObj.put("errorMessage", AppContext.getContext().getString(R.string.unknown_error));
                                    jsonErrorObj.put("apiErrorCode", statusCode);
                                    pListener.onError(new Throwable(jsonErrorObj.toString()));
                                }

                            } catch (JSONException e) {
                                pListener.onError(e);
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    } else
                        dispatchResponse(httpResponse, isBlocking);
                }


            }
        } catch (Exception e) {
            // Rethrown so the calling wrapper can pick the user message from the exception type.
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Ignores a null response. Otherwise it stores the response in the field and, for non-blocking
     * calls, moves processing from OkHttp's thread onto the shared pool.
     */
    private void dispatchResponse(Response httpResponse, boolean isBlocking) throws IOException {

        if (httpResponse == null)
            return;
        this.response = httpResponse;
        if (!isBlocking) {
            executor.execute(() -> processResponse2());
        } else processResponse2();
    }

    private void proceedWithSiteConfig(Response httpResponse) {
        try {
            URL url = new URL(getServerUrl());
            String responseHost = httpResponse.request().url().host();
            boolean redirected = !url.getHost().equals(responseHost);
            LogUtil.logLong(tag, "proceedWithSiteConfigResponse redirected -->" + redirected);
            String body = "";
            if (httpResponse.body() != null) {
                body = httpResponse.body().string();
            }
            if (redirected) {
                JSONObject jsonObject = new JSONObject(body);
                jsonObject.put("REDIRECTED_URL", "https://" + responseHost);
                body = jsonObject.toString();
            }
            onResponse(body, listener);
        } catch (IOException e) {
            e.printStackTrace();
            onError("", e, listener);
        } catch (JSONException e) {
            e.printStackTrace();
            onError("", e, listener);
        }
    }

    /**
     * string() consumes the body, so it is read once here. Success goes to onResponse. A 401 whose
     * JSON errorCode is 123 goes only to handleHttpError(401), while any other 401, including one
     * with an unparsable body, goes to onError. A 404 goes only to handleHttpError, and every
     * other failure goes to onError with the raw body.
     */
    private void processResponse2() {
        String data = "";
        try {
            if (response.body() != null) {
                data = response.body().string();
            }

            LogUtil.logLong(tag, "inside processResponse()-->" + response.isSuccessful());

            if (response.isSuccessful()) {
/* 	Request executed successfully */
                onResponse(data, listener);
            } else if (response.code() == 401) {
                try {
                    JSONObject jsonErrorObj = new JSONObject(data);
                    if (!jsonErrorObj.isNull("errorCode") && jsonErrorObj.getInt("errorCode") == 123) {
                        handleHttpError(response.code());
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onError(data, null, listener);
            } else {
// If status code is 404 it needs to be handled accordingly,
// otherwise display a generic error based on the data
                if (response.code() == 404) {
                    handleHttpError(response.code());
                } else {
                    onError(data, null, listener);
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
            onError("", e, listener);
        } catch (NullPointerException e1) {
            e1.printStackTrace();
            onError("", e1, listener);
        }
    }

    /**
     * Returns the body when response.isSuccessful() is true, otherwise the status code as text, e.g. "500".
     * An IOException yields "". As a side effect it replaces this.response.
     */
    private String responseToString(Response httpResponse) {
        String jsonObject = "";
        try {
            this.response = httpResponse;
            if (httpResponse.body() != null) {
                // Reads through the field just assigned above, which is the same object as
                // httpResponse.
                jsonObject = response.body().string();
            }
            LogUtil.logLong(tag, "inside processResponse()-->" + response.isSuccessful());
            if (response.isSuccessful()) {
                // Request executed successfully
                return jsonObject;
            } else {
                return String.valueOf(response.code());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Does nothing by default. It runs on a pool thread for non-blocking calls, on the caller's
     * thread for blocking ones, and on OkHttp's thread for siteconfig responses.
     */
    protected void onResponse(String data, RemainingTimeFormatter callback) {
    }

    /**
     * Only logs the message by default. The exception and callback are ignored unless a subclass
     * overrides this.
     */
    protected void onError(String errorStr, Exception exception, RemainingTimeFormatter callback) {
        logError(errorStr);
    }

    /**
     * Sending credentials is a one-shot: the flag is cleared before the user and password headers
     * are added, so only this request carries them. The certificate goes as a Bearer AUTHORIZATION
     * header when OAUTH_ENABLED is set and neither the mpin nor the QR flow is active. Otherwise
     * it goes as a SabaCertificate header. A locale header is added only when no certificate is
     * stored. Every path returns true.
     */
    private boolean addHeaders(Request.Builder reqBuilder) {
        reqBuilder.addHeader("Content-Type", "application/json");
        reqBuilder.addHeader("site", prefs.getString("site"));
        reqBuilder.addHeader("SabaUserAgent", "mobile");
        reqBuilder.addHeader("mobile", "ANDROID");
        if (AppshellConfiguration.getInstance().shouldSendCredentials()) { // Send the credentials
            AppshellConfiguration.getInstance().setSendCredentials(false);
            reqBuilder.addHeader("user", AppshellConfiguration.getInstance().getUsername());
            reqBuilder.addHeader("password", AppshellConfiguration.getInstance().getPassword());
            if (prefs.getBoolean("OAUTH_ENABLED") && !prefs.getBoolean("isMpinConfigured") && !prefs.getBoolean("IS_LOGIN_QR_FLOW_ENABLED")) {
                reqBuilder.addHeader("AUTHORIZATION", "Bearer " + prefs.getStringSafe("SabaCertificate"));
            } else {
                reqBuilder.addHeader("SabaCertificate", prefs.getStringSafe("SabaCertificate"));
            }
        } else {
            if (prefs.getStringSafe("SabaCertificate") == null) {
                addLocaleHeader(reqBuilder);
            } else {
// Add the user certificate
                if (prefs.getBoolean("OAUTH_ENABLED") && !prefs.getBoolean("isMpinConfigured") && !prefs.getBoolean("IS_LOGIN_QR_FLOW_ENABLED")) {
                    reqBuilder.addHeader("AUTHORIZATION", "Bearer " + prefs.getStringSafe("SabaCertificate"));
                } else {
                    reqBuilder.addHeader("SabaCertificate", prefs.getStringSafe("SabaCertificate"));
                }
            }
        }
        return true;
    }

    private void addLocaleHeader(Request.Builder reqBuilder) {
        String locale = AppshellConfiguration.getInstance().getSupportedLocaleStr();
        // A null or empty locale string sends no locale header.
        if (locale != null && !(locale.equals(""))) {
            reqBuilder.addHeader("locale", locale);
        }
    }

    // Replaces every character outside printable ASCII with '?'
    private String sanitizeHeaderValue(String value) {
        // If every code point is printable, the original string is returned without copying.
        // Otherwise the clean prefix is copied and each later code point is mapped. For example,
        // "café" becomes "caf?", a tab (9) becomes "?", and an emoji stored as a surrogate pair
        // becomes a single "?" because the loop steps by charCount.
        final int length = value.length();
        for (int i = 0; i < length; ) {
            int c = value.codePointAt(i);
            if (c <= 31 || c >= 127) {
                Buffer out = new Buffer();
                out.writeUtf8(value, 0, i);
                for (int j = i; j < length; ) {
                    c = value.codePointAt(j);
                    out.writeUtf8CodePoint(c > 31 && c < 127 ? c : '?');
                    j += Character.charCount(c);
                }
                return out.readUtf8();
            }
            i += Character.charCount(c);
        }
        return value;
    }

    /**
     * Safe to call with a null pair or a null file. The second element is the temp file returned
     * by the create*Body methods.
     */
    private void deleteTempFile(Pair<RequestBody, File> multiPart) {
        if (multiPart != null && multiPart.second != null && multiPart.second.exists()) {
            boolean fileDeleted = multiPart.second.delete();
            LogUtil.logLong(tag, "deleteTempFile = " + fileDeleted);
        }
    }

    /**
     * Read fresh on each call, so a server change applies to the next request. The value may be
     * null, which executeRequest and downloadImages check first.
     */
    private static String getServerUrl() {
        return prefs.getString("server");
    }


    /**
     * A lazily built singleton with a 60-second read timeout. If creating the cookie jar throws,
     * the error is swallowed and the client is built without cookies.
     */
    public static synchronized OkHttpClient getHttpClient() throws NoSuchAlgorithmException,
            KeyManagementException, KeyStoreException {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
            try {
                builder.cookieJar(new WebviewCookieHandler());
            } catch (Exception e) {
            }

            client = builder.build();
        }
        return client;
    }


    /**
     * Builds a new client on every call, with the same timeout but no cookie jar, so no cookies
     * carry over between these calls.
     */
    public static synchronized OkHttpClient getDefaultHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    public static Request.Builder createRequestBuilder() {
        Request.Builder reqBuilder = new Request.Builder();
// Default headers
        reqBuilder.addHeader("mobile", "ANDROID");
        return reqBuilder;
    }

    /**
     * Passes the status in Message.arg1 to the listener's callback handleMessage on the current
     * thread. Nothing happens when the listener or its callback is null.
     */
    private void handleHttpError(int statusCode) {

        if (listener != null) {
            Message msg = new Message();
            msg.arg1 = statusCode;
            if (null != listener.callback)
                listener.callback.handleMessage(msg);
        }
    }

    /**
     * Same flow as sendRequestWithCallbacks, but also forwards the multi-attachment flag and list
     * to executeRequest.
     */
    protected void executeWithErrorHandling(final String api, final String method, final String data, final String[] fileData, InputStream stream, final RemainingTimeFormatter callback, final String contentType, final boolean mobileFlowEnabled, String uploadFileName, final HashMap<String, String> headers, boolean isCorpEnabled, boolean isCallBlocking, ApiCallback pListener, Boolean isMapPartIncluded, HashMap<String, String> mapData, boolean isMultiBid, ArrayList<MultipleAttachmentModel> multiAttachment) {
        Exception exception = null;
        String complexErrorString = null;
        try {
            listener = callback;
            executeRequest(api, method, data, fileData, stream, contentType, mobileFlowEnabled, uploadFileName, headers, isCorpEnabled, isCallBlocking, pListener, isMapPartIncluded, mapData, isMultiBid, multiAttachment);
        } catch (UnknownHostException e) {
            exception = e;
            e.printStackTrace();
            complexErrorString = AppContext.getContext().getString(R.string.error_unknown_host);

        } catch (ConnectException e) {
            exception = e;
            e.printStackTrace();
            complexErrorString = AppContext.getContext().getString(R.string.error_unknown_host);

        } catch (EOFException e) {
            exception = e;
            e.printStackTrace();
            complexErrorString = AppContext.getContext().getString(R.string.unable_to_parse_the_file);

        } catch (FileNotFoundException e) {
            // exception stays null here, so pListener receives the message as a Throwable instead
            // of the exception.
            e.printStackTrace();
            complexErrorString = AppContext.getContext().getString(R.string.error_no_internet_connection);
        } catch (SSLException e) {
            exception = e;
            e.printStackTrace();
            complexErrorString = AppContext.getContext().getString(R.string.ssl_exception_caused_by_proxy_error);
        } catch (IOException e) {
            exception = e;
            e.printStackTrace();
            // matches needs the whole message to fit the pattern. A hostname-verification failure
            // gets the proxy message, and every other IOException gets the no-internet message.
            complexErrorString = exception.getMessage() != null && exception.getMessage().matches("Hostname (.*) was not verified")
                    ? AppContext.getContext().getString(R.string.ssl_exception_caused_by_proxy_error)
                    : AppContext.getContext().getString(R.string.error_no_internet_connection);
        } catch (NullPointerException e1) {
            exception = e1;
            e1.printStackTrace();
            complexErrorString = AppContext.getContext().getString(R.string.error_no_internet_connection);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            complexErrorString = e.getMessage();
        } catch (ApiException apiException) {
            complexErrorString = apiException.getMessage();
        }
        // When an exception was kept, pListener gets the raw exception and onError gets the
        // localized text. When only a message exists (FileNotFoundException,
        // IllegalArgumentException, ApiException), pListener gets that message wrapped in a
        // Throwable. For example, UnknownHostException calls pListener.onError(e) and then
        // onError(error_unknown_host, e, callback).
        if (exception != null && pListener != null)
            pListener.onError(exception);
        if (complexErrorString != null) {
            onError(complexErrorString, exception, callback);
            if (pListener != null && exception == null) {
                pListener.onError(new Throwable(complexErrorString));
            }
        }
    }

    /**
     * Same as executeWithErrorHandling with the form-field map switched off.
     */
    protected void executeWithListFiles(final String api, final String method, final String data, final String[] fileData, InputStream stream, final RemainingTimeFormatter callback, final String contentType, final boolean mobileFlowEnabled, String uploadFileName, final HashMap<String, String> headers, boolean isCorpEnabled, boolean isCallBlocking, ApiCallback pListener, boolean isMultiBid, ArrayList<MultipleAttachmentModel> multiAttachment) {
        executeWithErrorHandling(api, method, data, fileData, stream, callback, contentType, mobileFlowEnabled, uploadFileName, headers, isCorpEnabled, isCallBlocking, pListener, false, null, isMultiBid, multiAttachment);
    }

    /**
     * Runs blocking on the caller's thread as a PUT with one image/jpeg part. The URL is always
     * appended to the server, and errors keep the real status code in apiErrorCode, with no 401
     * remapping.
     */
    protected void uploadImage(String url, String filePath, ApiCallback pListener) {
        Exception exception = null;
        String complexErrorString = null;
        try {
            File f = new File(filePath);
            {
                // The long-mod-double prefix is a decimal below the random value, so names look
                // like "0.123photo.jpg". A random value of 0.0 gives "NaNphoto.jpg".
                MultipartBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM).addFormDataPart("", System.currentTimeMillis() % Math.random() + f.getName(),
                                RequestBody.create(f, MediaType.get("image/jpeg"))).build();

                Request.Builder builder = new Request.Builder();
                builder.method("PUT", requestBody);
                if (!addHeaders(builder)) {
                    throw new ApiException(AppContext.getContext().getString(R.string.alert_device_is_offline));
                }
                builder.url(getServerUrl() + url);
                Response response = getHttpClient().newCall(builder.build()).execute();
                if (response.isSuccessful()) {
// Request executed successfully

                    pListener.onSuccess(responseToString(response));

                } else {
                    try {
                        if (response.body() != null) {
                            String errorMsg = response.body().string();
                            JSONObject jsonErrorObj = null;
                            if (!TextUtils.isEmpty(errorMsg)) {
                                jsonErrorObj = new JSONObject(errorMsg);
                                jsonErrorObj.put("apiErrorCode", response.code());
                                pListener.onError(new Throwable(jsonErrorObj.toString()));
                            } else {
                                jsonErrorObj = new JSONObject();
                                jsonErrorObj.put("errorMessage", AppContext.getContext().getString(R.string.unknown_error));
                                jsonErrorObj.put("apiErrorCode", response.code());
                                pListener.onError(new Throwable(jsonErrorObj.toString()));
                            }
                        } else {
                            JSONObject jsonErrorObj = null;
                            jsonErrorObj = new JSONObject();
                            jsonErrorObj.put("errorMessage", AppContext.getContext().getString(R.string.unknown_error));
                            jsonErrorObj.put("apiErrorCode", response.code());
                            pListener.onError(new Throwable(jsonErrorObj.toString()));
                        }

                    } catch (JSONException | IOException e) {
                        pListener.onError(e);
                    }
                }
            }

        } catch (UnknownHostException e) {
            exception = e;
            e.printStackTrace();
            complexErrorString = AppContext.getContext().getString(R.string.error_unknown_host);

        } catch (ConnectException e) {
            exception = e;
            e.printStackTrace();
            complexErrorString = AppContext.getContext().getString(R.string.error_unknown_host);

        } catch (EOFException e) {
            exception = e;
            e.printStackTrace();
            complexErrorString = AppContext.getContext().getString(R.string.unable_to_parse_the_file);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            complexErrorString = AppContext.getContext().getString(R.string.error_no_internet_connection);
        } catch (SSLException e) {
            exception = e;
            e.printStackTrace();
            complexErrorString = AppContext.getContext().getString(R.string.ssl_exception_caused_by_proxy_error);
        } catch (IOException e) {
            exception = e;
            e.printStackTrace();
            complexErrorString = exception.getMessage() != null && exception.getMessage().matches("Hostname (.*) was not verified")
                    ? AppContext.getContext().getString(R.string.ssl_exception_caused_by_proxy_error)
                    : AppContext.getContext().getString(R.string.error_no_internet_connection);
        } catch (NullPointerException e1) {
            exception = e1;
            e1.printStackTrace();
            complexErrorString = AppContext.getContext().getString(R.string.error_no_internet_connection);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            complexErrorString = e.getMessage();
        } catch (ApiException apiException) {
            complexErrorString = apiException.getMessage();
        }
        if (exception != null && pListener != null)
            pListener.onError(exception);
        if (complexErrorString != null) {
            // Errors go to the listener field, which holds the callback stored by the last request
            // on this instance.
            onError(complexErrorString, exception, listener);
            if (pListener != null && exception == null) {
                pListener.onError(new Throwable(complexErrorString));
            }
        }
    }

    protected void logError(String errorString) {
        LogUtil.logLong(tag, "errorMessage = " + errorString);
    }

    /**
     * Always non-blocking, with no files and an empty upload name.
     */
    protected void enqueueRequest(String api, final String method, final String data, RemainingTimeFormatter callback, final String contentType, final boolean mobileFlowEnabled) {
        this.enqueueWithFiles(api, method, data, null, null, callback, contentType, "", mobileFlowEnabled, false);
    }

    protected void enqueueJsonRequest(String api, final String method, final String data, RemainingTimeFormatter callback, final boolean mobileFlowEnabled) {
        enqueueRequest(api, method, data, callback, "application/json", mobileFlowEnabled);
    }

    protected void enqueueWithFiles(final String api, final String method, final String data, final String[] fileData, final InputStream stream, final RemainingTimeFormatter callback, final String contentType, final String uploadFileName, final boolean mobileFlowEnabled, boolean isCallBlocking) {
        if (!isCallBlocking) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // By position, true fills mobileFlowEnabled, this method's mobileFlowEnabled
                    // fills isCorpApi, and uploadFileName fills the mime slot.
                    sendRequest(api, method, data, fileData, stream, callback, contentType, true, uploadFileName, null, mobileFlowEnabled, isCallBlocking, null);
                }
            });
        } else {
            sendRequest(api, method, data, fileData, stream, callback, contentType, true, uploadFileName, null, mobileFlowEnabled, isCallBlocking, null);
        }
    }


    /**
     * Adds defaults: no form-field map, and executeRequest runs with multi-attachment off.
     */
    protected void sendRequest(final String api, final String method, final String data, final String[] fileData, InputStream stream, final RemainingTimeFormatter callback, final String contentType, final boolean mobileFlowEnabled, String mime, final HashMap<String, String> headers, boolean isCorpApi, boolean isBlocking, ApiCallback pListener) {
        sendRequestWithCallbacks(api, method, data, fileData, stream, callback, contentType, mobileFlowEnabled, mime, headers, isCorpApi, isBlocking, pListener, Boolean.FALSE, null);
    }

    /**
     * The listener field is set before executeRequest, so responses handled later on other threads
     * use this callback. A newer request on the same instance replaces it.
     */
    protected void sendRequestWithCallbacks(final String api, final String method, final String data, final String[] fileData, InputStream stream, final RemainingTimeFormatter callback, final String contentType, final boolean mobileFlowEnabled, String mime, final HashMap<String, String> headers, boolean isCorpApi, boolean isBlocking, ApiCallback pListener, Boolean isMapPartIncluded, HashMap<String, String> mapOfData) {
        Exception exception = null;
        String complexErrorString = null;
        try {
            listener = callback;
            executeRequest(api, method, data, fileData, stream, contentType, mobileFlowEnabled, mime, headers, isCorpApi, isBlocking, pListener, isMapPartIncluded, mapOfData, false, null);
        } catch (UnknownHostException e) {
            exception = e;
            e.printStackTrace();
            complexErrorString = AppContext.getContext().getString(R.string.error_unknown_host);

        } catch (ConnectException e) {
            exception = e;
            e.printStackTrace();
            complexErrorString = AppContext.getContext().getString(R.string.error_unknown_host);

        } catch (EOFException e) {
            exception = e;
            e.printStackTrace();
            complexErrorString = AppContext.getContext().getString(R.string.unable_to_parse_the_file);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            complexErrorString = AppContext.getContext().getString(R.string.error_no_internet_connection);
        } catch (SSLException e) {
            exception = e;
            e.printStackTrace();
            complexErrorString = AppContext.getContext().getString(R.string.ssl_exception_caused_by_proxy_error);
        } catch (IOException e) {
            exception = e;
            e.printStackTrace();
            complexErrorString = exception.getMessage() != null && exception.getMessage().matches("Hostname (.*) was not verified")
                    ? AppContext.getContext().getString(R.string.ssl_exception_caused_by_proxy_error)
                    : AppContext.getContext().getString(R.string.error_no_internet_connection);
        } catch (NullPointerException e1) {
            exception = e1;
            e1.printStackTrace();
            complexErrorString = AppContext.getContext().getString(R.string.error_no_internet_connection);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            complexErrorString = e.getMessage();
        } catch (ApiException apiException) {
            complexErrorString = apiException.getMessage();
        }
        if (exception != null && pListener != null)
            pListener.onError(exception);
        if (complexErrorString != null) {
            onError(complexErrorString, exception, callback);
            if (pListener != null && exception == null) {
                pListener.onError(new Throwable(complexErrorString));
            }
        }
    }

    /**
     * Only fileName and stream shape the body. The stream is copied to a temp file, which becomes
     * the single part, and is closed in every path. createTempFile rejects prefixes shorter than
     * three characters with IllegalArgumentException, which is not caught here and reaches the
     * wrapper. An IOException makes this return null.
     */
    protected Pair<RequestBody, File> createFileUploadBody(String fileName, String mime, String path, String boundaryID, InputStream stream, String contentType) {
        try {
            Map<String, String> headers = new HashMap<String, String>();
            // The header value is sanitized, but the filename is not quoted.
            headers.put("Content-Disposition", sanitizeHeaderValue("form-data; name=\"file\"; filename=" + fileName));
            File tempFile = File.createTempFile(fileName, null);
            FileUtils.copyInputStreamToFile(stream, tempFile);


            MultipartBody formBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addPart(Headers.of(headers),
                            RequestBody.create(tempFile, MediaType.get("multipart/form-data"))).build();
            return new Pair<>(formBody, tempFile);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * One headers map is reused, so each put replaces Content-Disposition before that attachment's
     * part is added. Names are URL-encoded, e.g. "my file.pdf" becomes "my+file.pdf". Only the
     * last temp file is returned in the pair. An empty list reaches build() with no parts, which
     * OkHttp rejects with IllegalStateException.
     */
    protected Pair<RequestBody, File> createMultipleAttachmentsBody(ArrayList<MultipleAttachmentModel> multiAttachment) {
        try {
            Map<String, String> headers = new HashMap<String, String>();
            MultipartBody.Builder formBody = new MultipartBody.Builder();
            File tempFile = null;
            for (int i = 0; i < multiAttachment.size(); i++) {
                MultipleAttachmentModel multipleAttachmentModel = multiAttachment.get(i);
                String fileName = URLEncoder.encode(multipleAttachmentModel.getUploadFileName()[0], "UTF-8");
                headers.put("Content-Disposition", "form-data; name=\"file\"; filename=" + fileName);
                tempFile = File.createTempFile(fileName, null);
                FileUtils.copyInputStreamToFile(multipleAttachmentModel.getImageInputStream(), tempFile);
                formBody.setType(MultipartBody.FORM).addPart(
                        Headers.of(headers),
                        RequestBody.create(tempFile, MediaType.get("multipart/form-data"))
                ).build();
            }
            return new Pair<>(formBody.build(), tempFile);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null stream gives a fields-only body and a null file. A stream with a non-empty name gives
     * a file part followed by the fields. A stream with an empty name returns null after the
     * stream is closed. Fields are added in HashMap iteration order, not insertion order.
     */
    protected Pair<RequestBody, File> createFormDataBody(String fileName, InputStream stream, HashMap<String, String> mapOfData) {
        try {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Content-Disposition", "form-data; name=\"file\"; filename=" + fileName);

            // Only this branch allows a null temp file, which deleteTempFile then skips.
            if (stream == null) {
                MultipartBody.Builder formBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                if (mapOfData != null) {
                    for (String primaryKey : mapOfData.keySet()) {
                        formBodyBuilder.addFormDataPart(primaryKey, mapOfData.get(primaryKey));
                    }
                }
                MultipartBody formBody = formBodyBuilder.build();
                return new Pair<>(formBody, null);
            } else {
                if (!fileName.isEmpty()) {
                    File tempFile = File.createTempFile(fileName, null);
                    FileUtils.copyInputStreamToFile(stream, tempFile);

                    MultipartBody.Builder formBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    formBodyBuilder.addPart(Headers.of(headers),
                            RequestBody.create(tempFile, MediaType.get("multipart/form-data")));
                    if (mapOfData != null) {
                        for (String primaryKey : mapOfData.keySet()) {
                            formBodyBuilder.addFormDataPart(primaryKey, mapOfData.get(primaryKey));
                        }
                    }
                    MultipartBody formBody = formBodyBuilder.build();
                    return new Pair<>(formBody, tempFile);
                }

            }


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed here on every path, including the early returns, so callers
            // must not reuse it.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }

        }

        return null;
    }


}
