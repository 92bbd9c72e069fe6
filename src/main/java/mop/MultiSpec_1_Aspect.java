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

	/*
	 * All the @AfterReturning advice of this section comes before all its @Before advice: within one
	 * aspect, a @Before, then an @AfterReturning, then a @Before on the same call have no order
	 * (circular advice precedence) and the call is not woven.
	 */

	/** The classes whose close() the JDK documents as having no effect. */
	@AfterReturning("call(void close()) && (target(java.io.ByteArrayInputStream) || target(java.io.ByteArrayOutputStream) || target(java.io.StringWriter) || target(java.io.CharArrayWriter))")
	public void Closeable_MeaninglessClose_close(JoinPoint.StaticPart p) {
		MultiSpec_1_RuntimeMonitor.Closeable_MeaninglessClose_closeEvent(p);
	}

	@AfterReturning("call(void close()) && target(c)")
	public void Closeable_MultipleClose_close(JoinPoint.StaticPart p, java.io.Closeable c) {
		MultiSpec_1_RuntimeMonitor.Closeable_MultipleClose_closeEvent(p, c);
	}

	@AfterReturning("call(void close()) && target(s)")
	public void InputStream_MarkAfterClose_close(JoinPoint.StaticPart p, java.io.InputStream s) {
		MultiSpec_1_RuntimeMonitor.InputStream_MarkAfterClose_closeEvent(p, s);
	}

	@AfterReturning("call(void java.io.InputStream+.mark(int)) && target(s)")
	public void InputStream_MarkAfterClose_mark(JoinPoint.StaticPart p, java.io.InputStream s) {
		MultiSpec_1_RuntimeMonitor.InputStream_MarkAfterClose_markEvent(p, s);
	}

	@AfterReturning("call(void java.io.InputStream+.mark(int)) && target(s) && args(ral)")
	public void InputStream_ReadAheadLimit_mark(JoinPoint.StaticPart p, java.io.InputStream s, int ral) {
		MultiSpec_1_RuntimeMonitor.InputStream_ReadAheadLimit_markEvent(p, s, ral);
	}

	@AfterReturning(pointcut = "call(int java.io.InputStream+.read()) && target(s)", returning = "r")
	public void InputStream_ReadAheadLimit_read1(JoinPoint.StaticPart p, java.io.InputStream s, int r) {
		MultiSpec_1_RuntimeMonitor.InputStream_ReadAheadLimit_read1Event(p, s, r);
	}

	/** The bulk reads, by the count they return. */
	@AfterReturning(pointcut = "(call(int java.io.InputStream+.read(byte[], ..)) || call(int java.io.InputStream+.readNBytes(byte[], int, int))) && target(s)", returning = "n")
	public void InputStream_ReadAheadLimit_readn(JoinPoint.StaticPart p, java.io.InputStream s, int n) {
		MultiSpec_1_RuntimeMonitor.InputStream_ReadAheadLimit_readnEvent(p, s, n);
	}

	/** skip(n) passes over the bytes it returns as a read of them would. */
	@AfterReturning(pointcut = "call(long java.io.InputStream+.skip(long)) && target(s)", returning = "n")
	public void InputStream_ReadAheadLimit_skip(JoinPoint.StaticPart p, java.io.InputStream s, long n) {
		MultiSpec_1_RuntimeMonitor.InputStream_ReadAheadLimit_readnEvent(p, s, (int) Math.min(n, Integer.MAX_VALUE));
	}

	@AfterReturning("call(void java.io.InputStream+.mark(int)) && target(s) && (target(java.io.BufferedInputStream) || target(java.io.DataInputStream) || target(java.io.LineNumberInputStream))")
	public void InputStream_UnmarkedReset_mark(JoinPoint.StaticPart p, java.io.InputStream s) {
		MultiSpec_1_RuntimeMonitor.InputStream_UnmarkedReset_markEvent(p, s);
	}

	@AfterReturning(pointcut = "call(java.io.PipedInputStream.new()) || call(java.io.PipedInputStream.new(int))", returning = "i")
	public void PipedInputStream_UnconnectedRead_create(JoinPoint.StaticPart p, java.io.PipedInputStream i) {
		MultiSpec_1_RuntimeMonitor.PipedInputStream_UnconnectedRead_createEvent(p, i);
	}

	/** new PipedInputStream(src): made connected. */
	@AfterReturning(pointcut = "call(java.io.PipedInputStream.new(java.io.PipedOutputStream, ..))", returning = "i")
	public void PipedInputStream_UnconnectedRead_create_oi(JoinPoint.StaticPart p, java.io.PipedInputStream i) {
		MultiSpec_1_RuntimeMonitor.PipedInputStream_UnconnectedRead_create_oiEvent(p, i);
	}

	/**
	 * new PipedOutputStream(i) connects i. This and the connects are taken once they return: one
	 * that throws (already connected) connects nothing.
	 */
	@AfterReturning("call(java.io.PipedOutputStream.new(java.io.PipedInputStream)) && args(i)")
	public void PipedInputStream_UnconnectedRead_create_io(JoinPoint.StaticPart p, java.io.PipedInputStream i) {
		MultiSpec_1_RuntimeMonitor.PipedInputStream_UnconnectedRead_create_ioEvent(p, i);
	}

	@AfterReturning("call(void java.io.PipedInputStream+.connect(java.io.PipedOutputStream)) && target(i)")
	public void PipedInputStream_UnconnectedRead_connect1(JoinPoint.StaticPart p, java.io.PipedInputStream i) {
		MultiSpec_1_RuntimeMonitor.PipedInputStream_UnconnectedRead_connect1Event(p, i);
	}

	@AfterReturning("call(void java.io.PipedOutputStream+.connect(java.io.PipedInputStream)) && args(i)")
	public void PipedInputStream_UnconnectedRead_connect2(JoinPoint.StaticPart p, java.io.PipedInputStream i) {
		MultiSpec_1_RuntimeMonitor.PipedInputStream_UnconnectedRead_connect2Event(p, i);
	}

	@AfterReturning(pointcut = "call(java.io.PipedOutputStream.new())", returning = "o")
	public void PipedOutputStream_UnconnectedWrite_create(JoinPoint.StaticPart p, java.io.PipedOutputStream o) {
		MultiSpec_1_RuntimeMonitor.PipedOutputStream_UnconnectedWrite_createEvent(p, o);
	}

	/** new PipedOutputStream(snk): made connected. */
	@AfterReturning(pointcut = "call(java.io.PipedOutputStream.new(java.io.PipedInputStream))", returning = "o")
	public void PipedOutputStream_UnconnectedWrite_create_io(JoinPoint.StaticPart p, java.io.PipedOutputStream o) {
		MultiSpec_1_RuntimeMonitor.PipedOutputStream_UnconnectedWrite_create_ioEvent(p, o);
	}

	/** new PipedInputStream(o, ..) connects o; taken once it returns, as the connects. */
	@AfterReturning("call(java.io.PipedInputStream.new(java.io.PipedOutputStream, ..)) && args(o, ..)")
	public void PipedOutputStream_UnconnectedWrite_create_oi(JoinPoint.StaticPart p, java.io.PipedOutputStream o) {
		MultiSpec_1_RuntimeMonitor.PipedOutputStream_UnconnectedWrite_create_oiEvent(p, o);
	}

	@AfterReturning("call(void java.io.PipedOutputStream+.connect(java.io.PipedInputStream)) && target(o)")
	public void PipedOutputStream_UnconnectedWrite_connect1(JoinPoint.StaticPart p, java.io.PipedOutputStream o) {
		MultiSpec_1_RuntimeMonitor.PipedOutputStream_UnconnectedWrite_connect1Event(p, o);
	}

	@AfterReturning("call(void java.io.PipedInputStream+.connect(java.io.PipedOutputStream)) && args(o)")
	public void PipedOutputStream_UnconnectedWrite_connect2(JoinPoint.StaticPart p, java.io.PipedOutputStream o) {
		MultiSpec_1_RuntimeMonitor.PipedOutputStream_UnconnectedWrite_connect2Event(p, o);
	}

	/** Properties.loadFromXML(in) closes in when it returns. */
	@AfterReturning("call(void java.util.Properties+.loadFromXML(java.io.InputStream)) && args(in)")
	public void Properties_ManipulateAfterLoad_close(JoinPoint.StaticPart p, java.io.InputStream in) {
		MultiSpec_1_RuntimeMonitor.Properties_ManipulateAfterLoad_closeEvent(p, in);
	}

	@AfterReturning(pointcut = "call(java.io.PushbackInputStream.new(java.io.InputStream))", returning = "s")
	public void PushbackInputStream_UnreadAheadLimit_create(JoinPoint.StaticPart p, java.io.PushbackInputStream s) {
		MultiSpec_1_RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_createEvent(p, s);
	}

	@AfterReturning(pointcut = "call(java.io.PushbackInputStream.new(java.io.InputStream, int)) && args(*, size)", returning = "s")
	public void PushbackInputStream_UnreadAheadLimit_create_size(JoinPoint.StaticPart p, int size, java.io.PushbackInputStream s) {
		MultiSpec_1_RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_createEvent(p, size, s);
	}

	@AfterReturning(pointcut = "call(int java.io.InputStream+.read()) && target(s)", returning = "r")
	public void PushbackInputStream_UnreadAheadLimit_read1(JoinPoint.StaticPart p, java.io.PushbackInputStream s, int r) {
		MultiSpec_1_RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_read1Event(p, s, r);
	}

	/**
	 * The bulk reads and skip, by the count they return: a read takes the pushed-back bytes first,
	 * so it frees min(count, pushed back) slots, as min(requested, pushed back) does.
	 */
	@AfterReturning(pointcut = "(call(int java.io.InputStream+.read(byte[], ..)) || call(int java.io.InputStream+.readNBytes(byte[], int, int)) || call(long java.io.InputStream+.skip(long))) && target(s)", returning = "n")
	public void PushbackInputStream_UnreadAheadLimit_read2(JoinPoint.StaticPart p, java.io.PushbackInputStream s, Object n) {
		MultiSpec_1_RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_read2Event(p, s, (int) Math.min(((Number) n).longValue(), Integer.MAX_VALUE));
	}

	@AfterReturning("call(void close()) && target(f)")
	public void RandomAccessFile_ManipulateAfterClose_close(JoinPoint.StaticPart p, java.io.RandomAccessFile f) {
		MultiSpec_1_RuntimeMonitor.RandomAccessFile_ManipulateAfterClose_closeEvent(p, f);
	}

	@AfterReturning("call(void close()) && target(r)")
	public void Reader_ManipulateAfterClose_close(JoinPoint.StaticPart p, java.io.Reader r) {
		MultiSpec_1_RuntimeMonitor.Reader_ManipulateAfterClose_closeEvent(p, r);
	}

	@AfterReturning("call(void java.io.Reader+.mark(int)) && target(r) && args(limit)")
	public void Reader_ReadAheadLimit_mark(JoinPoint.StaticPart p, java.io.Reader r, int limit) {
		MultiSpec_1_RuntimeMonitor.Reader_ReadAheadLimit_markEvent(p, r, limit);
	}

	@AfterReturning(pointcut = "call(int java.io.Reader+.read()) && target(r)", returning = "c")
	public void Reader_ReadAheadLimit_read1(JoinPoint.StaticPart p, java.io.Reader r, int c) {
		MultiSpec_1_RuntimeMonitor.Reader_ReadAheadLimit_read1Event(p, r, c);
	}

	/** The bulk reads, by the count they return. */
	@AfterReturning(pointcut = "(call(int java.io.Reader+.read(char[], ..)) || call(int java.io.Reader+.read(java.nio.CharBuffer))) && target(r)", returning = "n")
	public void Reader_ReadAheadLimit_readn(JoinPoint.StaticPart p, java.io.Reader r, int n) {
		MultiSpec_1_RuntimeMonitor.Reader_ReadAheadLimit_readnEvent(p, r, n);
	}

	/** skip(n) passes over the characters it returns as a read of them would. */
	@AfterReturning(pointcut = "call(long java.io.Reader+.skip(long)) && target(r)", returning = "n")
	public void Reader_ReadAheadLimit_skip(JoinPoint.StaticPart p, java.io.Reader r, long n) {
		MultiSpec_1_RuntimeMonitor.Reader_ReadAheadLimit_readnEvent(p, r, (int) Math.min(n, Integer.MAX_VALUE));
	}

	/** readLine() reads its line and at least one terminator character; -1 at the end. */
	@AfterReturning(pointcut = "call(String java.io.BufferedReader+.readLine()) && target(r)", returning = "line")
	public void Reader_ReadAheadLimit_readLine(JoinPoint.StaticPart p, java.io.Reader r, String line) {
		MultiSpec_1_RuntimeMonitor.Reader_ReadAheadLimit_readnEvent(p, r, line == null ? -1 : line.length() + 1);
	}

	@AfterReturning("call(void java.io.Reader+.mark(int)) && target(r) && target(java.io.BufferedReader)")
	public void Reader_UnmarkedReset_mark(JoinPoint.StaticPart p, java.io.Reader r) {
		MultiSpec_1_RuntimeMonitor.Reader_UnmarkedReset_markEvent(p, r);
	}

	/** new Scanner(source, ..) with a stream, reader or channel as source. */
	@AfterReturning(pointcut = "call(java.util.Scanner.new(..)) && args(c, ..)", returning = "s")
	public void Scanner_ManipulateAfterClose_create(JoinPoint.StaticPart p, java.io.Closeable c, java.util.Scanner s) {
		MultiSpec_1_RuntimeMonitor.Scanner_ManipulateAfterClose_createEvent(p, c, s);
	}

	@AfterReturning("call(void java.util.Scanner.close()) && target(s)")
	public void Scanner_ManipulateAfterClose_close(JoinPoint.StaticPart p, java.util.Scanner s) {
		MultiSpec_1_RuntimeMonitor.Scanner_ManipulateAfterClose_closeEvent(p, s);
	}

	@AfterReturning("call(void close()) && target(w)")
	public void Writer_ManipulateAfterClose_close(JoinPoint.StaticPart p, java.io.Writer w) {
		MultiSpec_1_RuntimeMonitor.Writer_ManipulateAfterClose_closeEvent(p, w);
	}

	/**
	 * fill() called without the stream's lock, the lock that BufferedInputStream's own methods
	 * hold: a fill() that a subclass declares and calls from a method that is not synchronized.
	 */
	@Before("call(* java.io.BufferedInputStream+.fill()) && target(is)")
	public void BufferedInputStream_SynchronizedFill_fill(JoinPoint.StaticPart p, java.io.BufferedInputStream is) {
		if (!Thread.holdsLock(is))
			MultiSpec_1_RuntimeMonitor.BufferedInputStream_SynchronizedFill_fillEvent(p, is);
	}

	/** Before the call: reset() of these streams throws. */
	@Before("(call(void java.io.InputStream+.mark(int)) || call(void java.io.InputStream+.reset())) && (target(java.io.FileInputStream) || target(java.io.PushbackInputStream) || target(java.io.ObjectInputStream) || target(java.io.PipedInputStream) || target(java.io.SequenceInputStream))")
	public void InputStream_MarkReset_mark_or_reset(JoinPoint.StaticPart p) {
		MultiSpec_1_RuntimeMonitor.InputStream_MarkReset_mark_or_resetEvent(p);
	}

	/** Before the call (a BufferedInputStream throws on a lost mark): goodreset, then badreset. */
	@Before("call(void java.io.InputStream+.reset()) && target(s)")
	public void InputStream_ReadAheadLimit_reset(JoinPoint.StaticPart p, java.io.InputStream s) {
		MultiSpec_1_RuntimeMonitor.InputStream_ReadAheadLimit_goodresetEvent(p, s);
		MultiSpec_1_RuntimeMonitor.InputStream_ReadAheadLimit_badresetEvent(p, s);
	}

	/** Before the call: a reset without a mark throws. */
	@Before("call(void java.io.InputStream+.reset()) && target(s) && (target(java.io.BufferedInputStream) || target(java.io.DataInputStream) || target(java.io.LineNumberInputStream))")
	public void InputStream_UnmarkedReset_reset(JoinPoint.StaticPart p, java.io.InputStream s) {
		MultiSpec_1_RuntimeMonitor.InputStream_UnmarkedReset_resetEvent(p, s);
	}

	/** Before the call: reading an unconnected pipe throws. */
	@Before("call(* java.io.InputStream+.read*(..)) && target(i)")
	public void PipedInputStream_UnconnectedRead_read(JoinPoint.StaticPart p, java.io.PipedInputStream i) {
		MultiSpec_1_RuntimeMonitor.PipedInputStream_UnconnectedRead_readEvent(p, i);
	}

	/** Before the call: writing to an unconnected pipe throws. */
	@Before("call(void java.io.OutputStream+.write(..)) && target(o)")
	public void PipedOutputStream_UnconnectedWrite_write(JoinPoint.StaticPart p, java.io.PipedOutputStream o) {
		MultiSpec_1_RuntimeMonitor.PipedOutputStream_UnconnectedWrite_writeEvent(p, o);
	}

	/** read(), available(), reset() or skip(), before the call: a closed stream may throw. */
	@Before("(call(* java.io.InputStream+.read*(..)) || call(int java.io.InputStream+.available()) || call(void java.io.InputStream+.reset()) || call(* java.io.InputStream+.skip*(..))) && target(in)")
	public void Properties_ManipulateAfterLoad_manipulate(JoinPoint.StaticPart p, java.io.InputStream in) {
		MultiSpec_1_RuntimeMonitor.Properties_ManipulateAfterLoad_manipulateEvent(p, in);
	}

	/** Before the call (unread throws when the buffer is full): unsafeunread, then safeunread. */
	@Before("call(void java.io.PushbackInputStream+.unread(int)) && target(s)")
	public void PushbackInputStream_UnreadAheadLimit_unread(JoinPoint.StaticPart p, java.io.PushbackInputStream s) {
		MultiSpec_1_RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(p, s);
		MultiSpec_1_RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_safeunreadEvent(p, s);
	}

	@Before("call(void java.io.PushbackInputStream+.unread(byte[])) && target(s) && args(buf)")
	public void PushbackInputStream_UnreadAheadLimit_unread_buf(JoinPoint.StaticPart p, java.io.PushbackInputStream s, byte[] buf) {
		MultiSpec_1_RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(p, s, (Object) buf);
		MultiSpec_1_RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_safeunreadEvent(p, s, (Object) buf);
	}

	@Before("call(void java.io.PushbackInputStream+.unread(byte[], int, int)) && target(s) && args(*, *, steps)")
	public void PushbackInputStream_UnreadAheadLimit_unread_steps(JoinPoint.StaticPart p, java.io.PushbackInputStream s, int steps) {
		MultiSpec_1_RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(p, s, steps);
		MultiSpec_1_RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_safeunreadEvent(p, s, steps);
	}

	/** Input and output, and the file pointer and length, before the call: a closed file throws. */
	@Before("(call(* java.io.RandomAccessFile+.read*(..)) || call(* java.io.RandomAccessFile+.write*(..)) || call(* java.io.RandomAccessFile+.skipBytes(int)) || call(* java.io.RandomAccessFile+.seek(long)) || call(* java.io.RandomAccessFile+.getFilePointer()) || call(* java.io.RandomAccessFile+.length()) || call(* java.io.RandomAccessFile+.setLength(long))) && target(f)")
	public void RandomAccessFile_ManipulateAfterClose_manipulate(JoinPoint.StaticPart p, java.io.RandomAccessFile f) {
		MultiSpec_1_RuntimeMonitor.RandomAccessFile_ManipulateAfterClose_manipulateEvent(p, f);
	}

	/** read(), ready(), mark(), reset() or skip(), before the call: a closed reader throws. */
	@Before("(call(* java.io.Reader+.read*(..)) || call(boolean java.io.Reader+.ready()) || call(void java.io.Reader+.mark(int)) || call(void java.io.Reader+.reset()) || call(long java.io.Reader+.skip(long))) && target(r)")
	public void Reader_ManipulateAfterClose_manipulate(JoinPoint.StaticPart p, java.io.Reader r) {
		MultiSpec_1_RuntimeMonitor.Reader_ManipulateAfterClose_manipulateEvent(p, r);
	}

	/** Before the call: these readers throw on mark() and reset(). */
	@Before("call(void java.io.Reader+.mark(int)) && target(r) && (target(java.io.PushbackReader) || target(java.io.InputStreamReader) || target(java.io.PipedReader))")
	public void Reader_MarkReset_mark(JoinPoint.StaticPart p, java.io.Reader r) {
		MultiSpec_1_RuntimeMonitor.Reader_MarkReset_markEvent(p, r);
	}

	@Before("call(void java.io.Reader+.reset()) && target(r) && (target(java.io.PushbackReader) || target(java.io.InputStreamReader) || target(java.io.PipedReader))")
	public void Reader_MarkReset_reset(JoinPoint.StaticPart p, java.io.Reader r) {
		MultiSpec_1_RuntimeMonitor.Reader_MarkReset_resetEvent(p, r);
	}

	/** Before the call (a BufferedReader throws on a lost mark): goodreset, then badreset. */
	@Before("call(void java.io.Reader+.reset()) && target(r)")
	public void Reader_ReadAheadLimit_reset(JoinPoint.StaticPart p, java.io.Reader r) {
		MultiSpec_1_RuntimeMonitor.Reader_ReadAheadLimit_goodresetEvent(p, r);
		MultiSpec_1_RuntimeMonitor.Reader_ReadAheadLimit_badresetEvent(p, r);
	}

	/** Before the call: a BufferedReader (or LineNumberReader) throws on a reset without a mark. */
	@Before("call(void java.io.Reader+.reset()) && target(r) && target(java.io.BufferedReader)")
	public void Reader_UnmarkedReset_reset(JoinPoint.StaticPart p, java.io.Reader r) {
		MultiSpec_1_RuntimeMonitor.Reader_UnmarkedReset_resetEvent(p, r);
	}

	/** A use of the source stream or reader, before the call: a closed one throws. */
	@Before("(call(* java.io.InputStream+.read*(..)) || call(int java.io.InputStream+.available()) || call(* java.io.InputStream+.skip*(..)) || call(void java.io.InputStream+.mark(int)) || call(void java.io.InputStream+.reset()) || call(* java.io.Reader+.read*(..)) || call(boolean java.io.Reader+.ready()) || call(long java.io.Reader+.skip(long)) || call(void java.io.Reader+.mark(int)) || call(void java.io.Reader+.reset())) && target(c)")
	public void Scanner_ManipulateAfterClose_manipulate(JoinPoint.StaticPart p, java.io.Closeable c) {
		MultiSpec_1_RuntimeMonitor.Scanner_ManipulateAfterClose_manipulateEvent(p, c);
	}

	/** write(), append() or flush(), before the call: a closed writer throws. */
	@Before("(call(* java.io.Writer+.write*(..)) || call(* java.io.Writer+.append(..)) || call(void java.io.Writer+.flush())) && target(w)")
	public void Writer_ManipulateAfterClose_manipulate(JoinPoint.StaticPart p, java.io.Writer w) {
		MultiSpec_1_RuntimeMonitor.Writer_ManipulateAfterClose_manipulateEvent(p, w);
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
