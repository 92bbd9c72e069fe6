/*
 * Stateless check on URL decoding calls: each decode event compares the supplied encoding name
 * with UTF-8 and logs two critical messages when it differs. There is no automaton, so getState
 * reports -1, reset only clears the last-event marker and terminateInternal never terminates the
 * monitor. Static counters shared across instances record how many monitors were created and
 * garbage collected.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

class URLDecoder_DecodeUTF8Monitor extends AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject{

	@Override
	protected Object clone() {
		// A clone counts as a newly created monitor.
		URLDecoder_DecodeUTF8_Monitor_num++;
		try {
			return super.clone();
		} catch (java.lang.CloneNotSupportedException e) {
			throw new java.lang.InternalError(e.toString());
		}
	}
	

	//Number of created monitors
	protected static long URLDecoder_DecodeUTF8_Monitor_num = 0;
	//Number of collected monitors
	protected static long URLDecoder_DecodeUTF8_CollectedMonitor_num = 0;
	//Number of terminated monitors
	protected static long URLDecoder_DecodeUTF8_TerminatedMonitor_num = 0;
	//Number of events
	protected static long URLDecoder_DecodeUTF8_decode_num = 0;




	URLDecoder_DecodeUTF8Monitor() {
		super();

		URLDecoder_DecodeUTF8_Monitor_num++;
	}

	public static long getTotalMonitorCount() {
		return URLDecoder_DecodeUTF8_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return URLDecoder_DecodeUTF8_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return URLDecoder_DecodeUTF8_TerminatedMonitor_num;
	}

	public static Map<String, Long> getEventCounters() {
		Map<String, Long> ret = new HashMap<String, Long>();
		ret.put("decode", URLDecoder_DecodeUTF8_decode_num);
		return ret;
	}

	/**
	 * No categories are tracked, so this map is always empty.
	 */
	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> ret = new HashMap<String, Long>();
		return ret;
	}


	final public int getState() {
		return -1;
	}

	/**
	 * Returns true whether or not a violation was logged.
	 */
	final boolean event_decode(org.aspectj.lang.JoinPoint.StaticPart logging_point, java.lang.String enc) {
		RVM_lastevent = 0;
		
		// Case-insensitive, so "UTF-8", "utf8" and "Utf-8" pass, while "UTF_8" or "ISO-8859-1" is
		// reported with its name in the second message. A null enc throws NullPointerException
		// here before anything is logged.
		if(enc.equalsIgnoreCase("utf-8") || enc.equalsIgnoreCase("utf8"))
			;
		else {
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
			"Specification URLDecoder_DecodeUTF8 has been violated " +
			"on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(logging_point) + "." +
			" Documentation for this property can be found at " +
			"http://runtimeverification.com/monitor/annotated-java/" +
			"__properties/html/mop/URLDecoder_DecodeUTF8.html");
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
			"The used encoding '" + enc + "' may introduce incompatibilites." );
		}

		return true;
	}


	final void reset() {
		RVM_lastevent = -1;
	}

	/**
	 * Every branch returns without setting the terminated flag.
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
		URLDecoder_DecodeUTF8_CollectedMonitor_num++;
        } finally {
            super.finalize();
        }
	}

}
