/*
 * Declares a holder for one run's figures: a file name and engine string, structural sizes,
 * inference settings, timings with a list of split times, a memory figure and a total operation
 * counter plus six more long counters. A private constructor and a private static instance field
 * limit creation to this class. Each constructor and method throws java.lang.Error when called, so
 * getInstance yields no object and none of the setters, counters or print methods reads or changes
 * a field; the fields fix the data layout only.
 */
package target.classes.test;

import java.util.List;
import java.io.PrintStream;

public class Statistics {
	/**
	 * Private and static with an explicit null start; because the constructor is private too, only
	 * code inside Statistics could create the object stored here.
	 */
	private static Statistics instance = null;

	// general info
	private String filename;
	/**
	 * Together with filename, the only String fields; setGeneral and clear are the methods whose
	 * signatures or bodies deal with these names.
	 */
	private String engine;

	// structure
	private boolean fojt;
	/**
	 * The four int size fields share their names with parameters of setGeneral, and clusterSize
	 * also appears in setJtreeValues.
	 */
	private int modelSize;
	private int domainSize;
	private int graphSize;
	private int clusterSize;
	private int evidenceSize;
	private int queryCount;

	// inference
	private int alpha;
	/**
	 * Declared next to alpha, yet no method signature here takes or returns this flag.
	 */
	private boolean ondemand;

	private long totalTime;
	private long msgTime;
	/**
	 * The only collection field and the only one needing an object rather than a primitive
	 * default; with no initializer it would start null in any instance, not empty.
	 */
	private List<Long> splitTimes;

	// memory usage
	private long mem;

	// number of operations
	private long ops;
	/**
	 * Each of these six counters has a matching incrOps method below whose name uses the same
	 * suffix; the counters are long, like ops.
	 */
	private long opsSO;
	private long opsCC;
	private long opsCE;
	private long opsPr;
	private long opsAb;
	private long opsSp;

	/**
	 * Private, so other classes cannot call it; because it throws, no Statistics object comes into
	 * existence.
	 */
	private Statistics() {
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"test\" does not match the expected package \"target.classes.test\"\n\tThe import java.io.File cannot be resolved\n\tThe import java.io.FileWriter cannot be resolved\n\tThe import java.io.IOException cannot be resolved\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.io.PrintWriter cannot be resolved\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tString cannot be resolved to a type\n\tFile cannot be resolved to a type\n\tFile cannot be resolved to a type\n\tFileWriter cannot be resolved to a type\n\tFileWriter cannot be resolved to a type\n\tPrintWriter cannot be resolved to a type\n\tPrintWriter cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tIOException cannot be resolved to a type\n\tSystem cannot be resolved\n\tString cannot be resolved to a type\n\tFileWriter cannot be resolved to a type\n\tFileWriter cannot be resolved to a type\n\tPrintWriter cannot be resolved to a type\n\tPrintWriter cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tIOException cannot be resolved to a type\n\tSystem cannot be resolved\n\tString cannot be resolved to a type\n\tFile cannot be resolved to a type\n\tFile cannot be resolved to a type\n\tFileWriter cannot be resolved to a type\n\tFileWriter cannot be resolved to a type\n\tPrintWriter cannot be resolved to a type\n\tPrintWriter cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tIOException cannot be resolved to a type\n\tSystem cannot be resolved\n\tPrintStream cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n");
	}

	/**
	 * The static entry point other code uses in place of the private constructor; it throws
	 * instead of returning, so instance is not filled in.
	 */
	public static Statistics getInstance() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Each of the seven parameters has the same name as a field, so inside the body the bare names
	 * would refer to the parameters and the fields would need this. to be reached.
	 */
	public void setGeneral(String filename, String engine, int modelSize,
			int domainSize, int graphSize, int clusterSize, boolean fojt) {
		throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n");
	}

	/**
	 * The only getter in the class; it throws, so the fojt flag is never reported back.
	 */
	public boolean isFojt() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void setAlpha(int alpha) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void setMem(long mem) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Takes three separate times; of these only msgTime has a field of the same name, and the
	 * split value has the list splitTimes as its nearest counterpart.
	 */
	public void setJtreeTimes(long buildTime, long msgTime, long splitTime) {
		throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n");
	}

	/**
	 * Takes a single long that would fit the splitTimes list, but the body throws before any list
	 * is touched.
	 */
	public void addSplitTime(long splitTime) {
		throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n");
	}

	/**
	 * Declared as a plain void reset with no arguments; like the setters it throws, so no field is
	 * restored to a default.
	 */
	public void clear() {
		throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n");
	}

	public void setTotalTime(long totalTime) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void setJtreeValues(int clusterSize, int evidenceSize) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Unlike the incrOps methods, this one takes an explicit amount; it throws regardless of the
	 * value passed, including zero or a negative number.
	 */
	public void addOps(long ops) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void incrOps() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void incrOpsSO() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void incrOpsCC() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void incrOpsCE() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void incrOpsPr() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void incrOpsAb() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void incrOpsSp() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * fileDir names a location and append chooses between adding to and replacing output, going by
	 * the parameter names and the java.io types involved; the body throws before using either.
	 */
	public void printGeneral(String fileDir, boolean append) {
		throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tFile cannot be resolved to a type\n\tFile cannot be resolved to a type\n\tFileWriter cannot be resolved to a type\n\tFileWriter cannot be resolved to a type\n\tPrintWriter cannot be resolved to a type\n\tPrintWriter cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tIOException cannot be resolved to a type\n\tSystem cannot be resolved\n");
	}

	/**
	 * Adds an int err parameter that printGeneral lacks and drops the append flag.
	 */
	public void printSpecifics(String fileDir, int err) {
		throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tFileWriter cannot be resolved to a type\n\tFileWriter cannot be resolved to a type\n\tPrintWriter cannot be resolved to a type\n\tPrintWriter cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tIOException cannot be resolved to a type\n\tSystem cannot be resolved\n");
	}

	/**
	 * Combines the parameters of printGeneral and printSpecifics, taking both append and err.
	 */
	public void printStatistics(String fileDir, boolean append, int err) {
		throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tFile cannot be resolved to a type\n\tFile cannot be resolved to a type\n\tFileWriter cannot be resolved to a type\n\tFileWriter cannot be resolved to a type\n\tPrintWriter cannot be resolved to a type\n\tPrintWriter cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tIOException cannot be resolved to a type\n\tSystem cannot be resolved\n");
	}

	/**
	 * Accepts any PrintStream, for example System.out, rather than a directory; the body throws
	 * before writing to it.
	 */
	public void print(PrintStream out) {
		throw new Error("Unresolved compilation problems: \n\tPrintStream cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n");
	}

	/**
	 * Paired with setMsgTime below: the names distinguish adding to the message time from
	 * replacing it, but both throw, so msgTime is never changed.
	 */
	public void addMsgTime(long newMsgTime) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void setMsgTime(long newMsgTime) {
		throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n\tList cannot be resolved to a type\n\tLong cannot be resolved to a type\n");
	}
}
