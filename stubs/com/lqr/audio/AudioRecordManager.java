// Stand-in for the voice recorder library (no microphone): a recording lasts as long as it is held, is written as a silent 8 kHz WAV file and reported with its length in seconds.
package com.lqr.audio;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class AudioRecordManager {
    static final int SAMPLE_RATE = 8000;
    private static AudioRecordManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final File cacheDir;
    private IAudioRecordListener listener;
    private String savePath;
    private int maxSeconds = 60;
    private File file;
    private long startedAt = -1;
    private boolean cancelling;

    /** Once a second: the countdown in the last ten seconds, and the stop at the limit. */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Unlike the library, which also reports the input level through onAudioDBChanged
            // while recording, nothing in this stub ever calls that callback.
            int left = maxSeconds - seconds();
            if (left <= 0) {
                stopRecord();
                return;
            }
            if (left <= 10 && !cancelling && listener != null) listener.setTimeoutTipView(left);
            handler.postDelayed(this, 1000);
        }
    };

    private AudioRecordManager(Context context) {
        cacheDir = context.getApplicationContext().getCacheDir();
    }

    public static synchronized AudioRecordManager getInstance(Context context) {
        if (instance == null) instance = new AudioRecordManager(context);
        return instance;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        this.listener = listener;
    }

    public void setMaxVoiceDuration(int seconds) {
        maxSeconds = seconds;
    }

    public void setAudioSavePath(String path) {
        savePath = path;
    }

    public void startRecord() {
        if (startedAt >= 0) return;
        startedAt = SystemClock.elapsedRealtime();
        cancelling = false;
        file = new File(savePath != null ? savePath : cacheDir.getPath(), "voice_" + System.currentTimeMillis() + ".wav");
        if (listener != null) {
            listener.initTipView();
            listener.setRecordingTipView();
            listener.onStartRecord();
        }
        handler.postDelayed(tick, 1000);
    }

    public void willCancelRecord() {
        if (startedAt < 0 || cancelling) return;
        cancelling = true;
        if (listener != null) listener.setCancelTipView();
    }

    public void continueRecord() {
        if (startedAt < 0 || !cancelling) return;
        cancelling = false;
        if (listener != null) listener.setRecordingTipView();
    }

    /** Ends the recording: dropped when cancelling, too short under one second, else written and reported. */
    public void stopRecord() {
        if (startedAt < 0) return;
        handler.removeCallbacks(tick);
        int seconds = Math.min(maxSeconds, seconds());
        startedAt = -1;
        if (listener == null) return;
        if (cancelling) {
            listener.destroyTipView();
        } else if (seconds < 1) {
            listener.setAudioShortTipView();
            listener.destroyTipView();
        } else {
            try {
                writeSilence(file, seconds);
            } catch (IOException e) {
                listener.destroyTipView();
                return;
            }
            listener.destroyTipView();
            listener.onFinish(Uri.fromFile(file), seconds);
        }
    }

    /** Drops a recording still running. */
    public void destroyRecord() {
        cancelling = true;
        stopRecord();
    }

    public void deleteAudioFile() {
        if (file != null) file.delete();
    }

    private int seconds() {
        return (int) ((SystemClock.elapsedRealtime() - startedAt) / 1000);
    }

    private static void writeSilence(File file, int seconds) throws IOException {
        int n = SAMPLE_RATE * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        Arrays.fill(b.array(), 44, 44 + n, (byte) 0x80);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
    }
}
