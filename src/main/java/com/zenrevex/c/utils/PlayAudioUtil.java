package com.zenrevex.c.utils;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.ImageView;

/**
 * Plays one voice clip (a file path or URL). The icon is selected while the clip plays.
 */
public class PlayAudioUtil {
    private MediaPlayer mediaPlayer;
    private final ImageView ivAudio;
    private boolean prepared;

    public PlayAudioUtil(String path, ImageView ivAudio) {
        this.ivAudio = ivAudio;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            prepared = true;
        } catch (Exception e) {
            Log.e("PlayAudioUtil", "cannot open " + path, e);
        }
        mediaPlayer.setOnCompletionListener(mp -> ivAudio.setSelected(false));
    }

    /**
     * Length of the clip in whole seconds, 0 when it could not be opened.
     */
    public int duration() {
        return prepared ? Math.max(0, mediaPlayer.getDuration() / 1000) : 0;
    }

    /**
     * Starts the clip from the beginning, or stops it when it is playing.
     */
    public void play() {
        if (!prepared || mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            ivAudio.setSelected(false);
        } else {
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            ivAudio.setSelected(true);
        }
    }

    public void killMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
