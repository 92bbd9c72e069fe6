/*
 * Checks each length set on a DatagramPacket against the packet's buffer, starting from the
 * packet's offset, and logs a critical violation when the length does not fit. An instance records
 * its latest event in the inherited RVM_lastevent field: event_setlength sets it to 0, reset sets
 * it back to -1, and terminateInternal reads it. Static counters count the instances created,
 * including clones, and the instances finalized, and the static getters report them.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.net.DatagramPacket;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class DatagramPacket_SetLengthMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	/**
	 * A clone is counted as a new monitor so that the total includes copies.
	 */
	protected Object clone() {
		DatagramPacket_SetLength_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	protected static long DatagramPacket_SetLength_Monitor_num = 0;
		protected static long DatagramPacket_SetLength_CollectedMonitor_num = 0;
		protected static long DatagramPacket_SetLength_TerminatedMonitor_num = 0;
		protected static long DatagramPacket_SetLength_setlength_num = 0;
		public static long getTotalMonitorCount() {
			return DatagramPacket_SetLength_Monitor_num;
		}

		public static long getCollectedMonitorCount() {
			return DatagramPacket_SetLength_CollectedMonitor_num;
			}

			public static long getTerminatedMonitorCount() {
				return DatagramPacket_SetLength_TerminatedMonitor_num;
				}

				public static Map<String, Long> getEventCounters() {
					Map<String, Long> map = new HashMap<String, Long>();
					map.put("setlength", DatagramPacket_SetLength_setlength_num);
					return map;
				}

				public static Map<String, Long> getCategoryCounters() {
					Map<String, Long> map = new HashMap<String, Long>();
					return map;
				}

				DatagramPacket_SetLengthMonitor () {
					DatagramPacket_SetLength_Monitor_num++;
					}

					/**
					 * Always -1, because there is no state machine here and the check is made
					 * inside the event itself.
					 */
					public final int getState() {
					return -1;
					}
	
					final boolean event_setlength(JoinPoint.StaticPart staticPart,DatagramPacket p, int l) 
					{
					RVM_lastevent = 0;
					
						// The offset and the array are read when the event fires, so the check
						// sees what the packet holds at that moment. With offset 4 and a 12-byte
						// buffer, length 10 gives 14 > 12 and is reported, while length 8 gives
						// exactly 12 and passes.
						int off = p.getOffset();
						byte[] buffer = p.getData();
						if (l + off > buffer.length) {			
							RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification DatagramPacket_SetLength has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/DatagramPacket_SetLength.html");
							RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The length argument is out of range; " + off + " + " + l + " > " + buffer.length);
						}
						// True on both paths, so a violation is only logged and the caller goes
						// on.
						return true;
	}

 final void reset() {
RVM_lastevent = -1;
}


		

		/**
		 * Both known last-event values return at once, so this monitor never flags itself
		 * terminated or adds to the terminated count.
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
		 * in finally so that it still runs.
		 */
		protected void finalize() throws Throwable {
			try {
				DatagramPacket_SetLength_CollectedMonitor_num++;
			} finally {
				super.finalize();
			}
		}
	}
