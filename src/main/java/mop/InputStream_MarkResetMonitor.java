/*
 * Reports a violation for every mark or reset call it receives, with no state machine behind it.
 * event_mark_or_reset always succeeds, records event 0 as the last one and logs two critical
 * messages, so the call itself is the violation. Static counters count created and collected
 * monitors, and terminateInternal returns in every case without terminating.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class InputStream_MarkResetMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {

	protected java.lang.Object clone() {
		// A clone does not run the constructor, so copies are counted as created monitors here.
		InputStream_MarkReset_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	//Statistics
	protected static long InputStream_MarkReset_Monitor_num = 0;
	protected static long InputStream_MarkReset_CollectedMonitor_num = 0;
	protected static long InputStream_MarkReset_TerminatedMonitor_num = 0;
	protected static long InputStream_MarkReset_mark_or_reset_num = 0;

	public static long getTotalMonitorCount() {
		return InputStream_MarkReset_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return InputStream_MarkReset_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return InputStream_MarkReset_TerminatedMonitor_num;
	}

	public static Map<String, Long> getEventCounters(){
		Map<String, Long> m = new HashMap<String, Long>();
		m.put("mark_or_reset", InputStream_MarkReset_mark_or_reset_num);
		return m;

	}
	/**
	 * This property has no categories, so the returned map is always empty.
	 */
	public static Map<String, Long> getCategoryCounters(){
		Map<String, Long> m = new HashMap<String, Long>();
		return m;

	}


	//Monitor
	InputStream_MarkResetMonitor (){

		InputStream_MarkReset_Monitor_num++;
	}

	public final int getState(){
		// No transition table exists, so -1 is returned in place of a state.
		return -1;
	}



	final boolean event_mark_or_reset(JoinPoint.StaticPart joinPoint) {
		boolean ret = false;
		{

			ret = true;
			RVM_lastevent = 0;
		}

		// ret is set to true just above, so this branch always runs, and each call logs the
		// violation with the join point's source line.
		if(ret) {
			RVMLogging.out.println(RVMLogging.Level.CRITICAL,"Specification InputStream_MarkReset has been violated on line " + ViolationRecorder.getLineOfCode(joinPoint) +  ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/InputStream_MarkReset.html");
{ RVMLogging.out.println(RVMLogging.Level.CRITICAL, "FileInputStream, PushbackInputStream, ObjectInputStream, PipedInputStream and SequenceInputStream do not support mark() and reset().");}
		}
		return ret;
	}


	final void reset() {
		// Only the last-event marker is cleared, because there is no state to reset.
		RVM_lastevent = -1;
	}


	protected final void terminateInternal(int idnum) {
		// Both the no-event and mark_or_reset cases return at once, so this monitor never sets the
		// terminated flag or raises the terminated count.
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0:
				return;
		}
		return;
	}


	protected void finalize() throws Throwable {
		try{
			InputStream_MarkReset_CollectedMonitor_num++;
		}
		finally {
			super.finalize();
		}
	}


}
