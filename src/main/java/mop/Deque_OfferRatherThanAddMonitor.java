/*
 * Follows each deque with a four-state machine driven by transition arrays, in which state 1 means
 * an add-style call came after the deque's creation. Prop_1_event_create and Prop_1_event_add each
 * record their event number in RVM_lastevent, step Prop_1_state through their array and recompute
 * the match flag, and Prop_1_handler_match then counts the match and logs the violation. reset
 * returns the monitor to its start, and terminateInternal ends it once its deque parameter is
 * gone. Static counters report the monitors created, collected and terminated, along with event
 * and match counts.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Deque_OfferRatherThanAddMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	/**
	 * Clones are added to the monitor total like constructed instances.
	 */
	protected Object clone() {
		Deque_OfferRatherThanAdd_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	protected static long Deque_OfferRatherThanAdd_Monitor_num = 0;
		protected static long Deque_OfferRatherThanAdd_CollectedMonitor_num = 0;
		protected static long Deque_OfferRatherThanAdd_TerminatedMonitor_num = 0;
		protected static long Deque_OfferRatherThanAdd_add_num = 0;
		protected static long Deque_OfferRatherThanAdd_create_num = 0;
		protected static long Deque_OfferRatherThanAdd_1_match_num = 0;
		public static long getTotalMonitorCount() {
			return Deque_OfferRatherThanAdd_Monitor_num;
		}

		public static long getCollectedMonitorCount() {
			return Deque_OfferRatherThanAdd_CollectedMonitor_num;
			}

			public static long getTerminatedMonitorCount() {
				return Deque_OfferRatherThanAdd_TerminatedMonitor_num;
				}

				public static Map<String, Long> getEventCounters() {
					Map<String, Long> map = new HashMap<String, Long>();
					map.put("add", Deque_OfferRatherThanAdd_add_num);
					map.put("create", Deque_OfferRatherThanAdd_create_num);
					return map;
				}

				public static Map<String, Long> getCategoryCounters() {
					Map<String, Long> map = new HashMap<String, Long>();
					map.put("match", Deque_OfferRatherThanAdd_1_match_num);
					return map;
				}

				Deque_OfferRatherThanAddMonitor () {
					Deque_OfferRatherThanAdd_Monitor_num++;
// Every monitor starts in state 0, the only state in which create leads anywhere but the dead
// state.
Prop_1_state = 0;
}

public final int getState() {
return Prop_1_state;
}
				/**
				 * Current state, from 0 to 3; it indexes both transition arrays, so it must stay
				 * below their length of 4.
				 */
				int Prop_1_state;
		/**
		 * Create moves state 0 to state 2 and sends every other state to 3, which no event leaves.
		 */
		static final int[] Prop_1_transition_create = new int[] {2, 3, 3, 3};
		/**
		 * Add moves states 1 and 2 to the match state 1 and sends 0 and 3 to 3. So create then add
		 * goes 0 to 2 to 1, an add before create goes 0 to 3 for good, and further adds after a
		 * match stay at 1.
		 */
		static final int[] Prop_1_transition_add = new int[] {3, 1, 1, 3};
				/**
				 * True only while the state is 1, and recomputed after every event.
				 */
				boolean Deque_OfferRatherThanAddMonitor_Prop_1_Category_match = false;

					final boolean Prop_1_event_create(JoinPoint.StaticPart staticPart,Deque d) 
					{
			RVM_lastevent = 0;

			Prop_1_state = Prop_1_transition_create[Prop_1_state];

		Deque_OfferRatherThanAddMonitor_Prop_1_Category_match = (Prop_1_state == 1 );
			
				return true;
				}
				final boolean Prop_1_event_add(JoinPoint.StaticPart staticPart,Deque d) 
					{
			RVM_lastevent = 1;

			Prop_1_state = Prop_1_transition_add[Prop_1_state];

		Deque_OfferRatherThanAddMonitor_Prop_1_Category_match = (Prop_1_state == 1 );
			
				return true;
				}

						/**
						 * Only the match counter depends on the flag; the two log lines are
						 * printed on every call.
						 */
						final void Prop_1_handler_match(JoinPoint.StaticPart staticPart) {

		if (Deque_OfferRatherThanAddMonitor_Prop_1_Category_match) {
			Deque_OfferRatherThanAdd_1_match_num++;
		}
				RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Deque_OfferRatherThanAdd has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Deque_OfferRatherThanAdd.html");
				RVMLogging.out.println(RVMLogging.Level.CRITICAL, "When using a capacity-restricted deque, it is generally preferable to use offerFirst(), offerLast() and offer() instead of addFirt(), addLast() and add().");
			
	}
					 /**
					  * Restores the start state and clears the flag so that a later create can
					  * begin a fresh sequence.
					  */
					 final void reset() {
RVM_lastevent = -1;
Prop_1_state = 0;
Deque_OfferRatherThanAddMonitor_Prop_1_Category_match = false;
}


		/**
		 * Whether the deque parameter, index 0, is still alive; terminateInternal clears it.
		 */
		boolean alive_parameters_0 = true;

		/**
		 * An idnum of 0 marks the deque as gone. If the last event was create (0) or add (1) and
		 * the deque is gone, the monitor is flagged terminated and counted. A last event of -1,
		 * after reset or before any event, returns with nothing changed.
		 */
		protected final void terminateInternal(int idnum) {
			switch(idnum){
				case 0:{
					alive_parameters_0 = false;
					break;
				}
			}
			switch(RVM_lastevent) {
				case -1:{
					return;
					}
					case 0: if(!alive_parameters_0) {
					RVM_terminated = true;
					Deque_OfferRatherThanAdd_TerminatedMonitor_num++;
					return;
					}
				break;
				case 1: if(!alive_parameters_0) {
					RVM_terminated = true;
					Deque_OfferRatherThanAdd_TerminatedMonitor_num++;
					return;
					}
				break;
					default:{
				}
				}
		}

		protected void finalize() throws Throwable {
			try {
				Deque_OfferRatherThanAdd_CollectedMonitor_num++;
			} finally {
				super.finalize();
			}
		}
/**
 * Two events and four states, matching the two transition arrays and their four entries each.
 */
public static int getNumberOfEvents() {
			return 2;
		}

		public static int getNumberOfStates() {
			return 4;
		}
	}
