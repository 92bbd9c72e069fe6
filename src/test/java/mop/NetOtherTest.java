/*
 * Checks runtime-verification properties over java.net APIs. Each test runs allowed and offending
 * calls inside ErrCapture.of, records places with ErrCapture.next on the line before each
 * offending call, and asserts report counts, comparing monitor counters before and after where
 * there is one. An HttpServer on the loopback address, shared by the whole class, answers every
 * request with the five bytes "hello", and open() gives unconnected connections to it. Subclass
 * properties are tested by building classes that do and do not override a method, with the
 * expected place taken from here() in a static field. Two properties tied to program end or
 * one-time global state run through main in a fresh JVM.
 */
package mop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Authenticator;
import java.net.ContentHandler;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.SocketPermission;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.URLStreamHandlerFactory;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class NetOtherTest {
	/**
	 * Loopback keeps the server and all sockets on this machine.
	 */
	private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
	private static HttpServer server;
	private static URL url;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system choose a free port, read back from getAddress below; a backlog of
		// 0 uses the system default.
		server = HttpServer.create(new InetSocketAddress(LOOPBACK, 0), 0);
		server.createContext("/", ex -> {
			byte[] body = "hello".getBytes(StandardCharsets.US_ASCII);
			ex.getResponseHeaders().set("Content-Type", "text/plain");
			// The body length, 5 for "hello", is sent up front, so the client reads exactly the
			// body and the exchange can then be closed.
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		// Built from the numeric loopback address and the chosen port; Local and NoPermission also
		// pass it to their super constructor.
		url = new URL("http", "127.0.0.1", server.getAddress().getPort(), "/");
	}

	@AfterClass
	public static void stopServer() {
		// A delay of 0 stops the server at once without waiting for open exchanges.
		server.stop(0);
	}

	/** A connection to the test's server, not yet connected. */
	private static HttpURLConnection open() throws IOException {
		// NO_PROXY keeps any configured proxy out of requests to the local server; the timeouts
		// limit each connect and read to 5 seconds if the server does not answer.
		HttpURLConnection c = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
		c.setConnectTimeout(5000);
		c.setReadTimeout(5000);
		return c;
	}

	/** The place of the line that this helper is called on, for a class's static initialization. */
	private static String here() {
		// Frame 0 is here itself and frame 1 its caller, so when called from a static field
		// initializer the result is this file's name and the source line of that field.
		return "NetOtherTest.java:" + new Throwable().getStackTrace()[1].getLineNumber();
	}

	static class NoPassword extends Authenticator {
		/**
		 * Set when the class is first initialized, at new NoPassword() in the test; it is the
		 * place where the report is expected.
		 */
		static final String AT = here();
	}

	/**
	 * Overrides getPasswordAuthentication, so no report is expected; InheritedPassword gets the
	 * same override.
	 */
	static class WithPassword extends Authenticator {
		@Override
		protected PasswordAuthentication getPasswordAuthentication() {
			return null;
		}
	}

	static class InheritedPassword extends WithPassword {
	}

	@Test
	public void authenticatorThatDoesNotOverrideGetPasswordAuthentication() throws Exception {
		String out = ErrCapture.of(() -> {
			new WithPassword();
			new InheritedPassword();
			new NoPassword();
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Authenticator_OverrideGetPasswordAuthentication", NoPassword.AT));
		assertEquals(out, 1, ErrCapture.violations(out, "Authenticator_OverrideGetPasswordAuthentication", ""));
	}

	static class Text extends ContentHandler {
		@Override
		public Object getContent(URLConnection c) {
			// Returns a fixed string without using the connection.
			return "text";
		}
	}

	/** A handler that hands the work to another: that call is the handler's, not the application's. */
	static class Delegating extends ContentHandler {
		@Override
		public Object getContent(URLConnection c) throws IOException {
			return new Text().getContent(c);
		}
	}

	@Test
	public void applicationCallsContentHandlerGetContent() throws Exception {
		// Opened but never connected; Delegating only passes it on to Text.
		HttpURLConnection c = open();
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// getContent on the connection goes through the JDK's own handling, not a direct call
			// from the application, and must not be reported; the test expects an InputStream
			// holding "hello" for this text/plain reply.
			try (InputStream in = (InputStream) open().getContent()) {
				assertEquals("hello", new String(in.readAllBytes(), StandardCharsets.US_ASCII));
			}
			at[0] = ErrCapture.next();
			// The test's direct call to Delegating.getContent is the one expected report; the
			// nested call to Text inside it is not.
			assertEquals("text", new Delegating().getContent(c));
		});
		assertEquals(out, 1, ErrCapture.violations(out, "ContentHandler_GetContent", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "ContentHandler_GetContent", ""));
	}

	@Test
	public void datagramPacketOffsetAndLengthPastItsBuffer() throws Exception {
		byte[] buf = new byte[10];
		String[] at = new String[2];
		String out = ErrCapture.of(() -> {
			// A length of 10 fits the 10-byte buffer.
			new DatagramPacket(buf, 10);
			// Offset 4 plus length 6 is exactly 10, still allowed.
			new DatagramPacket(buf, 4, 6, new InetSocketAddress(LOOPBACK, 9));
			at[0] = ErrCapture.next();
			// A length of 11 exceeds the 10-byte buffer: the first report.
			try { new DatagramPacket(buf, 11, LOOPBACK, 9); } catch (IllegalArgumentException expected) { }
			at[1] = ErrCapture.next();
			// 4 + 7 = 11 > 10: the second report, whose message is asserted below.
			try { new DatagramPacket(buf, 4, 7); } catch (IllegalArgumentException expected) { }
		});
		assertEquals(out, 1, ErrCapture.violations(out, "DatagramPacket_Length", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "DatagramPacket_Length", at[1]));
		assertEquals(out, 2, ErrCapture.violations(out, "DatagramPacket_Length", ""));
		assertTrue(out, out.contains("out of range; 4 + 7 > 10"));
	}

	@Test
	public void datagramPacketLengthSetPastItsBuffer() throws Exception {
		// shifted has offset 2 and length 4 in a 10-byte buffer; whole has offset 0.
		DatagramPacket shifted = new DatagramPacket(new byte[10], 2, 4), whole = new DatagramPacket(new byte[10], 10);
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// 2 + 8 = 10 still fits.
			shifted.setLength(8);
			whole.setLength(10);
			at[0] = ErrCapture.next();
			// 2 + 9 = 11 > 10, so setLength throws IllegalArgumentException and is reported.
			try { shifted.setLength(9); } catch (IllegalArgumentException expected) { }
		});
		assertEquals(out, 1, ErrCapture.violations(out, "DatagramPacket_SetLength", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "DatagramPacket_SetLength", ""));
	}

	@Test
	public void datagramSocketPortOutOfRange() throws Exception {
		String[] at = new String[2];
		String out = ErrCapture.of(() -> {
			// Port 0 asks for any free port and is in range.
			new DatagramSocket(0, LOOPBACK).close();
			at[0] = ErrCapture.next();
			// 65536 is one past the highest port, 65535: the first report.
			try { new DatagramSocket(65536, LOOPBACK).close(); } catch (IllegalArgumentException expected) { }
			at[1] = ErrCapture.next();
			// MulticastSocket is checked by the same DatagramSocket property; -1 is below zero:
			// the second report.
			try { new MulticastSocket(-1).close(); } catch (IllegalArgumentException expected) { }
		});
		assertEquals(out, 1, ErrCapture.violations(out, "DatagramSocket_Port", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "DatagramSocket_Port", at[1]));
		assertEquals(out, 2, ErrCapture.violations(out, "DatagramSocket_Port", ""));
	}

	@Test
	public void datagramSocketNegativeTimeout() throws Exception {
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			try (DatagramSocket a = new DatagramSocket(0, LOOPBACK); DatagramSocket b = new DatagramSocket(0, LOOPBACK)) {
				// 1000 ms and 0, which means no timeout, are both allowed.
				a.setSoTimeout(1000);
				b.setSoTimeout(0);
				at[0] = ErrCapture.next();
				// A negative timeout throws IllegalArgumentException and is the one expected
				// report.
				try { b.setSoTimeout(-5); } catch (IllegalArgumentException expected) { }
			}
		});
		assertEquals(out, 1, ErrCapture.violations(out, "DatagramSocket_SoTimeout", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "DatagramSocket_SoTimeout", ""));
	}

	@Test
	public void datagramSocketTrafficClassSetsTheMustBeZeroBit() throws Exception {
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			try (DatagramSocket a = new DatagramSocket(0, LOOPBACK); DatagramSocket b = new DatagramSocket(0, LOOPBACK)) {
				// 0x10 and 0x08 both leave the lowest bit clear.
				a.setTrafficClass(0x10);
				b.setTrafficClass(0x08);
				at[0] = ErrCapture.next();
				// 0x03 sets the lowest bit, which the message below calls MBZ; the call itself
				// succeeds, so no catch is needed.
				b.setTrafficClass(0x03);
			}
		});
		assertEquals(out, 1, ErrCapture.violations(out, "DatagramSocket_TrafficClass", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "DatagramSocket_TrafficClass", ""));
		assertTrue(out, out.contains("The traffic class value sets 1 to MBZ."));
	}

	/** Nothing is sent: the sockets are bound to the loopback address and only configured. */
	@Test
	@SuppressWarnings("deprecation")
	public void multicastTimeToLiveOutOfRange() throws Exception {
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			try (MulticastSocket a = new MulticastSocket(new InetSocketAddress(LOOPBACK, 0));
					MulticastSocket b = new MulticastSocket(new InetSocketAddress(LOOPBACK, 0))) {
				// 0 and 1 lie within the 0 to 255 range of setTimeToLive.
				a.setTimeToLive(0);
				a.setTTL((byte) 200); // a byte TTL is unsigned: 200 is in range
				b.setTimeToLive(1);
				at[0] = ErrCapture.next();
				// 256 is one past that range and throws IllegalArgumentException: the one expected
				// report.
				try { b.setTimeToLive(256); } catch (IllegalArgumentException expected) { }
			}
		});
		assertEquals(out, 1, ErrCapture.violations(out, "MulticastSocket_TTL", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "MulticastSocket_TTL", ""));
	}

	/** A URLConnection whose own reading connects first, as the JDK's do. */
	static class Local extends URLConnection {
		Local() {
			super(NetOtherTest.url);
		}

		@Override
		public void connect() {
			// Only marks the connection as connected; nothing is opened.
			connected = true;
		}

		@Override
		public InputStream getInputStream() {
			// Connects again even after an explicit connect; a second connect made this way inside
			// the class is not expected to be reported.
			connect();
			return new ByteArrayInputStream(new byte[0]);
		}

		@Override
		public Permission getPermission() {
			// Overriding getPermission keeps Local, and InheritedPermission through it, from being
			// reported.
			return new SocketPermission("127.0.0.1", "connect");
		}
	}

	@Test
	public void urlConnectionConnectedTwice() throws Exception {
		// Separate connections, so that only twice gets a second connect.
		HttpURLConnection once = open(), twice = open();
		Local local = new Local();
		long matches = URLConnection_ConnectMonitor.URLConnection_Connect_1_match_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			once.connect();
			// getResponseCode reads the reply after the explicit connect and is not a second
			// connect by the test.
			assertEquals(200, once.getResponseCode());
			local.connect();
			// Local's getInputStream calls connect after local.connect(), a repeat inside the
			// class that must not be reported.
			local.getInputStream().close();
			twice.connect();
			at[0] = ErrCapture.next();
			// A second explicit connect by the test on twice: the one expected report.
			twice.connect();
			twice.disconnect();
		});
		assertEquals(out, 1, ErrCapture.violations(out, "URLConnection_Connect", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "URLConnection_Connect", ""));
		assertEquals(1, URLConnection_ConnectMonitor.URLConnection_Connect_1_match_num - matches);
	}

	static class NoPermission extends URLConnection {
		/**
		 * The place where the report for not overriding getPermission is expected.
		 */
		static final String AT = here();

		NoPermission() {
			super(NetOtherTest.url);
		}

		@Override
		public void connect() {
		}
	}

	static class InheritedPermission extends Local {
	}

	@Test
	public void urlConnectionThatDoesNotOverrideGetPermission() throws Exception {
		String out = ErrCapture.of(() -> {
			new InheritedPermission();
			new NoPermission();
		});
		assertEquals(out, 1, ErrCapture.violations(out, "URLConnection_OverrideGetPermission", NoPermission.AT));
		assertEquals(out, 1, ErrCapture.violations(out, "URLConnection_OverrideGetPermission", ""));
	}

	@Test
	public void urlConnectionOptionSetAfterConnecting() throws Exception {
		HttpURLConnection before = open(), after = open();
		long fails = URLConnection_SetBeforeConnectMonitor.URLConnection_SetBeforeConnect_1_fail_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// Options set while before is not yet connected are allowed; getInputStream then
			// connects it.
			before.setDoInput(true);
			before.setRequestProperty("Accept", "text/plain");
			try (InputStream in = before.getInputStream()) {
				// 5 bytes is the server's "hello".
				assertEquals(5, in.readAllBytes().length);
			}
			after.setUseCaches(false);
			after.connect();
			at[0] = ErrCapture.next();
			// after is already connected, so setDoOutput throws IllegalStateException and is
			// reported.
			try { after.setDoOutput(true); } catch (IllegalStateException expected) { }
			after.disconnect();
		});
		assertEquals(out, 1, ErrCapture.violations(out, "URLConnection_SetBeforeConnect", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "URLConnection_SetBeforeConnect", ""));
		assertEquals(1, URLConnection_SetBeforeConnectMonitor.URLConnection_SetBeforeConnect_1_fail_num - fails);
	}

	@Test
	public void urlDecodedWithAnotherEncodingThanUtf8() throws Exception {
		String[] at = new String[2];
		String out = ErrCapture.of(() -> {
			// "UTF-8", "utf8" and the UTF_8 constant all name UTF-8, so none of these three calls
			// is reported.
			assertEquals("a b", URLDecoder.decode("a+b", "UTF-8"));
			assertEquals("a b", URLDecoder.decode("a+b", "utf8"));
			assertEquals("a b", URLDecoder.decode("a+b", StandardCharsets.UTF_8));
			at[0] = ErrCapture.next();
			// ISO-8859-1 is another charset: the first report.
			URLDecoder.decode("a+b", "ISO-8859-1");
			at[1] = ErrCapture.next();
			// The second report; the message asserted below names the charset by its canonical
			// name, 'US-ASCII'.
			URLDecoder.decode("a+b", StandardCharsets.US_ASCII);
		});
		assertEquals(out, 1, ErrCapture.violations(out, "URLDecoder_DecodeUTF8", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "URLDecoder_DecodeUTF8", at[1]));
		assertEquals(out, 2, ErrCapture.violations(out, "URLDecoder_DecodeUTF8", ""));
		assertTrue(out, out.contains("The used encoding 'US-ASCII' may introduce incompatibilites."));
	}

	@Test
	public void urlEncodedWithAnotherEncodingThanUtf8() throws Exception {
		String[] at = new String[2];
		String out = ErrCapture.of(() -> {
			// Lowercase "utf-8" still counts as UTF-8.
			assertEquals("a+b", URLEncoder.encode("a b", "utf-8"));
			assertEquals("a+b", URLEncoder.encode("a b", StandardCharsets.UTF_8));
			at[0] = ErrCapture.next();
			// UTF-16 is not UTF-8: the first report.
			URLEncoder.encode("a b", "UTF-16");
			at[1] = ErrCapture.next();
			// ISO-8859-1 given as a Charset is the second report.
			URLEncoder.encode("a b", StandardCharsets.ISO_8859_1);
		});
		assertEquals(out, 1, ErrCapture.violations(out, "URLEncoder_EncodeUTF8", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "URLEncoder_EncodeUTF8", at[1]));
		assertEquals(out, 2, ErrCapture.violations(out, "URLEncoder_EncodeUTF8", ""));
	}

	/**
	 * The programs run in a fresh JVM: "password" leaves one password not obliterated (only part
	 * of it is filled) at its end and reads another twice; "factory" sets the URL stream handler factory twice. Each prints
	 * the place of the call it expects reported and its category counter.
	 */
	@SuppressWarnings("unused")
	public static void main(String[] args) {
		// Any other argument runs the factory program.
		if (args[0].equals("password")) {
			PasswordAuthentication cleared = new PasswordAuthentication("a", "pa".toCharArray()),
					kept = new PasswordAuthentication("b", "pb".toCharArray()),
					twice = new PasswordAuthentication("c", "pc".toCharArray()),
					cleared2 = new PasswordAuthentication("d", "pd".toCharArray());
			// Fills every character of the array returned for cleared with '\0'.
			Arrays.fill(cleared.getPassword(), '\0');
			char[] left = kept.getPassword(), right = cleared2.getPassword();
			// Covers only index 1 of kept's two characters and leaves index 0 as it was.
			Arrays.fill(left, 1, 2, ' ');
			// Covers all of cleared2's password.
			Arrays.fill(right, 0, right.length, ' ');
			// twice's password is read here and again after the printed place; that second read is
			// the report expected at "expect".
			twice.getPassword();
			System.out.println("expect " + ErrCapture.next());
			twice.getPassword();
			// Printed while the program is still running, so it counts only the reports made up to
			// this point.
			System.out.println("count " + PasswordAuthentication_FillZeroPasswordMonitor.PasswordAuthentication_FillZeroPassword_1_violation_num);
		} else {
			// A factory that returns null, so no protocol gets a handler from it.
			URLStreamHandlerFactory none = protocol -> null;
			// The first call in this JVM is allowed; a fresh JVM is needed because the factory can
			// be set only once per JVM.
			URL.setURLStreamHandlerFactory(none);
			System.out.println("expect " + ErrCapture.next());
			// The second call throws an Error, caught here; it is the one expected report.
			try { URL.setURLStreamHandlerFactory(none); } catch (Error expected) { }
			System.out.println("count " + URL_SetURLStreamHandlerFactoryMonitor.URL_SetURLStreamHandlerFactory_1_match_num);
		}
	}

	private static String printed(String out, String what) {
		// Takes the first whitespace-free word after the label; if the label is not printed, the
		// test fails with the whole output as its message.
		Matcher m = Pattern.compile(what + " (\\S+)").matcher(out);
		assertTrue(out, m.find());
		return m.group(1);
	}

	@Test
	public void passwordNotObliteratedByTheProgramsEnd() throws Exception {
		String out = ErrCapture.child(NetOtherTest.class, "password");
		assertEquals(out, 1, ErrCapture.violations(out, "PasswordAuthentication_FillZeroPassword", printed(out, "expect")));
		// Besides the report at the printed place, one report is expected at the place "unknown",
		// two in all.
		assertEquals(out, 1, ErrCapture.violations(out, "PasswordAuthentication_FillZeroPassword", "unknown"));
		assertEquals(out, 2, ErrCapture.violations(out, "PasswordAuthentication_FillZeroPassword", ""));
		// The count printed is 1 while two reports appear, so one of them is made after the count
		// was printed.
		assertEquals(out, "1", printed(out, "count"));
	}

	@Test
	public void urlStreamHandlerFactorySetTwice() throws Exception {
		String out = ErrCapture.child(NetOtherTest.class, "factory");
		assertEquals(out, 1, ErrCapture.violations(out, "URL_SetURLStreamHandlerFactory", printed(out, "expect")));
		assertEquals(out, 1, ErrCapture.violations(out, "URL_SetURLStreamHandlerFactory", ""));
		assertEquals(out, "1", printed(out, "count"));
		// Checks that the caught Error and the rest of the run left no exception text in the
		// child's output.
		assertFalse(out, out.contains("Exception"));
	}
}
