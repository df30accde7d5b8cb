package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import blog.Evidence;
import blog.InferenceEngine;
import blog.Main;
import blog.Model;
import blog.Query;
import blog.SetupExtender;

import fojt.JTInferenceEngine;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs an engine in-process on a model file, as test.Test does, and reads the posteriors back
 * from Query.printResults.
 */
public class Posteriors {

	/**
	 * Reads a model file into a new model; evidence and queries are added to the given ones.
	 */
	public static Model load(String file, Evidence evidence, List<Query> queries) {
		Model model = new Model();
		Main.setup(model, evidence, queries, Main.makeReaders(Arrays.asList(file)),
				new ArrayList<SetupExtender>(), false, true, false);
		return model;
	}

	/**
	 * Returns, per query in file order, the printed value -> probability.
	 */
	public static List<Map<String, Double>> run(String engineClass, String file) {
		Evidence evidence = new Evidence();
		List<Query> queries = new ArrayList<Query>();
		return answer(engineClass, 0, load(file, evidence, queries), evidence, queries);
	}

	/**
	 * Answers the queries with the engine built as test.Test builds it, with the property alpha.
	 */
	public static List<Map<String, Double>> answer(String engineClass, int alpha, Model model,
			Evidence evidence, List<Query> queries) {
		Properties props = new Properties();
		props.setProperty("engineClass", engineClass);
		props.setProperty("alpha", String.valueOf(alpha));
		InferenceEngine engine = JTInferenceEngine.constructEngine(model, props);
		engine.setEvidence(evidence);
		engine.setQueries(queries);
		engine.answerQueries();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream out = new PrintStream(bytes, true, StandardCharsets.UTF_8);
		for (Query q : queries)
			q.printResults(out);
		return parse(bytes.toString(StandardCharsets.UTF_8));
	}

	/**
	 * Reads the answers from printed output: per "Distribution of values for" line, the value
	 * -> probability of the lines after it.
	 */
	public static List<Map<String, Double>> parse(String printed) {
		List<Map<String, Double>> result = new ArrayList<Map<String, Double>>();
		for (String line : printed.split("\r?\n")) {
			if (line.startsWith("Distribution of values for "))
				result.add(new LinkedHashMap<String, Double>());
			else if (!result.isEmpty() && line.startsWith("\t") && line.lastIndexOf('\t') > 0)
				result.get(result.size() - 1).put(line.substring(1, line.lastIndexOf('\t')),
						Double.valueOf(line.substring(line.lastIndexOf('\t') + 1)));
		}
		return result;
	}

	/**
	 * Returns the counts tot, SO, CC, CE, Pr, Ab, Sp of the printed "VE ops" line.
	 */
	public static long[] veOps(String printed) {
		Matcher m = Pattern.compile("VE ops\t(\\d+)=(\\d+),(\\d+),(\\d+),(\\d+),(\\d+),(\\d+)")
				.matcher(printed);
		assertTrue("no VE ops line in\n" + printed, m.find());
		long[] ops = new long[7];
		for (int i = 0; i < 7; i++)
			ops[i] = Long.parseLong(m.group(i + 1));
		return ops;
	}

	/**
	 * Asserts that both engines give every query the same distribution, up to tol.
	 */
	public static void assertSameAnswers(String expectedEngine, String actualEngine, String file,
			double tol) {
		assertClose(file, run(expectedEngine, file), run(actualEngine, file), tol);
	}

	/**
	 * Asserts that there are answers and that both lists give every query the same
	 * distribution, up to tol.
	 */
	public static void assertClose(String what, List<Map<String, Double>> expected,
			List<Map<String, Double>> actual, double tol) {
		assertTrue(what + ": no answers", !expected.isEmpty());
		assertEquals(what + ": number of answers", expected.size(), actual.size());
		for (int i = 0; i < expected.size(); i++) {
			assertEquals(what + ": values of query " + i, expected.get(i).keySet(),
					actual.get(i).keySet());
			for (Map.Entry<String, Double> e : expected.get(i).entrySet())
				assertEquals(what + ": query " + i + " = " + e.getKey(), e.getValue(),
						actual.get(i).get(e.getKey()), tol);
		}
	}
}
