package ve;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import test.Posteriors;

/**
 * The ground engines: variable elimination against hand-computed posteriors, and the ground
 * junction tree against variable elimination.
 */
public class GroundEnginesTest {

	private static final String GROUND3 = "src/test/resources/ground3.blog";

	/**
	 * P(A, B, C = true) is f(A) g(A, B) h(B, true), with h(true, true) = 0.6, h(false, true) = 0.1.
	 * A = true: 0.3 * (0.9 * 0.6 + 0.1 * 0.1) = 0.165; A = false: 0.7 * (0.2 * 0.6 + 0.8 * 0.1)
	 * = 0.14. B = true: 0.6 * (0.3 * 0.9 + 0.7 * 0.2) = 0.246; B = false: 0.1 * (0.3 * 0.1 + 0.7
	 * * 0.8) = 0.059. Both sum to Z = 0.305.
	 */
	private static void assertHandComputed(List<Map<String, Double>> answers) {
		assertEquals(2, answers.size());
		assertEquals(0.165 / 0.305, answers.get(0).get("true"), 1e-12);
		assertEquals(0.14 / 0.305, answers.get(0).get("false"), 1e-12);
		assertEquals(0.246 / 0.305, answers.get(1).get("true"), 1e-12);
		assertEquals(0.059 / 0.305, answers.get(1).get("false"), 1e-12);
	}

	@Test
	public void varElimMatchesHandComputedPosteriors() {
		assertHandComputed(Posteriors.run("ve.VarElimEngine", GROUND3));
	}

	@Test
	public void junctionTreeMatchesHandComputedPosteriors() {
		assertHandComputed(Posteriors.run("jt.JTEngine", GROUND3));
	}

	@Test
	public void junctionTreeOnChainOfClustersEqualsVarElim() {
		Posteriors.assertSameAnswers("ve.VarElimEngine", "jt.JTEngine",
				"src/test/resources/chain4.blog", 1e-9);
	}

	@Test
	public void junctionTreeOnFriendsWithConjunctiveQueryEqualsVarElim() {
		Posteriors.assertSameAnswers("ve.VarElimEngine", "jt.JTEngine",
				"src/test/resources/friends3.blog", 1e-9);
	}
}
