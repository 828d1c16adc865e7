package id.web.sinaryuda.android.tvstreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import channelserver.ChannelServer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The app's host here: the channel server from stubs/ behind the proxy properties, the network, the launcher. */
public abstract class AppTestCase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private HttpServer server;

	/** Serves dir as the channel server, reached through the JVM's proxy properties. */
	void serve(File dir) throws IOException {
		server = ChannelServer.start(dir, 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopServer() {
		if (server != null)
			server.stop(0);
	}

	/** The active network: connected of that type and subtype, or none when type is -1. */
	static void network(int type, int subtype) {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
	}

	/** Starts the activity that the manifest declares as the launcher, as the user does. */
	static Activity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		ResolveInfo launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0);
		Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, main).setup().get();
	}

	/** Starts the app from the launcher and runs the channel list that it opens once it has the channels. */
	static MainActivity openList() throws Exception {
		Activity splash = launch();
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		return follow(splash, MainActivity.class);
	}

	/** Runs the activity that from started, which must be of class cls. */
	static <T extends Activity> T follow(Activity from, Class<T> cls) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	/** Runs the main thread's tasks until done holds, for 10 s at most. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}
}
