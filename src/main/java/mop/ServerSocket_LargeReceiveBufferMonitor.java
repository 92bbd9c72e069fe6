/*
 * Checks, per server socket, whether a receive buffer above 65536 bytes is requested only after
 * the socket is bound, using a six-state automaton held in static arrays. Each event method
 * records itself as the last event, then looks up the next state in that event's array, indexed by
 * the current state. It sets the match flag when the new state is 4. The match handler reads that
 * flag to count a violation and logs the report. Static counters track created, cloned, collected
 * and terminated monitors, and terminateInternal ends a monitor whose socket is gone after at
 * least one event.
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
 * A receive window larger than 64K bytes must be set before the server socket is bound.
 */
class ServerSocket_LargeReceiveBufferMonitor extends AbstractSynchronizedMonitor
		implements Cloneable, RVMObject {

    protected Object clone(){
    	ServerSocket_LargeReceiveBuffer_Monitor_num++;
    	try {
			return super.clone();
    	} catch (CloneNotSupportedException e) {
    		throw new InternalError(e.toString());
    	}
    }

    public static long getTotalMonitorCount(){
    	return ServerSocket_LargeReceiveBuffer_Monitor_num;
    }

    public static long getCollectedMonitorCount(){
    	return ServerSocket_LargeReceiveBuffer_CollectedMonitor_num;
    }
  	
    public static long getTerminatedMonitorCount(){
    	return ServerSocket_LargeReceiveBuffer_TerminatedMonitor_num;
    }
  
    /**
     * Counts every instance made by the constructor or by clone; read back through
     * getTotalMonitorCount.
     */
    protected static long ServerSocket_LargeReceiveBuffer_Monitor_num = 0;
	protected static long ServerSocket_LargeReceiveBuffer_CollectedMonitor_num = 0;
	protected static long ServerSocket_LargeReceiveBuffer_TerminatedMonitor_num = 0;
	
	protected static long ServerSocket_LargeReceiveBuffer_bind_num = 0;
	protected static long ServerSocket_LargeReceiveBuffer_set_num = 0;
	protected static long ServerSocket_LargeReceiveBuffer_create_unbound_num = 0;
	protected static long ServerSocket_LargeReceiveBuffer_create_bound_num = 0;
	
	/**
	 * A new map is built on each call, so the caller gets a snapshot of the four tallies at that
	 * moment, not a live view.
	 */
	public static Map<String,Long> getEventCounters(){
		HashMap<String,Long> ret = new HashMap<String,Long>();
			ret.put("bind", ServerSocket_LargeReceiveBuffer_bind_num);
			ret.put("set", ServerSocket_LargeReceiveBuffer_set_num);
			ret.put("create_unbound", ServerSocket_LargeReceiveBuffer_create_unbound_num);
			ret.put("create_bound", ServerSocket_LargeReceiveBuffer_create_bound_num);
		return ret;
	}
	
	
	
	protected static long ServerSocket_LargeReceiveBuffer_1_match_num = 0;
	
	public static Map<String,Long> getCategoryCounters(){
		HashMap<String,Long> ret = new HashMap<String,Long>();
			ret.put("match", ServerSocket_LargeReceiveBuffer_1_match_num);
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
   * State 0 is the start. An unbound creation goes to 2 and a bound one goes to 1; any creation
   * seen outside state 0 goes to 5, which every array maps back to 5.
   */
  static final int Prop_1_transition_create_unbound[] = {2, 5, 5, 5, 5, 5};
  static final int Prop_1_transition_bind[] = {5, 5, 3, 3, 5, 5};
  /**
   * From 2 a large set stays in 2 because the socket is not bound yet. From 1 (created bound) or 3
   * (bound later) it reaches the match state 4. Example: create_unbound 0→2, bind 2→3, set 3→4.
   * Each array sends 4 on to 5, so the flag clears on the next event.
   */
  static final int Prop_1_transition_set[] = {5, 4, 2, 4, 5, 5};

  int Prop_1_state; //the monitor status of verification of a property
  boolean ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match = false;


	public final int getState(){
  	return Prop_1_state;
  }
  

  ServerSocket_LargeReceiveBufferMonitor() {
    Prop_1_state = 0;
    ServerSocket_LargeReceiveBuffer_Monitor_num++;
  }

  /**
   * The guard negates a constant false, so the block always runs and the method always returns
   * true. Example: from state 0 the array gives 1, so the match flag becomes false.
   */
  final boolean Prop_1_event_create_bound(JoinPoint.StaticPart staticPart, ServerSocket ss) {
    boolean RVM_match = false;
    RVM_lastevent = Prop_1_event_create_bound_ev;
    if (!(false))
    {
      Prop_1_state = Prop_1_transition_create_bound[Prop_1_state];
      {
        ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match = ((Prop_1_state == 4));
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
        ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match = ((Prop_1_state == 4));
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
        ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match = ((Prop_1_state == 4));
        RVM_match = true;
      }
    }
    return RVM_match;

  }


  final static int Prop_1_event_bind_ev = 2;

  /**
   * Only sizes above 65536 count as an event. For 65536 or less the method returns false and
   * leaves the state, the flag and the last event unchanged. Example: size 65537 in state 3 moves
   * to 4 and sets the flag, while 8192 does nothing.
   */
  final boolean Prop_1_event_set(JoinPoint.StaticPart staticPart, ServerSocket ss, int size) {
    boolean RVM_match = false;
    if (!(size <= 65536))
    {
      RVM_lastevent = Prop_1_event_set_ev;

      Prop_1_state = Prop_1_transition_set[Prop_1_state];

      {
        ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match = ((Prop_1_state == 4));
        RVM_match = true;
      }
    }
    return RVM_match;

  }


  final static int Prop_1_event_set_ev = 3;


  /**
   * The counter rises only while the flag is set. The two CRITICAL lines are written on every
   * call, with the source line taken from the join point's static part.
   */
  final void Prop_1_handler_match(JoinPoint.StaticPart staticPart){
    {
    if(ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match) {
		ServerSocket_LargeReceiveBuffer_1_match_num++;
}
RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification ServerSocket_LargeReceiveBuffer has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ServerSocket_LargeReceiveBuffer.html");
      RVMLogging.out.println(RVMLogging.Level.CRITICAL, "A receive window large than 64K bytes must be set before the server socket is bound.");
    }

  }


  final void reset() {
    RVM_lastevent = -1;


    Prop_1_state = 0;

    ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match = false;
  }
  boolean alive_parameters_0 = true;


 /**
  * Id 0 marks the socket parameter dead, and other ids leave it alive. If no event has been seen
  * since creation or reset (last event -1), the monitor keeps running. Otherwise, whichever of the
  * four events came last, a dead parameter sets RVM_terminated and raises the terminated count.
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
			ServerSocket_LargeReceiveBuffer_TerminatedMonitor_num++;
          return;
        }

      }
      break;

      case 1:
      //create_unbound
      {
        if(!alive_parameters_0){
        RVM_terminated = true;
			ServerSocket_LargeReceiveBuffer_TerminatedMonitor_num++;
          return;
        }

      }
      break;

      case 2:
      //bind
      {
        if(!alive_parameters_0){
        RVM_terminated = true;
			ServerSocket_LargeReceiveBuffer_TerminatedMonitor_num++;
          return;
        }

      }
      break;

      case 3:
      //set
      {
        if(!alive_parameters_0){
        RVM_terminated = true;
			ServerSocket_LargeReceiveBuffer_TerminatedMonitor_num++;
          return;
        }

      }
      return;
    }
    return;
  }

	/**
	 * Counts reclaimed monitors; the finally block makes sure the superclass finalizer still runs.
	 */
	protected void finalize() throws Throwable{
		try{
		ServerSocket_LargeReceiveBuffer_CollectedMonitor_num++;
		}finally{
        super.finalize();
		}
	}

}
