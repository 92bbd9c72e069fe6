/*
 * Tracks, for each monitored map, whether a null key or value is put into it, or a null key is
 * queried, after the map is created. It does this with a four-state automaton held in
 * Prop_1_state. Each event method checks its guard, steps the state through a transition table,
 * records its event code in RVM_lastevent, and sets the match flag when the state becomes 2.
 * Prop_1_handler_match then counts the match and logs two warnings. reset clears the state, and
 * terminateInternal combines RVM_lastevent with the parameter liveness flag to decide when the
 * monitor ends.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class ProcessBuilder_NullKeyOrValueMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	/**
	 * A copy is made without running the constructor, so the total monitor counter is raised here
	 * as well.
	 */
	protected Object clone() {
		ProcessBuilder_NullKeyOrValue_Monitor_num++;
		try { return super.clone();
		} catch (CloneNotSupportedException e) { throw new InternalError(e.toString()); }
	}
	
	protected static long ProcessBuilder_NullKeyOrValue_Monitor_num = 0;
	protected static long ProcessBuilder_NullKeyOrValue_CollectedMonitor_num = 0;
	protected static long ProcessBuilder_NullKeyOrValue_TerminatedMonitor_num = 0;
	/* Number of times the event is triggered */
	protected static long ProcessBuilder_NullKeyOrValue_nullPut_num = 0;
	protected static long ProcessBuilder_NullKeyOrValue_nullQuery_num = 0;
	protected static long ProcessBuilder_NullKeyOrValue_createMap_num = 0;
	/* Number of times match category triggered */
	protected static long ProcessBuilder_NullKeyOrValue_1_match_num = 0;

	ProcessBuilder_NullKeyOrValueMonitor(){
		Prop_1_state = 0; 
		ProcessBuilder_NullKeyOrValue_Monitor_num++;
	}
	
	public static long getTotalMonitorCount() {
		return ProcessBuilder_NullKeyOrValue_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return ProcessBuilder_NullKeyOrValue_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return ProcessBuilder_NullKeyOrValue_TerminatedMonitor_num;
	}

	public static java.util.Map<String, Long> getEventCounters() {
		java.util.Map<String, Long> map = new java.util.HashMap();
		map.put("nullPut", ProcessBuilder_NullKeyOrValue_nullPut_num);
		map.put("nullQuery", ProcessBuilder_NullKeyOrValue_nullQuery_num);
		map.put("createMap", ProcessBuilder_NullKeyOrValue_createMap_num);
		return map;
	}

	public static java.util.Map<String, Long> getCategoryCounters() {
		java.util.Map<String, Long> map = new java.util.HashMap();
		map.put("match", ProcessBuilder_NullKeyOrValue_1_match_num);
		return map;
	}

	public final int getState() {
		return Prop_1_state;
	}

	int Prop_1_state;
	/**
	 * Each table is indexed by the current state and gives the next one. Creating the map moves
	 * state 0 to 1, and any other state to 3. No table ever leaves 3, so a second creation stops
	 * all matching until reset.
	 */
	static final int Prop_1_transition_createMap[] = {1,3,3,3};
	/**
	 * From state 1 a null put goes to 2, the match state, and repeats stay in 2; a null put before
	 * creation (state 0) goes straight to 3. Example: createMap takes 0 to 1, then put(null, v)
	 * takes 1 to 2 and sets the match flag.
	 */
	static final int Prop_1_transition_nullPut[] = {3,2,2,3};
	static final int Prop_1_transition_nullQuery[] = {3,2,2,3};
	boolean ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match = false;

	final boolean Prop_1_event_createMap(JoinPoint.StaticPart staticpart,java.util.Map map) {
		Prop_1_state = Prop_1_transition_createMap[Prop_1_state];
		RVM_lastevent = 0;
		ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match = (Prop_1_state == 2);
		return true;
	}

	final boolean Prop_1_event_nullPut(JoinPoint.StaticPart staticpart,java.util.Map map,Object key,Object value) {
		// A put with a non-null key and a non-null value is not an event: returning false leaves
		// the state, RVM_lastevent and the match flag unchanged.
		if(!((   key==null||value==null )))
			return false;

		Prop_1_state = Prop_1_transition_nullPut[Prop_1_state];
		RVM_lastevent = 1;
		ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match = (Prop_1_state == 2);
		return true;
		
	}
	final boolean Prop_1_event_nullPut(JoinPoint.StaticPart staticpart,java.util.Map map, java.util.Map arg) {
		// arg must be non-null. The whole argument map is scanned (not queried with null, which a
		// map such as Map.of refuses), so any number of null keys or values in it counts as one event.
		if(!((   arg.keySet().stream().anyMatch(java.util.Objects::isNull) || arg.values().stream().anyMatch(java.util.Objects::isNull) )))
			return false;

		Prop_1_state = Prop_1_transition_nullPut[Prop_1_state];
		RVM_lastevent = 2;
		ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match = (Prop_1_state == 2);
		return true;
		
	}
	final boolean Prop_1_event_nullQuery(JoinPoint.StaticPart staticpart,java.util.Map map,Object key) {
		// Only a null key counts; any other query returns false and changes nothing.
		if(!((   key==null )))
			return false;

		Prop_1_state = Prop_1_transition_nullQuery[Prop_1_state];
		RVM_lastevent = 3;
		ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match = (Prop_1_state == 2);
		return true;
		
	}

	/**
	 * Both warnings are logged on every call, but the match counter rises only when the last event
	 * left the state at 2. The monitor is not reset here, so the state stays at 2 and later null
	 * puts or null queries match again.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart staticpart){

		if(ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match)
			ProcessBuilder_NullKeyOrValue_1_match_num++;
		RVMLogging.out.println(RVMLogging.Level.WARNING,"Specification ProcessBuilder_NullKeyOrValue has been violated" + " on line " + ViolationRecorder.getLineOfCode(staticpart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ProcessBuilder_NullKeyOrValue.html");
		RVMLogging.out.println(RVMLogging.Level.WARNING,"null key or value is not permitted in the map from ProcessBuilder.environment()");
	
	}

	/**
	 * With RVM_lastevent at -1, terminateInternal returns without terminating until a new event
	 * arrives; alive_parameters_0 is left as it is.
	 */
	final void reset(){
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match = false;

	}

	boolean alive_parameters_0 = true;

	/**
	 * idnum 0 marks the monitored parameter as gone. The monitor is then marked terminated and
	 * counted, provided some event has run since creation or the last reset; all four event codes
	 * are handled the same way.
	 */
	protected final void terminateInternal(int idnum){
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
		}
		switch(RVM_lastevent){
			case -1:
			return;
			case 0:
			if(!(alive_parameters_0)) {
				RVM_terminated = true;
				ProcessBuilder_NullKeyOrValue_TerminatedMonitor_num++;
				return;
			}
			break;
			case 1:
			if(!(alive_parameters_0)) {
				RVM_terminated = true;
				ProcessBuilder_NullKeyOrValue_TerminatedMonitor_num++;
				return;
			}
			break;
			case 2:
			if(!(alive_parameters_0)) {
				RVM_terminated = true;
				ProcessBuilder_NullKeyOrValue_TerminatedMonitor_num++;
				return;
			}
			break;
			case 3:
			if(!(alive_parameters_0)) {
				RVM_terminated = true;
				ProcessBuilder_NullKeyOrValue_TerminatedMonitor_num++;
				return;
			}
			break;
		}
		return;
	}

	protected void finalize() throws Throwable {
		try{
		ProcessBuilder_NullKeyOrValue_CollectedMonitor_num++;
		}finally{
			super.finalize();
		}
	}

	/**
	 * Matches the event codes 0 to 3 stored in RVM_lastevent: one for each event method, counting
	 * both nullPut overloads.
	 */
	public static int getNumberOfEvents(){
		return 4;
	}

	public static int getNumberOfStates(){
		return 4;
	}
}
