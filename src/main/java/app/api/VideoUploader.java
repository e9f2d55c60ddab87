/*
 * Uploads a video file as a multipart/form-data POST and reports the result to a Handler.Callback.
 * buildMultipartBody reads the whole stream into memory and closes it, then uploadVideo sets
 * headers, posts progress values, and runs the call synchronously on the shared HTTP client. Each
 * call of uploadVideo ends with at most one callback message, where arg1 179 marks success and 180
 * marks failure; the callback must be non-null.
 */
package app.api;

import android.os.Handler;
import android.os.Message;

import app.constants.SabaMobileRequest;
import java.io.ByteArrayOutputStream;
import okhttp3.Call;
import com.garrinix.util.LogUtil;
import com.garrinix.util.UploadEvents;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VideoUploader {

    /**
     * Receives the arg1 result messages; uploadVideo uses it without a null check.
     */
    private Handler.Callback callback;

    public VideoUploader(Handler.Callback callback) {
        super();

        this.callback = callback;
    }

    /**
     * Returns null if reading or writing throws, and closes the stream on every path. With
     * boundary BOUNDARY-1 and file a.mp4 the body is --BOUNDARY-1 CRLF, the Content-Disposition
     * line naming field fileData and a.mp4, the octet-stream Content-Type line and a blank line,
     * then the file bytes, CRLF and --BOUNDARY-1-- CRLF.
     */
    private RequestBody buildMultipartBody(String filename, String boundary, InputStream sourcesStream) {
        RequestBody multipartBody = null;
        InputStream data = sourcesStream;
        String contentTypeStr = "--" + boundary + "\r\n";
        try {
            ByteArrayOutputStream mpBody = new ByteArrayOutputStream();
            mpBody.write(contentTypeStr.getBytes(StandardCharsets.UTF_8));
            mpBody.write(("Content-Disposition: form-data; name=\"fileData\"; filename=\"" + filename + "\"\r\n").getBytes(StandardCharsets.UTF_8));
            mpBody.write("Content-Type: application/octet-stream\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            // A 1,024,000-byte read buffer; the whole file still ends up in memory in mpBody.
            byte[] buffer = new byte[1024*1000];
            int bytesRead = -1;
            // read returns -1 only at end of stream, so a zero-byte read just appends nothing and
            // loops again.
            while((bytesRead = data.read(buffer)) >= 0){
                // only the bytes read in this pass belong to the file
                mpBody.write(Arrays.copyOf(buffer, bytesRead));
            }
            // Ends the file part with CRLF before the closing delimiter that follows.
            mpBody.write("\r\n".getBytes(StandardCharsets.UTF_8));
            String termination = "--" + boundary + "--\r\n";
            mpBody.write(termination.getBytes(StandardCharsets.UTF_8));
            mpBody.flush();
            // No media type is given to the body; the content type comes from the header set in
            // uploadVideo.
            multipartBody = RequestBody.create(mpBody.toByteArray());
        }
        catch(Exception e){
            e.printStackTrace();
        }
        finally{
            if(data != null)
                try {
                    data.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return multipartBody;
    }

    public void uploadVideo(final FileInputStream sourcesStream, String fileName, final String postUploadUrl) throws IOException {
        Request.Builder requestBuilder = new Request.Builder();
        // The boundary is made unique per call from the current time in milliseconds and must
        // match the one written into the body.
        String boundary="BOUNDARY-"+System.currentTimeMillis();
        requestBuilder.addHeader("CONTENT-TYPE","multipart/form-data; charset=UTF-8; boundary="+boundary);

        requestBuilder.addHeader("ACCEPT", "application/xml");

        // Progress values 20 and 50 are posted before and after the body is built.
        UploadEvents.getInstance().counterViewModel.postCount(20);
        RequestBody body = buildMultipartBody(fileName,boundary, sourcesStream);

        UploadEvents.getInstance().counterViewModel.postCount(50);
        // When the body is null the callback gets arg1 180 and no request is executed.
        if(body == null){
            Message failMsg = new Message();
            failMsg.arg1 = 180;
            callback.handleMessage(failMsg);
            return;
        }
        if(body != null){
            // The Content-Length header is taken from the in-memory body size.
            long contentLen = body.contentLength();
            LogUtil.logLong("PostSabaVideoRequest", "actual contentlen = "+contentLen);
            requestBuilder.addHeader("Content-Length",""+contentLen);
            requestBuilder.post(body);
        }

        requestBuilder.url(postUploadUrl);

        // execute blocks the calling thread until the server replies, so this method must run off
        // the UI thread.
        Call call = SabaMobileRequest.getDefaultHttpClient().newCall(requestBuilder.build());
        try {

            Response responseData = call.execute();

            int respCode = responseData.code();
            // The callback gets arg1 179 when a body is present and the check below passes;
            // a non-success status gives arg1 180.
            if(responseData.body() != null){
                String resp =responseData.body().string();
                LogUtil.logLong("PostSabaVideoRequest", "response code = "+respCode + "\nresponse body = "+resp);

                if(responseData.isSuccessful()){
                    Message msg = new Message();
                    msg.obj = resp;
                    msg.arg1 = 179;
                    callback.handleMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.obj = resp;
                    msg.arg1 = 180;
                    callback.handleMessage(msg);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.logLong("PostSabaVideoRequest", "upload failed -- "+e.getMessage());
            Message msg = new Message();
            msg.arg1 = 180;
            callback.handleMessage(msg);
        }
    }
}
