package fojt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import blog.Evidence;
import blog.LogicalVar;
import blog.Query;

import fove.LiftedVarElim;
import fove.Parfactor;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import test.MainRunner;
import test.Posteriors;

/**
 * The default engine, the lifted junction tree: its answers, fusion, its output, and the rules
 * the tree rests on (cluster merging, evidence placement, messages in both directions).
 */
public class LjtEngineTest {

	private static final String RES = "src/test/resources/";
	private static final String FUSE = RES + "ljt_fuse.blog";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The default engine's answers with the property alpha. */
	private static List<Map<String, Double>> alpha(String file, int alpha) {
		Evidence evidence = new Evidence();
		List<Query> queries = new ArrayList<Query>();
		return Posteriors.answer("fojt.LiftedJTEngine", alpha,
				Posteriors.load(file, evidence, queries), evidence, queries);
	}

	private static MainRunner.Result ljt(String... args) throws Exception {
		MainRunner.Result r = MainRunner.run("test.Test", args);
		assertEquals(r.stderr, 0, r.exitCode);
		return r;
	}

	private static int treeSize(String stdout) {
		Matcher m = Pattern.compile("(?m)^size\t(\\d+)$").matcher(stdout);
		assertTrue("no size line in\n" + stdout, m.find());
		return Integer.parseInt(m.group(1));
	}

	/** Every file is checked; the failures of all files are reported together. */
	@Test
	public void defaultEngineEqualsVarElim() {
		StringBuilder failures = new StringBuilder();
		for (String file : Arrays.asList(RES + "lifted_pairwise.blog",
				RES + "lifted_constraint.blog", RES + "absorb.blog", RES + "uncovered.blog",
				RES + "ljt_no_groundings.blog",
				RES + "friends3.blog", RES + "ljt_single.blog", "examples/smokers.blog"))
			try {
				Posteriors.assertSameAnswers("ve.VarElimEngine", "fojt.LiftedJTEngine", file, 1e-9);
			} catch (AssertionError e) {
				failures.append(e.getMessage()).append('\n');
			}
		assertEquals("", failures.toString());
	}

	/** alpha 0, 1 and 2 answer as variable elimination on a model whose tree -a 1 fuses. */
	@Test
	public void fusionDepthKeepsAnswers() {
		List<Map<String, Double>> ve = Posteriors.run("ve.VarElimEngine", FUSE);
		for (int alpha = 0; alpha <= 2; alpha++)
			Posteriors.assertClose("alpha " + alpha, ve, alpha(FUSE, alpha), 1e-9);
	}

	/** -a 1 fuses two clusters of ljt_fuse.blog (8 -> 7) and the answers stay. */
	@Test
	public void fusionShrinksTheTree() throws Exception {
		MainRunner.Result a0 = ljt("-a", "0", FUSE);
		MainRunner.Result a1 = ljt("-a", "1", FUSE);
		assertEquals(8, treeSize(a0.stdout));
		assertEquals(7, treeSize(a1.stdout));
		Posteriors.assertClose("-a 1 vs -a 0", Posteriors.parse(a0.stdout),
				Posteriors.parse(a1.stdout), 1e-9);
	}

	/** -v prints the FO dtree and, before inference, one line per cluster of the FOJT. */
	@Test
	public void verbosePrintsDtreeAndTree() throws Exception {
		String out = ljt("-v", RES + "ljt_chain.blog").stdout;
		int from = out.indexOf("FO dtree over");
		assertTrue(out, from >= 0);
		List<String> lines = Arrays.asList(out.substring(from, out.indexOf("Trial 0")).split("\r?\n"));
		int inner = 0, leaves = 0, clusters = 0;
		for (String line : lines) {
			String l = line.trim();
			inner += l.startsWith("Int:") ? 1 : 0;
			leaves += l.startsWith("Leaf:") ? 1 : 0;
			clusters += l.matches("\\[[^\\]]*\\]( \\[[^\\]]*\\])?") ? 1 : 0;
		}
		assertTrue(out, inner > 0 && leaves >= 5);
		assertEquals(out, treeSize(out), clusters);
	}

	/** -o rows carry alpha, the tree size |jt| and its width |pcl|. */
	@Test
	public void statisticsRowCarriesTreeSizeWidthAndAlpha() throws Exception {
		String out = new File(tmp.getRoot(), "out").getPath();
		ljt("-a", "1", "-o", out, FUSE);
		List<String> rows = Files.readAllLines(new File(out + "_stats.csv").toPath());
		assertEquals(rows.toString(), 2, rows.size());
		List<String> header = Arrays.asList(rows.get(0).split(",", -1));
		String[] row = rows.get(1).split(",", -1);
		assertEquals(rows.get(1), "1", row[header.indexOf("alpha")]);
		assertEquals(rows.get(1), "7", row[header.indexOf("|jt|")]);
		assertEquals(rows.get(1), "4", row[header.indexOf("|pcl|")]);
	}

	/** Without an engine class in its properties, the default engine is built. */
	@Test
	public void defaultEngineIsBuiltWithoutEngineClass() {
		assertTrue(JTInferenceEngine.constructEngine(Posteriors.load(RES + "chain4.blog",
				new Evidence(), new ArrayList<Query>()), new Properties()) instanceof LiftedJTEngine);
	}

	/**
	 * In chain4.blog (A) nests in (A, B) and (D) in (C, D): five parfactors, three clusters, and
	 * the answers of variable elimination.
	 */
	@Test
	public void nestedParfactorsShareACluster() {
		String file = RES + "chain4.blog";
		Set<Parfactor> set = new LinkedHashSet<Parfactor>();
		for (Parfactor p : Posteriors.load(file, new Evidence(), new ArrayList<Query>())
				.getParfactors())
			set.add(new Parfactor(p));
		LiftedVarElim.shatter(set, new HashSet<Set<LogicalVar>>());
		assertEquals(5, set.size());
		assertEquals(3, new FOJT(set, 0).size());
		Posteriors.assertSameAnswers("ve.VarElimEngine", "fojt.LiftedJTEngine", file, 1e-9);
	}

	/**
	 * Smokes(bob) is observed and Smokes(X) is in both clusters (Epidemic, Smokes(X)) and
	 * (Smokes(X), Cancer(X)); queries in both.
	 */
	@Test
	public void evidenceOnASeparatorTerm() {
		Posteriors.assertSameAnswers("ve.VarElimEngine", "fojt.LiftedJTEngine",
				RES + "ljt_evidence.blog", 1e-9);
	}

	/**
	 * A chain of five clusters, evidence at one end, queries at both: each end needs the
	 * messages of the whole chain.
	 */
	@Test
	public void messagesReachBothEndsOfAChain() {
		Posteriors.assertSameAnswers("ve.VarElimEngine", "fojt.LiftedJTEngine",
				RES + "ljt_chain.blog", 1e-9);
	}
}
