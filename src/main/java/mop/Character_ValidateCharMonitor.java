/*
 * Checks arguments passed to Character code-point methods and logs two critical lines when one is
 * invalid: charCount events are checked with Character.isValidCodePoint, toCodePoint events with
 * Character.isSurrogatePair. Valid arguments produce no output, yet both event methods return true
 * either way. Static counters track monitors built, by constructor or clone, and collected, via
 * finalize. Each event stores its number in RVM_lastevent for terminateInternal, which reads it
 * without acting.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;

import org.aspectj.lang.JoinPoint;

class Character_ValidateCharMonitor extends
		com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor
		implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
	
	/**
	 * Object.clone skips the constructor, so the created count is raised here too.
	 */
	protected Object clone() {
		Character_ValidateChar_Monitor_num ++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Turns the checked exception into an unchecked error, keeping clone free of a throws
			// clause.
			throw new InternalError(e.toString());
		}
	}
	
    /* Number of Monitor instance that have been created */
	protected static long Character_ValidateChar_Monitor_num = 0;
	/* Number of Monitor instance that have been collected */
    protected static long Character_ValidateChar_CollectedMonitor_num = 0;
    /* Number of Monitor instance that have been terminated */
	protected static long Character_ValidateChar_TerminatedMonitor_num = 0;

	/* Event Counter */
	protected static long Character_ValidateChar_toCodePoint_num = 0;
	protected static long Character_ValidateChar_charCount_num = 0;
    
	Character_ValidateCharMonitor () {
		Character_ValidateChar_Monitor_num++;
    }

    /**
     * These read static fields, so the counts cover every monitor of this class together.
     */
    public static long getTotalMonitorCount(){
        return Character_ValidateChar_Monitor_num;
    }
    public static long getCollectedMonitorCount(){
        return Character_ValidateChar_CollectedMonitor_num;
    }
    public static long getTerminatedMonitorCount(){
        return Character_ValidateChar_TerminatedMonitor_num;
    }
    public static java.util.Map<String, Long> getEventCounters() {
        java.util.Map<String, Long> ret = new java.util.HashMap<>();
        ret.put("toCodePoint", Character_ValidateChar_toCodePoint_num);
        ret.put("charCount", Character_ValidateChar_charCount_num);
        return ret;
    }
    /**
     * Always a fresh empty map; nothing is categorized.
     */
    public static java.util.Map<String, Long> getCategoryCounters() {
        java.util.Map<String, Long> ret = new java.util.HashMap<>();
        return ret;
    }

	/**
	 * The one-entry table makes the result -1 on every call.
	 */
	public final int getState() {
		final int transitionToCategory[] = {
			-1
		};
		return transitionToCategory[0];
	}

    /* event charCount */
    final boolean event_charCount(
                    JoinPoint.StaticPart ajp,	int c )	{
		/* Dispatching Event */
		RVM_lastevent = 0;

			{
				/* Monitor routine */
if (!Character.isValidCodePoint(c)) {
	// Reached only for values outside 0 to 0x10FFFF; for example c = 0x110000 or c = -1 logs,
	// while c = 0x1F600 passes silently.
	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Character_ValidateChar has been violated" + " on line " + ViolationRecorder.getLineOfCode(ajp) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Character_ValidateChar.html");
	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The code point used in charCount(int codePoint) is not valid.");
}
				// True is returned whether or not the code point was valid, so the result does not
				// signal a violation.
				return true;
			}
	}
    /* event toCodePoint */
    final boolean event_toCodePoint(
                    JoinPoint.StaticPart ajp,	char h ,
                    char l )	{
		/* Dispatching Event */
		RVM_lastevent = 1;

			{
				/* Monitor routine */
if (!Character.isSurrogatePair(h, l)) {
	// Reached unless h is a high surrogate (0xD800 to 0xDBFF) and l a low one (0xDC00 to 0xDFFF);
	// h = 0xD83D, l = 0xDE00 passes, but the same two chars swapped log.
	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Character_ValidateChar has been violated" + " on line " + ViolationRecorder.getLineOfCode(ajp) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Character_ValidateChar.html");
	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The surrogate pair used in toCodePoint(char high, char low) is not valid.");
}
				// Like charCount, the result is true for valid and invalid pairs alike.
				return true;
			}
	}

	/**
	 * Sets RVM_lastevent to -1, the value matched by the first arm below.
	 */
	final void reset() {
		/* reset */
		RVM_lastevent = -1;
	}

	/**
	 * Switches on RVM_lastevent (0 for charCount, 1 for toCodePoint, -1 after reset), not on
	 * idnum; every arm returns without action.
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

	/**
	 * The finally block makes superclass finalization run after the collected count is raised.
	 */
	protected void finalize() throws Throwable {
		try {
		Character_ValidateChar_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}
}
