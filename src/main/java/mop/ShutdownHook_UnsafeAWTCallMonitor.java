/*
 * Tracks, for one shutdown-hook thread, a five-state property over register, unregister, start and
 * awtcall events, and flags an AWT call made once the hook is running. Each event method stores
 * its number in the inherited RVM_lastevent, steps Prop_1_state through that event's table, and
 * raises the unsafe flag when the result is state 1. The awtcall event also mirrors that flag into
 * skipEvent. Prop_1_handler_unsafe reports violations, reset() clears the state, flag and last
 * event, and terminateInternal ends the monitor when the thread parameter dies after any event.
 * Counters shared by all instances supply the static statistic getters.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

class ShutdownHook_UnsafeAWTCallMonitor extends AbstractSynchronizedMonitor  implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject
 {
	@Override
	protected Object clone(){
		// Every copy is counted as another monitor, and the copy starts with this monitor's state,
		// flags and last event.
		ShutdownHook_UnsafeAWTCall_Monitor_num++;
		try{
			return super.clone();
		}
		catch(CloneNotSupportedException s){
			// Unreachable for a Cloneable class; wrapping the checked exception means clone()
			// needs no throws clause.
			throw new InternalError(s.toString());
		}
	}

	/**
	 * Static counters shared by all instances and never cleared by reset().
	 */
	protected static long ShutdownHook_UnsafeAWTCall_Monitor_num = 0;
	protected static long ShutdownHook_UnsafeAWTCall_CollectedMonitor_num = 0;
	protected static long ShutdownHook_UnsafeAWTCall_TerminatedMonitor_num = 0;
	protected static long ShutdownHook_UnsafeAWTCall_awtcall_num = 0;
	protected static long ShutdownHook_UnsafeAWTCall_unregister_num = 0;
	protected static long ShutdownHook_UnsafeAWTCall_start_num = 0;
	protected static long ShutdownHook_UnsafeAWTCall_register_num = 0;
	protected static long ShutdownHook_UnsafeAWTCall_1_unsafe_num = 0;

	/**
	 * Current state, always 0..4, because all five entries of every table fall in that range.
	 */
	int Prop_1_state;
	/**
	 * Transitions by current state: 0 -register-> 3, 3 -start-> 2, 2 -awtcall-> 1 (unsafe), 1
	 * -awtcall-> 1, 3 -unregister-> 0. Every other pair leads to 4, which no event leaves.
	 * Example: register, start, awtcall, awtcall gives states 3, 2, 1, 1, so both AWT calls flag
	 * unsafe.
	 */
	final static int Prop_1_transition_register[] = {3, 4, 4, 4, 4};
	final static int Prop_1_transition_unregister[] = {4, 4, 4, 0, 4};
	final static int Prop_1_transition_start[] = {4, 4, 4, 2, 4};
	final static int Prop_1_transition_awtcall[] = {4, 1, 1, 4, 4};
	/**
	 * Every event method sets this afresh, so it is true only while the latest transition ended in
	 * state 1.
	 */
	boolean ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe = false;

	ShutdownHook_UnsafeAWTCallMonitor() {
		Prop_1_state = 0;
		ShutdownHook_UnsafeAWTCall_Monitor_num++;
	}

	public static long getTotalMonitorCount(){  //get statistics for the monitor map
		return ShutdownHook_UnsafeAWTCall_Monitor_num;
	}

	public static long getCollectedMonitorCount(){
		return ShutdownHook_UnsafeAWTCall_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount(){
		return ShutdownHook_UnsafeAWTCall_TerminatedMonitor_num;
	}

	/**
	 * Returns a new map on each call, with one entry per event name.
	 */
	public static java.util.Map<String,Long> getEventCounters(){
		java.util.Map<String,Long> ret = new java.util.HashMap<String,Long>();
		ret.put("awtcall", ShutdownHook_UnsafeAWTCall_awtcall_num);
		ret.put("unregister", ShutdownHook_UnsafeAWTCall_unregister_num);
		ret.put("start", ShutdownHook_UnsafeAWTCall_start_num);
		ret.put("register", ShutdownHook_UnsafeAWTCall_register_num);
		return ret;
	}

	public static java.util.Map<String,Long> getCategoryCounters(){
		java.util.Map<String,Long> ret = new java.util.HashMap<String,Long>();
		ret.put("unsafe", ShutdownHook_UnsafeAWTCall_1_unsafe_num);
		return ret;
	}

	@Override
	public final int getState(){
		return Prop_1_state;
	}

	final boolean Prop_1_event_register (org.aspectj.lang.JoinPoint.StaticPart callerStaticPart, java.lang.Thread shutdownHook){
		RVM_lastevent = 0;

		Prop_1_state = Prop_1_transition_register[Prop_1_state];
		ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 1) ;
		return true;
	}

	final boolean Prop_1_event_unregister (org.aspectj.lang.JoinPoint.StaticPart callerStaticPart, java.lang.Thread shutdownHook){
		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_unregister[Prop_1_state];
		ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 1) ;
		return true;
	}

	final boolean Prop_1_event_start (org.aspectj.lang.JoinPoint.StaticPart callerStaticPart, java.lang.Thread shutdownHook){
		RVM_lastevent = 2;

		Prop_1_state = Prop_1_transition_start[Prop_1_state];
		ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 1) ;
		return true;
	}

	boolean skipEvent;

	/**
	 * An AWT call before start, or after unregistering, sends the monitor to sink state 4 with the
	 * flag false.
	 */
	final boolean Prop_1_event_awtcall (org.aspectj.lang.JoinPoint.StaticPart callerStaticPart, java.lang.Thread shutdownHook){
		RVM_lastevent = 3;

		Prop_1_state = Prop_1_transition_awtcall[Prop_1_state];
		ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 1) ;
		// Set only when the call is unsafe, and cleared by any other; reset() leaves it unchanged.
		skipEvent = ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe;
		return true;
	}

	final void Prop_1_handler_unsafe(org.aspectj.lang.JoinPoint.StaticPart callerStaticPart){
		// Only the increment is conditional; the two log messages follow on every call of this
		// handler.
		if(ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe)
		ShutdownHook_UnsafeAWTCall_1_unsafe_num++;
com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification ShutdownHook_UnsafeAWTCall has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(callerStaticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ShutdownHook_UnsafeAWTCall.html");
com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "An operation that potentially leads to deadlocks was performed in a shutdown hook.");
	}

	final void reset(){
		// -1 means no event yet, which terminateInternal treats as nothing to terminate.
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe = false;

	}

	boolean alive_parameters_0 = true;

	@Override
	protected final void terminateInternal(int idnum){
		switch(idnum){
			case 0:
			alive_parameters_0  = false;
			break;
		}
		switch(RVM_lastevent){
			case -1:
			return;
			case 0:
			if(!alive_parameters_0)
			{
				RVM_terminated = true;
				ShutdownHook_UnsafeAWTCall_TerminatedMonitor_num++;
				return;
			}
			break;
			case 1:
			if(!alive_parameters_0)
			{
				RVM_terminated = true;
				ShutdownHook_UnsafeAWTCall_TerminatedMonitor_num++;
				return;
			}
			break;
			case 2:
			if(!alive_parameters_0)
			{
				RVM_terminated = true;
				ShutdownHook_UnsafeAWTCall_TerminatedMonitor_num++;
				return;
			}
			break;
			case 3:
			if(!alive_parameters_0)
			{
				RVM_terminated = true;
				ShutdownHook_UnsafeAWTCall_TerminatedMonitor_num++;
				return;
			}
			break;
		}
	}

		@Override
		protected void finalize() throws Throwable{
			try{
				ShutdownHook_UnsafeAWTCall_CollectedMonitor_num++;
			}finally{
				super.finalize();
			}
		}

		/**
		 * Four events and five states, matching the four tables of five entries each.
		 */
		public static int getNumberOfEvents(){
			return 4;
		}

		public static int getNumberOfStates(){
			return 5;
		}
	}
