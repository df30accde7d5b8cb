package fove;

import blog.ArgSpec;
import blog.BuiltInTypes;
import blog.FuncAppTerm;
import blog.LogicalVar;
import blog.Model;
import blog.Substitution;
import blog.Term;
import blog.Type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A counting formula #_X[f(..X..)]: its value is the histogram of the values that f takes over
 * the groundings of the counted logical variable X. The constraint of a counting term says which
 * constants X differs from.
 */
public class CountingTerm extends Term {

	private LogicalVar boundVar;
	private Constraint constraint;
	private FuncAppTerm subTerm;
	private List<Histogram> histograms;
	private Map<Histogram, Integer> positions;

	public CountingTerm(LogicalVar boundVar, Constraint constraint, FuncAppTerm subTerm) {
		this.boundVar = boundVar;
		this.constraint = constraint;
		this.subTerm = subTerm;
	}

	/**
	 * Returns the counted term.
	 */
	public FuncAppTerm singleSubTerm() {
		return subTerm;
	}

	public LogicalVar boundVar() {
		return boundVar;
	}

	/**
	 * Returns the inequalities of the counted logical variable with constants.
	 */
	public Constraint constraint() {
		return constraint;
	}

	/**
	 * Returns the number of groundings of the counted logical variable.
	 */
	int numCounted() {
		List<Object> range = boundVar.getType().range();
		int n = range.size();
		for (Term c : constraint.excludedConstants(boundVar))
			if (range.contains(((FuncAppTerm) c).getValue()))
				n--;
		return Math.max(n, 0);
	}

	/**
	 * Returns the possible histograms: every way to split the counted groundings among the
	 * values of the counted term, in a fixed order.
	 */
	List<Histogram> histograms() {
		if (histograms == null) {
			int buckets = subTerm.getType().range().size();
			histograms = new ArrayList<Histogram>();
			positions = new HashMap<Histogram, Integer>();
			enumerate(new int[buckets], 0, numCounted());
		}
		return Collections.unmodifiableList(histograms);
	}

	private void enumerate(int[] counts, int bucket, int remaining) {
		if (bucket == counts.length - 1) {
			counts[bucket] = remaining;
			Histogram h = new Histogram(counts);
			positions.put(h, histograms.size());
			histograms.add(h);
			return;
		}
		for (int c = remaining; c >= 0; c--) {
			counts[bucket] = c;
			enumerate(counts, bucket + 1, remaining - c);
		}
	}

	/**
	 * Returns the position of a histogram among histograms().
	 */
	int indexOf(Histogram h) {
		histograms();
		Integer i = positions.get(h);
		return (i == null) ? -1 : i;
	}

	/**
	 * Returns, for each histogram, the logarithm of the number of ways to assign the counted
	 * groundings that give it.
	 */
	double[] logMultinomials() {
		List<Histogram> hs = histograms();
		int n = numCounted();
		double[] logFact = new double[n + 1];
		for (int i = 1; i <= n; i++)
			logFact[i] = logFact[i - 1] + Math.log(i);
		double[] result = new double[hs.size()];
		for (int i = 0; i < result.length; i++) {
			Histogram h = hs.get(i);
			result[i] = logFact[n];
			for (int b = 0; b < h.numBuckets(); b++)
				result[i] -= logFact[h.getCount(b)];
		}
		return result;
	}

	/**
	 * Returns a text that is the same for two counting terms exactly when they differ only in the
	 * name of the counted logical variable.
	 */
	String key() {
		LogicalVar canon = new LogicalVar("#", boundVar.getType());
		Substitution s = new Substitution();
		s.add(boundVar, canon);
		return "#{" + constraint.applySubstitution(s) + "}[" + subTerm.applySubstitution(s) + "]";
	}

	@Override
	public Type getType() {
		return BuiltInTypes.OBJECT;
	}

	@Override
	public boolean typecheck() {
		return subTerm.typecheck();
	}

	@Override
	public Set<LogicalVar> getFreeVars() {
		Set<LogicalVar> vars = subTerm.getFreeVars();
		vars.remove(boundVar);
		return vars;
	}

	@Override
	public Collection<? extends ArgSpec> getSubExprs() {
		return Collections.singletonList(subTerm);
	}

	@Override
	public Term applySubstitution(Substitution theta) {
		Substitution free = new Substitution();
		for (LogicalVar v : theta.getVars())
			if (!v.equals(boundVar))
				free.add(v, theta.getReplacement(v));
		return new CountingTerm(boundVar, constraint,
				(FuncAppTerm) subTerm.applySubstitution(free));
	}

	@Override
	public Term rename(String oldName, String newName, Type type, HashMap<Term, Term> renamed,
			Model model) {
		return new CountingTerm(boundVar, constraint,
				(FuncAppTerm) subTerm.rename(oldName, newName, type, renamed, model));
	}

	/**
	 * Counting terms are equal when their counted terms are equal (as function applications are)
	 * with the counted variable in the same places, under the same constraint.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof CountingTerm))
			return false;
		CountingTerm other = (CountingTerm) o;
		if (!subTerm.equals(other.subTerm) || !boundPositions().equals(other.boundPositions()))
			return false;
		LogicalVar canon = new LogicalVar("#", boundVar.getType());
		Substitution s1 = new Substitution();
		s1.add(boundVar, canon);
		Substitution s2 = new Substitution();
		s2.add(other.boundVar, canon);
		return constraint.applySubstitution(s1).equals(other.constraint.applySubstitution(s2));
	}

	private List<Integer> boundPositions() {
		List<Integer> pos = new ArrayList<Integer>();
		Term[] args = subTerm.getArgs();
		for (int i = 0; i < args.length; i++)
			if (args[i].equals(boundVar))
				pos.add(i);
		return pos;
	}

	@Override
	public int hashCode() {
		return subTerm.hashCode() * 31 + boundPositions().hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("#");
		sb.append(boundVar);
		if (!constraint.isEmpty()) {
			sb.append("{");
			sb.append(constraint);
			sb.append("}");
		}
		sb.append("[");
		sb.append(subTerm);
		sb.append("]");
		return sb.toString();
	}
}
