package mop;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * Turns the calls that the rules watch into events of the engine, one advice per event. The
 * weaver applies it to the user's classes only (META-INF/aop-ajc.xml). An event taken before its
 * call is one that the JDK may refuse by throwing; the others are taken once the call returns.
 */
@Aspect
public class MultiSpec_1_Aspect {

	// ==== foundation ====

	@Before("call(void Thread+.start()) && target(t)")
	public void Thread_StartOnce_start(JoinPoint.StaticPart p, Thread t) {
		MultiSpec_1_RuntimeMonitor.Thread_StartOnce_startEvent(p, t);
	}

	@Before("call(void java.util.Vector+.insertElementAt(Object, int)) && target(v) && args(*, index)")
	public void Vector_InsertIndex_insert(JoinPoint.StaticPart p, Vector v, int index) {
		MultiSpec_1_RuntimeMonitor.Vector_InsertIndex_insertEvent(p, v, index);
	}

	@AfterReturning(pointcut = "call(java.util.Iterator java.util.Collection+.iterator()) && target(c)", returning = "i")
	public void Collection_UnsafeIterator_create(JoinPoint.StaticPart p, Collection c, Iterator i) {
		MultiSpec_1_RuntimeMonitor.Collection_UnsafeIterator_createEvent(p, c, i);
	}

	@AfterReturning("(call(* java.util.Collection+.add*(..)) || call(* java.util.Collection+.remove*(..)) || call(* java.util.Collection+.retainAll(..)) || call(void java.util.Collection+.clear())) && target(c)")
	public void Collection_UnsafeIterator_modify(JoinPoint.StaticPart p, Collection c) {
		MultiSpec_1_RuntimeMonitor.Collection_UnsafeIterator_modifyEvent(p, c);
	}

	@Before("(call(boolean java.util.Iterator+.hasNext()) || call(* java.util.Iterator+.next())) && target(i)")
	public void Collection_UnsafeIterator_useiter(JoinPoint.StaticPart p, Iterator i) {
		MultiSpec_1_RuntimeMonitor.Collection_UnsafeIterator_useiterEvent(p, i);
	}

	@Before("call(void java.util.Arrays.sort(Object[], .., java.util.Comparator)) && args(a, .., c)")
	public void Arrays_MutuallyComparable_invalid_sort(JoinPoint.StaticPart p, Object[] a, Comparator c) {
		MultiSpec_1_RuntimeMonitor.Arrays_MutuallyComparable_invalid_sortEvent(p, a, c);
	}

	// ==== end foundation ====

	// ==== util-rules ====

	// ==== end util-rules ====

	// ==== util-iter ====

	// ==== end util-iter ====

	// ==== io-streams ====

	// ==== end io-streams ====

	// ==== io-text ====

	// ==== end io-text ====

	// ==== net-sockets ====

	// ==== end net-sockets ====

	// ==== net-other ====

	// ==== end net-other ====

	// ==== lang ====

	@AfterReturning("call(int Character.toCodePoint(char, char)) && args(h, l)")
	public void Character_ValidateChar_toCodePoint(JoinPoint.StaticPart p, char h, char l) {
		MultiSpec_1_RuntimeMonitor.Character_ValidateChar_toCodePointEvent(p, h, l);
	}

	@AfterReturning("call(int Character.charCount(int)) && args(c)")
	public void Character_ValidateChar_charCount(JoinPoint.StaticPart p, int c) {
		MultiSpec_1_RuntimeMonitor.Character_ValidateChar_charCountEvent(p, c);
	}

	/** A name in java. is refused with a SecurityException: before the call. */
	@Before("call(Class ClassLoader+.defineClass(String, ..)) && args(n, ..)")
	public void ClassLoader_UnsafeClassDefinition_defineClass(JoinPoint.StaticPart p, String n) {
		MultiSpec_1_RuntimeMonitor.ClassLoader_UnsafeClassDefinition_defineClassEvent(p, n);
	}

	/** A bad argument makes decode throw: before the call, so with no decoded value. */
	@Before("call(Long Long.decode(String)) && args(nm)")
	public void Long_BadDecodeArg_decode(JoinPoint.StaticPart p, String nm) {
		MultiSpec_1_RuntimeMonitor.Long_BadDecodeArg_decodeEvent(p, null, nm);
	}

