/*
 * Logs two warnings for every get_content event, with no state machine behind them:
 * event_get_content prints on each call. reset and terminateInternal only touch the inherited
 * last-event marker, so a monitor is never marked terminated here. Static counters record created
 * and collected monitors.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class ContentHandler_GetContentMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
    /**
     * Clones also count toward the total monitor count.
     */
    protected Object clone() {
        ContentHandler_GetContent_Monitor_num++;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    protected static long ContentHandler_GetContent_Monitor_num = 0;
    protected static long ContentHandler_GetContent_CollectedMonitor_num = 0;
    protected static long ContentHandler_GetContent_TerminatedMonitor_num = 0;
    protected static long ContentHandler_GetContent_get_content_num = 0;


    ContentHandler_GetContentMonitor() {
        super();
        ContentHandler_GetContent_Monitor_num++;
    }

    public static long getTotalMonitorCount() {
        return ContentHandler_GetContent_Monitor_num;
    }

    public static long getCollectedMonitorCount() {
        return ContentHandler_GetContent_CollectedMonitor_num;
    }

    public static long getTerminatedMonitorCount() {
        return ContentHandler_GetContent_TerminatedMonitor_num;
    }

    public static Map<String, Long> getEventCounters() {
        Map<String, Long> ret = new HashMap<String, Long>();
        ret.put("get_content", ContentHandler_GetContent_get_content_num);
        return ret;
    }

    public static Map<String, Long> getCategoryCounters() {
        // Always empty, since this property defines no categories.
        Map<String, Long> ret = new HashMap<String, Long>();
        return ret;
    }

    public final int getState() {
        // -1 stands for "no state", because this monitor keeps none.
        return -1;
    }

    final boolean event_get_content(JoinPoint.StaticPart RVM_staticinfo) {
        RVM_lastevent = 0;
        
        
        // The reported line number comes from the join point's static info passed in by the
        // caller.
        RVMLogging.out.println(RVMLogging.Level.WARNING, "Specification ContentHandler_GetContent has been violated on line " + ViolationRecorder.getLineOfCode(RVM_staticinfo) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ContentHandler_GetContent.html");
        RVMLogging.out.println(RVMLogging.Level.WARNING, "An application does not generally call ContentHandler.getContent().");
        return true;
    }

    final void reset() {
        RVM_lastevent = -1;
    }

    protected final void terminateInternal(int idnum) {
        // Every branch returns without setting RVM_terminated, so the last event has no effect on
        // termination.
        switch(RVM_lastevent) {
            case -1:
                return;
            case 0:
                return;
            default:
                return;
        }
    }

    protected void finalize() throws Throwable {
        try{
            // Counts monitors reclaimed by the garbage collector.
            ContentHandler_GetContent_CollectedMonitor_num++;
        } finally {
            super.finalize();
        }
    }
}
