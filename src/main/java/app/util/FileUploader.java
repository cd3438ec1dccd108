/*
 * Sends one local file as a multipart form POST to the upload path under the app's base URL, along
 * with the token and a freshly generated key, and wraps the JSON reply. A progress listener set
 * beforehand is captured when the request body is built. As bytes are written, it is told what
 * fraction of the file has gone out, under that same key.
 */
package app.util;

import android.content.Context;

import app.common.core.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads a local file with the upload token the server handed out, blocking the calling thread
 * (callers run it on an io scheduler). The server answers with JSON whose "key" names the stored
 * file; it is read from {@code upload(..).response}.
 */
public class FileUploader {
    private static final String UPLOAD_PATH = "api/upload";
    /**
     * Shared by every instance, so OkHttp's connection pool is reused across uploads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private ProgressListener progressListener;

    public FileUploader(Context context) {
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * Uploads the file at path; throws when it cannot be sent or the server refuses it.
     */
    public UploadResult upload(String path, String token) throws IOException, JSONException {
        File file = new File(path);
        // The key is 32 hex characters from a random UUID followed by the file's extension, e.g.
        // "photo.jpg" gives a key ending in ".jpg", so two uploads of the same file get different
        // keys.
        final String key = UUID.randomUUID().toString().replace("-", "") + suffix(file.getName());
        // The file is read only when the body is written during execute, so a missing file
        // surfaces there as an IOException.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // A null token is sent as an empty field rather than left out.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token)
                .addFormDataPart("key", key)
                .addFormDataPart("file", file.getName(), progressBody(fileBody, key))
                .build();
        Request request = new Request.Builder().url(AppConfig.BASE_URL + UPLOAD_PATH).post(body).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("upload failed: HTTP " + response.code());
            }
            return new UploadResult(new JSONObject(response.body().string()));
        }
    }

    public UploadResult syncUpload(String path, String token) throws IOException, JSONException {
        return upload(path, token);
    }

    /**
     * Keeps the dot, e.g. "clip.mp4" gives ".mp4" and "archive.tar.gz" gives ".gz"; a name without
     * a dot adds nothing to the key.
     */
    private static String suffix(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    private RequestBody progressBody(final RequestBody delegate, final String key) {
        final ProgressListener listener = progressListener;
        if (listener == null) {
            return delegate;
        }
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return delegate.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return delegate.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // total is -1 when the length is unknown. The total > 0 check below then skips
                // reporting, which also avoids dividing by zero for an empty file.
                final long total = contentLength();
                // Each chunk the delegate writes passes through this sink, which forwards it and
                // adds its size to the running count, e.g. 8192 of 32768 bytes reports 0.25.
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    private long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        if (total > 0) {
                            listener.progress(key, (double) written / total);
                        }
                    }
                });
                delegate.writeTo(counting);
                // Flushing pushes the last buffered bytes through the counting sink into the real
                // sink. Without it, the tail of the file could stay in the wrapper's buffer.
                counting.flush();
            }
        };
    }

    /**
     * Upload progress: percent is the fraction sent, 0 to 1.
     */
    public interface ProgressListener {
        void progress(String key, double percent);
    }

    /**
     * The server's answer to an upload.
     */
    public static class UploadResult {
        public final JSONObject response;

        UploadResult(JSONObject response) {
            this.response = response;
        }
    }
}
