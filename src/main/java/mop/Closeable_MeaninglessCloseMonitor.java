/*
 * Logs two critical lines for every close event it receives, reporting the
 * Closeable_MeaninglessClose specification with the source line from the join point. There is no
 * flag or condition, so each call logs. Static counters track monitors built, by constructor or
 * clone, and collected, via finalize. The event stores 0 in RVM_lastevent; reset puts back -1, and
 * terminateInternal reads it without acting.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;

import org.aspectj.lang.JoinPoint;

class Closeable_MeaninglessCloseMonitor extends
		com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor
		implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
	
	/**
	 * Object.clone does not run the constructor, so the created count is raised here as well.
	 */
	protected Object clone() {
		Closeable_MeaninglessClose_Monitor_num ++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Rethrown as an unchecked error so clone declares no checked exception.
			throw new InternalError(e.toString());
		}
	}
	
    /* Number of Monitor instance that have been created */
	protected static long Closeable_MeaninglessClose_Monitor_num = 0;
	/* Number of Monitor instance that have been collected */
    protected static long Closeable_MeaninglessClose_CollectedMonitor_num = 0;
    /* Number of Monitor instance that have been terminated */
	protected static long Closeable_MeaninglessClose_TerminatedMonitor_num = 0;

	/* Event Counter */
	protected static long Closeable_MeaninglessClose_close_num = 0;
    
	Closeable_MeaninglessCloseMonitor () {
		Closeable_MeaninglessClose_Monitor_num++;
    }

    /**
     * Static fields back these getters, so values are shared across all instances.
     */
    public static long getTotalMonitorCount(){
        return Closeable_MeaninglessClose_Monitor_num;
    }
    public static long getCollectedMonitorCount(){
        return Closeable_MeaninglessClose_CollectedMonitor_num;
    }
    public static long getTerminatedMonitorCount(){
        return Closeable_MeaninglessClose_TerminatedMonitor_num;
    }
    public static java.util.Map<String, Long> getEventCounters() {
        java.util.Map<String, Long> ret = new java.util.HashMap<>();
        ret.put("close", Closeable_MeaninglessClose_close_num);
        return ret;
    }
    /**
     * Returns a new empty map on each call; no categories exist.
     */
    public static java.util.Map<String, Long> getCategoryCounters() {
        java.util.Map<String, Long> ret = new java.util.HashMap<>();
        return ret;
    }

	/**
	 * A single-entry table, so -1 is returned every time.
	 */
	public final int getState() {
		final int transitionToCategory[] = {
			-1
		};
		return transitionToCategory[0];
	}

    /* event close */
    final boolean event_close(
                    JoinPoint.StaticPart ajp )	{
		/* Dispatching Event */
		RVM_lastevent = 0;

			{
				/* Monitor routine */
				RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Closeable_MeaninglessClose has been violated" + " on line " + ViolationRecorder.getLineOfCode(ajp) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Closeable_MeaninglessClose.html");
				RVMLogging.out.println(RVMLogging.Level.CRITICAL, "close() has no effect.");
				// Always true; two close events give two pairs of log lines.
				return true;
			}
	}

	/**
	 * Puts RVM_lastevent back to -1, matched by the first arm of terminateInternal.
	 */
	final void reset() {
		/* reset */
		RVM_lastevent = -1;
	}

	/**
	 * Only -1 and 0 are expected, since close is the only event; every arm returns without action.
	 */
	protected final void terminateInternal(int idnum) {
		switch(RVM_lastevent) {
			case -1:
				/* do nothing for the moment */
				return;
			case 0:
				/* do nothing for the moment */
				return;
			default:
				return;
		}
	}

	/**
	 * The finally block runs superclass finalization after counting.
	 */
	protected void finalize() throws Throwable {
		try {
		Closeable_MeaninglessClose_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}
}
