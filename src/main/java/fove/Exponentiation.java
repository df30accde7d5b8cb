package fove;

import blog.LogicalVar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import test.Statistics;

/**
 * Removes the logical variables of a parfactor that occur in no term, raising its potential
 * to the number of their groundings.
 */
public class Exponentiation extends LiftedInfOperator {

	private Set<Parfactor> parfactors;
	private Parfactor pf;

	private Exponentiation(Set<Parfactor> parfactors, Parfactor pf) {
		this.parfactors = parfactors;
		this.pf = pf;
	}

	public static Collection<LiftedInfOperator> opFactory(Set<Parfactor> parfactors,
			ElimTester query) {
		List<LiftedInfOperator> ops = new ArrayList<LiftedInfOperator>();
		for (Parfactor p : parfactors)
			if (!p.isEvidence && !p.unusedLogicalVars().isEmpty())
				ops.add(new Exponentiation(parfactors, p));
		return ops;
	}

	@Override
	public double logCost() {
		// it makes a parfactor simpler
		return -1;
	}

	@Override
	public void operate() {
		Statistics.getInstance().incrOps();
		Parfactor result = pf;
		for (LogicalVar l : pf.unusedLogicalVars())
			result = result.exponentiate(l);
		parfactors.remove(pf);
		parfactors.add(result);
	}

	@Override
	public String toString() {
		return "Exponentiation of " + pf.unusedLogicalVars() + " in " + pf;
	}
}
