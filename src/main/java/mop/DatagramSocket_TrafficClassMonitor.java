/*
 * Checks each traffic-class value set on a datagram socket. The value must lie in 0 to 255, and
 * when the socket's local address is IPv4 its lowest bit and its top three bits must also be
 * clear. A failure logs one violation line followed by the specific reason. As in the other simple
 * monitors, the event records 0 in RVM_lastevent, reset restores -1, and static counters count the
 * monitors created, cloned and finalized.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class DatagramSocket_TrafficClassMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	protected Object clone() {
		DatagramSocket_TrafficClass_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	protected static long DatagramSocket_TrafficClass_Monitor_num = 0;
		protected static long DatagramSocket_TrafficClass_CollectedMonitor_num = 0;
		protected static long DatagramSocket_TrafficClass_TerminatedMonitor_num = 0;
		protected static long DatagramSocket_TrafficClass_settc_num = 0;
		public static long getTotalMonitorCount() {
			return DatagramSocket_TrafficClass_Monitor_num;
		}

		public static long getCollectedMonitorCount() {
			return DatagramSocket_TrafficClass_CollectedMonitor_num;
			}

			public static long getTerminatedMonitorCount() {
				return DatagramSocket_TrafficClass_TerminatedMonitor_num;
				}

				public static Map<String, Long> getEventCounters() {
					Map<String, Long> map = new HashMap<String, Long>();
					map.put("settc", DatagramSocket_TrafficClass_settc_num);
					return map;
				}

				public static Map<String, Long> getCategoryCounters() {
					Map<String, Long> map = new HashMap<String, Long>();
					return map;
				}

				/**
				 * Each construction adds one to the shared monitor total.
				 */
				DatagramSocket_TrafficClassMonitor () {
					DatagramSocket_TrafficClass_Monitor_num++;
					}

					public final int getState() {
					return -1;
					}
	
					/**
					 * Only the value v depends on the call; the socket s is used just to find its
					 * local address type.
					 */
					final boolean event_settc(JoinPoint.StaticPart staticPart,DatagramSocket s, int v) 
					{
					RVM_lastevent = 0;
					
						// Examples: 256 or -1 are out of range, while 0 and 255 are not.
						boolean outOfRange = (0 > v || v > 255);
						boolean inuseMBZ = false;
						boolean inusePrecedence = false;
						// The two bit tests run only for an IPv4 local address; for any other
						// address both flags stay false and only the range test counts.
						if (s.getLocalAddress() instanceof Inet4Address) {
							// The lowest bit set means the MBZ bit is in use, so v = 3 is
							// reported.
							inuseMBZ = (v & 1 /* 00000001 */) != 0;
							// Shifting right by 5 keeps the top three bits of an 8-bit value, so
							// any non-zero result means precedence is set. For example, 32 >> 5 =
							// 1 is reported, while 28 >> 5 = 0 passes.
							inusePrecedence = (v >> 5 /* 11100000 */) != 0;
						}

						if (outOfRange || inuseMBZ || inusePrecedence) {
							RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification DatagramSocket_TrafficClass has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/DatagramSocket_TrafficClass.html");
							// An out-of-range value gets only the range message. For an in-range
							// value the bit messages are independent, so 33 on IPv4 logs both of
							// them.
							if (outOfRange)
								RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The traffic class value " + v + " is out of range; [0 ~ 255].");
							else {
								if (inuseMBZ)
									RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The traffic class value sets 1 to MBZ.");
								if (inusePrecedence)
									RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The traffic class value sets non-zero precedence.");
							}
						}

						// Returns true on every path, so a violation is only logged.
						return true;
					}

 final void reset() {
RVM_lastevent = -1;
}


		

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
				DatagramSocket_TrafficClass_CollectedMonitor_num++;
			} finally {
				super.finalize();
			}
		}
	}
