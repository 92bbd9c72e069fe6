/*
 * Watches a ServiceLoader iterator and reports when remove is called on an iterator that came from
 * a loader. A four-state machine starts at 0, moves to 2 on create and to 1, the match state, on a
 * following remove, while any other sequence leads to sink 3. Each event method records its index
 * in RVM_lastevent, steps Prop_1_state through its table and recomputes the match flag. The match
 * handler uses that flag to count the report before logging it.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
class ServiceLoaderIterator_RemoveMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject{
	/**
	 * Counts a clone as a new monitor, since cloning skips the instance initializer that
	 * increments the counter.
	 */
	protected Object clone(){
			ServiceLoaderIterator_Remove_Monitor_num ++;
			ServiceLoaderIterator_RemoveMonitor ret = null;
			try{
				ret = (ServiceLoaderIterator_RemoveMonitor) super.clone();
			} catch(CloneNotSupportedException e) {
				throw new InternalError(e.toString());
			}

			return ret;
		}
		//STATISTICS:
		protected static long ServiceLoaderIterator_Remove_Monitor_num = 0;
		protected static long ServiceLoaderIterator_Remove_CollectedMonitor_num = 0;
		protected static long ServiceLoaderIterator_Remove_TerminatedMonitor_num = 0;
		protected static long ServiceLoaderIterator_Remove_create_num = 0;
		protected static long ServiceLoaderIterator_Remove_remove_num = 0;
		protected static long ServiceLoaderIterator_Remove_1_match_num = 0;
	public static long getTotalMonitorCount(){return ServiceLoaderIterator_Remove_Monitor_num;}
	public static long getCollectedMonitorCount(){return ServiceLoaderIterator_Remove_CollectedMonitor_num;}
	public static long getTerminatedMonitorCount(){return ServiceLoaderIterator_Remove_TerminatedMonitor_num;}

	public static Map<String, Long> getEventCounters() {
		Map<String, Long> m = new HashMap<String, Long>();
		m.put("create", ServiceLoaderIterator_Remove_create_num);
		m.put("remove", ServiceLoaderIterator_Remove_remove_num);
		return m;
	}

	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> m = new HashMap<String, Long>();
		m.put("match", ServiceLoaderIterator_Remove_1_match_num);
		return m;
	}

	//Verification State
	int Prop_1_state;
	public final int getState(){
		return Prop_1_state;
	}
		//states
	final static int Prop_1_transition_create[] = {2,3,3,3};
	final static int Prop_1_transition_remove[] = {3,3,1,3};
	boolean ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match = false;

	{
		Prop_1_state = 0; //start
		ServiceLoaderIterator_Remove_Monitor_num++;
	}
	final boolean Prop_1_event_create(JoinPoint.StaticPart RVM_staticinfo, ServiceLoader loader, Iterator iterator) {
	RVM_lastevent = 0;
	Prop_1_state = Prop_1_transition_create[Prop_1_state];
	// The flag holds only in state 1, so a second remove after the match clears it.
	ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match = Prop_1_state == 1;

		return true;
	}
	final boolean Prop_1_event_remove(JoinPoint.StaticPart RVM_staticinfo, Iterator iterator) {
	RVM_lastevent = 1;
	Prop_1_state = Prop_1_transition_remove[Prop_1_state];
	ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match = Prop_1_state == 1;

		return true;
	}

	/**
	 * This handler does not call reset, so the state stays at 1 until the next event or a reset
	 * from outside.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart RVM_staticinfo){
if(ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match)
ServiceLoaderIterator_Remove_1_match_num++;

RVMLogging.out.println(RVMLogging.Level.CRITICAL,
		"Specification ServiceLoaderIterator_Remove has been violated on line " + ViolationRecorder.getLineOfCode(RVM_staticinfo) + "."
				+ " Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ServiceLoaderIterator_Remove.html");RVMLogging.out.println(RVMLogging.Level.CRITICAL,
				"The iterator returned by ServiceLoader.iterator() does not support removal.");
	}

	final void reset(){//call this at the end if the monitor can be used again.
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match = false;
	}


	//Boolean for each parameter indicating it's aliveness
	boolean alive_parameters_0 = true;

	/**
	 * Only idnum 0 marks a parameter dead.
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
			//event create
			case 0:
			// After create, a dead parameter 0 terminates the monitor and counts it.
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				ServiceLoaderIterator_Remove_TerminatedMonitor_num++;
				return;
			}
			break;
			//event remove
			case 1:
			// After remove, the monitor is left running even if the parameter is dead.
			return;
		}
	}

	protected void finalize() throws Throwable {
		try {
			ServiceLoaderIterator_Remove_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}
	/**
	 * Two events and four states, matching the two tables of four entries.
	 */
	public static int getNumberOfEvents(){
		return 2;
	}
	public static int getNumberOfStates(){
		return 4;
	}
}
