package fove;

import blog.BasicVar;
import blog.CartesianProduct;
import blog.FuncAppTerm;
import blog.LogicalVar;
import blog.Substitution;
import blog.Term;
import blog.Type;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import test.Statistics;

import ve.Factor;
import ve.Potential;

/**
 * A parametric factor: logical variables, a constraint on them, terms and a potential over the
 * joint values of the terms. It stands for the product of its potential over all groundings of
 * its logical variables that satisfy the constraint.
 */
public class Parfactor {

	/**
	 * Points to the term at one position of this parfactor.
	 */
	public class TermPtr {
		private int index;

		TermPtr(int index) {
			this.index = index;
		}

		public Parfactor parfactor() {
			return Parfactor.this;
		}

		public int index() {
			return index;
		}

		public Term term() {
			return terms.get(index);
		}
	}

	private List<LogicalVar> logvars;
	private Constraint constraint;
	private List<Term> terms;
	private Potential potential;

	/** True for a parfactor that stands for an observation */
	public boolean isEvidence = false;
	/** For an observation, the list whose first element is the observed value */
	public Object deltaVal = null;

	/**
	 * Creates a parfactor; the potential gets one dimension per term, sized by the term's range.
	 * @throws IllegalArgumentException if the number of values does not fit the terms
	 */
	public Parfactor(List<LogicalVar> logvars, Constraint constraint, List<? extends Term> terms,
			Potential potential) {
		this.logvars = new ArrayList<LogicalVar>(logvars);
		this.constraint = constraint;
		this.terms = new ArrayList<Term>(terms);
		this.potential = potential;
		int[] dims = new int[terms.size()];
		for (int i = 0; i < dims.length; i++)
			dims[i] = range(terms.get(i)).size();
		potential.setDims(dims);
	}

	/**
	 * Copies a parfactor, its potential included.
	 */
	public Parfactor(Parfactor p) {
		this(p.logvars, p.constraint, p.terms, p.potential.copy());
		isEvidence = p.isEvidence;
		deltaVal = p.deltaVal;
	}

	/**
	 * Returns the values of a term in the order of its potential dimension.
	 */
	static List<?> range(Term t) {
		if (t instanceof CountingTerm)
			return ((CountingTerm) t).histograms();
		return t.getType().range();
	}

	/**
	 * Returns a text that two terms share exactly when they are the same term, logical variable
	 * names included (the counted variable of a counting term excepted).
	 */
	static String key(Term t) {
		return (t instanceof CountingTerm) ? ((CountingTerm) t).key() : t.toString();
	}

	public boolean isEvidence() {
		return isEvidence;
	}

	public List<? extends Term> dimTerms() {
		return Collections.unmodifiableList(terms);
	}

	/**
	 * Returns the dimension terms, as dimTerms does.
	 */
	public List<Term> getTerms() {
		return Collections.unmodifiableList(terms);
	}

	/**
	 * Returns the applications of random functions whose values this parfactor depends on: the
	 * function application terms and the terms counted by counting terms.
	 */
	public List<Term> getRangeNodeTerms() {
		List<Term> list = new ArrayList<Term>();
		for (Term t : terms)
			list.add((t instanceof CountingTerm) ? ((CountingTerm) t).singleSubTerm() : t);
		return list;
	}

	public TermPtr termPtr(int index) {
		return new TermPtr(index);
	}

	public Constraint constraint() {
		return constraint;
	}

	public List<LogicalVar> logicalVars() {
		return Collections.unmodifiableList(logvars);
	}

	public Potential potential() {
		return potential;
	}

	/**
	 * Returns the logical variables that occur in no term.
	 */
	public List<LogicalVar> unusedLogicalVars() {
		Set<LogicalVar> used = new LinkedHashSet<LogicalVar>();
		for (Term t : terms)
			used.addAll(t.getFreeVars());
		List<LogicalVar> unused = new ArrayList<LogicalVar>();
		for (LogicalVar v : logvars)
			if (!used.contains(v))
				unused.add(v);
		return unused;
	}

