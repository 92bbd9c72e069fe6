/*
 * Checks the collection, map, iterator, service-loader and tokenizer rules, each by running
 * correct and faulty uses side by side inside ErrCapture.of. Each test reads a monitor counter and
 * takes ErrCapture.next() just before the one faulty call. It then asserts one report at that
 * marker, the expected total in all the output, and the same rise of the counter. RacyList and
 * RacyMap use inOtherThread to make another thread's change land in the middle of an addAll or
 * putAll. They record the point of that change in the shared racyAt field, so a test can count the
 * report raised there.
 */
package mop;

import static org.junit.Assert.assertEquals;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Test;

public class UtilIterTest {
	/** Where a change made by another thread during the last addAll or putAll was reported. */
	static String racyAt;

	/** Runs a change of a collection or map in another thread and waits for it. */
	static void inOtherThread(Runnable change) {
		Thread t = new Thread(change);
		t.start();
		try {
			// The wait is bounded to 10 s so a stuck change cannot hang the test; an interrupt
			// becomes an AssertionError so the test fails instead of going on.
			t.join(10_000);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** A source whose copy by addAll lets another thread add to it first. */
	static class RacyList<E> extends ArrayList<E> {
		RacyList(Collection<E> c) {
			super(c);
		}

		@Override
		public Object[] toArray() {
			// The marker is taken first, then another thread appends a null and is joined, so the
			// list has changed before its contents are copied; the returned array includes that
			// null.
			racyAt = ErrCapture.next();
			inOtherThread(() -> add(null));
			return super.toArray();
		}
	}

	/** A source whose copy by putAll lets another thread remove from it first. */
	static class RacyMap<K, V> extends HashMap<K, V> {
		RacyMap(Map<K, V> m) {
			super(m);
		}

		@Override
		public Set<Map.Entry<K, V>> entrySet() {
			// The marker is taken, then another thread clears the map and is joined, so the view
			// returned is of a map emptied during the copy.
			racyAt = ErrCapture.next();
			inOtherThread(() -> clear());
			return super.entrySet();
		}
	}

	@Test
	public void dequeChangedWhileItsIteratorIsInUse() throws Exception {
		// changed is pushed to while its iterator is mid-way; kept changes only after its
		// descending iterator's last use.
		ArrayDeque<Integer> changed = new ArrayDeque<>(List.of(1, 2)), kept = new ArrayDeque<>(List.of(3, 4));
		long matches = ArrayDeque_UnsafeIteratorMonitor.ArrayDeque_UnsafeIterator_1_match_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			Iterator<Integer> bad = changed.iterator(), good = kept.descendingIterator();
			bad.next();
			good.next();
			// push adds at the head, a structural change that makes bad's next call throw.
			changed.push(0);
			good.next();
			at[0] = ErrCapture.next();
			try { bad.next(); } catch (ConcurrentModificationException expected) { }
			// Changing kept after good is done, then using a fresh iterator, is correct use.
			kept.offer(5);
			kept.iterator().next();
		});
		assertEquals(out, 1, ErrCapture.violations(out, "ArrayDeque_UnsafeIterator", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "ArrayDeque_UnsafeIterator", ""));
		assertEquals(1, ArrayDeque_UnsafeIteratorMonitor.ArrayDeque_UnsafeIterator_1_match_num - matches);
	}

