/*
 * Detects a thread being started more than once, using a four-state table machine that the start
 * event advances. Prop_1_event_start stores event code 0, moves Prop_1_state through the table and
 * recomputes the match flag. Prop_1_handler_match reads that flag to count violations, then logs
 * warnings. Static counters shared across instances track created, collected and terminated
 * monitors. reset restores state 0, and terminateInternal ends the monitor when its one parameter
 * dies after an event.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Thread_StartOnceMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {

	/**
	 * A clone counts toward the total monitor count, just like a constructed instance.
	 */
	protected Object clone() {
		Thread_StartOnce_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

    protected static long Thread_StartOnce_Monitor_num = 0;
	protected static long Thread_StartOnce_CollectedMonitor_num = 0;
	protected static long Thread_StartOnce_TerminatedMonitor_num = 0;

    protected static long Thread_StartOnce_start_num = 0;

	protected static long Thread_StartOnce_1_match_num = 0;

	Thread_StartOnceMonitor() {
		Prop_1_state = 0;
		Thread_StartOnce_Monitor_num++;
	}

	public static long getTotalMonitorCount() {
		return Thread_StartOnce_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return Thread_StartOnce_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return Thread_StartOnce_TerminatedMonitor_num;
	}

	public static Map<String, Long> getEventCounters() {
		HashMap<String, Long> ret = new HashMap<String, Long>();

		ret.put("start", Thread_StartOnce_start_num);

		return ret;
	}

	public static Map<String, Long> getCategoryCounters() {
		HashMap<String, Long> ret = new HashMap<String, Long>();

		ret.put("match", Thread_StartOnce_1_match_num);

		return ret;
	}
	
	public static int getNumberOfEvents() {
		return 1;
	}
	public static int getNumberOfStates() {
		return 4;
	}

	// Verification Functions

	int Prop_1_state;
	/**
	 * Indexed by the current state. Example: the first start goes from 0 to 1, the second goes
	 * from 1 to 2 (match), and further starts stay in 2. State 3 maps only to itself.
	 */
	static final int[] Prop_1_transition_start = {1, 2, 2, 3};

	boolean Thread_StartOnceMonitor_Prop_1_Category_match = false;

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_start(JoinPoint.StaticPart part, Thread t) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_start[Prop_1_state];

		// Match holds whenever the state is 2, so every start after the second sets it again.
		Thread_StartOnceMonitor_Prop_1_Category_match = (Prop_1_state == 2);

		return true;
	}
	
	/**
	 * Logs at warning level on every call, but the counter moves only when the match flag is set.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart part) {
		if(Thread_StartOnceMonitor_Prop_1_Category_match) {
			Thread_StartOnce_1_match_num++;
		}

		RVMLogging.out.println(RVMLogging.Level.WARNING, "Specification Thread_StartOnce has been "
				+ "violated on line "+ ViolationRecorder.getLineOfCode(part) 
				+ ". Documentation for this property can be found at"
				+ " http://runtimeverification.com/monitor/annotated-java/__properties/"
				+ "html/mop/Thread_StartOnce.html");

		RVMLogging.out.println(RVMLogging.Level.WARNING, "Thread should not be " + "started more than once." );

	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;

		Thread_StartOnceMonitor_Prop_1_Category_match = false;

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
		// Only event code 0 exists here, so termination needs both a recorded start and a dead
		// parameter.
		switch (RVM_lastevent) {
		case -1:
			return;
		case 0:

			if (!alive_parameters_0) {

				RVM_terminated = true;
				Thread_StartOnce_TerminatedMonitor_num++;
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
			Thread_StartOnce_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}

}
