package blog;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ve.Factor;

/**
 * A query: the posterior distribution over the values of something, set by an inference engine
 * and printed after each trial.
 */
public abstract class Query {

	// the posterior of the current trial, one probability per value; null before an answer
	private double[] probs;
	// the posteriors of the trials already printed
	private List<double[]> trials = new ArrayList<double[]>();

	/**
	 * Returns the random variables this query is about.
	 */
	public abstract Collection<? extends BayesNetVar> getVariables();

	/**
	 * Sets the posterior from a factor over the query's variables.
	 */
	public abstract void setPosterior(Factor posterior);

	/**
	 * Returns the values whose probabilities are reported, in the order printed.
	 */
	protected abstract List<?> values();

	/**
	 * Stores the probabilities of the values, one per value, normalised.
	 */
	protected void setProbabilities(double[] p) {
		double sum = 0;
		for (double v : p)
			sum += v;
		probs = new double[p.length];
		for (int i = 0; i < p.length; i++)
			probs[i] = (sum > 0) ? p[i] / sum : p[i];
	}

	/**
	 * Prints "Distribution of values for" the query, then each value and its probability.
	 */
	public void printResults(PrintStream s) {
		StringBuilder sb = new StringBuilder();
		sb.append("Distribution of values for ");
		sb.append(toString());
		List<?> values = values();
		if (probs == null)
			sb.append("\n\tno answer");
		else
			for (int i = 0; i < probs.length; i++) {
				sb.append("\n\t");
				sb.append(values.get(i));
				sb.append("\t");
				sb.append(probs[i]);
			}
		s.println(sb.toString());
	}

	/**
	 * Ends the current trial: its answer is kept for the summary and cleared.
	 */
	public void zeroOut() {
		if (probs != null)
			trials.add(probs);
		probs = null;
	}

	/**
	 * Prints, for each value, the mean and variance of its probability over the trials.
	 */
	public void printVarianceResults(PrintStream s) {
		StringBuilder sb = new StringBuilder();
		sb.append("Mean and variance of values for ");
		sb.append(toString());
		sb.append(" over ");
		sb.append(trials.size());
		sb.append(" trials");
		List<?> values = values();
		for (int i = 0; i < values.size() && !trials.isEmpty(); i++) {
			double mean = 0;
			for (double[] t : trials)
				mean += t[i];
			mean /= trials.size();
			double var = 0;
			for (double[] t : trials)
				var += (t[i] - mean) * (t[i] - mean);
			var /= trials.size();
			sb.append("\n\t");
			sb.append(values.get(i));
			sb.append("\t");
			sb.append(mean);
			sb.append("\t");
			sb.append(var);
		}
		s.println(sb.toString());
	}
}
