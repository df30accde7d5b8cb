package fove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import blog.BasicVar;
import blog.Evidence;
import blog.LogicalVar;
import blog.Model;
import blog.Query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import test.MainRunner;
import test.Posteriors;

import ve.Factor;

/**
 * The rules lifted variable elimination rests on: shattering, counting conversion, absorption.
 */
public class LiftedRulesTest {

	private static int smokesGroundings(Set<Parfactor> pfs) {
		int n = 0;
		for (Parfactor p : pfs)
			if (p.dimTerms().toString().contains("Smokes"))
				n += p.numGroundings();
		return n;
	}

	/**
	 * Shattering (Epidemic, Smokes(X)) against (Smokes(alice)) leaves terms whose groundings are
	 * the same or disjoint, and keeps the groundings: 3 + 1 before and after.
	 */
	@Test
	public void shatteringLeavesNoPartialOverlap() {
		Model model = Posteriors.load("src/test/resources/shatter.blog", new Evidence(),
				new ArrayList<Query>());
		Set<Parfactor> set = new LinkedHashSet<Parfactor>();
		for (Parfactor p : model.getParfactors())
			set.add(new Parfactor(p));
		assertEquals(4, smokesGroundings(set));
		LiftedVarElim.shatter(set, new HashSet<Set<LogicalVar>>());
		assertEquals(4, smokesGroundings(set));

		List<Set<BasicVar>> groundings = new ArrayList<Set<BasicVar>>();
		for (Parfactor p : set)
			for (int i = 0; i < p.dimTerms().size(); i++) {
				Set<BasicVar> g = new HashSet<BasicVar>();
				for (Factor f : p.getFactors())
					g.add(f.getRandomVars().get(i));
				groundings.add(g);
			}
		for (Set<BasicVar> g1 : groundings)
			for (Set<BasicVar> g2 : groundings)
				assertTrue(g1 + " overlaps " + g2,
						g1.equals(g2) || Collections.disjoint(g1, g2));
	}

	/**
	 * Eliminating Smokes from the pairwise parfactor over 5 persons needs counting conversion,
	 * and no grounding.
	 */
	@Test
	public void pairwiseModelIsSolvedByCountingConversion() throws Exception {
		MainRunner.Result r = MainRunner.run("test.Test", "-e", "fove.LiftedVarElim",
				"src/test/resources/lifted_pairwise.blog");
		assertEquals(r.stderr, 0, r.exitCode);
		long[] ops = Posteriors.veOps(r.stdout);
		assertTrue("CC count " + ops[2], ops[2] > 0);
		assertEquals("Pr count", 0, ops[4]);
	}

	/**
	 * Smokes(carl) is observed, but the lifted parfactor says X != carl; Smokes(alice) is
	 * observed inside it.
	 */
	@Test
	public void absorptionRespectsConstraint() {
		Posteriors.assertSameAnswers("ve.VarElimEngine", "fove.LiftedVarElim",
				"src/test/resources/absorb.blog", 1e-9);
	}
}
