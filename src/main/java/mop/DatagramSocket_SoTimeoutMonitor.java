/*
 * Checks each socket timeout as it is set and logs two critical lines when the value is negative.
 * event_settimeout records event 0 in the inherited RVM_lastevent field, reset restores -1, and
 * terminateInternal returns for either value without terminating. Static counters count the
 * monitors created, including those made by clone, and the monitors finalized, and the static
 * getters report them.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class DatagramSocket_SoTimeoutMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	/**
	 * Clones add to the monitor total so that copies are counted.
	 */
	protected Object clone() {
		DatagramSocket_SoTimeout_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	protected static long DatagramSocket_SoTimeout_Monitor_num = 0;
		protected static long DatagramSocket_SoTimeout_CollectedMonitor_num = 0;
		protected static long DatagramSocket_SoTimeout_TerminatedMonitor_num = 0;
		protected static long DatagramSocket_SoTimeout_settimeout_num = 0;
		public static long getTotalMonitorCount() {
			return DatagramSocket_SoTimeout_Monitor_num;
		}

		public static long getCollectedMonitorCount() {
			return DatagramSocket_SoTimeout_CollectedMonitor_num;
			}

			public static long getTerminatedMonitorCount() {
				return DatagramSocket_SoTimeout_TerminatedMonitor_num;
				}

				public static Map<String, Long> getEventCounters() {
					Map<String, Long> map = new HashMap<String, Long>();
					map.put("settimeout", DatagramSocket_SoTimeout_settimeout_num);
					return map;
				}

				/**
				 * This property has no categories, so the map is always empty.
				 */
				public static Map<String, Long> getCategoryCounters() {
					Map<String, Long> map = new HashMap<String, Long>();
					return map;
				}

				DatagramSocket_SoTimeoutMonitor () {
					DatagramSocket_SoTimeout_Monitor_num++;
					}

					/**
					 * Always -1, because the check needs no state between calls.
					 */
					public final int getState() {
					return -1;
					}
	
					final boolean event_settimeout(JoinPoint.StaticPart staticPart,int timeout) 
					{
					RVM_lastevent = 0;
					
				// Only negative values are reported; zero passes, and so does any positive value,
				// since the range has no upper end.
				if (timeout < 0) {
					RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification DatagramSocket_SoTimeout has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/DatagramSocket_SoTimeout.html");
					RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The timeout value " + timeout + " is out of range; [0 ~ ]");			
						}

				// True on both paths, so a bad timeout is reported but never raised.
				return true;
				}
				 final void reset() {
RVM_lastevent = -1;
}


		

		/**
		 * Returns for -1 and 0 alike, so this monitor is never flagged terminated.
		 */
		protected final void terminateInternal(int idnum) {
			switch(RVM_lastevent) {
				case -1:{
					return;
					}
					case 0:{
					return;
					}
					default:{
				}
				}
		}

		/**
		 * Counts the monitor as collected when it is finalized, and calls the superclass finalizer
		 * in finally.
		 */
		protected void finalize() throws Throwable {
			try {
				DatagramSocket_SoTimeout_CollectedMonitor_num++;
			} finally {
				super.finalize();
			}
		}
	}
