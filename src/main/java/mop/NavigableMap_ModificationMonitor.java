/*
 * Tracks one NavigableMap property per monitor instance with a seven-state machine that is
 * advanced by eight event methods. Each event method first stores weak references to its
 * parameters the first time they are seen and records its event id in RVM_lastevent. It then moves
 * to the next state by looking it up in that event's transition table, unless the machine is
 * already in the sink state 6. When state 1 is reached, the match flag is set, and the handler
 * reports that a map was changed while an iterator over a view sharing its storage was in use.
 * terminateInternal combines the last event id with alive flags, which are cleared per idnum, to
 * decide when the monitor can be marked terminated.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;

//Monitor
class NavigableMap_ModificationMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject, INavigableMap_ModificationMonitor {
	/**
	 * A clone counts as a new monitor, so the total includes copies as well as constructed
	 * monitors.
	 */
	protected Object clone() {
		NavigableMap_Modification_Monitor_num++;
		try {
			return super.clone();
		}
		catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}


	protected static long NavigableMap_Modification_Monitor_num = 0;
	protected static long NavigableMap_Modification_CollectedMonitor_num = 0;
	protected static long NavigableMap_Modification_TerminatedMonitor_num = 0;

	protected static long NavigableMap_Modification_getiter_num = 0;
	protected static long NavigableMap_Modification_modify1_num = 0;
	protected static long NavigableMap_Modification_getset2_num = 0;
	protected static long NavigableMap_Modification_getset1_num = 0;
	protected static long NavigableMap_Modification_useiter_num = 0;
	protected static long NavigableMap_Modification_create_num = 0;
	protected static long NavigableMap_Modification_modify3_num = 0;
	protected static long NavigableMap_Modification_modify2_num = 0;
	protected static long NavigableMap_Modification_1_match_num = 0;

	/**
	 * These are plain weak references filled lazily by the event methods, each only while it is
	 * still null. The first object seen for a parameter is kept, later ones are ignored, and none
	 * of them keeps its map, collection or iterator alive.
	 */
	WeakReference Ref_c = null;
	WeakReference Ref_m1 = null;
	WeakReference Ref_m2 = null;
	WeakReference Ref_i = null;


	int Prop_1_state;
	/**
	 * Each table is indexed by the current state and gives the next one. State 6 is the sink that
	 * every unexpected event leads to, and state 1 is the only state that sets the match flag.
	 * Traced in order: create goes from 0 to 5, getset1 or getset2 from 5 to 4, getiter from 4 to
	 * 2, modify1 from 2 to 3, and useiter from 3 to 1, which is a match.
	 */
	static final int Prop_1_transition_create[] = {5, 6, 6, 6, 6, 6, 6};
	static final int Prop_1_transition_getset1[] = {6, 6, 6, 6, 6, 4, 6};
	static final int Prop_1_transition_getset2[] = {6, 6, 6, 6, 6, 4, 6};
	static final int Prop_1_transition_getiter[] = {6, 6, 6, 6, 2, 6, 6};
	/**
	 * modify1 and modify2 keep states 3, 4 and 5 unchanged and move state 2 to 3. So a
	 * modification made before the iterator exists, or repeated after the first one, does not
	 * reach the sink. modify3 differs only in sending state 5 to 6.
	 */
	static final int Prop_1_transition_modify1[] = {6, 6, 3, 3, 4, 5, 6};
	static final int Prop_1_transition_modify2[] = {6, 6, 3, 3, 4, 5, 6};
	static final int Prop_1_transition_modify3[] = {6, 6, 3, 3, 4, 6, 6};
	/**
	 * useiter leaves state 2 in place, so an iterator used before any modification stays
	 * unmatched, while state 3 goes to 1, the match state.
	 */
	static final int Prop_1_transition_useiter[] = {6, 6, 2, 1, 6, 6, 6};
	/**
	 * Recomputed after every transition as state equals 1; reset clears it.
	 */
	boolean NavigableMap_ModificationMonitor_Prop_1_Category_match = false;


	/**
	 * Fixed at construction and exposed only through getTau. disable starts at -1 and changes only
	 * through setDisable.
	 */
	private final long tau;
	public final long getTau() { return tau; }
	private long disable = -1;
	public final long getDisable() { return disable; }
	public final void setDisable(long d) { disable = d; }

	/**
	 * Starts in state 0. The two cached weak references it is given are kept in the final RVMRef
	 * fields, separate from the lazily set Ref_m1 and Ref_m2.
	 */
	NavigableMap_ModificationMonitor(long t, com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference m1, com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference m2 ) {
		tau = t;
		Prop_1_state = 0;
		RVMRef_m1 = m1;
		RVMRef_m2 = m2;
		NavigableMap_Modification_Monitor_num++;
	}
	

	public static long getTotalMonitorCount() {
		return NavigableMap_Modification_Monitor_num;
	}
	public static long getCollectedMonitorCount() {
		return NavigableMap_Modification_CollectedMonitor_num;
	}
	public static long getTerminatedMonitorCount() {
		return NavigableMap_Modification_TerminatedMonitor_num;
	}
	/**
	 * Builds a new map on every call, copying the current static values, so a returned map does
	 * not change afterwards.
	 */
	public static Map<String, Long> getEventCounters() {
		 Map<String, Long> ret = new HashMap<String, Long>();
		
		ret.put("getiter", NavigableMap_Modification_getiter_num);
		ret.put("modify1", NavigableMap_Modification_modify1_num);
		ret.put("getset2", NavigableMap_Modification_getset2_num);
		ret.put("getset1", NavigableMap_Modification_getset1_num);
		ret.put("useiter", NavigableMap_Modification_useiter_num);
		ret.put("create", NavigableMap_Modification_create_num);
		ret.put("modify3", NavigableMap_Modification_modify3_num);
		ret.put("modify2", NavigableMap_Modification_modify2_num);
		return ret;
	}
	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> ret = new HashMap<String, Long>();
		
		// The match counter is raised only in Prop_1_handler_match.
		ret.put("match", NavigableMap_Modification_1_match_num);
		return ret;
	}
	//event create

	final boolean Prop_1_event_create(org.aspectj.lang.JoinPoint.StaticPart jp, NavigableMap m1, NavigableMap m2) {
		boolean ret_ = true;
		Collection c = null;
		{
			if(Ref_c != null)
				c = (Collection)this.Ref_c.get();
				
		}
			Iterator i= null;
		{
			if(Ref_i != null)
				i = (Iterator)this.Ref_i.get();
				
		}
			

		// The map is stored only if none was stored yet, so a later create with different maps
		// does not replace the ones already bound.
		if(!(Ref_m1 != null)){
			Ref_m1 = new WeakReference(m1);
		}
			

		if(!(Ref_m2 != null)){
			Ref_m2 = new WeakReference(m2);
		}
			
		// Event ids 0 to 7 follow the order create, getset1, getset2, getiter, modify1, modify2,
		// modify3, useiter, and they are what terminateInternal switches on.
		RVM_lastevent = 0;
			

		// Once the state is 6, no lookup happens and the match flag keeps its last value; from any
		// other state, the table result replaces the state. Example: a fresh monitor at 0 moves to
		// 5 here, and a second create from 5 sends it to 6.
		if(!(Prop_1_state == 6)) {
			Prop_1_state = Prop_1_transition_create[Prop_1_state];
			NavigableMap_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		}
			
		return ret_;

	}
	//event getset1

	final boolean Prop_1_event_getset1(org.aspectj.lang.JoinPoint.StaticPart jp, NavigableMap m, Collection c) {
		boolean ret_ = true;
		NavigableMap m2 = null;
		{
			if(Ref_m2 != null)
				m2 = (NavigableMap)this.Ref_m2.get();
				
		}
			Iterator i= null;
		{
			if(Ref_i != null)
				i = (Iterator)this.Ref_i.get();
				
		}
			

		if(!(Ref_c != null)){
			Ref_c = new WeakReference(c);
		}
			

		if(!(Ref_m1 != null)){
			Ref_m1 = new WeakReference(m);
		}
			
		RVM_lastevent = 1;
			

		if(!(Prop_1_state == 6)) {
			// From state 5 this moves to 4; from any other state it falls into 6.
			Prop_1_state = Prop_1_transition_getset1[Prop_1_state];
			NavigableMap_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		}
			
		return ret_;

	}
	//event getset2

	final boolean Prop_1_event_getset2(org.aspectj.lang.JoinPoint.StaticPart jp, NavigableMap m, Collection c) {
		boolean ret_ = true;
		NavigableMap m1 = null;
		{
			if(Ref_m1 != null)
				m1 = (NavigableMap)this.Ref_m1.get();
				
		}
			Iterator i= null;
		{
			if(Ref_i != null)
				i = (Iterator)this.Ref_i.get();
				
		}
			

		if(!(Ref_c != null)){
			Ref_c = new WeakReference(c);
		}
			

		if(!(Ref_m2 != null)){
			Ref_m2 = new WeakReference(m);
		}
			
		RVM_lastevent = 2;
			

		if(!(Prop_1_state == 6)) {
			// Uses the same table values as getset1, so either view getter advances state 5 to 4.
			Prop_1_state = Prop_1_transition_getset2[Prop_1_state];
			NavigableMap_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		}
			
		return ret_;

	}
	//event getiter

	final boolean Prop_1_event_getiter(org.aspectj.lang.JoinPoint.StaticPart jp, Collection c, Iterator i) {
		boolean ret_ = true;
		NavigableMap m1 = null;
		{
			if(Ref_m1 != null)
				m1 = (NavigableMap)this.Ref_m1.get();
				
		}
			NavigableMap m2 = null;
		{
			if(Ref_m2 != null)
				m2 = (NavigableMap)this.Ref_m2.get();
				
		}
			

		if(!(Ref_c != null)){
			Ref_c = new WeakReference(c);
		}
			

		if(!(Ref_i != null)){
			Ref_i = new WeakReference(i);
		}
			
		RVM_lastevent = 3;
			

		if(!(Prop_1_state == 6)) {
			// Only state 4 leads on, to 2; getiter in any other state ends in 6.
			Prop_1_state = Prop_1_transition_getiter[Prop_1_state];
			NavigableMap_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		}
			
		return ret_;

	}
	//event modify1

	final boolean Prop_1_event_modify1(org.aspectj.lang.JoinPoint.StaticPart jp, NavigableMap m) {
		boolean ret_ = true;
		NavigableMap m2 = null;
		{
			if(Ref_m2 != null)
				m2 = (NavigableMap)this.Ref_m2.get();
				
		}
			Collection c = null;
		{
			if(Ref_c != null)
				c = (Collection)this.Ref_c.get();
				
		}
			Iterator i= null;
		{
			if(Ref_i != null)
				i = (Iterator)this.Ref_i.get();
				
		}
			

		if(!(Ref_m1 != null)){
			Ref_m1 = new WeakReference(m);
		}
			
		RVM_lastevent = 4;
			

		if(!(Prop_1_state == 6)) {
			// Example: from state 2 this yields 3, and a later useiter then gives the match state
			// 1.
			Prop_1_state = Prop_1_transition_modify1[Prop_1_state];
			NavigableMap_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		}
			
		return ret_;

	}
	//event modify2

	final boolean Prop_1_event_modify2(org.aspectj.lang.JoinPoint.StaticPart jp, NavigableMap m) {
		boolean ret_ = true;
		NavigableMap m1 = null;
		{
			if(Ref_m1 != null)
				m1 = (NavigableMap)this.Ref_m1.get();
				
		}
			Collection c = null;
		{
			if(Ref_c != null)
				c = (Collection)this.Ref_c.get();
				
		}
			Iterator i= null;
		{
			if(Ref_i != null)
				i = (Iterator)this.Ref_i.get();
				
		}
			

		if(!(Ref_m2 != null)){
			Ref_m2 = new WeakReference(m);
		}
			
		RVM_lastevent = 5;
			

		if(!(Prop_1_state == 6)) {
			Prop_1_state = Prop_1_transition_modify2[Prop_1_state];
			NavigableMap_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		}
			
		return ret_;

	}
	//event modify3

	final boolean Prop_1_event_modify3(org.aspectj.lang.JoinPoint.StaticPart jp, Collection c) {
		boolean ret_ = true;
		NavigableMap m1 = null;
		{
			if(Ref_m1 != null)
				m1 = (NavigableMap)this.Ref_m1.get();
				
		}
			NavigableMap m2 = null;
		{
			if(Ref_m2 != null)
				m2 = (NavigableMap)this.Ref_m2.get();
				
		}
			Iterator i= null;
		{
			if(Ref_i != null)
				i = (Iterator)this.Ref_i.get();
				
		}
			

		if(!(Ref_c != null)){
			Ref_c = new WeakReference(c);
		}
			
		RVM_lastevent = 6;
			

		if(!(Prop_1_state == 6)) {
			// Same as modify1, except that from state 5 this goes to 6 instead of staying at 5.
			Prop_1_state = Prop_1_transition_modify3[Prop_1_state];
			NavigableMap_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		}
			
		return ret_;

	}
	//event useiter

	final boolean Prop_1_event_useiter(org.aspectj.lang.JoinPoint.StaticPart jp, Iterator i) {
		boolean ret_ = true;
		NavigableMap m1 = null;
		{
			if(Ref_m1 != null)
				m1 = (NavigableMap)this.Ref_m1.get();
				
		}
			NavigableMap m2 = null;
		{
			if(Ref_m2 != null)
				m2 = (NavigableMap)this.Ref_m2.get();
				
		}
			Collection c = null;
		{
			if(Ref_c != null)
				c = (Collection)this.Ref_c.get();
				
		}
			

		if(!(Ref_i != null)){
			Ref_i = new WeakReference(i);
		}
			
		RVM_lastevent = 7;
			

		if(!(Prop_1_state == 6)) {
			// From state 3 this gives 1 and sets the match flag; from state 2 the state stays at
			// 2.
			Prop_1_state = Prop_1_transition_useiter[Prop_1_state];
			NavigableMap_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		}
			
		return ret_;

	}
	/**
	 * Bumps the match counter only when the flag is set, but writes both CRITICAL lines on every
	 * call, so the caller decides when a report is made.
	 */
	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart jp) {

		if(NavigableMap_ModificationMonitor_Prop_1_Category_match) 
			NavigableMap_Modification_1_match_num++;
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, 
	"Specification NavigableMap_Modification has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(jp) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/NavigableMap_Modification.html");
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, 
	"The NavigableMap was modified while an iteration over a collection view of a NavigableMap that shares the same storage.");
		return;
	}
	/**
	 * Returns the machine to state 0 with no match and no last event. The weak references and
	 * alive flags are left as they are.
	 */
	final void reset() {
		RVM_lastevent = -1;

		Prop_1_state = 0;
		NavigableMap_ModificationMonitor_Prop_1_Category_match = false;
	}
	/**
	 * Six flags, all true at the start, are cleared in groups by terminateInternal according to
	 * idnum. None of them is set back to true in this class.
	 */
	boolean alive_parameters_0 = true;
	boolean alive_parameters_1 = true;
	boolean alive_parameters_2 = true;
	boolean alive_parameters_3 = true;
	boolean alive_parameters_4 = true;
	boolean alive_parameters_5 = true;

