package com.zenrevex.c.tts;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Speaks prompts to the user.
 * Stand-in: speech output is a device; the text is logged and recorded in SPOKEN instead.
 */
public class SpeakVoiceUtil {
    /** Every text spoken so far, in order (the stand-in's record). */
    public static final List<String> SPOKEN = new ArrayList<>();
    private static SpeakVoiceUtil instance;

    private SpeakVoiceUtil() {
    }

    public static synchronized SpeakVoiceUtil getInstance(Context context) {
        if (instance == null) instance = new SpeakVoiceUtil();
        return instance;
    }

    public void speak(String text) {
        SPOKEN.add(text);
        Log.i("SpeakVoiceUtil", "speak: " + text);
    }
}
