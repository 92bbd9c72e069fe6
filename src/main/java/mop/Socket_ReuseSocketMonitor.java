/*
 * Tracks one socket through a four-state automaton over close, bind and connect. It flags a match
 * when a bind or connect follows a close. Each event method records its event index in the
 * inherited RVM_lastevent, steps Prop_1_state through that event's table, and recomputes the match
 * flag. Prop_1_handler_match uses that flag for the static match counter and then logs. Static
 * counters record monitors created, cloned, finalized and terminated.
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

class Socket_ReuseSocketMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	protected Object clone() {
	    // The constructor does not run for a clone, so the count is raised here to include copies.
	    Socket_ReuseSocket_Monitor_num++;
		try{
			return super.clone();
		} catch (CloneNotSupportedException e) {
		    throw new InternalError(e.toString());
		}
	}

	protected static long Socket_ReuseSocket_Monitor_num = 0;
	protected static long Socket_ReuseSocket_CollectedMonitor_num = 0;
	protected static long Socket_ReuseSocket_TerminatedMonitor_num = 0;

protected static long Socket_ReuseSocket_bind_num = 0;
protected static long Socket_ReuseSocket_close_num = 0;
protected static long Socket_ReuseSocket_connect_num = 0;

protected static long Socket_ReuseSocket_1_match_num = 0;


int Prop_1_state;
/**
 * Next-state tables indexed by the current state, with state 3 as a sink. Only close leaves state
 * 0: close (0→1), then connect (1→2), is a match. A bind or connect before any close goes 0→3,
 * after which nothing can match.
 */
final static int Prop_1_transition_close [] = { 1, 3, 3, 3 };
/**
 * From states 1 and 2, a bind or connect yields 2, so each such call after a close keeps the match
 * flag set. A second close from 1 or 2 drops to 3.
 */
final static int Prop_1_transition_bind [] = { 3, 2, 2, 3 };
final static int Prop_1_transition_connect [] = { 3, 2, 2, 3 };

/**
 * True exactly while Prop_1_state is 2, recomputed after each event.
 */
boolean Socket_ReuseSocketMonitor_Prop_1_Category_match = false;


Socket_ReuseSocketMonitor(){
		Prop_1_state = 0;
		Socket_ReuseSocket_Monitor_num++;
}

public static long getTotalMonitorCount() {
	return Socket_ReuseSocket_Monitor_num;
}

public static long getCollectedMonitorCount() {
	return Socket_ReuseSocket_CollectedMonitor_num;
}

public static long getTerminatedMonitorCount() {
	return Socket_ReuseSocket_TerminatedMonitor_num;
}


public static Map<String, Long> getEventCounters() {
	HashMap<String, Long> ret = new HashMap<String, Long>();
	ret.put("bind", Socket_ReuseSocket_bind_num);
	ret.put("close", Socket_ReuseSocket_close_num);
	ret.put("connect", Socket_ReuseSocket_connect_num);
	return ret;
}
public static Map<String, Long> getCategoryCounters() {
	HashMap<String, Long> ret = new HashMap<String, Long>();
	ret.put("match", Socket_ReuseSocket_1_match_num);
	return ret;
}
public final int getState(){
	return Prop_1_state;
}

final boolean Prop_1_event_close(JoinPoint.StaticPart __SJP, Socket s){
		RVM_lastevent = 0;
			 Prop_1_state = Prop_1_transition_close[Prop_1_state];
		Socket_ReuseSocketMonitor_Prop_1_Category_match = (Prop_1_state == 2);
	return true;
}
final boolean Prop_1_event_bind(JoinPoint.StaticPart __SJP, Socket s){
		RVM_lastevent = 1;
			 Prop_1_state = Prop_1_transition_bind[Prop_1_state];
		Socket_ReuseSocketMonitor_Prop_1_Category_match = (Prop_1_state == 2);
	return true;
}
final boolean Prop_1_event_connect(JoinPoint.StaticPart __SJP, Socket s){
		RVM_lastevent = 2;
			 Prop_1_state = Prop_1_transition_connect[Prop_1_state];
		Socket_ReuseSocketMonitor_Prop_1_Category_match = (Prop_1_state == 2);
	return true;
}

final void Prop_1_handler_match(JoinPoint.StaticPart __SJP){
	// The counter is raised only when the flag is set. The log lines follow in either case.
	if(Socket_ReuseSocketMonitor_Prop_1_Category_match) {
		Socket_ReuseSocket_1_match_num++;
	}
	
	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Socket_ReuseSocket has been violated on line " + ViolationRecorder.getLineOfCode(__SJP) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Socket_ReuseSocket.html");
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Once a socket has been closed, it is not available for further networking use; a new socket needs to be created.");
}

final void reset(){
			// -1 marks "no event since reset", which makes terminateInternal return without
			// terminating.
			RVM_lastevent = -1;
		Prop_1_state = 0;
	Socket_ReuseSocketMonitor_Prop_1_Category_match = false;
}

boolean alive_parameters_0 = true;
@Override
protected final void terminateInternal(int idnum){
	switch(idnum){
		// idnum 0 is the single socket parameter.
		case 0:alive_parameters_0 = false;
		default:break;
	}
	// The monitor terminates only once an event has been seen and the socket parameter is dead.
	// Each of the three event indices behaves the same.
	switch(RVM_lastevent) {
		case -1:
			return;
		case 0:
			if(!alive_parameters_0)
			{
				RVM_terminated = true;
				Socket_ReuseSocket_TerminatedMonitor_num++;
			}
			return;
		case 1:
			if(!alive_parameters_0)
			{
				RVM_terminated = true;
				Socket_ReuseSocket_TerminatedMonitor_num++;
			}
			return;
		case 2:
			if(!alive_parameters_0)
			{
				RVM_terminated = true;
				Socket_ReuseSocket_TerminatedMonitor_num++;
			}
			return;
	}
	return;
}

protected void finalize() throws Throwable {
	try {
		// Counts monitors finalized by the garbage collector. The finally block still chains to
		// super.finalize.
		Socket_ReuseSocket_CollectedMonitor_num++;
	}
    finally {
        super.finalize();
    }
}

public static int getNumberOfEvents() {
	// One per event method and transition table: close, bind, connect.
	return 3;
}

public static int getNumberOfStates() {
	return 4;
}
}
