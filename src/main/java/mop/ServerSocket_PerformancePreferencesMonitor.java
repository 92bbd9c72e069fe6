/*
 * Checks, per server socket, whether performance preferences are set after the socket is bound,
 * using the same six-state table automaton as the receive-buffer check. Every set call is an event
 * here, with no argument filter. Each event method stores itself as the last event, advances the
 * state through its array and sets the match flag when the new state is 4. The match handler
 * counts a match only while that flag holds, then logs. terminateInternal retires a monitor once
 * its socket parameter is dead and some event has been seen, and static counters record monitor
 * lifecycles.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

/**
 * Performance preferences of a server socket should be set before the
 * socket is bound; setting them afterwards has no effect.
 */
class ServerSocket_PerformancePreferencesMonitor extends AbstractSynchronizedMonitor
		implements Cloneable, RVMObject {

    /**
     * A copy counts as a new monitor, so the total covers both constructed and cloned instances.
     * The checked exception is wrapped in InternalError, so callers need no throws clause.
     */
    protected Object clone(){
    	ServerSocket_PerformancePreferences_Monitor_num++;
    	try {
			return super.clone();
    	} catch (CloneNotSupportedException e) {
    		throw new InternalError(e.toString());
    	}
    }

    public static long getTotalMonitorCount(){
    	return ServerSocket_PerformancePreferences_Monitor_num;
    }

    public static long getCollectedMonitorCount(){
    	return ServerSocket_PerformancePreferences_CollectedMonitor_num;
    }
  	
    public static long getTerminatedMonitorCount(){
    	return ServerSocket_PerformancePreferences_TerminatedMonitor_num;
    }
  
    protected static long ServerSocket_PerformancePreferences_Monitor_num = 0;
	protected static long ServerSocket_PerformancePreferences_CollectedMonitor_num = 0;
	protected static long ServerSocket_PerformancePreferences_TerminatedMonitor_num = 0;
	
	protected static long ServerSocket_PerformancePreferences_bind_num = 0;
	protected static long ServerSocket_PerformancePreferences_set_num = 0;
	protected static long ServerSocket_PerformancePreferences_create_unbound_num = 0;
	protected static long ServerSocket_PerformancePreferences_create_bound_num = 0;
	
	/**
	 * Returns a fresh map on each call, holding the four per-event tallies under their event
	 * names.
	 */
	public static Map<String,Long> getEventCounters(){
		HashMap<String,Long> ret = new HashMap<String,Long>();
			ret.put("bind", ServerSocket_PerformancePreferences_bind_num);
			ret.put("set", ServerSocket_PerformancePreferences_set_num);
			ret.put("create_unbound", ServerSocket_PerformancePreferences_create_unbound_num);
			ret.put("create_bound", ServerSocket_PerformancePreferences_create_bound_num);
		return ret;
	}
	
	
	
	/**
	 * Raised by the match handler only when it runs while the match flag is true.
	 */
	protected static long ServerSocket_PerformancePreferences_1_match_num = 0;
	
	public static Map<String,Long> getCategoryCounters(){
		HashMap<String,Long> ret = new HashMap<String,Long>();
			ret.put("match", ServerSocket_PerformancePreferences_1_match_num);
		return ret;
	}

  public static int getNumberOfEvents() {
    return 4;
  }
  public static int getNumberOfStates() {
    return 6;
  }

  //transition tables, indexed by the current state
  static final int Prop_1_transition_create_bound[] = {1, 5, 5, 5, 5, 5};
  static final int Prop_1_transition_create_unbound[] = {2, 5, 5, 5, 5, 5};
  /**
   * Binding is accepted only from state 2 (unbound) or 3 (already bound), and both land in 3.
   * Binding in the start state, after a bound creation, or after a match falls to 5.
   */
  static final int Prop_1_transition_bind[] = {5, 5, 3, 3, 5, 5};
  /**
   * A set before binding keeps state 2. A set on a bound socket reaches 4: either 1→4 after a
   * bound creation, or 3→4 after create_unbound 0→2 and bind 2→3. States 4 and 5 both lead to 5.
   */
  static final int Prop_1_transition_set[] = {5, 4, 2, 4, 5, 5};

  int Prop_1_state; //the monitor status of verification of a property
  /**
   * True only right after an event whose transition landed in state 4; each event method
   * overwrites it.
   */
  boolean ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match = false;


	public final int getState(){
  	return Prop_1_state;
  }
  

  ServerSocket_PerformancePreferencesMonitor() {
    Prop_1_state = 0;
    ServerSocket_PerformancePreferences_Monitor_num++;
  }

  /**
   * The negated constant false makes the body unconditional, so this always returns true. The flag
   * is then recomputed from the new state.
   */
  final boolean Prop_1_event_create_bound(JoinPoint.StaticPart staticPart, ServerSocket ss) {
    boolean RVM_match = false;
    RVM_lastevent = Prop_1_event_create_bound_ev;
    if (!(false))
    {
      Prop_1_state = Prop_1_transition_create_bound[Prop_1_state];
      {
        ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match = ((Prop_1_state == 4));
        RVM_match = true;
      }

    }
    return RVM_match;

  }


  final static int Prop_1_event_create_bound_ev = 0;

  final boolean Prop_1_event_create_unbound(JoinPoint.StaticPart staticPart, ServerSocket ss) {
    boolean RVM_match = false;
    RVM_lastevent = Prop_1_event_create_unbound_ev;

    if (!(false))
    {
      Prop_1_state = Prop_1_transition_create_unbound[Prop_1_state];
      {
        ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match = ((Prop_1_state == 4));
        RVM_match = true;
      }
    }
    return RVM_match;

  }


  final static int Prop_1_event_create_unbound_ev = 1;

  final boolean Prop_1_event_bind(JoinPoint.StaticPart staticPart, ServerSocket ss) {
    boolean RVM_match = false;
    RVM_lastevent = Prop_1_event_bind_ev;

    if (!(false))
    {
      Prop_1_state = Prop_1_transition_bind[Prop_1_state];
      {
        ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match = ((Prop_1_state == 4));
        RVM_match = true;
      }
    }
    return RVM_match;

  }


  final static int Prop_1_event_bind_ev = 2;

  /**
   * Unlike the receive-buffer check, there is no condition: every call counts as an event, moves
   * the state and returns true. Example: create_bound then set goes 0→1→4 and raises the flag.
   */
  final boolean Prop_1_event_set(JoinPoint.StaticPart staticPart, ServerSocket ss) {
    boolean RVM_match = false;
    {
      RVM_lastevent = Prop_1_event_set_ev;

      Prop_1_state = Prop_1_transition_set[Prop_1_state];

      {
        ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match = ((Prop_1_state == 4));
        RVM_match = true;
      }
    }
    return RVM_match;

  }


  final static int Prop_1_event_set_ev = 3;


  /**
   * The log lines do not depend on the flag; only the counter does.
   */
  final void Prop_1_handler_match(JoinPoint.StaticPart staticPart){
    {
    if(ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match) {
		ServerSocket_PerformancePreferences_1_match_num++;
}
RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification ServerSocket_PerformancePreferences has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ServerSocket_PerformancePreferences.html");
      RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Invoking ServerSocket.setPerformancePreferences() after the socket has been bound will have no effect.");
    }

  }


  /**
   * Returns the monitor to its fresh condition: no event seen, start state, flag cleared. The
   * static counters are left alone.
   */
  final void reset() {
    RVM_lastevent = -1;


    Prop_1_state = 0;

    ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match = false;
  }
  boolean alive_parameters_0 = true;


 /**
  * With id 0 the socket parameter is marked dead. Termination then needs both a recorded last
  * event (not -1) and a dead parameter. In that case RVM_terminated is set and the terminated
  * count rises; otherwise the method simply returns.
  */
 protected final void terminateInternal(int idnum){
    switch(idnum){
      case 0:
      alive_parameters_0 = false;
      break;
    }
    switch(RVM_lastevent) {
      case -1:
        return;
      case 0:
      //create_bound
      {
        if(!alive_parameters_0){
        RVM_terminated = true;
			ServerSocket_PerformancePreferences_TerminatedMonitor_num++;
          return;
        }

      }
      break;

      case 1:
      //create_unbound
      {
        if(!alive_parameters_0){
        RVM_terminated = true;
			ServerSocket_PerformancePreferences_TerminatedMonitor_num++;
          return;
        }

      }
      break;

      case 2:
      //bind
      {
        if(!alive_parameters_0){
        RVM_terminated = true;
			ServerSocket_PerformancePreferences_TerminatedMonitor_num++;
          return;
        }

      }
      break;

      case 3:
      //set
      {
        if(!alive_parameters_0){
        RVM_terminated = true;
			ServerSocket_PerformancePreferences_TerminatedMonitor_num++;
          return;
        }

      }
      return;
    }
    return;
  }

	protected void finalize() throws Throwable{
		try{
		ServerSocket_PerformancePreferences_CollectedMonitor_num++;
		}finally{
        super.finalize();
		}
	}

}
