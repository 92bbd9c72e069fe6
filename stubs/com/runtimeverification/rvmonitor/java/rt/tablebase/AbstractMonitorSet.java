// Stand-in for the monitoring runtime's monitor set base class, written from its callers in mop.
package com.runtimeverification.rvmonitor.java.rt.tablebase;

import java.util.Arrays;

/**
 * A growable array of monitors that a subclass forwards events to.
 */
public abstract class AbstractMonitorSet<M extends AbstractSynchronizedMonitor> {
	protected int size;
	protected M[] elements;


	public final void add(M monitor) {
		if (size == elements.length)
			elements = Arrays.copyOf(elements, size * 2 + 1);
		elements[size++] = monitor;
	}
}
