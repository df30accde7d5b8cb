/*
 * Writes a model with a chosen number of persons and two medicines, then runs LiftedVarElim in a
 * separate JVM for 10 and 10000 persons. Each run must finish in under 60 seconds, print a zero Pr
 * count and print the same VE op counts as the first run. Both posteriors are also checked against
 * a closed form computed from the potentials.
 */
package fove;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import test.MainRunner;
import test.Posteriors;

/**
 * Lifted variable elimination does the same operations whatever the number of persons.
 */
public class LiftingTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File model(int persons) throws Exception {
		// Persons are guaranteed as p1 through pN; only p1 is observed, so p2 exists only for N of
		// at least 2.
		StringBuilder sb = new StringBuilder("type Person;\ntype Medicine;\nguaranteed Person p1");
		for (int i = 2; i <= persons; i++)
			sb.append(", p").append(i);
		sb.append(";\nguaranteed Medicine m1, m2;\n"
				+ "random Boolean Epidemic;\n"
				+ "random Boolean Sick(Person);\n"
				+ "random Boolean Treated(Person, Medicine);\n"
				+ "parfactor MultiArrayPotential[[2.0, 3.0]] (Epidemic);\n"
				+ "parfactor Person X. MultiArrayPotential[[1.2, 0.5, 0.3, 2.5]] (Epidemic, Sick(X));\n"
				+ "parfactor Person X, Medicine M. MultiArrayPotential[[4.0, 1.5, 0.2, 3.0]]"
				+ " (Sick(X), Treated(X, M));\n"
				+ "obs Sick(p1) = true;\nquery Epidemic;\nquery Sick(p2);\n");
		// The file name carries the person count, so the two runs write separate files.
		File f = tmp.newFile("epidemic" + persons + ".blog");
		Files.write(f.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
		return f;
	}

	/**
	 * Summing out Treated(X, M) leaves g(Sick) = (4 + 1.5)^2 = 30.25 and (0.2 + 3)^2 = 10.24, so
	 * per unobserved person Epidemic = true weighs s = 1.2 * 30.25 + 0.5 * 10.24 = 41.42 and
	 * false 0.3 * 30.25 + 2.5 * 10.24 = 34.675; Sick(p1) = true weighs 36.3 and 9.075.
	 */
	@Test
	public void opCountsDoNotDependOnDomainSize() throws Exception {
		// small holds the op counts of the first run; every later run must match them exactly.
		long[] small = null;
		for (int n : new int[] { 10, 10000 }) {
			long start = System.nanoTime();
			MainRunner.Result r = MainRunner.run("test.Test", "-e", "fove.LiftedVarElim",
					model(n).getPath());
			double seconds = (System.nanoTime() - start) / 1e9;
			assertEquals(r.stderr, 0, r.exitCode);
			assertTrue(n + " persons took " + seconds + " s", seconds < 60);
			long[] ops = Posteriors.veOps(r.stdout);
			assertEquals("Pr count", 0, ops[4]);
			if (small == null)
				small = ops;
			else
				assertArrayEquals("VE ops for 10 and 10000 persons", small, ops);

			// The prior gives odds 2/3, each of the n - 1 unobserved persons multiplies them by
			// 41.42 / 34.675, and Sick(p1) = true by 36.3 / 9.075 = 4.
			double logOdds = Math.log(2.0 / 3.0) + (n - 1) * Math.log(41.42 / 34.675)
					+ Math.log(36.3 / 9.075);
			double epidemic = 1 / (1 + Math.exp(-logOdds));
			// P(Sick(p2)) mixes its two conditionals: 36.3 / 41.42 given Epidemic and 9.075 /
			// 34.675 given not.
			double sick = epidemic * 1.2 * 30.25 / 41.42 + (1 - epidemic) * 0.3 * 30.25 / 34.675;
			List<Map<String, Double>> answers = Posteriors.parse(r.stdout);
			// Answers follow the query order of the file: Epidemic first, then Sick(p2).
			assertEquals(epidemic, answers.get(0).get("true"), 1e-9);
			assertEquals(sick, answers.get(1).get("true"), 1e-9);
		}
	}
}
