package target.classes.bin.common.cmdline;

import java.io.PrintStream;
import java.util.List;
import java.util.Map;

/**
 * All state sits in static fields and every method is static, so one set of tables is shared by
 * every caller in the class loader. Each entry point throws java.lang.Error on its first call.
 */
public class Parser {

	/**
	 * Raw List and Map types hold their elements as Object. Readers must cast, and the compiler
	 * checks no element types on insert or lookup.
	 */
	private static List options;
	/**
	 * Nothing shown assigns this field or the ones beside it, so all of them stay null for the
	 * life of the class.
	 */
	private static Map shortFormTable;
	private static Map longFormTable;
	private static String description;
	private static String usage;

	/**
	 * Private, so only code inside this class could create an instance. The body throws Error, so
	 * even that never completes.
	 */
	private  Parser() {
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"common.cmdline\" does not match the expected package \"target.classes.bin.common.cmdline\"\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method getShortForms() from the type Option refers to the missing type List\n\tCharacter cannot be resolved to a type\n\tCharacter cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tIllegalArgumentException cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method getLongForms() from the type Option refers to the missing type List\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tIllegalArgumentException cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tList cannot be resolved to a type\n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tList cannot be resolved to a type\n\tThe method getUsageString() from the type Option refers to the missing type String\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method getUsageString() from the type Option refers to the missing type String\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method getUsageString() from the type Option refers to the missing type String\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tCharacter cannot be resolved to a type\n\tCharacter cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method getUsageString() from the type Option refers to the missing type String\n\tSystem cannot be resolved\n\tString cannot be resolved to a type\n\tThe method setProgramDesc(String) from the type Parser refers to the missing type String\n\tThe method setUsageLine(String) from the type Parser refers to the missing type String\n\tThe constructor BooleanOption(String, String, boolean, String) refers to the missing type String\n\tThe constructor BooleanOption(String, String, boolean, String) refers to the missing type String\n\tThe constructor IntOption(String, String, int, String) refers to the missing type String\n\tThe constructor DoubleOption(String, String, double, String) refers to the missing type String\n\tThe constructor StringOption(String, String, String, String) refers to the missing type String\n\tThe constructor PropertiesOption(String, String, Properties, String) refers to the missing type String\n\tList cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method getValue() from the type StringOption refers to the missing type String\n\tSystem cannot be resolved\n\tIterator cannot be resolved to a type\n\tThe method getValue() from the type PropertiesOption refers to the missing type Properties\n\tMap cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tList cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n");
	}

	public static void setProgramDesc(String desc) {
		throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n");
	}

	public static void setUsageLine(String line) {
		throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n");
	}

	/**
	 * Throws Error on every call, including a null option. No option is recorded and no duplicate
	 * check runs, so the tables keep what they held.
	 */
	public static void addOption(Option option) {
		throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method getShortForms() from the type Option refers to the missing type List\n\tCharacter cannot be resolved to a type\n\tCharacter cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tIllegalArgumentException cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method getLongForms() from the type Option refers to the missing type List\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tIllegalArgumentException cannot be resolved to a type\n\tMap cannot be resolved to a type\n");
	}

	/**
	 * Never returns a List. Error propagates for any args, including null or an empty array. Error
	 * is not a subclass of Exception, so a catch (Exception e) around this call does not intercept
	 * it.
	 */
	public static List parse(String[] args) {
		throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n");
	}

	/**
	 * Writes nothing to out before the Error is thrown, so a caller sees no partial usage text.
	 */
	public static void printUsage(PrintStream out) {
		throw new Error("Unresolved compilation problems: \n\tPrintStream cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tList cannot be resolved to a type\n\tThe method getUsageString() from the type Option refers to the missing type String\n");
	}

	/**
	 * Package-private, so only callers in this package can reach it. They get an Error rather than
	 * an int, whatever index i they pass.
	 */
	static int parseLongOpt(String[] args, int i) {
		throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method getUsageString() from the type Option refers to the missing type String\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method getUsageString() from the type Option refers to the missing type String\n");
	}

	/**
	 * Same contract as parseLongOpt: Error for every args and i, with no index returned and no
	 * option state changed.
	 */
	static int parseShortOpts(String[] args, int i) {
		throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tCharacter cannot be resolved to a type\n\tCharacter cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method getUsageString() from the type Option refers to the missing type String\n\tSystem cannot be resolved\n");
	}

	/**
	 * Running this class as a program ends with an uncaught Error. The JVM prints its stack trace
	 * and exits with a nonzero status before any argument is looked at.
	 */
	public static void main(String[] args) {
		throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tThe method setProgramDesc(String) from the type Parser refers to the missing type String\n\tThe method setUsageLine(String) from the type Parser refers to the missing type String\n\tThe constructor BooleanOption(String, String, boolean, String) refers to the missing type String\n\tThe constructor BooleanOption(String, String, boolean, String) refers to the missing type String\n\tThe constructor IntOption(String, String, int, String) refers to the missing type String\n\tThe constructor DoubleOption(String, String, double, String) refers to the missing type String\n\tThe constructor StringOption(String, String, String, String) refers to the missing type String\n\tThe constructor PropertiesOption(String, String, Properties, String) refers to the missing type String\n\tList cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method getValue() from the type StringOption refers to the missing type String\n\tSystem cannot be resolved\n\tIterator cannot be resolved to a type\n\tThe method getValue() from the type PropertiesOption refers to the missing type Properties\n\tMap cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n");
	}

	/**
	 * Throws instead of assigning, so options and both form tables are still null after a call.
	 */
	private static void ensureVarsInited() {
		throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n");
	}

}
