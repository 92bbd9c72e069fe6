/*
 * Tracks two NavigableSets linked by a create event and an Iterator over either of them through a
 * six-state automaton. It flags the sequence create, getiter1 or getiter2, modify1 or modify2,
 * then useiter. Each Prop_1_event_* method stores weak references on first sight, records its
 * event index in RVM_lastevent, steps Prop_1_state through that event's table and sets the match
 * flag when the state becomes 1. Prop_1_handler_match counts matches and logs a critical message,
 * and reset returns the automaton to the start. terminateInternal marks the monitor terminated
 * once the parameters that the last event depends on are no longer alive.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableSet;

import org.aspectj.lang.JoinPoint;

class NavigableSet_ModificationMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject, INavigableSet_ModificationMonitor {
	@Override
	protected Object clone() {
		// A clone counts as a new monitor; super.clone is shallow, so the copy shares the
		// original's references and both RVMRef fields.
		NavigableSet_Modification_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so this should not occur; the checked exception
			// becomes an unchecked error.
			throw new InternalError(e.toString());
		}
	}
	/**
	 * Totals shared by every instance: monitors created (clones included), monitors reclaimed by
	 * the garbage collector, and monitors marked terminated.
	 */
	protected static long NavigableSet_Modification_Monitor_num = 0;
	protected static long NavigableSet_Modification_CollectedMonitor_num = 0;
	protected static long NavigableSet_Modification_TerminatedMonitor_num = 0;
	protected static long NavigableSet_Modification_modify1_num = 0;
	protected static long NavigableSet_Modification_useiter_num = 0;
	protected static long NavigableSet_Modification_create_num = 0;
	protected static long NavigableSet_Modification_getiter2_num = 0;
	protected static long NavigableSet_Modification_modify2_num = 0;
	protected static long NavigableSet_Modification_getiter1_num = 0;
	protected static long NavigableSet_Modification_1_match_num = 0;

	/**
	 * Weak references to the bound iterator and the two sets, each filled in only once, so the
	 * monitor does not keep these objects reachable.
	 */
	WeakReference Ref_i = null;
	WeakReference Ref_s1 = null;
	WeakReference Ref_s2 = null;

	//state
	int Prop_1_state;
	/**
	 * The path to a match is create 0→3, getiter1 or getiter2 3→4, modify1 or modify2 4→2 (2 stays
	 * 2 on repeats), then useiter 2→1. A modification before any iterator keeps 3 at 3, and
	 * useiter before a modification keeps 4 at 4. Every event from 1 or 5 leads to 5.
	 */
	static final int[] Prop_1_transition_create = {3, 5, 5, 5, 5, 5};
	static final int[] Prop_1_transition_getiter1 = {5, 5, 5, 4, 5, 5};
	static final int[] Prop_1_transition_getiter2 = {5, 5, 5, 4, 5, 5};
	static final int[] Prop_1_transition_modify1 = {5, 5, 2, 3, 2, 5};
	static final int[] Prop_1_transition_modify2 = {5, 5, 2, 3, 2, 5};
	static final int[] Prop_1_transition_useiter = {5, 5, 1, 5, 4, 5};
	/**
	 * True only while Prop_1_state is 1; every event recomputes it.
	 */
	boolean NavigableSet_ModificationMonitor_Prop_1_Category_match = false;
	private final long tau;

	//constructor
	NavigableSet_ModificationMonitor(long tau, CachedWeakReference s1, CachedWeakReference s2) {
		this.tau = tau;
		// State 0 accepts only create; any other first event sends the automaton to 5.
		this.Prop_1_state = 0;
		// Both references are fixed at construction, unlike the Ref_ fields, which are filled in
		// lazily by events.
		this.RVMRef_s1 = s1;
		this.RVMRef_s2 = s2;
		NavigableSet_Modification_Monitor_num++;
	}

	//Monitor counts
	public static long getTotalMonitorCount() { return NavigableSet_Modification_Monitor_num; }
	public static long getCollectedMonitorCount() { return NavigableSet_Modification_CollectedMonitor_num; }
	public static long getTerminatedMonitorCount() { return NavigableSet_Modification_TerminatedMonitor_num; }

	//Event count
	public static Map<String,Long> getEventCounters() {
		// Builds a new map on each call with the longs boxed now, so later events do not change
		// the returned values.
		Map map = new HashMap<String, Long>(); map.put("modify1",NavigableSet_Modification_modify1_num);
		map.put("useiter", NavigableSet_Modification_useiter_num);
		map.put("create", NavigableSet_Modification_create_num);
		map.put("getiter2", NavigableSet_Modification_getiter2_num);
		map.put("modify2", NavigableSet_Modification_modify2_num);
		map.put("getiter1", NavigableSet_Modification_getiter1_num);
		return map;
	}

	//match count
	public static Map<String,Long> getCategoryCounters() {
		Map map = new HashMap<String, Long>(); map.put("match",NavigableSet_Modification_1_match_num);
		return map;
	}

	public final int getState() { return Prop_1_state; }
	/**
	 * Holds -1 until setDisable stores a value.
	 */
	private long disable = -1;
	public final long getTau() { return tau; }
	public final long getDisable() { return this.disable; }
	public final void setDisable(long disable) { this.disable = disable; }
	final CachedWeakReference RVMRef_s1;
	final CachedWeakReference RVMRef_s2;
	final boolean Prop_1_event_create(JoinPoint.StaticPart aspectJBasedEvent, NavigableSet a1 , NavigableSet a2)
	{
		Iterator i = null;

		if(Ref_i != null){
			i = (Iterator) Ref_i.get();
		}
		// create can bind both sets at once; only unset references are filled, so existing
		// bindings stay.
		if(Ref_s1 == null){
			Ref_s1 = new WeakReference(a1);
		}
		if(Ref_s2 == null){
			Ref_s2 = new WeakReference(a2);
		}
		RVM_lastevent = 0;


		// From state 0 this gives 3; from any other state it gives 5.
		Prop_1_state = Prop_1_transition_create[Prop_1_state];
		NavigableSet_ModificationMonitor_Prop_1_Category_match = (Prop_1_state == 1) ;

		return true;
	}
	final boolean Prop_1_event_getiter1(JoinPoint.StaticPart aspectJBasedEvent, NavigableSet a1 , Iterator i)
	{
		NavigableSet a2 = null;

		if(Ref_s2 != null){
			a2 = (NavigableSet) Ref_s2.get();
		}
		// Either getiter event also binds the iterator it produced, if none is bound yet.
		if(Ref_i == null){
			Ref_i = new WeakReference(i);
		}
		if(Ref_s1 == null){
			Ref_s1 = new WeakReference(a1);
		}
		RVM_lastevent = 1;


		// Only state 3 moves to 4; a second getiter from 4 goes to 5.
		Prop_1_state = Prop_1_transition_getiter1[Prop_1_state];
		NavigableSet_ModificationMonitor_Prop_1_Category_match = (Prop_1_state == 1) ;

		return true;
	}
	final boolean Prop_1_event_getiter2(JoinPoint.StaticPart aspectJBasedEvent, NavigableSet a2 , Iterator i)
	{
		NavigableSet a1 = null;

		if(Ref_s1 != null){
			a1 = (NavigableSet) Ref_s1.get();
		}
		if(Ref_i == null){
			Ref_i = new WeakReference(i);
		}
		if(Ref_s2 == null){
			Ref_s2 = new WeakReference(a2);
		}
		// Index 2 differs from getiter1's index 1, but terminateInternal applies the same
		// condition to both.
		RVM_lastevent = 2;


		Prop_1_state = Prop_1_transition_getiter2[Prop_1_state];
		NavigableSet_ModificationMonitor_Prop_1_Category_match = (Prop_1_state == 1) ;

		return true;
	}
	final boolean Prop_1_event_modify1(JoinPoint.StaticPart aspectJBasedEvent, NavigableSet a2 )
	{
		NavigableSet a1 = null;

		if(Ref_s2 != null){
			a1 = (NavigableSet) Ref_s2.get();
		}
		Iterator i = null;

		if(Ref_i != null){
			i = (Iterator) Ref_i.get();
		}
		if(Ref_s1 == null){
			Ref_s1 = new WeakReference(a2);
		}
		RVM_lastevent = 3;


		// From 4, with an iterator open, this gives 2; from 3 it stays 3; from 1 it goes to 5.
		Prop_1_state = Prop_1_transition_modify1[Prop_1_state];
		NavigableSet_ModificationMonitor_Prop_1_Category_match = (Prop_1_state == 1) ;

		return true;
	}
	final boolean Prop_1_event_modify2(JoinPoint.StaticPart aspectJBasedEvent, NavigableSet a1 )
	{
		NavigableSet a2 = null;

		if(Ref_s1 != null){
			a2 = (NavigableSet) Ref_s1.get();
		}
		Iterator i = null;

		if(Ref_i != null){
			i = (Iterator) Ref_i.get();
		}
		if(Ref_s2 == null){
			Ref_s2 = new WeakReference(a1);
		}
		RVM_lastevent = 4;


		// Same table contents as modify1, so both modification events move the automaton
		// identically.
		Prop_1_state = Prop_1_transition_modify2[Prop_1_state];
		NavigableSet_ModificationMonitor_Prop_1_Category_match = (Prop_1_state == 1) ;

		return true;
	}
	final boolean Prop_1_event_useiter(JoinPoint.StaticPart aspectJBasedEvent, Iterator i)
	{
		NavigableSet a1 = null;

		if(Ref_s1 != null){
			a1 = (NavigableSet) Ref_s1.get();
		}
		NavigableSet a2 = null;

		if(Ref_s2 != null){
			a2 = (NavigableSet) Ref_s2.get();
		}
		if(Ref_i == null){
			Ref_i = new WeakReference(i);
		}
		RVM_lastevent = 5;


		// From 2 this reaches 1, the match state, and sets the flag; from 4 it stays 4.
		Prop_1_state = Prop_1_transition_useiter[Prop_1_state];
		NavigableSet_ModificationMonitor_Prop_1_Category_match = (Prop_1_state == 1) ;

		return true;
	}
	final void Prop_1_handler_match(JoinPoint.StaticPart aspectJBasedEvent)
	{
		// The tally rises only when the last event reached state 1; the two log lines are written
		// in either case.
		if( NavigableSet_ModificationMonitor_Prop_1_Category_match ) {
			NavigableSet_Modification_1_match_num++;
		}
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification NavigableSet_Modification has been violated on line " + ViolationRecorder.getLineOfCode(aspectJBasedEvent) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/NavigableSet_Modification.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The NavigableSet was modified while an iteration over a NavigableSet that shares the same storage.");


	}

	final void reset()
	{
		// Returns to the start state with no last event, so terminateInternal returns at once
		// until another event arrives.
		RVM_lastevent = -1;
		Prop_1_state = 0;
		NavigableSet_ModificationMonitor_Prop_1_Category_match = false;
	}






	boolean alive_parameters_0 = true;
	boolean alive_parameters_1 = true;
	boolean alive_parameters_2 = true;


	/**
	 * idnum 0 clears alive_parameters_0, 1 clears alive_parameters_1, and 2 clears all three.
	 * After create, getiter1, getiter2 or useiter (events 0, 1, 2, 5), both 0 and 1 must be
	 * cleared. For example, with last event 5, terminateInternal(0) alone does not terminate, and
	 * a later terminateInternal(1) does. After modify1 or modify2 (3, 4), only alive_parameters_2
	 * counts, and only idnum 2 clears it.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
				alive_parameters_0 = false;
				break;
			case 1:
				alive_parameters_1 = false;
				break;
			case 2:
				alive_parameters_0 = false;
				alive_parameters_1 = false;
				alive_parameters_2 = false;
				break;
		}
		switch(RVM_lastevent) {
			// After reset there is no last event, so nothing is terminated.
			case -1:
				return;
			case 0:
				if(!alive_parameters_0 && !alive_parameters_1)
				{
					RVM_terminated = true;
					NavigableSet_Modification_TerminatedMonitor_num++;
				}
				break;
			case 1:
				if(!alive_parameters_0 && !alive_parameters_1)
				{
					RVM_terminated = true;
					NavigableSet_Modification_TerminatedMonitor_num++;
				}
				break;
			case 2:
				if(!alive_parameters_0 && !alive_parameters_1)
				{
					RVM_terminated = true;
					NavigableSet_Modification_TerminatedMonitor_num++;
				}
				break;
			case 3:
				if(!alive_parameters_2)
				{
					RVM_terminated = true;
					NavigableSet_Modification_TerminatedMonitor_num++;
				}
				break;
			case 4:
				if(!alive_parameters_2)
				{
					RVM_terminated = true;
					NavigableSet_Modification_TerminatedMonitor_num++;
				}
				break;
			case 5:
				if(!alive_parameters_0 && !alive_parameters_1)
				{
					RVM_terminated = true;
					NavigableSet_Modification_TerminatedMonitor_num++;
				}
				break;
		}
		return;
	}

	/**
	 * Runs when the garbage collector reclaims the monitor; super.finalize still runs if the
	 * increment throws.
	 */
	protected void finalize() throws Throwable {
		try {
			NavigableSet_Modification_CollectedMonitor_num++;
		}
		finally{
			super.finalize();
		}
	}

	//Number of events and states (integer primitives)
	public static int getNumberOfEvents() { return 6; }
	/**
	 * States 0 to 5, matching the length of every transition table.
	 */
	public static int getNumberOfStates() { return 6; }
}
