/*
 * Reports calls to System.arraycopy whose source or destination is null, logging the call location
 * and a short message at CRITICAL level. It keeps no state machine, only static counters shared by
 * all instances for created, collected and terminated monitors.
 */
package mop;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
class System_NullArrayCopyMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject{

@Override
protected Object clone() {
	// Clones are counted as created monitors.
	System_NullArrayCopy_Monitor_num++;
	try{
	return super.clone();
	} catch (CloneNotSupportedException e){
		throw new InternalError(e.toString());
	}
}

protected static long System_NullArrayCopy_Monitor_num = 0;
protected static long System_NullArrayCopy_CollectedMonitor_num = 0;
protected static long System_NullArrayCopy_TerminatedMonitor_num = 0;
protected static long System_NullArrayCopy_null_arraycopy_num = 0;
System_NullArrayCopyMonitor() {
	System_NullArrayCopy_Monitor_num++;
}

public static long getTotalMonitorCount() {
	return System_NullArrayCopy_Monitor_num;
}

public static long getCollectedMonitorCount() {
	return System_NullArrayCopy_CollectedMonitor_num;	
}

public static long getTerminatedMonitorCount() {
	return System_NullArrayCopy_TerminatedMonitor_num;
}

public static Map<String,Long> getEventCounters(){
	Map<String,Long> ret = new HashMap<String,Long>();
	ret.put("null_arraycopy", System_NullArrayCopy_null_arraycopy_num);
	return ret;
}

public static Map<String,Long> getCategoryCounters(){
	Map<String,Long> ret = new HashMap<String,Long>();
	return ret;
}

public final int getState(){
	// -1 means no state is kept.
	return -1;
}

final boolean event_null_arraycopy(org.aspectj.lang.JoinPoint.StaticPart System_NullArrayCopy_arraycopy_location, java.lang.Object src, int srcStart, java.lang.Object dst, int destStart, int length) {
	boolean matchedSomething = false;
	// Set before the guard, so a call with two non-null arrays is still recorded as the last
	// event, even though it returns false.
	RVM_lastevent = 0;
	// Only the array references are checked; srcStart, destStart and length play no part. Example:
	// src non-null and dst null passes the guard, so the call matches and logs.
	if(!(src == null || dst == null)) return matchedSomething;
	matchedSomething=true;
	// Both conditions repeat the guard, so once past it both messages are always written.
	if((src == null || dst == null)) {
	com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification System_NullArrayCopy has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode((System_NullArrayCopy_arraycopy_location)) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/System_NullArrayCopy.html");
	}
	if((src == null || dst == null)) {
	com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "src or dest should not be null.");
	}
	return matchedSomething;
}

final void reset() {
	RVM_lastevent = -1;
}

protected final void terminateInternal(int idnum) {
	// No path sets RVM_terminated; both known last-event values just return.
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
		System_NullArrayCopy_CollectedMonitor_num++;
	} finally{
		super.finalize();
	}
}
}
