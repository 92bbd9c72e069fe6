/*
 * Tracks, for one monitored thread, a four-state property over four events: registration while the
 * thread is still NEW, registration when it is not, unregistration, and a start by user code. Each
 * Prop_1_event_* method stores its event number in the inherited RVM_lastevent, maps Prop_1_state
 * through that event's table, and sets the err flag when the new state is 1. Prop_1_handler_err
 * then reports the violation. terminateInternal uses the stored event number to decide whether a
 * dead parameter ends the monitor, and reset() returns the monitor to state 0. Static counters,
 * shared by every instance, feed the statistic getters.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

class ShutdownHook_PrematureStartMonitor extends AbstractSynchronizedMonitor  implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject
 {
	@Override
	protected Object clone(){
		// Counts the copy as a new monitor before cloning; super.clone() copies the state, flag
		// and last event field by field.
		ShutdownHook_PrematureStart_Monitor_num++;
		try{
			return super.clone();
		}
		catch(CloneNotSupportedException s){
			// The class implements Cloneable, so this catch turns the checked exception into an
			// unchecked error instead of declaring it.
			throw new InternalError(s.toString());
		}
	}

	/**
	 * These counters are static, so each one totals across every instance of this monitor, and
	 * reset() does not clear them.
	 */
	protected static long ShutdownHook_PrematureStart_Monitor_num = 0;
	protected static long ShutdownHook_PrematureStart_CollectedMonitor_num = 0;
	protected static long ShutdownHook_PrematureStart_TerminatedMonitor_num = 0;
	protected static long ShutdownHook_PrematureStart_userstart_num = 0;
	protected static long ShutdownHook_PrematureStart_bad_register_num = 0;
	protected static long ShutdownHook_PrematureStart_unregister_num = 0;
	protected static long ShutdownHook_PrematureStart_good_register_num = 0;
	protected static long ShutdownHook_PrematureStart_1_err_num = 0;

	/**
	 * Index into the transition tables; it stays in 0..3 because every table has four entries, all
	 * within that range.
	 */
	int Prop_1_state;
	/**
	 * One table per event, indexed by the current state. State 3 maps to 3 in all four tables, and
	 * state 1 goes to 3 on any event, so the error state lasts for one event only. Example: 0
	 * --good_register--> 2 --userstart--> 1 (err); 2 --unregister--> 0; 0 --bad_register--> 1 at
	 * once.
	 */
	final static int Prop_1_transition_good_register[] = {2, 3, 3, 3};
	final static int Prop_1_transition_bad_register[] = {1, 3, 3, 3};
	final static int Prop_1_transition_unregister[] = {3, 3, 0, 3};
	final static int Prop_1_transition_userstart[] = {3, 3, 1, 3};
	boolean ShutdownHook_PrematureStartMonitor_Prop_1_Category_err = false;

	ShutdownHook_PrematureStartMonitor() {
		Prop_1_state = 0;
		ShutdownHook_PrematureStart_Monitor_num++;
	}

	public static long getTotalMonitorCount(){  //get statistics for the monitor map
		return ShutdownHook_PrematureStart_Monitor_num;
	}

	public static long getCollectedMonitorCount(){
		return ShutdownHook_PrematureStart_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount(){
		return ShutdownHook_PrematureStart_TerminatedMonitor_num;
	}

	/**
	 * Returns a fresh map on each call, so callers can change it without touching the counters.
	 */
	public static java.util.Map<String,Long> getEventCounters(){
		java.util.Map<String,Long> ret = new java.util.HashMap<String,Long>();
		ret.put("userstart", ShutdownHook_PrematureStart_userstart_num);
		ret.put("bad_register", ShutdownHook_PrematureStart_bad_register_num);
		ret.put("unregister", ShutdownHook_PrematureStart_unregister_num);
		ret.put("good_register", ShutdownHook_PrematureStart_good_register_num);
		return ret;
	}

	public static java.util.Map<String,Long> getCategoryCounters(){
		java.util.Map<String,Long> ret = new java.util.HashMap<String,Long>();
		ret.put("err", ShutdownHook_PrematureStart_1_err_num);
		return ret;
	}

	@Override
	public final int getState(){
		return Prop_1_state;
	}

	/**
	 * Applies only while the thread has not been started; otherwise it returns false, leaves the
	 * state and last event untouched, and leaves the case to bad_register.
	 */
	final boolean Prop_1_event_good_register (org.aspectj.lang.JoinPoint.StaticPart callerStaticPart, java.lang.Thread thread){
		if(thread.getState() != java.lang.Thread.State.NEW)
			return false;
		// Event numbers 0..3 here match the cases in terminateInternal.
		RVM_lastevent = 0;

		Prop_1_state = Prop_1_transition_good_register[Prop_1_state];
		// Every event recomputes this flag, so it is true only right after a move into state 1.
		ShutdownHook_PrematureStartMonitor_Prop_1_Category_err = (Prop_1_state == 1) ;
		return true;
	}

	final boolean Prop_1_event_bad_register (org.aspectj.lang.JoinPoint.StaticPart callerStaticPart, java.lang.Thread thread){
		// Mirror of the good_register guard: a thread in any state other than NEW counts as a bad
		// registration, and from state 0 this goes straight to error state 1.
		if(thread.getState() == java.lang.Thread.State.NEW)
			return false;
		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_bad_register[Prop_1_state];
		ShutdownHook_PrematureStartMonitor_Prop_1_Category_err = (Prop_1_state == 1) ;
		return true;
	}

	final boolean Prop_1_event_unregister (org.aspectj.lang.JoinPoint.StaticPart callerStaticPart, java.lang.Thread thread){
		RVM_lastevent = 2;

		Prop_1_state = Prop_1_transition_unregister[Prop_1_state];
		ShutdownHook_PrematureStartMonitor_Prop_1_Category_err = (Prop_1_state == 1) ;
		return true;
	}

	final boolean Prop_1_event_userstart (org.aspectj.lang.JoinPoint.StaticPart callerStaticPart, java.lang.Thread thread){
		RVM_lastevent = 3;

		Prop_1_state = Prop_1_transition_userstart[Prop_1_state];
		ShutdownHook_PrematureStartMonitor_Prop_1_Category_err = (Prop_1_state == 1) ;
		return true;
	}

	final void Prop_1_handler_err(org.aspectj.lang.JoinPoint.StaticPart callerStaticPart){
		// The flag guards only the counter increment; the two log lines below print every time
		// this handler runs.
		if(ShutdownHook_PrematureStartMonitor_Prop_1_Category_err)
		ShutdownHook_PrematureStart_1_err_num++;
com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification ShutdownHook_PrematureStart has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(callerStaticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ShutdownHook_PrematureStart.html");
com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "A virtual-machine shutdown hook has been started by the user code.");
	}

	final void reset(){
		// With -1, terminateInternal returns at once, as if no event had arrived.
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ShutdownHook_PrematureStartMonitor_Prop_1_Category_err = false;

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
				ShutdownHook_PrematureStart_TerminatedMonitor_num++;
				return;
			}
			break;
			case 1:
			return;
			case 2:
			if(!alive_parameters_0)
			{
				RVM_terminated = true;
				ShutdownHook_PrematureStart_TerminatedMonitor_num++;
				return;
			}
			break;
			case 3:
			return;
		}
	}

		@Override
		protected void finalize() throws Throwable{
			try{
				ShutdownHook_PrematureStart_CollectedMonitor_num++;
			}finally{
				super.finalize();
			}
		}

		/**
		 * Both getters match the tables: four event tables, each with four state entries.
		 */
		public static int getNumberOfEvents(){
			return 4;
		}

		public static int getNumberOfStates(){
			return 4;
		}
	}
