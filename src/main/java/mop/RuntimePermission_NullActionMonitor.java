/*
 * Checks each RuntimePermission construction event that supplies an actions string, and logs a
 * critical violation when that string is non-null. There is no state machine, so the event method
 * alone decides. The other members keep the shared created, cloned and collected counts and fill
 * in the base monitor's reset and termination hooks, which here do nothing but clear the last
 * event.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

/**
* Monitor for the RuntimePermission_NullAction property
*/
class RuntimePermission_NullActionMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	protected Object clone() {
		RuntimePermission_NullAction_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}


	protected static long RuntimePermission_NullAction_Monitor_num = 0;
	protected static long RuntimePermission_NullAction_CollectedMonitor_num = 0;
	protected static long RuntimePermission_NullAction_TerminatedMonitor_num = 0;
	protected static long RuntimePermission_NullAction_constructor_runtimeperm_num = 0;

	public static long getTotalMonitorCount(){
		return RuntimePermission_NullAction_Monitor_num;
	}

	public static long getCollectedMonitorCount(){
		return RuntimePermission_NullAction_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount(){
		return RuntimePermission_NullAction_TerminatedMonitor_num;
	}

	public static java.util.Map<String, Long> getEventCounters(){
		java.util.Map<String, Long> map = new java.util.HashMap<String, Long> ();
		map.put("constructor_runtimeperm", RuntimePermission_NullAction_constructor_runtimeperm_num);
		return map;
	}

	public static java.util.Map<String, Long> getCategoryCounters(){
		java.util.Map<String, Long> map = new java.util.HashMap<String, Long> ();
		return map;
	}



	public final int getState(){
		return -1;
	}

	RuntimePermission_NullActionMonitor(){
		RuntimePermission_NullAction_Monitor_num++;
	}

	final boolean event_constructor_runtimeperm(JoinPoint.StaticPart RuntimePermission_NullAction_aspectLocation, String name, String actions, RuntimePermission r)
	{
		// Set before the check, so terminateInternal sees event 0 even when nothing is logged.
		RVM_lastevent = 0;


		// A null actions value returns false and logs nothing. Any non-null value, including the
		// empty string, is logged and returns true.
		if( (actions == null) ) {
			return false;
		}
		else{
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification RuntimePermission_NullAction has been violated on line " + ViolationRecorder.getLineOfCode(RuntimePermission_NullAction_aspectLocation) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/RuntimePermission_NullAction.html");
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The actions string should be null.");	
		

			return true;
		}
	}


	final void reset(){
		RVM_lastevent = -1;

	}

	/**
	 * Never terminates, because both possible last-event values return immediately.
	 */
	protected final void terminateInternal(int idnum){
		switch(RVM_lastevent)
		{
			case -1:
			return;
			case 0:
			return;
		}
		return;
	}

	protected void finalize() throws Throwable
	{
		try {
			RuntimePermission_NullAction_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}


}
