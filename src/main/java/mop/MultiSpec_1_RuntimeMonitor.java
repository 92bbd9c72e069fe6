package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.function.Consumer;
import java.util.function.ObjLongConsumer;
import java.util.function.UnaryOperator;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;

/**
 * The engine: one method per event of each rule, called by MultiSpec_1_Aspect. Each method
 * counts the event, finds or makes the monitors for the event's parameter binding, feeds them the
 * event and calls the handler of each category whose flag the event set.
 */
public final class MultiSpec_1_RuntimeMonitor implements RVMObject {
	private static final ReentrantLock lock = new ReentrantLock();
	/** One tick per event: the time that tau and disable hold. */
	private static long clock = 0;

	static {
		Runtime.getRuntime().addShutdownHook(new MultiSpec_1_Statistics());
		Runtime.getRuntime().addShutdownHook(new Thread(MultiSpec_1_RuntimeMonitor::endProg));
	}

	private MultiSpec_1_RuntimeMonitor() {
	}

	/**
	 * Handles one event under the lock. An event raised while this thread is already inside the
	 * engine comes from user code that a monitor called, not from the program's own run, and is
	 * left out.
	 */
	private static void run(Runnable event) {
		if (lock.isHeldByCurrentThread())
			return;
		lock.lock();
		try {
			MultiSpec_1_Statistics.numTotalEvents++;
			clock++;
			event.run();
		} finally {
			lock.unlock();
		}
	}

	private static <M> M made(M monitor) {
		MultiSpec_1_Statistics.numTotalMonitors++;
		return monitor;
	}

	/** Makes a rule's monitor for a fresh binding from the creation time and the binding. */
	interface Factory<M> {
		M make(long tau, CachedWeakReference[] binding);
	}

	/** A binding of some of a rule's parameters, with its monitor if it has one. */
	private static final class Entry<M> {
		final CachedWeakReference[] binding;
		final List<CachedWeakReference> key;
		final int mask;
		M monitor;
		/** When the monitor this one was cloned from was first made. */
		long tau;
		/** When an event of exactly this binding last came; -1 for none. */
		long disable = -1;

		Entry(CachedWeakReference[] binding, int mask) {
			this.binding = binding;
			this.key = Arrays.asList(binding);
			this.mask = mask;
		}
	}

	/**
	 * The monitors of one parametric rule, one per binding of its parameters, numbered in the
	 * order that the monitor's terminateInternal uses. Parameters are held weakly and compared by
	 * identity; a null argument leaves its parameter unbound.
	 */
	static final class Spec<M extends AbstractSynchronizedMonitor> {
		private final int n;
		/** A state from which the rule can no longer be broken, or -1 for none. */
		private final int dead;
		private final Factory<M> factory;
		private final UnaryOperator<M> cloner;
		/** Gives a timestamped monitor the disable time of its binding; null for the others. */
		private final ObjLongConsumer<M> disabler;
		private final ReferenceQueue<Object> queue = new ReferenceQueue<Object>();
		private final Map<CachedWeakReference, CachedWeakReference> refs = new HashMap<>();
		private final Map<List<CachedWeakReference>, Entry<M>> table = new HashMap<>();
		/** The entries that hold each parameter. */
		private final Map<CachedWeakReference, List<Entry<M>>> holding = new HashMap<>();
		/** The entries that have a monitor, by the set of parameters they bind. */
		private final List<Set<Entry<M>>> byMask = new ArrayList<>();

		Spec(int n, int dead, Factory<M> factory, UnaryOperator<M> cloner) {
			this(n, dead, factory, cloner, null);
		}

		Spec(int n, int dead, Factory<M> factory, UnaryOperator<M> cloner, ObjLongConsumer<M> disabler) {
			this.n = n;
			this.dead = dead;
			this.factory = factory;
			this.cloner = cloner;
			this.disabler = disabler;
			for (int s = 0; s < 1 << n; s++)
				byMask.add(new LinkedHashSet<Entry<M>>());
		}

