/*
 * Follows one socket through a six-state automaton and raises a match when a receive buffer above
 * 65536 bytes is set after the socket is connected. Each event method stores its event number,
 * looks up the next state in that event's transition array, and sets the match flag when the new
 * state is 4. The handler counts and logs a match, reset restores the start state, and
 * terminateInternal ends the monitor once its socket is reported dead. Static counters tally
 * monitors made, collected and terminated.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Socket_LargeReceiveBufferMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	/**
	 * A clone counts as a new monitor, so the total is bumped before copying, and the checked
	 * exception is rethrown as an InternalError.
	 */
	protected Object clone(){
		Socket_LargeReceiveBuffer_Monitor_num++;
		try{
			return super.clone();}
		catch(CloneNotSupportedException e){
			throw new InternalError(e.toString());
		}
	}

	protected static long Socket_LargeReceiveBuffer_Monitor_num = 0;
	public static long getTotalMonitorCount() {
		return Socket_LargeReceiveBuffer_Monitor_num;
	}

	protected static long Socket_LargeReceiveBuffer_CollectedMonitor_num = 0;
	public static long getCollectedMonitorCount() {
		return Socket_LargeReceiveBuffer_CollectedMonitor_num;
	}

	protected static long Socket_LargeReceiveBuffer_TerminatedMonitor_num = 0;
	public static long getTerminatedMonitorCount() {
		return Socket_LargeReceiveBuffer_TerminatedMonitor_num;
	}

	protected static long Socket_LargeReceiveBuffer_set_num = 0;
	protected static long Socket_LargeReceiveBuffer_create_unconnected_num = 0;
	protected static long Socket_LargeReceiveBuffer_create_connected_num = 0;
	protected static long Socket_LargeReceiveBuffer_connect_num = 0;
	protected static long Socket_LargeReceiveBuffer_1_match_num = 0;
	/**
	 * Returns a new map on each call, so callers get a snapshot keyed by event name; the match
	 * total is reported by getCategoryCounters instead.
	 */
	public static Map<String, Long> getEventCounters(){
		Map<String, Long> map = new HashMap<String, Long>();
		map.put("set", Socket_LargeReceiveBuffer_set_num);
		map.put("create_unconnected", Socket_LargeReceiveBuffer_create_unconnected_num);
		map.put("create_connected", Socket_LargeReceiveBuffer_create_connected_num);
		map.put("connect", Socket_LargeReceiveBuffer_connect_num);
		return map;
	}
	public static Map<String, Long> getCategoryCounters(){
		Map<String, Long> map = new HashMap<String, Long>();
		map.put("match", Socket_LargeReceiveBuffer_1_match_num);
		return map;
	}

	int Prop_1_state;
	/**
	 * Indexed by current state. Creates are accepted only in 0, connect moves 2 or 3 to 3, and set
	 * keeps 2 while moving 1 or 3 to 4, the match state; every other pair, including anything from
	 * 4, goes to the sink 5. Example: create_unconnected 0 to 2, set stays 2, connect 2 to 3, set
	 * 3 to 4 (match).
	 */
	static final int[] Prop_1_transition_create_connected = {1, 5, 5, 5, 5, 5};
	static final int[] Prop_1_transition_create_unconnected = {2, 5, 5, 5, 5, 5};
	static final int[] Prop_1_transition_connect = {5, 5, 3, 3, 5, 5};
	static final int[] Prop_1_transition_set = {5, 4, 2, 4, 5, 5};
	/**
	 * Because every table moves 4 to 5, the next event that passes the size check clears this
	 * flag, and a second large set after a match reaches the sink instead.
	 */
	boolean Socket_LargeReceiveBufferMonitor_Prop_1_Category_match = false;

	Socket_LargeReceiveBufferMonitor(){
		Prop_1_state = 0;
		Socket_LargeReceiveBuffer_Monitor_num++;
	}
	public final int getState(){
		return Prop_1_state;
	}

	final boolean Prop_1_event_create_connected(JoinPoint.StaticPart Prop_1_aspectLocation, java.net.Socket s) {
		boolean Prop_1_triggerEventHandler = true;
		RVM_lastevent = 0;

		Prop_1_state = Prop_1_transition_create_connected[Prop_1_state];
		Socket_LargeReceiveBufferMonitor_Prop_1_Category_match = (Prop_1_state == 4);
		return Prop_1_triggerEventHandler;
	}

	final boolean Prop_1_event_create_unconnected(JoinPoint.StaticPart Prop_1_aspectLocation, java.net.Socket s) {
		boolean Prop_1_triggerEventHandler = true;
		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_create_unconnected[Prop_1_state];
		Socket_LargeReceiveBufferMonitor_Prop_1_Category_match = (Prop_1_state == 4);
		return Prop_1_triggerEventHandler;
	}

	final boolean Prop_1_event_connect(JoinPoint.StaticPart Prop_1_aspectLocation, java.net.Socket s) {
		boolean Prop_1_triggerEventHandler = true;
		RVM_lastevent = 2;

		Prop_1_state = Prop_1_transition_connect[Prop_1_state];
		Socket_LargeReceiveBufferMonitor_Prop_1_Category_match = (Prop_1_state == 4);
		return Prop_1_triggerEventHandler;
	}

	final boolean Prop_1_event_set(JoinPoint.StaticPart Prop_1_aspectLocation, java.net.Socket s, int bufSize) {
		boolean Prop_1_triggerEventHandler = true;
		// Sizes up to 65536 return false before lastevent or the state change, so the automaton
		// never sees them; 131072 would drive the set transition.
		if((bufSize <= 65536)) {
			Prop_1_triggerEventHandler = false;
			return Prop_1_triggerEventHandler;
		}
		RVM_lastevent = 3;

		Prop_1_state = Prop_1_transition_set[Prop_1_state];
		Socket_LargeReceiveBufferMonitor_Prop_1_Category_match = (Prop_1_state == 4);
		return Prop_1_triggerEventHandler;
	}

	final void Prop_1_handler_match(JoinPoint.StaticPart Prop_1_aspectLocation) {
		// Only the counter depends on the flag; both CRITICAL lines print on every call, with the
		// source line read from the join point.
		if(Socket_LargeReceiveBufferMonitor_Prop_1_Category_match) {
Socket_LargeReceiveBuffer_1_match_num++;
		}
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Socket_LargeReceiveBuffer has been violated on line " + ViolationRecorder.getLineOfCode(Prop_1_aspectLocation) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Socket_LargeReceiveBuffer.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "A receive window large than 64K bytes must be set before the socket is connected.");
	}

	final void reset() {
		// Lastevent -1 also makes terminateInternal return without terminating until a new event
		// arrives.
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Socket_LargeReceiveBufferMonitor_Prop_1_Category_match = false;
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
				Socket_LargeReceiveBuffer_TerminatedMonitor_num++;
				return;
			}
			break;
			case 1:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				Socket_LargeReceiveBuffer_TerminatedMonitor_num++;
				return;
			}
			break;
			case 2:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				Socket_LargeReceiveBuffer_TerminatedMonitor_num++;
				return;
			}
			break;
			case 3:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				Socket_LargeReceiveBuffer_TerminatedMonitor_num++;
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
		Socket_LargeReceiveBuffer_CollectedMonitor_num++;
		}
		finally
		{
			super.finalize();
		}
	}
	public static int getNumberOfEvents() {
		return 4;
	}
	public static int getNumberOfStates() {
		return 6;
	}
}
