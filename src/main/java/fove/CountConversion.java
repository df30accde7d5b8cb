package fove;

import blog.FuncAppTerm;
import blog.LogicalVar;
import blog.Substitution;
import blog.Term;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import test.Statistics;

import ve.Potential;

/**
 * Replaces the only term that contains a logical variable by a counting term over that
 * variable: the product over its groundings depends only on how many of them take each value.
 * <p>
 * Two terms f(X) and f(Y) of the same random variables, each holding one of the only two
 * logical variables of a parfactor, are counted together: the product over all pairs (X, Y),
 * with X != Y or without, depends only on the histogram of f.
 */
public class CountConversion extends LiftedInfOperator {

	private Set<Parfactor> parfactors;
	private Parfactor pf;
	private LogicalVar counted;
	private int termIndex;
	// the position of the paired term f(Y) when two terms are counted together, else -1
	private int pairIndex;

	private CountConversion(Set<Parfactor> parfactors, Parfactor pf, LogicalVar counted,
			int termIndex, int pairIndex) {
		this.parfactors = parfactors;
		this.pf = pf;
		this.counted = counted;
		this.termIndex = termIndex;
		this.pairIndex = pairIndex;
	}

	/**
	 * Returns the count conversions of parfactors that hold a term the query eliminates. A term
	 * the query keeps is only counted if the query keeps its counting term too.
	 */
	public static Collection<LiftedInfOperator> opFactory(Set<Parfactor> parfactors,
			ElimTester query) {
		List<LiftedInfOperator> ops = new ArrayList<LiftedInfOperator>();
		for (Parfactor p : parfactors) {
			if (p.isEvidence || !eliminates(p, query))
				continue;
			for (LogicalVar y : p.logicalVars()) {
				List<Integer> occ = occurrences(p, y);
				if (occ.size() != 1 || !(p.dimTerms().get(occ.get(0)) instanceof FuncAppTerm))
					continue;
				int k = occ.get(0);
				if (p.constraint().excludedVars(y).isEmpty()) {
					if (keeps(p, k, y, query))
						ops.add(new CountConversion(parfactors, p, y, k, -1));
				} else if (y.equals(p.logicalVars().get(0))) {
					int pair = pairedTerm(p, y, k);
					if (pair >= 0 && keeps(p, k, y, query))
						ops.add(new CountConversion(parfactors, p, y, k, pair));
				}
			}
		}
		return ops;
	}

	private static boolean eliminates(Parfactor p, ElimTester query) {
		for (Term t : p.dimTerms())
			if (query.shouldEliminate(t, p.constraint()))
				return true;
		return false;
	}

	private static List<Integer> occurrences(Parfactor p, LogicalVar v) {
		List<Integer> occ = new ArrayList<Integer>();
		for (int i = 0; i < p.dimTerms().size(); i++)
			if (p.dimTerms().get(i).getFreeVars().contains(v))
				occ.add(i);
		return occ;
	}

	/**
	 * Returns false if term k is kept by the query while its counting term would not be.
	 */
	private static boolean keeps(Parfactor p, int k, LogicalVar y, ElimTester query) {
		Term t = p.dimTerms().get(k);
		return query.shouldEliminate(t, p.constraint())
				|| !query.shouldEliminate(countingTerm(p, y, (FuncAppTerm) t), p.constraint());
	}

	/**
	 * For a parfactor with exactly the logical variables x and y, where x != y is the only
	 * inequality between logical variables, x and y differ from the same constants, term k is
	 * f(..x..) without y and the only other term with y is f(..y..) without x, returns the
	 * position of f(..y..); otherwise -1.
	 */
	private static int pairedTerm(Parfactor p, LogicalVar x, int k) {
		if (p.logicalVars().size() != 2)
			return -1;
		LogicalVar y = p.logicalVars().get(1);
		List<Integer> occ = occurrences(p, y);
		Constraint c = p.constraint();
		if (occ.size() != 1 || occ.get(0) == k || x.getType() != y.getType()
				|| !c.excludedConstants(x).equals(c.excludedConstants(y)))
			return -1;
		Term tx = p.dimTerms().get(k);
		Term ty = p.dimTerms().get(occ.get(0));
		Substitution swap = new Substitution();
		swap.add(x, y);
		if (!(ty instanceof FuncAppTerm) || tx.getFreeVars().contains(y)
				|| !Parfactor.key(tx.applySubstitution(swap)).equals(Parfactor.key(ty)))
			return -1;
		return occ.get(0);
	}

