/*
 * Checks, at each list copy it is told about, that the destination list holds at least as many
 * elements as the source list. When the destination is shorter, it logs two critical lines: the
 * violation with the caller's source line, then the reason. No property state is kept, so getState
 * reports -1, and static counters track monitors created, including clones, and monitors
 * finalized.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
class Collections_CopySizeMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {

    /**
     * A clone is counted as another monitor before the field-by-field copy is made.
     */
    @Override
    protected Object clone() {
        Collections_CopySize_Monitor_num++;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

/**
 * Shared by all instances; the first rises in the constructor and clone, the second in finalize.
 */
protected static  long Collections_CopySize_Monitor_num = 0;
protected static  long Collections_CopySize_CollectedMonitor_num = 0;
protected static  long Collections_CopySize_TerminatedMonitor_num = 0;

    Collections_CopySizeMonitor() {
        Collections_CopySize_Monitor_num++;
    }

    public static long getTotalMonitorCount() {
        return Collections_CopySize_Monitor_num;
    }
    public static long getCollectedMonitorCount() {
        return Collections_CopySize_CollectedMonitor_num;
    }
    public static long getTerminatedMonitorCount() {
        return Collections_CopySize_TerminatedMonitor_num;
    }

protected static  long Collections_CopySize_bad_copy_num = 0;

    /**
     * A new map on each call, keyed by event name.
     */
    public static Map<String, Long> getEventCounters() {
        Map<String, Long> ret = new HashMap<String, Long>();
        ret.put("bad_copy", Collections_CopySize_bad_copy_num);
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
 * Records last-event code 0 before the size test, so a passing copy updates it too. Equal sizes
 * pass: with dest 3 and src 3 it returns false and logs nothing. With dest 2 and src 3 the test 2
 * >= 3 fails, so it logs the violation and the reason and returns true.
 */
final boolean event_bad_copy(JoinPoint.StaticPart _RVM_staticinfo, List dest, List src) 
{
    RVM_lastevent = 0;
    
    if(dest.size() >= src.size()){
    return false;
}
RVMLogging.out.println(RVMLogging.Level.CRITICAL,
"Specification " + "Collections_CopySize" + " has been violated " +
"on line " + ViolationRecorder.getLineOfCode(_RVM_staticinfo) + ". " +
"Documentation for this property can be found at " +
"http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collections_CopySize.html");
{
    RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The destination list must be at least as long as the source list.");
}
return true;
}

    /**
     * -1 means no event since creation or reset.
     */
    final void reset() {
        RVM_lastevent = -1;
    }

	/**
	 * No last-event code leads to termination; each case returns unchanged.
	 */
	@Override
	protected final void terminateInternal(int idnum) {
		switch (RVM_lastevent) {
			case -1:
				return;

			case 0:
				return;

		}
	}

	/**
	 * Counts collection before handing over to the parent's finalize.
	 */
	@Override
protected void finalize() throws Throwable {
try {
        Collections_CopySize_CollectedMonitor_num++;
}
finally {
        super.finalize();
}
}

}
