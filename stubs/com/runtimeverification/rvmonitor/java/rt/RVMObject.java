// Stand-in for the monitoring runtime's marker interface, written from its callers in mop.
package com.runtimeverification.rvmonitor.java.rt;

/**
 * Marks the classes that belong to the monitoring runtime.
 */
public interface RVMObject {
}
