/*
 * Exercises each io-streams rule with JDK streams, readers, writers, pipes, Properties and
 * Scanner. In every test one object makes the mistake while others of the same kinds are used
 * correctly, inside ErrCapture.of. ErrCapture.next stores the place of the faulty call in the at
 * field just before it, and once asserts one report at that place and none elsewhere. Where a rule
 * has a static match or fail counter, the test snapshots it before the body and asserts it grew by
 * one. Exceptions from the faulty calls are caught so the body finishes and its output is
 * returned.
 */
package mop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PushbackInputStream;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Properties;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * One test per rule of the io-streams group: the mistake made on one object among others used
 * correctly, and exactly one report of the rule, at the mistake.
 */
public class IoStreamsTest {
	/**
	 * JUnit creates a fresh folder for each test and deletes it afterwards; file() writes into it.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Slot 0 holds the place of the reported call. Slot 1, where used, holds the place of the
	 * earlier read that the report names as invalidating the mark. An array lets the lambdas store
	 * into it.
	 */
	private final String[] at = new String[2];

	/** The rule reported exactly once, at the given place. */
	private static void once(String out, String spec, String where) {
		// The second check uses an empty place, which counts reports anywhere, so any report on
		// the correctly used objects fails the test.
		assertEquals(out, 1, ErrCapture.violations(out, spec, where));
		assertEquals(out, 1, ErrCapture.violations(out, spec, ""));
	}

	/**
	 * Returns an in-memory stream of n zero bytes, so tests need no files.
	 */
	private static InputStream bytes(int n) {
		return new ByteArrayInputStream(new byte[n]);
	}

	/**
	 * Writes the text to a new file in the temporary folder, for streams that need a real file.
	 */
	private File file(String text) throws IOException {
		File f = tmp.newFile();
		Files.writeString(f.toPath(), text);
		return f;
	}

	/** A subclass that refills its buffer itself. */
	static class Refilling extends BufferedInputStream {
		Refilling() {
			super(bytes(4));
		}

		void fill() {
			pos = count;
		}

		synchronized void refill() {
			fill();
		}
	}

	@Test
	public void fillCalledWithoutTheStreamsLock() throws Exception {
		Refilling good = new Refilling(), bad = new Refilling();
		long matches = fillMatches();
		String out = ErrCapture.of(() -> {
			good.refill();
			// Holding bad's monitor makes this call correct; only the bare call below lacks the
			// lock.
			synchronized (bad) {
				bad.fill();
			}
			at[0] = ErrCapture.next();
			bad.fill();
			good.refill();
		});
		once(out, "BufferedInputStream_SynchronizedFill", at[0]);
		assertEquals(1, fillMatches() - matches);
	}

	private static long fillMatches() {
		return BufferedInputStream_SynchronizedFillMonitor.BufferedInputStream_SynchronizedFill_1_match_num;
	}

	@Test
	public void closeThatHasNoEffect() throws Exception {
		String out = ErrCapture.of(() -> {
			ByteArrayOutputStream sink = new ByteArrayOutputStream();
			// Closing the buffered stream and the reader has an effect and is not reported.
			// Closing a ByteArrayOutputStream has none, which the rule reports.
			new BufferedInputStream(bytes(2)).close();
			new BufferedReader(new StringReader("a")).close();
			at[0] = ErrCapture.next();
			sink.close();
		});
		once(out, "Closeable_MeaninglessClose", at[0]);
	}

	@Test
	public void closedTwice() throws Exception {
		long matches = Closeable_MultipleCloseMonitor.Closeable_MultipleClose_1_match_num;
		String out = ErrCapture.of(() -> {
			BufferedReader single = new BufferedReader(new StringReader("a")), twice = new BufferedReader(new StringReader("b"));
			single.close();
			twice.close();
			at[0] = ErrCapture.next();
			// The second close of twice is the mistake; single is closed only once.
			twice.close();
		});
		once(out, "Closeable_MultipleClose", at[0]);
		assertEquals(1, Closeable_MultipleCloseMonitor.Closeable_MultipleClose_1_match_num - matches);
	}

