/*
 * Checks, for each socket rule, that one socket used wrongly draws exactly one report at its
 * faulty call, while sockets used correctly beside it draw none. Each test reads a monitor's
 * static counter first and then runs its steps inside ErrCapture.of, which returns the captured
 * output. Just before the faulty call it stores ErrCapture.next() in an array slot, so the lambda
 * can hand the marker out. The assertions count the rule's reports at that marker and in all the
 * output, and check that the counter rose by the same amount. The helpers give loopback sockets on
 * system-chosen ports and bounded waits, so a missed event fails a test instead of hanging it.
 */
package mop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.function.LongSupplier;

import javax.net.ServerSocketFactory;

import org.junit.Test;

/**
 * The net-sockets rules: each test makes the rule's mistake on one socket among others used
 * correctly. Loopback only, ports chosen by the system, a timeout on every call that can block.
 */
public class NetSocketsTest {
	/**
	 * Every address this class binds or connects to is built on this one, so the tests stay on the
	 * local machine.
	 */
	private static final InetAddress LO = InetAddress.getLoopbackAddress();

	/** A server socket on a port the system chooses, whose accept gives up after 5 s. */
	private static ServerSocket server() throws IOException {
		// Port 0 lets the system pick a free port, and 50 is the backlog; the timeout set next
		// makes each accept on this socket end after 5 s instead of blocking the test.
		ServerSocket ss = new ServerSocket(0, 50, LO);
		ss.setSoTimeout(5000);
		return ss;
	}

	/** A socket made unconnected and connected to the server, and the server's end of it. */
	private static Socket[] pair(ServerSocket ss) throws IOException {
		Socket s = new Socket();
		// The connect can finish before accept is called because the connection waits in the
		// backlog; element 0 of the result is the client end, element 1 the server end.
		s.connect(ss.getLocalSocketAddress(), 5000);
		return new Socket[] { s, ss.accept() };
	}

	/**
	 * Loopback with port 0, for binding an unbound socket to a free port the system picks.
	 */
	private static InetSocketAddress any() {
		return new InetSocketAddress(LO, 0);
	}

	/** Waits (at most 10 s) until an event counter has gone past a value. */
	private static void await(LongSupplier count, long past) throws InterruptedException {
		// The deadline is read from nanoTime, which only moves forward. The loop stops when the
		// counter exceeds past or when 10 s have passed, and it returns without failing either
		// way, leaving a missed event to the assertions. Example: with past 3 it keeps sleeping
		// while the count is 3 and stops once it reads 4.
		for (long end = System.nanoTime() + 10_000_000_000L; count.getAsLong() <= past && System.nanoTime() < end;)
			Thread.sleep(10);
	}

