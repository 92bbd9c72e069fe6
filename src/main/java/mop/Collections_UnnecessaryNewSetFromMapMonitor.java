/*
 * Reports use of Collections.newSetFromMap on a HashMap or TreeMap. It has no automaton: its
 * single event logs two critical lines, one with the source line and one with the advice. Static
 * counters record how many monitors were created, collected and terminated.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Collections_UnnecessaryNewSetFromMapMonitor extends
		AbstractSynchronizedMonitor implements Cloneable, RVMObject  {
	/**
	 * Each clone counts as a new monitor. The catch branch cannot run because the class is
	 * Cloneable.
	 */
	protected Object clone() {
		Collections_UnnecessaryNewSetFromMap_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
	protected static long Collections_UnnecessaryNewSetFromMap_Monitor_num = 0;
	protected static long Collections_UnnecessaryNewSetFromMap_CollectedMonitor_num = 0;
	protected static long Collections_UnnecessaryNewSetFromMap_TerminatedMonitor_num = 0;
	protected static long Collections_UnnecessaryNewSetFromMap_unnecessary_num = 0;
	/**
	 * Holds no state, so construction only bumps the total monitor count.
	 */
	Collections_UnnecessaryNewSetFromMapMonitor() {
		/**
		 * the monitor states are initialized here.
		 */
			Collections_UnnecessaryNewSetFromMap_Monitor_num++;
												}

	/* Monitor Count Statistics */
	public static long getTotalMonitorCount() {
		return Collections_UnnecessaryNewSetFromMap_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return Collections_UnnecessaryNewSetFromMap_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return Collections_UnnecessaryNewSetFromMap_TerminatedMonitor_num;
	}

	/* Event Count Statistics */
			        	public static Map<String, Long> getEventCounters() {
		// Builds a fresh map on each call, so callers get a snapshot of the counter rather than a
		// live view.
		Map<String, Long> m = new HashMap<String, Long>();
		    			m.put("unnecessary", Collections_UnnecessaryNewSetFromMap_unnecessary_num);
					 	return m;
	}

	/* Category Count Statistics */
	                	public static Map<String, Long> getCategoryCounters() {
		// Empty because this specification defines no categories.
		Map<String, Long> m = new HashMap<String, Long>();
							return m;
	}

	/* Get Methods for States */
	public final int getState() {
		// -1 marks a monitor with no state variable.
		return -1;
	}
						
	/* Instantiated Event Bodies */
	/* No State Variables */
						
	final boolean event_unnecessary
		(JoinPoint.StaticPart RVMLocation) {

		// Event index 0. Every call logs a violation, and the method always returns true.
		RVM_lastevent = 0;
		
		/* event unnecessary */
					RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Collections_UnnecessaryNewSetFromMap has been violated " + 
						"on line " + ViolationRecorder.getLineOfCode(RVMLocation) + 
						". Documentation for this property can be found at " + 
						"http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collections_UnnecessaryNewSetFromMap.html");
	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "There is no need to use Collections.newSetFromMap() on HashMap or TreeMap.");
	return true;
}

			
				/**
				 * Returning to -1 marks that no event has been seen since the reset.
				 */
				final void reset() {
		RVM_lastevent = -1;
					}
	
					
		
		
		
				/**
				 * idnum is ignored, and every path returns without setting the terminated flag, so
				 * these monitors are only ever collected, never terminated.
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
		 * Counts the monitor as collected, then always runs the superclass finalizer.
		 */
		protected void finalize() throws Throwable {
		try {
			Collections_UnnecessaryNewSetFromMap_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}
	}
