/*
 * Tracks one password object with a four-state automaton over three events: read, obliterate and
 * endProg. Each Prop_1_event_* method first records its event code in the inherited RVM_lastevent.
 * It then looks up the next Prop_1_state in that event's table and sets the violation flag when
 * the new state is 2; Prop_1_handler_violation then counts and logs. Static counters are shared by
 * every instance and handed out as snapshots. terminateInternal marks a monitor terminated once
 * its parameter is gone and the last event allows it, and reset returns an instance to state 0.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class PasswordAuthentication_FillZeroPasswordMonitor extends
		AbstractSynchronizedMonitor implements Cloneable, RVMObject,
		IPasswordAuthentication_FillZeroPasswordMonitor {

	/**
	 * Set once by the constructor and only read back through getTau; no other code in this class
	 * uses it.
	 */
	private final long tau;

	/**
	 * Starts in state 0 and adds one to the shared total-monitor count; clone adds to the same
	 * count, so copies are counted too.
	 */
	PasswordAuthentication_FillZeroPasswordMonitor(final long tau) {
		this.tau = tau;
		Prop_1_state = 0;

		PasswordAuthentication_FillZeroPassword_Monitor_num = PasswordAuthentication_FillZeroPassword_Monitor_num + 1;
	}

	public final int getState() {
		return Prop_1_state;
	}

	public static long getTotalMonitorCount() {
		return PasswordAuthentication_FillZeroPassword_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return PasswordAuthentication_FillZeroPassword_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return PasswordAuthentication_FillZeroPassword_TerminatedMonitor_num;
	}

	public static int getNumberOfEvents() {
		return 3;
	}

	public static int getNumberOfStates() {
		return 4;
	}

	/**
	 * Builds a new map on each call from the current static counts, so a map already returned does
	 * not change when later events are counted.
	 */
	public static Map<String, Long> getEventCounters() {
		Map<String, Long> eventCounters = new HashMap<String, Long>();
		eventCounters.put("read",
				PasswordAuthentication_FillZeroPassword_read_num);
		eventCounters.put("endProg",
				PasswordAuthentication_FillZeroPassword_endProg_num);
		eventCounters.put("obliterate",
				PasswordAuthentication_FillZeroPassword_obliterate_num);
		return eventCounters;
	}

	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> categoryCounters = new HashMap<String, Long>();
		categoryCounters.put("violation",
				PasswordAuthentication_FillZeroPassword_1_violation_num);
		return categoryCounters;
	}

	protected static long PasswordAuthentication_FillZeroPassword_Monitor_num = 0;
	protected static long PasswordAuthentication_FillZeroPassword_CollectedMonitor_num = 0;
	protected static long PasswordAuthentication_FillZeroPassword_TerminatedMonitor_num = 0;

	protected static long PasswordAuthentication_FillZeroPassword_read_num = 0;
	protected static long PasswordAuthentication_FillZeroPassword_endProg_num = 0;
	protected static long PasswordAuthentication_FillZeroPassword_obliterate_num = 0;

	protected static long PasswordAuthentication_FillZeroPassword_1_violation_num = 0;

	/**
	 * Weak, so the monitor does not keep the password reachable. Only the first read or obliterate
	 * that finds it null stores its argument; later arguments are ignored.
	 */
	WeakReference Ref_pwd = null;
	int Prop_1_state;

	// transition tables indexed by the current state; state 2 is the violation state
	static final int Prop_1_transition_read[] = { 1, 2, 3, 3 };
	/**
	 * Obliterate from state 0 or 1 goes back to 0, so read, obliterate, read traces 0, 1, 0, 1 and
	 * never reaches 2. State 3 maps to itself for every event.
	 */
	static final int Prop_1_transition_obliterate[] = { 0, 0, 3, 3 };
	/**
	 * With a read still pending (state 1), endProg moves to the violation state 2; from state 0 it
	 * stays at 0.
	 */
	static final int Prop_1_transition_endProg[] = { 0, 2, 3, 3 };

	/**
	 * Holds -1 until setDisable stores another value; this class only hands it back through
	 * getDisable.
	 */
	private long disable = -1;

	public final long getTau() {
		return tau;
	}

	public final long getDisable() {
		return disable;
	}

	public final void setDisable(long disable) {
		this.disable = disable;
	}

	boolean PasswordAuthentication_FillZeroPasswordMonitor_Prop_1_Category_violation = false;

	final boolean Prop_1_event_read(final JoinPoint.StaticPart staticPart,
			java.lang.Object pwd) {

		if (Ref_pwd == null)
			Ref_pwd = new WeakReference(pwd);

		RVM_lastevent = 0;

		// Indexing needs Prop_1_state within 0..3, which every table entry keeps. Two reads with
		// no obliterate between them trace 0, 1, 2 and raise the flag.
		Prop_1_state = Prop_1_transition_read[Prop_1_state];
		PasswordAuthentication_FillZeroPasswordMonitor_Prop_1_Category_violation = Prop_1_state == 2;

		return true;
	}

	final boolean Prop_1_event_obliterate(final JoinPoint.StaticPart staticPart,
			java.lang.Object pwd) {

		if (Ref_pwd == null)
			Ref_pwd = new WeakReference(pwd);

		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_obliterate[Prop_1_state];
		PasswordAuthentication_FillZeroPasswordMonitor_Prop_1_Category_violation = Prop_1_state == 2;

		return true;
	}

	final boolean Prop_1_event_endProg(final JoinPoint.StaticPart staticPart) {

		java.lang.Object pwd = null;

		if (Ref_pwd != null) {

			pwd = Ref_pwd.get();
		}

		RVM_lastevent = 2;

		// The table alone decides the next state, and the flag mirrors whether that state is 2,
		// exactly as for the other events.
		Prop_1_state = Prop_1_transition_endProg[Prop_1_state];
		PasswordAuthentication_FillZeroPasswordMonitor_Prop_1_Category_violation = Prop_1_state == 2;

		return true;
	}

	final void Prop_1_handler_violation(final JoinPoint.StaticPart staticPart) {

		// Only the counter depends on the flag; both CRITICAL log lines below are written on every
		// call.
		if (PasswordAuthentication_FillZeroPasswordMonitor_Prop_1_Category_violation)
			PasswordAuthentication_FillZeroPassword_1_violation_num = PasswordAuthentication_FillZeroPassword_1_violation_num + 1;

		RVMLogging
				.out
				.println(
						RVMLogging.Level.CRITICAL,
						"Specification PasswordAuthentication_FillZeroPassword has been violated on line "
								+ ViolationRecorder
										.getLineOfCode(staticPart)
								+ ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/PasswordAuthentication_FillZeroPassword.html");

		RVMLogging
				.out
				.println(
						RVMLogging.Level.CRITICAL,
						"The password, obtained from PasswordAuthentication.getPassword(), has never been obliterated.");

	}

	/**
	 * Sets the last event to -1, which terminateInternal treats as no event seen, and restores
	 * state 0 and the flag. Ref_pwd and the static counters are left untouched.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		PasswordAuthentication_FillZeroPasswordMonitor_Prop_1_Category_violation = false;
	}

	/**
	 * super.clone makes a shallow copy that shares Ref_pwd. Because the class is Cloneable, the
	 * catch only turns an unexpected failure into an InternalError.
	 */
	protected Object clone() {
		PasswordAuthentication_FillZeroPassword_Monitor_num = PasswordAuthentication_FillZeroPassword_Monitor_num + 1;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	boolean alive_parameters_0 = true;

	/**
	 * idnum 0 marks the password parameter as no longer alive. Termination then follows only when
	 * the last event was obliterate (1) or endProg (2) and the parameter is dead, and each such
	 * call increments the shared terminated count.
	 */
	protected final void terminateInternal(int idnum) {
		switch (idnum) {
		case 0:
			alive_parameters_0 = false;
			break;
		}
		// a monitor whose last event was a read is never terminated here
		switch (RVM_lastevent) {
		case -1:
			return;
		case 0:
			return;
		}

		if (RVM_lastevent == 1) {

			if (!alive_parameters_0) {
				RVM_terminated = true;
				PasswordAuthentication_FillZeroPassword_TerminatedMonitor_num = PasswordAuthentication_FillZeroPassword_TerminatedMonitor_num + 1;
				return;
			}

			return;
		}
		if (RVM_lastevent == 2) {

			if (!alive_parameters_0) {
				RVM_terminated = true;
				PasswordAuthentication_FillZeroPassword_TerminatedMonitor_num = PasswordAuthentication_FillZeroPassword_TerminatedMonitor_num + 1;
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
			PasswordAuthentication_FillZeroPassword_CollectedMonitor_num = PasswordAuthentication_FillZeroPassword_CollectedMonitor_num + 1;
		} finally {
			super.finalize();
		}

	}

}
