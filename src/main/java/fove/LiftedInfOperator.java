package fove;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class LiftedInfOperator {
	public abstract void operate();

	/**
	 * Absorption and summing-out ops take priority. If any exist, the other operator kinds are not
	 * built at all. The LinkedHashSet keeps insertion order and drops ops that are equal.
	 */
	public static Collection<LiftedInfOperator> validOps(
			Set<Parfactor> parfactors, ElimTester query) {
		Set<LiftedInfOperator> ops = new LinkedHashSet<LiftedInfOperator>();

		// add all possible absorption operations
		ops.addAll(Absorption.opFactory(parfactors, query));

		// add any valid summing out operations.
		ops.addAll(SummingOut.opFactory(parfactors, query));
		if (ops.size() > 0) {
			// if we're able to absorb evidence, do that before
			// trying any other operator.
			// This allows for absorbing evidence first -- this may simplify
			// the parfactors, thus giving ops lower cost.
			return ops;
		}

		ops.addAll(Propositionalization.opFactory(parfactors, query));
		// add all possible count expansion operators
		ops.addAll(CountExpansion.opFactory(parfactors, query));
		// add any valid exponentiation operations.
		ops.addAll(Exponentiation.opFactory(parfactors, query));
		// add any valid count conversion operations.
		ops.addAll(CountConversion.opFactory(parfactors, query));

		return ops;
	}

	/**
	 * The ops of validOps for max-product: terms are maximised out instead of summed out.
	 */
	public static Collection<LiftedInfOperator> validMaxOps(
			Set<Parfactor> parfactors, ElimTester query) {
		List<LiftedInfOperator> ops = new ArrayList<LiftedInfOperator>();
		for (LiftedInfOperator o : validOps(parfactors, query))
			ops.add((o instanceof SummingOut) ? ((SummingOut) o).toMax() : o);
		return ops;
	}

	/**
	 * returns logCost estimate (upper bound) of the op.
	 */
	public abstract double logCost();
}
