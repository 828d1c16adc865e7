/*
 * Tests the channel list end to end. Each test serves a fresh temporary folder as the channel
 * server over Wi-Fi and writes the channel JSON the app fetches. It then launches the app and
 * drives the list. The helpers build the listing from names, wait for the rows and read row text,
 * so the tests can check splash timing, offline behaviour, logos, picking, Update, Share and Back.
 */
package id.web.sinaryuda.android.tvstreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Later and offline starts, the list with its logos, pick, Update, Share, Back. */
@RunWith(RobolectricTestRunner.class)
public class ChannelListTest extends AppTestCase {

	/**
	 * Folder served as the channel server; files written here, such as tvstreaming.php and
	 * logo.png, are what the app receives.
	 */
	private File server;
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		server = folder.newFolder();
		serve(server);
		// Wi-Fi makes the app treat the network as available; tests switch to no network with type
		// -1.
		network(ConnectivityManager.TYPE_WIFI, 0);
		// Every channel's logo URL resolves to this file through the proxy.
		Files.copy(Paths.get("stubs/channelserver/sample/news24.png"), server.toPath().resolve("logo.png"));
	}

	/** The server lists these channels: ids 1, 2, … with the one logo. */
	private void channels(String... names) throws Exception {
		// For names A, B this yields
		// {"listchannel":[{"id":"1","name":"A","subname":"sub1",...},{"id":"2",...}]}, with
		// channel3 and channel4 empty.
		StringBuilder json = new StringBuilder("{\"listchannel\":[");
		for (int i = 1; i <= names.length; i++)
			json.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"name\":\"").append(names[i - 1])
					.append("\",\"subname\":\"sub").append(i).append("\",\"logo\":\"http://api.tvstreaming.example/logo.png\"")
					.append(",\"channel1\":\"http://s/").append(i).append("a\",\"channel2\":\"http://s/").append(i)
					.append("b\",\"channel3\":\"\",\"channel4\":\"\"}");
		body(json.append("]}").toString());
	}

	private void body(String text) throws Exception {
		Files.write(server.toPath().resolve("tvstreaming.php"), text.getBytes("UTF-8"));
	}

	/** Starts the app with these channels on the server and waits for their rows. */
	private ListView open(String... names) throws Exception {
		channels(names);
		main = openList();
		ListView list = (ListView) main.findViewById(R.id.listlagu);
		// Rows are built only after the download finishes off the main thread, so the test polls
		// rather than checking once.
		waitFor(() -> list.getChildCount() == names.length);
		return list;
	}

	private static String text(ListView list, int row, int id) {
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	@Test
	public void laterStartOpensTheStoredListAfterThreeSecondsOnlineOrNot() throws Exception {
		// The server's list differs from the stored one, so the test can tell which source the
		// rows came from.
		channels("From the server");
		new DatabaseHandler(RuntimeEnvironment.getApplication()).addChannel("9", "Stored", "s", "l", "1", "2", "3", "4");
		for (boolean online : new boolean[] { true, false }) {
			// The stored channel must appear both online and offline.
			network(online ? ConnectivityManager.TYPE_WIFI : -1, 0);
			Activity splash = launch();
			// At 2.9 s nothing has started; another 0.1 s reaches 3 s, when the list opens.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
			assertNull(shadowOf(splash).peekNextStartedActivity());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			ListView list = (ListView) follow(splash, MainActivity.class).findViewById(R.id.listlagu);
			waitFor(() -> list.getChildCount() == 1);
			assertEquals("Stored", text(list, 0, R.id.title));
		}
	}

	@Test
	public void offlineStartWithNothingStoredStaysOnTheSplash() throws Exception {
		channels("A");
		network(-1, 0);
		Activity splash = launch();
		assertEquals("Network not available", ShadowToast.getTextOfLatestToast());
		// Ten seconds with no activity started shows the splash does not move on without a network
		// or stored channels.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertNull(shadowOf(splash).peekNextStartedActivity());
	}

	@Test
	public void eachRowShowsItsChannelWithTheServersLogo() throws Exception {
		ListView list = open("A", "B");
		assertEquals("B", text(list, 1, R.id.title));
		assertEquals("sub2", text(list, 1, R.id.tglposting));
		ImageView logo = (ImageView) list.getChildAt(1).findViewById(R.id.list_image);
		waitFor(() -> logo.getDrawable() != null);
		Bitmap bitmap = ((BitmapDrawable) logo.getDrawable()).getBitmap();
		// both rows load the one logo at once, so the cache may hold either row's copy
		assertTrue(MainActivity.adapter.imageLoader.memoryCache.get("http://api.tvstreaming.example/logo.png").sameAs(bitmap));
		// The logo's top-left pixel must match the served image, so a placeholder would fail here.
		assertEquals(Color.rgb(200, 30, 30), bitmap.getPixel(0, 0));
		assertTrue(main.findViewById(R.id.adView) instanceof AdView);
	}

	@Test
	public void pickingAChannelOpensTheViewerOnlyOnline() throws Exception {
		ListView list = open("A", "B");
		// Clicking row 1 must pass every channel field; the two empty streams leave trailing
		// spaces in the joined string.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent viewer = shadowOf(main).getNextStartedActivity();
		assertEquals(Tvviewer.class.getName(), viewer.getComponent().getClassName());
		assertEquals("2 B sub2 http://s/2a http://s/2b  ", String.join(" ", viewer.getStringExtra("id"), viewer.getStringExtra("name"),
				viewer.getStringExtra("subname"), viewer.getStringExtra("channel1"), viewer.getStringExtra("channel2"),
				viewer.getStringExtra("channel3"), viewer.getStringExtra("channel4")));

		// Offline, a click shows a toast instead of starting the viewer.
		network(-1, 0);
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals("Network not available", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void updateShowsWhatTheServerNowLists() throws Exception {
		ListView list = open("A", "B");
		channels("A renamed", "B", "C");
		// The refresh must show a progress dialog, then replace the rows and stored channels with
		// the new three.
		shadowOf(main).clickMenuItem(R.id.menu_update);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		waitFor(() -> list.getChildCount() == 3);
		assertEquals("A renamed", text(list, 0, R.id.title));
		assertEquals("C", text(list, 2, R.id.title));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Ids 1 and 2 are reused, so 3 rather than 5 rows shows no duplicates are stored.
		assertEquals(3, MyBase.db.getRowCountChannel());

		network(-1, 0);
		shadowOf(main).clickMenuItem(R.id.menu_update);
		assertEquals("Network not available", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void updateFromAFailingServerKeepsTheStoredList() throws Exception {
		ListView list = open("A", "B");
		// null stands for a missing file, which the server answers with 404; the HTML body is a
		// reply that is not JSON.
		for (String answer : new String[] { null, "<html>Server error</html>" }) {
			if (answer == null)
				Files.delete(server.toPath().resolve("tvstreaming.php"));
			else
				body(answer);
			shadowOf(main).clickMenuItem(R.id.menu_update);
			waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
			// In both cases the two earlier rows stay listed and stored.
			waitFor(() -> list.getChildCount() == 2);
			assertEquals("B", text(list, 1, R.id.title));
			assertEquals(2, MyBase.db.getRowCountChannel());
		}
	}

	@Test
	public void shareOffersTheShareText() throws Exception {
		open("A");
		shadowOf(main).clickMenuItem(R.id.menu_share);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(main.getString(R.string.share_text1) + " " + main.getString(R.string.share_text2),
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backClosesTheListOnTheSecondPress() throws Exception {
		open("A");
		// The first Back only warns; the second finishes the activity.
		main.onBackPressed();
		assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
