package app.api;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import app.model2.ValueHolder;

import com.garrinix.util.LogUtil;

/**
 * Sends a video into the empty container the server created for it (its upload URL is the
 * container's identifier). The handler hears 179 when the file is in, 180 when the upload failed.
 */
public class VideoUploadClient {

    private final ValueHolder container;
    private final Handler.Callback callback;

    public VideoUploadClient(ValueHolder container, Handler.Callback callback) {
        this.container = container;
        this.callback = callback;
    }

    /**
     * Uploads on a thread of its own. The compressed copy upload.mp4 in uploadDir is sent when it
     * exists, else the file at filePath.
     */
    public void upload(String filePath, String uploadDir) {
        new Thread(() -> {
            File file = uploadDir != null ? new File(uploadDir, "upload.mp4") : null;
            if (file == null || !file.exists()) {
                file = new File(filePath);
            }
            try {
                new VideoUploader(callback).uploadVideo(new FileInputStream(file), file.getName(), container.getIdentifier());
            } catch (IOException e) {
                LogUtil.logLong("VideoUploadClient", "upload failed -- " + e.getMessage());
                Message message = new Message();
                message.arg1 = 180;
                callback.handleMessage(message);
            }
        }).start();
    }
}
