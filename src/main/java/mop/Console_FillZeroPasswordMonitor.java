/*
 * Watches one password object and flags a violation when it was read and then the program ended,
 * or read twice, with no obliterate in between. read and obliterate store a weak reference to the
 * password on first use. Each event steps a four-state machine through its static table and sets
 * the violation flag, which Prop_1_handler_violation reads. tau is fixed at construction and
 * disable starts at -1; both are reached only through the IConsole_FillZeroPasswordMonitor
 * accessors. terminateInternal ends the monitor after its password is gone, except when the last
 * event was read. Static counters track created, collected and terminated monitors.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Console_FillZeroPasswordMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject, IConsole_FillZeroPasswordMonitor {
    protected Object clone() {
        Console_FillZeroPassword_Monitor_num++;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    protected static long Console_FillZeroPassword_Monitor_num = 0;
    protected static long Console_FillZeroPassword_CollectedMonitor_num = 0;
    protected static long Console_FillZeroPassword_TerminatedMonitor_num = 0;
    protected static long Console_FillZeroPassword_read_num = 0;
    protected static long Console_FillZeroPassword_endProg_num = 0;
    protected static long Console_FillZeroPassword_obliterate_num = 0;
    protected static long Console_FillZeroPassword_1_violation_num = 0;
    /**
     * Weak, so the monitor does not keep the password reachable; it is set only once, by the first
     * read or obliterate call.
     */
    WeakReference Ref_pwd = null;
    int Prop_1_state;
    /**
     * read moves 0 to 1 and 1 to 2; from 2 or 3 it goes to 3, which every event keeps.
     */
    final static int[] Prop_1_transition_read = {1, 2, 3, 3};
    /**
     * obliterate sends states 0 and 1 back to start, so a read followed by obliterate clears the
     * pending password.
     */
    final static int[] Prop_1_transition_obliterate = {0, 0, 3, 3};
    /**
     * endProg moves 1 to the violation state 2. Trace: read, endProg goes 0, 1, 2 and violates;
     * read, obliterate, endProg goes 0, 1, 0, 0 and does not.
     */
    final static int[] Prop_1_transition_endProg = {0, 2, 3, 3};

    boolean Console_FillZeroPasswordMonitor_Prop_1_Category_violation = false;
    /**
     * Set once by the constructor and read only by getTau.
     */
    private final long tau;


    Console_FillZeroPasswordMonitor(long tau) {
        super();
        Prop_1_state = 0;
        Console_FillZeroPassword_Monitor_num++;
        this.tau = tau;
    }

    public static long getTotalMonitorCount() {
        return Console_FillZeroPassword_Monitor_num;
    }

    public static long getCollectedMonitorCount() {
        return Console_FillZeroPassword_CollectedMonitor_num;
    }

    public static long getTerminatedMonitorCount() {
        return Console_FillZeroPassword_TerminatedMonitor_num;
    }

    public static Map<String, Long> getEventCounters() {
        Map<String, Long> ret = new HashMap<String, Long>();
        ret.put("read", Console_FillZeroPassword_read_num);
        ret.put("endProg", Console_FillZeroPassword_endProg_num);
        ret.put("obliterate", Console_FillZeroPassword_obliterate_num);
        return ret;
    }

    public static Map<String, Long> getCategoryCounters() {
        Map<String, Long> ret = new HashMap<String, Long>();
        ret.put("violation", Console_FillZeroPassword_1_violation_num);
        return ret;
    }

    public final int getState() {
        return this.Prop_1_state;
    }

    /**
     * Starts at -1 and changes only through setDisable.
     */
    private long disable = -1;

    @Override
    public final long getTau() {
        return tau;
    }

    @Override
    public final long getDisable() {
        return disable;
    }

    @Override
    public final void setDisable(long disable) {
        this.disable = disable;
    }


    final boolean Prop_1_event_read(JoinPoint.StaticPart RVM_staticinfo, Object pwd) {
        // Keeps the first password seen; later arguments do not replace it.
        if(Ref_pwd == null) {
            Ref_pwd = new WeakReference(pwd);
        }
        RVM_lastevent = 0;
        
        int Prop_1_state = this.Prop_1_state;
        
        Prop_1_state = Prop_1_transition_read[Prop_1_state];
        Console_FillZeroPasswordMonitor_Prop_1_Category_violation = (( Prop_1_state == 2 )  ) ;
        
        this.Prop_1_state = Prop_1_state;
        
        return true;
    }

    final boolean Prop_1_event_obliterate(JoinPoint.StaticPart RVM_staticinfo, Object pwd) {
        if(Ref_pwd == null) {
            Ref_pwd = new WeakReference(pwd);
        }
        RVM_lastevent = 1;
        
        int Prop_1_state = this.Prop_1_state;
        
        Prop_1_state = Prop_1_transition_obliterate[Prop_1_state];
        Console_FillZeroPasswordMonitor_Prop_1_Category_violation = (( Prop_1_state == 2 )  ) ;
        
        this.Prop_1_state = Prop_1_state;
        
        return true;
    }

    final boolean Prop_1_event_endProg(JoinPoint.StaticPart RVM_staticinfo) {
        Object password = null;
        if (Ref_pwd != null) {
            password = Ref_pwd.get();
        }
        RVM_lastevent = 2;
        
        int Prop_1_state = this.Prop_1_state;
        
        Prop_1_state = Prop_1_transition_endProg[Prop_1_state];
        Console_FillZeroPasswordMonitor_Prop_1_Category_violation = (( Prop_1_state == 2 )  ) ;
        
        this.Prop_1_state = Prop_1_state;
        
        return true;
    }

    final void Prop_1_handler_violation(JoinPoint.StaticPart RVM_staticinfo) {
        // The violation counter rises only when the flag is set; both critical messages print on
        // every call.
        if (Console_FillZeroPasswordMonitor_Prop_1_Category_violation){
            Console_FillZeroPassword_1_violation_num++;
        }
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Console_FillZeroPassword has been violated on line " + ViolationRecorder.getLineOfCode(RVM_staticinfo) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Console_FillZeroPassword.html");
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, "A password has never been obliterated.");
    }

    final void reset() {
        RVM_lastevent = -1;
        this.Prop_1_state = 0;
        Console_FillZeroPasswordMonitor_Prop_1_Category_violation = false;
    }

    boolean alive_parameters_0 = true;

    protected final void terminateInternal(int idnum) {
        switch(idnum){
            case 0:
                alive_parameters_0 = false;
                break;
        }
        // After a read (0), the monitor stays alive even with the password gone, because endProg
        // carries no password and can still move state 1 to the violating state 2. After
        // obliterate or endProg, it terminates once parameter 0 is dead.
        switch(RVM_lastevent) {
            case -1:
                return;
            case 0:
                return;
            case 1:
            case 2:
                if(!alive_parameters_0) {
                    RVM_terminated = true;
                    Console_FillZeroPassword_TerminatedMonitor_num++;
                }
                return;
        }
    }

    protected void finalize() throws Throwable {
        try{
            Console_FillZeroPassword_CollectedMonitor_num++;
        } finally {
            super.finalize();
        }
    }
    public static int getNumberOfEvents() {
        // Three events and four states, the lengths of the transition tables.
        return 3;
    }

    public static int getNumberOfStates() {
        return 4;
    }
}
