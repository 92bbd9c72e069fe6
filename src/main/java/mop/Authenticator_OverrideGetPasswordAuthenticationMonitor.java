/*
 * Checks, when a class is initialised, that the class named by the join point signature declares a
 * no-argument getPasswordAuthentication somewhere below java.net.Authenticator. If none is found,
 * it logs a violation. There is no state machine, so getState reports -1 and the category map is
 * empty. Counters track how many instances were created, collected and terminated.
 */
package mop;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

class Authenticator_OverrideGetPasswordAuthenticationMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	/**
	 * A clone does not pass through the constructor, so it is counted as a new instance here.
	 */
	protected java.lang.Object clone() {
		Authenticator_OverrideGetPasswordAuthentication_Monitor_num++;
		try {
			return super.clone();} 
		catch(CloneNotSupportedException e) {
			throw new InternalError(e.toString());}
	}
	  	
	/* Number of all instances of this monitor */
	protected static long Authenticator_OverrideGetPasswordAuthentication_Monitor_num = 0;
			
	/* Number of flagged instances of this monitor due to GC */
	protected static long Authenticator_OverrideGetPasswordAuthentication_CollectedMonitor_num = 0;
			
	/* Number of terminated instances of this monitor */
	protected static long Authenticator_OverrideGetPasswordAuthentication_TerminatedMonitor_num = 0;
			
	/* Number of staticinit events */
	protected static long Authenticator_OverrideGetPasswordAuthentication_staticinit_num = 0;

	/* Get the total number of all instances of this monitor */
	public static long getTotalMonitorCount(){
		return Authenticator_OverrideGetPasswordAuthentication_Monitor_num;
	}

	/* Get the number of flagged instances of this monitor due to GC */
	public static long getCollectedMonitorCount(){
		return Authenticator_OverrideGetPasswordAuthentication_CollectedMonitor_num;
	}

	/* Get the number of terminated instances of this monitor */
	public static long getTerminatedMonitorCount(){
		return Authenticator_OverrideGetPasswordAuthentication_TerminatedMonitor_num;
	}

	/* Get the map of event counters */
	public static Map<String, Long> getEventCounters() {
		Map<String, Long> c = new HashMap<String, Long>();
		c.put("staticinit", Authenticator_OverrideGetPasswordAuthentication_staticinit_num);
		return c;
	}

	/* Get the map of category counters */
	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> c = new HashMap<String, Long>();
		return c;
	}

	Authenticator_OverrideGetPasswordAuthenticationMonitor() {
		Authenticator_OverrideGetPasswordAuthentication_Monitor_num++;
	}

	/**
	 * With no property states, -1 is returned as a fixed marker.
	 */
	public final int getState(){
		return -1;
	}

	/**
	 * Searches from the declaring type up its superclass chain. The search stops at the first
	 * class that declares the no-argument method, or when it reaches java.net.Authenticator or
	 * runs out of superclasses. A method on Authenticator itself does not count, because the loop
	 * ends before looking at that class.
	 */
	final boolean event_staticinit(org.aspectj.lang.JoinPoint.StaticPart staticPart, org.aspectj.lang.Signature sig){
		RVM_lastevent = 0;
		Class<?> clazz = sig.getDeclaringType();
		Method meth = null;
		
		outer:
			while (clazz != null && !clazz.getName().equals("java.net.Authenticator")) {
				try {
					for (Method m : clazz.getDeclaredMethods()) {
						if (m.getName().equals("getPasswordAuthentication") && m.getParameterTypes().length == 0) {
							meth = m;
							break outer;
						}
					}
				} catch (SecurityException e){}
				clazz = clazz.getSuperclass();
			}
		// A null here means the chain ended without an override, which includes a type that is not
		// a subclass of Authenticator.
		if (meth == null) {
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification Authenticator_OverrideGetPasswordAuthentication has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Authenticator_OverrideGetPasswordAuthentication.html");
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "An Authenticator class should override the getPasswordAuthentication() method.");
		}
		
		// Returns true whether or not the check found a violation.
		return true;
	}

	final void reset() {
		RVM_lastevent = -1;
	}

	/**
	 * The monitor has no parameters to track, so no event ever marks it terminated.
	 */
	protected final void terminateInternal(int idnum){
		switch(RVM_lastevent) {
				case -1: return;
				case 0:
				return;
		}
		return;
	}
	protected void finalize() throws Throwable {
		try {
			Authenticator_OverrideGetPasswordAuthentication_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}
}
