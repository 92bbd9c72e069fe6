/*
 * Detects use by more than one thread. The first onethread_use binds a thread, and an
 * otherthread_use from any different thread moves a two-state machine into its sink state 1, which
 * sets the fail flag. An event whose thread does not fit its role returns false and leaves the
 * state untouched. Static counters shared by all instances track created, collected and terminated
 * monitors and fail hits.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Math_ContendedRandomMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject
 {
	protected Object clone() {
		Math_ContendedRandom_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
	protected static long Math_ContendedRandom_Monitor_num = 0;
	protected static long Math_ContendedRandom_CollectedMonitor_num = 0;
	protected static long Math_ContendedRandom_TerminatedMonitor_num = 0;

	protected static long Math_ContendedRandom_onethread_use_num = 0;
	protected static long Math_ContendedRandom_otherthread_use_num = 0;
	protected static long Math_ContendedRandom_1_fail_num = 0;
	
	public static long getTotalMonitorCount(){
		return Math_ContendedRandom_Monitor_num;
	}
	public static long getCollectedMonitorCount(){
		return Math_ContendedRandom_CollectedMonitor_num;
	}
	public static long getTerminatedMonitorCount(){
		return Math_ContendedRandom_TerminatedMonitor_num;
	}
	
	public static Map<String, Long> getEventCounters(){
		Map<String, Long> ret = new HashMap<String, Long>();
		ret.put("onethread_use", Math_ContendedRandom_onethread_use_num);
		ret.put("otherthread_use", Math_ContendedRandom_otherthread_use_num);
		return ret;
	}
	
	public static Map<String, Long> getCategoryCounters(){
		Map<String, Long> ret = new HashMap<String, Long>();
		ret.put("fail",Math_ContendedRandom_1_fail_num);
		return ret;
	}
	
	/**
	 * Bound on the first onethread_use and compared by identity afterwards; as a strong reference,
	 * it keeps the bound Thread object reachable while the monitor is.
	 */
	Thread th = null;

	int Prop_1_state;
	/**
	 * onethread_use never changes the state, and otherthread_use always leads to 1. Example:
	 * thread A binds th in state 0, then thread B's otherthread_use gives 1 and sets the fail
	 * flag; later events keep it at 1.
	 */
	static final int Prop_1_transition_onethread_use[] = {0, 1};
	static final int Prop_1_transition_otherthread_use[] = {1, 1};

	
	boolean Math_ContendedRandomMonitor_Prop_1_Category_fail = false;

	Math_ContendedRandomMonitor(){
		Prop_1_state = 0;

		Math_ContendedRandom_Monitor_num++;
	}

	public final int getState(){
		return Prop_1_state;
	}
	

	final boolean Prop_1_event_onethread_use(JoinPoint.StaticPart Math_ContendedRandom_onethread_use_aspectLocation, java.lang.Thread thread) {
		if( th == null ) {
			th = thread;
		} else {
			// A thread other than the bound one is not applied by this event: false is returned
			// and the state is untouched.
			if( th != thread ) {
				return false;
			}
		}
		Prop_1_state = Prop_1_transition_onethread_use[Prop_1_state];
		Math_ContendedRandomMonitor_Prop_1_Category_fail = (Prop_1_state == 1) ;
		RVM_lastevent = 0;
		return true;
	}

	final boolean Prop_1_event_otherthread_use(JoinPoint.StaticPart Math_ContendedRandom_otherthread_use_aspectLocation, java.lang.Thread thread) {
		// Needs a bound thread that differs from the caller; while th is still null, no second
		// thread can be detected, so the event is dropped.
		if( th == null || th == thread )
			return false;
		Prop_1_state = Prop_1_transition_otherthread_use[Prop_1_state];
		Math_ContendedRandomMonitor_Prop_1_Category_fail = (Prop_1_state == 1) ;
		RVM_lastevent = 1;
		return true;
	}


	
	/**
	 * The fail counter rises only when state 1 was reached; the log lines are written either way.
	 */
	final void Prop_1_handler_fail (JoinPoint.StaticPart Math_ContendedRandom_fail_aspectLocation ){
		if(Math_ContendedRandomMonitor_Prop_1_Category_fail){
			Math_ContendedRandom_1_fail_num++;
		}

		RVMLogging.out.println(RVMLogging.Level.CRITICAL,"Specification Math_ContendedRandom has been violated on line "+ViolationRecorder.getLineOfCode(Math_ContendedRandom_fail_aspectLocation)+". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Math_ContendedRandom.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL,"Math.random() is used by multiple threads. If there is contention, we recommend you to use Random.nextDouble().");
	}

	
	final void reset(){
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Math_ContendedRandomMonitor_Prop_1_Category_fail = false;

	}
	

	/**
	 * No parameter liveness is tracked here, so this never sets RVM_terminated; it only returns,
	 * whatever idnum is.
	 */
	protected final void terminateInternal(int idnum){
		switch(RVM_lastevent){
			case -1:
			return;
			
			case 0:
			//onethread_use
			break;
			
			case 1:
			//otherthread_use
			break;
		}
	}

	protected void finalize() throws Throwable {
		try{
			Math_ContendedRandom_CollectedMonitor_num++;
		}
		finally{
				super.finalize();
			}
	}

	
	public static int getNumberOfEvents() {
		return 2;
	}
	
	public static int getNumberOfStates() {
		return 2;
	}
	

}
