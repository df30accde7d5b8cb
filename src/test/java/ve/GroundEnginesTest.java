package ve;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import test.Posteriors;

/**
 * The ground engines: variable elimination against hand-computed posteriors, and the ground
 * junction tree against variable elimination.
 */
public class GroundEnginesTest {

	private static final String RES = "src/test/resources/";
	private static final String GROUND3 = RES + "ground3.blog";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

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
				RES + "chain6.blog", 1e-9);
	}

	/** Evidence on a variable that the separators of a row of clusters share goes into each. */
	@Test
	public void junctionTreeEntersEvidenceSharedBySeparatorsAsVarElim() {
		Posteriors.assertSameAnswers("ve.VarElimEngine", "jt.JTEngine", RES + "star.blog", 1e-9);
	}

	@Test
	public void junctionTreeOnFriendsWithConjunctiveQueryEqualsVarElim() {
		Posteriors.assertSameAnswers("ve.VarElimEngine", "jt.JTEngine",
				"src/test/resources/friends3.blog", 1e-9);
	}

	/**
	 * Every query is answered whatever comes before it: a search leaves no cluster marked. The
	 * tree's shape follows the hash order of its clusters, so it is built many times, and each
	 * ground term is asked after each other one.
	 */
	@Test
	public void junctionTreeAnswersEveryQueryWhateverComesBefore() throws Exception {
		List<String> terms = new ArrayList<String>();
		for (int i = 1; i <= 3; i++) {
			terms.add("F1(a" + i + ")");
			for (int j = 1; j <= 3; j++)
				terms.add("F0(a" + i + ", a" + j + ")");
		}
		StringBuilder text = new StringBuilder();
		for (String line : Files.readAllLines(new File(RES + "jt_query_order.blog").toPath()))
			if (!line.startsWith("query"))
				text.append(line).append('\n');
		for (String a : terms)
			for (String b : terms)
				if (!a.equals(b))
					text.append("query ").append(a).append(";\nquery ").append(b).append(";\n");
		File file = tmp.newFile("pairs.blog");
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
		List<Map<String, Double>> ve = Posteriors.run("ve.VarElimEngine", file.getPath());
		for (int run = 0; run < 40; run++)
			Posteriors.assertClose("run " + run, ve, Posteriors.run("jt.JTEngine", file.getPath()),
					1e-9);
	}

	/**
	 * Choosing the next variable to eliminate must not overflow the size of a scope: Epi(@t)
	 * shares factors with 66 binary variables here, which once made the smallest choice.
	 */
	@Test
	public void varElimOrdersLargeScopesWithoutOverflow() throws Exception {
		StringBuilder text = new StringBuilder("type Person;\nguaranteed Person p1");
		for (int i = 2; i <= 33; i++)
			text.append(", p").append(i);
		text.append(";\nrandom Boolean Epi(Timestep);\nrandom Boolean Sick(Person, Timestep);\n"
				+ "parfactor MultiArrayPotential[[0.2, 0.8]] (Epi(@0));\n"
				+ "parfactor Person X. MultiArrayPotential[[0.6, 0.4, 0.1, 0.9]] (Epi(@0), Sick(X, @0));\n");
		for (int t = 1; t <= 3; t++)
			text.append("parfactor MultiArrayPotential[[0.8, 0.2, 0.3, 0.7]] (Epi(@" + (t - 1)
					+ "), Epi(@" + t + "));\nparfactor Person X. MultiArrayPotential[[0.9, 0.1, "
					+ "0.7, 0.3, 0.5, 0.5, 0.1, 0.9]] (Epi(@" + t + "), Sick(X, @" + (t - 1)
					+ "), Sick(X, @" + t + "));\n");
		text.append("obs Sick(p1, @1) = true;\nquery Epi(@3);\nquery Sick(p2, @2);\n");
		File file = tmp.newFile("epidemic33.blog");
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
		Posteriors.assertSameAnswers("fove.LiftedVarElim", "ve.VarElimEngine", file.getPath(),
				1e-9);
	}
}
