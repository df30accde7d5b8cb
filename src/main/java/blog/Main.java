package blog;

import common.Timer;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import fove.Parfactor;

/**
 * Reads the model files of a run and checks what they declare.
 */
public class Main {

	private Main() {
	}

	/**
	 * Opens each file; returns pairs of a Reader and the file name. A file that cannot be opened
	 * ends the run with exit status 1.
	 */
	public static List<Object[]> makeReaders(Collection<String> filenames) {
		List<Object[]> readers = new ArrayList<Object[]>();
		for (String name : filenames) {
			try {
				readers.add(new Object[] { new FileReader(name), name });
			} catch (FileNotFoundException e) {
				System.err.println("Error: cannot open file " + name);
				System.exit(1);
			}
		}
		return readers;
	}

	/**
	 * Reads every file into the model, evidence and queries. With checkModel the model is
	 * checked and compiled; a dynamic model gets its time slices detected. Then the setup
	 * extenders run. Any error ends the run with exit status 1.
	 */
	public static void setup(Model model, Evidence evidence, List<Query> queries,
			List<Object[]> readersAndOrigins, List<SetupExtender> setupExtenders,
			boolean verbose, boolean checkModel, boolean dynamic) {
		Timer timer = new Timer("setup");
		timer.start();
		for (Object[] ro : readersAndOrigins) {
			String error;
			try {
				error = BLOGParser.parse(model, evidence, queries, (Reader) ro[0], (String) ro[1]);
				((Reader) ro[0]).close();
			} catch (IOException e) {
				error = ro[1] + ": " + e.getMessage();
			}
			if (error != null) {
				System.err.println("Error: " + error);
				System.exit(1);
			}
			if (verbose)
				System.out.println("Read " + ro[1]);
		}
		if (checkModel) {
			if (!model.checkTypesAndScope() || !evidence.checkTypesAndScope()) {
				System.exit(1);
			}
			model.compile();
		}
		if (dynamic) {
			Map<Integer, Set<Parfactor>> slices = model.detectSlices();
			if (verbose)
				for (Map.Entry<Integer, Set<Parfactor>> e : slices.entrySet())
					System.out.println("Slice " + e.getKey() + ": " + e.getValue().size()
							+ " parfactors");
		}
		for (SetupExtender x : setupExtenders)
			x.extendSetup(model, evidence, queries);
		timer.stop();
	}

	/**
	 * Checks the evidence and queries again after the model changed, and compiles it. Any error
	 * ends the run with exit status 1.
	 */
	public static void checkWithNewModel(Model model, Evidence evidence, List<Query> queries) {
		if (!model.checkTypesAndScope() || !evidence.checkTypesAndScope())
			System.exit(1);
		model.compile();
		for (Query q : queries)
			for (BayesNetVar v : q.getVariables())
				if (v == null) {
					System.out.println("Error: query " + q + " is not about a random variable");
					System.exit(1);
				}
	}

	/**
	 * Prints s n times on one line.
	 */
	public static void printTimes(PrintStream out, String s, int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++)
			sb.append(s);
		out.println(sb.toString());
	}
}
