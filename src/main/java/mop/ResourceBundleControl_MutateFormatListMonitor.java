/*
 * Tracks each monitored instance through a four-state machine driven by create and mutate events,
 * and raises a match on the first mutate that comes straight after a create. Each event method
 * looks up the next state in a per-event transition table, indexed by the current state, and then
 * recomputes the match flag. The match handler counts and logs the violation. reset returns the
 * instance to its start state, and terminateInternal marks it terminated once its parameter is
 * dead after a create. Static counters are shared by all instances and tally monitors created,
 * cloned, collected and terminated.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

/**
* Monitor for the ResourceBundleControl_MutateFormatList property
*/
class ResourceBundleControl_MutateFormatListMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	/**
	 * Copies count toward the total just as constructed monitors do, so getTotalMonitorCount
	 * includes clones.
	 */
	protected Object clone() {
		ResourceBundleControl_MutateFormatList_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}


	/**
	 * These counters are shared by every instance of this class, and the static getters below
	 * return their current values.
	 */
	protected static long ResourceBundleControl_MutateFormatList_Monitor_num = 0;
	protected static long ResourceBundleControl_MutateFormatList_CollectedMonitor_num = 0;
	protected static long ResourceBundleControl_MutateFormatList_TerminatedMonitor_num = 0;
	protected static long ResourceBundleControl_MutateFormatList_mutate_num = 0;
	protected static long ResourceBundleControl_MutateFormatList_create_num = 0;
	protected static long ResourceBundleControl_MutateFormatList_1_match_num = 0;

	public static long getTotalMonitorCount(){
		return ResourceBundleControl_MutateFormatList_Monitor_num;
	}

	public static long getCollectedMonitorCount(){
		return ResourceBundleControl_MutateFormatList_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount(){
		return ResourceBundleControl_MutateFormatList_TerminatedMonitor_num;
	}

	public static java.util.Map<String, Long> getEventCounters(){
		java.util.Map<String, Long> map = new java.util.HashMap<String, Long> ();
		map.put("mutate", ResourceBundleControl_MutateFormatList_mutate_num);
		map.put("create", ResourceBundleControl_MutateFormatList_create_num);
		return map;
	}

	public static java.util.Map<String, Long> getCategoryCounters(){
		java.util.Map<String, Long> map = new java.util.HashMap<String, Long> ();
		map.put("match", ResourceBundleControl_MutateFormatList_1_match_num);
		return map;
	}



	//state
	int Prop_1_state;

	final public int getState(){
		return Prop_1_state;
	}

	/**
	 * Entry i is the next state from state i. Trace: start at 0, create gives 2, then mutate gives
	 * 1 and sets the match flag. Any further event from 1 gives 3, and 3 maps to itself under both
	 * events.
	 */
	static final int[] Prop_1_transition_create = {2, 3, 3, 3};
	static final int[] Prop_1_transition_mutate = {3, 3, 1, 3};

	/**
	 * True only while Prop_1_state is 1; it is recomputed after every event.
	 */
	boolean ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match = false;
	ResourceBundleControl_MutateFormatListMonitor(){
		Prop_1_state = 0;

		ResourceBundleControl_MutateFormatList_Monitor_num++;
	}

	final boolean Prop_1_event_create(JoinPoint.StaticPart ResourceBundleControl_MutateFormatList_aspectLocation, java.util.List formats)
	{
		// Recorded as 0 so that terminateInternal can tell the last event was a create.
		RVM_lastevent = 0;


		Prop_1_state = Prop_1_transition_create[Prop_1_state];
		ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match = Prop_1_state == 1;



		return true;
	}

	final boolean Prop_1_event_mutate(JoinPoint.StaticPart ResourceBundleControl_MutateFormatList_aspectLocation, java.util.List formats)
	{
		RVM_lastevent = 1;


		Prop_1_state = Prop_1_transition_mutate[Prop_1_state];
		ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match = Prop_1_state == 1;



		return true;
	}

	/**
	 * Only the counter depends on the match flag; both log lines are written on every call.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart ResourceBundleControl_MutateFormatList_aspectLocation){
		if(ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match)
		{
			ResourceBundleControl_MutateFormatList_1_match_num++;
		}

		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification ResourceBundleControl_MutateFormatList has been violated on line " + ViolationRecorder.getLineOfCode(ResourceBundleControl_MutateFormatList_aspectLocation) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ResourceBundleControl_MutateFormatList.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The list returned by ResourceBundle.Control.getFormats() or getCandidateLocales() was mutated.");

	


	}

	/**
	 * Setting the last event to -1 makes terminateInternal treat the monitor as having seen no
	 * event, so it will not terminate until a new create arrives.
	 */
	final void reset(){
		RVM_lastevent = -1;

		Prop_1_state = 0;

		ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match = false;
	}

	boolean alive_parameters_0 = true;
	/**
	 * idnum 0 marks parameter 0 dead. The monitor terminates only when the last event was create
	 * and that parameter is dead; after a mutate, or with no event (-1), it stays alive.
	 */
	protected final void terminateInternal(int idnum){

		switch(idnum){
			case 0:
			alive_parameters_0 = false;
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
				ResourceBundleControl_MutateFormatList_TerminatedMonitor_num++;
				return;
			}
			break;
			case 1:
			return;
		}
		return;
	}
	
	/**
	 * Counts each monitor the garbage collector finalizes; the finally block makes sure
	 * super.finalize still runs.
	 */
	protected void finalize() throws Throwable
	{
		try {
			ResourceBundleControl_MutateFormatList_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}


	public static int getNumberOfEvents(){
		return 2;
	}

	/**
	 * Equals the length of each transition table.
	 */
	public static int getNumberOfStates(){
		return 4;
	}

}
