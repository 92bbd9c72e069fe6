package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;

import java.util.HashMap;
import java.util.Map;

class ArrayDeque_NonNullMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject{
	
    //Declarations of static counters
    protected static long ArrayDeque_NonNull_Monitor_num = 0;
    protected static long ArrayDeque_NonNull_CollectedMonitor_num = 0;
    protected static long ArrayDeque_NonNull_TerminatedMonitor_num = 0;
    protected static long ArrayDeque_NonNull_insertnull_num = 0;

    //Constructor
    ArrayDeque_NonNullMonitor () {
        ArrayDeque_NonNull_Monitor_num++;

    }

    //clone operation
    protected Object clone() {
        ArrayDeque_NonNull_Monitor_num++;

        

        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public static long getTotalMonitorCount(){
    	return ArrayDeque_NonNull_Monitor_num;
    }
    
    public static long getCollectedMonitorCount(){
    	return ArrayDeque_NonNull_CollectedMonitor_num;
    }
    
    public static long getTerminatedMonitorCount(){
    	return ArrayDeque_NonNull_TerminatedMonitor_num;
    }
    
    public static Map<String, Long> getEventCounters(){
    	HashMap<String, Long> ret = new HashMap<String, Long>();
    	ret.put("insertnull", ArrayDeque_NonNull_insertnull_num);
    	return ret;
    }
    
    /**
     * Always empty, because no category is declared for this check.
     */
    public static Map<String, Long> getCategoryCounters(){
    	HashMap<String, Long> ret = new HashMap<String, Long>();
    	return ret;
    }
    
    final public int getState(){
    	return -1;
    }
    

    //event insertnull
    final boolean event_insertnull(org.aspectj.lang.JoinPoint.StaticPart staticPart, final Object object) {
        // Set before the null check, so a call with a non-null argument still counts as the last
        // event.
        RVM_lastevent = 0;
        
        // A non-null value returns false without logging; only null reaches the messages and a
        // true result.
        if (object != null) {
        	return false;
        }

        String msg = "Specification ArrayDeque_NonNull has been violated on line "
        	 + ViolationRecorder.getLineOfCode(staticPart)
        	 + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ArrayDeque_NonNull.html";
         RVMLogging.out.println(RVMLogging.Level.CRITICAL, msg);

         
         RVMLogging.out.println(RVMLogging.Level.CRITICAL, "ArrayDeque does not permit null.");
         
        return true;
    }

	//reset operation

	final void reset(){
		RVM_lastevent = -1;
	}
	
	
	

	
	@Override
	protected final void terminateInternal(int idnum){
		// Every case returns without setting RVM_terminated, so this method never marks the
		// monitor as terminated.
		switch(RVM_lastevent){
			case -1:
			return;
			case 0:
			return;
		}
		return;
	}
	
   //Finalize method
   protected void finalize()throws Throwable{
       try{
    	   // Bumps the collected count when the garbage collector finalizes the monitor;
    	   // super.finalize runs in finally either way.
    	   ArrayDeque_NonNull_CollectedMonitor_num++;
        
 		}
 		finally{
 			super.finalize();
 		}
 	}
    

}
