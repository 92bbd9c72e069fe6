/*
 * Checks rules on text types. These cover appendables and StringBuilders used by two threads, a
 * String built from a StringBuilder, a StreamTokenizer field read that does not match the last
 * token, a closed console reader or writer, and a console password left unwiped. Each test runs
 * correct and faulty calls on separate objects inside ErrCapture.of. It expects one report at the
 * place taken by ErrCapture.next and, where shown, one step of the rule's static counter. Console
 * events go straight to the engine's event methods, and the password rule runs main in a separate
 * woven JVM.
 */
package mop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;

import org.junit.Test;

public class IoTextTest {
	/** Runs the body in a new thread and waits for it. */
	private static void inThread(Runnable body) throws InterruptedException {
		Thread t = new Thread(body);
		t.start();
		// The join is bounded at ten seconds so a hung body cannot block the test forever. Once
		// the thread has ended, its writes, such as the place in at, are visible to the caller.
		t.join(10_000);
	}

	@Test
	public void appendableAppendedByASecondThread() throws Exception {
		StringWriter shared = new StringWriter(), workers = new StringWriter(), mains = new StringWriter();
		long fails = Appendable_ThreadSafeMonitor.Appendable_ThreadSafe_1_fail_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// shared is appended first by the test thread and then by the worker. workers is used
			// only by the worker and mains only by the test thread, so neither is reported.
			shared.append("a");
			mains.append('b');
			inThread(() -> {
				workers.append("c");
				workers.append("d", 0, 1);
				// This is taken inside the worker, so the place is the next line of the lambda.
				// Standard error is replaced for the whole JVM, so the worker's report is captured
				// too.
				at[0] = ErrCapture.next();
				shared.append("e");
			});
			mains.append("f");
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Appendable_ThreadSafe", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "Appendable_ThreadSafe", ""));
		assertEquals(1, Appendable_ThreadSafeMonitor.Appendable_ThreadSafe_1_fail_num - fails);
	}

