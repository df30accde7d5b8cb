/*
 * Represents a query for the probability that every term in a conjunction is true, answered from a
 * factor over the conjuncts' variables. The posterior is collapsed into two numbers, true first
 * and false second, in the order that values() lists them.
 */
package blog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import ve.Factor;
import ve.Potential;

/**
 * A query for the probability that a conjunction of ground Boolean terms holds.
 */
public class FormulaQuery extends Query {

	private List<Term> conjuncts;

	public FormulaQuery(List<Term> conjuncts) {
		// Copied, so later changes to the caller's list do not alter the query.
		this.conjuncts = new ArrayList<Term>(conjuncts);
	}

	public List<Term> getConjuncts() {
		return Collections.unmodifiableList(conjuncts);
	}

	@Override
	public Collection<? extends BayesNetVar> getVariables() {
		List<BayesNetVar> vars = new ArrayList<BayesNetVar>();
		// A variable that appears in more than one conjunct is listed once, going by BasicVar
		// equality.
		for (Term t : conjuncts)
			if (!vars.contains(t.getVariable()))
				vars.add(t.getVariable());
		return vars;
	}

	/**
	 * Sets the posterior from the joint distribution of the conjuncts: the conjunction holds
	 * where every one of them is true.
	 */
	public void setJointPosterior(Factor joint) {
		Potential pot = joint.getPotential();
		// Each dimension of the joint is read as a Boolean, and a row counts for the conjunction
		// only if every index equals the index of TRUE.
		int trueIndex = BuiltInTypes.BOOLEAN.range().indexOf(Boolean.TRUE);
		double holds = 0;
		double total = 0;
		for (int i = 0; i < pot.size(); i++) {
			int[] a = pot.assignment(i);
			boolean all = true;
			for (int j = 0; j < a.length; j++)
				all &= (a[j] == trueIndex);
			if (all)
				holds += pot.getValue(i);
			// The total covers all rows, so an unnormalised joint still works: with two variables,
			// holds is the (true,true) entry and false receives the other three.
			total += pot.getValue(i);
		}
		setProbabilities(new double[] { holds, total - holds });
	}

	@Override
	public void setPosterior(Factor posterior) {
		setJointPosterior(posterior);
	}

	@Override
	protected List<?> values() {
		return Arrays.asList(Boolean.TRUE, Boolean.FALSE);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < conjuncts.size(); i++) {
			if (i > 0)
				sb.append(" & ");
			sb.append(conjuncts.get(i));
		}
		return sb.toString();
	}
}
