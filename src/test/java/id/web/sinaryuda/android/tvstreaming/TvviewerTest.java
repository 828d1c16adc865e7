/*
 * Tests the viewer reached by picking the sample list's first channel: the stream URL and media
 * controller, the slow-network toast, the loading text across prepare and buffering events, Share
 * and About. watch runs the whole path from launcher to viewer on a chosen network. loadingShown
 * checks that the info text and progress bar are shown or hidden together.
 */
package id.web.sinaryuda.android.tvstreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/** Watch the channel picked in the list, share it, About. */
@RunWith(RobolectricTestRunner.class)
public class TvviewerTest extends AppTestCase {

	/** Picks the sample list's first channel, News 24, on that network. */
	private Tvviewer watch(int type, int subtype) throws Exception {
		// The sample folder lists three channels, the first being News 24, whose first stream the
		// viewer is expected to play.
		serve(new File("stubs/channelserver/sample"));
		network(type, subtype);
		MainActivity main = openList();
		ListView list = (ListView) main.findViewById(R.id.listlagu);
		waitFor(() -> list.getChildCount() == 3);
		list.performItemClick(list.getChildAt(0), 0, 0);
		return follow(main, Tvviewer.class);
	}

	private static boolean loadingShown(Tvviewer viewer) {
		int text = viewer.findViewById(R.id.textInfo).getVisibility();
		// Asserting here makes every check fail if the text and the spinner ever disagree.
		assertEquals(text, viewer.findViewById(R.id.progressBar1).getVisibility());
		return text == View.VISIBLE;
	}

	@Test
	public void watchingPlaysChannel1OncePrepared() throws Exception {
		Tvviewer viewer = watch(ConnectivityManager.TYPE_WIFI, 0);
		VideoView video = (VideoView) viewer.findViewById(R.id.surface_view);
		// The URL set on the video is channel1 of the first sample channel.
		assertEquals("http://api.tvstreaming.example/live/news24.m3u8", shadowOf(video).getVideoURIString());
		// The field is read by reflection because VideoView exposes no getter for its controller.
		assertTrue(ReflectionHelpers.getField(video, "mMediaController") instanceof MediaController);
		assertNull(ShadowToast.getLatestToast());
		assertTrue(loadingShown(viewer));

		// The prepared callback is fired by hand; afterwards loading is hidden and the video
		// plays.
		shadowOf(video).getOnPreparedListener().onPrepared(null);
		assertTrue(!loadingShown(viewer) && video.isPlaying());
	}

	@Test
	public void aSlowNetworkIsToldSo() throws Exception {
		// EDGE is a mobile subtype that Connectivity counts as slow, so the viewer warns.
		watch(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
		assertEquals("Your network speed is not good enough to play TV streaming", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bufferingHidesTheLoadingTextAndPlays() throws Exception {
		Tvviewer viewer = watch(ConnectivityManager.TYPE_WIFI, 0);
		VideoView video = (VideoView) viewer.findViewById(R.id.surface_view);
		// Read from the field because the view offers no getter for its info listener.
		MediaPlayer.OnInfoListener info = ReflectionHelpers.getField(video, "mOnInfoListener");

		assertTrue(info.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0));
		assertTrue(!loadingShown(viewer) && video.isPlaying());
		video.pause();
		// After a pause, buffering end restarts play.
		info.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
		assertTrue(video.isPlaying());
		// A second end while already playing must not call start again, so the last state change
		// is not START.
		info.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
		assertNotEquals(ShadowVideoView.START, shadowOf(video).getPrevVideoState());
	}

	@Test
	public void shareHasTheChannelsName() throws Exception {
		Tvviewer viewer = watch(ConnectivityManager.TYPE_WIFI, 0);
		shadowOf(viewer).clickMenuItem(R.id.menu_share);
		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The channel's name sits between the two share strings.
		assertEquals(viewer.getString(R.string.share_text1) + " News 24 " + viewer.getString(R.string.share_text2),
				send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Android TV Streaming", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void infoShowsTheAboutTextUntilClosed() throws Exception {
		Tvviewer viewer = watch(ConnectivityManager.TYPE_WIFI, 0);
		shadowOf(viewer).clickMenuItem(R.id.menu_info);
		AboutActivity about = follow(viewer, AboutActivity.class);
		ShadowWebView.LoadData shown = shadowOf((WebView) about.findViewById(R.id.aboutcontent)).getLastLoadData();
		// About loads the aboutcontent string as HTML into its web view, and the close button
		// finishes it.
		assertEquals(about.getString(R.string.aboutcontent), shown.data);
		assertEquals("text/html", shown.mimeType);
		about.findViewById(R.id.tombolclose).performClick();
		assertTrue(about.isFinishing());
	}
}
