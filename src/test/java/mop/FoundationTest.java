/*
 * Checks the monitors for thread starts, vector inserts, iterator use after a change and sorting
 * with a comparator. Each test runs correct and faulty calls in one body, captures standard error
 * with ErrCapture.of and counts reports of the rule at the place ErrCapture.next recorded. Several
 * tests also read a monitor's static counters before and after the body. Those counters only grow
 * across a run, so the tests assert on the difference. One test runs main in a separate woven JVM,
 * and another drives the engine's event methods directly to check how bindings are built.
 */
package mop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class FoundationTest {
	@Test
	public void threadStartedTwiceIsReportedOnce() throws Exception {
		Thread once = new Thread(() -> {});
		Thread twice = new Thread(() -> {});
		long matches = Thread_StartOnceMonitor.Thread_StartOnce_1_match_num;
		// A one-slot array is used because the lambda cannot assign a local; it carries the
		// expected place out of the body.
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			once.start();
			twice.start();
			// ErrCapture.next names the line after this one, so the faulty call must stay directly
			// below it.
			at[0] = ErrCapture.next();
			// The second start throws; the catch keeps the body running so the captured output is
			// still returned.
			try { twice.start(); } catch (IllegalThreadStateException expected) { }
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Thread_StartOnce", at[0]));
		// The match counter is static and shared by every test in the run, so only its growth
		// since the snapshot is checked: exactly one.
		assertEquals(1, Thread_StartOnceMonitor.Thread_StartOnce_1_match_num - matches);
		once.join();
		twice.join();
	}

	@Test
	public void threadsStartedOnceEachAreSilent() throws Exception {
		String out = ErrCapture.of(() -> {
			Thread a = new Thread(() -> {}), b = new Thread(() -> {});
			a.start();
			b.start();
			a.join();
			b.join();
		});
		assertFalse(out, out.contains("Thread_StartOnce"));
	}

	@Test
	public void vectorInsertOutsideItsSize() throws Exception {
		Vector<String> v = new Vector<>(List.of("a", "b"));
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			// Index 2 equals the size of two, which insertElementAt accepts. After this and the
			// insert at 0 the size is four, so index 5 below is out of range.
			v.insertElementAt("c", 2);
			v.insertElementAt("d", 0);
			at[0] = ErrCapture.next();
			try { v.insertElementAt("e", 5); } catch (ArrayIndexOutOfBoundsException expected) { }
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Vector_InsertIndex", at[0]));
		// An empty place counts reports anywhere, so the two valid inserts must produce none.
		assertEquals(out, 1, ErrCapture.violations(out, "Vector_InsertIndex", ""));
	}

	@Test
	public void collectionChangedWhileItsIteratorIsInUse() throws Exception {
		List<Integer> changed = new ArrayList<>(List.of(1, 2)), kept = new ArrayList<>(List.of(3, 4));
		long matches = Collection_UnsafeIteratorMonitor.Collection_UnsafeIterator_1_match_num;
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			Iterator<Integer> bad = changed.iterator(), good = kept.iterator();
			bad.next();
			good.next();
			// Only changed is modified while bad is live. good keeps iterating kept, which is
			// untouched, so its next call is no violation.
			changed.add(5);
			good.next();
			at[0] = ErrCapture.next();
			try { bad.next(); } catch (java.util.ConcurrentModificationException expected) { }
			// kept is changed and then given a fresh iterator made after the change, which must
			// not be reported.
			kept.add(6);
			kept.iterator().next();
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Collection_UnsafeIterator", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "Collection_UnsafeIterator", ""));
		assertEquals(1, Collection_UnsafeIteratorMonitor.Collection_UnsafeIterator_1_match_num - matches);
	}

	@Test
	public void sortWithAComparatorThatCannotCompareTwoElements() throws Exception {
		Comparator<Object> byString = (x, y) -> ((String) x).compareTo((String) y);
		String[] at = new String[1];
		String out = ErrCapture.of(() -> {
			Arrays.sort(new Object[] { "b", "a" }, byString);
			at[0] = ErrCapture.next();
			try { Arrays.sort(new Object[] { "b", 1, "a" }, byString); } catch (ClassCastException expected) { }
		});
		// The test expects two reports, both at the second sort, and two mentions of elements not
		// mutually comparable; the all-string sort yields none.
		assertEquals(out, 2, ErrCapture.violations(out, "Arrays_MutuallyComparable", at[0]));
		assertEquals(out, 2, out.split("not mutually comparable").length - 1);
	}

	/** A program that starts one thread twice, run as a user runs it: the report, then the totals. */
	public static void main(String[] args) {
		Thread t = new Thread(() -> {});
		t.start();
		try { t.start(); } catch (IllegalThreadStateException expected) { }
	}

	@Test
	public void aWovenProgramReportsAndPrintsTheTotalsAtExit() throws Exception {
		// Runs main below in a new JVM with the weaver as agent.
		String out = ErrCapture.child(FoundationTest.class);
		// The place is written out and must be the file line of the second t.start() in main, so
		// adding or removing lines above it changes that line. The totals line shows the exit
		// report was printed.
		assertEquals(out, 1, ErrCapture.violations(out, "Thread_StartOnce", "FoundationTest.java:99"));
		assertTrue(out, out.contains("# of total events: "));
	}

	@Test
	public void aMonitorIsTerminatedOnceTheParametersItNeedsAreCollected() throws Exception {
		long terminated = Collection_UnsafeIteratorMonitor.Collection_UnsafeIterator_TerminatedMonitor_num;
		List<Integer> kept = new ArrayList<>(List.of(1));
		// The iterator made here is dropped at once, so a collection can free it; the loop then
		// waits for the terminated-monitor counter to grow.
		kept.iterator().next();
		// Each new iterator is an event of the rule, on which the engine hears of what was collected.
		for (int i = 0; i < 100 && Collection_UnsafeIteratorMonitor.Collection_UnsafeIterator_TerminatedMonitor_num == terminated; i++) {
			// Up to 100 rounds of a collection and a 10 ms pause; the loop stops as soon as the
			// counter has moved.
			System.gc();
			Thread.sleep(10);
			kept.iterator();
		}
		assertTrue(Collection_UnsafeIteratorMonitor.Collection_UnsafeIterator_TerminatedMonitor_num > terminated);
	}

	/**
	 * An iterator used before a view hands it out: the binding of map, view and iterator built
	 * later would miss that use, so it is not built out of the view's monitor; the same events
	 * without the early use are reported.
	 */
	@Test
	public void aLargerBindingIsNotBuiltOutOfAMonitorThatMissedOneOfItsEvents() {
		long matches = NavigableMap_UnsafeIteratorMonitor.NavigableMap_UnsafeIterator_1_match_num;
		// Each round builds a fresh map, view and iterator, so the rounds share no binding. The
		// early round must give no match and the plain round one.
		for (boolean early : new boolean[] { true, false }) {
			java.util.TreeMap<String, Integer> map = new java.util.TreeMap<>();
			java.util.Set<String> view = new java.util.HashSet<>();
			Iterator<String> it = new java.util.LinkedList<String>().iterator();
			// The event methods are called directly, with null as the first argument: get the
			// view, then the iterator, change the map, use the iterator.
			MultiSpec_1_RuntimeMonitor.NavigableMap_UnsafeIterator_getsetEvent(null, map, view);
			if (early)
				MultiSpec_1_RuntimeMonitor.NavigableMap_UnsafeIterator_useiterEvent(null, it);
			MultiSpec_1_RuntimeMonitor.NavigableMap_UnsafeIterator_getiterEvent(null, view, it);
			MultiSpec_1_RuntimeMonitor.NavigableMap_UnsafeIterator_modifyMapEvent(null, map);
			MultiSpec_1_RuntimeMonitor.NavigableMap_UnsafeIterator_useiterEvent(null, it);
		}
		assertEquals(1, NavigableMap_UnsafeIteratorMonitor.NavigableMap_UnsafeIterator_1_match_num - matches);
	}
}
