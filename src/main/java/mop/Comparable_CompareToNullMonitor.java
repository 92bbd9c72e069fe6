/*
 * Reports a compareTo call involving null. The single nullcompare event logs two critical lines,
 * one with the source line and one with the message. No automaton state is kept, so getState
 * returns -1. Static counters track created, collected and terminated monitors across all
 * instances.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Comparable_CompareToNullMonitor extends
		AbstractSynchronizedMonitor implements Cloneable, RVMObject  {
	/**
	 * Each clone is counted as a new monitor; the catch branch cannot run because the class is
	 * Cloneable.
	 */
	protected Object clone() {
		Comparable_CompareToNull_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
	protected static long Comparable_CompareToNull_Monitor_num = 0;
	protected static long Comparable_CompareToNull_CollectedMonitor_num = 0;
	protected static long Comparable_CompareToNull_TerminatedMonitor_num = 0;
	protected static long Comparable_CompareToNull_nullcompare_num = 0;
	/**
	 * Stateless, so construction only increments the total.
	 */
	Comparable_CompareToNullMonitor() {
		/**
		 * the monitor states are initialized here.
		 */
			Comparable_CompareToNull_Monitor_num++;
												}

	/* Monitor Count Statistics */
	public static long getTotalMonitorCount() {
		return Comparable_CompareToNull_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return Comparable_CompareToNull_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return Comparable_CompareToNull_TerminatedMonitor_num;
	}

	/* Event Count Statistics */
			        	public static Map<String, Long> getEventCounters() {
		// Returns a new snapshot map on each call.
		Map<String, Long> m = new HashMap<String, Long>();
		    			m.put("nullcompare", Comparable_CompareToNull_nullcompare_num);
					 	return m;
	}

	/* Category Count Statistics */
	                	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> m = new HashMap<String, Long>();
							// Empty because no categories are defined.
							return m;
	}

	/* Get Methods for States */
	public final int getState() {
		return -1;
	}
						
	/* Instantiated Event Bodies */
	/* No State Variables */
						
	final boolean event_nullcompare
		(JoinPoint.StaticPart RVMLocation,java.lang.Object 	 t) {

		// Event index 0. It logs on every call and always returns true.
		RVM_lastevent = 0;
		
		/* event nullcompare */
					RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Comparable_CompareToNull has been violated " + 
						"on line " + ViolationRecorder.getLineOfCode(RVMLocation) + 
						". Documentation for this property can be found at " + 
						"http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Comparable_CompareToNull.html");
	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "null cannot be compared to any object");
	return true;
}

			
				/**
				 * Returns the last event to -1, the value terminateInternal treats as "nothing
				 * seen".
				 */
				final void reset() {
		RVM_lastevent = -1;
					}
	
					
		
		
		
				/**
				 * Ignores idnum, and never sets the terminated flag on any path.
				 */
				protected final void terminateInternal(int idnum) {
					switch(RVM_lastevent) {
			case -1:
				return;
			case 0:
				return;
		}
		return;
	}

		/**
		 * Counts the collection, then always delegates to the superclass finalizer.
		 */
		protected void finalize() throws Throwable {
		try {
			Comparable_CompareToNull_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}
	}
