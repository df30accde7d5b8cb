package common.cmdline;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class of the options: it keeps the option's forms and registers the option with the
 * Parser when constructed.
 */
public abstract class AbstractOption implements Option {

	/** Width of the column holding the forms and value placeholder in the usage message. */
	private static final int FORMS_WIDTH = 24;

	private List<String> shortForms = new ArrayList<String>();
	private List<String> longForms = new ArrayList<String>();

	/**
	 * Creates an option with the given forms and registers it with the Parser.
	 * 
	 * @param shortForm one character typed after "-", or null for none
	 * @param longForm the name typed after "--", or null for none
	 */
	public AbstractOption(String shortForm, String longForm) {
		if (shortForm != null)
			shortForms.add(shortForm);
		if (longForm != null)
			longForms.add(longForm);
		Parser.addOption(this);
	}

	@Override
	public List<String> getShortForms() {
		return shortForms;
	}

	@Override
	public List<String> getLongForms() {
		return longForms;
	}

	/**
	 * @return the forms as the user types them, e.g. "-e/--engine" or "--package"
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (String s : shortForms) {
			if (sb.length() > 0)
				sb.append('/');
			sb.append('-').append(s);
		}
		for (String s : longForms) {
			if (sb.length() > 0)
				sb.append('/');
			sb.append("--").append(s);
		}
		return sb.toString();
	}

	/**
	 * Builds a usage line: the forms, the value placeholder, the documentation and the default.
	 * 
	 * @param valueDesc placeholder for the value, e.g. "&lt;s&gt;", or null if none is expected
	 * @param docStr documentation of the option
	 * @param defaultStr the default value as text, or null to show none
	 */
	protected String makeUsageString(String valueDesc, String docStr, String defaultStr) {
		StringBuilder sb = new StringBuilder("  ");
		sb.append(toString());
		if (valueDesc != null)
			sb.append(' ').append(valueDesc);
		do {
			sb.append(' ');
		} while (sb.length() < FORMS_WIDTH + 2);
		sb.append(docStr);
		if (defaultStr != null)
			sb.append(" (default: ").append(defaultStr).append(')');
		return sb.toString();
	}

	/**
	 * Reports a value that the option cannot take, prints the usage and exits with status 1.
	 * 
	 * @param form the form as the user typed it
	 * @param valueString the rejected value
	 */
	protected void invalidValue(String form, String valueString) {
		System.err.println("Invalid value for option " + form + ": " + valueString);
		Parser.printUsage(System.err);
		System.exit(1);
	}
}
