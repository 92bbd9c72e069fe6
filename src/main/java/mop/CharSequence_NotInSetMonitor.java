package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;

import java.util.Collection;

import org.aspectj.lang.JoinPoint;

/**
 * Monitor for CharSequence_NotInSet. An instance reports at most one violation, using flag. The
 * counters are shared across all instances.
 */
class CharSequence_NotInSetMonitor extends
		com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor
		implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
	
	/**
	 * Clones count as created monitors and inherit flag, so a clone of a monitor that already
	 * reported stays quiet.
	 */
	protected Object clone() {
		CharSequence_NotInSet_Monitor_num ++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
	/* Set once a violation has been reported; later events are then ignored */
	boolean flag = false;
    /* Number of Monitor instance that have been created */
	protected static long CharSequence_NotInSet_Monitor_num = 0;
	/* Number of Monitor instance that have been collected */
    protected static long CharSequence_NotInSet_CollectedMonitor_num = 0;
    /* Number of Monitor instance that have been terminated */
	protected static long CharSequence_NotInSet_TerminatedMonitor_num = 0;

	/* Event Counter */
	protected static long CharSequence_NotInSet_set_add_num = 0;
	protected static long CharSequence_NotInSet_set_addall_num = 0;
    
	CharSequence_NotInSetMonitor () {
		CharSequence_NotInSet_Monitor_num++;
    }

    public static long getTotalMonitorCount(){
        return CharSequence_NotInSet_Monitor_num;
    }
    public static long getCollectedMonitorCount(){
        return CharSequence_NotInSet_CollectedMonitor_num;
    }
    public static long getTerminatedMonitorCount(){
        return CharSequence_NotInSet_TerminatedMonitor_num;
    }
    public static java.util.Map<String, Long> getEventCounters() {
        java.util.Map<String, Long> ret = new java.util.HashMap<>();
        ret.put("set_add", CharSequence_NotInSet_set_add_num);
        ret.put("set_addall", CharSequence_NotInSet_set_addall_num);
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

    /* event set_add */
    final boolean event_set_add(
                    JoinPoint.StaticPart ajp )	{
		/* Dispatching Event */
		RVM_lastevent = 0;

		{
			// The first set_add reports without any check, since the added element is not passed
			// in. Later calls return false with no output.
			if (flag)
				return false;
			flag = true;
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification CharSequence_NotInSet has been violated" + " on line " + ViolationRecorder.getLineOfCode(ajp) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/CharSequence_NotInSet.html");
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "It might not be safe to add a CharSequence instance into a set");
			return true;
		}
	}
    /* event set_addall */
    final boolean event_set_addall(
                    JoinPoint.StaticPart ajp,	Collection s )	{
		/* Dispatching Event */
		RVM_lastevent = 1;

		{
			if (flag)
				return false;
			// Walks s, the collection being added. String, CharBuffer, null and non-CharSequence
			// elements are skipped. Every other CharSequence element logs, because flag is checked
			// only before the loop. An empty s returns true without logging.
			for (Object o : s) {
if (!(o instanceof CharSequence))
	continue;
if (o instanceof String)
	continue;
if (o instanceof java.nio.CharBuffer)
	continue;
				flag = true;
				RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification CharSequence_NotInSet has been violated" + " on line " + ViolationRecorder.getLineOfCode(ajp) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/CharSequence_NotInSet.html");
				RVMLogging.out.println(RVMLogging.Level.CRITICAL, "It might not be safe to add a CharSequence instance into a set");
			}
			return true;
		}
	}

	final void reset() {
		/* reset */
		RVM_lastevent = -1;
	}

	/**
	 * This switches on RVM_lastevent (0 for set_add, 1 for set_addall, -1 after reset), not on the
	 * idnum argument. Every arm does nothing.
	 */
	protected final void terminateInternal(int idnum) {
		switch(RVM_lastevent) {
			case -1:
				/* do nothing for the moment */
				return;
			case 0:
				/* do nothing for the moment */
				return;
			case 1:
				/* do nothing for the moment */
				return;
			default:
				return;
		}
	}

	protected void finalize() throws Throwable {
		try {
		CharSequence_NotInSet_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}
}
