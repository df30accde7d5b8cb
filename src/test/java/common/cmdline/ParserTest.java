/*
 * Runs the command-line parser's main, and the program's main in test.Test, each in a separate JVM
 * through MainRunner, and checks the exit code and the text on stdout and stderr. A parse that
 * succeeds is checked by the "name = value" lines it prints. A failure must exit with code 1 and
 * print both its message and a usage listing.
 */
package common.cmdline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import test.MainRunner;
import test.MainRunner.Result;

/**
 * Checks the command-line parser through Parser.main and test.Test, each run in its own JVM.
 */
public class ParserTest {

	/**
	 * Passes the arguments unchanged to common.cmdline.Parser in a fresh JVM.
	 */
	private static Result parser(String... args) throws Exception {
		return MainRunner.run("common.cmdline.Parser", args);
	}

	/**
	 * Needs exit code 0. Each expected line must be followed by a line separator, so "number = 5"
	 * is not matched by "number = 50".
	 */
	private static void assertOk(Result r, String... lines) {
		assertEquals(r.stderr, 0, r.exitCode);
		for (String line : lines)
			assertTrue(r.stdout, r.stdout.contains(line + System.lineSeparator()));
	}

	private static void assertFails(Result r, String msg) {
		assertEquals(1, r.exitCode);
		assertTrue(r.stderr, r.stderr.contains(msg));
		assertTrue(r.stderr, r.stderr.contains("Options:"));
	}

	@Test
	public void shortFormsWithSeparateAttachedAndGroupedValues() throws Exception {
		// "-n5" attaches its value to the option, "-dv" groups the two flags d and v, and "a" is
		// left over as an argument.
		assertOk(parser("-e", "x", "-n5", "-dv", "a"),
				"engine = x", "number = 5", "debug = true", "verbose = true", "arguments = [a]");
	}

	@Test
	public void longFormsWithSpaceAndEquals() throws Exception {
		// "--" ends option parsing, so "-b" after it becomes an argument.
		assertOk(parser("--engine", "x", "--threshold=2.5", "--verbose", "a", "--", "-b"),
				"engine = x", "threshold = 2.5", "verbose = true", "arguments = [a, -b]");
	}

	@Test
	public void propertiesAttachedAndSeparate() throws Exception {
		// Only the first '=' separates key from value, so "k2=v=2" gives key k2 the value "v=2".
		assertOk(parser("-Pk=v", "-P", "k2=v=2"), "k = v", "k2 = v=2", "arguments = []");
	}

	@Test
	public void defaultsWhenAbsent() throws Exception {
		// A lone "-" counts as an argument, not an option, so every option keeps its default.
		assertOk(parser("-"), "debug = false", "verbose = false", "number = 10",
				"threshold = 0.5", "engine = default", "arguments = [-]");
	}

	@Test
	public void errorsExitWithMessageAndUsage() throws Exception {
		// An option after a plain argument is still parsed and rejected. "-P k" fails because it
		// has no '='.
		assertFails(parser("a", "--nope"), "Unrecognized option: --nope");
		assertFails(parser("-e"), "Missing value for option -e");
		assertFails(parser("--number=x"), "Invalid value for option --number: x");
		assertFails(parser("-t", "y"), "Invalid value for option -t: y");
		assertFails(parser("-P", "k"), "Invalid value for option -P: k");
	}

	@Test
	public void programWithoutInputFilesPrintsUsage() throws Exception {
		Result r = MainRunner.run("test.Test");
		assertFails(r, "Error: no BLOG input files specified.");
		for (String opt : new String[] {"--engine", "--package", "--debug", "--output", "-P",
				"--alpha", "--verbose"})
			assertTrue(r.stderr, r.stderr.contains(opt));
	}

	@Test
	public void programRejectsSpecialOptionAsProperty() throws Exception {
		// engineClass is refused as a -P property even though an input file is given.
		Result r = MainRunner.run("test.Test", "-P", "engineClass=x", "some.blog");
		assertEquals(1, r.exitCode);
		assertTrue(r.stderr, r.stderr.contains("Can't use -P to set value for \"engineClass\""));
	}
}
