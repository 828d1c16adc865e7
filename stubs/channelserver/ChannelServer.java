// Stand-in for the channel server (api.tvstreaming.example), which can't be had here: answers GET of
// each path with the file of that name in a folder, 404 where there is none. The app's URLs stay as
// they are; the JVM's proxy properties http.proxyHost=127.0.0.1 and http.proxyPort=its port send
// the app's requests here.
package channelserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ChannelServer {

	/** Serves folder on 127.0.0.1 at port (0: any free one). */
	public static HttpServer start(final File folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			File file = new File(folder, exchange.getRequestURI().getPath());
			if (file.isFile()) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	/** Arguments: the folder (stubs/channelserver/sample) and the port (8080). */
	public static void main(String[] args) throws IOException {
		HttpServer server = start(new File(args.length > 0 ? args[0] : "stubs/channelserver/sample"),
				args.length > 1 ? Integer.parseInt(args[1]) : 8080);
		System.out.println("Channel server on 127.0.0.1:" + server.getAddress().getPort());
	}
}
