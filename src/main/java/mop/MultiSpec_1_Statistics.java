/*
 * Thread whose run prints the two public static totals, events and monitors, to standard error,
 * one line each.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMObject;

class MultiSpec_1_Statistics extends Thread implements RVMObject {
	public static long numTotalEvents = 0, numTotalMonitors = 0;
	
	@Override
	public void run() {
		System.err.println("# of total events: " + numTotalEvents);
		System.err.println("# of total monitors: " + numTotalMonitors);
	}
}
