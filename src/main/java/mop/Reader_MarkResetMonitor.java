/*
 * Reports each mark or reset call on a java.io.Reader as a violation the moment it happens, with
 * no state kept between events. event_mark and event_reset store their event code in the inherited
 * RVM_lastevent, write two critical log lines with the source line taken from the join point, and
 * return true. The static counters track created, cloned and finalized monitors. terminateInternal
 * returns without setting RVM_terminated, so this class never raises the terminated count.
 */
package mop;

class Reader_MarkResetMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
    protected static long Reader_MarkReset_Monitor_num = 0;
    protected static long Reader_MarkReset_CollectedMonitor_num = 0;
    protected static long Reader_MarkReset_TerminatedMonitor_num = 0;
    protected static long Reader_MarkReset_reset_num = 0;
    protected static long Reader_MarkReset_mark_num = 0;
    Reader_MarkResetMonitor() {
        ++Reader_MarkReset_Monitor_num;
    }
    public static long getTotalMonitorCount() {
        return Reader_MarkReset_Monitor_num;
    }
    public static long getCollectedMonitorCount() {
        return Reader_MarkReset_CollectedMonitor_num;
    }
    public static long getTerminatedMonitorCount() {
        return Reader_MarkReset_TerminatedMonitor_num;
    }
    /**
     * Returns a fresh map on each call, holding the boxed counter values at that moment.
     */
    public static java.util.Map<String, Long> getEventCounters() {
        java.util.HashMap<String, Long> map = new java.util.HashMap<String, Long>();
        map.put("reset", Reader_MarkReset_reset_num);
        map.put("mark", Reader_MarkReset_mark_num);
        return map;
    }
    /**
     * Returns an empty map because this monitor has no categories; the event methods log
     * violations directly instead of through a handler.
     */
    public static java.util.Map<String, Long> getCategoryCounters() {
        java.util.HashMap<String, Long> map = new java.util.HashMap<String, Long>();
        return map;
    }
    @Override
    protected Object clone() {
        ++Reader_MarkReset_Monitor_num;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
    /**
     * Returns -1 on every call because no state field exists.
     */
    public final int getState() {
        return -1;
    }
    final boolean event_mark(org.aspectj.lang.JoinPoint.StaticPart Reader_MarkReset$mark$location, java.io.Reader r) {
        this.RVM_lastevent = 0;
        // The line number comes from the static join point part, so it names the call site of
        // mark(), not a line in this class.
        com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"Specification Reader_MarkReset has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(Reader_MarkReset$mark$location) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Reader_MarkReset.html");
        com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"PushbackReader, InputStreamReader, FileReader and PipedReader do not support mark() and reset().");
        return true;
    }
    final boolean event_reset(org.aspectj.lang.JoinPoint.StaticPart Reader_MarkReset$reset$location, java.io.Reader r) {
        this.RVM_lastevent = 1;
        com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"Specification Reader_MarkReset has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(Reader_MarkReset$reset$location) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Reader_MarkReset.html");
        com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"PushbackReader, InputStreamReader, FileReader and PipedReader do not support mark() and reset().");
        return true;
    }
    /**
     * Only the last event is cleared, since there is no state or flag to restore.
     */
    final void reset() {
        this.RVM_lastevent = -1;
    }
    protected final void terminateInternal(int idnum) {
        // Each branch returns without touching RVM_terminated, so a dead Reader parameter does not
        // end this monitor here.
        switch(RVM_lastevent) {
            case -1:
            return;
            case 0:
            return;
            case 1:
            return;
        }
        return;
    }
    protected void finalize() throws Throwable {
        try {
            ++Reader_MarkReset_CollectedMonitor_num;
        } finally {
            super.finalize();
        }
    }
}