		/**
		 * One event whose arguments, in parameter order, bind some of the parameters. An event
		 * that creates may make a monitor for a binding that nothing smaller leads to; every
		 * event extends the monitors it is compatible with to the larger binding, and then goes
		 * to every monitor whose binding holds its own.
		 */
		void event(boolean creates, Consumer<M> step, Object... args) {
			expunge();
			CachedWeakReference[] binding = new CachedWeakReference[n];
			int mask = 0;
			for (int k = 0; k < n; k++) {
				if (args[k] != null) {
					binding[k] = intern(args[k]);
					mask |= 1 << k;
				}
			}
			List<Entry<M>> made = new ArrayList<>();
			define(binding, mask, creates, made);
			for (Entry<M> other : compatible(binding, mask)) {
				if ((other.mask & mask) != mask) {
					CachedWeakReference[] joined = other.binding.clone();
					for (int k = 0; k < n; k++)
						if (binding[k] != null)
							joined[k] = binding[k];
					define(joined, mask | other.mask, false, made);
				}
			}
			for (Entry<M> e : compatible(binding, mask))
				if ((e.mask & mask) == mask)
					step.accept(e.monitor);
			// A monitor made for this event that it already led into the dead state is not kept.
			for (Entry<M> e : made)
				if (e.monitor != null && e.monitor.getState() == dead)
					unmonitor(e);
			Entry<M> own = entry(binding, mask);
			own.disable = clock;
			if (own.monitor != null && disabler != null)
				disabler.accept(own.monitor, clock);
		}

		/** Feeds every live monitor an event that has no parameters, such as the program's end. */
		void all(Consumer<M> step) {
			expunge();
			List<Entry<M>> live = new ArrayList<>();
			for (Set<Entry<M>> s : byMask)
				live.addAll(s);
			for (Entry<M> e : live)
				if (!e.monitor.isTerminated())
					step.accept(e.monitor);
		}

		private CachedWeakReference intern(Object o) {
			CachedWeakReference r = refs.get(new CachedWeakReference(o));
			if (r == null) {
				r = new CachedWeakReference(o, queue);
				refs.put(r, r);
			}
			return r;
		}

		private Entry<M> entry(CachedWeakReference[] binding, int mask) {
			Entry<M> e = table.get(Arrays.asList(binding));
			if (e == null) {
				e = new Entry<M>(binding, mask);
				table.put(e.key, e);
				for (CachedWeakReference r : binding)
					if (r != null)
						holding.computeIfAbsent(r, x -> new ArrayList<>()).add(e);
			}
			return e;
		}

		/**
		 * Gives the binding a monitor if it has none: a clone of the largest monitor of a smaller
		 * binding that has seen every event of this one since it was made, or a new one when no
		 * smaller binding has a monitor and the event creates.
		 */
		private void define(CachedWeakReference[] binding, int mask, boolean creates, List<Entry<M>> made) {
			Entry<M> target = table.get(Arrays.asList(binding));
			if (target != null && target.monitor != null)
				return;
			boolean candidate = false;
			for (int size = Integer.bitCount(mask) - 1; size > 0; size--) {
				for (int s = (mask - 1) & mask; s > 0; s = (s - 1) & mask) {
					if (Integer.bitCount(s) != size)
						continue;
					Entry<M> source = table.get(Arrays.asList(restrict(binding, s)));
					if (source == null || source.monitor == null)
						continue;
					candidate = true;
					if (missed(source, binding, mask))
						continue;
					target = entry(binding, mask);
					target.monitor = made(cloner.apply(source.monitor));
					target.tau = source.tau;
					monitored(target, made);
					return;
				}
			}
			if (!candidate && creates) {
				target = entry(binding, mask);
				target.monitor = made(factory.make(clock, binding));
				target.tau = clock;
				monitored(target, made);
			}
		}

		/** Whether an event of the binding, not of the source's own, came after the source was made. */
		private boolean missed(Entry<M> source, CachedWeakReference[] binding, int mask) {
			for (int s = mask; s > 0; s = (s - 1) & mask) {
				if ((s & ~source.mask) == 0)
					continue;
				Entry<M> e = table.get(Arrays.asList(restrict(binding, s)));
				if (e != null && e.disable > source.tau)
					return true;
			}
			return false;
		}

		private CachedWeakReference[] restrict(CachedWeakReference[] binding, int mask) {
			CachedWeakReference[] part = new CachedWeakReference[n];
			for (int k = 0; k < n; k++)
				if ((mask & 1 << k) != 0)
					part[k] = binding[k];
			return part;
		}

		private void monitored(Entry<M> e, List<Entry<M>> made) {
			byMask.get(e.mask).add(e);
			made.add(e);
		}

		/** The entries with a monitor whose binding agrees with this one where both bind. */
		private List<Entry<M>> compatible(CachedWeakReference[] binding, int mask) {
			Set<Entry<M>> found = new LinkedHashSet<>();
			for (int s = 0; s < 1 << n; s++)
				if ((s & mask) == 0)
					found.addAll(byMask.get(s));
			for (int k = 0; k < n; k++) {
				List<Entry<M>> es = binding[k] == null ? null : holding.get(binding[k]);
				if (es == null)
					continue;
				for (Entry<M> e : es) {
					if (e.monitor == null)
						continue;
					boolean agree = true;
					for (int j = 0; j < n; j++)
						agree &= e.binding[j] == null || binding[j] == null || e.binding[j] == binding[j];
					if (agree)
						found.add(e);
				}
			}
			return new ArrayList<>(found);
		}

