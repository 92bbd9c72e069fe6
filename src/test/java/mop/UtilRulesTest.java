/*
 * Tests for the util rule group: each test drives standard collection and array calls, some
 * correct and one or two breaking a rule, and counts that rule's reports in the text ErrCapture
 * returns for the run. Most tests hand a Body to once, which records the place ErrCapture.next()
 * gives just before the offending call and expects exactly one report there and one in all. Tests
 * that expect two reports keep a two-slot array and count by hand. The CharSequence set and map
 * rules are checked in a child JVM started through main, which prints its place on an "AT " line.
 * Some tests also check a monitor's static match or fail counter by its change over the run.
 */
package mop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;

import org.junit.Test;

/**
 * The util-rules group: each test makes a rule's mistake on one object among others used
 * correctly, and expects exactly that report.
 */
public class UtilRulesTest {
	/**
	 * Casts both sides to String, so comparing a String with an Integer throws ClassCastException;
	 * tests use this to get a comparator that fails on one pair only.
	 */
	private static final Comparator<Object> BY_STRING = (x, y) -> ((String) x).compareTo((String) y);

	/** Runs the body and checks that the rule reported once, at the place the body set in at[0]. */
	private static String once(String spec, Body body) throws Exception {
		// A one-slot array lets the lambda set the place, since a captured local must be
		// effectively final.
		String[] at = new String[1];
		String out = ErrCapture.of(() -> body.run(at));
		// Counting once at the place and once with an empty place fails both a report elsewhere
		// and a second report.
		assertEquals(out, 1, ErrCapture.violations(out, spec, at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, spec, ""));
		return out;
	}

	/**
	 * Lets a body throw checked exceptions and write its place into the array once gives it.
	 */
	interface Body {
		void run(String[] at) throws Exception;
	}

	@Test
	public void nullIntoAnArrayDeque() throws Exception {
		Deque<String> good = new ArrayDeque<>(), bad = new ArrayDeque<>();
		once("ArrayDeque_NonNull", at -> {
			good.add("a");
			good.push("b");
			bad.offerLast("c");
			at[0] = ErrCapture.next();
			// The report is expected for addFirst(null) only; add, push and offerLast with
			// non-null values pass on both deques.
			try { bad.addFirst(null); } catch (NullPointerException expected) { }
		});
	}

	@Test
	public void sortAnArrayWhoseElementsCannotBeCompared() throws Exception {
		String out = once("Arrays_Comparable", at -> {
			Arrays.sort(new Object[] { "b", "a" });
			Arrays.sort(new int[] { 2, 1 });
			at[0] = ErrCapture.next();
			// Sorting compares "b" with 1 and throws ClassCastException; the message checked below
			// names elements 0 and 1.
			try { Arrays.sort(new Object[] { "b", 1 }); } catch (ClassCastException expected) { }
		});
		assertTrue(out, out.contains("0-th element and 1-th element are not comparable."));
	}

	@Test
	public void deepHashCodeOfAnArrayThatHoldsItself() throws Exception {
		Object[] self = new Object[2];
		// self[0] holds an array whose one element is self, so deepHashCode goes self, self[0],
		// self and so on until the stack overflows.
		self[0] = new Object[] { self };
		once("Arrays_DeepHashCode", at -> {
			Arrays.deepHashCode(new Object[] { new Object[] { 1 }, 2 });
			at[0] = ErrCapture.next();
			try { Arrays.deepHashCode(self); } catch (StackOverflowError expected) { }
		});
	}

	@Test
	public void nullsGivenToTheLibraryAreLeftToIt() throws Exception {
		// No report is expected even for a null array, and the output must be empty.
		String out = ErrCapture.of(() -> assertEquals(0, Arrays.deepHashCode(null)));
		assertEquals(out, "", out);
	}

