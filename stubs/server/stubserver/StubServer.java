package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Stand-in for the app's backend server, which can't be had: one in-process server with in-memory
 * state (Backend), answering http on port 80 and https on port 443 on 127.0.0.1. The app's host
 * names reach it through stubs/hosts (-Djdk.net.hosts.file); the certificate made by
 * stubs/mkcert.sh names them all and is trusted through -Djavax.net.ssl.trustStore.
 *
 * The request line is read leniently: the app puts raw JSON (quotes, spaces, Chinese) into GET
 * query strings, so the method is the first word, the HTTP version the last, the target all between.
 */
public class StubServer {

	private static StubServer running;

	public final Backend backend = new Backend();
	private final ServerSocket[] sockets = new ServerSocket[2];

	/** Starts the server once per JVM and returns it. */
	public static synchronized StubServer start() throws Exception {
		if (running == null) {
			StubServer s = new StubServer();
			InetAddress lo = InetAddress.getByName("127.0.0.1");
			s.sockets[0] = new ServerSocket(Integer.getInteger("stub.http", 80), 50, lo);
			s.sockets[1] = sslContext().getServerSocketFactory()
					.createServerSocket(Integer.getInteger("stub.https", 443), 50, lo);
			for (ServerSocket ss : s.sockets) {
				Thread t = new Thread(() -> s.accept(ss), "stub-" + ss.getLocalPort());
				t.setDaemon(true);
				t.start();
			}
			running = s;
		}
		return running;
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("stand-in server on 127.0.0.1:80 and :443");
		Thread.currentThread().join();
	}

	private static SSLContext sslContext() throws Exception {
		String path = System.getProperty("javax.net.ssl.trustStore", "target/stub.jks");
		char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
		KeyStore ks = KeyStore.getInstance("JKS");
		try (InputStream in = new FileInputStream(path)) {
			ks.load(in, pass);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, pass);
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), null, null);
		return ctx;
	}

	private void accept(ServerSocket ss) {
		while (!ss.isClosed()) {
			try {
				Socket c = ss.accept();
				Thread t = new Thread(() -> serve(c));
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				// the next connection is still served
			}
		}
	}

	private void serve(Socket c) {
		try (Socket s = c) {
			InputStream in = s.getInputStream();
			String line = readLine(in);
			if (line == null || line.isEmpty())
				return;
			int first = line.indexOf(' '), last = line.lastIndexOf(' ');
			String method = line.substring(0, first);
			String target = last > first ? line.substring(first + 1, last) : line.substring(first + 1);
			if (!(s instanceof SSLSocket))
				backend.cleartext.add(target.replaceFirst("\\?.*", ""));
			int length = 0;
			boolean expectContinue = false;
			String h;
			while ((h = readLine(in)) != null && !h.isEmpty()) {
				if (h.toLowerCase().startsWith("content-length:"))
					length = Integer.parseInt(h.substring(15).trim());
				expectContinue |= h.toLowerCase().startsWith("expect:") && h.toLowerCase().contains("100-continue");
			}
			// httpclient 4.0 waits for this before it sends a POST body
			if (expectContinue)
				s.getOutputStream().write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			byte[] body = in.readNBytes(length);
			Object answer;
			int status = 200;
			try {
				answer = backend.handle(method, target, new String(body, StandardCharsets.UTF_8));
			} catch (Backend.NotFound e) {
				status = 404;
				answer = "{\"resultCode\":\"0\",\"errorMessage\":\"no such endpoint\"}";
			}
			byte[] out = answer instanceof byte[] ? (byte[]) answer : ((String) answer).getBytes(StandardCharsets.UTF_8);
			OutputStream os = s.getOutputStream();
			os.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found")
					+ "\r\nContent-Type: " + (answer instanceof byte[] ? "image/png" : "application/json;charset=UTF-8")
					+ "\r\nContent-Length: " + out.length
					+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
			os.write(out);
			os.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** One CRLF-ended line, decoded as UTF-8. */
	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		int ch;
		while ((ch = in.read()) != -1 && ch != '\n')
			if (ch != '\r')
				b.write(ch);
		if (ch == -1 && b.size() == 0)
			return null;
		return b.toString(StandardCharsets.UTF_8);
	}

	/** Splits a query string on '&' only where the next part looks like a key (the JSON may hold '&'). */
	static Map<String, String> query(String q) {
		Map<String, String> m = new LinkedHashMap<>();
		if (q == null)
			return m;
		int p = q.indexOf("param=");
		String rest = q;
		if (p >= 0) {
			m.put("param", decode(q.substring(p + 6)));
			rest = q.substring(0, p);
		}
		for (String kv : rest.split("&")) {
			int e = kv.indexOf('=');
			if (e > 0)
				m.put(kv.substring(0, e), decode(kv.substring(e + 1)));
		}
		return m;
	}

	private static String decode(String s) {
		if (s.indexOf('%') < 0)
			return s;
		try {
			return java.net.URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}
}
