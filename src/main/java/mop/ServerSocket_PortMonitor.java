/*
 * Checks the port number given when a server socket is constructed, with no automaton and no
 * per-object state. Each construction event is checked at once. A port outside 0 to 65535 writes
 * two CRITICAL log lines, and the static counters only track monitor lifecycles.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

/**
 * The port number for the server socket should be in the valid range.
 */
class ServerSocket_PortMonitor extends AbstractSynchronizedMonitor
		implements Cloneable, RVMObject {

    ServerSocket_PortMonitor(){
    	ServerSocket_Port_Monitor_num++;
    }
    
    protected Object clone(){
    	ServerSocket_Port_Monitor_num++;
    	try {
			return super.clone();
    	} catch (CloneNotSupportedException e) {
    		throw new InternalError(e.toString());
    	}
    }

    public static long getTotalMonitorCount(){
    	return ServerSocket_Port_Monitor_num;
    }

    public static long getCollectedMonitorCount(){
    	return ServerSocket_Port_CollectedMonitor_num;
    }
  	
    public static long getTerminatedMonitorCount(){
    	return ServerSocket_Port_TerminatedMonitor_num;
    }
  
    protected static long ServerSocket_Port_Monitor_num = 0;
	protected static long ServerSocket_Port_CollectedMonitor_num = 0;
	protected static long ServerSocket_Port_TerminatedMonitor_num = 0;
	
	protected static long ServerSocket_Port_construct_port_num = 0;
	
	public static Map<String,Long> getEventCounters(){
		HashMap<String,Long> ret = new HashMap<String,Long>();
			ret.put("construct_port", ServerSocket_Port_construct_port_num);
		return ret;
	}
	
	public static Map<String,Long> getCategoryCounters(){
		return new HashMap<String,Long>();
	}


	/**
	 * There is no state machine here, so the state is reported as the fixed value -1.
	 */
	public final int getState(){
  	return -1;
  }
  

  /**
   * RVM_match is set to true before the range check, so the result is true for every port.
   * Example: 65535 and 0 pass silently, while 70000 or -1 log the violation with the offending
   * value and the source line.
   */
  final boolean event_construct_port(JoinPoint.StaticPart staticPart, int port) {
    boolean RVM_match = false;
    RVM_lastevent = event_construct_port_ev;
    { RVM_match = true;}
    if (!(port >= 0 && port <= 65535))
    {
      RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification ServerSocket_Port has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ServerSocket_Port.html");
      RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The specified port " + port + " is out of range; [0 ~ 65535]");
      RVM_match = true;
    }
    return RVM_match;

  }


  final static int event_construct_port_ev = 0;


  /**
   * Only clears the recorded last event, since there is no state or flag to restore.
   */
  final void reset() {
    RVM_lastevent = -1;


  }


 /**
  * Never marks the monitor terminated: it returns whether or not an event has been seen, and it
  * ignores idnum.
  */
 protected final void terminateInternal(int idnum){
    switch(RVM_lastevent) {
      case -1:
        return;
      case 0:
      //construct_port
      return;
    }
    return;
  }

	protected void finalize() throws Throwable{
		try{
		ServerSocket_Port_CollectedMonitor_num++;
		}finally{
        super.finalize();
		}
	}

}
