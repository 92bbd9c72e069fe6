/*
 * Watches one PipedInputStream with a four-state automaton over six events: three creation forms,
 * two connect forms and read. Each Prop_1_event_* method stores its event code in the inherited
 * RVM_lastevent. It then looks up the next state in that event's table and sets the fail flag when
 * the result is 3; Prop_1_handler_fail then counts and logs the failure. Read is accepted only in
 * state 2, reached directly by create_oi or by create followed by create_io, connect1 or connect2.
 * Static counters are shared by all instances and reported as map snapshots.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.PipedInputStream;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class PipedInputStream_UnconnectedReadMonitor extends
		AbstractSynchronizedMonitor implements Cloneable, RVMObject {

	/**
	 * Starts at state 0 and adds one to the shared total-monitor count; clone adds to the same
	 * count.
	 */
	PipedInputStream_UnconnectedReadMonitor() {
		Prop_1_state = 0;

		PipedInputStream_UnconnectedRead_Monitor_num = PipedInputStream_UnconnectedRead_Monitor_num + 1;
	}

	public final int getState() {
		return Prop_1_state;
	}

	public static long getTotalMonitorCount() {
		return PipedInputStream_UnconnectedRead_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return PipedInputStream_UnconnectedRead_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return PipedInputStream_UnconnectedRead_TerminatedMonitor_num;
	}

	/**
	 * Matches the six transition tables below, and getNumberOfStates matches their length of 4.
	 */
	public static int getNumberOfEvents() {
		return 6;
	}

	public static int getNumberOfStates() {
		return 4;
	}

	/**
	 * Copies the current static counts into a new map on each call, so a returned map is not
	 * updated by later events.
	 */
	public static Map<String, Long> getEventCounters() {
		Map<String, Long> eventCounters = new HashMap<String, Long>();
		eventCounters.put("connect2",
				PipedInputStream_UnconnectedRead_connect2_num);
		eventCounters.put("create_io",
				PipedInputStream_UnconnectedRead_create_io_num);
		eventCounters.put("read", PipedInputStream_UnconnectedRead_read_num);
		eventCounters.put("create_oi",
				PipedInputStream_UnconnectedRead_create_oi_num);
		eventCounters.put("create",
				PipedInputStream_UnconnectedRead_create_num);
		eventCounters.put("connect1",
				PipedInputStream_UnconnectedRead_connect1_num);
		return eventCounters;
	}

	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> categoryCounters = new HashMap<String, Long>();
		categoryCounters
				.put("fail", PipedInputStream_UnconnectedRead_1_fail_num);
		return categoryCounters;
	}

	protected static long PipedInputStream_UnconnectedRead_Monitor_num = 0;
	protected static long PipedInputStream_UnconnectedRead_CollectedMonitor_num = 0;
	protected static long PipedInputStream_UnconnectedRead_TerminatedMonitor_num = 0;

	protected static long PipedInputStream_UnconnectedRead_connect2_num = 0;
	protected static long PipedInputStream_UnconnectedRead_create_io_num = 0;
	protected static long PipedInputStream_UnconnectedRead_read_num = 0;
	protected static long PipedInputStream_UnconnectedRead_create_oi_num = 0;
	protected static long PipedInputStream_UnconnectedRead_create_num = 0;
	protected static long PipedInputStream_UnconnectedRead_connect1_num = 0;

	protected static long PipedInputStream_UnconnectedRead_1_fail_num = 0;

	int Prop_1_state;

	// transition tables indexed by the current state; state 3 is the fail state
	static final int Prop_1_transition_create[] = { 1, 3, 3, 3 };
	/**
	 * create_oi moves straight from the start state 0 to the readable state 2, and fails from any
	 * other state.
	 */
	static final int Prop_1_transition_create_oi[] = { 2, 3, 3, 3 };
	/**
	 * create_io, connect1 and connect2 share the same entries. Each leads on only from state 1,
	 * the state after plain create, and fails from 0, 2 or 3.
	 */
	static final int Prop_1_transition_create_io[] = { 3, 2, 3, 3 };
	static final int Prop_1_transition_connect1[] = { 3, 2, 3, 3 };
	static final int Prop_1_transition_connect2[] = { 3, 2, 3, 3 };
	/**
	 * Read keeps state 2 and fails anywhere else. Example: create then read traces 0, 1, 3;
	 * create, connect1, read, read traces 0, 1, 2, 2, 2.
	 */
	static final int Prop_1_transition_read[] = { 3, 3, 2, 3 };

	/**
	 * Recomputed by every event from the new state, so it reflects only the most recent step.
	 */
	boolean PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = false;

	final boolean Prop_1_event_create(final JoinPoint.StaticPart staticPart,
			PipedInputStream p) {

		RVM_lastevent = 0;

		// Table lookups rely on Prop_1_state staying within 0..3, which every entry guarantees;
		// state 3 maps to itself for all six events.
		Prop_1_state = Prop_1_transition_create[Prop_1_state];
		PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = Prop_1_state == 3;

		return true;
	}

	final boolean Prop_1_event_create_oi(final JoinPoint.StaticPart staticPart,
			PipedInputStream p) {

		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_create_oi[Prop_1_state];
		PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = Prop_1_state == 3;

		return true;
	}

	final boolean Prop_1_event_create_io(final JoinPoint.StaticPart staticPart,
			PipedInputStream p) {

		RVM_lastevent = 2;

		Prop_1_state = Prop_1_transition_create_io[Prop_1_state];
		PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = Prop_1_state == 3;

		return true;
	}

	final boolean Prop_1_event_connect1(final JoinPoint.StaticPart staticPart,
			PipedInputStream p) {

		RVM_lastevent = 3;

		Prop_1_state = Prop_1_transition_connect1[Prop_1_state];
		PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = Prop_1_state == 3;

		return true;
	}

	final boolean Prop_1_event_connect2(final JoinPoint.StaticPart staticPart,
			PipedInputStream p) {

		RVM_lastevent = 4;

		Prop_1_state = Prop_1_transition_connect2[Prop_1_state];
		PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = Prop_1_state == 3;

		return true;
	}

	final boolean Prop_1_event_read(final JoinPoint.StaticPart staticPart,
			PipedInputStream p) {

		// Code 5 is the value terminateInternal sees when read was the last event.
		RVM_lastevent = 5;

		Prop_1_state = Prop_1_transition_read[Prop_1_state];
		PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = Prop_1_state == 3;

		return true;
	}

	final void Prop_1_handler_fail(final JoinPoint.StaticPart staticPart) {

		// Only the count is gated by the flag; both CRITICAL log lines are printed on every call.
		if (PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail)
			PipedInputStream_UnconnectedRead_1_fail_num = PipedInputStream_UnconnectedRead_1_fail_num + 1;

		RVMLogging
				.out
				.println(
						RVMLogging.Level.CRITICAL,
						"Specification PipedInputStream_UnconnectedRead has been violated on line "
								+ ViolationRecorder
										.getLineOfCode(staticPart)
								+ ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/PipedInputStream_UnconnectedRead.html");

		RVMLogging.out.println(RVMLogging.Level.CRITICAL,
				"An unconnected PipedInputStream performed read() operation.");

	}

	/**
	 * Sets the last event to -1, so terminateInternal leaves the monitor alone until a new event
	 * arrives. It also returns to state 0 with the flag cleared.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = false;
	}

	/**
	 * Each copy counts as a new monitor. super.clone copies the state and flag, and a
	 * CloneNotSupportedException is turned into an InternalError.
	 */
	protected Object clone() {
		PipedInputStream_UnconnectedRead_Monitor_num = PipedInputStream_UnconnectedRead_Monitor_num + 1;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	boolean alive_parameters_0 = true;

	/**
	 * idnum 0 marks the stream parameter dead. With no event yet (-1) nothing happens. For every
	 * event code 0 through 5, a dead parameter sets RVM_terminated and raises the terminated
	 * count; otherwise the monitor stays live.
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
				PipedInputStream_UnconnectedRead_TerminatedMonitor_num = PipedInputStream_UnconnectedRead_TerminatedMonitor_num + 1;
				return;
			}

			return;
		}
		if (RVM_lastevent == 1) {

			if (!alive_parameters_0) {
				RVM_terminated = true;
				PipedInputStream_UnconnectedRead_TerminatedMonitor_num = PipedInputStream_UnconnectedRead_TerminatedMonitor_num + 1;
				return;
			}

			return;
		}
		if (RVM_lastevent == 2) {

			if (!alive_parameters_0) {
				RVM_terminated = true;
				PipedInputStream_UnconnectedRead_TerminatedMonitor_num = PipedInputStream_UnconnectedRead_TerminatedMonitor_num + 1;
				return;
			}

			return;
		}
		if (RVM_lastevent == 3) {

			if (!alive_parameters_0) {
				RVM_terminated = true;
				PipedInputStream_UnconnectedRead_TerminatedMonitor_num = PipedInputStream_UnconnectedRead_TerminatedMonitor_num + 1;
				return;
			}

			return;
		}
		if (RVM_lastevent == 4) {

			if (!alive_parameters_0) {
				RVM_terminated = true;
				PipedInputStream_UnconnectedRead_TerminatedMonitor_num = PipedInputStream_UnconnectedRead_TerminatedMonitor_num + 1;
				return;
			}

			return;
		}
		if (RVM_lastevent == 5) {

			if (!alive_parameters_0) {
				RVM_terminated = true;
				PipedInputStream_UnconnectedRead_TerminatedMonitor_num = PipedInputStream_UnconnectedRead_TerminatedMonitor_num + 1;
				return;
			}

			return;
		}

	}

	/**
	 * Counts collected monitors; the finally block keeps the superclass finalizer running.
	 */
	protected void finalize() throws Throwable {
		try {
			PipedInputStream_UnconnectedRead_CollectedMonitor_num = PipedInputStream_UnconnectedRead_CollectedMonitor_num + 1;
		} finally {
			super.finalize();
		}

	}

}