	@Test
	public void markAfterClose() throws Exception {
		long matches = InputStream_MarkAfterCloseMonitor.InputStream_MarkAfterClose_1_match_num;
		String out = ErrCapture.of(() -> {
			InputStream good = new BufferedInputStream(bytes(4)), bad = bytes(4);
			good.mark(2);
			good.close();
			// Closing a ByteArrayInputStream has no effect, so the mark below returns normally and
			// only the rule catches it.
			bad.close();
			at[0] = ErrCapture.next();
			bad.mark(2);
		});
		once(out, "InputStream_MarkAfterClose", at[0]);
		assertEquals(1, InputStream_MarkAfterCloseMonitor.InputStream_MarkAfterClose_1_match_num - matches);
	}

	@Test
	public void resetOfAStreamWithoutMarkSupport() throws Exception {
		File f = file("abc");
		String out = ErrCapture.of(() -> {
			// A FileInputStream has no mark support, so its reset throws IOException. The buffered
			// one supports mark, so its mark, read and reset are correct. The try closes both
			// files.
			try (FileInputStream plain = new FileInputStream(f); InputStream buffered = new BufferedInputStream(new FileInputStream(f))) {
				buffered.mark(2);
				buffered.read();
				buffered.reset();
				at[0] = ErrCapture.next();
				try { plain.reset(); } catch (IOException expected) { }
			}
		});
		once(out, "InputStream_MarkReset", at[0]);
	}

	@Test
	public void resetAfterReadingPastTheReadAheadLimit() throws Exception {
		long matches = InputStream_ReadAheadLimitMonitor.InputStream_ReadAheadLimit_1_match_num;
		String out = ErrCapture.of(() -> {
			InputStream good = new BufferedInputStream(bytes(8)), bad = new BufferedInputStream(bytes(8)), array = bytes(8);
			// good marks with limit 4 and reads 3 bytes, then 1, exactly 4 in all, so its reset
			// stays within the limit.
			good.mark(4);
			good.read(new byte[3]);
			good.read();
			good.reset();
			// bad marks with limit 2 and reads 1; the skip of 2 below brings it to 3, past the
			// limit.
			bad.mark(2);
			bad.read();
			// The report names this skip as the read that invalidated the mark, so its place goes
			// to slot 1.
			at[1] = ErrCapture.next();
			bad.skip(2);
			at[0] = ErrCapture.next();
			// No exception is expected here, since one would end the body; the rule reports the
			// overrun itself.
			bad.reset();
			// A ByteArrayInputStream resets to its start without a mark, so this is not reported.
			array.read(new byte[3]);
			array.reset();
		});
		once(out, "InputStream_ReadAheadLimit", at[0]);
		assertTrue(out, out.contains("read() at line " + at[1] + " invalidated the mark."));
		assertEquals(1, InputStream_ReadAheadLimitMonitor.InputStream_ReadAheadLimit_1_match_num - matches);
	}

	@Test
	public void resetWithoutMark() throws Exception {
		long fails = InputStream_UnmarkedResetMonitor.InputStream_UnmarkedReset_1_fail_num;
		String out = ErrCapture.of(() -> {
			InputStream good = new BufferedInputStream(bytes(4)), bad = new BufferedInputStream(bytes(4));
			// One mark allows repeated resets, so both resets of good are correct.
			good.mark(4);
			good.read();
			good.reset();
			good.reset();
			bad.read();
			at[0] = ErrCapture.next();
			// bad was never marked, so BufferedInputStream's reset throws IOException and the rule
			// fails once.
			try { bad.reset(); } catch (IOException expected) { }
		});
		once(out, "InputStream_UnmarkedReset", at[0]);
		assertEquals(1, InputStream_UnmarkedResetMonitor.InputStream_UnmarkedReset_1_fail_num - fails);
	}

