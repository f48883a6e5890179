/*
 * Process-wide player for two short sounds kept in a SoundPool. init must run before playSound: it
 * creates the pool and maps keys 1 and 2 to the loaded sample ids. playSound scales playback to
 * the current music-stream volume.
 */
package com.zeus.app.controller;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.yabo_vi_128.R;

import java.util.HashMap;

public class SoundPlayer {
    private static SoundPlayer instance;
    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundIds;
    private String TAG = "SoundController";

    public static SoundPlayer getInstance() {
        // Double-checked creation; the lock is taken only while no instance exists.
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        try {
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
            soundIds = new HashMap<>();
            soundIds.put(1, soundPool.load(context, R.raw.bet, 1));
            soundIds.put(2, soundPool.load(context, R.raw.lottry, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playSound(final Context context, final int id) {
        try {
            final AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            float maxVolumeIndex = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float currentVolumeIndex = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Ratio of current to maximum volume index; for example, 6 of 15 gives 0.4 on both
            // channels.
            float volume = currentVolumeIndex / maxVolumeIndex;
            // A key other than 1 or 2, or a call before init, throws inside the try, and the
            // exception is only logged.
            soundPool.play(soundIds.get(id), volume, volume, 1, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
