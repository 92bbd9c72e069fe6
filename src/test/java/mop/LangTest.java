/*
 * Checks runtime-verification properties over java.lang APIs. Each test runs a mix of allowed
 * calls and one or two offending calls inside ErrCapture.of, then asserts how many reports of the
 * property appear at the places recorded with ErrCapture.next on the line just before each
 * offending call. Where a property's monitor keeps a static counter, the test reads it first and
 * asserts only its growth, because the counter lives for the whole test JVM. Programs whose check
 * depends on whole-program state run through main in a new JVM via child, which reads the printed
 * place back out of the output.
 */
package mop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class LangTest {
	@Test
	public void invalidCodePointAndSurrogatePair() throws Exception {
		// Holds the places recorded inside the lambda for the assertions after it; an array is
		// used because a lambda can only capture effectively final locals.
		String[] at = new String[2];
		String out = ErrCapture.of(() -> {
			Character.charCount(0x10FFFF);
			Character.toCodePoint('\uD83D', '\uDE00');
			at[0] = ErrCapture.next();
			// One past the highest code point, so this is the first call expected to be reported.
			Character.charCount(0x110000);
			at[1] = ErrCapture.next();
			// The same two surrogates in low-then-high order form no valid pair; toCodePoint does
			// not validate its input, so the second report comes without an exception.
			Character.toCodePoint('\uDE00', '\uD83D');
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Character_ValidateChar", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "Character_ValidateChar", at[1]));
		assertEquals(out, 2, ErrCapture.violations(out, "Character_ValidateChar", ""));
	}

	/** A loader that defines the class Sample from its class file under the name it is given. */
	static final class Loader extends ClassLoader {
		/**
		 * Static so the place outlives the lambda; each define overwrites it, so after the test's
		 * three calls it holds the place recorded for the java.lang definition.
		 */
		static String at;

		Class<?> define(String name) throws Exception {
			// Reads the class file of Sample from beside LangTest; the same bytes are used for
			// every name passed in.
			try (InputStream in = LangTest.class.getResourceAsStream("LangTest$Sample.class")) {
				byte[] b = in.readAllBytes();
				// Recorded directly before defineClass, the call the ClassLoader property is
				// expected to report.
				at = ErrCapture.next();
				return defineClass(name, b, 0, b.length);
			}
		}
	}

	static final class Sample {
	}

	@Test
	public void classDefinedInTheJavaNamespace() throws Exception {
		String out = ErrCapture.of(() -> {
			// Each call uses a fresh Loader because one loader cannot define the same class twice,
			// and a null name defines the class under the name in its bytes, the same name the
			// next line passes.
			new Loader().define(null); // the name is not known: allowed
			new Loader().define("mop.LangTest$Sample");
			try {
				// The JVM refuses any name in the java package with SecurityException, and fail()
				// ends the test if it does not; the property is still expected to report this
				// call.
				new Loader().define("java.lang.Sample");
				fail();
			} catch (SecurityException expected) {
			}
		});
		// Loader.at names the defineClass line inside Loader, not a line of this test, because
		// that is where the reported call is made.
		assertEquals(out, 1, ErrCapture.violations(out, "ClassLoader_UnsafeClassDefinition", Loader.at));
		assertEquals(out, 1, ErrCapture.violations(out, "ClassLoader_UnsafeClassDefinition", ""));
	}

	@Test
	public void decodeOfAStringThatIsNoLong() throws Exception {
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// A "0x" prefix reads hex, so 0x1F = 31; a leading zero reads octal, so -010 = -8.
			// Both are valid and not reported.
			assertEquals(31L, (long) Long.decode("0x1F"));
			assertEquals(-8L, (long) Long.decode("-010"));
			at[0] = ErrCapture.next();
			// "12a" has a non-digit and no radix prefix, so decode throws NumberFormatException,
			// caught so the lambda can finish and the report can be counted.
			try { Long.decode("12a"); } catch (NumberFormatException expected) { }
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Long_BadDecodeArg", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "Long_BadDecodeArg", ""));
	}

	/** Runs one of the programs of the tests below, as a user's program, in a new JVM. */
	public static void main(String[] args) throws Exception {
		// args[0] picks the program; each case prints "at" followed by the place of its offending
		// call, which child extracts.
		switch (args[0]) {
		case "Math": {
			// Two calls from the main thread come first and are not expected to be reported on
			// their own; only the call in the second thread is.
			Math.random();
			Math.random();
			Thread other = new Thread(() -> {
				// Printed before the call so the child's output names the place the report should
				// carry.
				System.out.println("at " + ErrCapture.next());
				Math.random();
			});
			other.start();
			// join makes the counter printed below include the second thread's call.
			other.join();
			// The counter is printed by the child because it lives in the child's JVM, not in the
			// JVM running the test.
			System.out.println("fail " + Math_ContendedRandomMonitor.Math_ContendedRandom_1_fail_num);
			break;
		}
		case "StrictMath": {
			// The same program as "Math", run against StrictMath, which has its own property and
			// counter.
			StrictMath.random();
			StrictMath.random();
			Thread other = new Thread(() -> {
				System.out.println("at " + ErrCapture.next());
				StrictMath.random();
			});
			other.start();
			other.join();
			System.out.println("fail " + StrictMath_ContendedRandomMonitor.StrictMath_ContendedRandom_1_fail_num);
			break;
		}
		case "exit": {
			// This hook calls System.exit; the test expects the call to return, so that the next
			// line prints, and the other hook to still run.
			Runtime.getRuntime().addShutdownHook(new Thread(() -> {
				System.out.println("at " + ErrCapture.next());
				System.exit(3);
				System.out.println("exit suppressed");
			}));
			Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("quiet hook ran")));
			// Starts shutdown so both hooks run; System.exit does not return normally, so the
			// break is not reached.
			System.exit(0);
			break;
		}
		case "awt": {
			// Set before any AWT call, so that AWT runs headless in the child.
			System.setProperty("java.awt.headless", "true");
			// An invokeLater from the main thread, outside any hook, which is not expected to be
			// reported.
			java.awt.EventQueue.invokeLater(() -> { });
			Runtime.getRuntime().addShutdownHook(new Thread(() -> {
				System.out.println("at " + ErrCapture.next());
				// This invokeLater inside a hook is the one call expected to be reported; the
				// print after it shows the hook still ran to its end.
				java.awt.EventQueue.invokeLater(() -> { });
				System.out.println("awt hook ran");
			}));
			Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("quiet hook ran")));
		}
		}
	}

	/** Runs main with the argument in a new JVM, and returns its output and the place it printed ("at ..."). */
	private static String[] child(String program) throws Exception {
		String out = ErrCapture.child(LangTest.class, program);
		// \S+ takes everything after "at " up to the next whitespace, so the place must print as
		// one word; if no such line is found, the test fails with the whole output as its message.
		Matcher at = Pattern.compile("at (\\S+)").matcher(out);
		assertTrue(out, at.find());
		return new String[] { out, at.group(1) };
	}

	@Test
	public void mathRandomFromASecondThread() throws Exception {
		String[] r = child("Math");
		// r[1] is the place printed by the second thread, so only its call is matched.
		assertEquals(r[0], 1, ErrCapture.violations(r[0], "Math_ContendedRandom", r[1]));
		assertEquals(r[0], 1, ErrCapture.violations(r[0], "Math_ContendedRandom", ""));
		// The child's own counter must read 1, one failure for the three calls.
		assertTrue(r[0], r[0].contains("fail 1"));
	}

	@Test
	public void strictMathRandomFromASecondThread() throws Exception {
		String[] r = child("StrictMath");
		assertEquals(r[0], 1, ErrCapture.violations(r[0], "StrictMath_ContendedRandom", r[1]));
		assertEquals(r[0], 1, ErrCapture.violations(r[0], "StrictMath_ContendedRandom", ""));
		assertTrue(r[0], r[0].contains("fail 1"));
	}

	@Test
	public void nullValueInAProcessEnvironment() throws Exception {
		// Two builders, so that the allowed uses and the bad use work on separate environment
		// maps; no process is started.
		ProcessBuilder good = new ProcessBuilder("true"), bad = new ProcessBuilder("true");
		// A static counter shared by all tests in this JVM; only its growth during the lambda is
		// asserted.
		long matches = ProcessBuilder_NullKeyOrValueMonitor.ProcessBuilder_NullKeyOrValue_1_match_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			Map<String, String> env = good.environment();
			env.put("A", "b");
			env.putAll(Map.of("C", "d"));
			good.environment().get("A");
			bad.environment().remove("A");
			// A null value in an ordinary HashMap is not a process environment and must not be
			// reported.
			new HashMap<String, String>().put("E", null);
			at[0] = ErrCapture.next();
			// A ProcessBuilder environment rejects a null value with NullPointerException; this
			// put is the one expected report.
			try { bad.environment().put("E", null); } catch (NullPointerException expected) { }
		});
		assertEquals(out, 1, ErrCapture.violations(out, "ProcessBuilder_NullKeyOrValue", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "ProcessBuilder_NullKeyOrValue", ""));
		assertEquals(1, ProcessBuilder_NullKeyOrValueMonitor.ProcessBuilder_NullKeyOrValue_1_match_num - matches);
	}

	@Test
	public void processBuilderUsedFromASecondThread() throws Exception {
		// mine is used only by the test thread, while shared is also used by a second thread.
		ProcessBuilder mine = new ProcessBuilder("true"), shared = new ProcessBuilder("true");
		long fails = ProcessBuilder_ThreadSafeMonitor.ProcessBuilder_ThreadSafe_1_fail_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			mine.command("false");
			shared.command("false");
			at[0] = ErrCapture.next();
			// The only call from another thread, on shared after the test thread already used it;
			// directory(null) on its own is allowed.
			Thread other = new Thread(() -> shared.directory(null));
			other.start();
			other.join();
			// mine is still used from one thread only and must not be reported.
			mine.redirectErrorStream(true);
		});
		assertEquals(out, 1, ErrCapture.violations(out, "ProcessBuilder_ThreadSafe", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "ProcessBuilder_ThreadSafe", ""));
		assertEquals(1, ProcessBuilder_ThreadSafeMonitor.ProcessBuilder_ThreadSafe_1_fail_num - fails);
	}

	/**
	 * Extends Thread without a run of its own, the one class the test expects to be reported.
	 */
	static final class NoRun extends Thread {
	}

	/**
	 * Overrides run, so no report is expected; it is also the base of Inherited.
	 */
	static class OwnRun extends Thread {
		@Override
		public void run() {
		}
	}

	/**
	 * Implements Runnable with its own run, so no report is expected.
	 */
	static final class Task implements Runnable {
		@Override
		public void run() {
		}
	}

	/**
	 * Gets run from OwnRun, which the test treats as overriding, so no report is expected.
	 */
	static final class Inherited extends OwnRun {
	}

	@Test
	public void threadClassWithoutRun() throws Exception {
		String out = ErrCapture.of(() -> {
			new OwnRun();
			new Task();
			new Inherited();
			new NoRun();
		});
		// The report for NoRun is expected at the fixed place "LangTest.java:0" rather than at a
		// place recorded during the lambda.
		assertEquals(out, 1, ErrCapture.violations(out, "Runnable_OverrideRun", "LangTest.java:0"));
		assertEquals(out, 1, ErrCapture.violations(out, "Runnable_OverrideRun", ""));
	}

	@Test
	public void runtimePermissionWithActions() throws Exception {
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// A null actions string is accepted.
			new RuntimePermission("exitVM", null);
			at[0] = ErrCapture.next();
			// RuntimePermission uses no actions, so a non-null one is expected to be reported.
			new RuntimePermission("setIO", "read");
		});
		assertEquals(out, 1, ErrCapture.violations(out, "RuntimePermission_NullAction", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "RuntimePermission_NullAction", ""));
	}

	@Test
	public void runtimePermissionWithAMisplacedWildcard() throws Exception {
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			new RuntimePermission("exitVM");
			// A lone * and a * directly after a dot are valid wildcard names.
			new RuntimePermission("*");
			new RuntimePermission("accessClassInPackage.*", null);
			at[0] = ErrCapture.next();
			// Here the * follows a letter instead of a dot, so the name is expected to be
			// reported.
			new RuntimePermission("accessClassInPackage*");
		});
		assertEquals(out, 1, ErrCapture.violations(out, "RuntimePermission_PermName", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "RuntimePermission_PermName", ""));
	}

	@Test
	public void shutdownHookStartedByTheProgram() throws Exception {
		// kept is only registered, started is registered and then started, and running is started
		// and then registered.
		Thread kept = new Thread(() -> { }), started = new Thread(() -> { });
		// Keeps running alive until the finally block, so that it is still alive when registered,
		// which makes addShutdownHook throw.
		CountDownLatch end = new CountDownLatch(1);
		Thread running = new Thread(() -> { try { end.await(); } catch (InterruptedException e) { } });
		long errs = ShutdownHook_PrematureStartMonitor.ShutdownHook_PrematureStart_1_err_num;
		String[] at = new String[2];
		String out = ErrCapture.of(() -> {
			try {
				Runtime.getRuntime().addShutdownHook(kept);
				Runtime.getRuntime().addShutdownHook(started);
				at[0] = ErrCapture.next();
				// Starting a thread that is already registered as a hook is the first expected
				// report.
				started.start();
				running.start();
				at[1] = ErrCapture.next();
				// Registering a thread that is already running throws IllegalArgumentException and
				// is the second expected report.
				try { Runtime.getRuntime().addShutdownHook(running); } catch (IllegalArgumentException expected) { }
			} finally {
				// Runs even if an assertion inside fails: the hooks are removed so this JVM does
				// not start them at exit (started would be started a second time), and the latch
				// is released so running ends.
				Runtime.getRuntime().removeShutdownHook(kept);
				Runtime.getRuntime().removeShutdownHook(started);
				end.countDown();
			}
		});
		assertEquals(out, 1, ErrCapture.violations(out, "ShutdownHook_PrematureStart", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "ShutdownHook_PrematureStart", at[1]));
		assertEquals(out, 2, ErrCapture.violations(out, "ShutdownHook_PrematureStart", ""));
		assertEquals(2, ShutdownHook_PrematureStartMonitor.ShutdownHook_PrematureStart_1_err_num - errs);
	}

	@Test
	public void systemExitInAShutdownHookIsReportedAndNotMade() throws Exception {
		String[] r = child("exit");
		assertEquals(r[0], 1, ErrCapture.violations(r[0], "ShutdownHook_SystemExit", r[1]));
		assertEquals(r[0], 1, ErrCapture.violations(r[0], "ShutdownHook_SystemExit", ""));
		// "exit suppressed" shows that System.exit(3) returned inside the hook, and "quiet hook
		// ran" that the other hook still ran.
		assertTrue(r[0], r[0].contains("exit suppressed") && r[0].contains("quiet hook ran"));
	}

	@Test
	public void eventDispatchThreadUsedInAShutdownHook() throws Exception {
		String[] r = child("awt");
		assertEquals(r[0], 1, ErrCapture.violations(r[0], "ShutdownHook_UnsafeAWTCall", r[1]));
		assertEquals(r[0], 1, ErrCapture.violations(r[0], "ShutdownHook_UnsafeAWTCall", ""));
		// Both prints show that the reported hook ran to its end and that the other hook ran too.
		assertTrue(r[0], r[0].contains("awt hook ran") && r[0].contains("quiet hook ran"));
	}

	@Test
	public void arrayCopyFromNull() throws Exception {
		int[] a = { 1, 2 };
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// A copy between two non-null arrays of length 2 is allowed.
			System.arraycopy(a, 0, new int[2], 0, 2);
			at[0] = ErrCapture.next();
			// A null source throws NullPointerException and is the one expected report.
			try { System.arraycopy(null, 0, a, 0, 1); } catch (NullPointerException expected) { }
		});
		assertEquals(out, 1, ErrCapture.violations(out, "System_NullArrayCopy", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "System_NullArrayCopy", ""));
	}

	@Test
	@SuppressWarnings({ "rawtypes", "unlikely-arg-type" })
	public void nullAndNonStringQueriesOfTheSystemEnvironment() throws Exception {
		long matches = System_WrongKeyOrValueMonitor.System_WrongKeyOrValue_1_match_num;
		String[] at = new String[2];
		String out = ErrCapture.of(() -> {
			// getenv gives a read-only map; env keeps it so it can be queried below.
			Map<String, String> env = System.getenv();
			System.getenv().get("PATH");
			env.containsKey("HOME");
			// A null key on an ordinary HashMap is not the environment map and must not be
			// reported.
			new HashMap<String, String>().get(null);
			// The put fails with UnsupportedOperationException because the environment is
			// read-only; that belongs to another property and must not be reported here.
			try { env.putAll(Map.of("K", "V")); } catch (UnsupportedOperationException expected) { }
			at[0] = ErrCapture.next();
			// A null key on the environment map throws NullPointerException and is the first
			// report.
			try { env.get(null); } catch (NullPointerException expected) { }
			at[1] = ErrCapture.next();
			// The raw cast lets an Integer key through, which the environment map answers with
			// ClassCastException; this is the second report.
			try { ((Map) System.getenv()).containsKey(1); } catch (ClassCastException expected) { }
		});
		assertEquals(out, 1, ErrCapture.violations(out, "System_WrongKeyOrValue", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "System_WrongKeyOrValue", at[1]));
		assertEquals(out, 2, ErrCapture.violations(out, "System_WrongKeyOrValue", ""));
		assertEquals(2, System_WrongKeyOrValueMonitor.System_WrongKeyOrValue_1_match_num - matches);
	}

	@Test
	public void setDaemonAfterStart() throws Exception {
		// before and after differ only in whether setDaemon comes before or after start.
		Thread before = new Thread(() -> { }), after = new Thread(() -> { });
		long fails = Thread_SetDaemonBeforeStartMonitor.Thread_SetDaemonBeforeStart_1_fail_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			before.setDaemon(true);
			before.start();
			after.start();
			at[0] = ErrCapture.next();
			// setDaemon throws IllegalThreadStateException only while after is alive; its empty
			// body may already have ended, so the exception may not come, but the test expects the
			// report either way.
			try { after.setDaemon(true); } catch (IllegalThreadStateException alive) { }
			// Joins both threads so that none outlives the test.
			before.join();
			after.join();
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Thread_SetDaemonBeforeStart", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "Thread_SetDaemonBeforeStart", ""));
		assertEquals(1, Thread_SetDaemonBeforeStartMonitor.Thread_SetDaemonBeforeStart_1_fail_num - fails);
	}

	@Test
	public void causeSetTwice() throws Exception {
		long matches = Throwable_InitCauseOnceMonitor.Throwable_InitCauseOnce_1_match_num;
		String[] at = new String[2];
		String out = ErrCapture.of(() -> {
			// A cause set once on an exception made with only a message is allowed.
			new IllegalStateException("once").initCause(new Error());
			// twice starts with no cause; withCause gets its cause from its constructor, which
			// counts as the one time a cause can be set.
			Exception twice = new Exception(), withCause = new RuntimeException("made with", new Error());
			twice.initCause(new Error());
			at[0] = ErrCapture.next();
			// A second initCause on twice throws IllegalStateException and is the first report.
			try { twice.initCause(new Error()); } catch (IllegalStateException expected) { }
			at[1] = ErrCapture.next();
			// withCause already has a cause, so even its first initCause throws; this is the
			// second report.
			try { withCause.initCause(new Error()); } catch (IllegalStateException expected) { }
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Throwable_InitCauseOnce", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "Throwable_InitCauseOnce", at[1]));
		assertEquals(out, 2, ErrCapture.violations(out, "Throwable_InitCauseOnce", ""));
		assertEquals(2, Throwable_InitCauseOnceMonitor.Throwable_InitCauseOnce_1_match_num - matches);
	}
}
