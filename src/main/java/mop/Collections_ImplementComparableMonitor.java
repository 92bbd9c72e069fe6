/*
 * Checks, at each natural-order sort or min/max call it is told about, that every element
 * implements Comparable and that every pair compares both ways without ClassCastException. Both
 * event methods copy the elements to an array, build the violation text with the caller's source
 * line and pass both to validate. Sort records last-event code 0 and min/max records code 1.
 * Problems are only logged at critical level, and both events always return true. No property
 * state is kept, so getState reports -1, and static counters track monitors created, including
 * clones, and monitors finalized.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
class Collections_ImplementComparableMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {

    /**
     * A clone counts as another monitor, so the total is bumped before copying.
     */
    @Override
    protected Object clone() {
        Collections_ImplementComparable_Monitor_num++;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    /**
     * An element that is not Comparable, null included, is reported once under its own index and
     * its own pairs are skipped. As the j side against an earlier Comparable element, its cast
     * throws ClassCastException and the pair is logged. With [1, new Object(), "a"]: i=0 logs pair
     * 0-1, because the cast fails, and pair 0-2, because Integer.compareTo on a String fails; i=1
     * logs that element 1 does not implement Comparable; i=2 has no partners.
     */
    private void validate(Object[] c, String errStr) {
        for(int i=0;i<c.length;i++) {
            Object o1 = c[i];
            Comparable co1;
            if(o1 instanceof Comparable) {
                co1 = (Comparable)o1;
            } else {
                RVMLogging.out.println(RVMLogging.Level.CRITICAL, errStr);
                RVMLogging.out.println(RVMLogging.Level.CRITICAL,
                                       i + "-th element does not implement the Comparable interface.");
                // Without this skip, co1 would have no value for the inner loop.
                continue;
            }
            for(int j=i+1;j<c.length;j++) {
                Comparable co2;
                try {
                    co2 = (Comparable)c[j];
                    // Calling compareTo both ways reports classes that accept the other type in
                    // only one direction.
                    co1.compareTo(co2);
                    co2.compareTo(co1);
                } catch(ClassCastException e) {
                    RVMLogging.out.println(RVMLogging.Level.CRITICAL, errStr);
                    RVMLogging.out.println(RVMLogging.Level.CRITICAL,
                                           i + "-th element and " + j + "-th element are not comparable.");
                }
            }
        }
    }

/**
 * Shared by all instances; the first rises in the constructor and clone, the second in finalize.
 */
protected static  long Collections_ImplementComparable_Monitor_num = 0;
protected static  long Collections_ImplementComparable_CollectedMonitor_num = 0;
protected static  long Collections_ImplementComparable_TerminatedMonitor_num = 0;

    Collections_ImplementComparableMonitor() {
        Collections_ImplementComparable_Monitor_num++;
    }

    public static long getTotalMonitorCount() {
        return Collections_ImplementComparable_Monitor_num;
    }
    public static long getCollectedMonitorCount() {
        return Collections_ImplementComparable_CollectedMonitor_num;
    }
    public static long getTerminatedMonitorCount() {
        return Collections_ImplementComparable_TerminatedMonitor_num;
    }

protected static  long Collections_ImplementComparable_invalid_minmax_num = 0;
protected static  long Collections_ImplementComparable_invalid_sort_num = 0;

    /**
     * A new map on each call, keyed by event name.
     */
    public static Map<String, Long> getEventCounters() {
        Map<String, Long> ret = new HashMap<String, Long>();
        ret.put("invalid_minmax", Collections_ImplementComparable_invalid_minmax_num);
        ret.put("invalid_sort", Collections_ImplementComparable_invalid_sort_num);
        return ret;
    }

    public static Map<String, Long> getCategoryCounters() {
        Map<String, Long> ret = new HashMap<String, Long>();
        return ret;
    }

    /**
     * -1 marks a monitor without a finite-state property.
     */
    public final int getState() {
        return -1;
    }

/**
 * Last-event code 0; an empty or single-element list logs nothing, since validate has no pair to
 * try.
 */
final boolean event_invalid_sort(JoinPoint.StaticPart _RVM_staticinfo, List c) 
{
    RVM_lastevent = 0;
    
    validate(c.toArray(),
        "Specification " + "Collections_ImplementComparable" + " has been violated " +
        "on line " + ViolationRecorder.getLineOfCode(_RVM_staticinfo) + ". " +
        "Documentation for this property can be found at " +
        "http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collections_ImplementComparable.html");
    return true;
}

/**
 * Same check as event_invalid_sort for any Collection, with last-event code 1.
 */
final boolean event_invalid_minmax(JoinPoint.StaticPart _RVM_staticinfo, Collection c) 
{
    RVM_lastevent = 1;
    
    validate(c.toArray(),
        "Specification " + "Collections_ImplementComparable" + " has been violated " +
        "on line " + ViolationRecorder.getLineOfCode(_RVM_staticinfo) + ". " +
        "Documentation for this property can be found at " +
        "http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collections_ImplementComparable.html");
    return true;
}

    /**
     * -1 means no event since creation or reset.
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
        Collections_ImplementComparable_CollectedMonitor_num++;
}
finally {
        super.finalize();
}
}

}
