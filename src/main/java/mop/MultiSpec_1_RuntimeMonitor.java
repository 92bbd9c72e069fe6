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

	// ==== end util-rules ====

	// ==== util-iter ====

	/** Parameters: q, i. */
	private static final Spec<ArrayDeque_UnsafeIteratorMonitor> ArrayDeque_UnsafeIterator = new Spec<>(2, 4,
			(tau, b) -> new ArrayDeque_UnsafeIteratorMonitor(), m -> (ArrayDeque_UnsafeIteratorMonitor) m.clone());

	public static void ArrayDeque_UnsafeIterator_createEvent(JoinPoint.StaticPart p, java.util.ArrayDeque q, Iterator i) {
		run(() -> {
			ArrayDeque_UnsafeIteratorMonitor.ArrayDeque_UnsafeIterator_create_num++;
			ArrayDeque_UnsafeIterator.event(true, m -> {
				if (m.Prop_1_event_create(p, q, i) && m.ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, q, i);
		});
	}

	public static void ArrayDeque_UnsafeIterator_modifyEvent(JoinPoint.StaticPart p, java.util.ArrayDeque q) {
		run(() -> {
			ArrayDeque_UnsafeIteratorMonitor.ArrayDeque_UnsafeIterator_modify_num++;
			ArrayDeque_UnsafeIterator.event(false, m -> {
				if (m.Prop_1_event_modify(p, q) && m.ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, q, null);
		});
	}

	public static void ArrayDeque_UnsafeIterator_useiterEvent(JoinPoint.StaticPart p, Iterator i) {
		run(() -> {
			ArrayDeque_UnsafeIteratorMonitor.ArrayDeque_UnsafeIterator_useiter_num++;
			ArrayDeque_UnsafeIterator.event(false, m -> {
				if (m.Prop_1_event_useiter(p, i) && m.ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, i);
		});
	}

	/**
	 * Parameters: t, s (t.addAll(s)). State 3 is both the fail state and the only sink, so there
	 * is no dead state. Only enter makes a monitor: modify and leave lead from state 0 straight to
	 * fail, but a collection changed outside any addAll breaks nothing.
	 */
	private static final Spec<Collection_UnsynchronizedAddAllMonitor> Collection_UnsynchronizedAddAll = new Spec<>(2, -1,
			(tau, b) -> new Collection_UnsynchronizedAddAllMonitor(), m -> (Collection_UnsynchronizedAddAllMonitor) m.clone());

	public static void Collection_UnsynchronizedAddAll_enterEvent(JoinPoint.StaticPart p, Collection t, Collection s) {
		run(() -> {
			Collection_UnsynchronizedAddAllMonitor.Collection_UnsynchronizedAddAll_enter_num++;
			Collection_UnsynchronizedAddAll.event(true, m -> {
				if (m.Prop_1_event_enter(p, t, s) && m.Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, t, s);
		});
	}

	public static void Collection_UnsynchronizedAddAll_modifyEvent(JoinPoint.StaticPart p, Collection s) {
		run(() -> {
			Collection_UnsynchronizedAddAllMonitor.Collection_UnsynchronizedAddAll_modify_num++;
			Collection_UnsynchronizedAddAll.event(false, m -> {
				if (m.Prop_1_event_modify(p, s) && m.Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, null, s);
		});
	}

	public static void Collection_UnsynchronizedAddAll_leaveEvent(JoinPoint.StaticPart p, Collection t, Collection s) {
		run(() -> {
			Collection_UnsynchronizedAddAllMonitor.Collection_UnsynchronizedAddAll_leave_num++;
			Collection_UnsynchronizedAddAll.event(false, m -> {
				if (m.Prop_1_event_leave(p, t, s) && m.Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, t, s);
		});
	}

	/** Parameters: syncMap, col, iter. Timestamped. */
	private static final Spec<Collections_SynchronizedMapMonitor> Collections_SynchronizedMap = new Spec<>(3, 5,
			(tau, b) -> new Collections_SynchronizedMapMonitor(tau, b[0]), m -> (Collections_SynchronizedMapMonitor) m.clone(),
			(m, t) -> m.setDisable(t));

	public static void Collections_SynchronizedMap_syncEvent(JoinPoint.StaticPart p, Map syncMap) {
		run(() -> {
			Collections_SynchronizedMapMonitor.Collections_SynchronizedMap_sync_num++;
			Collections_SynchronizedMap.event(true, m -> {
				if (m.Prop_1_event_sync(p, syncMap) && m.Collections_SynchronizedMapMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, syncMap, null, null);
		});
	}

	public static void Collections_SynchronizedMap_createSetEvent(JoinPoint.StaticPart p, Map syncMap, Collection col) {
		run(() -> {
			Collections_SynchronizedMapMonitor.Collections_SynchronizedMap_createSet_num++;
			Collections_SynchronizedMap.event(false, m -> {
				if (m.Prop_1_event_createSet(p, syncMap, col) && m.Collections_SynchronizedMapMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, syncMap, col, null);
		});
	}

	public static void Collections_SynchronizedMap_syncCreateIterEvent(JoinPoint.StaticPart p, Collection col, Iterator iter) {
		run(() -> {
			Collections_SynchronizedMapMonitor.Collections_SynchronizedMap_syncCreateIter_num++;
			Collections_SynchronizedMap.event(false, m -> {
				if (m.Prop_1_event_syncCreateIter(p, col, iter) && m.Collections_SynchronizedMapMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, col, iter);
		});
	}

	public static void Collections_SynchronizedMap_asyncCreateIterEvent(JoinPoint.StaticPart p, Collection col, Iterator iter) {
		run(() -> {
			Collections_SynchronizedMapMonitor.Collections_SynchronizedMap_asyncCreateIter_num++;
			Collections_SynchronizedMap.event(false, m -> {
				if (m.Prop_1_event_asyncCreateIter(p, col, iter) && m.Collections_SynchronizedMapMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, col, iter);
		});
	}

	public static void Collections_SynchronizedMap_accessIterEvent(JoinPoint.StaticPart p, Iterator iter) {
		run(() -> {
			Collections_SynchronizedMapMonitor.Collections_SynchronizedMap_accessIter_num++;
			Collections_SynchronizedMap.event(false, m -> {
				if (m.Prop_1_event_accessIter(p, iter) && m.Collections_SynchronizedMapMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, null, iter);
		});
	}

	/** Parameters: l, i. */
	private static final Spec<List_UnsafeListIteratorMonitor> List_UnsafeListIterator = new Spec<>(2, 4,
			(tau, b) -> new List_UnsafeListIteratorMonitor(), m -> (List_UnsafeListIteratorMonitor) m.clone());

	public static void List_UnsafeListIterator_createEvent(JoinPoint.StaticPart p, List l, java.util.ListIterator i) {
		run(() -> {
			List_UnsafeListIteratorMonitor.List_UnsafeListIterator_create_num++;
			List_UnsafeListIterator.event(true, m -> {
				if (m.Prop_1_event_create(p, l, i) && m.List_UnsafeListIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, l, i);
		});
	}

	public static void List_UnsafeListIterator_modifyEvent(JoinPoint.StaticPart p, List l) {
		run(() -> {
			List_UnsafeListIteratorMonitor.List_UnsafeListIterator_modify_num++;
			List_UnsafeListIterator.event(false, m -> {
				if (m.Prop_1_event_modify(p, l) && m.List_UnsafeListIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, l, null);
		});
	}

	public static void List_UnsafeListIterator_useiterEvent(JoinPoint.StaticPart p, java.util.ListIterator i) {
		run(() -> {
			List_UnsafeListIteratorMonitor.List_UnsafeListIterator_useiter_num++;
			List_UnsafeListIterator.event(false, m -> {
				if (m.Prop_1_event_useiter(p, i) && m.List_UnsafeListIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, i);
		});
	}

	/** Parameters: b, s (s = b.subList(..)). */
	private static final Spec<List_UnsynchronizedSubListMonitor> List_UnsynchronizedSubList = new Spec<>(2, 4,
			(tau, b) -> new List_UnsynchronizedSubListMonitor(), m -> (List_UnsynchronizedSubListMonitor) m.clone());

	public static void List_UnsynchronizedSubList_createsublistEvent(JoinPoint.StaticPart p, List b, List s) {
		run(() -> {
			List_UnsynchronizedSubListMonitor.List_UnsynchronizedSubList_createsublist_num++;
			List_UnsynchronizedSubList.event(true, m -> {
				if (m.Prop_1_event_createsublist(p, b, s) && m.List_UnsynchronizedSubListMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, b, s);
		});
	}

	public static void List_UnsynchronizedSubList_modifybackinglistEvent(JoinPoint.StaticPart p, List b) {
		run(() -> {
			List_UnsynchronizedSubListMonitor.List_UnsynchronizedSubList_modifybackinglist_num++;
			List_UnsynchronizedSubList.event(false, m -> {
				if (m.Prop_1_event_modifybackinglist(p, b) && m.List_UnsynchronizedSubListMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, b, null);
		});
	}

	public static void List_UnsynchronizedSubList_usesublistEvent(JoinPoint.StaticPart p, List s) {
		run(() -> {
			List_UnsynchronizedSubListMonitor.List_UnsynchronizedSubList_usesublist_num++;
			List_UnsynchronizedSubList.event(false, m -> {
				if (m.Prop_1_event_usesublist(p, s) && m.List_UnsynchronizedSubListMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, s);
		});
	}

	/**
	 * Parameters: dest, src (dest.putAll(src)). As for Collection_UnsynchronizedAddAll: no dead
	 * state, and only enter makes a monitor.
	 */
	private static final Spec<Map_UnsynchronizedAddAllMonitor> Map_UnsynchronizedAddAll = new Spec<>(2, -1,
			(tau, b) -> new Map_UnsynchronizedAddAllMonitor(), m -> (Map_UnsynchronizedAddAllMonitor) m.clone());

	public static void Map_UnsynchronizedAddAll_enterEvent(JoinPoint.StaticPart p, Map dest, Map src) {
		run(() -> {
			Map_UnsynchronizedAddAllMonitor.Map_UnsynchronizedAddAll_enter_num++;
			Map_UnsynchronizedAddAll.event(true, m -> {
				if (m.Prop_1_event_enter(p, src, dest) && m.Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, dest, src);
		});
	}

	public static void Map_UnsynchronizedAddAll_modifyEvent(JoinPoint.StaticPart p, Map src) {
		run(() -> {
			Map_UnsynchronizedAddAllMonitor.Map_UnsynchronizedAddAll_modify_num++;
			Map_UnsynchronizedAddAll.event(false, m -> {
				if (m.Prop_1_event_modify(p, src) && m.Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, null, src);
		});
	}

	public static void Map_UnsynchronizedAddAll_leaveEvent(JoinPoint.StaticPart p, Map dest, Map src) {
		run(() -> {
			Map_UnsynchronizedAddAllMonitor.Map_UnsynchronizedAddAll_leave_num++;
			Map_UnsynchronizedAddAll.event(false, m -> {
				if (m.Prop_1_event_leave(p, src, dest) && m.Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, dest, src);
		});
	}

	/** Parameters: m1, m2, c, i (m2 a sub-map or the descending map of m1, c a view of either). Timestamped. */
	private static final Spec<NavigableMap_ModificationMonitor> NavigableMap_Modification = new Spec<>(4, 6,
			(tau, b) -> new NavigableMap_ModificationMonitor(tau, b[0], b[1]), m -> (NavigableMap_ModificationMonitor) m.clone(),
			(m, t) -> m.setDisable(t));

	public static void NavigableMap_Modification_createEvent(JoinPoint.StaticPart p, java.util.NavigableMap m1, java.util.NavigableMap m2) {
		run(() -> {
			NavigableMap_ModificationMonitor.NavigableMap_Modification_create_num++;
			NavigableMap_Modification.event(true, m -> {
				if (m.Prop_1_event_create(p, m1, m2) && m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, m1, m2, null, null);
		});
	}

	public static void NavigableMap_Modification_getset1Event(JoinPoint.StaticPart p, java.util.NavigableMap m1, Collection c) {
		run(() -> {
			NavigableMap_ModificationMonitor.NavigableMap_Modification_getset1_num++;
			NavigableMap_Modification.event(false, m -> {
				if (m.Prop_1_event_getset1(p, m1, c) && m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, m1, null, c, null);
		});
	}

	public static void NavigableMap_Modification_getset2Event(JoinPoint.StaticPart p, java.util.NavigableMap m2, Collection c) {
		run(() -> {
			NavigableMap_ModificationMonitor.NavigableMap_Modification_getset2_num++;
			NavigableMap_Modification.event(false, m -> {
				if (m.Prop_1_event_getset2(p, m2, c) && m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, m2, c, null);
		});
	}

	public static void NavigableMap_Modification_getiterEvent(JoinPoint.StaticPart p, Collection c, Iterator i) {
		run(() -> {
			NavigableMap_ModificationMonitor.NavigableMap_Modification_getiter_num++;
			NavigableMap_Modification.event(false, m -> {
				if (m.Prop_1_event_getiter(p, c, i) && m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, null, c, i);
		});
	}

	public static void NavigableMap_Modification_modify1Event(JoinPoint.StaticPart p, java.util.NavigableMap m1) {
		run(() -> {
			NavigableMap_ModificationMonitor.NavigableMap_Modification_modify1_num++;
			NavigableMap_Modification.event(false, m -> {
				if (m.Prop_1_event_modify1(p, m1) && m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, m1, null, null, null);
		});
	}

	public static void NavigableMap_Modification_modify2Event(JoinPoint.StaticPart p, java.util.NavigableMap m2) {
		run(() -> {
			NavigableMap_ModificationMonitor.NavigableMap_Modification_modify2_num++;
			NavigableMap_Modification.event(false, m -> {
				if (m.Prop_1_event_modify2(p, m2) && m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, m2, null, null);
		});
	}

	public static void NavigableMap_Modification_modify3Event(JoinPoint.StaticPart p, Collection c) {
		run(() -> {
			NavigableMap_ModificationMonitor.NavigableMap_Modification_modify3_num++;
			NavigableMap_Modification.event(false, m -> {
				if (m.Prop_1_event_modify3(p, c) && m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, null, c, null);
		});
	}

	public static void NavigableMap_Modification_useiterEvent(JoinPoint.StaticPart p, Iterator i) {
		run(() -> {
			NavigableMap_ModificationMonitor.NavigableMap_Modification_useiter_num++;
			NavigableMap_Modification.event(false, m -> {
				if (m.Prop_1_event_useiter(p, i) && m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, null, null, i);
		});
	}

	/** Parameters: m, s, i (s a key or entry set of m). Timestamped. */
	private static final Spec<NavigableMap_UnsafeIteratorMonitor> NavigableMap_UnsafeIterator = new Spec<>(3, 5,
			(tau, b) -> new NavigableMap_UnsafeIteratorMonitor(tau, b[0]), m -> (NavigableMap_UnsafeIteratorMonitor) m.clone(),
			(m, t) -> m.setDisable(t));

	public static void NavigableMap_UnsafeIterator_getsetEvent(JoinPoint.StaticPart p, java.util.NavigableMap nm, Set s) {
		run(() -> {
			NavigableMap_UnsafeIteratorMonitor.NavigableMap_UnsafeIterator_getset_num++;
			NavigableMap_UnsafeIterator.event(true, m -> {
				if (m.Prop_1_event_getset(p, nm, s) && m.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, nm, s, null);
		});
	}

	public static void NavigableMap_UnsafeIterator_getiterEvent(JoinPoint.StaticPart p, Set s, Iterator i) {
		run(() -> {
			NavigableMap_UnsafeIteratorMonitor.NavigableMap_UnsafeIterator_getiter_num++;
			NavigableMap_UnsafeIterator.event(false, m -> {
				if (m.Prop_1_event_getiter(p, s, i) && m.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, s, i);
		});
	}

	public static void NavigableMap_UnsafeIterator_modifyMapEvent(JoinPoint.StaticPart p, java.util.NavigableMap nm) {
		run(() -> {
			NavigableMap_UnsafeIteratorMonitor.NavigableMap_UnsafeIterator_modifyMap_num++;
			NavigableMap_UnsafeIterator.event(false, m -> {
				if (m.Prop_1_event_modifyMap(p, nm) && m.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, nm, null, null);
		});
	}

	public static void NavigableMap_UnsafeIterator_modifySetEvent(JoinPoint.StaticPart p, Set s) {
		run(() -> {
			NavigableMap_UnsafeIteratorMonitor.NavigableMap_UnsafeIterator_modifySet_num++;
			NavigableMap_UnsafeIterator.event(false, m -> {
				if (m.Prop_1_event_modifySet(p, s) && m.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, s, null);
		});
	}

	public static void NavigableMap_UnsafeIterator_useiterEvent(JoinPoint.StaticPart p, Iterator i) {
		run(() -> {
			NavigableMap_UnsafeIteratorMonitor.NavigableMap_UnsafeIterator_useiter_num++;
			NavigableMap_UnsafeIterator.event(false, m -> {
				if (m.Prop_1_event_useiter(p, i) && m.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, null, i);
		});
	}

	/** Parameters: s1, s2, i (s2 a subset or the descending set of s1). Timestamped. */
	private static final Spec<NavigableSet_ModificationMonitor> NavigableSet_Modification = new Spec<>(3, 5,
			(tau, b) -> new NavigableSet_ModificationMonitor(tau, b[0], b[1]), m -> (NavigableSet_ModificationMonitor) m.clone(),
			(m, t) -> m.setDisable(t));

	public static void NavigableSet_Modification_createEvent(JoinPoint.StaticPart p, java.util.NavigableSet s1, java.util.NavigableSet s2) {
		run(() -> {
			NavigableSet_ModificationMonitor.NavigableSet_Modification_create_num++;
			NavigableSet_Modification.event(true, m -> {
				if (m.Prop_1_event_create(p, s1, s2) && m.NavigableSet_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s1, s2, null);
		});
	}

	public static void NavigableSet_Modification_getiter1Event(JoinPoint.StaticPart p, java.util.NavigableSet s1, Iterator i) {
		run(() -> {
			NavigableSet_ModificationMonitor.NavigableSet_Modification_getiter1_num++;
			NavigableSet_Modification.event(false, m -> {
				if (m.Prop_1_event_getiter1(p, s1, i) && m.NavigableSet_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s1, null, i);
		});
	}

	public static void NavigableSet_Modification_getiter2Event(JoinPoint.StaticPart p, java.util.NavigableSet s2, Iterator i) {
		run(() -> {
			NavigableSet_ModificationMonitor.NavigableSet_Modification_getiter2_num++;
			NavigableSet_Modification.event(false, m -> {
				if (m.Prop_1_event_getiter2(p, s2, i) && m.NavigableSet_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, s2, i);
		});
	}

	public static void NavigableSet_Modification_modify1Event(JoinPoint.StaticPart p, java.util.NavigableSet s1) {
		run(() -> {
			NavigableSet_ModificationMonitor.NavigableSet_Modification_modify1_num++;
			NavigableSet_Modification.event(false, m -> {
				if (m.Prop_1_event_modify1(p, s1) && m.NavigableSet_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s1, null, null);
		});
	}

	public static void NavigableSet_Modification_modify2Event(JoinPoint.StaticPart p, java.util.NavigableSet s2) {
		run(() -> {
			NavigableSet_ModificationMonitor.NavigableSet_Modification_modify2_num++;
			NavigableSet_Modification.event(false, m -> {
				if (m.Prop_1_event_modify2(p, s2) && m.NavigableSet_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, s2, null);
		});
	}

	public static void NavigableSet_Modification_useiterEvent(JoinPoint.StaticPart p, Iterator i) {
		run(() -> {
			NavigableSet_ModificationMonitor.NavigableSet_Modification_useiter_num++;
			NavigableSet_Modification.event(false, m -> {
				if (m.Prop_1_event_useiter(p, i) && m.NavigableSet_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, null, i);
		});
	}

	/** Parameters: iterator (the loader is not a parameter). */
	private static final Spec<ServiceLoaderIterator_RemoveMonitor> ServiceLoaderIterator_Remove = new Spec<>(1, 3,
			(tau, b) -> new ServiceLoaderIterator_RemoveMonitor(), m -> (ServiceLoaderIterator_RemoveMonitor) m.clone());

	public static void ServiceLoaderIterator_Remove_createEvent(JoinPoint.StaticPart p, java.util.ServiceLoader loader, Iterator iterator) {
		run(() -> {
			ServiceLoaderIterator_RemoveMonitor.ServiceLoaderIterator_Remove_create_num++;
			ServiceLoaderIterator_Remove.event(true, m -> {
				if (m.Prop_1_event_create(p, loader, iterator) && m.ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, iterator);
		});
	}

	public static void ServiceLoaderIterator_Remove_removeEvent(JoinPoint.StaticPart p, Iterator iterator) {
		run(() -> {
			ServiceLoaderIterator_RemoveMonitor.ServiceLoaderIterator_Remove_remove_num++;
			ServiceLoaderIterator_Remove.event(false, m -> {
				if (m.Prop_1_event_remove(p, iterator) && m.ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, iterator);
		});
	}

	/** Parameters: loader (the creating thread is a value the monitor keeps, not a parameter). */
	private static final Spec<ServiceLoader_MultipleConcurrentThreadsMonitor> ServiceLoader_MultipleConcurrentThreads = new Spec<>(1, 3,
			(tau, b) -> new ServiceLoader_MultipleConcurrentThreadsMonitor(), m -> (ServiceLoader_MultipleConcurrentThreadsMonitor) m.clone());

	public static void ServiceLoader_MultipleConcurrentThreads_createEvent(JoinPoint.StaticPart p, Thread thread, java.util.ServiceLoader loader) {
		run(() -> {
			ServiceLoader_MultipleConcurrentThreadsMonitor.ServiceLoader_MultipleConcurrentThreads_create_num++;
			ServiceLoader_MultipleConcurrentThreads.event(true, m -> {
				if (m.Prop_1_event_create(p, thread, loader) && m.ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, loader);
		});
	}

	public static void ServiceLoader_MultipleConcurrentThreads_gooduseEvent(JoinPoint.StaticPart p, java.util.ServiceLoader loader, Thread thread) {
		run(() -> {
			ServiceLoader_MultipleConcurrentThreadsMonitor.ServiceLoader_MultipleConcurrentThreads_gooduse_num++;
			ServiceLoader_MultipleConcurrentThreads.event(false, m -> {
				if (m.Prop_1_event_gooduse(p, loader, thread) && m.ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, loader);
		});
	}

	public static void ServiceLoader_MultipleConcurrentThreads_baduseEvent(JoinPoint.StaticPart p, java.util.ServiceLoader loader, Thread thread) {
		run(() -> {
			ServiceLoader_MultipleConcurrentThreadsMonitor.ServiceLoader_MultipleConcurrentThreads_baduse_num++;
			ServiceLoader_MultipleConcurrentThreads.event(false, m -> {
				if (m.Prop_1_event_baduse(p, loader, thread) && m.ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, loader);
		});
	}

	/** Parameters: str. Every event may start the rule. */
	private static final Spec<StringTokenizer_HasMoreElementsMonitor> StringTokenizer_HasMoreElements = new Spec<>(1, 3,
			(tau, b) -> new StringTokenizer_HasMoreElementsMonitor(), m -> (StringTokenizer_HasMoreElementsMonitor) m.clone());

	public static void StringTokenizer_HasMoreElements_hasnexttrueEvent(JoinPoint.StaticPart p, java.util.StringTokenizer str, boolean b) {
		run(() -> {
			StringTokenizer_HasMoreElementsMonitor.StringTokenizer_HasMoreElements_hasnexttrue_num++;
			StringTokenizer_HasMoreElements.event(true, m -> {
				if (m.Prop_1_event_hasnexttrue(p, str, b) && m.StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation)
					m.Prop_1_handler_violation(p);
			}, str);
		});
	}

	public static void StringTokenizer_HasMoreElements_hasnextfalseEvent(JoinPoint.StaticPart p, java.util.StringTokenizer str, boolean b) {
		run(() -> {
			StringTokenizer_HasMoreElementsMonitor.StringTokenizer_HasMoreElements_hasnextfalse_num++;
			StringTokenizer_HasMoreElements.event(true, m -> {
				if (m.Prop_1_event_hasnextfalse(p, str, b) && m.StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation)
					m.Prop_1_handler_violation(p);
			}, str);
		});
	}

	public static void StringTokenizer_HasMoreElements_nextEvent(JoinPoint.StaticPart p, java.util.StringTokenizer str) {
		run(() -> {
			StringTokenizer_HasMoreElementsMonitor.StringTokenizer_HasMoreElements_next_num++;
			StringTokenizer_HasMoreElements.event(true, m -> {
				if (m.Prop_1_event_next(p, str) && m.StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation)
					m.Prop_1_handler_violation(p);
			}, str);
		});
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
