/*
 * Flags the first fill event seen for a BufferedInputStream and logs it as a violation. A
 * one-event, three-state table is used, so only the first fill sets the match category. The event
 * handler moves the state, and Prop_1_handler_match counts a match and logs the message. Static
 * counters track instances created, collected and terminated, along with matches.
 */
package mop;

import java.util.HashMap;
import java.util.Map;

class BufferedInputStream_SynchronizedFillMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	/**
	 * Object.clone skips the constructor, so the copy is counted as a new instance here.
	 */
	protected java.lang.Object clone() {
		BufferedInputStream_SynchronizedFill_Monitor_num++;
		try {
			return super.clone();} 
		catch(CloneNotSupportedException e) {
			throw new InternalError(e.toString());}
	}
	  	
	/* Number of all instances of this monitor */
	protected static long BufferedInputStream_SynchronizedFill_Monitor_num = 0;
			
	/* Number of flagged instances of this monitor due to GC */
	protected static long BufferedInputStream_SynchronizedFill_CollectedMonitor_num = 0;
			
	/* Number of terminated instances of this monitor */
	protected static long BufferedInputStream_SynchronizedFill_TerminatedMonitor_num = 0;
			
	/* Number of fill events */
	protected static long BufferedInputStream_SynchronizedFill_fill_num = 0;
			
	/* Number of times BufferedInputStream_SynchronizedFill has matched */
	protected static long BufferedInputStream_SynchronizedFill_1_match_num = 0;

	/**
	 * 0 means no fill seen yet, 1 means exactly one fill, and 2 means more than one. State 2 is
	 * never left.
	 */
	int Prop_1_state;
	/**
	 * Indexed by the current state. For fills in a row the state goes 0 to 1, then 1 to 2, then 2
	 * to 2.
	 */
	final static int[] Prop_1_transition_fill = new int[] { 1 , 2 , 2 };


	/**
	 * True only just after the step into state 1. The first fill sets it, and the second clears it
	 * again.
	 */
	boolean BufferedInputStream_SynchronizedFillMonitor_Prop_1_Category_match = false;

	BufferedInputStream_SynchronizedFillMonitor() {
		Prop_1_state = 0;
		BufferedInputStream_SynchronizedFill_Monitor_num++;
	}

	/* Get the total number of all instances of this monitor */
	public static long getTotalMonitorCount(){
		return BufferedInputStream_SynchronizedFill_Monitor_num;
	}

	/* Get the number of flagged instances of this monitor due to GC */
	public static long getCollectedMonitorCount(){
		return BufferedInputStream_SynchronizedFill_CollectedMonitor_num;
	}

	/* Get the number of terminated instances of this monitor */
	public static long getTerminatedMonitorCount(){
		return BufferedInputStream_SynchronizedFill_TerminatedMonitor_num;
	}

	/* Get the map of event counters */
	public static Map<String, Long> getEventCounters() {
		Map<String, Long> c = new HashMap<String, Long>();
		c.put("fill", BufferedInputStream_SynchronizedFill_fill_num);
		return c;
	}

	/* Get the map of category counters */
	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> c = new HashMap<String, Long>();
		c.put("match", BufferedInputStream_SynchronizedFill_1_match_num);
		return c;
	}

	public final int getState(){
		return Prop_1_state;
	}

	/**
	 * Always counts as a match for the event. The stream argument is not read and serves only to
	 * tie the event to its monitor.
	 */
	final boolean Prop_1_event_fill(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.io.BufferedInputStream is){
		RVM_lastevent = 0;
		{
		Prop_1_state = Prop_1_transition_fill[Prop_1_state];
		BufferedInputStream_SynchronizedFillMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		}
		return true;
	}

	/**
	 * The violation is logged on every call. The match counter rises only when the last fill
	 * actually landed in state 1.
	 */
	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart staticPart){
		if (BufferedInputStream_SynchronizedFillMonitor_Prop_1_Category_match) {
			BufferedInputStream_SynchronizedFill_1_match_num++;
		}
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification BufferedInputStream_SynchronizedFill has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/BufferedInputStream_SynchronizedFill.html");
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "BufferedInputStream.fill() is being called by a non-synchronized method.");
	}

	/**
	 * Puts the monitor back to its starting state, so the next fill counts as a first fill again
	 * and sets the match flag.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		BufferedInputStream_SynchronizedFillMonitor_Prop_1_Category_match = false;
	}

	/**
	 * There are no parameter ids to handle, and the seen event returns at once, so this monitor is
	 * never marked terminated here.
	 */
	protected final void terminateInternal(int idnum){
		switch(idnum){
		}
		switch(RVM_lastevent) {
				case -1: return;
				case 0:
				return;
		}
		return;
	}
	/**
	 * Runs when the collector reclaims the monitor, and counts it as collected.
	 */
	protected void finalize() throws Throwable {
		try {
			BufferedInputStream_SynchronizedFill_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}

	/**
	 * One event, fill, and three states, matching the length of the transition table.
	 */
	public static int getNumberOfEvents(){
		return 1;
	}

	public static int getNumberOfStates(){
		return 3;
	}
}
