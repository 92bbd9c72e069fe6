/*
 * Tracks which thread first appended to one Appendable and flags a later append from a different
 * thread. The first accepted safe-append event records its thread in owner. After that,
 * safe-append accepts only that thread and unsafe-append accepts only other threads, and each
 * returns false when it does not apply. Accepted events move a two-state table in which state 1
 * sets the fail flag that the handler reads.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;

import java.util.HashMap;
import java.util.Map;

class Appendable_ThreadSafeMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject{
	
    /**
     * Null until the first accepted safe append, and reset does not clear it, so the recorded
     * owner survives a reset.
     */
    Thread owner = null;
    //Declarations of static counters
    protected static long Appendable_ThreadSafe_Monitor_num = 0;
    protected static long Appendable_ThreadSafe_CollectedMonitor_num = 0;
    protected static long Appendable_ThreadSafe_TerminatedMonitor_num = 0;
    protected static long Appendable_ThreadSafe_safe_append_num = 0;
    protected static long Appendable_ThreadSafe_unsafe_append_num = 0;
    protected static long Appendable_ThreadSafe_1_fail_num = 0;

	//Declaration and initializations of state for indexing property
    int Prop_1_state;
    /**
     * Indexed by the current state: 0 stays 0 and 1 stays 1, so a safe append never clears a
     * failure.
     */
    final static int Prop_1_transition_safe_append[] = { 0, 1};
    /**
     * Both entries lead to 1, so one append from a non-owner thread moves either state into
     * failure.
     */
    final static int Prop_1_transition_unsafe_append[] = { 1, 1};

	//Declaration and initializations for categories
	
    boolean Appendable_ThreadSafeMonitor_Prop_1_Category_fail = false;
    

    //Constructor
    Appendable_ThreadSafeMonitor () {
        this.Prop_1_state = 0;
        Appendable_ThreadSafe_Monitor_num++;

    }

    //clone operation
    protected Object clone() {
        // A clone is a new monitor that never runs the constructor, so the total count is bumped
        // here too.
        Appendable_ThreadSafe_Monitor_num++;

        

        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public static long getTotalMonitorCount(){
    	return Appendable_ThreadSafe_Monitor_num;
    }
    
    public static long getCollectedMonitorCount(){
    	return Appendable_ThreadSafe_CollectedMonitor_num;
    }
    
    public static long getTerminatedMonitorCount(){
    	return Appendable_ThreadSafe_TerminatedMonitor_num;
    }
    
    public static Map<String, Long> getEventCounters(){
    	HashMap<String, Long> ret = new HashMap<String, Long>();
    	ret.put("safe_append", Appendable_ThreadSafe_safe_append_num);
    	ret.put("unsafe_append", Appendable_ThreadSafe_unsafe_append_num);
    	return ret;
    }
    
    public static Map<String, Long> getCategoryCounters(){
    	HashMap<String, Long> ret = new HashMap<String, Long>();
    	ret.put("fail", Appendable_ThreadSafe_1_fail_num);
    	return ret;
    }
    
    final public int getState(){
    	return Prop_1_state;
    }
    

    //event safe_append
    final boolean Prop_1_event_safe_append(org.aspectj.lang.JoinPoint.StaticPart staticPart, final Appendable object, Thread thread) {
    	// A thread other than the recorded owner is rejected with state untouched; a null owner or
    	// the same thread passes and becomes or stays the owner.
    	if (owner != null && owner != thread){
        	return false;
        }
        owner = thread;
        RVM_lastevent = 0;
        Prop_1_state = Prop_1_transition_safe_append[Prop_1_state];
    	Appendable_ThreadSafeMonitor_Prop_1_Category_fail =  Prop_1_state == 1;
        
        return true;
    }

    //event unsafe_append
    final boolean Prop_1_event_unsafe_append(org.aspectj.lang.JoinPoint.StaticPart staticPart, final Appendable object, Thread thread) {
    	// Passes only when an owner exists and the caller differs. Example: thread A appends first
    	// (owner=A, state 0); thread B then appends, this check passes, state goes 0 to 1 and fail
    	// becomes true.
    	if (owner == null || owner == thread){
        	return false;
        }
        
        RVM_lastevent = 1;
        Prop_1_state = Prop_1_transition_unsafe_append[Prop_1_state];
    	Appendable_ThreadSafeMonitor_Prop_1_Category_fail =  Prop_1_state == 1;
        
        return true;
    }

    //Handlers 
    final void Prop_1_handler_fail (org.aspectj.lang.JoinPoint.StaticPart staticPart){
    	// The counter rises only when the fail flag is set, but both CRITICAL messages below are
    	// printed on every call.
    	if (Appendable_ThreadSafeMonitor_Prop_1_Category_fail){
    		Appendable_ThreadSafe_1_fail_num++;
    	}
    	
        	String msg = "Specification Appendable_ThreadSafe has been violated on line "
        		+ ViolationRecorder.getLineOfCode(staticPart)
        		+ ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Appendable_ThreadSafe.html";
        	RVMLogging.out.println(RVMLogging.Level.CRITICAL, msg);
        
        
 
        String handlerDescription = "More than two threads attempted to use an Appendable instance, whic" +
        	"h may lead to a race condition";
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, handlerDescription);
       
    }

	
	//reset operation

	final void reset(){
		// -1 means no event since reset, which terminateInternal treats as nothing to terminate.
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Appendable_ThreadSafeMonitor_Prop_1_Category_fail = false;
	}
	
	
	
	//Alive Parameters
	boolean alive_parameters_0 = true;
	
	@Override
	protected final void terminateInternal(int idnum){
		// idnum 0 marks the Appendable parameter as dead; any other value changes no flag.
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
		}
		// After either event (0 or 1), the monitor ends once the Appendable is dead, since no
		// later event can involve it.
		switch(RVM_lastevent){
			case -1:
			return;
			case 0:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				Appendable_ThreadSafe_TerminatedMonitor_num++;
				return;
			}
			break;
			case 1:
			if(!(alive_parameters_0)){
				RVM_terminated = true;
				Appendable_ThreadSafe_TerminatedMonitor_num++;
				return;
			}
			break;
		}
		return;
	}
	
   //Finalize method
   protected void finalize()throws Throwable{
       try{
        Appendable_ThreadSafe_CollectedMonitor_num++;
        
 		}
 		finally{
 			super.finalize();
 		}
 	}
    
    public static int getNumberOfEvents(){
        return 2;
    }
    
    public static int getNumberOfStates(){
        return 2;
    }
    

}
