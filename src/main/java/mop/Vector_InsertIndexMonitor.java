/*
 * Checks on each insert event that the index lies between 0 and the vector's current size
 * inclusive, and logs two critical messages with the source line when it does not. No state
 * machine is kept, so the state is reported as -1 and there are no categories. Static counters
 * shared by all instances record monitors created and collected.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class Vector_InsertIndexMonitor extends AbstractSynchronizedMonitor
		implements Cloneable, RVMObject {
	// counters
	protected static long Vector_InsertIndex_Monitor_num = 0;
	protected static long Vector_InsertIndex_CollectedMonitor_num = 0;
	protected static long Vector_InsertIndex_TerminatedMonitor_num = 0;
	protected static long Vector_InsertIndex_insert_num = 0;

	@Override
	protected Object clone() {
		// Clones count as new monitors, just as constructor calls do.
		Vector_InsertIndex_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public static long getTotalMonitorCount() {
		return Vector_InsertIndex_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return Vector_InsertIndex_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return Vector_InsertIndex_TerminatedMonitor_num;
	}

	public static java.util.Map<String, Long> getEventCounters() {
		java.util.Map<String, Long> ret = new java.util.HashMap<String, Long>();
		ret.put("insert", Vector_InsertIndex_insert_num);

		return ret;
	}

	public static java.util.Map<String, Long> getCategoryCounters() {
		// no categories
		return new java.util.HashMap<String, Long>();
	}

	Vector_InsertIndexMonitor() {
		Vector_InsertIndex_Monitor_num++;
	}

	// state

	// RVM_lastevent
	// -1 : no event has been monitored.
	// 0 : the last event is insert

	@Override
	public final int getState() {
		return -1;
	}

	// no state-dependent handler

	// event function

	final boolean event_insert(JoinPoint.StaticPart sjp, java.util.Vector v,
			int index) {
		RVM_lastevent = 0;
		// An index equal to the size is accepted: with size 3, indexes 0 to 3 pass, while -1 or 4
		// are reported. A negative index is reported without calling v.size(); a null v with a
		// non-negative index throws NullPointerException.
		if (0 > index || index > v.size()) {
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Vector_InsertIndex has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(sjp) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Vector_InsertIndex.html");

			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The index passed to insertElementAt() is invalid.");

		}
		// Returns true whether or not the check failed, so the outcome is only logged.
		return true;
	}

	final void reset() {
		RVM_lastevent = -1;
	}

	@Override
	protected final void terminateInternal(int idnum) {
		// All cases return without effect, so termination never changes this monitor.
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
			Vector_InsertIndex_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}

}
