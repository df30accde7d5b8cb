/*
 * Command-line driver that parses options, loads BLOG input files into a model, evidence and
 * queries, runs the configured inference engine, and records measurements in the shared Statistics
 * object. The engine class and alpha reach the engine through inferenceProps, which parseOptions
 * fills from the special options. When an output path is given, printGeneral opens the CSV row
 * before inference. printSpecifics finishes it afterwards with error code 0, or from a catch block
 * with codes 1 to 3.
 */
package test;

import blog.BLOGParser;
import blog.Evidence;
import blog.InferenceEngine;
import blog.Main;
import blog.Model;
import blog.Query;
import blog.SetupExtender;

import common.Timer;
import common.Util;
import common.cmdline.BooleanOption;
import common.cmdline.IntOption;
import common.cmdline.Option;
import common.cmdline.Parser;
import common.cmdline.PropertiesOption;
import common.cmdline.StringListOption;
import common.cmdline.StringOption;

import fojt.JTInferenceEngine;
import fojt.LiftedJTEngine;

import fove.LiftedVarElim;
import fove.Parfactor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import jt.JTEngine;

public class Test {
    
    ///////////////////////////////////////////////////////////////////////////
    // Run FOJT: 
	//	java -jar ljt-v1.0-jar-with-dependencies.jar <filename>
	
    ///////////////////////////////////////////////////////////////////////////
    public static void main(String[] args) {
		try {		
			// Must run first, because every static setting read below is filled by it.
			parseOptions(args);

			Util.setVerbose(verbose);
			Util.initRandom(randomize);
			BLOGParser.setPackagesToSearch(packages);
			
			List<Object[]> readersAndOrigins = Main.makeReaders(filenames);
			
			model = new Model();
			evidence = new Evidence();
			queries = new ArrayList<Query>();
			setupExtenders = new ArrayList<SetupExtender>();

			// The model, evidence, query list and extender list are created empty just above and
			// handed to Main.setup together with the readers.
			Main.setup(model, evidence, queries, readersAndOrigins, 
						setupExtenders, verbose, true, dynamic);
			if (debug) {
				model.print(System.out);
				evidence.print(System.out);
				for (Query q : queries)
					System.out.println("query " + q + ";");
			}
			System.out.println(".........................................");

			// This is only a banner. parseOptions always sets engineClass, and any class not
			// starting with "fove" or "jt", including the default, is labelled FOJT.
			if (inferenceProps.getProperty("engineClass").startsWith("fove")) {
				System.out.println(".................. FOVE .................");
			} else if (inferenceProps.getProperty("engineClass").startsWith("jt")) {
				System.out.println("................... JT ..................");
			} else {
				System.out.println(".................. FOJT .................");
			}

			if (extend) {
				model.extendModel(timesteps);
				Main.checkWithNewModel(model, evidence, queries);
			}
				
			// domSize sums numGroundings over all parfactors and size counts the parfactors;
			// parfactors with 3 and 5 groundings give size 2 and domSize 8.
			int domSize = 0;
			for (Parfactor p : model.getParfactors()) {
				domSize += p.numGroundings();
			}

			int size = model.getParfactors().size();
			// Without parfactors, both values fall back to the number of functions in the model.
			if (size == 0 ) {
				size = model.getFunctions().size();
				domSize = size;
			}

			Statistics stats = Statistics.getInstance();
			// Only the first input file supplies the run name in the stats.
			stats.setGeneral(filenames.get(0),
							inferenceProps.getProperty("engineClass"),
							size, domSize, queries.size(), 
							evidence.getEvidenceVars().size(),
							ondemand);

			if (outputPath != null) {
				stats.printGeneral(outputPath, true);
			}

			// Taken before the engine is constructed, so the recorded total time includes
			// construction.
			long start = System.nanoTime();

			InferenceEngine engine = JTInferenceEngine.constructEngine(
											model, inferenceProps);

			// Always runs at least one trial.
			int i = 0;
			do {
				Main.printTimes(System.out, "-", 80);
				StringBuilder sb = new StringBuilder();
				sb.append("Trial "); sb.append(i); sb.append(": ");
				System.out.println(sb.toString());

				engine.setEvidence(evidence);
				engine.setQueries(queries);
				engine.answerQueries();

				long end = System.nanoTime();
				// Measured from the single start, so each trial overwrites totalTime with the
				// elapsed time so far: trials ending 2 s and 5 s after start leave 5 s.
				stats.setTotalTime(end - start);
				
				// At most one storeStats runs, and an engine of any other class adds no
				// engine-specific statistics.
				if (engine instanceof LiftedJTEngine)
					((LiftedJTEngine) engine).storeStats();
				else if (engine instanceof JTEngine)
					((JTEngine) engine).storeStats();
				else if (engine instanceof LiftedVarElim)
					((LiftedVarElim) engine).storeStats();

				System.out.println("======== Query Results =========");
				for (Query q : queries) {
					q.printResults(System.out);
					// Each query's results are printed before zeroOut is called on it.
					q.zeroOut();
					System.out.println("");
				}
				i++;
			} while (i < numStatSamples);
			// The variance summary is printed only when more than one trial ran.
			if (numStatSamples > 1) {
				Main.printTimes(System.out, "=", 80);
				System.out.println("Summary of statistics for all trials:");
				for (Query q : queries) {
					q.printVarianceResults(System.out);
				}
			}

			Timer.printAllTimers();
		
			Runtime rt = Runtime.getRuntime();
			// The collection request comes before the memory reading, so mem holds total minus
			// free heap bytes after it.
			rt.gc();
			stats.setMem(rt.totalMemory() - rt.freeMemory());
			// The text report goes to standard output when verbose is on or when no CSV file is
			// written.
			if (Util.verbose() || outputPath == null)
				stats.print(System.out);
			if (outputPath != null) {
				stats.printSpecifics(outputPath, 0);
			}

		}
		catch (OutOfMemoryError e) {
			// OutOfMemoryError is an Error, not an Exception, so it needs its own handler; code 1
			// closes the CSV row started by printGeneral.
			System.out.println("mem error");
			if (outputPath != null) {
				Statistics stats = Statistics.getInstance();
				stats.printSpecifics(outputPath, 1);
			}
		}
		catch (ArrayIndexOutOfBoundsException e) {
			// ArrayIndexOutOfBoundsException is a subclass of Exception, so its handler must
			// precede the general one, which Java would otherwise reject as unreachable; it closes
			// the row with code 2.
			System.out.println("array error");
			e.printStackTrace();
			if (outputPath != null) {
				Statistics stats = Statistics.getInstance();
				stats.printSpecifics(outputPath, 2);
			}
		}
		catch (Exception e) {
			// Any other exception closes the row with code 3.
			System.out.println("error");
			e.printStackTrace();
			if (outputPath != null) {
				Statistics stats = Statistics.getInstance();
				stats.printSpecifics(outputPath, 3);
			}
		}
    }
    
