/*
 * Counts close() calls on one Closeable per monitor instance and flags a repeat.
 * Prop_1_event_close drives a four-state table and records in a flag whether the new state is the
 * match state. Prop_1_handler_match reads that flag to bump a shared static match counter, then
 * prints two CRITICAL lines. Static counters shared by all instances track monitors created
 * (constructor and clone), finalized and terminated. terminateInternal marks an instance
 * terminated once its parameter is gone and a close has been seen, and reset returns it to the
 * start state.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Closeable_MultipleCloseMonitor extends AbstractSynchronizedMonitor  implements Cloneable, RVMObject  { 	
 
 	@Override 	
 	protected Object clone() { 		
 		// A clone is counted as a new monitor, the same as the constructor does.
 		Closeable_MultipleClose_Monitor_num++; 		
 		try { 			 
 			return super.clone(); 		 
 		} catch (CloneNotSupportedException e) { 			 
 			throw new InternalError(e.toString()); 		
 		} 	
 	}	 

	protected static  long Closeable_MultipleClose_Monitor_num  = 0; 
	
	protected static  long Closeable_MultipleClose_CollectedMonitor_num  = 0;
	 
	protected static  long Closeable_MultipleClose_TerminatedMonitor_num  = 0;

	public static long getTotalMonitorCount() {
		return Closeable_MultipleClose_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return Closeable_MultipleClose_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return Closeable_MultipleClose_TerminatedMonitor_num;
	}

	public static Map<String, Long> getEventCounters() {
		Map<String, Long> eventCounters = new HashMap<String, Long>();
		 
		 eventCounters.put("close", Closeable_MultipleClose_close_num); 
		return eventCounters;
	}

	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> categoryCounters = new HashMap<String, Long>();
		 		 
		 categoryCounters.put("match", Closeable_MultipleClose_1_match_num);
		return categoryCounters;
	}

	protected static  long Closeable_MultipleClose_close_num  = 0; 
	protected static  long Closeable_MultipleClose_1_match_num  = 0; 
    

	    int Prop_1_state;
		 
	/**
	 * Indexed by current state: the first close moves 0 to 1, the second moves 1 to 2, and every
	 * later close keeps 2 at 2, so the match flag turns true at the second close and stays true.
	 */
	static final int[] Prop_1_transition_close = {1, 2, 2, 3};

	Closeable_MultipleCloseMonitor() {
		Prop_1_state = 0;
		Closeable_MultipleClose_Monitor_num++;
	}

	@Override
	public final int getState() {
		return Prop_1_state;
	}
	 
		
	final boolean Prop_1_event_close(JoinPoint.StaticPart   staticPart, Closeable  c) {
		// Records close as the last event so terminateInternal knows which liveness check applies.
		RVM_lastevent=0;
		

		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		Closeable_MultipleCloseMonitor_Prop_1_Category_match =(Prop_1_state == 2);
			 
		return true; 
	} 	
	
	public static int getNumberOfEvents(){return 1;}
	public static int getNumberOfStates(){return 4;}
	
    boolean Closeable_MultipleCloseMonitor_Prop_1_Category_match = false;
		 		 
		 
    final void Prop_1_handler_match(JoinPoint.StaticPart staticPart){ 
    	// The counter rises only while the last close left the flag set; the two lines below print
    	// on every call.
    	if(Closeable_MultipleCloseMonitor_Prop_1_Category_match){
    		Closeable_MultipleClose_1_match_num++;
    	}
    	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Closeable_MultipleClose has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Closeable_MultipleClose.html");
    	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "close() was invoked multiple times.");
	}


final void reset() {
	// -1 means no event since reset, which makes terminateInternal return without checking
	// liveness.
	RVM_lastevent = -1;
	Prop_1_state = 0;
	Closeable_MultipleCloseMonitor_Prop_1_Category_match = false;
}
	
	boolean alive_parameters_0 = true; 

	@Override
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
				alive_parameters_0 = false; 
			break; 
		}
		// Termination needs both a recorded close and the parameter marked gone through idnum 0.
		switch(RVM_lastevent) {
			case -1:
			return;
			
			case 0:
			if(!alive_parameters_0 ) {
				RVM_terminated = true; 
				Closeable_MultipleClose_TerminatedMonitor_num++; 
				return;
			}
			break;
			
		}
	}		

	@Override
	protected void finalize() throws Throwable {
		try {
			// Counted when the collector finalizes the monitor; super.finalize runs even if this
			// throws.
			Closeable_MultipleClose_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}
}
