package fove;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import test.Posteriors;

/**
 * Lifted variable elimination gives the answers of ground variable elimination.
 */
public class LiftedVarElimTest {

	/**
	 * Five persons, (Smokes(X), Friends(X, Y), Smokes(Y)) with X != Y, Smokes(X) also with
	 * Epidemic, evidence on some groundings of Smokes and Friends, a conjunctive query.
	 */
	@Test
	public void pairwiseModelWithPartialEvidence() {
		Posteriors.assertSameAnswers("ve.VarElimEngine", "fove.LiftedVarElim",
				"src/test/resources/lifted_pairwise.blog", 1e-9);
	}

	/**
	 * Constraints X != carl and Y != alice next to X != Y, Smokes(carl) in a ground parfactor,
	 * Smokes(X) and Cancer(X) in several parfactors, a conjunction of terms from different
	 * parfactors.
	 */
	@Test
	public void constantConstraintsAndSharedTerms() {
		Posteriors.assertSameAnswers("ve.VarElimEngine", "fove.LiftedVarElim",
				"src/test/resources/lifted_constraint.blog", 1e-9);
	}

	/**
	 * C(X) gets counted twice, beside S(Y) and alone; once S is summed out both counting terms
	 * meet in one parfactor and must become one to be summed out.
	 */
	@Test
	public void termCountedTwiceIsSummedOut() {
		Posteriors.assertSameAnswers("ve.VarElimEngine", "fove.LiftedVarElim",
				"src/test/resources/lifted_doublecount.blog", 1e-9);
	}

	/**
	 * A conjunct that no parfactor mentions (Cancer(bob), left out by X != bob) is uniform, as
	 * in ground variable elimination: P(Smokes(bob) & Cancer(bob)) = 0.3 * 0.5.
	 */
	@Test
	public void conjunctOutsideEveryParfactorIsUniform() {
		List<Map<String, Double>> answers = Posteriors.run("fove.LiftedVarElim",
				"src/test/resources/uncovered.blog");
		assertEquals(0.15, answers.get(0).get("true"), 1e-9);
	}
}
