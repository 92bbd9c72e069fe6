/*
 * Checks that keys placed into a TreeMap are Comparable and logs critical messages for each key
 * that is not; there is no state machine behind it. The create, put and putall events each record
 * an event code. They pass the key, or every key of a map, to validate, along with a violation
 * message that names the source line of the join point. Static counters shared across instances
 * track created and collected monitors. The category map is empty, getState reports -1, and
 * terminateInternal returns without ending the monitor for every event code.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class TreeMap_ComparableMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {

	protected Object clone() {
		TreeMap_Comparable_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

    /**
     * A null key also fails the instanceof test and is reported. Each failing key produces two log
     * lines: the given message, then the fixed one.
     */
    private void validate(Object key, String message) {
        if (!(key instanceof Comparable)) {
        	RVMLogging.out.println(RVMLogging.Level.CRITICAL, message);

        	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "A non-comparable object is being inserted into" +
        			" a TreeMap object.");
        }
    }

    /**
     * Checks only keys, reached through the entry set. A map with two non-comparable keys yields
     * four log lines. m must be non-null, because entrySet is called on it directly.
     */
    private void validateAll(Map m, String message) {
        Iterator it = m.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            validate(key, message);
        }
    }

    protected static long TreeMap_Comparable_Monitor_num = 0;
	protected static long TreeMap_Comparable_CollectedMonitor_num = 0;
	protected static long TreeMap_Comparable_TerminatedMonitor_num = 0;

    protected static long TreeMap_Comparable_putall_num = 0;
	protected static long TreeMap_Comparable_create_num = 0;
	protected static long TreeMap_Comparable_put_num = 0;

	TreeMap_ComparableMonitor() {
		TreeMap_Comparable_Monitor_num++;
	}

	public static long getTotalMonitorCount() {
		return TreeMap_Comparable_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return TreeMap_Comparable_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return TreeMap_Comparable_TerminatedMonitor_num;
	}

	public static Map<String, Long> getEventCounters() {
		HashMap<String, Long> ret = new HashMap<String, Long>();

		ret.put("putall", TreeMap_Comparable_putall_num);

		ret.put("create", TreeMap_Comparable_create_num);

		ret.put("put", TreeMap_Comparable_put_num);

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

	final boolean event_create(JoinPoint.StaticPart part, Map m) {
		RVM_lastevent = 0;

    	// The message, including the line lookup, is built before validation, even when every key
    	// passes.
    	validateAll(m,"Specification TreeMap_Comparable has been " + "violated on line "+ ViolationRecorder.getLineOfCode(part) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/TreeMap_Comparable.html");

		return true;
	}
	
	final boolean event_put(JoinPoint.StaticPart part, Object key) {
		RVM_lastevent = 1;

		validate(key,"Specification TreeMap_Comparable has been " + "violated on line "+ ViolationRecorder.getLineOfCode(part) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/TreeMap_Comparable.html");

		return true;
	}
	
	final boolean event_putall(JoinPoint.StaticPart part, Map m) {
		RVM_lastevent = 2;

		validateAll(m,"Specification TreeMap_Comparable has been " + "violated on line "+ ViolationRecorder.getLineOfCode(part) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/TreeMap_Comparable.html");

		return true;
	}
	

	final void reset() {
		RVM_lastevent = -1;

	}

	/**
	 * Every branch returns, so this class never sets RVM_terminated, and its terminated count is
	 * never incremented here.
	 */
	protected final void terminateInternal(int idnum) {
		switch (RVM_lastevent) {
		case -1:
			return;
		case 0:

			return;
		case 1:

			return;
		case 2:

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
			TreeMap_Comparable_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}

}
