package common.cmdline;

/**
 * An option whose value is a floating-point number.
 */
public class DoubleOption extends AbstractOption {

	private String docStr;
	/** The value when the option does not occur. */
	private double def;
	private double value;

	/**
	 * @param shortForm one character typed after "-", or null for none
	 * @param longForm the name typed after "--", or null for none
	 * @param def the value when the option does not occur
	 * @param docStr documentation shown in the usage message
	 */
	public DoubleOption(String shortForm, String longForm, double def, String docStr) {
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
	 * Sets the value; a value that is not a number ends the program with status 1.
	 */
	@Override
	public void recordOccurrence(String form, String valueString) {
		try {
			value = Double.parseDouble(valueString);
		} catch (NumberFormatException e) {
			invalidValue(form, valueString);
		}
	}

	@Override
	public String getUsageString() {
		return makeUsageString("<x>", docStr, String.valueOf(def));
	}

	/**
	 * @return the value of the last occurrence, else the default
	 */
	public double getValue() {
		return value;
	}
}
