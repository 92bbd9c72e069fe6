/*
 * Tracks one NavigableMap, a Set obtained from it and an Iterator over that Set through a
 * six-state automaton, and flags the sequence getset, getiter, one or more modifyMap or modifySet,
 * then useiter. Each Prop_1_event_* method stores a weak reference to each object the first time
 * it sees it. It then records its event index in RVM_lastevent, advances Prop_1_state through that
 * event's transition table and recomputes the match flag. Prop_1_handler_match counts a match when
 * the flag is set and logs the violation. terminateInternal combines the alive flags with the last
 * event to mark the monitor terminated, and static counters collect totals shared by all
 * instances.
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
import java.util.NavigableMap;
import java.util.Set;

import org.aspectj.lang.JoinPoint;

class NavigableMap_UnsafeIteratorMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject, INavigableMap_UnsafeIteratorMonitor {
	@Override
	protected Object clone() {
		// A clone counts as a new monitor, so the total rises before copying; super.clone is
		// shallow, so the copy shares the original's references and RVMRef_m.
		NavigableMap_UnsafeIterator_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so this should not occur; the checked exception is
			// turned into an unchecked error.
			throw new InternalError(e.toString());
		}
	}
	/**
	 * Totals shared by every instance: monitors created (clones included), monitors reclaimed by
	 * the garbage collector, and monitors marked terminated.
	 */
	protected static long NavigableMap_UnsafeIterator_Monitor_num = 0;
	protected static long NavigableMap_UnsafeIterator_CollectedMonitor_num = 0;
	protected static long NavigableMap_UnsafeIterator_TerminatedMonitor_num = 0;
	protected static long NavigableMap_UnsafeIterator_getiter_num = 0;
	protected static long NavigableMap_UnsafeIterator_getset_num = 0;
	protected static long NavigableMap_UnsafeIterator_modifyMap_num = 0;
	protected static long NavigableMap_UnsafeIterator_useiter_num = 0;
	protected static long NavigableMap_UnsafeIterator_modifySet_num = 0;
	protected static long NavigableMap_UnsafeIterator_1_match_num = 0;

	/**
	 * Weak references to the bound Set, Iterator and NavigableMap, filled in the first time an
	 * event supplies each object, so the monitor does not keep them reachable.
	 */
	WeakReference Ref_s = null;
	WeakReference Ref_i = null;
	WeakReference Ref_m = null;

	//state
	int Prop_1_state;
	/**
	 * Each table is indexed by the current state and gives the next state. The path to a match is
	 * getset 0→3, getiter 3→1, modifyMap or modifySet 1→2 (2 stays 2 on repeats), then useiter
	 * 2→4. Every table maps 5 to 5, so 5 is never left, and every event from 4 leads to 5.
	 */
	static final int[] Prop_1_transition_getset = {3, 5, 5, 5, 5, 5};
	static final int[] Prop_1_transition_getiter = {5, 5, 5, 1, 5, 5};
	static final int[] Prop_1_transition_modifyMap = {5, 2, 2, 3, 5, 5};
	static final int[] Prop_1_transition_modifySet = {5, 2, 2, 3, 5, 5};
	static final int[] Prop_1_transition_useiter = {5, 1, 4, 5, 5, 5};
	/**
	 * True only while Prop_1_state is 4; every event recomputes it.
	 */
	boolean NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match = false;
	private final long tau;

	//constructor
	NavigableMap_UnsafeIteratorMonitor(long tau, CachedWeakReference m) {
		this.tau = tau;
		// State 0 accepts only getset; any other first event sends the automaton to 5.
		this.Prop_1_state = 0;
		this.RVMRef_m = m;
		NavigableMap_UnsafeIterator_Monitor_num++;
	}

	//Monitor counts
	public static long getTotalMonitorCount() { return NavigableMap_UnsafeIterator_Monitor_num; }
	public static long getCollectedMonitorCount() { return NavigableMap_UnsafeIterator_CollectedMonitor_num; }
	public static long getTerminatedMonitorCount() { return NavigableMap_UnsafeIterator_TerminatedMonitor_num; }

	//Event count
	public static Map<String,Long> getEventCounters() {
		// Builds a new map on each call with the longs boxed now, so the result is a snapshot that
		// later events do not change.
		Map map = new HashMap<String, Long>(); map.put("getiter",NavigableMap_UnsafeIterator_getiter_num);
		map.put("getset", NavigableMap_UnsafeIterator_getset_num);
		map.put("modifyMap", NavigableMap_UnsafeIterator_modifyMap_num);
		map.put("useiter", NavigableMap_UnsafeIterator_useiter_num);
		map.put("modifySet", NavigableMap_UnsafeIterator_modifySet_num);
		return map;
	}

	//match count
	public static Map<String,Long> getCategoryCounters() {
		Map map = new HashMap<String, Long>(); map.put("match",NavigableMap_UnsafeIterator_1_match_num);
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
	final CachedWeakReference RVMRef_m;
	final boolean Prop_1_event_getset(JoinPoint.StaticPart aspectJBasedEvent, NavigableMap m , Set s)
	{
		Iterator i = null;

		if(Ref_i != null){
			i = (Iterator) Ref_i.get();
		}
		// Only an unset reference is filled, so a later getset with other objects does not rebind
		// this monitor.
		if(Ref_s == null){
			Ref_s = new WeakReference(s);
		}
		if(Ref_m == null){
			Ref_m = new WeakReference(m);
		}
		// Index 0 marks getset as the last event, which terminateInternal consults.
		RVM_lastevent = 0;


		// From state 0 this gives 3; from any other state it gives 5.
		Prop_1_state = Prop_1_transition_getset[Prop_1_state];
		NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match = (Prop_1_state == 4) ;

		return true;
	}
	final boolean Prop_1_event_getiter(JoinPoint.StaticPart aspectJBasedEvent, Set s , Iterator i)
	{
		NavigableMap m = null;

		if(Ref_m != null){
			m = (NavigableMap) Ref_m.get();
		}
		if(Ref_s == null){
			Ref_s = new WeakReference(s);
		}
		if(Ref_i == null){
			Ref_i = new WeakReference(i);
		}
		RVM_lastevent = 1;


		// Only state 3, reached after getset, moves to 1; getiter from any other state goes to 5.
		Prop_1_state = Prop_1_transition_getiter[Prop_1_state];
		NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match = (Prop_1_state == 4) ;

		return true;
	}
	final boolean Prop_1_event_modifyMap(JoinPoint.StaticPart aspectJBasedEvent, NavigableMap m )
	{
		Set s = null;

		if(Ref_s != null){
			s = (Set) Ref_s.get();
		}
		Iterator i = null;

		if(Ref_i != null){
			i = (Iterator) Ref_i.get();
		}
		if(Ref_m == null){
			Ref_m = new WeakReference(m);
		}
		RVM_lastevent = 2;


		// A modification moves 1 or 2 to 2 and leaves 3 at 3, so changes made before getiter do
		// not advance toward a match.
		Prop_1_state = Prop_1_transition_modifyMap[Prop_1_state];
		NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match = (Prop_1_state == 4) ;

		return true;
	}
	final boolean Prop_1_event_modifySet(JoinPoint.StaticPart aspectJBasedEvent, Set s )
	{
		NavigableMap m = null;

		if(Ref_m != null){
			m = (NavigableMap) Ref_m.get();
		}
		Iterator i = null;

		if(Ref_i != null){
			i = (Iterator) Ref_i.get();
		}
		if(Ref_s == null){
			Ref_s = new WeakReference(s);
		}
		RVM_lastevent = 3;


		Prop_1_state = Prop_1_transition_modifySet[Prop_1_state];
		NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match = (Prop_1_state == 4) ;

		return true;
	}
	final boolean Prop_1_event_useiter(JoinPoint.StaticPart aspectJBasedEvent, Iterator i)
	{
		NavigableMap m = null;

		if(Ref_m != null){
			m = (NavigableMap) Ref_m.get();
		}
		Set s = null;

		if(Ref_s != null){
			s = (Set) Ref_s.get();
		}
		if(Ref_i == null){
			Ref_i = new WeakReference(i);
		}
		RVM_lastevent = 4;


		// From 2, meaning modified after getiter, this reaches 4, the match state; from 1 it stays
		// at 1.
		Prop_1_state = Prop_1_transition_useiter[Prop_1_state];
		NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match = (Prop_1_state == 4) ;

		return true;
	}
	final void Prop_1_handler_match(JoinPoint.StaticPart aspectJBasedEvent)
	{
		// The tally rises only when the last event left the automaton in state 4; the two log
		// lines are written in either case.
		if( NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match ) {
			NavigableMap_UnsafeIterator_1_match_num++;
		}
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification NavigableMap_UnsafeIterator has been violated on line " + ViolationRecorder.getLineOfCode(aspectJBasedEvent) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/NavigableMap_UnsafeIterator.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The NavigableMap was modified while an iteration over the set is in progress.");


	}

	final void reset()
	{
		// Returns to the start state with no last event, so terminateInternal returns at once
		// until another event arrives.
		RVM_lastevent = -1;
		Prop_1_state = 0;
		NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match = false;
	}






	boolean alive_parameters_0 = true;
	boolean alive_parameters_1 = true;
	boolean alive_parameters_2 = true;


	/**
	 * idnum 0 clears alive_parameters_1, 1 clears alive_parameters_0, and 2 clears all three. The
	 * second switch then decides from the last event. After getset (0), alive_parameters_0 alone
	 * must be cleared, so terminateInternal(1) terminates at once. After getiter or useiter, both
	 * 0 and 1 must be cleared. After modifyMap or modifySet, only alive_parameters_2 counts, and
	 * only idnum 2 clears it.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
				alive_parameters_1 = false;
				break;
			case 1:
				alive_parameters_0 = false;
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
				if(!alive_parameters_0)
				{
					RVM_terminated = true;
					NavigableMap_UnsafeIterator_TerminatedMonitor_num++;
				}
				break;
			case 1:
				if(!alive_parameters_1 && !alive_parameters_0)
				{
					RVM_terminated = true;
					NavigableMap_UnsafeIterator_TerminatedMonitor_num++;
				}
				break;
			case 2:
				if(!alive_parameters_2)
				{
					RVM_terminated = true;
					NavigableMap_UnsafeIterator_TerminatedMonitor_num++;
				}
				break;
			case 3:
				if(!alive_parameters_2)
				{
					RVM_terminated = true;
					NavigableMap_UnsafeIterator_TerminatedMonitor_num++;
				}
				break;
			case 4:
				if(!alive_parameters_1 && !alive_parameters_0)
				{
					RVM_terminated = true;
					NavigableMap_UnsafeIterator_TerminatedMonitor_num++;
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
			NavigableMap_UnsafeIterator_CollectedMonitor_num++;
		}
		finally{
			super.finalize();
		}
	}

	//Number of events and states (integer primitives)
	public static int getNumberOfEvents() { return 5; }
	/**
	 * States 0 to 5, matching the length of every transition table.
	 */
	public static int getNumberOfStates() { return 6; }
}