	/**
	 * Returns the logical variables that occur in no term, as unusedLogicalVars does.
	 */
	public Set<LogicalVar> getUnusedVars() {
		return new LinkedHashSet<LogicalVar>(unusedLogicalVars());
	}

	/**
	 * Returns this parfactor with the term at index fixed to the observed value.
	 */
	public Parfactor absorb(int index, Object value) {
		int v = range(terms.get(index)).indexOf(value);
		List<Term> rest = new ArrayList<Term>(terms);
		rest.remove(index);
		return new Parfactor(logvars, constraint, rest, slice(potential, index, v));
	}

	/**
	 * Removes a logical variable that occurs in no term: the potential is raised to the number of
	 * values the variable takes for each grounding of the others.
	 */
	public Parfactor exponentiate(LogicalVar l) {
		List<LogicalVar> rest = new ArrayList<LogicalVar>(logvars);
		rest.remove(l);
		return new Parfactor(rest, constraint.without(l), terms, power(potential, countFor(l)));
	}

	/**
	 * Returns the number of objects l can stand for once the constants it differs from are left
	 * out.
	 */
	int domainSize(LogicalVar l) {
		List<Object> range = l.getType().range();
		int n = range.size();
		for (Term c : constraint.excludedConstants(l))
			if (range.contains(((FuncAppTerm) c).getValue()))
				n--;
		return n;
	}

	/**
	 * Returns the number of values l takes for each grounding of the other logical variables; in
	 * normal form this does not depend on that grounding.
	 */
	int countFor(LogicalVar l) {
		return Math.max(0, domainSize(l) - constraint.excludedVars(l).size());
	}

	/**
	 * Returns this parfactor with the substitution applied to its logical variables, constraint
	 * and terms. Terms that become the same are merged into one.
	 */
	public Parfactor applySubstitution(Substitution theta) {
		Set<LogicalVar> vars = new LinkedHashSet<LogicalVar>();
		for (LogicalVar v : logvars) {
			Term r = theta.getReplacement(v);
			if (r == null)
				vars.add(v);
			else if (r instanceof LogicalVar)
				vars.add((LogicalVar) r);
		}
		List<Term> ts = new ArrayList<Term>();
		for (Term t : terms)
			ts.add(t.applySubstitution(theta));
		Parfactor p = new Parfactor(new ArrayList<LogicalVar>(vars),
				constraint.applySubstitution(theta), ts, potential.copy());
		p.isEvidence = isEvidence;
		p.deltaVal = deltaVal;
		return p.mergeDuplicates();
	}

	/**
	 * Returns this parfactor with l replaced by t.
	 */
	Parfactor substitute(LogicalVar l, Term t) {
		Substitution theta = new Substitution();
		theta.add(l, t);
		return applySubstitution(theta);
	}

	/**
	 * Returns this parfactor with the inequality l != t added to its constraint.
	 */
	Parfactor withInequality(LogicalVar l, Term t) {
		Parfactor p = new Parfactor(logvars, constraint.addInequality(l, t), terms,
				potential.copy());
		p.isEvidence = isEvidence;
		p.deltaVal = deltaVal;
		return p;
	}

	/**
	 * Returns a parfactor with the same logical variables and constraint over other terms.
	 */
	Parfactor withTerms(List<? extends Term> ts, Potential pot) {
		return new Parfactor(logvars, constraint, ts, pot);
	}

	/**
	 * Merges terms that occur more than once: only the entries where their values agree stay.
	 */
	Parfactor mergeDuplicates() {
		for (int i = 0; i < terms.size(); i++)
			for (int j = i + 1; j < terms.size(); j++)
				if (key(terms.get(i)).equals(key(terms.get(j)))) {
					List<Term> ts = new ArrayList<Term>(terms);
					ts.remove(j);
					Parfactor p = withTerms(ts, diagonal(potential, i, j));
					p.isEvidence = isEvidence;
					p.deltaVal = deltaVal;
					return p.mergeDuplicates();
				}
		return this;
	}

