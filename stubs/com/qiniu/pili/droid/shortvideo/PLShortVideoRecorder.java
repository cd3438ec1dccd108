// Stand-in for Qiniu PLDroid ShortVideo (com.qiniu.pili.droid.shortvideo), not served here. There
// is no camera or encoder here: prepare() keeps the settings, resume() reports ready, a section
// lasts from beginSection() to endSection() by the clock (capped at the setting's maximum), and
// concatSections() writes, on a worker thread, one MP4 file (ISO base media: ftyp, moov with one
// video track of the encode setting's size, portrait, and the sections' total duration, empty
// mdat) to the setting's file path, then reports its path as saved.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PLShortVideoRecorder {
    private PLRecordStateListener listener;
    private PLVideoEncodeSetting videoEncodeSetting;
    private PLRecordSetting recordSetting;
    private boolean prepared;
    private boolean ready;
    private long sectionStartMs = -1;
    private final List<Long> sections = new ArrayList<>();
    private boolean frontCamera = true;

    public void setRecordStateListener(PLRecordStateListener listener) {
        this.listener = listener;
    }

    /**
     * Only keeps the encode and record settings, with defaults when they are null; the preview and
     * the camera, microphone, audio and beauty settings are ignored, whereas the library opens the
     * camera into the preview.
     */
    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        this.videoEncodeSetting = videoEncodeSetting != null ? videoEncodeSetting : new PLVideoEncodeSetting(null);
        this.recordSetting = recordSetting != null ? recordSetting : new PLRecordSetting();
        prepared = true;
    }

    public void resume() {
        if (prepared && !ready) {
            ready = true;
            if (listener != null) {
                listener.onReady();
            }
        }
    }

    public void pause() {
        if (sectionStartMs >= 0) {
            endSection();
        }
        ready = false;
    }

    public void destroy() {
        pause();
        prepared = false;
    }

    /**
     * Only flips a flag; no camera is switched, unlike the library.
     */
    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    private long totalMs() {
        long total = 0;
        for (long s : sections) {
            total += s;
        }
        return total;
    }

    /** Starts a section; false when not ready, already recording or the maximum is reached. */
    public boolean beginSection() {
        if (!ready || sectionStartMs >= 0 || totalMs() >= recordSetting.maxRecordDuration) {
            return false;
        }
        sectionStartMs = System.currentTimeMillis();
        if (listener != null) {
            listener.onRecordStarted();
        }
        return true;
    }

    public boolean endSection() {
        if (sectionStartMs < 0) {
            return false;
        }
        long before = totalMs();
        // Nothing is captured, unlike the library; a section's length is wall-clock time cut to
        // what is left of the maximum, so with 8000 ms recorded and a 10000 ms cap, a 3500 ms
        // section counts as 2000 ms.
        long length = Math.min(System.currentTimeMillis() - sectionStartMs, recordSetting.maxRecordDuration - before);
        sectionStartMs = -1;
        sections.add(length);
        if (listener != null) {
            listener.onRecordStopped();
            listener.onSectionIncreased(length, before + length, sections.size());
            if (before + length >= recordSetting.maxRecordDuration) {
                listener.onRecordCompleted();
            }
        }
        return true;
    }

    public boolean deleteLastSection() {
        if (sections.isEmpty() || sectionStartMs >= 0) {
            return false;
        }
        long removed = sections.remove(sections.size() - 1);
        if (listener != null) {
            listener.onSectionDecreased(removed, totalMs(), sections.size());
        }
        return true;
    }

    /** Joins the recorded sections into one clip; fails (code -1) while there is none. */
    public void concatSections(PLVideoSaveListener saveListener) {
        final long duration = totalMs();
        final int count = sections.size();
        new Thread(() -> {
            if (count == 0) {
                saveListener.onSaveVideoFailed(-1);
                return;
            }
            File out = recordSetting.videoFilepath != null ? new File(recordSetting.videoFilepath)
                    : new File(recordSetting.videoCacheDir, "record_" + System.currentTimeMillis() + ".mp4");
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            saveListener.onProgressUpdate(0.5f);
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL size = videoEncodeSetting.sizeLevel;
            try (FileOutputStream file = new FileOutputStream(out)) {
                file.write(mp4(size.shortSide, size.longSide, duration));
            } catch (IOException e) {
                saveListener.onSaveVideoFailed(-1);
                return;
            }
            saveListener.onProgressUpdate(1f);
            saveListener.onSaveVideoSuccess(out.getAbsolutePath());
        }, "PLShortVideoRecorder").start();
    }

    /**
     * The clip holds no frames or sound: every sample table is empty and mdat has no payload,
     * whereas the library's joined clip carries the recorded camera and microphone data.
     */
    private static byte[] mp4(int width, int height, long durationMs) throws IOException {
        byte[] ftyp = box("ftyp", bytes(d -> {
            d.writeBytes("isom");
            d.writeInt(512);
            d.writeBytes("isomiso2mp41");
        }));
        byte[] matrix = bytes(d -> {
            int[] m = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
            for (int v : m) {
                d.writeInt(v);
            }
        });
        byte[] mvhd = box("mvhd", bytes(d -> {
            d.writeInt(0);
            d.writeInt(0);
            d.writeInt(0);
            d.writeInt(1000);
            d.writeInt((int) durationMs);
            d.writeInt(0x00010000);
            d.writeShort(0x0100);
            d.write(new byte[10]);
            d.write(matrix);
            d.write(new byte[24]);
            d.writeInt(2);
        }));
        byte[] tkhd = box("tkhd", bytes(d -> {
            d.writeInt(3);
            d.writeInt(0);
            d.writeInt(0);
            d.writeInt(1);
            d.writeInt(0);
            d.writeInt((int) durationMs);
            d.write(new byte[8]);
            d.writeShort(0);
            d.writeShort(0);
            d.writeShort(0);
            d.writeShort(0);
            d.write(matrix);
            d.writeInt(width << 16);
            d.writeInt(height << 16);
        }));
        byte[] mdhd = box("mdhd", bytes(d -> {
            d.writeInt(0);
            d.writeInt(0);
            d.writeInt(0);
            d.writeInt(1000);
            d.writeInt((int) durationMs);
            d.writeShort(0x55c4);
            d.writeShort(0);
        }));
        byte[] hdlr = box("hdlr", bytes(d -> {
            d.writeInt(0);
            d.writeInt(0);
            d.writeBytes("vide");
            d.write(new byte[12]);
            d.write("VideoHandler\0".getBytes(StandardCharsets.US_ASCII));
        }));
        byte[] vmhd = box("vmhd", bytes(d -> {
            d.writeInt(1);
            d.write(new byte[8]);
        }));
        byte[] dinf = box("dinf", box("dref", bytes(d -> {
            d.writeInt(0);
            d.writeInt(1);
            d.write(box("url ", bytes(u -> u.writeInt(1))));
        })));
        byte[] emptyTable = bytes(d -> {
            d.writeInt(0);
            d.writeInt(0);
        });
        byte[] stbl = box("stbl", concat(box("stsd", emptyTable), box("stts", emptyTable), box("stsc", emptyTable),
                box("stsz", bytes(d -> {
                    d.writeInt(0);
                    d.writeInt(0);
                    d.writeInt(0);
                })), box("stco", emptyTable)));
        byte[] minf = box("minf", concat(vmhd, dinf, stbl));
        byte[] trak = box("trak", concat(tkhd, box("mdia", concat(mdhd, hdlr, minf))));
        byte[] moov = box("moov", concat(mvhd, trak));
        return concat(ftyp, moov, box("mdat", new byte[0]));
    }

    private interface Writer {
        void write(DataOutputStream out) throws IOException;
    }

    private static byte[] bytes(Writer writer) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buffer);
        writer.write(out);
        out.flush();
        return buffer.toByteArray();
    }

    private static byte[] box(String type, byte[] payload) throws IOException {
        return bytes(d -> {
            d.writeInt(8 + payload.length);
            d.writeBytes(type);
            d.write(payload);
        });
    }

    private static byte[] concat(byte[]... parts) throws IOException {
        return bytes(d -> {
            for (byte[] p : parts) {
                d.write(p);
            }
        });
    }
}
