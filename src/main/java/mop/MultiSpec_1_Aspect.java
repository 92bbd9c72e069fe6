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

	// All @Before advice first, then the after advice: in one aspect, a @Before, an after advice
	// and a later @Before at the same join point make a precedence cycle that the weaver refuses.

	/** Every insertion into an ArrayDeque, before it (the deque throws on null); the monitor judges the element. */
	@Before("(call(boolean java.util.Collection+.add(Object)) || call(void java.util.Deque+.addFirst(Object)) || call(void java.util.Deque+.addLast(Object)) || call(boolean java.util.Queue+.offer(Object)) || call(boolean java.util.Deque+.offerFirst(Object)) || call(boolean java.util.Deque+.offerLast(Object)) || call(void java.util.Deque+.push(Object))) && target(java.util.ArrayDeque) && args(o)")
	public void ArrayDeque_NonNull_insertnull(JoinPoint.StaticPart p, Object o) {
		MultiSpec_1_RuntimeMonitor.ArrayDeque_NonNull_insertnullEvent(p, o);
	}

	/** A whole reference array sorted by its natural order, before the sort (which throws on the mistake). */
	@Before("(call(void java.util.Arrays.sort(*)) || call(void java.util.Arrays.parallelSort(*))) && args(a)")
	public void Arrays_Comparable_invalid_sort(JoinPoint.StaticPart p, Object[] a) {
		if (a != null)
			MultiSpec_1_RuntimeMonitor.Arrays_Comparable_invalid_sortEvent(p, a);
	}

	/** Before Arrays.deepHashCode, which overflows the stack on an array that holds itself. */
	@Before("call(int java.util.Arrays.deepHashCode(Object[])) && args(a)")
	public void Arrays_DeepHashCode_invalid_deephashcode(JoinPoint.StaticPart p, Object[] a) {
		if (a != null)
			MultiSpec_1_RuntimeMonitor.Arrays_DeepHashCode_invalid_deephashcodeEvent(p, a);
	}

	/** bsearch1: a search by natural order, before it. */
	@Before("call(int java.util.Arrays.binarySearch(Object[], Object)) && args(a, *)")
	public void Arrays_SortBeforeBinarySearch_bsearch1(JoinPoint.StaticPart p, Object[] a) {
		if (a == null)
			return; // a null would leave the one parameter unbound
		MultiSpec_1_RuntimeMonitor.Arrays_SortBeforeBinarySearch_bsearch1Event(p, a);
	}

	@Before("call(int java.util.Arrays.binarySearch(Object[], int, int, Object)) && args(a, from, to, *)")
	public void Arrays_SortBeforeBinarySearch_bsearch1_range(JoinPoint.StaticPart p, Object[] a, int from, int to) {
		if (a == null)
			return; // a null would leave the one parameter unbound
		MultiSpec_1_RuntimeMonitor.Arrays_SortBeforeBinarySearch_bsearch1Event(p, a, from, to);
	}

	/** bsearch2: a search with a comparator; a null one is the natural order, so bsearch1. */
	@Before("call(int java.util.Arrays.binarySearch(Object[], Object, java.util.Comparator)) && args(a, *, c)")
	public void Arrays_SortBeforeBinarySearch_bsearch2(JoinPoint.StaticPart p, Object[] a, Comparator c) {
		if (a == null)
			return; // a null would leave the one parameter unbound
		if (c == null)
			MultiSpec_1_RuntimeMonitor.Arrays_SortBeforeBinarySearch_bsearch1Event(p, a);
		else
			MultiSpec_1_RuntimeMonitor.Arrays_SortBeforeBinarySearch_bsearch2Event(p, a, c);
	}

	@Before("call(int java.util.Arrays.binarySearch(Object[], int, int, Object, java.util.Comparator)) && args(a, from, to, *, c)")
	public void Arrays_SortBeforeBinarySearch_bsearch2_range(JoinPoint.StaticPart p, Object[] a, int from, int to, Comparator c) {
		if (a == null)
			return; // a null would leave the one parameter unbound
		if (c == null)
			MultiSpec_1_RuntimeMonitor.Arrays_SortBeforeBinarySearch_bsearch1Event(p, a, from, to);
		else
			MultiSpec_1_RuntimeMonitor.Arrays_SortBeforeBinarySearch_bsearch2Event(p, a, from, to, c);
	}

	/** equals called on a CharSequence whose class does not define it (not a String, not a CharBuffer). */
	@Before("call(boolean equals(Object)) && target(CharSequence) && !target(String) && !target(java.nio.CharBuffer)")
	public void CharSequence_UndefinedHashCode_equals(JoinPoint.StaticPart p) {
		MultiSpec_1_RuntimeMonitor.CharSequence_UndefinedHashCode_equalsEvent(p);
	}

	@Before("call(int hashCode()) && target(CharSequence) && !target(String) && !target(java.nio.CharBuffer)")
	public void CharSequence_UndefinedHashCode_hashCode(JoinPoint.StaticPart p) {
		MultiSpec_1_RuntimeMonitor.CharSequence_UndefinedHashCode_hashCodeEvent(p);
	}

	/** Each woven class as it initializes: the monitor looks at the methods it declares. */
	@Before("staticinitialization(*) && !within(mop.MultiSpec_1_Aspect)")
	public void Collection_HashCode_staticinit(JoinPoint.StaticPart p) {
		MultiSpec_1_RuntimeMonitor.Collection_HashCode_staticinitEvent(p, p.getSignature());
	}

	/** Before a sort with a comparator (which throws on the mistake); a null one is the natural order. */
	@Before("call(void java.util.Collections.sort(java.util.List, java.util.Comparator)) && args(c, comp)")
	public void Collections_Comparable_invalid_sort(JoinPoint.StaticPart p, java.util.List c, Comparator comp) {
		if (c != null && comp != null)
			MultiSpec_1_RuntimeMonitor.Collections_Comparable_invalid_sortEvent(p, c, comp);
	}

	@Before("(call(* java.util.Collections.min(java.util.Collection, java.util.Comparator)) || call(* java.util.Collections.max(java.util.Collection, java.util.Comparator))) && args(c, comp)")
	public void Collections_Comparable_invalid_minmax(JoinPoint.StaticPart p, Collection c, Comparator comp) {
		if (c != null && comp != null)
			MultiSpec_1_RuntimeMonitor.Collections_Comparable_invalid_minmaxEvent(p, c, comp);
	}

	/** Before Collections.copy, which throws when the destination is too short. */
	@Before("call(void java.util.Collections.copy(java.util.List, java.util.List)) && args(dest, src)")
	public void Collections_CopySize_bad_copy(JoinPoint.StaticPart p, java.util.List dest, java.util.List src) {
		if (dest != null && src != null)
			MultiSpec_1_RuntimeMonitor.Collections_CopySize_bad_copyEvent(p, dest, src);
	}

	/** Before a sort, min or max by natural order (which throws on the mistake). */
	@Before("call(void java.util.Collections.sort(java.util.List)) && args(c)")
	public void Collections_ImplementComparable_invalid_sort(JoinPoint.StaticPart p, java.util.List c) {
		if (c != null)
			MultiSpec_1_RuntimeMonitor.Collections_ImplementComparable_invalid_sortEvent(p, c);
	}

	@Before("(call(* java.util.Collections.min(java.util.Collection)) || call(* java.util.Collections.max(java.util.Collection))) && args(c)")
	public void Collections_ImplementComparable_invalid_minmax(JoinPoint.StaticPart p, Collection c) {
		if (c != null)
			MultiSpec_1_RuntimeMonitor.Collections_ImplementComparable_invalid_minmaxEvent(p, c);
	}

	/**
	 * One call, two events with complementary guards (empty map: create; not empty: bad_create),
	 * before it: newSetFromMap throws on a map that is not empty.
	 */
	@Before("call(java.util.Set java.util.Collections.newSetFromMap(java.util.Map)) && args(map)")
	public void Collections_NewSetFromMap_create(JoinPoint.StaticPart p, java.util.Map map) {
		if (map == null)
			return;
		MultiSpec_1_RuntimeMonitor.Collections_NewSetFromMap_createEvent(p, map);
		MultiSpec_1_RuntimeMonitor.Collections_NewSetFromMap_bad_createEvent(p, map);
	}

	/** Any call on the map itself. */
	@Before("call(* java.util.Map+.*(..)) && target(map)")
	public void Collections_NewSetFromMap_access(JoinPoint.StaticPart p, java.util.Map map) {
		MultiSpec_1_RuntimeMonitor.Collections_NewSetFromMap_accessEvent(p, map);
	}

	/** bsearch1, and bsearch2 with bad_bsearch2 (complementary guards on the comparator), before the search. */
	@Before("call(int java.util.Collections.binarySearch(java.util.List, Object)) && args(l, *)")
	public void Collections_SortBeforeBinarySearch_bsearch1(JoinPoint.StaticPart p, java.util.List l) {
		if (l == null)
			return; // a null would leave the one parameter unbound
		MultiSpec_1_RuntimeMonitor.Collections_SortBeforeBinarySearch_bsearch1Event(p, l);
	}

	@Before("call(int java.util.Collections.binarySearch(java.util.List, Object, java.util.Comparator)) && args(l, *, c)")
	public void Collections_SortBeforeBinarySearch_bsearch2(JoinPoint.StaticPart p, java.util.List l, Comparator c) {
		if (l == null)
			return; // a null would leave the one parameter unbound
		if (c == null) {
			MultiSpec_1_RuntimeMonitor.Collections_SortBeforeBinarySearch_bsearch1Event(p, l);
			return;
		}
		MultiSpec_1_RuntimeMonitor.Collections_SortBeforeBinarySearch_bsearch2Event(p, l, c);
		MultiSpec_1_RuntimeMonitor.Collections_SortBeforeBinarySearch_bad_bsearch2Event(p, l, c);
	}

	/** newSetFromMap on a HashMap or a TreeMap (HashSet, TreeSet already are such sets). */
	@Before("call(java.util.Set java.util.Collections.newSetFromMap(java.util.Map)) && (args(java.util.HashMap) || args(java.util.TreeMap))")
	public void Collections_UnnecessaryNewSetFromMap_unnecessary(JoinPoint.StaticPart p) {
		MultiSpec_1_RuntimeMonitor.Collections_UnnecessaryNewSetFromMap_unnecessaryEvent(p);
	}

	/** compareTo(null), before the call; the target is passed. */
	@Before("call(int java.lang.Comparable+.compareTo(*)) && target(t) && args(o)")
	public void Comparable_CompareToNull_nullcompare(JoinPoint.StaticPart p, Object t, Object o) {
		if (o == null)
			MultiSpec_1_RuntimeMonitor.Comparable_CompareToNull_nullcompareEvent(p, t);
	}

	/** add, addFirst, addLast on a deque, before the call (a full deque throws). */
	@Before("(call(boolean java.util.Collection+.add(Object)) || call(void java.util.Deque+.addFirst(Object)) || call(void java.util.Deque+.addLast(Object))) && target(d)")
	public void Deque_OfferRatherThanAdd_add(JoinPoint.StaticPart p, java.util.Deque d) {
		MultiSpec_1_RuntimeMonitor.Deque_OfferRatherThanAdd_addEvent(p, d);
	}

	/** Every put on a Dictionary (a Hashtable), before it: it throws on a null key or value. */
	@Before("(call(* java.util.Dictionary+.put(Object, Object)) || call(* java.util.Map+.put(Object, Object))) && target(d) && args(k, v)")
	public void Dictionary_NullKeyOrValue_putnull(JoinPoint.StaticPart p, java.util.Dictionary d, Object k, Object v) {
		MultiSpec_1_RuntimeMonitor.Dictionary_NullKeyOrValue_putnullEvent(p, d, k, v);
	}

	/** mutate: a call that changes a list, before it (the list may be unmodifiable and throw). */
	@Before("(call(* java.util.Collection+.add*(..)) || call(* java.util.Collection+.remove*(..)) || call(boolean java.util.Collection+.retainAll(..)) || call(void java.util.Collection+.clear()) || call(* java.util.List+.set(int, Object)) || call(void java.util.List+.replaceAll(..)) || call(void java.util.List+.sort(..))) && target(formats)")
	public void ResourceBundleControl_MutateFormatList_mutate(JoinPoint.StaticPart p, java.util.List formats) {
		MultiSpec_1_RuntimeMonitor.ResourceBundleControl_MutateFormatList_mutateEvent(p, formats);
	}

	/** Keys put into a TreeMap that orders by natural order (no comparator), before the call. */
	@Before("call(java.util.TreeMap.new(java.util.Map)) && args(m)")
	public void TreeMap_Comparable_create(JoinPoint.StaticPart p, java.util.Map m) {
		if (m != null)
			MultiSpec_1_RuntimeMonitor.TreeMap_Comparable_createEvent(p, m);
	}

	@Before("call(* java.util.Map+.put(Object, Object)) && target(t) && args(key, *)")
	public void TreeMap_Comparable_put(JoinPoint.StaticPart p, java.util.TreeMap t, Object key) {
		if (t.comparator() == null)
			MultiSpec_1_RuntimeMonitor.TreeMap_Comparable_putEvent(p, key);
	}

	@Before("call(void java.util.Map+.putAll(java.util.Map)) && target(t) && args(m)")
	public void TreeMap_Comparable_putall(JoinPoint.StaticPart p, java.util.TreeMap t, java.util.Map m) {
		if (m != null && t.comparator() == null)
			MultiSpec_1_RuntimeMonitor.TreeMap_Comparable_putallEvent(p, m);
	}

	/** Elements added to a TreeSet that orders by natural order (no comparator), before the call. */
	@Before("call(boolean java.util.Collection+.add(Object)) && target(t) && args(e)")
	public void TreeSet_Comparable_add(JoinPoint.StaticPart p, java.util.TreeSet t, Object e) {
		if (t.comparator() == null)
			MultiSpec_1_RuntimeMonitor.TreeSet_Comparable_addEvent(p, e);
	}

	@Before("call(boolean java.util.Collection+.addAll(java.util.Collection)) && target(t) && args(c)")
	public void TreeSet_Comparable_addall(JoinPoint.StaticPart p, java.util.TreeSet t, Collection c) {
		if (c != null && t.comparator() == null)
			MultiSpec_1_RuntimeMonitor.TreeSet_Comparable_addallEvent(p, c);
	}

	/** new TreeSet(Collection) adds all the elements, in natural order. */
	@Before("call(java.util.TreeSet.new(java.util.Collection)) && args(c)")
	public void TreeSet_Comparable_addall_new(JoinPoint.StaticPart p, Collection c) {
		if (c != null)
			MultiSpec_1_RuntimeMonitor.TreeSet_Comparable_addallEvent(p, c);
	}

	/** sort1: a reference array sorted by natural order, once the sort returned. */
	@AfterReturning("(call(void java.util.Arrays.sort(*)) || call(void java.util.Arrays.parallelSort(*))) && args(a)")
	public void Arrays_SortBeforeBinarySearch_sort1(JoinPoint.StaticPart p, Object[] a) {
		MultiSpec_1_RuntimeMonitor.Arrays_SortBeforeBinarySearch_sort1Event(p, a);
	}

	@AfterReturning("(call(void java.util.Arrays.sort(*, int, int)) || call(void java.util.Arrays.parallelSort(*, int, int))) && args(a, from, to)")
	public void Arrays_SortBeforeBinarySearch_sort1_range(JoinPoint.StaticPart p, Object[] a, int from, int to) {
		MultiSpec_1_RuntimeMonitor.Arrays_SortBeforeBinarySearch_sort1Event(p, a, from, to);
	}

	/** sort2: sorted with a comparator; a null comparator is the natural order, so sort1. */
	@AfterReturning("(call(void java.util.Arrays.sort(*, java.util.Comparator)) || call(void java.util.Arrays.parallelSort(*, java.util.Comparator))) && args(a, c)")
	public void Arrays_SortBeforeBinarySearch_sort2(JoinPoint.StaticPart p, Object[] a, Comparator c) {
		if (c == null)
			MultiSpec_1_RuntimeMonitor.Arrays_SortBeforeBinarySearch_sort1Event(p, a);
		else
			MultiSpec_1_RuntimeMonitor.Arrays_SortBeforeBinarySearch_sort2Event(p, a, c);
	}

	@AfterReturning("(call(void java.util.Arrays.sort(*, int, int, java.util.Comparator)) || call(void java.util.Arrays.parallelSort(*, int, int, java.util.Comparator))) && args(a, from, to, c)")
	public void Arrays_SortBeforeBinarySearch_sort2_range(JoinPoint.StaticPart p, Object[] a, int from, int to, Comparator c) {
		if (c == null)
			MultiSpec_1_RuntimeMonitor.Arrays_SortBeforeBinarySearch_sort1Event(p, a, from, to);
		else
			MultiSpec_1_RuntimeMonitor.Arrays_SortBeforeBinarySearch_sort2Event(p, a, from, to, c);
	}

	/** modify: the library calls that write a reference array (element stores have no join point). */
	@AfterReturning("(call(void java.util.Arrays.fill(Object[], ..)) || call(void java.util.Arrays.setAll(Object[], ..)) || call(void java.util.Arrays.parallelSetAll(Object[], ..)) || call(void java.util.Arrays.parallelPrefix(Object[], ..))) && args(a, ..)")
	public void Arrays_SortBeforeBinarySearch_modify(JoinPoint.StaticPart p, Object[] a) {
		MultiSpec_1_RuntimeMonitor.Arrays_SortBeforeBinarySearch_modifyEvent(p, a);
	}

	@AfterReturning("call(void System.arraycopy(Object, int, Object, int, int)) && args(*, *, a, *, *)")
	public void Arrays_SortBeforeBinarySearch_modify_copy(JoinPoint.StaticPart p, Object[] a) {
		MultiSpec_1_RuntimeMonitor.Arrays_SortBeforeBinarySearch_modifyEvent(p, a);
	}

	/** A CharSequence other than a String or a CharBuffer put into a map as a key. */
	@AfterReturning("call(* java.util.Map+.put(Object, Object)) && target(m) && args(CharSequence, *) && !args(String, *) && !args(java.nio.CharBuffer, *)")
	public void CharSequence_NotInMap_map_put(JoinPoint.StaticPart p, java.util.Map m) {
		MultiSpec_1_RuntimeMonitor.CharSequence_NotInMap_map_putEvent(p, m);
	}

	/** Any putAll: the monitor looks at the keys of the map put in. */
	@AfterReturning("call(void java.util.Map+.putAll(java.util.Map)) && target(t) && args(m)")
	public void CharSequence_NotInMap_map_putall(JoinPoint.StaticPart p, java.util.Map t, java.util.Map m) {
		if (m != null)
			MultiSpec_1_RuntimeMonitor.CharSequence_NotInMap_map_putallEvent(p, t, m);
	}

	/** A CharSequence other than a String or a CharBuffer added to a set. */
	@AfterReturning("call(boolean java.util.Collection+.add(Object)) && target(java.util.Set) && args(CharSequence) && !args(String) && !args(java.nio.CharBuffer)")
	public void CharSequence_NotInSet_set_add(JoinPoint.StaticPart p) {
		MultiSpec_1_RuntimeMonitor.CharSequence_NotInSet_set_addEvent(p);
	}

	/** Any addAll to a set: the monitor looks at the elements added. */
	@AfterReturning("call(boolean java.util.Collection+.addAll(java.util.Collection)) && target(java.util.Set) && args(s)")
	public void CharSequence_NotInSet_set_addall(JoinPoint.StaticPart p, Collection s) {
		if (s != null)
			MultiSpec_1_RuntimeMonitor.CharSequence_NotInSet_set_addallEvent(p, s);
	}

	/** sort1 and sort2, once the sort returned; a null comparator is the natural order. */
	@AfterReturning("call(void java.util.Collections.sort(java.util.List)) && args(l)")
	public void Collections_SortBeforeBinarySearch_sort1(JoinPoint.StaticPart p, java.util.List l) {
		MultiSpec_1_RuntimeMonitor.Collections_SortBeforeBinarySearch_sort1Event(p, l);
	}

	@AfterReturning("call(void java.util.Collections.sort(java.util.List, java.util.Comparator)) && args(l, c)")
	public void Collections_SortBeforeBinarySearch_sort2(JoinPoint.StaticPart p, java.util.List l, Comparator c) {
		if (c == null)
			MultiSpec_1_RuntimeMonitor.Collections_SortBeforeBinarySearch_sort1Event(p, l);
		else
			MultiSpec_1_RuntimeMonitor.Collections_SortBeforeBinarySearch_sort2Event(p, l, c);
	}

	@AfterReturning("call(void java.util.List+.sort(java.util.Comparator)) && target(l) && args(c)")
	public void Collections_SortBeforeBinarySearch_sort_list(JoinPoint.StaticPart p, java.util.List l, Comparator c) {
		Collections_SortBeforeBinarySearch_sort2(p, l, c);
	}

	/** modify: a call that changes the list, on it or through Collections. */
	@AfterReturning("(call(* java.util.Collection+.add*(..)) || call(* java.util.Collection+.remove*(..)) || call(boolean java.util.Collection+.retainAll(..)) || call(void java.util.Collection+.clear()) || call(* java.util.List+.set(int, Object)) || call(void java.util.List+.replaceAll(..))) && target(l)")
	public void Collections_SortBeforeBinarySearch_modify(JoinPoint.StaticPart p, java.util.List l) {
		MultiSpec_1_RuntimeMonitor.Collections_SortBeforeBinarySearch_modifyEvent(p, l);
	}

	@AfterReturning("(call(void java.util.Collections.shuffle(..)) || call(void java.util.Collections.swap(java.util.List, ..)) || call(void java.util.Collections.reverse(..)) || call(void java.util.Collections.rotate(..)) || call(void java.util.Collections.fill(..)) || call(void java.util.Collections.copy(..))) && args(l, ..)")
	public void Collections_SortBeforeBinarySearch_modify_by(JoinPoint.StaticPart p, java.util.List l) {
		MultiSpec_1_RuntimeMonitor.Collections_SortBeforeBinarySearch_modifyEvent(p, l);
	}

	/** compareTo(null) that threw: the monitor accepts a NullPointerException only. */
	@org.aspectj.lang.annotation.AfterThrowing(pointcut = "call(int java.lang.Comparable+.compareTo(*)) && target(t) && args(o)", throwing = "e")
	public void Comparable_CompareToNullException_badexception(JoinPoint.StaticPart p, Object t, Object o, Exception e) {
		if (o == null)
			MultiSpec_1_RuntimeMonitor.Comparable_CompareToNullException_badexceptionEvent(p, t, e);
	}

	/** compareTo(null) that returned a result instead of throwing. */
	@AfterReturning(pointcut = "call(int java.lang.Comparable+.compareTo(*)) && target(s) && args(o)", returning = "result")
	public void Comparable_CompareToNullException_badcompare(JoinPoint.StaticPart p, Object s, Object o, int result) {
		if (o == null)
			MultiSpec_1_RuntimeMonitor.Comparable_CompareToNullException_badcompareEvent(p, s, result);
	}

	/** create: a capacity-restricted deque made. */
	@AfterReturning(pointcut = "call(java.util.concurrent.LinkedBlockingDeque.new(int))", returning = "d")
	public void Deque_OfferRatherThanAdd_create(JoinPoint.StaticPart p, java.util.Deque d) {
		MultiSpec_1_RuntimeMonitor.Deque_OfferRatherThanAdd_createEvent(p, d);
	}

	/** create: the list that ResourceBundle.Control.getFormats or getCandidateLocales returned. */
	@AfterReturning(pointcut = "call(java.util.List java.util.ResourceBundle.Control+.getFormats(String)) || call(java.util.List java.util.ResourceBundle.Control+.getCandidateLocales(String, java.util.Locale))", returning = "formats")
	public void ResourceBundleControl_MutateFormatList_create(JoinPoint.StaticPart p, java.util.List formats) {
		if (formats != null)
			MultiSpec_1_RuntimeMonitor.ResourceBundleControl_MutateFormatList_createEvent(p, formats);
	}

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
