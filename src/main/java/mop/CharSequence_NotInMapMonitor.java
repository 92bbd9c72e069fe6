package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;

import java.util.Map;

import org.aspectj.lang.JoinPoint;

/**
 * Monitor for CharSequence_NotInMap. An instance reports at most one violation, using flag. All
 * counters are static and shared by every instance.
 */
class CharSequence_NotInMapMonitor extends
		com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor
		implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
	
	/**
	 * Clones count as created monitors, just like constructed ones. A clone starts with the
	 * source's flag, so cloning a monitor that already reported gives one that stays silent.
	 */
	protected Object clone() {
		CharSequence_NotInMap_Monitor_num ++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
	/* Set once a violation has been reported; later events are then ignored */
	boolean flag = false;
    /* Number of Monitor instance that have been created */
	protected static long CharSequence_NotInMap_Monitor_num = 0;
	/* Number of Monitor instance that have been collected */
    protected static long CharSequence_NotInMap_CollectedMonitor_num = 0;
    /* Number of Monitor instance that have been terminated */
	protected static long CharSequence_NotInMap_TerminatedMonitor_num = 0;

	/* Event Counter */
	protected static long CharSequence_NotInMap_map_put_num = 0;
	protected static long CharSequence_NotInMap_map_putall_num = 0;
    
	CharSequence_NotInMapMonitor () {
		CharSequence_NotInMap_Monitor_num++;
    }

    public static long getTotalMonitorCount(){
        return CharSequence_NotInMap_Monitor_num;
    }
    public static long getCollectedMonitorCount(){
        return CharSequence_NotInMap_CollectedMonitor_num;
    }
    public static long getTerminatedMonitorCount(){
        return CharSequence_NotInMap_TerminatedMonitor_num;
    }
    /**
     * A fresh map is built on each call, so a caller changing it does not touch the counters.
     */
    public static java.util.Map<String, Long> getEventCounters() {
        java.util.Map<String, Long> ret = new java.util.HashMap<>();
        ret.put("map_put", CharSequence_NotInMap_map_put_num);
        ret.put("map_putall", CharSequence_NotInMap_map_putall_num);
        return ret;
    }
    public static java.util.Map<String, Long> getCategoryCounters() {
        java.util.Map<String, Long> ret = new java.util.HashMap<>();
        return ret;
    }

	/**
	 * No categories are defined, so this always returns -1.
	 */
	public final int getState() {
		final int transitionToCategory[] = {
			-1
		};
		return transitionToCategory[0];
	}

    /* event map_put */
    final boolean event_map_put(
                    JoinPoint.StaticPart ajp,	Map m )	{
		/* Dispatching Event */
		RVM_lastevent = 0;

		{
			// The first map_put reports whatever the map holds. After that, map_put returns false
			// and logs nothing.
			if (flag)
				return false;
			flag = true;
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification CharSequence_NotInMap has been violated" + " on line " + ViolationRecorder.getLineOfCode(ajp) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/CharSequence_NotInMap.html");
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "It might not be safe to add a CharSequence instance into a map as a key");
			return true;
		}
	}
    /* event map_putall */
    final boolean event_map_putall(
                    JoinPoint.StaticPart ajp,	Map t ,
                    Map map )	{
		/* Dispatching Event */
		RVM_lastevent = 1;

		{
			if (flag)
				return false;
			// Only the keys of map are examined, not t. String, CharBuffer, null and
			// non-CharSequence keys are passed over. flag is tested only before the loop, so
			// several offending keys in one call each log a report. An empty map logs nothing but
			// still returns true.
			for (Object key : map.keySet()) {
if (!(key instanceof CharSequence))
	continue;
if (key instanceof String)
	continue;
if (key instanceof java.nio.CharBuffer)
	continue;
				flag = true;
				RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification CharSequence_NotInMap has been violated" + " on line " + ViolationRecorder.getLineOfCode(ajp) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/CharSequence_NotInMap.html");
				RVMLogging.out.println(RVMLogging.Level.CRITICAL, "It might not be safe to add a CharSequence instance into a map as a key");
			}
			return true;
		}
	}

	final void reset() {
		/* reset */
		RVM_lastevent = -1;
	}

	/**
	 * idnum only ever reaches the default arm, and every inner arm returns without action. The
	 * terminated count is not changed here.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum) {
			default:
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
		
	}

	/**
	 * super.finalize runs even if updating the count throws.
	 */
	protected void finalize() throws Throwable {
		try {
		CharSequence_NotInMap_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}
}
