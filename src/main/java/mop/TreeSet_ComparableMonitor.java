/*
 * Checks that elements added to a TreeSet are Comparable and logs two critical lines for each
 * element that is not, without any state machine. event_add checks one element, and event_addall
 * checks each element of a collection. Both record their event code and return true. Static
 * counters shared across instances track created and collected monitors. The category map is
 * empty, getState reports -1, and terminateInternal never ends the monitor.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class TreeSet_ComparableMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {

	/**
	 * A clone counts toward the total monitor count, just like a constructed instance.
	 */
	protected Object clone() {
		TreeSet_Comparable_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

    protected static long TreeSet_Comparable_Monitor_num = 0;
	protected static long TreeSet_Comparable_CollectedMonitor_num = 0;
	protected static long TreeSet_Comparable_TerminatedMonitor_num = 0;

    protected static long TreeSet_Comparable_add_num = 0;
	protected static long TreeSet_Comparable_addall_num = 0;

	TreeSet_ComparableMonitor() {
		TreeSet_Comparable_Monitor_num++;
	}

	public static long getTotalMonitorCount() {
		return TreeSet_Comparable_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return TreeSet_Comparable_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return TreeSet_Comparable_TerminatedMonitor_num;
	}

	public static Map<String, Long> getEventCounters() {
		HashMap<String, Long> ret = new HashMap<String, Long>();

		ret.put("add", TreeSet_Comparable_add_num);

		ret.put("addall", TreeSet_Comparable_addall_num);

		return ret;
	}

	public static Map<String, Long> getCategoryCounters() {
		HashMap<String, Long> ret = new HashMap<String, Long>();

		return ret;
	}

	// Verification Functions

	@Override
	public final int getState() {
		return -1;
	}

	final boolean event_add(JoinPoint.StaticPart part, Object e) {
		RVM_lastevent = 0;

		// A null element is not an instance of Comparable, so adding null is reported too.
		if (!(e instanceof Comparable)) {
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification TreeSet_Comparable has been " + "violated on line "+ ViolationRecorder.getLineOfCode(part) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/TreeSet_Comparable.html");

			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "A non-comparable object is being inserted into" +
					" a TreeSet object.");

		}

		return true;
	}
	
	final boolean event_addall(JoinPoint.StaticPart part, Collection c) {
		RVM_lastevent = 1;

    	// Each failing element logs separately, so a collection with three non-comparable elements
    	// produces six lines. c must be non-null, because iterator is called on it directly.
    	for (Iterator it = c.iterator(); it.hasNext(); ) {
    	    Object e = it.next();
            if (!(e instanceof Comparable)) {
            	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification TreeSet_Comparable has been " + "violated on line "+ ViolationRecorder.getLineOfCode(part) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/TreeSet_Comparable.html");

            	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "A non-comparable object is being inserted into" +
            			" a TreeSet object.");
        	}
    	}

		return true;
	}
	

	final void reset() {
		RVM_lastevent = -1;

	}

	/**
	 * Returns for every event code without setting RVM_terminated, so the terminated count stays
	 * untouched.
	 */
	protected final void terminateInternal(int idnum) {
		switch (RVM_lastevent) {
		case -1:
			return;
		case 0:

			return;
		case 1:

			return;
		default:
			return;
		}
	}

	/**
	 * Counts the monitor as collected when it is finalized, and always calls super.finalize.
	 */
	protected void finalize() throws Throwable {
		try {
			TreeSet_Comparable_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}

}
