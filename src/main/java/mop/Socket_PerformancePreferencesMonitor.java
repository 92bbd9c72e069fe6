/*
 * Follows one socket through a six-state automaton and raises a match when performance preferences
 * are set after the socket is connected. Each event method stores its event number, looks up the
 * next state in that event's transition array, and sets the match flag when the new state is 4.
 * The handler counts and logs a match, reset restores state 0, and terminateInternal ends the
 * monitor once its socket is reported dead after an event. Static counters tally monitors made,
 * collected and terminated.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Socket_PerformancePreferencesMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	/**
	 * A clone counts as a new monitor, so the total is bumped before copying, and the checked
	 * exception is rethrown as an InternalError.
	 */
	protected Object clone(){
		Socket_PerformancePreferences_Monitor_num++;
		try{
			return super.clone();}
		catch(CloneNotSupportedException e){
			throw new InternalError(e.toString());
		}
	}

	protected static long Socket_PerformancePreferences_Monitor_num = 0;
	public static long getTotalMonitorCount() {
		return Socket_PerformancePreferences_Monitor_num;
	}

	protected static long Socket_PerformancePreferences_CollectedMonitor_num = 0;
	public static long getCollectedMonitorCount() {
		return Socket_PerformancePreferences_CollectedMonitor_num;
	}

	protected static long Socket_PerformancePreferences_TerminatedMonitor_num = 0;
	public static long getTerminatedMonitorCount() {
		return Socket_PerformancePreferences_TerminatedMonitor_num;
	}

	protected static long Socket_PerformancePreferences_set_num = 0;
	protected static long Socket_PerformancePreferences_create_unconnected_num = 0;
	protected static long Socket_PerformancePreferences_create_connected_num = 0;
	protected static long Socket_PerformancePreferences_connect_num = 0;
	protected static long Socket_PerformancePreferences_1_match_num = 0;
	/**
	 * Returns a new map on each call, so callers get a snapshot keyed by event name; the match
	 * total is reported by getCategoryCounters instead.
	 */
	public static Map<String, Long> getEventCounters(){
		Map<String, Long> map = new HashMap<String, Long>();
		map.put("set", Socket_PerformancePreferences_set_num);
		map.put("create_unconnected", Socket_PerformancePreferences_create_unconnected_num);
		map.put("create_connected", Socket_PerformancePreferences_create_connected_num);
		map.put("connect", Socket_PerformancePreferences_connect_num);
		return map;
	}
	public static Map<String, Long> getCategoryCounters(){
		Map<String, Long> map = new HashMap<String, Long>();
		map.put("match", Socket_PerformancePreferences_1_match_num);
		return map;
	}

	int Prop_1_state;
	/**
	 * Indexed by current state. Creates are accepted only in 0, connect moves 2 or 3 to 3, and set
	 * keeps 2 while moving 1 or 3 to 4, the match state; all other pairs, including anything from
	 * 4, go to the sink 5. Example: create_connected 0 to 1, set 1 to 4 (match);
	 * create_unconnected 0 to 2, set stays 2, connect 2 to 3 (no match).
	 */
	static final int[] Prop_1_transition_create_connected = {1, 5, 5, 5, 5, 5};
	static final int[] Prop_1_transition_create_unconnected = {2, 5, 5, 5, 5, 5};
	static final int[] Prop_1_transition_connect = {5, 5, 3, 3, 5, 5};
	static final int[] Prop_1_transition_set = {5, 4, 2, 4, 5, 5};
	/**
	 * True only right after entering 4; the next event moves 4 to 5 and clears it, so a second set
	 * after a match cannot match again.
	 */
	boolean Socket_PerformancePreferencesMonitor_Prop_1_Category_match = false;

	Socket_PerformancePreferencesMonitor(){
		Prop_1_state = 0;
		Socket_PerformancePreferences_Monitor_num++;
	}

	public final int getState(){
		return Prop_1_state;
	}

	final boolean Prop_1_event_create_connected(JoinPoint.StaticPart Prop_1_aspectLocation, java.net.Socket s) {
		boolean Prop_1_triggerEventHandler = true;
		RVM_lastevent = 0;

		Prop_1_state = Prop_1_transition_create_connected[Prop_1_state];
		Socket_PerformancePreferencesMonitor_Prop_1_Category_match = (Prop_1_state == 4);
		return Prop_1_triggerEventHandler;
	}

	final boolean Prop_1_event_create_unconnected(JoinPoint.StaticPart Prop_1_aspectLocation, java.net.Socket s) {
		boolean Prop_1_triggerEventHandler = true;
		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_create_unconnected[Prop_1_state];
		Socket_PerformancePreferencesMonitor_Prop_1_Category_match = (Prop_1_state == 4);
		return Prop_1_triggerEventHandler;
	}

	final boolean Prop_1_event_connect(JoinPoint.StaticPart Prop_1_aspectLocation, java.net.Socket s) {
		boolean Prop_1_triggerEventHandler = true;
		RVM_lastevent = 2;

		Prop_1_state = Prop_1_transition_connect[Prop_1_state];
		Socket_PerformancePreferencesMonitor_Prop_1_Category_match = (Prop_1_state == 4);
		return Prop_1_triggerEventHandler;
	}

	/**
	 * No argument filters this event, so every call takes the set transition; a set on an
	 * unconnected socket before connect leaves state 2 in place.
	 */
	final boolean Prop_1_event_set(JoinPoint.StaticPart Prop_1_aspectLocation, java.net.Socket s) {
		boolean Prop_1_triggerEventHandler = true;
		RVM_lastevent = 3;

		Prop_1_state = Prop_1_transition_set[Prop_1_state];
		Socket_PerformancePreferencesMonitor_Prop_1_Category_match = (Prop_1_state == 4);
		return Prop_1_triggerEventHandler;
	}

	final void Prop_1_handler_match(JoinPoint.StaticPart Prop_1_aspectLocation) {
		// Only the counter depends on the flag; both CRITICAL lines print on every call, with the
		// source line read from the join point.
		if(Socket_PerformancePreferencesMonitor_Prop_1_Category_match) {
Socket_PerformancePreferences_1_match_num++;
		}
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Socket_PerformancePreferences has been violated on line " + ViolationRecorder.getLineOfCode(Prop_1_aspectLocation) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Socket_PerformancePreferences.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Invoking Socket.setPerformancePreferences() after the socket has been bound will have no effect.");
	}

	final void reset() {
		// Lastevent -1 makes terminateInternal return early until another event is seen.
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Socket_PerformancePreferencesMonitor_Prop_1_Category_match = false;
	}

	boolean alive_parameters_0 = true;
	protected final void terminateInternal(int idnum) {
		// idnum 0 marks the socket dead, and other ids leave alive_parameters_0 unchanged. After
		// any of the four events, a dead socket sets RVM_terminated and bumps the terminated
		// count.
		switch(idnum){
		case 0:
		alive_parameters_0 = false;
		break;
		}
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				Socket_PerformancePreferences_TerminatedMonitor_num++;
				return;
			}
			break;
			case 1:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				Socket_PerformancePreferences_TerminatedMonitor_num++;
				return;
			}
			break;
			case 2:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				Socket_PerformancePreferences_TerminatedMonitor_num++;
				return;
			}
			break;
			case 3:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				Socket_PerformancePreferences_TerminatedMonitor_num++;
				return;
			}
			break;
		}
		return;
	}

	protected void finalize() throws Throwable {
		try{
		// Counted when the collector finalizes the monitor; finally keeps the superclass finalizer
		// running.
		Socket_PerformancePreferences_CollectedMonitor_num++;
		}
		finally
		{
			super.finalize();
		}
	}
	/**
	 * Four events and six states, matching the four transition arrays and their length.
	 */
	public static int getNumberOfEvents() {
		return 4;
	}
	public static int getNumberOfStates() {
		return 6;
	}
}
