/*
 * Runs lifted max-elimination on maxelim.blog down to the first query's term and multiplies what
 * is left into one parfactor over that term. It then enumerates all 16 ground assignments of the
 * model's four ground variables and keeps, for each value of the term, the largest product of
 * factor values. The two results are compared after normalising, so they need only agree up to a
 * constant factor.
 */
package fove;

import static org.junit.Assert.assertEquals;

import blog.ArgSpecQuery;
import blog.BasicVar;
import blog.Evidence;
import blog.Model;
import blog.Query;
import blog.Term;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import test.Posteriors;

import ve.Factor;

/**
 * Lifted max-elimination against brute-force max-product over all ground assignments.
 */
public class LiftedMaxElimTest {

	@Test
	public void liftedMaxEqualsBruteForceMaxProduct() {
		List<Query> queries = new ArrayList<Query>();
		Model model = Posteriors.load("src/test/resources/maxelim.blog", new Evidence(), queries);
		Term a = ((ArgSpecQuery) queries.get(0)).getArgSpec();

		Set<Parfactor> set = new LinkedHashSet<Parfactor>();
		for (Parfactor p : model.getParfactors())
			set.add(new Parfactor(p));
		// liftedMax changes the set in place; afterwards its parfactors, once simplified and
		// multiplied, must cover only the query term.
		LiftedMaxElim.liftedMax(set, new GroundQuery(Collections.singleton(a)));
		List<Parfactor> rest = new ArrayList<Parfactor>();
		for (Parfactor p : set)
			rest.add(p.simplify());
		Parfactor result = Parfactor.multiply(rest);
		assertEquals(Collections.singletonList(a), result.dimTerms());
		// The term is taken as two-valued, read at indices 0 and 1.
		double[] lifted = { result.potential().getValue(0), result.potential().getValue(1) };

		List<Factor> factors = new ArrayList<Factor>();
		for (Parfactor p : model.getParfactors())
			factors.addAll(p.getFactors());
		List<BasicVar> vars = new ArrayList<BasicVar>();
		for (Factor f : factors)
			for (BasicVar v : f.getRandomVars())
				if (!vars.contains(v))
					vars.add(v);
		assertEquals(4, vars.size());
		int q = vars.indexOf(a.getVariable());
		double[] ground = new double[2];
		// Bit i of bits is the value of vars[i]; for example bits = 5 (binary 0101) sets vars 0
		// and 2 to 1 and the others to 0.
		for (int bits = 0; bits < (1 << vars.size()); bits++) {
			double product = 1;
			for (Factor f : factors) {
				int[] values = new int[f.getRandomVars().size()];
				for (int i = 0; i < values.length; i++)
					values[i] = (bits >> vars.indexOf(f.getRandomVars().get(i))) & 1;
				product *= f.getPotential().getValue(values);
			}
			int value = (bits >> q) & 1;
			// ground starts at zeros, so with nonnegative potentials the first product for each
			// value replaces it.
			ground[value] = Math.max(ground[value], product);
		}
		// Both pairs are normalised before comparing, since only their ratios have to match.
		double l = lifted[0] + lifted[1];
		double g = ground[0] + ground[1];
		assertEquals(ground[0] / g, lifted[0] / l, 1e-9);
		assertEquals(ground[1] / g, lifted[1] / l, 1e-9);
	}
}
