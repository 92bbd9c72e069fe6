/*
 * Reports compareTo behaviour around null arguments. Each event logs a critical violation with the
 * join point's source line. The exception is badexception, which stays silent when the thrown
 * exception is a NullPointerException. Instances keep no automaton state, so getState returns -1,
 * and terminateInternal never marks a monitor terminated. Static counters hold the monitor totals
 * and per-event counts for all instances.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Comparable_CompareToNullExceptionMonitor extends
		AbstractSynchronizedMonitor implements Cloneable, RVMObject  {
	/**
	 * Counts clones as new monitors; the catch branch cannot run because the class is Cloneable.
	 */
	protected Object clone() {
		Comparable_CompareToNullException_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
	/**
	 * Shared by every instance and exposed through the static getters.
	 */
	protected static long Comparable_CompareToNullException_Monitor_num = 0;
	protected static long Comparable_CompareToNullException_CollectedMonitor_num = 0;
	protected static long Comparable_CompareToNullException_TerminatedMonitor_num = 0;
	protected static long Comparable_CompareToNullException_badexception_num = 0;
	protected static long Comparable_CompareToNullException_badcompare_num = 0;
	/**
	 * Holds no state, so only the total monitor count changes.
	 */
	Comparable_CompareToNullExceptionMonitor() {
		/**
		 * the monitor states are initialized here.
		 */
			Comparable_CompareToNullException_Monitor_num++;
												}

	/* Monitor Count Statistics */
	public static long getTotalMonitorCount() {
		return Comparable_CompareToNullException_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return Comparable_CompareToNullException_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return Comparable_CompareToNullException_TerminatedMonitor_num;
	}

	/* Event Count Statistics */
				                	public static Map<String, Long> getEventCounters() {
				// Each call returns a new map holding the current values of the two event
				// counters.
				Map<String, Long> m = new HashMap<String, Long>();
							    			m.put("badexception", Comparable_CompareToNullException_badexception_num);
				    			m.put("badcompare", Comparable_CompareToNullException_badcompare_num);
						 	return m;
	}

	/* Category Count Statistics */
	                	public static Map<String, Long> getCategoryCounters() {
		// Empty because no categories are defined.
		Map<String, Long> m = new HashMap<String, Long>();
							return m;
	}

	/* Get Methods for States */
	public final int getState() {
		// -1 marks a stateless monitor.
		return -1;
	}
						
	/* Instantiated Event Bodies */
	/* No State Variables */
								
	final boolean event_badexception
		(JoinPoint.StaticPart RVMLocation,java.lang.Object 	 t,java.lang.Exception 	 e) {

		// The last event is recorded before the filter below, so even a rejected call updates
		// RVM_lastevent to 0.
		RVM_lastevent = 0;
		// A NullPointerException is the expected outcome, so the event is dropped and the method
		// returns false with nothing logged. Any other exception type falls through to the report.
		if(e instanceof NullPointerException) {
			return false;
		}
		/* event badexception */
					RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Comparable_CompareToNullException has been violated " + 
						"on line " + ViolationRecorder.getLineOfCode(RVMLocation) + 
						". Documentation for this property can be found at " + 
						"http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Comparable_CompareToNullException.html");
	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "NullPointerException should be thrown when an object is compared to null");
	return true;
}

			
	final boolean event_badcompare
		(JoinPoint.StaticPart RVMLocation,java.lang.Object 	 s,int 	 result) {

		// Event index 1. It always logs and returns true.
		RVM_lastevent = 1;
		
		/* event badcompare */
					RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Comparable_CompareToNullException has been violated " + 
						"on line " + ViolationRecorder.getLineOfCode(RVMLocation) + 
						". Documentation for this property can be found at " + 
						"http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Comparable_CompareToNullException.html");
	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "NullPointerException should be thrown when an object is compared to null");
	return true;
}

			
				/**
				 * -1 means no event has been seen since the reset.
				 */
				final void reset() {
		RVM_lastevent = -1;
					}
	
					
		
		
		
				/**
				 * idnum is not used, and all cases return without setting the terminated flag.
				 */
				protected final void terminateInternal(int idnum) {
					switch(RVM_lastevent) {
			case -1:
				return;
			case 0:
				return;
			case 1:
				return;
		}
		return;
	}

		/**
		 * Bumps the collected count, then the finally block runs the superclass finalizer.
		 */
		protected void finalize() throws Throwable {
		try {
			Comparable_CompareToNullException_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}
	}
