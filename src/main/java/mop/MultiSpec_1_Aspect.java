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

	// ==== foundation ====

	@Before("call(void Thread+.start()) && target(t)")
	public void Thread_StartOnce_start(JoinPoint.StaticPart p, Thread t) {
		MultiSpec_1_RuntimeMonitor.Thread_StartOnce_startEvent(p, t);
	}

	@Before("call(void java.util.Vector+.insertElementAt(Object, int)) && target(v) && args(*, index)")
	public void Vector_InsertIndex_insert(JoinPoint.StaticPart p, Vector v, int index) {
		MultiSpec_1_RuntimeMonitor.Vector_InsertIndex_insertEvent(p, v, index);
	}

	@AfterReturning(pointcut = "call(java.util.Iterator java.util.Collection+.iterator()) && target(c)", returning = "i")
	public void Collection_UnsafeIterator_create(JoinPoint.StaticPart p, Collection c, Iterator i) {
		MultiSpec_1_RuntimeMonitor.Collection_UnsafeIterator_createEvent(p, c, i);
	}

	@AfterReturning("(call(* java.util.Collection+.add*(..)) || call(* java.util.Collection+.remove*(..)) || call(* java.util.Collection+.retainAll(..)) || call(void java.util.Collection+.clear())) && target(c)")
	public void Collection_UnsafeIterator_modify(JoinPoint.StaticPart p, Collection c) {
		MultiSpec_1_RuntimeMonitor.Collection_UnsafeIterator_modifyEvent(p, c);
	}

	@Before("(call(boolean java.util.Iterator+.hasNext()) || call(* java.util.Iterator+.next())) && target(i)")
	public void Collection_UnsafeIterator_useiter(JoinPoint.StaticPart p, Iterator i) {
		MultiSpec_1_RuntimeMonitor.Collection_UnsafeIterator_useiterEvent(p, i);
	}

	@Before("call(void java.util.Arrays.sort(Object[], .., java.util.Comparator)) && args(a, .., c)")
	public void Arrays_MutuallyComparable_invalid_sort(JoinPoint.StaticPart p, Object[] a, Comparator c) {
		MultiSpec_1_RuntimeMonitor.Arrays_MutuallyComparable_invalid_sortEvent(p, a, c);
	}

	// ==== end foundation ====

	// ==== util-rules ====

	// ==== end util-rules ====

	// ==== util-iter ====

	// ==== end util-iter ====

	// ==== io-streams ====

	// ==== end io-streams ====

	// ==== io-text ====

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

	// Any call on a StringBuilder, taken before the call: a race may make the JDK throw in it.
	@Before("call(* java.lang.StringBuilder.*(..)) && target(sb)")
	public void StringBuilder_ThreadSafe_safe_oper(JoinPoint.StaticPart p, StringBuilder sb) {
		MultiSpec_1_RuntimeMonitor.StringBuilder_ThreadSafe_safe_operEvent(p, sb, Thread.currentThread());
	}

	@Before("call(* java.lang.StringBuilder.*(..)) && target(sb)")
	public void StringBuilder_ThreadSafe_unsafe_oper(JoinPoint.StaticPart p, StringBuilder sb) {
		MultiSpec_1_RuntimeMonitor.StringBuilder_ThreadSafe_unsafe_operEvent(p, sb, Thread.currentThread());
	}

	@AfterReturning(pointcut = "call(java.lang.String.new(java.lang.StringBuilder))", returning = "s")
	public void String_UseStringBuilder_constructor_create(JoinPoint.StaticPart p, String s) {
		MultiSpec_1_RuntimeMonitor.String_UseStringBuilder_constructor_createEvent(p, s);
	}

	// ==== end io-text ====

	// ==== net-sockets ====

	// ==== end net-sockets ====

	// ==== net-other ====

	// ==== end net-other ====

	// ==== lang ====

	// ==== end lang ====
}
