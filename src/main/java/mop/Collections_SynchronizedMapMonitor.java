/*
 * Checks, per synchronized map, the event order in which a collection view of the map gets an
 * iterator that is then created or used without holding the map's lock. It does this with a
 * six-state automaton driven by lookup tables. Each Prop_1_event_* method binds the objects it
 * sees to weak references, records its event index in RVM_lastevent and advances Prop_1_state
 * through its transition array. It then sets the match flag when the new state is 4.
 * Prop_1_handler_match reports a match, and terminateInternal combines the last event with which
 * parameters have died to decide on termination. Static counters are shared by every instance.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Collections_SynchronizedMapMonitor extends
		AbstractSynchronizedMonitor implements Cloneable, RVMObject, ICollections_SynchronizedMapMonitor {
	/**
	 * Each clone counts as a new monitor in the total. The CloneNotSupportedException branch is
	 * unreachable because the class implements Cloneable, so it is rethrown as InternalError.
	 */
	protected Object clone() {
		Collections_SynchronizedMap_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
	/**
	 * Static statistics shared by all instances of this monitor class; the getters below read them
	 * directly.
	 */
	protected static long Collections_SynchronizedMap_Monitor_num = 0;
	protected static long Collections_SynchronizedMap_CollectedMonitor_num = 0;
	protected static long Collections_SynchronizedMap_TerminatedMonitor_num = 0;
	protected static long Collections_SynchronizedMap_syncCreateIter_num = 0;
	protected static long Collections_SynchronizedMap_asyncCreateIter_num = 0;
	protected static long Collections_SynchronizedMap_accessIter_num = 0;
	protected static long Collections_SynchronizedMap_createSet_num = 0;
	protected static long Collections_SynchronizedMap_sync_num = 0;
	protected static long Collections_SynchronizedMap_1_match_num = 0;
	/**
	 * Weak references let the monitored objects be garbage-collected. Each one is filled only by
	 * the first event that supplies that object, so later events never rebind it.
	 */
	WeakReference Ref_col = null;
	WeakReference Ref_syncMap = null;
	WeakReference Ref_iter = null;
	int Prop_1_state;
	/**
	 * Each array maps the current state to the next one for a single event. Traced: state 0 goes
	 * to 3 on sync, 3 goes to 1 on createSet, and 1 goes to 4 on asyncCreateIter. Alternatively, 1
	 * goes to 2 on syncCreateIter and 2 goes to 4 on accessIter. Every other pair leads to 5, and
	 * every array maps 5 to 5, so state 5 is a sink.
	 */
	static final int Prop_1_transition_sync[] = new int[] { 3, 5, 5, 5, 5, 5 };
	static final int Prop_1_transition_createSet[] = new int[] { 5, 5, 5, 1, 5, 5 };
	static final int Prop_1_transition_syncCreateIter[] = new int[] { 5, 2, 5, 5, 5, 5 };
	static final int Prop_1_transition_asyncCreateIter[] = new int[] { 5, 4, 5, 5, 5, 5 };
	static final int Prop_1_transition_accessIter[] = new int[] { 5, 5, 4, 5, 5, 5 };
	/**
	 * Recomputed after every transition, so it only ever says whether the latest event reached
	 * state 4.
	 */
	boolean Collections_SynchronizedMapMonitor_Prop_1_Category_match;
	/* Declarations for the timestamp optimization techniques */
	private final long tau;
	/**
	 * Starts the automaton at state 0 and keeps the supplied cached reference to the map for the
	 * monitor's lifetime.
	 */
	Collections_SynchronizedMapMonitor(long tau, CachedWeakReference RVMRef_syncMap) {
		this.tau = tau;
		/**
		 * the monitor states are initialized here.
		 */
		Prop_1_state = 0;
				this.RVMRef_syncMap = (RVMRef_syncMap);
				Collections_SynchronizedMap_Monitor_num++;
							
	}

	/* Monitor Count Statistics */
	public static long getTotalMonitorCount() {
		return Collections_SynchronizedMap_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return Collections_SynchronizedMap_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return Collections_SynchronizedMap_TerminatedMonitor_num;
	}

	/* Event Count Statistics */
					public static Map<String, Long> getEventCounters() {
		Map<String, Long> m = new HashMap<String, Long>();
					m.put("syncCreateIter",
					Collections_SynchronizedMap_syncCreateIter_num);
				m.put("asyncCreateIter",
					Collections_SynchronizedMap_asyncCreateIter_num);
				m.put("accessIter",
					Collections_SynchronizedMap_accessIter_num);
				m.put("createSet",
					Collections_SynchronizedMap_createSet_num);
				m.put("sync",
					Collections_SynchronizedMap_sync_num);
					 	return m;
	}

	/* Category Count Statistics */
		                	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> m = new HashMap<String, Long>();
							m.put("match",Collections_SynchronizedMap_1_match_num);
													return m;
	}

	/* Get Methods for States */
		public final int getState() {
		return Prop_1_state;
	}

	/* Endogenous Local Variables */
									java.util.Map map;
					
	/* Instantiated Event Bodies */
										/* Declarations for Timestamps*/
										private long disable = -1;
	/**
	 * Assigned once in the constructor; unlike Ref_syncMap, it is never replaced by an event.
	 */
	final CachedWeakReference RVMRef_syncMap;
		public final long getTau() {
		return this.tau;
	}

		/**
		 * Starts at -1 until setDisable stores a timestamp.
		 */
		public final long getDisable() {
		return this.disable;
	}

		public final void setDisable(long t) {
		this.disable = t;
	}

		/**
		 * Event index 0. It is only productive from state 0, where it moves to 3; from any other
		 * state it lands in the sink. It always returns true.
		 */
		final boolean Prop_1_event_sync
		(JoinPoint.StaticPart RVMLocation,java.util.Map 	 syncMap) {

		Object RVM_new_col = null; 	if (Ref_col != null) {
				RVM_new_col = Ref_col.get();
			}
				Object RVM_new_iter = null; 	if (Ref_iter != null) {
				RVM_new_iter = Ref_iter.get();
			}
				// Strong reference to the map whose lock the later iterator events test.
				// Thread.holdsLock throws NullPointerException on null, so sync must run before
				// those events.
				this.map = syncMap;

				if (Ref_syncMap == null) {
			Ref_syncMap = new WeakReference(syncMap);
		}
				RVM_lastevent = 0;

		/* event sync */
											Prop_1_state = Prop_1_transition_sync[Prop_1_state];
							// Cleared first so that a stale match from an earlier event is never
							// reported again.
							Collections_SynchronizedMapMonitor_Prop_1_Category_match = false;
	if (Prop_1_state == 4) {
		Collections_SynchronizedMapMonitor_Prop_1_Category_match = true;
	}
			
	return true;
}

		/**
		 * Event index 1. It binds the view collection v and the map r, and moves state 3 to 1;
		 * from any other state it goes to 5.
		 */
		final boolean Prop_1_event_createSet
		(JoinPoint.StaticPart RVMLocation,java.util.Map 	 r,java.util.Collection 	 v) {

		Object RVM_new_iter = null; 	if (Ref_iter != null) {
				RVM_new_iter = Ref_iter.get();
			}
		
		if (Ref_col == null) {
			Ref_col = new WeakReference(v);
		}
		
		if (Ref_syncMap == null) {
			Ref_syncMap = new WeakReference(r);
		}
		RVM_lastevent = 1;
		
		/* event createSet */
											Prop_1_state = Prop_1_transition_createSet[Prop_1_state];
							Collections_SynchronizedMapMonitor_Prop_1_Category_match = false;
	if (Prop_1_state == 4) {
		Collections_SynchronizedMapMonitor_Prop_1_Category_match = true;
	}
			
	return true;
}

		/**
		 * Event index 2. It is only taken when the current thread holds the map's monitor;
		 * otherwise it returns false with no state change. It moves state 1 to 2.
		 */
		final boolean Prop_1_event_syncCreateIter
		(JoinPoint.StaticPart RVMLocation,java.util.Collection 	 x,java.util.Iterator 	 i) {

		Object RVM_new_syncMap = null; 	if (Ref_syncMap != null) {
				RVM_new_syncMap = Ref_syncMap.get();
			}
		if(Thread.holdsLock(map))	{
		if (Ref_col == null) {
			Ref_col = new WeakReference(x);
		}
		
		if (Ref_iter == null) {
			Ref_iter = new WeakReference(i);
		}
		RVM_lastevent = 2;
		
		/* event syncCreateIter */
											Prop_1_state = Prop_1_transition_syncCreateIter[Prop_1_state];
							Collections_SynchronizedMapMonitor_Prop_1_Category_match = false;
	if (Prop_1_state == 4) {
		Collections_SynchronizedMapMonitor_Prop_1_Category_match = true;
	}
			
	return true;
		}
		return false;
}

		/**
		 * Event index 3. The empty branch rejects the call, returning false, whenever the lock is
		 * held. Without the lock it moves state 1 straight to 4, which is a match.
		 */
		final boolean Prop_1_event_asyncCreateIter
		(JoinPoint.StaticPart RVMLocation,java.util.Collection 	 x,java.util.Iterator 	 i) {

		Object RVM_new_syncMap = null; 	if (Ref_syncMap != null) {
				RVM_new_syncMap = Ref_syncMap.get();
			}
		if(Thread.holdsLock(map))	{
		} else {
		if (Ref_col == null) {
			Ref_col = new WeakReference(x);
		}
		
		if (Ref_iter == null) {
			Ref_iter = new WeakReference(i);
		}
		RVM_lastevent = 3;
		
		/* event asyncCreateIter */
											Prop_1_state = Prop_1_transition_asyncCreateIter[Prop_1_state];
							Collections_SynchronizedMapMonitor_Prop_1_Category_match = false;
	if (Prop_1_state == 4) {
		Collections_SynchronizedMapMonitor_Prop_1_Category_match = true;
	}
			
	return true;
		}
		return false;
}

		/**
		 * Event index 4. It binds only the iterator, and fires only when the map's lock is not
		 * held. It moves state 2 to 4, a match; with the lock held it returns false.
		 */
		final boolean Prop_1_event_accessIter
		(JoinPoint.StaticPart RVMLocation,java.util.Iterator 	 i) {

		Object RVM_new_syncMap = null; 	if (Ref_syncMap != null) {
				RVM_new_syncMap = Ref_syncMap.get();
			}
		Object RVM_new_col = null; 	if (Ref_col != null) {
				RVM_new_col = Ref_col.get();
			}
		if(Thread.holdsLock(map))	{
		} else {
		if (Ref_iter == null) {
			Ref_iter = new WeakReference(i);
		}
		RVM_lastevent = 4;
		
		/* event accessIter */
											Prop_1_state = Prop_1_transition_accessIter[Prop_1_state];
							Collections_SynchronizedMapMonitor_Prop_1_Category_match = false;
	if (Prop_1_state == 4) {
		Collections_SynchronizedMapMonitor_Prop_1_Category_match = true;
	}
			
	return true;
		}
		return false;
}

	/**
	 * Increments the match counter only when the latest transition set the flag, then logs the
	 * violation at the join point's source line.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart RVMLocation) {
	if(Collections_SynchronizedMapMonitor_Prop_1_Category_match) {
		Collections_SynchronizedMap_1_match_num++;
	}
	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Collections_SynchronizedMap has been violated " + 
						"on line " + ViolationRecorder.getLineOfCode(RVMLocation) + 
						". Documentation for this property can be found at " + 
						"http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collections_SynchronizedMap.html");
	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "A collection view of a synchronized map was accessed in a thread-unsafe manner.");
	}

			
				/**
				 * Setting the last event to -1 makes terminateInternal return at once until
				 * another event runs.
				 */
				final void reset() {
		RVM_lastevent = -1;
												Prop_1_state = 0;
											Collections_SynchronizedMapMonitor_Prop_1_Category_match = false;
			}
	
				
				/**
				 * One flag per parameter group, cleared by terminateInternal as parameters are
				 * reported dead.
				 */
				boolean alive_parameters_0 = true;
									boolean alive_parameters_1 = true;
									boolean alive_parameters_2 = true;
				
		
				
					 		
		
		
		
				/**
				 * idnum clears a cumulative prefix of the alive flags: 0 clears flag 0, 1 clears
				 * flags 0 and 1, and 2 clears all three. The monitor terminates only if the flag
				 * indexed by the last event is cleared. For example, idnum 1 after createSet
				 * (event 1) clears alive_parameters_1, so the monitor is marked terminated and the
				 * counter rises. After events 3 or 4 it never terminates here.
				 */
				protected final void terminateInternal(int idnum) {
			switch(idnum){
									case 0:
					alive_parameters_0 = false;
					break;
													case 1:
																			alive_parameters_0 = false;
																			alive_parameters_1 = false;
					break;
													case 2:
																			alive_parameters_0 = false;
																			alive_parameters_1 = false;
																			alive_parameters_2 = false;
					break;
							}
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0: {
				
				if(!alive_parameters_0)
					{
RVM_terminated = true;
Collections_SynchronizedMap_TerminatedMonitor_num++;
return;
}
				break;
			}
			case 1: {
				
				if(!alive_parameters_1)
					{
RVM_terminated = true;
Collections_SynchronizedMap_TerminatedMonitor_num++;
return;
}
				break;
			}
			case 2: {
				
				if(!alive_parameters_2)
					{
RVM_terminated = true;
Collections_SynchronizedMap_TerminatedMonitor_num++;
return;
}
				break;
			}
			case 3:
				return;
			case 4:
				return;
		}
		return;
	}

		/**
		 * Counts the monitor as collected before delegating to the superclass finalizer, which the
		 * finally block guarantees runs.
		 */
		protected void finalize() throws Throwable {
		try {
			Collections_SynchronizedMap_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}
	
	/* Methods for All-State Parameter Monitoring */
	public static int getNumberOfEvents() {
		// The five events are sync, createSet, syncCreateIter, asyncCreateIter and accessIter,
		// indexed 0 to 4 as in RVM_lastevent.
		return 5;
	}
	
	public static int getNumberOfStates() {
		return 6;
	}
	}
