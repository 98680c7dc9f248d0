/*
 * Captures the resource id and pause flag when preparation begins. On MediaPlayer's prepared
 * callback it passes them, with the owning LoopMediaPlayer and the prepared player, to
 * LoopMediaPlayer.dispatchPrepared.
 */
package app.update;

import android.media.MediaPlayer;

public final class PreparedHandler implements MediaPlayer.OnPreparedListener {
    public final int resId;
    public final boolean pauseAtStart;
    public final LoopMediaPlayer owner;

    public PreparedHandler(int resId, boolean pauseAtStart, LoopMediaPlayer loopMediaPlayer) {
        this.resId = resId;
        this.pauseAtStart = pauseAtStart;
        owner = loopMediaPlayer;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mp) {
        LoopMediaPlayer.dispatchPrepared(resId, pauseAtStart, owner, mp);
    }
}
