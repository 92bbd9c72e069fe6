/*
 * Runs when a class is statically initialized: given its signature, it checks through reflection
 * whether the declaring class itself declares equals(Object) but no hashCode(), and prints two
 * CRITICAL lines naming the class if so. The monitor keeps no state machine, so getState reports
 * -1 and the category map is always empty. terminateInternal returns without marking termination,
 * whatever the last event was. Static counters shared by every instance record monitors created,
 * clones included, and those finalized.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;

class Collection_HashCodeMonitor extends AbstractSynchronizedMonitor  implements Cloneable, RVMObject  { 	
 
 	@Override 	
 	protected Object clone() { 		
 		Collection_HashCode_Monitor_num++; 		
 		try { 			 
 			return super.clone(); 		 
 		} catch (CloneNotSupportedException e) { 			 
 			throw new InternalError(e.toString()); 		
 		} 	
 	}	 

	protected static  long Collection_HashCode_Monitor_num  = 0; 
	
	protected static  long Collection_HashCode_CollectedMonitor_num  = 0;
	 
	protected static  long Collection_HashCode_TerminatedMonitor_num  = 0;

	public static long getTotalMonitorCount() {
		return Collection_HashCode_Monitor_num;
	}

	public static long getCollectedMonitorCount() {
		return Collection_HashCode_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount() {
		return Collection_HashCode_TerminatedMonitor_num;
	}

	public static Map<String, Long> getEventCounters() {
		Map<String, Long> eventCounters = new HashMap<String, Long>();
		 
		 eventCounters.put("staticinit", Collection_HashCode_staticinit_num); 
		return eventCounters;
	}

	public static Map<String, Long> getCategoryCounters() {
		Map<String, Long> categoryCounters = new HashMap<String, Long>();
		 		 
		return categoryCounters;
	}

	protected static  long Collection_HashCode_staticinit_num  = 0; 
    
	Collection_HashCodeMonitor() {
		Collection_HashCode_Monitor_num++;
	}

	@Override
	public final int getState() {
		// Returns -1 because this monitor keeps no property state.
		return -1;
	}
	 
 
		
	final boolean event_staticinit(JoinPoint.StaticPart   staticPart, Signature  sig) {
		RVM_lastevent=0;
		
// The class whose static initializer triggered the event.
Class<?> clazz = sig.getDeclaringType();
		
		if (clazz!=null){
			Method equalsMethod = null;
			Method hashCodeMethod = null;
			
			try{
				// getDeclaredMethod ignores inherited methods, so an equals or hashCode found only
				// in a superclass counts as absent. If equals is absent, the exception skips the
				// hashCode lookup, both stay null and nothing is reported. A method naming a class
				// that cannot be loaded makes the lookup throw a LinkageError, which is let go the
				// same way rather than failing the class's initialization.
				equalsMethod = clazz.getDeclaredMethod("equals", Object.class);
				// A null parameter-type array is treated as an empty one, so this looks up the
				// no-argument hashCode().
				hashCodeMethod = clazz.getDeclaredMethod("hashCode", (Class<?>[])null);
			}
			catch(NoSuchMethodException | LinkageError e){
			}
			
			// Example: a class declaring only equals(Object) is reported. One declaring both is
			// not, nor one declaring only an overload such as equals(String), because the lookup
			// needs the exact Object parameter.
			if (equalsMethod!=null && hashCodeMethod==null){
				RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Collection_HashCode has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collection_HashCode.html");
				RVMLogging.out.println(RVMLogging.Level.CRITICAL, clazz.getName() + " overrides equals() but does not override hashCode().");
			}
		}
			 
		// Returns true in every case, including when the declaring type is null.
		return true; 
	} 	
	


final void reset() {
	RVM_lastevent = -1;
}

	@Override
	protected final void terminateInternal(int idnum) {
		// Neither branch sets RVM_terminated, so this method never counts a monitor as terminated.
		switch(RVM_lastevent) {
			case -1:
			return;
			
			case 0:
			return ;
			
		}
	}		

	@Override
	protected void finalize() throws Throwable {
		try {
			// Counts finalized monitors; super.finalize runs in the finally block even if the
			// increment fails.
			Collection_HashCode_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}
}
