// Stand-in for the monitoring runtime's weak parameter reference, written from its callers in mop.
package com.runtimeverification.rvmonitor.java.rt.ref;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Holds a parameter weakly and keeps its identity hash, so it stays usable as a key after the
 * object is gone. Two references are equal when they hold the same object, or are the same
 * reference once cleared.
 */
public class CachedWeakReference extends WeakReference<Object> {
	private final int hash;

	public CachedWeakReference(Object referent) {
		this(referent, null);
	}

	public CachedWeakReference(Object referent, ReferenceQueue<Object> queue) {
		super(referent, queue);
		hash = System.identityHashCode(referent);
	}

	@Override
	public int hashCode() {
		return hash;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof CachedWeakReference))
			return false;
		Object mine = get();
		return mine != null && mine == ((CachedWeakReference) other).get();
	}
}
