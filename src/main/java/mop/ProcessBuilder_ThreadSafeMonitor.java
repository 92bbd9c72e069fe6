/*
 * Detects a ProcessBuilder being used by a thread other than the first one recorded in owner. For
 * a given thread t, the guards of the two event methods are complementary, so exactly one of them
 * accepts t. A safe operation claims or keeps ownership and leaves the state unchanged. An unsafe
 * one moves the state to 1, which sets the fail flag; Prop_1_handler_fail then counts it, logs two
 * critical messages and resets the state.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class ProcessBuilder_ThreadSafeMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	protected Object clone() {
		ProcessBuilder_ThreadSafe_Monitor_num++;
		try { return super.clone();
		} catch (CloneNotSupportedException e) { throw new InternalError(e.toString()); }
	}
	
	/**
	 * Set by the first accepted safe operation and never cleared by reset, so ownership lasts for
	 * the life of the monitor.
	 */
	Thread owner = null;

	protected static long ProcessBuilder_ThreadSafe_Monitor_num = 0;
	protected static long ProcessBuilder_ThreadSafe_CollectedMonitor_num = 0;
	protected static long ProcessBuilder_ThreadSafe_TerminatedMonitor_num = 0;
	/* Number of times the event is triggered */
	protected static long ProcessBuilder_ThreadSafe_safe_oper_num = 0;
	protected static long ProcessBuilder_ThreadSafe_unsafe_oper_num = 0;
	/* Number of times fail category triggered */
	protected static long ProcessBuilder_ThreadSafe_1_fail_num = 0;

	ProcessBuilder_ThreadSafeMonitor(){
		Prop_1_state = 0; 
		ProcessBuilder_ThreadSafe_Monitor_num++;
	}
	
	public static long getTotalMonitorCount() {
		return ProcessBuilder_ThreadSafe_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return ProcessBuilder_ThreadSafe_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return ProcessBuilder_ThreadSafe_TerminatedMonitor_num;
	}

	public static java.util.Map<String, Long> getEventCounters() {
		java.util.Map<String, Long> map = new java.util.HashMap();
		map.put("safe_oper", ProcessBuilder_ThreadSafe_safe_oper_num);
		map.put("unsafe_oper", ProcessBuilder_ThreadSafe_unsafe_oper_num);
		return map;
	}

	public static java.util.Map<String, Long> getCategoryCounters() {
		java.util.Map<String, Long> map = new java.util.HashMap();
		map.put("fail", ProcessBuilder_ThreadSafe_1_fail_num);
		return map;
	}

	public final int getState() {
		return Prop_1_state;
	}

	int Prop_1_state;
	/**
	 * State 1 is the only failure state: a safe operation never leaves it, and an unsafe one
	 * always enters it.
	 */
	static final int Prop_1_transition_safe_oper[] = {0,1};
	static final int Prop_1_transition_unsafe_oper[] = {1,1};
	boolean ProcessBuilder_ThreadSafeMonitor_Prop_1_Category_fail = false;

	final boolean Prop_1_event_safe_oper(JoinPoint.StaticPart staticpart,ProcessBuilder p,Thread t) {
		// Accepts when no thread owns the builder yet or the caller already does; the first such
		// call makes t the owner.
		if(!((  owner == null || owner ==t )))
			return false;

		owner = t;
		Prop_1_state = Prop_1_transition_safe_oper[Prop_1_state];
		RVM_lastevent = 0;
		ProcessBuilder_ThreadSafeMonitor_Prop_1_Category_fail = (Prop_1_state == 1);
		return true;

	}
	final boolean Prop_1_event_unsafe_oper(JoinPoint.StaticPart staticpart,ProcessBuilder p,Thread t) {
		// Example: thread A runs a safe operation and becomes owner. Thread B then fails the safe
		// guard and passes this one, and the state goes from 0 to 1.
		if(!((  owner !=null && owner != t )))
			return false;

		Prop_1_state = Prop_1_transition_unsafe_oper[Prop_1_state];
		RVM_lastevent = 1;
		ProcessBuilder_ThreadSafeMonitor_Prop_1_Category_fail = (Prop_1_state == 1);
		return true;
		
	}
	final void Prop_1_handler_fail(JoinPoint.StaticPart staticpart){
		if(ProcessBuilder_ThreadSafeMonitor_Prop_1_Category_fail)
			ProcessBuilder_ThreadSafe_1_fail_num++;
		RVMLogging.out.println(RVMLogging.Level.CRITICAL,"Specification ProcessBuilder_ThreadSafe has been violated" + " on line " + ViolationRecorder.getLineOfCode(staticpart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ProcessBuilder_ThreadSafe.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL,"More than two threads attempted to use a ProcessBuilder instance, which may lead to a race condition");
		// Returning the state to 0 lets the next access by a foreign thread fail again. Because
		// owner is kept, thread B's next call is reported once more.
		reset();
	}

	final void reset(){
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ProcessBuilder_ThreadSafeMonitor_Prop_1_Category_fail = false;
	}

	boolean alive_parameters_0 = true;

	/**
	 * Terminates once parameter 0 is gone, provided an event has run since creation or the last
	 * reset. After the handler's reset, RVM_lastevent is -1, so the method returns early.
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
				ProcessBuilder_ThreadSafe_TerminatedMonitor_num++;
				return;
			}
			break;
			case 1:
			if(!(alive_parameters_0)) {
				RVM_terminated = true;
				ProcessBuilder_ThreadSafe_TerminatedMonitor_num++;
				return;
			}
			break;
		}
		return;
	}

	/**
	 * Counts monitors reclaimed by the garbage collector; the superclass finalizer still runs in
	 * the finally block.
	 */
	protected void finalize() throws Throwable {
		try{
		ProcessBuilder_ThreadSafe_CollectedMonitor_num++;
		}finally{
			super.finalize();
		}
	}

	public static int getNumberOfEvents(){
		return 2;
	}

	public static int getNumberOfStates(){
		return 2;
	}
}
