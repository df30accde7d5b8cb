package common;

import java.util.Random;

/**
 * Process-wide settings and helpers shared by the whole program: the verbose flag, the random
 * number generator and the handling of fatal errors.
 */
public class Util {

	/** Seed used when the run is not randomized, so that repeated runs behave the same. */
	private static final long FIXED_SEED = 0xB10CL;

	/** Whether the program prints detailed progress information. */
	private static boolean verbose = false;

	/** The shared random number generator, created by initRandom. */
	private static Random rand;

	/**
	 * Sets whether the program prints detailed progress information.
	 * 
	 * @param v true for verbose output
	 */
	public static void setVerbose(boolean v) {
		verbose = v;
	}

	/**
	 * @return true if the program prints detailed progress information
	 */
	public static boolean verbose() {
		return verbose;
	}

	/**
	 * Creates the shared random number generator.
	 * 
	 * @param randomize if true, the generator is seeded from the clock; otherwise it gets a
	 *        fixed seed, so that every run draws the same numbers
	 */
	public static void initRandom(boolean randomize) {
		if (randomize)
			rand = new Random(System.currentTimeMillis());
		else
			rand = new Random(FIXED_SEED);
	}

	/**
	 * Prints "Fatal error: " followed by the message to standard error, optionally a stack trace
	 * of the current thread, and exits with status 1.
	 * 
	 * @param msg the error message
	 * @param printTrace whether to print a stack trace of the current thread
	 */
	public static void fatalError(String msg, boolean printTrace) {
		System.err.println("Fatal error: " + msg);
		if (printTrace)
			Thread.dumpStack();
		System.exit(1);
	}

	/**
	 * Prints the message and a stack trace to standard error and exits with status 1.
	 * 
	 * @param msg the error message
	 */
	public static void fatalError(String msg) {
		fatalError(msg, true);
	}
}
