// Stand-in for the monitoring runtime's monitor base class, written from its callers in mop.
package com.runtimeverification.rvmonitor.java.rt.tablebase;

/**
 * Base of every monitor: the last event seen, whether the monitor has ended, and the call through
 * which the engine reports a collected parameter.
 */
public abstract class AbstractSynchronizedMonitor {
	/** Index of the last event in the monitor's own numbering; -1 before any. */
	protected int RVM_lastevent = -1;
	/** Set by terminateInternal once no collected parameter lets the rule still be broken. */
	protected boolean RVM_terminated = false;

	public abstract int getState();

	protected abstract void terminateInternal(int idnum);

	public final boolean isTerminated() {
		return RVM_terminated;
	}

	/**
	 * Tells the monitor that its parameter number idnum, in the order of its terminateInternal,
	 * was collected.
	 */
	public final synchronized void terminate(int idnum) {
		terminateInternal(idnum);
	}
}
