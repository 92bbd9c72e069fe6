/*
 * Flags a reset on an input stream that comes before any mark on it, using a three-state
 * transition table. Each event method looks up its next state, sets the fail flag when that state
 * is 2 and records which event was last. The fail handler counts and logs the violation. Static
 * counters track created, cloned, collected and terminated monitors, and terminateInternal retires
 * a monitor once its stream parameter is dead and at least one event has been seen.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class InputStream_UnmarkedResetMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {

	protected java.lang.Object clone() {
		// A clone does not run the constructor, so copies are counted as created monitors here.
		InputStream_UnmarkedReset_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	//Statistics
	protected static long InputStream_UnmarkedReset_Monitor_num = 0;
	protected static long InputStream_UnmarkedReset_CollectedMonitor_num = 0;
	protected static long InputStream_UnmarkedReset_TerminatedMonitor_num = 0;
	protected static long InputStream_UnmarkedReset_reset_num = 0;
	protected static long InputStream_UnmarkedReset_mark_num = 0;
	protected static long InputStream_UnmarkedReset_1_fail_num = 0;

	public static long getTotalMonitorCount() {
		return InputStream_UnmarkedReset_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return InputStream_UnmarkedReset_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return InputStream_UnmarkedReset_TerminatedMonitor_num;
	}

	public static Map<String, Long> getEventCounters(){
		Map<String, Long> m = new HashMap<String, Long>();
		m.put("reset", InputStream_UnmarkedReset_reset_num);
		m.put("mark", InputStream_UnmarkedReset_mark_num);
		return m;

	}
	public static Map<String, Long> getCategoryCounters(){
		Map<String, Long> m = new HashMap<String, Long>();
		m.put("fail", InputStream_UnmarkedReset_1_fail_num);
		return m;

	}


	//Number of events and states
	public static int getNumberOfEvents() {return 2;}
	public static int getNumberOfStates() {return 3;}

	//Monitor
	InputStream_UnmarkedResetMonitor (){
		Prop_1_state = 0;

		InputStream_UnmarkedReset_Monitor_num++;
	}

	public final int getState(){
		return Prop_1_state;
	}

	int Prop_1_state;
	/**
	 * From 0 a mark goes to 1, where both events then stay, so once marked the stream can never
	 * fail.
	 */
	static final int[] Prop_1_transition_mark = {1, 1, 2};
	/**
	 * A reset from 0 goes to 2, the fail state, which keeps both events. So reset then mark still
	 * reports fail on each step.
	 */
	static final int[] Prop_1_transition_reset = {2, 1, 2};

	boolean InputStream_UnmarkedResetMonitor_Prop_1_Category_fail = false;

	final boolean Prop_1_event_mark(JoinPoint.StaticPart joinPoint, InputStream stream) {
		boolean ret = false;
		{

			Prop_1_state = Prop_1_transition_mark[Prop_1_state];
			// Recomputed each step. Because 2 is a sink, the flag stays true for every event after
			// the first unmarked reset.
			InputStream_UnmarkedResetMonitor_Prop_1_Category_fail = (Prop_1_state == 2);

			ret = true;
			RVM_lastevent = 0;
		}

		return ret;
	}

	final boolean Prop_1_event_reset(JoinPoint.StaticPart joinPoint, InputStream stream) {
		boolean ret = false;
		{

			Prop_1_state = Prop_1_transition_reset[Prop_1_state];
			InputStream_UnmarkedResetMonitor_Prop_1_Category_fail = (Prop_1_state == 2);

			ret = true;
			RVM_lastevent = 1;
		}

		return ret;
	}

	final void Prop_1_handler_fail(JoinPoint.StaticPart joinPoint) {
		// Counts only when the last step ended in state 2, but the two messages below are logged
		// on every call.
		if(InputStream_UnmarkedResetMonitor_Prop_1_Category_fail){
			InputStream_UnmarkedReset_1_fail_num++;
		}

		RVMLogging.out.println(RVMLogging.Level.CRITICAL,"Specification InputStream_UnmarkedReset has been violated on line " + ViolationRecorder.getLineOfCode(joinPoint) +  ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/InputStream_UnmarkedReset.html");
{ RVMLogging.out.println(RVMLogging.Level.CRITICAL, "BufferedInputStream, DataInputStream and LineNumberInputStream allow reset() only after mark() has been invoked.");}
	}


	final void reset() {
		// Back to the unmarked start. Setting lastevent to -1 keeps terminateInternal from
		// retiring the monitor until a new event arrives.
		RVM_lastevent = -1;
		Prop_1_state = 0;
		InputStream_UnmarkedResetMonitor_Prop_1_Category_fail = false;
	}


	boolean alive_parameters_0 = true;

	protected final void terminateInternal(int idnum) {
		// Only id 0, the stream parameter, is tracked, and any other id leaves liveness unchanged.
		switch(idnum){
			case 0:
				alive_parameters_0 = false;
				break;
		}
		// Events 0 (mark) and 1 (reset) are handled alike: the monitor is retired and counted once
		// the stream is dead.
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					InputStream_UnmarkedReset_TerminatedMonitor_num++;
					return;
				}
				break;
			case 1:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					InputStream_UnmarkedReset_TerminatedMonitor_num++;
					return;
				}
				break;
		}
		return;
	}


	protected void finalize() throws Throwable {
		try{
			// The finally block makes the superclass finalizer run after the collected count is
			// raised.
			InputStream_UnmarkedReset_CollectedMonitor_num++;
		}
		finally {
			super.finalize();
		}
	}


}
