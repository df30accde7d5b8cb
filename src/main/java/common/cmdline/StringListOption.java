package common.cmdline;

import java.util.ArrayList;
import java.util.List;

/**
 * An option that may occur several times; it collects the values of all occurrences.
 */
public class StringListOption extends AbstractOption {

	private String docStr;
	private List<String> value = new ArrayList<String>();

	/**
	 * @param shortForm one character typed after "-", or null for none
	 * @param longForm the name typed after "--", or null for none
	 * @param docStr documentation shown in the usage message
	 */
	public StringListOption(String shortForm, String longForm, String docStr) {
		super(shortForm, longForm);
		this.docStr = docStr;
	}

	@Override
	public boolean expectsValue() {
		return true;
	}

	@Override
	public void recordOccurrence(String form, String valueString) {
		value.add(valueString);
	}

	@Override
	public String getUsageString() {
		return makeUsageString("<s>", docStr, null);
	}

	/**
	 * @return the values in the order they occurred; empty if the option did not occur
	 */
	public List<String> getValue() {
		return value;
	}
}
