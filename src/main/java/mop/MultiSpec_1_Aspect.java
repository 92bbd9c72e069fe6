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

	// All the before advice of this section first, then the after advice: two pieces of before
	// advice on one join point with an after one declared between them have no precedence the
	// weaver can find (it then leaves the join point unwoven), so before advice here is kept to
	// the events that must come before their call. Between two pieces of after advice on one join
	// point, the one declared first runs first.

	@Before("(call(boolean java.util.Iterator+.hasNext()) || call(* java.util.Iterator+.next())) && target(i)")
	public void ArrayDeque_UnsafeIterator_useiter(JoinPoint.StaticPart p, Iterator i) {
		MultiSpec_1_RuntimeMonitor.ArrayDeque_UnsafeIterator_useiterEvent(p, i);
	}

	/** Before t.addAll(s) starts: from here until it ends, s must not change. */
	@Before("call(boolean java.util.Collection+.addAll(..)) && target(t) && args(.., s)")
	public void Collection_UnsynchronizedAddAll_enter(JoinPoint.StaticPart p, Collection t, Collection s) {
		MultiSpec_1_RuntimeMonitor.Collection_UnsynchronizedAddAll_enterEvent(p, t, s);
	}

	@Before("(call(boolean java.util.Iterator+.hasNext()) || call(* java.util.Iterator+.next()) || call(void java.util.Iterator+.remove())) && target(iter)")
	public void Collections_SynchronizedMap_accessIter(JoinPoint.StaticPart p, Iterator iter) {
		MultiSpec_1_RuntimeMonitor.Collections_SynchronizedMap_accessIterEvent(p, iter);
	}

	/** Every call that moves a list iterator or changes the list through it checks for a change of its list. */
	@Before("(call(boolean java.util.Iterator+.hasNext()) || call(* java.util.Iterator+.next()) || call(void java.util.Iterator+.remove()) || call(boolean java.util.ListIterator+.hasPrevious()) || call(* java.util.ListIterator+.previous()) || call(void java.util.ListIterator+.add(..)) || call(void java.util.ListIterator+.set(..))) && target(i)")
	public void List_UnsafeListIterator_useiter(JoinPoint.StaticPart p, java.util.ListIterator i) {
		MultiSpec_1_RuntimeMonitor.List_UnsafeListIterator_useiterEvent(p, i);
	}

	/** Before dest.putAll(src) starts: from here until it ends, src must not change. */
	@Before("call(void java.util.Map+.putAll(java.util.Map)) && target(dest) && args(src)")
	public void Map_UnsynchronizedAddAll_enter(JoinPoint.StaticPart p, java.util.Map dest, java.util.Map src) {
		MultiSpec_1_RuntimeMonitor.Map_UnsynchronizedAddAll_enterEvent(p, dest, src);
	}

	@Before("(call(boolean java.util.Iterator+.hasNext()) || call(* java.util.Iterator+.next())) && target(i)")
	public void NavigableMap_Modification_useiter(JoinPoint.StaticPart p, Iterator i) {
		MultiSpec_1_RuntimeMonitor.NavigableMap_Modification_useiterEvent(p, i);
	}

	@Before("(call(boolean java.util.Iterator+.hasNext()) || call(* java.util.Iterator+.next())) && target(i)")
	public void NavigableMap_UnsafeIterator_useiter(JoinPoint.StaticPart p, Iterator i) {
		MultiSpec_1_RuntimeMonitor.NavigableMap_UnsafeIterator_useiterEvent(p, i);
	}

	@Before("(call(boolean java.util.Iterator+.hasNext()) || call(* java.util.Iterator+.next())) && target(i)")
	public void NavigableSet_Modification_useiter(JoinPoint.StaticPart p, Iterator i) {
		MultiSpec_1_RuntimeMonitor.NavigableSet_Modification_useiterEvent(p, i);
	}

	/** Before it.remove(), which the loader's iterator refuses by throwing. */
	@Before("call(void java.util.Iterator+.remove()) && target(iterator)")
	public void ServiceLoaderIterator_Remove_remove(JoinPoint.StaticPart p, Iterator iterator) {
		MultiSpec_1_RuntimeMonitor.ServiceLoaderIterator_Remove_removeEvent(p, iterator);
	}

	/** A use of a loader is gooduse in the thread that made it and baduse in any other: both are sent. */
	@Before("(call(* java.util.ServiceLoader.iterator()) || call(* java.util.ServiceLoader.stream()) || call(* java.util.ServiceLoader.findFirst()) || call(void java.util.ServiceLoader.reload())) && target(loader)")
	public void ServiceLoader_MultipleConcurrentThreads_gooduse(JoinPoint.StaticPart p, java.util.ServiceLoader loader) {
		MultiSpec_1_RuntimeMonitor.ServiceLoader_MultipleConcurrentThreads_gooduseEvent(p, loader, Thread.currentThread());
	}

	@Before("(call(* java.util.ServiceLoader.iterator()) || call(* java.util.ServiceLoader.stream()) || call(* java.util.ServiceLoader.findFirst()) || call(void java.util.ServiceLoader.reload())) && target(loader)")
	public void ServiceLoader_MultipleConcurrentThreads_baduse(JoinPoint.StaticPart p, java.util.ServiceLoader loader) {
		MultiSpec_1_RuntimeMonitor.ServiceLoader_MultipleConcurrentThreads_baduseEvent(p, loader, Thread.currentThread());
	}

	/** Before nextToken() or nextElement(), which throws when no token is left. */
	@Before("(call(* java.util.StringTokenizer.nextToken(..)) || call(* java.util.StringTokenizer.nextElement())) && target(str)")
	public void StringTokenizer_HasMoreElements_next(JoinPoint.StaticPart p, java.util.StringTokenizer str) {
		MultiSpec_1_RuntimeMonitor.StringTokenizer_HasMoreElements_nextEvent(p, str);
	}

	@AfterReturning(pointcut = "(call(* java.lang.Iterable+.iterator()) || call(* java.util.Deque+.descendingIterator())) && target(q)", returning = "i")
	public void ArrayDeque_UnsafeIterator_create(JoinPoint.StaticPart p, java.util.ArrayDeque q, Iterator i) {
		MultiSpec_1_RuntimeMonitor.ArrayDeque_UnsafeIterator_createEvent(p, q, i);
	}

	@AfterReturning("(call(* java.util.Collection+.add*(..)) || call(* java.util.Collection+.remove*(..)) || call(boolean java.util.Collection+.retainAll(..)) || call(void java.util.Collection+.clear()) || call(* java.util.Queue+.offer*(..)) || call(* java.util.Queue+.poll*()) || call(void java.util.Deque+.push(..)) || call(* java.util.Deque+.pop())) && target(q)")
	public void ArrayDeque_UnsafeIterator_modify(JoinPoint.StaticPart p, java.util.ArrayDeque q) {
		MultiSpec_1_RuntimeMonitor.ArrayDeque_UnsafeIterator_modifyEvent(p, q);
	}

	/** Declared before leave: t.addAll(t), which the JDK leaves undefined, changes t before it ends. */
	@AfterReturning("(call(* java.util.Collection+.add*(..)) || call(* java.util.Collection+.remove*(..)) || call(boolean java.util.Collection+.retainAll(..)) || call(void java.util.Collection+.clear())) && target(s)")
	public void Collection_UnsynchronizedAddAll_modify(JoinPoint.StaticPart p, Collection s) {
		MultiSpec_1_RuntimeMonitor.Collection_UnsynchronizedAddAll_modifyEvent(p, s);
	}

	/** Once t.addAll(s) has ended, normally or by throwing. */
	@org.aspectj.lang.annotation.After("call(boolean java.util.Collection+.addAll(..)) && target(t) && args(.., s)")
	public void Collection_UnsynchronizedAddAll_leave(JoinPoint.StaticPart p, Collection t, Collection s) {
		MultiSpec_1_RuntimeMonitor.Collection_UnsynchronizedAddAll_leaveEvent(p, t, s);
	}

	@AfterReturning(pointcut = "call(* java.util.Collections.synchronizedMap(..)) || call(* java.util.Collections.synchronizedSortedMap(..)) || call(* java.util.Collections.synchronizedNavigableMap(..))", returning = "syncMap")
	public void Collections_SynchronizedMap_sync(JoinPoint.StaticPart p, java.util.Map syncMap) {
		MultiSpec_1_RuntimeMonitor.Collections_SynchronizedMap_syncEvent(p, syncMap);
	}

	@AfterReturning(pointcut = "(call(* java.util.Map+.keySet()) || call(* java.util.Map+.values()) || call(* java.util.Map+.entrySet()) || call(* java.util.NavigableMap+.navigableKeySet()) || call(* java.util.NavigableMap+.descendingKeySet())) && target(syncMap)", returning = "col")
	public void Collections_SynchronizedMap_createSet(JoinPoint.StaticPart p, java.util.Map syncMap, Collection col) {
		MultiSpec_1_RuntimeMonitor.Collections_SynchronizedMap_createSetEvent(p, syncMap, col);
	}

	/**
	 * col.iterator() is one of the next two events, whichever the monitor finds by whether this
	 * thread holds the map's lock. The unlocked one runs first: a monitor of another map that this
	 * iterator ends at once is then dropped as soon as it is made.
	 */
	@AfterReturning(pointcut = "call(* java.lang.Iterable+.iterator()) && target(col)", returning = "iter")
	public void Collections_SynchronizedMap_asyncCreateIter(JoinPoint.StaticPart p, Collection col, Iterator iter) {
		MultiSpec_1_RuntimeMonitor.Collections_SynchronizedMap_asyncCreateIterEvent(p, col, iter);
	}

	@AfterReturning(pointcut = "call(* java.lang.Iterable+.iterator()) && target(col)", returning = "iter")
	public void Collections_SynchronizedMap_syncCreateIter(JoinPoint.StaticPart p, Collection col, Iterator iter) {
		MultiSpec_1_RuntimeMonitor.Collections_SynchronizedMap_syncCreateIterEvent(p, col, iter);
	}

	@AfterReturning(pointcut = "call(* java.util.List+.listIterator(..)) && target(l)", returning = "i")
	public void List_UnsafeListIterator_create(JoinPoint.StaticPart p, java.util.List l, java.util.ListIterator i) {
		MultiSpec_1_RuntimeMonitor.List_UnsafeListIterator_createEvent(p, l, i);
	}

	@AfterReturning("(call(* java.util.Collection+.add*(..)) || call(* java.util.Collection+.remove*(..)) || call(boolean java.util.Collection+.retainAll(..)) || call(void java.util.Collection+.clear()) || call(void java.util.List+.sort(..)) || call(void java.util.List+.replaceAll(..))) && target(l)")
	public void List_UnsafeListIterator_modify(JoinPoint.StaticPart p, java.util.List l) {
		MultiSpec_1_RuntimeMonitor.List_UnsafeListIterator_modifyEvent(p, l);
	}

	@AfterReturning(pointcut = "call(* java.util.List+.subList(int, int)) && target(b)", returning = "s")
	public void List_UnsynchronizedSubList_createsublist(JoinPoint.StaticPart p, java.util.List b, java.util.List s) {
		MultiSpec_1_RuntimeMonitor.List_UnsynchronizedSubList_createsublistEvent(p, b, s);
	}

	@AfterReturning("(call(* java.util.Collection+.add*(..)) || call(* java.util.Collection+.remove*(..)) || call(boolean java.util.Collection+.retainAll(..)) || call(void java.util.Collection+.clear()) || call(void java.util.List+.sort(..)) || call(void java.util.List+.replaceAll(..))) && target(b)")
	public void List_UnsynchronizedSubList_modifybackinglist(JoinPoint.StaticPart p, java.util.List b) {
		MultiSpec_1_RuntimeMonitor.List_UnsynchronizedSubList_modifybackinglistEvent(p, b);
	}

	/**
	 * Any call on a sub-list uses it, and throws once its backing list has changed: taken once the
	 * call has ended, normally or by throwing, as after advice, because it shares its join points
	 * with every advice on a collection.
	 */
	@org.aspectj.lang.annotation.After("(call(* java.util.Collection+.*(..)) || call(void java.lang.Iterable+.forEach(..))) && target(s)")
	public void List_UnsynchronizedSubList_usesublist(JoinPoint.StaticPart p, java.util.List s) {
		MultiSpec_1_RuntimeMonitor.List_UnsynchronizedSubList_usesublistEvent(p, s);
	}

	/** Once dest.putAll(src) has ended, normally or by throwing. Declared before modify: m.putAll(m) changes no mapping. */
	@org.aspectj.lang.annotation.After("call(void java.util.Map+.putAll(java.util.Map)) && target(dest) && args(src)")
	public void Map_UnsynchronizedAddAll_leave(JoinPoint.StaticPart p, java.util.Map dest, java.util.Map src) {
		MultiSpec_1_RuntimeMonitor.Map_UnsynchronizedAddAll_leaveEvent(p, dest, src);
	}

	@AfterReturning("(call(* java.util.Map+.put*(..)) || call(* java.util.Map+.remove(..)) || call(void java.util.Map+.clear()) || call(* java.util.Map+.compute*(..)) || call(* java.util.Map+.merge(..)) || call(* java.util.Map+.replace*(..)) || call(* java.util.NavigableMap+.poll*())) && target(src)")
	public void Map_UnsynchronizedAddAll_modify(JoinPoint.StaticPart p, java.util.Map src) {
		MultiSpec_1_RuntimeMonitor.Map_UnsynchronizedAddAll_modifyEvent(p, src);
	}

	@AfterReturning(pointcut = "(call(* java.util.NavigableMap+.descendingMap()) || call(* java.util.SortedMap+.headMap(..)) || call(* java.util.SortedMap+.tailMap(..)) || call(* java.util.SortedMap+.subMap(..))) && target(m1)", returning = "m2")
	public void NavigableMap_Modification_create(JoinPoint.StaticPart p, java.util.NavigableMap m1, java.util.NavigableMap m2) {
		MultiSpec_1_RuntimeMonitor.NavigableMap_Modification_createEvent(p, m1, m2);
	}

	/** A view of a map is getset1 of the rule's first map and getset2 of its second: both are sent. */
	@AfterReturning(pointcut = "(call(* java.util.Map+.keySet()) || call(* java.util.Map+.values()) || call(* java.util.Map+.entrySet()) || call(* java.util.NavigableMap+.navigableKeySet()) || call(* java.util.NavigableMap+.descendingKeySet())) && target(m1)", returning = "c")
	public void NavigableMap_Modification_getset1(JoinPoint.StaticPart p, java.util.NavigableMap m1, Collection c) {
		MultiSpec_1_RuntimeMonitor.NavigableMap_Modification_getset1Event(p, m1, c);
	}

	@AfterReturning(pointcut = "(call(* java.util.Map+.keySet()) || call(* java.util.Map+.values()) || call(* java.util.Map+.entrySet()) || call(* java.util.NavigableMap+.navigableKeySet()) || call(* java.util.NavigableMap+.descendingKeySet())) && target(m2)", returning = "c")
	public void NavigableMap_Modification_getset2(JoinPoint.StaticPart p, java.util.NavigableMap m2, Collection c) {
		MultiSpec_1_RuntimeMonitor.NavigableMap_Modification_getset2Event(p, m2, c);
	}

	@AfterReturning(pointcut = "(call(* java.lang.Iterable+.iterator()) || call(* java.util.NavigableSet+.descendingIterator())) && target(c)", returning = "i")
	public void NavigableMap_Modification_getiter(JoinPoint.StaticPart p, Collection c, Iterator i) {
		MultiSpec_1_RuntimeMonitor.NavigableMap_Modification_getiterEvent(p, c, i);
	}

	/** A change of a map is modify1 of the rule's first map and modify2 of its second: both are sent. */
	@AfterReturning("(call(* java.util.Map+.put*(..)) || call(* java.util.Map+.remove(..)) || call(void java.util.Map+.clear()) || call(* java.util.Map+.compute*(..)) || call(* java.util.Map+.merge(..)) || call(* java.util.NavigableMap+.poll*())) && target(m1)")
	public void NavigableMap_Modification_modify1(JoinPoint.StaticPart p, java.util.NavigableMap m1) {
		MultiSpec_1_RuntimeMonitor.NavigableMap_Modification_modify1Event(p, m1);
	}

	@AfterReturning("(call(* java.util.Map+.put*(..)) || call(* java.util.Map+.remove(..)) || call(void java.util.Map+.clear()) || call(* java.util.Map+.compute*(..)) || call(* java.util.Map+.merge(..)) || call(* java.util.NavigableMap+.poll*())) && target(m2)")
	public void NavigableMap_Modification_modify2(JoinPoint.StaticPart p, java.util.NavigableMap m2) {
		MultiSpec_1_RuntimeMonitor.NavigableMap_Modification_modify2Event(p, m2);
	}

	@AfterReturning("(call(* java.util.Collection+.remove*(..)) || call(boolean java.util.Collection+.retainAll(..)) || call(void java.util.Collection+.clear()) || call(* java.util.NavigableSet+.poll*())) && target(c)")
	public void NavigableMap_Modification_modify3(JoinPoint.StaticPart p, Collection c) {
		MultiSpec_1_RuntimeMonitor.NavigableMap_Modification_modify3Event(p, c);
	}

	@AfterReturning(pointcut = "(call(* java.util.Map+.keySet()) || call(* java.util.Map+.entrySet()) || call(* java.util.NavigableMap+.navigableKeySet()) || call(* java.util.NavigableMap+.descendingKeySet())) && target(m)", returning = "s")
	public void NavigableMap_UnsafeIterator_getset(JoinPoint.StaticPart p, java.util.NavigableMap m, java.util.Set s) {
		MultiSpec_1_RuntimeMonitor.NavigableMap_UnsafeIterator_getsetEvent(p, m, s);
	}

	@AfterReturning(pointcut = "(call(* java.lang.Iterable+.iterator()) || call(* java.util.NavigableSet+.descendingIterator())) && target(s)", returning = "i")
	public void NavigableMap_UnsafeIterator_getiter(JoinPoint.StaticPart p, java.util.Set s, Iterator i) {
		MultiSpec_1_RuntimeMonitor.NavigableMap_UnsafeIterator_getiterEvent(p, s, i);
	}

	@AfterReturning("(call(* java.util.Map+.put*(..)) || call(* java.util.Map+.remove(..)) || call(void java.util.Map+.clear()) || call(* java.util.Map+.compute*(..)) || call(* java.util.Map+.merge(..)) || call(* java.util.NavigableMap+.poll*())) && target(m)")
	public void NavigableMap_UnsafeIterator_modifyMap(JoinPoint.StaticPart p, java.util.NavigableMap m) {
		MultiSpec_1_RuntimeMonitor.NavigableMap_UnsafeIterator_modifyMapEvent(p, m);
	}

	@AfterReturning("(call(* java.util.Collection+.remove*(..)) || call(boolean java.util.Collection+.retainAll(..)) || call(void java.util.Collection+.clear()) || call(* java.util.NavigableSet+.poll*())) && target(s)")
	public void NavigableMap_UnsafeIterator_modifySet(JoinPoint.StaticPart p, java.util.Set s) {
		MultiSpec_1_RuntimeMonitor.NavigableMap_UnsafeIterator_modifySetEvent(p, s);
	}

	@AfterReturning(pointcut = "(call(* java.util.NavigableSet+.descendingSet()) || call(* java.util.SortedSet+.headSet(..)) || call(* java.util.SortedSet+.tailSet(..)) || call(* java.util.SortedSet+.subSet(..))) && target(s1)", returning = "s2")
	public void NavigableSet_Modification_create(JoinPoint.StaticPart p, java.util.NavigableSet s1, java.util.NavigableSet s2) {
		MultiSpec_1_RuntimeMonitor.NavigableSet_Modification_createEvent(p, s1, s2);
	}

	/** An iterator of a set is getiter1 of the rule's first set and getiter2 of its second: both are sent. */
	@AfterReturning(pointcut = "(call(* java.lang.Iterable+.iterator()) || call(* java.util.NavigableSet+.descendingIterator())) && target(s1)", returning = "i")
	public void NavigableSet_Modification_getiter1(JoinPoint.StaticPart p, java.util.NavigableSet s1, Iterator i) {
		MultiSpec_1_RuntimeMonitor.NavigableSet_Modification_getiter1Event(p, s1, i);
	}

	@AfterReturning(pointcut = "(call(* java.lang.Iterable+.iterator()) || call(* java.util.NavigableSet+.descendingIterator())) && target(s2)", returning = "i")
	public void NavigableSet_Modification_getiter2(JoinPoint.StaticPart p, java.util.NavigableSet s2, Iterator i) {
		MultiSpec_1_RuntimeMonitor.NavigableSet_Modification_getiter2Event(p, s2, i);
	}

	/** A change of a set is modify1 of the rule's first set and modify2 of its second: both are sent. */
	@AfterReturning("(call(* java.util.Collection+.add*(..)) || call(* java.util.Collection+.remove*(..)) || call(boolean java.util.Collection+.retainAll(..)) || call(void java.util.Collection+.clear()) || call(* java.util.NavigableSet+.poll*())) && target(s1)")
	public void NavigableSet_Modification_modify1(JoinPoint.StaticPart p, java.util.NavigableSet s1) {
		MultiSpec_1_RuntimeMonitor.NavigableSet_Modification_modify1Event(p, s1);
	}

	@AfterReturning("(call(* java.util.Collection+.add*(..)) || call(* java.util.Collection+.remove*(..)) || call(boolean java.util.Collection+.retainAll(..)) || call(void java.util.Collection+.clear()) || call(* java.util.NavigableSet+.poll*())) && target(s2)")
	public void NavigableSet_Modification_modify2(JoinPoint.StaticPart p, java.util.NavigableSet s2) {
		MultiSpec_1_RuntimeMonitor.NavigableSet_Modification_modify2Event(p, s2);
	}

	@AfterReturning(pointcut = "call(* java.util.ServiceLoader.iterator()) && target(loader)", returning = "iterator")
	public void ServiceLoaderIterator_Remove_create(JoinPoint.StaticPart p, java.util.ServiceLoader loader, Iterator iterator) {
		MultiSpec_1_RuntimeMonitor.ServiceLoaderIterator_Remove_createEvent(p, loader, iterator);
	}

	@AfterReturning(pointcut = "call(java.util.ServiceLoader java.util.ServiceLoader.load*(..))", returning = "loader")
	public void ServiceLoader_MultipleConcurrentThreads_create(JoinPoint.StaticPart p, java.util.ServiceLoader loader) {
		MultiSpec_1_RuntimeMonitor.ServiceLoader_MultipleConcurrentThreads_createEvent(p, Thread.currentThread(), loader);
	}

	/** hasMoreTokens() or hasMoreElements() is hasnexttrue or hasnextfalse by its result: both are sent. */
	@AfterReturning(pointcut = "(call(boolean java.util.StringTokenizer.hasMoreTokens()) || call(boolean java.util.StringTokenizer.hasMoreElements())) && target(str)", returning = "b")
	public void StringTokenizer_HasMoreElements_hasnexttrue(JoinPoint.StaticPart p, java.util.StringTokenizer str, boolean b) {
		MultiSpec_1_RuntimeMonitor.StringTokenizer_HasMoreElements_hasnexttrueEvent(p, str, b);
	}

	@AfterReturning(pointcut = "(call(boolean java.util.StringTokenizer.hasMoreTokens()) || call(boolean java.util.StringTokenizer.hasMoreElements())) && target(str)", returning = "b")
	public void StringTokenizer_HasMoreElements_hasnextfalse(JoinPoint.StaticPart p, java.util.StringTokenizer str, boolean b) {
		MultiSpec_1_RuntimeMonitor.StringTokenizer_HasMoreElements_hasnextfalseEvent(p, str, b);
	}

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
