package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;

import java.util.HashMap;
import java.util.Map;

class Arrays_ComparableMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject{
	
    //Declarations of static counters
    protected static long Arrays_Comparable_Monitor_num = 0;
    protected static long Arrays_Comparable_CollectedMonitor_num = 0;
    protected static long Arrays_Comparable_TerminatedMonitor_num = 0;
    protected static long Arrays_Comparable_invalid_sort_num = 0;

    //Constructor
    Arrays_ComparableMonitor () {
        Arrays_Comparable_Monitor_num++;

    }

    //clone operation
    protected Object clone() {
        Arrays_Comparable_Monitor_num++;

        

        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public static long getTotalMonitorCount(){
    	return Arrays_Comparable_Monitor_num;
    }
    
    public static long getCollectedMonitorCount(){
    	return Arrays_Comparable_CollectedMonitor_num;
    }
    
    public static long getTerminatedMonitorCount(){
    	return Arrays_Comparable_TerminatedMonitor_num;
    }
    
    public static Map<String, Long> getEventCounters(){
    	HashMap<String, Long> ret = new HashMap<String, Long>();
    	ret.put("invalid_sort", Arrays_Comparable_invalid_sort_num);
    	return ret;
    }
    
    public static Map<String, Long> getCategoryCounters(){
    	HashMap<String, Long> ret = new HashMap<String, Long>();
    	return ret;
    }
    
    final public int getState(){
    	return -1;
    }
    

    //event invalid_sort
    final boolean event_invalid_sort(org.aspectj.lang.JoinPoint.StaticPart staticPart, final Object[] a) {
        // Set before the scan, so it is recorded even when the array passes.
        RVM_lastevent = 0;
        
        
        
        // A null array makes a.length throw; an empty array logs nothing. Indices in the messages
        // are zero-based.
        for (int i = 0; i < a.length; ++i) {
            // A null element also fails this test and is reported as not Comparable.
            if (!(a[i] instanceof Comparable)) {
                String msg = "Specification Arrays_Comparable has been violated on line "
                	 + ViolationRecorder.getLineOfCode(staticPart)
                	 + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Arrays_Comparable.html";
                 RVMLogging.out.println(RVMLogging.Level.CRITICAL, msg);

                 
                 RVMLogging.out.println(RVMLogging.Level.CRITICAL, i + "-th element does not implement the Comparable interface.");
                 // Skips the pair checks that start from this element, so it appears only here or
                 // as the later member of another pair.
                 continue;
            }
			
			Comparable e1 = (Comparable) a[i];

            // Each pair is checked once from its earlier index, in both directions, so n elements
            // give n(n-1)/2 pairs. Example: for {1, "x"}, Integer.compareTo on a String throws,
            // and "0-th element and 1-th element are not comparable" is logged.
            for (int j = i+1; j < a.length; ++j) {
            	try {
            		// A later element that is not Comparable fails this cast inside the try, so it
            		// is also reported as part of a pair.
            		Comparable e2 = (Comparable) a[j];
            		e1.compareTo(e2);
            		e2.compareTo(e1);
            	} catch(ClassCastException e) {
            		String msg = "Specification Arrays_Comparable has been violated on line "
               		 + ViolationRecorder.getLineOfCode(staticPart)
               		 + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Arrays_Comparable.html";
                 RVMLogging.out.println(RVMLogging.Level.CRITICAL, msg);

                 
                 RVMLogging.out.println(RVMLogging.Level.CRITICAL, i + "-th element and " + j + "-th element are not comparable.");
            	}
            }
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
        Arrays_Comparable_CollectedMonitor_num++;
        
 		}
 		finally{
 			super.finalize();
 		}
 	}
    

}
