/*
 * Follows one socket's life cycle with a five-state automaton and reports a failure when its input
 * stream is requested while the socket is unconnected, closed or shut down, or when events arrive
 * in an order the tables reject. Each of the six event methods replaces Prop_1_state with its
 * table's entry at the current state. It then writes its index into the inherited RVM_lastevent
 * and recomputes the fail flag, which Prop_1_handler_fail counts and logs. terminateInternal ends
 * the monitor once its single alive flag is cleared after some event. Static counters shared by
 * all instances count monitors created, collected and terminated.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Socket_InputStreamUnavailableMonitor extends AbstractSynchronizedMonitor 
				implements Cloneable, RVMObject {
	/**
	 * A clone is one more monitor for the total count; the checked exception is turned into
	 * InternalError.
	 */
	protected Object clone() {	
		Socket_InputStreamUnavailable_Monitor_num++;
		try 
		{
			return super.clone();
		} catch (CloneNotSupportedException e) 
		{
			throw new InternalError(e.toString());
		}
	}	

	protected static long Socket_InputStreamUnavailable_Monitor_num = 0;
	protected static long Socket_InputStreamUnavailable_CollectedMonitor_num = 0;
	protected static long Socket_InputStreamUnavailable_TerminatedMonitor_num = 0;

	protected static long Socket_InputStreamUnavailable_create_unconnected_num = 0;		
	protected static long Socket_InputStreamUnavailable_get_num = 0;		
	protected static long Socket_InputStreamUnavailable_close_num = 0;		
	protected static long Socket_InputStreamUnavailable_create_connected_num = 0;		
	protected static long Socket_InputStreamUnavailable_connect_num = 0;		
	protected static long Socket_InputStreamUnavailable_shutdown_num = 0;		
	protected static long Socket_InputStreamUnavailable_1_fail_num = 0;		
	/**
	 * 0 is the start, 1 follows create_unconnected, 3 is where get is allowed, 2 follows close or
	 * shutdown, and 4 is the failure sink that every table keeps at 4. Example:
	 * create_unconnected, connect, get walks 0 -> 1 -> 3 -> 3 without failing, while
	 * create_connected, shutdown, get walks 0 -> 3 -> 2 -> 4.
	 */
	int Prop_1_state;
	/**
	 * Creation is accepted only from 0, so a second creation event for the same monitor goes to 4.
	 */
	static final int Prop_1_transition_create_connected[] = {3, 4, 4, 4, 4};
	static final int Prop_1_transition_create_unconnected[] = {1, 4, 4, 4, 4};
	/**
	 * Connect is valid only from 1; connecting a socket created connected (3) fails.
	 */
	static final int Prop_1_transition_connect[] = {4, 3, 4, 4, 4};
	/**
	 * Only state 3 allows get and stays there; from 1 or 2 it fails, which is the violation this
	 * monitor reports.
	 */
	static final int Prop_1_transition_get[] = {4, 4, 4, 3, 4};
	/**
	 * Close is accepted from states 1, 2 and 3, shutdown only from 2 and 3. Closing a socket never
	 * connected (state 1) goes to 2, so only a later get fails.
	 */
	static final int Prop_1_transition_close[] = {4, 2, 2, 2, 4};
	/**
	 * Unlike close, shutdown from 1 fails.
	 */
	static final int Prop_1_transition_shutdown[] = {4, 4, 2, 2, 4};
/**
 * Set by every event to state == 4, so once the sink is reached it stays true after each later
 * event.
 */
