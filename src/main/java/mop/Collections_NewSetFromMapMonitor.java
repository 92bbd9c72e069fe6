/*
 * Follows a map handed to Collections.newSetFromMap through a four-state machine. Creating over an
 * empty map and then accessing that map, or creating over a non-empty map, both reach state 1, the
 * match state. Each event method checks its size guard, records its last-event code, takes the
 * next state from a static table and recomputes the match flag. Prop_1_handler_match counts and
 * logs the violation, terminateInternal ends the monitor when parameter 0 dies after a create, and
 * reset returns to state 0.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
class Collections_NewSetFromMapMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {

    /**
     * A clone counts as another monitor and carries over Prop_1_state and the match flag, since
     * int and boolean fields are copied by value.
     */
    @Override
    protected Object clone() {
        Collections_NewSetFromMap_Monitor_num++;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

  /**
   * Shared by all instances; the first rises in the constructor and clone, the second in finalize,
   * the third in terminateInternal.
   */
  protected static  long Collections_NewSetFromMap_Monitor_num = 0;
  protected static  long Collections_NewSetFromMap_CollectedMonitor_num = 0;
  protected static  long Collections_NewSetFromMap_TerminatedMonitor_num = 0;

    Collections_NewSetFromMapMonitor() {
        /* Initialize Prop_1 */
        Prop_1_state = 0;
        Collections_NewSetFromMap_Monitor_num++;
    }

    public static long getTotalMonitorCount() {
        return Collections_NewSetFromMap_Monitor_num;
    }
    public static long getCollectedMonitorCount() {
        return Collections_NewSetFromMap_CollectedMonitor_num;
    }
    public static long getTerminatedMonitorCount() {
        return Collections_NewSetFromMap_TerminatedMonitor_num;
    }

  protected static  long Collections_NewSetFromMap_bad_create_num = 0;
  protected static  long Collections_NewSetFromMap_access_num = 0;
  protected static  long Collections_NewSetFromMap_create_num = 0;
  protected static  long Collections_NewSetFromMap_1_match_num = 0;

    /**
     * Event names only; the match count is reported by getCategoryCounters.
     */
    public static Map<String, Long> getEventCounters() {
        Map<String, Long> ret = new HashMap<String, Long>();
        ret.put("bad_create", Collections_NewSetFromMap_bad_create_num);
        ret.put("access", Collections_NewSetFromMap_access_num);
        ret.put("create", Collections_NewSetFromMap_create_num);
        return ret;
    }

    public static Map<String, Long> getCategoryCounters() {
        Map<String, Long> ret = new HashMap<String, Long>();
        ret.put("match", Collections_NewSetFromMap_1_match_num);
        return ret;
    }

    /**
     * Returns the current state, 0 to 3.
     */
    public final int getState() {
        return Prop_1_state;
    }

    /* Property 1 */

    int Prop_1_state;

        /**
         * Next-state tables indexed by current state, one per event; every entry not set
         * explicitly below is 3.
         */
        static final int Prop_1_transition_create[] ;
        static final int Prop_1_transition_bad_create[] ;
        static final int Prop_1_transition_access[] ;
        static { 

        // States: 0 start, 1 match, 2 after an empty-map create, 3 a trap that every unlisted move
        // leads to and that no table lets the machine leave.
        int num_states = 4;
                
        int TRANS_U = num_states - 1; //unsafe state

        int i;

        int create_default[] = new int[num_states];
        for(i = 0; i < num_states; i++)
            create_default[i] = TRANS_U;
        // From start, create moves to 2, so create then access runs 0 -> 2 -> 1.
        create_default[0] = 2;

        Prop_1_transition_create = create_default;
        int bad_create_default[] = new int[num_states];
        for(i = 0; i < num_states; i++)
            bad_create_default[i] = TRANS_U;
        // A non-empty map at start jumps straight to match.
        bad_create_default[0] = 1;

        Prop_1_transition_bad_create = bad_create_default;
        int access_default[] = new int[num_states];
        for(i = 0; i < num_states; i++)
            access_default[i] = TRANS_U;

        // Only state 2 leads to match on access; access from start goes to 3, so access without a
        // prior create never matches.
        access_default[2] = 1;
        Prop_1_transition_access = access_default;
        }
    /**
     * True exactly when the latest accepted event left the state at 1; read by the handler.
     */
    boolean Collections_NewSetFromMapMonitor_Prop_1_Category_match;


/**
 * Only an empty map is accepted; a non-empty one returns false before the last-event code or state
 * changes.
 */
final boolean Prop_1_event_create(JoinPoint.StaticPart _RVM_staticinfo, Map map) 
{
    if(!(map.size() == 0 )) {
        return false;
    }

    RVM_lastevent = 0;
    
    Prop_1_state = Prop_1_transition_create[Prop_1_state];
    Collections_NewSetFromMapMonitor_Prop_1_Category_match = (Prop_1_state == 1);
    return true;
}

/**
 * The guard is the opposite of create's, so each map size is accepted by exactly one of the two
 * creation events.
 */
final boolean Prop_1_event_bad_create(JoinPoint.StaticPart _RVM_staticinfo, Map map) 
{
    if(!(map.size() > 0)){
        return false;
    }

    RVM_lastevent = 1;
    
    Prop_1_state = Prop_1_transition_bad_create[Prop_1_state];
    Collections_NewSetFromMapMonitor_Prop_1_Category_match = (Prop_1_state == 1);
    return true;
}

/**
 * No guard: every access moves the state, so a second access after match sends 1 to 3.
 */
final boolean Prop_1_event_access(JoinPoint.StaticPart _RVM_staticinfo, Map map) 
{
    RVM_lastevent = 2;
    
    Prop_1_state = Prop_1_transition_access[Prop_1_state];
    Collections_NewSetFromMapMonitor_Prop_1_Category_match = (Prop_1_state == 1);
    return true;
}
/**
 * Increments the match counter only when the flag is set, then logs the violation with the
 * caller's source line and the rule about the map.
 */
final void Prop_1_handler_match(JoinPoint.StaticPart _RVM_staticinfo) {
if(Collections_NewSetFromMapMonitor_Prop_1_Category_match){
Collections_NewSetFromMap_1_match_num++;
}
RVMLogging.out.println(RVMLogging.Level.CRITICAL,
"Specification " + "Collections_NewSetFromMap" + " has been violated " +
"on line " + ViolationRecorder.getLineOfCode(_RVM_staticinfo) + ". " +
"Documentation for this property can be found at " +
"http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collections_NewSetFromMap.html");
{
    RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The map used in Collections.newSetFromMap() must be empty before calling this method, and should not be accessed directly after this method returns.");
}
}

    /**
     * Back to start, with the flag cleared, so the machine can match again.
     */
    final void reset() {
        RVM_lastevent = -1;
        Prop_1_state = 0;
        Collections_NewSetFromMapMonitor_Prop_1_Category_match = false;
    }

    /**
     * Cleared when terminateInternal is called with idnum 0.
     */
    boolean alive_parameters_0 = true;
	@Override
	protected final void terminateInternal(int idnum) {
		switch(idnum) {
			case 0:
				alive_parameters_0 = false;
				break;
		}
		switch (RVM_lastevent) {
			case -1:
				return;

			case 0:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					Collections_NewSetFromMap_TerminatedMonitor_num++;
					return;
				}
				break;

			case 1:
				return;

			case 2:
				return;

		}
	}

	/**
	 * Counts the monitor as collected, then runs the parent's finalize in finally.
	 */
	@Override
protected void finalize() throws Throwable {
try {
        Collections_NewSetFromMap_CollectedMonitor_num++;
}
finally {
        super.finalize();
}
}

    /**
     * Three events and four states, matching the tables above.
     */
    public static int getNumberOfEvents() { return 3; }
    public static int getNumberOfStates() { return 4; }
}
