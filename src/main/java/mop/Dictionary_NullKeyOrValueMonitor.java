/*
 * Checks each put into a Dictionary for a null key or a null value and logs two warning lines when
 * either is null. event_putnull records event 0 in the inherited RVM_lastevent field, reset
 * restores -1, and terminateInternal returns for either value without terminating. Static counters
 * count the monitors created, including clones, and the monitors finalized, and the static getters
 * report them.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.Dictionary;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Dictionary_NullKeyOrValueMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	/**
	 * A clone adds one to the monitor total so that copies are counted.
	 */
	protected Object clone() {
		Dictionary_NullKeyOrValue_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	protected static long Dictionary_NullKeyOrValue_Monitor_num = 0;
		protected static long Dictionary_NullKeyOrValue_CollectedMonitor_num = 0;
		protected static long Dictionary_NullKeyOrValue_TerminatedMonitor_num = 0;
		protected static long Dictionary_NullKeyOrValue_putnull_num = 0;
		public static long getTotalMonitorCount() {
			return Dictionary_NullKeyOrValue_Monitor_num;
		}

		public static long getCollectedMonitorCount() {
			return Dictionary_NullKeyOrValue_CollectedMonitor_num;
			}

			public static long getTerminatedMonitorCount() {
				return Dictionary_NullKeyOrValue_TerminatedMonitor_num;
				}

				public static Map<String, Long> getEventCounters() {
					Map<String, Long> map = new HashMap<String, Long>();
					map.put("putnull", Dictionary_NullKeyOrValue_putnull_num);
					return map;
				}

				/**
				 * No categories are defined, so the map is always empty.
				 */
				public static Map<String, Long> getCategoryCounters() {
					Map<String, Long> map = new HashMap<String, Long>();
					return map;
				}

				Dictionary_NullKeyOrValueMonitor () {
					Dictionary_NullKeyOrValue_Monitor_num++;
					}

					/**
					 * Always -1, because the check keeps no state between calls.
					 */
					public final int getState() {
					return -1;
					}
	
					final boolean event_putnull(JoinPoint.StaticPart staticPart,Dictionary d, Object k, Object v) 
					{
					RVM_lastevent = 0;
					
				// A null key or a null value is reported: put(k, null) logs two warnings and
				// returns true. Two non-null arguments return false without logging, unlike the
				// other simple monitors, which return true.
				if (null == k || null == v) {
					// Logged at WARNING level, not CRITICAL as in the socket and packet checks.
					RVMLogging.out.println(RVMLogging.Level.WARNING, "Specification Dictionary_NullKeyOrValue has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Dictionary_NullKeyOrValue.html");
					RVMLogging.out.println(RVMLogging.Level.WARNING, "Dictionary allow neither null key nor null value.");					
				} else
					return false;

				return true;
				}

 final void reset() {
RVM_lastevent = -1;
}


		

		/**
		 * Both last-event values return at once, so the terminated counter is never changed here.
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
		 * Counts the monitor as collected on finalization, and calls the superclass finalizer in
		 * finally.
		 */
		protected void finalize() throws Throwable {
			try {
				Dictionary_NullKeyOrValue_CollectedMonitor_num++;
			} finally {
				super.finalize();
			}
		}
	}
