package fove;

import java.util.Set;

/**
 * Chooses the next lifted inference operator to apply to a set of parfactors.
 */
public interface LiftedInfOperatorOracle {

	LiftedInfOperator nextOperator(Set<Parfactor> factors, ElimTester query);
}
