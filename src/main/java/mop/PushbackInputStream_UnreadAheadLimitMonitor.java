/*
 * Tracks one PushbackInputStream's pushback room and runs a three-state table machine over its
 * create, read and unread events to flag unreads the buffer cannot hold. Each event method first
 * updates limit and pos, or declines the call by returning false when its guard does not hold. An
 * event that applies records a code in RVM_lastevent, steps Prop_1_state through that event's
 * transition array and sets the fail flag when state 2 is reached. Prop_1_handler_fail counts and
 * logs a failure, reset rewinds the machine, and terminateInternal marks the monitor terminated
 * once its stream parameter is gone.
 */
package mop;

//Monitor or monitor manager class for PushbackInputStream_UnreadAheadLimit
class PushbackInputStream_UnreadAheadLimitMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
	/**
	 * Pushback capacity, set by either create overload and not changed by any other method here.
	 */
	int limit;
	/**
	 * Free pushback slots left: starts equal to limit, falls with each unread and rises as reads
	 * consume pushed-back bytes, so limit - pos is the number of bytes currently pushed back.
	 */
	int pos;

	protected Object clone() {
		// A clone counts as a new monitor in the shared total, just as the constructor does.
		PushbackInputStream_UnreadAheadLimit_Monitor_num++;
		try {
			return super.clone();
		}
		catch(CloneNotSupportedException e){
			// Turns the checked exception into an unchecked error so clone needs no throws clause.
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Static totals shared by every instance: created (constructor and clone), collected
	 * (finalize) and terminated (terminateInternal).
	 */
	protected static long PushbackInputStream_UnreadAheadLimit_Monitor_num = 0, PushbackInputStream_UnreadAheadLimit_CollectedMonitor_num = 0, PushbackInputStream_UnreadAheadLimit_TerminatedMonitor_num = 0;
	/**
	 * Per-event totals reported by getEventCounters; nothing in this class increments them.
	 */
	protected static long PushbackInputStream_UnreadAheadLimit_create_num = 0, PushbackInputStream_UnreadAheadLimit_read2_num = 0, PushbackInputStream_UnreadAheadLimit_unsafeunread_num = 0, PushbackInputStream_UnreadAheadLimit_read1_num = 0, PushbackInputStream_UnreadAheadLimit_safeunread_num = 0;
	protected static long PushbackInputStream_UnreadAheadLimit_1_fail_num = 0;
	public static long getTotalMonitorCount(){
		return PushbackInputStream_UnreadAheadLimit_Monitor_num;
	}
	public static long getCollectedMonitorCount(){
		return PushbackInputStream_UnreadAheadLimit_CollectedMonitor_num;
	}
	public static long getTerminatedMonitorCount(){
		return PushbackInputStream_UnreadAheadLimit_TerminatedMonitor_num;
	}
	public static java.util.Map<String, Long> getEventCounters(){
		// A fresh map is built on each call, so callers get a snapshot keyed by event name.
		java.util.Map<String, Long> eventCounters = new java.util.HashMap<String, Long>();
		eventCounters.put("create", PushbackInputStream_UnreadAheadLimit_create_num);
		eventCounters.put("read2", PushbackInputStream_UnreadAheadLimit_read2_num);
		eventCounters.put("unsafeunread", PushbackInputStream_UnreadAheadLimit_unsafeunread_num);
		eventCounters.put("read1", PushbackInputStream_UnreadAheadLimit_read1_num);
		eventCounters.put("safeunread", PushbackInputStream_UnreadAheadLimit_safeunread_num);
		return eventCounters;
	}
	public static java.util.Map<String, Long> getCategoryCounters(){
		java.util.Map<String, Long> categoryCounters = new java.util.HashMap<String, Long>();
		categoryCounters.put("fail", PushbackInputStream_UnreadAheadLimit_1_fail_num);
		return categoryCounters;
	}


	//Declarations for the Constraints
	int Prop_1_state;
	/**
	 * Tables are indexed by the current state: 0 is before create, 1 is the active stream, and 2
	 * is failure, which every table maps back to itself. create moves 0 to 1, but a second create
	 * fails; read1, read2 and safeunread keep state 1 and fail from state 0; unsafeunread fails
	 * from any state.
	 */
	static final int Prop_1_transition_create[] = {1,2,2};
	static final int Prop_1_transition_read1[] = {2,1,2};
	static final int Prop_1_transition_read2[] = {2,1,2};
	static final int Prop_1_transition_safeunread[] = {2,1,2};
	static final int Prop_1_transition_unsafeunread[] = {2,2,2};
	
	//Constructor
	PushbackInputStream_UnreadAheadLimitMonitor() {
		// Starts in state 0, where any event other than create leads to failure.
		Prop_1_state = 0;

		PushbackInputStream_UnreadAheadLimit_Monitor_num++;
	}

	
	public final int getState() {
		return Prop_1_state;
	} 
	boolean PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = false;

	//Library Events
	final boolean Prop_1_event_create(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.io.PushbackInputStream p) {
		// Stream created without an explicit size: pushback buffer of one byte
		limit = 1;
		// With limit and pos both 1, one unread is allowed before any read.
		pos = 1;

		// RVM_lastevent codes 0 to 9 identify which overload last applied; terminateInternal reads
		// this code.
		RVM_lastevent = 0;

		Prop_1_state = Prop_1_transition_create[Prop_1_state];
		// The fail flag mirrors state 2 after every applied event, and Prop_1_handler_fail checks
		// it.
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = (Prop_1_state == 2);

		return true;
	}
	final boolean Prop_1_event_create(org.aspectj.lang.JoinPoint.StaticPart staticPart, int size, java.io.PushbackInputStream p) {
		// Capacity comes from the size argument; for example, size 4 allows four single-byte
		// unreads in a row.
		limit = size;
		pos = size;

		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_create[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = (Prop_1_state == 2);

		return true;
	}
	final boolean Prop_1_event_read1(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.io.PushbackInputStream p, int returnValue) {
		// A read hands back one pushed-back byte, if there is one, and frees its slot; with
		// nothing pushed back (pos == limit), pos stays put.
		if (pos < limit) 
			pos++;

		RVM_lastevent = 2;

		Prop_1_state = Prop_1_transition_read1[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = (Prop_1_state == 2);

		return true;
	}
	final boolean Prop_1_event_read2(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.io.PushbackInputStream p, int len) {
		// avail is the number of pushed-back bytes, and a read of len bytes consumes min(len,
		// avail) of them. For example, limit 4, pos 1, len 2: avail 3 becomes 2, and pos ends at
		// 3.
		int avail = limit - pos;

		if (avail > 0) {
			if (len < avail) 
				avail = len;

			pos += avail;
		}

		RVM_lastevent = 3;

		Prop_1_state = Prop_1_transition_read2[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = (Prop_1_state == 2);

		return true;
	}

	final boolean Prop_1_event_safeunread(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.io.PushbackInputStream p) {
		// With no free slot this overload does not apply; returning false leaves the state and
		// RVM_lastevent untouched. With pos at 0 or above, exactly one of this guard and the
		// no-argument unsafeunread guard passes.
		if (pos <= 0)
			return false;
		--pos;

		RVM_lastevent = 4;

		Prop_1_state = Prop_1_transition_safeunread[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = (Prop_1_state == 2);

		return true;
	}
	final boolean Prop_1_event_unsafeunread(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.io.PushbackInputStream p) {
		// Applies only when the buffer is full (pos 0), which is the case the no-argument
		// safeunread rejects; any state then goes to 2.
		if (pos != 0)
			return false;

		RVM_lastevent = 5;

		Prop_1_state = Prop_1_transition_unsafeunread[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = (Prop_1_state == 2);

		return true;
	}
	final boolean Prop_1_event_safeunread(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.io.PushbackInputStream p, java.lang.Object buf) {
		// The array overload applies when the whole array fits: pos 3 with a 2-byte array leaves
		// pos at 1, while a 4-byte array passes the unsafeunread guard instead. buf is cast to
		// byte[], so an argument of any other type throws ClassCastException.
		if (pos < ((byte[])buf).length)
			return false;
		pos -= ((byte[])buf).length;

		RVM_lastevent = 6;

		Prop_1_state = Prop_1_transition_safeunread[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = (Prop_1_state == 2);

		return true;
	}
	final boolean Prop_1_event_unsafeunread(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.io.PushbackInputStream p, java.lang.Object buf) {
		// Complement of the array safeunread guard: it fires when the array is longer than the
		// free slots.
		if (pos >= ((byte[])buf).length)
			return false;

		RVM_lastevent = 7;

		Prop_1_state = Prop_1_transition_unsafeunread[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = (Prop_1_state == 2);

		return true;
	}
	final boolean Prop_1_event_safeunread(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.io.PushbackInputStream p, int steps) {
		// The same rule applies to a byte count: pos 2 with steps 2 reaches 0, while steps 3 goes
		// to unsafeunread.
		if (pos < steps)
			return false;
		pos -= steps;

		RVM_lastevent = 8;

		Prop_1_state = Prop_1_transition_safeunread[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = (Prop_1_state == 2);

		return true;
	}
	final boolean Prop_1_event_unsafeunread(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.io.PushbackInputStream p, int steps) {
		// Fires when steps exceeds the free slots, and the state then becomes 2.
		if (pos >= steps)
			return false;

		RVM_lastevent = 9;

		Prop_1_state = Prop_1_transition_unsafeunread[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = (Prop_1_state == 2);

		return true;
	}
	final void Prop_1_handler_fail(org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		// The counter grows only when the flag shows the fail state, but both messages below are
		// logged on every call.
		if (PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail) {
			PushbackInputStream_UnreadAheadLimit_1_fail_num++;
		}



		// Logs at CRITICAL level the property name, the source line taken from staticPart and a
		// documentation reference.
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification " + "PushbackInputStream_UnreadAheadLimit" + " has been violated" + " on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at " + "http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/PushbackInputStream_UnreadAheadLimit.html");

		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "unread() cannot be performed because the internal pushback buffer is full.");
	}

	final void reset() {
		// Returns to the pre-create state with no recorded event; limit and pos keep their values
		// until the next create.
		RVM_lastevent = -1;
		Prop_1_state = 0;
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = false;
	}

	//Cleanup Functions
	boolean alive_parameters_0 = true;

	protected final void terminateInternal(int idnum) {
		// idnum 0 means the stream parameter is no longer live.
		switch(idnum){
			case 0:
				alive_parameters_0 = false;
				break;
		}
		// A monitor with no applied event (-1) is never terminated. After any event code from 0 to
		// 9, it is terminated and counted once the stream is gone, and every case does the same.
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					PushbackInputStream_UnreadAheadLimit_TerminatedMonitor_num++;
					return;
				}
				return;
			case 1:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					PushbackInputStream_UnreadAheadLimit_TerminatedMonitor_num++;
					return;
				}
				return;
			case 2:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					PushbackInputStream_UnreadAheadLimit_TerminatedMonitor_num++;
					return;
				}
				return;
			case 3:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					PushbackInputStream_UnreadAheadLimit_TerminatedMonitor_num++;
					return;
				}
				return;
			case 4:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					PushbackInputStream_UnreadAheadLimit_TerminatedMonitor_num++;
					return;
				}
				return;
			case 5:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					PushbackInputStream_UnreadAheadLimit_TerminatedMonitor_num++;
					return;
				}
				return;
			case 6:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					PushbackInputStream_UnreadAheadLimit_TerminatedMonitor_num++;
					return;
				}
				return;
			case 7:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					PushbackInputStream_UnreadAheadLimit_TerminatedMonitor_num++;
					return;
				}
				return;
			case 8:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					PushbackInputStream_UnreadAheadLimit_TerminatedMonitor_num++;
					return;
				}
				return;
			case 9:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					PushbackInputStream_UnreadAheadLimit_TerminatedMonitor_num++;
					return;
				}
				return;
		}
	} 

	protected void finalize() throws Throwable {
		try{
			// Counts this monitor as collected; the finally block makes sure the superclass
			// finalizer still runs.
			PushbackInputStream_UnreadAheadLimit_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}

	public static int getNumberOfEvents() {
		// One event for each RVM_lastevent code from 0 to 9.
		return 10;
	}

	public static int getNumberOfStates() {
		// Matches the three states used by the transition tables.
		return 3;
	}
}