	/**
	 * Returns an equivalent parfactor without logical variables that occur in no term and
	 * without repeated terms or counting terms that count nothing.
	 */
	public Parfactor simplify() {
		Parfactor p = mergeDuplicates();
		for (int i = 0; i < p.terms.size(); i++) {
			Term t = p.terms.get(i);
			if (t instanceof CountingTerm && ((CountingTerm) t).numCounted() == 0) {
				List<Term> ts = new ArrayList<Term>(p.terms);
				ts.remove(i);
				p = p.withTerms(ts, slice(p.potential, i, 0));
				i--;
			}
		}
		for (LogicalVar l : p.unusedLogicalVars())
			p = p.exponentiate(l);
		return p;
	}

	/**
	 * Multiplies parfactors that range over the same logical variables under the same
	 * constraint (ground parfactors, for instance). The result has the terms of all of them.
	 * @return the product, or null for an empty list
	 */
	public static Parfactor multiply(List<Parfactor> pfs) {
		if (pfs.isEmpty())
			return null;
		Set<LogicalVar> vars = new LinkedHashSet<LogicalVar>();
		List<Term> all = new ArrayList<Term>();
		List<String> keys = new ArrayList<String>();
		for (Parfactor p : pfs) {
			vars.addAll(p.logvars);
			for (Term t : p.terms)
				if (!keys.contains(key(t))) {
					keys.add(key(t));
					all.add(t);
				}
		}
		int[] dims = new int[all.size()];
		for (int i = 0; i < dims.length; i++)
			dims[i] = range(all.get(i)).size();
		Potential result = new Potential(dims);
		int[][] maps = new int[pfs.size()][];
		for (int k = 0; k < pfs.size(); k++) {
			Parfactor p = pfs.get(k);
			maps[k] = new int[p.terms.size()];
			for (int i = 0; i < maps[k].length; i++)
				maps[k][i] = keys.indexOf(key(p.terms.get(i)));
		}
		for (int idx = 0; idx < result.size(); idx++) {
			int[] a = result.assignment(idx);
			double v = 1;
			for (int k = 0; k < pfs.size() && v != 0; k++)
				v *= pfs.get(k).potential.getValue(project(a, maps[k]));
			result.setValue(idx, v);
		}
		return new Parfactor(new ArrayList<LogicalVar>(vars), pfs.get(0).constraint, all,
				rescale(result));
	}

	/**
	 * Returns the number of groundings of the logical variables that satisfy the constraint.
	 */
	public int numGroundings() {
		long n = 0;
		for (Parfactor p : redefineDomain())
			n += p.normalCount();
		return (int) n;
	}

	/**
	 * Counts the groundings of a parfactor in normal form.
	 */
	long normalCount() {
		if (constraint.isUnsatisfiable())
			return 0;
		long n = 1;
		for (int i = 0; i < logvars.size(); i++) {
			LogicalVar v = logvars.get(i);
			int before = 0;
			for (LogicalVar w : constraint.excludedVars(v))
				if (logvars.indexOf(w) < i)
					before++;
			n *= Math.max(0, domainSize(v) - before);
		}
		return n;
	}

	/**
	 * Returns one ground factor per grounding that satisfies the constraint.
	 */
	public List<Factor> getFactors() {
		List<Factor> factors = new ArrayList<Factor>();
		List<Type> types = new ArrayList<Type>();
		for (LogicalVar v : logvars)
			types.add(v.getType());
		for (List<Object> values : new CartesianProduct(types)) {
			Substitution theta = new Substitution();
			for (int i = 0; i < values.size(); i++)
				theta.add(logvars.get(i), FuncAppTerm.getBuiltInApplyFuncTerm(values.get(i)));
			if (!constraint.consistent(theta))
				continue;
			Parfactor g = applySubstitution(theta);
			List<BasicVar> vars = new ArrayList<BasicVar>();
			for (Term t : g.terms)
				vars.add((BasicVar) t.getVariable());
			factors.add(new Factor(vars, g.potential));
		}
		return factors;
	}

