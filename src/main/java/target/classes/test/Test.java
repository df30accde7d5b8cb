/*
 * Holds the settings for a command-line program as private static fields: input file names,
 * inference properties, sample and time-step counts, the Model, Evidence and Query objects from
 * the blog package, output options and a list of SetupExtender objects. main and parseOptions both
 * take the raw argument array; they and the public constructor throw java.lang.Error when invoked.
 * Since no field has an initializer and no statement assigns one, every field keeps its Java
 * default: null for references, false for booleans and 0 for ints.
 */
package target.classes.test;

import blog.Evidence;
import blog.Model;
import blog.Query;
import blog.SetupExtender;

import java.util.List;
import java.util.Properties;

public class Test {
	/**
	 * A list of several names, while histOut and outputPath below are single strings.
	 */
	private static List<String> filenames;
	/**
	 * java.util.Properties, the same type PropertiesOption.getValue declares as its result.
	 */
	private static Properties inferenceProps;
	private static boolean randomize;
	/**
	 * numSamples and numStatSamples are separate counts; both stay 0 because nothing here sets
	 * them.
	 */
	private static int numSamples;
	private static int numStatSamples;
	private static int timesteps;
	/**
	 * model, evidence and queries are the only fields typed by the imported blog classes apart
	 * from setupExtenders.
	 */
	private static Model model;
	private static Evidence evidence;
	private static List<Query> queries;
	private static boolean generate;
	private static List<String> packages;
	private static boolean verbose;
	private static boolean dynamic;
	private static boolean extend;
	private static boolean debug;
	private static boolean parameterised;
	private static boolean ondemand;
	private static String outputPath;
	/**
	 * An int interval kept next to outputPath; with the default of 0 in place, any code dividing
	 * by it would fail, though no shown statement does.
	 */
	private static int outputInterval;
	private static String histOut;
	/**
	 * Shares its name with the int field in Statistics that setAlpha takes.
	 */
	private static int alpha;
	/**
	 * The last field and the only list of blog.SetupExtender objects; like the others it stays
	 * null.
	 */
	private static List<SetupExtender> setupExtenders;

	/**
	 * Public and without parameters, yet every member of Test is static, so an instance would add
	 * nothing; the throw means none is ever built.
	 */
	public Test() {
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"test\" does not match the expected package \"target.classes.test\"\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.HashMap cannot be resolved\n\tThe import java.util.Iterator cannot be resolved\n\tThe import java.util.LinkedList cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Properties cannot be resolved\n\tImplicit super constructor Object() is undefined for default constructor. Must define an explicit constructor\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSuppressWarnings cannot be resolved to a type\n\tList cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tList cannot be resolved to a type\n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSystem cannot be resolved\n\tProperties cannot be resolved to a type\n\tSystem cannot be resolved\n\tProperties cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tThe method getParfactors() from the type Model refers to the missing type List\n\tThe method getParfactors() from the type Model refers to the missing type List\n\tThe method getFunctions() from the type Model refers to the missing type Collection\n\tList cannot be resolved to a type\n\tString cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tList cannot be resolved to a type\n\tThe method getEvidenceVars() from the type Evidence refers to the missing type Set\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n\tProperties cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tRuntime cannot be resolved to a type\n\tRuntime cannot be resolved\n\tString cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tOutOfMemoryError cannot be resolved to a type\n\tSystem cannot be resolved\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tArrayIndexOutOfBoundsException cannot be resolved to a type\n\tSystem cannot be resolved\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tException cannot be resolved to a type\n\tSystem cannot be resolved\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSuppressWarnings cannot be resolved to a type\n\tString cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tString cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tString cannot be resolved to a type\n\tThe method setProgramDesc(String) from the type Parser refers to the missing type String\n\tThe method setUsageLine(String) from the type Parser refers to the missing type String\n\tThe constructor BooleanOption(String, String, boolean, String) refers to the missing type String\n\tThe constructor StringOption(String, String, String, String) refers to the missing type String\n\tThe constructor IntOption(String, String, int, String) refers to the missing type String\n\tThe constructor IntOption(String, String, int, String) refers to the missing type String\n\tThe constructor IntOption(String, String, int, String) refers to the missing type String\n\tThe constructor IntOption(String, String, int, String) refers to the missing type String\n\tThe constructor StringOption(String, String, String, String) refers to the missing type String\n\tList cannot be resolved to a type\n\tString cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tString cannot be resolved to a type\n\tLinkedList cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n");
	}

	/**
	 * The JVM entry point. The Error it throws is not caught here, so launching the class prints
	 * the stack trace and the process ends with a non-zero exit status.
	 */
	public static void main(String[] args) {
		throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSuppressWarnings cannot be resolved to a type\n\tList cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tList cannot be resolved to a type\n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSystem cannot be resolved\n\tProperties cannot be resolved to a type\n\tSystem cannot be resolved\n\tProperties cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tThe method getParfactors() from the type Model refers to the missing type List\n\tThe method getParfactors() from the type Model refers to the missing type List\n\tThe method getFunctions() from the type Model refers to the missing type Collection\n\tList cannot be resolved to a type\n\tString cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tList cannot be resolved to a type\n\tThe method getEvidenceVars() from the type Evidence refers to the missing type Set\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n\tProperties cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tRuntime cannot be resolved to a type\n\tRuntime cannot be resolved\n\tString cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tOutOfMemoryError cannot be resolved to a type\n\tSystem cannot be resolved\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tArrayIndexOutOfBoundsException cannot be resolved to a type\n\tSystem cannot be resolved\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tException cannot be resolved to a type\n\tSystem cannot be resolved\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n");
	}

	/**
	 * Package-private and static, so other classes in target.classes.test can call it directly
	 * with an argument array; it throws before reading args, so even an empty array changes
	 * nothing.
	 */
	static void parseOptions(String[] args) {
		throw new Error("Unresolved compilation problems: \n\tSuppressWarnings cannot be resolved to a type\n\tString cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tString cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tString cannot be resolved to a type\n\tThe method setProgramDesc(String) from the type Parser refers to the missing type String\n\tThe method setUsageLine(String) from the type Parser refers to the missing type String\n\tThe constructor BooleanOption(String, String, boolean, String) refers to the missing type String\n\tThe constructor StringOption(String, String, String, String) refers to the missing type String\n\tThe constructor IntOption(String, String, int, String) refers to the missing type String\n\tThe constructor IntOption(String, String, int, String) refers to the missing type String\n\tThe constructor IntOption(String, String, int, String) refers to the missing type String\n\tThe constructor IntOption(String, String, int, String) refers to the missing type String\n\tThe constructor StringOption(String, String, String, String) refers to the missing type String\n");
	}
}
