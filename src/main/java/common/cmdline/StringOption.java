package common.cmdline;

/**
 * An option whose value is a string.
 */
public class StringOption extends AbstractOption {

	private String docStr;
	/** The value when the option does not occur. */
	private String def;
	private String value;

	/**
	 * @param shortForm one character typed after "-", or null for none
	 * @param longForm the name typed after "--", or null for none
	 * @param def the value when the option does not occur; may be null
	 * @param docStr documentation shown in the usage message
	 */
	public StringOption(String shortForm, String longForm, String def, String docStr) {
		super(shortForm, longForm);
		this.def = def;
		this.value = def;
		this.docStr = docStr;
	}

	@Override
	public boolean expectsValue() {
		return true;
	}

	@Override
	public void recordOccurrence(String form, String valueString) {
		value = valueString;
	}

	@Override
	public String getUsageString() {
		return makeUsageString("<s>", docStr, def);
	}

	/**
	 * @return the value of the last occurrence, else the default
	 */
	public String getValue() {
		return value;
	}
}