	@Test
	public void readFromAnUnconnectedPipe() throws Exception {
		long fails = PipedInputStream_UnconnectedReadMonitor.PipedInputStream_UnconnectedRead_1_fail_num;
		String out = ErrCapture.of(() -> {
			// Pipes 1 to 4 are connected in four ways: an input built on an output, an output
			// built on an input, input.connect and output.connect. bad tries to join o1, which is
			// already connected, so that connect throws and bad stays unconnected.
			PipedOutputStream o1 = new PipedOutputStream(), o3 = new PipedOutputStream(), o4 = new PipedOutputStream();
			PipedInputStream i1 = new PipedInputStream(o1), i2 = new PipedInputStream(), i3 = new PipedInputStream(8),
					i4 = new PipedInputStream(), bad = new PipedInputStream();
			PipedOutputStream o2 = new PipedOutputStream(i2);
			i3.connect(o3);
			o4.connect(i4);
			try { bad.connect(o1); } catch (IOException alreadyConnected) { }
			// Each pipe carries two bytes, read back in full, which shows every connection works.
			for (PipedOutputStream o : new PipedOutputStream[] { o1, o2, o3, o4 })
				o.write(new byte[] { 1, 2 });
			for (PipedInputStream i : new PipedInputStream[] { i1, i2, i3, i4 })
				assertEquals(2, i.read(new byte[2]));
			at[0] = ErrCapture.next();
			try { bad.read(); } catch (IOException expected) { }
		});
		once(out, "PipedInputStream_UnconnectedRead", at[0]);
		assertEquals(1, PipedInputStream_UnconnectedReadMonitor.PipedInputStream_UnconnectedRead_1_fail_num - fails);
	}

	@Test
	public void writeToAnUnconnectedPipe() throws Exception {
		long fails = PipedOutputStream_UnconnectedWriteMonitor.PipedOutputStream_UnconnectedWrite_1_fail_num;
		String out = ErrCapture.of(() -> {
			PipedInputStream i2 = new PipedInputStream(), i3 = new PipedInputStream(), i4 = new PipedInputStream();
			PipedOutputStream o1 = new PipedOutputStream(), o2 = new PipedOutputStream(i2), o3 = new PipedOutputStream(),
					o4 = new PipedOutputStream(), bad = new PipedOutputStream();
			// o1 is connected by building an input with an 8-byte buffer on it, so the one-byte
			// write fits without a reader.
			new PipedInputStream(o1, 8);
			o3.connect(i3);
			i4.connect(o4);
			for (PipedOutputStream o : new PipedOutputStream[] { o1, o2, o3, o4 })
				o.write(1);
			at[0] = ErrCapture.next();
			try { bad.write(1); } catch (IOException expected) { }
		});
		once(out, "PipedOutputStream_UnconnectedWrite", at[0]);
		assertEquals(1, PipedOutputStream_UnconnectedWriteMonitor.PipedOutputStream_UnconnectedWrite_1_fail_num - fails);
	}

	@Test
	public void readAfterLoadFromXMLClosedTheStream() throws Exception {
		Properties saved = new Properties();
		saved.setProperty("k", "v");
		ByteArrayOutputStream xml = new ByteArrayOutputStream();
		saved.storeToXML(xml, null);
		long matches = Properties_ManipulateAfterLoadMonitor.Properties_ManipulateAfterLoad_1_match_num;
		String out = ErrCapture.of(() -> {
			InputStream good = new BufferedInputStream(new ByteArrayInputStream(xml.toByteArray())),
					bad = new BufferedInputStream(new ByteArrayInputStream(xml.toByteArray())),
					plain = new BufferedInputStream(new ByteArrayInputStream("k=v".getBytes()));
			// Using good before it is loaded is correct; only use after loadFromXML has closed a
			// stream counts.
			good.mark(4);
			good.reset();
			new Properties().loadFromXML(good);
			// loadFromXML closes the stream it reads, so bad is closed after this. load leaves
			// plain open, so reading plain next is correct.
			new Properties().loadFromXML(bad);
			new Properties().load(plain);
			plain.read();
			at[0] = ErrCapture.next();
			// available on a closed BufferedInputStream throws IOException.
			try { bad.available(); } catch (IOException expected) { }
		});
		once(out, "Properties_ManipulateAfterLoad", at[0]);
		assertEquals(1, Properties_ManipulateAfterLoadMonitor.Properties_ManipulateAfterLoad_1_match_num - matches);
	}

