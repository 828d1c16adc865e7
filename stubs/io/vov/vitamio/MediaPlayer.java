// Stand-in for the Vitamio player's MediaPlayer: only its listeners and info codes, with
// android.media.MediaPlayer's values.
package io.vov.vitamio;

public class MediaPlayer {
	public static final int MEDIA_INFO_BUFFERING_START = android.media.MediaPlayer.MEDIA_INFO_BUFFERING_START;
	public static final int MEDIA_INFO_BUFFERING_END = android.media.MediaPlayer.MEDIA_INFO_BUFFERING_END;

	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mp);
	}

	public interface OnInfoListener {
		boolean onInfo(MediaPlayer mp, int what, int extra);
	}
}
