package mop;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Runs a piece of a test's program and returns what it printed on standard error, where the
 * monitors report. Not woven (src/test/resources/META-INF/aop.xml).
 */
final class ErrCapture {
	interface Body {
		void run() throws Exception;
	}

	private ErrCapture() {
	}

	static String of(Body body) throws Exception {
		PrintStream saved = System.err;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setErr(new PrintStream(bytes, true));
		try {
			body.run();
		} finally {
			System.setErr(saved);
		}
		return bytes.toString();
	}

	/** The place (File.java:line) of the line after the caller's: the call that a test expects to be reported. */
	static String next() {
		StackTraceElement caller = new Throwable().getStackTrace()[1];
		return caller.getFileName() + ":" + (caller.getLineNumber() + 1);
	}

	/**
	 * How many times the rule reported a violation at the given place (File.java:line), or
	 * anywhere for "".
	 */
	static int violations(String out, String spec, String where) {
		String line = "Specification " + spec + " has been violated on line " + where + (where.isEmpty() ? "" : ".");
		int count = 0;
		for (int at = out.indexOf(line); at >= 0; at = out.indexOf(line, at + 1))
			count++;
		return count;
	}
}
