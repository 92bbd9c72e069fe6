/*
 * Tracks, for one list, a four-state automaton that requires each binary search to follow a
 * matching sort: sort1 enables bsearch1, sort2 enables bsearch2 with that same comparator object,
 * and modify returns to the start state. Each event method finds the next state in a per-event
 * table indexed by the current state, records which event came last, and sets the fail flag when
 * state 3 is reached. Static counters, shared by all instances, track created, collected and
 * terminated monitors. terminateInternal uses the last event and a liveness flag to mark the
 * monitor finished.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Collections_SortBeforeBinarySearchMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	/**
	 * A clone also counts as a new monitor, so the total includes clones as well as constructed
	 * instances.
	 */
	protected Object clone() {
		Collections_SortBeforeBinarySearch_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Comparator passed to the last sort2, or null before any. bsearch2 and bad_bsearch2 compare
	 * against it by reference, not equals.
	 */
	Comparator comp = null;

	protected static long Collections_SortBeforeBinarySearch_Monitor_num = 0L;

	protected static long Collections_SortBeforeBinarySearch_CollectedMonitor_num = 0L;

	protected static long Collections_SortBeforeBinarySearch_TerminatedMonitor_num = 0L;

	protected static long Collections_SortBeforeBinarySearch_modify_num = 0L;
	protected static long Collections_SortBeforeBinarySearch_bad_bsearch2_num = 0L;
	protected static long Collections_SortBeforeBinarySearch_bsearch1_num = 0L;
	protected static long Collections_SortBeforeBinarySearch_sort1_num = 0L;
	protected static long Collections_SortBeforeBinarySearch_sort2_num = 0L;
	protected static long Collections_SortBeforeBinarySearch_bsearch2_num = 0L;

	protected static long Collections_SortBeforeBinarySearch_1_fail_num = 0L;

	/**
	 * Current state in 0..3: 0 is the start, 1 follows sort1, 2 follows sort2, 3 is failure.
	 */
	int Prop_1_state;
	// Transition tables indexed by the current state; state 3 is the failure state.
	static final int Prop_1_transition_sort1[] = { 1, 1, 1, 3 };
	/**
	 * Every table maps state 3 back to 3, so once failed the monitor stays failed whatever event
	 * follows.
	 */
	static final int Prop_1_transition_sort2[] = { 2, 2, 2, 3 };
	static final int Prop_1_transition_modify[] = { 0, 0, 0, 3 };
	/**
	 * Only state 1 survives bsearch1. For example, modify then bsearch1 goes 0 to 0, then 0 to 3.
	 */
	static final int Prop_1_transition_bsearch1[] = { 3, 1, 3, 3 };
	static final int Prop_1_transition_bsearch2[] = { 3, 3, 2, 3 };
	/**
	 * A search with a comparator other than the stored one fails from every state.
	 */
	static final int Prop_1_transition_bad_bsearch2[] = { 3, 3, 3, 3 };
	/**
	 * True exactly when the latest transition landed in state 3. The fail handler reads it and
	 * reset clears it.
	 */
	boolean Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = false;

	Collections_SortBeforeBinarySearchMonitor() {

		Prop_1_state = 0;
		Collections_SortBeforeBinarySearch_Monitor_num++;
	}

	public static long getTotalMonitorCount() {
		return Collections_SortBeforeBinarySearch_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return Collections_SortBeforeBinarySearch_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return Collections_SortBeforeBinarySearch_TerminatedMonitor_num;
	}

	public static Map<String, Long> getEventCounters() {
		Map<String, Long> ret = new HashMap<String, Long>();
		ret.put("modify", Collections_SortBeforeBinarySearch_modify_num);
		ret.put("bad_bsearch2", Collections_SortBeforeBinarySearch_bad_bsearch2_num);
		ret.put("bsearch1", Collections_SortBeforeBinarySearch_bsearch1_num);
		ret.put("sort1", Collections_SortBeforeBinarySearch_sort1_num);
		ret.put("sort2", Collections_SortBeforeBinarySearch_sort2_num);
		ret.put("bsearch2", Collections_SortBeforeBinarySearch_bsearch2_num);

		return ret;
	}

	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> ret = new HashMap<String, Long>();
		ret.put("fail", Collections_SortBeforeBinarySearch_1_fail_num);

		return ret;
	}

	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_sort1(JoinPoint.StaticPart Prop_1_aspectLocation, List l) {

		RVM_lastevent = 0;

		Prop_1_state = Prop_1_transition_sort1[Prop_1_state];

		Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3) ? true : false;
		return true;
	}

	/**
	 * Stores the comparator before the transition, so later bsearch2 and bad_bsearch2 calls test
	 * against the most recent sort2.
	 */
	final boolean Prop_1_event_sort2(JoinPoint.StaticPart Prop_1_aspectLocation, List l, Comparator comparator) {
		// parameter mappings
		comp = comparator;

		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_sort2[Prop_1_state];

		Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3) ? true : false;
		return true;
	}

	final boolean Prop_1_event_modify(JoinPoint.StaticPart Prop_1_aspectLocation, List l) {

		RVM_lastevent = 2;

		Prop_1_state = Prop_1_transition_modify[Prop_1_state];

		Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3) ? true : false;
		return true;
	}

	final boolean Prop_1_event_bsearch1(JoinPoint.StaticPart Prop_1_aspectLocation, List l) {

		RVM_lastevent = 3;

		Prop_1_state = Prop_1_transition_bsearch1[Prop_1_state];

		Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3) ? true : false;
		return true;
	}

	final boolean Prop_1_event_bsearch2(JoinPoint.StaticPart Prop_1_aspectLocation, List l, Comparator c) {
		// parameter mappings
		if (comp != c)
			return false;

		RVM_lastevent = 4;

		Prop_1_state = Prop_1_transition_bsearch2[Prop_1_state];

		Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3) ? true : false;
		return true;
	}

	final boolean Prop_1_event_bad_bsearch2(JoinPoint.StaticPart Prop_1_aspectLocation, List l, Comparator c) {
		// parameter mappings
		if (comp == c)
			return false;

		RVM_lastevent = 5;

		Prop_1_state = Prop_1_transition_bad_bsearch2[Prop_1_state];

		Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = (Prop_1_state == 3) ? true : false;
		return true;
	}

	/**
	 * Adds to the fail counter only when the flag is set, but logs the violation with the source
	 * line taken from the join point on every call.
	 */
	final void Prop_1_handler_fail(JoinPoint.StaticPart Prop_1_aspectLocation) {
		if (Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail) {
			Collections_SortBeforeBinarySearch_1_fail_num++;
		}

		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Collections_SortBeforeBinarySearch has been violated on line "
				+ ViolationRecorder.getLineOfCode(Prop_1_aspectLocation)
				+ ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collections_SortBeforeBinarySearch.html");

		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The list must be sorted prior to making binarySearch() call.");
		return;
	}

	/**
	 * Returns to the start state with last event -1, so terminateInternal will not terminate this
	 * monitor until a new event arrives.
	 */
	final void reset() {
		RVM_lastevent = -1;

		Prop_1_state = 0;
		Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = false;
	}

	boolean alive_parameters_0 = true;

	/**
	 * idnum 0 marks the list parameter as no longer alive. After that, a monitor that has seen any
	 * event is flagged terminated and counted.
	 */
	protected final void terminateInternal(int idnum) {
		switch (idnum) {
		case 0:
			alive_parameters_0 = false;
			break;
		}

		// Cases 0 to 5 share one check. Only -1, meaning no event since creation or reset, skips
		// termination.
		switch (RVM_lastevent) {
		case -1:
			return;
		case 0:
			if (!alive_parameters_0) {
				RVM_terminated = true;
				Collections_SortBeforeBinarySearch_TerminatedMonitor_num++;
				return;
			}
			break;
		case 1:
			if (!alive_parameters_0) {
				RVM_terminated = true;
				Collections_SortBeforeBinarySearch_TerminatedMonitor_num++;
				return;
			}
			break;
		case 2:
			if (!alive_parameters_0) {
				RVM_terminated = true;
				Collections_SortBeforeBinarySearch_TerminatedMonitor_num++;
				return;
			}
			break;
		case 3:
			if (!alive_parameters_0) {
				RVM_terminated = true;
				Collections_SortBeforeBinarySearch_TerminatedMonitor_num++;
				return;
			}
			break;
		case 4:
			if (!alive_parameters_0) {
				RVM_terminated = true;
				Collections_SortBeforeBinarySearch_TerminatedMonitor_num++;
				return;
			}
			break;
		case 5:
			if (!alive_parameters_0) {
				RVM_terminated = true;
				Collections_SortBeforeBinarySearch_TerminatedMonitor_num++;
				return;
			}
			break;
		default:
			break;
		}

		return;
	}

	/**
	 * Counts monitors reclaimed by the garbage collector before normal finalization continues.
	 */
	protected void finalize() throws Throwable {
		try {

			Collections_SortBeforeBinarySearch_CollectedMonitor_num++;

		} finally {
			super.finalize();
		}
	}

	/**
	 * Six matches the six transition tables and event methods, and four matches each table's
	 * length.
	 */
	public static int getNumberOfEvents() {
		return 6;
	}

	public static int getNumberOfStates() {
		return 4;
	}

}