	@Test
	public void unreadIntoAFullPushbackBuffer() throws Exception {
		long fails = PushbackInputStream_UnreadAheadLimitMonitor.PushbackInputStream_UnreadAheadLimit_1_fail_num;
		String out = ErrCapture.of(() -> {
			PushbackInputStream good = new PushbackInputStream(bytes(8), 3), one = new PushbackInputStream(bytes(8)),
					bad = new PushbackInputStream(bytes(8), 2);
			// good holds 3 bytes. Two are pushed back, then read 4 takes those two plus two from
			// the source. The later unreads of 2 and 1 fill the buffer exactly to 3.
			good.unread(new byte[2]);
			good.read(new byte[4]);
			good.unread(new byte[3], 0, 2);
			good.unread(7);
			// one has the default one-byte buffer; each unread follows a read, so it never holds
			// more than one.
			one.read();
			one.unread(1);
			one.read();
			one.unread(1);
			// bad's two-byte buffer is full after this, so the unread below throws IOException.
			bad.unread(new byte[2]);
			at[0] = ErrCapture.next();
			try { bad.unread(1); } catch (IOException expected) { }
		});
		once(out, "PushbackInputStream_UnreadAheadLimit", at[0]);
		assertEquals(1, PushbackInputStream_UnreadAheadLimitMonitor.PushbackInputStream_UnreadAheadLimit_1_fail_num - fails);
	}

	@Test
	public void randomAccessFileUsedAfterClose() throws Exception {
		File f = file("abc");
		long matches = RandomAccessFile_ManipulateAfterCloseMonitor.RandomAccessFile_ManipulateAfterClose_1_match_num;
		String out = ErrCapture.of(() -> {
			// good is used only while open; length on the closed bad throws IOException.
			RandomAccessFile good = new RandomAccessFile(f, "r"), bad = new RandomAccessFile(f, "r");
			good.seek(1);
			good.read();
			good.close();
			bad.close();
			at[0] = ErrCapture.next();
			try { bad.length(); } catch (IOException expected) { }
		});
		once(out, "RandomAccessFile_ManipulateAfterClose", at[0]);
		assertEquals(1, RandomAccessFile_ManipulateAfterCloseMonitor.RandomAccessFile_ManipulateAfterClose_1_match_num - matches);
	}

	@Test
	public void readerUsedAfterClose() throws Exception {
		long matches = Reader_ManipulateAfterCloseMonitor.Reader_ManipulateAfterClose_1_match_num;
		String out = ErrCapture.of(() -> {
			BufferedReader good = new BufferedReader(new StringReader("ab")), bad = new BufferedReader(new StringReader("ab"));
			good.ready();
			good.readLine();
			good.close();
			bad.close();
			at[0] = ErrCapture.next();
			// skip on a closed BufferedReader throws IOException.
			try { bad.skip(1); } catch (IOException expected) { }
		});
		once(out, "Reader_ManipulateAfterClose", at[0]);
		assertEquals(1, Reader_ManipulateAfterCloseMonitor.Reader_ManipulateAfterClose_1_match_num - matches);
	}

	@Test
	public void resetOfAReaderWithoutMarkSupport() throws Exception {
		String out = ErrCapture.of(() -> {
			// InputStreamReader has no mark support, so its reset throws IOException; the
			// BufferedReader's mark and reset are correct.
			InputStreamReader bad = new InputStreamReader(bytes(4));
			BufferedReader good = new BufferedReader(new StringReader("ab"));
			good.mark(1);
			good.reset();
			at[0] = ErrCapture.next();
			try { bad.reset(); } catch (IOException expected) { }
		});
		once(out, "Reader_MarkReset", at[0]);
	}

	@Test
	public void readerResetAfterReadingPastTheReadAheadLimit() throws Exception {
		long matches = Reader_ReadAheadLimitMonitor.Reader_ReadAheadLimit_1_match_num;
		String out = ErrCapture.of(() -> {
			BufferedReader good = new BufferedReader(new StringReader("ab\ncdef")), bad = new BufferedReader(new StringReader("abcdef\ng"));
			StringReader string = new StringReader("abcdef");
			// good marks with limit 4. readLine takes ab and the line break, 3 characters, and
			// read takes 1, so 4 in all stays within the limit.
			good.mark(4);
			good.readLine();
			good.read();
			good.reset();
			// bad marks with limit 3 and reads 2. readLine below then takes cdef and the break, 5
			// more and past the limit, and the report names that call as the invalidating read.
			bad.mark(3);
			bad.read(new char[2]);
			at[1] = ErrCapture.next();
			bad.readLine();
			at[0] = ErrCapture.next();
			try { bad.reset(); } catch (IOException expected) { }
			// A StringReader resets to its start without a mark, so this is not reported.
			string.read(new char[4]);
			string.reset();
		});
		once(out, "Reader_ReadAheadLimit", at[0]);
		assertTrue(out, out.contains("read() at line " + at[1] + " invalidated the mark."));
		assertEquals(1, Reader_ReadAheadLimitMonitor.Reader_ReadAheadLimit_1_match_num - matches);
	}

