/*
 * Runs test.Test as a separate program through MainRunner and checks what it writes. The first
 * test checks that two runs with one -o prefix append two rows under a single header to the
 * statistics CSV. The second checks that -d prints the model, evidence and queries before
 * inference. The third builds one broken model file per case and expects exit status 1 and an
 * error naming that file and line.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * test.Test run as a program: the statistics file, the debug print and the errors in model files.
 */
public class CommandLineTest {

	private static final String FRIENDS = "src/test/resources/friends3.blog";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void outputOptionAppendsOneStatisticsRowPerRun() throws Exception {
		String out = new File(tmp.getRoot(), "out").getPath();
		for (int i = 0; i < 2; i++) {
			MainRunner.Result r = MainRunner.run("test.Test", "-e", "fove.LiftedVarElim", "-o", out,
					FRIENDS);
			assertEquals(r.stderr, 0, r.exitCode);
		}
		List<String> lines = Files.readAllLines(new File(out + "_stats.csv").toPath(),
				StandardCharsets.UTF_8);
		// One header and one row per run: a second run must append its row without writing the
		// header again.
		assertEquals(lines.toString(), 3, lines.size());
		assertTrue(lines.get(0), lines.get(0).startsWith("engine,name,Gsize"));
		String[] header = lines.get(0).split(",", -1);
		assertEquals("error", header[header.length - 1]);
		for (String row : lines.subList(1, 3)) {
			String[] cols = row.split(",", -1);
			assertEquals(row, header.length, cols.length);
			assertEquals(row, "fove.LiftedVarElim", cols[0]);
			assertEquals(row, "friends3", cols[1]);
			// Every row must have as many columns as the header, and its last column, error, must
			// be "0".
			assertEquals(row, "0", cols[cols.length - 1]);
		}
	}

	@Test
	public void debugOptionPrintsModelEvidenceAndQueries() throws Exception {
		MainRunner.Result r = MainRunner.run("test.Test", "-d", "-e", "ve.VarElimEngine", FRIENDS);
		assertEquals(r.stderr, 0, r.exitCode);
		// The debug print is taken up to the first "....."; if that marker is missing, substring
		// fails with an exception.
		String printed = r.stdout.substring(0, r.stdout.indexOf("....."));
		String[] expected = { "Person", "random Boolean Smokes(Person)",
				"random Boolean Friends(Person, Person)", "Person X. (Smokes(X))",
				"Person X, Person Y : X != Y. (Smokes(X), Friends(X, Y), Smokes(Y))",
				"obs Smokes(alice) = true;", "obs Friends(carl, bob) = false;",
				"query Smokes(bob) & Friends(alice, bob);", "query Smokes(carl);" };
		// Lines are matched whole, so each expected text must fill a printed line exactly.
		List<String> lines = List.of(printed.split("\r?\n"));
		for (String line : expected)
			assertTrue("missing line '" + line + "' in\n" + printed, lines.contains(line));
	}

	/**
	 * Each bad line goes at a different place after a valid head; the run must end with status 1
	 * and name the file and the line.
	 */
	@Test
	public void modelErrorsReportFileAndLine() throws Exception {
		String head = "type Person;\n"
				+ "guaranteed Person alice, bob;\n"
				+ "/* Smokes\n   and Friends */\n"
				+ "random Boolean Smokes(Person);\n"
				+ "random Boolean Friends(Person, Person);\n"; // 6 lines
		String[][] cases = {
				{ "unknown type", "random Boolean Cancer(Persn);" },
				{ "unknown function", "parfactor Person X. MultiArrayPotential[[0.1, 0.9]] (Smoke(X));" },
				{ "unknown constant", "obs Smokes(zoe) = true;" },
				{ "unknown logical variable",
						"parfactor Person X : Y != alice. MultiArrayPotential[[0.1, 0.9]] (Smokes(X));" },
				{ "wrong number of arguments", "query Smokes(alice, bob);" },
				{ "value outside the range", "obs Smokes(alice) = bob;" },
				{ "missing semicolon", "obs Smokes(alice) = true query Smokes(bob);" },
				{ "wrong count of potential values",
						"parfactor Person X. MultiArrayPotential[[0.1, 0.9, 0.3]] (Smokes(X));" } };
		for (int i = 0; i < cases.length; i++) {
			StringBuilder text = new StringBuilder(head);
			for (int k = 0; k < i; k++)
				text.append(k % 2 == 0 ? "// filler\n" : "\n");
			// A valid query follows the bad line, so an error can't be put down to the end of the
			// file.
			text.append(cases[i][1]).append("\nquery Smokes(bob);\n");
			int line = 7 + i;
			File file = tmp.newFile("bad" + i + ".blog");
			Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
			MainRunner.Result r = MainRunner.run("test.Test", "-e", "ve.VarElimEngine",
					file.getPath());
			String what = cases[i][0] + ": " + r.stderr;
			// Status 1 must come with the file's name in stderr.
			assertEquals(what, 1, r.exitCode);
			assertTrue(what, r.stderr.contains(file.getName()));
			assertTrue(what + " (expected line " + line + ")",
					Pattern.compile("line " + line + "\\b").matcher(r.stderr).find());
		}
	}
}
