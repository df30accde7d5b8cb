/*
 * Checks the lifted dynamic junction tree engine against variable elimination run on the same
 * model unrolled to a fixed horizon, and requires their posteriors to agree within 1e-9. Other
 * tests run the program in a separate JVM to time a horizon of 50 and to read its statistics CSV.
 * The remaining tests check on their own how Model.extendModel unrolls parfactors and how
 * Message.renameParfactors moves terms to another time step.
 */
package fojt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import blog.Evidence;
import blog.Main;
import blog.Model;
import blog.Query;
import fove.Parfactor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import test.MainRunner;
import test.Posteriors;

/** The lifted dynamic junction tree against variable elimination on the unrolled model. */
public class DynamicTest {

	private static final String ENGINE = "fojt.LiftedDynamicJTEngine";
	private static final String RES = "src/test/resources/";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** VE's answers on the model unrolled to T. */
	private static List<Map<String, Double>> unrolled(String file, int T) {
		// Loads the file's evidence and queries and unrolls the model to step T. checkWithNewModel
		// then runs before VE answers, so the evidence and queries are checked against the
		// extended model.
		Evidence ev = new Evidence();
		List<Query> qs = new ArrayList<Query>();
		Model model = Posteriors.load(file, ev, qs);
		model.extendModel(T);
		Main.checkWithNewModel(model, ev, qs);
		return Posteriors.answer("ve.VarElimEngine", 0, model, ev, qs);
	}

	private static void assertLikeUnrolled(String file, int T) {
		// Both engines compute exact answers, so 1e-9 allows only rounding differences.
		Posteriors.assertClose(file, unrolled(file, T), Posteriors.run(ENGINE, file), 1e-9);
	}

	@Test
	public void filteringSmoothingAndPredictionEqualTheUnrolledModel() {
		assertLikeUnrolled(RES + "dyn_umbrella.blog", 5);
		assertLikeUnrolled("examples/rain.blog", 5);
	}

	@Test
	public void parameterisedStateWithInterfaceEvidenceEqualsTheUnrolledModel() {
		assertLikeUnrolled(RES + "dyn_epi.blog", 3);
	}

	/**
	 * Every part of a split interface goes from step to step: a part split off by a constant,
	 * and the instances of an interface term with two logical variables.
	 */
	@Test
	public void splitInterfaceEqualsTheUnrolledModel() {
		// dyn_split is unrolled to step 1 and dyn_pairs to step 2.
		assertLikeUnrolled(RES + "dyn_split.blog", 1);
		assertLikeUnrolled(RES + "dyn_pairs.blog", 2);
	}

	@Test
	public void conjunctionIsAnsweredOnlyWhereOneTreeHoldsItsTerms() {
		String file = RES + "dyn_conjunction.blog";
		// The first query's terms lie in no single tree, so the engine gives it an empty answer
		// map. Only the second answer, index 1, is compared with VE.
		List<Map<String, Double>> answers = Posteriors.run(ENGINE, file);
		assertTrue(answers.get(0).isEmpty());
		Posteriors.assertClose(file, unrolled(file, 2).subList(1, 2), answers.subList(1, 2), 1e-9);
	}

	@Test
	public void horizonFiftyRunsInTimeAndEqualsTheUnrolledModel() throws Exception {
		StringBuilder text = new StringBuilder();
		// Drops every line that starts with obs or query. The evidence and queries appended after
		// it reach step 50, which sets the horizon that unrolled(…, 50) uses below.
		for (String line : Files.readAllLines(new File("examples/rain.blog").toPath()))
			if (!line.startsWith("obs") && !line.startsWith("query"))
				text.append(line).append('\n');
		text.append("obs Wet(alice, @3) = true;\nobs Wet(bob, @17) = false;\n"
				+ "obs Wet(carl, @30) = true;\nobs Wet(alice, @48) = true;\n"
				+ "query Rain(@20);\nquery Rain(@50);\n");
		File file = tmp.newFile("dyn_h50.blog");
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
		// The time covers the whole separate JVM run, startup included. Integer division truncates
		// it to whole seconds, which must stay under 60.
		long start = System.nanoTime();
		MainRunner.Result r = MainRunner.run("test.Test", "-e", ENGINE, file.getPath());
		long seconds = (System.nanoTime() - start) / 1000000000L;
		assertEquals(r.stdout + r.stderr, 0, r.exitCode);
		assertTrue("took " + seconds + " s", seconds < 60);
		Posteriors.assertClose("horizon 50", unrolled(file.getPath(), 50),
				Posteriors.parse(r.stdout), 1e-9);
	}

