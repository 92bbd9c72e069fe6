/*
 * Tracks a socket together with its input stream through a four-state automaton over four events:
 * obtaining the stream, entering and leaving a blocking read, and setting a nonzero value on the
 * socket. State 3 is failure. Both objects are held only through weak references, and each is
 * bound on the first event that carries it and never rebound. Prop_1_handler_fail counts and logs
 * a failure, then calls reset so monitoring resumes from state 0. terminateInternal ends the
 * monitor only after both parameters are reported dead.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Socket_SetTimeoutBeforeBlockingInputMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	protected Object clone() {
	    // Clones skip the constructor, so the total count is raised here to include them.
	    Socket_SetTimeoutBeforeBlockingInput_Monitor_num++;
		try{
			return super.clone();
		} catch (CloneNotSupportedException e) {
		    throw new InternalError(e.toString());
		}
	}

	protected static long Socket_SetTimeoutBeforeBlockingInput_Monitor_num = 0;
	protected static long Socket_SetTimeoutBeforeBlockingInput_CollectedMonitor_num = 0;
	protected static long Socket_SetTimeoutBeforeBlockingInput_TerminatedMonitor_num = 0;

protected static long Socket_SetTimeoutBeforeBlockingInput_set_num = 0;
protected static long Socket_SetTimeoutBeforeBlockingInput_leave_num = 0;
protected static long Socket_SetTimeoutBeforeBlockingInput_enter_num = 0;
protected static long Socket_SetTimeoutBeforeBlockingInput_getinput_num = 0;

protected static long Socket_SetTimeoutBeforeBlockingInput_1_fail_num = 0;


//weak references to the monitored socket and its input stream
WeakReference Ref_sock = null;
/**
 * Bound by whichever of getinput, enter or leave comes first. Later events keep the first binding.
 */
WeakReference Ref_input = null;

int Prop_1_state;
/**
 * Next-state tables indexed by current state. From 0, only getinput avoids failure (0→1). In 1,
 * set keeps 1 and enter goes to 2. In 2, leave returns to 1 and getinput stays. Every other move
 * goes to 3. Example: getinput, set, enter, leave runs 0→1→1→2→1 without failing, while set during
 * a read (state 2) gives 3.
 */
final static int Prop_1_transition_getinput [] = { 1, 1, 2, 3 };
final static int Prop_1_transition_enter [] = { 3, 2, 3, 3 };
final static int Prop_1_transition_leave [] = { 3, 3, 1, 3 };
final static int Prop_1_transition_set [] = { 3, 1, 3, 3 };

/**
 * True exactly while Prop_1_state is 3.
 */
boolean Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail = false;


Socket_SetTimeoutBeforeBlockingInputMonitor(){
		Prop_1_state = 0;
		Socket_SetTimeoutBeforeBlockingInput_Monitor_num++;
}

public static long getTotalMonitorCount() {
	return Socket_SetTimeoutBeforeBlockingInput_Monitor_num;
}

public static long getCollectedMonitorCount() {
	return Socket_SetTimeoutBeforeBlockingInput_CollectedMonitor_num;
}

public static long getTerminatedMonitorCount() {
	return Socket_SetTimeoutBeforeBlockingInput_TerminatedMonitor_num;
}


public static Map<String, Long> getEventCounters() {
	HashMap<String, Long> ret = new HashMap<String, Long>();
	ret.put("set", Socket_SetTimeoutBeforeBlockingInput_set_num);
	ret.put("leave", Socket_SetTimeoutBeforeBlockingInput_leave_num);
	ret.put("enter", Socket_SetTimeoutBeforeBlockingInput_enter_num);
	ret.put("getinput", Socket_SetTimeoutBeforeBlockingInput_getinput_num);
	return ret;
}
public static Map<String, Long> getCategoryCounters() {
	HashMap<String, Long> ret = new HashMap<String, Long>();
	ret.put("fail", Socket_SetTimeoutBeforeBlockingInput_1_fail_num);
	return ret;
}
public final int getState(){
	return Prop_1_state;
}

