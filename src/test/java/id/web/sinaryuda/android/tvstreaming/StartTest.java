/*
 * Runs a first start against the sample channel folder over Wi-Fi. The splash shows its info text
 * and moves on once the download finishes. The list activity then shows and stores the sample's
 * three channels in order.
 */
package id.web.sinaryuda.android.tvstreaming;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its user does, with the sample channel list of stubs/, on to the channel list. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestCase {

	@Test
	public void firstStartDownloadsTheChannelsAndOpensTheList() throws Exception {
		serve(new File("stubs/channelserver/sample"));
		network(ConnectivityManager.TYPE_WIFI, 0);

		Activity splash = launch();
		// The info text is visible right after launch, before any download completes.
		assertEquals(View.VISIBLE, splash.findViewById(R.id.infotext).getVisibility());
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		MainActivity main = follow(splash, MainActivity.class);

		ListView list = (ListView) main.findViewById(R.id.listlagu);
		waitFor(() -> list.getChildCount() == 3);
		assertEquals("News 24", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
		assertEquals("Kids TV", ((TextView) list.getChildAt(2).findViewById(R.id.title)).getText().toString());
		// The download is also saved to the database, one row per channel.
		assertEquals(3, MyBase.db.getRowCountChannel());
	}
}