boolean Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail = false;
	Socket_InputStreamUnavailableMonitor () {
		Prop_1_state = 0;

		Socket_InputStreamUnavailable_Monitor_num++;
	}

	public static long getTotalMonitorCount(){
		return Socket_InputStreamUnavailable_Monitor_num;
	}
	
	public static long getCollectedMonitorCount(){
		return Socket_InputStreamUnavailable_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount(){
		return Socket_InputStreamUnavailable_TerminatedMonitor_num;
	}
	
	public static Map<String, Long> getEventCounters(){
		Map<String, Long> map = new HashMap<String, Long>();
				map.put("create_unconnected", Socket_InputStreamUnavailable_create_unconnected_num);
		map.put("get", Socket_InputStreamUnavailable_get_num);
		map.put("close", Socket_InputStreamUnavailable_close_num);
		map.put("create_connected", Socket_InputStreamUnavailable_create_connected_num);
		map.put("connect", Socket_InputStreamUnavailable_connect_num);
		map.put("shutdown", Socket_InputStreamUnavailable_shutdown_num);
		return map;
	}
	
	public static Map<String, Long> getCategoryCounters(){
		Map<String, Long> map = new HashMap<String, Long>();
				map.put("fail", Socket_InputStreamUnavailable_1_fail_num);
		return map;
	}
	

	
	public final int getState(){
		return Prop_1_state;
	}

	final boolean Prop_1_event_create_connected(JoinPoint.StaticPart staticPart, Socket sock) {
		
		
		
		
		
		
		
		
		// Indexes 0 to 5 follow create_connected, create_unconnected, connect, get, close,
		// shutdown; terminateInternal switches on them.
		RVM_lastevent = 0;
		
		
		Prop_1_state = Prop_1_transition_create_connected[Prop_1_state];
		Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail = (Prop_1_state == 4)  ;
		
		
		
		return true;
	}
	
	final boolean Prop_1_event_create_unconnected(JoinPoint.StaticPart staticPart, Socket sock) {
		
		
		
		
		
		
		
		RVM_lastevent = 1;
		
		
		Prop_1_state = Prop_1_transition_create_unconnected[Prop_1_state];
		Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail = (Prop_1_state == 4)  ;
		
		
		
		return true;
	}
	
	final boolean Prop_1_event_connect(JoinPoint.StaticPart staticPart, Socket sock) {
		
		
		
		
		
		
		
		RVM_lastevent = 2;
		
		
		Prop_1_state = Prop_1_transition_connect[Prop_1_state];
		Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail = (Prop_1_state == 4)  ;
		
		
		
		return true;
	}
	
	final boolean Prop_1_event_get(JoinPoint.StaticPart staticPart, Socket sock) {
		
		
		
		
		
		
		
		RVM_lastevent = 3;
		
		
		Prop_1_state = Prop_1_transition_get[Prop_1_state];
		// Example: create_connected then get gives 0 -> 3 -> 3 with the flag false; after a close,
		// another get gives 2 -> 4 and the flag becomes true.
		Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail = (Prop_1_state == 4)  ;
		
		
		
		return true;
	}
	
	final boolean Prop_1_event_close(JoinPoint.StaticPart staticPart, Socket sock) {
		
		
		
		
		
		
		
		RVM_lastevent = 4;
		
		
		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail = (Prop_1_state == 4)  ;
		
		
		
		return true;
	}
	
	final boolean Prop_1_event_shutdown(JoinPoint.StaticPart staticPart, Socket sock) {
		
		
		
		
		
		
		
		RVM_lastevent = 5;
		
		
		Prop_1_state = Prop_1_transition_shutdown[Prop_1_state];
		Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail = (Prop_1_state == 4)  ;
		
		
		
		return true;
	}
	
	/**
	 * Counts a failure only when the flag is set, but logs both CRITICAL lines on every call with
	 * the join point's source line.
	 */
	final void Prop_1_handler_fail (JoinPoint.StaticPart staticPart) {
		if(Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail) {
			Socket_InputStreamUnavailable_1_fail_num++;
					}
		
		
		
		
		
		
		
		
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Socket_InputStreamUnavailable has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Socket_InputStreamUnavailable.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "An input stream is unavailable if the socket is closed, is not connected, or the socket input has been shutdown.");
	}
	
	/**
	 * Back to state 0 with no last event; the alive flag and static counters are untouched.
	 */
	final void reset() {
		
		RVM_lastevent = -1;// the initial state (-1) is not accessed by any event
		
		Prop_1_state = 0;
		Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail = false;
	}

	/**
	 * There is a single alive flag because every event method here takes just one socket.
	 */
	boolean alive_parameters_0 = true;	

	/**
	 * Only idnum 0 lowers the flag. Every event index from 0 to 5 then applies the same test, so
	 * the monitor terminates whenever the flag is down and some event has arrived since reset;
	 * with -1 it returns without terminating.
	 */
	protected final void terminateInternal(int idnum){
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
		}
		switch(RVM_lastevent) {
			case -1:
			return;
			case 0:
			if(!(alive_parameters_0 )){
				RVM_terminated = true;
				Socket_InputStreamUnavailable_TerminatedMonitor_num++;
				
				return;
			}

			break;
			case 1:
			if(!(alive_parameters_0 )){
				RVM_terminated = true;
				Socket_InputStreamUnavailable_TerminatedMonitor_num++;
				
				return;
			}

			break;
			case 2:
			if(!(alive_parameters_0 )){
				RVM_terminated = true;
				Socket_InputStreamUnavailable_TerminatedMonitor_num++;
				
				return;
			}

			break;
			case 3:
			if(!(alive_parameters_0 )){
				RVM_terminated = true;
				Socket_InputStreamUnavailable_TerminatedMonitor_num++;
				
				return;
			}

			break;
			case 4:
			if(!(alive_parameters_0 )){
				RVM_terminated = true;
				Socket_InputStreamUnavailable_TerminatedMonitor_num++;
				
				return;
			}

			break;
			case 5:
			if(!(alive_parameters_0 )){
				RVM_terminated = true;
				Socket_InputStreamUnavailable_TerminatedMonitor_num++;
				
				return;
			}

			break;
		}
	}	

	/**
	 * Counts the monitor as collected on finalization, before the superclass finalizer runs.
	 */
	protected void finalize() throws Throwable{
		try{
		}finally{
			Socket_InputStreamUnavailable_CollectedMonitor_num++;
			super.finalize();
		}
	}
		/**
		 * There are six event tables of five entries each.
		 */
		public static int getNumberOfEvents(){
		return 6;
	}
	
	public static int getNumberOfStates(){
		return 5;
	}

}
