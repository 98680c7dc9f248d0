/*
 * Plays a raw sound resource in an endless loop by chaining two MediaPlayer instances. The first
 * player prepares asynchronously; once prepared, startPlayback starts it and prepareNext
 * synchronously prepares a second player on the same resource and links it with
 * setNextMediaPlayer. When the current player completes, the shared completion handler releases
 * it, promotes the queued player to current and queues a fresh one. Left and right volumes live in
 * fields so each newly queued player gets the same levels. Instances come from the Factory because
 * the constructor is private, and release frees both players.
 */
package app.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.util.Log;

import androidx.preference.PreferenceManager;

import java.io.IOException;

import nl.tornebex.tinnitusmassage.R;
import nl.tornebex.tinnitusmassage.SoundService;

public final class LoopMediaPlayer {

    /**
     * Shared Factory instance through which callers construct players.
     */
    public static final Factory Companion = new Factory();

    public static final int DEFAULT_LEVEL = 8;

    private Context context;
    private int resId;
    private final MediaPlayer.OnCompletionListener completionListener;

    /**
     * The player currently sounding; advanceToNext replaces it with nextPlayer each time a pass of
     * the sound ends.
     */
    private MediaPlayer player;

    private SharedPreferences preferences;

    /**
     * Volumes are on MediaPlayer's 0.0 to 1.0 scale and are reapplied to every newly queued
     * player.
     */
    private float leftVolume;

    private float rightVolume;

    /**
     * Stays null until prepareNext first runs, which happens only after the first player is
     * prepared.
     */
    private MediaPlayer nextPlayer;

    public static final class Factory {

        private Factory() {
        }

        /**
         * When pauseAtStart is true, the first player is left paused and silent until setVolume is
         * called.
         */
        public final LoopMediaPlayer create(Context context, int resId, boolean pauseAtStart, int leftLevel, int rightLevel) {
            Log.i(SoundService.TAG, "loop media player create with id: " + resId);
            return new LoopMediaPlayer(context, resId, pauseAtStart, leftLevel, rightLevel);
        }
    }

    private LoopMediaPlayer(Context context, int resId, final boolean pauseAtStart, final int leftLevel, final int rightLevel) {

        // A single handler is reused for every player in the chain, so each completion is routed
        // back to this instance.
        completionListener = new CompletionHandler(this);

        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        Log.i("Lorranor", "loop init left " + leftLevel + " right " + rightLevel);

        this.context = context;
        this.resId = resId;
        // Integer levels are divided by 200, so a level of 100 becomes 0.5f and a level of 200
        // becomes 1.0f.
        leftVolume = leftLevel / 200f;
        rightVolume = rightLevel / 200f;

        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        // A zero id falls back to the silence resource, but PreparedHandler receives the original
        // id, which startPlayback only logs.
        if(resId == 0) {
            this.resId = R.raw.silence;
        }

        AssetFileDescriptor descriptor = null;

        // Without a context or resources, no data source is set and prepareAsync is never called,
        // so the player stays idle and no prepared callback fires.
        if (context != null) {
            Resources resources = context.getResources();
            if(resources != null) descriptor = resources.openRawResourceFd(this.resId);
        }

        if(descriptor != null) {
            try {
                player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                // The player keeps its own copy of the descriptor, so ours is closed at once.
                descriptor.close();
            } catch (IOException e) {
                // The IOException leaves the constructor unchecked, so create declares no checked
                // exception.
                throw sneakyThrow(e);
            }

            // Playback starts only from this callback, and the next player is queued only after
            // the first one is ready.
            player.setOnPreparedListener(new PreparedHandler(resId, pauseAtStart, this));
            player.prepareAsync();
        }
    }

    public static void dispatchPrepared(int resId, boolean pauseAtStart, LoopMediaPlayer loopPlayer, MediaPlayer mediaPlayer) {
        startPlayback(resId, pauseAtStart, loopPlayer, mediaPlayer);
    }

    public static void dispatchCompletion(LoopMediaPlayer loopPlayer, MediaPlayer mp) {
        advanceToNext(loopPlayer, mp);
    }

    /**
     * A MediaPlayer in the released or error state throws IllegalStateException here, and that
     * case is reported as not playing.
     */
    public final boolean isPlaying() {
        try {
            return player.isPlaying();
        } catch(IllegalStateException e) {
            return false;
        }
    }

