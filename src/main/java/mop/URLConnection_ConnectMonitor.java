/*
 * Runtime monitor for one URLConnection that runs a four-state automaton over "explicit" and
 * "implicit" events and reports a match when, after the first event of either kind, only explicit
 * events follow. Each event method looks up the next state in its own transition table, records
 * which event came last and recomputes the match flag; the match handler then counts and logs.
 * terminateInternal combines the last-event marker with the parameter-liveness flag to decide
 * termination. Static counters shared by every instance are surfaced through the static getters.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

class URLConnection_ConnectMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject{

	@Override
	protected Object clone() {
		// A clone counts as a newly created monitor, so the creation counter rises here just as it
		// does in the constructor.
		URLConnection_Connect_Monitor_num++;
		try {
			return super.clone();
		} catch (java.lang.CloneNotSupportedException e) {
			// Turns the checked clone exception into an unchecked error so callers need no throws
			// clause.
			throw new java.lang.InternalError(e.toString());
		}
	}
	

	//Number of created monitors
	protected static long URLConnection_Connect_Monitor_num = 0;
	//Number of collected monitors
	protected static long URLConnection_Connect_CollectedMonitor_num = 0;
	//Number of terminated monitors
	protected static long URLConnection_Connect_TerminatedMonitor_num = 0;
	//Number of events
	protected static long URLConnection_Connect_explicit_num = 0;
	protected static long URLConnection_Connect_implicit_num = 0;
	/**
	 * Raised only by the match handler, and only while the match flag is set.
	 */
	protected static long URLConnection_Connect_1_match_num = 0;
	/**
	 * Current automaton state, 0 to 3; 0 is the start state and reset returns to it.
	 */
	int Prop_1_state;
	/**
	 * Next state after an explicit event, indexed by the current state: 0 goes to 2, 1 and 2 go to
	 * 1, and 3 stays 3. Trace: explicit then explicit goes 0 to 2 to 1, the match state.
	 */
	final static int Prop_1_transition_explicit[] = {2, 1, 1, 3};
	/**
	 * Next state after an implicit event: every state but 0 goes to 3, and no table leads out of
	 * 3. So explicit, implicit, explicit goes 0 to 2 to 3 to 3 and never matches.
	 */
	final static int Prop_1_transition_implicit[] = {2, 3, 3, 3};
	/**
	 * True exactly while the state is 1; recomputed after each event and cleared by reset.
	 */
	boolean URLConnection_ConnectMonitor_Prop_1_Category_match = false;



	URLConnection_ConnectMonitor() {
		super();
		Prop_1_state = 0;
		URLConnection_Connect_Monitor_num++;
	}

	public static long getTotalMonitorCount() {
		return URLConnection_Connect_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return URLConnection_Connect_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return URLConnection_Connect_TerminatedMonitor_num;
	}

	public static Map<String, Long> getEventCounters() {
		Map<String, Long> ret = new HashMap<String, Long>();
		ret.put("explicit", URLConnection_Connect_explicit_num);
		ret.put("implicit", URLConnection_Connect_implicit_num);
		return ret;
	}

	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> ret = new HashMap<String, Long>();
		ret.put("match", URLConnection_Connect_1_match_num);
		return ret;
	}


	final public int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_explicit(org.aspectj.lang.JoinPoint.StaticPart logging_point, java.net.URLConnection c) {
		// Marks explicit as the last event so terminateInternal can pick its branch.
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_explicit[Prop_1_state];
		URLConnection_ConnectMonitor_Prop_1_Category_match =
			Prop_1_state == 1;
		return true;
	}

	final boolean Prop_1_event_implicit(org.aspectj.lang.JoinPoint.StaticPart logging_point, java.net.URLConnection c) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_implicit[Prop_1_state];
		URLConnection_ConnectMonitor_Prop_1_Category_match =
			Prop_1_state == 1;
		return true;
	}


	/**
	 * Logs both critical messages on every call, but bumps the match counter only when the match
	 * flag is currently set.
	 */
	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart logging_point) {
		if(URLConnection_ConnectMonitor_Prop_1_Category_match)
			URLConnection_Connect_1_match_num++;

		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
		"Specification URLConnection_Connect has been violated " +
		"on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(logging_point) + "." +
		" Documentation for this property can be found at " +
		"http://runtimeverification.com/monitor/annotated-java/" +
		"__properties/html/mop/URLConnection_Connect.html");
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
		"URLConnection.connect() has been called multiple twice." );
	}



	/**
	 * Back to state 0 with no match; -1 for the last event means no event has been seen, which
	 * makes terminateInternal return early.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		URLConnection_ConnectMonitor_Prop_1_Category_match = false;
	}

	/**
	 * Whether the monitored connection parameter is still alive; cleared when terminateInternal
	 * receives id 0.
	 */
	boolean alive_parameters_0 = true;


	/**
	 * Id 0 marks the parameter dead and any other id leaves the flag alone. With no event since
	 * reset the monitor is not terminated; after either event, a dead parameter sets the inherited
	 * terminated flag and counts one termination.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum) {
			case 0:
				alive_parameters_0 = false;
				break;
		}
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0: {

				if(!alive_parameters_0) {
					RVM_terminated = true;
					URLConnection_Connect_TerminatedMonitor_num++;
					return;
				}
			}
			break;
			case 1: {

				if(!alive_parameters_0) {
					RVM_terminated = true;
					URLConnection_Connect_TerminatedMonitor_num++;
					return;
				}
			}
			break;
		}
	}
	
	/**
	 * Runs when the garbage collector finalizes this monitor and counts it as collected; the
	 * finally keeps the superclass finalizer running even if the increment fails.
	 */
	protected void finalize() throws Throwable {
        try {
		URLConnection_Connect_CollectedMonitor_num++;
        } finally {
            super.finalize();
        }
	}

	/**
	 * Matches the two event kinds handled above, explicit and implicit.
	 */
	public static int getNumberOfEvents() {
		return 2;
	}

	/**
	 * Matches the four entries in each transition table.
	 */
	public static int getNumberOfStates() {
		return 4;
	}

}
