/*
 * Checks multicast TTL values passed in at instrumented call sites and logs a critical message
 * when one falls outside 0 to 255. Each event method records which event came last and hands its
 * value to the shared range check. Neither keeps any property state, so getState is constant and
 * terminateInternal never marks the monitor terminated. Static counters, shared by every instance,
 * count the monitors created, cloned and finalized.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

//Monitor
class MulticastSocket_TTLMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
	/**
	 * A clone counts as a new monitor, so getTotalMonitorCount includes copies as well as
	 * constructed monitors.
	 */
	protected Object clone() {
		MulticastSocket_TTL_Monitor_num++;
		try {
			return super.clone();
		}
		catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
	//check MulticastSocket TTL value

	private void check(String errorMsg, int ttl) {
	     // The range is inclusive at both ends: 0 and 255 return silently, while -1 or 256 fall
	     // through to the two CRITICAL log lines.
	     if (ttl >= 0 && ttl <= 255) 
	       return; 

		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, errorMsg);
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,  "The specified TTL " + ttl + " is out of range; [0 ~ 255]");
	}


	protected static long MulticastSocket_TTL_Monitor_num = 0;
	protected static long MulticastSocket_TTL_CollectedMonitor_num = 0;
	protected static long MulticastSocket_TTL_TerminatedMonitor_num = 0;

	protected static long MulticastSocket_TTL_set2_num = 0;
	protected static long MulticastSocket_TTL_set1_num = 0;

	MulticastSocket_TTLMonitor() {
		MulticastSocket_TTL_Monitor_num++;
	}


	public static long getTotalMonitorCount() {
		return MulticastSocket_TTL_Monitor_num;
	}
	public static long getCollectedMonitorCount() {
		return MulticastSocket_TTL_CollectedMonitor_num;
	}
	public static long getTerminatedMonitorCount() {
		return MulticastSocket_TTL_TerminatedMonitor_num;
	}
	/**
	 * Builds a new map on each call from the current static values, so later events do not change
	 * a map already returned.
	 */
	public static Map<String, Long> getEventCounters() {
		 Map<String, Long> ret = new HashMap<String, Long>();
		
		ret.put("set2", MulticastSocket_TTL_set2_num);
		ret.put("set1", MulticastSocket_TTL_set1_num);
		return ret;
	}
	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> ret = new HashMap<String, Long>();
		
		return ret;
	}
	//event set1

	final boolean event_set1(org.aspectj.lang.JoinPoint.StaticPart jp, byte ttl) {
		boolean ret_ = true;
		// Event id 0 marks set1 as the last event. In the call below, the cast binds before the
		// mask, so the byte is widened and then cut to its low eight bits: a byte of -1 becomes
		// 255 and 127 stays 127. This means check can never log for set1.
		RVM_lastevent = 0;
			

		//check MulticastSocket TTL value
	check(
	"Specification MulticastSocket_TTL has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(jp) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/MulticastSocket_TTL.html"
	, (int) ttl & 0xff);
		return ret_;

	}
	//event set2

	final boolean event_set2(org.aspectj.lang.JoinPoint.StaticPart jp, int ttl) {
		boolean ret_ = true;
		// Unlike set1, the int is passed on unmasked, so 256 or any negative value reaches the
		// logging branch of check.
		RVM_lastevent = 1;
			

		//check MulticastSocket TTL value
	check(
	"Specification MulticastSocket_TTL has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(jp) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/MulticastSocket_TTL.html"
	, ttl);
		return ret_;

	}
	final void reset() {
		RVM_lastevent = -1;

	}

//Termination Actions


	protected final void terminateInternal(int idnum) {
		// Every branch returns without setting a terminated flag, so whichever event came last,
		// this monitor is never marked terminated.
		switch(RVM_lastevent) {
			case -1:
				//UNKNOWN
				return;
			case 0:
				//set1
				return;//wait
			case 1:
				//set2
				return;//wait
			default:
				return;
		}
	}

	protected void finalize() throws Throwable {
		try {
			// Runs when the garbage collector finalizes a monitor. The finally block makes sure
			// the superclass finalizer still runs.
			MulticastSocket_TTL_CollectedMonitor_num++;
		}
		finally {
			super.finalize();
		}
	}

	/**
	 * No property state is kept, so -1 is returned for every instance.
	 */
	public final int getState() { return -1; }

}