	@Test
	public void binarySearchOfAnArrayNeverSorted() throws Exception {
		// After sorting, sorted is {1, 2, 3} and reversed is {3, 2, 1} under reverseOrder;
		// unsorted stays {3, 1, 2} and is never sorted.
		Integer[] sorted = { 3, 1, 2 }, reversed = { 1, 3, 2 }, unsorted = { 3, 1, 2 };
		long fails = Arrays_SortBeforeBinarySearchMonitor.Arrays_SortBeforeBinarySearch_1_fail_num;
		once("Arrays_SortBeforeBinarySearch", at -> {
			Arrays.sort(sorted);
			Arrays.binarySearch(sorted, 2);
			Arrays.sort(reversed, Collections.reverseOrder());
			Arrays.binarySearch(reversed, 2, Collections.reverseOrder());
			at[0] = ErrCapture.next();
			Arrays.binarySearch(unsorted, 2);
		});
		// The fail counter must rise by exactly one, for the search of unsorted alone.
		assertEquals(1, Arrays_SortBeforeBinarySearchMonitor.Arrays_SortBeforeBinarySearch_1_fail_num - fails);
	}

	@Test
	public void binarySearchOfAnArrayChangedSinceItsSort() throws Exception {
		Integer[] kept = { 3, 1, 2 }, changed = { 3, 1, 2 };
		once("Arrays_SortBeforeBinarySearch", at -> {
			Arrays.sort(kept);
			Arrays.sort(changed);
			// Writes 9 into index 0, so changed goes from {1, 2, 3} to {9, 2, 3} and is no longer
			// in order after its sort.
			Arrays.fill(changed, 0, 1, 9);
			Arrays.binarySearch(kept, 2);
			at[0] = ErrCapture.next();
			Arrays.binarySearch(changed, 2);
		});
	}

	/** Each CharSequence rule of a set or a map reports once per program: run in a fresh JVM. */
	public static void main(String[] args) {
		// Chooses the map rule for "map" and the set rule for any other argument; the first
		// argument must be present.
		if (args[0].equals("map")) {
			Map<Object, Integer> good = new HashMap<>(), bad = new HashMap<>();
			good.put("s", 1);
			good.putAll(Map.of("t", 2));
			// A CharBuffer is also a CharSequence, yet the test expects its one report at the
			// StringBuilder call, so this put must not be reported.
			bad.put(java.nio.CharBuffer.wrap("u"), 3);
			// The place goes to standard output, where inFreshJvm searches for it.
			System.out.println("AT " + ErrCapture.next());
			bad.put(new StringBuilder("x"), 4);
		} else {
			Set<Object> good = new HashSet<>(), bad = new HashSet<>();
			good.add("s");
			// The Integer in this list must not be reported either.
			good.addAll(List.of("t", 1));
			bad.add(java.nio.CharBuffer.wrap("u"));
			System.out.println("AT " + ErrCapture.next());
			bad.addAll(List.of("v", new StringBuilder("x")));
		}
	}

	private static void inFreshJvm(String spec, String which) throws Exception {
		String out = ErrCapture.child(UtilRulesTest.class, which);
		// Finds the place main printed; the assert fails the test when the child printed none.
		int at = out.indexOf("AT ");
		assertTrue(out, at >= 0);
		// Skips the three characters of "AT " and takes the rest of that line, which println ends
		// with a newline.
		String where = out.substring(at + 3, out.indexOf('\n', at)).trim();
		assertEquals(out, 1, ErrCapture.violations(out, spec, where));
		assertEquals(out, 1, ErrCapture.violations(out, spec, ""));
	}

	@Test
	public void stringBuilderAsAMapKey() throws Exception {
		inFreshJvm("CharSequence_NotInMap", "map");
	}

	@Test
	public void stringBuilderAddedToASet() throws Exception {
		inFreshJvm("CharSequence_NotInSet", "set");
	}

	@Test
	public void equalsOnAStringBuilder() throws Exception {
		StringBuilder a = new StringBuilder("a");
		once("CharSequence_UndefinedHashCode", at -> {
			"a".equals("a");
			"a".hashCode();
			a.toString().equals("a");
			at[0] = ErrCapture.next();
			// StringBuilder.equals compares identity, so this call returns false for equal text;
			// the String calls before it must pass.
			a.equals(new StringBuilder("a"));
		});
	}

	/**
	 * Overrides equals and hashCode together, so creating it must not be reported.
	 */
	static class EqualsAndHashCode {
		@Override
		public boolean equals(Object o) { return o instanceof EqualsAndHashCode; }
		@Override
		public int hashCode() { return 1; }
	}

	/**
	 * Only this class is expected in the report, by its binary name with $.
	 */
	static class EqualsOnly {
		@Override
		public boolean equals(Object o) { return o instanceof EqualsOnly; }
	}

