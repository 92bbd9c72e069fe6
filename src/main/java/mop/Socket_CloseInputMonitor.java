/*
 * Watches one socket and the input stream obtained from it with a five-state automaton, and
 * reports a match when that stream is used after the socket has been closed. Each event method
 * (getinput, close, use) looks up the next Prop_1_state in its own table, indexed by the current
 * state. It also records its event index in the inherited RVM_lastevent and recomputes the match
 * flag, which Prop_1_handler_match then counts and logs. terminateInternal combines RVM_lastevent
 * with the alive flags to decide when the monitor may end. Static counters shared by all instances
 * track how many monitors were created, collected and terminated.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Socket_CloseInputMonitor extends AbstractSynchronizedMonitor 
				implements Cloneable, RVMObject {
	/**
	 * A clone counts as one more monitor, so the total is bumped before copying; the checked
	 * CloneNotSupportedException is rethrown as InternalError so callers need not declare it.
	 */
	protected Object clone() {	
		Socket_CloseInput_Monitor_num++;
		try 
		{
			return super.clone();
		} catch (CloneNotSupportedException e) 
		{
			throw new InternalError(e.toString());
		}
	}	

	protected static long Socket_CloseInput_Monitor_num = 0;
	protected static long Socket_CloseInput_CollectedMonitor_num = 0;
	protected static long Socket_CloseInput_TerminatedMonitor_num = 0;

	protected static long Socket_CloseInput_use_num = 0;		
	protected static long Socket_CloseInput_close_num = 0;		
	protected static long Socket_CloseInput_getinput_num = 0;		
	protected static long Socket_CloseInput_1_match_num = 0;		
	/**
	 * Weak references let the socket and stream be collected while this monitor lives; each is set
	 * by the first event that carries that object and is never replaced afterwards.
	 */
	WeakReference Ref_input = null;
		WeakReference Ref_sock = null;
	/**
	 * 0 is the start, 1 the match state and 4 a sink: every table maps 4 to 4, and events out of
	 * order, such as close or use from 0, land there too.
	 */
	int Prop_1_state;
	static final int Prop_1_transition_getinput[] = {2, 4, 4, 4, 4};
	/**
	 * Close is accepted only from 2, after getinput; a second close sends 3 to 4.
	 */
	static final int Prop_1_transition_close[] = {4, 4, 3, 4, 4};
	/**
	 * Use from state 1 or 3 goes to 1. So getinput, close, use walks 0 -> 2 -> 3 -> 1, which
	 * is a match. Use before close (state 2) stays in 2, so a use after a later close still matches.
	 */
	static final int Prop_1_transition_use[] = {4, 1, 2, 1, 4};
/**
 * Recomputed by every event as state == 1, so it holds only right after an event that reached 1.
 */
