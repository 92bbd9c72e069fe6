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

	// ==== end util-iter ====

	// ==== io-streams ====

	/**
	 * No parameters (terminateInternal names none): one monitor for the program, made by the
	 * first fill, that reports that fill only.
	 */
	private static final Spec<BufferedInputStream_SynchronizedFillMonitor> BufferedInputStream_SynchronizedFill = new Spec<>(0, 2,
			(tau, b) -> new BufferedInputStream_SynchronizedFillMonitor(), m -> (BufferedInputStream_SynchronizedFillMonitor) m.clone());

	public static void BufferedInputStream_SynchronizedFill_fillEvent(JoinPoint.StaticPart p, java.io.BufferedInputStream is) {
		run(() -> {
			BufferedInputStream_SynchronizedFillMonitor.BufferedInputStream_SynchronizedFill_fill_num++;
			BufferedInputStream_SynchronizedFill.event(true, m -> {
				if (m.Prop_1_event_fill(p, is) && m.BufferedInputStream_SynchronizedFillMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			});
		});
	}

	private static final Closeable_MeaninglessCloseMonitor Closeable_MeaninglessClose = made(new Closeable_MeaninglessCloseMonitor());

	public static void Closeable_MeaninglessClose_closeEvent(JoinPoint.StaticPart p) {
		run(() -> {
			Closeable_MeaninglessCloseMonitor.Closeable_MeaninglessClose_close_num++;
			Closeable_MeaninglessClose.event_close(p);
		});
	}

	/** Parameters: c. */
	private static final Spec<Closeable_MultipleCloseMonitor> Closeable_MultipleClose = new Spec<>(1, -1,
			(tau, b) -> new Closeable_MultipleCloseMonitor(), m -> (Closeable_MultipleCloseMonitor) m.clone());

	public static void Closeable_MultipleClose_closeEvent(JoinPoint.StaticPart p, java.io.Closeable c) {
		run(() -> {
			Closeable_MultipleCloseMonitor.Closeable_MultipleClose_close_num++;
			Closeable_MultipleClose.event(true, m -> {
				if (m.Prop_1_event_close(p, c) && m.Closeable_MultipleCloseMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, c);
		});
	}

	/** Parameters: stream. A mark before any close leads only into the sink 3. */
	private static final Spec<InputStream_MarkAfterCloseMonitor> InputStream_MarkAfterClose = new Spec<>(1, 3,
			(tau, b) -> new InputStream_MarkAfterCloseMonitor(), m -> (InputStream_MarkAfterCloseMonitor) m.clone());

	public static void InputStream_MarkAfterClose_closeEvent(JoinPoint.StaticPart p, java.io.InputStream s) {
		run(() -> {
			InputStream_MarkAfterCloseMonitor.InputStream_MarkAfterClose_close_num++;
			InputStream_MarkAfterClose.event(true, m -> {
				if (m.Prop_1_event_close(p, s) && m.InputStream_MarkAfterCloseMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	public static void InputStream_MarkAfterClose_markEvent(JoinPoint.StaticPart p, java.io.InputStream s) {
		run(() -> {
			InputStream_MarkAfterCloseMonitor.InputStream_MarkAfterClose_mark_num++;
			InputStream_MarkAfterClose.event(false, m -> {
				if (m.Prop_1_event_mark(p, s) && m.InputStream_MarkAfterCloseMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	private static final InputStream_MarkResetMonitor InputStream_MarkReset = made(new InputStream_MarkResetMonitor());

	public static void InputStream_MarkReset_mark_or_resetEvent(JoinPoint.StaticPart p) {
		run(() -> {
			InputStream_MarkResetMonitor.InputStream_MarkReset_mark_or_reset_num++;
			InputStream_MarkReset.event_mark_or_reset(p);
		});
	}

	/**
	 * Parameters: stream. Only mark makes a monitor: the budget (rest, limit) means something only
	 * from a mark on, and a read or reset of a stream never marked (a ByteArrayInputStream resets
	 * to its start) is not this rule's.
	 */
	private static final Spec<InputStream_ReadAheadLimitMonitor> InputStream_ReadAheadLimit = new Spec<>(1, 2,
			(tau, b) -> new InputStream_ReadAheadLimitMonitor(), m -> (InputStream_ReadAheadLimitMonitor) m.clone());

	public static void InputStream_ReadAheadLimit_markEvent(JoinPoint.StaticPart p, java.io.InputStream s, int ral) {
		run(() -> {
			InputStream_ReadAheadLimitMonitor.InputStream_ReadAheadLimit_mark_num++;
			InputStream_ReadAheadLimit.event(true, m -> {
				if (m.Prop_1_event_mark(p, s, ral) && m.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	public static void InputStream_ReadAheadLimit_read1Event(JoinPoint.StaticPart p, java.io.InputStream s, int r) {
		run(() -> {
			InputStream_ReadAheadLimitMonitor.InputStream_ReadAheadLimit_read1_num++;
			InputStream_ReadAheadLimit.event(false, m -> {
				if (m.Prop_1_event_read1(p, s, r) && m.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	public static void InputStream_ReadAheadLimit_readnEvent(JoinPoint.StaticPart p, java.io.InputStream s, int count) {
		run(() -> {
			InputStream_ReadAheadLimitMonitor.InputStream_ReadAheadLimit_readn_num++;
			InputStream_ReadAheadLimit.event(false, m -> {
				if (m.Prop_1_event_readn(p, s, count) && m.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	/** With badreset, one reset call: goodreset comes first, so that each guard sees the rest before the call. */
	public static void InputStream_ReadAheadLimit_goodresetEvent(JoinPoint.StaticPart p, java.io.InputStream s) {
		run(() -> {
			InputStream_ReadAheadLimitMonitor.InputStream_ReadAheadLimit_goodreset_num++;
			InputStream_ReadAheadLimit.event(false, m -> {
				if (m.Prop_1_event_goodreset(p, s) && m.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	public static void InputStream_ReadAheadLimit_badresetEvent(JoinPoint.StaticPart p, java.io.InputStream s) {
		run(() -> {
			InputStream_ReadAheadLimitMonitor.InputStream_ReadAheadLimit_badreset_num++;
			InputStream_ReadAheadLimit.event(false, m -> {
				if (m.Prop_1_event_badreset(p, s) && m.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	/**
	 * Parameters: stream. mark creates although it leads only into state 1, where the rule can no
	 * longer fail: that state is what keeps a later reset of the same stream from starting a new
	 * monitor that would fail; for the same reason no state is dropped as dead.
	 */
	private static final Spec<InputStream_UnmarkedResetMonitor> InputStream_UnmarkedReset = new Spec<>(1, -1,
			(tau, b) -> new InputStream_UnmarkedResetMonitor(), m -> (InputStream_UnmarkedResetMonitor) m.clone());

	public static void InputStream_UnmarkedReset_markEvent(JoinPoint.StaticPart p, java.io.InputStream s) {
		run(() -> {
			InputStream_UnmarkedResetMonitor.InputStream_UnmarkedReset_mark_num++;
			InputStream_UnmarkedReset.event(true, m -> {
				if (m.Prop_1_event_mark(p, s) && m.InputStream_UnmarkedResetMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void InputStream_UnmarkedReset_resetEvent(JoinPoint.StaticPart p, java.io.InputStream s) {
		run(() -> {
			InputStream_UnmarkedResetMonitor.InputStream_UnmarkedReset_reset_num++;
			InputStream_UnmarkedReset.event(true, m -> {
				if (m.Prop_1_event_reset(p, s) && m.InputStream_UnmarkedResetMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	/**
	 * Parameters: p. Only the constructors make a monitor: whether a stream made where the aspect
	 * did not see it is connected is unknown, so its reads and connects are left alone.
	 */
	private static final Spec<PipedInputStream_UnconnectedReadMonitor> PipedInputStream_UnconnectedRead = new Spec<>(1, -1,
			(tau, b) -> new PipedInputStream_UnconnectedReadMonitor(), m -> (PipedInputStream_UnconnectedReadMonitor) m.clone());

	public static void PipedInputStream_UnconnectedRead_createEvent(JoinPoint.StaticPart p, java.io.PipedInputStream i) {
		run(() -> {
			PipedInputStream_UnconnectedReadMonitor.PipedInputStream_UnconnectedRead_create_num++;
			PipedInputStream_UnconnectedRead.event(true, m -> {
				if (m.Prop_1_event_create(p, i) && m.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, i);
		});
	}

	public static void PipedInputStream_UnconnectedRead_create_oiEvent(JoinPoint.StaticPart p, java.io.PipedInputStream i) {
		run(() -> {
			PipedInputStream_UnconnectedReadMonitor.PipedInputStream_UnconnectedRead_create_oi_num++;
			PipedInputStream_UnconnectedRead.event(true, m -> {
				if (m.Prop_1_event_create_oi(p, i) && m.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, i);
		});
	}

	public static void PipedInputStream_UnconnectedRead_create_ioEvent(JoinPoint.StaticPart p, java.io.PipedInputStream i) {
		run(() -> {
			PipedInputStream_UnconnectedReadMonitor.PipedInputStream_UnconnectedRead_create_io_num++;
			PipedInputStream_UnconnectedRead.event(false, m -> {
				if (m.Prop_1_event_create_io(p, i) && m.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, i);
		});
	}

	public static void PipedInputStream_UnconnectedRead_connect1Event(JoinPoint.StaticPart p, java.io.PipedInputStream i) {
		run(() -> {
			PipedInputStream_UnconnectedReadMonitor.PipedInputStream_UnconnectedRead_connect1_num++;
			PipedInputStream_UnconnectedRead.event(false, m -> {
				if (m.Prop_1_event_connect1(p, i) && m.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, i);
		});
	}

	public static void PipedInputStream_UnconnectedRead_connect2Event(JoinPoint.StaticPart p, java.io.PipedInputStream i) {
		run(() -> {
			PipedInputStream_UnconnectedReadMonitor.PipedInputStream_UnconnectedRead_connect2_num++;
			PipedInputStream_UnconnectedRead.event(false, m -> {
				if (m.Prop_1_event_connect2(p, i) && m.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, i);
		});
	}

	public static void PipedInputStream_UnconnectedRead_readEvent(JoinPoint.StaticPart p, java.io.PipedInputStream i) {
		run(() -> {
			PipedInputStream_UnconnectedReadMonitor.PipedInputStream_UnconnectedRead_read_num++;
			PipedInputStream_UnconnectedRead.event(false, m -> {
				if (m.Prop_1_event_read(p, i) && m.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, i);
		});
	}

	/** Parameters: p. As for the input side, only the constructors make a monitor. */
	private static final Spec<PipedOutputStream_UnconnectedWriteMonitor> PipedOutputStream_UnconnectedWrite = new Spec<>(1, -1,
			(tau, b) -> new PipedOutputStream_UnconnectedWriteMonitor(), m -> (PipedOutputStream_UnconnectedWriteMonitor) m.clone());

	public static void PipedOutputStream_UnconnectedWrite_createEvent(JoinPoint.StaticPart p, java.io.PipedOutputStream o) {
		run(() -> {
			PipedOutputStream_UnconnectedWriteMonitor.PipedOutputStream_UnconnectedWrite_create_num++;
			PipedOutputStream_UnconnectedWrite.event(true, m -> {
				if (m.Prop_1_event_create(p, o) && m.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, o);
		});
	}

	public static void PipedOutputStream_UnconnectedWrite_create_ioEvent(JoinPoint.StaticPart p, java.io.PipedOutputStream o) {
		run(() -> {
			PipedOutputStream_UnconnectedWriteMonitor.PipedOutputStream_UnconnectedWrite_create_io_num++;
			PipedOutputStream_UnconnectedWrite.event(true, m -> {
				if (m.Prop_1_event_create_io(p, o) && m.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, o);
		});
	}

	public static void PipedOutputStream_UnconnectedWrite_create_oiEvent(JoinPoint.StaticPart p, java.io.PipedOutputStream o) {
		run(() -> {
			PipedOutputStream_UnconnectedWriteMonitor.PipedOutputStream_UnconnectedWrite_create_oi_num++;
			PipedOutputStream_UnconnectedWrite.event(false, m -> {
				if (m.Prop_1_event_create_oi(p, o) && m.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, o);
		});
	}

	public static void PipedOutputStream_UnconnectedWrite_connect1Event(JoinPoint.StaticPart p, java.io.PipedOutputStream o) {
		run(() -> {
			PipedOutputStream_UnconnectedWriteMonitor.PipedOutputStream_UnconnectedWrite_connect1_num++;
			PipedOutputStream_UnconnectedWrite.event(false, m -> {
				if (m.Prop_1_event_connect1(p, o) && m.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, o);
		});
	}

	public static void PipedOutputStream_UnconnectedWrite_connect2Event(JoinPoint.StaticPart p, java.io.PipedOutputStream o) {
		run(() -> {
			PipedOutputStream_UnconnectedWriteMonitor.PipedOutputStream_UnconnectedWrite_connect2_num++;
			PipedOutputStream_UnconnectedWrite.event(false, m -> {
				if (m.Prop_1_event_connect2(p, o) && m.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, o);
		});
	}

	public static void PipedOutputStream_UnconnectedWrite_writeEvent(JoinPoint.StaticPart p, java.io.PipedOutputStream o) {
		run(() -> {
			PipedOutputStream_UnconnectedWriteMonitor.PipedOutputStream_UnconnectedWrite_write_num++;
			PipedOutputStream_UnconnectedWrite.event(false, m -> {
				if (m.Prop_1_event_write(p, o) && m.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, o);
		});
	}

	/** Parameters: in. close is Properties.loadFromXML(in); a manipulate before it leads only into the sink 3. */
	private static final Spec<Properties_ManipulateAfterLoadMonitor> Properties_ManipulateAfterLoad = new Spec<>(1, 3,
			(tau, b) -> new Properties_ManipulateAfterLoadMonitor(), m -> (Properties_ManipulateAfterLoadMonitor) m.clone());

	public static void Properties_ManipulateAfterLoad_closeEvent(JoinPoint.StaticPart p, java.io.InputStream in) {
		run(() -> {
			Properties_ManipulateAfterLoadMonitor.Properties_ManipulateAfterLoad_close_num++;
			Properties_ManipulateAfterLoad.event(true, m -> {
				if (m.Prop_1_event_close(p, in) && m.Properties_ManipulateAfterLoadMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, in);
		});
	}

	public static void Properties_ManipulateAfterLoad_manipulateEvent(JoinPoint.StaticPart p, java.io.InputStream in) {
		run(() -> {
			Properties_ManipulateAfterLoadMonitor.Properties_ManipulateAfterLoad_manipulate_num++;
			Properties_ManipulateAfterLoad.event(false, m -> {
				if (m.Prop_1_event_manipulate(p, in) && m.Properties_ManipulateAfterLoadMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, in);
		});
	}

	/**
	 * Parameters: p. Only the constructors make a monitor: the size of a pushback buffer made
	 * where the aspect did not see it is unknown.
	 */
	private static final Spec<PushbackInputStream_UnreadAheadLimitMonitor> PushbackInputStream_UnreadAheadLimit = new Spec<>(1, -1,
			(tau, b) -> new PushbackInputStream_UnreadAheadLimitMonitor(), m -> (PushbackInputStream_UnreadAheadLimitMonitor) m.clone());

	public static void PushbackInputStream_UnreadAheadLimit_createEvent(JoinPoint.StaticPart p, java.io.PushbackInputStream s) {
		run(() -> {
			PushbackInputStream_UnreadAheadLimitMonitor.PushbackInputStream_UnreadAheadLimit_create_num++;
			PushbackInputStream_UnreadAheadLimit.event(true, m -> {
				if (m.Prop_1_event_create(p, s) && m.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void PushbackInputStream_UnreadAheadLimit_createEvent(JoinPoint.StaticPart p, int size, java.io.PushbackInputStream s) {
		run(() -> {
			PushbackInputStream_UnreadAheadLimitMonitor.PushbackInputStream_UnreadAheadLimit_create_num++;
			PushbackInputStream_UnreadAheadLimit.event(true, m -> {
				if (m.Prop_1_event_create(p, size, s) && m.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void PushbackInputStream_UnreadAheadLimit_read1Event(JoinPoint.StaticPart p, java.io.PushbackInputStream s, int r) {
		run(() -> {
			PushbackInputStream_UnreadAheadLimitMonitor.PushbackInputStream_UnreadAheadLimit_read1_num++;
			PushbackInputStream_UnreadAheadLimit.event(false, m -> {
				if (m.Prop_1_event_read1(p, s, r) && m.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void PushbackInputStream_UnreadAheadLimit_read2Event(JoinPoint.StaticPart p, java.io.PushbackInputStream s, int len) {
		run(() -> {
			PushbackInputStream_UnreadAheadLimitMonitor.PushbackInputStream_UnreadAheadLimit_read2_num++;
			PushbackInputStream_UnreadAheadLimit.event(false, m -> {
				if (m.Prop_1_event_read2(p, s, len) && m.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	/**
	 * With safeunread, one unread call: unsafeunread comes first, so that each guard sees the free
	 * slots before the call (safeunread takes them).
	 */
	public static void PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(JoinPoint.StaticPart p, java.io.PushbackInputStream s) {
		run(() -> {
			PushbackInputStream_UnreadAheadLimitMonitor.PushbackInputStream_UnreadAheadLimit_unsafeunread_num++;
			PushbackInputStream_UnreadAheadLimit.event(false, m -> {
				if (m.Prop_1_event_unsafeunread(p, s) && m.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(JoinPoint.StaticPart p, java.io.PushbackInputStream s, Object buf) {
		run(() -> {
			PushbackInputStream_UnreadAheadLimitMonitor.PushbackInputStream_UnreadAheadLimit_unsafeunread_num++;
			PushbackInputStream_UnreadAheadLimit.event(false, m -> {
				if (m.Prop_1_event_unsafeunread(p, s, buf) && m.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(JoinPoint.StaticPart p, java.io.PushbackInputStream s, int steps) {
		run(() -> {
			PushbackInputStream_UnreadAheadLimitMonitor.PushbackInputStream_UnreadAheadLimit_unsafeunread_num++;
			PushbackInputStream_UnreadAheadLimit.event(false, m -> {
				if (m.Prop_1_event_unsafeunread(p, s, steps) && m.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void PushbackInputStream_UnreadAheadLimit_safeunreadEvent(JoinPoint.StaticPart p, java.io.PushbackInputStream s) {
		run(() -> {
			PushbackInputStream_UnreadAheadLimitMonitor.PushbackInputStream_UnreadAheadLimit_safeunread_num++;
			PushbackInputStream_UnreadAheadLimit.event(false, m -> {
				if (m.Prop_1_event_safeunread(p, s) && m.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void PushbackInputStream_UnreadAheadLimit_safeunreadEvent(JoinPoint.StaticPart p, java.io.PushbackInputStream s, Object buf) {
		run(() -> {
			PushbackInputStream_UnreadAheadLimitMonitor.PushbackInputStream_UnreadAheadLimit_safeunread_num++;
			PushbackInputStream_UnreadAheadLimit.event(false, m -> {
				if (m.Prop_1_event_safeunread(p, s, buf) && m.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void PushbackInputStream_UnreadAheadLimit_safeunreadEvent(JoinPoint.StaticPart p, java.io.PushbackInputStream s, int steps) {
		run(() -> {
			PushbackInputStream_UnreadAheadLimitMonitor.PushbackInputStream_UnreadAheadLimit_safeunread_num++;
			PushbackInputStream_UnreadAheadLimit.event(false, m -> {
				if (m.Prop_1_event_safeunread(p, s, steps) && m.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	/** Parameters: f. A manipulate before any close leads only into the sink 3. */
	private static final Spec<RandomAccessFile_ManipulateAfterCloseMonitor> RandomAccessFile_ManipulateAfterClose = new Spec<>(1, 3,
			(tau, b) -> new RandomAccessFile_ManipulateAfterCloseMonitor(), m -> (RandomAccessFile_ManipulateAfterCloseMonitor) m.clone());

	public static void RandomAccessFile_ManipulateAfterClose_closeEvent(JoinPoint.StaticPart p, java.io.RandomAccessFile f) {
		run(() -> {
			RandomAccessFile_ManipulateAfterCloseMonitor.RandomAccessFile_ManipulateAfterClose_close_num++;
			RandomAccessFile_ManipulateAfterClose.event(true, m -> {
				if (m.Prop_1_event_close(p, f) && m.RandomAccessFile_ManipulateAfterCloseMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, f);
		});
	}

	public static void RandomAccessFile_ManipulateAfterClose_manipulateEvent(JoinPoint.StaticPart p, java.io.RandomAccessFile f) {
		run(() -> {
			RandomAccessFile_ManipulateAfterCloseMonitor.RandomAccessFile_ManipulateAfterClose_manipulate_num++;
			RandomAccessFile_ManipulateAfterClose.event(false, m -> {
				if (m.Prop_1_event_manipulate(p, f) && m.RandomAccessFile_ManipulateAfterCloseMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, f);
		});
	}

	/** Parameters: r. A manipulate before any close leads only into the sink 3. */
	private static final Spec<Reader_ManipulateAfterCloseMonitor> Reader_ManipulateAfterClose = new Spec<>(1, 3,
			(tau, b) -> new Reader_ManipulateAfterCloseMonitor(), m -> (Reader_ManipulateAfterCloseMonitor) m.clone());

	public static void Reader_ManipulateAfterClose_closeEvent(JoinPoint.StaticPart p, java.io.Reader r) {
		run(() -> {
			Reader_ManipulateAfterCloseMonitor.Reader_ManipulateAfterClose_close_num++;
			Reader_ManipulateAfterClose.event(true, m -> {
				if (m.Prop_1_event_close(p, r) && m.Reader_ManipulateAfterCloseMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, r);
		});
	}

	public static void Reader_ManipulateAfterClose_manipulateEvent(JoinPoint.StaticPart p, java.io.Reader r) {
		run(() -> {
			Reader_ManipulateAfterCloseMonitor.Reader_ManipulateAfterClose_manipulate_num++;
			Reader_ManipulateAfterClose.event(false, m -> {
				if (m.Prop_1_event_manipulate(p, r) && m.Reader_ManipulateAfterCloseMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, r);
		});
	}

	private static final Reader_MarkResetMonitor Reader_MarkReset = made(new Reader_MarkResetMonitor());

	public static void Reader_MarkReset_markEvent(JoinPoint.StaticPart p, java.io.Reader r) {
		run(() -> {
			Reader_MarkResetMonitor.Reader_MarkReset_mark_num++;
			Reader_MarkReset.event_mark(p, r);
		});
	}

	public static void Reader_MarkReset_resetEvent(JoinPoint.StaticPart p, java.io.Reader r) {
		run(() -> {
			Reader_MarkResetMonitor.Reader_MarkReset_reset_num++;
			Reader_MarkReset.event_reset(p, r);
		});
	}

	/** Parameters: r. Only mark makes a monitor, as for InputStream_ReadAheadLimit. */
	private static final Spec<Reader_ReadAheadLimitMonitor> Reader_ReadAheadLimit = new Spec<>(1, 2,
			(tau, b) -> new Reader_ReadAheadLimitMonitor(), m -> (Reader_ReadAheadLimitMonitor) m.clone());

	public static void Reader_ReadAheadLimit_markEvent(JoinPoint.StaticPart p, java.io.Reader r, int readAheadLimit) {
		run(() -> {
			Reader_ReadAheadLimitMonitor.Reader_ReadAheadLimit_mark_num++;
			Reader_ReadAheadLimit.event(true, m -> {
				if (m.Prop_1_event_mark(p, r, readAheadLimit) && m.Reader_ReadAheadLimitMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, r);
		});
	}

	public static void Reader_ReadAheadLimit_read1Event(JoinPoint.StaticPart p, java.io.Reader r, int c) {
		run(() -> {
			Reader_ReadAheadLimitMonitor.Reader_ReadAheadLimit_read1_num++;
			Reader_ReadAheadLimit.event(false, m -> {
				if (m.Prop_1_event_read1(p, r, c) && m.Reader_ReadAheadLimitMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, r);
		});
	}

	public static void Reader_ReadAheadLimit_readnEvent(JoinPoint.StaticPart p, java.io.Reader r, int count) {
		run(() -> {
			Reader_ReadAheadLimitMonitor.Reader_ReadAheadLimit_readn_num++;
			Reader_ReadAheadLimit.event(false, m -> {
				if (m.Prop_1_event_readn(p, r, count) && m.Reader_ReadAheadLimitMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, r);
		});
	}

	/** With badreset, one reset call: goodreset comes first, so that each guard sees the rest before the call. */
	public static void Reader_ReadAheadLimit_goodresetEvent(JoinPoint.StaticPart p, java.io.Reader r) {
		run(() -> {
			Reader_ReadAheadLimitMonitor.Reader_ReadAheadLimit_goodreset_num++;
			Reader_ReadAheadLimit.event(false, m -> {
				if (m.Prop_1_event_goodreset(p, r) && m.Reader_ReadAheadLimitMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, r);
		});
	}

	public static void Reader_ReadAheadLimit_badresetEvent(JoinPoint.StaticPart p, java.io.Reader r) {
		run(() -> {
			Reader_ReadAheadLimitMonitor.Reader_ReadAheadLimit_badreset_num++;
			Reader_ReadAheadLimit.event(false, m -> {
				if (m.Prop_1_event_badreset(p, r) && m.Reader_ReadAheadLimitMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, r);
		});
	}

	/** Parameters: r. mark creates and nothing is dropped as dead, as for InputStream_UnmarkedReset. */
	private static final Spec<Reader_UnmarkedResetMonitor> Reader_UnmarkedReset = new Spec<>(1, -1,
			(tau, b) -> new Reader_UnmarkedResetMonitor(), m -> (Reader_UnmarkedResetMonitor) m.clone());

	public static void Reader_UnmarkedReset_markEvent(JoinPoint.StaticPart p, java.io.Reader r) {
		run(() -> {
			Reader_UnmarkedResetMonitor.Reader_UnmarkedReset_mark_num++;
			Reader_UnmarkedReset.event(true, m -> {
				if (m.Prop_1_event_mark(p, r) && m.Reader_UnmarkedResetMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, r);
		});
	}

	public static void Reader_UnmarkedReset_resetEvent(JoinPoint.StaticPart p, java.io.Reader r) {
		run(() -> {
			Reader_UnmarkedResetMonitor.Reader_UnmarkedReset_reset_num++;
			Reader_UnmarkedReset.event(true, m -> {
				if (m.Prop_1_event_reset(p, r) && m.Reader_UnmarkedResetMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, r);
		});
	}

	/**
	 * Parameters: s, c (terminateInternal: after create the monitor ends when either is collected,
	 * after close when c is). close or manipulate before create leads only into the sink 4.
	 */
	private static final Spec<Scanner_ManipulateAfterCloseMonitor> Scanner_ManipulateAfterClose = new Spec<>(2, 4,
			(tau, b) -> new Scanner_ManipulateAfterCloseMonitor(), m -> (Scanner_ManipulateAfterCloseMonitor) m.clone());

	public static void Scanner_ManipulateAfterClose_createEvent(JoinPoint.StaticPart p, java.io.Closeable c, java.util.Scanner s) {
		run(() -> {
			Scanner_ManipulateAfterCloseMonitor.Scanner_ManipulateAfterClose_create_num++;
			Scanner_ManipulateAfterClose.event(true, m -> {
				if (m.Prop_1_event_create(p, c, s) && m.Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s, c);
		});
	}

	public static void Scanner_ManipulateAfterClose_closeEvent(JoinPoint.StaticPart p, java.util.Scanner s) {
		run(() -> {
			Scanner_ManipulateAfterCloseMonitor.Scanner_ManipulateAfterClose_close_num++;
			Scanner_ManipulateAfterClose.event(false, m -> {
				if (m.Prop_1_event_close(p, s) && m.Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s, null);
		});
	}

	public static void Scanner_ManipulateAfterClose_manipulateEvent(JoinPoint.StaticPart p, java.io.Closeable c) {
		run(() -> {
			Scanner_ManipulateAfterCloseMonitor.Scanner_ManipulateAfterClose_manipulate_num++;
			Scanner_ManipulateAfterClose.event(false, m -> {
				if (m.Prop_1_event_manipulate(p, c) && m.Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, c);
		});
	}

	/** Parameters: w. A manipulate before any close leads only into the sink 3. */
	private static final Spec<Writer_ManipulateAfterCloseMonitor> Writer_ManipulateAfterClose = new Spec<>(1, 3,
			(tau, b) -> new Writer_ManipulateAfterCloseMonitor(), m -> (Writer_ManipulateAfterCloseMonitor) m.clone());

	public static void Writer_ManipulateAfterClose_closeEvent(JoinPoint.StaticPart p, java.io.Writer w) {
		run(() -> {
			Writer_ManipulateAfterCloseMonitor.Writer_ManipulateAfterClose_close_num++;
			Writer_ManipulateAfterClose.event(true, m -> {
				if (m.Prop_1_event_close(p, w) && m.Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, w);
		});
	}

	public static void Writer_ManipulateAfterClose_manipulateEvent(JoinPoint.StaticPart p, java.io.Writer w) {
		run(() -> {
			Writer_ManipulateAfterCloseMonitor.Writer_ManipulateAfterClose_manipulate_num++;
			Writer_ManipulateAfterClose.event(false, m -> {
				if (m.Prop_1_event_manipulate(p, w) && m.Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, w);
		});
	}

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