	/**
	 * Parses command-line options.
	 */
	private static void parseOptions(String[] args) {
		// Maps inference property names to the options that own them, so that -P settings for
		// those names can be rejected below.
		Map<String, Option> specialOptions = new HashMap<String, Option>();

		Parser.setProgramDesc("Bayesian Logic (BLOG) inference engine" 
								+ " powered by LJT");
		Parser.setUsageLine("Usage: java -jar ljt-v1.0-jar-with-dependencies.jar <file1> ... <fileN>");

		StringOption optEngine = new StringOption("e", "engine",
						"fojt.LiftedJTEngine",
						"Use inference engine class <s>");
		specialOptions.put("engineClass", optEngine);
		
		StringListOption optPackages = new StringListOption(null, "package",
						"Parser looks for classes in package <s>");

		BooleanOption optDebug = new BooleanOption("d", "debug", false, 
						"Print model, evidence, and queries");
		StringOption optOutput = new StringOption("o", "output", null, 
						"Output stats to file");
		PropertiesOption optInferenceProps = new PropertiesOption("P",
						null, null, "Set inference configuration properties");
		IntOption optFuse = new IntOption("a", "alpha", 0,
						"Fuse FOJT with depth alpha");						
		
		BooleanOption optVerbose = new BooleanOption("v", "verbose", false,
						"Print info about every world sampled");

		// The remaining arguments are the input files; with none, usage is printed and the process
		// exits with status 1.
		filenames = Parser.parse(args);
		if (filenames.isEmpty()) {
			System.err.println("Error: no BLOG input files specified.");
			Parser.printUsage(System.err);
			System.exit(1);
		}
		randomize = false;
		generate = false;
		packages = optPackages.getValue();
		verbose = optVerbose.getValue();
		extend = false;
		debug = optDebug.getValue();
		parameterised = false;
		dynamic = false;
		outputPath = optOutput.getValue();
		ondemand = false;
		alpha = optFuse.getValue();
		inferenceProps = optInferenceProps.getValue();

		// Make sure we don't have a special option encoded in inferenceProps.
		Iterator<Object> iter = inferenceProps.keySet().iterator();
		// Any -P key equal to a special option's property name, here "engineClass", is passed to
		// Util.fatalError.
		while (iter.hasNext()) {
			String property = (String) iter.next();
			Option specialOpt = specialOptions.get(property);
			if (specialOpt != null)
				Util.fatalError("Can't use -P to set value for \"" 
							+ property + "\".  Use special-purpose option " 
							+ specialOpt + " instead.", false);
		}

		// Set the special properties based on the special options.
		inferenceProps.setProperty("engineClass", optEngine.getValue());
		// Both properties are written after the check, so engineClass and alpha always come from
		// -e and -a, with defaults fojt.LiftedJTEngine and 0.
		inferenceProps.setProperty("alpha", String.valueOf(optFuse.getValue()));
	}
	///////////////////////////////////////////////////////////////////////////
	// Run settings
	///////////////////////////////////////////////////////////////////////////
	private static boolean randomize = false;
	private static int numSamples;
	private static int numStatSamples;
	private static int timesteps;
	/**
	 * Every input file is read into the model, but only the first one names the run in the
	 * statistics.
	 */
	private static List<String> filenames;
	private static Model model;
	private static Evidence evidence;
	private static List<Query> queries;
	private static boolean generate;
	private static List<String> packages = new LinkedList<String>();
	private static boolean verbose;
	private static boolean dynamic;
	private static boolean extend;
	private static boolean debug;
	/**
	 * Holds the -P settings plus engineClass and alpha, and is passed to
	 * JTInferenceEngine.constructEngine to pick and configure the engine.
	 */
	private static Properties inferenceProps;
	private static boolean parameterised;
	private static boolean ondemand;
	private static String outputPath;
	private static int outputInterval;
	private static String histOut;
	private static int alpha;
	private static List<SetupExtender> setupExtenders;	
}