//Termination Actions
	final com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference RVMRef_m1;
	final com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference RVMRef_m2;


	protected final void terminateInternal(int idnum) {
		// mark the parameter combinations that can no longer be alive
		switch(idnum) {
			// idnum 0 clears flags 0 and 3, idnum 1 clears 1 and 4, idnum 2 clears 0, 1 and 2, and
			// idnum 3 clears all six. Any other value clears none.
			case 0:
				alive_parameters_0 = false;
				alive_parameters_3 = false;
				break;
			case 1:
				alive_parameters_1 = false;
				alive_parameters_4 = false;
				break;
			case 2:
				alive_parameters_0 = false;
				alive_parameters_1 = false;
				alive_parameters_2 = false;
				break;
			case 3:
				alive_parameters_0 = false;
				alive_parameters_1 = false;
				alive_parameters_2 = false;
				alive_parameters_3 = false;
				alive_parameters_4 = false;
				alive_parameters_5 = false;
				break;
			default:
				break;
		}
		// The last event decides which flags must all be false before the monitor is marked
		// terminated and counted. In every case the method returns, and a monitor not yet
		// terminated waits for a later call. Example: after getiter, idnum 3 alone is enough,
		// while idnum 2 also needs idnum 0 and idnum 1 to clear flags 3 and 4.
		switch(RVM_lastevent) {
			case -1:
				//UNKNOWN
				return;
			case 0:
				//create
				if(!alive_parameters_0 && !alive_parameters_1){
					RVM_terminated = true;
					NavigableMap_Modification_TerminatedMonitor_num++;
				}
				return;//wait
			case 1:
				//getset1
				if(!alive_parameters_2){
					RVM_terminated = true;
					NavigableMap_Modification_TerminatedMonitor_num++;
				}
				return;//wait
			case 2:
				//getset2
				if(!alive_parameters_2){
					RVM_terminated = true;
					NavigableMap_Modification_TerminatedMonitor_num++;
				}
				return;//wait
			case 3:
				//getiter
				if(!alive_parameters_3 && !alive_parameters_4 && !alive_parameters_2){
					RVM_terminated = true;
					NavigableMap_Modification_TerminatedMonitor_num++;
				}
				return;//wait
			case 4:
				//modify1
				if(!alive_parameters_5){
					RVM_terminated = true;
					NavigableMap_Modification_TerminatedMonitor_num++;
				}
				return;//wait
			case 5:
				//modify2
				if(!alive_parameters_5){
					RVM_terminated = true;
					NavigableMap_Modification_TerminatedMonitor_num++;
				}
				return;//wait
			case 6:
				//modify3
				if(!alive_parameters_5){
					RVM_terminated = true;
					NavigableMap_Modification_TerminatedMonitor_num++;
				}
				return;//wait
			case 7:
				//useiter
				if(!alive_parameters_3 && !alive_parameters_4 && !alive_parameters_2){
					RVM_terminated = true;
					NavigableMap_Modification_TerminatedMonitor_num++;
				}
				return;//wait
			default:
				return;
		}
	}

	/**
	 * Counts a monitor as collected when the garbage collector finalizes it. The finally block
	 * makes sure the superclass finalizer still runs.
	 */
	protected void finalize() throws Throwable {
		try {
			NavigableMap_Modification_CollectedMonitor_num++;
		}
		finally {
			super.finalize();
		}
	}

	/**
	 * Returns the raw state number, 0 to 6. getNumberOfStates and getNumberOfEvents give the
	 * matching table size of 7 and event count of 8.
	 */
	public final int getState() {
		return Prop_1_state;
	}
	public static int getNumberOfEvents() {
		return 8;
	}
	public static int getNumberOfStates() {
		return 7;
	}

}
