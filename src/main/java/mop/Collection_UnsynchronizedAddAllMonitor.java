/*
 * Tracks a target collection t and a source s, and flags a modify of the source between enter and
 * leave, using a four-state table driven by enter, modify and leave. Each event method stores the
 * next state and sets a fail flag when it reaches the sink state 3. Prop_1_handler_fail reads that
 * flag to bump a shared counter and prints two CRITICAL lines. Only the target is kept, through a
 * weak reference bound by the first enter or leave, so the monitor does not keep it reachable.
 * terminateInternal marks termination once idnum 1 has cleared the single liveness flag.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Collection_UnsynchronizedAddAllMonitor extends AbstractSynchronizedMonitor  implements Cloneable, RVMObject  { 	
 
 	@Override 	
 	protected Object clone() { 		
 		Collection_UnsynchronizedAddAll_Monitor_num++; 		
 		try { 			 
 			return super.clone(); 		 
 		} catch (CloneNotSupportedException e) { 			 
 			throw new InternalError(e.toString()); 		
 		} 	
 	}	 

	protected static  long Collection_UnsynchronizedAddAll_Monitor_num  = 0; 
	
	protected static  long Collection_UnsynchronizedAddAll_CollectedMonitor_num  = 0;
	 
	protected static  long Collection_UnsynchronizedAddAll_TerminatedMonitor_num  = 0;

	public static long getTotalMonitorCount() {
		return Collection_UnsynchronizedAddAll_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return Collection_UnsynchronizedAddAll_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return Collection_UnsynchronizedAddAll_TerminatedMonitor_num;
	}

	public static Map<String, Long> getEventCounters() {
		Map<String, Long> eventCounters = new HashMap<String, Long>();
		 
		 eventCounters.put("modify", Collection_UnsynchronizedAddAll_modify_num); 
		 eventCounters.put("leave", Collection_UnsynchronizedAddAll_leave_num); 
		 eventCounters.put("enter", Collection_UnsynchronizedAddAll_enter_num); 
		return eventCounters;
	}

	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> categoryCounters = new HashMap<String, Long>();
		 		 
		 categoryCounters.put("fail", Collection_UnsynchronizedAddAll_1_fail_num);
		return categoryCounters;
	}

	protected static  long Collection_UnsynchronizedAddAll_modify_num  = 0; 
	protected static  long Collection_UnsynchronizedAddAll_leave_num  = 0; 
	protected static  long Collection_UnsynchronizedAddAll_enter_num  = 0; 
	protected static  long Collection_UnsynchronizedAddAll_1_fail_num  = 0; 
    
	WeakReference Ref_t= null;
	

	    int Prop_1_state;
		 
	/**
	 * From start state 0, or from 1, enter moves to 2; a second enter from 2 fails into 3.
	 */
	static final int[] Prop_1_transition_enter = {2, 2, 3, 3};
	/**
	 * modify is harmless only in state 1, after a leave; in 0 or 2 it fails into 3.
	 */
	static final int[] Prop_1_transition_modify = {3, 1, 3, 3};
	/**
	 * Trace: enter moves 0 to 2, leave moves 2 to 1, modify keeps 1, enter moves 1 to 2, and
	 * modify moves 2 to 3, which sets the fail flag. State 3 is a sink for all three events.
	 */
	static final int[] Prop_1_transition_leave = {3, 3, 1, 3};

	Collection_UnsynchronizedAddAllMonitor() {
		Prop_1_state = 0;
		Collection_UnsynchronizedAddAll_Monitor_num++;
	}

	@Override
	public final int getState() {
		return Prop_1_state;
	}
	 
		
	final boolean Prop_1_event_enter(JoinPoint.StaticPart   staticPart, Collection  t, Collection  s) {
	// Only the first target seen is bound; s is never stored.
	if(Ref_t==null)	Ref_t = new WeakReference(t);
		RVM_lastevent=0;
		

		Prop_1_state = Prop_1_transition_enter[Prop_1_state];
			Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail =(Prop_1_state == 3);
			 
		return true; 
	} 	
	
 
		
	final boolean Prop_1_event_modify(JoinPoint.StaticPart   staticPart, Collection  s) {
		Collection t = null;
if(Ref_t!= null){
t = (Collection) Ref_t.get();
}
		// Event ids (0 enter, 1 modify, 2 leave) all share one liveness check in
		// terminateInternal.
		RVM_lastevent=1;
		

		Prop_1_state = Prop_1_transition_modify[Prop_1_state];
			Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail =(Prop_1_state == 3);
			 
		return true; 
	} 	
	
 
		
	final boolean Prop_1_event_leave(JoinPoint.StaticPart   staticPart, Collection  t, Collection  s) {
	if(Ref_t==null)	Ref_t = new WeakReference(t);
		RVM_lastevent=2;
		

		Prop_1_state = Prop_1_transition_leave[Prop_1_state];
			Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail =(Prop_1_state == 3);
			 
		return true; 
	} 	
	
	public static int getNumberOfEvents(){return 3;}
	public static int getNumberOfStates(){return 4;}
	
    boolean Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = false;
		 		 
		 
    final void Prop_1_handler_fail(JoinPoint.StaticPart staticPart){ 
    	// The counter rises only when the latest event reached state 3; the messages below print
    	// on every call.
    	if(Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail){
    		Collection_UnsynchronizedAddAll_1_fail_num++;
    	}
    	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Collection_UnsynchronizedAddAll has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collection_UnsynchronizedAddAll.html");
    	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The source collection of addAll() has been modified.");
	}


final void reset() {
	RVM_lastevent = -1;
	Prop_1_state = 0;
	Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = false;
}
	
	boolean alive_parameters_0 = true; 

	@Override
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			// Only idnum 1 clears the liveness flag; any other idnum leaves it set, so the monitor
			// stays live.
			case 1:
				alive_parameters_0 = false; 
			break; 
		}
		// With no event since reset (-1) nothing happens; after any event, the monitor terminates
		// as soon as the flag is cleared.
		switch(RVM_lastevent) {
			case -1:
			return;
			
			case 0:
			if(!alive_parameters_0 ) {
				RVM_terminated = true; 
				Collection_UnsynchronizedAddAll_TerminatedMonitor_num++; 
				return;
			}
			break;
			
			case 1:
			if(!alive_parameters_0 ) {
				RVM_terminated = true; 
				Collection_UnsynchronizedAddAll_TerminatedMonitor_num++; 
				return;
			}
			break;
			
			case 2:
			if(!alive_parameters_0 ) {
				RVM_terminated = true; 
				Collection_UnsynchronizedAddAll_TerminatedMonitor_num++; 
				return;
			}
			break;
			
		}
	}		

	@Override
	protected void finalize() throws Throwable {
		try {
			// Counts finalized monitors; super.finalize runs in the finally block.
			Collection_UnsynchronizedAddAll_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}
}