	/**
	 * Returns true if the other parfactor has the same logical variables, constraint, terms (by
	 * name) and potential values.
	 */
	public boolean syntaxEquals(Parfactor other) {
		if (!logvars.equals(other.logvars) || !constraint.equals(other.constraint)
				|| terms.size() != other.terms.size()
				|| potential.size() != other.potential.size())
			return false;
		for (int i = 0; i < terms.size(); i++)
			if (!key(terms.get(i)).equals(key(other.terms.get(i))))
				return false;
		for (int i = 0; i < potential.size(); i++)
			if (potential.getValue(i) != other.potential.getValue(i))
				return false;
		return true;
	}

	/**
	 * Splits this parfactor into parfactors in normal form: for each inequality X != Y, X and Y
	 * differ from the same constants and from the same other logical variables. Then the domain
	 * of each logical variable, and the number of values it takes for each grounding of the
	 * others, is fixed. Parts without groundings are left out.
	 */
	public Set<Parfactor> redefineDomain() {
		Set<Parfactor> result = new LinkedHashSet<Parfactor>();
		List<Parfactor> work = new ArrayList<Parfactor>();
		work.add(this);
		while (!work.isEmpty()) {
			Parfactor p = work.remove(work.size() - 1);
			Term[] split = p.normalFormSplit();
			if (split == null) {
				if (p.normalCount() > 0)
					result.add(p);
				continue;
			}
			LogicalVar l = (LogicalVar) split[0];
			work.add(p.withInequality(l, split[1]));
			work.add(p.substitute(l, split[1]));
			Statistics.getInstance().incrOpsSp();
		}
		return result;
	}

