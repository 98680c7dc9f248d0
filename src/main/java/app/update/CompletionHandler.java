/*
 * Forwards each MediaPlayer completion event, with the player that finished, to
 * LoopMediaPlayer.dispatchCompletion for the LoopMediaPlayer that owns this handler.
 */
package app.update;

import android.media.MediaPlayer;

public final class CompletionHandler implements MediaPlayer.OnCompletionListener {
    public final LoopMediaPlayer owner;

    public CompletionHandler(LoopMediaPlayer loopMediaPlayer) {
        this.owner = loopMediaPlayer;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mp) {
        LoopMediaPlayer.dispatchCompletion(owner, mp);
    }
}