	@Test
	public void classThatOverridesEqualsButNotHashCode() throws Exception {
		String out = ErrCapture.of(() -> {
			// Creating each instance starts static initialization of its class, which is where the
			// Collection_HashCode monitor reports.
			new EqualsAndHashCode();
			new EqualsOnly();
		});
		// The class's static initialization has no source line of its own.
		assertEquals(out, 1, ErrCapture.violations(out, "Collection_HashCode", "UtilRulesTest.java:0"));
		// Exactly one report in all, so EqualsAndHashCode gave none.
		assertEquals(out, 1, ErrCapture.violations(out, "Collection_HashCode", ""));
		assertTrue(out, out.contains("mop.UtilRulesTest$EqualsOnly overrides equals() but does not override hashCode()."));
	}

	static class Absent {
	}

	/**
	 * Its method take names Absent, which the loader below refuses to find.
	 */
	static class UsesAbsent {
		void take(Absent a) { }
		@Override
		public boolean equals(Object o) { return false; }
	}

	/** The monitor looks the class's methods up: one whose signature names a class not found. */
	@Test
	public void classWhoseMethodsNameAClassThatCannotBeLoadedStillInitializes() throws Exception {
		String name = UsesAbsent.class.getName();
		// Asks the parent for every class except Absent, which it refuses, and UsesAbsent, which
		// it defines itself from the parent's bytes.
		ClassLoader loader = new ClassLoader(getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String n, boolean resolve) throws ClassNotFoundException {
				if (n.equals(Absent.class.getName()))
					throw new ClassNotFoundException(n);
				if (!n.equals(name))
					return super.loadClass(n, resolve);
				try {
					// Defining the class here, and not asking the parent, makes this loader own
					// UsesAbsent, so its reference to Absent is looked up through this loader and
					// fails.
					byte[] b = getParent().getResourceAsStream(n.replace('.', '/') + ".class").readAllBytes();
					return defineClass(n, b, 0, b.length);
				} catch (java.io.IOException e) {
					throw new ClassNotFoundException(n, e);
				}
			}
		};
		// Passes when initialization does not throw and the class came from the custom loader; the
		// output is not checked.
		ErrCapture.of(() -> assertEquals(loader, Class.forName(name, true, loader).getClassLoader()));
	}

	@Test
	public void sortWithAComparatorThatCannotCompareTwoElements() throws Exception {
		List<Object> good = new ArrayList<>(List.of("b", "a")), bad = new ArrayList<>(List.of("b", 1));
		once("Collections_Comparable", at -> {
			Collections.sort(good, BY_STRING);
			Collections.max(good, BY_STRING);
			// Natural ordering with a null comparator also throws ClassCastException, but only the
			// later call with BY_STRING must be reported.
			try { Collections.sort(bad, null); } catch (ClassCastException natural) { }
			at[0] = ErrCapture.next();
			try { Collections.sort(bad, BY_STRING); } catch (ClassCastException expected) { }
		});
	}

	@Test
	public void copyIntoAShorterList() throws Exception {
		List<Integer> src = List.of(1, 2), longer = new ArrayList<>(List.of(0, 0, 0)), shorter = new ArrayList<>(List.of(0));
		once("Collections_CopySize", at -> {
			// longer has 3 slots for 2 elements and passes; shorter has 1 and throws
			// IndexOutOfBoundsException.
			Collections.copy(longer, src);
			at[0] = ErrCapture.next();
			try { Collections.copy(shorter, src); } catch (IndexOutOfBoundsException expected) { }
		});
	}

	@Test
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void minOfElementsThatAreNotComparable() throws Exception {
		String out = once("Collections_ImplementComparable", at -> {
			Collections.sort(new ArrayList<>(List.of(2, 1)));
			Collections.max(List.of("a", "b"));
			at[0] = ErrCapture.next();
			// A one-element list needs no comparison, so min returns without throwing while the
			// rule still reports element 0.
			Collections.min((List) List.of(new Object()));
		});
		assertTrue(out, out.contains("0-th element does not implement the Comparable interface."));
	}

	@Test
	public void mapOfASetUsedDirectlyOrNotEmpty() throws Exception {
		Map<String, Boolean> good = new ConcurrentHashMap<>(), used = new ConcurrentHashMap<>(), full = new ConcurrentHashMap<>(Map.of("x", true));
		long matches = Collections_NewSetFromMapMonitor.Collections_NewSetFromMap_1_match_num;
		String[] at = new String[2];
		String out = ErrCapture.of(() -> {
			// Reading good before wrapping it is allowed; only writes to a wrapped map are
			// expected in the report.
			good.isEmpty();
			Collections.newSetFromMap(good).add("a");
			Collections.newSetFromMap(used).add("b");
			at[0] = ErrCapture.next();
			// Writing straight to a map already wrapped as a set is the first report.
			used.put("c", true);
			at[1] = ErrCapture.next();
			// Wrapping a non-empty map throws IllegalArgumentException and is the second report.
			try { Collections.newSetFromMap(full); } catch (IllegalArgumentException expected) { }
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Collections_NewSetFromMap", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "Collections_NewSetFromMap", at[1]));
		assertEquals(out, 2, ErrCapture.violations(out, "Collections_NewSetFromMap", ""));
		// The match counter must rise by two, one for each report.
		assertEquals(2, Collections_NewSetFromMapMonitor.Collections_NewSetFromMap_1_match_num - matches);
	}

	@Test
	public void binarySearchOfAListNeverSortedOrSortedByAnotherComparator() throws Exception {
		List<Integer> sorted = new ArrayList<>(List.of(3, 1, 2)), reversed = new ArrayList<>(List.of(1, 3, 2)),
				unsorted = new ArrayList<>(List.of(3, 1, 2));
		Comparator<Integer> reverse = Collections.reverseOrder();
		long fails = Collections_SortBeforeBinarySearchMonitor.Collections_SortBeforeBinarySearch_1_fail_num;
		String[] at = new String[2];
		String out = ErrCapture.of(() -> {
			// A null list throws NullPointerException with no report.
			try { Collections.binarySearch(null, 2); } catch (NullPointerException expected) { }
			Collections.sort(sorted);
			Collections.binarySearch(sorted, 2);
			// A null comparator means natural order, which matches the sort of sorted, so no
			// report.
			Collections.binarySearch(sorted, 2, null);
			reversed.sort(reverse);
			Collections.binarySearch(reversed, 2, reverse);
			at[0] = ErrCapture.next();
			Collections.binarySearch(unsorted, 2);
			at[1] = ErrCapture.next();
			// reversed is {3, 2, 1} under reverse, but this search uses natural order, so it
			// counts as unsorted for the comparator used.
			Collections.binarySearch(reversed, 2, Comparator.naturalOrder());
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Collections_SortBeforeBinarySearch", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "Collections_SortBeforeBinarySearch", at[1]));
		assertEquals(out, 2, ErrCapture.violations(out, "Collections_SortBeforeBinarySearch", ""));
		assertEquals(2, Collections_SortBeforeBinarySearchMonitor.Collections_SortBeforeBinarySearch_1_fail_num - fails);
	}

	@Test
	public void newSetFromMapOfAHashMap() throws Exception {
		once("Collections_UnnecessaryNewSetFromMap", at -> {
			// Wrapping a ConcurrentHashMap passes; wrapping a HashMap is the expected report.
			Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
			at[0] = ErrCapture.next();
			Collections.newSetFromMap(new HashMap<String, Boolean>());
		});
	}

	@Test
	public void compareToNull() throws Exception {
		once("Comparable_CompareToNull", at -> {
			"a".compareTo("b");
			at[0] = ErrCapture.next();
			// String.compareTo(null) throws NullPointerException, and that call is what this rule
			// reports.
			try { "a".compareTo(null); } catch (NullPointerException expected) { }
		});
	}

	static final class Strict implements Comparable<Strict> {
		/**
		 * Throws NullPointerException for null through requireNonNull, the behavior the next test
		 * expects to pass.
		 */
		public int compareTo(Strict o) { return Objects.requireNonNull(o) == this ? 0 : 1; }
	}

	static final class Lenient implements Comparable<Lenient> {
		/**
		 * Returns 1 for null and throws nothing.
		 */
		public int compareTo(Lenient o) { return o == null ? 1 : 0; }
	}

	static final class Refusing implements Comparable<Refusing> {
		/**
		 * Throws for null, but IllegalArgumentException and not NullPointerException.
		 */
		public int compareTo(Refusing o) { if (o == null) throw new IllegalArgumentException(); return 0; }
	}

	@Test
	public void compareToNullThatDoesNotThrowNullPointerException() throws Exception {
		String[] at = new String[2];
		String out = ErrCapture.of(() -> {
			// Strict gives no report, so only Lenient and Refusing give the two counted below.
			try { new Strict().compareTo(null); } catch (NullPointerException expected) { }
			at[0] = ErrCapture.next();
			new Lenient().compareTo(null);
			at[1] = ErrCapture.next();
			try { new Refusing().compareTo(null); } catch (IllegalArgumentException expected) { }
		});
		assertEquals(out, 1, ErrCapture.violations(out, "Comparable_CompareToNullException", at[0]));
		assertEquals(out, 1, ErrCapture.violations(out, "Comparable_CompareToNullException", at[1]));
		assertEquals(out, 2, ErrCapture.violations(out, "Comparable_CompareToNullException", ""));
	}

	@Test
	public void addToACapacityRestrictedDeque() throws Exception {
		// unbounded has no capacity limit; offered and added hold at most 2 elements each.
		Deque<Integer> unbounded = new LinkedBlockingDeque<>(), offered = new LinkedBlockingDeque<>(2), added = new LinkedBlockingDeque<>(2);
		long matches = Deque_OfferRatherThanAddMonitor.Deque_OfferRatherThanAdd_1_match_num;
		once("Deque_OfferRatherThanAdd", at -> {
			unbounded.add(1);
			offered.offer(2);
			offered.offerFirst(3);
			at[0] = ErrCapture.next();
			// The deque is empty, so addLast succeeds, yet add on a bounded deque is still the one
			// report.
			added.addLast(4);
		});
		assertEquals(1, Deque_OfferRatherThanAddMonitor.Deque_OfferRatherThanAdd_1_match_num - matches);
	}

	@Test
	public void nullValueIntoAHashtable() throws Exception {
		Map<String, String> table = new Hashtable<>(), map = new HashMap<>();
		once("Dictionary_NullKeyOrValue", at -> {
			table.put("a", "b");
			// HashMap takes a null key and value with no report; only the Hashtable put is
			// expected.
			map.put(null, null);
			at[0] = ErrCapture.next();
			try { table.put("k", null); } catch (NullPointerException expected) { }
		});
	}

	@Test
	public void formatListOfAResourceBundleControlMutated() throws Exception {
		ResourceBundle.Control control = ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_DEFAULT);
		long matches = ResourceBundleControl_MutateFormatListMonitor.ResourceBundleControl_MutateFormatList_1_match_num;
		once("ResourceBundleControl_MutateFormatList", at -> {
			// Reading and copying the candidate list are not reported.
			List<Locale> locales = control.getCandidateLocales("b", Locale.US);
			locales.contains(Locale.US);
			new ArrayList<>(locales).add(Locale.ROOT);
			List<String> formats = control.getFormats("b");
			at[0] = ErrCapture.next();
			// The default format list refuses add with UnsupportedOperationException; the attempt
			// is the one match counted below.
			try { formats.add("x"); } catch (UnsupportedOperationException expected) { }
		});
		assertEquals(1, ResourceBundleControl_MutateFormatListMonitor.ResourceBundleControl_MutateFormatList_1_match_num - matches);
	}

	@Test
	public void objectThatIsNotComparableIntoATreeMap() throws Exception {
		Map<Object, Integer> ordered = new TreeMap<>(Comparator.comparing(Object::hashCode)), natural = new TreeMap<>();
		once("TreeMap_Comparable", at -> {
			ordered.put(new Object(), 1);
			natural.put("a", 2);
			at[0] = ErrCapture.next();
			// natural already holds "a", so putting an Object compares it with "a" and throws
			// ClassCastException.
			try { natural.put(new Object(), 3); } catch (ClassCastException expected) { }
		});
	}

	@Test
	public void objectThatIsNotComparableIntoATreeSet() throws Exception {
		Set<Object> ordered = new TreeSet<>(Comparator.comparing(Object::hashCode));
		once("TreeSet_Comparable", at -> {
			ordered.add(new Object());
			// A natural-order set built inside the body from Strings, then added to with another
			// String, gives no report.
			Set<Object> natural = new TreeSet<>(List.of("a"));
			natural.addAll(List.of("b"));
			at[0] = ErrCapture.next();
			// Adding an Object to a set holding Strings throws ClassCastException, the one
			// expected report.
			try { natural.add(new Object()); } catch (ClassCastException expected) { }
		});
	}
}
