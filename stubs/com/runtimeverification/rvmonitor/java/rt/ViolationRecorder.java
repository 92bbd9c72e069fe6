// Stand-in for the monitoring runtime's violation recorder, written from its callers in mop.
package com.runtimeverification.rvmonitor.java.rt;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.SourceLocation;

public final class ViolationRecorder {
	private ViolationRecorder() {
	}

	/**
	 * Where the join point stands in the user's source, as File.java:line, or "unknown" for one
	 * that carries no source location.
	 */
	public static String getLineOfCode(JoinPoint.StaticPart part) {
		SourceLocation location = part == null ? null : part.getSourceLocation();
		if (location == null || location.getFileName() == null)
			return "unknown";
		return location.getFileName() + ":" + location.getLine();
	}
}