	/** One call, two events of the current thread: onethread_use binds the first thread, otherthread_use then sees another. */
	@Before("call(double Math.random())")
	public void Math_ContendedRandom_use(JoinPoint.StaticPart p) {
		Thread t = Thread.currentThread();
		MultiSpec_1_RuntimeMonitor.Math_ContendedRandom_onethread_useEvent(p, t);
		MultiSpec_1_RuntimeMonitor.Math_ContendedRandom_otherthread_useEvent(p, t);
	}

	@Before("call(double StrictMath.random())")
	public void StrictMath_ContendedRandom_use(JoinPoint.StaticPart p) {
		Thread t = Thread.currentThread();
		MultiSpec_1_RuntimeMonitor.StrictMath_ContendedRandom_onethread_useEvent(p, t);
		MultiSpec_1_RuntimeMonitor.StrictMath_ContendedRandom_otherthread_useEvent(p, t);
	}

	@AfterReturning(pointcut = "call(java.util.Map ProcessBuilder.environment())", returning = "map")
	public void ProcessBuilder_NullKeyOrValue_createMap(JoinPoint.StaticPart p, java.util.Map map) {
		MultiSpec_1_RuntimeMonitor.ProcessBuilder_NullKeyOrValue_createMapEvent(p, map);
	}

	/** The environment map throws NullPointerException on a null key or value: before the call. */
	@Before("call(* java.util.Map+.put(Object, Object)) && target(map) && args(key, value)")
	public void ProcessBuilder_NullKeyOrValue_nullPut(JoinPoint.StaticPart p, java.util.Map map, Object key, Object value) {
		MultiSpec_1_RuntimeMonitor.ProcessBuilder_NullKeyOrValue_nullPutEvent(p, map, key, value);
	}

	@Before("call(void java.util.Map+.putAll(java.util.Map)) && target(map) && args(arg)")
	public void ProcessBuilder_NullKeyOrValue_nullPutAll(JoinPoint.StaticPart p, java.util.Map map, java.util.Map arg) {
		if (arg != null)
			MultiSpec_1_RuntimeMonitor.ProcessBuilder_NullKeyOrValue_nullPutEvent(p, map, arg);
	}

	@Before("(call(* java.util.Map+.get(Object)) || call(boolean java.util.Map+.containsKey(Object)) || call(boolean java.util.Map+.containsValue(Object)) || call(* java.util.Map+.remove(Object))) && target(map) && args(key)")
	public void ProcessBuilder_NullKeyOrValue_nullQuery(JoinPoint.StaticPart p, java.util.Map map, Object key) {
		MultiSpec_1_RuntimeMonitor.ProcessBuilder_NullKeyOrValue_nullQueryEvent(p, map, key);
	}

	/** One call, two events of the current thread; their guards are complementary, so either order gives the same. */
	@Before("call(* ProcessBuilder.*(..)) && target(b)")
	public void ProcessBuilder_ThreadSafe_oper(JoinPoint.StaticPart p, ProcessBuilder b) {
		Thread t = Thread.currentThread();
		MultiSpec_1_RuntimeMonitor.ProcessBuilder_ThreadSafe_safe_operEvent(p, b, t);
		MultiSpec_1_RuntimeMonitor.ProcessBuilder_ThreadSafe_unsafe_operEvent(p, b, t);
	}

	@Before("staticinitialization(Runnable+)")
	public void Runnable_OverrideRun_staticinit(JoinPoint.StaticPart p) {
		MultiSpec_1_RuntimeMonitor.Runnable_OverrideRun_staticinitEvent(p, p.getSignature());
	}

	@AfterReturning(pointcut = "call(RuntimePermission.new(String, String)) && args(name, actions)", returning = "r")
	public void RuntimePermission_NullAction_constructor_runtimeperm(JoinPoint.StaticPart p, String name, String actions, RuntimePermission r) {
		MultiSpec_1_RuntimeMonitor.RuntimePermission_NullAction_constructor_runtimepermEvent(p, name, actions, r);
	}

	@AfterReturning(pointcut = "call(RuntimePermission.new(String, ..)) && args(name, ..)", returning = "r")
	public void RuntimePermission_PermName_constructor_runtimeperm(JoinPoint.StaticPart p, String name, RuntimePermission r) {
		MultiSpec_1_RuntimeMonitor.RuntimePermission_PermName_constructor_runtimepermEvent(p, name, r);
	}

	/** A hook that has already started is refused with IllegalArgumentException: before the call. */
	@Before("call(void Runtime.addShutdownHook(Thread)) && args(t)")
	public void ShutdownHook_PrematureStart_bad_register(JoinPoint.StaticPart p, Thread t) {
		MultiSpec_1_RuntimeMonitor.ShutdownHook_PrematureStart_bad_registerEvent(p, t);
	}

