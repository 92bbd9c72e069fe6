/*
 * Tracks, for one array, whether each binary search runs on a range that was sorted the matching
 * way before it. Sort events record the sorted range and the comparator, and modify events widen
 * the range to cover everything. Search events count only when their range lies inside the
 * recorded range, and for comparator searches only when the comparator is the same. Each counted
 * event then moves Prop_1_state through a four-state table. State 3 means failure and is never
 * left, and Prop_1_handler_fail reports the violation. RVM_lastevent remembers which overload ran
 * last, and terminateInternal reads it.
 */
package mop;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

class Arrays_SortBeforeBinarySearchMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	/**
	 * Lower bound of the last recorded sorted range. It starts at 0 through Java's default, so
	 * before any event the range covers every index from 0 upward.
	 */
	int fromIndex;
	// No sort seen yet: every range of the array counts as unsorted, so a search of it is matched.
	int toIndex = Integer.MAX_VALUE;
	
	/**
	 * Object.clone does not run the constructor, so the copy is counted here as a new instance.
	 */
	protected java.lang.Object clone() {
		Arrays_SortBeforeBinarySearch_Monitor_num++;
		try {
			return super.clone();} 
		catch(CloneNotSupportedException e) {
			throw new InternalError(e.toString());}
	}
	  
	/**
	 * Set only by sort2. bsearch2 compares it by reference, so a search counts only with the very
	 * same Comparator object, and two null comparators count as equal.
	 */
	Comparator comp = null;
			
	/* Number of all instances of this monitor */
	protected static long Arrays_SortBeforeBinarySearch_Monitor_num = 0;
			
	/* Number of flagged instances of this monitor due to GC */
	protected static long Arrays_SortBeforeBinarySearch_CollectedMonitor_num = 0;
			
	/* Number of terminated instances of this monitor */
	protected static long Arrays_SortBeforeBinarySearch_TerminatedMonitor_num = 0;
			
	/* Number of modify events */
	protected static long Arrays_SortBeforeBinarySearch_modify_num = 0;
			
	/* Number of bsearch1 events */
	protected static long Arrays_SortBeforeBinarySearch_bsearch1_num = 0;
			
	/* Number of sort1 events */
	protected static long Arrays_SortBeforeBinarySearch_sort1_num = 0;
			
	/* Number of sort2 events */
	protected static long Arrays_SortBeforeBinarySearch_sort2_num = 0;
			
	/* Number of bsearch2 events */
	protected static long Arrays_SortBeforeBinarySearch_bsearch2_num = 0;
			
	/* Number of times Arrays_SortBeforeBinarySearch has failed */
	protected static long Arrays_SortBeforeBinarySearch_1_fail_num = 0;

	/**
	 * 0 means unsorted or modified, 1 means sorted with a comparator, 2 means sorted in natural
	 * order, and 3 means failed.
	 */
	int Prop_1_state;
	/**
	 * Each table is indexed by the current state and gives the next one. Sorting from state 0, 1
	 * or 2 goes to 2 here, or to 1 for sort2. Modify goes back to 0. State 3 maps to itself in
	 * every table.
	 */
	final static int[] Prop_1_transition_sort1 = new int[] { 2 , 2 , 2 , 3 };
	final static int[] Prop_1_transition_sort2 = new int[] { 1 , 1 , 1 , 3 };
	final static int[] Prop_1_transition_modify = new int[] { 0 , 0 , 0 , 3 };
	/**
	 * A natural-order search stays in state 2 and fails from 0 or 1. A comparator search stays in
	 * state 1 and fails from 0 or 2. For example, sort2 followed by bsearch1 goes 0 to 1 to 3.
	 */
	final static int[] Prop_1_transition_bsearch1 = new int[] { 3 , 3 , 2 , 3 };
	final static int[] Prop_1_transition_bsearch2 = new int[] { 3 , 1 , 3 , 3 };


	/**
	 * Set after every transition that lands in state 3. Prop_1_handler_fail checks it before
	 * raising the fail counter.
	 */
	boolean Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = false;

	Arrays_SortBeforeBinarySearchMonitor() {
		Prop_1_state = 0;
		Arrays_SortBeforeBinarySearch_Monitor_num++;
	}

	/* Get the total number of all instances of this monitor */
	public static long getTotalMonitorCount(){
		return Arrays_SortBeforeBinarySearch_Monitor_num;
	}

	/* Get the number of flagged instances of this monitor due to GC */
	public static long getCollectedMonitorCount(){
		return Arrays_SortBeforeBinarySearch_CollectedMonitor_num;
	}

	/* Get the number of terminated instances of this monitor */
	public static long getTerminatedMonitorCount(){
		return Arrays_SortBeforeBinarySearch_TerminatedMonitor_num;
	}

	/* Get the map of event counters */
	public static Map<String, Long> getEventCounters() {
		Map<String, Long> c = new HashMap<String, Long>();
		c.put("modify", Arrays_SortBeforeBinarySearch_modify_num);
		c.put("bsearch1", Arrays_SortBeforeBinarySearch_bsearch1_num);
		c.put("sort1", Arrays_SortBeforeBinarySearch_sort1_num);
		c.put("sort2", Arrays_SortBeforeBinarySearch_sort2_num);
		c.put("bsearch2", Arrays_SortBeforeBinarySearch_bsearch2_num);
		return c;
	}

	/* Get the map of category counters */
	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> c = new HashMap<String, Long>();
		c.put("fail", Arrays_SortBeforeBinarySearch_1_fail_num);
		return c;
	}

	public final int getState(){
		return Prop_1_state;
	}

	/**
	 * The match condition is constant true, so every sort records the whole array [0, a.length) as
	 * sorted and then takes the sort1 transition.
	 */
	final boolean Prop_1_event_sort1(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.lang.Object[] a){
		boolean matchSuccessful = false;
		if(true) {
			this.fromIndex = 0;
			this.toIndex = a.length;
			matchSuccessful = true;
		}
		if(matchSuccessful){
			// Each overload writes its own code from 0 to 8. terminateInternal uses it to tell
			// whether any event has happened since construction or reset.
			RVM_lastevent = 0;
			{
			Prop_1_state = Prop_1_transition_sort1[Prop_1_state];
			Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
			}
		}
		return matchSuccessful;
	}

	/**
	 * Stores the caller's bounds unchecked. They replace, and do not merge with, any range
	 * recorded earlier.
	 */
	final boolean Prop_1_event_sort1(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.lang.Object[] a, int fromIndex, int toIndex){
		boolean matchSuccessful = false;
		if(true) {
			this.fromIndex = fromIndex;
			this.toIndex = toIndex;
			matchSuccessful = true;
		}
		if(matchSuccessful){
			RVM_lastevent = 1;
			{
			Prop_1_state = Prop_1_transition_sort1[Prop_1_state];
			Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
			}
		}
		return matchSuccessful;
	}

	/**
	 * Like sort1, it records the whole array, and it also keeps c for the comparator check in
	 * bsearch2.
	 */
	final boolean Prop_1_event_sort2(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.lang.Object[] a, Comparator c){
		boolean matchSuccessful = false;
		if(true) {
			this.fromIndex = 0;
			this.toIndex = a.length;
			this.comp = c;
			matchSuccessful = true;
		}
		if(matchSuccessful){
			RVM_lastevent = 2;
			{
			Prop_1_state = Prop_1_transition_sort2[Prop_1_state];
			Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
			}
		}
		return matchSuccessful;
	}

	final boolean Prop_1_event_sort2(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.lang.Object[] a, int fromIndex, int toIndex, Comparator c){
		boolean matchSuccessful = false;
		if(true) {
			this.fromIndex = fromIndex;
			this.toIndex = toIndex;
			this.comp = c;
			matchSuccessful = true;
		}
		if(matchSuccessful){
			RVM_lastevent = 3;
			{
			Prop_1_state = Prop_1_transition_sort2[Prop_1_state];
			Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
			}
		}
		return matchSuccessful;
	}

	final boolean Prop_1_event_modify(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.lang.Object[] a){
		boolean matchSuccessful = false;
		if(true) {
			// A change unsorts the whole array, so a later search of any range is matched and
			// fails from state 0.
			this.fromIndex = 0;
			this.toIndex = Integer.MAX_VALUE;
			matchSuccessful = true;
		}
		if(matchSuccessful){
			RVM_lastevent = 4;
			{
			Prop_1_state = Prop_1_transition_modify[Prop_1_state];
			Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
			}
		}
		return matchSuccessful;
	}

	final boolean Prop_1_event_bsearch1(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.lang.Object[] a){
		boolean matchSuccessful = false;
		// Counts only when the recorded range covers the whole array. For example, after sort1 on
		// [2, 5) a full search fails this check and leaves the state unchanged. After modify the
		// range is [0, MAX_VALUE), so the search counts and moves state 0 to 3.
		if(this.fromIndex <= 0 && a.length <= this.toIndex) {
			matchSuccessful = true;
		}
		if(matchSuccessful){
			RVM_lastevent = 5;
			{
			Prop_1_state = Prop_1_transition_bsearch1[Prop_1_state];
			Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
			}
		}
		return matchSuccessful;
	}

	final boolean Prop_1_event_bsearch1(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.lang.Object[] a, int fromIndex, int toIndex){
		boolean matchSuccessful = false;
		// Counts only when the searched range lies inside the recorded one. After sort1 on [2, 5),
		// a search of [3, 4) passes (2 ≤ 3, 4 ≤ 5) and stays in state 2. A search of [0, 4) fails
		// the check, and the method returns false without any transition.
		if(this.fromIndex <= fromIndex && toIndex <= this.toIndex) {
			matchSuccessful = true;
		}
		if(matchSuccessful){
			RVM_lastevent = 6;
			{
			Prop_1_state = Prop_1_transition_bsearch1[Prop_1_state];
			Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
			}
		}
		return matchSuccessful;
	}

	final boolean Prop_1_event_bsearch2(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.lang.Object[] a, Comparator c){
		boolean matchSuccessful = false;
		// Adds the reference check on the comparator to the whole-array range test.
		if(this.fromIndex <= 0 && a.length <= this.toIndex && comp == c) {
			matchSuccessful = true;
		}
		if(matchSuccessful){
			RVM_lastevent = 7;
			{
			Prop_1_state = Prop_1_transition_bsearch2[Prop_1_state];
			Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
			}
		}
		return matchSuccessful;
	}

	final boolean Prop_1_event_bsearch2(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.lang.Object[] a, int fromIndex, int toIndex, Comparator c){
		boolean matchSuccessful = false;
		// Uses the same containment test as the ranged bsearch1, plus the same comparator check.
		if(this.fromIndex <= fromIndex && toIndex <= this.toIndex && comp == c) {
			matchSuccessful = true;
		}
		if(matchSuccessful){
			RVM_lastevent = 8;
			{
			Prop_1_state = Prop_1_transition_bsearch2[Prop_1_state];
			Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
			}
		}
		return matchSuccessful;
	}

	/**
	 * The message is always logged. The fail counter rises only when the last transition actually
	 * reached state 3.
	 */
	final void Prop_1_handler_fail(org.aspectj.lang.JoinPoint.StaticPart staticPart){
		if (Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail) {
			Arrays_SortBeforeBinarySearch_1_fail_num++;
		}
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification Arrays_SortBeforeBinarySearch has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Arrays_SortBeforeBinarySearch.html");
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "The array or part of the array must be sorted prior to making binarySearch() call.");
	}

	/**
	 * Returns to state 0 and sets RVM_lastevent back to -1. Until the next event,
	 * terminateInternal records a dead parameter but does not mark the monitor terminated. The
	 * recorded range and comparator are left as they are.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = false;
	}

	/**
	 * Cleared when terminateInternal receives id 0, the monitor's only parameter.
	 */
	boolean alive_parameters_0 = true;

	/**
	 * Once parameter 0 is dead and at least one event has been seen (codes 0 to 8), the monitor is
	 * marked terminated and the terminated counter is raised.
	 */
	protected final void terminateInternal(int idnum){
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
		}
		switch(RVM_lastevent) {
				case -1: return;
				case 0:
					if(!alive_parameters_0) {
						RVM_terminated = true;
						Arrays_SortBeforeBinarySearch_TerminatedMonitor_num++;
					}
				return;
				case 1:
					if(!alive_parameters_0) {
						RVM_terminated = true;
						Arrays_SortBeforeBinarySearch_TerminatedMonitor_num++;
					}
				return;
				case 2:
					if(!alive_parameters_0) {
						RVM_terminated = true;
						Arrays_SortBeforeBinarySearch_TerminatedMonitor_num++;
					}
				return;
				case 3:
					if(!alive_parameters_0) {
						RVM_terminated = true;
						Arrays_SortBeforeBinarySearch_TerminatedMonitor_num++;
					}
				return;
				case 4:
					if(!alive_parameters_0) {
						RVM_terminated = true;
						Arrays_SortBeforeBinarySearch_TerminatedMonitor_num++;
					}
				return;
				case 5:
					if(!alive_parameters_0) {
						RVM_terminated = true;
						Arrays_SortBeforeBinarySearch_TerminatedMonitor_num++;
					}
				return;
				case 6:
					if(!alive_parameters_0) {
						RVM_terminated = true;
						Arrays_SortBeforeBinarySearch_TerminatedMonitor_num++;
					}
				return;
				case 7:
					if(!alive_parameters_0) {
						RVM_terminated = true;
						Arrays_SortBeforeBinarySearch_TerminatedMonitor_num++;
					}
				return;
				case 8:
					if(!alive_parameters_0) {
						RVM_terminated = true;
						Arrays_SortBeforeBinarySearch_TerminatedMonitor_num++;
					}
				return;
		}
		return;
	}
	/**
	 * Runs when the collector reclaims the monitor, and counts it as collected.
	 */
	protected void finalize() throws Throwable {
		try {
			Arrays_SortBeforeBinarySearch_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}

	/**
	 * Equals the nine RVM_lastevent codes, one for each event overload. getNumberOfStates matches
	 * the four-entry transition tables.
	 */
	public static int getNumberOfEvents(){
		return 9;
	}

	public static int getNumberOfStates(){
		return 4;
	}
}
