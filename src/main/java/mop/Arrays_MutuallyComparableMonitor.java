/*
 * A monitor that checks, before an array is sorted with a comparator, that all its elements can be
 * compared with each other. event_invalid_sort compares every pair of elements in both orders and
 * logs a critical violation for each pair that throws ClassCastException. Static counters record
 * the monitors made by the constructor or by clone and the monitors finalized, and
 * getEventCounters reports the invalid_sort counter under that name.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Checks an array passed to a sort with a comparator. Every pair must compare both ways through
 * that comparator (the natural ordering when it is null) without a ClassCastException.
 */
class Arrays_MutuallyComparableMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject{

    //Declarations of static counters
    protected static long Arrays_MutuallyComparable_Monitor_num = 0;
    protected static long Arrays_MutuallyComparable_CollectedMonitor_num = 0;
    protected static long Arrays_MutuallyComparable_TerminatedMonitor_num = 0;
    protected static long Arrays_MutuallyComparable_invalid_sort_num = 0;

    //Constructor
    Arrays_MutuallyComparableMonitor () {
        Arrays_MutuallyComparable_Monitor_num++;
    }

    //clone operation
    protected Object clone() {
        // A clone counts as a new monitor, the same as the constructor.
        Arrays_MutuallyComparable_Monitor_num++;
        try {
            return (Arrays_MutuallyComparableMonitor)super.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public static long getTotalMonitorCount(){
    	return Arrays_MutuallyComparable_Monitor_num;
    }

    public static long getCollectedMonitorCount(){
    	return Arrays_MutuallyComparable_CollectedMonitor_num;
    }

    public static long getTerminatedMonitorCount(){
    	return Arrays_MutuallyComparable_TerminatedMonitor_num;
    }

    public static Map<String, Long> getEventCounters(){
    	HashMap<String, Long> ret = new HashMap<String, Long>();
    	ret.put("invalid_sort", Arrays_MutuallyComparable_invalid_sort_num);
    	return ret;
    }

    public static Map<String, Long> getCategoryCounters(){
    	return new HashMap<String, Long>();
    }

    /**
     * The monitor has no state machine, because each event is judged on its own.
     */
    final public int getState(){
    	return -1;
    }

    //event invalid_sort
    final boolean event_invalid_sort(org.aspectj.lang.JoinPoint.StaticPart staticPart, final Object[] a, final Comparator c) {
        // Records event index 0 as the last event, and reset sets it back to -1.
        RVM_lastevent = 0;

        // Checks every pair in both directions, since either call may throw.
        for (int i = 0; i < a.length; ++i) {
            // j starts after i, so each pair is visited once and then tried in both orders. For
            // example, three elements give the pairs (0,1), (0,2) and (1,2), which is six
            // compares; an empty array or one with a single element gives none.
            for (int j = i+1; j < a.length; ++j) {
            	try {
            		compare(c, a[i], a[j]);
            		// This is skipped when the first compare throws, so a pair is logged at most
            		// once.
            		compare(c, a[j], a[i]);
            	} catch(ClassCastException e) {
            		String msg = "Specification Arrays_MutuallyComparable has been violated on line "
               		 + ViolationRecorder.getLineOfCode(staticPart)
               		 + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Arrays_MutuallyComparable.html";
                 RVMLogging.out.println(RVMLogging.Level.CRITICAL, msg);
                 RVMLogging.out.println(RVMLogging.Level.CRITICAL, i + "-th element and " + j + "-th element are not mutually comparable.");
            	}
            }
        }
        // The result is true whether or not a pair failed, and the loop does not stop early, so
        // every bad pair is logged.
        return true;
    }

    private static int compare(Comparator c, Object x, Object y) {
    	// A null comparator means natural order. For example, x = "a" and y = 1 makes String's
    	// compareTo throw ClassCastException, which the caller reports.
    	return c != null ? c.compare(x, y) : ((Comparable) x).compareTo(y);
    }

	//reset operation
	final void reset(){
		RVM_lastevent = -1;
	}

	@Override
	protected final void terminateInternal(int idnum){
	}

   //Finalize method
   protected void finalize()throws Throwable{
       try{
        Arrays_MutuallyComparable_CollectedMonitor_num++;
 		}
 		finally{
 			// The superclass finalize runs in finally, so it is reached even if the step before it
 			// throws.
 			super.finalize();
 		}
 	}
}
