/*
 * Checks, at each sort or min/max call it is told about, that every pair of elements in the given
 * list or collection can be compared both ways by the supplied Comparator. Each pair whose
 * comparison throws ClassCastException is logged as a critical message. Both event methods copy
 * the elements to an array, build the violation text with the caller's source line, pass both to
 * validate and record their own last-event code. The monitor keeps no property state, so getState
 * always reports -1, and static counters track monitors created, including clones, and monitors
 * finalized.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
class Collections_ComparableMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {

    /**
     * A clone counts as another monitor, so the total counter is bumped before the copy is made;
     * the InternalError path can only be reached if Cloneable were not implemented.
     */
    @Override
    protected Object clone() {
        Collections_Comparable_Monitor_num++;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    /**
     * Tries every unordered pair i<j. Three elements give pairs (0,1), (0,2) and (1,2), which is
     * six compare calls; an array of zero or one element logs nothing. Only ClassCastException is
     * caught, so a failing pair is logged with its indices and the scan goes on. Any other
     * exception from the comparator leaves the method, including the NullPointerException a null
     * comp throws once there are two or more elements.
     */
    private void validate(Object[] c, Comparator comp, String errStr) {
        for(int i=0;i<c.length;i++) {
            Object o1 = c[i];
            for(int j=i+1;j<c.length;j++) {
                Object o2 = c[j];
                try {
                    // Comparing in both orders also reports comparators whose cast fails for only
                    // one argument order.
                    comp.compare(o1, o2);
                    comp.compare(o2, o1);
                } catch(ClassCastException e) {
                    RVMLogging.out.println(RVMLogging.Level.CRITICAL, errStr);
                    RVMLogging.out.println(RVMLogging.Level.CRITICAL,
                                           i + "-th element and " + j + "-th element are not comparable.");
                }
            }
        }
    }

/**
 * Static counters shared by all instances and read by the getters below: the first rises in the
 * constructor and in clone, the second in finalize.
 */
protected static  long Collections_Comparable_Monitor_num = 0;
protected static  long Collections_Comparable_CollectedMonitor_num = 0;
protected static  long Collections_Comparable_TerminatedMonitor_num = 0;

    Collections_ComparableMonitor() {
        Collections_Comparable_Monitor_num++;
    }

    public static long getTotalMonitorCount() {
        return Collections_Comparable_Monitor_num;
    }
    public static long getCollectedMonitorCount() {
        return Collections_Comparable_CollectedMonitor_num;
    }
    public static long getTerminatedMonitorCount() {
        return Collections_Comparable_TerminatedMonitor_num;
    }

protected static  long Collections_Comparable_invalid_minmax_num = 0;
protected static  long Collections_Comparable_invalid_sort_num = 0;

    /**
     * Builds a fresh map on each call, keyed by event name, so a caller may change it without
     * touching the counters.
     */
    public static Map<String, Long> getEventCounters() {
        Map<String, Long> ret = new HashMap<String, Long>();
        ret.put("invalid_minmax", Collections_Comparable_invalid_minmax_num);
        ret.put("invalid_sort", Collections_Comparable_invalid_sort_num);
        return ret;
    }

    /**
     * This specification has no categories, so the map is always empty.
     */
    public static Map<String, Long> getCategoryCounters() {
        Map<String, Long> ret = new HashMap<String, Long>();
        return ret;
    }

    /**
     * -1 marks a monitor with no finite-state property to report.
     */
    public final int getState() {
        return -1;
    }

/**
 * Sets last-event code 0, then checks the list's elements against comp; it returns true whether or
 * not a pair failed, so violations show only in the log.
 */
final boolean event_invalid_sort(JoinPoint.StaticPart _RVM_staticinfo, List c, Comparator comp) 
{
    RVM_lastevent = 0;
    
    validate(c.toArray(), comp,
        "Specification " + "Collections_Comparable" + " has been violated " +
        "on line " + ViolationRecorder.getLineOfCode(_RVM_staticinfo) + ". " +
        "Documentation for this property can be found at " +
        "http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collections_Comparable.html");
    return true;
}

/**
 * Same check as event_invalid_sort for any Collection, with last-event code 1.
 */
final boolean event_invalid_minmax(JoinPoint.StaticPart _RVM_staticinfo, Collection c, Comparator comp) 
{
    RVM_lastevent = 1;
    
    validate(c.toArray(), comp,
        "Specification " + "Collections_Comparable" + " has been violated " +
        "on line " + ViolationRecorder.getLineOfCode(_RVM_staticinfo) + ". " +
        "Documentation for this property can be found at " +
        "http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collections_Comparable.html");
    return true;
}

    /**
     * -1 means no event since creation or the last reset.
     */
    final void reset() {
        RVM_lastevent = -1;
    }

	/**
	 * Every last-event code returns at once, so this method never marks the monitor terminated.
	 */
	@Override
	protected final void terminateInternal(int idnum) {
		switch (RVM_lastevent) {
			case -1:
				return;

			case 0:
				return;

			case 1:
				return;

		}
	}

	/**
	 * Counts the monitor as collected, then runs the parent's finalize in finally.
	 */
	@Override
protected void finalize() throws Throwable {
try {
        Collections_Comparable_CollectedMonitor_num++;
}
finally {
        super.finalize();
}
}

}