	@Test
	public void serverSocketLargeReceiveBufferSetAfterBinding() throws Exception {
		// The counter is read before the run, so the last assertion counts only the matches this
		// test adds, whatever earlier tests left in the static field.
		long matches = ServerSocket_LargeReceiveBufferMonitor.ServerSocket_LargeReceiveBuffer_1_match_num;
		// A one-slot array, because the lambda cannot assign a local variable; it carries the
		// marker out of ErrCapture.of.
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// good is set before bind and, after bind, only to a smaller 64 KiB buffer, which the
			// test expects to be silent. bad is bound by its constructor, so its 128 KiB request
			// comes after binding.
			try (ServerSocket good = new ServerSocket(); ServerSocket bad = new ServerSocket(0, 50, LO)) {
				good.setReceiveBufferSize(128 * 1024);
				good.bind(any());
				good.setReceiveBufferSize(64 * 1024);
				// The marker is taken right before the faulty call, so the report counted at it
				// must come from that call.
				at[0] = ErrCapture.next();
				bad.setReceiveBufferSize(128 * 1024);
			}
		});
		assertEquals(out, 1, ErrCapture.violations(out, "ServerSocket_LargeReceiveBuffer", at[0]));
		// Exactly one report in all the output means the correct uses of good added none.
		assertEquals(out, 1, ErrCapture.violations(out, "ServerSocket_LargeReceiveBuffer", ""));
		assertEquals(1, ServerSocket_LargeReceiveBufferMonitor.ServerSocket_LargeReceiveBuffer_1_match_num - matches);
	}

	@Test
	public void serverSocketPerformancePreferencesSetAfterBinding() throws Exception {
		long matches = ServerSocket_PerformancePreferencesMonitor.ServerSocket_PerformancePreferences_1_match_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// Both start unbound; the only difference is that good gets its preferences before
			// bind and bad after.
			try (ServerSocket good = new ServerSocket(); ServerSocket bad = new ServerSocket()) {
				good.setPerformancePreferences(0, 1, 2);
				good.bind(any());
				bad.bind(any());
				at[0] = ErrCapture.next();
				bad.setPerformancePreferences(0, 1, 2);
			}
		});
		assertEquals(out, 1, ErrCapture.violations(out, "ServerSocket_PerformancePreferences", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "ServerSocket_PerformancePreferences", ""));
		assertEquals(1, ServerSocket_PerformancePreferencesMonitor.ServerSocket_PerformancePreferences_1_match_num - matches);
	}

	@Test
	public void serverSocketReuseAddressSetAfterBinding() throws Exception {
		long matches = ServerSocket_ReuseAddressMonitor.ServerSocket_ReuseAddress_1_match_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// good sets the option while still unbound; bad is bound by its constructor, so its
			// setting comes too late.
			try (ServerSocket good = new ServerSocket(); ServerSocket bad = new ServerSocket(0, 50, LO)) {
				good.setReuseAddress(true);
				good.bind(any());
				at[0] = ErrCapture.next();
				bad.setReuseAddress(true);
			}
		});
		assertEquals(out, 1, ErrCapture.violations(out, "ServerSocket_ReuseAddress", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "ServerSocket_ReuseAddress", ""));
		assertEquals(1, ServerSocket_ReuseAddressMonitor.ServerSocket_ReuseAddress_1_match_num - matches);
	}

	/** The JDK throws on a port out of range, so the report comes from before the call. */
	@Test
	public void serverSocketPortOutOfRange() throws Exception {
		// One marker for each faulty path: the plain constructor and the default factory.
		String[] at = new String[2];
		String out = ErrCapture.of(() -> {
			// Port 0 through both paths is a valid request and must not be reported.
			new ServerSocket(0, 50, LO).close();
			ServerSocketFactory.getDefault().createServerSocket(0, 50, LO).close();
			at[0] = ErrCapture.next();
			// 65536 is one past the highest port. fail() runs only if the constructor does not
			// throw, and its AssertionError is not caught here.
			try { new ServerSocket(65536, 50, LO).close(); fail(); } catch (IllegalArgumentException expected) { }
			at[1] = ErrCapture.next();
			// -1 is below the range, tried through the factory path.
			try { ServerSocketFactory.getDefault().createServerSocket(-1, 50, LO).close(); fail(); } catch (IllegalArgumentException expected) { }
		});
		assertEquals(out, 1, ErrCapture.violations(out, "ServerSocket_Port", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "ServerSocket_Port", at[1]));
		assertEquals(out, 2, ErrCapture.violations(out, "ServerSocket_Port", ""));
		// The output must carry the rejected port in this message.
		assertTrue(out, out.contains("The specified port 65536 is out of range"));
	}

	/** Zero is an infinite timeout, not an invalid one; the JDK throws on a negative one. */
	@Test
	public void serverSocketNegativeTimeout() throws Exception {
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			try (ServerSocket ss = new ServerSocket(0, 50, LO)) {
				// Zero and a positive value are both accepted without a report.
				ss.setSoTimeout(0);
				ss.setSoTimeout(1000);
				at[0] = ErrCapture.next();
				try { ss.setSoTimeout(-1); fail(); } catch (IllegalArgumentException expected) { }
			}
		});
		assertEquals(out, 1, ErrCapture.violations(out, "ServerSocket_Timeout", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "ServerSocket_Timeout", ""));
		assertTrue(out, out.contains("An invalid timeout value -1 was set"));
	}

	/**
	 * A timeout set before each accept, also between two accepts, is silent; one set while
	 * another thread is blocked in accept is reported. The handler takes the monitor back to its
	 * start, where the end of the accept that was under way is out of order too: reported there.
	 */
	@Test
	public void serverSocketTimeoutSetWhileAcceptBlocks() throws Exception {
		// Fails, not matches, are counted here, and the counter is expected to rise by two.
		long fails = ServerSocket_SetTimeoutBeforeBlockingMonitor.ServerSocket_SetTimeoutBeforeBlocking_1_fail_num;
		String[] at = new String[2];
		String out = ErrCapture.of(() -> {
			try (ServerSocket good = server(); ServerSocket bad = server()) {
				// Two full connect-and-accept rounds on good, with a timeout change between them;
				// no accept is under way at the change, so it is expected to be silent.
				for (Socket s : pair(good))
					s.close();
				good.setSoTimeout(4000);
				for (Socket s : pair(good))
					s.close();
				// Read before the thread starts, so await can tell when the thread's accept has
				// reached the monitor.
				long entered = ServerSocket_SetTimeoutBeforeBlockingMonitor.ServerSocket_SetTimeoutBeforeBlocking_enter_num;
				Thread t = new Thread(() -> {
					// Taken in the thread before its accept, so the report raised when that accept
					// returns is counted at this marker.
					at[1] = ErrCapture.next();
					// Closing the accepted socket and swallowing IOException let the thread end
					// whether the accept succeeds or times out.
					try (Socket s = bad.accept()) { } catch (IOException e) { }
				});
				t.start();
				// Without this wait the timeout change could come before accept starts and draw no
				// report.
				await(() -> ServerSocket_SetTimeoutBeforeBlockingMonitor.ServerSocket_SetTimeoutBeforeBlocking_enter_num, entered);
				at[0] = ErrCapture.next();
				bad.setSoTimeout(3000);
				// Connecting lets the blocked accept return; the join is bounded so a stuck thread
				// cannot hang the test.
				try (Socket c = new Socket()) {
					c.connect(bad.getLocalSocketAddress(), 5000);
					t.join(10000);
				}
			}
		});
		assertEquals(out, 1, ErrCapture.violations(out, "ServerSocket_SetTimeoutBeforeBlocking", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "ServerSocket_SetTimeoutBeforeBlocking", at[1]));
		// Two reports in all: the timeout change and the end of the accept that was under way.
		assertEquals(out, 2, ErrCapture.violations(out, "ServerSocket_SetTimeoutBeforeBlocking", ""));
		assertEquals(2, ServerSocket_SetTimeoutBeforeBlockingMonitor.ServerSocket_SetTimeoutBeforeBlocking_1_fail_num - fails);
	}

	/** The JDK throws on reading a closed socket's stream, so the report comes from before the call. */
	@Test
	public void socketInputStreamUsedAfterClose() throws Exception {
		long matches = Socket_CloseInputMonitor.Socket_CloseInput_1_match_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			try (ServerSocket ss = server()) {
				// Two connections on one server; in each pair element 0 is the client end and
				// element 1 the server end.
				Socket[] good = pair(ss), bad = pair(ss);
				good[0].setSoTimeout(5000);
				// Both streams are taken while the sockets are open, and one byte is read through
				// each, which is ordinary use.
				InputStream in = good[0].getInputStream(), badIn = bad[0].getInputStream();
				good[1].getOutputStream().write(1);
				in.read();
				bad[1].getOutputStream().write(1);
				badIn.read();
				// Closing the client ends leaves both held streams unusable, but only bad's is
				// touched again.
				good[0].close();
				bad[0].close();
				at[0] = ErrCapture.next();
				// The read throws SocketException, which is caught, so the run goes on to close
				// the server ends.
				try { badIn.read(); fail(); } catch (SocketException expected) { }
				good[1].close();
				bad[1].close();
			}
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Socket_CloseInput", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "Socket_CloseInput", ""));
		assertEquals(1, Socket_CloseInputMonitor.Socket_CloseInput_1_match_num - matches);
	}

	@Test
	public void socketOutputStreamUsedAfterClose() throws Exception {
		long matches = Socket_CloseOutputMonitor.Socket_CloseOutput_1_match_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			try (ServerSocket ss = server()) {
				Socket[] good = pair(ss), bad = pair(ss);
				OutputStream o = good[0].getOutputStream(), badOut = bad[0].getOutputStream();
				// Writing and flushing before close are correct use.
				o.write(1);
				o.flush();
				badOut.write(1);
				good[0].close();
				bad[0].close();
				at[0] = ErrCapture.next();
				// Writing to a stream kept from a closed socket; the JDK throws, so the report
				// must come from before the call.
				try { badOut.write(1); fail(); } catch (SocketException expected) { }
				good[1].close();
				bad[1].close();
			}
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Socket_CloseOutput", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "Socket_CloseOutput", ""));
		assertEquals(1, Socket_CloseOutputMonitor.Socket_CloseOutput_1_match_num - matches);
	}

	/** An accepted socket is made connected; the JDK throws on the stream of a closed socket. */
	@Test
	public void socketInputStreamOfAClosedSocket() throws Exception {
		long fails = Socket_InputStreamUnavailableMonitor.Socket_InputStreamUnavailable_1_fail_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			try (ServerSocket ss = server()) {
				Socket[] good = pair(ss), bad = pair(ss);
				// Streams asked for on both open ends, a one-sided shutdown, and a never-connected
				// socket being closed are all expected to be silent.
				good[0].getInputStream();
				good[1].getInputStream();
				good[1].shutdownInput();
				new Socket().close();
				good[0].close();
				good[1].close();
				bad[1].close();
				bad[0].close();
				at[0] = ErrCapture.next();
				// The stream is asked for after the client end was closed.
				try { bad[0].getInputStream(); fail(); } catch (SocketException expected) { }
			}
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Socket_InputStreamUnavailable", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "Socket_InputStreamUnavailable", ""));
		assertEquals(1, Socket_InputStreamUnavailableMonitor.Socket_InputStreamUnavailable_1_fail_num - fails);
	}

	@Test
	public void socketOutputStreamOfAClosedSocket() throws Exception {
		long fails = Socket_OutputStreamUnavailableMonitor.Socket_OutputStreamUnavailable_1_fail_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			try (ServerSocket ss = server()) {
				Socket[] good = pair(ss), bad = pair(ss);
				good[0].getOutputStream();
				good[1].getOutputStream();
				// Only the output side is shut down; the socket stays open and good is not used
				// again.
				good[0].shutdownOutput();
				new Socket().close();
				good[0].close();
				good[1].close();
				bad[0].close();
				bad[1].close();
				at[0] = ErrCapture.next();
				// The faulty call is on the accepted server end, closed just above.
				try { bad[1].getOutputStream(); fail(); } catch (SocketException expected) { }
			}
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Socket_OutputStreamUnavailable", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "Socket_OutputStreamUnavailable", ""));
		assertEquals(1, Socket_OutputStreamUnavailableMonitor.Socket_OutputStreamUnavailable_1_fail_num - fails);
	}

	/** An accepted socket is made connected: too late for a large receive window. */
	@Test
	public void socketLargeReceiveBufferSetAfterConnecting() throws Exception {
		long matches = Socket_LargeReceiveBufferMonitor.Socket_LargeReceiveBuffer_1_match_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			try (ServerSocket ss = server(); Socket good = new Socket()) {
				// good gets the large buffer before connecting and, once connected, only a smaller
				// one.
				good.setReceiveBufferSize(128 * 1024);
				good.connect(ss.getLocalSocketAddress(), 5000);
				good.setReceiveBufferSize(64 * 1024);
				// The accepted end of good's connection is connected from the start, so its large
				// request is the mistake.
				try (Socket bad = ss.accept()) {
					at[0] = ErrCapture.next();
					bad.setReceiveBufferSize(128 * 1024);
				}
			}
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Socket_LargeReceiveBuffer", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "Socket_LargeReceiveBuffer", ""));
		assertEquals(1, Socket_LargeReceiveBufferMonitor.Socket_LargeReceiveBuffer_1_match_num - matches);
	}

	@Test
	public void socketPerformancePreferencesSetAfterConnecting() throws Exception {
		long matches = Socket_PerformancePreferencesMonitor.Socket_PerformancePreferences_1_match_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// Both connect to the same server; good sets its preferences first, bad only after
			// connecting.
			try (ServerSocket ss = server(); Socket good = new Socket(); Socket bad = new Socket()) {
				good.setPerformancePreferences(0, 1, 2);
				good.connect(ss.getLocalSocketAddress(), 5000);
				bad.connect(ss.getLocalSocketAddress(), 5000);
				at[0] = ErrCapture.next();
				bad.setPerformancePreferences(0, 1, 2);
			}
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Socket_PerformancePreferences", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "Socket_PerformancePreferences", ""));
		assertEquals(1, Socket_PerformancePreferencesMonitor.Socket_PerformancePreferences_1_match_num - matches);
	}

	@Test
	public void socketReuseAddressSetAfterBinding() throws Exception {
		long matches = Socket_ReuseAddressMonitor.Socket_ReuseAddress_1_match_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// Both bind through any(); good sets the option before binding, bad after.
			try (Socket good = new Socket(); Socket bad = new Socket()) {
				good.setReuseAddress(true);
				good.bind(any());
				bad.bind(any());
				at[0] = ErrCapture.next();
				bad.setReuseAddress(true);
			}
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Socket_ReuseAddress", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "Socket_ReuseAddress", ""));
		assertEquals(1, Socket_ReuseAddressMonitor.Socket_ReuseAddress_1_match_num - matches);
	}

	/** The JDK throws on connecting a closed socket, so the report comes from before the call. */
	@Test
	public void socketConnectedAfterClose() throws Exception {
		long matches = Socket_ReuseSocketMonitor.Socket_ReuseSocket_1_match_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			try (ServerSocket ss = server()) {
				// A full connect-and-close round on a fresh pair, expected to be silent.
				for (Socket s : pair(ss))
					s.close();
				// bad is closed without ever connecting, so the connect below reuses a closed
				// socket.
				Socket bad = new Socket();
				bad.close();
				at[0] = ErrCapture.next();
				try { bad.connect(ss.getLocalSocketAddress(), 5000); fail(); } catch (SocketException expected) { }
			}
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Socket_ReuseSocket", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "Socket_ReuseSocket", ""));
		assertEquals(1, Socket_ReuseSocketMonitor.Socket_ReuseSocket_1_match_num - matches);
	}

	/**
	 * A timeout set before the stream is asked for, and between two reads, is silent; one set
	 * while another thread is blocked reading is reported. The handler takes the monitor back to
	 * its start, where the end of the read that was under way is out of order too: reported there.
	 */
	@Test
	public void socketTimeoutSetWhileReadBlocks() throws Exception {
		long fails = Socket_SetTimeoutBeforeBlockingInputMonitor.Socket_SetTimeoutBeforeBlockingInput_1_fail_num;
		String[] at = new String[2];
		String out = ErrCapture.of(() -> {
			try (ServerSocket ss = server()) {
				Socket[] good = pair(ss), bad = pair(ss);
				// good's timeout is set before its stream is asked for, then changed between two
				// reads of the two bytes written; neither read blocks, so no read is under way at
				// the change.
				good[0].setSoTimeout(5000);
				InputStream in = good[0].getInputStream();
				good[1].getOutputStream().write(new byte[] { 1, 2 });
				in.read();
				good[0].setSoTimeout(4000);
				in.read();
				// bad's timeout is set after its stream is taken but before any read, which the
				// expected count treats as silent; the 5 s bound keeps the thread's read from
				// hanging.
				InputStream badIn = bad[0].getInputStream();
				bad[0].setSoTimeout(5000);
				// Read before the thread starts, so await can see the thread's read reach the
				// monitor.
				long entered = Socket_SetTimeoutBeforeBlockingInputMonitor.Socket_SetTimeoutBeforeBlockingInput_enter_num;
				Thread t = new Thread(() -> {
					at[1] = ErrCapture.next();
					try { badIn.read(); } catch (IOException e) { }
				});
				t.start();
				await(() -> Socket_SetTimeoutBeforeBlockingInputMonitor.Socket_SetTimeoutBeforeBlockingInput_enter_num, entered);
				at[0] = ErrCapture.next();
				// Made while the thread is blocked reading, which is the first report.
				bad[0].setSoTimeout(3000);
				// One byte from the server end ends the blocked read so the thread can finish.
				bad[1].getOutputStream().write(1);
				t.join(10000);
				for (Socket s : new Socket[] { good[0], good[1], bad[0], bad[1] })
					s.close();
			}
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Socket_SetTimeoutBeforeBlockingInput", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "Socket_SetTimeoutBeforeBlockingInput", at[1]));
		// Two reports: the timeout change and the end of the read that was under way.
		assertEquals(out, 2, ErrCapture.violations(out, "Socket_SetTimeoutBeforeBlockingInput", ""));
		assertEquals(2, Socket_SetTimeoutBeforeBlockingInputMonitor.Socket_SetTimeoutBeforeBlockingInput_1_fail_num - fails);
	}
}