	/**
	 * Returns a pair {l, t} such that splitting on l = t brings this parfactor closer to normal
	 * form, or null if it is in normal form.
	 */
	private Term[] normalFormSplit() {
		for (Term[] ineq : constraint.inequalities()) {
			if (!(ineq[1] instanceof LogicalVar))
				continue;
			LogicalVar x = (LogicalVar) ineq[0];
			LogicalVar y = (LogicalVar) ineq[1];
			for (int side = 0; side < 2; side++) {
				LogicalVar a = (side == 0) ? x : y;
				LogicalVar b = (side == 0) ? y : x;
				for (Term c : constraint.excluded(a))
					if (!c.equals(b) && !constraint.excluded(b).contains(c))
						return new Term[] { b, c };
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- potentials

	static int[] project(int[] a, int[] positions) {
		int[] p = new int[positions.length];
		for (int i = 0; i < p.length; i++)
			p[i] = a[positions[i]];
		return p;
	}

	static int[] dimsWithout(int[] dims, int k) {
		int[] d = new int[dims.length - 1];
		for (int i = 0, j = 0; i < dims.length; i++)
			if (i != k)
				d[j++] = dims[i];
		return d;
	}

	/**
	 * Returns the entries where dimension k has the given value, without dimension k.
	 */
	static Potential slice(Potential p, int k, int value) {
		Potential result = new Potential(dimsWithout(p.dims(), k));
		for (int i = 0; i < p.size(); i++) {
			int[] a = p.assignment(i);
			if (a[k] == value)
				result.setValue(dimsWithout(a, k), p.getValue(i));
		}
		return result;
	}

	/**
	 * Returns the entries where dimensions i and j have the same value, without dimension j.
	 */
	static Potential diagonal(Potential p, int i, int j) {
		Potential result = new Potential(dimsWithout(p.dims(), j));
		for (int idx = 0; idx < p.size(); idx++) {
			int[] a = p.assignment(idx);
			if (a[i] == a[j])
				result.setValue(dimsWithout(a, j), p.getValue(idx));
		}
		return result;
	}

	/**
	 * Sums out (or maximises out) dimension k. With logWeights, entry v of dimension k is
	 * weighted by exp(logWeights[v]) and the sum is taken in logarithms.
	 */
	static Potential sumOut(Potential p, int k, double[] logWeights, boolean max) {
		int[] dims = p.dims();
		int[] rest = dimsWithout(dims, k);
		int n = 1;
		for (int d : rest)
			n *= d;
		double[] logs = new double[n];
		Potential result = new Potential(rest);
		for (int r = 0; r < n; r++) {
			int[] a = result.assignment(r);
			int[] full = new int[dims.length];
			for (int i = 0, j = 0; i < dims.length; i++)
				full[i] = (i == k) ? 0 : a[j++];
			double best = Double.NEGATIVE_INFINITY;
			double sum = 0;
			double[] terms = new double[dims[k]];
			for (int v = 0; v < dims[k]; v++) {
				full[k] = v;
				double value = p.getValue(full);
				terms[v] = (logWeights == null) ? value : Math.log(value) + logWeights[v];
				best = Math.max(best, terms[v]);
				sum += value;
			}
			if (max) {
				result.setValue(r, best);
			} else if (logWeights == null) {
				result.setValue(r, sum);
			} else {
				double s = 0;
				for (double t : terms)
					if (best > Double.NEGATIVE_INFINITY)
						s += Math.exp(t - best);
				logs[r] = (best == Double.NEGATIVE_INFINITY) ? best : best + Math.log(s);
			}
		}
		if (logWeights != null && !max)
			return fromLogs(rest, logs);
		return rescale(result);
	}

	/**
	 * Raises every entry to the power e.
	 */
	static Potential power(Potential p, double e) {
		double[] logs = new double[p.size()];
		for (int i = 0; i < logs.length; i++)
			logs[i] = (e == 0) ? 0 : e * Math.log(p.getValue(i));
		return fromLogs(p.dims(), logs);
	}

	/**
	 * Returns the potential whose entries are exp of the given logarithms, all scaled by one
	 * factor when they would leave the range of doubles. A common factor changes no posterior.
	 */
	static Potential fromLogs(int[] dims, double[] logs) {
		double max = Double.NEGATIVE_INFINITY;
		for (double l : logs)
			max = Math.max(max, l);
		double shift = (max > 300 || max < -300) ? max : 0;
		Potential result = new Potential(dims);
		for (int i = 0; i < logs.length; i++)
			result.setValue(i, Math.exp(logs[i] - shift));
		return result;
	}

	/**
	 * Scales the entries by one factor when the largest leaves a safe range of doubles.
	 */
	static Potential rescale(Potential p) {
		double max = 0;
		for (int i = 0; i < p.size(); i++)
			max = Math.max(max, p.getValue(i));
		if (max == 0 || (max < 1e100 && max > 1e-100))
			return p;
		for (int i = 0; i < p.size(); i++)
			p.setValue(i, p.getValue(i) / max);
		return p;
	}

	// ---------------------------------------------------------------- printing

	/**
	 * Prints this parfactor and one line per entry of its potential with the term values.
	 */
	public void print(PrintStream out) {
		StringBuilder sb = new StringBuilder();
		sb.append(toString());
		sb.append("\n");
		for (int i = 0; i < potential.size(); i++) {
			int[] a = potential.assignment(i);
			sb.append("\t");
			for (int j = 0; j < a.length; j++) {
				sb.append(range(terms.get(j)).get(a[j]));
				sb.append(" ");
			}
			sb.append(potential.getValue(i));
			sb.append("\n");
		}
		out.print(sb.toString());
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < logvars.size(); i++) {
			sb.append((i == 0) ? "" : ", ");
			sb.append(logvars.get(i).getType().getName());
			sb.append(" ");
			sb.append(logvars.get(i).getName());
		}
		if (!constraint.isEmpty()) {
			sb.append(" : ");
			sb.append(constraint);
		}
		if (!logvars.isEmpty() || !constraint.isEmpty())
			sb.append(". ");
		sb.append("(");
		for (int i = 0; i < terms.size(); i++) {
			if (i > 0)
				sb.append(", ");
			sb.append(terms.get(i));
		}
		sb.append(")");
		if (isEvidence)
			sb.append(" = " + ((List<?>) deltaVal).get(0));
		return sb.toString();
	}
}
