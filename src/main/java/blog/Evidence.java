package blog;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The observations of a run, in the order they were read.
 */
public class Evidence {

	private List<ValueEvidenceStatement> valueEvidence = new ArrayList<ValueEvidenceStatement>();

	public void addValueEvidence(ValueEvidenceStatement statement) {
		valueEvidence.add(statement);
	}

	/**
	 * Returns the observation statements as they were read.
	 */
	public Collection<ValueEvidenceStatement> getNotParsedValueEvidence() {
		return Collections.unmodifiableList(valueEvidence);
	}

	/**
	 * Returns the observed random variables.
	 */
	public Set<BayesNetVar> getEvidenceVars() {
		Set<BayesNetVar> vars = new LinkedHashSet<BayesNetVar>();
		for (ValueEvidenceStatement s : valueEvidence)
			vars.add(s.getObservedVar());
		return vars;
	}

	/**
	 * Checks every statement; prints the first bad one and returns false if there is one.
	 */
	public boolean checkTypesAndScope() {
		for (ValueEvidenceStatement s : valueEvidence)
			if (!s.checkTypesAndScope()) {
				System.out.println("Error: ill-typed evidence statement " + s);
				return false;
			}
		return true;
	}

	public void print(PrintStream s) {
		for (ValueEvidenceStatement e : valueEvidence)
			s.println("obs " + e + ";");
	}
}
