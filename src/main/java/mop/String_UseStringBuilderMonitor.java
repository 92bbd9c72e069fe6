/*
 * Reports each String built from a StringBuilder, as the logged message states, with no state
 * machine: every event logs the call location and advice to use toString on the builder, both at
 * CRITICAL level. Static counters shared by all instances track created, collected and terminated
 * monitors, and cloning also counts as creation.
 */
package mop;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
class String_UseStringBuilderMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject{

@Override
protected Object clone() {
	// Copies are counted as created monitors as well.
	String_UseStringBuilder_Monitor_num++;
	try{
	return super.clone();
	} catch (CloneNotSupportedException e){
		throw new InternalError(e.toString());
	}
}

protected static long String_UseStringBuilder_Monitor_num = 0;
protected static long String_UseStringBuilder_CollectedMonitor_num = 0;
protected static long String_UseStringBuilder_TerminatedMonitor_num = 0;
protected static long String_UseStringBuilder_constructor_create_num = 0;
String_UseStringBuilderMonitor() {
	String_UseStringBuilder_Monitor_num++;
}

public static long getTotalMonitorCount() {
	return String_UseStringBuilder_Monitor_num;
}

public static long getCollectedMonitorCount() {
	return String_UseStringBuilder_CollectedMonitor_num;	
}

public static long getTerminatedMonitorCount() {
	return String_UseStringBuilder_TerminatedMonitor_num;
}

public static Map<String,Long> getEventCounters(){
	Map<String,Long> ret = new HashMap<String,Long>();
	ret.put("constructor_create", String_UseStringBuilder_constructor_create_num);
	return ret;
}

/**
 * This property has no categories, so the map is always empty.
 */
public static Map<String,Long> getCategoryCounters(){
	Map<String,Long> ret = new HashMap<String,Long>();
	return ret;
}

public final int getState(){
	// -1 stands for no state, since this monitor keeps none.
	return -1;
}

final boolean event_constructor_create(org.aspectj.lang.JoinPoint.StaticPart String_UseStringBuilder_String_location, java.lang.String s) {
	boolean matchedSomething = false;
	// Every call matches; the string argument is never inspected.
	matchedSomething=true;
	RVM_lastevent = 0;
	// Both messages are written on every event, the location first and the advice second.
	if((true)) {
	com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification String_UseStringBuilder has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode((String_UseStringBuilder_String_location)) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/String_UseStringBuilder.html");
	}
	if((true)) {
	com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Using the constructor String(StringBuilder builder) is inefficient. Use toString() method on the StringBuilder.");
	}
	return matchedSomething;
}

final void reset() {
	// The last-event marker is the only state there is to reset.
	RVM_lastevent = -1;
}

protected final void terminateInternal(int idnum) {
	// Never sets RVM_terminated: both known values of RVM_lastevent just return.
	switch(RVM_lastevent) {
		case -1:
			return;
		case 0:
			return;
	}
}

protected void finalize() throws Throwable{
	try{
		// Counted when the garbage collector reclaims the monitor; the finally still runs the
		// superclass finalizer.
		String_UseStringBuilder_CollectedMonitor_num++;
	} finally{
		super.finalize();
	}
}
}
