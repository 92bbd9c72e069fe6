/*
 * Detects use of a RandomAccessFile after it was closed, using a four-state table machine driven
 * by close and manipulate events. Each event method records its code in RVM_lastevent, steps
 * Prop_1_state through that event's transition array and sets the match flag when state 1 is
 * reached. Prop_1_handler_match then counts the match and logs it. reset rewinds the machine,
 * terminateInternal marks the monitor terminated once the file parameter is gone, and static
 * counters shared by all instances are exposed through the getters.
 */
package mop;

//Monitor or monitor manager class for RandomAccessFile_ManipulateAfterClose
class RandomAccessFile_ManipulateAfterCloseMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	protected Object clone() {
		// A clone counts as a new monitor in the shared total, as the constructor does.
		RandomAccessFile_ManipulateAfterClose_Monitor_num++;
		try {
			return super.clone();
		}
		catch(CloneNotSupportedException e){
			// Turns the checked exception into an unchecked error so clone needs no throws clause.
			throw new InternalError(e.toString());
		}
	}

	protected static long RandomAccessFile_ManipulateAfterClose_Monitor_num = 0, RandomAccessFile_ManipulateAfterClose_CollectedMonitor_num = 0, RandomAccessFile_ManipulateAfterClose_TerminatedMonitor_num = 0;
	/**
	 * Per-event totals reported by getEventCounters; nothing in this class increments them.
	 */
	protected static long RandomAccessFile_ManipulateAfterClose_close_num = 0, RandomAccessFile_ManipulateAfterClose_manipulate_num = 0;
	protected static long RandomAccessFile_ManipulateAfterClose_1_match_num = 0;
	public static long getTotalMonitorCount(){
		return RandomAccessFile_ManipulateAfterClose_Monitor_num;
	}
	public static long getCollectedMonitorCount(){
		return RandomAccessFile_ManipulateAfterClose_CollectedMonitor_num;
	}
	public static long getTerminatedMonitorCount(){
		return RandomAccessFile_ManipulateAfterClose_TerminatedMonitor_num;
	}
	public static java.util.Map<String, Long> getEventCounters(){
		java.util.Map<String, Long> eventCounters = new java.util.HashMap<String, Long>();
		eventCounters.put("close", RandomAccessFile_ManipulateAfterClose_close_num);
		eventCounters.put("manipulate", RandomAccessFile_ManipulateAfterClose_manipulate_num);
		return eventCounters;
	}
	public static java.util.Map<String, Long> getCategoryCounters(){
		java.util.Map<String, Long> categoryCounters = new java.util.HashMap<String, Long>();
		categoryCounters.put("match", RandomAccessFile_ManipulateAfterClose_1_match_num);
		return categoryCounters;
	}


	//Declarations for the Constraints
	int Prop_1_state;
	/**
	 * States are 0 start, 2 closed, 1 used after close (the match) and 3, a sink every table maps
	 * to itself. Close then manipulate goes 0, 2, 1 and matches, and another manipulate stays at 1
	 * and matches again. Close from state 1, or manipulate as the first event, goes to 3, after
	 * which nothing matches.
	 */
	static final int Prop_1_transition_manipulate[] = {3,1,1,3};
	static final int Prop_1_transition_close[] = {2,3,2,3};
	
	//Constructor
	RandomAccessFile_ManipulateAfterCloseMonitor() {
		Prop_1_state = 0;

		RandomAccessFile_ManipulateAfterClose_Monitor_num++;
	}

	
	public final int getState() {
		return Prop_1_state;
	} 
	boolean RandomAccessFile_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;

	//Library Events
	final boolean Prop_1_event_manipulate(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.io.RandomAccessFile f) {
		// Code 0 marks manipulate and code 1 marks close; terminateInternal reads them.
		RVM_lastevent = 0;

		Prop_1_state = Prop_1_transition_manipulate[Prop_1_state];
		// The flag is true only while the machine sits in state 1.
		RandomAccessFile_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);

		return true;
	}
	final boolean Prop_1_event_close(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.io.RandomAccessFile f) {
		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		RandomAccessFile_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);

		return true;
	}
	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		// The counter grows only in state 1, but both messages are logged on every call.
		if (RandomAccessFile_ManipulateAfterCloseMonitor_Prop_1_Category_match) {
			RandomAccessFile_ManipulateAfterClose_1_match_num++;
		}



		// Logs at CRITICAL level the property name, the source line from staticPart and a
		// documentation reference.
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification " + "RandomAccessFile_ManipulateAfterClose" + " has been violated" + " on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at " + "http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/RandomAccessFile_ManipulateAfterClose.html");

		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "A closed random access file cannot perform input or output operations.");
	}

	final void reset() {
		// Returns to the start state with no recorded event and the match flag cleared.
		RVM_lastevent = -1;
		Prop_1_state = 0;
		RandomAccessFile_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;
	}

	//Cleanup Functions
	boolean alive_parameters_0 = true;

	protected final void terminateInternal(int idnum) {
		switch(idnum){
			// idnum 0 means the file parameter is no longer live.
			case 0:
				alive_parameters_0 = false;
				break;
		}
		// With no applied event (-1), the monitor stays alive. After either event, it is
		// terminated and counted once the file is gone.
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					RandomAccessFile_ManipulateAfterClose_TerminatedMonitor_num++;
					return;
				}
				return;
			case 1:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					RandomAccessFile_ManipulateAfterClose_TerminatedMonitor_num++;
					return;
				}
				return;
		}
	} 

	protected void finalize() throws Throwable {
		try{
			// Counts this monitor as collected; the finally block makes sure the superclass
			// finalizer still runs.
			RandomAccessFile_ManipulateAfterClose_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}

	public static int getNumberOfEvents() {
		// One event for each RVM_lastevent code, 0 and 1.
		return 2;
	}

	public static int getNumberOfStates() {
		// Matches the four states used by the transition tables.
		return 4;
	}
}
