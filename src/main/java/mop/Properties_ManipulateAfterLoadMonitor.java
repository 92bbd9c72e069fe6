/*
 * Flags use of an input stream after a close event on it, by running a four-state automaton over
 * two events, close and manipulate. Each event method steps Prop_1_state through its table,
 * records its code in RVM_lastevent and sets the match flag when the state becomes 1.
 * Prop_1_handler_match then counts the match and logs two critical messages.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.InputStream;

import org.aspectj.lang.JoinPoint;

class Properties_ManipulateAfterLoadMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	protected Object clone() {
		Properties_ManipulateAfterLoad_Monitor_num++;
		try { return super.clone();
		} catch (CloneNotSupportedException e) { throw new InternalError(e.toString()); }
	}
	
	protected static long Properties_ManipulateAfterLoad_Monitor_num = 0;
	protected static long Properties_ManipulateAfterLoad_CollectedMonitor_num = 0;
	protected static long Properties_ManipulateAfterLoad_TerminatedMonitor_num = 0;
	/* Number of times the event is triggered */
	protected static long Properties_ManipulateAfterLoad_close_num = 0;
	protected static long Properties_ManipulateAfterLoad_manipulate_num = 0;
	/* Number of times match category triggered */
	protected static long Properties_ManipulateAfterLoad_1_match_num = 0;

	Properties_ManipulateAfterLoadMonitor(){
		Prop_1_state = 0; 
		Properties_ManipulateAfterLoad_Monitor_num++;
	}
	
	public static long getTotalMonitorCount() {
		return Properties_ManipulateAfterLoad_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return Properties_ManipulateAfterLoad_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return Properties_ManipulateAfterLoad_TerminatedMonitor_num;
	}

	public static java.util.Map<String, Long> getEventCounters() {
		java.util.Map<String, Long> map = new java.util.HashMap();
		map.put("close", Properties_ManipulateAfterLoad_close_num);
		map.put("manipulate", Properties_ManipulateAfterLoad_manipulate_num);
		return map;
	}

	public static java.util.Map<String, Long> getCategoryCounters() {
		java.util.Map<String, Long> map = new java.util.HashMap();
		map.put("match", Properties_ManipulateAfterLoad_1_match_num);
		return map;
	}

	public final int getState() {
		return Prop_1_state;
	}

	int Prop_1_state;
	/**
	 * Indexed by the current state. Example: close moves 0 to 2, then manipulate moves 2 to 1 and
	 * sets the match flag. A manipulate before any close goes to 3, and neither event ever leaves
	 * 3.
	 */
	static final int Prop_1_transition_manipulate[] = {3,3,1,3};
	/**
	 * Repeated closes stay in state 2, so a later manipulate still matches. Any event after a
	 * match (state 1) goes to 3, so a second manipulate does not match again.
	 */
	static final int Prop_1_transition_close[] = {2,3,2,3};
	boolean Properties_ManipulateAfterLoadMonitor_Prop_1_Category_match = false;

	final boolean Prop_1_event_manipulate(JoinPoint.StaticPart staticpart,InputStream in) {
		Prop_1_state = Prop_1_transition_manipulate[Prop_1_state];
		RVM_lastevent = 0;
		Properties_ManipulateAfterLoadMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}

	final boolean Prop_1_event_close(JoinPoint.StaticPart staticpart,InputStream in) {
		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		RVM_lastevent = 1;
		Properties_ManipulateAfterLoadMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
		
	}

	/**
	 * Logs on every call but counts only when the match flag is set. The state is left as it is.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart staticpart){

		if(Properties_ManipulateAfterLoadMonitor_Prop_1_Category_match)
			Properties_ManipulateAfterLoad_1_match_num++;
		RVMLogging.out.println(RVMLogging.Level.CRITICAL,"Specification Properties_ManipulateAfterLoad has been violated" + " on line " + ViolationRecorder.getLineOfCode(staticpart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Properties_ManipulateAfterLoad.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL,"read(), available(), reset() or skip() was invoked after Properties.loadFromXML() closes the stream.");
	}

	/**
	 * Sets RVM_lastevent to -1 so terminateInternal ignores the monitor until the next event;
	 * alive_parameters_0 keeps its value.
	 */
	final void reset(){
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Properties_ManipulateAfterLoadMonitor_Prop_1_Category_match = false;

	}

	boolean alive_parameters_0 = true;

	/**
	 * The monitor ends only when the stream parameter is gone and the last event was close. After
	 * a manipulate it keeps running, even when the parameter is gone.
	 */
	protected final void terminateInternal(int idnum){
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
		}
		switch(RVM_lastevent){
			case -1:
			return;
			case 0:
			return;
			case 1:
			if(!(alive_parameters_0)) {
				RVM_terminated = true;
				Properties_ManipulateAfterLoad_TerminatedMonitor_num++;
				return;
			}
			break;
		}
		return;
	}

	/**
	 * Counts monitors reclaimed by the garbage collector, with the superclass finalizer run in the
	 * finally block.
	 */
	protected void finalize() throws Throwable {
		try{
		Properties_ManipulateAfterLoad_CollectedMonitor_num++;
		}finally{
			super.finalize();
		}
	}

	public static int getNumberOfEvents(){
		return 2;
	}

	public static int getNumberOfStates(){
		return 4;
	}
}
