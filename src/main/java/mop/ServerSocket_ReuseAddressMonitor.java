/*
 * Checks, per server socket, whether SO_REUSEADDR is set after the socket is bound, using a
 * six-state automaton driven by four static transition arrays. Each event method writes its event
 * id into RVM_lastevent, moves to the next state through its array, and sets the match flag when
 * the result is state 4. The match handler then counts a match if the flag holds and logs.
 * terminateInternal ends a monitor once its socket parameter dies after at least one event, and
 * static fields count created, cloned, collected and terminated monitors.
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
 * The SO_REUSEADDR flag of a socket should be set before the socket is bound.
 */
class ServerSocket_ReuseAddressMonitor extends AbstractSynchronizedMonitor
		implements Cloneable, RVMObject {

    protected Object clone(){
    	ServerSocket_ReuseAddress_Monitor_num++;
    	try {
			return super.clone();
    	} catch (CloneNotSupportedException e) {
    		throw new InternalError(e.toString());
    	}
    }

    public static long getTotalMonitorCount(){
    	return ServerSocket_ReuseAddress_Monitor_num;
    }

    public static long getCollectedMonitorCount(){
    	return ServerSocket_ReuseAddress_CollectedMonitor_num;
    }
  	
    public static long getTerminatedMonitorCount(){
    	return ServerSocket_ReuseAddress_TerminatedMonitor_num;
    }
  
    /**
     * Raised by both the constructor and clone.
     */
    protected static long ServerSocket_ReuseAddress_Monitor_num = 0;
	protected static long ServerSocket_ReuseAddress_CollectedMonitor_num = 0;
	protected static long ServerSocket_ReuseAddress_TerminatedMonitor_num = 0;
	
	protected static long ServerSocket_ReuseAddress_bind_num = 0;
	protected static long ServerSocket_ReuseAddress_set_num = 0;
	protected static long ServerSocket_ReuseAddress_create_unbound_num = 0;
	protected static long ServerSocket_ReuseAddress_create_bound_num = 0;
	
	/**
	 * Snapshot of the four per-event tallies in a freshly built map.
	 */
	public static Map<String,Long> getEventCounters(){
		HashMap<String,Long> ret = new HashMap<String,Long>();
			ret.put("bind", ServerSocket_ReuseAddress_bind_num);
			ret.put("set", ServerSocket_ReuseAddress_set_num);
			ret.put("create_unbound", ServerSocket_ReuseAddress_create_unbound_num);
			ret.put("create_bound", ServerSocket_ReuseAddress_create_bound_num);
		return ret;
	}
	
	
	
	protected static long ServerSocket_ReuseAddress_1_match_num = 0;
	
	public static Map<String,Long> getCategoryCounters(){
		HashMap<String,Long> ret = new HashMap<String,Long>();
			ret.put("match", ServerSocket_ReuseAddress_1_match_num);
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
  /**
   * From the start state an unbound creation leads to 2. Any creation after the start state goes
   * to 5, and 5 leads only to itself in every array.
   */
  static final int Prop_1_transition_create_unbound[] = {2, 5, 5, 5, 5, 5};
  static final int Prop_1_transition_bind[] = {5, 5, 3, 3, 5, 5};
  /**
   * A set in state 2 stays there because binding has not happened. In 1 or 3 it reaches 4, the
   * match state. Example: create_unbound 0→2, bind 2→3, set 3→4 sets the flag, while
   * create_unbound, set, bind ends in 3 with no match.
   */
  static final int Prop_1_transition_set[] = {5, 4, 2, 4, 5, 5};

  int Prop_1_state; //the monitor status of verification of a property
  boolean ServerSocket_ReuseAddressMonitor_Prop_1_Category_match = false;


	public final int getState(){
  	return Prop_1_state;
  }
  

  /**
   * Start state 0 means no socket creation has been seen yet.
   */
  ServerSocket_ReuseAddressMonitor() {
    Prop_1_state = 0;
    ServerSocket_ReuseAddress_Monitor_num++;
  }

  /**
   * The last event is stored before the transition so terminateInternal can tell an event
   * occurred. The negated constant false lets the body run on every call, so the result is always
   * true.
   */
  final boolean Prop_1_event_create_bound(JoinPoint.StaticPart staticPart, ServerSocket ss) {
    boolean RVM_match = false;
    RVM_lastevent = Prop_1_event_create_bound_ev;
    if (!(false))
    {
      Prop_1_state = Prop_1_transition_create_bound[Prop_1_state];
      {
        ServerSocket_ReuseAddressMonitor_Prop_1_Category_match = ((Prop_1_state == 4));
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
        ServerSocket_ReuseAddressMonitor_Prop_1_Category_match = ((Prop_1_state == 4));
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
        ServerSocket_ReuseAddressMonitor_Prop_1_Category_match = ((Prop_1_state == 4));
        RVM_match = true;
      }
    }
    return RVM_match;

  }


  final static int Prop_1_event_bind_ev = 2;

  /**
   * Every call transitions and returns true; the flag holds only if this set landed in state 4.
   */
  final boolean Prop_1_event_set(JoinPoint.StaticPart staticPart, ServerSocket ss) {
    boolean RVM_match = false;
    {
      RVM_lastevent = Prop_1_event_set_ev;
      Prop_1_state = Prop_1_transition_set[Prop_1_state];
      {
        ServerSocket_ReuseAddressMonitor_Prop_1_Category_match = ((Prop_1_state == 4));
        RVM_match = true;
      }
    }
    return RVM_match;

  }


  final static int Prop_1_event_set_ev = 3;


  /**
   * Only the counter depends on the flag; the two CRITICAL messages are logged on every call.
   */
  final void Prop_1_handler_match(JoinPoint.StaticPart staticPart){
    {
    if(ServerSocket_ReuseAddressMonitor_Prop_1_Category_match) {
		ServerSocket_ReuseAddress_1_match_num++;
}
RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification ServerSocket_ReuseAddress has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ServerSocket_ReuseAddress.html");
      RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The behavior of setting SO_REUSEADDR after a socket is bound is not defined.");
    }

  }


  /**
   * Puts the monitor back to no recorded event, state 0 and a cleared flag, leaving the static
   * counters as they are.
   */
  final void reset() {
    RVM_lastevent = -1;


    Prop_1_state = 0;

    ServerSocket_ReuseAddressMonitor_Prop_1_Category_match = false;
  }
  boolean alive_parameters_0 = true;


 /**
  * Id 0 clears the socket's liveness, and other ids change nothing. If the last event is -1,
  * nothing more happens. For any of the four events, a dead parameter sets RVM_terminated and adds
  * one to the terminated count.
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
			ServerSocket_ReuseAddress_TerminatedMonitor_num++;
          return;
        }

      }
      break;

      case 1:
      //create_unbound
      {
        if(!alive_parameters_0){
        RVM_terminated = true;
			ServerSocket_ReuseAddress_TerminatedMonitor_num++;
          return;
        }

      }
      break;

      case 2:
      //bind
      {
        if(!alive_parameters_0){
        RVM_terminated = true;
			ServerSocket_ReuseAddress_TerminatedMonitor_num++;
          return;
        }

      }
      break;

      case 3:
      //set
      {
        if(!alive_parameters_0){
        RVM_terminated = true;
			ServerSocket_ReuseAddress_TerminatedMonitor_num++;
          return;
        }

      }
      return;
    }
    return;
  }

	protected void finalize() throws Throwable{
		try{
		ServerSocket_ReuseAddress_CollectedMonitor_num++;
		}finally{
        super.finalize();
		}
	}

}