	@AfterReturning("call(void Runtime.addShutdownHook(Thread)) && args(t)")
	public void ShutdownHook_PrematureStart_good_register(JoinPoint.StaticPart p, Thread t) {
		MultiSpec_1_RuntimeMonitor.ShutdownHook_PrematureStart_good_registerEvent(p, t);
	}

	@AfterReturning(pointcut = "call(boolean Runtime.removeShutdownHook(Thread)) && args(t)", returning = "removed")
	public void ShutdownHook_PrematureStart_unregister(JoinPoint.StaticPart p, Thread t, boolean removed) {
		if (removed)
			MultiSpec_1_RuntimeMonitor.ShutdownHook_PrematureStart_unregisterEvent(p, t);
	}

	/** Before the call, as every advice on Thread.start: a before and an after advice of one aspect on one call, declared in that order after another before, have no precedence. */
	@Before("call(void Thread+.start()) && target(t)")
	public void ShutdownHook_PrematureStart_userstart(JoinPoint.StaticPart p, Thread t) {
		MultiSpec_1_RuntimeMonitor.ShutdownHook_PrematureStart_userstartEvent(p, t);
	}

	@AfterReturning("call(void Runtime.addShutdownHook(Thread)) && args(t)")
	public void ShutdownHook_SystemExit_register(JoinPoint.StaticPart p, Thread t) {
		MultiSpec_1_RuntimeMonitor.ShutdownHook_SystemExit_registerEvent(p, t);
	}

	@AfterReturning(pointcut = "call(boolean Runtime.removeShutdownHook(Thread)) && args(t)", returning = "removed")
	public void ShutdownHook_SystemExit_unregister(JoinPoint.StaticPart p, Thread t, boolean removed) {
		if (removed)
			MultiSpec_1_RuntimeMonitor.ShutdownHook_SystemExit_unregisterEvent(p, t);
	}

	/**
	 * Exit in the current thread, after the start of that thread if it is the first time it is
	 * seen. Exit from a running hook would wait for the hooks forever: once reported, it is not
	 * made.
	 */
	@org.aspectj.lang.annotation.Around("call(void System.exit(int)) || call(void Runtime.exit(int))")
	public Object ShutdownHook_SystemExit_exit(org.aspectj.lang.ProceedingJoinPoint jp) throws Throwable {
		JoinPoint.StaticPart p = jp.getStaticPart();
		Thread t = Thread.currentThread();
		MultiSpec_1_RuntimeMonitor.ShutdownHook_SystemExit_startEvent(p, t);
		if (MultiSpec_1_RuntimeMonitor.ShutdownHook_SystemExit_exitEvent(p, t))
			return null;
		return jp.proceed();
	}

	@AfterReturning("call(void Runtime.addShutdownHook(Thread)) && args(t)")
	public void ShutdownHook_UnsafeAWTCall_register(JoinPoint.StaticPart p, Thread t) {
		MultiSpec_1_RuntimeMonitor.ShutdownHook_UnsafeAWTCall_registerEvent(p, t);
	}

	@AfterReturning(pointcut = "call(boolean Runtime.removeShutdownHook(Thread)) && args(t)", returning = "removed")
	public void ShutdownHook_UnsafeAWTCall_unregister(JoinPoint.StaticPart p, Thread t, boolean removed) {
		if (removed)
			MultiSpec_1_RuntimeMonitor.ShutdownHook_UnsafeAWTCall_unregisterEvent(p, t);
	}

	/**
	 * A use of the AWT event-dispatch thread in the current thread (after that thread's start if it
	 * is seen for the first time); before the call, which may never return.
	 */
	@Before("call(* java.awt.EventQueue.invoke*(..)) || call(* javax.swing.SwingUtilities.invoke*(..))")
	public void ShutdownHook_UnsafeAWTCall_awtcall(JoinPoint.StaticPart p) {
		Thread t = Thread.currentThread();
		MultiSpec_1_RuntimeMonitor.ShutdownHook_UnsafeAWTCall_startEvent(p, t);
		MultiSpec_1_RuntimeMonitor.ShutdownHook_UnsafeAWTCall_awtcallEvent(p, t);
	}

