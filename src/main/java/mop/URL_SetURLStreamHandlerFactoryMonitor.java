/*
 * Detects a repeated event. A four-state table advances on each event call, and the match flag is
 * set once the event has occurred twice. The match handler then counts the match and logs critical
 * messages with the source line taken from the join point. Static counters shared by all instances
 * record monitors created, collected and matched.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class URL_SetURLStreamHandlerFactoryMonitor extends
		AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	// counters
	protected static long URL_SetURLStreamHandlerFactory_Monitor_num = 0;
	protected static long URL_SetURLStreamHandlerFactory_CollectedMonitor_num = 0;
	protected static long URL_SetURLStreamHandlerFactory_TerminatedMonitor_num = 0;
	protected static long URL_SetURLStreamHandlerFactory_set_num = 0;
	protected static long URL_SetURLStreamHandlerFactory_1_match_num = 0;

	@Override
	protected Object clone() {
		// A clone is one more monitor, so it is counted like one built by the constructor; the
		// class implements Cloneable, so the checked exception is rethrown as an unchecked error.
		URL_SetURLStreamHandlerFactory_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public static int getNumberOfEvents() {
		return 1;
	}

	public static int getNumberOfStates() {
		return 4;
	}

	public static long getTotalMonitorCount() {
		return URL_SetURLStreamHandlerFactory_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return URL_SetURLStreamHandlerFactory_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return URL_SetURLStreamHandlerFactory_TerminatedMonitor_num;
	}

	public static java.util.Map<String, Long> getEventCounters() {
		java.util.Map<String, Long> ret = new java.util.HashMap<String, Long>();
		ret.put("set", URL_SetURLStreamHandlerFactory_set_num);

		return ret;
	}

	public static java.util.Map<String, Long> getCategoryCounters() {
		java.util.Map<String, Long> ret = new java.util.HashMap<String, Long>();
		ret.put("match", URL_SetURLStreamHandlerFactory_1_match_num);

		return ret;
	}

	URL_SetURLStreamHandlerFactoryMonitor() {
		Prop_1_state = 0;
		URL_SetURLStreamHandlerFactory_Monitor_num++;
	}

	// state

	int Prop_1_state;

	// RVM_lastevent
	// -1 : no event has been monitored.
	// 0 : the last event is set

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	/**
	 * Indexed by the current state: 0 goes to 1, 1 and 2 go to 2, and 3 stays at 3. Starting from
	 * 0, the first event gives 1 and the second gives 2.
	 */
	static final int[] Prop_1_transition_set = { 1, 2, 2, 3, };

	// categories
	boolean URL_SetURLStreamHandlerFactoryMonitor_Prop_1_Category_match = false;

	final boolean Prop_1_event_set(JoinPoint.StaticPart sjp) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_set[Prop_1_state];
		// Match holds in state 2 only, that is after the second and every later event; for example
		// 0 to 1 (false), then to 2 (true), then 2 again (true).
		URL_SetURLStreamHandlerFactoryMonitor_Prop_1_Category_match = (Prop_1_state == 2);

		return true;
	}

	// handlers

	final void Prop_1_handler_match(JoinPoint.StaticPart sjp) {
		// Only the counter depends on the flag; the two messages below are logged on every call.
		if (URL_SetURLStreamHandlerFactoryMonitor_Prop_1_Category_match) {
			URL_SetURLStreamHandlerFactory_1_match_num++;
		}

		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification URL_SetURLStreamHandlerFactory has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(sjp) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/URL_SetURLStreamHandlerFactory.html");

		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "URL.setURLStreamHandlerFactory() can be called at most once in a given Java Virtual Machine.");

	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		URL_SetURLStreamHandlerFactoryMonitor_Prop_1_Category_match = false;
	}

	@Override
	protected final void terminateInternal(int idnum) {
		// Every case returns without effect, so this class never marks the monitor terminated or
		// increments its terminated counter.
		switch (RVM_lastevent) {
		case -1:
			return;
		case 0:
			return;
		}
		return;
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			// Runs when the garbage collector finalizes the monitor; the superclass finalizer
			// still runs afterwards through the finally block.
			URL_SetURLStreamHandlerFactory_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}

}
