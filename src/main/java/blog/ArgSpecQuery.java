package blog;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import ve.Factor;
import ve.Potential;

/**
 * A query for the posterior of one ground term.
 */
public class ArgSpecQuery extends Query {

	private Term term;

	public ArgSpecQuery(Term term) {
		this.term = term;
	}

	public Term getArgSpec() {
		return term;
	}

	@Override
	public Collection<? extends BayesNetVar> getVariables() {
		return Collections.singletonList(term.getVariable());
	}

	/**
	 * Returns the time step of the queried term if its function is time-extended, else null.
	 */
	public Integer getQueriedTime() {
		if (!(term instanceof FuncAppTerm))
			return null;
		return (Integer) ((FuncAppTerm) term).getFunction().getCPD().getBindingFor(term);
	}

	@Override
	public void setPosterior(Factor posterior) {
		Potential pot = posterior.getPotential();
		double[] p = new double[pot.size()];
		for (int i = 0; i < p.length; i++)
			p[i] = pot.getValue(i);
		setProbabilities(p);
	}

	@Override
	protected List<?> values() {
		return term.getType().range();
	}

	@Override
	public String toString() {
		return term.toString();
	}
}
