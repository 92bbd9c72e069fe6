/*
 * Checks the class named by a static initialization event and logs a critical violation when the
 * class has no public run() method of its own beyond Thread's. It keeps no state machine, so
 * getState reports -1 and terminateInternal never marks it terminated. Static counters track
 * monitors created, cloned and collected.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;

/**
* Monitor for the Runnable_OverrideRun property
*/
class Runnable_OverrideRunMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	protected Object clone() {
		Runnable_OverrideRun_Monitor_num++;
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}


	protected static long Runnable_OverrideRun_Monitor_num = 0;
	protected static long Runnable_OverrideRun_CollectedMonitor_num = 0;
	protected static long Runnable_OverrideRun_TerminatedMonitor_num = 0;
	protected static long Runnable_OverrideRun_staticinit_num = 0;

	public static long getTotalMonitorCount(){
		return Runnable_OverrideRun_Monitor_num;
	}

	public static long getCollectedMonitorCount(){
		return Runnable_OverrideRun_CollectedMonitor_num;
	}

	public static long getTerminatedMonitorCount(){
		return Runnable_OverrideRun_TerminatedMonitor_num;
	}

	public static java.util.Map<String, Long> getEventCounters(){
		java.util.Map<String, Long> map = new java.util.HashMap<String, Long> ();
		map.put("staticinit", Runnable_OverrideRun_staticinit_num);
		return map;
	}

	public static java.util.Map<String, Long> getCategoryCounters(){
		java.util.Map<String, Long> map = new java.util.HashMap<String, Long> ();
		return map;
	}



	/**
	 * -1 signals that this property has no state machine.
	 */
	public final int getState(){
		return -1;
	}

	Runnable_OverrideRunMonitor(){
		Runnable_OverrideRun_Monitor_num++;
	}

	final boolean event_staticinit(JoinPoint.StaticPart Runnable_OverrideRun_aspectLocation, Signature sig)
	{
		RVM_lastevent = 0;

		// The declaring type of the intercepted signature is the class being checked.
		Class runnableclass = sig.getDeclaringType();
		// With no declaring type there is nothing to check, so the event ends without a report.
		if ((runnableclass == null)) return true;
		
		// getMethod sees only public methods, inherited ones included; a run() that only Thread
		// itself declares is none the class provides, so a Thread subclass that never overrides
		// run() is reported.
		try { if (runnableclass.getMethod("run").getDeclaringClass() == Thread.class) throw new NoSuchMethodException(); }
		catch (NoSuchMethodException e) {
				// Reached when the class has no public run() at all, or when the one found is
				// declared by Thread. In either case two critical lines give the source line of
				// the event.
				RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Runnable_OverrideRun has been violated on line " + ViolationRecorder.getLineOfCode(Runnable_OverrideRun_aspectLocation) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Runnable_OverrideRun.html");
				RVMLogging.out.println(RVMLogging.Level.CRITICAL, "A Runnable class should provide/override run() method.");	
		}
			

			// Returns true whether or not a violation was logged.
			return true;
	}


	final void reset(){
		RVM_lastevent = -1;

	}

	/**
	 * The no-event case (-1) and the staticinit case both return at once, so idnum has no effect
	 * and this monitor is never marked terminated.
	 */
	protected final void terminateInternal(int idnum){
		switch(RVM_lastevent)
		{
			case -1:
			return;
			case 0:
			return;
		}
		return;
	}

	protected void finalize() throws Throwable
	{
		try {
			Runnable_OverrideRun_CollectedMonitor_num++;
		} finally {
			super.finalize();
		}
	}


}
