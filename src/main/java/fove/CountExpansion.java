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
 * Takes one grounding out of a counting term: #_X[f(X)] becomes #_{X != c}[f(X)] beside the
 * term f(c). Needed when some other term covers only part of what the counting term counts.
 */
public class CountExpansion extends LiftedInfOperator {

	private Set<Parfactor> parfactors;
	private Parfactor pf;
	private int index;
	private FuncAppTerm constant;

	private CountExpansion(Set<Parfactor> parfactors, Parfactor pf, int index,
			FuncAppTerm constant) {
		this.parfactors = parfactors;
		this.pf = pf;
		this.index = index;
		this.constant = constant;
	}

	/**
	 * Returns one expansion for each counting term whose counted groundings another term
	 * covers in part.
	 */
	public static Collection<LiftedInfOperator> opFactory(Set<Parfactor> parfactors,
			ElimTester query) {
		List<LiftedInfOperator> ops = new ArrayList<LiftedInfOperator>();
		for (Parfactor p : parfactors) {
			if (p.isEvidence)
				continue;
			search: for (int i = 0; i < p.dimTerms().size(); i++) {
				if (!(p.dimTerms().get(i) instanceof CountingTerm))
					continue;
				CountingTerm ct = (CountingTerm) p.dimTerms().get(i);
				for (Parfactor q : parfactors)
					for (int j = 0; j < q.dimTerms().size(); j++) {
						Term u = q.dimTerms().get(j);
						if ((q == p && i == j) || Constraint.getOverlap(ct, p.constraint(), u,
								q.constraint()) == null)
							continue;
						FuncAppTerm c = expansionConstant(ct, u, LiftedVarElim.termConstraint(q, u));
						if (c != null) {
							ops.add(new CountExpansion(parfactors, p, i, c));
							continue search;
						}
					}
			}
		}
		return ops;
	}

	/**
	 * Returns a constant that the counting term counts but the other term leaves out, or
	 * names, in a place where the counting term has its counted variable; null if none.
	 */
	private static FuncAppTerm expansionConstant(CountingTerm ct, Term u, Constraint uc) {
		LogicalVar b = ct.boundVar();
		Set<Term> excluded = ct.constraint().excludedConstants(b);
		Term[] args = ct.singleSubTerm().getArgs();
		Term[] uargs = ((u instanceof CountingTerm) ? ((CountingTerm) u).singleSubTerm()
				: (FuncAppTerm) u).getArgs();
		for (int k = 0; k < args.length; k++) {
			if (!args[k].equals(b))
				continue;
			if (uargs[k] instanceof FuncAppTerm && !excluded.contains(uargs[k]))
				return (FuncAppTerm) uargs[k];
			if (uargs[k] instanceof LogicalVar)
				for (Term c : uc.excludedConstants((LogicalVar) uargs[k]))
					if (!excluded.contains(c) && b.getType().range().contains(((FuncAppTerm) c).getValue()))
						return (FuncAppTerm) c;
		}
		return null;
	}

	/**
	 * Returns p with the counting term at index expanded on the constant c: the counting term
	 * no longer counts c, and the counted term at c is added as a term of its own.
	 */
	static Parfactor expand(Parfactor p, int index, FuncAppTerm c) {
		Statistics stats = Statistics.getInstance();
		stats.incrOps();
		stats.incrOpsCE();
		CountingTerm ct = (CountingTerm) p.dimTerms().get(index);
		LogicalVar b = ct.boundVar();
		CountingTerm rest = new CountingTerm(b, ct.constraint().addInequality(b, c),
				ct.singleSubTerm());
		Substitution s = new Substitution();
		s.add(b, c);
		Term single = ct.singleSubTerm().applySubstitution(s);
		List<Term> terms = new ArrayList<Term>(p.dimTerms());
		terms.set(index, rest);
		terms.add(single);
		int[] dims = new int[terms.size()];
		for (int i = 0; i < dims.length; i++)
			dims[i] = Parfactor.range(terms.get(i)).size();
		Potential old = p.potential();
		Potential pot = new Potential(dims);
		List<Histogram> restHs = rest.histograms();
		for (int idx = 0; idx < pot.size(); idx++) {
			int[] a = pot.assignment(idx);
			Histogram h = restHs.get(a[index]).incBucket(a[a.length - 1]);
			int[] full = new int[a.length - 1];
			System.arraycopy(a, 0, full, 0, full.length);
			full[index] = ct.indexOf(h);
			pot.setValue(idx, old.getValue(full));
		}
		return p.withTerms(terms, pot).mergeDuplicates();
	}

	@Override
	public double logCost() {
		CountingTerm ct = (CountingTerm) pf.dimTerms().get(index);
		double size = pf.potential().size() / (double) ct.histograms().size();
		return Math.log(size * Math.max(1, ct.numCounted()) * Parfactor.range(constant).size());
	}

	@Override
	public void operate() {
		parfactors.remove(pf);
		parfactors.add(expand(pf, index, constant));
	}

	@Override
	public String toString() {
		return "CountExpansion of " + pf.dimTerms().get(index) + " on " + constant + " in " + pf;
	}
}
