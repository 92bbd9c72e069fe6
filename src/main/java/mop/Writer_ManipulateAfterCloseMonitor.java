/*
 * Tracks use of a writer after it has been closed. Each manipulate or close event moves a
 * four-state machine through its own transition table and recomputes the match flag, which the
 * match handler turns into a counted, logged violation. terminateInternal is told when the
 * monitored writer parameter is gone, and it then marks the monitor terminated if any event was
 * seen. Static counters shared by all instances record monitors created, collected, terminated and
 * matched.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class Writer_ManipulateAfterCloseMonitor extends
		AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	// counters
	protected static long Writer_ManipulateAfterClose_Monitor_num = 0;
	protected static long Writer_ManipulateAfterClose_CollectedMonitor_num = 0;
	protected static long Writer_ManipulateAfterClose_TerminatedMonitor_num = 0;
	protected static long Writer_ManipulateAfterClose_close_num = 0;
	protected static long Writer_ManipulateAfterClose_manipulate_num = 0;
	protected static long Writer_ManipulateAfterClose_1_match_num = 0;

	@Override
	protected Object clone() {
		Writer_ManipulateAfterClose_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public static int getNumberOfEvents() {
		return 2;
	}

	public static int getNumberOfStates() {
		return 4;
	}

	public static long getTotalMonitorCount() {
		return Writer_ManipulateAfterClose_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return Writer_ManipulateAfterClose_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return Writer_ManipulateAfterClose_TerminatedMonitor_num;
	}

	public static java.util.Map<String, Long> getEventCounters() {
		java.util.Map<String, Long> ret = new java.util.HashMap<String, Long>();
		ret.put("close", Writer_ManipulateAfterClose_close_num);
		ret.put("manipulate", Writer_ManipulateAfterClose_manipulate_num);

		return ret;
	}

	public static java.util.Map<String, Long> getCategoryCounters() {
		java.util.Map<String, Long> ret = new java.util.HashMap<String, Long>();
		ret.put("match", Writer_ManipulateAfterClose_1_match_num);

		return ret;
	}

	Writer_ManipulateAfterCloseMonitor() {
		Prop_1_state = 0;
		Writer_ManipulateAfterClose_Monitor_num++;
	}

	// state

	int Prop_1_state;

	// RVM_lastevent
	// -1 : no event has been monitored.
	// 0 : the last event is manipulate
	// 1 : the last event is close
	boolean alive_parameters_0 = true;

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	/**
	 * From 0, a manipulate moves to 3, where both tables keep it forever, so a writer used before
	 * any close can never match; from 2, which follows a close, a manipulate moves to 1.
	 */
	static final int[] Prop_1_transition_manipulate = { 3, 1, 1, 3, };
	/**
	 * A close moves 0 and 2 to 2 and moves 1 to 3. Close, write, close traces 0, 2, 1, 3, so the
	 * match ends at the second close.
	 */
	static final int[] Prop_1_transition_close = { 2, 3, 2, 3, };

	// categories
	boolean Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;

	final boolean Prop_1_event_manipulate(JoinPoint.StaticPart sjp,
			java.io.Writer w) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_manipulate[Prop_1_state];
		// Match holds in state 1 only; close then write reaches it.
		Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);

		return true;
	}

	final boolean Prop_1_event_close(JoinPoint.StaticPart sjp, java.io.Writer w) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);

		return true;
	}

	// handlers

	final void Prop_1_handler_match(JoinPoint.StaticPart sjp) {
		// Only the counter depends on the flag; both messages are logged on every call.
		if (Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match) {
			Writer_ManipulateAfterClose_1_match_num++;
		}

		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Writer_ManipulateAfterClose has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(sjp) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Writer_ManipulateAfterClose.html");

		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "write() or flush() was invoked after close().");

	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;
	}

	@Override
	protected final void terminateInternal(int idnum) {
		// Id 0 is the only parameter handled. Once it is reported dead it stays dead, since
		// nothing in this class sets the flag back to true.
		switch (idnum) {
		case 0:
			alive_parameters_0 = false;
			break;
		}
		// Termination needs at least one event. With none seen (-1), the monitor stays live even
		// if its parameter is dead; after either event, a dead parameter sets the terminated flag
		// and increments the terminated counter.
		switch (RVM_lastevent) {
		case -1:
			return;
		case 0:
			if (!(alive_parameters_0)) {
				RVM_terminated = true;
				Writer_ManipulateAfterClose_TerminatedMonitor_num++;
				return;
			}
			break;
		case 1:
			if (!(alive_parameters_0)) {
				RVM_terminated = true;
				Writer_ManipulateAfterClose_TerminatedMonitor_num++;
				return;
			}
			break;
		}
		return;
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			Writer_ManipulateAfterClose_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}

}
