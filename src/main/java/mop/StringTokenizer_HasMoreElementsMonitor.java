/*
 * Tracks, per monitored StringTokenizer, whether nextToken/nextElement is called without an
 * earlier true answer from hasMoreTokens/hasMoreElements, by walking a four-state transition
 * table. Each event method checks its guard, records an event code in RVM_lastevent, looks up the
 * next state in that event's array and sets the violation flag when the new state is 2.
 * Prop_1_handler_violation then counts and logs. Static counters shared by every instance track
 * created, collected and terminated monitors. terminateInternal retires a monitor once its
 * tokenizer parameter is reported dead after at least one event.
 */
package mop;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
class StringTokenizer_HasMoreElementsMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject{

@Override
protected Object clone() {
	// Copies count as new monitors too, so the total covers instances made by the constructor and
	// by cloning.
	StringTokenizer_HasMoreElements_Monitor_num++;
	try{
	return super.clone();
	} catch (CloneNotSupportedException e){
		// The catch only turns the checked exception into an unchecked error, so callers of clone
		// need not handle it.
		throw new InternalError(e.toString());
	}
}

protected static long StringTokenizer_HasMoreElements_Monitor_num = 0;
protected static long StringTokenizer_HasMoreElements_CollectedMonitor_num = 0;
protected static long StringTokenizer_HasMoreElements_TerminatedMonitor_num = 0;
protected static long StringTokenizer_HasMoreElements_next_num = 0;
protected static long StringTokenizer_HasMoreElements_hasnexttrue_num = 0;
protected static long StringTokenizer_HasMoreElements_hasnextfalse_num = 0;
protected static long StringTokenizer_HasMoreElements_1_violation_num = 0;
/**
 * Current state, an index 0..3 into the transition arrays: 0 is the start, 2 means a next came
 * without a prior true answer, and 3 absorbs every later event.
 */
int Prop_1_state;
static final int[] Prop_1_transition_hasnexttrue = {1, 1, 3, 3};
static final int[] Prop_1_transition_hasnextfalse = {0, 0, 3, 3};
/**
 * Trace from 0: hasnexttrue gives 1, next gives 0, and a second next gives 2, which turns the
 * violation flag true; any event in state 2 then moves to 3 and stays there.
 */
static final int[] Prop_1_transition_next = {2, 0, 3, 3};
/**
 * Recomputed after every matched event, so it reflects only the latest transition, not any earlier
 * one.
 */
boolean StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation = false;

StringTokenizer_HasMoreElementsMonitor() {
	Prop_1_state = 0;
	StringTokenizer_HasMoreElements_Monitor_num++;
}

public static long getTotalMonitorCount() {
	return StringTokenizer_HasMoreElements_Monitor_num;
}

public static long getCollectedMonitorCount() {
	return StringTokenizer_HasMoreElements_CollectedMonitor_num;	
}

public static long getTerminatedMonitorCount() {
	return StringTokenizer_HasMoreElements_TerminatedMonitor_num;
}

/**
 * A fresh map is built on each call, so callers may change it without touching the counters.
 */
public static Map<String,Long> getEventCounters(){
	Map<String,Long> ret = new HashMap<String,Long>();
	ret.put("next", StringTokenizer_HasMoreElements_next_num);
	ret.put("hasnexttrue", StringTokenizer_HasMoreElements_hasnexttrue_num);
	ret.put("hasnextfalse", StringTokenizer_HasMoreElements_hasnextfalse_num);
	return ret;
}

public static Map<String,Long> getCategoryCounters(){
	Map<String,Long> ret = new HashMap<String,Long>();
	ret.put("violation", StringTokenizer_HasMoreElements_1_violation_num);
	return ret;
}

public final int getState(){
	return Prop_1_state;
}

final boolean Prop_1_event_hasnexttrue(org.aspectj.lang.JoinPoint.StaticPart StringTokenizer_HasMoreElements_hasMoreElements_location, java.util.StringTokenizer str, boolean hasMoreElements) {
	boolean matchedSomething = false;
	// Only a true answer is this event; on a false answer it returns without touching the state,
	// leaving that case to Prop_1_event_hasnextfalse.
	if(!hasMoreElements) return matchedSomething;
	matchedSomething=true;
	RVM_lastevent = 0;
	Prop_1_state = Prop_1_transition_hasnexttrue[Prop_1_state];
		StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation = (Prop_1_state == 2);
	return matchedSomething;
}

final boolean Prop_1_event_hasnextfalse(org.aspectj.lang.JoinPoint.StaticPart StringTokenizer_HasMoreElements_hasMoreElements_location, java.util.StringTokenizer str, boolean hasMoreElements) {
	boolean matchedSomething = false;
	// Mirror of the true case: when the call answered true, it returns with no transition.
	if(hasMoreElements) return matchedSomething;
	matchedSomething=true;
	RVM_lastevent = 1;
	Prop_1_state = Prop_1_transition_hasnextfalse[Prop_1_state];
		StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation = (Prop_1_state == 2);
	return matchedSomething;
}

/**
 * No guard: each nextToken/nextElement call is a transition, so two calls after one true answer
 * reach state 2.
 */
final boolean Prop_1_event_next(org.aspectj.lang.JoinPoint.StaticPart StringTokenizer_HasMoreElements_nextToken_location, java.util.StringTokenizer str) {
	boolean matchedSomething = false;
	matchedSomething=true;
	RVM_lastevent = 2;
	Prop_1_state = Prop_1_transition_next[Prop_1_state];
		StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation = (Prop_1_state == 2);
	return matchedSomething;
}

final void Prop_1_handler_violation(org.aspectj.lang.JoinPoint.StaticPart StringTokenizer_HasMoreElements_nextToken_location) {
	// The counter moves only when the latest transition left the monitor in state 2; the two log
	// lines below are written on every call.
	if(StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation) {
	StringTokenizer_HasMoreElements_1_violation_num++;
	}

	com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification StringTokenizer_HasMoreElements has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode((StringTokenizer_HasMoreElements_nextToken_location)) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/StringTokenizer_HasMoreElements.html");
	com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "StringTokenizer.hasMoreTokens()/hasMoreElements() did not return false before calling nextToken()/nextElement().");
}

