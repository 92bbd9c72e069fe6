/*
 * Tracks the order of mark and close calls on one input stream with a four-state table machine,
 * and reports when mark follows close. Each event method looks up the next state in its transition
 * array, sets the match flag when the result is state 1, and records which event came last. The
 * match handler then counts and logs the violation. Static counters shared by every instance count
 * monitors created, cloned, collected and terminated. terminateInternal retires a monitor once its
 * stream parameter is gone and it has seen an event.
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

class InputStream_MarkAfterCloseMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {

	protected java.lang.Object clone() {
		// A clone does not run the constructor, so the creation count is raised here to include
		// copies.
		InputStream_MarkAfterClose_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	//Statistics
	protected static long InputStream_MarkAfterClose_Monitor_num = 0;
	protected static long InputStream_MarkAfterClose_CollectedMonitor_num = 0;
	protected static long InputStream_MarkAfterClose_TerminatedMonitor_num = 0;
	protected static long InputStream_MarkAfterClose_close_num = 0;
	protected static long InputStream_MarkAfterClose_mark_num = 0;
	protected static long InputStream_MarkAfterClose_1_match_num = 0;

	public static long getTotalMonitorCount() {
		return InputStream_MarkAfterClose_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return InputStream_MarkAfterClose_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return InputStream_MarkAfterClose_TerminatedMonitor_num;
	}

	public static Map<String, Long> getEventCounters(){
		Map<String, Long> m = new HashMap<String, Long>();
		m.put("close", InputStream_MarkAfterClose_close_num);
		m.put("mark", InputStream_MarkAfterClose_mark_num);
		return m;

	}
	public static Map<String, Long> getCategoryCounters(){
		Map<String, Long> m = new HashMap<String, Long>();
		m.put("match", InputStream_MarkAfterClose_1_match_num);
		return m;

	}


	//Number of events and states
	public static int getNumberOfEvents() {return 2;}
	public static int getNumberOfStates() {return 4;}

	//Monitor
	InputStream_MarkAfterCloseMonitor (){
		Prop_1_state = 0;

		InputStream_MarkAfterClose_Monitor_num++;
	}

	public final int getState(){
		return Prop_1_state;
	}

	int Prop_1_state;
	/**
	 * Indexed by the current state: from 0 a mark goes to 3, and from 1 or 2 a mark goes to 1, the
	 * match state. State 3 is a sink that both events keep.
	 */
	static final int[] Prop_1_transition_mark = {3, 1, 1, 3};
	/**
	 * Close from 0 or 2 goes to 2, and from 1 to 3. So close then mark traces 0->2->1 and matches,
	 * while mark first traces 0->3 and can never match.
	 */
	static final int[] Prop_1_transition_close = {2, 3, 2, 3};

	boolean InputStream_MarkAfterCloseMonitor_Prop_1_Category_match = false;

	final boolean Prop_1_event_close(JoinPoint.StaticPart joinPoint, InputStream stream) {
		boolean ret = false;
		{

			Prop_1_state = Prop_1_transition_close[Prop_1_state];
			// Recomputed after every step, so a close after a match (1->3) clears the flag again.
			InputStream_MarkAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);

			ret = true;
			RVM_lastevent = 1;
		}

		return ret;
	}

	final boolean Prop_1_event_mark(JoinPoint.StaticPart joinPoint, InputStream stream) {
		boolean ret = false;
		{

			Prop_1_state = Prop_1_transition_mark[Prop_1_state];
			InputStream_MarkAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);

			ret = true;
			RVM_lastevent = 0;
		}

		return ret;
	}

	final void Prop_1_handler_match(JoinPoint.StaticPart joinPoint) {
		// The counter rises only when the last transition landed in state 1, but both messages
		// below are logged on every call.
		if(InputStream_MarkAfterCloseMonitor_Prop_1_Category_match){
			InputStream_MarkAfterClose_1_match_num++;
		}

		RVMLogging.out.println(RVMLogging.Level.CRITICAL,"Specification InputStream_MarkAfterClose has been violated on line " + ViolationRecorder.getLineOfCode(joinPoint) +  ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/InputStream_MarkAfterClose.html");
{ RVMLogging.out.println(RVMLogging.Level.CRITICAL, "mark() after close() had no effect.");}
	}


	final void reset() {
		// Returns the machine to its start and marks that no event has been seen, which
		// terminateInternal treats as not yet retirable.
		RVM_lastevent = -1;
		Prop_1_state = 0;
		InputStream_MarkAfterCloseMonitor_Prop_1_Category_match = false;
	}


	boolean alive_parameters_0 = true;

	/**
	 * Only id 0, the single stream parameter, clears the liveness flag. The monitor is terminated
	 * and counted only if that parameter is dead and either event has arrived.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
				alive_parameters_0 = false;
				break;
		}
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					InputStream_MarkAfterClose_TerminatedMonitor_num++;
					return;
				}
				break;
			case 1:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					InputStream_MarkAfterClose_TerminatedMonitor_num++;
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
			InputStream_MarkAfterClose_CollectedMonitor_num++;
		}
		finally {
			super.finalize();
		}
	}


}
