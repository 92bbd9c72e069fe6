/*
 * Checks for use from more than one thread with a two-state automaton tied to the first thread
 * seen. onethread_use binds th on first use and keeps the current state. otherthread_use, fired by
 * any thread other than th, moves to state 1, the failing sink. Prop_1_handler_fail counts and
 * logs the violation, and the static counters are shared by every instance.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class StrictMath_ContendedRandomMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
    protected Object clone() {
        // clone does not run the constructor, so the total count is raised here as well.
        StrictMath_ContendedRandom_Monitor_num++;
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    // Thread bound by the first onethread_use event
    Thread th = null;
    protected static long StrictMath_ContendedRandom_Monitor_num = 0;
    protected static long StrictMath_ContendedRandom_CollectedMonitor_num = 0;
    protected static long StrictMath_ContendedRandom_TerminatedMonitor_num = 0;
    
    protected static long StrictMath_ContendedRandom_onethread_use_num = 0;
    protected static long StrictMath_ContendedRandom_otherthread_use_num = 0;
    protected static long StrictMath_ContendedRandom_1_fail_num = 0;
    

    /**
     * 0 while only the bound thread has been seen, 1 once another thread has; only reset leaves
     * state 1.
     */
    int Prop_1_state;
    /**
     * onethread_use keeps whatever state it finds, and otherthread_use always leads to 1: thread A
     * binds th, then thread B's use gives 0→1 and sets the fail flag.
     */
    static final int Prop_1_transition_onethread_use[] = new int[] {
        0, 1};
    static final int Prop_1_transition_otherthread_use[] = new int[] {
        1, 1};
    boolean StrictMath_ContendedRandomMonitor_Prop_1_Category_fail = false;

    //Constructor
    StrictMath_ContendedRandomMonitor() {
        Prop_1_state = 0;
        StrictMath_ContendedRandom_Monitor_num++;
    }

    public static long getTotalMonitorCount() {
        return StrictMath_ContendedRandom_Monitor_num;
    }
    public static long getCollectedMonitorCount() {
        return StrictMath_ContendedRandom_CollectedMonitor_num;
    }
    public static long getTerminatedMonitorCount() {
        return StrictMath_ContendedRandom_TerminatedMonitor_num;
    }
    public static Map<String, Long> getEventCounters() {
        Map<String, Long> ret = new HashMap<String, Long>();
        ret.put("onethread_use", StrictMath_ContendedRandom_onethread_use_num);
        ret.put("otherthread_use", StrictMath_ContendedRandom_otherthread_use_num);
        return ret;
    }
    public static Map<String, Long> getCategoryCounters() {
        Map<String, Long> ret = new HashMap<String, Long>();
        ret.put("fail", StrictMath_ContendedRandom_1_fail_num);
        return ret;
    }

    //Number of events/states
    public static int getNumberOfEvents() {
        return 2;
    }
    public static int getNumberOfStates() {
        return 2;
    }

    public final int getState() {
        return Prop_1_state;
    }
    final boolean Prop_1_event_onethread_use(JoinPoint.StaticPart sp, Thread thread) {
        // The first caller binds th. A later call from a different thread returns false with no
        // state change, which leaves that thread to the otherthread_use event.
        if(th == null || th == thread) { th = thread; }
        else { return false; }
        
        RVM_lastevent = 0;
        
        Prop_1_state = Prop_1_transition_onethread_use[Prop_1_state]; 
        StrictMath_ContendedRandomMonitor_Prop_1_Category_fail = Prop_1_state == 1;
        
        return true;
    }
    final boolean Prop_1_event_otherthread_use(JoinPoint.StaticPart sp, Thread thread) {
        // Calls from the bound thread are ignored here, so they never count as use by another
        // thread.
        if(th == thread) { return false; }
        
        RVM_lastevent = 1;
        
        Prop_1_state = Prop_1_transition_otherthread_use[Prop_1_state]; 
        // State 1 maps to 1 in both tables, so the flag stays true until reset.
        StrictMath_ContendedRandomMonitor_Prop_1_Category_fail = Prop_1_state == 1;
        
        return true;
    }


    final void Prop_1_handler_fail(JoinPoint.StaticPart staticPart) {
        // Counted only when the flag is set; the log lines are written regardless.
        if (StrictMath_ContendedRandomMonitor_Prop_1_Category_fail) {
                ++StrictMath_ContendedRandom_1_fail_num;
        }
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification StrictMath_ContendedRandom has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) +  ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/StrictMath_ContendedRandom.html");
        // The handler does not call reset, so state, flag and th stay as they are after reporting.
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, "StrictMath.random() is used by multiple threads. If there is contention, we recommend you to use Random.nextDouble().");
    }
    
    final void reset() {
        // Clears state and flag but leaves th bound to the same thread.
        RVM_lastevent = -1;
        Prop_1_state = 0;
        StrictMath_ContendedRandomMonitor_Prop_1_Category_fail = false;
    }

    //Slice cleanup
    protected final void terminateInternal(int idnum) {
        // Every branch returns without setting RVM_terminated, so this method never terminates the
        // monitor or changes the terminated count.
        switch(RVM_lastevent) {
            case -1:
                return;
            case 0: //onethread_use
            
                return;
            case 1: //otherthread_use
            
                return;
            }
    }

    protected void finalize() throws Throwable {
        try {
            // Counts a collected monitor; finally makes sure the superclass finalizer still runs.
            StrictMath_ContendedRandom_CollectedMonitor_num++;
        } finally {
            super.finalize();
        }
    }
    
}
