/*
 * Watches a map, which the logged message ties to System.getenv, for puts or bulk puts carrying a
 * null key or value, and for queries with a null or non-String key. createMap must come first: it
 * moves start state 0 to 1, and from 1 any bad event reaches state 2, the match state. A bad event
 * seen before createMap drops the monitor into sink state 3 for good. Each event method checks its
 * guard, records an event code from 0 to 4, steps through its transition array and sets the match
 * flag; Prop_1_handler_match then counts and logs at WARNING level. terminateInternal retires a
 * monitor whose map parameter is reported dead.
 */
package mop;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
class System_WrongKeyOrValueMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject{

@Override
protected Object clone() {
	// Clones are counted as created monitors.
	System_WrongKeyOrValue_Monitor_num++;
	try{
	return super.clone();
	} catch (CloneNotSupportedException e){
		throw new InternalError(e.toString());
	}
}

protected static long System_WrongKeyOrValue_Monitor_num = 0;
protected static long System_WrongKeyOrValue_CollectedMonitor_num = 0;
protected static long System_WrongKeyOrValue_TerminatedMonitor_num = 0;
protected static long System_WrongKeyOrValue_nullPut_num = 0;
protected static long System_WrongKeyOrValue_nullQuery_num = 0;
protected static long System_WrongKeyOrValue_createMap_num = 0;
protected static long System_WrongKeyOrValue_notStringQuery_num = 0;
protected static long System_WrongKeyOrValue_1_match_num = 0;
/**
 * Current state, an index 0..3 into the transition arrays below.
 */
int Prop_1_state;
/**
 * A second createMap from state 1 or 2 moves to sink 3, as does any createMap from 3.
 */
static final int[] Prop_1_transition_createMap = {1, 3, 3, 3};
/**
 * The three put/query tables are identical, so which bad event occurs never changes the state
 * reached. Trace: createMap takes 0 to 1, nullPut takes 1 to 2 (match), and notStringQuery keeps 2
 * at 2, so the match stays true.
 */
static final int[] Prop_1_transition_nullPut = {3, 2, 2, 3};
static final int[] Prop_1_transition_nullQuery = {3, 2, 2, 3};
static final int[] Prop_1_transition_notStringQuery = {3, 2, 2, 3};
boolean System_WrongKeyOrValueMonitor_Prop_1_Category_match = false;

System_WrongKeyOrValueMonitor() {
	Prop_1_state = 0;
	System_WrongKeyOrValue_Monitor_num++;
}

public static long getTotalMonitorCount() {
	return System_WrongKeyOrValue_Monitor_num;
}

public static long getCollectedMonitorCount() {
	return System_WrongKeyOrValue_CollectedMonitor_num;	
}

public static long getTerminatedMonitorCount() {
	return System_WrongKeyOrValue_TerminatedMonitor_num;
}

public static Map<String,Long> getEventCounters(){
	Map<String,Long> ret = new HashMap<String,Long>();
	ret.put("nullPut", System_WrongKeyOrValue_nullPut_num);
	ret.put("nullQuery", System_WrongKeyOrValue_nullQuery_num);
	ret.put("createMap", System_WrongKeyOrValue_createMap_num);
	ret.put("notStringQuery", System_WrongKeyOrValue_notStringQuery_num);
	return ret;
}

public static Map<String,Long> getCategoryCounters(){
	Map<String,Long> ret = new HashMap<String,Long>();
	ret.put("match", System_WrongKeyOrValue_1_match_num);
	return ret;
}

public final int getState(){
	return Prop_1_state;
}

final boolean Prop_1_event_createMap(org.aspectj.lang.JoinPoint.StaticPart System_WrongKeyOrValue_createMap_location, java.util.Map m) {
	boolean matchedSomething = false;
	matchedSomething=true;
	RVM_lastevent = 0;
	Prop_1_state = Prop_1_transition_createMap[Prop_1_state];
		System_WrongKeyOrValueMonitor_Prop_1_Category_match = (Prop_1_state == 2);
	return matchedSomething;
}

final boolean Prop_1_event_nullPut(org.aspectj.lang.JoinPoint.StaticPart System_WrongKeyOrValue_nullPut_location, java.util.Map m, java.lang.Object key, java.lang.Object value) {
	boolean matchedSomething = false;
	// Matches when either argument is null; with both non-null it returns false and leaves the
	// state and the last-event code alone.
	if(!(key == null || value == null)) return matchedSomething;
	matchedSomething=true;
	RVM_lastevent = 1;
	Prop_1_state = Prop_1_transition_nullPut[Prop_1_state];
		System_WrongKeyOrValueMonitor_Prop_1_Category_match = (Prop_1_state == 2);
	return matchedSomething;
}

/**
 * Bulk form: src is dereferenced, so it must be non-null. It matches when src holds a null key or
 * value (scanned, not queried with null, which a map such as Map.of refuses), shares the nullPut
 * table, and records event code 2, not 1.
 */
final boolean Prop_1_event_nullPut(org.aspectj.lang.JoinPoint.StaticPart System_WrongKeyOrValue_nullPut_location, java.util.Map m, java.util.Map src) {
	boolean matchedSomething = false;
	if(!(src.keySet().stream().anyMatch(java.util.Objects::isNull) || src.values().stream().anyMatch(java.util.Objects::isNull))) return matchedSomething;
	matchedSomething=true;
	RVM_lastevent = 2;
	Prop_1_state = Prop_1_transition_nullPut[Prop_1_state];
		System_WrongKeyOrValueMonitor_Prop_1_Category_match = (Prop_1_state == 2);
	return matchedSomething;
}

final boolean Prop_1_event_nullQuery(org.aspectj.lang.JoinPoint.StaticPart System_WrongKeyOrValue_nullQuery_location, java.util.Map m, java.lang.Object key) {
	boolean matchedSomething = false;
	// A non-null key is never this event, whether or not it is a String.
	if(!(key == null)) return matchedSomething;
	matchedSomething=true;
	RVM_lastevent = 3;
	Prop_1_state = Prop_1_transition_nullQuery[Prop_1_state];
		System_WrongKeyOrValueMonitor_Prop_1_Category_match = (Prop_1_state == 2);
	return matchedSomething;
}

final boolean Prop_1_event_notStringQuery(org.aspectj.lang.JoinPoint.StaticPart System_WrongKeyOrValue_notStringQuery_location, java.util.Map m, java.lang.Object key) {
	boolean matchedSomething = false;
	// The double negation returns early only for String keys; a null key is not an instance of
	// String, so it also matches here, and one null query can fire both this event and nullQuery.
	if(!(!(key instanceof java.lang.String))) return matchedSomething;
	matchedSomething=true;
	RVM_lastevent = 4;
	Prop_1_state = Prop_1_transition_notStringQuery[Prop_1_state];
		System_WrongKeyOrValueMonitor_Prop_1_Category_match = (Prop_1_state == 2);
	return matchedSomething;
}

final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart System_WrongKeyOrValue_getenv_location) {
	// The counter moves only when the latest transition ended in state 2; the log lines are
	// written on each call.
	if(System_WrongKeyOrValueMonitor_Prop_1_Category_match) {
	System_WrongKeyOrValue_1_match_num++;
	}

	com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.WARNING, "Specification System_WrongKeyOrValue has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode((System_WrongKeyOrValue_getenv_location)) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/System_WrongKeyOrValue.html");
	com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.WARNING, "null key or value is not permitted in the map from System.getenv(). Also key or value which is not of type String is not allowed.");
}

