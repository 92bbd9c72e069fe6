/*
 * Tracks one socket through a six-state automaton over four events: creating a connected socket,
 * creating an unconnected one, binding it, and setting the option. It flags a match when the
 * option is set after the socket is connected or bound. Each event method stores its event index
 * in the inherited RVM_lastevent, steps Prop_1_state through that event's transition table, and
 * recomputes the match flag. Prop_1_handler_match reads that flag to update the static match
 * counter before logging. Static counters track monitors that are created, cloned, finalized and
 * terminated, and reset returns an instance to state 0.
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

class Socket_ReuseAddressMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	/**
	 * Cloning bypasses the constructor, so the total monitor count is raised here as well and
	 * copies are counted too.
	 */
	protected Object clone() {
	    Socket_ReuseAddress_Monitor_num++;
		try{
			return super.clone();
		} catch (CloneNotSupportedException e) {
		    throw new InternalError(e.toString());
		}
	}

	protected static long Socket_ReuseAddress_Monitor_num = 0;
	protected static long Socket_ReuseAddress_CollectedMonitor_num = 0;
	protected static long Socket_ReuseAddress_TerminatedMonitor_num = 0;

protected static long Socket_ReuseAddress_bind_num = 0;
protected static long Socket_ReuseAddress_set_num = 0;
protected static long Socket_ReuseAddress_create_unconnected_num = 0;
protected static long Socket_ReuseAddress_create_connected_num = 0;

protected static long Socket_ReuseAddress_1_match_num = 0;


int Prop_1_state;
/**
 * Each table is indexed by the current state and gives the next state. State 5 maps to itself in
 * every table, so once it is reached no event leaves it. Worked case: create_unconnected (0→2),
 * set (2→2), bind (2→3), set (3→4) ends in the match state.
 */
final static int Prop_1_transition_create_connected [] = { 1, 5, 5, 5, 5, 5 };
final static int Prop_1_transition_create_unconnected [] = { 2, 5, 5, 5, 5, 5 };
final static int Prop_1_transition_bind [] = { 5, 5, 3, 3, 5, 5 };
/**
 * From state 1 (created connected) a set goes straight to 4, the match state. From state 2
 * (unconnected, not yet bound) a set stays at 2, so setting before bind never matches.
 */
final static int Prop_1_transition_set [] = { 5, 4, 2, 4, 5, 5 };

/**
 * True exactly while Prop_1_state is 4. It is recomputed after every event.
 */
boolean Socket_ReuseAddressMonitor_Prop_1_Category_match = false;


Socket_ReuseAddressMonitor(){
		Prop_1_state = 0;
		Socket_ReuseAddress_Monitor_num++;
}

public static long getTotalMonitorCount() {
	return Socket_ReuseAddress_Monitor_num;
}

public static long getCollectedMonitorCount() {
	return Socket_ReuseAddress_CollectedMonitor_num;
}

public static long getTerminatedMonitorCount() {
	return Socket_ReuseAddress_TerminatedMonitor_num;
}


public static Map<String, Long> getEventCounters() {
	HashMap<String, Long> ret = new HashMap<String, Long>();
	ret.put("bind", Socket_ReuseAddress_bind_num);
	ret.put("set", Socket_ReuseAddress_set_num);
	ret.put("create_unconnected", Socket_ReuseAddress_create_unconnected_num);
	ret.put("create_connected", Socket_ReuseAddress_create_connected_num);
	return ret;
}
public static Map<String, Long> getCategoryCounters() {
	HashMap<String, Long> ret = new HashMap<String, Long>();
	ret.put("match", Socket_ReuseAddress_1_match_num);
	return ret;
}
public final int getState(){
	return Prop_1_state;
}

final boolean Prop_1_event_create_connected(JoinPoint.StaticPart __SJP, Socket s){
		RVM_lastevent = 0;
			 Prop_1_state = Prop_1_transition_create_connected[Prop_1_state];
		// Any further event from state 4 leads to 5, so the flag stays true only for the single
		// event that reached 4.
		Socket_ReuseAddressMonitor_Prop_1_Category_match = (Prop_1_state == 4);
	return true;
}
final boolean Prop_1_event_create_unconnected(JoinPoint.StaticPart __SJP, Socket s){
		RVM_lastevent = 1;
			 Prop_1_state = Prop_1_transition_create_unconnected[Prop_1_state];
		Socket_ReuseAddressMonitor_Prop_1_Category_match = (Prop_1_state == 4);
	return true;
}
final boolean Prop_1_event_bind(JoinPoint.StaticPart __SJP, Socket s){
		RVM_lastevent = 2;
			 Prop_1_state = Prop_1_transition_bind[Prop_1_state];
		Socket_ReuseAddressMonitor_Prop_1_Category_match = (Prop_1_state == 4);
	return true;
}
final boolean Prop_1_event_set(JoinPoint.StaticPart __SJP, Socket s){
		RVM_lastevent = 3;
			 Prop_1_state = Prop_1_transition_set[Prop_1_state];
		Socket_ReuseAddressMonitor_Prop_1_Category_match = (Prop_1_state == 4);
	return true;
}

final void Prop_1_handler_match(JoinPoint.StaticPart __SJP){
	// The counter rises only when the last event left the flag set. The two log lines below are
	// written either way.
	if(Socket_ReuseAddressMonitor_Prop_1_Category_match) {
		Socket_ReuseAddress_1_match_num++;
	}
	
	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Socket_ReuseAddress has been violated on line " + ViolationRecorder.getLineOfCode(__SJP) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Socket_ReuseAddress.html");
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The behavior of setting SO_REUSEADDR after a socket is bound is not defined.");
}

final void reset(){
			// -1 means no event has been seen since reset, which terminateInternal treats as
			// nothing to terminate.
			RVM_lastevent = -1;
		Prop_1_state = 0;
	Socket_ReuseAddressMonitor_Prop_1_Category_match = false;
}

boolean alive_parameters_0 = true;
@Override
protected final void terminateInternal(int idnum){
	// idnum 0 is the monitor's only parameter, the socket. Marking it dead is what allows the
	// check below to terminate the monitor.
	switch(idnum){
		case 0:alive_parameters_0 = false;
		default:break;
	}
	// Termination needs at least one event since reset and a dead socket parameter. Every event
	// index takes the same path.
	switch(RVM_lastevent) {
		case -1:
			return;
		case 0:
			if(!alive_parameters_0)
			{
				RVM_terminated = true;
				Socket_ReuseAddress_TerminatedMonitor_num++;
			}
			return;
		case 1:
			if(!alive_parameters_0)
			{
				RVM_terminated = true;
				Socket_ReuseAddress_TerminatedMonitor_num++;
			}
			return;
		case 2:
			if(!alive_parameters_0)
			{
				RVM_terminated = true;
				Socket_ReuseAddress_TerminatedMonitor_num++;
			}
			return;
		case 3:
			if(!alive_parameters_0)
			{
				RVM_terminated = true;
				Socket_ReuseAddress_TerminatedMonitor_num++;
			}
			return;
	}
	return;
}

protected void finalize() throws Throwable {
	try {
		// Counts monitors reclaimed by the garbage collector. The finally block makes sure
		// super.finalize still runs.
		Socket_ReuseAddress_CollectedMonitor_num++;
	}
    finally {
        super.finalize();
    }
}

public static int getNumberOfEvents() {
	return 4;
}

/**
 * Matches states 0 to 5 used as indices in the transition tables.
 */
public static int getNumberOfStates() {
	return 6;
}
}
