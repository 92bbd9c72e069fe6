/*
 * Watches one StringBuilder for operations from a thread other than the one that first used it.
 * safe_oper binds owner on first use and is accepted only from that thread. unsafe_oper is
 * accepted only from a different thread once owner is set, and it moves the two-state automaton to
 * the failing state 1. Prop_1_handler_fail counts and logs the violation and then resets the
 * state, while owner stays bound. terminateInternal marks the monitor terminated once its first
 * parameter is dead and at least one event has happened.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class StringBuilder_ThreadSafeMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
    protected Object clone() {
        // clone does not run the constructor, so copies are added to the total count here.
        StringBuilder_ThreadSafe_Monitor_num++;
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    // Thread bound by the first safe_oper event
    Thread owner = null;
    protected static long StringBuilder_ThreadSafe_Monitor_num = 0;
    protected static long StringBuilder_ThreadSafe_CollectedMonitor_num = 0;
    protected static long StringBuilder_ThreadSafe_TerminatedMonitor_num = 0;
    
    protected static long StringBuilder_ThreadSafe_safe_oper_num = 0;
    protected static long StringBuilder_ThreadSafe_unsafe_oper_num = 0;
    protected static long StringBuilder_ThreadSafe_1_fail_num = 0;
    

    /**
     * 0 while only the owner thread has operated, 1 once another thread has; reset is the only way
     * back to 0.
     */
    int Prop_1_state;
    /**
     * Indexed by the current state: safe_oper keeps it and unsafe_oper always leads to 1. For
     * example, thread A binds owner, then thread B's unsafe_oper goes 0→1.
     */
    static final int Prop_1_transition_safe_oper[] = new int[] {
        0, 1};
    static final int Prop_1_transition_unsafe_oper[] = new int[] {
        1, 1};
    boolean StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail = false;

    //Constructor
    StringBuilder_ThreadSafeMonitor() {
        Prop_1_state = 0;
        StringBuilder_ThreadSafe_Monitor_num++;
    }

    public static long getTotalMonitorCount() {
        return StringBuilder_ThreadSafe_Monitor_num;
    }
    public static long getCollectedMonitorCount() {
        return StringBuilder_ThreadSafe_CollectedMonitor_num;
    }
    public static long getTerminatedMonitorCount() {
        return StringBuilder_ThreadSafe_TerminatedMonitor_num;
    }
    public static Map<String, Long> getEventCounters() {
        Map<String, Long> ret = new HashMap<String, Long>();
        ret.put("safe_oper", StringBuilder_ThreadSafe_safe_oper_num);
        ret.put("unsafe_oper", StringBuilder_ThreadSafe_unsafe_oper_num);
        return ret;
    }
    public static Map<String, Long> getCategoryCounters() {
        Map<String, Long> ret = new HashMap<String, Long>();
        ret.put("fail", StringBuilder_ThreadSafe_1_fail_num);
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
    final boolean Prop_1_event_safe_oper(JoinPoint.StaticPart sp, StringBuilder sb, Thread thread) {
        // The first caller binds owner. A call from any other thread returns false without
        // touching state or RVM_lastevent.
        if(owner == null || owner == thread) { owner = thread; }
        else { return false; }
        
        RVM_lastevent = 0;
        
        Prop_1_state = Prop_1_transition_safe_oper[Prop_1_state]; 
        StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail = Prop_1_state == 1;
        
        return true;
    }
    final boolean Prop_1_event_unsafe_oper(JoinPoint.StaticPart sp, StringBuilder sb, Thread thread) {
        // The empty branch means go on: the event passes only when owner is set and differs from
        // the calling thread. A call before any safe_oper, while owner is null, returns false.
        if(owner != null && owner != thread) { } else { return false; } 
        
        RVM_lastevent = 1;
        
        Prop_1_state = Prop_1_transition_unsafe_oper[Prop_1_state]; 
        // State 1 maps to 1 in both tables, so the flag stays true until reset.
        StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail = Prop_1_state == 1;
        
        return true;
    }


    final void Prop_1_handler_fail(JoinPoint.StaticPart staticPart) {
        // Counted only when the flag is set; both log lines are written on every call.
        if (StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail) {
                ++StringBuilder_ThreadSafe_1_fail_num;
        }
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification StringBuilder_ThreadSafe has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) +  ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/StringBuilder_ThreadSafe.html");
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, "More than two threads attempted to use a StringBuilder instance, which may lead to a race condition. Use StringBuffer instead.");
        // reset does not clear owner, so the next unsafe_oper from another thread fails again
        // (0→1) and is reported once more.
        reset();
    }
    
    final void reset() {
        // -1 means no event since reset, which terminateInternal treats as nothing to clean up.
        RVM_lastevent = -1;
        Prop_1_state = 0;
        StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail = false;
    }

    //Slice cleanup
    boolean alive_parameters_0 = true;
    /**
     * Receives the index of a parameter that is no longer reachable; only index 0 is tracked.
     */
    protected final void terminateInternal(int idnum) {
        // Cleared before the switch, so the flag stays cleared even when the -1 case returns
        // early.
        if(idnum == 0 ) { alive_parameters_0 = false; }
        switch(RVM_lastevent) {
            case -1:
                return;
            // Both event cases terminate the monitor and raise the terminated count once parameter
            // 0 is dead; while RVM_lastevent is -1 nothing happens.
            case 0: //safe_oper
            
                if(!alive_parameters_0)
                {
                    RVM_terminated = true;
                    StringBuilder_ThreadSafe_TerminatedMonitor_num++;
                    return;
                }
                break;
            case 1: //unsafe_oper
            
                if(!alive_parameters_0)
                {
                    RVM_terminated = true;
                    StringBuilder_ThreadSafe_TerminatedMonitor_num++;
                    return;
                }
                break;
            }
    }

    protected void finalize() throws Throwable {
        try {
            // Counts a collected monitor; finally makes sure the superclass finalizer still runs.
            StringBuilder_ThreadSafe_CollectedMonitor_num++;
        } finally {
            super.finalize();
        }
    }
    
}
