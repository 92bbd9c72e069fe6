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
	// The calls that several net-sockets rules share (named pointcuts: no bindings).

	/** A server socket made bound to a port: the constructors and factory methods that take one. */
	@org.aspectj.lang.annotation.Pointcut("call(java.net.ServerSocket.new(int, ..)) || call(java.net.ServerSocket javax.net.ServerSocketFactory+.createServerSocket(int, ..))")
	void netSockets_serverSocketBound() {
	}

	@org.aspectj.lang.annotation.Pointcut("call(java.net.ServerSocket.new()) || call(java.net.ServerSocket javax.net.ServerSocketFactory+.createServerSocket())")
	void netSockets_serverSocketUnbound() {
	}

	/** A socket made connected: the constructors that take an address and port, the factory methods alike, and an accepted socket. */
	@org.aspectj.lang.annotation.Pointcut("call(java.net.Socket.new(String, int, ..)) || call(java.net.Socket.new(java.net.InetAddress, int, ..)) || call(java.net.Socket javax.net.SocketFactory+.createSocket(*, int, ..)) || call(java.net.Socket java.net.ServerSocket+.accept())")
	void netSockets_socketConnected() {
	}

	@org.aspectj.lang.annotation.Pointcut("call(java.net.Socket.new()) || call(java.net.Socket.new(java.net.Proxy)) || call(java.net.Socket javax.net.SocketFactory+.createSocket())")
	void netSockets_socketUnconnected() {
	}

	/** A call that may block reading a stream. */
	@org.aspectj.lang.annotation.Pointcut("call(* java.io.InputStream+.read*(..)) || call(long java.io.InputStream+.skip*(..)) || call(long java.io.InputStream+.transferTo(..))")
	void netSockets_inputBlocking() {
	}

	/**
	 * The calls that connect a URLConnection that is not yet connected (its documentation's list,
	 * and HttpURLConnection's response), besides connect() itself. Calls made inside a
	 * URLConnection's own code are its implementation, not the program's use: the advice below
	 * leaves them out (!within).
	 */
	private static final String NET_OTHER_CONNECTING = "(call(* java.net.URLConnection+.getContent*(..))"
			+ " || call(* java.net.URLConnection+.getHeaderField*(..)) || call(* java.net.URLConnection+.getInputStream())"
			+ " || call(* java.net.URLConnection+.getOutputStream()) || call(long java.net.URLConnection+.getDate())"
			+ " || call(long java.net.URLConnection+.getExpiration()) || call(long java.net.URLConnection+.getLastModified())"
			+ " || call(* java.net.HttpURLConnection+.getResponse*()))";

	// Every advice taken before (or around) its call stands above every advice taken after it:
	// within one aspect that is the order in which AspectJ can rank them all.

	// ==== foundation: before the call ====

	@Before("call(void Thread+.start()) && target(t)")
	public void Thread_StartOnce_start(JoinPoint.StaticPart p, Thread t) {
		MultiSpec_1_RuntimeMonitor.Thread_StartOnce_startEvent(p, t);
	}

	@Before("call(void java.util.Vector+.insertElementAt(Object, int)) && target(v) && args(*, index)")
	public void Vector_InsertIndex_insert(JoinPoint.StaticPart p, Vector v, int index) {
		MultiSpec_1_RuntimeMonitor.Vector_InsertIndex_insertEvent(p, v, index);
	}

	@Before("(call(boolean java.util.Iterator+.hasNext()) || call(* java.util.Iterator+.next())) && target(i)")
	public void Collection_UnsafeIterator_useiter(JoinPoint.StaticPart p, Iterator i) {
		MultiSpec_1_RuntimeMonitor.Collection_UnsafeIterator_useiterEvent(p, i);
	}

	@Before("call(void java.util.Arrays.sort(Object[], .., java.util.Comparator)) && args(a, .., c)")
	public void Arrays_MutuallyComparable_invalid_sort(JoinPoint.StaticPart p, Object[] a, Comparator c) {
		MultiSpec_1_RuntimeMonitor.Arrays_MutuallyComparable_invalid_sortEvent(p, a, c);
	}

	// ==== end foundation: before the call ====

	// ==== util-rules: before the call ====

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

	// ==== end util-rules: before the call ====

	// ==== util-iter: before the call ====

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

	// ==== end util-iter: before the call ====

	// ==== io-streams: before the call ====

	/**
	 * fill() called without the stream's lock, the lock that BufferedInputStream's own methods
	 * hold: a fill() that a subclass declares and calls from a method that is not synchronized.
	 */
	@Before("call(* java.io.BufferedInputStream+.fill()) && target(is)")
	public void BufferedInputStream_SynchronizedFill_fill(JoinPoint.StaticPart p, java.io.BufferedInputStream is) {
		if (!Thread.holdsLock(is))
			MultiSpec_1_RuntimeMonitor.BufferedInputStream_SynchronizedFill_fillEvent(p, is);
	}

	/** Before the call: reset() of these streams throws. */
	@Before("(call(void java.io.InputStream+.mark(int)) || call(void java.io.InputStream+.reset())) && (target(java.io.FileInputStream) || target(java.io.PushbackInputStream) || target(java.io.ObjectInputStream) || target(java.io.PipedInputStream) || target(java.io.SequenceInputStream))")
	public void InputStream_MarkReset_mark_or_reset(JoinPoint.StaticPart p) {
		MultiSpec_1_RuntimeMonitor.InputStream_MarkReset_mark_or_resetEvent(p);
	}

	/** Before the call (a BufferedInputStream throws on a lost mark): goodreset, then badreset. */
	@Before("call(void java.io.InputStream+.reset()) && target(s)")
	public void InputStream_ReadAheadLimit_reset(JoinPoint.StaticPart p, java.io.InputStream s) {
		MultiSpec_1_RuntimeMonitor.InputStream_ReadAheadLimit_goodresetEvent(p, s);
		MultiSpec_1_RuntimeMonitor.InputStream_ReadAheadLimit_badresetEvent(p, s);
	}

	/** Before the call: a reset without a mark throws. */
	@Before("call(void java.io.InputStream+.reset()) && target(s) && (target(java.io.BufferedInputStream) || target(java.io.DataInputStream) || target(java.io.LineNumberInputStream))")
	public void InputStream_UnmarkedReset_reset(JoinPoint.StaticPart p, java.io.InputStream s) {
		MultiSpec_1_RuntimeMonitor.InputStream_UnmarkedReset_resetEvent(p, s);
	}

	/** Before the call: reading an unconnected pipe throws. */
	@Before("call(* java.io.InputStream+.read*(..)) && target(i)")
	public void PipedInputStream_UnconnectedRead_read(JoinPoint.StaticPart p, java.io.PipedInputStream i) {
		MultiSpec_1_RuntimeMonitor.PipedInputStream_UnconnectedRead_readEvent(p, i);
	}

	/** Before the call: writing to an unconnected pipe throws. */
	@Before("call(void java.io.OutputStream+.write(..)) && target(o)")
	public void PipedOutputStream_UnconnectedWrite_write(JoinPoint.StaticPart p, java.io.PipedOutputStream o) {
		MultiSpec_1_RuntimeMonitor.PipedOutputStream_UnconnectedWrite_writeEvent(p, o);
	}

	/** read(), available(), reset() or skip(), before the call: a closed stream may throw. */
	@Before("(call(* java.io.InputStream+.read*(..)) || call(int java.io.InputStream+.available()) || call(void java.io.InputStream+.reset()) || call(* java.io.InputStream+.skip*(..))) && target(in)")
	public void Properties_ManipulateAfterLoad_manipulate(JoinPoint.StaticPart p, java.io.InputStream in) {
		MultiSpec_1_RuntimeMonitor.Properties_ManipulateAfterLoad_manipulateEvent(p, in);
	}

	/** Before the call (unread throws when the buffer is full): unsafeunread, then safeunread. */
	@Before("call(void java.io.PushbackInputStream+.unread(int)) && target(s)")
	public void PushbackInputStream_UnreadAheadLimit_unread(JoinPoint.StaticPart p, java.io.PushbackInputStream s) {
		MultiSpec_1_RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(p, s);
		MultiSpec_1_RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_safeunreadEvent(p, s);
	}

	@Before("call(void java.io.PushbackInputStream+.unread(byte[])) && target(s) && args(buf)")
	public void PushbackInputStream_UnreadAheadLimit_unread_buf(JoinPoint.StaticPart p, java.io.PushbackInputStream s, byte[] buf) {
		MultiSpec_1_RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(p, s, (Object) buf);
		MultiSpec_1_RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_safeunreadEvent(p, s, (Object) buf);
	}

	@Before("call(void java.io.PushbackInputStream+.unread(byte[], int, int)) && target(s) && args(*, *, steps)")
	public void PushbackInputStream_UnreadAheadLimit_unread_steps(JoinPoint.StaticPart p, java.io.PushbackInputStream s, int steps) {
		MultiSpec_1_RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(p, s, steps);
		MultiSpec_1_RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_safeunreadEvent(p, s, steps);
	}

	/** Input and output, and the file pointer and length, before the call: a closed file throws. */
	@Before("(call(* java.io.RandomAccessFile+.read*(..)) || call(* java.io.RandomAccessFile+.write*(..)) || call(* java.io.RandomAccessFile+.skipBytes(int)) || call(* java.io.RandomAccessFile+.seek(long)) || call(* java.io.RandomAccessFile+.getFilePointer()) || call(* java.io.RandomAccessFile+.length()) || call(* java.io.RandomAccessFile+.setLength(long))) && target(f)")
	public void RandomAccessFile_ManipulateAfterClose_manipulate(JoinPoint.StaticPart p, java.io.RandomAccessFile f) {
		MultiSpec_1_RuntimeMonitor.RandomAccessFile_ManipulateAfterClose_manipulateEvent(p, f);
	}

	/** read(), ready(), mark(), reset() or skip(), before the call: a closed reader throws. */
	@Before("(call(* java.io.Reader+.read*(..)) || call(boolean java.io.Reader+.ready()) || call(void java.io.Reader+.mark(int)) || call(void java.io.Reader+.reset()) || call(long java.io.Reader+.skip(long))) && target(r)")
	public void Reader_ManipulateAfterClose_manipulate(JoinPoint.StaticPart p, java.io.Reader r) {
		MultiSpec_1_RuntimeMonitor.Reader_ManipulateAfterClose_manipulateEvent(p, r);
	}

	/** Before the call: these readers throw on mark() and reset(). */
	@Before("call(void java.io.Reader+.mark(int)) && target(r) && (target(java.io.PushbackReader) || target(java.io.InputStreamReader) || target(java.io.PipedReader))")
	public void Reader_MarkReset_mark(JoinPoint.StaticPart p, java.io.Reader r) {
		MultiSpec_1_RuntimeMonitor.Reader_MarkReset_markEvent(p, r);
	}

	@Before("call(void java.io.Reader+.reset()) && target(r) && (target(java.io.PushbackReader) || target(java.io.InputStreamReader) || target(java.io.PipedReader))")
	public void Reader_MarkReset_reset(JoinPoint.StaticPart p, java.io.Reader r) {
		MultiSpec_1_RuntimeMonitor.Reader_MarkReset_resetEvent(p, r);
	}

	/** Before the call (a BufferedReader throws on a lost mark): goodreset, then badreset. */
	@Before("call(void java.io.Reader+.reset()) && target(r)")
	public void Reader_ReadAheadLimit_reset(JoinPoint.StaticPart p, java.io.Reader r) {
		MultiSpec_1_RuntimeMonitor.Reader_ReadAheadLimit_goodresetEvent(p, r);
		MultiSpec_1_RuntimeMonitor.Reader_ReadAheadLimit_badresetEvent(p, r);
	}

	/** Before the call: a BufferedReader (or LineNumberReader) throws on a reset without a mark. */
	@Before("call(void java.io.Reader+.reset()) && target(r) && target(java.io.BufferedReader)")
	public void Reader_UnmarkedReset_reset(JoinPoint.StaticPart p, java.io.Reader r) {
		MultiSpec_1_RuntimeMonitor.Reader_UnmarkedReset_resetEvent(p, r);
	}

	/** A use of the source stream or reader, before the call: a closed one throws. */
	@Before("(call(* java.io.InputStream+.read*(..)) || call(int java.io.InputStream+.available()) || call(* java.io.InputStream+.skip*(..)) || call(void java.io.InputStream+.mark(int)) || call(void java.io.InputStream+.reset()) || call(* java.io.Reader+.read*(..)) || call(boolean java.io.Reader+.ready()) || call(long java.io.Reader+.skip(long)) || call(void java.io.Reader+.mark(int)) || call(void java.io.Reader+.reset())) && target(c)")
	public void Scanner_ManipulateAfterClose_manipulate(JoinPoint.StaticPart p, java.io.Closeable c) {
		MultiSpec_1_RuntimeMonitor.Scanner_ManipulateAfterClose_manipulateEvent(p, c);
	}

	/** write(), append() or flush(), before the call: a closed writer throws. */
	@Before("(call(* java.io.Writer+.write*(..)) || call(* java.io.Writer+.append(..)) || call(void java.io.Writer+.flush())) && target(w)")
	public void Writer_ManipulateAfterClose_manipulate(JoinPoint.StaticPart p, java.io.Writer w) {
		MultiSpec_1_RuntimeMonitor.Writer_ManipulateAfterClose_manipulateEvent(p, w);
	}

	// ==== end io-streams: before the call ====

	// ==== io-text: before the call ====

	// Any append to any Appendable, taken before the call: a race may make the JDK throw in it.
	// The monitor's guards tell safe from unsafe by the calling thread; their order does not matter.
	@Before("call(* java.lang.Appendable+.append(..)) && target(a)")
	public void Appendable_ThreadSafe_safe_append(JoinPoint.StaticPart p, Appendable a) {
		MultiSpec_1_RuntimeMonitor.Appendable_ThreadSafe_safe_appendEvent(p, a, Thread.currentThread());
	}

	@Before("call(* java.lang.Appendable+.append(..)) && target(a)")
	public void Appendable_ThreadSafe_unsafe_append(JoinPoint.StaticPart p, Appendable a) {
		MultiSpec_1_RuntimeMonitor.Appendable_ThreadSafe_unsafe_appendEvent(p, a, Thread.currentThread());
	}

	// Any call on a StringBuilder, taken before the call: a race may make the JDK throw in it.
	@Before("call(* java.lang.StringBuilder.*(..)) && target(sb)")
	public void StringBuilder_ThreadSafe_safe_oper(JoinPoint.StaticPart p, StringBuilder sb) {
		MultiSpec_1_RuntimeMonitor.StringBuilder_ThreadSafe_safe_operEvent(p, sb, Thread.currentThread());
	}

	@Before("call(* java.lang.StringBuilder.*(..)) && target(sb)")
	public void StringBuilder_ThreadSafe_unsafe_oper(JoinPoint.StaticPart p, StringBuilder sb) {
		MultiSpec_1_RuntimeMonitor.StringBuilder_ThreadSafe_unsafe_operEvent(p, sb, Thread.currentThread());
	}

	// ==== end io-text: before the call ====

	// ==== net-sockets: before the call ====

	/** Before: the JDK refuses a port out of range by throwing. */
	@Before("(call(java.net.ServerSocket.new(int, ..)) || call(java.net.ServerSocket javax.net.ServerSocketFactory+.createServerSocket(int, ..))) && args(port, ..)")
	public void ServerSocket_Port_construct_port(JoinPoint.StaticPart p, int port) {
		MultiSpec_1_RuntimeMonitor.ServerSocket_Port_construct_portEvent(p, port);
	}

	/** Before: the JDK refuses a negative timeout by throwing. */
	@Before("call(void java.net.ServerSocket+.setSoTimeout(int)) && args(timeout)")
	public void ServerSocket_Timeout_set(JoinPoint.StaticPart p, int timeout) {
		MultiSpec_1_RuntimeMonitor.ServerSocket_Timeout_setEvent(p, timeout);
	}

	/** Entering accept, in the accepting thread. */
	@Before("call(java.net.Socket java.net.ServerSocket+.accept()) && target(ss)")
	public void ServerSocket_SetTimeoutBeforeBlocking_enter(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		MultiSpec_1_RuntimeMonitor.ServerSocket_SetTimeoutBeforeBlocking_enterEvent(p, ss);
	}

	/** Before: the JDK refuses to read a closed socket's stream by throwing. */
	@Before("(netSockets_inputBlocking() || call(int java.io.InputStream+.available())) && target(input)")
	public void Socket_CloseInput_use(JoinPoint.StaticPart p, java.io.InputStream input) {
		MultiSpec_1_RuntimeMonitor.Socket_CloseInput_useEvent(p, input);
	}

	/** Before: the JDK refuses to write to a closed socket's stream by throwing. */
	@Before("(call(* java.io.OutputStream+.write*(..)) || call(void java.io.OutputStream+.flush())) && target(output)")
	public void Socket_CloseOutput_use(JoinPoint.StaticPart p, java.io.OutputStream output) {
		MultiSpec_1_RuntimeMonitor.Socket_CloseOutput_useEvent(p, output);
	}

	/** Entering a read, in the reading thread. */
	@Before("netSockets_inputBlocking() && target(input)")
	public void Socket_SetTimeoutBeforeBlockingInput_enter(JoinPoint.StaticPart p, java.io.InputStream input) {
		MultiSpec_1_RuntimeMonitor.Socket_SetTimeoutBeforeBlockingInput_enterEvent(p, input);
	}

	/** Before: the JDK refuses the stream of a socket closed, unconnected or shut down by throwing. */
	@Before("call(java.io.InputStream java.net.Socket+.getInputStream()) && target(s)")
	public void Socket_InputStreamUnavailable_get(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_InputStreamUnavailable_getEvent(p, s);
	}

	/** Before: the JDK refuses the stream of a socket closed, unconnected or shut down by throwing. */
	@Before("call(java.io.OutputStream java.net.Socket+.getOutputStream()) && target(s)")
	public void Socket_OutputStreamUnavailable_get(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_OutputStreamUnavailable_getEvent(p, s);
	}

	/** Before: the JDK refuses to bind a closed socket by throwing. */
	@Before("call(void java.net.Socket+.bind(java.net.SocketAddress)) && target(s)")
	public void Socket_ReuseSocket_bind(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_ReuseSocket_bindEvent(p, s);
	}

	/** Before: the JDK refuses to connect a closed socket by throwing. */
	@Before("call(void java.net.Socket+.connect(..)) && target(s)")
	public void Socket_ReuseSocket_connect(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_ReuseSocket_connectEvent(p, s);
	}

	// ==== end net-sockets: before the call ====

	// ==== net-other: before the call ====

	@Before("staticinitialization(java.net.Authenticator+) && !staticinitialization(java.net.Authenticator)")
	public void Authenticator_OverrideGetPasswordAuthentication_staticinit(JoinPoint.StaticPart p) {
		MultiSpec_1_RuntimeMonitor.Authenticator_OverrideGetPasswordAuthentication_staticinitEvent(p, p.getSignature());
	}

	/** The application's call; a handler that hands the work to another handler is not one. */
	@Before("call(* java.net.ContentHandler+.getContent(..)) && !within(java.net.ContentHandler+)")
	public void ContentHandler_GetContent_get_content(JoinPoint.StaticPart p) {
		MultiSpec_1_RuntimeMonitor.ContentHandler_GetContent_get_contentEvent(p);
	}

	@Before("(call(java.net.DatagramPacket.new(byte[], int)) || call(java.net.DatagramPacket.new(byte[], int, java.net.InetAddress, int))"
			+ " || call(java.net.DatagramPacket.new(byte[], int, java.net.SocketAddress))) && args(buf, length, ..)")
	public void DatagramPacket_Length_construct_len(JoinPoint.StaticPart p, byte[] buf, int length) {
		MultiSpec_1_RuntimeMonitor.DatagramPacket_Length_construct_lenEvent(p, buf, length);
	}

	@Before("call(java.net.DatagramPacket.new(byte[], int, int, ..)) && args(buf, offset, length, ..)")
	public void DatagramPacket_Length_construct_offlen(JoinPoint.StaticPart p, byte[] buf, int offset, int length) {
		MultiSpec_1_RuntimeMonitor.DatagramPacket_Length_construct_offlenEvent(p, buf, offset, length);
	}

	@Before("call(void java.net.DatagramPacket.setLength(int)) && target(d) && args(length)")
	public void DatagramPacket_SetLength_setlength(JoinPoint.StaticPart p, java.net.DatagramPacket d, int length) {
		MultiSpec_1_RuntimeMonitor.DatagramPacket_SetLength_setlengthEvent(p, d, length);
	}

	@Before("(call(java.net.DatagramSocket.new(int, ..)) || call(java.net.MulticastSocket.new(int))) && args(port, ..)")
	public void DatagramSocket_Port_construct_port(JoinPoint.StaticPart p, int port) {
		MultiSpec_1_RuntimeMonitor.DatagramSocket_Port_construct_portEvent(p, port);
	}

	@Before("call(void java.net.DatagramSocket+.setSoTimeout(int)) && args(timeout)")
	public void DatagramSocket_SoTimeout_settimeout(JoinPoint.StaticPart p, int timeout) {
		MultiSpec_1_RuntimeMonitor.DatagramSocket_SoTimeout_settimeoutEvent(p, timeout);
	}

	@Before("call(void java.net.DatagramSocket+.setTrafficClass(int)) && target(s) && args(v)")
	public void DatagramSocket_TrafficClass_settc(JoinPoint.StaticPart p, java.net.DatagramSocket s, int v) {
		MultiSpec_1_RuntimeMonitor.DatagramSocket_TrafficClass_settcEvent(p, s, v);
	}

	@Before("call(void java.net.MulticastSocket+.setTTL(byte)) && args(ttl)")
	public void MulticastSocket_TTL_set1(JoinPoint.StaticPart p, byte ttl) {
		MultiSpec_1_RuntimeMonitor.MulticastSocket_TTL_set1Event(p, ttl);
	}

	@Before("call(void java.net.MulticastSocket+.setTimeToLive(int)) && args(ttl)")
	public void MulticastSocket_TTL_set2(JoinPoint.StaticPart p, int ttl) {
		MultiSpec_1_RuntimeMonitor.MulticastSocket_TTL_set2Event(p, ttl);
	}

	@Before("staticinitialization(java.net.URLConnection+) && !staticinitialization(java.net.URLConnection)")
	public void URLConnection_OverrideGetPermission_staticinit(JoinPoint.StaticPart p) {
		MultiSpec_1_RuntimeMonitor.URLConnection_OverrideGetPermission_staticinitEvent(p, p.getSignature());
	}

	/** The setters that the JDK refuses once the connection is made: taken before the call. */
	@Before("(call(void java.net.URLConnection+.setDoInput(boolean)) || call(void java.net.URLConnection+.setDoOutput(boolean))"
			+ " || call(void java.net.URLConnection+.setAllowUserInteraction(boolean)) || call(void java.net.URLConnection+.setUseCaches(boolean))"
			+ " || call(void java.net.URLConnection+.setIfModifiedSince(long)) || call(void java.net.URLConnection+.setRequestProperty(String, String))"
			+ " || call(void java.net.URLConnection+.addRequestProperty(String, String)) || call(void java.net.HttpURLConnection+.setRequestMethod(String))"
			+ " || call(void java.net.HttpURLConnection+.setFixedLengthStreamingMode(*)) || call(void java.net.HttpURLConnection+.setChunkedStreamingMode(int)))"
			+ " && target(c) && !within(java.net.URLConnection+)")
	public void URLConnection_SetBeforeConnect_set(JoinPoint.StaticPart p, java.net.URLConnection c) {
		MultiSpec_1_RuntimeMonitor.URLConnection_SetBeforeConnect_setEvent(p, c);
	}

	@Before("call(String java.net.URLDecoder.decode(String, String)) && args(*, enc)")
	public void URLDecoder_DecodeUTF8_decode(JoinPoint.StaticPart p, String enc) {
		MultiSpec_1_RuntimeMonitor.URLDecoder_DecodeUTF8_decodeEvent(p, enc);
	}

	/** The same event when the encoding is given as a Charset: its name. */
	@Before("call(String java.net.URLDecoder.decode(String, java.nio.charset.Charset)) && args(*, cs)")
	public void URLDecoder_DecodeUTF8_decodeCharset(JoinPoint.StaticPart p, java.nio.charset.Charset cs) {
		if (cs != null)
			MultiSpec_1_RuntimeMonitor.URLDecoder_DecodeUTF8_decodeEvent(p, cs.name());
	}

	@Before("call(String java.net.URLEncoder.encode(String, String)) && args(*, enc)")
	public void URLEncoder_EncodeUTF8_encode(JoinPoint.StaticPart p, String enc) {
		MultiSpec_1_RuntimeMonitor.URLEncoder_EncodeUTF8_encodeEvent(p, enc);
	}

	/** The same event when the encoding is given as a Charset: its name. */
	@Before("call(String java.net.URLEncoder.encode(String, java.nio.charset.Charset)) && args(*, cs)")
	public void URLEncoder_EncodeUTF8_encodeCharset(JoinPoint.StaticPart p, java.nio.charset.Charset cs) {
		if (cs != null)
			MultiSpec_1_RuntimeMonitor.URLEncoder_EncodeUTF8_encodeEvent(p, cs.name());
	}

	/** Before: the JDK throws on the second call. */
	@Before("call(void java.net.URL.setURLStreamHandlerFactory(java.net.URLStreamHandlerFactory))")
	public void URL_SetURLStreamHandlerFactory_set(JoinPoint.StaticPart p) {
		MultiSpec_1_RuntimeMonitor.URL_SetURLStreamHandlerFactory_setEvent(p);
	}

	// ==== end net-other: before the call ====

	// ==== lang: before the call ====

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

	/** A hook that has already started is refused with IllegalArgumentException: before the call. */
	@Before("call(void Runtime.addShutdownHook(Thread)) && args(t)")
	public void ShutdownHook_PrematureStart_bad_register(JoinPoint.StaticPart p, Thread t) {
		MultiSpec_1_RuntimeMonitor.ShutdownHook_PrematureStart_bad_registerEvent(p, t);
	}

	/** Before the call, as every advice on Thread.start: a before and an after advice of one aspect on one call, declared in that order after another before, have no precedence. */
	@Before("call(void Thread+.start()) && target(t)")
	public void ShutdownHook_PrematureStart_userstart(JoinPoint.StaticPart p, Thread t) {
		MultiSpec_1_RuntimeMonitor.ShutdownHook_PrematureStart_userstartEvent(p, t);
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

	/** A cause set a second time is refused with IllegalStateException: before the call. */
	@Before("call(* Throwable+.initCause(Throwable)) && target(t)")
	public void Throwable_InitCauseOnce_initCause(JoinPoint.StaticPart p, Throwable t) {
		MultiSpec_1_RuntimeMonitor.Throwable_InitCauseOnce_initCauseEvent(p, t);
	}

	// ==== end lang: before the call ====

	// ==== foundation: after the call ====

	@AfterReturning(pointcut = "call(java.util.Iterator java.util.Collection+.iterator()) && target(c)", returning = "i")
	public void Collection_UnsafeIterator_create(JoinPoint.StaticPart p, Collection c, Iterator i) {
		MultiSpec_1_RuntimeMonitor.Collection_UnsafeIterator_createEvent(p, c, i);
	}

	@AfterReturning("(call(* java.util.Collection+.add*(..)) || call(* java.util.Collection+.remove*(..)) || call(* java.util.Collection+.retainAll(..)) || call(void java.util.Collection+.clear())) && target(c)")
	public void Collection_UnsafeIterator_modify(JoinPoint.StaticPart p, Collection c) {
		MultiSpec_1_RuntimeMonitor.Collection_UnsafeIterator_modifyEvent(p, c);
	}

	// ==== end foundation: after the call ====

	// ==== util-rules: after the call ====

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

	// ==== end util-rules: after the call ====

	// ==== util-iter: after the call ====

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

	// ==== end util-iter: after the call ====

	// ==== io-streams: after the call ====

	/*
	 * All the @AfterReturning advice of this section comes before all its @Before advice: within one
	 * aspect, a @Before, then an @AfterReturning, then a @Before on the same call have no order
	 * (circular advice precedence) and the call is not woven.
	 */

	/** The classes whose close() the JDK documents as having no effect. */
	@AfterReturning("call(void close()) && (target(java.io.ByteArrayInputStream) || target(java.io.ByteArrayOutputStream) || target(java.io.StringWriter) || target(java.io.CharArrayWriter))")
	public void Closeable_MeaninglessClose_close(JoinPoint.StaticPart p) {
		MultiSpec_1_RuntimeMonitor.Closeable_MeaninglessClose_closeEvent(p);
	}

	@AfterReturning("call(void close()) && target(c)")
	public void Closeable_MultipleClose_close(JoinPoint.StaticPart p, java.io.Closeable c) {
		MultiSpec_1_RuntimeMonitor.Closeable_MultipleClose_closeEvent(p, c);
	}

	@AfterReturning("call(void close()) && target(s)")
	public void InputStream_MarkAfterClose_close(JoinPoint.StaticPart p, java.io.InputStream s) {
		MultiSpec_1_RuntimeMonitor.InputStream_MarkAfterClose_closeEvent(p, s);
	}

	@AfterReturning("call(void java.io.InputStream+.mark(int)) && target(s)")
	public void InputStream_MarkAfterClose_mark(JoinPoint.StaticPart p, java.io.InputStream s) {
		MultiSpec_1_RuntimeMonitor.InputStream_MarkAfterClose_markEvent(p, s);
	}

	@AfterReturning("call(void java.io.InputStream+.mark(int)) && target(s) && args(ral)")
	public void InputStream_ReadAheadLimit_mark(JoinPoint.StaticPart p, java.io.InputStream s, int ral) {
		MultiSpec_1_RuntimeMonitor.InputStream_ReadAheadLimit_markEvent(p, s, ral);
	}

	@AfterReturning(pointcut = "call(int java.io.InputStream+.read()) && target(s)", returning = "r")
	public void InputStream_ReadAheadLimit_read1(JoinPoint.StaticPart p, java.io.InputStream s, int r) {
		MultiSpec_1_RuntimeMonitor.InputStream_ReadAheadLimit_read1Event(p, s, r);
	}

	/** The bulk reads, by the count they return. */
	@AfterReturning(pointcut = "(call(int java.io.InputStream+.read(byte[], ..)) || call(int java.io.InputStream+.readNBytes(byte[], int, int))) && target(s)", returning = "n")
	public void InputStream_ReadAheadLimit_readn(JoinPoint.StaticPart p, java.io.InputStream s, int n) {
		MultiSpec_1_RuntimeMonitor.InputStream_ReadAheadLimit_readnEvent(p, s, n);
	}

	/** skip(n) passes over the bytes it returns as a read of them would. */
	@AfterReturning(pointcut = "call(long java.io.InputStream+.skip(long)) && target(s)", returning = "n")
	public void InputStream_ReadAheadLimit_skip(JoinPoint.StaticPart p, java.io.InputStream s, long n) {
		MultiSpec_1_RuntimeMonitor.InputStream_ReadAheadLimit_readnEvent(p, s, (int) Math.min(n, Integer.MAX_VALUE));
	}

	@AfterReturning("call(void java.io.InputStream+.mark(int)) && target(s) && (target(java.io.BufferedInputStream) || target(java.io.DataInputStream) || target(java.io.LineNumberInputStream))")
	public void InputStream_UnmarkedReset_mark(JoinPoint.StaticPart p, java.io.InputStream s) {
		MultiSpec_1_RuntimeMonitor.InputStream_UnmarkedReset_markEvent(p, s);
	}

	@AfterReturning(pointcut = "call(java.io.PipedInputStream.new()) || call(java.io.PipedInputStream.new(int))", returning = "i")
	public void PipedInputStream_UnconnectedRead_create(JoinPoint.StaticPart p, java.io.PipedInputStream i) {
		MultiSpec_1_RuntimeMonitor.PipedInputStream_UnconnectedRead_createEvent(p, i);
	}

	/** new PipedInputStream(src): made connected. */
	@AfterReturning(pointcut = "call(java.io.PipedInputStream.new(java.io.PipedOutputStream, ..))", returning = "i")
	public void PipedInputStream_UnconnectedRead_create_oi(JoinPoint.StaticPart p, java.io.PipedInputStream i) {
		MultiSpec_1_RuntimeMonitor.PipedInputStream_UnconnectedRead_create_oiEvent(p, i);
	}

	/**
	 * new PipedOutputStream(i) connects i. This and the connects are taken once they return: one
	 * that throws (already connected) connects nothing.
	 */
	@AfterReturning("call(java.io.PipedOutputStream.new(java.io.PipedInputStream)) && args(i)")
	public void PipedInputStream_UnconnectedRead_create_io(JoinPoint.StaticPart p, java.io.PipedInputStream i) {
		MultiSpec_1_RuntimeMonitor.PipedInputStream_UnconnectedRead_create_ioEvent(p, i);
	}

	@AfterReturning("call(void java.io.PipedInputStream+.connect(java.io.PipedOutputStream)) && target(i)")
	public void PipedInputStream_UnconnectedRead_connect1(JoinPoint.StaticPart p, java.io.PipedInputStream i) {
		MultiSpec_1_RuntimeMonitor.PipedInputStream_UnconnectedRead_connect1Event(p, i);
	}

	@AfterReturning("call(void java.io.PipedOutputStream+.connect(java.io.PipedInputStream)) && args(i)")
	public void PipedInputStream_UnconnectedRead_connect2(JoinPoint.StaticPart p, java.io.PipedInputStream i) {
		MultiSpec_1_RuntimeMonitor.PipedInputStream_UnconnectedRead_connect2Event(p, i);
	}

	@AfterReturning(pointcut = "call(java.io.PipedOutputStream.new())", returning = "o")
	public void PipedOutputStream_UnconnectedWrite_create(JoinPoint.StaticPart p, java.io.PipedOutputStream o) {
		MultiSpec_1_RuntimeMonitor.PipedOutputStream_UnconnectedWrite_createEvent(p, o);
	}

	/** new PipedOutputStream(snk): made connected. */
	@AfterReturning(pointcut = "call(java.io.PipedOutputStream.new(java.io.PipedInputStream))", returning = "o")
	public void PipedOutputStream_UnconnectedWrite_create_io(JoinPoint.StaticPart p, java.io.PipedOutputStream o) {
		MultiSpec_1_RuntimeMonitor.PipedOutputStream_UnconnectedWrite_create_ioEvent(p, o);
	}

	/** new PipedInputStream(o, ..) connects o; taken once it returns, as the connects. */
	@AfterReturning("call(java.io.PipedInputStream.new(java.io.PipedOutputStream, ..)) && args(o, ..)")
	public void PipedOutputStream_UnconnectedWrite_create_oi(JoinPoint.StaticPart p, java.io.PipedOutputStream o) {
		MultiSpec_1_RuntimeMonitor.PipedOutputStream_UnconnectedWrite_create_oiEvent(p, o);
	}

	@AfterReturning("call(void java.io.PipedOutputStream+.connect(java.io.PipedInputStream)) && target(o)")
	public void PipedOutputStream_UnconnectedWrite_connect1(JoinPoint.StaticPart p, java.io.PipedOutputStream o) {
		MultiSpec_1_RuntimeMonitor.PipedOutputStream_UnconnectedWrite_connect1Event(p, o);
	}

	@AfterReturning("call(void java.io.PipedInputStream+.connect(java.io.PipedOutputStream)) && args(o)")
	public void PipedOutputStream_UnconnectedWrite_connect2(JoinPoint.StaticPart p, java.io.PipedOutputStream o) {
		MultiSpec_1_RuntimeMonitor.PipedOutputStream_UnconnectedWrite_connect2Event(p, o);
	}

	/** Properties.loadFromXML(in) closes in when it returns. */
	@AfterReturning("call(void java.util.Properties+.loadFromXML(java.io.InputStream)) && args(in)")
	public void Properties_ManipulateAfterLoad_close(JoinPoint.StaticPart p, java.io.InputStream in) {
		MultiSpec_1_RuntimeMonitor.Properties_ManipulateAfterLoad_closeEvent(p, in);
	}

	@AfterReturning(pointcut = "call(java.io.PushbackInputStream.new(java.io.InputStream))", returning = "s")
	public void PushbackInputStream_UnreadAheadLimit_create(JoinPoint.StaticPart p, java.io.PushbackInputStream s) {
		MultiSpec_1_RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_createEvent(p, s);
	}

	@AfterReturning(pointcut = "call(java.io.PushbackInputStream.new(java.io.InputStream, int)) && args(*, size)", returning = "s")
	public void PushbackInputStream_UnreadAheadLimit_create_size(JoinPoint.StaticPart p, int size, java.io.PushbackInputStream s) {
		MultiSpec_1_RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_createEvent(p, size, s);
	}

	@AfterReturning(pointcut = "call(int java.io.InputStream+.read()) && target(s)", returning = "r")
	public void PushbackInputStream_UnreadAheadLimit_read1(JoinPoint.StaticPart p, java.io.PushbackInputStream s, int r) {
		MultiSpec_1_RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_read1Event(p, s, r);
	}

	/**
	 * The bulk reads and skip, by the count they return: a read takes the pushed-back bytes first,
	 * so it frees min(count, pushed back) slots, as min(requested, pushed back) does.
	 */
	@AfterReturning(pointcut = "(call(int java.io.InputStream+.read(byte[], ..)) || call(int java.io.InputStream+.readNBytes(byte[], int, int)) || call(long java.io.InputStream+.skip(long))) && target(s)", returning = "n")
	public void PushbackInputStream_UnreadAheadLimit_read2(JoinPoint.StaticPart p, java.io.PushbackInputStream s, Object n) {
		MultiSpec_1_RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_read2Event(p, s, (int) Math.min(((Number) n).longValue(), Integer.MAX_VALUE));
	}

	@AfterReturning("call(void close()) && target(f)")
	public void RandomAccessFile_ManipulateAfterClose_close(JoinPoint.StaticPart p, java.io.RandomAccessFile f) {
		MultiSpec_1_RuntimeMonitor.RandomAccessFile_ManipulateAfterClose_closeEvent(p, f);
	}

	@AfterReturning("call(void close()) && target(r)")
	public void Reader_ManipulateAfterClose_close(JoinPoint.StaticPart p, java.io.Reader r) {
		MultiSpec_1_RuntimeMonitor.Reader_ManipulateAfterClose_closeEvent(p, r);
	}

	@AfterReturning("call(void java.io.Reader+.mark(int)) && target(r) && args(limit)")
	public void Reader_ReadAheadLimit_mark(JoinPoint.StaticPart p, java.io.Reader r, int limit) {
		MultiSpec_1_RuntimeMonitor.Reader_ReadAheadLimit_markEvent(p, r, limit);
	}

	@AfterReturning(pointcut = "call(int java.io.Reader+.read()) && target(r)", returning = "c")
	public void Reader_ReadAheadLimit_read1(JoinPoint.StaticPart p, java.io.Reader r, int c) {
		MultiSpec_1_RuntimeMonitor.Reader_ReadAheadLimit_read1Event(p, r, c);
	}

	/** The bulk reads, by the count they return. */
	@AfterReturning(pointcut = "(call(int java.io.Reader+.read(char[], ..)) || call(int java.io.Reader+.read(java.nio.CharBuffer))) && target(r)", returning = "n")
	public void Reader_ReadAheadLimit_readn(JoinPoint.StaticPart p, java.io.Reader r, int n) {
		MultiSpec_1_RuntimeMonitor.Reader_ReadAheadLimit_readnEvent(p, r, n);
	}

	/** skip(n) passes over the characters it returns as a read of them would. */
	@AfterReturning(pointcut = "call(long java.io.Reader+.skip(long)) && target(r)", returning = "n")
	public void Reader_ReadAheadLimit_skip(JoinPoint.StaticPart p, java.io.Reader r, long n) {
		MultiSpec_1_RuntimeMonitor.Reader_ReadAheadLimit_readnEvent(p, r, (int) Math.min(n, Integer.MAX_VALUE));
	}

	/** readLine() reads its line and at least one terminator character; -1 at the end. */
	@AfterReturning(pointcut = "call(String java.io.BufferedReader+.readLine()) && target(r)", returning = "line")
	public void Reader_ReadAheadLimit_readLine(JoinPoint.StaticPart p, java.io.Reader r, String line) {
		MultiSpec_1_RuntimeMonitor.Reader_ReadAheadLimit_readnEvent(p, r, line == null ? -1 : line.length() + 1);
	}

	@AfterReturning("call(void java.io.Reader+.mark(int)) && target(r) && target(java.io.BufferedReader)")
	public void Reader_UnmarkedReset_mark(JoinPoint.StaticPart p, java.io.Reader r) {
		MultiSpec_1_RuntimeMonitor.Reader_UnmarkedReset_markEvent(p, r);
	}

	/** new Scanner(source, ..) with a stream, reader or channel as source. */
	@AfterReturning(pointcut = "call(java.util.Scanner.new(..)) && args(c, ..)", returning = "s")
	public void Scanner_ManipulateAfterClose_create(JoinPoint.StaticPart p, java.io.Closeable c, java.util.Scanner s) {
		MultiSpec_1_RuntimeMonitor.Scanner_ManipulateAfterClose_createEvent(p, c, s);
	}

	@AfterReturning("call(void java.util.Scanner.close()) && target(s)")
	public void Scanner_ManipulateAfterClose_close(JoinPoint.StaticPart p, java.util.Scanner s) {
		MultiSpec_1_RuntimeMonitor.Scanner_ManipulateAfterClose_closeEvent(p, s);
	}

	@AfterReturning("call(void close()) && target(w)")
	public void Writer_ManipulateAfterClose_close(JoinPoint.StaticPart p, java.io.Writer w) {
		MultiSpec_1_RuntimeMonitor.Writer_ManipulateAfterClose_closeEvent(p, w);
	}

	// ==== end io-streams: after the call ====

	// ==== io-text: after the call ====

	@AfterReturning(pointcut = "call(java.io.Reader java.io.Console.reader())", returning = "r")
	public void Console_CloseReader_getreader(JoinPoint.StaticPart p, java.io.Reader r) {
		MultiSpec_1_RuntimeMonitor.Console_CloseReader_getreaderEvent(p, r);
	}

	@AfterReturning("call(void java.lang.AutoCloseable+.close()) && target(r)")
	public void Console_CloseReader_close(JoinPoint.StaticPart p, java.io.Reader r) {
		MultiSpec_1_RuntimeMonitor.Console_CloseReader_closeEvent(p, r);
	}

	@AfterReturning(pointcut = "call(java.io.PrintWriter java.io.Console.writer())", returning = "w")
	public void Console_CloseWriter_getwriter(JoinPoint.StaticPart p, java.io.Writer w) {
		MultiSpec_1_RuntimeMonitor.Console_CloseWriter_getwriterEvent(p, w);
	}

	@AfterReturning("call(void java.lang.AutoCloseable+.close()) && target(w)")
	public void Console_CloseWriter_close(JoinPoint.StaticPart p, java.io.Writer w) {
		MultiSpec_1_RuntimeMonitor.Console_CloseWriter_closeEvent(p, w);
	}

	/** readPassword gives null at the end of the console's input: no password then. */
	@AfterReturning(pointcut = "call(char[] java.io.Console.readPassword(..))", returning = "pwd")
	public void Console_FillZeroPassword_read(JoinPoint.StaticPart p, char[] pwd) {
		if (pwd != null)
			MultiSpec_1_RuntimeMonitor.Console_FillZeroPassword_readEvent(p, pwd);
	}

	/** The whole array overwritten, as the Console documentation advises (Arrays.fill(pwd, ' ')). */
	@AfterReturning("call(void java.util.Arrays.fill(char[], char)) && args(pwd, *)")
	public void Console_FillZeroPassword_obliterate(JoinPoint.StaticPart p, char[] pwd) {
		MultiSpec_1_RuntimeMonitor.Console_FillZeroPassword_obliterateEvent(p, pwd);
	}

	// nextToken is four events, one per token type; each one's guard takes only its own type.
	@AfterReturning(pointcut = "call(int java.io.StreamTokenizer+.nextToken()) && target(st)", returning = "ttype")
	public void StreamTokenizer_AccessInvalidField_nexttoken_word(JoinPoint.StaticPart p, java.io.StreamTokenizer st, int ttype) {
		MultiSpec_1_RuntimeMonitor.StreamTokenizer_AccessInvalidField_nexttoken_wordEvent(p, st, ttype);
	}

	@AfterReturning(pointcut = "call(int java.io.StreamTokenizer+.nextToken()) && target(st)", returning = "ttype")
	public void StreamTokenizer_AccessInvalidField_nexttoken_num(JoinPoint.StaticPart p, java.io.StreamTokenizer st, int ttype) {
		MultiSpec_1_RuntimeMonitor.StreamTokenizer_AccessInvalidField_nexttoken_numEvent(p, st, ttype);
	}

	@AfterReturning(pointcut = "call(int java.io.StreamTokenizer+.nextToken()) && target(st)", returning = "ttype")
	public void StreamTokenizer_AccessInvalidField_nexttoken_eol(JoinPoint.StaticPart p, java.io.StreamTokenizer st, int ttype) {
		MultiSpec_1_RuntimeMonitor.StreamTokenizer_AccessInvalidField_nexttoken_eolEvent(p, st, ttype);
	}

	@AfterReturning(pointcut = "call(int java.io.StreamTokenizer+.nextToken()) && target(st)", returning = "ttype")
	public void StreamTokenizer_AccessInvalidField_nexttoken_eof(JoinPoint.StaticPart p, java.io.StreamTokenizer st, int ttype) {
		MultiSpec_1_RuntimeMonitor.StreamTokenizer_AccessInvalidField_nexttoken_eofEvent(p, st, ttype);
	}

	@AfterReturning("get(String java.io.StreamTokenizer.sval) && target(st)")
	public void StreamTokenizer_AccessInvalidField_sval(JoinPoint.StaticPart p, java.io.StreamTokenizer st) {
		MultiSpec_1_RuntimeMonitor.StreamTokenizer_AccessInvalidField_svalEvent(p, st);
	}

	@AfterReturning("get(double java.io.StreamTokenizer.nval) && target(st)")
	public void StreamTokenizer_AccessInvalidField_nval(JoinPoint.StaticPart p, java.io.StreamTokenizer st) {
		MultiSpec_1_RuntimeMonitor.StreamTokenizer_AccessInvalidField_nvalEvent(p, st);
	}

	@AfterReturning(pointcut = "call(java.lang.String.new(java.lang.StringBuilder))", returning = "s")
	public void String_UseStringBuilder_constructor_create(JoinPoint.StaticPart p, String s) {
		MultiSpec_1_RuntimeMonitor.String_UseStringBuilder_constructor_createEvent(p, s);
	}

	// ==== end io-text: after the call ====

	// ==== net-sockets: after the call ====

	// ServerSocket rules: made bound or unbound, bound, the setting (after it returns).

	@AfterReturning(pointcut = "netSockets_serverSocketBound()", returning = "ss")
	public void ServerSocket_LargeReceiveBuffer_create_bound(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		MultiSpec_1_RuntimeMonitor.ServerSocket_LargeReceiveBuffer_create_boundEvent(p, ss);
	}

	@AfterReturning(pointcut = "netSockets_serverSocketUnbound()", returning = "ss")
	public void ServerSocket_LargeReceiveBuffer_create_unbound(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		MultiSpec_1_RuntimeMonitor.ServerSocket_LargeReceiveBuffer_create_unboundEvent(p, ss);
	}

	@AfterReturning("call(void java.net.ServerSocket+.bind(..)) && target(ss)")
	public void ServerSocket_LargeReceiveBuffer_bind(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		MultiSpec_1_RuntimeMonitor.ServerSocket_LargeReceiveBuffer_bindEvent(p, ss);
	}

	@AfterReturning("call(void java.net.ServerSocket+.setReceiveBufferSize(int)) && target(ss) && args(size)")
	public void ServerSocket_LargeReceiveBuffer_set(JoinPoint.StaticPart p, java.net.ServerSocket ss, int size) {
		MultiSpec_1_RuntimeMonitor.ServerSocket_LargeReceiveBuffer_setEvent(p, ss, size);
	}

	@AfterReturning(pointcut = "netSockets_serverSocketBound()", returning = "ss")
	public void ServerSocket_PerformancePreferences_create_bound(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		MultiSpec_1_RuntimeMonitor.ServerSocket_PerformancePreferences_create_boundEvent(p, ss);
	}

	@AfterReturning(pointcut = "netSockets_serverSocketUnbound()", returning = "ss")
	public void ServerSocket_PerformancePreferences_create_unbound(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		MultiSpec_1_RuntimeMonitor.ServerSocket_PerformancePreferences_create_unboundEvent(p, ss);
	}

	@AfterReturning("call(void java.net.ServerSocket+.bind(..)) && target(ss)")
	public void ServerSocket_PerformancePreferences_bind(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		MultiSpec_1_RuntimeMonitor.ServerSocket_PerformancePreferences_bindEvent(p, ss);
	}

	@AfterReturning("call(void java.net.ServerSocket+.setPerformancePreferences(int, int, int)) && target(ss)")
	public void ServerSocket_PerformancePreferences_set(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		MultiSpec_1_RuntimeMonitor.ServerSocket_PerformancePreferences_setEvent(p, ss);
	}

	@AfterReturning(pointcut = "netSockets_serverSocketBound()", returning = "ss")
	public void ServerSocket_ReuseAddress_create_bound(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		MultiSpec_1_RuntimeMonitor.ServerSocket_ReuseAddress_create_boundEvent(p, ss);
	}

	@AfterReturning(pointcut = "netSockets_serverSocketUnbound()", returning = "ss")
	public void ServerSocket_ReuseAddress_create_unbound(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		MultiSpec_1_RuntimeMonitor.ServerSocket_ReuseAddress_create_unboundEvent(p, ss);
	}

	@AfterReturning("call(void java.net.ServerSocket+.bind(..)) && target(ss)")
	public void ServerSocket_ReuseAddress_bind(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		MultiSpec_1_RuntimeMonitor.ServerSocket_ReuseAddress_bindEvent(p, ss);
	}

	@AfterReturning("call(void java.net.ServerSocket+.setReuseAddress(boolean)) && target(ss)")
	public void ServerSocket_ReuseAddress_set(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		MultiSpec_1_RuntimeMonitor.ServerSocket_ReuseAddress_setEvent(p, ss);
	}

	/** Leaving accept however it ends (a timeout ends it by throwing). */
	@org.aspectj.lang.annotation.After("call(java.net.Socket java.net.ServerSocket+.accept()) && target(ss)")
	public void ServerSocket_SetTimeoutBeforeBlocking_leave(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		MultiSpec_1_RuntimeMonitor.ServerSocket_SetTimeoutBeforeBlocking_leaveEvent(p, ss);
	}

	/** A timeout set, in whatever thread sets it. */
	@AfterReturning("call(void java.net.ServerSocket+.setSoTimeout(int)) && target(ss) && args(timeout)")
	public void ServerSocket_SetTimeoutBeforeBlocking_set(JoinPoint.StaticPart p, java.net.ServerSocket ss, int timeout) {
		MultiSpec_1_RuntimeMonitor.ServerSocket_SetTimeoutBeforeBlocking_setEvent(p, ss, timeout);
	}

	// Socket rules on a socket and its stream.

	@AfterReturning(pointcut = "call(java.io.InputStream java.net.Socket+.getInputStream()) && target(sock)", returning = "input")
	public void Socket_CloseInput_getinput(JoinPoint.StaticPart p, java.net.Socket sock, java.io.InputStream input) {
		MultiSpec_1_RuntimeMonitor.Socket_CloseInput_getinputEvent(p, sock, input);
	}

	@AfterReturning("call(void java.net.Socket+.close()) && target(sock)")
	public void Socket_CloseInput_close(JoinPoint.StaticPart p, java.net.Socket sock) {
		MultiSpec_1_RuntimeMonitor.Socket_CloseInput_closeEvent(p, sock);
	}

	@AfterReturning(pointcut = "call(java.io.OutputStream java.net.Socket+.getOutputStream()) && target(sock)", returning = "output")
	public void Socket_CloseOutput_getoutput(JoinPoint.StaticPart p, java.net.Socket sock, java.io.OutputStream output) {
		MultiSpec_1_RuntimeMonitor.Socket_CloseOutput_getoutputEvent(p, sock, output);
	}

	@AfterReturning("call(void java.net.Socket+.close()) && target(sock)")
	public void Socket_CloseOutput_close(JoinPoint.StaticPart p, java.net.Socket sock) {
		MultiSpec_1_RuntimeMonitor.Socket_CloseOutput_closeEvent(p, sock);
	}

	@AfterReturning(pointcut = "call(java.io.InputStream java.net.Socket+.getInputStream()) && target(s)", returning = "input")
	public void Socket_SetTimeoutBeforeBlockingInput_getinput(JoinPoint.StaticPart p, java.net.Socket s, java.io.InputStream input) {
		MultiSpec_1_RuntimeMonitor.Socket_SetTimeoutBeforeBlockingInput_getinputEvent(p, s, input);
	}

	/** Leaving a read however it ends (a timeout ends it by throwing). */
	@org.aspectj.lang.annotation.After("netSockets_inputBlocking() && target(input)")
	public void Socket_SetTimeoutBeforeBlockingInput_leave(JoinPoint.StaticPart p, java.io.InputStream input) {
		MultiSpec_1_RuntimeMonitor.Socket_SetTimeoutBeforeBlockingInput_leaveEvent(p, input);
	}

	/** A timeout set, in whatever thread sets it. */
	@AfterReturning("call(void java.net.Socket+.setSoTimeout(int)) && target(s) && args(timeout)")
	public void Socket_SetTimeoutBeforeBlockingInput_set(JoinPoint.StaticPart p, java.net.Socket s, int timeout) {
		MultiSpec_1_RuntimeMonitor.Socket_SetTimeoutBeforeBlockingInput_setEvent(p, s, timeout);
	}

	// Socket rules on the socket alone.
	@AfterReturning(pointcut = "netSockets_socketConnected()", returning = "s")
	public void Socket_InputStreamUnavailable_create_connected(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_InputStreamUnavailable_create_connectedEvent(p, s);
	}

	@AfterReturning(pointcut = "netSockets_socketUnconnected()", returning = "s")
	public void Socket_InputStreamUnavailable_create_unconnected(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_InputStreamUnavailable_create_unconnectedEvent(p, s);
	}

	@AfterReturning("call(void java.net.Socket+.connect(..)) && target(s)")
	public void Socket_InputStreamUnavailable_connect(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_InputStreamUnavailable_connectEvent(p, s);
	}

	@AfterReturning("call(void java.net.Socket+.close()) && target(s)")
	public void Socket_InputStreamUnavailable_close(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_InputStreamUnavailable_closeEvent(p, s);
	}

	@AfterReturning("call(void java.net.Socket+.shutdownInput()) && target(s)")
	public void Socket_InputStreamUnavailable_shutdown(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_InputStreamUnavailable_shutdownEvent(p, s);
	}

	@AfterReturning(pointcut = "netSockets_socketConnected()", returning = "s")
	public void Socket_OutputStreamUnavailable_create_connected(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_OutputStreamUnavailable_create_connectedEvent(p, s);
	}

	@AfterReturning(pointcut = "netSockets_socketUnconnected()", returning = "s")
	public void Socket_OutputStreamUnavailable_create_unconnected(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_OutputStreamUnavailable_create_unconnectedEvent(p, s);
	}

	@AfterReturning("call(void java.net.Socket+.connect(..)) && target(s)")
	public void Socket_OutputStreamUnavailable_connect(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_OutputStreamUnavailable_connectEvent(p, s);
	}

	@AfterReturning("call(void java.net.Socket+.close()) && target(s)")
	public void Socket_OutputStreamUnavailable_close(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_OutputStreamUnavailable_closeEvent(p, s);
	}

	@AfterReturning("call(void java.net.Socket+.shutdownOutput()) && target(s)")
	public void Socket_OutputStreamUnavailable_shutdown(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_OutputStreamUnavailable_shutdownEvent(p, s);
	}

	@AfterReturning(pointcut = "netSockets_socketConnected()", returning = "s")
	public void Socket_LargeReceiveBuffer_create_connected(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_LargeReceiveBuffer_create_connectedEvent(p, s);
	}

	@AfterReturning(pointcut = "netSockets_socketUnconnected()", returning = "s")
	public void Socket_LargeReceiveBuffer_create_unconnected(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_LargeReceiveBuffer_create_unconnectedEvent(p, s);
	}

	@AfterReturning("call(void java.net.Socket+.connect(..)) && target(s)")
	public void Socket_LargeReceiveBuffer_connect(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_LargeReceiveBuffer_connectEvent(p, s);
	}

	@AfterReturning("call(void java.net.Socket+.setReceiveBufferSize(int)) && target(s) && args(size)")
	public void Socket_LargeReceiveBuffer_set(JoinPoint.StaticPart p, java.net.Socket s, int size) {
		MultiSpec_1_RuntimeMonitor.Socket_LargeReceiveBuffer_setEvent(p, s, size);
	}

	@AfterReturning(pointcut = "netSockets_socketConnected()", returning = "s")
	public void Socket_PerformancePreferences_create_connected(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_PerformancePreferences_create_connectedEvent(p, s);
	}

	@AfterReturning(pointcut = "netSockets_socketUnconnected()", returning = "s")
	public void Socket_PerformancePreferences_create_unconnected(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_PerformancePreferences_create_unconnectedEvent(p, s);
	}

	@AfterReturning("call(void java.net.Socket+.connect(..)) && target(s)")
	public void Socket_PerformancePreferences_connect(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_PerformancePreferences_connectEvent(p, s);
	}

	@AfterReturning("call(void java.net.Socket+.setPerformancePreferences(int, int, int)) && target(s)")
	public void Socket_PerformancePreferences_set(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_PerformancePreferences_setEvent(p, s);
	}

	@AfterReturning(pointcut = "netSockets_socketConnected()", returning = "s")
	public void Socket_ReuseAddress_create_connected(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_ReuseAddress_create_connectedEvent(p, s);
	}

	@AfterReturning(pointcut = "netSockets_socketUnconnected()", returning = "s")
	public void Socket_ReuseAddress_create_unconnected(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_ReuseAddress_create_unconnectedEvent(p, s);
	}

	@AfterReturning("call(void java.net.Socket+.bind(java.net.SocketAddress)) && target(s)")
	public void Socket_ReuseAddress_bind(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_ReuseAddress_bindEvent(p, s);
	}

	@AfterReturning("call(void java.net.Socket+.setReuseAddress(boolean)) && target(s)")
	public void Socket_ReuseAddress_set(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_ReuseAddress_setEvent(p, s);
	}

	@AfterReturning("call(void java.net.Socket+.close()) && target(s)")
	public void Socket_ReuseSocket_close(JoinPoint.StaticPart p, java.net.Socket s) {
		MultiSpec_1_RuntimeMonitor.Socket_ReuseSocket_closeEvent(p, s);
	}

	// ==== end net-sockets: after the call ====

	// ==== net-other: after the call ====

	@AfterReturning(pointcut = "call(char[] java.net.PasswordAuthentication.getPassword())", returning = "pwd")
	public void PasswordAuthentication_FillZeroPassword_read(JoinPoint.StaticPart p, char[] pwd) {
		MultiSpec_1_RuntimeMonitor.PasswordAuthentication_FillZeroPassword_readEvent(p, pwd);
	}

	/** Once the fill returns (it throws on a null array, which must bind no password). */
	@AfterReturning("call(void java.util.Arrays.fill(char[], char)) && args(pwd, *)")
	public void PasswordAuthentication_FillZeroPassword_obliterate(JoinPoint.StaticPart p, char[] pwd) {
		MultiSpec_1_RuntimeMonitor.PasswordAuthentication_FillZeroPassword_obliterateEvent(p, pwd);
	}

	/** The same with a range: only one that covers the whole array obliterates it. */
	@AfterReturning("call(void java.util.Arrays.fill(char[], int, int, char)) && args(pwd, from, to, *)")
	public void PasswordAuthentication_FillZeroPassword_obliterateRange(JoinPoint.StaticPart p, char[] pwd, int from, int to) {
		if (from == 0 && to == pwd.length)
			MultiSpec_1_RuntimeMonitor.PasswordAuthentication_FillZeroPassword_obliterateEvent(p, pwd);
	}

	@AfterReturning("call(void java.net.URLConnection+.connect()) && target(c) && !within(java.net.URLConnection+)")
	public void URLConnection_Connect_explicit(JoinPoint.StaticPart p, java.net.URLConnection c) {
		MultiSpec_1_RuntimeMonitor.URLConnection_Connect_explicitEvent(p, c);
	}

	@AfterReturning(NET_OTHER_CONNECTING + " && target(c) && !within(java.net.URLConnection+)")
	public void URLConnection_Connect_implicit(JoinPoint.StaticPart p, java.net.URLConnection c) {
		MultiSpec_1_RuntimeMonitor.URLConnection_Connect_implicitEvent(p, c);
	}

	@AfterReturning("(call(void java.net.URLConnection+.connect()) || " + NET_OTHER_CONNECTING + ") && target(c) && !within(java.net.URLConnection+)")
	public void URLConnection_SetBeforeConnect_connect(JoinPoint.StaticPart p, java.net.URLConnection c) {
		MultiSpec_1_RuntimeMonitor.URLConnection_SetBeforeConnect_connectEvent(p, c);
	}

	// ==== end net-other: after the call ====

	// ==== lang: after the call ====

	@AfterReturning("call(int Character.toCodePoint(char, char)) && args(h, l)")
	public void Character_ValidateChar_toCodePoint(JoinPoint.StaticPart p, char h, char l) {
		MultiSpec_1_RuntimeMonitor.Character_ValidateChar_toCodePointEvent(p, h, l);
	}

	@AfterReturning("call(int Character.charCount(int)) && args(c)")
	public void Character_ValidateChar_charCount(JoinPoint.StaticPart p, int c) {
		MultiSpec_1_RuntimeMonitor.Character_ValidateChar_charCountEvent(p, c);
	}

	@AfterReturning(pointcut = "call(java.util.Map ProcessBuilder.environment())", returning = "map")
	public void ProcessBuilder_NullKeyOrValue_createMap(JoinPoint.StaticPart p, java.util.Map map) {
		MultiSpec_1_RuntimeMonitor.ProcessBuilder_NullKeyOrValue_createMapEvent(p, map);
	}

	@AfterReturning(pointcut = "call(RuntimePermission.new(String, String)) && args(name, actions)", returning = "r")
	public void RuntimePermission_NullAction_constructor_runtimeperm(JoinPoint.StaticPart p, String name, String actions, RuntimePermission r) {
		MultiSpec_1_RuntimeMonitor.RuntimePermission_NullAction_constructor_runtimepermEvent(p, name, actions, r);
	}

	@AfterReturning(pointcut = "call(RuntimePermission.new(String, ..)) && args(name, ..)", returning = "r")
	public void RuntimePermission_PermName_constructor_runtimeperm(JoinPoint.StaticPart p, String name, RuntimePermission r) {
		MultiSpec_1_RuntimeMonitor.RuntimePermission_PermName_constructor_runtimepermEvent(p, name, r);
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

	@AfterReturning("call(void Runtime.addShutdownHook(Thread)) && args(t)")
	public void ShutdownHook_SystemExit_register(JoinPoint.StaticPart p, Thread t) {
		MultiSpec_1_RuntimeMonitor.ShutdownHook_SystemExit_registerEvent(p, t);
	}

	@AfterReturning(pointcut = "call(boolean Runtime.removeShutdownHook(Thread)) && args(t)", returning = "removed")
	public void ShutdownHook_SystemExit_unregister(JoinPoint.StaticPart p, Thread t, boolean removed) {
		if (removed)
			MultiSpec_1_RuntimeMonitor.ShutdownHook_SystemExit_unregisterEvent(p, t);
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

	@AfterReturning(pointcut = "call(java.util.Map System.getenv())", returning = "map")
	public void System_WrongKeyOrValue_createMap(JoinPoint.StaticPart p, java.util.Map map) {
		MultiSpec_1_RuntimeMonitor.System_WrongKeyOrValue_createMapEvent(p, map);
	}

	@AfterReturning(pointcut = "call(Throwable+.new(..)) && !call(Throwable+.new(.., Throwable+, ..))", returning = "t")
	public void Throwable_InitCauseOnce_createWithoutThrowable(JoinPoint.StaticPart p, Throwable t) {
		MultiSpec_1_RuntimeMonitor.Throwable_InitCauseOnce_createWithoutThrowableEvent(p, t);
	}

	@AfterReturning(pointcut = "call(Throwable+.new(.., Throwable+, ..))", returning = "t")
	public void Throwable_InitCauseOnce_createWithThrowable(JoinPoint.StaticPart p, Throwable t) {
		MultiSpec_1_RuntimeMonitor.Throwable_InitCauseOnce_createWithThrowableEvent(p, t);
	}

	// ==== end lang: after the call ====
}
