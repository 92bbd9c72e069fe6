/*
 * Keeps a growable array of monitors, starting with room for four, and hands each invalid_sort
 * event to every live monitor in it. The same pass drops any monitor that has terminated.
 */
package mop;

import java.util.Comparator;

final class Arrays_MutuallyComparableMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Arrays_MutuallyComparableMonitor> {

	Arrays_MutuallyComparableMonitor_Set() {
		this.size = 0;
		this.elements = new Arrays_MutuallyComparableMonitor[4];
	}
	
	final void event_invalid_sort(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.lang.Object[] a, Comparator c) {
		int s = size, i = 0;
		for(int j = 0; j < s; j++) {
			Arrays_MutuallyComparableMonitor monitor = elements[j];
			if(!(monitor.isTerminated())){
				// Live monitors slide down over the slots freed by terminated ones, so
				// elements[0..i) stays packed and keeps its order.
				if(i != j)
					elements[i] = elements[j];
				i++;
				monitor.event_invalid_sort(staticPart, a, c);
			}
		}
		// Slots past the new size are nulled so the set no longer holds on to dropped monitors.
		for(int j = i; j < s; j++)
			elements[j] = null;
		size = i;
	}
}
