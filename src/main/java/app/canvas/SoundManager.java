/*
 * Keeps background-music players and one SoundPool per sound effect in static arrays, loaded from
 * assets. setAssets must come before loadAll. Only the lengths of the two arrays passed to loadAll
 * are used: entry i is loaded from "music/i" or "sound/i" with an .mp3 or .wav extension.
 * playMusic pauses every player and then starts the requested one from the beginning. stopAll
 * pauses music and stops the last stream of each pool.
 */
package app.canvas;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import game.Log;

import java.io.IOException;

public class SoundManager {

    public static MediaPlayer[] musicPlayers;
    private static final int maxSounds = 10;
    public static SoundPool[] soundPools;
    public static AssetManager assets;
    /**
     * Entry i is the sample loaded into pool i, or -1 if it could not be loaded.
     */
    public static int[] soundIds;
    /**
     * Last stream id returned by play for each pool; stopAll uses it.
     */
    public static int[] streamIds;
    public static boolean soundsLoaded;

    /**
     * Tries .wav first and falls back to .mp3; if the fallback also fails, it returns -1. The
     * descriptor is closed after SoundPool.load has read from it.
     */
    public static int loadSound(int soundpoolId, String pathName) {
        int soundId = -1;
        try {
            AssetFileDescriptor r;
            try {
                r = assets.openFd("sound/" + pathName + ".wav");
            } catch (Exception ex) {
                r = assets.openFd("sound/" + pathName + ".mp3");
            }
            Log.debug("load am thanh thanh cong");
            soundId = soundPools[soundpoolId].load(r.getFileDescriptor(), r.getStartOffset(), r.getLength(), 0);
            r.close();
        } catch (IOException ex) {
            System.out.println("tieng dong loi: " + pathName);
        }
        return soundId;
    }

    /**
     * Prefers .mp3 over .wav and prepares synchronously; on failure it still returns the player,
     * unprepared, not null.
     */
    public static MediaPlayer loadMusic(String pathName) {
        MediaPlayer mp = new MediaPlayer();
        try {
            AssetFileDescriptor r;
            try {
                r = assets.openFd("music/" + pathName + ".mp3");
            } catch (Exception ex) {
                r = assets.openFd("music/" + pathName + ".wav");
            }
            mp.setDataSource(r.getFileDescriptor(), r.getStartOffset(), r.getLength());
            r.close();
            mp.prepare();
        } catch (IOException ex) {
            System.out.println("am thanh loi: " + pathName);
            ex.printStackTrace();
        } finally {
            System.gc();
        }
        return mp;
    }

    public static int currentMusic = 0;
    public static boolean soundMuted = false;

    /**
     * Seeks each player to its current position and starts it, three times over; every slot must
     * hold a player, so this cannot follow releaseMusic.
     */
    public static void resumeAllMusic() {
        for (int i = 0; i < musicPlayers.length; i++) {
            for (int j = 0; j < 3; j++) {
                int pos = musicPlayers[i].getCurrentPosition();
                musicPlayers[i].seekTo(pos);
                musicPlayers[i].start();
            }
        }
    }

    public static void pauseMusic(int bgId) {
        if (musicPlayers[bgId] != null) {
            if (musicPlayers[bgId].isPlaying()) {
                musicPlayers[bgId].pause();
            }
        }
    }

    public static void playSound(int soundPoolIndex, float vol) {
        if (soundPools != null && !soundMuted) {
            try {
                // Plays at priority 0, with no loop and at normal rate, and keeps the stream id so
                // stopAll can stop it.
                streamIds[soundPoolIndex] = soundPools[soundPoolIndex].play(soundIds[soundPoolIndex], vol, vol, 0, 0, 1f);
            } catch (IllegalStateException ise) {
                ise.printStackTrace();
            }
        }
    }

    public static void playMusic(int id, float vol, boolean loop) {
        if (musicPlayers != null) {
            for (int i = 0; i < musicPlayers.length; i++) {
                if (musicPlayers[i] != null) {
                    if (musicPlayers[i].isPlaying()) {
                        musicPlayers[i].pause();
                    }
                }
            }
        }
        // If the requested slot is empty, everything stays paused.
        if (musicPlayers == null || musicPlayers[id] == null) {
            return;
        }
        try {
            musicPlayers[id].setVolume(vol, vol);
            musicPlayers[id].setLooping(loop);
            musicPlayers[id].seekTo(0);
            musicPlayers[id].start();
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
        }
    }

    // Maps a 0..10 level onto a logarithmic volume curve
    public static void setMusicVolume(int musicIndex, int musicId, int level) {
        final int maxVolume = 10;
        // Level 10 gives 1 - log(1)/log(11) = 1.0, level 0 gives 0, and level 5 gives 1 -
        // log(6)/log(11) ≈ 0.25.
        float vol = (float) (1.0 - Math.log(maxVolume + 1 - level) / Math.log(maxVolume + 1));
        if (musicPlayers[musicIndex] != null) {
            musicPlayers[musicIndex].setVolume(vol, vol);
        }
    }

    public static void setAssets(AssetManager assets) {
        SoundManager.assets = assets;
    }

    public static void loadAll(int[] backgroundMusic, int[] sound) {
        if (backgroundMusic != null) {
            musicPlayers = new MediaPlayer[backgroundMusic.length];
            for (int i = 0; i < musicPlayers.length; i++) {
                SoundManager.musicPlayers[i] = loadMusic(i + "");
            }
        }
        if (sound != null) {
            soundIds = new int[sound.length];
            streamIds = new int[sound.length];
            soundPools = new SoundPool[sound.length];
            for (int i = 0; i < soundPools.length; i++) {
                // One stream per pool, so playing an effect again cuts off its previous play.
                SoundManager.soundPools[i] = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
                SoundManager.soundPools[i].setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    }
                });
                soundIds[i] = loadSound(i, i + "");
            }
        }
        System.gc();
    }

    /**
     * Slots are set to null after release; playMusic, pauseMusic and resumeMusic check for null,
     * but resumeAllMusic does not.
     */
    public static void releaseMusic() {
        for (int i = 0; i < musicPlayers.length; i++) {
            if (SoundManager.musicPlayers[i] != null) {
                SoundManager.musicPlayers[i].release();
                SoundManager.musicPlayers[i] = null;
            }
        }
        System.gc();
    }

    public static void resumeMusic(int index) {
        if (SoundManager.musicPlayers[index] != null) {
            // Resumes only a player paused partway through, at a position below 33332 ms, and only
            // when currentMusic is positive.
            if (SoundManager.musicPlayers[index].getCurrentPosition() != 0 && SoundManager.musicPlayers[index].getCurrentPosition() < 33332) {
                if (currentMusic > 0) {
                    SoundManager.musicPlayers[index].start();
                }
            }
        }
    }

    public static void stopAll() {
        if (musicPlayers != null) {
            for (int i = 0; i < musicPlayers.length; i++) {
                if (musicPlayers[i] != null) {
                    if (musicPlayers[i].isPlaying()) {
                        musicPlayers[i].pause();
                    }
                }
            }
        }
        if (SoundManager.soundPools != null) {
            for (int i = 0; i < SoundManager.soundPools.length; i++) {
                if (SoundManager.soundPools[i] != null) {
                    // Stops only the last stream started on each pool.
                    SoundManager.soundPools[i].stop(SoundManager.streamIds[i]);
                }
            }
        }
        System.gc();
    }
}
