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

	// ==== end io-streams ====

	// ==== io-text ====

	// ==== end io-text ====

	// ==== net-sockets ====

	// ==== end net-sockets ====

	// ==== net-other ====

	// ==== end net-other ====

	// ==== lang ====

	private static final Character_ValidateCharMonitor Character_ValidateChar = made(new Character_ValidateCharMonitor());

	public static void Character_ValidateChar_toCodePointEvent(JoinPoint.StaticPart p, char h, char l) {
		run(() -> {
			Character_ValidateCharMonitor.Character_ValidateChar_toCodePoint_num++;
			Character_ValidateChar.event_toCodePoint(p, h, l);
		});
	}

	public static void Character_ValidateChar_charCountEvent(JoinPoint.StaticPart p, int c) {
		run(() -> {
			Character_ValidateCharMonitor.Character_ValidateChar_charCount_num++;
			Character_ValidateChar.event_charCount(p, c);
		});
	}

	private static final ClassLoader_UnsafeClassDefinitionMonitor ClassLoader_UnsafeClassDefinition = made(new ClassLoader_UnsafeClassDefinitionMonitor());

	public static void ClassLoader_UnsafeClassDefinition_defineClassEvent(JoinPoint.StaticPart p, String n) {
		run(() -> {
			ClassLoader_UnsafeClassDefinitionMonitor.ClassLoader_UnsafeClassDefinition_defineClass_num++;
			ClassLoader_UnsafeClassDefinition.event_defineClass(p, n);
		});
	}

	private static final Long_BadDecodeArgMonitor Long_BadDecodeArg = made(new Long_BadDecodeArgMonitor());

	/** l is the decoded value, which a call that throws never gives: null, the event comes before the call. */
	public static void Long_BadDecodeArg_decodeEvent(JoinPoint.StaticPart p, Long l, String nm) {
		run(() -> {
			Long_BadDecodeArgMonitor.Long_BadDecodeArg_decode_num++;
			Long_BadDecodeArg.event_decode(p, l, nm);
		});
	}

	/** No parameters: one monitor for the program, which binds the first thread that calls Math.random(). */
	private static final Math_ContendedRandomMonitor Math_ContendedRandom = made(new Math_ContendedRandomMonitor());

	public static void Math_ContendedRandom_onethread_useEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			Math_ContendedRandomMonitor.Math_ContendedRandom_onethread_use_num++;
			Math_ContendedRandomMonitor m = Math_ContendedRandom;
			if (m.Prop_1_event_onethread_use(p, t) && m.Math_ContendedRandomMonitor_Prop_1_Category_fail)
				m.Prop_1_handler_fail(p);
		});
	}

	public static void Math_ContendedRandom_otherthread_useEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			Math_ContendedRandomMonitor.Math_ContendedRandom_otherthread_use_num++;
			Math_ContendedRandomMonitor m = Math_ContendedRandom;
			if (m.Prop_1_event_otherthread_use(p, t) && m.Math_ContendedRandomMonitor_Prop_1_Category_fail)
				m.Prop_1_handler_fail(p);
		});
	}

	/** No parameters: one monitor for the program, which binds the first thread that calls StrictMath.random(). */
	private static final StrictMath_ContendedRandomMonitor StrictMath_ContendedRandom = made(new StrictMath_ContendedRandomMonitor());

	public static void StrictMath_ContendedRandom_onethread_useEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			StrictMath_ContendedRandomMonitor.StrictMath_ContendedRandom_onethread_use_num++;
			StrictMath_ContendedRandomMonitor m = StrictMath_ContendedRandom;
			if (m.Prop_1_event_onethread_use(p, t) && m.StrictMath_ContendedRandomMonitor_Prop_1_Category_fail)
				m.Prop_1_handler_fail(p);
		});
	}

	public static void StrictMath_ContendedRandom_otherthread_useEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			StrictMath_ContendedRandomMonitor.StrictMath_ContendedRandom_otherthread_use_num++;
			StrictMath_ContendedRandomMonitor m = StrictMath_ContendedRandom;
			if (m.Prop_1_event_otherthread_use(p, t) && m.StrictMath_ContendedRandomMonitor_Prop_1_Category_fail)
				m.Prop_1_handler_fail(p);
		});
	}

	/** Parameters: map. */
	private static final Spec<ProcessBuilder_NullKeyOrValueMonitor> ProcessBuilder_NullKeyOrValue = new Spec<>(1, 3,
			(tau, b) -> new ProcessBuilder_NullKeyOrValueMonitor(), m -> (ProcessBuilder_NullKeyOrValueMonitor) m.clone());

	/**
	 * A ProcessBuilder gives the same map on every environment() call, and the map is made by the
	 * first: only a monitor that has not seen its map yet (state 0) takes createMap, which from
	 * state 1 or 2 would lead into the sink.
	 */
	public static void ProcessBuilder_NullKeyOrValue_createMapEvent(JoinPoint.StaticPart p, java.util.Map map) {
		run(() -> {
			ProcessBuilder_NullKeyOrValueMonitor.ProcessBuilder_NullKeyOrValue_createMap_num++;
			ProcessBuilder_NullKeyOrValue.event(true, m -> {
				if (m.getState() == 0 && m.Prop_1_event_createMap(p, map) && m.ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, map);
		});
	}

	public static void ProcessBuilder_NullKeyOrValue_nullPutEvent(JoinPoint.StaticPart p, java.util.Map map, Object key, Object value) {
		run(() -> {
			ProcessBuilder_NullKeyOrValueMonitor.ProcessBuilder_NullKeyOrValue_nullPut_num++;
			ProcessBuilder_NullKeyOrValue.event(false, m -> {
				if (m.Prop_1_event_nullPut(p, map, key, value) && m.ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, map);
		});
	}

	public static void ProcessBuilder_NullKeyOrValue_nullPutEvent(JoinPoint.StaticPart p, java.util.Map map, java.util.Map arg) {
		run(() -> {
			ProcessBuilder_NullKeyOrValueMonitor.ProcessBuilder_NullKeyOrValue_nullPut_num++;
			ProcessBuilder_NullKeyOrValue.event(false, m -> {
				if (m.Prop_1_event_nullPut(p, map, arg) && m.ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, map);
		});
	}

	public static void ProcessBuilder_NullKeyOrValue_nullQueryEvent(JoinPoint.StaticPart p, java.util.Map map, Object key) {
		run(() -> {
			ProcessBuilder_NullKeyOrValueMonitor.ProcessBuilder_NullKeyOrValue_nullQuery_num++;
			ProcessBuilder_NullKeyOrValue.event(false, m -> {
				if (m.Prop_1_event_nullQuery(p, map, key) && m.ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, map);
		});
	}

	/** Parameters: p (the thread that uses it is no parameter). */
	private static final Spec<ProcessBuilder_ThreadSafeMonitor> ProcessBuilder_ThreadSafe = new Spec<>(1, -1,
			(tau, b) -> new ProcessBuilder_ThreadSafeMonitor(), m -> (ProcessBuilder_ThreadSafeMonitor) m.clone());

	public static void ProcessBuilder_ThreadSafe_safe_operEvent(JoinPoint.StaticPart p, ProcessBuilder b, Thread t) {
		run(() -> {
			ProcessBuilder_ThreadSafeMonitor.ProcessBuilder_ThreadSafe_safe_oper_num++;
			ProcessBuilder_ThreadSafe.event(true, m -> {
				if (m.Prop_1_event_safe_oper(p, b, t) && m.ProcessBuilder_ThreadSafeMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, b);
		});
	}

	public static void ProcessBuilder_ThreadSafe_unsafe_operEvent(JoinPoint.StaticPart p, ProcessBuilder b, Thread t) {
		run(() -> {
			ProcessBuilder_ThreadSafeMonitor.ProcessBuilder_ThreadSafe_unsafe_oper_num++;
			ProcessBuilder_ThreadSafe.event(true, m -> {
				if (m.Prop_1_event_unsafe_oper(p, b, t) && m.ProcessBuilder_ThreadSafeMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, b);
		});
	}

	private static final Runnable_OverrideRunMonitor Runnable_OverrideRun = made(new Runnable_OverrideRunMonitor());

	public static void Runnable_OverrideRun_staticinitEvent(JoinPoint.StaticPart p, org.aspectj.lang.Signature sig) {
		run(() -> {
			Runnable_OverrideRunMonitor.Runnable_OverrideRun_staticinit_num++;
			Runnable_OverrideRun.event_staticinit(p, sig);
		});
	}

	private static final RuntimePermission_NullActionMonitor RuntimePermission_NullAction = made(new RuntimePermission_NullActionMonitor());

	public static void RuntimePermission_NullAction_constructor_runtimepermEvent(JoinPoint.StaticPart p, String name, String actions, RuntimePermission r) {
		run(() -> {
			RuntimePermission_NullActionMonitor.RuntimePermission_NullAction_constructor_runtimeperm_num++;
			RuntimePermission_NullAction.event_constructor_runtimeperm(p, name, actions, r);
		});
	}

	private static final RuntimePermission_PermNameMonitor RuntimePermission_PermName = made(new RuntimePermission_PermNameMonitor());

	public static void RuntimePermission_PermName_constructor_runtimepermEvent(JoinPoint.StaticPart p, String name, RuntimePermission r) {
		run(() -> {
			RuntimePermission_PermNameMonitor.RuntimePermission_PermName_constructor_runtimeperm_num++;
			RuntimePermission_PermName.event_constructor_runtimeperm(p, name, r);
		});
	}

	/** Parameters: thread. */
	private static final Spec<ShutdownHook_PrematureStartMonitor> ShutdownHook_PrematureStart = new Spec<>(1, 3,
			(tau, b) -> new ShutdownHook_PrematureStartMonitor(), m -> (ShutdownHook_PrematureStartMonitor) m.clone());

	public static void ShutdownHook_PrematureStart_good_registerEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			ShutdownHook_PrematureStartMonitor.ShutdownHook_PrematureStart_good_register_num++;
			ShutdownHook_PrematureStart.event(true, m -> {
				if (m.Prop_1_event_good_register(p, t) && m.ShutdownHook_PrematureStartMonitor_Prop_1_Category_err)
					m.Prop_1_handler_err(p);
			}, t);
		});
	}

	public static void ShutdownHook_PrematureStart_bad_registerEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			ShutdownHook_PrematureStartMonitor.ShutdownHook_PrematureStart_bad_register_num++;
			ShutdownHook_PrematureStart.event(true, m -> {
				if (m.Prop_1_event_bad_register(p, t) && m.ShutdownHook_PrematureStartMonitor_Prop_1_Category_err)
					m.Prop_1_handler_err(p);
			}, t);
		});
	}

	public static void ShutdownHook_PrematureStart_unregisterEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			ShutdownHook_PrematureStartMonitor.ShutdownHook_PrematureStart_unregister_num++;
			ShutdownHook_PrematureStart.event(false, m -> {
				if (m.Prop_1_event_unregister(p, t) && m.ShutdownHook_PrematureStartMonitor_Prop_1_Category_err)
					m.Prop_1_handler_err(p);
			}, t);
		});
	}

	public static void ShutdownHook_PrematureStart_userstartEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			ShutdownHook_PrematureStartMonitor.ShutdownHook_PrematureStart_userstart_num++;
			ShutdownHook_PrematureStart.event(false, m -> {
				if (m.Prop_1_event_userstart(p, t) && m.ShutdownHook_PrematureStartMonitor_Prop_1_Category_err)
					m.Prop_1_handler_err(p);
			}, t);
		});
	}

	/** Parameters: shutdownHook. */
	private static final Spec<ShutdownHook_SystemExitMonitor> ShutdownHook_SystemExit = new Spec<>(1, 4,
			(tau, b) -> new ShutdownHook_SystemExitMonitor(), m -> (ShutdownHook_SystemExitMonitor) m.clone());
	/** The threads that ShutdownHook_SystemExit has seen running (held weakly, by identity). */
	private static final java.util.Set<Thread> ShutdownHook_SystemExit_running = java.util.Collections
			.synchronizedSet(java.util.Collections.newSetFromMap(new java.util.WeakHashMap<Thread, Boolean>()));

	public static void ShutdownHook_SystemExit_registerEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			ShutdownHook_SystemExitMonitor.ShutdownHook_SystemExit_register_num++;
			ShutdownHook_SystemExit.event(true, m -> {
				if (m.Prop_1_event_register(p, t) && m.ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe)
					m.Prop_1_handler_unsafe(p);
			}, t);
		});
	}

	public static void ShutdownHook_SystemExit_unregisterEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			ShutdownHook_SystemExitMonitor.ShutdownHook_SystemExit_unregister_num++;
			ShutdownHook_SystemExit.event(false, m -> {
				if (m.Prop_1_event_unregister(p, t) && m.ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe)
					m.Prop_1_handler_unsafe(p);
			}, t);
		});
	}

	/**
	 * The JVM starts a hook when the program ends, in code that is not woven: a thread is known to
	 * have started when it is first seen calling exit, so start comes once per thread, at that call.
	 */
	public static void ShutdownHook_SystemExit_startEvent(JoinPoint.StaticPart p, Thread t) {
		if (!ShutdownHook_SystemExit_running.add(t))
			return;
		run(() -> {
			ShutdownHook_SystemExitMonitor.ShutdownHook_SystemExit_start_num++;
			ShutdownHook_SystemExit.event(false, m -> {
				if (m.Prop_1_event_start(p, t) && m.ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe)
					m.Prop_1_handler_unsafe(p);
			}, t);
		});
	}

	/** Returns whether the exit was reported, and so is to be suppressed (it would never return). */
	public static boolean ShutdownHook_SystemExit_exitEvent(JoinPoint.StaticPart p, Thread t) {
		boolean[] unsafe = { false };
		run(() -> {
			ShutdownHook_SystemExitMonitor.ShutdownHook_SystemExit_exit_num++;
			ShutdownHook_SystemExit.event(false, m -> {
				if (m.Prop_1_event_exit(p, t) && m.ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe) {
					m.Prop_1_handler_unsafe(p);
					unsafe[0] = true;
				}
			}, t);
		});
		return unsafe[0];
	}

	/** Parameters: shutdownHook. */
	private static final Spec<ShutdownHook_UnsafeAWTCallMonitor> ShutdownHook_UnsafeAWTCall = new Spec<>(1, 4,
			(tau, b) -> new ShutdownHook_UnsafeAWTCallMonitor(), m -> (ShutdownHook_UnsafeAWTCallMonitor) m.clone());
	/** The threads that ShutdownHook_UnsafeAWTCall has seen running (held weakly, by identity). */
	private static final java.util.Set<Thread> ShutdownHook_UnsafeAWTCall_running = java.util.Collections
			.synchronizedSet(java.util.Collections.newSetFromMap(new java.util.WeakHashMap<Thread, Boolean>()));

	public static void ShutdownHook_UnsafeAWTCall_registerEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			ShutdownHook_UnsafeAWTCallMonitor.ShutdownHook_UnsafeAWTCall_register_num++;
			ShutdownHook_UnsafeAWTCall.event(true, m -> {
				if (m.Prop_1_event_register(p, t) && m.ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe)
					m.Prop_1_handler_unsafe(p);
			}, t);
		});
	}

	public static void ShutdownHook_UnsafeAWTCall_unregisterEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			ShutdownHook_UnsafeAWTCallMonitor.ShutdownHook_UnsafeAWTCall_unregister_num++;
			ShutdownHook_UnsafeAWTCall.event(false, m -> {
				if (m.Prop_1_event_unregister(p, t) && m.ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe)
					m.Prop_1_handler_unsafe(p);
			}, t);
		});
	}

	/** As for ShutdownHook_SystemExit: start comes once per thread, at its first AWT call. */
	public static void ShutdownHook_UnsafeAWTCall_startEvent(JoinPoint.StaticPart p, Thread t) {
		if (!ShutdownHook_UnsafeAWTCall_running.add(t))
			return;
		run(() -> {
			ShutdownHook_UnsafeAWTCallMonitor.ShutdownHook_UnsafeAWTCall_start_num++;
			ShutdownHook_UnsafeAWTCall.event(false, m -> {
				if (m.Prop_1_event_start(p, t) && m.ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe)
					m.Prop_1_handler_unsafe(p);
			}, t);
		});
	}

	public static void ShutdownHook_UnsafeAWTCall_awtcallEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			ShutdownHook_UnsafeAWTCallMonitor.ShutdownHook_UnsafeAWTCall_awtcall_num++;
			ShutdownHook_UnsafeAWTCall.event(false, m -> {
				if (m.Prop_1_event_awtcall(p, t) && m.ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe)
					m.Prop_1_handler_unsafe(p);
			}, t);
		});
	}

	private static final System_NullArrayCopyMonitor System_NullArrayCopy = made(new System_NullArrayCopyMonitor());

	public static void System_NullArrayCopy_null_arraycopyEvent(JoinPoint.StaticPart p, Object src, int srcStart, Object dst, int destStart, int length) {
		run(() -> {
			System_NullArrayCopyMonitor.System_NullArrayCopy_null_arraycopy_num++;
			System_NullArrayCopy.event_null_arraycopy(p, src, srcStart, dst, destStart, length);
		});
	}

	/** Parameters: m (the map that System.getenv() gives). */
	private static final Spec<System_WrongKeyOrValueMonitor> System_WrongKeyOrValue = new Spec<>(1, 3,
			(tau, b) -> new System_WrongKeyOrValueMonitor(), m -> (System_WrongKeyOrValueMonitor) m.clone());

	/**
	 * System.getenv() gives the same map on every call, made by the first: only a monitor that has
	 * not seen its map yet (state 0) takes createMap, which from state 1 or 2 leads into the sink.
	 */
	public static void System_WrongKeyOrValue_createMapEvent(JoinPoint.StaticPart p, java.util.Map map) {
		run(() -> {
			System_WrongKeyOrValueMonitor.System_WrongKeyOrValue_createMap_num++;
			System_WrongKeyOrValue.event(true, m -> {
				if (m.getState() == 0 && m.Prop_1_event_createMap(p, map) && m.System_WrongKeyOrValueMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, map);
		});
	}

	public static void System_WrongKeyOrValue_nullPutEvent(JoinPoint.StaticPart p, java.util.Map map, Object key, Object value) {
		run(() -> {
			System_WrongKeyOrValueMonitor.System_WrongKeyOrValue_nullPut_num++;
			System_WrongKeyOrValue.event(false, m -> {
				if (m.Prop_1_event_nullPut(p, map, key, value) && m.System_WrongKeyOrValueMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, map);
		});
	}

	public static void System_WrongKeyOrValue_nullPutEvent(JoinPoint.StaticPart p, java.util.Map map, java.util.Map src) {
		run(() -> {
			System_WrongKeyOrValueMonitor.System_WrongKeyOrValue_nullPut_num++;
			System_WrongKeyOrValue.event(false, m -> {
				if (m.Prop_1_event_nullPut(p, map, src) && m.System_WrongKeyOrValueMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, map);
		});
	}

	public static void System_WrongKeyOrValue_nullQueryEvent(JoinPoint.StaticPart p, java.util.Map map, Object key) {
		run(() -> {
			System_WrongKeyOrValueMonitor.System_WrongKeyOrValue_nullQuery_num++;
			System_WrongKeyOrValue.event(false, m -> {
				if (m.Prop_1_event_nullQuery(p, map, key) && m.System_WrongKeyOrValueMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, map);
		});
	}

	public static void System_WrongKeyOrValue_notStringQueryEvent(JoinPoint.StaticPart p, java.util.Map map, Object key) {
		run(() -> {
			System_WrongKeyOrValueMonitor.System_WrongKeyOrValue_notStringQuery_num++;
			System_WrongKeyOrValue.event(false, m -> {
				if (m.Prop_1_event_notStringQuery(p, map, key) && m.System_WrongKeyOrValueMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, map);
		});
	}

	/** Parameters: t. */
	private static final Spec<Thread_SetDaemonBeforeStartMonitor> Thread_SetDaemonBeforeStart = new Spec<>(1, -1,
			(tau, b) -> new Thread_SetDaemonBeforeStartMonitor(), m -> (Thread_SetDaemonBeforeStartMonitor) m.clone());

	public static void Thread_SetDaemonBeforeStart_startEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			Thread_SetDaemonBeforeStartMonitor.Thread_SetDaemonBeforeStart_start_num++;
			Thread_SetDaemonBeforeStart.event(true, m -> {
				if (m.Prop_1_event_start(p, t) && m.Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, t);
		});
	}

	public static void Thread_SetDaemonBeforeStart_setDaemonEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			Thread_SetDaemonBeforeStartMonitor.Thread_SetDaemonBeforeStart_setDaemon_num++;
			Thread_SetDaemonBeforeStart.event(true, m -> {
				if (m.Prop_1_event_setDaemon(p, t) && m.Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, t);
		});
	}

	/** Parameters: t. */
	private static final Spec<Throwable_InitCauseOnceMonitor> Throwable_InitCauseOnce = new Spec<>(1, 4,
			(tau, b) -> new Throwable_InitCauseOnceMonitor(), m -> (Throwable_InitCauseOnceMonitor) m.clone());

	public static void Throwable_InitCauseOnce_createWithoutThrowableEvent(JoinPoint.StaticPart p, Throwable t) {
		run(() -> {
			Throwable_InitCauseOnceMonitor.Throwable_InitCauseOnce_createWithoutThrowable_num++;
			Throwable_InitCauseOnce.event(true, m -> {
				if (m.Prop_1_event_createWithoutThrowable(p, t) && m.Throwable_InitCauseOnceMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, t);
		});
	}

	public static void Throwable_InitCauseOnce_createWithThrowableEvent(JoinPoint.StaticPart p, Throwable t) {
		run(() -> {
			Throwable_InitCauseOnceMonitor.Throwable_InitCauseOnce_createWithThrowable_num++;
			Throwable_InitCauseOnce.event(true, m -> {
				if (m.Prop_1_event_createWithThrowable(p, t) && m.Throwable_InitCauseOnceMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, t);
		});
	}

	public static void Throwable_InitCauseOnce_initCauseEvent(JoinPoint.StaticPart p, Throwable t) {
		run(() -> {
			Throwable_InitCauseOnceMonitor.Throwable_InitCauseOnce_initCause_num++;
			Throwable_InitCauseOnce.event(false, m -> {
				if (m.Prop_1_event_initCause(p, t) && m.Throwable_InitCauseOnceMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, t);
		});
	}

	// ==== end lang ====
}
