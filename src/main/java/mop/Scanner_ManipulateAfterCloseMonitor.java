/*
 * Follows a Scanner and the Closeable it reads from through create, close and manipulate events,
 * and raises a match when the Closeable is manipulated after the Scanner has been closed. Each
 * event stores any object it carries in a weak reference the first time that object is seen. It
 * then advances a five-state machine using per-event transition tables and recomputes the match
 * flag. The match handler counts and logs the violation. terminateInternal uses the last event and
 * which parameters are dead to decide whether the monitor terminates.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.Scanner;

import org.aspectj.lang.JoinPoint;

/**
* Monitor for the Scanner_ManipulateAfterClose property
*/
class Scanner_ManipulateAfterCloseMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	protected Object clone() {
		Scanner_ManipulateAfterClose_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}


	protected static long Scanner_ManipulateAfterClose_Monitor_num = 0;
	protected static long Scanner_ManipulateAfterClose_CollectedMonitor_num = 0;
	protected static long Scanner_ManipulateAfterClose_TerminatedMonitor_num = 0;
	protected static long Scanner_ManipulateAfterClose_create_num = 0;
	protected static long Scanner_ManipulateAfterClose_close_num = 0;
	protected static long Scanner_ManipulateAfterClose_manipulate_num = 0;
	protected static long Scanner_ManipulateAfterClose_1_match_num = 0;

	public static long getTotalMonitorCount(){
		return Scanner_ManipulateAfterClose_Monitor_num;
	}

	public static long getCollectedMonitorCount(){
		return Scanner_ManipulateAfterClose_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount(){
		return Scanner_ManipulateAfterClose_TerminatedMonitor_num;
	}

	public static java.util.Map<String, Long> getEventCounters(){
		java.util.Map<String, Long> map = new java.util.HashMap<String, Long> ();
		map.put("create", Scanner_ManipulateAfterClose_create_num);
		map.put("close", Scanner_ManipulateAfterClose_close_num);
		map.put("manipulate", Scanner_ManipulateAfterClose_manipulate_num);
		return map;
	}

	public static java.util.Map<String, Long> getCategoryCounters(){
		java.util.Map<String, Long> map = new java.util.HashMap<String, Long> ();
		map.put("match", Scanner_ManipulateAfterClose_1_match_num);
		return map;
	}



	//references
	WeakReference Ref_c = null;
	/**
	 * Both references are weak, so the monitor does not keep the Scanner or its source reachable.
	 * Each is set once, by the first event that carries that object, and is never replaced.
	 */
	WeakReference Ref_s = null;

	//state
	int Prop_1_state;

	final public int getState(){
		return Prop_1_state;
	}

	/**
	 * Entry i is the next state from state i. Trace: from 0, create gives 3, close gives 2,
	 * another close stays at 2, and manipulate gives 1 and sets match. A manipulate straight after
	 * create (state 3) goes to 4, and 4 maps to itself under every event.
	 */
	static final int[] Prop_1_transition_create = {3, 4, 4, 4, 4};
	static final int[] Prop_1_transition_close = {4, 4, 2, 2, 4};
	static final int[] Prop_1_transition_manipulate = {4, 4, 1, 4, 4};

	boolean Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;
	Scanner_ManipulateAfterCloseMonitor(){
		Prop_1_state = 0;

		Scanner_ManipulateAfterClose_Monitor_num++;
	}

	final boolean Prop_1_event_create(JoinPoint.StaticPart Scanner_ManipulateAfterClose_aspectLocation, Closeable c, Scanner s)
	{
		// The first call wins; later create events on this monitor do not overwrite the stored
		// references.
		if ((Ref_c == null)) Ref_c = new WeakReference(c);
		if ((Ref_s == null)) Ref_s = new WeakReference(s);

		RVM_lastevent = 0;


		Prop_1_state = Prop_1_transition_create[Prop_1_state];
		Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match = Prop_1_state == 1;



		return true;
	}

	final boolean Prop_1_event_close(JoinPoint.StaticPart Scanner_ManipulateAfterClose_aspectLocation, Scanner s)
	{
		Closeable c = null;
		
		// c is null if no create event has run on this monitor, or if the Closeable has already
		// been collected.
		if (Ref_c != null) c=((Closeable)Ref_c.get());	
		if ((Ref_s == null)) Ref_s = new WeakReference(s);

		RVM_lastevent = 1;


		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match = Prop_1_state == 1;



		return true;
	}

	final boolean Prop_1_event_manipulate(JoinPoint.StaticPart Scanner_ManipulateAfterClose_aspectLocation, Closeable c)
	{
		Scanner s = null;
		if (Ref_s != null) s=((Scanner)Ref_s.get());

		if ((Ref_c == null)) Ref_c = new WeakReference(c);

		RVM_lastevent = 2;


		Prop_1_state = Prop_1_transition_manipulate[Prop_1_state];
		Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match = Prop_1_state == 1;



		return true;
	}

	/**
	 * Only the counter depends on the match flag; both log lines are written on every call.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart Scanner_ManipulateAfterClose_aspectLocation){
		if(Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match)
		{
			Scanner_ManipulateAfterClose_1_match_num++;
		}

		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Scanner_ManipulateAfterClose has been violated on line " + ViolationRecorder.getLineOfCode(Scanner_ManipulateAfterClose_aspectLocation) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Scanner_ManipulateAfterClose.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The source stream or reader was used after the Scanner had been closed.");

	


	}

	/**
	 * Clears the state and the flag but not the weak references, so the objects already recorded
	 * stay bound to this monitor.
	 */
	final void reset(){
		RVM_lastevent = -1;

		Prop_1_state = 0;

		Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;
	}

	boolean alive_parameters_0 = true;
	boolean alive_parameters_1 = true;
	/**
	 * idnum 0 marks parameter 0 dead, and idnum 1 marks both 0 and 1 dead. The monitor terminates
	 * if the last event was create and parameter 0 is dead, or if it was close and parameter 1 is
	 * dead. After a manipulate, or with no event (-1), it stays alive. Example: with close as the
	 * last event, idnum 0 leaves parameter 1 alive, so nothing happens.
	 */
	protected final void terminateInternal(int idnum){

		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
			case 1:
			alive_parameters_0 = false;
			alive_parameters_1 = false;
			break;
		}
		switch(RVM_lastevent)
		{
			case -1:
			return;
			case 0:
			if(!(alive_parameters_0))
			{
				RVM_terminated = true;
				Scanner_ManipulateAfterClose_TerminatedMonitor_num++;
				return;
			}
			break;
			case 1:
			if(!(alive_parameters_1))
			{
				RVM_terminated = true;
				Scanner_ManipulateAfterClose_TerminatedMonitor_num++;
				return;
			}
			break;
			case 2:
			return;
		}
		return;
	}
	
	protected void finalize() throws Throwable
	{
		try {
			Scanner_ManipulateAfterClose_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}


	public static int getNumberOfEvents(){
		return 3;
	}

	public static int getNumberOfStates(){
		// Equals the length of each transition table.
		return 5;
	}

}
