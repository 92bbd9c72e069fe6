package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class Arrays_DeepHashCodeMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject{
	
	// Returns true if o is reachable again from itself through nested arrays; used holds the current path
	private boolean cycle(ArrayList<Object[]> used, Object[] o) {
        // Compares by identity rather than equals, so distinct arrays with equal contents are not
        // a cycle; each check scans the whole current path.
        for (Object[] a : used) {
            if (a == o) {
                return true;
            }
        }

        used.add(o);

        // Only Object[] elements are followed; null entries and primitive arrays such as int[] are
        // skipped. Recursion depth equals nesting depth, so very deep nesting can overflow the
        // stack.
        for (Object obj : o) {
            if (obj instanceof Object[]) {
                if (cycle(used, (Object[])obj)) {
                    return true;
                }
            }
        }

        // Removing the array on the way back keeps used as the current path only, so a subarray
        // shared by two branches is not taken for a cycle. Example: with b = {} and a = {b, b}, b
        // is added and removed twice and the result is false; with a = {a}, the child a is found
        // in [a] and the result is true.
        used.remove(used.size()-1);
        return false;
    }
    
    //Declarations of static counters
    protected static long Arrays_DeepHashCode_Monitor_num = 0;
    protected static long Arrays_DeepHashCode_CollectedMonitor_num = 0;
    protected static long Arrays_DeepHashCode_TerminatedMonitor_num = 0;
    protected static long Arrays_DeepHashCode_invalid_deephashcode_num = 0;

    //Constructor
    Arrays_DeepHashCodeMonitor () {
        Arrays_DeepHashCode_Monitor_num++;

    }

    //clone operation
    protected Object clone() {
        Arrays_DeepHashCode_Monitor_num++;

        

        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public static long getTotalMonitorCount(){
    	return Arrays_DeepHashCode_Monitor_num;
    }
    
    public static long getCollectedMonitorCount(){
    	return Arrays_DeepHashCode_CollectedMonitor_num;
    }
    
    public static long getTerminatedMonitorCount(){
    	return Arrays_DeepHashCode_TerminatedMonitor_num;
    }
    
    public static Map<String, Long> getEventCounters(){
    	HashMap<String, Long> ret = new HashMap<String, Long>();
    	ret.put("invalid_deephashcode", Arrays_DeepHashCode_invalid_deephashcode_num);
    	return ret;
    }
    
    public static Map<String, Long> getCategoryCounters(){
    	HashMap<String, Long> ret = new HashMap<String, Long>();
    	return ret;
    }
    
    final public int getState(){
    	return -1;
    }
    

    //event invalid_deephashcode
    final boolean event_invalid_deephashcode(org.aspectj.lang.JoinPoint.StaticPart staticPart, final Object[] a) {
        RVM_lastevent = 0;
        
        
        
        // Any cycle reachable from a triggers the report, even one that does not pass through a,
        // such as a = {b} with b = {b}.
        if (cycle(new ArrayList<Object[]>(), a)) {
            String msg = "Specification Arrays_DeepHashCode has been violated on line "
            	 + ViolationRecorder.getLineOfCode(staticPart)
            	 + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Arrays_DeepHashCode.html";
             RVMLogging.out.println(RVMLogging.Level.CRITICAL, msg);

             
             RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The specified array contains itself as an element.");
             
        }

        
        
        
        
        return true;
    }

	//reset operation

	final void reset(){
		RVM_lastevent = -1;
	}
	
	
	

	
	@Override
	protected final void terminateInternal(int idnum){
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
        Arrays_DeepHashCode_CollectedMonitor_num++;
        
 		}
 		finally{
 			super.finalize();
 		}
 	}
    

}
