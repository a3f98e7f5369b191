/*
 * Plays the app's sounds through two static MediaPlayer objects. The first is a shared player for
 * background music and one-off effects; start, start1 and startLong rebuild it from a raw resource
 * on each call. The second is a separate action player that playActionMediaMusic keeps and reuses
 * while the same resource id is requested. Each play request first checks the user's music
 * switches in SettingUtils. pause, stop and resume act on the current players, and destroy
 * releases both. getInstance then recreates an empty shared player so later teardown steps have
 * something to act on.
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import android.content.Context;
import android.media.MediaPlayer;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.modular.system.utils.SettingUtils;

public class MediaController {

    /**
     * Eagerly created. The players below are static, so every MediaController, including ones
     * built through the public constructor, drives the same two players.
     */
    private static MediaController instance = new MediaController();
    private static MediaPlayer sMediaPlayer;
    private static MediaPlayer actionMediaPlayer;
    /**
     * Resource id now loaded into actionMediaPlayer, or 0 after destroy. Comparing against it
     * decides between reusing and recreating that player.
     */
    private static int rawActionId;
    private static final String TAG = "MediaController";
    /**
     * Last looping flag applied to the shared player. resume only restarts playback when it is
     * true.
     */
    private boolean isRepeat;

    public MediaController() {

    }

    /**
     * Lazily recreates an empty shared player, for example after destroy nulled it. start needs
     * this because its stop, reset and release calls run before MediaPlayer.create inside the same
     * try block, so a null player would skip the create.
     */
    public static MediaController getInstance() {
        if (sMediaPlayer == null) {
            sMediaPlayer = new MediaPlayer();
        }
        return instance;
    }

    /**
     * Background music always loops and is gated by the BGM switch.
     */
    public void playBGMMusic(Context context, int rawId) {
        if (SettingUtils.getMusicBgmSwitch(context)) {
            start(context, rawId, true);
        }
    }

    public void playActionMusic(Context context, int rawId) {
        if (SettingUtils.getMusicActionSwitch(context)) {
            start(context, rawId, false);
        }
    }

    /**
     * With isReset false the current shared player is kept, and only its prepared and completion
     * listeners are replaced.
     */
    public void playActionMusic(Context context, int rawId, boolean isReset, MediaStatusListener listener) {
        if (SettingUtils.getMusicActionSwitch(context)) {
            start1(context, rawId, false, isReset, listener);
        }
    }

    /**
     * Ids of 0 or less are ignored. Example: calling with id A twice creates a player once, then
     * seeks and restarts it; a later call with id B releases A's player and creates one for B.
     */
    public void playActionMediaMusic(Context context, int rawId) {
        if (SettingUtils.getMusicActionSwitch(context) && rawId > 0) {
            if (actionMediaPlayer == null || rawId != rawActionId) {
                try {
                    if (actionMediaPlayer != null) {
                        actionMediaPlayer.release();
                    }
                    rawActionId = rawId;
                    actionMediaPlayer = MediaPlayer.create(context, rawId);
                    actionMediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (actionMediaPlayer != null) {
                    // Rewinds the cached player instead of recreating it, so repeated taps on the
                    // same effect reuse one player.
                    actionMediaPlayer.seekTo(1);
                    actionMediaPlayer.start();
                }
            }
        }
    }

    /**
     * Loops like background music but is gated by the action switch, and it releases the old
     * player without stopping or resetting it first.
     */
    public void startLong(Context context, int rawId) {
        if (SettingUtils.getMusicActionSwitch(context)) {
            try {
                if (sMediaPlayer != null) {
                    sMediaPlayer.release();
                }
                sMediaPlayer = MediaPlayer.create(context, rawId);
                if (sMediaPlayer != null) {
                    sMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            try {
                                sMediaPlayer.setLooping(true);
                                playMedia();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void playMedia() {
        sMediaPlayer.start();
    }

    /**
     * Stops, resets and releases the old player before creating the new one, because only one
     * shared player exists. When create yields null, the listener step is skipped and nothing
     * plays.
     */
    private void start(Context context, int rawId, final boolean isRepeat) {
        try {
            if (sMediaPlayer.isPlaying()) {
                sMediaPlayer.stop();
            }
            sMediaPlayer.reset();
            sMediaPlayer.release();
            sMediaPlayer = MediaPlayer.create(context, rawId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sMediaPlayer != null) {
            this.isRepeat = isRepeat;
            sMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    try {
                        sMediaPlayer.setLooping(isRepeat);
                        playMedia();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * With looping off, which is what the only shown caller passes, onCompletion forwards to the
     * listener when the clip ends. this.isRepeat changes only when the player is rebuilt.
     */
    private void start1(Context context, int rawId, final boolean isRepeat, boolean isReset, final MediaStatusListener listener) {
        if (isReset) {
            try {
                if (sMediaPlayer.isPlaying()) {
                    sMediaPlayer.stop();
                }
                sMediaPlayer.reset();
                sMediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            sMediaPlayer = MediaPlayer.create(context, rawId);
            this.isRepeat = isRepeat;
        }
        if (sMediaPlayer != null) {
            sMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    try {
                        sMediaPlayer.setLooping(isRepeat);
                        playMedia();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            sMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (listener != null) {
                        listener.complete();
                    }
                }
            });
        }
    }

    /**
     * Starts the shared player directly, without checking either music switch.
     */
    public void start() {
        try {
            playMedia();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resume() {


        // Nothing resumes while the app is in the background.
        if (!ApplicationEntrance.isAppForeground()) {
            return;
        }

        try {
            // Only a looping shared player (background music) is resumed. A paused action player
            // stays paused.
            if (isRepeat) {
                playMedia();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        try {
            // Pauses both players, skipping any that is null or not playing.
            if (sMediaPlayer != null && sMediaPlayer.isPlaying()) {
                sMediaPlayer.pause();
            }
            if (actionMediaPlayer != null && actionMediaPlayer.isPlaying()) {
                actionMediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pauseActionMediaPlay() {
        try {
            if (actionMediaPlayer != null && actionMediaPlayer.isPlaying()) {
                actionMediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        try {
            if (sMediaPlayer != null && sMediaPlayer.isPlaying()) {
                sMediaPlayer.stop();
            }
            if (actionMediaPlayer != null && actionMediaPlayer.isPlaying()) {
                actionMediaPlayer.stop();
                // prepare returns the stopped action player to a playable state, so a later
                // playActionMediaMusic with the same id can seek and start it again.
                actionMediaPlayer.prepare();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destroy() {
        try {
            if (sMediaPlayer != null) {
                sMediaPlayer.release();
                sMediaPlayer = null;
            }
            if (actionMediaPlayer != null) {
                // Clears the cached id so the next playActionMediaMusic creates a fresh action
                // player.
                rawActionId = 0;
                actionMediaPlayer.release();
                actionMediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Completion callback wired up by start1.
     */
    public interface MediaStatusListener {
        void complete();
    }
}
