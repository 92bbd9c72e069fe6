/*
 * Tracks a five-state machine over set, enter and leave events on a ServerSocket and reports when
 * it reaches state 4, the failure sink. Each event method records its index in RVM_lastevent,
 * steps Prop_1_state through its static transition table and recomputes the fail flag; a set with
 * timeout 0 is ignored. The fail handler counts and logs the violation and then resets the machine
 * to state 0. terminateInternal marks the monitor terminated once the socket parameter is dead
 * after any event.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
class ServerSocket_SetTimeoutBeforeBlockingMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject{
	/**
	 * Object.clone does not run the instance initializer, so the creation counter is bumped here
	 * to count each copy as a new monitor.
	 */
	protected Object clone(){
			ServerSocket_SetTimeoutBeforeBlocking_Monitor_num ++;
			ServerSocket_SetTimeoutBeforeBlockingMonitor ret = null;
			try{
				ret = (ServerSocket_SetTimeoutBeforeBlockingMonitor) super.clone();
			} catch(CloneNotSupportedException e) {
				throw new InternalError(e.toString());
			}

			return ret;
		}
		//STATISTICS:
		protected static long ServerSocket_SetTimeoutBeforeBlocking_Monitor_num = 0;
		protected static long ServerSocket_SetTimeoutBeforeBlocking_CollectedMonitor_num = 0;
		protected static long ServerSocket_SetTimeoutBeforeBlocking_TerminatedMonitor_num = 0;
		protected static long ServerSocket_SetTimeoutBeforeBlocking_set_num = 0;
		protected static long ServerSocket_SetTimeoutBeforeBlocking_leave_num = 0;
		protected static long ServerSocket_SetTimeoutBeforeBlocking_enter_num = 0;
		protected static long ServerSocket_SetTimeoutBeforeBlocking_1_fail_num = 0;
	public static long getTotalMonitorCount(){return ServerSocket_SetTimeoutBeforeBlocking_Monitor_num;}
	public static long getCollectedMonitorCount(){return ServerSocket_SetTimeoutBeforeBlocking_CollectedMonitor_num;}
	public static long getTerminatedMonitorCount(){return ServerSocket_SetTimeoutBeforeBlocking_TerminatedMonitor_num;}

	/**
	 * A new map is built on each call, so callers get a snapshot of the static counters rather
	 * than a live view.
	 */
	public static Map<String, Long> getEventCounters() {
		Map<String, Long> m = new HashMap<String, Long>();
		m.put("set", ServerSocket_SetTimeoutBeforeBlocking_set_num);
		m.put("leave", ServerSocket_SetTimeoutBeforeBlocking_leave_num);
		m.put("enter", ServerSocket_SetTimeoutBeforeBlocking_enter_num);
		return m;
	}

	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> m = new HashMap<String, Long>();
		m.put("fail", ServerSocket_SetTimeoutBeforeBlocking_1_fail_num);
		return m;
	}

	//Verification State
	int Prop_1_state;
	public final int getState(){
		return Prop_1_state;
	}
		//states
	final static int Prop_1_transition_enter[] = {2,2,4,2,4};
	final static int Prop_1_transition_leave[] = {4,4,3,4,4};
	final static int Prop_1_transition_set[]   = {0,1,4,1,4};
	boolean ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail = false;

	{
		Prop_1_state = 0; //start
		ServerSocket_SetTimeoutBeforeBlocking_Monitor_num++;
	}
	final boolean Prop_1_event_enter(JoinPoint.StaticPart RVM_staticinfo, ServerSocket socket) {
	RVM_lastevent = 0;
	Prop_1_state = Prop_1_transition_enter[Prop_1_state];
	// The flag mirrors only the latest state, so it is true exactly while the machine sits in sink
	// state 4.
	ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail = Prop_1_state == 4;

		return true;
	}
	final boolean Prop_1_event_leave(JoinPoint.StaticPart RVM_staticinfo, ServerSocket socket) {
	RVM_lastevent = 1;
	Prop_1_state = Prop_1_transition_leave[Prop_1_state];
	ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail = Prop_1_state == 4;

		return true;
	}
	final boolean Prop_1_event_set(JoinPoint.StaticPart RVM_staticinfo, ServerSocket socket, int timeout) {
		// A zero timeout returns false before RVM_lastevent or the state is touched, so it leaves
		// no trace in the machine.
		if(timeout == 0) return false;
	RVM_lastevent = 2;
	Prop_1_state = Prop_1_transition_set[Prop_1_state];
	ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail = Prop_1_state == 4;

		return true;
	}

	final void Prop_1_handler_fail(JoinPoint.StaticPart RVM_staticinfo){
// Only the counter depends on the flag; the log lines below are written on every call.
if(ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail)
ServerSocket_SetTimeoutBeforeBlocking_1_fail_num++;

RVMLogging.out.println(RVMLogging.Level.CRITICAL,
		"Specification ServerSocket_SetTimeoutBeforeBlocking has been violated on line " + ViolationRecorder.getLineOfCode(RVM_staticinfo) + "."
				+ " Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ServerSocket_SetTimeoutBeforeBlocking.html");RVMLogging.out.println(RVMLogging.Level.CRITICAL,
				"ServerSocket.setSoTimeout() should be set prior to entering the blocking operation.");
		// Resetting to state 0 lets the same monitor keep checking after a violation instead of
		// staying in sink 4.
		reset();
	}

	final void reset(){//call this at the end if the monitor can be used again.
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail = false;
	}


	//Boolean for each parameter indicating it's aliveness
	boolean alive_parameters_0 = true;

	/**
	 * Only idnum 0 marks a parameter dead; any other value leaves the aliveness flag unchanged.
	 */
	protected final void terminateInternal(int idnum){
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
		}
		switch(RVM_lastevent){
			// A monitor that has seen no event since creation or reset is not marked terminated
			// here.
			case -1:
			return;
			//event enter
			case 0:
			//event leave
			case 1:
			//event set
			case 2:
			// After any of the three events, a dead parameter ends the monitor and bumps the
			// terminated counter.
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				ServerSocket_SetTimeoutBeforeBlocking_TerminatedMonitor_num++;
				return;
			}
			break;
		}
	}

	/**
	 * Counts garbage-collected monitors; the finally block keeps the superclass finalizer running
	 * even if the increment throws.
	 */
	protected void finalize() throws Throwable {
		try {
			ServerSocket_SetTimeoutBeforeBlocking_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}
	/**
	 * These counts match the three transition tables and the five entries in each.
	 */
	public static int getNumberOfEvents(){
		return 3;
	}
	public static int getNumberOfStates(){
		return 5;
	}
}