		private void unmonitor(Entry<M> e) {
			byMask.get(e.mask).remove(e);
			e.monitor = null;
			if (e.disable == -1)
				remove(e);
		}

		private void remove(Entry<M> e) {
			table.remove(e.key);
			for (CachedWeakReference r : e.binding) {
				List<Entry<M>> es = r == null ? null : holding.get(r);
				if (es != null)
					es.remove(e);
			}
		}

		/**
		 * Tells the monitors that hold a collected parameter its number, and drops the ones that
		 * end, along with the bindings that have no monitor.
		 */
		private void expunge() {
			for (Reference<?> r; (r = queue.poll()) != null;) {
				refs.remove(r);
				List<Entry<M>> es = holding.remove(r);
				if (es == null)
					continue;
				for (Entry<M> e : es) {
					if (e.monitor != null) {
						for (int k = 0; k < n; k++)
							if (e.binding[k] == r)
								e.monitor.terminate(k);
						if (!e.monitor.isTerminated())
							continue;
						byMask.get(e.mask).remove(e);
						e.monitor = null;
					}
					remove(e);
				}
			}
		}
	}

	/** Sends endProg to the rules that have it; run as a shutdown hook. */
	static void endProg() {
		run(() -> {
			// ---- endProg: io-text ----

			// ---- end endProg: io-text ----

			// ---- endProg: net-other ----

			// ---- end endProg: net-other ----
		});
	}

	// ==== foundation ====

	private static final Spec<Thread_StartOnceMonitor> Thread_StartOnce = new Spec<>(1, -1,
			(tau, b) -> new Thread_StartOnceMonitor(), m -> (Thread_StartOnceMonitor) m.clone());

