/*
 * Checks the name passed to a RuntimePermission constructor against a wildcard rule. A '*' is
 * accepted only as the final character, and, when the name is longer than one character, only
 * right after a '.'. Violations are logged at critical level, and the event method returns true on
 * every path. Like the other stateless monitors, getState returns -1 and terminateInternal never
 * terminates.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

/**
* Monitor for the RuntimePermission_PermName property
*/
class RuntimePermission_PermNameMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	protected Object clone() {
		RuntimePermission_PermName_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}


	protected static long RuntimePermission_PermName_Monitor_num = 0;
	protected static long RuntimePermission_PermName_CollectedMonitor_num = 0;
	protected static long RuntimePermission_PermName_TerminatedMonitor_num = 0;
	protected static long RuntimePermission_PermName_constructor_runtimeperm_num = 0;

	public static long getTotalMonitorCount(){
		return RuntimePermission_PermName_Monitor_num;
	}

	public static long getCollectedMonitorCount(){
		return RuntimePermission_PermName_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount(){
		return RuntimePermission_PermName_TerminatedMonitor_num;
	}

	public static java.util.Map<String, Long> getEventCounters(){
		java.util.Map<String, Long> map = new java.util.HashMap<String, Long> ();
		map.put("constructor_runtimeperm", RuntimePermission_PermName_constructor_runtimeperm_num);
		return map;
	}

	public static java.util.Map<String, Long> getCategoryCounters(){
		java.util.Map<String, Long> map = new java.util.HashMap<String, Long> ();
		return map;
	}



	public final int getState(){
		return -1;
	}

	RuntimePermission_PermNameMonitor(){
		RuntimePermission_PermName_Monitor_num++;
	}

	final boolean event_constructor_runtimeperm(JoinPoint.StaticPart RuntimePermission_PermName_aspectLocation, String name, RuntimePermission r)
	{
		RVM_lastevent = 0;


		// Only the first '*' is found, so "a.*.*" gives pos 2 and is reported as not last. A null
		// name makes indexOf throw NullPointerException before any check runs.
		int pos = name.indexOf("*");

		// Names without '*' pass. A lone "*" also passes, because the length test below skips it.
		if(pos!=-1){
			if((name.length()) > 1){
				// if '*' is not the last char	
				if(pos!=(name.length()-1)){
					 	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification RuntimePermission_PermName has been violated on line " + ViolationRecorder.getLineOfCode(RuntimePermission_PermName_aspectLocation) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/RuntimePermission_PermName.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The permission name for RuntimePermission is invalid");	
		

						// Returning here means a name that fails the position test is reported
						// only once, not again by the '.' test. Example: "a*b" has pos 1 and
						// length 3, so it is reported here.
						return true;
				}

				// if the char before '*' is not '.'
				if(!((name.charAt(pos-1))=='.')) {
					 	// Only reached when '*' is last and the length is above 1, so pos is at
					 	// least 1 and charAt(pos-1) is in range. Example: "ab*" has pos 2 and the
					 	// char before is 'b', so it is reported; "a.b.*" has pos 4 and the char
					 	// before is '.', so it passes.
					 	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification RuntimePermission_PermName has been violated on line " + ViolationRecorder.getLineOfCode(RuntimePermission_PermName_aspectLocation) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/RuntimePermission_PermName.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The permission name for RuntimePermission is invalid");	
		

					
				}	
			}	
	
		}
			
		

			return true;
	}


	final void reset(){
		RVM_lastevent = -1;

	}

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
			RuntimePermission_PermName_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}


}
