/*
 * Checks, per input stream, that reset is not used after more bytes were read than the read-ahead
 * limit given to the last mark. A mark sets a budget in limit and rest, and each read that returns
 * data subtracts what it consumed. The last read that drives rest below zero records its source
 * line in LOC. The two reset events split on the sign of rest: a bad reset, taken only when rest
 * is negative, moves the three-state machine from 0 to the match state 1, while a good reset
 * refills the budget. The match handler counts the violation and prints the recorded line, and
 * terminateInternal retires the monitor once its stream is dead after any event.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class InputStream_ReadAheadLimitMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {

	protected java.lang.Object clone() {
		InputStream_ReadAheadLimit_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
		/**
		 * Read-ahead budget set by the last mark, and copied back into rest by a good reset.
		 */
		int limit=0;
		/**
		 * Bytes still readable before the mark is invalidated. It goes negative once reads exceed
		 * the limit.
		 */
		int rest=0;
		/**
		 * Source line of the read that pushed rest below zero, kept for the match message. It
		 * stays null if no read did.
		 */
		String LOC=null;
		
	//Statistics
	protected static long InputStream_ReadAheadLimit_Monitor_num = 0;
	protected static long InputStream_ReadAheadLimit_CollectedMonitor_num = 0;
	protected static long InputStream_ReadAheadLimit_TerminatedMonitor_num = 0;
	protected static long InputStream_ReadAheadLimit_badreset_num = 0;
	protected static long InputStream_ReadAheadLimit_goodreset_num = 0;
	protected static long InputStream_ReadAheadLimit_readn_num = 0;
	protected static long InputStream_ReadAheadLimit_mark_num = 0;
	protected static long InputStream_ReadAheadLimit_read1_num = 0;
	protected static long InputStream_ReadAheadLimit_1_match_num = 0;

	public static long getTotalMonitorCount() {
		return InputStream_ReadAheadLimit_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return InputStream_ReadAheadLimit_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return InputStream_ReadAheadLimit_TerminatedMonitor_num;
	}

	public static Map<String, Long> getEventCounters(){
		Map<String, Long> m = new HashMap<String, Long>();
		m.put("badreset", InputStream_ReadAheadLimit_badreset_num);
		m.put("goodreset", InputStream_ReadAheadLimit_goodreset_num);
		m.put("readn", InputStream_ReadAheadLimit_readn_num);
		m.put("mark", InputStream_ReadAheadLimit_mark_num);
		m.put("read1", InputStream_ReadAheadLimit_read1_num);
		return m;

	}
	public static Map<String, Long> getCategoryCounters(){
		Map<String, Long> m = new HashMap<String, Long>();
		m.put("match", InputStream_ReadAheadLimit_1_match_num);
		return m;

	}


	//Number of events and states
	public static int getNumberOfEvents() {return 5;}
	public static int getNumberOfStates() {return 3;}

	//Monitor
	InputStream_ReadAheadLimitMonitor (){
		Prop_1_state = 0;

		InputStream_ReadAheadLimit_Monitor_num++;
	}

	public final int getState(){
		return Prop_1_state;
	}

	int Prop_1_state;
	/**
	 * All five tables share one shape: from 0 every event except a bad reset stays in 0, and from
	 * 1 every event except another bad reset moves to the sink 2.
	 */
	static final int[] Prop_1_transition_mark = {0, 2, 2};
	static final int[] Prop_1_transition_read1 = {0, 2, 2};
	static final int[] Prop_1_transition_readn = {0, 2, 2};
	/**
	 * Only a bad reset from the start state reaches 1, the match state. From 1 a bad reset stays
	 * in 1, and 2 keeps every event.
	 */
	static final int[] Prop_1_transition_badreset = {1, 1, 2};
	static final int[] Prop_1_transition_goodreset = {0, 2, 2};

	boolean InputStream_ReadAheadLimitMonitor_Prop_1_Category_match = false;

	final boolean Prop_1_event_badreset(JoinPoint.StaticPart joinPoint, InputStream stream) {
		boolean ret = false;
		// a reset is bad only once more was read than the read-ahead limit allows
		if(rest < 0)  {
			// The budget is zeroed after the violation, so a later good reset refills rest with 0,
			// and any further byte read makes it negative again.
			limit=0;
			rest=0;

			Prop_1_state = Prop_1_transition_badreset[Prop_1_state];
			InputStream_ReadAheadLimitMonitor_Prop_1_Category_match = (Prop_1_state == 1);

			ret = true;
			RVM_lastevent = 3;
		}

		return ret;
	}

	final boolean Prop_1_event_goodreset(JoinPoint.StaticPart joinPoint, InputStream stream) {
		boolean ret = false;
		// This guard complements the bad-reset guard, so for any value of rest exactly one of the
		// two reset events takes effect.
		if(rest >= 0)  {
			// A reset rewinds to the mark, so the full budget is available again. For example,
			// with limit 4, rest is 1 after three bytes and becomes 4 here.
			rest=limit;

			Prop_1_state = Prop_1_transition_goodreset[Prop_1_state];
			InputStream_ReadAheadLimitMonitor_Prop_1_Category_match = (Prop_1_state == 1);

			ret = true;
			RVM_lastevent = 4;
		}

		return ret;
	}

	final boolean Prop_1_event_readn(JoinPoint.StaticPart joinPoint, InputStream stream, int count) {
		boolean ret = false;
		{
			// A count of -1 means end of stream and consumes nothing. Example: mark(4) gives rest
			// 4, a read returning 3 leaves 1, and a later read returning 2 leaves -1 and records
			// LOC.
			if(count != -1) {
				rest -= count;
				if(rest < 0) {
					// Overwritten by each later read while rest stays negative, so the message
					// names the last such read.
					LOC=ViolationRecorder.getLineOfCode(joinPoint);
				}
			}

			Prop_1_state = Prop_1_transition_readn[Prop_1_state];
			InputStream_ReadAheadLimitMonitor_Prop_1_Category_match = (Prop_1_state == 1);

			ret = true;
			RVM_lastevent = 2;
		}

		return ret;
	}

	final boolean Prop_1_event_mark(JoinPoint.StaticPart joinPoint, InputStream stream, int readAheadLimit) {
		boolean ret = false;
		{
			// A new mark sets both the limit and the remaining budget, discarding any earlier
			// overrun.
			limit=readAheadLimit;
			rest=readAheadLimit;

			Prop_1_state = Prop_1_transition_mark[Prop_1_state];
			InputStream_ReadAheadLimitMonitor_Prop_1_Category_match = (Prop_1_state == 1);

			ret = true;
			RVM_lastevent = 0;
		}

		return ret;
	}

	final boolean Prop_1_event_read1(JoinPoint.StaticPart joinPoint, InputStream stream, int r) {
		boolean ret = false;
		{
			// For a single-byte read, -1 means end of stream and any other value means one byte
			// consumed.
			if(r != -1) {
				rest--;
				if(rest < 0) {
					LOC=ViolationRecorder.getLineOfCode(joinPoint);
				}
			}

			Prop_1_state = Prop_1_transition_read1[Prop_1_state];
			InputStream_ReadAheadLimitMonitor_Prop_1_Category_match = (Prop_1_state == 1);

			ret = true;
			RVM_lastevent = 1;
		}

		return ret;
	}

	final void Prop_1_handler_match(JoinPoint.StaticPart joinPoint) {
		// The counter rises only when the last transition ended in state 1, but the messages below
		// are logged on every call.
		if(InputStream_ReadAheadLimitMonitor_Prop_1_Category_match){
			InputStream_ReadAheadLimit_1_match_num++;
		}

		RVMLogging.out.println(RVMLogging.Level.CRITICAL,"Specification InputStream_ReadAheadLimit has been violated on line " + ViolationRecorder.getLineOfCode(joinPoint) +  ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/InputStream_ReadAheadLimit.html");
{ RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The position mark has been invalidated.");
// Printed only when some read overran the budget and recorded its line.
if(LOC!=null){RVMLogging.out.println(RVMLogging.Level.CRITICAL, "read() at line "+LOC+" invalidated the mark.");}
}
	}


	final void reset() {
		// Clears the machine, the flag and the last-event marker, but leaves limit, rest and LOC
		// as they were.
		RVM_lastevent = -1;
		Prop_1_state = 0;
		InputStream_ReadAheadLimitMonitor_Prop_1_Category_match = false;
	}


	boolean alive_parameters_0 = true;

	protected final void terminateInternal(int idnum) {
		// Only id 0, the stream parameter, clears liveness. Each of the five events then retires
		// and counts the monitor once that parameter is dead, while -1 (no event yet) never does.
		switch(idnum){
			case 0:
				alive_parameters_0 = false;
				break;
		}
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					InputStream_ReadAheadLimit_TerminatedMonitor_num++;
					return;
				}
				break;
			case 1:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					InputStream_ReadAheadLimit_TerminatedMonitor_num++;
					return;
				}
				break;
			case 2:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					InputStream_ReadAheadLimit_TerminatedMonitor_num++;
					return;
				}
				break;
			case 3:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					InputStream_ReadAheadLimit_TerminatedMonitor_num++;
					return;
				}
				break;
			case 4:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					InputStream_ReadAheadLimit_TerminatedMonitor_num++;
					return;
				}
				break;
		}
		return;
	}


	protected void finalize() throws Throwable {
		try{
			InputStream_ReadAheadLimit_CollectedMonitor_num++;
		}
		finally {
			super.finalize();
		}
	}


}