boolean Socket_CloseInputMonitor_Prop_1_Category_match = false;
	Socket_CloseInputMonitor () {
		Prop_1_state = 0;

		Socket_CloseInput_Monitor_num++;
	}

	public static long getTotalMonitorCount(){
		return Socket_CloseInput_Monitor_num;
	}
	
	public static long getCollectedMonitorCount(){
		return Socket_CloseInput_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount(){
		return Socket_CloseInput_TerminatedMonitor_num;
	}
	
	public static Map<String, Long> getEventCounters(){
		Map<String, Long> map = new HashMap<String, Long>();
				map.put("use", Socket_CloseInput_use_num);
		map.put("close", Socket_CloseInput_close_num);
		map.put("getinput", Socket_CloseInput_getinput_num);
		return map;
	}
	
	public static Map<String, Long> getCategoryCounters(){
		Map<String, Long> map = new HashMap<String, Long>();
				map.put("match", Socket_CloseInput_1_match_num);
		return map;
	}
	

	
	public final int getState(){
		return Prop_1_state;
	}

	final boolean Prop_1_event_getinput(JoinPoint.StaticPart staticPart, Socket sock, InputStream input) {
		
		
		
		
		
		
		
		if(Ref_input==null) {
			Ref_input = new WeakReference(input);
		}
		if(Ref_sock==null) {
			Ref_sock = new WeakReference(sock);
		}
	
		
		// 0 marks getinput for terminateInternal; close records 1 and use records 2.
		RVM_lastevent = 0;
		
		
		Prop_1_state = Prop_1_transition_getinput[Prop_1_state];
		Socket_CloseInputMonitor_Prop_1_Category_match = (Prop_1_state == 1)  ;
		
		
		
		return true;
	}
	
	final boolean Prop_1_event_close(JoinPoint.StaticPart staticPart, Socket sock) {
		
		
		
		
		
		
		
		InputStream input = null;
		if(Ref_input != null) {			
			input = (InputStream)Ref_input.get();	
		}
		if(Ref_sock==null) {
			Ref_sock = new WeakReference(sock);
		}
	
		
		
		
		
		
		RVM_lastevent = 1;
		
		
		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		Socket_CloseInputMonitor_Prop_1_Category_match = (Prop_1_state == 1)  ;
		
		
		
		return true;
	}
	
	final boolean Prop_1_event_use(JoinPoint.StaticPart staticPart, InputStream input) {
		
		
		
		
		
		
		
		Socket sock = null;
		if(Ref_sock != null) {			
			sock = (Socket)Ref_sock.get();	
		}
		if(Ref_input==null) {
			Ref_input = new WeakReference(input);
		}
	
		
		
		
		
		
		RVM_lastevent = 2;
		
		
		Prop_1_state = Prop_1_transition_use[Prop_1_state];
		Socket_CloseInputMonitor_Prop_1_Category_match = (Prop_1_state == 1)  ;
		
		
		
		return true;
	}
	
	/**
	 * Only the counter depends on the flag; both log lines are written on every call, with the
	 * source line taken from the join point.
	 */
	final void Prop_1_handler_match (JoinPoint.StaticPart staticPart) {
		if(Socket_CloseInputMonitor_Prop_1_Category_match) {
			Socket_CloseInput_1_match_num++;
					}
		
		
		
		
		
		
		
		
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Socket_CloseInput has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Socket_CloseInput.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The input stream of a closed socket is about to be used.");
	}
	
	final void reset() {
		
		RVM_lastevent = -1;// the initial state (-1) is not accessed by any event
		
		Prop_1_state = 0;
		Socket_CloseInputMonitor_Prop_1_Category_match = false;
	}

	boolean alive_parameters_0 = true;
	boolean alive_parameters_1 = true;
	

	/**
	 * idnum 0 clears the first alive flag and idnum 1 clears both. The monitor then terminates if
	 * the flag tied to the last event is down: the first flag after getinput, the second after
	 * close or use. Example: with close as the last event, terminateInternal(0) keeps it alive and
	 * terminateInternal(1) ends it.
	 */
	protected final void terminateInternal(int idnum){
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
			case 1:
			alive_parameters_0 = false;
			alive_parameters_1 = false;
			break;
		}
		switch(RVM_lastevent) {
			case -1:
			return;
			case 0:
			if(!(alive_parameters_0 )){
				RVM_terminated = true;
				Socket_CloseInput_TerminatedMonitor_num++;
				
				return;
			}

			break;
			case 1:
			if(!(alive_parameters_1 )){
				RVM_terminated = true;
				Socket_CloseInput_TerminatedMonitor_num++;
				
				return;
			}

			break;
			case 2:
			if(!(alive_parameters_1 )){
				RVM_terminated = true;
				Socket_CloseInput_TerminatedMonitor_num++;
				
				return;
			}

			break;
		}
	}	

	/**
	 * Counts the monitor as collected when the garbage collector finalizes it, before the
	 * superclass finalizer runs.
	 */
	protected void finalize() throws Throwable{
		try{
		}finally{
			Socket_CloseInput_CollectedMonitor_num++;
			super.finalize();
		}
	}
		/**
		 * There are three event tables of five entries each, matching these counts.
		 */
		public static int getNumberOfEvents(){
		return 3;
	}
	
	public static int getNumberOfStates(){
		return 5;
	}

}
