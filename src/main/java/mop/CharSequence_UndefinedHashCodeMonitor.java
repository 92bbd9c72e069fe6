/*
 * Reports CharSequence_UndefinedHashCode violations: each equals or hashCode event passed in logs
 * two critical lines, with the source line read from the join point. Static counters record how
 * many monitors were built, by constructor or clone, and how many were collected, via finalize;
 * static getters expose them. Each event method stores its event number in RVM_lastevent, reset
 * sets it back to -1, and terminateInternal reads it without acting. No violation flag is kept, so
 * repeated events log repeatedly.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;

import org.aspectj.lang.JoinPoint;

class CharSequence_UndefinedHashCodeMonitor extends
		com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor
		implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
	
	/**
	 * Object.clone copies the instance without running the constructor, so the created count is
	 * raised here to keep clones counted.
	 */
	protected Object clone() {
		CharSequence_UndefinedHashCode_Monitor_num ++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// The checked exception is rethrown unchecked so clone needs no throws clause.
			throw new InternalError(e.toString());
		}
	}
	
    /* Number of Monitor instance that have been created */
	protected static long CharSequence_UndefinedHashCode_Monitor_num = 0;
	/* Number of Monitor instance that have been collected */
    protected static long CharSequence_UndefinedHashCode_CollectedMonitor_num = 0;
    /* Number of Monitor instance that have been terminated */
	protected static long CharSequence_UndefinedHashCode_TerminatedMonitor_num = 0;

	/* Event Counter */
	protected static long CharSequence_UndefinedHashCode_hashCode_num = 0;
	protected static long CharSequence_UndefinedHashCode_equals_num = 0;
    
	CharSequence_UndefinedHashCodeMonitor () {
		CharSequence_UndefinedHashCode_Monitor_num++;
    }

    /**
     * These getters read static fields, so they give totals shared by every monitor of this class,
     * not per-instance values.
     */
    public static long getTotalMonitorCount(){
        return CharSequence_UndefinedHashCode_Monitor_num;
    }
    public static long getCollectedMonitorCount(){
        return CharSequence_UndefinedHashCode_CollectedMonitor_num;
    }
    public static long getTerminatedMonitorCount(){
        return CharSequence_UndefinedHashCode_TerminatedMonitor_num;
    }
    public static java.util.Map<String, Long> getEventCounters() {
        java.util.Map<String, Long> ret = new java.util.HashMap<>();
        ret.put("hashCode", CharSequence_UndefinedHashCode_hashCode_num);
        ret.put("equals", CharSequence_UndefinedHashCode_equals_num);
        return ret;
    }
    /**
     * A new empty map is returned on every call, since no categories are recorded.
     */
    public static java.util.Map<String, Long> getCategoryCounters() {
        java.util.Map<String, Long> ret = new java.util.HashMap<>();
        return ret;
    }

	/**
	 * The table has a single entry, so the result is -1 on every call.
	 */
	public final int getState() {
		final int transitionToCategory[] = {
			-1
		};
		return transitionToCategory[0];
	}

    /* event equals */
    final boolean event_equals(
                    JoinPoint.StaticPart ajp )	{
		/* Dispatching Event */
		RVM_lastevent = 0;

			{
				/* Monitor routine */
				RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification CharSequence_UndefinedHashCode has been violated" + " on line " + ViolationRecorder.getLineOfCode(ajp) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/CharSequence_UndefinedHashCode.html");
				RVMLogging.out.println(RVMLogging.Level.CRITICAL, "equals and hashCode methods might not be supported in CharSequence");
				// The result is true on every call; with no flag, three equals events give three
				// pairs of log lines.
				return true;
			}
	}
    /* event hashCode */
    final boolean event_hashCode(
                    JoinPoint.StaticPart ajp )	{
		/* Dispatching Event */
		RVM_lastevent = 1;

			{
				/* Monitor routine */
				RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification CharSequence_UndefinedHashCode has been violated" + " on line " + ViolationRecorder.getLineOfCode(ajp) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/CharSequence_UndefinedHashCode.html");
				RVMLogging.out.println(RVMLogging.Level.CRITICAL, "equals and hashCode methods might not be supported in CharSequence");
				// RVM_lastevent was set to 1 before logging, so terminateInternal sees 1 if this
				// was the latest event.
				return true;
			}
	}

	/**
	 * Restores the -1 value that the first arm of terminateInternal matches.
	 */
	final void reset() {
		/* reset */
		RVM_lastevent = -1;
	}

	/**
	 * Switches on RVM_lastevent (0 for equals, 1 for hashCode, -1 after reset), not on idnum;
	 * every arm returns without action, so no counter changes here.
	 */
	protected final void terminateInternal(int idnum) {
		switch(RVM_lastevent) {
			case -1:
				/* do nothing for the moment */
				return;
			case 0:
				/* do nothing for the moment */
				return;
			case 1:
				/* do nothing for the moment */
				return;
			default:
				return;
		}
	}

	/**
	 * The finally block runs superclass finalization whatever happens in the try block.
	 */
	protected void finalize() throws Throwable {
		try {
		CharSequence_UndefinedHashCode_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}
}
