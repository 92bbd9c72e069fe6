/*
 * Watches one collection and one of its iterators, and flags use of the iterator after the
 * collection was modified. A five-state table is driven by three events: create binds both
 * objects, while modify and useiter advance the state. Each event method stores the new state and
 * sets a flag when it equals the match state 1; Prop_1_handler_match uses that flag to bump a
 * shared counter before printing two CRITICAL lines. Both objects are held through weak
 * references. terminateInternal marks the monitor terminated once the parameters relevant to the
 * last event are gone.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Collection_UnsafeIteratorMonitor extends AbstractSynchronizedMonitor  implements Cloneable, RVMObject  { 	
 
 	@Override 	
 	protected Object clone() { 		
 		Collection_UnsafeIterator_Monitor_num++; 		
 		try { 			 
 			return super.clone(); 		 
 		} catch (CloneNotSupportedException e) { 			 
 			throw new InternalError(e.toString()); 		
 		} 	
 	}	 

	protected static  long Collection_UnsafeIterator_Monitor_num  = 0; 
	
	protected static  long Collection_UnsafeIterator_CollectedMonitor_num  = 0;
	 
	protected static  long Collection_UnsafeIterator_TerminatedMonitor_num  = 0;

	public static long getTotalMonitorCount() {
		return Collection_UnsafeIterator_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return Collection_UnsafeIterator_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return Collection_UnsafeIterator_TerminatedMonitor_num;
	}

	public static Map<String, Long> getEventCounters() {
		Map<String, Long> eventCounters = new HashMap<String, Long>();
		 
		 eventCounters.put("modify", Collection_UnsafeIterator_modify_num); 
		 eventCounters.put("useiter", Collection_UnsafeIterator_useiter_num); 
		 eventCounters.put("create", Collection_UnsafeIterator_create_num); 
		return eventCounters;
	}

	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> categoryCounters = new HashMap<String, Long>();
		 		 
		 categoryCounters.put("match", Collection_UnsafeIterator_1_match_num);
		return categoryCounters;
	}

	protected static  long Collection_UnsafeIterator_modify_num  = 0; 
	protected static  long Collection_UnsafeIterator_useiter_num  = 0; 
	protected static  long Collection_UnsafeIterator_create_num  = 0; 
	protected static  long Collection_UnsafeIterator_1_match_num  = 0; 
    
	/**
	 * Weak so the monitor never keeps the collection or iterator alive; the first object bound is
	 * kept, and later arguments never replace it.
	 */
	WeakReference Ref_c= null;
	WeakReference Ref_i= null;
	

	    int Prop_1_state;
		 
	/**
	 * State 4 is a sink that any out-of-order event falls into; create is accepted only from start
	 * state 0, moving to 3.
	 */
	static final int[] Prop_1_transition_create = {3, 4, 4, 4, 4};
	/**
	 * From 3 (created, possibly already iterated) or from 2, modify lands in 2; from 0, 1 or 4 it
	 * goes to 4.
	 */
	static final int[] Prop_1_transition_modify = {4, 4, 2, 2, 4};
	/**
	 * Trace: create moves 0 to 3, useiter keeps 3, modify moves 3 to 2, and useiter moves 2 to 1,
	 * the match. Any further event moves 1 to 4 and clears the flag.
	 */
	static final int[] Prop_1_transition_useiter = {4, 4, 1, 3, 4};

	Collection_UnsafeIteratorMonitor() {
		Prop_1_state = 0;
		Collection_UnsafeIterator_Monitor_num++;
	}

	@Override
	public final int getState() {
		return Prop_1_state;
	}
	 
		
	final boolean Prop_1_event_create(JoinPoint.StaticPart   staticPart, Collection  c, Iterator  i) {
		if(Ref_c==null)	Ref_c = new WeakReference(c);
		if(Ref_i==null)	Ref_i = new WeakReference(i);
		// Event ids (0 create, 1 modify, 2 useiter) select the liveness check in
		// terminateInternal.
		RVM_lastevent=0;
		

		Prop_1_state = Prop_1_transition_create[Prop_1_state];
			Collection_UnsafeIteratorMonitor_Prop_1_Category_match =(Prop_1_state == 1);
			 
		return true; 
	} 	
	
 
		
	final boolean Prop_1_event_modify(JoinPoint.StaticPart   staticPart, Collection  c) {
		Iterator i = null;
if(Ref_i!= null){
i = (Iterator) Ref_i.get();
}
if(Ref_c== null)	Ref_c = new WeakReference(c);
		RVM_lastevent=1;
		

		Prop_1_state = Prop_1_transition_modify[Prop_1_state];
			Collection_UnsafeIteratorMonitor_Prop_1_Category_match =(Prop_1_state == 1);
			 
		return true; 
	} 	
	
 
		
	final boolean Prop_1_event_useiter(JoinPoint.StaticPart   staticPart, Iterator  i) {
		Collection c = null;
if(Ref_c!= null){
c = (Collection) Ref_c.get();
}
if(Ref_i== null)	Ref_i = new WeakReference(i);
		RVM_lastevent=2;
		

		Prop_1_state = Prop_1_transition_useiter[Prop_1_state];
			Collection_UnsafeIteratorMonitor_Prop_1_Category_match =(Prop_1_state == 1);
			 
		return true; 
	} 	
	
	public static int getNumberOfEvents(){return 3;}
	public static int getNumberOfStates(){return 5;}
	
    boolean Collection_UnsafeIteratorMonitor_Prop_1_Category_match = false;
		 		 
		 
    final void Prop_1_handler_match(JoinPoint.StaticPart staticPart){ 
    	// The counter rises only when the latest event reached state 1; the messages below print
    	// on every call.
    	if(Collection_UnsafeIteratorMonitor_Prop_1_Category_match){
    		Collection_UnsafeIterator_1_match_num++;
    	}
    	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Collection_UnsafeIterator has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collection_UnsafeIterator.html");
    	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The collection was modified while an iterator is being used.");
	}


final void reset() {
	RVM_lastevent = -1;
	Prop_1_state = 0;
	Collection_UnsafeIteratorMonitor_Prop_1_Category_match = false;
}
	
	boolean alive_parameters_0 = true; 
	boolean alive_parameters_1 = true; 

	@Override
	protected final void terminateInternal(int idnum) {
		// idnum 1 clears both liveness flags, while idnum 0 clears only the first.
		switch(idnum){
			case 0:
				alive_parameters_0 = false; 
			break; 
			case 1:
				alive_parameters_0 = false; 
				alive_parameters_1 = false; 
			break; 
		}
		// After create or useiter, termination needs alive_parameters_0 cleared; after modify it
		// needs alive_parameters_1, which only idnum 1 clears. Example: if the last event was
		// modify, idnum 0 leaves the monitor live, and a later idnum 1 terminates it.
		switch(RVM_lastevent) {
			case -1:
			return;
			
			case 0:
			if(!alive_parameters_0 ) {
				RVM_terminated = true; 
				Collection_UnsafeIterator_TerminatedMonitor_num++; 
				return;
			}
			break;
			
			case 1:
			if(!alive_parameters_1 ) {
				RVM_terminated = true; 
				Collection_UnsafeIterator_TerminatedMonitor_num++; 
				return;
			}
			break;
			
			case 2:
			if(!alive_parameters_0 ) {
				RVM_terminated = true; 
				Collection_UnsafeIterator_TerminatedMonitor_num++; 
				return;
			}
			break;
			
		}
	}		

	@Override
	protected void finalize() throws Throwable {
		try {
			// Counts monitors finalized by the collector; super.finalize still runs.
			Collection_UnsafeIterator_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}
}
