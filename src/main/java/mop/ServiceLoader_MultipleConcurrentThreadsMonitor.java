/*
 * Detects a ServiceLoader being used from a thread other than the one that created it. The create
 * event stores the creating thread in t. gooduse accepts a thread only when it is that same object
 * and baduse only when it differs, so for any thread only one of the two applies. The four-state
 * machine moves from 0 to 2 on create, stays in 2 on same-thread use and enters match state 1 on
 * use from another thread, with 3 as the sink for any other sequence. The match handler counts and
 * logs the report without resetting the state.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
class ServiceLoader_MultipleConcurrentThreadsMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject{
	/**
	 * Counts a clone as a new monitor, since cloning skips the instance initializer that
	 * increments the counter.
	 */
	protected Object clone(){
			ServiceLoader_MultipleConcurrentThreads_Monitor_num ++;
			ServiceLoader_MultipleConcurrentThreadsMonitor ret = null;
			try{
				ret = (ServiceLoader_MultipleConcurrentThreadsMonitor) super.clone();
			} catch(CloneNotSupportedException e) {
				throw new InternalError(e.toString());
			}

			return ret;
		}
		//STATISTICS:
		protected static long ServiceLoader_MultipleConcurrentThreads_Monitor_num = 0;
		protected static long ServiceLoader_MultipleConcurrentThreads_CollectedMonitor_num = 0;
		protected static long ServiceLoader_MultipleConcurrentThreads_TerminatedMonitor_num = 0;
		protected static long ServiceLoader_MultipleConcurrentThreads_baduse_num = 0;
		protected static long ServiceLoader_MultipleConcurrentThreads_create_num = 0;
		protected static long ServiceLoader_MultipleConcurrentThreads_gooduse_num = 0;
		protected static long ServiceLoader_MultipleConcurrentThreads_1_match_num = 0;
	public static long getTotalMonitorCount(){return ServiceLoader_MultipleConcurrentThreads_Monitor_num;}
	public static long getCollectedMonitorCount(){return ServiceLoader_MultipleConcurrentThreads_CollectedMonitor_num;}
	public static long getTerminatedMonitorCount(){return ServiceLoader_MultipleConcurrentThreads_TerminatedMonitor_num;}

	public static Map<String, Long> getEventCounters() {
		Map<String, Long> m = new HashMap<String, Long>();
		m.put("baduse", ServiceLoader_MultipleConcurrentThreads_baduse_num);
		m.put("create", ServiceLoader_MultipleConcurrentThreads_create_num);
		m.put("gooduse", ServiceLoader_MultipleConcurrentThreads_gooduse_num);
		return m;
	}

	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> m = new HashMap<String, Long>();
		m.put("match", ServiceLoader_MultipleConcurrentThreads_1_match_num);
		return m;
	}

	//Verification State
	int Prop_1_state;
	public final int getState(){
		return Prop_1_state;
	}
		//Creation time
		Thread t;

		//states
	final static int Prop_1_transition_create[] = {2,3,3,3};
	final static int Prop_1_transition_gooduse[] = {3,3,2,3};
	final static int Prop_1_transition_baduse[] = {3,3,1,3};
	boolean ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match = false;

	{
		Prop_1_state = 0; //start
		ServiceLoader_MultipleConcurrentThreads_Monitor_num++;
	}
	final boolean Prop_1_event_create(JoinPoint.StaticPart RVM_staticinfo, Thread thread, ServiceLoader loader) {
		t = thread;
	RVM_lastevent = 0;
	Prop_1_state = Prop_1_transition_create[Prop_1_state];
	ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match = Prop_1_state == 1;

		return true;
	}
	final boolean Prop_1_event_gooduse(JoinPoint.StaticPart RVM_staticinfo, ServiceLoader loader, Thread thread) {
		// A thread other than the creator returns false here, leaving the state and RVM_lastevent
		// untouched.
		if(t != thread) return false;
	RVM_lastevent = 1;
	Prop_1_state = Prop_1_transition_gooduse[Prop_1_state];
	ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match = Prop_1_state == 1;

		return true;
	}
	final boolean Prop_1_event_baduse(JoinPoint.StaticPart RVM_staticinfo, ServiceLoader loader, Thread thread) {
		// This is the mirror check: a use from the creating thread is rejected here.
		if(t == thread) return false;
	RVM_lastevent = 2;
	Prop_1_state = Prop_1_transition_baduse[Prop_1_state];
	ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match = Prop_1_state == 1;

		return true;
	}

	/**
	 * Only the counter depends on the flag; the two log lines are written on every call, and the
	 * state is not reset afterwards.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart RVM_staticinfo){
if(ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match)
ServiceLoader_MultipleConcurrentThreads_1_match_num++;

RVMLogging.out.println(RVMLogging.Level.CRITICAL,
		"Specification ServiceLoader_MultipleConcurrentThreads has been violated on line " + ViolationRecorder.getLineOfCode(RVM_staticinfo) + "."
				+ " Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ServiceLoader_MultipleConcurrentThreads.html");RVMLogging.out.println(RVMLogging.Level.CRITICAL,
				"A ServiceLoader object has been used by multiple threads.");
	}

	final void reset(){//call this at the end if the monitor can be used again.
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match = false;
	}


	//Boolean for each parameter indicating it's aliveness
	boolean alive_parameters_0 = true;

	/**
	 * idnum 0 is the only slot tracked for aliveness.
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
			// After create or a same-thread use, a dead parameter ends the monitor and counts it
			// as terminated.
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				ServiceLoader_MultipleConcurrentThreads_TerminatedMonitor_num++;
				return;
			}
			break;
			//event gooduse
			case 1:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				ServiceLoader_MultipleConcurrentThreads_TerminatedMonitor_num++;
				return;
			}
			break;
			//event baduse
			case 2:
			// After a cross-thread use, the monitor is kept even if the parameter is dead.
			return;
		}
	}

	protected void finalize() throws Throwable {
		try {
			ServiceLoader_MultipleConcurrentThreads_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}
	/**
	 * Three events and four states, matching the three tables of four entries.
	 */
	public static int getNumberOfEvents(){
		return 3;
	}
	public static int getNumberOfStates(){
		return 4;
	}
}
