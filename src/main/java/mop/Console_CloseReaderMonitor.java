/*
 * Tracks, for one Console reader, whether close() was called after the reader was obtained, and
 * reports a match when it was. Each Prop_1_event_* method steps a four-state machine through a
 * static transition table, stores the new state and sets the match flag. Prop_1_handler_match then
 * reads that flag. reset returns the monitor to its start. terminateInternal marks the monitor
 * terminated once its reader parameter is dead and an event has been seen. Static counters record
 * created, collected and terminated monitors across all instances.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Console_CloseReaderMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
    /**
     * Each clone counts as a new monitor. Because the class implements Cloneable, super.clone is
     * not expected to throw, so the catch only converts the checked exception.
     */
    protected Object clone() {
        Console_CloseReader_Monitor_num++;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    protected static long Console_CloseReader_Monitor_num = 0;
    protected static long Console_CloseReader_CollectedMonitor_num = 0;
    protected static long Console_CloseReader_TerminatedMonitor_num = 0;
    protected static long Console_CloseReader_close_num = 0;
    protected static long Console_CloseReader_getreader_num = 0;
    protected static long Console_CloseReader_1_match_num = 0;
    int Prop_1_state;
    /**
     * Indexed by the current state, giving the next state: start state 0 goes to 2 on getreader,
     * and every other state goes to 3, which no event leaves.
     */
    final static int[] Prop_1_transition_getreader = {2, 3, 3, 3};
    /**
     * From 1 or 2, close gives 1, the match state; from 0 or 3 it gives 3. Trace: getreader then
     * close goes 0, 2, 1 and matches; a further close stays at 1 and matches again.
     */
    final static int[] Prop_1_transition_close = {3, 1, 1, 3};

    /**
     * Each event sets this to whether the new state is 1; reset clears it.
     */
    boolean Console_CloseReaderMonitor_Prop_1_Category_match = false;

    Console_CloseReaderMonitor() {
        {
            Prop_1_state = 0;
        }
        Console_CloseReader_Monitor_num++;
        
    }

    public static long getTotalMonitorCount() {
        return Console_CloseReader_Monitor_num;
    }

    public static long getCollectedMonitorCount() {
        return Console_CloseReader_CollectedMonitor_num;
    }

    public static long getTerminatedMonitorCount() {
        return Console_CloseReader_TerminatedMonitor_num;
    }

    public static Map<String, Long> getEventCounters() {
        Map<String, Long> ret = new HashMap<String, Long>();
        ret.put("close", Console_CloseReader_close_num);
        ret.put("getreader", Console_CloseReader_getreader_num);
        return ret;
    }

    public static Map<String, Long> getCategoryCounters() {
        Map<String, Long> ret = new HashMap<String, Long>();
        ret.put("match", Console_CloseReader_1_match_num);
        return ret;
    }

    public final int getState() {
        return this.Prop_1_state;
    }

    final boolean Prop_1_event_getreader(JoinPoint.StaticPart RVM_staticinfo, Reader reader) {
        RVM_lastevent = 0;
        
        // Works on a local copy of the state and writes it back after the flag is set.
        int Prop_1_state = this.Prop_1_state;
        
        Prop_1_state = Prop_1_transition_getreader[Prop_1_state];
        Console_CloseReaderMonitor_Prop_1_Category_match = (( Prop_1_state == 1 )  ) ;
        
        this.Prop_1_state = Prop_1_state;
        
        return true;
    }

    final boolean Prop_1_event_close(JoinPoint.StaticPart RVM_staticinfo, Reader reader) {
        RVM_lastevent = 1;
        
        int Prop_1_state = this.Prop_1_state;
        
        Prop_1_state = Prop_1_transition_close[Prop_1_state];
        Console_CloseReaderMonitor_Prop_1_Category_match = (( Prop_1_state == 1 )  ) ;
        
        this.Prop_1_state = Prop_1_state;
        
        return true;
    }

    final void Prop_1_handler_match(JoinPoint.StaticPart RVM_staticinfo) {
        // Only the match counter depends on the flag; the two warnings print on every call.
        if (Console_CloseReaderMonitor_Prop_1_Category_match){
            Console_CloseReader_1_match_num++;
        }
        RVMLogging.out.println(RVMLogging.Level.WARNING, "Specification Console_CloseReader has been violated on line " + ViolationRecorder.getLineOfCode(RVM_staticinfo) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Console_CloseReader.html");
        RVMLogging.out.println(RVMLogging.Level.WARNING, "Invoking close() on the object returned by Console.reader() does not close the underlying stream.");
    }

    final void reset() {
        RVM_lastevent = -1;
        this.Prop_1_state = 0;
        Console_CloseReaderMonitor_Prop_1_Category_match = false;
    }

    /**
     * Cleared by terminateInternal when it is told that parameter 0 is no longer live.
     */
    boolean alive_parameters_0 = true;

    protected final void terminateInternal(int idnum) {
        switch(idnum){
            case 0:
                alive_parameters_0 = false;
                break;
        }
        // A lastevent of -1 means no event since reset, so the monitor is left alone; after either
        // event it terminates only if the reader parameter is dead.
        switch(RVM_lastevent) {
            case -1:
                return;
            case 0:
            case 1:
                if(!alive_parameters_0) {
                    RVM_terminated = true;
                    Console_CloseReader_TerminatedMonitor_num++;
                }
                return;
        }
    }

    protected void finalize() throws Throwable {
        try{
            // Runs when the garbage collector reclaims the monitor, so this counts collected
            // monitors.
            Console_CloseReader_CollectedMonitor_num++;
        } finally {
            super.finalize();
        }
    }
    public static int getNumberOfEvents() {
        // Two events and four states, matching the lengths of the transition tables.
        return 2;
    }

    public static int getNumberOfStates() {
        return 4;
    }
}
