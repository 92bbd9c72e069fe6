package mop;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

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

	/**
	 * Runs a class's main in a new JVM under the weaver, as a user's program runs, and returns
	 * what it printed on standard output and standard error.
	 */
	static String child(Class<?> main, String... args) throws Exception {
		List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
				"-javaagent:" + System.getProperty("weaver.jar"), "-cp", System.getProperty("java.class.path"),
				main.getName()));
		command.addAll(List.of(args));
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String out = new String(process.getInputStream().readAllBytes());
		if (!process.waitFor(60, TimeUnit.SECONDS))
			process.destroyForcibly();
		return out;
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
