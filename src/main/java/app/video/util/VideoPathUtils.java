package app.video.util;

import android.content.Context;

import java.io.File;

/**
 * Where the video publisher writes its files.
 */
public class VideoPathUtils {

    /**
     * The output file of a transcode: a new .mp4 in the app's cache folder "transcode", which is
     * created when missing.
     */
    public static String getTranscodeDir(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "transcode");
        dir.mkdirs();
        return new File(dir, "transcode_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }
}
