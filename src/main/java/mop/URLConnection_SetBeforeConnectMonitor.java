/*
 * Runtime monitor for one URLConnection checking that option-setting calls happen before the
 * connection is made. A three-state automaton advances on set and connect events through per-event
 * transition tables, and reaching state 2, a set after a connect, flags failure; the fail handler
 * then counts and logs it. terminateInternal combines the last-event marker with the
 * parameter-liveness flag to end the monitor. Static counters shared across instances record
 * creation, termination and collection.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

class URLConnection_SetBeforeConnectMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject{

	@Override
	protected Object clone() {
		// A clone counts as a newly created monitor, as in the constructor.
		URLConnection_SetBeforeConnect_Monitor_num++;
		try {
			return super.clone();
		} catch (java.lang.CloneNotSupportedException e) {
			throw new java.lang.InternalError(e.toString());
		}
	}
	

	//Number of created monitors
	protected static long URLConnection_SetBeforeConnect_Monitor_num = 0;
	//Number of collected monitors
	protected static long URLConnection_SetBeforeConnect_CollectedMonitor_num = 0;
	//Number of terminated monitors
	protected static long URLConnection_SetBeforeConnect_TerminatedMonitor_num = 0;
	//Number of events
	protected static long URLConnection_SetBeforeConnect_set_num = 0;
	protected static long URLConnection_SetBeforeConnect_connect_num = 0;
	/**
	 * Raised only by the fail handler, and only while the fail flag is set.
	 */
	protected static long URLConnection_SetBeforeConnect_1_fail_num = 0;
	/**
	 * Current state: 0 before any connect, 1 after a connect, 2 after a set that followed a
	 * connect.
	 */
	int Prop_1_state;
	/**
	 * Next state after a set: 0 stays 0, while 1 and 2 go to 2, so any number of sets before
	 * connecting leaves the monitor at 0.
	 */
	final static int Prop_1_transition_set[] = {0, 2, 2};
	/**
	 * Next state after a connect: 0 and 1 go to 1, and 2 stays 2. Trace: set, connect, set goes 0
	 * to 0 to 1 to 2 and fails; connect, connect goes 0 to 1 to 1 without failing.
	 */
	final static int Prop_1_transition_connect[] = {1, 1, 2};
	/**
	 * True exactly while the state is 2; since neither table leaves state 2, it stays true until
	 * reset.
	 */
	boolean URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail = false;



	URLConnection_SetBeforeConnectMonitor() {
		super();
		Prop_1_state = 0;
		URLConnection_SetBeforeConnect_Monitor_num++;
	}

	public static long getTotalMonitorCount() {
		return URLConnection_SetBeforeConnect_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return URLConnection_SetBeforeConnect_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return URLConnection_SetBeforeConnect_TerminatedMonitor_num;
	}

	public static Map<String, Long> getEventCounters() {
		Map<String, Long> ret = new HashMap<String, Long>();
		ret.put("set", URLConnection_SetBeforeConnect_set_num);
		ret.put("connect", URLConnection_SetBeforeConnect_connect_num);
		return ret;
	}

	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> ret = new HashMap<String, Long>();
		ret.put("fail", URLConnection_SetBeforeConnect_1_fail_num);
		return ret;
	}


	final public int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_set(org.aspectj.lang.JoinPoint.StaticPart logging_point, java.net.URLConnection c) {
		// Records set as the last event for terminateInternal.
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_set[Prop_1_state];
		URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail =
			Prop_1_state == 2;
		return true;
	}

	final boolean Prop_1_event_connect(org.aspectj.lang.JoinPoint.StaticPart logging_point, java.net.URLConnection c) {
		// Records connect as the last event for terminateInternal.
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_connect[Prop_1_state];
		URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail =
			Prop_1_state == 2;
		return true;
	}


	/**
	 * Logs both critical messages whenever called, but increments the fail counter only when the
	 * fail flag is set.
	 */
	final void Prop_1_handler_fail(org.aspectj.lang.JoinPoint.StaticPart logging_point) {
		if(URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail)
			URLConnection_SetBeforeConnect_1_fail_num++;

		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
		"Specification URLConnection_SetBeforeConnect has been violated " +
		"on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(logging_point) + "." +
		" Documentation for this property can be found at " +
		"http://runtimeverification.com/monitor/annotated-java/" +
		"__properties/html/mop/URLConnection_SetBeforeConnect.html");
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
		"Options were specified after the connection was made." );
	}



	/**
	 * Back to state 0 with no failure; -1 for the last event makes terminateInternal return early.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail = false;
	}

	/**
	 * Liveness of the monitored connection parameter; cleared when terminateInternal receives id
	 * 0.
	 */
	boolean alive_parameters_0 = true;


	/**
	 * Id 0 clears the liveness flag and any other id leaves it. With no event since reset nothing
	 * happens; after a set or connect, a dead parameter sets the inherited terminated flag and
	 * counts one termination.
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
					URLConnection_SetBeforeConnect_TerminatedMonitor_num++;
					return;
				}
			}
			break;
			case 1: {

				if(!alive_parameters_0) {
					RVM_terminated = true;
					URLConnection_SetBeforeConnect_TerminatedMonitor_num++;
					return;
				}
			}
			break;
		}
	}
	
	/**
	 * Counts this monitor as collected when finalized; the finally keeps the superclass finalizer
	 * running.
	 */
	protected void finalize() throws Throwable {
        try {
		URLConnection_SetBeforeConnect_CollectedMonitor_num++;
        } finally {
            super.finalize();
        }
	}

	/**
	 * Matches the two event kinds, set and connect.
	 */
	public static int getNumberOfEvents() {
		return 2;
	}

	/**
	 * Matches the three entries in each transition table.
	 */
	public static int getNumberOfStates() {
		return 3;
	}

}