	@Test
	public void collectionChangedByAnotherThreadDuringAddAll() throws Exception {
		// dest and src are plain lists changed only by this thread; racy holds one element until
		// its toArray runs.
		List<Integer> dest = new ArrayList<>(), src = new ArrayList<>(List.of(1, 2));
		RacyList<Integer> racy = new RacyList<>(List.of(3));
		long fails = Collection_UnsynchronizedAddAllMonitor.Collection_UnsynchronizedAddAll_1_fail_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// Appending, inserting at an index, and changing src between calls all happen in one
			// thread and are expected to be silent.
			dest.addAll(src);
			src.add(3);
			dest.addAll(0, src);
			// The immutable list refuses addAll; the exception is caught and draws no report.
			try { List.of().addAll(src); } catch (UnsupportedOperationException expected) { }
			src.clear();
			at[0] = ErrCapture.next();
			// racy's toArray makes the other thread's add happen inside this call.
			dest.addAll(racy);
		});
		// The change is reported, and again at the end of the addAll, which the fail state outlasts.
		assertEquals(out, 1, ErrCapture.violations(out, "Collection_UnsynchronizedAddAll", racyAt));
		assertEquals(out, 1, ErrCapture.violations(out, "Collection_UnsynchronizedAddAll", at[0]));
		assertEquals(out, 2, ErrCapture.violations(out, "Collection_UnsynchronizedAddAll", ""));
		assertEquals(2, Collection_UnsynchronizedAddAllMonitor.Collection_UnsynchronizedAddAll_1_fail_num - fails);
	}

	@Test
	public void mapChangedByAnotherThreadDuringPutAll() throws Exception {
		// src is a TreeMap and dest a HashMap, so putAll is tried across map kinds.
		Map<String, Integer> dest = new HashMap<>(), src = new TreeMap<>(Map.of("a", 1));
		RacyMap<String, Integer> racy = new RacyMap<>(Map.of("x", 1));
		long fails = Map_UnsynchronizedAddAllMonitor.Map_UnsynchronizedAddAll_1_fail_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			dest.putAll(src);
			src.put("b", 2);
			// The immutable map refuses putAll; the exception is caught and draws no report.
			try { Map.<String, Integer>of().putAll(src); } catch (UnsupportedOperationException expected) { }
			src.remove("a");
			// A map put into itself from one thread is expected to be silent.
			dest.putAll(dest);
			at[0] = ErrCapture.next();
			// racy's entrySet makes the other thread's clear happen inside this putAll.
			dest.putAll(racy);
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Map_UnsynchronizedAddAll", racyAt));
		assertEquals(out, 1, ErrCapture.violations(out, "Map_UnsynchronizedAddAll", at[0]));
		assertEquals(out, 2, ErrCapture.violations(out, "Map_UnsynchronizedAddAll", ""));
		assertEquals(2, Map_UnsynchronizedAddAllMonitor.Map_UnsynchronizedAddAll_1_fail_num - fails);
	}

	/**
	 * A map, a view of it and an iterator over the view make one binding over three events. Two
	 * mistakes: an iterator made without the map's lock, and one made under it but used outside.
	 */
	@Test
	public void viewOfASynchronizedMapIteratedWithoutItsLock() throws Exception {
		// good is iterated fully under its lock; unlocked's iterator is made outside its lock;
		// leaked's iterator is made under the lock but used after it is released.
		Map<String, Integer> good = Collections.synchronizedMap(new HashMap<>(Map.of("a", 1))),
				unlocked = Collections.synchronizedMap(new TreeMap<>(Map.of("b", 2))),
				leaked = Collections.synchronizedMap(new HashMap<>(Map.of("c", 3)));
		long matches = Collections_SynchronizedMapMonitor.Collections_SynchronizedMap_1_match_num;
		String[] at = new String[2];
		String out = ErrCapture.of(() -> {
			// The views are taken outside any lock, and the test expects that to be silent.
			Set<String> keys = good.keySet();
			Collection<Integer> values = unlocked.values();
			Set<Map.Entry<String, Integer>> entries = leaked.entrySet();
			Iterator<Map.Entry<String, Integer>> outside;
			synchronized (good) {
				for (Iterator<String> i = keys.iterator(); i.hasNext();)
					i.next();
			}
			// Creating the iterator and calling hasNext inside the lock is allowed; the mistake
			// comes only with its later use.
			synchronized (leaked) {
				outside = entries.iterator();
				outside.hasNext();
			}
			at[0] = ErrCapture.next();
			// Made without unlocked's lock; taking the lock afterwards for next does not undo
			// that.
			Iterator<Integer> bad = values.iterator();
			synchronized (unlocked) {
				bad.next();
			}
			at[1] = ErrCapture.next();
			// Used after leaked's lock was released.
			outside.next();
			// A plain list iterated with no lock involves no synchronized map and must not be
			// counted.
			for (Integer x : new ArrayList<>(List.of(1)))
				x.intValue();
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Collections_SynchronizedMap", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "Collections_SynchronizedMap", at[1]));
		assertEquals(out, 2, ErrCapture.violations(out, "Collections_SynchronizedMap", ""));
		assertEquals(2, Collections_SynchronizedMapMonitor.Collections_SynchronizedMap_1_match_num - matches);
	}

	@Test
	public void listChangedWhileItsListIteratorIsInUse() throws Exception {
		List<Integer> changed = new ArrayList<>(List.of(1, 2)), kept = new LinkedList<>(List.of(3, 4));
		long matches = List_UnsafeListIteratorMonitor.List_UnsafeListIterator_1_match_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// good starts at index 2 and changes kept only through its own add, which it is
			// allowed to do; bad's list is changed directly.
			ListIterator<Integer> bad = changed.listIterator(), good = kept.listIterator(2);
			bad.next();
			good.previous();
			good.add(9);
			changed.add(0);
			good.previous();
			at[0] = ErrCapture.next();
			// set after the list's direct change throws, and the exception is caught.
			try { bad.set(7); } catch (ConcurrentModificationException expected) { }
			// kept changes after good's last use, and a fresh list iterator over it is correct
			// use.
			kept.add(5);
			for (ListIterator<Integer> i = kept.listIterator(); i.hasNext();)
				i.next();
		});
		assertEquals(out, 1, ErrCapture.violations(out, "List_UnsafeListIterator", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "List_UnsafeListIterator", ""));
		assertEquals(1, List_UnsafeListIteratorMonitor.List_UnsafeListIterator_1_match_num - matches);
	}

	@Test
	public void backingListChangedWhileASubListIsInUse() throws Exception {
		List<Integer> changed = new ArrayList<>(List.of(1, 2, 3)), kept = new ArrayList<>(List.of(4, 5, 6));
		long matches = List_UnsynchronizedSubListMonitor.List_UnsynchronizedSubList_1_match_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// good's change goes through the sublist itself; bad's backing list is changed
			// directly.
			List<Integer> bad = changed.subList(0, 2), good = kept.subList(1, 3);
			bad.get(0);
			good.add(7);
			good.get(0);
			changed.add(0);
			// Reading the backing list's size is not a change and keeps good valid.
			kept.size();
			at[0] = ErrCapture.next();
			// The sublist's own size call throws once its backing list has changed.
			try { bad.size(); } catch (ConcurrentModificationException expected) { }
			// Changing kept after good's last use and clearing a sublist made just before are
			// correct use.
			kept.add(8);
			kept.subList(0, 1).clear();
		});
		assertEquals(out, 1, ErrCapture.violations(out, "List_UnsynchronizedSubList", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "List_UnsynchronizedSubList", ""));
		assertEquals(1, List_UnsynchronizedSubListMonitor.List_UnsynchronizedSubList_1_match_num - matches);
	}

	/**
	 * Four parameters bound by four events: a map and its descending map, a key set of the second
	 * and an iterator over it; the first map changes while the iterator is in use.
	 */
	@Test
	public void navigableMapChangedWhileAViewOfASubMapIsIterated() throws Exception {
		NavigableMap<Integer, String> changed = new TreeMap<>(Map.of(1, "a", 2, "b")),
				kept = new TreeMap<>(Map.of(3, "c", 4, "d"));
		long matches = NavigableMap_ModificationMonitor.NavigableMap_Modification_1_match_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// down is a descending view of changed; head is kept up to and including key 4.
			NavigableMap<Integer, String> down = changed.descendingMap(), head = kept.headMap(4, true);
			Set<Integer> keys = down.keySet();
			Collection<String> values = head.values();
			Iterator<Integer> bad = keys.iterator();
			Iterator<String> good = values.iterator();
			bad.next();
			good.next();
			// The change is made to the underlying map while an iterator over its descending map's
			// key set is still in use.
			changed.put(3, "c");
			good.next();
			at[0] = ErrCapture.next();
			try { bad.next(); } catch (ConcurrentModificationException expected) { }
			// kept changes only after good's last use.
			kept.put(5, "e");
		});
		assertEquals(out, 1, ErrCapture.violations(out, "NavigableMap_Modification", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "NavigableMap_Modification", ""));
		assertEquals(1, NavigableMap_ModificationMonitor.NavigableMap_Modification_1_match_num - matches);
	}

	@Test
	public void navigableMapChangedWhileItsKeySetIsIterated() throws Exception {
		NavigableMap<Integer, String> changed = new TreeMap<>(Map.of(1, "a", 2, "b")),
				kept = new TreeMap<>(Map.of(3, "c", 4, "d"));
		long matches = NavigableMap_UnsafeIteratorMonitor.NavigableMap_UnsafeIterator_1_match_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			Set<Integer> keys = changed.navigableKeySet();
			Set<Map.Entry<Integer, String>> entries = kept.entrySet();
			Iterator<Integer> bad = keys.iterator();
			Iterator<Map.Entry<Integer, String>> good = entries.iterator();
			bad.next();
			good.next();
			// Removing through the key set changes the map without going through bad, so bad's
			// next use is counted.
			keys.remove(2);
			good.next();
			at[0] = ErrCapture.next();
			try { bad.next(); } catch (ConcurrentModificationException expected) { }
			kept.put(5, "e");
		});
		assertEquals(out, 1, ErrCapture.violations(out, "NavigableMap_UnsafeIterator", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "NavigableMap_UnsafeIterator", ""));
		assertEquals(1, NavigableMap_UnsafeIteratorMonitor.NavigableMap_UnsafeIterator_1_match_num - matches);
	}

	@Test
	public void navigableSetChangedThroughADescendingSetWhileIterated() throws Exception {
		NavigableSet<Integer> changed = new TreeSet<>(List.of(1, 2, 3)), kept = new TreeSet<>(List.of(4, 5, 6));
		long matches = NavigableSet_ModificationMonitor.NavigableSet_Modification_1_match_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			NavigableSet<Integer> down = changed.descendingSet(), tail = kept.tailSet(5, true);
			Iterator<Integer> bad = changed.iterator(), good = tail.iterator();
			bad.next();
			good.next();
			// Adding through the descending view changes the same set that bad iterates.
			down.add(0);
			good.next();
			at[0] = ErrCapture.next();
			try { bad.next(); } catch (ConcurrentModificationException expected) { }
			kept.add(7);
		});
		assertEquals(out, 1, ErrCapture.violations(out, "NavigableSet_Modification", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "NavigableSet_Modification", ""));
		assertEquals(1, NavigableSet_ModificationMonitor.NavigableSet_Modification_1_match_num - matches);
	}

	@Test
	public void removeOnAServiceLoadersIterator() throws Exception {
		long matches = ServiceLoaderIterator_RemoveMonitor.ServiceLoaderIterator_Remove_1_match_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// The iterator's remove throws UnsupportedOperationException whatever providers are
			// found, so the number of providers does not matter.
			Iterator<Runnable> bad = ServiceLoader.load(Runnable.class).iterator();
			Iterator<Integer> good = new ArrayList<>(List.of(1)).iterator();
			good.next();
			// remove after next on a list iterator is supported and expected to be silent.
			good.remove();
			bad.hasNext();
			at[0] = ErrCapture.next();
			try { bad.remove(); } catch (UnsupportedOperationException expected) { }
		});
		assertEquals(out, 1, ErrCapture.violations(out, "ServiceLoaderIterator_Remove", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "ServiceLoaderIterator_Remove", ""));
		assertEquals(1, ServiceLoaderIterator_RemoveMonitor.ServiceLoaderIterator_Remove_1_match_num - matches);
	}

	@Test
	public void serviceLoaderUsedByASecondThread() throws Exception {
		long matches = ServiceLoader_MultipleConcurrentThreadsMonitor.ServiceLoader_MultipleConcurrentThreads_1_match_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// own is used only by this thread; shared is used here and then by the other thread.
			ServiceLoader<Runnable> own = ServiceLoader.load(Runnable.class), shared = ServiceLoader.load(Runnable.class);
			own.iterator().hasNext();
			own.reload();
			shared.findFirst();
			inOtherThread(() -> {
				// A loader made and used only in the other thread must not be counted.
				ServiceLoader.load(Runnable.class).stream().count();
				at[0] = ErrCapture.next();
				// The second thread's use of shared is the one mistake.
				shared.iterator();
			});
			// own is still used from one thread only, so this is silent.
			own.findFirst();
		});
		assertEquals(out, 1, ErrCapture.violations(out, "ServiceLoader_MultipleConcurrentThreads", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "ServiceLoader_MultipleConcurrentThreads", ""));
		assertEquals(1, ServiceLoader_MultipleConcurrentThreadsMonitor.ServiceLoader_MultipleConcurrentThreads_1_match_num - matches);
	}

	@Test
	public void nextTokenWithoutAskingForMoreTokens() throws Exception {
		long violations = StringTokenizer_HasMoreElementsMonitor.StringTokenizer_HasMoreElements_1_violation_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			StringTokenizer good = new StringTokenizer("a b"), bad = new StringTokenizer("c d");
			// good checks before every token and so is silent.
			while (good.hasMoreTokens())
				good.nextToken();
			// hasMoreElements counts as the check for the nextElement that follows it.
			if (bad.hasMoreElements())
				bad.nextElement();
			at[0] = ErrCapture.next();
			// The second token is taken without a check since the first; the call still succeeds
			// because "c d" has a second token.
			bad.nextToken();
		});
		assertEquals(out, 1, ErrCapture.violations(out, "StringTokenizer_HasMoreElements", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "StringTokenizer_HasMoreElements", ""));
		assertEquals(1, StringTokenizer_HasMoreElementsMonitor.StringTokenizer_HasMoreElements_1_violation_num - violations);
	}
}
