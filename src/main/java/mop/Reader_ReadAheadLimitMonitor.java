/*
 * Tracks, for one java.io.Reader, how many characters have been read since the last mark, and
 * flags a reset that comes after that count went past the mark's read-ahead limit. mark stores the
 * limit in limit and rest, and each read event takes its count off rest and records the call site
 * in LOC once rest is negative. The sign of rest splits the two reset events: goodreset applies
 * only at zero or above and refills rest, while badreset applies only below zero. Each applied
 * event also steps Prop_1_state through a three-state table, and Prop_1_handler_match reads the
 * resulting flag.
 */
package mop;

class Reader_ReadAheadLimitMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
    /**
     * limit is the readAheadLimit from the last mark and rest is the part of it not yet used; a
     * negative rest means the mark was overrun.
     */
    int limit;
    int rest;
    /**
     * LOC holds the source line of the most recent read that left rest negative. It is null until
     * that happens, and neither reset() nor badreset clears it.
     */
    String LOC;
    protected static long Reader_ReadAheadLimit_Monitor_num = 0;
    protected static long Reader_ReadAheadLimit_CollectedMonitor_num = 0;
    protected static long Reader_ReadAheadLimit_TerminatedMonitor_num = 0;
    protected static long Reader_ReadAheadLimit_badreset_num = 0;
    protected static long Reader_ReadAheadLimit_goodreset_num = 0;
    protected static long Reader_ReadAheadLimit_readn_num = 0;
    protected static long Reader_ReadAheadLimit_mark_num = 0;
    protected static long Reader_ReadAheadLimit_read1_num = 0;
    protected static long Reader_ReadAheadLimit_1_match_num = 0;
    Reader_ReadAheadLimitMonitor() {
        this.limit = 0;
        this.rest = 0;
        this.LOC = null;
        this.Prop_1_state = 0;
        ++Reader_ReadAheadLimit_Monitor_num;
    }
    public static long getTotalMonitorCount() {
        return Reader_ReadAheadLimit_Monitor_num;
    }
    public static long getCollectedMonitorCount() {
        return Reader_ReadAheadLimit_CollectedMonitor_num;
    }
    public static long getTerminatedMonitorCount() {
        return Reader_ReadAheadLimit_TerminatedMonitor_num;
    }
    public static java.util.Map<String, Long> getEventCounters() {
        java.util.HashMap<String, Long> map = new java.util.HashMap<String, Long>();
        map.put("badreset", Reader_ReadAheadLimit_badreset_num);
        map.put("goodreset", Reader_ReadAheadLimit_goodreset_num);
        map.put("readn", Reader_ReadAheadLimit_readn_num);
        map.put("mark", Reader_ReadAheadLimit_mark_num);
        map.put("read1", Reader_ReadAheadLimit_read1_num);
        return map;
    }
    public static java.util.Map<String, Long> getCategoryCounters() {
        java.util.HashMap<String, Long> map = new java.util.HashMap<String, Long>();
        map.put("match", Reader_ReadAheadLimit_1_match_num);
        return map;
    }
    @Override
    protected Object clone() {
        ++Reader_ReadAheadLimit_Monitor_num;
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
     * From state 0, mark, both reads and goodreset all stay in 0, so only badreset leaves it.
     * State 1 is the match state, and every event but badreset moves it to 2, where all events
     * stay.
     */
    static final int[] Prop_1_transition_mark = {0, 2, 2};
    final boolean Prop_1_event_mark(org.aspectj.lang.JoinPoint.StaticPart Reader_ReadAheadLimit$mark$location, java.io.Reader r, int readAheadLimit) {
        this.limit = readAheadLimit;
                // rest starts equal to limit so the whole readAheadLimit is available, and
                // goodreset later refills rest from limit.
                this.rest = readAheadLimit;                    this.RVM_lastevent = 0;
        this.Prop_1_state = Prop_1_transition_mark[Prop_1_state];
        this.Reader_ReadAheadLimitMonitor_Prop_1_Category_match = (this.Prop_1_state == 1);
        return true;
    }
    static final int[] Prop_1_transition_read1 = {0, 2, 2};
    final boolean Prop_1_event_read1(org.aspectj.lang.JoinPoint.StaticPart Reader_ReadAheadLimit$read1$location, java.io.Reader r, int c) {
        // -1 means end of stream for a single-character read, so it uses none of the budget.
        // Example: mark(2) followed by three reads of real characters leaves rest at -1 and sets
        // LOC on the third read.
        if (c != -1) {
            this.rest--;
            // remember where the read-ahead limit was exceeded
            if (this.rest < 0) {
                this.LOC = com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(Reader_ReadAheadLimit$read1$location);
            }
        }
        this.RVM_lastevent = 1;
        this.Prop_1_state = Prop_1_transition_read1[Prop_1_state];
        this.Reader_ReadAheadLimitMonitor_Prop_1_Category_match = (this.Prop_1_state == 1);
        return true;
    }
    static final int[] Prop_1_transition_readn = {0, 2, 2};
    final boolean Prop_1_event_readn(org.aspectj.lang.JoinPoint.StaticPart Reader_ReadAheadLimit$readn$location, java.io.Reader r, int n) {
        // n is the count a bulk read returned, and -1 at end of stream. Example: mark(5), then
        // reads returning 3 and 4 leave rest at 2 and then -2.
        if (n != -1) {
            this.rest -= n;
            if (this.rest < 0) {
                this.LOC = com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(Reader_ReadAheadLimit$readn$location);
            }
        }
        this.RVM_lastevent = 2;
        this.Prop_1_state = Prop_1_transition_readn[Prop_1_state];
        this.Reader_ReadAheadLimitMonitor_Prop_1_Category_match = (this.Prop_1_state == 1);
        return true;
    }
    /**
     * Example: after mark(5) and reads of 3 and 4, rest is -2, so this event applies: limit and
     * rest go to 0 and state 0 moves to 1, which sets the match flag.
     */
    static final int[] Prop_1_transition_badreset = {1, 1, 2};
    final boolean Prop_1_event_badreset(org.aspectj.lang.JoinPoint.StaticPart Reader_ReadAheadLimit$badreset$location, java.io.Reader r) {
        // Returns false and changes nothing when rest is zero or more; goodreset accepts exactly
        // that case, so the two reset events never both apply to the same rest value.
        if (this.rest >= 0) {
            return false;
        }
        // Clearing both fields means a later reset with no new mark counts as good, with a zero
        // budget.
        this.limit = 0;
        this.rest = 0;
        this.RVM_lastevent = 3;
        this.Prop_1_state = Prop_1_transition_badreset[Prop_1_state];
        this.Reader_ReadAheadLimitMonitor_Prop_1_Category_match = (this.Prop_1_state == 1);
        return true;
    }
    static final int[] Prop_1_transition_goodreset = {0, 2, 2};
    final boolean Prop_1_event_goodreset(org.aspectj.lang.JoinPoint.StaticPart Reader_ReadAheadLimit$goodreset$location, java.io.Reader r) {
        if (this.rest < 0) {
            return false;
        }
        // A valid reset returns to the mark, so the budget is refilled and the next reads are
        // measured from the mark again. Before any mark both fields are 0, so rest stays at 0.
        this.rest = this.limit;
        this.RVM_lastevent = 4;
        this.Prop_1_state = Prop_1_transition_goodreset[Prop_1_state];
        this.Reader_ReadAheadLimitMonitor_Prop_1_Category_match = (this.Prop_1_state == 1);
        return true;
    }
    boolean Reader_ReadAheadLimitMonitor_Prop_1_Category_match = false;
    final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart Reader_ReadAheadLimit$location) {
        // Only the counter depends on the flag. The log lines are written on every call, and the
        // extra line appears once a read has overrun the limit.
        if (Reader_ReadAheadLimitMonitor_Prop_1_Category_match) {
            ++Reader_ReadAheadLimit_1_match_num;
        }
        com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"Specification Reader_ReadAheadLimit has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(Reader_ReadAheadLimit$location) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Reader_ReadAheadLimit.html");
        com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"The position mark has been invalidated.");
                if(this.LOC != null)com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"read() at line " + this.LOC + " invalidated the mark.");
    }
    final void reset() {
        this.RVM_lastevent = -1;
        this.Prop_1_state = 0;
        this.Reader_ReadAheadLimitMonitor_Prop_1_Category_match = false;
    }
    boolean alive_parameters_0 = true;
    /**
     * idnum 0 records that the Reader is no longer alive. After any of the five events the monitor
     * is then flagged terminated and counted, while a fresh or reset monitor with RVM_lastevent -1
     * is left as is.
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
                ++Reader_ReadAheadLimit_TerminatedMonitor_num;
                return;
            }
            break;
            case 1:
            if(!alive_parameters_0) {
                RVM_terminated = true;
                ++Reader_ReadAheadLimit_TerminatedMonitor_num;
                return;
            }
            break;
            case 2:
            if(!alive_parameters_0) {
                RVM_terminated = true;
                ++Reader_ReadAheadLimit_TerminatedMonitor_num;
                return;
            }
            break;
            case 3:
            if(!alive_parameters_0) {
                RVM_terminated = true;
                ++Reader_ReadAheadLimit_TerminatedMonitor_num;
                return;
            }
            break;
            case 4:
            if(!alive_parameters_0) {
                RVM_terminated = true;
                ++Reader_ReadAheadLimit_TerminatedMonitor_num;
                return;
            }
            break;
        }
        return;
    }
    protected void finalize() throws Throwable {
        try {
            ++Reader_ReadAheadLimit_CollectedMonitor_num;
        } finally {
            super.finalize();
        }
    }
    /**
     * Matches the five event tables; each has three entries, one per state.
     */
    public static int getNumberOfEvents() {
        return 5;
    }
    public static int getNumberOfStates() {
        return 3;
    }
}
