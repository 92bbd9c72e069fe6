/*
 * Checks each timeout set on a ServerSocket and logs a critical violation when the value is
 * negative, keeping no per-object state. event_set is the only event; it records itself in
 * RVM_lastevent and returns true whether or not it logged. Nothing tracks parameter aliveness, so
 * terminateInternal does not mark the monitor terminated, and getState reports -1.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
class ServerSocket_TimeoutMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject{
	/**
	 * Counts a clone as a new monitor, since cloning skips the instance initializer that does the
	 * same for constructed ones.
	 */
	protected Object clone(){
			ServerSocket_Timeout_Monitor_num ++;
			ServerSocket_TimeoutMonitor ret = null;
			try{
				ret = (ServerSocket_TimeoutMonitor) super.clone();
			} catch(CloneNotSupportedException e) {
				throw new InternalError(e.toString());
			}

			return ret;
		}
		//STATISTICS:
		protected static long ServerSocket_Timeout_Monitor_num = 0;
		protected static long ServerSocket_Timeout_CollectedMonitor_num = 0;
		protected static long ServerSocket_Timeout_TerminatedMonitor_num = 0;
		protected static long ServerSocket_Timeout_set_num = 0;
	public static long getTotalMonitorCount(){return ServerSocket_Timeout_Monitor_num;}
	public static long getCollectedMonitorCount(){return ServerSocket_Timeout_CollectedMonitor_num;}
	public static long getTerminatedMonitorCount(){return ServerSocket_Timeout_TerminatedMonitor_num;}

	public static Map<String, Long> getEventCounters() {
		Map<String, Long> m = new HashMap<String, Long>();
		m.put("set", ServerSocket_Timeout_set_num);
		return m;
	}

	/**
	 * This property has no categories, so the map is always empty.
	 */
	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> m = new HashMap<String, Long>();
		return m;
	}

	//This monitor keeps no state
	public final int getState(){
		return -1;
	}
	{
		ServerSocket_Timeout_Monitor_num++;
	}
	/**
	 * Example: a timeout of -5 skips the early return, logs a message naming -5, and still returns
	 * true like a passing value.
	 */
	final boolean event_set(JoinPoint.StaticPart RVM_staticinfo, int timeout) {
	RVM_lastevent = 0;
		// Zero (an infinite timeout) and positive values pass. Only a negative value is reported.
		if(timeout >= 0){
		return true;
	}

RVMLogging.out.println(RVMLogging.Level.CRITICAL,
		"Specification ServerSocket_Timeout has been violated on line " + ViolationRecorder.getLineOfCode(RVM_staticinfo) + "."
				+ " Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ServerSocket_Timeout.html");RVMLogging.out.println(RVMLogging.Level.CRITICAL,
				"An invalid timeout value " + timeout  + " was set to a ServerSocket object.");
		return true;
	}

	/**
	 * Only the last event is cleared, as there is no state machine to restart.
	 */
	final void reset(){//call this at the end if the monitor can be used again.
		RVM_lastevent = -1;
	}


	protected final void terminateInternal(int idnum){
		// Neither case sets RVM_terminated, so this path never ends the monitor.
		switch(RVM_lastevent){
			case -1:
			return;
			//event set
			case 0:
			break;
		}
	}

	protected void finalize() throws Throwable {
		try {
			ServerSocket_Timeout_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}
}