final void reset() {
	// Returns to the fresh-monitor state; with RVM_lastevent at -1, terminateInternal ends
	// nothing.
	RVM_lastevent = -1;
	Prop_1_state = 0;
	StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation = false;
}

boolean alive_parameters_0 = true;
/**
 * idnum 0 names the tokenizer parameter; once it is marked dead and an event has been recorded,
 * the monitor is flagged terminated and the terminated count rises.
 */
protected final void terminateInternal(int idnum) {
	switch(idnum){
		case 0:
			alive_parameters_0 = false;
			break;
	}
	// Event codes 0, 1 and 2 all act alike here; -1 means no event since reset, so nothing ends.
	switch(RVM_lastevent) {
		case -1:
			return;
		case 0:
			if(!alive_parameters_0) {
				 {
					RVM_terminated = true;
					StringTokenizer_HasMoreElements_TerminatedMonitor_num++;
					return;
				}
			}
			return;
		case 1:
			if(!alive_parameters_0) {
				 {
					RVM_terminated = true;
					StringTokenizer_HasMoreElements_TerminatedMonitor_num++;
					return;
				}
			}
			return;
		case 2:
			if(!alive_parameters_0) {
				 {
					RVM_terminated = true;
					StringTokenizer_HasMoreElements_TerminatedMonitor_num++;
					return;
				}
			}
			return;
	}
}

protected void finalize() throws Throwable{
	try{
		// Runs when the garbage collector reclaims the monitor; the finally still runs the
		// superclass finalizer if the increment throws.
		StringTokenizer_HasMoreElements_CollectedMonitor_num++;
	} finally{
		super.finalize();
	}
}

public static int getNumberOfEvents() {
	// Matches the three transition arrays, each holding one entry for each of the four states.
	return 3;
}

public static int getNumberOfStates() {
	return 4;
}
}
