/*
 * Tracks a five-state machine for each monitor instance, driven by three events on a List and a
 * ListIterator. A match is flagged when a use event comes after a modify that itself followed the
 * create. Each event method records its event number in the inherited RVM_lastevent field and
 * binds weak references to the objects the first time it sees them. It then steps Prop_1_state
 * through a per-event table indexed by the current state. Static counters shared by every instance
 * tally created, copied, finalized and terminated monitors, and the static getters read them.
 * terminateInternal combines the last event with the alive flags to decide whether the monitor
 * ends.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class List_UnsafeListIteratorMonitor extends AbstractSynchronizedMonitor implements
		Cloneable, RVMObject {
	
	/**
	 * super.clone() runs no instance initializer, so the total is raised here to count the copy
	 * too. Object.clone makes a shallow copy, so the copy starts with the same state and the same
	 * weak references.
	 */
	protected Object clone() {
		List_UnsafeListIterator_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// this shouldn't happen, since we are Cloneable
			throw new InternalError(e.toString());
		}
	}

	protected static long List_UnsafeListIterator_Monitor_num = 0; 
	protected static long List_UnsafeListIterator_CollectedMonitor_num = 0; 
	protected static long List_UnsafeListIterator_TerminatedMonitor_num = 0; 
	protected static long List_UnsafeListIterator_modify_num = 0;
	protected static long List_UnsafeListIterator_useiter_num = 0;
	protected static long List_UnsafeListIterator_create_num = 0;


	protected static long List_UnsafeListIterator_1_match_num = 0;

	/**
	 * Weak references, so this monitor does not keep the list or the iterator from being garbage
	 * collected.
	 */
	WeakReference Ref_i = null;
	WeakReference Ref_l = null;
    int Prop_1_state;
    /**
     * One table per event, each indexed by the current state from 0 to 4. A full path to the match
     * state is create 0 to 3, useiter 3 to 3, modify 3 to 2, modify 2 to 2, then useiter 2 to 1.
     * State 4 maps to itself in all three tables, so no event leaves it once it is reached.
     */
    static final int Prop_1_transition_create[] = {3,4,4,4,4};
    static final int Prop_1_transition_modify[] = {4,4,2,2,4};
    static final int Prop_1_transition_useiter[] = {4,4,1,3,4};
	/**
	 * Recomputed after every event as whether the new state is 1, the only state counted as a
	 * match.
	 */
	boolean List_UnsafeListIteratorMonitor_Prop_1_Category_match = false;
    {
        Ref_i = null;
        Ref_l = null;

        Prop_1_state = 0;

        // Counts every constructed monitor; copies made through clone are counted in clone
        // instead.
        List_UnsafeListIterator_Monitor_num++;
    }

    public static long getTotalMonitorCount() {
    	return List_UnsafeListIterator_Monitor_num;
    }
    
    public static long getCollectedMonitorCount() {
    	return List_UnsafeListIterator_CollectedMonitor_num;
    }

	public static long getTerminatedMonitorCount() {
    	return List_UnsafeListIterator_TerminatedMonitor_num;
    }

    public static Map<String, Long> getEventCounters() {
    	Map<String, Long> map = new HashMap<String, Long>();
    	map.put("modify", List_UnsafeListIterator_modify_num);
    	map.put("useiter", List_UnsafeListIterator_useiter_num);
    	map.put("create", List_UnsafeListIterator_create_num);
    	return map;
    }
	
	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> map = new HashMap<String, Long>();
		map.put("match", List_UnsafeListIterator_1_match_num);
		return map;
	}

    public final int getState() {
        return Prop_1_state;
    }


    final boolean Prop_1_event_create(JoinPoint.StaticPart JPStatic, List l, ListIterator i)
    {
                // Each reference is assigned only while still null, so the first object seen stays
                // bound even if a later call passes a different one.
                if(Ref_i == null) { Ref_i = new WeakReference(i); }
                if(Ref_l == null) { Ref_l = new WeakReference(l); }
                RVM_lastevent = 0;
         
                        // Create moves state 0 to 3 and every other state to 4.
                        Prop_1_state = Prop_1_transition_create[Prop_1_state];
                    List_UnsafeListIteratorMonitor_Prop_1_Category_match = Prop_1_state == 1;
        return true;
    }

    final boolean Prop_1_event_modify(JoinPoint.StaticPart JPStatic, List l)
    {
        {
            Object i = null;
		if(Ref_i != null) {  i = Ref_i.get();   
            }
		if(Ref_l == null) { Ref_l = new WeakReference(l); }
                RVM_lastevent = 1;
         
                        // Modify moves 2 or 3 to 2 and any other state to 4, so a modify that
                        // comes before create ends in 4.
                        Prop_1_state = Prop_1_transition_modify[Prop_1_state];
                    List_UnsafeListIteratorMonitor_Prop_1_Category_match = Prop_1_state == 1;
            }
        return true;
    }

    final boolean Prop_1_event_useiter(JoinPoint.StaticPart JPStatic, ListIterator i)
    {
        {
            Object l = null;
		if(Ref_l != null) {  l = Ref_l.get();   
            }
		if(Ref_i == null) { Ref_i = new WeakReference(i); }
                RVM_lastevent = 2;
         
                        // Useiter keeps 3 at 3 and turns 2 into the match state 1; from 0, 1 or 4
                        // it goes to 4, so the state does not stay at 1 after the next event.
                        Prop_1_state = Prop_1_transition_useiter[Prop_1_state];
                    List_UnsafeListIteratorMonitor_Prop_1_Category_match = Prop_1_state == 1;
            }
        return true;
    }


    final void Prop_1_handler_match(JoinPoint.StaticPart JPStatic)
    {
	// Only the match counter depends on the flag; the two log lines below are written on every
	// call.
	if(List_UnsafeListIteratorMonitor_Prop_1_Category_match) {
            List_UnsafeListIterator_1_match_num++;

	}

		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification List_UnsafeListIterator has been violated on line " + ViolationRecorder.getLineOfCode(JPStatic) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/List_UnsafeListIterator.html");
                    RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The list was modified while a list iterator is being used.");
            
    }

    /**
     * Returns the machine to its initial state but keeps the weak references. Setting
     * RVM_lastevent to -1 makes terminateInternal return at once until another event arrives.
     */
    final void reset() {
        RVM_lastevent = -1;
        Prop_1_state = 0;

		List_UnsafeListIteratorMonitor_Prop_1_Category_match = false;
    }
    /**
     * Start true and are only cleared, by terminateInternal.
     */
    boolean alive_parameters_0 = true;
    boolean alive_parameters_1 = true;

    /**
     * idnum 0 clears the first flag, and idnum 1 clears both. The monitor is marked terminated and
     * counted when the flag tied to its last event is false: the first flag for create and
     * useiter, the second for modify. For example, a last event of modify with idnum 0 leaves it
     * alive.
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
            case 0: //create
            if(!(alive_parameters_0)){
                alive = false;
            }
            break;
            case 1: //modify
            if(!(alive_parameters_1)){
                alive = false;
            }
            break;
            case 2: //useiter
            if(!(alive_parameters_0)){
                alive = false;
            }
            break;
        }
        if (!alive)
        {
            RVM_terminated = true;
            List_UnsafeListIterator_TerminatedMonitor_num++;
        }
    }
    }

	/**
	 * Counts the monitor as collected when it is finalized; the finally block makes sure the
	 * inherited finalize still runs.
	 */
	protected void finalize() throws Throwable {
		try {
			List_UnsafeListIterator_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}

	/**
	 * Agrees with the three transition tables, each of which has five entries, one per state.
	 */
	public static int getNumberOfEvents() {
		return 3;
	}

	public static int getNumberOfStates() {
		return 5;
	}
}
