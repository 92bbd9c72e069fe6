/*
 * Checks the port number passed when a datagram socket is constructed and logs two critical lines
 * when the port lies outside 0 to 65535. event_construct_port records event 0 in the inherited
 * RVM_lastevent field, reset restores -1, and terminateInternal returns for either value. Static
 * counters count the monitors created, including clones, and the monitors finalized, and the
 * static getters report them.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class DatagramSocket_PortMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	/**
	 * Clones are counted in the monitor total just as constructed instances are.
	 */
	protected Object clone() {
		DatagramSocket_Port_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	protected static long DatagramSocket_Port_Monitor_num = 0;
		protected static long DatagramSocket_Port_CollectedMonitor_num = 0;
		protected static long DatagramSocket_Port_TerminatedMonitor_num = 0;
		protected static long DatagramSocket_Port_construct_port_num = 0;
		public static long getTotalMonitorCount() {
			return DatagramSocket_Port_Monitor_num;
		}

		public static long getCollectedMonitorCount() {
			return DatagramSocket_Port_CollectedMonitor_num;
			}

			public static long getTerminatedMonitorCount() {
				return DatagramSocket_Port_TerminatedMonitor_num;
				}

				public static Map<String, Long> getEventCounters() {
					// Builds a new map on each call, keyed by event name and holding the counter's
					// current value.
					Map<String, Long> map = new HashMap<String, Long>();
					map.put("construct_port", DatagramSocket_Port_construct_port_num);
					return map;
				}

				public static Map<String, Long> getCategoryCounters() {
					Map<String, Long> map = new HashMap<String, Long>();
					return map;
				}

				DatagramSocket_PortMonitor () {
					DatagramSocket_Port_Monitor_num++;
					}

					/**
					 * Always -1, because there is no state machine here and the range test happens
					 * in the event.
					 */
					public final int getState() {
					return -1;
					}
	
					final boolean event_construct_port(JoinPoint.StaticPart staticPart,int port) 
					{
					RVM_lastevent = 0;
					
				// Both bounds are inclusive, so -1 and 65536 are reported while 0 and 65535 pass.
				if (0 > port || port > 65535) {
					RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification DatagramSocket_Port has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/DatagramSocket_Port.html");
					RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The specified port " + port + " is out of range; [0 ~ 65535]");
				}
				// Returns true whether or not the port was out of range, so the report never stops
				// the caller.
				return true;
				}

 final void reset() {
RVM_lastevent = -1;
}


		

		/**
		 * Neither event value leads to termination, so the terminated counter is never changed
		 * here.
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

		protected void finalize() throws Throwable {
			try {
				DatagramSocket_Port_CollectedMonitor_num++;
			} finally {
				super.finalize();
			}
		}
	}
