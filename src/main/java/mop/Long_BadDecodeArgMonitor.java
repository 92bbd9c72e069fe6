/*
 * Checks the string passed with a decode event and logs a violation for each problem it finds,
 * keeping no state between calls. A null or empty string is reported once. Otherwise each
 * whitespace character is reported, then one leading minus and a radix prefix are removed and the
 * rest is handed to Long.parseLong, whose failure is reported as well. Monitor creation, copying
 * and collection are counted in static fields, as in the other monitors. getState returns -1 and
 * getCategoryCounters returns an empty map, because there is no state machine or match category.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Long_BadDecodeArgMonitor extends AbstractSynchronizedMonitor implements
		Cloneable, RVMObject {
	
	/**
	 * Cloning skips the instance initializer, so each copy is counted here.
	 */
	protected Object clone() {
		Long_BadDecodeArg_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// this shouldn't happen, since we are Cloneable
			throw new InternalError(e.toString());
		}
	}

	protected static long Long_BadDecodeArg_Monitor_num = 0; 
	protected static long Long_BadDecodeArg_CollectedMonitor_num = 0; 
	protected static long Long_BadDecodeArg_TerminatedMonitor_num = 0; 
	protected static long Long_BadDecodeArg_decode_num = 0;



	{
        Long_BadDecodeArg_Monitor_num++;
    }

    public static long getTotalMonitorCount() {
    	return Long_BadDecodeArg_Monitor_num;
    }
    
    public static long getCollectedMonitorCount() {
    	return Long_BadDecodeArg_CollectedMonitor_num;
    }

	public static long getTerminatedMonitorCount() {
    	return Long_BadDecodeArg_TerminatedMonitor_num;
    }

    public static Map<String, Long> getEventCounters() {
    	Map<String, Long> map = new HashMap<String, Long>();
    	map.put("decode", Long_BadDecodeArg_decode_num);
    	return map;
    }
	
	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> map = new HashMap<String, Long>();
		return map;
	}

    /**
     * This monitor keeps no states, so -1 is returned.
     */
    public final int getState() {
        return -1;
    }


    /**
     * Always returns true. Every problem found writes its own pair of log lines, so one call can
     * log several violations.
     */
    final boolean event_decode(JoinPoint.StaticPart JPStatic, Long l, String nm)
    {
            RVM_lastevent = 0;

           // Handled alone and first, because the steps below call charAt(0) and length-based
           // substrings that need at least one character.
           if (nm == null || nm.length() == 0) {
                RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Long_BadDecodeArg has been violated on line " + ViolationRecorder.getLineOfCode(JPStatic) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Long_BadDecodeArg.html");
                    RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Wrong argument to Long.decode(String nm)");
            } else {

            // The loop continues after a hit and does not stop the parsing below. For example, " 5
            // " logs two whitespace reports, then parseLong(" 5 ", 10) throws and adds a third.
            for (int i = 0; i < nm.length(); i++) {
                if (Character.isWhitespace(nm.charAt(i))) {
                    RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Long_BadDecodeArg has been violated on line " + ViolationRecorder.getLineOfCode(JPStatic) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Long_BadDecodeArg.html");
                    RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Wrong argument to Long.decode(String nm)");
                }
            }

            // nm is non-empty at this point, so the charAt(0) test is safe. newnm holds the text
            // still to parse, and sign holds the minus taken off the front.
            String newnm = nm;
            String sign = "";
            // Only one leading minus is stripped, and put back before the digits are parsed, so
            // that Long.MIN_VALUE's text parses. For example, "--5" leaves "-5", a sign after the
            // sign, which parseLong refuses and the catch below reports.
            if (nm.charAt(0) == '-') {
                newnm = nm.substring(1);
                sign = "-";
            }

            // A leading plus is not stripped: "+5" reaches parseLong unchanged in base 10 and
            // passes.
            int base = 10;
            // The hex test must precede the octal branch, or "0x1F" would be read as octal "x1F".
            // For example, "#ff" gives base 16 and "ff", while "017" gives base 8 and "17".
            if ((newnm.startsWith("0x")) || (newnm.startsWith("0X"))) {
                newnm = newnm.substring(2);
                base = 16;
            } else if (newnm.startsWith("#")) {
                newnm = newnm.substring(1);
                base = 16;
            } else if (newnm.startsWith("0") && newnm.length() > 1) {
                // a lone "0" is plain zero, not an octal prefix
                newnm = newnm.substring(1);
                base = 8;
            }
            // parseLong throws for an empty rest ("-" or "0x"), for digits outside the base
            // ("09"), and for values outside the range of long. Each of these is reported, as is a
            // sign after the prefix ("0x-5").
            try {
                // Only whether this call throws matters; the parsed value is discarded. For
                // example, "-017" becomes "-17" in base 8 and passes.
                Long.parseLong(sign + newnm, base);
                // parseLong accepts a sign at the front of its own argument, so a minus left
                // behind the prefix parses without error and needs this separate test. For
                // example, "0x-5" leaves "-5" in base 16.
                if (newnm.startsWith("-")) {
                    RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Long_BadDecodeArg has been violated on line " + ViolationRecorder.getLineOfCode(JPStatic) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Long_BadDecodeArg.html");
                    RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Wrong argument to Long.decode(String nm)");
                }
            } catch (Exception ex) {
                RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Long_BadDecodeArg has been violated on line " + ViolationRecorder.getLineOfCode(JPStatic) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Long_BadDecodeArg.html");
                    RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Wrong argument to Long.decode(String nm)");
            }
            }
        return true;
    }

 
    /**
     * Clears only the last event, since there is no state to restore.
     */
    final void reset() {
        RVM_lastevent = -1;
    }

    /**
     * With no parameters to track, neither case sets RVM_terminated, so nothing here ever ends the
     * monitor.
     */
    @Override
    protected final void terminateInternal(int idnum) {
        switch (RVM_lastevent) {
            case -1:
            return;
            case 0: //decode
            break;
        }
    }

	/**
	 * Counts this monitor as collected at finalization; the finally block keeps the inherited
	 * finalize running.
	 */
	protected void finalize() throws Throwable {
		try {
			Long_BadDecodeArg_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}

}
