/*
 * Tracks one map through a four-state machine driven by enter, modify and leave events, and flags
 * a violation when the map is modified between enter and leave. Each event looks up its next state
 * in a per-event table indexed by the current state, then recomputes the fail flag from whether
 * sink state 3 was reached. The first enter or leave captures the source map weakly, and
 * terminateInternal retires the monitor once that parameter is reported dead. Static counters
 * shared by all instances record created, collected and terminated monitors and fail hits.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Map_UnsynchronizedAddAllMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject
 {
	/**
	 * Object.clone does not run the constructor, so the copy is counted here as a new monitor;
	 * super.clone only throws for classes that are not Cloneable, and this one is.
	 */
	protected Object clone() {
		Map_UnsynchronizedAddAll_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
	protected static long Map_UnsynchronizedAddAll_Monitor_num = 0;
	protected static long Map_UnsynchronizedAddAll_CollectedMonitor_num = 0;
	protected static long Map_UnsynchronizedAddAll_TerminatedMonitor_num = 0;

	protected static long Map_UnsynchronizedAddAll_modify_num = 0;
	protected static long Map_UnsynchronizedAddAll_leave_num = 0;
	protected static long Map_UnsynchronizedAddAll_enter_num = 0;
	protected static long Map_UnsynchronizedAddAll_1_fail_num = 0;
	
	public static long getTotalMonitorCount(){
		return Map_UnsynchronizedAddAll_Monitor_num;
	}
	public static long getCollectedMonitorCount(){
		return Map_UnsynchronizedAddAll_CollectedMonitor_num;
	}
	public static long getTerminatedMonitorCount(){
		return Map_UnsynchronizedAddAll_TerminatedMonitor_num;
	}
	
	public static Map<String, Long> getEventCounters(){
		Map<String, Long> ret = new HashMap<String, Long>();
		ret.put("modify", Map_UnsynchronizedAddAll_modify_num);
		ret.put("leave", Map_UnsynchronizedAddAll_leave_num);
		ret.put("enter", Map_UnsynchronizedAddAll_enter_num);		return ret;
	}
	
	public static Map<String, Long> getCategoryCounters(){
		Map<String, Long> ret = new HashMap<String, Long>();
		ret.put("fail",Map_UnsynchronizedAddAll_1_fail_num);
		return ret;
	}
	
	/**
	 * Held weakly so the monitor does not keep the source map reachable; it is set by the first
	 * enter or leave and never replaced.
	 */
	WeakReference Ref_t = null;

	int Prop_1_state;
	/**
	 * Each array is indexed by the current state, and state 3 is a sink in all three. Example:
	 * from 0, enter gives 2 and a following modify gives 3 and sets the fail flag, while enter
	 * then leave gives 1, where modify stays at 1.
	 */
	static final int Prop_1_transition_enter[] = {2, 2, 3, 3};
	static final int Prop_1_transition_modify[] = {3, 1, 3, 3};
	static final int Prop_1_transition_leave[] = {3, 3, 1, 3};

	
	boolean Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = false;

	Map_UnsynchronizedAddAllMonitor(){
		Prop_1_state = 0;

		Map_UnsynchronizedAddAll_Monitor_num++;
	}

	public final int getState(){
		return Prop_1_state;
	}
	

	final boolean Prop_1_event_enter(JoinPoint.StaticPart Map_UnsynchronizedAddAll_enter_aspectLocation, java.util.Map src, java.util.Map dest) {
		if (Ref_t == null) {
			Ref_t = new WeakReference(src);
		}
		Prop_1_state = Prop_1_transition_enter[Prop_1_state];
		// Recomputed on every event, so the flag reflects only the latest transition; once state 3
		// is reached it stays true, because 3 is a sink.
		Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = (Prop_1_state == 3) ;
		RVM_lastevent = 0;
		return true;
	}

	final boolean Prop_1_event_modify(JoinPoint.StaticPart Map_UnsynchronizedAddAll_modify_aspectLocation, java.util.Map src) {
		java.util.Map t=null;
		if( Ref_t != null )
			t = (java.util.Map)Ref_t.get();
		Prop_1_state = Prop_1_transition_modify[Prop_1_state];
		Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = (Prop_1_state == 3) ;
		RVM_lastevent = 1;
		return true;
	}

	final boolean Prop_1_event_leave(JoinPoint.StaticPart Map_UnsynchronizedAddAll_leave_aspectLocation, java.util.Map src, java.util.Map dest) {
		if (Ref_t == null) {
			Ref_t = new WeakReference(src);
		}
		Prop_1_state = Prop_1_transition_leave[Prop_1_state];
		Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = (Prop_1_state == 3) ;
		RVM_lastevent = 2;
		return true;
	}


	
	final void Prop_1_handler_fail (JoinPoint.StaticPart Map_UnsynchronizedAddAll_fail_aspectLocation ){
		// The fail counter rises only when the last event reached state 3; the two log lines are
		// written at CRITICAL level either way.
		if(Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail){
			Map_UnsynchronizedAddAll_1_fail_num++;
		}

		RVMLogging.out.println(RVMLogging.Level.CRITICAL,"Specification Map_UnsynchronizedAddAll has been violated on line "+ViolationRecorder.getLineOfCode(Map_UnsynchronizedAddAll_fail_aspectLocation)+". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Map_UnsynchronizedAddAll.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL,"The source map of putAll() has been modified.");
	}

	
	/**
	 * Returns to the initial state and records that no event has been seen, which makes
	 * terminateInternal return early until the next event.
	 */
	final void reset(){
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = false;

	}
	
	boolean alive_parameters_0 = true;

	/**
	 * idnum 1 reports the source map as dead. Once any event has been seen, a dead parameter marks
	 * the monitor terminated and bumps the terminated counter; with no event yet (-1), nothing is
	 * terminated.
	 */
	protected final void terminateInternal(int idnum){
		switch(idnum){
			case 1:
			alive_parameters_0 = false;
			break;
		}
		switch(RVM_lastevent){
			case -1:
			return;
			
			case 0:
			//enter
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				Map_UnsynchronizedAddAll_TerminatedMonitor_num++;
				return;
			}
			break;
			
			case 1:
			//modify
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				Map_UnsynchronizedAddAll_TerminatedMonitor_num++;
				return;
			}
			break;
			
			case 2:
			//leave
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				Map_UnsynchronizedAddAll_TerminatedMonitor_num++;
				return;
			}
			break;
		}
	}

	/**
	 * Counts each collected monitor; super.finalize sits in finally so it runs even if the
	 * increment throws.
	 */
	protected void finalize() throws Throwable {
		try{
			Map_UnsynchronizedAddAll_CollectedMonitor_num++;
		}
		finally{
				super.finalize();
			}
	}

	
	public static int getNumberOfEvents() {
		return 3;
	}
	
	public static int getNumberOfStates() {
		return 4;
	}
	

}
