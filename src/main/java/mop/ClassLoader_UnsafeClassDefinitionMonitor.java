package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;

import org.aspectj.lang.JoinPoint;

/**
 * Monitor for ClassLoader_UnsafeClassDefinition. It has one event and keeps no state, so each
 * qualifying definition is judged on its own.
 */
class ClassLoader_UnsafeClassDefinitionMonitor extends
		com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor
		implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
	
	/**
	 * Clones count as created monitors.
	 */
	protected Object clone() {
		ClassLoader_UnsafeClassDefinition_Monitor_num ++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
    /* Number of Monitor instance that have been created */
	protected static long ClassLoader_UnsafeClassDefinition_Monitor_num = 0;
	/* Number of Monitor instance that have been collected */
    protected static long ClassLoader_UnsafeClassDefinition_CollectedMonitor_num = 0;
    /* Number of Monitor instance that have been terminated */
	protected static long ClassLoader_UnsafeClassDefinition_TerminatedMonitor_num = 0;

	/* Event Counter */
	protected static long ClassLoader_UnsafeClassDefinition_defineClass_num = 0;
    
	ClassLoader_UnsafeClassDefinitionMonitor () {
		ClassLoader_UnsafeClassDefinition_Monitor_num++;
    }

    public static long getTotalMonitorCount(){
        return ClassLoader_UnsafeClassDefinition_Monitor_num;
    }
    public static long getCollectedMonitorCount(){
        return ClassLoader_UnsafeClassDefinition_CollectedMonitor_num;
    }
    public static long getTerminatedMonitorCount(){
        return ClassLoader_UnsafeClassDefinition_TerminatedMonitor_num;
    }
    public static java.util.Map<String, Long> getEventCounters() {
        java.util.Map<String, Long> ret = new java.util.HashMap<>();
        ret.put("defineClass", ClassLoader_UnsafeClassDefinition_defineClass_num);
        return ret;
    }
    public static java.util.Map<String, Long> getCategoryCounters() {
        java.util.Map<String, Long> ret = new java.util.HashMap<>();
        return ret;
    }

	/**
	 * Always -1, because no categories exist.
	 */
	public final int getState() {
		final int transitionToCategory[] = {
			-1
		};
		return transitionToCategory[0];
	}

    /* event defineClass */
    final boolean event_defineClass(
                    JoinPoint.StaticPart ajp,	String n )	{
		/* Dispatching Event */
		RVM_lastevent = 0;

			{
				/* Only names in the reserved "java." namespace are reported; a null name (not known) is not */
				if (n == null || !n.startsWith("java."))
					return false;
				// There is no flag, so every matching name logs. "java.lang.Foo" reaches here, but
				// "javax.Foo" does not, because its fifth character is not a dot.
				RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification ClassLoader_UnsafeClassDefinition has been violated" + " on line " + ViolationRecorder.getLineOfCode(ajp) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ClassLoader_UnsafeClassDefinition.html");
				RVMLogging.out.println(RVMLogging.Level.CRITICAL, "An invalid binary name is used");
				// Returns true only after a report. Names outside java. return false above.
				return true;
			}
	}

	final void reset() {
		/* reset */
		RVM_lastevent = -1;
	}

	/**
	 * Both arms return without action.
	 */
	protected final void terminateInternal(int idnum) {
		switch(RVM_lastevent) {
			case -1:
				/* do nothing for the moment */
				return;
			case 0:
				/* do nothing for the moment */
				return;
			default:
				return;
		}
	}

	protected void finalize() throws Throwable {
		try {
		ClassLoader_UnsafeClassDefinition_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}
}