final boolean Prop_1_event_getinput(JoinPoint.StaticPart __SJP, Socket s, InputStream istream){
	// Only the first socket is kept. A different socket on a later getinput leaves the binding
	// unchanged.
	if(Ref_sock == null) {
		Ref_sock = new WeakReference(s);
	}
	if(Ref_input == null) {
		Ref_input = new WeakReference(istream);
	}
		RVM_lastevent = 0;
			 Prop_1_state = Prop_1_transition_getinput[Prop_1_state];
		Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
	return true;
}
final boolean Prop_1_event_enter(JoinPoint.StaticPart __SJP, InputStream i2){
	Socket s1 = null;
	if(Ref_sock != null) {
		s1 = (Socket)Ref_sock.get();
	}
	InputStream istream = null;
	// enter can be the first event the monitor sees, so it binds the stream but cannot bind the
	// socket.
	if(Ref_input == null) {
		Ref_input = new WeakReference(i2);
	}
		RVM_lastevent = 1;
			 Prop_1_state = Prop_1_transition_enter[Prop_1_state];
		Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
	return true;
}
final boolean Prop_1_event_leave(JoinPoint.StaticPart __SJP, InputStream i2){
	Socket s1 = null;
	if(Ref_sock != null) {
		s1 = (Socket)Ref_sock.get();
	}
	InputStream istream = null;
	if(Ref_input == null) {
		Ref_input = new WeakReference(i2);
	}
		RVM_lastevent = 2;
			 Prop_1_state = Prop_1_transition_leave[Prop_1_state];
		Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
	return true;
}
final boolean Prop_1_event_set(JoinPoint.StaticPart __SJP, Socket s, int i){
	Socket s1 = null;
	InputStream istream = null;
	if(Ref_input != null) {
		istream = (InputStream)Ref_input.get();
	}
	// A zero argument is ignored. The method returns false before any binding, before
	// RVM_lastevent is written, and before any state change.
	if(i == 0) {
		return false;
	}
	// The socket is bound only after the zero check, so an ignored call never binds it.
	if(Ref_sock == null) {
		Ref_sock = new WeakReference(s);
	}
		RVM_lastevent = 3;
			 Prop_1_state = Prop_1_transition_set[Prop_1_state];
		Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
	return true;
}

final void Prop_1_handler_fail(JoinPoint.StaticPart __SJP){
	if(Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail) {
		// The counter is raised only when the flag is set. The logging below runs either way.
		Socket_SetTimeoutBeforeBlockingInput_1_fail_num++;
	}
	
	RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Socket_SetTimeoutBeforeBlockingInput has been violated on line " + ViolationRecorder.getLineOfCode(__SJP) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Socket_SetTimeoutBeforeBlockingInput.html");
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Socket.setSoTimeout() should be set prior to entering the blocking operation.");
			// After reporting, the monitor restarts at state 0 with RVM_lastevent -1. Until a new
			// event arrives, terminateInternal will not terminate it.
			reset();
}

final void reset(){
			RVM_lastevent = -1;
		Prop_1_state = 0;
	Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail = false;
}

boolean alive_parameters_0 = true;
boolean alive_parameters_1 = true;
@Override
protected final void terminateInternal(int idnum){
	// idnum 0 and 1 each mark one of the two parameters dead. Unknown ids change nothing.
	switch(idnum){
		case 0:alive_parameters_0 = false;
			break;
		case 1:alive_parameters_1 = false;
			break;
		default:break;
	}
	// Termination needs an event since the last reset and both parameters dead. A single dead
	// parameter keeps the monitor alive.
	switch(RVM_lastevent) {
		case -1:
			return;
		case 0:
			if(!alive_parameters_0 && !alive_parameters_1)
			{
				RVM_terminated = true;
				Socket_SetTimeoutBeforeBlockingInput_TerminatedMonitor_num++;
			}
			return;
		case 1:
			if(!alive_parameters_0 && !alive_parameters_1)
			{
				RVM_terminated = true;
				Socket_SetTimeoutBeforeBlockingInput_TerminatedMonitor_num++;
			}
			return;
		case 2:
			if(!alive_parameters_0 && !alive_parameters_1)
			{
				RVM_terminated = true;
				Socket_SetTimeoutBeforeBlockingInput_TerminatedMonitor_num++;
			}
			return;
		case 3:
			if(!alive_parameters_0 && !alive_parameters_1)
			{
				RVM_terminated = true;
				Socket_SetTimeoutBeforeBlockingInput_TerminatedMonitor_num++;
			}
			return;
	}
	return;
}

protected void finalize() throws Throwable {
	try {
		// Counts monitors reclaimed by the garbage collector. The finally block keeps
		// super.finalize running.
		Socket_SetTimeoutBeforeBlockingInput_CollectedMonitor_num++;
	}
    finally {
        super.finalize();
    }
}

public static int getNumberOfEvents() {
	return 4;
}

public static int getNumberOfStates() {
	// States 0 to 3, the index range of every transition table above.
	return 4;
}
}
