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

	// ==== end lang ====
}
