/*
 * Plays a TV channel stream whose name and link arrive as intent extras, with a loading label and
 * spinner shown until playback begins and a banner ad loaded alongside. onCreate reads the extras,
 * checks the Vitamio libraries, then sets the stream's quality from Connectivity.isConnectedFast
 * and attaches listeners. The prepared and buffering listeners hide the loading views and start
 * playback. The channel name is kept in a field so the share menu item can build its message
 * later, and a second menu item opens AboutActivity.
 */
package id.web.sinaryuda.android.tvstreaming;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import io.vov.utils.Log;
import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.MediaPlayer.OnPreparedListener;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

public class Tvviewer extends Activity {

	private AdView ads;
	private VideoView mVideoView;
	private Context context;
	private TextView textinfo;
	private ProgressBar loading;
	/**
	 * Set in onCreate from the "name" extra and read only when the share item is chosen.
	 */
	private String ChannelName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tvviewer);
		// Create context & save into a variable
		context = this;
		mVideoView = (VideoView)findViewById(R.id.surface_view);
		textinfo = (TextView)findViewById(R.id.textInfo);
		loading = (ProgressBar)findViewById(R.id.progressBar1);
		textinfo.setVisibility(View.VISIBLE);
		loading.setVisibility(View.VISIBLE);
		// Admob
		ads = (AdView)this.findViewById(R.id.adView);
		ads.loadAd(new AdRequest());
		ads.refreshDrawableState();
		// keep screen on while playing audio or video
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Get channel name & link from the intent extras
		Bundle extras = getIntent().getExtras();
		ChannelName = extras.getString("name");
		String ChannelLink = extras.getString("channel1");
		// When the check returns false, onCreate stops here: the loading views stay visible and no
		// stream or listeners are attached.
		if (!LibsChecker.checkVitamioLibs(this))
			return;
		
		mVideoView.setBufferSize(512);
		mVideoView.setVolume(80f, 80f);
		mVideoView.setKeepScreenOn(true);
		
		// Both branches set the same URI. Only the quality value passed differs, and the slow
		// branch also shows a toast.
		if (Connectivity.isConnectedFast(context)) {
			// streaming in full quality
			mVideoView.setVideoURI(Uri.parse(ChannelLink));
			mVideoView.setVideoQuality(16);
		} else {
			// streaming in very low quality for slow & unstable connection	
			mVideoView.setVideoURI(Uri.parse(ChannelLink));
			mVideoView.setVideoQuality(-16);
			Toast.makeText(getApplicationContext(), "Your network speed is not good enough to play TV streaming", Toast.LENGTH_LONG).show();
		}
		mVideoView.setMediaController(new MediaController(this));
		// Playback starts here, once the stream is prepared. The label and spinner are hidden
		// together, using the label's visibility as the flag for both.
		mVideoView.setOnPreparedListener(new OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer arg0) {
				if (textinfo.getVisibility() == View.VISIBLE) {
					textinfo.setVisibility(View.GONE);
					loading.setVisibility(View.GONE);
				}
				mVideoView.start();
			}
		});
		
		// Returning true marks every info event as handled. Codes other than the two buffering
		// cases are only logged.
		mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
			
			@Override
			public boolean onInfo(MediaPlayer mp, int what, int extra) {
				Log.d("onInfo: (%d, %d)", what, extra);
				if (mVideoView != null) {
					switch (what) {
					// At buffering start the loading views are hidden and start is called, the
					// same steps as onPrepared, in case that listener has not run yet.
					case MediaPlayer.MEDIA_INFO_BUFFERING_START:
						if (textinfo.getVisibility() == View.VISIBLE) {
							textinfo.setVisibility(View.GONE);
							loading.setVisibility(View.GONE);
						}
						mVideoView.start();
						break;
					case MediaPlayer.MEDIA_INFO_BUFFERING_END:
						// The stream is restarted only if playback stopped during buffering, so a
						// stream that is already running is left alone.
						if (!mVideoView.isPlaying()) {
							if (textinfo.getVisibility() == View.VISIBLE) {
								textinfo.setVisibility(View.GONE);
								loading.setVisibility(View.GONE);
							}
							mVideoView.start();
						}
						break;
						
					}
				}
				return true;
			}
		});
		
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Re-applies the video layout after a configuration change such as rotation. The null
		// check covers the case where onCreate has not set the view.
		if (mVideoView != null)
			mVideoView.setVideoLayout(1, 0);
		super.onConfigurationChanged(newConfig);
	}
	/**
	 * Menu create
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_detail, menu);
		return true;
	}
	/**
	 * Menu action
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_share:
			// launch pop up menu to share the information about the selected TV channel
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        sharingIntent.setType("text/plain");
	        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Android TV Streaming");
	        // Builds "<share_text1> <name> <share_text2>".
	        String shareBody = context.getResources().getString(R.string.share_text1)+" "+ChannelName+" "+context.getResources().getString(R.string.share_text2);
	        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
	        // share_text3 is the chooser's title. The user picks the app that receives the text.
	        context.startActivity(Intent.createChooser(sharingIntent, context.getResources().getString(R.string.share_text3)));
			return true;
		case R.id.menu_info:
			// launch about activity
			Intent i = new Intent(context, AboutActivity.class);
			startActivity(i);
			return true;
		default:
		 // Any other item falls through to the default Activity handling.
		 return super.onOptionsItemSelected(item);
		}	
	}
}
