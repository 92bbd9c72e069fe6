/*
 * Watches one PipedOutputStream with a four-state automaton over six events: three creation forms,
 * two connect forms and write. Each Prop_1_event_* method stores its event code in the inherited
 * RVM_lastevent. It then steps Prop_1_state through that event's table and raises the fail flag
 * when the new state is 3, after which Prop_1_handler_fail counts and logs. Write is accepted only
 * in state 2, reached directly by create_io or by create followed by create_oi, connect1 or
 * connect2. Static counters are shared across instances and reported as map snapshots.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.PipedOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class PipedOutputStream_UnconnectedWriteMonitor extends
		AbstractSynchronizedMonitor implements Cloneable, RVMObject {

	/**
	 * Starts at state 0 and adds one to the shared total-monitor count, the same count clone
	 * increments.
	 */
	PipedOutputStream_UnconnectedWriteMonitor() {
		Prop_1_state = 0;

		PipedOutputStream_UnconnectedWrite_Monitor_num = PipedOutputStream_UnconnectedWrite_Monitor_num + 1;
	}

	public final int getState() {
		return Prop_1_state;
	}

	public static long getTotalMonitorCount() {
		return PipedOutputStream_UnconnectedWrite_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return PipedOutputStream_UnconnectedWrite_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return PipedOutputStream_UnconnectedWrite_TerminatedMonitor_num;
	}

	/**
	 * Six events, one per transition table below; getNumberOfStates returns 4, the length of each
	 * table.
	 */
	public static int getNumberOfEvents() {
		return 6;
	}

	public static int getNumberOfStates() {
		return 4;
	}

	/**
	 * A new map is filled from the current static counts on every call, so earlier results stay
	 * fixed while later events are counted.
	 */
	public static Map<String, Long> getEventCounters() {
		Map<String, Long> eventCounters = new HashMap<String, Long>();
		eventCounters.put("connect2",
				PipedOutputStream_UnconnectedWrite_connect2_num);
		eventCounters.put("create_io",
				PipedOutputStream_UnconnectedWrite_create_io_num);
		eventCounters.put("create_oi",
				PipedOutputStream_UnconnectedWrite_create_oi_num);
		eventCounters.put("create",
				PipedOutputStream_UnconnectedWrite_create_num);
		eventCounters.put("connect1",
				PipedOutputStream_UnconnectedWrite_connect1_num);
		eventCounters.put("write", PipedOutputStream_UnconnectedWrite_write_num);
		return eventCounters;
	}

	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> categoryCounters = new HashMap<String, Long>();
		categoryCounters.put("fail",
				PipedOutputStream_UnconnectedWrite_1_fail_num);
		return categoryCounters;
	}

	protected static long PipedOutputStream_UnconnectedWrite_Monitor_num = 0;
	protected static long PipedOutputStream_UnconnectedWrite_CollectedMonitor_num = 0;
	protected static long PipedOutputStream_UnconnectedWrite_TerminatedMonitor_num = 0;

	protected static long PipedOutputStream_UnconnectedWrite_connect2_num = 0;
	protected static long PipedOutputStream_UnconnectedWrite_create_io_num = 0;
	protected static long PipedOutputStream_UnconnectedWrite_create_oi_num = 0;
	protected static long PipedOutputStream_UnconnectedWrite_create_num = 0;
	protected static long PipedOutputStream_UnconnectedWrite_connect1_num = 0;
	protected static long PipedOutputStream_UnconnectedWrite_write_num = 0;

	protected static long PipedOutputStream_UnconnectedWrite_1_fail_num = 0;

	int Prop_1_state;

	// transition tables indexed by the current state; state 3 is the fail state
	static final int Prop_1_transition_create[] = { 1, 3, 3, 3 };
	/**
	 * create_io goes from the start state 0 straight to the writable state 2 and fails from any
	 * other state.
	 */
	static final int Prop_1_transition_create_io[] = { 2, 3, 3, 3 };
	/**
	 * create_oi, connect1 and connect2 share the same entries. Each leads on only from state 1,
	 * the state after plain create, and sends 0, 2 and 3 to the fail state.
	 */
	static final int Prop_1_transition_create_oi[] = { 3, 2, 3, 3 };
	static final int Prop_1_transition_connect1[] = { 3, 2, 3, 3 };
	static final int Prop_1_transition_connect2[] = { 3, 2, 3, 3 };
	/**
	 * Write keeps state 2 and fails from 0, 1 or 3. Example: create, write traces 0, 1, 3; create,
	 * connect2, write traces 0, 1, 2, 2.
	 */
	static final int Prop_1_transition_write[] = { 3, 3, 2, 3 };

	/**
	 * Recomputed after every event from the new state alone, so it reflects only the latest step.
	 */
	boolean PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = false;

	final boolean Prop_1_event_create(final JoinPoint.StaticPart staticPart,
			PipedOutputStream p) {

		RVM_lastevent = 0;

		// The lookup requires Prop_1_state within 0..3, which holds because every table entry lies
		// in that range; state 3 maps to itself for all six events.
		Prop_1_state = Prop_1_transition_create[Prop_1_state];
		PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = Prop_1_state == 3;

		return true;
	}

	final boolean Prop_1_event_create_io(final JoinPoint.StaticPart staticPart,
			PipedOutputStream p) {

		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_create_io[Prop_1_state];
		PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = Prop_1_state == 3;

		return true;
	}

	final boolean Prop_1_event_create_oi(final JoinPoint.StaticPart staticPart,
			PipedOutputStream p) {

		RVM_lastevent = 2;

		Prop_1_state = Prop_1_transition_create_oi[Prop_1_state];
		PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = Prop_1_state == 3;

		return true;
	}

	final boolean Prop_1_event_connect1(final JoinPoint.StaticPart staticPart,
			PipedOutputStream p) {

		RVM_lastevent = 3;

		Prop_1_state = Prop_1_transition_connect1[Prop_1_state];
		PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = Prop_1_state == 3;

		return true;
	}

	final boolean Prop_1_event_connect2(final JoinPoint.StaticPart staticPart,
			PipedOutputStream p) {

		RVM_lastevent = 4;

		Prop_1_state = Prop_1_transition_connect2[Prop_1_state];
		PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = Prop_1_state == 3;

		return true;
	}

	final boolean Prop_1_event_write(final JoinPoint.StaticPart staticPart,
			PipedOutputStream p) {

		// Event code 5 marks write as the last event for terminateInternal.
		RVM_lastevent = 5;

		Prop_1_state = Prop_1_transition_write[Prop_1_state];
		PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = Prop_1_state == 3;

		return true;
	}

	final void Prop_1_handler_fail(final JoinPoint.StaticPart staticPart) {

		// The flag gates only the counter; both CRITICAL messages are logged on every call.
		if (PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail)
			PipedOutputStream_UnconnectedWrite_1_fail_num = PipedOutputStream_UnconnectedWrite_1_fail_num + 1;

		RVMLogging
				.out
				.println(
						RVMLogging.Level.CRITICAL,
						"Specification PipedOutputStream_UnconnectedWrite has been violated on line "
								+ ViolationRecorder
										.getLineOfCode(staticPart)
								+ ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/PipedOutputStream_UnconnectedWrite.html");

		RVMLogging.out.println(RVMLogging.Level.CRITICAL,
				"An unconnected PipedOutputStream performed write() operation.");

	}

	/**
	 * A last event of -1 makes terminateInternal return without terminating. State 0 and a cleared
	 * flag make the instance behave like a newly built one.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = false;
	}

	/**
	 * Each copy is counted as a new monitor. super.clone copies the state and flag, and a
	 * CloneNotSupportedException is rethrown as an InternalError.
	 */
	protected Object clone() {
		PipedOutputStream_UnconnectedWrite_Monitor_num = PipedOutputStream_UnconnectedWrite_Monitor_num + 1;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	boolean alive_parameters_0 = true;

	/**
	 * idnum 0 marks the stream parameter dead. If no event has arrived (-1) the method returns at
	 * once. For each event code 0 through 5, a dead parameter sets RVM_terminated and raises the
	 * shared terminated count; otherwise the monitor stays live.
	 */
	protected final void terminateInternal(int idnum) {
		switch (idnum) {
		case 0:
			alive_parameters_0 = false;
			break;
		}
		switch (RVM_lastevent) {
		case -1:
			return;
		}

		if (RVM_lastevent == 0) {

			if (!alive_parameters_0) {
				RVM_terminated = true;
				PipedOutputStream_UnconnectedWrite_TerminatedMonitor_num = PipedOutputStream_UnconnectedWrite_TerminatedMonitor_num + 1;
				return;
			}

			return;
		}
		if (RVM_lastevent == 1) {

			if (!alive_parameters_0) {
				RVM_terminated = true;
				PipedOutputStream_UnconnectedWrite_TerminatedMonitor_num = PipedOutputStream_UnconnectedWrite_TerminatedMonitor_num + 1;
				return;
			}

			return;
		}
		if (RVM_lastevent == 2) {

			if (!alive_parameters_0) {
				RVM_terminated = true;
				PipedOutputStream_UnconnectedWrite_TerminatedMonitor_num = PipedOutputStream_UnconnectedWrite_TerminatedMonitor_num + 1;
				return;
			}

			return;
		}
		if (RVM_lastevent == 3) {

			if (!alive_parameters_0) {
				RVM_terminated = true;
				PipedOutputStream_UnconnectedWrite_TerminatedMonitor_num = PipedOutputStream_UnconnectedWrite_TerminatedMonitor_num + 1;
				return;
			}

			return;
		}
		if (RVM_lastevent == 4) {

			if (!alive_parameters_0) {
				RVM_terminated = true;
				PipedOutputStream_UnconnectedWrite_TerminatedMonitor_num = PipedOutputStream_UnconnectedWrite_TerminatedMonitor_num + 1;
				return;
			}

			return;
		}
		if (RVM_lastevent == 5) {

			if (!alive_parameters_0) {
				RVM_terminated = true;
				PipedOutputStream_UnconnectedWrite_TerminatedMonitor_num = PipedOutputStream_UnconnectedWrite_TerminatedMonitor_num + 1;
				return;
			}

			return;
		}

	}

	/**
	 * Counts collected monitors; the finally block ensures the superclass finalizer still runs.
	 */
	protected void finalize() throws Throwable {
		try {
			PipedOutputStream_UnconnectedWrite_CollectedMonitor_num = PipedOutputStream_UnconnectedWrite_CollectedMonitor_num + 1;
		} finally {
			super.finalize();
		}

	}

}