/**
 * Back to the start state, so createMap must be seen again before a match is possible.
 */
final void reset() {
	RVM_lastevent = -1;
	Prop_1_state = 0;
	System_WrongKeyOrValueMonitor_Prop_1_Category_match = false;
}

boolean alive_parameters_0 = true;
protected final void terminateInternal(int idnum) {
	switch(idnum){
		case 0:
			alive_parameters_0 = false;
			break;
	}
	// Codes 0 to 4 stand for createMap, the two nullPut forms, nullQuery and notStringQuery; any
	// of them ends the monitor once the map parameter is dead, while -1 means nothing has been
	// recorded.
	switch(RVM_lastevent) {
		case -1:
			return;
		case 0:
			if(!alive_parameters_0) {
				 {
					RVM_terminated = true;
					System_WrongKeyOrValue_TerminatedMonitor_num++;
					return;
				}
			}
			return;
		case 1:
			if(!alive_parameters_0) {
				 {
					RVM_terminated = true;
					System_WrongKeyOrValue_TerminatedMonitor_num++;
					return;
				}
			}
			return;
		case 2:
			if(!alive_parameters_0) {
				 {
					RVM_terminated = true;
					System_WrongKeyOrValue_TerminatedMonitor_num++;
					return;
				}
			}
			return;
		case 3:
			if(!alive_parameters_0) {
				 {
					RVM_terminated = true;
					System_WrongKeyOrValue_TerminatedMonitor_num++;
					return;
				}
			}
			return;
		case 4:
			if(!alive_parameters_0) {
				 {
					RVM_terminated = true;
					System_WrongKeyOrValue_TerminatedMonitor_num++;
					return;
				}
			}
			return;
	}
}

protected void finalize() throws Throwable{
	try{
		// Counted when the garbage collector reclaims the monitor; the finally still runs the
		// superclass finalizer.
		System_WrongKeyOrValue_CollectedMonitor_num++;
	} finally{
		super.finalize();
	}
}

public static int getNumberOfEvents() {
	// Five, one for each event code 0 to 4, with the two nullPut overloads counted separately.
	return 5;
}

public static int getNumberOfStates() {
	return 4;
}
}