	/**
	 * Returns the counting term over y of t; the counted variable gets a fresh name, so that it
	 * never meets a free variable of the same name.
	 */
	private static CountingTerm countingTerm(Parfactor p, LogicalVar y, FuncAppTerm t) {
		LogicalVar b = Constraint.fresh(y);
		Constraint bc = new Constraint();
		for (Term c : p.constraint().excludedConstants(y))
			bc = bc.addInequality(b, c);
		Substitution s = new Substitution();
		s.add(y, b);
		return new CountingTerm(b, bc, (FuncAppTerm) t.applySubstitution(s));
	}

	public LogicalVar getCountedLogvar() {
		return counted;
	}

	public Term getTermToCount() {
		return pf.dimTerms().get(termIndex);
	}

	@Override
	public double logCost() {
		CountingTerm ct = countingTerm(pf, counted, (FuncAppTerm) getTermToCount());
		double size = pf.potential().size() / (double) Parfactor.range(getTermToCount()).size();
		if (pairIndex >= 0)
			size /= Parfactor.range(getTermToCount()).size();
		return Math.log(size * ct.histograms().size());
	}

	@Override
	public void operate() {
		Statistics stats = Statistics.getInstance();
		stats.incrOps();
		stats.incrOpsCC();
		CountingTerm ct = countingTerm(pf, counted, (FuncAppTerm) getTermToCount());
		List<Histogram> hs = ct.histograms();
		List<Term> terms = new ArrayList<Term>(pf.dimTerms());
		terms.set(termIndex, ct);
		if (pairIndex >= 0)
			terms.remove(pairIndex);
		int[] dims = new int[terms.size()];
		for (int i = 0; i < dims.length; i++)
			dims[i] = Parfactor.range(terms.get(i)).size();
		Potential old = pf.potential();
		int r = Parfactor.range(getTermToCount()).size();
		boolean distinct = pairIndex >= 0
				&& pf.constraint().excludedVars(counted).contains(pf.logicalVars().get(1));
		int ctIndex = (pairIndex >= 0 && pairIndex < termIndex) ? termIndex - 1 : termIndex;
		Potential shape = new Potential(dims);
		double[] logs = new double[shape.size()];
		for (int idx = 0; idx < logs.length; idx++) {
			int[] a = shape.assignment(idx);
			Histogram h = hs.get(a[ctIndex]);
			int[] full = new int[old.dims().length];
			for (int i = 0, j = 0; i < full.length; i++)
				if (i != pairIndex)
					full[i] = a[j++];
			double sum = 0;
			for (int v = 0; v < r; v++) {
				full[termIndex] = v;
				if (pairIndex < 0) {
					sum += logPower(h.getCount(v), old.getValue(full));
					continue;
				}
				for (int w = 0; w < r; w++) {
					full[pairIndex] = w;
					long pairs = (long) h.getCount(v) * (h.getCount(w) - ((distinct && v == w) ? 1 : 0));
					sum += logPower(pairs, old.getValue(full));
				}
			}
			logs[idx] = sum;
		}
		List<LogicalVar> vars = new ArrayList<LogicalVar>(pf.logicalVars());
		Constraint c = pf.constraint().without(counted);
		vars.remove(counted);
		if (pairIndex >= 0) {
			c = c.without(pf.logicalVars().get(1));
			vars.remove(pf.logicalVars().get(1));
		}
		parfactors.remove(pf);
		// the new counting term may count what another counting term of pf counts already
		parfactors.add(new Parfactor(vars, c, terms, Parfactor.fromLogs(dims, logs))
				.mergeDuplicates());
	}

	// the logarithm of value raised to n, with 0 to the power 0 being 1
	private static double logPower(long n, double value) {
		return (n == 0) ? 0 : n * Math.log(value);
	}

	@Override
	public String toString() {
		return "CountConversion of " + counted + " in " + getTermToCount()
				+ ((pairIndex >= 0) ? " and " + pf.dimTerms().get(pairIndex) : "") + " in " + pf;
	}
}
