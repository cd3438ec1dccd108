// Stand-in for Qiniu PLDroid ShortVideo (com.qiniu.pili.droid.shortvideo), not served here. There
// is no video encoder here: transcode() copies the source file to the destination on a worker
// thread, reporting progress by bytes, then success with the destination path (a directory as
// destination gets a new file name in it). The size comes from the file's metadata when readable,
// else 720x1280.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PLShortVideoTranscoder {
    public static final int ERROR_IO = -1;
    private final String srcPath;
    private final String dstPath;
    private int srcWidth = 720;
    private int srcHeight = 1280;
    private int maxFrameRate;
    private volatile boolean canceled;

    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
        srcPath = srcFilePath;
        dstPath = dstFilePath;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(srcFilePath);
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (w != null && h != null) {
                srcWidth = Integer.parseInt(w);
                srcHeight = Integer.parseInt(h);
            }
        } catch (RuntimeException ignored) {
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    public int getSrcWidth() {
        return srcWidth;
    }

    public int getSrcHeight() {
        return srcHeight;
    }

    public void setMaxFrameRate(int maxFrameRate) {
        this.maxFrameRate = maxFrameRate;
    }

    /**
     * Copies the file byte for byte and ignores width, height, bitrate and the maximum frame rate,
     * whereas the library re-encodes the video to them.
     */
    public boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        canceled = false;
        new Thread(() -> {
            File src = new File(srcPath);
            File dst = new File(dstPath);
            if (dst.isDirectory() || dstPath.endsWith("/")) {
                dst.mkdirs();
                dst = new File(dst, "transcoded_" + System.currentTimeMillis() + ".mp4");
            } else if (dst.getParentFile() != null) {
                dst.getParentFile().mkdirs();
            }
            long total = Math.max(1, src.length());
            long done = 0;
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                byte[] buf = new byte[64 * 1024];
                int n;
                while ((n = in.read(buf)) > 0) {
                    if (canceled) {
                        listener.onSaveVideoCanceled();
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    listener.onProgressUpdate((float) done / total);
                }
            } catch (IOException e) {
                listener.onSaveVideoFailed(ERROR_IO);
                return;
            }
            listener.onProgressUpdate(1f);
            listener.onSaveVideoSuccess(dst.getAbsolutePath());
        }, "PLShortVideoTranscoder").start();
        return true;
    }

    public void cancelTranscode() {
        canceled = true;
    }
}
