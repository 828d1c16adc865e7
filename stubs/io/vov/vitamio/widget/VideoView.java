// Stand-in for the Vitamio player's VideoView: Android's own VideoView plays the stream; Vitamio's
// listeners are handed on to it (the stand-in has no Vitamio MediaPlayer to give them), and the
// buffer, volume, quality and layout settings, which Android's player lacks, do nothing.
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends android.widget.VideoView {
	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPreparedListener(final MediaPlayer.OnPreparedListener l) {
		super.setOnPreparedListener(mp -> l.onPrepared(null));
	}

	public void setOnInfoListener(final MediaPlayer.OnInfoListener l) {
		super.setOnInfoListener((mp, what, extra) -> l.onInfo(null, what, extra));
	}

	public void setBufferSize(int size) {
	}

	public void setVolume(float left, float right) {
	}

	public void setVideoQuality(int quality) {
	}

	public void setVideoLayout(int layout, float aspectRatio) {
	}
}
