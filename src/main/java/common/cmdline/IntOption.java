package common.cmdline;

/**
 * An option whose value is an integer.
 */
public class IntOption extends AbstractOption {

	private String docStr;
	/** The value when the option does not occur. */
	private int def;
	private int value;

	/**
	 * @param shortForm one character typed after "-", or null for none
	 * @param longForm the name typed after "--", or null for none
	 * @param def the value when the option does not occur
	 * @param docStr documentation shown in the usage message
	 */
	public IntOption(String shortForm, String longForm, int def, String docStr) {
		super(shortForm, longForm);
		this.def = def;
		this.value = def;
		this.docStr = docStr;
	}

	@Override
	public boolean expectsValue() {
		return true;
	}

	/**
	 * Sets the value; a value that is not an integer ends the program with status 1.
	 */
	@Override
	public void recordOccurrence(String form, String valueString) {
		try {
			value = Integer.parseInt(valueString);
		} catch (NumberFormatException e) {
			invalidValue(form, valueString);
		}
	}

	@Override
	public String getUsageString() {
		return makeUsageString("<n>", docStr, String.valueOf(def));
	}

	/**
	 * @return the value of the last occurrence, else the default
	 */
	public int getValue() {
		return value;
	}
}