	@Test
	public void readerResetWithoutMark() throws Exception {
		long fails = Reader_UnmarkedResetMonitor.Reader_UnmarkedReset_1_fail_num;
		String out = ErrCapture.of(() -> {
			BufferedReader good = new BufferedReader(new StringReader("ab")), bad = new BufferedReader(new StringReader("ab"));
			StringReader string = new StringReader("ab");
			good.mark(2);
			good.read();
			good.reset();
			// A StringReader's unmarked reset works and is not reported. bad is a BufferedReader
			// that was never marked, so its reset throws IOException.
			string.read();
			string.reset();
			at[0] = ErrCapture.next();
			try { bad.reset(); } catch (IOException expected) { }
		});
		once(out, "Reader_UnmarkedReset", at[0]);
		assertEquals(1, Reader_UnmarkedResetMonitor.Reader_UnmarkedReset_1_fail_num - fails);
	}

	@Test
	public void sourceUsedAfterItsScannerWasClosed() throws Exception {
		long matches = Scanner_ManipulateAfterCloseMonitor.Scanner_ManipulateAfterClose_1_match_num;
		String out = ErrCapture.of(() -> {
			InputStream kept = new BufferedInputStream(new ByteArrayInputStream("1 2".getBytes())),
					closed = new BufferedInputStream(new ByteArrayInputStream("3 4".getBytes()));
			// Closing a Scanner closes its source, so closed is closed after done.close(). kept
			// stays usable because open is never closed.
			Scanner open = new Scanner(kept), done = new Scanner(closed);
			open.nextInt();
			kept.available();
			done.nextInt();
			done.close();
			at[0] = ErrCapture.next();
			// read on the closed BufferedInputStream throws IOException.
			try { closed.read(); } catch (IOException expected) { }
		});
		once(out, "Scanner_ManipulateAfterClose", at[0]);
		assertEquals(1, Scanner_ManipulateAfterCloseMonitor.Scanner_ManipulateAfterClose_1_match_num - matches);
	}

	/** A scanner made, used and closed here, and no longer reachable when this returns. */
	private static java.lang.ref.WeakReference<Scanner> closedScanner(InputStream source) {
		// Only this local holds the scanner, so after return the weak reference is the only way to
		// reach it.
		Scanner scanner = new Scanner(source);
		scanner.nextInt();
		scanner.close();
		return new java.lang.ref.WeakReference<>(scanner);
	}

	/** The rule's parameters are (s, c): once the closed scanner is collected its source is still watched. */
	@Test
	public void sourceUsedAfterItsClosedScannerWasCollected() throws Exception {
		InputStream source = new BufferedInputStream(new ByteArrayInputStream("1".getBytes()));
		java.lang.ref.WeakReference<Scanner> gone = closedScanner(source);
		// Up to 50 rounds of a collection and a 10 ms pause, ending as soon as the scanner is
		// gone.
		for (int i = 0; i < 50 && gone.get() != null; i++) {
			System.gc();
			Thread.sleep(10);
		}
		// If the scanner was not collected, the test is skipped rather than failed, since the case
		// it checks did not arise.
		org.junit.Assume.assumeTrue(gone.get() == null);
		String out = ErrCapture.of(() -> {
			at[0] = ErrCapture.next();
			// The scanner closed the source, so this read throws IOException; the report must
			// still come after the scanner is gone.
			try { source.read(); } catch (IOException expected) { }
		});
		once(out, "Scanner_ManipulateAfterClose", at[0]);
	}

	@Test
	public void writerUsedAfterClose() throws Exception {
		long matches = Writer_ManipulateAfterCloseMonitor.Writer_ManipulateAfterClose_1_match_num;
		String out = ErrCapture.of(() -> {
			// good is used before its close. bad is a StringWriter, whose close has no effect, so
			// the append below returns normally and only the rule reports it.
			Writer good = new BufferedWriter(new StringWriter()), bad = new StringWriter();
			good.write("a");
			good.flush();
			good.close();
			bad.close();
			at[0] = ErrCapture.next();
			bad.append('c');
		});
		once(out, "Writer_ManipulateAfterClose", at[0]);
		assertEquals(1, Writer_ManipulateAfterCloseMonitor.Writer_ManipulateAfterClose_1_match_num - matches);
	}
}
