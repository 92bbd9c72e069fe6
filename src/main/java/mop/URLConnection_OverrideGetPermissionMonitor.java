/*
 * Reflection-based check run on a static-initialization event: it climbs from the signature's
 * declaring class through its superclasses toward java.net.URLConnection and logs a critical
 * violation when none of them declares a no-argument getPermission(). The monitor keeps no
 * automaton, so getState reports -1, reset only clears the last-event marker and terminateInternal
 * never marks it terminated. Static counters shared across instances record creation and garbage
 * collection.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

class URLConnection_OverrideGetPermissionMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject{

	@Override
	protected Object clone() {
		// A clone counts as a newly created monitor.
		URLConnection_OverrideGetPermission_Monitor_num++;
		try {
			return super.clone();
		} catch (java.lang.CloneNotSupportedException e) {
			throw new java.lang.InternalError(e.toString());
		}
	}
	

	//Number of created monitors
	protected static long URLConnection_OverrideGetPermission_Monitor_num = 0;
	//Number of collected monitors
	protected static long URLConnection_OverrideGetPermission_CollectedMonitor_num = 0;
	//Number of terminated monitors
	protected static long URLConnection_OverrideGetPermission_TerminatedMonitor_num = 0;
	//Number of events
	protected static long URLConnection_OverrideGetPermission_staticinit_num = 0;




	URLConnection_OverrideGetPermissionMonitor() {
		super();

		URLConnection_OverrideGetPermission_Monitor_num++;
	}

	public static long getTotalMonitorCount() {
		return URLConnection_OverrideGetPermission_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return URLConnection_OverrideGetPermission_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return URLConnection_OverrideGetPermission_TerminatedMonitor_num;
	}

	public static Map<String, Long> getEventCounters() {
		Map<String, Long> ret = new HashMap<String, Long>();
		ret.put("staticinit", URLConnection_OverrideGetPermission_staticinit_num);
		return ret;
	}

	/**
	 * No categories are tracked, so this map is always empty.
	 */
	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> ret = new HashMap<String, Long>();
		return ret;
	}


	/**
	 * -1 signals that this monitor has no state machine.
	 */
	final public int getState() {
		return -1;
	}

	final boolean event_staticinit(org.aspectj.lang.JoinPoint.StaticPart logging_point, org.aspectj.lang.Signature sig) {
		RVM_lastevent = 0;
		
	    // Start at the class whose static initializer fired.
	    Class clazz = sig.getDeclaringType();
	    // Stays null unless a class in the walk declares the method. The walk stops before
	    // examining java.net.URLConnection itself, so its own getPermission never satisfies the
	    // check, and if the starting class is URLConnection the loop never runs and a violation is
	    // logged.
	    Method getPermMethod = null;
	    // walk up the hierarchy until java.net.URLConnection, looking for a no-arg getPermission()
	    while(clazz != null && !clazz.getName().equals("java.net.URLConnection")) {
			 try {
			     // getDeclaredMethods lists methods of any access level declared by this class
			     // only, not inherited ones, which is why the loop climbs one superclass at a
			     // time.
			     Method [] methods = clazz.getDeclaredMethods();
			     for (Method method : methods) {
			         // Example: for A extends B extends URLConnection where only B declares
			         // getPermission(), A yields nothing, B matches, and no violation is logged.
			         if(method.getName().equals("getPermission") && method.getParameterTypes().length == 0) {
			        	 getPermMethod = method;
			        	 break;
			         } 
			     }
			     // The inner break only leaves the for loop; this one ends the climb.
			     if(getPermMethod != null) {
			    	 break;
			     }
			 } catch (SecurityException se) {
			     // classes that cannot be inspected are skipped
			 } 
		  // Also reached after a SecurityException, so a class that cannot be inspected is passed
		  // over and its superclass is tried.
		  clazz = clazz.getSuperclass();
		}
	    if(getPermMethod == null) {
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
			"Specification URLConnection_OverrideGetPermission has been violated " +
			"on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(logging_point) + "." +
			" Documentation for this property can be found at " +
			"http://runtimeverification.com/monitor/annotated-java/" +
			"__properties/html/mop/URLConnection_OverrideGetPermission.html");
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
			"A URLConnection class should override the getPermission() method." );
	    }
		
		return true;
	}


	final void reset() {
		RVM_lastevent = -1;
	}

	/**
	 * Every branch returns without setting the terminated flag, so a dead parameter never ends
	 * this monitor.
	 */
	protected final void terminateInternal(int idnum) {
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0: {

				return;
			}
		}
	}
	
	/**
	 * Counts this monitor as collected when finalized; the finally keeps the superclass finalizer
	 * running.
	 */
	protected void finalize() throws Throwable {
        try {
		URLConnection_OverrideGetPermission_CollectedMonitor_num++;
        } finally {
            super.finalize();
        }
	}

}
