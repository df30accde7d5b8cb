package common.cmdline;

import java.util.List;

/**
 * A command-line option. The Parser looks an option up by its short forms (one character, typed
 * after "-") and long forms (typed after "--") and reports each occurrence to it.
 */
public interface Option {

	/**
	 * @return true if the option takes a value, as in "-e x" or "--engine=x"
	 */
	boolean expectsValue();

	/**
	 * Records one occurrence of the option on the command line.
	 * 
	 * @param form the form as the user typed it, e.g. "-e" or "--engine"
	 * @param valueString the value given with the option, or null if it expects none
	 */
	void recordOccurrence(String form, String valueString);

	/**
	 * @return one line describing the option for the usage message
	 */
	String getUsageString();

	/**
	 * @return the one-character short forms, without the leading "-"
	 */
	List<String> getShortForms();

	/**
	 * @return the long forms, without the leading "--"
	 */
	List<String> getLongForms();
}
