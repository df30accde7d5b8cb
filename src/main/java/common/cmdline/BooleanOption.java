package common.cmdline;

/**
 * An option without a value: it is true if it occurs on the command line.
 */
public class BooleanOption extends AbstractOption {

	private String docStr;
	/** The value when the option does not occur. */
	private boolean def;
	private boolean value;

	/**
	 * @param shortForm one character typed after "-", or null for none
	 * @param longForm the name typed after "--", or null for none
	 * @param def the value when the option does not occur
	 * @param docStr documentation shown in the usage message
	 */
	public BooleanOption(String shortForm, String longForm, boolean def, String docStr) {
		super(shortForm, longForm);
		this.def = def;
		this.value = def;
		this.docStr = docStr;
	}

	@Override
	public boolean expectsValue() {
		return false;
	}

	@Override
	public void recordOccurrence(String form, String valueString) {
		value = true;
	}

	@Override
	public String getUsageString() {
		return makeUsageString(null, docStr, String.valueOf(def));
	}

	/**
	 * @return true if the option occurred, else the default
	 */
	public boolean getValue() {
		return value;
	}
}