	@Before("call(void System.arraycopy(Object, int, Object, int, int)) && args(src, srcStart, dst, destStart, length)")
	public void System_NullArrayCopy_null_arraycopy(JoinPoint.StaticPart p, Object src, int srcStart, Object dst, int destStart, int length) {
		MultiSpec_1_RuntimeMonitor.System_NullArrayCopy_null_arraycopyEvent(p, src, srcStart, dst, destStart, length);
	}

	@AfterReturning(pointcut = "call(java.util.Map System.getenv())", returning = "map")
	public void System_WrongKeyOrValue_createMap(JoinPoint.StaticPart p, java.util.Map map) {
		MultiSpec_1_RuntimeMonitor.System_WrongKeyOrValue_createMapEvent(p, map);
	}

	@Before("call(* java.util.Map+.put(Object, Object)) && target(map) && args(key, value)")
	public void System_WrongKeyOrValue_nullPut(JoinPoint.StaticPart p, java.util.Map map, Object key, Object value) {
		MultiSpec_1_RuntimeMonitor.System_WrongKeyOrValue_nullPutEvent(p, map, key, value);
	}

	@Before("call(void java.util.Map+.putAll(java.util.Map)) && target(map) && args(src)")
	public void System_WrongKeyOrValue_nullPutAll(JoinPoint.StaticPart p, java.util.Map map, java.util.Map src) {
		if (src != null)
			MultiSpec_1_RuntimeMonitor.System_WrongKeyOrValue_nullPutEvent(p, map, src);
	}

	/** The map throws NullPointerException on a null key: before the call. */
	@Before("(call(* java.util.Map+.get(Object)) || call(boolean java.util.Map+.containsKey(Object))) && target(map) && args(key)")
	public void System_WrongKeyOrValue_nullQuery(JoinPoint.StaticPart p, java.util.Map map, Object key) {
		MultiSpec_1_RuntimeMonitor.System_WrongKeyOrValue_nullQueryEvent(p, map, key);
	}

	/** The map throws ClassCastException on a key that is not a String; a null key is nullQuery's alone. */
	@Before("(call(* java.util.Map+.get(Object)) || call(boolean java.util.Map+.containsKey(Object))) && target(map) && args(key)")
	public void System_WrongKeyOrValue_notStringQuery(JoinPoint.StaticPart p, java.util.Map map, Object key) {
		if (key != null)
			MultiSpec_1_RuntimeMonitor.System_WrongKeyOrValue_notStringQueryEvent(p, map, key);
	}

	/**
	 * Before the call, so that a setDaemon the new thread makes on itself comes after it; only a
	 * start of a new thread starts it (a second one throws, and is Thread_StartOnce's mistake).
	 */
	@Before("call(void Thread+.start()) && target(t)")
	public void Thread_SetDaemonBeforeStart_start(JoinPoint.StaticPart p, Thread t) {
		if (t.getState() == Thread.State.NEW)
			MultiSpec_1_RuntimeMonitor.Thread_SetDaemonBeforeStart_startEvent(p, t);
	}

	/** setDaemon on a live thread throws IllegalThreadStateException: before the call. */
	@Before("call(void Thread+.setDaemon(boolean)) && target(t)")
	public void Thread_SetDaemonBeforeStart_setDaemon(JoinPoint.StaticPart p, Thread t) {
		MultiSpec_1_RuntimeMonitor.Thread_SetDaemonBeforeStart_setDaemonEvent(p, t);
	}

	@AfterReturning(pointcut = "call(Throwable+.new(..)) && !call(Throwable+.new(.., Throwable+, ..))", returning = "t")
	public void Throwable_InitCauseOnce_createWithoutThrowable(JoinPoint.StaticPart p, Throwable t) {
		MultiSpec_1_RuntimeMonitor.Throwable_InitCauseOnce_createWithoutThrowableEvent(p, t);
	}

	@AfterReturning(pointcut = "call(Throwable+.new(.., Throwable+, ..))", returning = "t")
	public void Throwable_InitCauseOnce_createWithThrowable(JoinPoint.StaticPart p, Throwable t) {
		MultiSpec_1_RuntimeMonitor.Throwable_InitCauseOnce_createWithThrowableEvent(p, t);
	}

	/** A cause set a second time is refused with IllegalStateException: before the call. */
	@Before("call(* Throwable+.initCause(Throwable)) && target(t)")
	public void Throwable_InitCauseOnce_initCause(JoinPoint.StaticPart p, Throwable t) {
		MultiSpec_1_RuntimeMonitor.Throwable_InitCauseOnce_initCauseEvent(p, t);
	}

	// ==== end lang ====
}