	public static void Thread_StartOnce_startEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			Thread_StartOnceMonitor.Thread_StartOnce_start_num++;
			Thread_StartOnce.event(true, m -> {
				if (m.Prop_1_event_start(p, t) && m.Thread_StartOnceMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, t);
		});
	}

	private static final Vector_InsertIndexMonitor Vector_InsertIndex = made(new Vector_InsertIndexMonitor());

	public static void Vector_InsertIndex_insertEvent(JoinPoint.StaticPart p, Vector v, int index) {
		run(() -> {
			Vector_InsertIndexMonitor.Vector_InsertIndex_insert_num++;
			Vector_InsertIndex.event_insert(p, v, index);
		});
	}

	/** Parameters: c, i. */
	private static final Spec<Collection_UnsafeIteratorMonitor> Collection_UnsafeIterator = new Spec<>(2, 4,
			(tau, b) -> new Collection_UnsafeIteratorMonitor(), m -> (Collection_UnsafeIteratorMonitor) m.clone());

	public static void Collection_UnsafeIterator_createEvent(JoinPoint.StaticPart p, Collection c, Iterator i) {
		run(() -> {
			Collection_UnsafeIteratorMonitor.Collection_UnsafeIterator_create_num++;
			Collection_UnsafeIterator.event(true, m -> {
				if (m.Prop_1_event_create(p, c, i) && m.Collection_UnsafeIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, c, i);
		});
	}

	public static void Collection_UnsafeIterator_modifyEvent(JoinPoint.StaticPart p, Collection c) {
		run(() -> {
			Collection_UnsafeIteratorMonitor.Collection_UnsafeIterator_modify_num++;
			Collection_UnsafeIterator.event(false, m -> {
				if (m.Prop_1_event_modify(p, c) && m.Collection_UnsafeIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, c, null);
		});
	}

	public static void Collection_UnsafeIterator_useiterEvent(JoinPoint.StaticPart p, Iterator i) {
		run(() -> {
			Collection_UnsafeIteratorMonitor.Collection_UnsafeIterator_useiter_num++;
			Collection_UnsafeIterator.event(false, m -> {
				if (m.Prop_1_event_useiter(p, i) && m.Collection_UnsafeIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, i);
		});
	}

	private static final Arrays_MutuallyComparableMonitor_Set Arrays_MutuallyComparable = new Arrays_MutuallyComparableMonitor_Set();
	static {
		Arrays_MutuallyComparable.add(made(new Arrays_MutuallyComparableMonitor()));
	}

	public static void Arrays_MutuallyComparable_invalid_sortEvent(JoinPoint.StaticPart p, Object[] a, Comparator c) {
		run(() -> {
			Arrays_MutuallyComparableMonitor.Arrays_MutuallyComparable_invalid_sort_num++;
			Arrays_MutuallyComparable.event_invalid_sort(p, a, c);
		});
	}

	// ==== end foundation ====

	// ==== util-rules ====

	private static final ArrayDeque_NonNullMonitor ArrayDeque_NonNull = made(new ArrayDeque_NonNullMonitor());

	public static void ArrayDeque_NonNull_insertnullEvent(JoinPoint.StaticPart p, Object o) {
		run(() -> {
			ArrayDeque_NonNullMonitor.ArrayDeque_NonNull_insertnull_num++;
			ArrayDeque_NonNull.event_insertnull(p, o);
		});
	}

	private static final Arrays_ComparableMonitor Arrays_Comparable = made(new Arrays_ComparableMonitor());

	public static void Arrays_Comparable_invalid_sortEvent(JoinPoint.StaticPart p, Object[] a) {
		run(() -> {
			Arrays_ComparableMonitor.Arrays_Comparable_invalid_sort_num++;
			Arrays_Comparable.event_invalid_sort(p, a);
		});
	}

	private static final Arrays_DeepHashCodeMonitor Arrays_DeepHashCode = made(new Arrays_DeepHashCodeMonitor());

	public static void Arrays_DeepHashCode_invalid_deephashcodeEvent(JoinPoint.StaticPart p, Object[] a) {
		run(() -> {
			Arrays_DeepHashCodeMonitor.Arrays_DeepHashCode_invalid_deephashcode_num++;
			Arrays_DeepHashCode.event_invalid_deephashcode(p, a);
		});
	}

	/** Parameters: a. State 3 is the flagged sink; no state is dead. */
	private static final Spec<Arrays_SortBeforeBinarySearchMonitor> Arrays_SortBeforeBinarySearch = new Spec<>(1, -1,
			(tau, b) -> new Arrays_SortBeforeBinarySearchMonitor(), m -> (Arrays_SortBeforeBinarySearchMonitor) m.clone());

	/** Sends one event of Arrays_SortBeforeBinarySearch; the step is the monitor's event method. */
	private static void Arrays_SortBeforeBinarySearch_event(JoinPoint.StaticPart p, boolean creates, Object[] a,
			java.util.function.Predicate<Arrays_SortBeforeBinarySearchMonitor> step) {
		Arrays_SortBeforeBinarySearch.event(creates, m -> {
			if (step.test(m) && m.Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail) {
				m.Prop_1_handler_fail(p);
				// The fail state is a sink: once reported, start again, so that a later sort
				// and search are judged afresh instead of each reporting the same failure.
				m.reset();
			}
		}, (Object) a); // the array is the one parameter, not the varargs array
	}

	public static void Arrays_SortBeforeBinarySearch_sort1Event(JoinPoint.StaticPart p, Object[] a) {
		run(() -> {
			Arrays_SortBeforeBinarySearchMonitor.Arrays_SortBeforeBinarySearch_sort1_num++;
			Arrays_SortBeforeBinarySearch_event(p, true, a, m -> m.Prop_1_event_sort1(p, a));
		});
	}

	public static void Arrays_SortBeforeBinarySearch_sort1Event(JoinPoint.StaticPart p, Object[] a, int from, int to) {
		run(() -> {
			Arrays_SortBeforeBinarySearchMonitor.Arrays_SortBeforeBinarySearch_sort1_num++;
			Arrays_SortBeforeBinarySearch_event(p, true, a, m -> m.Prop_1_event_sort1(p, a, from, to));
		});
	}

	public static void Arrays_SortBeforeBinarySearch_sort2Event(JoinPoint.StaticPart p, Object[] a, Comparator c) {
		run(() -> {
			Arrays_SortBeforeBinarySearchMonitor.Arrays_SortBeforeBinarySearch_sort2_num++;
			Arrays_SortBeforeBinarySearch_event(p, true, a, m -> m.Prop_1_event_sort2(p, a, c));
		});
	}

	public static void Arrays_SortBeforeBinarySearch_sort2Event(JoinPoint.StaticPart p, Object[] a, int from, int to, Comparator c) {
		run(() -> {
			Arrays_SortBeforeBinarySearchMonitor.Arrays_SortBeforeBinarySearch_sort2_num++;
			Arrays_SortBeforeBinarySearch_event(p, true, a, m -> m.Prop_1_event_sort2(p, a, from, to, c));
		});
	}

	/** From state 0 a modify stays in 0, where a fresh monitor starts anyway: it makes none. */
	public static void Arrays_SortBeforeBinarySearch_modifyEvent(JoinPoint.StaticPart p, Object[] a) {
		run(() -> {
			Arrays_SortBeforeBinarySearchMonitor.Arrays_SortBeforeBinarySearch_modify_num++;
			Arrays_SortBeforeBinarySearch_event(p, false, a, m -> m.Prop_1_event_modify(p, a));
		});
	}

	public static void Arrays_SortBeforeBinarySearch_bsearch1Event(JoinPoint.StaticPart p, Object[] a) {
		run(() -> {
			Arrays_SortBeforeBinarySearchMonitor.Arrays_SortBeforeBinarySearch_bsearch1_num++;
			Arrays_SortBeforeBinarySearch_event(p, true, a, m -> m.Prop_1_event_bsearch1(p, a));
		});
	}

	public static void Arrays_SortBeforeBinarySearch_bsearch1Event(JoinPoint.StaticPart p, Object[] a, int from, int to) {
		run(() -> {
			Arrays_SortBeforeBinarySearchMonitor.Arrays_SortBeforeBinarySearch_bsearch1_num++;
			Arrays_SortBeforeBinarySearch_event(p, true, a, m -> m.Prop_1_event_bsearch1(p, a, from, to));
		});
	}

	public static void Arrays_SortBeforeBinarySearch_bsearch2Event(JoinPoint.StaticPart p, Object[] a, Comparator c) {
		run(() -> {
			Arrays_SortBeforeBinarySearchMonitor.Arrays_SortBeforeBinarySearch_bsearch2_num++;
			Arrays_SortBeforeBinarySearch_event(p, true, a, m -> m.Prop_1_event_bsearch2(p, a, c));
		});
	}

	public static void Arrays_SortBeforeBinarySearch_bsearch2Event(JoinPoint.StaticPart p, Object[] a, int from, int to, Comparator c) {
		run(() -> {
			Arrays_SortBeforeBinarySearchMonitor.Arrays_SortBeforeBinarySearch_bsearch2_num++;
			Arrays_SortBeforeBinarySearch_event(p, true, a, m -> m.Prop_1_event_bsearch2(p, a, from, to, c));
		});
	}

	private static final CharSequence_NotInMapMonitor CharSequence_NotInMap = made(new CharSequence_NotInMapMonitor());

	public static void CharSequence_NotInMap_map_putEvent(JoinPoint.StaticPart p, Map m) {
		run(() -> {
			CharSequence_NotInMapMonitor.CharSequence_NotInMap_map_put_num++;
			CharSequence_NotInMap.event_map_put(p, m);
		});
	}

	public static void CharSequence_NotInMap_map_putallEvent(JoinPoint.StaticPart p, Map t, Map m) {
		run(() -> {
			CharSequence_NotInMapMonitor.CharSequence_NotInMap_map_putall_num++;
			CharSequence_NotInMap.event_map_putall(p, t, m);
		});
	}

	private static final CharSequence_NotInSetMonitor CharSequence_NotInSet = made(new CharSequence_NotInSetMonitor());

	public static void CharSequence_NotInSet_set_addEvent(JoinPoint.StaticPart p) {
		run(() -> {
			CharSequence_NotInSetMonitor.CharSequence_NotInSet_set_add_num++;
			CharSequence_NotInSet.event_set_add(p);
		});
	}

	public static void CharSequence_NotInSet_set_addallEvent(JoinPoint.StaticPart p, Collection s) {
		run(() -> {
			CharSequence_NotInSetMonitor.CharSequence_NotInSet_set_addall_num++;
			CharSequence_NotInSet.event_set_addall(p, s);
		});
	}

	private static final CharSequence_UndefinedHashCodeMonitor CharSequence_UndefinedHashCode = made(new CharSequence_UndefinedHashCodeMonitor());

	public static void CharSequence_UndefinedHashCode_equalsEvent(JoinPoint.StaticPart p) {
		run(() -> {
			CharSequence_UndefinedHashCodeMonitor.CharSequence_UndefinedHashCode_equals_num++;
			CharSequence_UndefinedHashCode.event_equals(p);
		});
	}

	public static void CharSequence_UndefinedHashCode_hashCodeEvent(JoinPoint.StaticPart p) {
		run(() -> {
			CharSequence_UndefinedHashCodeMonitor.CharSequence_UndefinedHashCode_hashCode_num++;
			CharSequence_UndefinedHashCode.event_hashCode(p);
		});
	}

	private static final Collection_HashCodeMonitor Collection_HashCode = made(new Collection_HashCodeMonitor());

	public static void Collection_HashCode_staticinitEvent(JoinPoint.StaticPart p, org.aspectj.lang.Signature sig) {
		run(() -> {
			Collection_HashCodeMonitor.Collection_HashCode_staticinit_num++;
			Collection_HashCode.event_staticinit(p, sig);
		});
	}

	private static final Collections_ComparableMonitor Collections_Comparable = made(new Collections_ComparableMonitor());

	public static void Collections_Comparable_invalid_sortEvent(JoinPoint.StaticPart p, List c, Comparator comp) {
		run(() -> {
			Collections_ComparableMonitor.Collections_Comparable_invalid_sort_num++;
			Collections_Comparable.event_invalid_sort(p, c, comp);
		});
	}

	public static void Collections_Comparable_invalid_minmaxEvent(JoinPoint.StaticPart p, Collection c, Comparator comp) {
		run(() -> {
			Collections_ComparableMonitor.Collections_Comparable_invalid_minmax_num++;
			Collections_Comparable.event_invalid_minmax(p, c, comp);
		});
	}

	private static final Collections_CopySizeMonitor Collections_CopySize = made(new Collections_CopySizeMonitor());

	public static void Collections_CopySize_bad_copyEvent(JoinPoint.StaticPart p, List dest, List src) {
		run(() -> {
			Collections_CopySizeMonitor.Collections_CopySize_bad_copy_num++;
			Collections_CopySize.event_bad_copy(p, dest, src);
		});
	}

	private static final Collections_ImplementComparableMonitor Collections_ImplementComparable = made(new Collections_ImplementComparableMonitor());

	public static void Collections_ImplementComparable_invalid_sortEvent(JoinPoint.StaticPart p, List c) {
		run(() -> {
			Collections_ImplementComparableMonitor.Collections_ImplementComparable_invalid_sort_num++;
			Collections_ImplementComparable.event_invalid_sort(p, c);
		});
	}

	public static void Collections_ImplementComparable_invalid_minmaxEvent(JoinPoint.StaticPart p, Collection c) {
		run(() -> {
			Collections_ImplementComparableMonitor.Collections_ImplementComparable_invalid_minmax_num++;
			Collections_ImplementComparable.event_invalid_minmax(p, c);
		});
	}

	/** Parameters: map. State 3 is the sink that no longer reaches the match. */
	private static final Spec<Collections_NewSetFromMapMonitor> Collections_NewSetFromMap = new Spec<>(1, 3,
			(tau, b) -> new Collections_NewSetFromMapMonitor(), m -> (Collections_NewSetFromMapMonitor) m.clone());

	public static void Collections_NewSetFromMap_createEvent(JoinPoint.StaticPart p, Map map) {
		run(() -> {
			Collections_NewSetFromMapMonitor.Collections_NewSetFromMap_create_num++;
			Collections_NewSetFromMap.event(true, m -> {
				if (m.Prop_1_event_create(p, map) && m.Collections_NewSetFromMapMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, map);
		});
	}

	public static void Collections_NewSetFromMap_bad_createEvent(JoinPoint.StaticPart p, Map map) {
		run(() -> {
			Collections_NewSetFromMapMonitor.Collections_NewSetFromMap_bad_create_num++;
			Collections_NewSetFromMap.event(true, m -> {
				if (m.Prop_1_event_bad_create(p, map) && m.Collections_NewSetFromMapMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, map);
		});
	}

	public static void Collections_NewSetFromMap_accessEvent(JoinPoint.StaticPart p, Map map) {
		run(() -> {
			Collections_NewSetFromMapMonitor.Collections_NewSetFromMap_access_num++;
			Collections_NewSetFromMap.event(false, m -> {
				if (m.Prop_1_event_access(p, map) && m.Collections_NewSetFromMapMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, map);
		});
	}

	/** Parameters: l. State 3 is the flagged sink; no state is dead. */
	private static final Spec<Collections_SortBeforeBinarySearchMonitor> Collections_SortBeforeBinarySearch = new Spec<>(1, -1,
			(tau, b) -> new Collections_SortBeforeBinarySearchMonitor(), m -> (Collections_SortBeforeBinarySearchMonitor) m.clone());

	/** Sends one event of Collections_SortBeforeBinarySearch; the step is the monitor's event method. */
	private static void Collections_SortBeforeBinarySearch_event(JoinPoint.StaticPart p, boolean creates, List l,
			java.util.function.Predicate<Collections_SortBeforeBinarySearchMonitor> step) {
		Collections_SortBeforeBinarySearch.event(creates, m -> {
			if (step.test(m) && m.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail) {
				m.Prop_1_handler_fail(p);
				// The fail state is a sink: once reported, start again, so that a later sort
				// and search are judged afresh instead of each reporting the same failure.
				m.reset();
			}
		}, l);
	}

	public static void Collections_SortBeforeBinarySearch_sort1Event(JoinPoint.StaticPart p, List l) {
		run(() -> {
			Collections_SortBeforeBinarySearchMonitor.Collections_SortBeforeBinarySearch_sort1_num++;
			Collections_SortBeforeBinarySearch_event(p, true, l, m -> m.Prop_1_event_sort1(p, l));
		});
	}

	public static void Collections_SortBeforeBinarySearch_sort2Event(JoinPoint.StaticPart p, List l, Comparator c) {
		run(() -> {
			Collections_SortBeforeBinarySearchMonitor.Collections_SortBeforeBinarySearch_sort2_num++;
			Collections_SortBeforeBinarySearch_event(p, true, l, m -> m.Prop_1_event_sort2(p, l, c));
		});
	}

	/** From state 0 a modify stays in 0, where a fresh monitor starts anyway: it makes none. */
	public static void Collections_SortBeforeBinarySearch_modifyEvent(JoinPoint.StaticPart p, List l) {
		run(() -> {
			Collections_SortBeforeBinarySearchMonitor.Collections_SortBeforeBinarySearch_modify_num++;
			Collections_SortBeforeBinarySearch_event(p, false, l, m -> m.Prop_1_event_modify(p, l));
		});
	}

	public static void Collections_SortBeforeBinarySearch_bsearch1Event(JoinPoint.StaticPart p, List l) {
		run(() -> {
			Collections_SortBeforeBinarySearchMonitor.Collections_SortBeforeBinarySearch_bsearch1_num++;
			Collections_SortBeforeBinarySearch_event(p, true, l, m -> m.Prop_1_event_bsearch1(p, l));
		});
	}

	public static void Collections_SortBeforeBinarySearch_bsearch2Event(JoinPoint.StaticPart p, List l, Comparator c) {
		run(() -> {
			Collections_SortBeforeBinarySearchMonitor.Collections_SortBeforeBinarySearch_bsearch2_num++;
			Collections_SortBeforeBinarySearch_event(p, true, l, m -> m.Prop_1_event_bsearch2(p, l, c));
		});
	}

	public static void Collections_SortBeforeBinarySearch_bad_bsearch2Event(JoinPoint.StaticPart p, List l, Comparator c) {
		run(() -> {
			Collections_SortBeforeBinarySearchMonitor.Collections_SortBeforeBinarySearch_bad_bsearch2_num++;
			Collections_SortBeforeBinarySearch_event(p, true, l, m -> m.Prop_1_event_bad_bsearch2(p, l, c));
		});
	}

	private static final Collections_UnnecessaryNewSetFromMapMonitor Collections_UnnecessaryNewSetFromMap = made(new Collections_UnnecessaryNewSetFromMapMonitor());

	public static void Collections_UnnecessaryNewSetFromMap_unnecessaryEvent(JoinPoint.StaticPart p) {
		run(() -> {
			Collections_UnnecessaryNewSetFromMapMonitor.Collections_UnnecessaryNewSetFromMap_unnecessary_num++;
			Collections_UnnecessaryNewSetFromMap.event_unnecessary(p);
		});
	}

	private static final Comparable_CompareToNullMonitor Comparable_CompareToNull = made(new Comparable_CompareToNullMonitor());

	public static void Comparable_CompareToNull_nullcompareEvent(JoinPoint.StaticPart p, Object t) {
		run(() -> {
			Comparable_CompareToNullMonitor.Comparable_CompareToNull_nullcompare_num++;
			Comparable_CompareToNull.event_nullcompare(p, t);
		});
	}

	private static final Comparable_CompareToNullExceptionMonitor Comparable_CompareToNullException = made(new Comparable_CompareToNullExceptionMonitor());

	public static void Comparable_CompareToNullException_badexceptionEvent(JoinPoint.StaticPart p, Object t, Exception e) {
		run(() -> {
			Comparable_CompareToNullExceptionMonitor.Comparable_CompareToNullException_badexception_num++;
			Comparable_CompareToNullException.event_badexception(p, t, e);
		});
	}

	public static void Comparable_CompareToNullException_badcompareEvent(JoinPoint.StaticPart p, Object s, int result) {
		run(() -> {
			Comparable_CompareToNullExceptionMonitor.Comparable_CompareToNullException_badcompare_num++;
			Comparable_CompareToNullException.event_badcompare(p, s, result);
		});
	}

	/** Parameters: d. State 3 is the sink that no longer reaches the match. */
	private static final Spec<Deque_OfferRatherThanAddMonitor> Deque_OfferRatherThanAdd = new Spec<>(1, 3,
			(tau, b) -> new Deque_OfferRatherThanAddMonitor(), m -> (Deque_OfferRatherThanAddMonitor) m.clone());

	public static void Deque_OfferRatherThanAdd_createEvent(JoinPoint.StaticPart p, java.util.Deque d) {
		run(() -> {
			Deque_OfferRatherThanAddMonitor.Deque_OfferRatherThanAdd_create_num++;
			Deque_OfferRatherThanAdd.event(true, m -> {
				if (m.Prop_1_event_create(p, d) && m.Deque_OfferRatherThanAddMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, d);
		});
	}

	public static void Deque_OfferRatherThanAdd_addEvent(JoinPoint.StaticPart p, java.util.Deque d) {
		run(() -> {
			Deque_OfferRatherThanAddMonitor.Deque_OfferRatherThanAdd_add_num++;
			Deque_OfferRatherThanAdd.event(false, m -> {
				if (m.Prop_1_event_add(p, d) && m.Deque_OfferRatherThanAddMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, d);
		});
	}

	private static final Dictionary_NullKeyOrValueMonitor Dictionary_NullKeyOrValue = made(new Dictionary_NullKeyOrValueMonitor());

	public static void Dictionary_NullKeyOrValue_putnullEvent(JoinPoint.StaticPart p, java.util.Dictionary d, Object k, Object v) {
		run(() -> {
			Dictionary_NullKeyOrValueMonitor.Dictionary_NullKeyOrValue_putnull_num++;
			Dictionary_NullKeyOrValue.event_putnull(p, d, k, v);
		});
	}

	/** Parameters: formats. State 3 is the sink that no longer reaches the match. */
	private static final Spec<ResourceBundleControl_MutateFormatListMonitor> ResourceBundleControl_MutateFormatList = new Spec<>(1, 3,
			(tau, b) -> new ResourceBundleControl_MutateFormatListMonitor(), m -> (ResourceBundleControl_MutateFormatListMonitor) m.clone());

	public static void ResourceBundleControl_MutateFormatList_createEvent(JoinPoint.StaticPart p, List formats) {
		run(() -> {
			ResourceBundleControl_MutateFormatListMonitor.ResourceBundleControl_MutateFormatList_create_num++;
			ResourceBundleControl_MutateFormatList.event(true, m -> {
				if (m.Prop_1_event_create(p, formats) && m.ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, formats);
		});
	}

	public static void ResourceBundleControl_MutateFormatList_mutateEvent(JoinPoint.StaticPart p, List formats) {
		run(() -> {
			ResourceBundleControl_MutateFormatListMonitor.ResourceBundleControl_MutateFormatList_mutate_num++;
			ResourceBundleControl_MutateFormatList.event(false, m -> {
				if (m.Prop_1_event_mutate(p, formats) && m.ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, formats);
		});
	}

	private static final TreeMap_ComparableMonitor TreeMap_Comparable = made(new TreeMap_ComparableMonitor());

	public static void TreeMap_Comparable_createEvent(JoinPoint.StaticPart p, Map m) {
		run(() -> {
			TreeMap_ComparableMonitor.TreeMap_Comparable_create_num++;
			TreeMap_Comparable.event_create(p, m);
		});
	}

	public static void TreeMap_Comparable_putEvent(JoinPoint.StaticPart p, Object key) {
		run(() -> {
			TreeMap_ComparableMonitor.TreeMap_Comparable_put_num++;
			TreeMap_Comparable.event_put(p, key);
		});
	}

	public static void TreeMap_Comparable_putallEvent(JoinPoint.StaticPart p, Map m) {
		run(() -> {
			TreeMap_ComparableMonitor.TreeMap_Comparable_putall_num++;
			TreeMap_Comparable.event_putall(p, m);
		});
	}

	private static final TreeSet_ComparableMonitor TreeSet_Comparable = made(new TreeSet_ComparableMonitor());

	public static void TreeSet_Comparable_addEvent(JoinPoint.StaticPart p, Object e) {
		run(() -> {
			TreeSet_ComparableMonitor.TreeSet_Comparable_add_num++;
			TreeSet_Comparable.event_add(p, e);
		});
	}

	public static void TreeSet_Comparable_addallEvent(JoinPoint.StaticPart p, Collection c) {
		run(() -> {
			TreeSet_ComparableMonitor.TreeSet_Comparable_addall_num++;
			TreeSet_Comparable.event_addall(p, c);
		});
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
