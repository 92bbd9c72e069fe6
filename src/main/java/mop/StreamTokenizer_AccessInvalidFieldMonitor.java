/*
 * Tracks, for one StreamTokenizer, a five-state automaton driven by six events: four that carry
 * the token type just read, and two for reads of sval and nval. Each event method looks up its
 * static transition table with the current state, stores the result, and raises the fail flag when
 * the state is 4, which every table maps back to 4. Prop_1_handler_fail then counts and logs the
 * violation and resets to state 0 so checking can go on. The static counters are shared by every
 * instance. terminateInternal combines the last event index with the liveness of parameter 0 to
 * decide when the monitor is terminated.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.StreamTokenizer;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class StreamTokenizer_AccessInvalidFieldMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
    protected Object clone() {
        // clone does not run the constructor, so the total monitor count is raised here; otherwise
        // copies would be missing from getTotalMonitorCount.
        StreamTokenizer_AccessInvalidField_Monitor_num++;
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable; it is rethrown as an unchecked
            // error so clone need not declare the exception.
            throw new InternalError(e.toString());
        }
    }

    protected static long StreamTokenizer_AccessInvalidField_Monitor_num = 0;
    protected static long StreamTokenizer_AccessInvalidField_CollectedMonitor_num = 0;
    protected static long StreamTokenizer_AccessInvalidField_TerminatedMonitor_num = 0;
    
    protected static long StreamTokenizer_AccessInvalidField_nval_num = 0;
    protected static long StreamTokenizer_AccessInvalidField_nexttoken_word_num = 0;
    protected static long StreamTokenizer_AccessInvalidField_nexttoken_eof_num = 0;
    protected static long StreamTokenizer_AccessInvalidField_nexttoken_eol_num = 0;
    protected static long StreamTokenizer_AccessInvalidField_sval_num = 0;
    protected static long StreamTokenizer_AccessInvalidField_nexttoken_num_num = 0;
    protected static long StreamTokenizer_AccessInvalidField_1_fail_num = 0;
    

    /**
     * Current automaton state, from 0 to 4; 0 is the start state and 4 is the failing sink.
     */
    int Prop_1_state;
    /**
     * Each transition array is indexed by the current state and gives the next state. After a word
     * (state 2) only sval keeps the state, and after a number (state 3) only nval does. Eof leads
     * to state 1, and any event after that goes to 4.
     */
    static final int Prop_1_transition_nexttoken_word[] = new int[] {
        2, 4, 2, 2, 4};
    static final int Prop_1_transition_nexttoken_num[] = new int[] {
        3, 4, 3, 3, 4};
    static final int Prop_1_transition_nexttoken_eol[] = new int[] {
        0, 4, 0, 0, 4};
    static final int Prop_1_transition_nexttoken_eof[] = new int[] {
        1, 4, 1, 1, 4};
    /**
     * sval is accepted only in state 2: word then sval goes 0→2→2, while eol then sval goes 0→0→4.
     */
    static final int Prop_1_transition_sval[] = new int[] {
        4, 4, 2, 4, 4};
    /**
     * nval is accepted only in state 3: number then nval goes 0→3→3, while word then nval goes
     * 0→2→4.
     */
    static final int Prop_1_transition_nval[] = new int[] {
        4, 4, 4, 3, 4};
    /**
     * True exactly when the last transition ended in state 4; the handler reads it to decide
     * whether to count a failure.
     */
    boolean StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = false;

    //Constructor
    StreamTokenizer_AccessInvalidFieldMonitor() {
        // Every new monitor starts in state 0, the same state that reset returns to.
        Prop_1_state = 0;
        StreamTokenizer_AccessInvalidField_Monitor_num++;
    }

    public static long getTotalMonitorCount() {
        return StreamTokenizer_AccessInvalidField_Monitor_num;
    }
    public static long getCollectedMonitorCount() {
        return StreamTokenizer_AccessInvalidField_CollectedMonitor_num;
    }
    public static long getTerminatedMonitorCount() {
        return StreamTokenizer_AccessInvalidField_TerminatedMonitor_num;
    }
    public static Map<String, Long> getEventCounters() {
        // Builds a new map on each call, so callers get the counter values as of that call.
        Map<String, Long> ret = new HashMap<String, Long>();
        ret.put("nval", StreamTokenizer_AccessInvalidField_nval_num);
        ret.put("nexttoken_word", StreamTokenizer_AccessInvalidField_nexttoken_word_num);
        ret.put("nexttoken_eof", StreamTokenizer_AccessInvalidField_nexttoken_eof_num);
        ret.put("nexttoken_eol", StreamTokenizer_AccessInvalidField_nexttoken_eol_num);
        ret.put("sval", StreamTokenizer_AccessInvalidField_sval_num);
        ret.put("nexttoken_num", StreamTokenizer_AccessInvalidField_nexttoken_num_num);
        return ret;
    }
    public static Map<String, Long> getCategoryCounters() {
        Map<String, Long> ret = new HashMap<String, Long>();
        ret.put("fail", StreamTokenizer_AccessInvalidField_1_fail_num);
        return ret;
    }

    //Number of events/states
    public static int getNumberOfEvents() {
        // Six matches the six event methods and their RVM_lastevent indices 0 to 5.
        return 6;
    }
    public static int getNumberOfStates() {
        // Five matches the length of every transition array.
        return 5;
    }

    public final int getState() {
        return Prop_1_state;
    }
    final boolean Prop_1_event_nexttoken_word(JoinPoint.StaticPart sp, StreamTokenizer st, int ttype) {
        // A token type that does not match returns false and leaves the state and RVM_lastevent
        // unchanged, so only the event whose type matches takes effect.
        if(ttype != StreamTokenizer.TT_WORD){ return false; }
        
        // Records which event came last, so terminateInternal knows an event has happened since
        // construction or reset.
        RVM_lastevent = 0;
        
        Prop_1_state = Prop_1_transition_nexttoken_word[Prop_1_state]; 
        // State 4 maps to 4 in every table, so once set this flag stays true until reset.
        StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = Prop_1_state == 4;
        
        return true;
    }
    final boolean Prop_1_event_nexttoken_num(JoinPoint.StaticPart sp, StreamTokenizer st, int ttype) {
        // Same guard as the word event, checked against TT_NUMBER; from state 1 this still fails
        // (1→4).
        if(ttype != StreamTokenizer.TT_NUMBER){ return false; }
        
        RVM_lastevent = 1;
        
        Prop_1_state = Prop_1_transition_nexttoken_num[Prop_1_state]; 
        StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = Prop_1_state == 4;
        
        return true;
    }
    final boolean Prop_1_event_nexttoken_eol(JoinPoint.StaticPart sp, StreamTokenizer st, int ttype) {
        // End of line returns to state 0 from states 0, 2 and 3, so a following sval or nval read
        // fails.
        if(ttype != StreamTokenizer.TT_EOL){ return false; }
        
        RVM_lastevent = 2;
        
        Prop_1_state = Prop_1_transition_nexttoken_eol[Prop_1_state]; 
        StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = Prop_1_state == 4;
        
        return true;
    }
    final boolean Prop_1_event_nexttoken_eof(JoinPoint.StaticPart sp, StreamTokenizer st, int ttype) {
        // End of stream moves to state 1; any later event, including another eof, then leads to 4.
        if(ttype != StreamTokenizer.TT_EOF){ return false; }
        
        RVM_lastevent = 3;
        
        Prop_1_state = Prop_1_transition_nexttoken_eof[Prop_1_state]; 
        StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = Prop_1_state == 4;
        
        return true;
    }
    final boolean Prop_1_event_sval(JoinPoint.StaticPart sp, StreamTokenizer st) {
        
        // sval and nval events carry no token type, so they always fire.
        RVM_lastevent = 4;
        
        Prop_1_state = Prop_1_transition_sval[Prop_1_state]; 
        StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = Prop_1_state == 4;
        
        return true;
    }
    final boolean Prop_1_event_nval(JoinPoint.StaticPart sp, StreamTokenizer st) {
        
        RVM_lastevent = 5;
        
        Prop_1_state = Prop_1_transition_nval[Prop_1_state]; 
        StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = Prop_1_state == 4;
        
        return true;
    }


    final void Prop_1_handler_fail(JoinPoint.StaticPart staticPart) {
        // A failure is counted only when the flag is set, but both log lines are written on every
        // call.
        if (StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail) {
                ++StreamTokenizer_AccessInvalidField_1_fail_num;
        }
        // ViolationRecorder.getLineOfCode turns the join point's static part into the source line
        // shown in the report.
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification StreamTokenizer_AccessInvalidField has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) +  ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/StreamTokenizer_AccessInvalidField.html");
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The caller attempted to read an invalidated value. " + ViolationRecorder.getLineOfCode(staticPart));
        // Going back to state 0 lets the same tokenizer be checked again after a reported
        // violation.
        reset();
    }
    
    final void reset() {
        // -1 means no event since reset, and terminateInternal treats that as nothing to clean up.
        RVM_lastevent = -1;
        Prop_1_state = 0;
        StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = false;
    }

    //Slice cleanup
    boolean alive_parameters_0 = true;
    /**
     * Receives the index of a parameter that is no longer reachable; index 0 is the only one this
     * monitor tracks.
     */
    protected final void terminateInternal(int idnum) {
        // The liveness flag is cleared before the switch, so it stays cleared even when the -1
        // case returns early, and a later call can still terminate.
        if(idnum == 0 ) { alive_parameters_0 = false; }
        switch(RVM_lastevent) {
            case -1:
                return;
            // Every event case follows the same rule: once parameter 0 is dead, the monitor is
            // marked terminated and the terminated count goes up.
            case 0: //nexttoken_word
            
                if(!alive_parameters_0)
                {
                    RVM_terminated = true;
                    StreamTokenizer_AccessInvalidField_TerminatedMonitor_num++;
                    return;
                }
                break;
            case 1: //nexttoken_num
            
                if(!alive_parameters_0)
                {
                    RVM_terminated = true;
                    StreamTokenizer_AccessInvalidField_TerminatedMonitor_num++;
                    return;
                }
                break;
            case 2: //nexttoken_eol
            
                if(!alive_parameters_0)
                {
                    RVM_terminated = true;
                    StreamTokenizer_AccessInvalidField_TerminatedMonitor_num++;
                    return;
                }
                break;
            case 3: //nexttoken_eof
            
                if(!alive_parameters_0)
                {
                    RVM_terminated = true;
                    StreamTokenizer_AccessInvalidField_TerminatedMonitor_num++;
                    return;
                }
                break;
            case 4: //sval
            
                if(!alive_parameters_0)
                {
                    RVM_terminated = true;
                    StreamTokenizer_AccessInvalidField_TerminatedMonitor_num++;
                    return;
                }
                break;
            case 5: //nval
            
                if(!alive_parameters_0)
                {
                    RVM_terminated = true;
                    StreamTokenizer_AccessInvalidField_TerminatedMonitor_num++;
                    return;
                }
                break;
            }
    }

    protected void finalize() throws Throwable {
        try {
            // Counts a collected monitor; the finally block makes sure the superclass finalizer
            // runs even if counting throws.
            StreamTokenizer_AccessInvalidField_CollectedMonitor_num++;
        } finally {
            super.finalize();
        }
    }
    
}
