/*
 * Follows one socket through a five-state automaton and raises fail when its output stream is
 * fetched while the socket is unconnected, closed or shut down, or on any other event the tables
 * send to 4, such as connecting twice. Each of the six event methods stores its event number,
 * looks up the next state in its own array, and sets the fail flag when the new state is 4. The
 * handler counts and logs a failure, reset returns to state 0, and terminateInternal ends the
 * monitor once the socket is reported dead after an event. Static counters tally monitors made,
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

class Socket_OutputStreamUnavailableMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	/**
	 * A clone counts as a new monitor, so the total is bumped before copying, and the checked
	 * exception becomes an InternalError.
	 */
	protected Object clone(){
		Socket_OutputStreamUnavailable_Monitor_num++;
		try{
			return super.clone();}
		catch(CloneNotSupportedException e){
			throw new InternalError(e.toString());
		}
	}

	protected static long Socket_OutputStreamUnavailable_Monitor_num = 0;
	public static long getTotalMonitorCount() {
		return Socket_OutputStreamUnavailable_Monitor_num;
	}

	protected static long Socket_OutputStreamUnavailable_CollectedMonitor_num = 0;
	public static long getCollectedMonitorCount() {
		return Socket_OutputStreamUnavailable_CollectedMonitor_num;
	}

	protected static long Socket_OutputStreamUnavailable_TerminatedMonitor_num = 0;
	public static long getTerminatedMonitorCount() {
		return Socket_OutputStreamUnavailable_TerminatedMonitor_num;
	}

	protected static long Socket_OutputStreamUnavailable_create_unconnected_num = 0;
	protected static long Socket_OutputStreamUnavailable_get_num = 0;
	protected static long Socket_OutputStreamUnavailable_close_num = 0;
	protected static long Socket_OutputStreamUnavailable_create_connected_num = 0;
	protected static long Socket_OutputStreamUnavailable_connect_num = 0;
	protected static long Socket_OutputStreamUnavailable_shutdown_num = 0;
	protected static long Socket_OutputStreamUnavailable_1_fail_num = 0;
	/**
	 * Builds a new map per call, so callers get a snapshot keyed by event name; the fail total
	 * lives in getCategoryCounters.
	 */
	public static Map<String, Long> getEventCounters(){
		Map<String, Long> map = new HashMap<String, Long>();
		map.put("create_unconnected", Socket_OutputStreamUnavailable_create_unconnected_num);
		map.put("get", Socket_OutputStreamUnavailable_get_num);
		map.put("close", Socket_OutputStreamUnavailable_close_num);
		map.put("create_connected", Socket_OutputStreamUnavailable_create_connected_num);
		map.put("connect", Socket_OutputStreamUnavailable_connect_num);
		map.put("shutdown", Socket_OutputStreamUnavailable_shutdown_num);
		return map;
	}
	public static Map<String, Long> getCategoryCounters(){
		Map<String, Long> map = new HashMap<String, Long>();
		map.put("fail", Socket_OutputStreamUnavailable_1_fail_num);
		return map;
	}

	/**
	 * Current state, 0 to 4; it indexes every transition array, all of length 5.
	 */
	int Prop_1_state;
	/**
	 * Next-state tables indexed by current state. State 3 is the only one where get is allowed (3
	 * to 3). Close moves 1, 2 or 3 to 2, shutdown 2 or 3, and connect is accepted only from 1. Every
	 * other pair lands in 4, which every table keeps at 4. Examples: create_unconnected 0 to 1, get
	 * 1 to 4 (fail); create_connected 0 to 3, shutdown 3 to 2, get 2 to 4 (fail). Closing a socket
	 * created unconnected and never connected (state 1) is no mistake: a get after it fails.
	 */
	static final int[] Prop_1_transition_create_connected = {3, 4, 4, 4, 4};
	static final int[] Prop_1_transition_create_unconnected = {1, 4, 4, 4, 4};
	static final int[] Prop_1_transition_connect = {4, 3, 4, 4, 4};
	static final int[] Prop_1_transition_get = {4, 4, 4, 3, 4};
	static final int[] Prop_1_transition_close = {4, 2, 2, 2, 4};
	static final int[] Prop_1_transition_shutdown = {4, 4, 2, 2, 4};
	/**
	 * State 4 is a sink in every table, so once this flag turns true it stays true on every later
	 * event until reset.
	 */
	boolean Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail = false;

	Socket_OutputStreamUnavailableMonitor(){
		Prop_1_state = 0;
		Socket_OutputStreamUnavailable_Monitor_num++;
	}
	public final int getState(){
		return Prop_1_state;
	}

	/**
	 * Valid only from 0, giving 3; a second create on the same monitor sends 1, 2 or 3 to 4 and
	 * sets fail.
	 */
	final boolean Prop_1_event_create_connected(JoinPoint.StaticPart Prop_1_aspectLocation, java.net.Socket s) {
		boolean Prop_1_triggerEventHandler = true;
		RVM_lastevent = 0;

		Prop_1_state = Prop_1_transition_create_connected[Prop_1_state];
		Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail = (Prop_1_state == 4);
		return Prop_1_triggerEventHandler;
	}

	final boolean Prop_1_event_create_unconnected(JoinPoint.StaticPart Prop_1_aspectLocation, java.net.Socket s) {
		boolean Prop_1_triggerEventHandler = true;
		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_create_unconnected[Prop_1_state];
		Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail = (Prop_1_state == 4);
		return Prop_1_triggerEventHandler;
	}

	/**
	 * Accepted only from 1, giving 3; from 0, 2 or 3 it lands in 4 and sets fail.
	 */
	final boolean Prop_1_event_connect(JoinPoint.StaticPart Prop_1_aspectLocation, java.net.Socket s) {
		boolean Prop_1_triggerEventHandler = true;
		RVM_lastevent = 2;

		Prop_1_state = Prop_1_transition_connect[Prop_1_state];
		Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail = (Prop_1_state == 4);
		return Prop_1_triggerEventHandler;
	}

	/**
	 * Fetching from 0, 1 or 2 fails, while repeated fetches on a connected socket keep it at 3.
	 */
	final boolean Prop_1_event_get(JoinPoint.StaticPart Prop_1_aspectLocation, java.net.Socket s) {
		boolean Prop_1_triggerEventHandler = true;
		RVM_lastevent = 3;

		Prop_1_state = Prop_1_transition_get[Prop_1_state];
		Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail = (Prop_1_state == 4);
		return Prop_1_triggerEventHandler;
	}

	final boolean Prop_1_event_close(JoinPoint.StaticPart Prop_1_aspectLocation, java.net.Socket s) {
		boolean Prop_1_triggerEventHandler = true;
		RVM_lastevent = 4;

		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail = (Prop_1_state == 4);
		return Prop_1_triggerEventHandler;
	}

	/**
	 * Shutdown of a socket created unconnected and never connected (state 1) goes to 4, unlike
	 * close, which takes 1 to 2.
	 */
	final boolean Prop_1_event_shutdown(JoinPoint.StaticPart Prop_1_aspectLocation, java.net.Socket s) {
		boolean Prop_1_triggerEventHandler = true;
		RVM_lastevent = 5;

		Prop_1_state = Prop_1_transition_shutdown[Prop_1_state];
		Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail = (Prop_1_state == 4);
		return Prop_1_triggerEventHandler;
	}

	final void Prop_1_handler_fail(JoinPoint.StaticPart Prop_1_aspectLocation) {
		// Only the counter depends on the flag; both CRITICAL lines print on every call, with the
		// source line read from the join point.
		if(Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail) {
Socket_OutputStreamUnavailable_1_fail_num++;
		}
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Socket_OutputStreamUnavailable has been violated on line " + ViolationRecorder.getLineOfCode(Prop_1_aspectLocation) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Socket_OutputStreamUnavailable.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "An output stream is unavailable if the socket is closed, is not connected, or the socket output has been shutdown.");
	}

	final void reset() {
		// Lastevent -1 makes terminateInternal return early until another event is seen.
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail = false;
	}

	boolean alive_parameters_0 = true;
	protected final void terminateInternal(int idnum) {
		// idnum 0 marks the socket dead, and other ids leave alive_parameters_0 as it is. After
		// any of the six events, a dead socket sets RVM_terminated and bumps the terminated count;
		// with lastevent -1, as after reset, nothing happens.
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
				Socket_OutputStreamUnavailable_TerminatedMonitor_num++;
				return;
			}
			break;
			case 1:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				Socket_OutputStreamUnavailable_TerminatedMonitor_num++;
				return;
			}
			break;
			case 2:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				Socket_OutputStreamUnavailable_TerminatedMonitor_num++;
				return;
			}
			break;
			case 3:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				Socket_OutputStreamUnavailable_TerminatedMonitor_num++;
				return;
			}
			break;
			case 4:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				Socket_OutputStreamUnavailable_TerminatedMonitor_num++;
				return;
			}
			break;
			case 5:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				Socket_OutputStreamUnavailable_TerminatedMonitor_num++;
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
		Socket_OutputStreamUnavailable_CollectedMonitor_num++;
		}
		finally
		{
			super.finalize();
		}
	}
	/**
	 * Six events and five states, matching the six transition arrays and their length.
	 */
	public static int getNumberOfEvents() {
		return 6;
	}
	public static int getNumberOfStates() {
		return 5;
	}
}
