/*
 * Follows one monitor instance through a five-state machine fed by three events on a backing List
 * and a sub-list. It flags a match when the sub-list is used after the backing list was modified
 * following the sub-list's creation. Every event method stores its event number in the inherited
 * RVM_lastevent, binds weak references to the lists on first sight, and looks up the next
 * Prop_1_state in that event's table. Class-wide static counters record how many monitors were
 * built, copied, finalized and terminated, and are exposed through static getters.
 * terminateInternal then decides from the last event and the alive flags whether the monitor can
 * end.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class List_UnsynchronizedSubListMonitor extends AbstractSynchronizedMonitor implements
		Cloneable, RVMObject {
	
	/**
	 * Cloning bypasses the instance initializer, so the copy is added to the total here. The
	 * shallow copy keeps the current state and the same two weak references.
	 */
	protected Object clone() {
		List_UnsynchronizedSubList_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// this shouldn't happen, since we are Cloneable
			throw new InternalError(e.toString());
		}
	}

	protected static long List_UnsynchronizedSubList_Monitor_num = 0; 
	protected static long List_UnsynchronizedSubList_CollectedMonitor_num = 0; 
	protected static long List_UnsynchronizedSubList_TerminatedMonitor_num = 0; 
	protected static long List_UnsynchronizedSubList_usesublist_num = 0;
	protected static long List_UnsynchronizedSubList_createsublist_num = 0;
	protected static long List_UnsynchronizedSubList_modifybackinglist_num = 0;


	protected static long List_UnsynchronizedSubList_1_match_num = 0;

	/**
	 * Held weakly so that neither list is kept reachable by the monitor.
	 */
	WeakReference Ref_b = null;
	WeakReference Ref_s = null;
    int Prop_1_state;
    /**
     * Each table maps the current state, 0 through 4, to the next one for its event. The shortest
     * path to a match is createsublist 0 to 3, modifybackinglist 3 to 2, usesublist 2 to 1. Every
     * table sends 4 to 4, so that state is never left.
     */
    static final int Prop_1_transition_createsublist[] = {3,4,4,4,4};
    static final int Prop_1_transition_modifybackinglist[] = {4,4,2,2,4};
    static final int Prop_1_transition_usesublist[] = {4,4,1,3,4};
	/**
	 * Reset after every event to whether the machine now sits in state 1, the match state.
	 */
	boolean List_UnsynchronizedSubListMonitor_Prop_1_Category_match = false;
    {
        Ref_b = null;
        Ref_s = null;

        Prop_1_state = 0;

        // Each newly constructed monitor is counted here; clones are counted in clone.
        List_UnsynchronizedSubList_Monitor_num++;
    }

    public static long getTotalMonitorCount() {
    	return List_UnsynchronizedSubList_Monitor_num;
    }
    
    public static long getCollectedMonitorCount() {
    	return List_UnsynchronizedSubList_CollectedMonitor_num;
    }

	public static long getTerminatedMonitorCount() {
    	return List_UnsynchronizedSubList_TerminatedMonitor_num;
    }

    public static Map<String, Long> getEventCounters() {
    	Map<String, Long> map = new HashMap<String, Long>();
    	map.put("usesublist", List_UnsynchronizedSubList_usesublist_num);
    	map.put("createsublist", List_UnsynchronizedSubList_createsublist_num);
    	map.put("modifybackinglist", List_UnsynchronizedSubList_modifybackinglist_num);
    	return map;
    }
	
	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> map = new HashMap<String, Long>();
		map.put("match", List_UnsynchronizedSubList_1_match_num);
		return map;
	}

    public final int getState() {
        return Prop_1_state;
    }


    final boolean Prop_1_event_createsublist(JoinPoint.StaticPart JPStatic, List b, List s)
    {
                // A reference is only filled while it is null, so later calls with other lists do
                // not rebind it.
                if(Ref_b == null) { Ref_b = new WeakReference(b); }
                if(Ref_s == null) { Ref_s = new WeakReference(s); }
                RVM_lastevent = 0;
         
                        // Createsublist leads from 0 to 3; from any other state it leads to 4.
                        Prop_1_state = Prop_1_transition_createsublist[Prop_1_state];
                    List_UnsynchronizedSubListMonitor_Prop_1_Category_match = Prop_1_state == 1;
        return true;
    }

    final boolean Prop_1_event_modifybackinglist(JoinPoint.StaticPart JPStatic, List b)
    {
        {
            Object s = null;
		if(Ref_s != null) {  s = Ref_s.get();   
            }
		if(Ref_b == null) { Ref_b = new WeakReference(b); }
                RVM_lastevent = 1;
         
                        // Modifybackinglist sends 2 and 3 to 2 and everything else to 4, so
                        // repeated modifies keep the machine at 2.
                        Prop_1_state = Prop_1_transition_modifybackinglist[Prop_1_state];
                    List_UnsynchronizedSubListMonitor_Prop_1_Category_match = Prop_1_state == 1;
            }
        return true;
    }

    final boolean Prop_1_event_usesublist(JoinPoint.StaticPart JPStatic, List s)
    {
        {
            Object b = null;
		if(Ref_b != null) {  b = Ref_b.get();   
            }
		if(Ref_s == null) { Ref_s = new WeakReference(s); }
                RVM_lastevent = 2;
         
                        // Usesublist leaves 3 unchanged and moves 2 to the match state 1. Starting
                        // from 0, 1 or 4 it moves to 4, so a further event after a match leaves
                        // state 1.
                        Prop_1_state = Prop_1_transition_usesublist[Prop_1_state];
                    List_UnsynchronizedSubListMonitor_Prop_1_Category_match = Prop_1_state == 1;
            }
        return true;
    }


    final void Prop_1_handler_match(JoinPoint.StaticPart JPStatic)
    {
	// The flag controls only the counter increment; the log lines that follow run on each call
	// regardless.
	if(List_UnsynchronizedSubListMonitor_Prop_1_Category_match) {
            List_UnsynchronizedSubList_1_match_num++;

	}

		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification List_UnsynchronizedSubList has been violated on line " + ViolationRecorder.getLineOfCode(JPStatic) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/List_UnsynchronizedSubList.html");
                    RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The backing list was modified while a sub-list is being used.");
            
    }

    /**
     * Puts the machine back at state 0 and clears the match flag, while the weak references stay
     * set. RVM_lastevent of -1 makes terminateInternal exit early until the next event.
     */
    final void reset() {
        RVM_lastevent = -1;
        Prop_1_state = 0;

		List_UnsynchronizedSubListMonitor_Prop_1_Category_match = false;
    }
    /**
     * Both begin true; terminateInternal is the only code here that changes them, and only to
     * false.
     */
    boolean alive_parameters_0 = true;
    boolean alive_parameters_1 = true;

    /**
     * idnum 0 clears the first flag, and idnum 1 clears both flags. The monitor is terminated and
     * counted once the flag checked for its last event is false: the first flag after
     * createsublist or usesublist, the second after modifybackinglist. For example, a last event
     * of createsublist with idnum 0 terminates it.
     */
    @Override
    protected final void terminateInternal(int idnum) {
        boolean alive = true;
        {
        switch(idnum)
        {
            case 0:
            alive_parameters_0 = false;
            break;
            case 1:
            alive_parameters_0 = false;
            alive_parameters_1 = false;
            break;
        }

        switch (RVM_lastevent) {
            case -1:
            return;
            case 0: //createsublist
            if(!(alive_parameters_0)){
                alive = false;
            }
            break;
            case 1: //modifybackinglist
            if(!(alive_parameters_1)){
                alive = false;
            }
            break;
            case 2: //usesublist
            if(!(alive_parameters_0)){
                alive = false;
            }
            break;
        }
        if (!alive)
        {
            RVM_terminated = true;
            List_UnsynchronizedSubList_TerminatedMonitor_num++;
        }
    }
    }

	/**
	 * Raises the collected count when the garbage collector finalizes this monitor; the inherited
	 * finalize runs in the finally block.
	 */
	protected void finalize() throws Throwable {
		try {
			List_UnsynchronizedSubList_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}

	/**
	 * Three events and five states, matching the sizes of the transition tables above.
	 */
	public static int getNumberOfEvents() {
		return 3;
	}

	public static int getNumberOfStates() {
		return 5;
	}
}
