package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

class ArrayDeque_UnsafeIteratorMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject{
	
    //Declarations of static counters
    protected static long ArrayDeque_UnsafeIterator_Monitor_num = 0;
    protected static long ArrayDeque_UnsafeIterator_CollectedMonitor_num = 0;
    protected static long ArrayDeque_UnsafeIterator_TerminatedMonitor_num = 0;
    protected static long ArrayDeque_UnsafeIterator_modify_num = 0;
    protected static long ArrayDeque_UnsafeIterator_useiter_num = 0;
    protected static long ArrayDeque_UnsafeIterator_create_num = 0;
    protected static long ArrayDeque_UnsafeIterator_1_match_num = 0;

	//Weak references to the monitored deque and iterator
	WeakReference Ref_q = null;
	/**
	 * Both references are filled by the first event that supplies that object and are never
	 * replaced afterwards.
	 */
	WeakReference Ref_i = null;
	
	//Declaration and initializations of state for indexing property
    int Prop_1_state;
    /**
     * Indexed by current state for states 0 to 4. State 4 maps to 4 in all three tables, so it is
     * a dead end. Create leads somewhere useful only from start state 0, which gives 3.
     */
    final static int Prop_1_transition_create[] = { 3, 4, 4, 4, 4};
    /**
     * A modify after create (3) or after an earlier modify (2) goes to 2, meaning the deque
     * changed while the iterator exists.
     */
    final static int Prop_1_transition_modify[] = { 4, 4, 2, 2, 4};
    /**
     * Using the iterator in state 2 reaches match state 1. Example: create, useiter, modify,
     * useiter gives 0, 3, 3, 2, 1, so match becomes true. Any event from state 1 goes to 4.
     */
    final static int Prop_1_transition_useiter[] = { 4, 4, 1, 3, 4};

	//Declaration and initializations for categories
	
    boolean ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match = false;
    

    //Constructor
    ArrayDeque_UnsafeIteratorMonitor () {
        this.Prop_1_state = 0;
        ArrayDeque_UnsafeIterator_Monitor_num++;

    }

    //clone operation
    protected Object clone() {
        // A clone is a new monitor that skips the constructor, so it is counted here as well.
        ArrayDeque_UnsafeIterator_Monitor_num++;

        

        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public static long getTotalMonitorCount(){
    	return ArrayDeque_UnsafeIterator_Monitor_num;
    }
    
    public static long getCollectedMonitorCount(){
    	return ArrayDeque_UnsafeIterator_CollectedMonitor_num;
    }
    
    public static long getTerminatedMonitorCount(){
    	return ArrayDeque_UnsafeIterator_TerminatedMonitor_num;
    }
    
    public static Map<String, Long> getEventCounters(){
    	HashMap<String, Long> ret = new HashMap<String, Long>();
    	ret.put("modify", ArrayDeque_UnsafeIterator_modify_num);
    	ret.put("useiter", ArrayDeque_UnsafeIterator_useiter_num);
    	ret.put("create", ArrayDeque_UnsafeIterator_create_num);
    	return ret;
    }
    
    public static Map<String, Long> getCategoryCounters(){
    	HashMap<String, Long> ret = new HashMap<String, Long>();
    	ret.put("match", ArrayDeque_UnsafeIterator_1_match_num);
    	return ret;
    }
    
    final public int getState(){
    	return Prop_1_state;
    }
    

    //event create
    final boolean Prop_1_event_create(org.aspectj.lang.JoinPoint.StaticPart staticPart, final java.util.ArrayDeque q, final java.util.Iterator i) {
        // Only the first create stores its objects, so later events stay tied to the original
        // deque and iterator pair.
        if( Ref_q == null){
			Ref_q = new WeakReference<Object>(q);
		}
		if( Ref_i == null){
			Ref_i = new WeakReference<Object>(i);
		}
        RVM_lastevent = 0;
        Prop_1_state = Prop_1_transition_create[Prop_1_state];
    	ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match =  Prop_1_state == 1;
        
        return true;
    }

    //event modify
    final boolean Prop_1_event_modify(org.aspectj.lang.JoinPoint.StaticPart staticPart, final java.util.ArrayDeque q) {
    	java.util.Iterator i = null;
		if(Ref_i != null){
			i = (java.util.Iterator) Ref_i.get();
		}
		if( Ref_q == null){
			Ref_q = new WeakReference<Object>(q);
		}
        RVM_lastevent = 1;
        Prop_1_state = Prop_1_transition_modify[Prop_1_state];
    	ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match =  Prop_1_state == 1;
        
        return true;
    }

    //event useiter
    final boolean Prop_1_event_useiter(org.aspectj.lang.JoinPoint.StaticPart staticPart, final java.util.Iterator i) {
    	java.util.ArrayDeque q = null;
		if(Ref_q != null){
			q = (java.util.ArrayDeque) Ref_q.get();
		}
		if( Ref_i == null){
			Ref_i = new WeakReference<Object>(i);
		}
        RVM_lastevent = 2;
        Prop_1_state = Prop_1_transition_useiter[Prop_1_state];
    	ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match =  Prop_1_state == 1;
        
        return true;
    }

    //Handlers 
    final void Prop_1_handler_match (org.aspectj.lang.JoinPoint.StaticPart staticPart){
    	// The counter rises only when the match flag is set, but both CRITICAL messages are
    	// printed on every call.
    	if (ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match){
    		ArrayDeque_UnsafeIterator_1_match_num++;
    	}
    	
        	String msg = "Specification ArrayDeque_UnsafeIterator has been violated on line "
        		+ ViolationRecorder.getLineOfCode(staticPart)
        		+ ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ArrayDeque_UnsafeIterator.html";
        	RVMLogging.out.println(RVMLogging.Level.CRITICAL, msg);
        
        
 
        String handlerDescription = "The deque was modified while an iterator is being used.";
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, handlerDescription);
       
    }

	
	//reset operation

	final void reset(){
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match = false;
	}
	
	
	
	//Alive Parameters
	boolean alive_parameters_0 = true;
	boolean alive_parameters_1 = true;
	
	@Override
	protected final void terminateInternal(int idnum){
		// idnum 0 marks parameter 0 as dead, and idnum 1 marks both parameters as dead.
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
			case 1:
			alive_parameters_0 = false;
			alive_parameters_1 = false;
			break;
		}
		// After create (0) or useiter (2), the monitor ends when parameter 0 is dead. After modify
		// (1), it ends when parameter 1 is dead. A last event of -1 returns early.
		switch(RVM_lastevent){
			case -1:
			return;
			case 0:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				ArrayDeque_UnsafeIterator_TerminatedMonitor_num++;
				return;
			}
			break;
			case 1:
			if(!(alive_parameters_1)){
				RVM_terminated = true;
				ArrayDeque_UnsafeIterator_TerminatedMonitor_num++;
				return;
			}
			break;
			case 2:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				ArrayDeque_UnsafeIterator_TerminatedMonitor_num++;
				return;
			}
			break;
		}
		return;
	}
	
   //Finalize method
   protected void finalize()throws Throwable{
       try{
        ArrayDeque_UnsafeIterator_CollectedMonitor_num++;
        
 		}
 		finally{
 			super.finalize();
 		}
 	}
    
    /**
     * These counts match the three transition tables and states 0 to 4.
     */
    public static int getNumberOfEvents(){
        return 3;
    }
    
    public static int getNumberOfStates(){
        return 5;
    }
    

}
