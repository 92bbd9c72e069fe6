/*
 * Checks the buffer, offset and length passed at two kinds of construction events, and logs
 * critical messages when offset plus length exceeds the buffer length. Both event methods build
 * the violation message from the call site and pass it to validateOffsetLength, which prints
 * nothing when the range fits. There is no state machine, so getState returns -1 and
 * terminateInternal never terminates the monitor. Static counters track created and collected
 * monitors.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class DatagramPacket_LengthMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
    /**
     * Each clone adds to the total monitor count.
     */
    protected Object clone() {
        DatagramPacket_Length_Monitor_num++;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    /**
     * The check passes when offset + length <= data.length. Example: a 10-byte buffer with offset
     * 4 and length 8 gives 12 > 10, so msg and "4 + 8 > 10" are logged; offset 2 with length 8
     * fits exactly and logs nothing. A null data throws NullPointerException at data.length.
     */
    void validateOffsetLength(byte[] data, int offset, int length, String msg){
        if (offset + length <= data.length){
            return;
        }
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, msg);
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The offset argument and/or the length argument are out of range; " + offset + " + " + length + " > " + data.length);
    }

    protected static long DatagramPacket_Length_Monitor_num = 0;
    protected static long DatagramPacket_Length_CollectedMonitor_num = 0;
    protected static long DatagramPacket_Length_TerminatedMonitor_num = 0;
    protected static long DatagramPacket_Length_construct_len_num = 0;
    protected static long DatagramPacket_Length_construct_offlen_num = 0;


    DatagramPacket_LengthMonitor() {
        super();
        DatagramPacket_Length_Monitor_num++;
    }

    public static long getTotalMonitorCount() {
        return DatagramPacket_Length_Monitor_num;
    }

    public static long getCollectedMonitorCount() {
        return DatagramPacket_Length_CollectedMonitor_num;
    }

    public static long getTerminatedMonitorCount() {
        return DatagramPacket_Length_TerminatedMonitor_num;
    }

    public static Map<String, Long> getEventCounters() {
        Map<String, Long> ret = new HashMap<String, Long>();
        ret.put("construct_len", DatagramPacket_Length_construct_len_num);
        ret.put("construct_offlen", DatagramPacket_Length_construct_offlen_num);
        return ret;
    }

    public static Map<String, Long> getCategoryCounters() {
        // Empty because this property has no categories.
        Map<String, Long> ret = new HashMap<String, Long>();
        return ret;
    }

    public final int getState() {
        return -1;
    }

    final boolean event_construct_len(JoinPoint.StaticPart RVM_staticinfo, byte[] buf, int length) {
        RVM_lastevent = 0;
        
        
        // This event has no offset argument, so the check reduces to length <= buf.length; for
        // example, a 4-byte buffer with length 5 is reported.
        int offset = 0;
        
        validateOffsetLength(buf, offset, length, "Specification DatagramPacket_Length has been violated on line " + ViolationRecorder.getLineOfCode(RVM_staticinfo) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/DatagramPacket_Length.html");
        return true;
    }

    final boolean event_construct_offlen(JoinPoint.StaticPart RVM_staticinfo, byte[] buf, int offset, int length) {
        RVM_lastevent = 1;
        
        
        
        // The message text is built on every call, before the check, even when the range fits.
        validateOffsetLength(buf, offset, length, "Specification DatagramPacket_Length has been violated on line " + ViolationRecorder.getLineOfCode(RVM_staticinfo) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/DatagramPacket_Length.html");
        return true;
    }

    final void reset() {
        RVM_lastevent = -1;
    }

    /**
     * All branches return, so the last event never leads to termination.
     */
    protected final void terminateInternal(int idnum) {
        switch(RVM_lastevent) {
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

    protected void finalize() throws Throwable {
        try{
            // Counts monitors reclaimed by the garbage collector.
            DatagramPacket_Length_CollectedMonitor_num++;
        } finally {
            super.finalize();
        }
    }
}
