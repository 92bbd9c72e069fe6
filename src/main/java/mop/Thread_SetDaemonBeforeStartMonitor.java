/*
 * Tracks, for each monitored thread, whether setDaemon is called after start, using a three-state
 * table machine that the two event methods drive. Each event method stores its event code in
 * RVM_lastevent, moves Prop_1_state through the matching table and recomputes the fail flag.
 * Prop_1_handler_fail then reads that flag to count violations before it logs. Static counters
 * shared by all instances count created, collected and terminated monitors, and the static getters
 * read them. reset returns an instance to state 0, and terminateInternal ends the monitor once its
 * one parameter is reported dead after at least one event.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Thread_SetDaemonBeforeStartMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {

	/**
	 * A clone counts as a new monitor, so the total covers copies as well as constructed
	 * instances. The checked exception is rethrown as an InternalError.
	 */
	protected Object clone() {
		Thread_SetDaemonBeforeStart_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

    protected static long Thread_SetDaemonBeforeStart_Monitor_num = 0;
	protected static long Thread_SetDaemonBeforeStart_CollectedMonitor_num = 0;
	protected static long Thread_SetDaemonBeforeStart_TerminatedMonitor_num = 0;

    protected static long Thread_SetDaemonBeforeStart_setDaemon_num = 0;
	protected static long Thread_SetDaemonBeforeStart_start_num = 0;

	protected static long Thread_SetDaemonBeforeStart_1_fail_num = 0;

	Thread_SetDaemonBeforeStartMonitor() {
		Prop_1_state = 0;
		Thread_SetDaemonBeforeStart_Monitor_num++;
	}

	public static long getTotalMonitorCount() {
		return Thread_SetDaemonBeforeStart_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return Thread_SetDaemonBeforeStart_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return Thread_SetDaemonBeforeStart_TerminatedMonitor_num;
	}

	public static Map<String, Long> getEventCounters() {
		HashMap<String, Long> ret = new HashMap<String, Long>();

		ret.put("setDaemon", Thread_SetDaemonBeforeStart_setDaemon_num);

		ret.put("start", Thread_SetDaemonBeforeStart_start_num);

		return ret;
	}

	public static Map<String, Long> getCategoryCounters() {
		HashMap<String, Long> ret = new HashMap<String, Long>();

		ret.put("fail", Thread_SetDaemonBeforeStart_1_fail_num);

		return ret;
	}
	
	public static int getNumberOfEvents() {
		return 2;
	}
	public static int getNumberOfStates() {
		return 3;
	}

	// Verification Functions

	int Prop_1_state;
	/**
	 * Both tables are indexed by the current state: 0 is initial, 1 is after start, 2 is fail.
	 * Example: start then setDaemon goes 0 to 1 to 2; setDaemon before start stays in 0; a second
	 * start stays in 1.
	 */
	static final int[] Prop_1_transition_start = {1, 1, 2};
	static final int[] Prop_1_transition_setDaemon = {0, 2, 2};

	/**
	 * True exactly when the last event left the machine in state 2. It is recomputed after every
	 * event, not latched, although state 2 maps only to itself.
	 */
	boolean Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail = false;

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	/**
	 * Uses event code 0 and always returns true. Example: from state 0 the table gives 1, so the
	 * fail flag becomes false.
	 */
	final boolean Prop_1_event_start(JoinPoint.StaticPart part, Thread t) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_start[Prop_1_state];

		Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail = (Prop_1_state == 2);

		return true;
	}
	
	final boolean Prop_1_event_setDaemon(JoinPoint.StaticPart part, Thread t) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_setDaemon[Prop_1_state];

		Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail = (Prop_1_state == 2);

		return true;
	}
	
	/**
	 * Counts a violation only when the fail flag is set, but writes both critical log lines on
	 * every call. The source line is looked up from the join point.
	 */
	final void Prop_1_handler_fail(JoinPoint.StaticPart part) {
		if(Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail) {
			Thread_SetDaemonBeforeStart_1_fail_num++;
		}

		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Thread_SetDaemonBeforeStart has been "
				+ "violated on line "+ ViolationRecorder.getLineOfCode(part) 
				+ ". Documentation for this property can be found at"
				+ " http://runtimeverification.com/monitor/annotated-java/__properties/"
				+ "html/mop/Thread_SetDaemonBeforeStart.html");

		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "setDaemon should not be set " + "after the thread started" );

	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;

		Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail = false;

	}

	/**
	 * Cleared by terminateInternal when it receives id 0, the only parameter this monitor tracks.
	 */
	boolean alive_parameters_0 = true;

	protected final void terminateInternal(int idnum) {
		switch (idnum) {
		case 0:
			alive_parameters_0 = false;
			break;
		default:
			break;
		}
		// A value of -1 means no event has arrived since construction or reset, so nothing is
		// terminated. After either event, a dead parameter sets RVM_terminated, which is
		// inherited, and bumps the terminated count.
		switch (RVM_lastevent) {
		case -1:
			return;
		case 0:

			if (!alive_parameters_0) {

				RVM_terminated = true;
				Thread_SetDaemonBeforeStart_TerminatedMonitor_num++;
				return;
			}

			break;
		case 1:

			if (!alive_parameters_0) {

				RVM_terminated = true;
				Thread_SetDaemonBeforeStart_TerminatedMonitor_num++;
				return;
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Runs when the collector finalizes the monitor and counts it as collected. super.finalize
	 * runs even if the increment throws.
	 */
	protected void finalize() throws Throwable {
		try {
			Thread_SetDaemonBeforeStart_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}

}
