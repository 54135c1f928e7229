/*
 * Plays raw sound resources through one MediaPlayer held in a static field, so every SoundPlayer
 * instance shares it and starting a sound through any instance stops the previous one. play
 * releases the old player before creating the next, and completion reaches whatever
 * PlaybackListener is set through PlayerCompletionListener.
 */
package app.tuner.audio;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundPlayer {
    public static MediaPlayer player;
    public PlaybackListener playbackListener;
    public Context context;

    //构造方法
    public SoundPlayer(Context context) {
        this.context = context;
    }
    //释放资源

    public void release() {
        if (player == null) return;
        if (player.isPlaying()) {
            player.pause();
            player.seekTo(0);
        }
        player.release();
        player = null;

    }
    //判断是否正在播放

    public Boolean isPlaying() {
        if (player == null) return false;
        return player.isPlaying();
    }
    //开始播放

    public void play(int resId) {
        // Releases the shared player and replaces it with one built for this resource.
        release();
        player = MediaPlayer.create(context, resId);
        player.start();
        player.setOnCompletionListener(new PlayerCompletionListener(this));

    }

    //播放结束回调接口

    public interface PlaybackListener {
        void onPlaybackEnded();
    }




}
