/*
 * Tracks, for one Console writer, whether close() was called after the writer was obtained, and
 * reports a match when it was. Each Prop_1_event_* method advances a four-state machine through a
 * static table, saves the new state and sets the match flag. Prop_1_handler_match then consults
 * that flag. reset restores the start state. terminateInternal ends the monitor once the writer
 * parameter is dead, provided some event has occurred since reset. Static counters track created,
 * collected and terminated monitors across all instances.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Console_CloseWriterMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
    /**
     * Every clone is counted as a new monitor. Since the class implements Cloneable, the catch
     * only wraps a checked exception that super.clone is not expected to raise.
     */
    protected Object clone() {
        Console_CloseWriter_Monitor_num++;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    protected static long Console_CloseWriter_Monitor_num = 0;
    protected static long Console_CloseWriter_CollectedMonitor_num = 0;
    protected static long Console_CloseWriter_TerminatedMonitor_num = 0;
    protected static long Console_CloseWriter_getwriter_num = 0;
    protected static long Console_CloseWriter_close_num = 0;
    protected static long Console_CloseWriter_1_match_num = 0;
    int Prop_1_state;
    /**
     * Next state by current state: getwriter moves start state 0 to 2, and all other states to 3,
     * which no event leaves.
     */
    final static int[] Prop_1_transition_getwriter = {2, 3, 3, 3};
    /**
     * close sends 1 and 2 to the match state 1, and 0 and 3 to 3. Trace: getwriter, close goes 0,
     * 2, 1 and matches; close before any getwriter goes 0 to 3 and never matches.
     */
    final static int[] Prop_1_transition_close = {3, 1, 1, 3};

    /**
     * Recomputed by each event as whether the new state is 1; reset sets it back to false.
     */
    boolean Console_CloseWriterMonitor_Prop_1_Category_match = false;

    Console_CloseWriterMonitor() {
        {
            Prop_1_state = 0;
        }
        Console_CloseWriter_Monitor_num++;
        
    }

    public static long getTotalMonitorCount() {
        return Console_CloseWriter_Monitor_num;
    }

    public static long getCollectedMonitorCount() {
        return Console_CloseWriter_CollectedMonitor_num;
    }

    public static long getTerminatedMonitorCount() {
        return Console_CloseWriter_TerminatedMonitor_num;
    }

    public static Map<String, Long> getEventCounters() {
        Map<String, Long> ret = new HashMap<String, Long>();
        ret.put("getwriter", Console_CloseWriter_getwriter_num);
        ret.put("close", Console_CloseWriter_close_num);
        return ret;
    }

    public static Map<String, Long> getCategoryCounters() {
        Map<String, Long> ret = new HashMap<String, Long>();
        ret.put("match", Console_CloseWriter_1_match_num);
        return ret;
    }

    public final int getState() {
        return this.Prop_1_state;
    }

    final boolean Prop_1_event_getwriter(JoinPoint.StaticPart RVM_staticinfo, Writer writer) {
        RVM_lastevent = 0;
        
        // The state is copied locally, stepped, and stored back after the flag is computed.
        int Prop_1_state = this.Prop_1_state;
        
        Prop_1_state = Prop_1_transition_getwriter[Prop_1_state];
        Console_CloseWriterMonitor_Prop_1_Category_match = (( Prop_1_state == 1 )  ) ;
        
        this.Prop_1_state = Prop_1_state;
        
        return true;
    }

    final boolean Prop_1_event_close(JoinPoint.StaticPart RVM_staticinfo, Writer writer) {
        RVM_lastevent = 1;
        
        int Prop_1_state = this.Prop_1_state;
        
        Prop_1_state = Prop_1_transition_close[Prop_1_state];
        Console_CloseWriterMonitor_Prop_1_Category_match = (( Prop_1_state == 1 )  ) ;
        
        this.Prop_1_state = Prop_1_state;
        
        return true;
    }

    final void Prop_1_handler_match(JoinPoint.StaticPart RVM_staticinfo) {
        // The flag gates only the match counter; both warnings are logged on every call.
        if (Console_CloseWriterMonitor_Prop_1_Category_match){
            Console_CloseWriter_1_match_num++;
        }
        RVMLogging.out.println(RVMLogging.Level.WARNING, "Specification Console_CloseWriter has been violated on line " + ViolationRecorder.getLineOfCode(RVM_staticinfo) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Console_CloseWriter.html");
        RVMLogging.out.println(RVMLogging.Level.WARNING, "Invoking close() on the object returned by Console.writer() does not close the underlying stream.");
    }

    final void reset() {
        RVM_lastevent = -1;
        this.Prop_1_state = 0;
        Console_CloseWriterMonitor_Prop_1_Category_match = false;
    }

    /**
     * Set false by terminateInternal when parameter 0 is reported dead.
     */
    boolean alive_parameters_0 = true;

    protected final void terminateInternal(int idnum) {
        switch(idnum){
            case 0:
                alive_parameters_0 = false;
                break;
        }
        // With no event since reset (-1) nothing happens; after getwriter or close the monitor
        // terminates only once the writer parameter is dead.
        switch(RVM_lastevent) {
            case -1:
                return;
            case 0:
            case 1:
                if(!alive_parameters_0) {
                    RVM_terminated = true;
                    Console_CloseWriter_TerminatedMonitor_num++;
                }
                return;
        }
    }

    protected void finalize() throws Throwable {
        try{
            // Called when the monitor is garbage collected, so this tallies collected monitors.
            Console_CloseWriter_CollectedMonitor_num++;
        } finally {
            super.finalize();
        }
    }
    public static int getNumberOfEvents() {
        // Two events and four states, the sizes of the transition tables.
        return 2;
    }

    public static int getNumberOfStates() {
        return 4;
    }
}
