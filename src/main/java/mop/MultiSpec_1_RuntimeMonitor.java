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

	/**
	 * Sends endProg to the rules that have it; run as a shutdown hook. The program's end is not
	 * one of its events: it is not counted in the total that the statistics hook prints meanwhile.
	 */
	static void endProg() {
		lock.lock();
		try {
			// ---- endProg: io-text ----
			Console_FillZeroPasswordMonitor.Console_FillZeroPassword_endProg_num++;
			Console_FillZeroPassword.all(m -> {
				if (m.Prop_1_event_endProg(null) && m.Console_FillZeroPasswordMonitor_Prop_1_Category_violation)
					m.Prop_1_handler_violation(null);
			});

			// ---- end endProg: io-text ----

			// ---- endProg: net-other ----

			// ---- end endProg: net-other ----
		} finally {
			lock.unlock();
		}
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

	// ==== end io-streams ====

	// ==== io-text ====

	/** Parameters: a. The thread is the one that called, not a parameter. */
	private static final Spec<Appendable_ThreadSafeMonitor> Appendable_ThreadSafe = new Spec<>(1, -1,
			(tau, b) -> new Appendable_ThreadSafeMonitor(), m -> (Appendable_ThreadSafeMonitor) m.clone());

	public static void Appendable_ThreadSafe_safe_appendEvent(JoinPoint.StaticPart p, Appendable a, Thread t) {
		run(() -> {
			Appendable_ThreadSafeMonitor.Appendable_ThreadSafe_safe_append_num++;
			Appendable_ThreadSafe.event(true, m -> {
				if (m.Prop_1_event_safe_append(p, a, t) && m.Appendable_ThreadSafeMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, a);
		});
	}

	public static void Appendable_ThreadSafe_unsafe_appendEvent(JoinPoint.StaticPart p, Appendable a, Thread t) {
		run(() -> {
			Appendable_ThreadSafeMonitor.Appendable_ThreadSafe_unsafe_append_num++;
			Appendable_ThreadSafe.event(true, m -> {
				if (m.Prop_1_event_unsafe_append(p, a, t) && m.Appendable_ThreadSafeMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, a);
		});
	}

	/** Parameters: r. */
	private static final Spec<Console_CloseReaderMonitor> Console_CloseReader = new Spec<>(1, 3,
			(tau, b) -> new Console_CloseReaderMonitor(), m -> (Console_CloseReaderMonitor) m.clone());

	public static void Console_CloseReader_getreaderEvent(JoinPoint.StaticPart p, java.io.Reader r) {
		run(() -> {
			Console_CloseReaderMonitor.Console_CloseReader_getreader_num++;
			Console_CloseReader.event(true, m -> {
				if (m.Prop_1_event_getreader(p, r) && m.Console_CloseReaderMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, r);
		});
	}

	public static void Console_CloseReader_closeEvent(JoinPoint.StaticPart p, java.io.Reader r) {
		run(() -> {
			Console_CloseReaderMonitor.Console_CloseReader_close_num++;
			Console_CloseReader.event(false, m -> {
				if (m.Prop_1_event_close(p, r) && m.Console_CloseReaderMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, r);
		});
	}

	/** Parameters: w. */
	private static final Spec<Console_CloseWriterMonitor> Console_CloseWriter = new Spec<>(1, 3,
			(tau, b) -> new Console_CloseWriterMonitor(), m -> (Console_CloseWriterMonitor) m.clone());

	public static void Console_CloseWriter_getwriterEvent(JoinPoint.StaticPart p, java.io.Writer w) {
		run(() -> {
			Console_CloseWriterMonitor.Console_CloseWriter_getwriter_num++;
			Console_CloseWriter.event(true, m -> {
				if (m.Prop_1_event_getwriter(p, w) && m.Console_CloseWriterMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, w);
		});
	}

	public static void Console_CloseWriter_closeEvent(JoinPoint.StaticPart p, java.io.Writer w) {
		run(() -> {
			Console_CloseWriterMonitor.Console_CloseWriter_close_num++;
			Console_CloseWriter.event(false, m -> {
				if (m.Prop_1_event_close(p, w) && m.Console_CloseWriterMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, w);
		});
	}

	/** Parameters: pwd. Timestamped. */
	private static final Spec<Console_FillZeroPasswordMonitor> Console_FillZeroPassword = new Spec<>(1, 3,
			(tau, b) -> new Console_FillZeroPasswordMonitor(tau), m -> (Console_FillZeroPasswordMonitor) m.clone(),
			(m, t) -> m.setDisable(t));

	public static void Console_FillZeroPassword_readEvent(JoinPoint.StaticPart p, Object pwd) {
		run(() -> {
			Console_FillZeroPasswordMonitor.Console_FillZeroPassword_read_num++;
			Console_FillZeroPassword.event(true, m -> {
				if (m.Prop_1_event_read(p, pwd) && m.Console_FillZeroPasswordMonitor_Prop_1_Category_violation)
					m.Prop_1_handler_violation(p);
			}, pwd);
		});
	}

	public static void Console_FillZeroPassword_obliterateEvent(JoinPoint.StaticPart p, Object pwd) {
		run(() -> {
			Console_FillZeroPasswordMonitor.Console_FillZeroPassword_obliterate_num++;
			Console_FillZeroPassword.event(true, m -> {
				if (m.Prop_1_event_obliterate(p, pwd) && m.Console_FillZeroPasswordMonitor_Prop_1_Category_violation)
					m.Prop_1_handler_violation(p);
			}, pwd);
		});
	}

	/** Parameters: st. The token type is not a parameter. */
	private static final Spec<StreamTokenizer_AccessInvalidFieldMonitor> StreamTokenizer_AccessInvalidField = new Spec<>(1, -1,
			(tau, b) -> new StreamTokenizer_AccessInvalidFieldMonitor(), m -> (StreamTokenizer_AccessInvalidFieldMonitor) m.clone());

	public static void StreamTokenizer_AccessInvalidField_nexttoken_wordEvent(JoinPoint.StaticPart p, java.io.StreamTokenizer st, int ttype) {
		run(() -> {
			StreamTokenizer_AccessInvalidFieldMonitor.StreamTokenizer_AccessInvalidField_nexttoken_word_num++;
			StreamTokenizer_AccessInvalidField.event(true, m -> {
				if (m.Prop_1_event_nexttoken_word(p, st, ttype) && m.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, st);
		});
	}

	public static void StreamTokenizer_AccessInvalidField_nexttoken_numEvent(JoinPoint.StaticPart p, java.io.StreamTokenizer st, int ttype) {
		run(() -> {
			StreamTokenizer_AccessInvalidFieldMonitor.StreamTokenizer_AccessInvalidField_nexttoken_num_num++;
			StreamTokenizer_AccessInvalidField.event(true, m -> {
				if (m.Prop_1_event_nexttoken_num(p, st, ttype) && m.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, st);
		});
	}

	public static void StreamTokenizer_AccessInvalidField_nexttoken_eolEvent(JoinPoint.StaticPart p, java.io.StreamTokenizer st, int ttype) {
		run(() -> {
			StreamTokenizer_AccessInvalidFieldMonitor.StreamTokenizer_AccessInvalidField_nexttoken_eol_num++;
			StreamTokenizer_AccessInvalidField.event(true, m -> {
				if (m.Prop_1_event_nexttoken_eol(p, st, ttype) && m.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, st);
		});
	}

	public static void StreamTokenizer_AccessInvalidField_nexttoken_eofEvent(JoinPoint.StaticPart p, java.io.StreamTokenizer st, int ttype) {
		run(() -> {
			StreamTokenizer_AccessInvalidFieldMonitor.StreamTokenizer_AccessInvalidField_nexttoken_eof_num++;
			StreamTokenizer_AccessInvalidField.event(true, m -> {
				if (m.Prop_1_event_nexttoken_eof(p, st, ttype) && m.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, st);
		});
	}

	public static void StreamTokenizer_AccessInvalidField_svalEvent(JoinPoint.StaticPart p, java.io.StreamTokenizer st) {
		run(() -> {
			StreamTokenizer_AccessInvalidFieldMonitor.StreamTokenizer_AccessInvalidField_sval_num++;
			StreamTokenizer_AccessInvalidField.event(true, m -> {
				if (m.Prop_1_event_sval(p, st) && m.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, st);
		});
	}

	public static void StreamTokenizer_AccessInvalidField_nvalEvent(JoinPoint.StaticPart p, java.io.StreamTokenizer st) {
		run(() -> {
			StreamTokenizer_AccessInvalidFieldMonitor.StreamTokenizer_AccessInvalidField_nval_num++;
			StreamTokenizer_AccessInvalidField.event(true, m -> {
				if (m.Prop_1_event_nval(p, st) && m.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, st);
		});
	}

	/** Parameters: sb. The thread is the one that called, not a parameter. */
	private static final Spec<StringBuilder_ThreadSafeMonitor> StringBuilder_ThreadSafe = new Spec<>(1, -1,
			(tau, b) -> new StringBuilder_ThreadSafeMonitor(), m -> (StringBuilder_ThreadSafeMonitor) m.clone());

	public static void StringBuilder_ThreadSafe_safe_operEvent(JoinPoint.StaticPart p, StringBuilder sb, Thread t) {
		run(() -> {
			StringBuilder_ThreadSafeMonitor.StringBuilder_ThreadSafe_safe_oper_num++;
			StringBuilder_ThreadSafe.event(true, m -> {
				if (m.Prop_1_event_safe_oper(p, sb, t) && m.StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, sb);
		});
	}

	public static void StringBuilder_ThreadSafe_unsafe_operEvent(JoinPoint.StaticPart p, StringBuilder sb, Thread t) {
		run(() -> {
			StringBuilder_ThreadSafeMonitor.StringBuilder_ThreadSafe_unsafe_oper_num++;
			StringBuilder_ThreadSafe.event(true, m -> {
				if (m.Prop_1_event_unsafe_oper(p, sb, t) && m.StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, sb);
		});
	}

	private static final String_UseStringBuilderMonitor String_UseStringBuilder = made(new String_UseStringBuilderMonitor());

	public static void String_UseStringBuilder_constructor_createEvent(JoinPoint.StaticPart p, String s) {
		run(() -> {
			String_UseStringBuilderMonitor.String_UseStringBuilder_constructor_create_num++;
			String_UseStringBuilder.event_constructor_create(p, s);
		});
	}

	// ==== end io-text ====

	// ==== net-sockets ====

	// ==== end net-sockets ====

	// ==== net-other ====

	// ==== end net-other ====

	// ==== lang ====

	// ==== end lang ====
}