    /**
     * Clears the link to the next player before resetting and releasing the current one, then
     * resets and releases the queued player if one exists.
     */
    public final void release() {
        player.setNextMediaPlayer(null);

        player.reset();
        player.release();

        MediaPlayer mediaPlayer = nextPlayer;
        if(mediaPlayer != null) mediaPlayer.reset();
        mediaPlayer = nextPlayer;
        if(mediaPlayer != null) mediaPlayer.release();
    }

    /**
     * Stores the levels for players queued later, starts the current player if it is paused (for
     * example one created with pauseAtStart), and then applies the levels to the current and next
     * players. If no next player exists yet, one is queued with the stored levels.
     */
    public final void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;

        if(!player.isPlaying()) player.start();
        if(player.isPlaying()) {
            player.setVolume(left, right);
            MediaPlayer next = nextPlayer;
            if(next == null) {
                prepareNext(false);
            } else {
                next.setVolume(left, right);
            }
        }
    }

    public final void play() {
        player.start();
    }

    /**
     * Runs from the prepared callback. With pauseAtStart, the player is started, muted and paused,
     * so it is primed but silent; otherwise it plays at the stored levels.
     */
    private static void startPlayback(int resId, boolean pauseAtStart, LoopMediaPlayer loopMediaPlayer, MediaPlayer mediaPlayer) {
        Log.i("Lorranor", "start player with res id " + resId + " and pause at start " + pauseAtStart);

        loopMediaPlayer.player.start();
        // A partial wake lock keeps the CPU running during playback.
        loopMediaPlayer.player.setWakeMode(loopMediaPlayer.context, PowerManager.PARTIAL_WAKE_LOCK);
        if(pauseAtStart) {
            loopMediaPlayer.player.setVolume(0f, 0f);
            loopMediaPlayer.player.pause();
        } else {
            Log.i("Lorranor", "loop media start set left volume " + loopMediaPlayer.leftVolume + " and right " + loopMediaPlayer.rightVolume);
            loopMediaPlayer.player.setVolume(loopMediaPlayer.leftVolume, loopMediaPlayer.rightVolume);
        }
        // Passing pauseAtStart mutes the queued player too, so neither player is heard until
        // setVolume.
        loopMediaPlayer.prepareNext(pauseAtStart);
    }

    // Queues a second player on the same sound so playback loops without a gap.
    private final void prepareNext(boolean pauseAtStart) {
        // Each call creates a fresh player and assigns it to nextPlayer.
        nextPlayer = new MediaPlayer();
        nextPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());

        AssetFileDescriptor descriptor = null;

        Context context = this.context;
        if (context != null) {
            Resources resources = context.getResources();
            if(resources != null) descriptor = resources.openRawResourceFd(this.resId);
        }

        if(descriptor != null) {
            MediaPlayer next = nextPlayer;
            if(next != null) {
                try {
                    if(next != null) next.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                    descriptor.close();
                    next = nextPlayer;
                    // Unlike the first player, the queued one is prepared synchronously, so this
                    // call blocks until the resource is ready.
                    if(next != null) next.prepare();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }

                if(pauseAtStart) {
                    next = nextPlayer;
                    if(next != null) next.setVolume(0f, 0f);
                } else {
                    next = nextPlayer;
                    if(next != null) next.setVolume(leftVolume, rightVolume);
                }

                next = nextPlayer;
                if(next != null) next.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);

                // MediaPlayer switches to nextPlayer when the current one finishes, which keeps
                // the loop gapless.
                player.setNextMediaPlayer(nextPlayer);


                // The listener is set on whichever player is current, so a promoted player also
                // reports its completion.
                player.setOnCompletionListener(completionListener);
            }
        }

    }

    /**
     * Releases the finished player, makes the queued one current, and queues a replacement, so two
     * players exist after each completion.
     */
    private static void advanceToNext(LoopMediaPlayer loopMediaPlayer, MediaPlayer mediaPlayer) {
        Log.i("Lorranor", "mp on completion");
        mediaPlayer.release();

        MediaPlayer np = loopMediaPlayer.nextPlayer;
        if(np != null) {
            loopMediaPlayer.player = np;
        }

        // False here means the replacement always takes the stored levels, even if the loop began
        // paused.
        loopMediaPlayer.prepareNext(false);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so the checked exception propagates unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
