package common.cmdline;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * All state sits in static fields and every method is static, so one set of tables is shared by
 * every caller in the class loader.
 */
public class Parser {

	/**
	 * Raw List and Map types hold their elements as Object. Readers must cast, and the compiler
	 * checks no element types on insert or lookup.
	 */
	private static List options;
	private static Map shortFormTable;
	private static Map longFormTable;
	private static String description;
	private static String usage;

	/**
	 * Private, so only code inside this class could create an instance.
	 */
	private  Parser() {
	}

	/**
	 * Sets the program description, the first line of the usage message.
	 */
	public static void setProgramDesc(String desc) {
		description = desc;
	}

	/**
	 * Sets the usage line that printUsage prints after the program description.
	 */
	public static void setUsageLine(String line) {
		usage = line;
	}

	/**
	 * Registers an option; options are matched and listed in the order they are added.
	 * 
	 * @throws IllegalArgumentException if a short form is not exactly one character, or a short
	 *         or long form of the option is already taken by another option
	 */
	public static void addOption(Option option) {
		ensureVarsInited();
		for (String form : option.getShortForms()) {
			if (form.length() != 1)
				throw new IllegalArgumentException("Short form of option is not one character: "
						+ form);
			Character c = Character.valueOf(form.charAt(0));
			if (shortFormTable.containsKey(c))
				throw new IllegalArgumentException("Option -" + form + " is defined twice");
			shortFormTable.put(c, option);
		}
		for (String form : option.getLongForms()) {
			if (longFormTable.containsKey(form))
				throw new IllegalArgumentException("Option --" + form + " is defined twice");
			longFormTable.put(form, option);
		}
		options.add(option);
	}

	/**
	 * Parses the command line and records every option occurrence with its option. "--" ends the
	 * options; a lone "-" is an ordinary argument. An unknown option or a missing or bad value
	 * prints a message and the usage to standard error and exits with status 1.
	 * 
	 * @param args the command-line arguments
	 * @return the arguments that are not options or option values, in order
	 */
	public static List parse(String[] args) {
		ensureVarsInited();
		List<String> result = new ArrayList<String>();
		int i = 0;
		while (i < args.length) {
			String arg = args[i];
			if (arg.equals("--")) {
				for (i++; i < args.length; i++)
					result.add(args[i]);
			} else if (arg.startsWith("--")) {
				i = parseLongOpt(args, i);
			} else if (arg.startsWith("-") && arg.length() > 1) {
				i = parseShortOpts(args, i);
			} else {
				result.add(arg);
				i++;
			}
		}
		return result;
	}

	/**
	 * Prints the program description, the usage line and one line for each option.
	 */
	public static void printUsage(PrintStream out) {
		ensureVarsInited();
		StringBuilder sb = new StringBuilder();
		String nl = System.lineSeparator();
		if (description != null)
			sb.append(description).append(nl);
		if (usage != null)
			sb.append(usage).append(nl);
		sb.append("Options:").append(nl);
		for (Object option : options) {
			sb.append(((Option) option).getUsageString()).append(nl);
		}
		out.print(sb.toString());
		out.flush();
	}

	/**
	 * Package-private, so only callers in this package can reach it. Handles the long option
	 * args[i] ("--name", "--name=value" or "--name value") and returns the index of the next
	 * argument to parse.
	 */
	static int parseLongOpt(String[] args, int i) {
		String arg = args[i];
		String name = arg.substring(2);
		String value = null;
		int eq = name.indexOf('=');
		if (eq >= 0) {
			value = name.substring(eq + 1);
			name = name.substring(0, eq);
		}
		Option option = (Option) longFormTable.get(name);
		if (option == null)
			exitWithUsage("Unrecognized option: " + arg);
		String form = "--" + name;
		if (!option.expectsValue()) {
			if (value != null)
				exitWithUsage("Option " + form + " does not take a value");
		} else if (value == null) {
			i++;
			if (i >= args.length)
				exitWithUsage("Missing value for option " + form);
			value = args[i];
		}
		option.recordOccurrence(form, value);
		return i + 1;
	}

	/**
	 * Handles args[i], a group of short options such as "-dv", "-ex" or "-e": options without a
	 * value may be grouped; an option with a value takes the rest of the group or else the next
	 * argument. Returns the index of the next argument to parse.
	 */
	static int parseShortOpts(String[] args, int i) {
		String arg = args[i];
		for (int pos = 1; pos < arg.length(); pos++) {
			char c = arg.charAt(pos);
			String form = "-" + c;
			Option option = (Option) shortFormTable.get(Character.valueOf(c));
			if (option == null)
				exitWithUsage("Unrecognized option: " + form);
			if (!option.expectsValue()) {
				option.recordOccurrence(form, null);
				continue;
			}
			String value;
			if (pos + 1 < arg.length()) {
				value = arg.substring(pos + 1);
			} else {
				i++;
				if (i >= args.length)
					exitWithUsage("Missing value for option " + form);
				value = args[i];
			}
			option.recordOccurrence(form, value);
			break;
		}
		return i + 1;
	}

	/**
	 * Prints the message and the usage to standard error and exits with status 1.
	 */
	private static void exitWithUsage(String msg) {
		System.err.println(msg);
		printUsage(System.err);
		System.exit(1);
	}

	/**
	 * Demonstrates the parser: parses the given arguments with a few options and prints each
	 * option's value, each property set with -P and the remaining arguments.
	 */
	public static void main(String[] args) {
		setProgramDesc("Test program for the command-line parser");
		setUsageLine("Usage: java common.cmdline.Parser [options] <arg1> ... <argN>");
		BooleanOption optDebug = new BooleanOption("d", "debug", false, "Print debugging output");
		BooleanOption optVerbose = new BooleanOption("v", "verbose", false, "Print more output");
		IntOption optNum = new IntOption("n", "number", 10, "Use <n> samples");
		DoubleOption optThreshold = new DoubleOption("t", "threshold", 0.5,
				"Use threshold <x>");
		StringOption optEngine = new StringOption("e", "engine", "default", "Use engine <s>");
		PropertiesOption optProps = new PropertiesOption("P", null, null,
				"Set property <key> to <value>");

		List<?> rest = parse(args);
		StringBuilder sb = new StringBuilder();
		String nl = System.lineSeparator();
		sb.append("debug = ").append(optDebug.getValue()).append(nl);
		sb.append("verbose = ").append(optVerbose.getValue()).append(nl);
		sb.append("number = ").append(optNum.getValue()).append(nl);
		sb.append("threshold = ").append(optThreshold.getValue()).append(nl);
		sb.append("engine = ").append(optEngine.getValue()).append(nl);
		Properties props = optProps.getValue();
		for (Map.Entry<Object, Object> entry : props.entrySet()) {
			sb.append(entry.getKey()).append(" = ").append(entry.getValue()).append(nl);
		}
		sb.append("arguments = ").append(rest).append(nl);
		System.out.print(sb.toString());
	}

	/**
	 * Creates the option list and the form tables on first use: options may register before or
	 * after any other call.
	 */
	private static void ensureVarsInited() {
		if (options == null) {
			options = new ArrayList<Option>();
			shortFormTable = new HashMap<Character, Option>();
			longFormTable = new HashMap<String, Option>();
		}
	}

}
