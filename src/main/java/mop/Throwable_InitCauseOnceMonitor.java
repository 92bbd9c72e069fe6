/*
 * Detects initCause being applied more than once to a throwable, and treats construction with a
 * cause as the first setting. The three event methods each record their event code, step
 * Prop_1_state through their own five-entry table and recompute the match flag.
 * Prop_1_handler_match reads that flag to count violations before logging warnings. Static
 * counters shared across instances track created, collected and terminated monitors. reset
 * restores state 0, and terminateInternal ends the monitor once its single parameter is reported
 * dead after any event.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Throwable_InitCauseOnceMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {

	/**
	 * A clone counts toward the total monitor count, just like a constructed instance.
	 */
	protected Object clone() {
		Throwable_InitCauseOnce_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

    protected static long Throwable_InitCauseOnce_Monitor_num = 0;
	protected static long Throwable_InitCauseOnce_CollectedMonitor_num = 0;
	protected static long Throwable_InitCauseOnce_TerminatedMonitor_num = 0;

    protected static long Throwable_InitCauseOnce_createWithoutThrowable_num = 0;
	protected static long Throwable_InitCauseOnce_initCause_num = 0;
	protected static long Throwable_InitCauseOnce_createWithThrowable_num = 0;

	protected static long Throwable_InitCauseOnce_1_match_num = 0;

	Throwable_InitCauseOnceMonitor() {
		Prop_1_state = 0;
		Throwable_InitCauseOnce_Monitor_num++;
	}

	public static long getTotalMonitorCount() {
		return Throwable_InitCauseOnce_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return Throwable_InitCauseOnce_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return Throwable_InitCauseOnce_TerminatedMonitor_num;
	}

	public static Map<String, Long> getEventCounters() {
		HashMap<String, Long> ret = new HashMap<String, Long>();

		ret.put("createWithoutThrowable", Throwable_InitCauseOnce_createWithoutThrowable_num);

		ret.put("initCause", Throwable_InitCauseOnce_initCause_num);

		ret.put("createWithThrowable", Throwable_InitCauseOnce_createWithThrowable_num);

		return ret;
	}

	public static Map<String, Long> getCategoryCounters() {
		HashMap<String, Long> ret = new HashMap<String, Long>();

		ret.put("match", Throwable_InitCauseOnce_1_match_num);

		return ret;
	}
	
	public static int getNumberOfEvents() {
		return 3;
	}
	public static int getNumberOfStates() {
		return 5;
	}

	// Verification Functions

	int Prop_1_state;
	/**
	 * A creation event leads anywhere but state 4 only from state 0. From states 1 to 4 it falls
	 * into state 4, and every table maps state 4 back to itself.
	 */
	static final int[] Prop_1_transition_createWithoutThrowable = {2, 4, 4, 4, 4};
	static final int[] Prop_1_transition_createWithThrowable = {3, 4, 4, 4, 4};
	/**
	 * Example: creating without a cause gives 2, a first initCause gives 3, and a second gives 1
	 * (match). Creating with a cause gives 3, so a single initCause already reaches 1. An
	 * initCause before any creation goes to 4.
	 */
	static final int[] Prop_1_transition_initCause = {4, 1, 3, 1, 4};

	boolean Throwable_InitCauseOnceMonitor_Prop_1_Category_match = false;

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_createWithoutThrowable(JoinPoint.StaticPart part, Throwable t) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_createWithoutThrowable[Prop_1_state];

		// Match is true only in state 1. Because initCause keeps state 1, each later initCause
		// sets it again, while a creation event from state 1 clears it by moving to 4.
		Throwable_InitCauseOnceMonitor_Prop_1_Category_match = (Prop_1_state == 1);

		return true;
	}
	
	final boolean Prop_1_event_createWithThrowable(JoinPoint.StaticPart part, Throwable t) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_createWithThrowable[Prop_1_state];

		Throwable_InitCauseOnceMonitor_Prop_1_Category_match = (Prop_1_state == 1);

		return true;
	}
	
	final boolean Prop_1_event_initCause(JoinPoint.StaticPart part, Throwable t) {
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_initCause[Prop_1_state];

		Throwable_InitCauseOnceMonitor_Prop_1_Category_match = (Prop_1_state == 1);

		return true;
	}
	
	/**
	 * Logs at warning level on every call, but the counter moves only when the match flag is set.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart part) {
		if(Throwable_InitCauseOnceMonitor_Prop_1_Category_match) {
			Throwable_InitCauseOnce_1_match_num++;
		}

		RVMLogging.out.println(RVMLogging.Level.WARNING, "Specification Throwable_InitCauseOnce has been "
				+ "violated on line "+ ViolationRecorder.getLineOfCode(part) 
				+ ". Documentation for this property can be found at"
				+ " http://runtimeverification.com/monitor/annotated-java/__properties/"
				+ "html/mop/Throwable_InitCauseOnce.html");

		RVMLogging.out.println(RVMLogging.Level.WARNING, "initCause should not be called " + "more than once." );

	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;

		Throwable_InitCauseOnceMonitor_Prop_1_Category_match = false;

	}

	boolean alive_parameters_0 = true;

	protected final void terminateInternal(int idnum) {
		switch (idnum) {
		case 0:
			alive_parameters_0 = false;
			break;
		default:
			break;
		}
		// For each of the three event codes, the monitor ends if parameter 0 is dead. A value of
		// -1 means no event has arrived since construction or reset.
		switch (RVM_lastevent) {
		case -1:
			return;
		case 0:

			if (!alive_parameters_0) {

				RVM_terminated = true;
				Throwable_InitCauseOnce_TerminatedMonitor_num++;
				return;
			}

			break;
		case 1:

			if (!alive_parameters_0) {

				RVM_terminated = true;
				Throwable_InitCauseOnce_TerminatedMonitor_num++;
				return;
			}

			break;
		case 2:

			if (!alive_parameters_0) {

				RVM_terminated = true;
				Throwable_InitCauseOnce_TerminatedMonitor_num++;
				return;
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Counts the monitor as collected when it is finalized, and always calls super.finalize.
	 */
	protected void finalize() throws Throwable {
		try {
			Throwable_InitCauseOnce_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}

}