	@Test
	public void stringBuilderUsedByASecondThread() throws Exception {
		StringBuilder shared = new StringBuilder(), workers = new StringBuilder(), mains = new StringBuilder();
		long fails = StringBuilder_ThreadSafeMonitor.StringBuilder_ThreadSafe_1_fail_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			shared.append(1);
			mains.setLength(0);
			inThread(() -> {
				// The chained calls on workers all run in the worker thread and are not reported.
				workers.insert(0, 2.5).reverse();
				at[0] = ErrCapture.next();
				shared.length();
			});
			mains.append(3).toString();
			// shared is touched again by the test thread after the worker, yet the test still
			// expects a single report.
			shared.toString();
		});
		assertEquals(out, 1, ErrCapture.violations(out, "StringBuilder_ThreadSafe", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "StringBuilder_ThreadSafe", ""));
		assertEquals(1, StringBuilder_ThreadSafeMonitor.StringBuilder_ThreadSafe_1_fail_num - fails);
	}

	@Test
	public void stringMadeFromAStringBuilder() throws Exception {
		StringBuilder sb = new StringBuilder("abc");
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// toString, a String from a StringBuffer and a copy of a String are not reported; only
			// the String built from the StringBuilder below is.
			String good = sb.toString() + new String(new StringBuffer("d")) + new String("e");
			at[0] = ErrCapture.next();
			String bad = new String(sb);
			// good begins with abc, the builder's content, so both strings agree.
			assertEquals(good.substring(0, 3), bad);
		});
		assertEquals(out, 1, ErrCapture.violations(out, "String_UseStringBuilder", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "String_UseStringBuilder", ""));
	}

	@Test
	public void streamTokenizerFieldReadForAnotherTokenType() throws Exception {
		StreamTokenizer good = new StreamTokenizer(new StringReader("word 12")),
				bad = new StreamTokenizer(new StringReader("word"));
		long fails = StreamTokenizer_AccessInvalidFieldMonitor.StreamTokenizer_AccessInvalidField_1_fail_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// good reads a word, whose sval is valid, then a number, whose nval is valid, then the
			// end. bad reads one word.
			good.nextToken();
			bad.nextToken();
			assertEquals("word", good.sval);
			good.nextToken();
			assertEquals(12.0, good.nval, 0);
			assertEquals(StreamTokenizer.TT_EOF, good.nextToken());
			at[0] = ErrCapture.next();
			// bad's last token is a word, so reading nval is the invalid access; assigning it to a
			// local makes the field read a statement.
			double invalid = bad.nval;
		});
		assertEquals(out, 1, ErrCapture.violations(out, "StreamTokenizer_AccessInvalidField", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "StreamTokenizer_AccessInvalidField", ""));
		assertEquals(1, StreamTokenizer_AccessInvalidFieldMonitor.StreamTokenizer_AccessInvalidField_1_fail_num - fails);
	}

	// System.console() is null without a terminal: the console's call is sent to the engine as the
	// aspect sends it, with the kind of object a console gives; the close is the woven call.

	@Test
	public void consoleReaderClosed() throws Exception {
		Reader fromConsole = new StringReader("in"), other = new StringReader("x");
		long matches = Console_CloseReaderMonitor.Console_CloseReader_1_match_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// Tells the engine that fromConsole came from the console. other, closed next, did
			// not, so only the close of fromConsole is reported.
			MultiSpec_1_RuntimeMonitor.Console_CloseReader_getreaderEvent(null, fromConsole);
			other.close();
			at[0] = ErrCapture.next();
			fromConsole.close();
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Console_CloseReader", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "Console_CloseReader", ""));
		assertEquals(1, Console_CloseReaderMonitor.Console_CloseReader_1_match_num - matches);
	}

	@Test
	public void consoleWriterClosed() throws Exception {
		PrintWriter fromConsole = new PrintWriter(new StringWriter()), other = new PrintWriter(new StringWriter());
		long matches = Console_CloseWriterMonitor.Console_CloseWriter_1_match_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			MultiSpec_1_RuntimeMonitor.Console_CloseWriter_getwriterEvent(null, fromConsole);
			// Writing to the console's writer is correct; only its close is reported.
			fromConsole.println("out");
			other.close();
			at[0] = ErrCapture.next();
			fromConsole.close();
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Console_CloseWriter", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "Console_CloseWriter", ""));
		assertEquals(1, Console_CloseWriterMonitor.Console_CloseWriter_1_match_num - matches);
	}

	/**
	 * Reads two passwords as Console.readPassword gives them, wipes one and drops the other; the
	 * report comes at the end. A hook prints the violation counter once it has moved.
	 */
	public static void main(String[] args) {
		char[] wiped = { 's', '1' };
		// Both arrays are sent as passwords read from the console. wiped is overwritten below,
		// while the second array has no reference after this call.
		MultiSpec_1_RuntimeMonitor.Console_FillZeroPassword_readEvent(null, wiped);
		MultiSpec_1_RuntimeMonitor.Console_FillZeroPassword_readEvent(null, new char[] { 's', '2' });
		Arrays.fill(wiped, ' ');
		// The collection gives the dropped array a chance to be freed before exit.
		System.gc();
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			// Polls up to 100 times at 50 ms for the violation counter to move, then prints it for
			// the parent test to read.
			for (int i = 0; i < 100 && Console_FillZeroPasswordMonitor.Console_FillZeroPassword_1_violation_num == 0; i++)
				try { Thread.sleep(50); } catch (InterruptedException e) { }
			System.out.println("violations: " + Console_FillZeroPasswordMonitor.Console_FillZeroPassword_1_violation_num);
		}));
	}

	@Test
	public void consolePasswordNeverWipedIsReportedAtExit() throws Exception {
		String out = ErrCapture.child(IoTextTest.class);
		// The test expects one report with the place unknown, and the hook's line showing a count
		// of one.
		assertEquals(out, 1, ErrCapture.violations(out, "Console_FillZeroPassword", "unknown"));
		assertTrue(out, out.contains("violations: 1"));
	}
}