	@Test
	public void statisticsRowEndsWithForwardAndBackwardFigures() throws Exception {
		// Path prefix for -o; the engine writes its statistics to this path followed by
		// "_stats.csv".
		String out = new File(tmp.getRoot(), "dyn").getPath();
		MainRunner.Result r = MainRunner.run("test.Test", "-e", ENGINE, "-o", out,
				RES + "dyn_umbrella.blog");
		assertEquals(r.stdout + r.stderr, 0, r.exitCode);
		List<String> lines = Files.readAllLines(new File(out + "_stats.csv").toPath(),
				StandardCharsets.UTF_8);
		// A header line plus one row for the run.
		assertEquals(lines.toString(), 2, lines.size());
		// The limit -1 keeps trailing empty fields, so the column found in the header lines up
		// with the row.
		int col = Arrays.asList(lines.get(0).split(",", -1)).indexOf("split_ts");
		// the engine's five figures come last: forward time and count, backward time and count,
		// query time; the trees of the time steps record their own split times before them
		String[] splits = lines.get(1).split(",", -1)[col].split(" ");
		// Counting back from the end, n-4 is the forward message count and n-2 the backward count.
		int n = splits.length;
		assertEquals("forward messages", "5", splits[n - 4]);
		assertEquals("backward messages", "5", splits[n - 2]);
	}

	@Test
	public void extendModelAddsOneTemplateCopyPerStep() {
		Model model = Posteriors.load(RES + "dyn_epi.blog", new Evidence(),
				new ArrayList<Query>());
		// Step 0 keeps its two template parfactors, and each of steps 1 to 3 adds a transition
		// pair, 8 in all. Both lists are sorted because the order of the model's parfactors is not
		// checked.
		model.extendModel(3);
		List<String> terms = new ArrayList<String>();
		for (Parfactor p : model.getParfactors())
			terms.add(p.dimTerms().toString());
		List<String> expected = new ArrayList<String>(
				Arrays.asList("[Epi(@0)]", "[Epi(@0), Sick(X, @0)]"));
		for (int t = 1; t <= 3; t++) {
			expected.add("[Epi(@" + (t - 1) + "), Epi(@" + t + ")]");
			expected.add("[Epi(@" + t + "), Sick(X, @" + (t - 1) + "), Sick(X, @" + t + ")]");
		}
		Collections.sort(terms);
		Collections.sort(expected);
		assertEquals(expected, terms);
	}

	@Test
	public void renameParfactorsRenamesTermsAndKeepsPotential() {
		Model model = Posteriors.load("examples/rain.blog", new Evidence(),
				new ArrayList<Query>());
		Parfactor wet = null;
		for (Parfactor p : model.getParfactors())
			if (p.dimTerms().toString().equals("[Rain(@1), Wet(X, @1)]"))
				wet = p;
		// A message holding only the step-1 Wet parfactor, renamed from @1 to @0.
		Message m = new Message(new LinkedHashSet<Parfactor>(Arrays.asList(wet)));
		m.renameParfactors("@1", "@0", model);
		assertEquals(1, m.referenceContent().size());
		Parfactor renamed = m.referenceContent().iterator().next();
		assertEquals("[Rain(@0), Wet(X, @0)]", renamed.dimTerms().toString());
		// The source parfactor is left unchanged, so the renamed one is a separate parfactor. Its
		// potential must match entry by entry exactly, with delta 0.
		assertEquals("[Rain(@1), Wet(X, @1)]", wet.dimTerms().toString());
		assertEquals(wet.potential().size(), renamed.potential().size());
		for (int i = 0; i < wet.potential().size(); i++)
			assertEquals(wet.potential().getValue(i), renamed.potential().getValue(i), 0);
	}
}
