package common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named stopwatch. Every timer registers itself when created, so that printAllTimers can
 * report all of them at the end of a run. The time of all start/stop intervals accumulates.
 */
public class Timer {

	/** All timers created in this run, by name, in order of creation. */
	private static Map<String, Timer> timers = new LinkedHashMap<String, Timer>();

	private String name;
	/** Accumulated time of the finished intervals, in nanoseconds. */
	private long elapsed = 0;
	/** System.nanoTime() at the last call of start(). */
	private long startTime;

	/**
	 * Creates a stopped timer with no time accumulated and registers it.
	 * 
	 * @param name the name printed by printAllTimers
	 */
	public Timer(String name) {
		this.name = name;
		timers.put(name, this);
	}

	/**
	 * Starts a new interval.
	 */
	public void start() {
		startTime = System.nanoTime();
	}

	/**
	 * Ends the current interval and adds its length to the accumulated time.
	 */
	public void stop() {
		elapsed += System.nanoTime() - startTime;
	}

	/**
	 * Prints every timer created in this run to standard output, one line each, as
	 * "&lt;name&gt;: &lt;ms&gt; ms".
	 */
	public static void printAllTimers() {
		StringBuilder sb = new StringBuilder();
		for (Timer t : timers.values()) {
			sb.append(t.name).append(": ").append(t.elapsed / 1000000L).append(" ms");
			sb.append(System.lineSeparator());
		}
		System.out.print(sb.toString());
	}
}
