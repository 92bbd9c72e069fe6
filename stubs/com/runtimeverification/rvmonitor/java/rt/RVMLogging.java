// Stand-in for the monitoring runtime's logger, written from its callers in mop.
package com.runtimeverification.rvmonitor.java.rt;

/**
 * Prints the monitors' reports, one line each, on standard error.
 */
public final class RVMLogging {
	public enum Level {
		WARNING, CRITICAL
	}

	public static final RVMLogging out = new RVMLogging();

	private RVMLogging() {
	}

	/**
	 * Looks System.err up on every call, so a program that redirects it also gets the reports.
	 */
	public void println(Level level, String message) {
		System.err.println(message);
	}
}
