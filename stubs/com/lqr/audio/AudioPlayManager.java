// Stand-in for the voice player library (no speaker): reports start at once and completion after the clip's length, read from the WAV header.
package com.lqr.audio;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Uri playing;
    private IAudioPlayListener listener;
    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            Uri uri = playing;
            IAudioPlayListener l = listener;
            playing = null;
            listener = null;
            if (l != null) l.onComplete(uri);
        }
    };

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void startPlay(Context context, Uri uri, IAudioPlayListener listener) {
        stopPlay();
        playing = uri;
        this.listener = listener;
        if (listener != null) listener.onStart(uri);
        handler.postDelayed(complete, lengthMillis(uri));
    }

    public void stopPlay() {
        if (playing == null) return;
        handler.removeCallbacks(complete);
        Uri uri = playing;
        IAudioPlayListener l = listener;
        playing = null;
        listener = null;
        if (l != null) l.onStop(uri);
    }

    /** Data size over byte rate for a WAV file; one second for anything else. */
    private static long lengthMillis(Uri uri) {
        File file = new File(String.valueOf(uri.getPath()));
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(28);
            int byteRate = Integer.reverseBytes(in.readInt());
            if (byteRate > 0 && file.length() > 44) return (file.length() - 44) * 1000 / byteRate;
        } catch (IOException ignored) {
            // Not a readable WAV file.
        }
        return 1000;
    }
}
