// Stand-in for the Vitamio player's logger (not served by Maven Central): formats into android.util.Log.
package io.vov.utils;

public class Log {
	public static void d(String format, Object... args) {
		android.util.Log.d("Vitamio", String.format(format, args));
	}
}
