/*
 * Sends the events that woven call sites report to per-rule monitors, and runs a rule's handler
 * when an event leaves its monitor in a flagged category. Every public event method goes through
 * run, which serialises all rules on one lock, drops events raised from inside the engine, and
 * advances the shared event count and clock. Parametric rules keep their monitors in a Spec. A
 * Spec interns event objects as weak references, clones or creates a monitor for each binding an
 * event touches, feeds those that cover the event, and drops dead or collected ones. Rules without
 * parameters use one monitor built at class initialisation.
 */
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
	/**
	 * One lock for every rule. Each Spec keeps plain HashMaps, lists and sets, and the counters on
	 * the monitor classes are bumped with a bare ++, so in this class all of them change only
	 * while this lock is held. A ReentrantLock is used so that run can ask whether the current
	 * thread already holds it.
	 */
	private static final ReentrantLock lock = new ReentrantLock();
	/** One tick per event: the time that tau and disable hold. */
	private static long clock = 0;

	static {
		// addShutdownHook takes a Thread, so MultiSpec_1_Statistics is a thread that the JVM
		// starts at shutdown. The JVM starts all hooks in no set order, so it may run at the same
		// time as the endProg hook below.
		Runtime.getRuntime().addShutdownHook(new MultiSpec_1_Statistics());
		// endProg runs in its own hook thread and waits on the same lock, so an event still in
		// progress in another thread finishes before the end of the program is sent to the
		// monitors.
		Runtime.getRuntime().addShutdownHook(new Thread(MultiSpec_1_RuntimeMonitor::endProg));
	}

	/**
	 * No instances: every field and method is static, and the class is used only through its
	 * static event methods.
	 */
	private MultiSpec_1_RuntimeMonitor() {
	}

	/**
	 * Handles one event under the lock. An event raised while this thread is already inside the
	 * engine comes from user code that a monitor called, not from the program's own run, and is
	 * left out.
	 */
	private static void run(Runnable event) {
		// Tested before lock(), because a ReentrantLock would let the nested call through. That
		// call would then count, tick the clock and change a Spec's maps while the outer event is
		// still working through them. Events from other threads pass this test and wait in lock()
		// instead.
		if (lock.isHeldByCurrentThread())
			return;
		lock.lock();
		try {
			// Counted and ticked before the event runs, so everything the event stamps uses the
			// new tick. With clock at 6 the event runs at 7: a monitor it makes gets tau 7, and
			// its own binding gets disable 7. missed tests disable > tau strictly, so an event at
			// the tick when a monitor was made is never counted as missed by that monitor.
			MultiSpec_1_Statistics.numTotalEvents++;
			clock++;
			// An exception thrown by a monitor or handler leaves through here to the aspect's call
			// site, after the finally block has released the lock.
			event.run();
		} finally {
			// In finally so that a throwing monitor or handler still releases the lock; otherwise
			// every other thread would block in lock() on its next event.
			lock.unlock();
		}
	}

	/**
	 * Counts each monitor that this class builds in numTotalMonitors, whether it is a singleton, a
	 * fresh monitor or a clone. It hands the same object back, so it can wrap a constructor or
	 * clone call inline.
	 */
	private static <M> M made(M monitor) {
		MultiSpec_1_Statistics.numTotalMonitors++;
		return monitor;
	}

	/** Makes a rule's monitor for a fresh binding from the creation time and the binding. */
	interface Factory<M> {
		/**
		 * tau is the clock at the moment of making. binding is indexed by parameter number, with
		 * null for unbound positions. The timestamped rules pass tau and some of the binding's
		 * references to their monitor's constructor; the other rules ignore both.
		 */
		M make(long tau, CachedWeakReference[] binding);
	}

	/** A binding of some of a rule's parameters, with its monitor if it has one. */
	private static final class Entry<M> {
		/**
		 * Indexed by parameter number, with null for a parameter this binding leaves unbound.
		 * Never written after construction, because key is a view of this array and a change would
		 * lose the entry in the table.
		 */
		final CachedWeakReference[] binding;
		/**
		 * An Arrays.asList view over binding, so the entry can be found from any array that holds
		 * the same interned references in the same places.
		 */
		final List<CachedWeakReference> key;
		/**
		 * Bit k is set exactly when binding[k] is non-null. The mask also picks the byMask set
		 * that the entry joins while it has a monitor.
		 */
		final int mask;
		/**
		 * Null when this binding was never given a monitor or its monitor was dropped. At the end
		 * of each event, every such bare entry left in the table has a disable time, because
		 * unmonitor and expunge remove the ones that have none.
		 */
		M monitor;
		/** When the monitor this one was cloned from was first made. */
		long tau;
		/** When an event of exactly this binding last came; -1 for none. */
		long disable = -1;

		/**
		 * Takes ownership of binding. mask must match its non-null positions; every caller builds
		 * both from the same bits.
		 */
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
		/**
		 * Number of parameters. Every binding array has n slots, every mask is below 1 << n, and
		 * event reads args[0] to args[n-1].
		 */
		private final int n;
		/** A state from which the rule can no longer be broken, or -1 for none. */
		private final int dead;
		/**
		 * Builds a monitor for a binding when no smaller binding has a monitor at all.
		 */
		private final Factory<M> factory;
		/**
		 * Copies a smaller binding's monitor for a larger binding, so the copy starts from every
		 * event the smaller one has already seen.
		 */
		private final UnaryOperator<M> cloner;
		/** Gives a timestamped monitor the disable time of its binding; null for the others. */
		private final ObjLongConsumer<M> disabler;
		/**
		 * Every interned reference is registered with this queue, so expunge learns which
		 * parameter objects were collected.
		 */
		private final ReferenceQueue<Object> queue = new ReferenceQueue<Object>();
		/**
		 * Canonical reference for each live object, mapped to itself. Interning gives one
		 * reference per object, and the rest of the class compares references with ==.
		 */
		private final Map<CachedWeakReference, CachedWeakReference> refs = new HashMap<>();
		/**
		 * Every binding the rule has met, with or without a monitor, keyed by the list view of its
		 * array.
		 */
		private final Map<List<CachedWeakReference>, Entry<M>> table = new HashMap<>();
		/** The entries that hold each parameter. */
		private final Map<CachedWeakReference, List<Entry<M>>> holding = new HashMap<>();
		/** The entries that have a monitor, by the set of parameters they bind. */
		private final List<Set<Entry<M>>> byMask = new ArrayList<>();

		/**
		 * No disabler: this rule's monitors are never told the disable times of their bindings.
		 */
		Spec(int n, int dead, Factory<M> factory, UnaryOperator<M> cloner) {
			this(n, dead, factory, cloner, null);
		}

		/**
		 * dead is -1 when the rule has no dead state, and disabler is null when the rule is not
		 * timestamped.
		 */
		Spec(int n, int dead, Factory<M> factory, UnaryOperator<M> cloner, ObjLongConsumer<M> disabler) {
			this.n = n;
			this.dead = dead;
			this.factory = factory;
			this.cloner = cloner;
			this.disabler = disabler;
			// One set per subset of the parameters: n = 2 gives the sets for masks 0 to 3, n = 4
			// gives 16 sets, and n = 0 gives the single set for mask 0. LinkedHashSet keeps the
			// order in which monitors were added, so all() and a parameterless event visit them
			// oldest first.
			for (int s = 0; s < 1 << n; s++)
				byMask.add(new LinkedHashSet<Entry<M>>());
		}

		/**
		 * One event whose arguments, in parameter order, bind some of the parameters. An event
		 * that creates may make a monitor for a binding that nothing smaller leads to; every event
		 * extends the monitors that hold one of its objects to the larger binding, and then goes
		 * to every monitor whose binding holds its own.
		 */
		void event(boolean creates, Consumer<M> step, Object... args) {
			// Runs before the event is routed, so monitors that end because an object was
			// collected are gone, and their entries removed, before this event's lookups.
			expunge();
			CachedWeakReference[] binding = new CachedWeakReference[n];
			int mask = 0;
			// args must hold at least n values, one per parameter in order. For
			// Collection_UnsafeIterator's modify, args (c, null) give binding {c, null} and mask
			// 1; create gives mask 3.
			for (int k = 0; k < n; k++) {
				if (args[k] != null) {
					binding[k] = intern(args[k]);
					mask |= 1 << k;
				}
			}
			// Collects every entry that gets a monitor during this event, through its own binding
			// or through a join, so that those the event kills at once can be dropped afterwards.
			List<Entry<M>> made = new ArrayList<>();
			// The event's own binding comes first. It is the only binding that may get a fresh
			// monitor, and only when creates is true.
			define(binding, mask, creates, made);
			// Each monitor that shares an object with the event and agrees with it is extended to
			// the union of the two bindings. With parameters m1, m2, c: a monitor for {m1, m2} and
			// an event on {m1, c} give the joined binding {m1, m2, c}, mask 7.
			for (Entry<M> other : compatible(binding, mask)) {
				// Only entries that lack some of the event's parameters need a join. An entry that
				// already binds all of them takes the event as it is in the next loop.
				if ((other.mask & mask) != mask) {
					// A copy, because other.binding backs other's table key and must not change.
					CachedWeakReference[] joined = other.binding.clone();
					for (int k = 0; k < n; k++)
						if (binding[k] != null)
							joined[k] = binding[k];
					// Joins never create. The larger binding gets a monitor only by cloning, in
					// define, from the best smaller binding that has one.
					define(joined, mask | other.mask, false, made);
				}
			}
			// Looked up again so that the monitors just made by define are included. Only entries
			// that bind every parameter of the event take it: modify on {c} reaches a monitor for
			// {c, i}, but create on {c, i} does not reach a monitor for {c} alone.
			for (Entry<M> e : compatible(binding, mask))
				if ((e.mask & mask) == mask)
					step.accept(e.monitor);
			// A monitor made for this event that it already led into the dead state is not kept.
			for (Entry<M> e : made)
				if (e.monitor != null && e.monitor.getState() == dead)
					unmonitor(e);
			// The own entry is made here if it is missing, even without a monitor, so that the
			// time of this event is kept for missed to find.
			Entry<M> own = entry(binding, mask);
			// Stamped after the monitors have stepped. A later define of a larger binding compares
			// this time with a candidate source's tau to learn whether that source missed this
			// event.
			own.disable = clock;
			// Timestamped rules also keep the time in the monitor of this exact binding, when
			// there is one.
			if (own.monitor != null && disabler != null)
				disabler.accept(own.monitor, clock);
		}

		/** Feeds every live monitor an event that has no parameters, such as the program's end. */
		void all(Consumer<M> step) {
			// Collected objects are handled first, so monitors that end with them are not fed.
			expunge();
			// A snapshot across all masks, taken before any step runs monitor or handler code.
			List<Entry<M>> live = new ArrayList<>();
			for (Set<Entry<M>> s : byMask)
				live.addAll(s);
			// Every entry in byMask has a monitor, because a monitor always leaves byMask before
			// it is cleared. A terminated monitor is passed over.
			for (Entry<M> e : live)
				if (!e.monitor.isTerminated())
					step.accept(e.monitor);
		}

		/**
		 * Looks up with a throwaway reference that has no queue, so that reference is never
		 * enqueued; only a miss registers a new, queued reference. This relies on references to
		 * the same object being equal, as the class comment states.
		 */
		private CachedWeakReference intern(Object o) {
			CachedWeakReference r = refs.get(new CachedWeakReference(o));
			if (r == null) {
				r = new CachedWeakReference(o, queue);
				// Mapped to itself so that a later lookup by an equal throwaway key returns this
				// canonical reference.
				refs.put(r, r);
			}
			return r;
		}

		/**
		 * Gets the entry for a binding, or makes a bare one without a monitor and outside byMask.
		 */
		private Entry<M> entry(CachedWeakReference[] binding, int mask) {
			Entry<M> e = table.get(Arrays.asList(binding));
			if (e == null) {
				e = new Entry<M>(binding, mask);
				table.put(e.key, e);
				// A new entry is listed under each object it binds, so compatible can find it from
				// any of them and expunge can drop it when any of them is collected.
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
			// A binding that already has a monitor keeps it; nothing is cloned over it.
			Entry<M> target = table.get(Arrays.asList(binding));
			if (target != null && target.monitor != null)
				return;
			// Set when any smaller binding has a monitor, even one that missed rejects. It then
			// forbids a fresh monitor below.
			boolean candidate = false;
			// Sizes run from one less than this binding's own size down to 1, so the largest
			// smaller binding is tried first. The empty binding and the binding itself are never
			// sources.
			for (int size = Integer.bitCount(mask) - 1; size > 0; size--) {
				// Walks the proper non-empty subsets of mask in falling order. For mask 5 (binary
				// 101): (5-1)&5 = 4, then (4-1)&5 = 1, then (1-1)&5 = 0, which ends the loop. So
				// the subsets {bit 2} and {bit 0} are tried, and the size test keeps those of the
				// current size.
				for (int s = (mask - 1) & mask; s > 0; s = (s - 1) & mask) {
					if (Integer.bitCount(s) != size)
						continue;
					// The smaller binding is this binding's own objects restricted to s, looked up
					// by its list.
					Entry<M> source = table.get(Arrays.asList(restrict(binding, s)));
					if (source == null || source.monitor == null)
						continue;
					candidate = true;
					if (missed(source, binding, mask))
						continue;
					// The clone keeps the source's tau. Later checks of a still larger binding
					// then compare against when this line of monitors began, not against when the
					// copy was made.
					target = entry(binding, mask);
					target.monitor = made(cloner.apply(source.monitor));
					target.tau = source.tau;
					monitored(target, made);
					return;
				}
			}
			// A fresh monitor is made only when no smaller binding has one at all. If every
			// candidate missed an event, the binding gets no monitor, since a fresh one would lack
			// the events those candidates saw. Example: {a} made at tick 3, a non-creating event
			// of {b} at 5, then an event of {a, b}. {a} missed the event at 5, so {a, b} gets
			// nothing, even when this event creates.
			if (!candidate && creates) {
				target = entry(binding, mask);
				target.monitor = made(factory.make(clock, binding));
				target.tau = clock;
				monitored(target, made);
			}
		}

		/** Whether an event of the binding, not of the source's own, came after the source was made. */
		private boolean missed(Entry<M> source, CachedWeakReference[] binding, int mask) {
			// All non-empty subsets of the binding, itself included, in falling order.
			for (int s = mask; s > 0; s = (s - 1) & mask) {
				// Subsets of the source's own parameters are skipped: their events were sent to
				// the source monitor itself, since it binds all of them.
				if ((s & ~source.mask) == 0)
					continue;
				Entry<M> e = table.get(Arrays.asList(restrict(binding, s)));
				// An event of this part of the binding after the source was made is one the source
				// could not have seen. With a source tau of 3, a disable of 5 counts as missed and
				// a disable of 3 does not.
				if (e != null && e.disable > source.tau)
					return true;
			}
			return false;
		}

		/**
		 * Builds a new array, so the caller's binding stays untouched; positions outside mask are
		 * null.
		 */
		private CachedWeakReference[] restrict(CachedWeakReference[] binding, int mask) {
			CachedWeakReference[] part = new CachedWeakReference[n];
			for (int k = 0; k < n; k++)
				if ((mask & 1 << k) != 0)
					part[k] = binding[k];
			return part;
		}

		/**
		 * Joins byMask under the binding's own mask, and records the entry as made by the current
		 * event.
		 */
		private void monitored(Entry<M> e, List<Entry<M>> made) {
			byMask.get(e.mask).add(e);
			made.add(e);
		}

		/**
		 * The entries with a monitor that hold one of this binding's objects and agree with it
		 * where both bind; for an event that binds nothing, every entry with a monitor.
		 */
		private List<Entry<M>> compatible(CachedWeakReference[] binding, int mask) {
			// A set, because an entry holding two of the event's objects is reached once from each
			// of them. A linked set keeps the order in which entries were found.
			Set<Entry<M>> found = new LinkedHashSet<>();
			// An event that binds nothing reaches every monitor. For a rule with no parameters
			// this is the only way its monitor is found, since the loop below has no positions.
			if (mask == 0)
				for (Set<Entry<M>> s : byMask)
					found.addAll(s);
			for (int k = 0; k < n; k++) {
				// Unbound positions are skipped, and an object that no entry holds yet gives no
				// list.
				List<Entry<M>> es = binding[k] == null ? null : holding.get(binding[k]);
				if (es == null)
					continue;
				for (Entry<M> e : es) {
					// Bare entries are never returned, so callers can rely on e.monitor being
					// non-null.
					if (e.monitor == null)
						continue;
					boolean agree = true;
					// Agreement is tested position by position: either side is unbound, or both
					// hold the same interned reference. Event {c1, null} agrees with {c1, i1};
					// event {c1, i1} does not agree with {c1, i2}.
					for (int j = 0; j < n; j++)
						agree &= e.binding[j] == null || binding[j] == null || e.binding[j] == binding[j];
					if (agree)
						found.add(e);
				}
			}
			// A copy, because define adds to the holding lists and the byMask sets while event is
			// still looping over the result.
			return new ArrayList<>(found);
		}

		/**
		 * Takes a monitor out of use: it leaves byMask and its entry.
		 */
		private void unmonitor(Entry<M> e) {
			byMask.get(e.mask).remove(e);
			e.monitor = null;
			// An entry that never had an event of its own carries no disable time, so it is
			// dropped entirely. Otherwise it stays bare, so that its time still stops clones that
			// missed it.
			if (e.disable == -1)
				remove(e);
		}

		/**
		 * Forgets the binding: it leaves the table and the holding list of each object it binds.
		 * The lists themselves stay, possibly empty.
		 */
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
			// Drains every reference the collector has queued since the last call; each one stood
			// for a parameter object that is gone.
			for (Reference<?> r; (r = queue.poll()) != null;) {
				refs.remove(r);
				// Taking the list also removes the object's key, so entries that stay are no
				// longer found through this object.
				List<Entry<M>> es = holding.remove(r);
				if (es == null)
					continue;
				for (Entry<M> e : es) {
					if (e.monitor != null) {
						// Each position that held the object is reported by its number, so a
						// monitor that has the same object in two places hears of both.
						for (int k = 0; k < n; k++)
							if (e.binding[k] == r)
								e.monitor.terminate(k);
						// A monitor that has not terminated stays in the table and in byMask.
						if (!e.monitor.isTerminated())
							continue;
						// An ended monitor leaves byMask before it is cleared, which keeps every
						// byMask entry's monitor non-null.
						byMask.get(e.mask).remove(e);
						e.monitor = null;
					}
					// Ended entries and bare entries are forgotten alike.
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
		// Takes the lock directly rather than through run. So the end is not counted, does not
		// tick the clock and is not dropped by the reentry test; it simply waits for any event in
		// progress.
		lock.lock();
		try {
			// ---- endProg: io-text ----
			Console_FillZeroPasswordMonitor.Console_FillZeroPassword_endProg_num++;
			// Every live monitor of the rule gets endProg. The join point passed is null, because
			// the end of the program has no call site; the handler receives null as well.
			Console_FillZeroPassword.all(m -> {
				if (m.Prop_1_event_endProg(null) && m.Console_FillZeroPasswordMonitor_Prop_1_Category_violation)
					m.Prop_1_handler_violation(null);
			});

			// ---- end endProg: io-text ----

			// ---- endProg: net-other ----
			PasswordAuthentication_FillZeroPasswordMonitor.PasswordAuthentication_FillZeroPassword_endProg_num++;
			// The same for the second rule that takes the program's end; the two rules are sent
			// the end one after the other under the same lock.
			PasswordAuthentication_FillZeroPassword.all(m -> {
				if (m.Prop_1_event_endProg(null) && m.PasswordAuthentication_FillZeroPasswordMonitor_Prop_1_Category_violation)
					m.Prop_1_handler_violation(null);
			});
			// ---- end endProg: net-other ----
		} finally {
			lock.unlock();
		}
	}

	// ==== foundation ====

	private static final Spec<Thread_StartOnceMonitor> Thread_StartOnce = new Spec<>(1, -1,
			(tau, b) -> new Thread_StartOnceMonitor(), m -> (Thread_StartOnceMonitor) m.clone());

	/**
	 * Binds the thread alone and creates, so each thread whose start is seen gets its own monitor,
	 * which then sees that thread's later starts. No state is dropped as dead.
	 */
	public static void Thread_StartOnce_startEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			Thread_StartOnceMonitor.Thread_StartOnce_start_num++;
			Thread_StartOnce.event(true, m -> {
				if (m.Prop_1_event_start(p, t) && m.Thread_StartOnceMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, t);
		});
	}

	/**
	 * Built once at class initialisation and counted through made. Every insert event goes to this
	 * one monitor, with no Spec and no binding.
	 */
	private static final Vector_InsertIndexMonitor Vector_InsertIndex = made(new Vector_InsertIndexMonitor());

	public static void Vector_InsertIndex_insertEvent(JoinPoint.StaticPart p, Vector v, int index) {
		run(() -> {
			Vector_InsertIndexMonitor.Vector_InsertIndex_insert_num++;
			// The vector and index reach the monitor as plain arguments; still under the lock
			// taken by run.
			Vector_InsertIndex.event_insert(p, v, index);
		});
	}

	/** Parameters: c, i. */
	private static final Spec<Collection_UnsafeIteratorMonitor> Collection_UnsafeIterator = new Spec<>(2, 4,
			(tau, b) -> new Collection_UnsafeIteratorMonitor(), m -> (Collection_UnsafeIteratorMonitor) m.clone());

	/**
	 * create binds both the collection and the iterator, mask 3, and is the only event of this
	 * rule that creates.
	 */
	public static void Collection_UnsafeIterator_createEvent(JoinPoint.StaticPart p, Collection c, Iterator i) {
		run(() -> {
			Collection_UnsafeIteratorMonitor.Collection_UnsafeIterator_create_num++;
			Collection_UnsafeIterator.event(true, m -> {
				if (m.Prop_1_event_create(p, c, i) && m.Collection_UnsafeIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, c, i);
		});
	}

	/**
	 * modify binds only the collection. It reaches every monitor for that collection, whatever its
	 * iterator, and makes none.
	 */
	public static void Collection_UnsafeIterator_modifyEvent(JoinPoint.StaticPart p, Collection c) {
		run(() -> {
			Collection_UnsafeIteratorMonitor.Collection_UnsafeIterator_modify_num++;
			Collection_UnsafeIterator.event(false, m -> {
				if (m.Prop_1_event_modify(p, c) && m.Collection_UnsafeIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, c, null);
		});
	}

	/**
	 * useiter binds only the iterator, the second of the two parameters.
	 */
	public static void Collection_UnsafeIterator_useiterEvent(JoinPoint.StaticPart p, Iterator i) {
		run(() -> {
			Collection_UnsafeIteratorMonitor.Collection_UnsafeIterator_useiter_num++;
			Collection_UnsafeIterator.event(false, m -> {
				if (m.Prop_1_event_useiter(p, i) && m.Collection_UnsafeIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, i);
		});
	}

	/**
	 * A container of the monitor's own set class; the static block below puts its one monitor into
	 * it.
	 */
	private static final Arrays_MutuallyComparableMonitor_Set Arrays_MutuallyComparable = new Arrays_MutuallyComparableMonitor_Set();
	static {
		// Counted through made, like the other single monitors.
		Arrays_MutuallyComparable.add(made(new Arrays_MutuallyComparableMonitor()));
	}

	public static void Arrays_MutuallyComparable_invalid_sortEvent(JoinPoint.StaticPart p, Object[] a, Comparator c) {
		run(() -> {
			Arrays_MutuallyComparableMonitor.Arrays_MutuallyComparable_invalid_sort_num++;
			// The event goes to the set, which passes it on to the monitors it holds.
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

	/**
	 * One monitor for the program, made at class initialisation; there is no binding to look up.
	 */
	private static final Arrays_ComparableMonitor Arrays_Comparable = made(new Arrays_ComparableMonitor());

	public static void Arrays_Comparable_invalid_sortEvent(JoinPoint.StaticPart p, Object[] a) {
		run(() -> {
			Arrays_ComparableMonitor.Arrays_Comparable_invalid_sort_num++;
			// The array reaches the monitor as an argument only.
			Arrays_Comparable.event_invalid_sort(p, a);
		});
	}

	/**
	 * Another single monitor. The events of all arrays reach it alike, since nothing is interned.
	 */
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
		// Shared body of the array sort and search events. step is the monitor's event method for
		// this call, and the handler runs with the event's join point when step returns true and
		// the fail flag is set. Without the (Object) cast, the array would itself become the
		// varargs array: its first element would be bound as the parameter, and an empty array
		// would make args[0] fail.
		Arrays_SortBeforeBinarySearch.event(creates, m -> {
			if (step.test(m) && m.Arrays_SortBeforeBinarySearchMonitor_Prop_1_Category_fail)
				m.Prop_1_handler_fail(p);
		}, (Object) a); // the array is the one parameter, not the varargs array
	}

	public static void Arrays_SortBeforeBinarySearch_sort1Event(JoinPoint.StaticPart p, Object[] a) {
		run(() -> {
			Arrays_SortBeforeBinarySearchMonitor.Arrays_SortBeforeBinarySearch_sort1_num++;
			// Both sort1 overloads share one counter; the ranged form hands from and to to the
			// monitor only, since the binding is the array alone.
			Arrays_SortBeforeBinarySearch_event(p, true, a, m -> m.Prop_1_event_sort1(p, a));
		});
	}

	public static void Arrays_SortBeforeBinarySearch_sort1Event(JoinPoint.StaticPart p, Object[] a, int from, int to) {
		run(() -> {
			Arrays_SortBeforeBinarySearchMonitor.Arrays_SortBeforeBinarySearch_sort1_num++;
			// The range does not change the binding, so a ranged sort and a whole sort of one
			// array reach the same monitor.
			Arrays_SortBeforeBinarySearch_event(p, true, a, m -> m.Prop_1_event_sort1(p, a, from, to));
		});
	}

	public static void Arrays_SortBeforeBinarySearch_sort2Event(JoinPoint.StaticPart p, Object[] a, Comparator c) {
		run(() -> {
			Arrays_SortBeforeBinarySearchMonitor.Arrays_SortBeforeBinarySearch_sort2_num++;
			// sort2 creates like sort1; the comparator goes to the monitor, not the binding.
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
		// Like every event, this stamps the array's disable time even when the array has no
		// monitor.
		run(() -> {
			Arrays_SortBeforeBinarySearchMonitor.Arrays_SortBeforeBinarySearch_modify_num++;
			Arrays_SortBeforeBinarySearch_event(p, false, a, m -> m.Prop_1_event_modify(p, a));
		});
	}

	public static void Arrays_SortBeforeBinarySearch_bsearch1Event(JoinPoint.StaticPart p, Object[] a) {
		run(() -> {
			Arrays_SortBeforeBinarySearchMonitor.Arrays_SortBeforeBinarySearch_bsearch1_num++;
			// Searches create too, so a search on an array with no monitor yet starts one.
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
			// The comparator forms of search count as bsearch2, with the comparator passed to the
			// monitor only.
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

	/**
	 * No Spec: the map goes to the single monitor as an argument, not as a binding.
	 */
	public static void CharSequence_NotInMap_map_putEvent(JoinPoint.StaticPart p, Map m) {
		run(() -> {
			CharSequence_NotInMapMonitor.CharSequence_NotInMap_map_put_num++;
			CharSequence_NotInMap.event_map_put(p, m);
		});
	}

	public static void CharSequence_NotInMap_map_putallEvent(JoinPoint.StaticPart p, Map t, Map m) {
		run(() -> {
			CharSequence_NotInMapMonitor.CharSequence_NotInMap_map_putall_num++;
			// Both maps reach the monitor as arguments; neither is interned.
			CharSequence_NotInMap.event_map_putall(p, t, m);
		});
	}

	private static final CharSequence_NotInSetMonitor CharSequence_NotInSet = made(new CharSequence_NotInSetMonitor());

	/**
	 * The event carries only the join point, so the single monitor sees no object from the call.
	 */
	public static void CharSequence_NotInSet_set_addEvent(JoinPoint.StaticPart p) {
		run(() -> {
			CharSequence_NotInSetMonitor.CharSequence_NotInSet_set_add_num++;
			CharSequence_NotInSet.event_set_add(p);
		});
	}

	public static void CharSequence_NotInSet_set_addallEvent(JoinPoint.StaticPart p, Collection s) {
		run(() -> {
			CharSequence_NotInSetMonitor.CharSequence_NotInSet_set_addall_num++;
			// The collection added from reaches the monitor as an argument only.
			CharSequence_NotInSet.event_set_addall(p, s);
		});
	}

	private static final CharSequence_UndefinedHashCodeMonitor CharSequence_UndefinedHashCode = made(new CharSequence_UndefinedHashCodeMonitor());

	public static void CharSequence_UndefinedHashCode_equalsEvent(JoinPoint.StaticPart p) {
		run(() -> {
			CharSequence_UndefinedHashCodeMonitor.CharSequence_UndefinedHashCode_equals_num++;
			// Only the join point is passed; equals and hashCode events share the one monitor.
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

	/**
	 * Carries an AspectJ Signature, passed to the single monitor as it is.
	 */
	public static void Collection_HashCode_staticinitEvent(JoinPoint.StaticPart p, org.aspectj.lang.Signature sig) {
		run(() -> {
			Collection_HashCodeMonitor.Collection_HashCode_staticinit_num++;
			Collection_HashCode.event_staticinit(p, sig);
		});
	}

	private static final Collections_ComparableMonitor Collections_Comparable = made(new Collections_ComparableMonitor());

	/**
	 * Both kinds of call go to the one monitor with the collection and the comparator.
	 */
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
			// Destination and source lists reach the monitor as arguments; nothing is kept per
			// list in this class.
			Collections_CopySize.event_bad_copy(p, dest, src);
		});
	}

	private static final Collections_ImplementComparableMonitor Collections_ImplementComparable = made(new Collections_ImplementComparableMonitor());

	public static void Collections_ImplementComparable_invalid_sortEvent(JoinPoint.StaticPart p, List c) {
		run(() -> {
			Collections_ImplementComparableMonitor.Collections_ImplementComparable_invalid_sort_num++;
			// Same single monitor for sort and minmax; only the collection is passed.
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
			// create and bad_create both bind the map and create; access reaches only a monitor
			// that one of them made.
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
			// access never creates, so an access of a map whose creation was not seen is dropped.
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
		// The List counterpart of the array helper. A List is not an Object[], so it becomes the
		// one vararg without a cast.
		Collections_SortBeforeBinarySearch.event(creates, m -> {
			if (step.test(m) && m.Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail)
				m.Prop_1_handler_fail(p);
		}, l);
	}

	public static void Collections_SortBeforeBinarySearch_sort1Event(JoinPoint.StaticPart p, List l) {
		run(() -> {
			Collections_SortBeforeBinarySearchMonitor.Collections_SortBeforeBinarySearch_sort1_num++;
			// sort1 creates, so a sort of a list not seen before starts its monitor.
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
		// Like every event, this stamps the list's disable time even when the list has no monitor.
		run(() -> {
			Collections_SortBeforeBinarySearchMonitor.Collections_SortBeforeBinarySearch_modify_num++;
			Collections_SortBeforeBinarySearch_event(p, false, l, m -> m.Prop_1_event_modify(p, l));
		});
	}

	public static void Collections_SortBeforeBinarySearch_bsearch1Event(JoinPoint.StaticPart p, List l) {
		run(() -> {
			Collections_SortBeforeBinarySearchMonitor.Collections_SortBeforeBinarySearch_bsearch1_num++;
			// Searches create as well, so a search on a list with no monitor starts one.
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
			// bad_bsearch2 creates too and has its own counter, apart from bsearch2.
			Collections_SortBeforeBinarySearch_event(p, true, l, m -> m.Prop_1_event_bad_bsearch2(p, l, c));
		});
	}

	private static final Collections_UnnecessaryNewSetFromMapMonitor Collections_UnnecessaryNewSetFromMap = made(new Collections_UnnecessaryNewSetFromMapMonitor());

	public static void Collections_UnnecessaryNewSetFromMap_unnecessaryEvent(JoinPoint.StaticPart p) {
		run(() -> {
			Collections_UnnecessaryNewSetFromMapMonitor.Collections_UnnecessaryNewSetFromMap_unnecessary_num++;
			// The single monitor gets only the join point.
			Collections_UnnecessaryNewSetFromMap.event_unnecessary(p);
		});
	}

	private static final Comparable_CompareToNullMonitor Comparable_CompareToNull = made(new Comparable_CompareToNullMonitor());

	public static void Comparable_CompareToNull_nullcompareEvent(JoinPoint.StaticPart p, Object t) {
		run(() -> {
			Comparable_CompareToNullMonitor.Comparable_CompareToNull_nullcompare_num++;
			// The compared object goes to the single monitor as an argument only.
			Comparable_CompareToNull.event_nullcompare(p, t);
		});
	}

	private static final Comparable_CompareToNullExceptionMonitor Comparable_CompareToNullException = made(new Comparable_CompareToNullExceptionMonitor());

	public static void Comparable_CompareToNullException_badexceptionEvent(JoinPoint.StaticPart p, Object t, Exception e) {
		run(() -> {
			Comparable_CompareToNullExceptionMonitor.Comparable_CompareToNullException_badexception_num++;
			// The exception and the object reach the monitor; nothing is bound.
			Comparable_CompareToNullException.event_badexception(p, t, e);
		});
	}

	public static void Comparable_CompareToNullException_badcompareEvent(JoinPoint.StaticPart p, Object s, int result) {
		run(() -> {
			Comparable_CompareToNullExceptionMonitor.Comparable_CompareToNullException_badcompare_num++;
			// The comparison result goes to the same single monitor as badexception.
			Comparable_CompareToNullException.event_badcompare(p, s, result);
		});
	}

	/** Parameters: d. State 3 is the sink that no longer reaches the match. */
	private static final Spec<Deque_OfferRatherThanAddMonitor> Deque_OfferRatherThanAdd = new Spec<>(1, 3,
			(tau, b) -> new Deque_OfferRatherThanAddMonitor(), m -> (Deque_OfferRatherThanAddMonitor) m.clone());

	public static void Deque_OfferRatherThanAdd_createEvent(JoinPoint.StaticPart p, java.util.Deque d) {
		run(() -> {
			Deque_OfferRatherThanAddMonitor.Deque_OfferRatherThanAdd_create_num++;
			// create binds the deque and makes its monitor.
			Deque_OfferRatherThanAdd.event(true, m -> {
				if (m.Prop_1_event_create(p, d) && m.Deque_OfferRatherThanAddMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, d);
		});
	}

	public static void Deque_OfferRatherThanAdd_addEvent(JoinPoint.StaticPart p, java.util.Deque d) {
		run(() -> {
			Deque_OfferRatherThanAddMonitor.Deque_OfferRatherThanAdd_add_num++;
			// add does not create, so adds to a deque whose creation was not seen reach no
			// monitor.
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
			// The dictionary, key and value all reach the single monitor; none is a binding.
			Dictionary_NullKeyOrValue.event_putnull(p, d, k, v);
		});
	}

	/** Parameters: formats. State 3 is the sink that no longer reaches the match. */
	private static final Spec<ResourceBundleControl_MutateFormatListMonitor> ResourceBundleControl_MutateFormatList = new Spec<>(1, 3,
			(tau, b) -> new ResourceBundleControl_MutateFormatListMonitor(), m -> (ResourceBundleControl_MutateFormatListMonitor) m.clone());

	public static void ResourceBundleControl_MutateFormatList_createEvent(JoinPoint.StaticPart p, List formats) {
		run(() -> {
			ResourceBundleControl_MutateFormatListMonitor.ResourceBundleControl_MutateFormatList_create_num++;
			// create binds the format list and makes its monitor.
			ResourceBundleControl_MutateFormatList.event(true, m -> {
				if (m.Prop_1_event_create(p, formats) && m.ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, formats);
		});
	}

	public static void ResourceBundleControl_MutateFormatList_mutateEvent(JoinPoint.StaticPart p, List formats) {
		run(() -> {
			ResourceBundleControl_MutateFormatListMonitor.ResourceBundleControl_MutateFormatList_mutate_num++;
			// mutate reaches only a monitor that create made for the same list.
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
			// The map goes to the single monitor as an argument.
			TreeMap_Comparable.event_create(p, m);
		});
	}

	public static void TreeMap_Comparable_putEvent(JoinPoint.StaticPart p, Object key) {
		run(() -> {
			TreeMap_ComparableMonitor.TreeMap_Comparable_put_num++;
			// Only the key is passed.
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
			// The element added reaches the single monitor; the set itself is not passed.
			TreeSet_Comparable.event_add(p, e);
		});
	}

	public static void TreeSet_Comparable_addallEvent(JoinPoint.StaticPart p, Collection c) {
		run(() -> {
			TreeSet_ComparableMonitor.TreeSet_Comparable_addall_num++;
			// The collection added from is passed as it is.
			TreeSet_Comparable.event_addall(p, c);
		});
	}

	// ==== end util-rules ====

	// ==== util-iter ====

	/** Parameters: q, i. */
	private static final Spec<ArrayDeque_UnsafeIteratorMonitor> ArrayDeque_UnsafeIterator = new Spec<>(2, 4,
			(tau, b) -> new ArrayDeque_UnsafeIteratorMonitor(), m -> (ArrayDeque_UnsafeIteratorMonitor) m.clone());

	public static void ArrayDeque_UnsafeIterator_createEvent(JoinPoint.StaticPart p, java.util.ArrayDeque q, Iterator i) {
		run(() -> {
			ArrayDeque_UnsafeIteratorMonitor.ArrayDeque_UnsafeIterator_create_num++;
			// create binds deque and iterator, mask 3, and is the one event here that creates.
			ArrayDeque_UnsafeIterator.event(true, m -> {
				if (m.Prop_1_event_create(p, q, i) && m.ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, q, i);
		});
	}

	public static void ArrayDeque_UnsafeIterator_modifyEvent(JoinPoint.StaticPart p, java.util.ArrayDeque q) {
		run(() -> {
			ArrayDeque_UnsafeIteratorMonitor.ArrayDeque_UnsafeIterator_modify_num++;
			// modify binds only the deque, position 0, so it reaches each monitor of that deque
			// whatever its iterator.
			ArrayDeque_UnsafeIterator.event(false, m -> {
				if (m.Prop_1_event_modify(p, q) && m.ArrayDeque_UnsafeIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, q, null);
		});
	}

	public static void ArrayDeque_UnsafeIterator_useiterEvent(JoinPoint.StaticPart p, Iterator i) {
		run(() -> {
			ArrayDeque_UnsafeIteratorMonitor.ArrayDeque_UnsafeIterator_useiter_num++;
			// useiter binds only the iterator, position 1.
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
			// enter binds target and source and creates, so each pair gets a monitor from its
			// first enter on.
			Collection_UnsynchronizedAddAll.event(true, m -> {
				if (m.Prop_1_event_enter(p, t, s) && m.Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, t, s);
		});
	}

	public static void Collection_UnsynchronizedAddAll_modifyEvent(JoinPoint.StaticPart p, Collection s) {
		run(() -> {
			Collection_UnsynchronizedAddAllMonitor.Collection_UnsynchronizedAddAll_modify_num++;
			// modify binds only the source collection, the second parameter, so it reaches every
			// monitor with that source, whatever the target.
			Collection_UnsynchronizedAddAll.event(false, m -> {
				if (m.Prop_1_event_modify(p, s) && m.Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, null, s);
		});
	}

	public static void Collection_UnsynchronizedAddAll_leaveEvent(JoinPoint.StaticPart p, Collection t, Collection s) {
		run(() -> {
			Collection_UnsynchronizedAddAllMonitor.Collection_UnsynchronizedAddAll_leave_num++;
			// leave binds both, so it reaches only the monitor of that exact pair.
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
			// sync binds the map alone and creates. The monitor is timestamped, so the factory
			// passes tau and the map's reference.
			Collections_SynchronizedMap.event(true, m -> {
				if (m.Prop_1_event_sync(p, syncMap) && m.Collections_SynchronizedMapMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, syncMap, null, null);
		});
	}

	public static void Collections_SynchronizedMap_createSetEvent(JoinPoint.StaticPart p, Map syncMap, Collection col) {
		run(() -> {
			Collections_SynchronizedMapMonitor.Collections_SynchronizedMap_createSet_num++;
			// createSet binds map and view. Through the join in Spec.event, a {syncMap} monitor is
			// cloned into a {syncMap, col} one, which this event then steps.
			Collections_SynchronizedMap.event(false, m -> {
				if (m.Prop_1_event_createSet(p, syncMap, col) && m.Collections_SynchronizedMapMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, syncMap, col, null);
		});
	}

	public static void Collections_SynchronizedMap_syncCreateIterEvent(JoinPoint.StaticPart p, Collection col, Iterator iter) {
		run(() -> {
			Collections_SynchronizedMapMonitor.Collections_SynchronizedMap_syncCreateIter_num++;
			// Binds view and iterator, positions 1 and 2; a {syncMap, col} monitor that agrees is
			// extended to {syncMap, col, iter}.
			Collections_SynchronizedMap.event(false, m -> {
				if (m.Prop_1_event_syncCreateIter(p, col, iter) && m.Collections_SynchronizedMapMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, col, iter);
		});
	}

	public static void Collections_SynchronizedMap_asyncCreateIterEvent(JoinPoint.StaticPart p, Collection col, Iterator iter) {
		run(() -> {
			Collections_SynchronizedMapMonitor.Collections_SynchronizedMap_asyncCreateIter_num++;
			// Same binding as syncCreateIter; only the monitor's event method differs.
			Collections_SynchronizedMap.event(false, m -> {
				if (m.Prop_1_event_asyncCreateIter(p, col, iter) && m.Collections_SynchronizedMapMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, col, iter);
		});
	}

	public static void Collections_SynchronizedMap_accessIterEvent(JoinPoint.StaticPart p, Iterator iter) {
		run(() -> {
			Collections_SynchronizedMapMonitor.Collections_SynchronizedMap_accessIter_num++;
			// accessIter binds only the iterator, so it reaches every monitor holding that
			// iterator, at whatever size.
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
			// create binds list and list iterator and creates.
			List_UnsafeListIterator.event(true, m -> {
				if (m.Prop_1_event_create(p, l, i) && m.List_UnsafeListIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, l, i);
		});
	}

	public static void List_UnsafeListIterator_modifyEvent(JoinPoint.StaticPart p, List l) {
		run(() -> {
			List_UnsafeListIteratorMonitor.List_UnsafeListIterator_modify_num++;
			// modify binds the list alone, position 0.
			List_UnsafeListIterator.event(false, m -> {
				if (m.Prop_1_event_modify(p, l) && m.List_UnsafeListIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, l, null);
		});
	}

	public static void List_UnsafeListIterator_useiterEvent(JoinPoint.StaticPart p, java.util.ListIterator i) {
		run(() -> {
			List_UnsafeListIteratorMonitor.List_UnsafeListIterator_useiter_num++;
			// useiter binds the iterator alone, position 1.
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
			// createsublist binds the backing list and the sublist and creates.
			List_UnsynchronizedSubList.event(true, m -> {
				if (m.Prop_1_event_createsublist(p, b, s) && m.List_UnsynchronizedSubListMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, b, s);
		});
	}

	public static void List_UnsynchronizedSubList_modifybackinglistEvent(JoinPoint.StaticPart p, List b) {
		run(() -> {
			List_UnsynchronizedSubListMonitor.List_UnsynchronizedSubList_modifybackinglist_num++;
			// modifybackinglist binds the backing list, position 0, reaching the monitors of each
			// of its sublists.
			List_UnsynchronizedSubList.event(false, m -> {
				if (m.Prop_1_event_modifybackinglist(p, b) && m.List_UnsynchronizedSubListMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, b, null);
		});
	}

	public static void List_UnsynchronizedSubList_usesublistEvent(JoinPoint.StaticPart p, List s) {
		run(() -> {
			List_UnsynchronizedSubListMonitor.List_UnsynchronizedSubList_usesublist_num++;
			// usesublist binds the sublist, position 1.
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
			// The monitor takes src before dest, the reverse of the binding, which follows the
			// Spec's parameter order: dest, then src.
			Map_UnsynchronizedAddAll.event(true, m -> {
				if (m.Prop_1_event_enter(p, src, dest) && m.Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, dest, src);
		});
	}

	public static void Map_UnsynchronizedAddAll_modifyEvent(JoinPoint.StaticPart p, Map src) {
		run(() -> {
			Map_UnsynchronizedAddAllMonitor.Map_UnsynchronizedAddAll_modify_num++;
			// modify binds src alone, position 1, reaching every monitor with that source.
			Map_UnsynchronizedAddAll.event(false, m -> {
				if (m.Prop_1_event_modify(p, src) && m.Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, null, src);
		});
	}

	public static void Map_UnsynchronizedAddAll_leaveEvent(JoinPoint.StaticPart p, Map dest, Map src) {
		run(() -> {
			Map_UnsynchronizedAddAllMonitor.Map_UnsynchronizedAddAll_leave_num++;
			// leave binds the same pair as enter, again handing src first to the monitor.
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
			// create binds both maps, positions 0 and 1, and creates; the factory passes tau and
			// their two references.
			NavigableMap_Modification.event(true, m -> {
				if (m.Prop_1_event_create(p, m1, m2) && m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, m1, m2, null, null);
		});
	}

	public static void NavigableMap_Modification_getset1Event(JoinPoint.StaticPart p, java.util.NavigableMap m1, Collection c) {
		run(() -> {
			NavigableMap_ModificationMonitor.NavigableMap_Modification_getset1_num++;
			// getset1 binds m1 and the view c. With a {m1, m2} monitor the join gives {m1, m2, c},
			// mask 7, cloned from it unless an earlier event of a part of that binding holding c
			// came after the monitor's tau.
			NavigableMap_Modification.event(false, m -> {
				if (m.Prop_1_event_getset1(p, m1, c) && m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, m1, null, c, null);
		});
	}

	public static void NavigableMap_Modification_getset2Event(JoinPoint.StaticPart p, java.util.NavigableMap m2, Collection c) {
		run(() -> {
			NavigableMap_ModificationMonitor.NavigableMap_Modification_getset2_num++;
			// getset2 binds m2 and c, positions 1 and 2.
			NavigableMap_Modification.event(false, m -> {
				if (m.Prop_1_event_getset2(p, m2, c) && m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, m2, c, null);
		});
	}

	public static void NavigableMap_Modification_getiterEvent(JoinPoint.StaticPart p, Collection c, Iterator i) {
		run(() -> {
			NavigableMap_ModificationMonitor.NavigableMap_Modification_getiter_num++;
			// getiter binds the view and the iterator, positions 2 and 3, extending
			// three-parameter monitors to all four.
			NavigableMap_Modification.event(false, m -> {
				if (m.Prop_1_event_getiter(p, c, i) && m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, null, c, i);
		});
	}

	public static void NavigableMap_Modification_modify1Event(JoinPoint.StaticPart p, java.util.NavigableMap m1) {
		run(() -> {
			NavigableMap_ModificationMonitor.NavigableMap_Modification_modify1_num++;
			// modify1 binds m1 alone, reaching every monitor with that m1 at any size that agrees.
			NavigableMap_Modification.event(false, m -> {
				if (m.Prop_1_event_modify1(p, m1) && m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, m1, null, null, null);
		});
	}

	public static void NavigableMap_Modification_modify2Event(JoinPoint.StaticPart p, java.util.NavigableMap m2) {
		run(() -> {
			NavigableMap_ModificationMonitor.NavigableMap_Modification_modify2_num++;
			// modify2 binds m2 alone, position 1.
			NavigableMap_Modification.event(false, m -> {
				if (m.Prop_1_event_modify2(p, m2) && m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, m2, null, null);
		});
	}

	public static void NavigableMap_Modification_modify3Event(JoinPoint.StaticPart p, Collection c) {
		run(() -> {
			NavigableMap_ModificationMonitor.NavigableMap_Modification_modify3_num++;
			// modify3 binds the view alone, position 2.
			NavigableMap_Modification.event(false, m -> {
				if (m.Prop_1_event_modify3(p, c) && m.NavigableMap_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, null, c, null);
		});
	}

	public static void NavigableMap_Modification_useiterEvent(JoinPoint.StaticPart p, Iterator i) {
		run(() -> {
			NavigableMap_ModificationMonitor.NavigableMap_Modification_useiter_num++;
			// useiter binds the iterator alone, position 3; only four-parameter monitors hold it.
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
			// getset binds map and set and creates; the factory passes tau and the map's
			// reference.
			NavigableMap_UnsafeIterator.event(true, m -> {
				if (m.Prop_1_event_getset(p, nm, s) && m.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, nm, s, null);
		});
	}

	public static void NavigableMap_UnsafeIterator_getiterEvent(JoinPoint.StaticPart p, Set s, Iterator i) {
		run(() -> {
			NavigableMap_UnsafeIteratorMonitor.NavigableMap_UnsafeIterator_getiter_num++;
			// getiter binds set and iterator, extending a {nm, s} monitor to all three parameters.
			NavigableMap_UnsafeIterator.event(false, m -> {
				if (m.Prop_1_event_getiter(p, s, i) && m.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, s, i);
		});
	}

	public static void NavigableMap_UnsafeIterator_modifyMapEvent(JoinPoint.StaticPart p, java.util.NavigableMap nm) {
		run(() -> {
			NavigableMap_UnsafeIteratorMonitor.NavigableMap_UnsafeIterator_modifyMap_num++;
			// modifyMap binds the map alone, position 0.
			NavigableMap_UnsafeIterator.event(false, m -> {
				if (m.Prop_1_event_modifyMap(p, nm) && m.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, nm, null, null);
		});
	}

	public static void NavigableMap_UnsafeIterator_modifySetEvent(JoinPoint.StaticPart p, Set s) {
		run(() -> {
			NavigableMap_UnsafeIteratorMonitor.NavigableMap_UnsafeIterator_modifySet_num++;
			// modifySet binds the set alone, position 1.
			NavigableMap_UnsafeIterator.event(false, m -> {
				if (m.Prop_1_event_modifySet(p, s) && m.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, s, null);
		});
	}

	public static void NavigableMap_UnsafeIterator_useiterEvent(JoinPoint.StaticPart p, Iterator i) {
		run(() -> {
			NavigableMap_UnsafeIteratorMonitor.NavigableMap_UnsafeIterator_useiter_num++;
			// useiter binds the iterator alone, position 2.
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
			// create binds both sets and creates; the factory passes tau and both references.
			NavigableSet_Modification.event(true, m -> {
				if (m.Prop_1_event_create(p, s1, s2) && m.NavigableSet_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s1, s2, null);
		});
	}

	public static void NavigableSet_Modification_getiter1Event(JoinPoint.StaticPart p, java.util.NavigableSet s1, Iterator i) {
		run(() -> {
			NavigableSet_ModificationMonitor.NavigableSet_Modification_getiter1_num++;
			// getiter1 binds s1 and the iterator, positions 0 and 2.
			NavigableSet_Modification.event(false, m -> {
				if (m.Prop_1_event_getiter1(p, s1, i) && m.NavigableSet_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s1, null, i);
		});
	}

	public static void NavigableSet_Modification_getiter2Event(JoinPoint.StaticPart p, java.util.NavigableSet s2, Iterator i) {
		run(() -> {
			NavigableSet_ModificationMonitor.NavigableSet_Modification_getiter2_num++;
			// getiter2 binds s2 and the iterator, positions 1 and 2.
			NavigableSet_Modification.event(false, m -> {
				if (m.Prop_1_event_getiter2(p, s2, i) && m.NavigableSet_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, s2, i);
		});
	}

	public static void NavigableSet_Modification_modify1Event(JoinPoint.StaticPart p, java.util.NavigableSet s1) {
		run(() -> {
			NavigableSet_ModificationMonitor.NavigableSet_Modification_modify1_num++;
			// modify1 binds s1 alone.
			NavigableSet_Modification.event(false, m -> {
				if (m.Prop_1_event_modify1(p, s1) && m.NavigableSet_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s1, null, null);
		});
	}

	public static void NavigableSet_Modification_modify2Event(JoinPoint.StaticPart p, java.util.NavigableSet s2) {
		run(() -> {
			NavigableSet_ModificationMonitor.NavigableSet_Modification_modify2_num++;
			// modify2 binds s2 alone.
			NavigableSet_Modification.event(false, m -> {
				if (m.Prop_1_event_modify2(p, s2) && m.NavigableSet_ModificationMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, s2, null);
		});
	}

	public static void NavigableSet_Modification_useiterEvent(JoinPoint.StaticPart p, Iterator i) {
		run(() -> {
			NavigableSet_ModificationMonitor.NavigableSet_Modification_useiter_num++;
			// useiter binds the iterator alone, position 2.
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
			// Only the iterator is bound. The loader goes to the monitor's event method but is not
			// interned, so it plays no part in finding monitors.
			ServiceLoaderIterator_Remove.event(true, m -> {
				if (m.Prop_1_event_create(p, loader, iterator) && m.ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, iterator);
		});
	}

	public static void ServiceLoaderIterator_Remove_removeEvent(JoinPoint.StaticPart p, Iterator iterator) {
		run(() -> {
			ServiceLoaderIterator_RemoveMonitor.ServiceLoaderIterator_Remove_remove_num++;
			// remove does not create, so a removal through an iterator whose creation was not seen
			// reaches no monitor.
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
			// Binds the loader; the thread goes only to the monitor.
			ServiceLoader_MultipleConcurrentThreads.event(true, m -> {
				if (m.Prop_1_event_create(p, thread, loader) && m.ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, loader);
		});
	}

	public static void ServiceLoader_MultipleConcurrentThreads_gooduseEvent(JoinPoint.StaticPart p, java.util.ServiceLoader loader, Thread thread) {
		run(() -> {
			ServiceLoader_MultipleConcurrentThreadsMonitor.ServiceLoader_MultipleConcurrentThreads_gooduse_num++;
			// gooduse reaches only a monitor that create made for this loader.
			ServiceLoader_MultipleConcurrentThreads.event(false, m -> {
				if (m.Prop_1_event_gooduse(p, loader, thread) && m.ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, loader);
		});
	}

	public static void ServiceLoader_MultipleConcurrentThreads_baduseEvent(JoinPoint.StaticPart p, java.util.ServiceLoader loader, Thread thread) {
		run(() -> {
			ServiceLoader_MultipleConcurrentThreadsMonitor.ServiceLoader_MultipleConcurrentThreads_baduse_num++;
			// baduse, like gooduse, binds the loader only.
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
			// The boolean b reaches the monitor but is no part of the binding.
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
			// next creates as well.
			StringTokenizer_HasMoreElements.event(true, m -> {
				if (m.Prop_1_event_next(p, str) && m.StringTokenizer_HasMoreElementsMonitor_Prop_1_Category_violation)
					m.Prop_1_handler_violation(p);
			}, str);
		});
	}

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
			// No arguments follow the step, so with n = 0 the binding is empty and the mask is 0.
			// The first fill makes the single monitor, and later fills find it through
			// compatible's mask-0 path.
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
			// The single monitor gets only the join point.
			Closeable_MeaninglessClose.event_close(p);
		});
	}

	/** Parameters: c. */
	private static final Spec<Closeable_MultipleCloseMonitor> Closeable_MultipleClose = new Spec<>(1, -1,
			(tau, b) -> new Closeable_MultipleCloseMonitor(), m -> (Closeable_MultipleCloseMonitor) m.clone());

	public static void Closeable_MultipleClose_closeEvent(JoinPoint.StaticPart p, java.io.Closeable c) {
		run(() -> {
			Closeable_MultipleCloseMonitor.Closeable_MultipleClose_close_num++;
			// close creates, so every stream closed gets a monitor from its first close on.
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
			// Only close creates; mark reaches a monitor only after a close of the same stream was
			// seen.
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
			// The single monitor gets only the join point; mark and reset share one counter.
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
			// mark creates; the read-ahead limit ral goes to the monitor, not the binding.
			InputStream_ReadAheadLimit.event(true, m -> {
				if (m.Prop_1_event_mark(p, s, ral) && m.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	public static void InputStream_ReadAheadLimit_read1Event(JoinPoint.StaticPart p, java.io.InputStream s, int r) {
		run(() -> {
			InputStream_ReadAheadLimitMonitor.InputStream_ReadAheadLimit_read1_num++;
			// read1 passes the byte read, r, to the monitor; it creates nothing.
			InputStream_ReadAheadLimit.event(false, m -> {
				if (m.Prop_1_event_read1(p, s, r) && m.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	public static void InputStream_ReadAheadLimit_readnEvent(JoinPoint.StaticPart p, java.io.InputStream s, int count) {
		run(() -> {
			InputStream_ReadAheadLimitMonitor.InputStream_ReadAheadLimit_readn_num++;
			// readn passes the count read.
			InputStream_ReadAheadLimit.event(false, m -> {
				if (m.Prop_1_event_readn(p, s, count) && m.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	/** With badreset, one reset call: goodreset comes first, so that each guard sees the rest before the call. */
	public static void InputStream_ReadAheadLimit_goodresetEvent(JoinPoint.StaticPart p, java.io.InputStream s) {
		// The two reset events are still separate events, each counted and ticked on its own.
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
			// badreset runs second, after goodreset has stepped the same monitor.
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
			// mark steps an existing monitor or makes a new one for the stream.
			InputStream_UnmarkedReset.event(true, m -> {
				if (m.Prop_1_event_mark(p, s) && m.InputStream_UnmarkedResetMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void InputStream_UnmarkedReset_resetEvent(JoinPoint.StaticPart p, java.io.InputStream s) {
		run(() -> {
			InputStream_UnmarkedResetMonitor.InputStream_UnmarkedReset_reset_num++;
			// reset creates too, so a reset of a stream with no monitor yet starts one.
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
			// create and create_oi create; create_io, the connects and the reads only reach a
			// monitor that they made.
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
			// create_io does not create, unlike create_oi.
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
			// read makes no monitor, so reads of a stream made unseen are dropped.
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
			// On this side create and create_io create while create_oi does not, the reverse
			// pairing from the input side.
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
			// write makes no monitor, like read on the input side.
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
			// close creates, binding the stream that was loaded from.
			Properties_ManipulateAfterLoad.event(true, m -> {
				if (m.Prop_1_event_close(p, in) && m.Properties_ManipulateAfterLoadMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, in);
		});
	}

	public static void Properties_ManipulateAfterLoad_manipulateEvent(JoinPoint.StaticPart p, java.io.InputStream in) {
		run(() -> {
			Properties_ManipulateAfterLoadMonitor.Properties_ManipulateAfterLoad_manipulate_num++;
			// manipulate reaches only a monitor that a close of the same stream made.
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
			// Both constructor forms create and share one counter.
			PushbackInputStream_UnreadAheadLimit.event(true, m -> {
				if (m.Prop_1_event_create(p, s) && m.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void PushbackInputStream_UnreadAheadLimit_createEvent(JoinPoint.StaticPart p, int size, java.io.PushbackInputStream s) {
		run(() -> {
			PushbackInputStream_UnreadAheadLimitMonitor.PushbackInputStream_UnreadAheadLimit_create_num++;
			// The size form also hands size to the monitor; the binding is the stream alone.
			PushbackInputStream_UnreadAheadLimit.event(true, m -> {
				if (m.Prop_1_event_create(p, size, s) && m.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void PushbackInputStream_UnreadAheadLimit_read1Event(JoinPoint.StaticPart p, java.io.PushbackInputStream s, int r) {
		run(() -> {
			PushbackInputStream_UnreadAheadLimitMonitor.PushbackInputStream_UnreadAheadLimit_read1_num++;
			// read1 passes the byte read to the monitor.
			PushbackInputStream_UnreadAheadLimit.event(false, m -> {
				if (m.Prop_1_event_read1(p, s, r) && m.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void PushbackInputStream_UnreadAheadLimit_read2Event(JoinPoint.StaticPart p, java.io.PushbackInputStream s, int len) {
		run(() -> {
			PushbackInputStream_UnreadAheadLimitMonitor.PushbackInputStream_UnreadAheadLimit_read2_num++;
			// read2 passes the length read.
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
		// The buffer overload; buf reaches the monitor only and shares the unsafeunread counter.
		run(() -> {
			PushbackInputStream_UnreadAheadLimitMonitor.PushbackInputStream_UnreadAheadLimit_unsafeunread_num++;
			PushbackInputStream_UnreadAheadLimit.event(false, m -> {
				if (m.Prop_1_event_unsafeunread(p, s, buf) && m.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(JoinPoint.StaticPart p, java.io.PushbackInputStream s, int steps) {
		// The count overload; steps reaches the monitor only.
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
			// The buffer form of safeunread; each safeunread overload follows its unsafeunread
			// twin.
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
			// close creates, binding the file.
			RandomAccessFile_ManipulateAfterClose.event(true, m -> {
				if (m.Prop_1_event_close(p, f) && m.RandomAccessFile_ManipulateAfterCloseMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, f);
		});
	}

	public static void RandomAccessFile_ManipulateAfterClose_manipulateEvent(JoinPoint.StaticPart p, java.io.RandomAccessFile f) {
		run(() -> {
			RandomAccessFile_ManipulateAfterCloseMonitor.RandomAccessFile_ManipulateAfterClose_manipulate_num++;
			// manipulate does not create.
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
			// close creates, binding the reader.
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
			// The reader reaches the single monitor as an argument; there is no per-reader
			// binding.
			Reader_MarkReset.event_mark(p, r);
		});
	}

	public static void Reader_MarkReset_resetEvent(JoinPoint.StaticPart p, java.io.Reader r) {
		run(() -> {
			Reader_MarkResetMonitor.Reader_MarkReset_reset_num++;
			// reset goes to the same single monitor.
			Reader_MarkReset.event_reset(p, r);
		});
	}

	/** Parameters: r. Only mark makes a monitor, as for InputStream_ReadAheadLimit. */
	private static final Spec<Reader_ReadAheadLimitMonitor> Reader_ReadAheadLimit = new Spec<>(1, 2,
			(tau, b) -> new Reader_ReadAheadLimitMonitor(), m -> (Reader_ReadAheadLimitMonitor) m.clone());

	public static void Reader_ReadAheadLimit_markEvent(JoinPoint.StaticPart p, java.io.Reader r, int readAheadLimit) {
		run(() -> {
			Reader_ReadAheadLimitMonitor.Reader_ReadAheadLimit_mark_num++;
			// mark creates; readAheadLimit goes to the monitor only.
			Reader_ReadAheadLimit.event(true, m -> {
				if (m.Prop_1_event_mark(p, r, readAheadLimit) && m.Reader_ReadAheadLimitMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, r);
		});
	}

	public static void Reader_ReadAheadLimit_read1Event(JoinPoint.StaticPart p, java.io.Reader r, int c) {
		run(() -> {
			Reader_ReadAheadLimitMonitor.Reader_ReadAheadLimit_read1_num++;
			// read1 passes the character read.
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
				// goodreset steps the monitor before badreset does for the same call.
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
			// mark creates for the reader.
			Reader_UnmarkedReset.event(true, m -> {
				if (m.Prop_1_event_mark(p, r) && m.Reader_UnmarkedResetMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, r);
		});
	}

	public static void Reader_UnmarkedReset_resetEvent(JoinPoint.StaticPart p, java.io.Reader r) {
		run(() -> {
			Reader_UnmarkedResetMonitor.Reader_UnmarkedReset_reset_num++;
			// reset creates too.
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
			// The binding order is scanner then closeable, the reverse of this method's arguments;
			// create binds both and creates.
			Scanner_ManipulateAfterClose.event(true, m -> {
				if (m.Prop_1_event_create(p, c, s) && m.Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s, c);
		});
	}

	public static void Scanner_ManipulateAfterClose_closeEvent(JoinPoint.StaticPart p, java.util.Scanner s) {
		run(() -> {
			Scanner_ManipulateAfterCloseMonitor.Scanner_ManipulateAfterClose_close_num++;
			// close binds the scanner only, position 0.
			Scanner_ManipulateAfterClose.event(false, m -> {
				if (m.Prop_1_event_close(p, s) && m.Scanner_ManipulateAfterCloseMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s, null);
		});
	}

	public static void Scanner_ManipulateAfterClose_manipulateEvent(JoinPoint.StaticPart p, java.io.Closeable c) {
		run(() -> {
			Scanner_ManipulateAfterCloseMonitor.Scanner_ManipulateAfterClose_manipulate_num++;
			// manipulate binds only the underlying closeable, position 1, so it reaches every
			// scanner monitor built on it.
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
			// close creates, binding the writer.
			Writer_ManipulateAfterClose.event(true, m -> {
				if (m.Prop_1_event_close(p, w) && m.Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, w);
		});
	}

	public static void Writer_ManipulateAfterClose_manipulateEvent(JoinPoint.StaticPart p, java.io.Writer w) {
		run(() -> {
			Writer_ManipulateAfterCloseMonitor.Writer_ManipulateAfterClose_manipulate_num++;
			// manipulate reaches only a monitor that close made.
			Writer_ManipulateAfterClose.event(false, m -> {
				if (m.Prop_1_event_manipulate(p, w) && m.Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, w);
		});
	}

	// ==== end io-streams ====

	// ==== io-text ====

	/** Parameters: a. The thread is the one that called, not a parameter. */
	private static final Spec<Appendable_ThreadSafeMonitor> Appendable_ThreadSafe = new Spec<>(1, -1,
			(tau, b) -> new Appendable_ThreadSafeMonitor(), m -> (Appendable_ThreadSafeMonitor) m.clone());

	public static void Appendable_ThreadSafe_safe_appendEvent(JoinPoint.StaticPart p, Appendable a, Thread t) {
		run(() -> {
			Appendable_ThreadSafeMonitor.Appendable_ThreadSafe_safe_append_num++;
			// Both appends create; the calling thread goes to the monitor only.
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
			// getreader binds the reader and creates.
			Console_CloseReader.event(true, m -> {
				if (m.Prop_1_event_getreader(p, r) && m.Console_CloseReaderMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, r);
		});
	}

	public static void Console_CloseReader_closeEvent(JoinPoint.StaticPart p, java.io.Reader r) {
		run(() -> {
			Console_CloseReaderMonitor.Console_CloseReader_close_num++;
			// close reaches only a reader whose getreader was seen.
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
			// getwriter binds the writer and creates.
			Console_CloseWriter.event(true, m -> {
				if (m.Prop_1_event_getwriter(p, w) && m.Console_CloseWriterMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, w);
		});
	}

	public static void Console_CloseWriter_closeEvent(JoinPoint.StaticPart p, java.io.Writer w) {
		run(() -> {
			Console_CloseWriterMonitor.Console_CloseWriter_close_num++;
			// close reaches only a writer whose getwriter was seen.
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
			// read creates a timestamped monitor for the password object. After each event on that
			// object, the disabler also hands the binding's disable time to its monitor.
			Console_FillZeroPassword.event(true, m -> {
				if (m.Prop_1_event_read(p, pwd) && m.Console_FillZeroPasswordMonitor_Prop_1_Category_violation)
					m.Prop_1_handler_violation(p);
			}, pwd);
		});
	}

	public static void Console_FillZeroPassword_obliterateEvent(JoinPoint.StaticPart p, Object pwd) {
		run(() -> {
			Console_FillZeroPasswordMonitor.Console_FillZeroPassword_obliterate_num++;
			// obliterate also creates.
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
			// Every event of this rule creates; ttype goes to the monitor only.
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
			// sval creates as well, so a read of the field on a tokenizer with no monitor starts
			// one.
			StreamTokenizer_AccessInvalidField.event(true, m -> {
				if (m.Prop_1_event_sval(p, st) && m.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, st);
		});
	}

	public static void StreamTokenizer_AccessInvalidField_nvalEvent(JoinPoint.StaticPart p, java.io.StreamTokenizer st) {
		run(() -> {
			StreamTokenizer_AccessInvalidFieldMonitor.StreamTokenizer_AccessInvalidField_nval_num++;
			// nval creates like sval.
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
			// Both kinds of operation create; the thread goes to the monitor only.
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
			// The string reaches the single monitor as an argument.
			String_UseStringBuilder.event_constructor_create(p, s);
		});
	}

	// ==== end io-text ====

	// ==== net-sockets ====

	// ---- ServerSocket rules: one parameter, the server socket ----

	private static final Spec<ServerSocket_LargeReceiveBufferMonitor> ServerSocket_LargeReceiveBuffer = new Spec<>(1, 5,
			(tau, b) -> new ServerSocket_LargeReceiveBufferMonitor(), m -> (ServerSocket_LargeReceiveBufferMonitor) m.clone());

	public static void ServerSocket_LargeReceiveBuffer_create_boundEvent(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		run(() -> {
			ServerSocket_LargeReceiveBufferMonitor.ServerSocket_LargeReceiveBuffer_create_bound_num++;
			// Both constructor events create; bind and set reach only monitors that they made.
			ServerSocket_LargeReceiveBuffer.event(true, m -> {
				if (m.Prop_1_event_create_bound(p, ss) && m.ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, ss);
		});
	}

	public static void ServerSocket_LargeReceiveBuffer_create_unboundEvent(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		run(() -> {
			ServerSocket_LargeReceiveBufferMonitor.ServerSocket_LargeReceiveBuffer_create_unbound_num++;
			ServerSocket_LargeReceiveBuffer.event(true, m -> {
				if (m.Prop_1_event_create_unbound(p, ss) && m.ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, ss);
		});
	}

	public static void ServerSocket_LargeReceiveBuffer_bindEvent(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		run(() -> {
			ServerSocket_LargeReceiveBufferMonitor.ServerSocket_LargeReceiveBuffer_bind_num++;
			// bind makes no monitor.
			ServerSocket_LargeReceiveBuffer.event(false, m -> {
				if (m.Prop_1_event_bind(p, ss) && m.ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, ss);
		});
	}

	public static void ServerSocket_LargeReceiveBuffer_setEvent(JoinPoint.StaticPart p, java.net.ServerSocket ss, int size) {
		run(() -> {
			ServerSocket_LargeReceiveBufferMonitor.ServerSocket_LargeReceiveBuffer_set_num++;
			// size goes to the monitor only.
			ServerSocket_LargeReceiveBuffer.event(false, m -> {
				if (m.Prop_1_event_set(p, ss, size) && m.ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, ss);
		});
	}

	private static final Spec<ServerSocket_PerformancePreferencesMonitor> ServerSocket_PerformancePreferences = new Spec<>(1, 5,
			(tau, b) -> new ServerSocket_PerformancePreferencesMonitor(), m -> (ServerSocket_PerformancePreferencesMonitor) m.clone());

	public static void ServerSocket_PerformancePreferences_create_boundEvent(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		run(() -> {
			ServerSocket_PerformancePreferencesMonitor.ServerSocket_PerformancePreferences_create_bound_num++;
			// Same creating pattern as the receive-buffer rule: the two constructor events create.
			ServerSocket_PerformancePreferences.event(true, m -> {
				if (m.Prop_1_event_create_bound(p, ss) && m.ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, ss);
		});
	}

	public static void ServerSocket_PerformancePreferences_create_unboundEvent(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		run(() -> {
			ServerSocket_PerformancePreferencesMonitor.ServerSocket_PerformancePreferences_create_unbound_num++;
			ServerSocket_PerformancePreferences.event(true, m -> {
				if (m.Prop_1_event_create_unbound(p, ss) && m.ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, ss);
		});
	}

	public static void ServerSocket_PerformancePreferences_bindEvent(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		run(() -> {
			ServerSocket_PerformancePreferencesMonitor.ServerSocket_PerformancePreferences_bind_num++;
			ServerSocket_PerformancePreferences.event(false, m -> {
				if (m.Prop_1_event_bind(p, ss) && m.ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, ss);
		});
	}

	public static void ServerSocket_PerformancePreferences_setEvent(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		run(() -> {
			ServerSocket_PerformancePreferencesMonitor.ServerSocket_PerformancePreferences_set_num++;
			// set makes no monitor.
			ServerSocket_PerformancePreferences.event(false, m -> {
				if (m.Prop_1_event_set(p, ss) && m.ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, ss);
		});
	}

	private static final Spec<ServerSocket_ReuseAddressMonitor> ServerSocket_ReuseAddress = new Spec<>(1, 5,
			(tau, b) -> new ServerSocket_ReuseAddressMonitor(), m -> (ServerSocket_ReuseAddressMonitor) m.clone());

	public static void ServerSocket_ReuseAddress_create_boundEvent(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		run(() -> {
			ServerSocket_ReuseAddressMonitor.ServerSocket_ReuseAddress_create_bound_num++;
			// Constructor events create here too.
			ServerSocket_ReuseAddress.event(true, m -> {
				if (m.Prop_1_event_create_bound(p, ss) && m.ServerSocket_ReuseAddressMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, ss);
		});
	}

	public static void ServerSocket_ReuseAddress_create_unboundEvent(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		run(() -> {
			ServerSocket_ReuseAddressMonitor.ServerSocket_ReuseAddress_create_unbound_num++;
			ServerSocket_ReuseAddress.event(true, m -> {
				if (m.Prop_1_event_create_unbound(p, ss) && m.ServerSocket_ReuseAddressMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, ss);
		});
	}

	public static void ServerSocket_ReuseAddress_bindEvent(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		run(() -> {
			ServerSocket_ReuseAddressMonitor.ServerSocket_ReuseAddress_bind_num++;
			ServerSocket_ReuseAddress.event(false, m -> {
				if (m.Prop_1_event_bind(p, ss) && m.ServerSocket_ReuseAddressMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, ss);
		});
	}

	public static void ServerSocket_ReuseAddress_setEvent(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		run(() -> {
			ServerSocket_ReuseAddressMonitor.ServerSocket_ReuseAddress_set_num++;
			// set makes no monitor.
			ServerSocket_ReuseAddress.event(false, m -> {
				if (m.Prop_1_event_set(p, ss) && m.ServerSocket_ReuseAddressMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, ss);
		});
	}

	private static final ServerSocket_PortMonitor ServerSocket_Port = made(new ServerSocket_PortMonitor());

	public static void ServerSocket_Port_construct_portEvent(JoinPoint.StaticPart p, int port) {
		run(() -> {
			ServerSocket_PortMonitor.ServerSocket_Port_construct_port_num++;
			// The port reaches the single monitor as an argument.
			ServerSocket_Port.event_construct_port(p, port);
		});
	}

	private static final ServerSocket_TimeoutMonitor ServerSocket_Timeout = made(new ServerSocket_TimeoutMonitor());

	public static void ServerSocket_Timeout_setEvent(JoinPoint.StaticPart p, int timeout) {
		run(() -> {
			ServerSocket_TimeoutMonitor.ServerSocket_Timeout_set_num++;
			// The timeout reaches the single monitor as an argument.
			ServerSocket_Timeout.event_set(p, timeout);
		});
	}

	/**
	 * State 4 is the fail state, and the handler takes the monitor back to 0: no state is a sink
	 * that cannot fail. A leave comes only after the enter of the same accept, which made the
	 * monitor; from state 0 it is no start of the rule.
	 */
	private static final Spec<ServerSocket_SetTimeoutBeforeBlockingMonitor> ServerSocket_SetTimeoutBeforeBlocking = new Spec<>(1, -1,
			(tau, b) -> new ServerSocket_SetTimeoutBeforeBlockingMonitor(), m -> (ServerSocket_SetTimeoutBeforeBlockingMonitor) m.clone());

	public static void ServerSocket_SetTimeoutBeforeBlocking_enterEvent(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		run(() -> {
			ServerSocket_SetTimeoutBeforeBlockingMonitor.ServerSocket_SetTimeoutBeforeBlocking_enter_num++;
			// enter creates a monitor for the server socket.
			ServerSocket_SetTimeoutBeforeBlocking.event(true, m -> {
				if (m.Prop_1_event_enter(p, ss) && m.ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, ss);
		});
	}

	public static void ServerSocket_SetTimeoutBeforeBlocking_leaveEvent(JoinPoint.StaticPart p, java.net.ServerSocket ss) {
		run(() -> {
			ServerSocket_SetTimeoutBeforeBlockingMonitor.ServerSocket_SetTimeoutBeforeBlocking_leave_num++;
			// leave makes no monitor.
			ServerSocket_SetTimeoutBeforeBlocking.event(false, m -> {
				if (m.Prop_1_event_leave(p, ss) && m.ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, ss);
		});
	}

	public static void ServerSocket_SetTimeoutBeforeBlocking_setEvent(JoinPoint.StaticPart p, java.net.ServerSocket ss, int timeout) {
		run(() -> {
			ServerSocket_SetTimeoutBeforeBlockingMonitor.ServerSocket_SetTimeoutBeforeBlocking_set_num++;
			// set creates, so a timeout set before any accept starts the monitor.
			ServerSocket_SetTimeoutBeforeBlocking.event(true, m -> {
				if (m.Prop_1_event_set(p, ss, timeout) && m.ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, ss);
		});
	}

	// ---- Socket rules on a socket and its stream ----

	/** Parameters: sock, input. */
	private static final Spec<Socket_CloseInputMonitor> Socket_CloseInput = new Spec<>(2, 4,
			(tau, b) -> new Socket_CloseInputMonitor(), m -> (Socket_CloseInputMonitor) m.clone());

	public static void Socket_CloseInput_getinputEvent(JoinPoint.StaticPart p, java.net.Socket sock, java.io.InputStream input) {
		run(() -> {
			Socket_CloseInputMonitor.Socket_CloseInput_getinput_num++;
			// getinput binds socket and input stream and creates.
			Socket_CloseInput.event(true, m -> {
				if (m.Prop_1_event_getinput(p, sock, input) && m.Socket_CloseInputMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, sock, input);
		});
	}

	public static void Socket_CloseInput_closeEvent(JoinPoint.StaticPart p, java.net.Socket sock) {
		run(() -> {
			Socket_CloseInputMonitor.Socket_CloseInput_close_num++;
			// close binds the socket only, position 0, reaching the monitor of each of its input
			// streams.
			Socket_CloseInput.event(false, m -> {
				if (m.Prop_1_event_close(p, sock) && m.Socket_CloseInputMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, sock, null);
		});
	}

	public static void Socket_CloseInput_useEvent(JoinPoint.StaticPart p, java.io.InputStream input) {
		run(() -> {
			Socket_CloseInputMonitor.Socket_CloseInput_use_num++;
			// use binds the stream only, position 1.
			Socket_CloseInput.event(false, m -> {
				if (m.Prop_1_event_use(p, input) && m.Socket_CloseInputMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, input);
		});
	}

	/** Parameters: sock, output. */
	private static final Spec<Socket_CloseOutputMonitor> Socket_CloseOutput = new Spec<>(2, 4,
			(tau, b) -> new Socket_CloseOutputMonitor(), m -> (Socket_CloseOutputMonitor) m.clone());

	public static void Socket_CloseOutput_getoutputEvent(JoinPoint.StaticPart p, java.net.Socket sock, java.io.OutputStream output) {
		run(() -> {
			Socket_CloseOutputMonitor.Socket_CloseOutput_getoutput_num++;
			// getoutput binds socket and output stream and creates.
			Socket_CloseOutput.event(true, m -> {
				if (m.Prop_1_event_getoutput(p, sock, output) && m.Socket_CloseOutputMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, sock, output);
		});
	}

	public static void Socket_CloseOutput_closeEvent(JoinPoint.StaticPart p, java.net.Socket sock) {
		run(() -> {
			Socket_CloseOutputMonitor.Socket_CloseOutput_close_num++;
			// close binds the socket only, position 0.
			Socket_CloseOutput.event(false, m -> {
				if (m.Prop_1_event_close(p, sock) && m.Socket_CloseOutputMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, sock, null);
		});
	}

	public static void Socket_CloseOutput_useEvent(JoinPoint.StaticPart p, java.io.OutputStream output) {
		run(() -> {
			Socket_CloseOutputMonitor.Socket_CloseOutput_use_num++;
			// use binds the stream only, position 1.
			Socket_CloseOutput.event(false, m -> {
				if (m.Prop_1_event_use(p, output) && m.Socket_CloseOutputMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, null, output);
		});
	}

	/**
	 * Parameters: sock, input. State 3 is the fail state and the handler takes the monitor back
	 * to 0, so there is no sink to drop. Only getinput starts the rule: from state 0 the other
	 * events fail at once, which would report every read of any stream and every setSoTimeout
	 * made before the stream was asked for.
	 */
	private static final Spec<Socket_SetTimeoutBeforeBlockingInputMonitor> Socket_SetTimeoutBeforeBlockingInput = new Spec<>(2, -1,
			(tau, b) -> new Socket_SetTimeoutBeforeBlockingInputMonitor(), m -> (Socket_SetTimeoutBeforeBlockingInputMonitor) m.clone());

	public static void Socket_SetTimeoutBeforeBlockingInput_getinputEvent(JoinPoint.StaticPart p, java.net.Socket s, java.io.InputStream input) {
		run(() -> {
			Socket_SetTimeoutBeforeBlockingInputMonitor.Socket_SetTimeoutBeforeBlockingInput_getinput_num++;
			Socket_SetTimeoutBeforeBlockingInput.event(true, m -> {
				// getinput binds socket and stream, mask 3.
				if (m.Prop_1_event_getinput(p, s, input) && m.Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s, input);
		});
	}

	public static void Socket_SetTimeoutBeforeBlockingInput_enterEvent(JoinPoint.StaticPart p, java.io.InputStream input) {
		run(() -> {
			Socket_SetTimeoutBeforeBlockingInputMonitor.Socket_SetTimeoutBeforeBlockingInput_enter_num++;
			Socket_SetTimeoutBeforeBlockingInput.event(false, m -> {
				// enter binds the stream alone, position 1, and makes no monitor.
				if (m.Prop_1_event_enter(p, input) && m.Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, null, input);
		});
	}

	public static void Socket_SetTimeoutBeforeBlockingInput_leaveEvent(JoinPoint.StaticPart p, java.io.InputStream input) {
		run(() -> {
			Socket_SetTimeoutBeforeBlockingInputMonitor.Socket_SetTimeoutBeforeBlockingInput_leave_num++;
			Socket_SetTimeoutBeforeBlockingInput.event(false, m -> {
				// leave binds the stream alone, like enter.
				if (m.Prop_1_event_leave(p, input) && m.Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, null, input);
		});
	}

	public static void Socket_SetTimeoutBeforeBlockingInput_setEvent(JoinPoint.StaticPart p, java.net.Socket s, int timeout) {
		run(() -> {
			Socket_SetTimeoutBeforeBlockingInputMonitor.Socket_SetTimeoutBeforeBlockingInput_set_num++;
			Socket_SetTimeoutBeforeBlockingInput.event(false, m -> {
				// set binds the socket alone, so it reaches each monitor of that socket whatever
				// its stream; timeout goes to the monitor.
				if (m.Prop_1_event_set(p, s, timeout) && m.Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s, null);
		});
	}

	// ---- Socket rules on the socket alone ----
	/**
	 * State 4 is the fail state and a sink: no state is a sink that cannot fail. Only the creations
	 * start the rule: from state 0 the other events fail at once, which would report every socket
	 * that was not made by a call the aspect sees (a channel's socket).
	 */
	private static final Spec<Socket_InputStreamUnavailableMonitor> Socket_InputStreamUnavailable = new Spec<>(1, -1,
			(tau, b) -> new Socket_InputStreamUnavailableMonitor(), m -> (Socket_InputStreamUnavailableMonitor) m.clone());

	public static void Socket_InputStreamUnavailable_create_connectedEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_InputStreamUnavailableMonitor.Socket_InputStreamUnavailable_create_connected_num++;
			// Both creations create, binding the socket.
			Socket_InputStreamUnavailable.event(true, m -> {
				if (m.Prop_1_event_create_connected(p, s) && m.Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void Socket_InputStreamUnavailable_create_unconnectedEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_InputStreamUnavailableMonitor.Socket_InputStreamUnavailable_create_unconnected_num++;
			Socket_InputStreamUnavailable.event(true, m -> {
				if (m.Prop_1_event_create_unconnected(p, s) && m.Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void Socket_InputStreamUnavailable_connectEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_InputStreamUnavailableMonitor.Socket_InputStreamUnavailable_connect_num++;
			// connect makes no monitor.
			Socket_InputStreamUnavailable.event(false, m -> {
				if (m.Prop_1_event_connect(p, s) && m.Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void Socket_InputStreamUnavailable_getEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_InputStreamUnavailableMonitor.Socket_InputStreamUnavailable_get_num++;
			// get makes no monitor.
			Socket_InputStreamUnavailable.event(false, m -> {
				if (m.Prop_1_event_get(p, s) && m.Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void Socket_InputStreamUnavailable_closeEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_InputStreamUnavailableMonitor.Socket_InputStreamUnavailable_close_num++;
			// close makes no monitor.
			Socket_InputStreamUnavailable.event(false, m -> {
				if (m.Prop_1_event_close(p, s) && m.Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void Socket_InputStreamUnavailable_shutdownEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_InputStreamUnavailableMonitor.Socket_InputStreamUnavailable_shutdown_num++;
			// shutdown makes no monitor.
			Socket_InputStreamUnavailable.event(false, m -> {
				if (m.Prop_1_event_shutdown(p, s) && m.Socket_InputStreamUnavailableMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	/**
	 * As Socket_InputStreamUnavailable.
	 */
	private static final Spec<Socket_OutputStreamUnavailableMonitor> Socket_OutputStreamUnavailable = new Spec<>(1, -1,
			(tau, b) -> new Socket_OutputStreamUnavailableMonitor(), m -> (Socket_OutputStreamUnavailableMonitor) m.clone());

	public static void Socket_OutputStreamUnavailable_create_connectedEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_OutputStreamUnavailableMonitor.Socket_OutputStreamUnavailable_create_connected_num++;
			// Both creations create, as for the input side.
			Socket_OutputStreamUnavailable.event(true, m -> {
				if (m.Prop_1_event_create_connected(p, s) && m.Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void Socket_OutputStreamUnavailable_create_unconnectedEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_OutputStreamUnavailableMonitor.Socket_OutputStreamUnavailable_create_unconnected_num++;
			Socket_OutputStreamUnavailable.event(true, m -> {
				if (m.Prop_1_event_create_unconnected(p, s) && m.Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void Socket_OutputStreamUnavailable_connectEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_OutputStreamUnavailableMonitor.Socket_OutputStreamUnavailable_connect_num++;
			// connect, get, close and shutdown make no monitor.
			Socket_OutputStreamUnavailable.event(false, m -> {
				if (m.Prop_1_event_connect(p, s) && m.Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void Socket_OutputStreamUnavailable_getEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_OutputStreamUnavailableMonitor.Socket_OutputStreamUnavailable_get_num++;
			Socket_OutputStreamUnavailable.event(false, m -> {
				if (m.Prop_1_event_get(p, s) && m.Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void Socket_OutputStreamUnavailable_closeEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_OutputStreamUnavailableMonitor.Socket_OutputStreamUnavailable_close_num++;
			Socket_OutputStreamUnavailable.event(false, m -> {
				if (m.Prop_1_event_close(p, s) && m.Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	public static void Socket_OutputStreamUnavailable_shutdownEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_OutputStreamUnavailableMonitor.Socket_OutputStreamUnavailable_shutdown_num++;
			Socket_OutputStreamUnavailable.event(false, m -> {
				if (m.Prop_1_event_shutdown(p, s) && m.Socket_OutputStreamUnavailableMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, s);
		});
	}

	private static final Spec<Socket_LargeReceiveBufferMonitor> Socket_LargeReceiveBuffer = new Spec<>(1, 5,
			(tau, b) -> new Socket_LargeReceiveBufferMonitor(), m -> (Socket_LargeReceiveBufferMonitor) m.clone());

	public static void Socket_LargeReceiveBuffer_create_connectedEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_LargeReceiveBufferMonitor.Socket_LargeReceiveBuffer_create_connected_num++;
			// Both creations create; connect and set do not.
			Socket_LargeReceiveBuffer.event(true, m -> {
				if (m.Prop_1_event_create_connected(p, s) && m.Socket_LargeReceiveBufferMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	public static void Socket_LargeReceiveBuffer_create_unconnectedEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_LargeReceiveBufferMonitor.Socket_LargeReceiveBuffer_create_unconnected_num++;
			Socket_LargeReceiveBuffer.event(true, m -> {
				if (m.Prop_1_event_create_unconnected(p, s) && m.Socket_LargeReceiveBufferMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	public static void Socket_LargeReceiveBuffer_connectEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_LargeReceiveBufferMonitor.Socket_LargeReceiveBuffer_connect_num++;
			Socket_LargeReceiveBuffer.event(false, m -> {
				if (m.Prop_1_event_connect(p, s) && m.Socket_LargeReceiveBufferMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	public static void Socket_LargeReceiveBuffer_setEvent(JoinPoint.StaticPart p, java.net.Socket s, int size) {
		run(() -> {
			Socket_LargeReceiveBufferMonitor.Socket_LargeReceiveBuffer_set_num++;
			// size goes to the monitor only.
			Socket_LargeReceiveBuffer.event(false, m -> {
				if (m.Prop_1_event_set(p, s, size) && m.Socket_LargeReceiveBufferMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	private static final Spec<Socket_PerformancePreferencesMonitor> Socket_PerformancePreferences = new Spec<>(1, 5,
			(tau, b) -> new Socket_PerformancePreferencesMonitor(), m -> (Socket_PerformancePreferencesMonitor) m.clone());

	public static void Socket_PerformancePreferences_create_connectedEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_PerformancePreferencesMonitor.Socket_PerformancePreferences_create_connected_num++;
			// Both creations create.
			Socket_PerformancePreferences.event(true, m -> {
				if (m.Prop_1_event_create_connected(p, s) && m.Socket_PerformancePreferencesMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	public static void Socket_PerformancePreferences_create_unconnectedEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_PerformancePreferencesMonitor.Socket_PerformancePreferences_create_unconnected_num++;
			Socket_PerformancePreferences.event(true, m -> {
				if (m.Prop_1_event_create_unconnected(p, s) && m.Socket_PerformancePreferencesMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	public static void Socket_PerformancePreferences_connectEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_PerformancePreferencesMonitor.Socket_PerformancePreferences_connect_num++;
			Socket_PerformancePreferences.event(false, m -> {
				if (m.Prop_1_event_connect(p, s) && m.Socket_PerformancePreferencesMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	public static void Socket_PerformancePreferences_setEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_PerformancePreferencesMonitor.Socket_PerformancePreferences_set_num++;
			Socket_PerformancePreferences.event(false, m -> {
				if (m.Prop_1_event_set(p, s) && m.Socket_PerformancePreferencesMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	private static final Spec<Socket_ReuseAddressMonitor> Socket_ReuseAddress = new Spec<>(1, 5,
			(tau, b) -> new Socket_ReuseAddressMonitor(), m -> (Socket_ReuseAddressMonitor) m.clone());

	public static void Socket_ReuseAddress_create_connectedEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_ReuseAddressMonitor.Socket_ReuseAddress_create_connected_num++;
			// Both creations create; bind and set do not.
			Socket_ReuseAddress.event(true, m -> {
				if (m.Prop_1_event_create_connected(p, s) && m.Socket_ReuseAddressMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	public static void Socket_ReuseAddress_create_unconnectedEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_ReuseAddressMonitor.Socket_ReuseAddress_create_unconnected_num++;
			Socket_ReuseAddress.event(true, m -> {
				if (m.Prop_1_event_create_unconnected(p, s) && m.Socket_ReuseAddressMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	public static void Socket_ReuseAddress_bindEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_ReuseAddressMonitor.Socket_ReuseAddress_bind_num++;
			Socket_ReuseAddress.event(false, m -> {
				if (m.Prop_1_event_bind(p, s) && m.Socket_ReuseAddressMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	public static void Socket_ReuseAddress_setEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_ReuseAddressMonitor.Socket_ReuseAddress_set_num++;
			Socket_ReuseAddress.event(false, m -> {
				if (m.Prop_1_event_set(p, s) && m.Socket_ReuseAddressMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	private static final Spec<Socket_ReuseSocketMonitor> Socket_ReuseSocket = new Spec<>(1, 3,
			(tau, b) -> new Socket_ReuseSocketMonitor(), m -> (Socket_ReuseSocketMonitor) m.clone());

	public static void Socket_ReuseSocket_closeEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_ReuseSocketMonitor.Socket_ReuseSocket_close_num++;
			// close creates, so a socket gets its monitor at its first close.
			Socket_ReuseSocket.event(true, m -> {
				if (m.Prop_1_event_close(p, s) && m.Socket_ReuseSocketMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	public static void Socket_ReuseSocket_bindEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_ReuseSocketMonitor.Socket_ReuseSocket_bind_num++;
			// bind reaches only a monitor that close made.
			Socket_ReuseSocket.event(false, m -> {
				if (m.Prop_1_event_bind(p, s) && m.Socket_ReuseSocketMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	public static void Socket_ReuseSocket_connectEvent(JoinPoint.StaticPart p, java.net.Socket s) {
		run(() -> {
			Socket_ReuseSocketMonitor.Socket_ReuseSocket_connect_num++;
			// connect reaches only a monitor that close made.
			Socket_ReuseSocket.event(false, m -> {
				if (m.Prop_1_event_connect(p, s) && m.Socket_ReuseSocketMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, s);
		});
	}

	// ==== end net-sockets ====

	// ==== net-other ====

	private static final Authenticator_OverrideGetPasswordAuthenticationMonitor Authenticator_OverrideGetPasswordAuthentication = made(
			new Authenticator_OverrideGetPasswordAuthenticationMonitor());

	public static void Authenticator_OverrideGetPasswordAuthentication_staticinitEvent(JoinPoint.StaticPart p, org.aspectj.lang.Signature sig) {
		run(() -> {
			Authenticator_OverrideGetPasswordAuthenticationMonitor.Authenticator_OverrideGetPasswordAuthentication_staticinit_num++;
			// The Signature goes to the single monitor as it is.
			Authenticator_OverrideGetPasswordAuthentication.event_staticinit(p, sig);
		});
	}

	private static final ContentHandler_GetContentMonitor ContentHandler_GetContent = made(new ContentHandler_GetContentMonitor());

	public static void ContentHandler_GetContent_get_contentEvent(JoinPoint.StaticPart p) {
		run(() -> {
			ContentHandler_GetContentMonitor.ContentHandler_GetContent_get_content_num++;
			// The single monitor gets only the join point.
			ContentHandler_GetContent.event_get_content(p);
		});
	}

	private static final DatagramPacket_LengthMonitor DatagramPacket_Length = made(new DatagramPacket_LengthMonitor());

	public static void DatagramPacket_Length_construct_lenEvent(JoinPoint.StaticPart p, byte[] buf, int length) {
		run(() -> {
			DatagramPacket_LengthMonitor.DatagramPacket_Length_construct_len_num++;
			// Buffer and length go to the single monitor.
			DatagramPacket_Length.event_construct_len(p, buf, length);
		});
	}

	public static void DatagramPacket_Length_construct_offlenEvent(JoinPoint.StaticPart p, byte[] buf, int offset, int length) {
		run(() -> {
			DatagramPacket_LengthMonitor.DatagramPacket_Length_construct_offlen_num++;
			// The offset form has its own counter and monitor method.
			DatagramPacket_Length.event_construct_offlen(p, buf, offset, length);
		});
	}

	private static final DatagramPacket_SetLengthMonitor DatagramPacket_SetLength = made(new DatagramPacket_SetLengthMonitor());

	public static void DatagramPacket_SetLength_setlengthEvent(JoinPoint.StaticPart p, java.net.DatagramPacket d, int length) {
		run(() -> {
			DatagramPacket_SetLengthMonitor.DatagramPacket_SetLength_setlength_num++;
			// The packet and length go to the single monitor.
			DatagramPacket_SetLength.event_setlength(p, d, length);
		});
	}

	private static final DatagramSocket_PortMonitor DatagramSocket_Port = made(new DatagramSocket_PortMonitor());

	public static void DatagramSocket_Port_construct_portEvent(JoinPoint.StaticPart p, int port) {
		run(() -> {
			DatagramSocket_PortMonitor.DatagramSocket_Port_construct_port_num++;
			// The port goes to the single monitor.
			DatagramSocket_Port.event_construct_port(p, port);
		});
	}

	private static final DatagramSocket_SoTimeoutMonitor DatagramSocket_SoTimeout = made(new DatagramSocket_SoTimeoutMonitor());

	public static void DatagramSocket_SoTimeout_settimeoutEvent(JoinPoint.StaticPart p, int timeout) {
		run(() -> {
			DatagramSocket_SoTimeoutMonitor.DatagramSocket_SoTimeout_settimeout_num++;
			// The timeout goes to the single monitor.
			DatagramSocket_SoTimeout.event_settimeout(p, timeout);
		});
	}

	private static final DatagramSocket_TrafficClassMonitor DatagramSocket_TrafficClass = made(new DatagramSocket_TrafficClassMonitor());

	public static void DatagramSocket_TrafficClass_settcEvent(JoinPoint.StaticPart p, java.net.DatagramSocket s, int v) {
		run(() -> {
			DatagramSocket_TrafficClassMonitor.DatagramSocket_TrafficClass_settc_num++;
			// The socket and value go to the single monitor.
			DatagramSocket_TrafficClass.event_settc(p, s, v);
		});
	}

	private static final MulticastSocket_TTLMonitor MulticastSocket_TTL = made(new MulticastSocket_TTLMonitor());

	public static void MulticastSocket_TTL_set1Event(JoinPoint.StaticPart p, byte ttl) {
		run(() -> {
			MulticastSocket_TTLMonitor.MulticastSocket_TTL_set1_num++;
			// The byte form of the time-to-live setter.
			MulticastSocket_TTL.event_set1(p, ttl);
		});
	}

	public static void MulticastSocket_TTL_set2Event(JoinPoint.StaticPart p, int ttl) {
		run(() -> {
			MulticastSocket_TTLMonitor.MulticastSocket_TTL_set2_num++;
			// The int form, with its own counter.
			MulticastSocket_TTL.event_set2(p, ttl);
		});
	}

	/**
	 * Parameters: pwd. State 3 is the sink after a violation; obliterate leaves state 0 as it is,
	 * where the flag can still be reached, so it creates too.
	 */
	private static final Spec<PasswordAuthentication_FillZeroPasswordMonitor> PasswordAuthentication_FillZeroPassword = new Spec<>(1, 3,
			(tau, b) -> new PasswordAuthentication_FillZeroPasswordMonitor(tau),
			m -> (PasswordAuthentication_FillZeroPasswordMonitor) m.clone(), (m, t) -> m.setDisable(t));

	public static void PasswordAuthentication_FillZeroPassword_readEvent(JoinPoint.StaticPart p, Object pwd) {
		run(() -> {
			PasswordAuthentication_FillZeroPasswordMonitor.PasswordAuthentication_FillZeroPassword_read_num++;
			// read creates a timestamped monitor for the password object.
			PasswordAuthentication_FillZeroPassword.event(true, m -> {
				if (m.Prop_1_event_read(p, pwd) && m.PasswordAuthentication_FillZeroPasswordMonitor_Prop_1_Category_violation)
					m.Prop_1_handler_violation(p);
			}, pwd);
		});
	}

	public static void PasswordAuthentication_FillZeroPassword_obliterateEvent(JoinPoint.StaticPart p, Object pwd) {
		run(() -> {
			PasswordAuthentication_FillZeroPasswordMonitor.PasswordAuthentication_FillZeroPassword_obliterate_num++;
			// obliterate creates too.
			PasswordAuthentication_FillZeroPassword.event(true, m -> {
				if (m.Prop_1_event_obliterate(p, pwd) && m.PasswordAuthentication_FillZeroPasswordMonitor_Prop_1_Category_violation)
					m.Prop_1_handler_violation(p);
			}, pwd);
		});
	}

	/** Parameters: c. State 3 (a second implicit connection) can no longer match. */
	private static final Spec<URLConnection_ConnectMonitor> URLConnection_Connect = new Spec<>(1, 3,
			(tau, b) -> new URLConnection_ConnectMonitor(), m -> (URLConnection_ConnectMonitor) m.clone());

	public static void URLConnection_Connect_explicitEvent(JoinPoint.StaticPart p, java.net.URLConnection c) {
		run(() -> {
			URLConnection_ConnectMonitor.URLConnection_Connect_explicit_num++;
			// Both explicit and implicit connects create.
			URLConnection_Connect.event(true, m -> {
				if (m.Prop_1_event_explicit(p, c) && m.URLConnection_ConnectMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, c);
		});
	}

	public static void URLConnection_Connect_implicitEvent(JoinPoint.StaticPart p, java.net.URLConnection c) {
		run(() -> {
			URLConnection_ConnectMonitor.URLConnection_Connect_implicit_num++;
			URLConnection_Connect.event(true, m -> {
				if (m.Prop_1_event_implicit(p, c) && m.URLConnection_ConnectMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, c);
		});
	}

	private static final URLConnection_OverrideGetPermissionMonitor URLConnection_OverrideGetPermission = made(
			new URLConnection_OverrideGetPermissionMonitor());

	public static void URLConnection_OverrideGetPermission_staticinitEvent(JoinPoint.StaticPart p, org.aspectj.lang.Signature sig) {
		run(() -> {
			URLConnection_OverrideGetPermissionMonitor.URLConnection_OverrideGetPermission_staticinit_num++;
			// The Signature goes to the single monitor as it is.
			URLConnection_OverrideGetPermission.event_staticinit(p, sig);
		});
	}

	/** Parameters: c. The fail state 2 is a sink, so there is no dead state. */
	private static final Spec<URLConnection_SetBeforeConnectMonitor> URLConnection_SetBeforeConnect = new Spec<>(1, -1,
			(tau, b) -> new URLConnection_SetBeforeConnectMonitor(), m -> (URLConnection_SetBeforeConnectMonitor) m.clone());

	public static void URLConnection_SetBeforeConnect_setEvent(JoinPoint.StaticPart p, java.net.URLConnection c) {
		run(() -> {
			URLConnection_SetBeforeConnectMonitor.URLConnection_SetBeforeConnect_set_num++;
			// set creates, binding the connection.
			URLConnection_SetBeforeConnect.event(true, m -> {
				if (m.Prop_1_event_set(p, c) && m.URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, c);
		});
	}

	public static void URLConnection_SetBeforeConnect_connectEvent(JoinPoint.StaticPart p, java.net.URLConnection c) {
		run(() -> {
			URLConnection_SetBeforeConnectMonitor.URLConnection_SetBeforeConnect_connect_num++;
			// connect creates too.
			URLConnection_SetBeforeConnect.event(true, m -> {
				if (m.Prop_1_event_connect(p, c) && m.URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, c);
		});
	}

	private static final URLDecoder_DecodeUTF8Monitor URLDecoder_DecodeUTF8 = made(new URLDecoder_DecodeUTF8Monitor());

	public static void URLDecoder_DecodeUTF8_decodeEvent(JoinPoint.StaticPart p, String enc) {
		run(() -> {
			URLDecoder_DecodeUTF8Monitor.URLDecoder_DecodeUTF8_decode_num++;
			// The encoding name goes to the single monitor.
			URLDecoder_DecodeUTF8.event_decode(p, enc);
		});
	}

	private static final URLEncoder_EncodeUTF8Monitor URLEncoder_EncodeUTF8 = made(new URLEncoder_EncodeUTF8Monitor());

	public static void URLEncoder_EncodeUTF8_encodeEvent(JoinPoint.StaticPart p, String enc) {
		run(() -> {
			URLEncoder_EncodeUTF8Monitor.URLEncoder_EncodeUTF8_encode_num++;
			// The encoding name goes to the single monitor.
			URLEncoder_EncodeUTF8.event_encode(p, enc);
		});
	}

	/** No parameters: one monitor for the whole program, made at the first set. */
	private static final Spec<URL_SetURLStreamHandlerFactoryMonitor> URL_SetURLStreamHandlerFactory = new Spec<>(0, 3,
			(tau, b) -> new URL_SetURLStreamHandlerFactoryMonitor(), m -> (URL_SetURLStreamHandlerFactoryMonitor) m.clone());

	public static void URL_SetURLStreamHandlerFactory_setEvent(JoinPoint.StaticPart p) {
		run(() -> {
			URL_SetURLStreamHandlerFactoryMonitor.URL_SetURLStreamHandlerFactory_set_num++;
			// n = 0, as for BufferedInputStream_SynchronizedFill: one monitor for the empty
			// binding, found through the mask-0 path.
			URL_SetURLStreamHandlerFactory.event(true, m -> {
				if (m.Prop_1_event_set(p) && m.URL_SetURLStreamHandlerFactoryMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			});
		});
	}

	// ==== end net-other ====

	// ==== lang ====

	private static final Character_ValidateCharMonitor Character_ValidateChar = made(new Character_ValidateCharMonitor());

	public static void Character_ValidateChar_toCodePointEvent(JoinPoint.StaticPart p, char h, char l) {
		run(() -> {
			Character_ValidateCharMonitor.Character_ValidateChar_toCodePoint_num++;
			// Both chars go to the single monitor.
			Character_ValidateChar.event_toCodePoint(p, h, l);
		});
	}

	public static void Character_ValidateChar_charCountEvent(JoinPoint.StaticPart p, int c) {
		run(() -> {
			Character_ValidateCharMonitor.Character_ValidateChar_charCount_num++;
			// The code point goes to the single monitor.
			Character_ValidateChar.event_charCount(p, c);
		});
	}

	private static final ClassLoader_UnsafeClassDefinitionMonitor ClassLoader_UnsafeClassDefinition = made(new ClassLoader_UnsafeClassDefinitionMonitor());

	public static void ClassLoader_UnsafeClassDefinition_defineClassEvent(JoinPoint.StaticPart p, String n) {
		run(() -> {
			ClassLoader_UnsafeClassDefinitionMonitor.ClassLoader_UnsafeClassDefinition_defineClass_num++;
			// The class name goes to the single monitor.
			ClassLoader_UnsafeClassDefinition.event_defineClass(p, n);
		});
	}

	private static final Long_BadDecodeArgMonitor Long_BadDecodeArg = made(new Long_BadDecodeArgMonitor());

	/** l is the decoded value, which a call that throws never gives: null, the event comes before the call. */
	public static void Long_BadDecodeArg_decodeEvent(JoinPoint.StaticPart p, Long l, String nm) {
		run(() -> {
			Long_BadDecodeArgMonitor.Long_BadDecodeArg_decode_num++;
			// Value and string go to the single monitor.
			Long_BadDecodeArg.event_decode(p, l, nm);
		});
	}

	/** No parameters: one monitor for the program, which binds the first thread that calls Math.random(). */
	private static final Math_ContendedRandomMonitor Math_ContendedRandom = made(new Math_ContendedRandomMonitor());

	public static void Math_ContendedRandom_onethread_useEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			Math_ContendedRandomMonitor.Math_ContendedRandom_onethread_use_num++;
			// No Spec: the single monitor is fed here and its category is checked directly, as a
			// Spec step would do it.
			Math_ContendedRandomMonitor m = Math_ContendedRandom;
			if (m.Prop_1_event_onethread_use(p, t) && m.Math_ContendedRandomMonitor_Prop_1_Category_fail)
				m.Prop_1_handler_fail(p);
		});
	}

	public static void Math_ContendedRandom_otherthread_useEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			Math_ContendedRandomMonitor.Math_ContendedRandom_otherthread_use_num++;
			// The same monitor also takes the events of the other threads.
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
			// Fed directly, as for Math_ContendedRandom.
			StrictMath_ContendedRandomMonitor m = StrictMath_ContendedRandom;
			if (m.Prop_1_event_onethread_use(p, t) && m.StrictMath_ContendedRandomMonitor_Prop_1_Category_fail)
				m.Prop_1_handler_fail(p);
		});
	}

	public static void StrictMath_ContendedRandom_otherthread_useEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			StrictMath_ContendedRandomMonitor.StrictMath_ContendedRandom_otherthread_use_num++;
			// Same single monitor as onethread_use.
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
				// The && stops at the state test, so a monitor past state 0 never runs createMap
				// and its handler cannot fire for it.
				if (m.getState() == 0 && m.Prop_1_event_createMap(p, map) && m.ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, map);
		});
	}

	public static void ProcessBuilder_NullKeyOrValue_nullPutEvent(JoinPoint.StaticPart p, java.util.Map map, Object key, Object value) {
		run(() -> {
			ProcessBuilder_NullKeyOrValueMonitor.ProcessBuilder_NullKeyOrValue_nullPut_num++;
			ProcessBuilder_NullKeyOrValue.event(false, m -> {
				// nullPut does not create, so puts into a map whose createMap was not seen reach
				// no monitor.
				if (m.Prop_1_event_nullPut(p, map, key, value) && m.ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, map);
		});
	}

	public static void ProcessBuilder_NullKeyOrValue_nullPutEvent(JoinPoint.StaticPart p, java.util.Map map, java.util.Map arg) {
		run(() -> {
			ProcessBuilder_NullKeyOrValueMonitor.ProcessBuilder_NullKeyOrValue_nullPut_num++;
			ProcessBuilder_NullKeyOrValue.event(false, m -> {
				// The putAll form has the same binding and counter.
				if (m.Prop_1_event_nullPut(p, map, arg) && m.ProcessBuilder_NullKeyOrValueMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, map);
		});
	}

	public static void ProcessBuilder_NullKeyOrValue_nullQueryEvent(JoinPoint.StaticPart p, java.util.Map map, Object key) {
		run(() -> {
			ProcessBuilder_NullKeyOrValueMonitor.ProcessBuilder_NullKeyOrValue_nullQuery_num++;
			ProcessBuilder_NullKeyOrValue.event(false, m -> {
				// nullQuery binds the map alone.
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
			// Both operations create; the thread goes to the monitor only.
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
			// The Signature goes to the single monitor as it is.
			Runnable_OverrideRun.event_staticinit(p, sig);
		});
	}

	private static final RuntimePermission_NullActionMonitor RuntimePermission_NullAction = made(new RuntimePermission_NullActionMonitor());

	public static void RuntimePermission_NullAction_constructor_runtimepermEvent(JoinPoint.StaticPart p, String name, String actions, RuntimePermission r) {
		run(() -> {
			RuntimePermission_NullActionMonitor.RuntimePermission_NullAction_constructor_runtimeperm_num++;
			// The name, actions and permission go to the single monitor.
			RuntimePermission_NullAction.event_constructor_runtimeperm(p, name, actions, r);
		});
	}

	private static final RuntimePermission_PermNameMonitor RuntimePermission_PermName = made(new RuntimePermission_PermNameMonitor());

	public static void RuntimePermission_PermName_constructor_runtimepermEvent(JoinPoint.StaticPart p, String name, RuntimePermission r) {
		run(() -> {
			RuntimePermission_PermNameMonitor.RuntimePermission_PermName_constructor_runtimeperm_num++;
			// The name and permission go to the single monitor.
			RuntimePermission_PermName.event_constructor_runtimeperm(p, name, r);
		});
	}

	/** Parameters: thread. */
	private static final Spec<ShutdownHook_PrematureStartMonitor> ShutdownHook_PrematureStart = new Spec<>(1, 3,
			(tau, b) -> new ShutdownHook_PrematureStartMonitor(), m -> (ShutdownHook_PrematureStartMonitor) m.clone());

	public static void ShutdownHook_PrematureStart_good_registerEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			ShutdownHook_PrematureStartMonitor.ShutdownHook_PrematureStart_good_register_num++;
			// good_register creates, binding the thread.
			ShutdownHook_PrematureStart.event(true, m -> {
				if (m.Prop_1_event_good_register(p, t) && m.ShutdownHook_PrematureStartMonitor_Prop_1_Category_err)
					m.Prop_1_handler_err(p);
			}, t);
		});
	}

	public static void ShutdownHook_PrematureStart_bad_registerEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			ShutdownHook_PrematureStartMonitor.ShutdownHook_PrematureStart_bad_register_num++;
			// bad_register creates too.
			ShutdownHook_PrematureStart.event(true, m -> {
				if (m.Prop_1_event_bad_register(p, t) && m.ShutdownHook_PrematureStartMonitor_Prop_1_Category_err)
					m.Prop_1_handler_err(p);
			}, t);
		});
	}

	public static void ShutdownHook_PrematureStart_unregisterEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			ShutdownHook_PrematureStartMonitor.ShutdownHook_PrematureStart_unregister_num++;
			// unregister makes no monitor.
			ShutdownHook_PrematureStart.event(false, m -> {
				if (m.Prop_1_event_unregister(p, t) && m.ShutdownHook_PrematureStartMonitor_Prop_1_Category_err)
					m.Prop_1_handler_err(p);
			}, t);
		});
	}

	public static void ShutdownHook_PrematureStart_userstartEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			ShutdownHook_PrematureStartMonitor.ShutdownHook_PrematureStart_userstart_num++;
			// userstart makes no monitor.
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
			// register creates, binding the hook thread.
			ShutdownHook_SystemExit.event(true, m -> {
				if (m.Prop_1_event_register(p, t) && m.ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe)
					m.Prop_1_handler_unsafe(p);
			}, t);
		});
	}

	public static void ShutdownHook_SystemExit_unregisterEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			ShutdownHook_SystemExitMonitor.ShutdownHook_SystemExit_unregister_num++;
			// unregister makes no monitor.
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
		// add reports whether the thread was new. The test is made outside the engine's lock, and
		// the synchronized set keeps two concurrent adds of one thread from both passing.
		if (!ShutdownHook_SystemExit_running.add(t))
			return;
		// start binds the thread and never creates, so it reaches only a registered hook's
		// monitor.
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
		// A one-slot array, because the lambda cannot assign a local variable. It stays false when
		// run drops the event or when no monitor flags it.
		boolean[] unsafe = { false };
		run(() -> {
			ShutdownHook_SystemExitMonitor.ShutdownHook_SystemExit_exit_num++;
			ShutdownHook_SystemExit.event(false, m -> {
				// The flag is set only in the same branch that runs the handler, so the result
				// matches what was reported.
				if (m.Prop_1_event_exit(p, t) && m.ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe) {
					m.Prop_1_handler_unsafe(p);
					unsafe[0] = true;
				}
			}, t);
		});
		// Read after run returns, when the lock has been released.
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
			// register creates, binding the hook thread.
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
		// add reports whether this thread was new; later AWT calls of the same thread skip the
		// start event.
		if (!ShutdownHook_UnsafeAWTCall_running.add(t))
			return;
		run(() -> {
			ShutdownHook_UnsafeAWTCallMonitor.ShutdownHook_UnsafeAWTCall_start_num++;
			// start never creates.
			ShutdownHook_UnsafeAWTCall.event(false, m -> {
				if (m.Prop_1_event_start(p, t) && m.ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe)
					m.Prop_1_handler_unsafe(p);
			}, t);
		});
	}

	public static void ShutdownHook_UnsafeAWTCall_awtcallEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			ShutdownHook_UnsafeAWTCallMonitor.ShutdownHook_UnsafeAWTCall_awtcall_num++;
			// awtcall binds the calling thread and makes no monitor.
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
			// All five arguments go to the single monitor.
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
				// The state test comes first, as in the ProcessBuilder rule, so only a monitor
				// still in state 0 takes createMap.
				if (m.getState() == 0 && m.Prop_1_event_createMap(p, map) && m.System_WrongKeyOrValueMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, map);
		});
	}

	public static void System_WrongKeyOrValue_nullPutEvent(JoinPoint.StaticPart p, java.util.Map map, Object key, Object value) {
		run(() -> {
			System_WrongKeyOrValueMonitor.System_WrongKeyOrValue_nullPut_num++;
			System_WrongKeyOrValue.event(false, m -> {
				// nullPut makes no monitor.
				if (m.Prop_1_event_nullPut(p, map, key, value) && m.System_WrongKeyOrValueMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, map);
		});
	}

	public static void System_WrongKeyOrValue_nullPutEvent(JoinPoint.StaticPart p, java.util.Map map, java.util.Map src) {
		run(() -> {
			System_WrongKeyOrValueMonitor.System_WrongKeyOrValue_nullPut_num++;
			System_WrongKeyOrValue.event(false, m -> {
				// The putAll form shares the counter and the binding.
				if (m.Prop_1_event_nullPut(p, map, src) && m.System_WrongKeyOrValueMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, map);
		});
	}

	public static void System_WrongKeyOrValue_nullQueryEvent(JoinPoint.StaticPart p, java.util.Map map, Object key) {
		run(() -> {
			System_WrongKeyOrValueMonitor.System_WrongKeyOrValue_nullQuery_num++;
			System_WrongKeyOrValue.event(false, m -> {
				// nullQuery binds the map alone.
				if (m.Prop_1_event_nullQuery(p, map, key) && m.System_WrongKeyOrValueMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, map);
		});
	}

	public static void System_WrongKeyOrValue_notStringQueryEvent(JoinPoint.StaticPart p, java.util.Map map, Object key) {
		run(() -> {
			System_WrongKeyOrValueMonitor.System_WrongKeyOrValue_notStringQuery_num++;
			System_WrongKeyOrValue.event(false, m -> {
				// notStringQuery binds the map alone; the key goes to the monitor.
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
			// start creates, binding the thread.
			Thread_SetDaemonBeforeStart.event(true, m -> {
				if (m.Prop_1_event_start(p, t) && m.Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail)
					m.Prop_1_handler_fail(p);
			}, t);
		});
	}

	public static void Thread_SetDaemonBeforeStart_setDaemonEvent(JoinPoint.StaticPart p, Thread t) {
		run(() -> {
			Thread_SetDaemonBeforeStartMonitor.Thread_SetDaemonBeforeStart_setDaemon_num++;
			// setDaemon creates too.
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
			// Both creations create, binding the throwable.
			Throwable_InitCauseOnce.event(true, m -> {
				if (m.Prop_1_event_createWithoutThrowable(p, t) && m.Throwable_InitCauseOnceMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, t);
		});
	}

	public static void Throwable_InitCauseOnce_createWithThrowableEvent(JoinPoint.StaticPart p, Throwable t) {
		run(() -> {
			Throwable_InitCauseOnceMonitor.Throwable_InitCauseOnce_createWithThrowable_num++;
			// createWithThrowable creates as well.
			Throwable_InitCauseOnce.event(true, m -> {
				if (m.Prop_1_event_createWithThrowable(p, t) && m.Throwable_InitCauseOnceMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, t);
		});
	}

	public static void Throwable_InitCauseOnce_initCauseEvent(JoinPoint.StaticPart p, Throwable t) {
		run(() -> {
			Throwable_InitCauseOnceMonitor.Throwable_InitCauseOnce_initCause_num++;
			// initCause makes no monitor, so it reaches only a throwable whose creation was seen.
			Throwable_InitCauseOnce.event(false, m -> {
				if (m.Prop_1_event_initCause(p, t) && m.Throwable_InitCauseOnceMonitor_Prop_1_Category_match)
					m.Prop_1_handler_match(p);
			}, t);
		});
	}

	// ==== end lang ====
}
