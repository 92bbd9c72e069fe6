/*
 * Follows one java.io.Reader through a three-state table machine to catch reset being called
 * before any mark, with state 2 as the fail state. Each Prop_1_event_* method stores its event
 * code in the inherited RVM_lastevent, steps Prop_1_state through its table and sets the fail
 * flag. Prop_1_handler_fail then reads that flag to count and log. Static counters shared by all
 * instances tally created, cloned, terminated and finalized monitors.
 */
package mop;

class Reader_UnmarkedResetMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
    protected static long Reader_UnmarkedReset_Monitor_num = 0;
    protected static long Reader_UnmarkedReset_CollectedMonitor_num = 0;
    protected static long Reader_UnmarkedReset_TerminatedMonitor_num = 0;
    protected static long Reader_UnmarkedReset_reset_num = 0;
    protected static long Reader_UnmarkedReset_mark_num = 0;
    protected static long Reader_UnmarkedReset_1_fail_num = 0;
    /**
     * State 0 means no mark has been seen yet.
     */
    Reader_UnmarkedResetMonitor() {
        this.Prop_1_state = 0;
        ++Reader_UnmarkedReset_Monitor_num;
    }
    public static long getTotalMonitorCount() {
        return Reader_UnmarkedReset_Monitor_num;
    }
    public static long getCollectedMonitorCount() {
        return Reader_UnmarkedReset_CollectedMonitor_num;
    }
    public static long getTerminatedMonitorCount() {
        return Reader_UnmarkedReset_TerminatedMonitor_num;
    }
    /**
     * Builds a fresh map on each call, holding boxed snapshots of the counters.
     */
    public static java.util.Map<String, Long> getEventCounters() {
        java.util.HashMap<String, Long> map = new java.util.HashMap<String, Long>();
        map.put("reset", Reader_UnmarkedReset_reset_num);
        map.put("mark", Reader_UnmarkedReset_mark_num);
        return map;
    }
    public static java.util.Map<String, Long> getCategoryCounters() {
        java.util.HashMap<String, Long> map = new java.util.HashMap<String, Long>();
        map.put("fail", Reader_UnmarkedReset_1_fail_num);
        return map;
    }
    @Override
    protected Object clone() {
        // Clones are counted in the total just like constructed monitors.
        ++Reader_UnmarkedReset_Monitor_num;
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
     * mark moves 0 to 1 and keeps 1. Every event keeps state 2, so a failed monitor stays failed
     * until reset().
     */
    static final int[] Prop_1_transition_mark = {1, 1, 2};
    final boolean Prop_1_event_mark(org.aspectj.lang.JoinPoint.StaticPart Reader_UnmarkedReset$mark$location, java.io.Reader r) {
        this.RVM_lastevent = 0;
        this.Prop_1_state = Prop_1_transition_mark[Prop_1_state];
        this.Reader_UnmarkedResetMonitor_Prop_1_Category_fail = (this.Prop_1_state == 2);
        return true;
    }
    /**
     * Example: reset on a fresh monitor goes from 0 to 2 and sets the fail flag. mark then reset
     * goes 0, 1, 1, so once a mark is seen, no later reset fails until reset().
     */
    static final int[] Prop_1_transition_reset = {2, 1, 2};
    final boolean Prop_1_event_reset(org.aspectj.lang.JoinPoint.StaticPart Reader_UnmarkedReset$reset$location, java.io.Reader r) {
        this.RVM_lastevent = 1;
        this.Prop_1_state = Prop_1_transition_reset[Prop_1_state];
        this.Reader_UnmarkedResetMonitor_Prop_1_Category_fail = (this.Prop_1_state == 2);
        return true;
    }
    boolean Reader_UnmarkedResetMonitor_Prop_1_Category_fail = false;
    final void Prop_1_handler_fail(org.aspectj.lang.JoinPoint.StaticPart Reader_UnmarkedReset$location) {
        // Only the counter depends on the flag; both log lines are written on every call.
        if (Reader_UnmarkedResetMonitor_Prop_1_Category_fail) {
            ++Reader_UnmarkedReset_1_fail_num;
        }
        com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"Specification Reader_UnmarkedReset has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(Reader_UnmarkedReset$location) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Reader_UnmarkedReset.html");
        com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"BufferedReader and LineNumberReader allow reset() only after mark() has been invoked.");
    }
    /**
     * Returns to state 0 and clears the flag, so the next reset without a mark fails again.
     */
    final void reset() {
        this.RVM_lastevent = -1;
        this.Prop_1_state = 0;
        this.Reader_UnmarkedResetMonitor_Prop_1_Category_fail = false;
    }
    boolean alive_parameters_0 = true;
    /**
     * idnum 0 marks the Reader as no longer alive. After a mark or reset the monitor is then
     * flagged terminated and counted, while one with RVM_lastevent -1 returns before that check.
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
                ++Reader_UnmarkedReset_TerminatedMonitor_num;
                return;
            }
            break;
            case 1:
            if(!alive_parameters_0) {
                RVM_terminated = true;
                ++Reader_UnmarkedReset_TerminatedMonitor_num;
                return;
            }
            break;
        }
        return;
    }
    protected void finalize() throws Throwable {
        try {
            ++Reader_UnmarkedReset_CollectedMonitor_num;
        } finally {
            super.finalize();
        }
    }
    /**
     * Matches the two event tables, each with one entry for each of the three states.
     */
    public static int getNumberOfEvents() {
        return 2;
    }
    public static int getNumberOfStates() {
        return 3;
    }
}
