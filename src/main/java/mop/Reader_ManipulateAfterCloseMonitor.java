/*
 * Follows one java.io.Reader through a four-state table machine driven by close and manipulate
 * events, and signals a match when manipulate comes after close, provided the first event seen was
 * close. Each Prop_1_event_* method stores its event code in the inherited RVM_lastevent, steps
 * Prop_1_state through its table and sets the match flag. Prop_1_handler_match then reads that
 * flag to count and log. Static counters shared by all instances tally created, cloned, terminated
 * and finalized monitors.
 */
package mop;

class Reader_ManipulateAfterCloseMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
    protected static long Reader_ManipulateAfterClose_Monitor_num = 0;
    protected static long Reader_ManipulateAfterClose_CollectedMonitor_num = 0;
    protected static long Reader_ManipulateAfterClose_TerminatedMonitor_num = 0;
    protected static long Reader_ManipulateAfterClose_close_num = 0;
    protected static long Reader_ManipulateAfterClose_manipulate_num = 0;
    protected static long Reader_ManipulateAfterClose_1_match_num = 0;
    /**
     * Every monitor starts in state 0, before any event; from there close leads to 2 and
     * manipulate leads to 3.
     */
    Reader_ManipulateAfterCloseMonitor() {
        this.Prop_1_state = 0;
        ++Reader_ManipulateAfterClose_Monitor_num;
    }
    public static long getTotalMonitorCount() {
        return Reader_ManipulateAfterClose_Monitor_num;
    }
    public static long getCollectedMonitorCount() {
        return Reader_ManipulateAfterClose_CollectedMonitor_num;
    }
    public static long getTerminatedMonitorCount() {
        return Reader_ManipulateAfterClose_TerminatedMonitor_num;
    }
    /**
     * Builds a new map on each call, and the longs are boxed when put, so the map is a snapshot
     * that does not follow later counter changes.
     */
    public static java.util.Map<String, Long> getEventCounters() {
        java.util.HashMap<String, Long> map = new java.util.HashMap<String, Long>();
        map.put("close", Reader_ManipulateAfterClose_close_num);
        map.put("manipulate", Reader_ManipulateAfterClose_manipulate_num);
        return map;
    }
    public static java.util.Map<String, Long> getCategoryCounters() {
        java.util.HashMap<String, Long> map = new java.util.HashMap<String, Long>();
        map.put("match", Reader_ManipulateAfterClose_1_match_num);
        return map;
    }
    @Override
    protected Object clone() {
        // Copies count toward the total, so the total can exceed the number of constructor calls.
        ++Reader_ManipulateAfterClose_Monitor_num;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
    int Prop_1_state;
    public final int getState() {
        return Prop_1_state;
    }
    /**
     * Indexed by the current state. Example: close from 0 gives 2, then manipulate gives 1, the
     * only match state. State 3, reached by manipulate at 0 or close at 1, maps every event back
     * to 3, so no match follows until reset().
     */
    static final int[] Prop_1_transition_manipulate = {3, 1, 1, 3};
    final boolean Prop_1_event_manipulate(org.aspectj.lang.JoinPoint.StaticPart Reader_ManipulateAfterClose$manipulate$location, java.io.Reader r) {
        this.RVM_lastevent = 0;
        this.Prop_1_state = Prop_1_transition_manipulate[Prop_1_state];
        this.Reader_ManipulateAfterCloseMonitor_Prop_1_Category_match = (this.Prop_1_state == 1);
        return true;
    }
    static final int[] Prop_1_transition_close = {2, 3, 2, 3};
    final boolean Prop_1_event_close(org.aspectj.lang.JoinPoint.StaticPart Reader_ManipulateAfterClose$close$location, java.io.Reader r) {
        this.RVM_lastevent = 1;
        this.Prop_1_state = Prop_1_transition_close[Prop_1_state];
        this.Reader_ManipulateAfterCloseMonitor_Prop_1_Category_match = (this.Prop_1_state == 1);
        return true;
    }
    boolean Reader_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;
    final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart Reader_ManipulateAfterClose$location) {
        // The counter rises only when the last step entered state 1, but the two log lines below
        // are written on every call.
        if (Reader_ManipulateAfterCloseMonitor_Prop_1_Category_match) {
            ++Reader_ManipulateAfterClose_1_match_num;
        }
        com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"Specification Reader_ManipulateAfterClose has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(Reader_ManipulateAfterClose$location) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Reader_ManipulateAfterClose.html");
        com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"read(), ready(), mark(), reset() or skip() was invoked after close().");
    }
    final void reset() {
        // With -1, terminateInternal returns at once until a new event arrives.
        this.RVM_lastevent = -1;
        this.Prop_1_state = 0;
        this.Reader_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;
    }
    boolean alive_parameters_0 = true;
    /**
     * idnum 0 marks the Reader parameter as no longer alive. The monitor is then flagged
     * terminated and counted only if it has already seen a close or manipulate; a fresh or reset
     * monitor is left untouched.
     */
    protected final void terminateInternal(int idnum) {
        switch(idnum) {
            case 0:
            alive_parameters_0 = false;
            break;
        }
        switch(RVM_lastevent) {
            case -1:
            return;
            case 0:
            if(!alive_parameters_0) {
                RVM_terminated = true;
                ++Reader_ManipulateAfterClose_TerminatedMonitor_num;
                return;
            }
            break;
            case 1:
            if(!alive_parameters_0) {
                RVM_terminated = true;
                ++Reader_ManipulateAfterClose_TerminatedMonitor_num;
                return;
            }
            break;
        }
        return;
    }
    protected void finalize() throws Throwable {
        try {
            // super.finalize sits in finally so it still runs if anything before it throws.
            ++Reader_ManipulateAfterClose_CollectedMonitor_num;
        } finally {
            super.finalize();
        }
    }
    /**
     * Both counts match the transition tables: two event tables with four entries each, one per
     * state.
     */
    public static int getNumberOfEvents() {
        return 2;
    }
    public static int getNumberOfStates() {
        return 4;
    }
}
