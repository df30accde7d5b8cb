package fove;

import blog.LogicalVar;
import blog.Term;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import test.Statistics;

import ve.Potential;

/**
 * Sums out a term: the parfactors that contain its groundings are multiplied and the term is
 * summed out of the product (maximised out for max-product). This is lifted when every such
 * parfactor has the term once, with the same groundings, and the term contains all logical
 * variables of the parfactor: each grounding of the term then belongs to one grounding of the
 * product. A counting term is summed out with each histogram weighted by the number of
 * assignments that give it.
 */
public class SummingOut extends LiftedInfOperator {

	private Set<Parfactor> parfactors;
	// the occurrences of the term; the first one gives the logical variables of the result
	private List<Parfactor.TermPtr> group;
	private boolean max;

	private SummingOut(Set<Parfactor> parfactors, List<Parfactor.TermPtr> group, boolean max) {
		this.parfactors = parfactors;
		this.group = group;
		this.max = max;
	}

	/**
	 * Returns one op per term that the query eliminates and that can be summed out.
	 */
	public static Collection<LiftedInfOperator> opFactory(Set<Parfactor> parfactors,
			ElimTester query) {
		List<LiftedInfOperator> ops = new ArrayList<LiftedInfOperator>();
		Map<Parfactor, List<Integer>> covered = new IdentityHashMap<Parfactor, List<Integer>>();
		for (Parfactor p : parfactors) {
			if (p.isEvidence)
				continue;
			for (int i = 0; i < p.dimTerms().size(); i++) {
				if (covered.containsKey(p) && covered.get(p).contains(i))
					continue;
				if (!query.shouldEliminate(p.dimTerms().get(i), p.constraint()))
					continue;
				List<Parfactor.TermPtr> group = group(parfactors, p, i);
				if (group == null)
					continue;
				for (Parfactor.TermPtr t : group) {
					if (!covered.containsKey(t.parfactor()))
						covered.put(t.parfactor(), new ArrayList<Integer>());
					covered.get(t.parfactor()).add(t.index());
				}
				ops.add(new SummingOut(parfactors, group, false));
			}
		}
		return ops;
	}

	/**
	 * Returns the occurrences of term i of p in the parfactors, or null if the term cannot be
	 * summed out in a lifted way.
	 */
	private static List<Parfactor.TermPtr> group(Set<Parfactor> parfactors, Parfactor p, int i) {
		Term t = p.dimTerms().get(i);
		if (!t.getFreeVars().containsAll(p.logicalVars()))
			return null;
		List<Parfactor.TermPtr> group = new ArrayList<Parfactor.TermPtr>();
		group.add(p.termPtr(i));
		for (Parfactor q : parfactors)
			for (int j = 0; j < q.dimTerms().size(); j++) {
				if (q == p && j == i)
					continue;
				Term u = q.dimTerms().get(j);
				if (Constraint.getOverlap(t, p.constraint(), u, q.constraint()) == null)
					continue;
				if (q.isEvidence || q == p || LiftedVarElim.sameGroundings(p, i, q, j) == null
						|| !u.getFreeVars().containsAll(q.logicalVars()))
					return null;
				for (Parfactor.TermPtr g : group)
					if (g.parfactor() == q)
						return null;
				group.add(q.termPtr(j));
			}
		return group;
	}

	/**
	 * Returns this op with max in place of sum.
	 */
	SummingOut toMax() {
		return new SummingOut(parfactors, group, true);
	}

	@Override
	public double logCost() {
		// the size of the product: one dimension per distinct term of the parfactors
		Set<String> keys = new HashSet<String>();
		double cost = 0;
		for (Parfactor.TermPtr t : group)
			for (Term u : t.parfactor().dimTerms())
				if (keys.add(Parfactor.key(u)))
					cost += Math.log(Parfactor.range(u).size());
		return cost;
	}

	@Override
	public void operate() {
		Statistics stats = Statistics.getInstance();
		stats.incrOps();
		stats.incrOpsSO();
		Parfactor.TermPtr ref = group.get(0);
		List<Parfactor> aligned = new ArrayList<Parfactor>();
		aligned.add(ref.parfactor());
		for (int g = 1; g < group.size(); g++) {
			Parfactor.TermPtr t = group.get(g);
			aligned.add(t.parfactor().applySubstitution(LiftedVarElim.sameGroundings(
					ref.parfactor(), ref.index(), t.parfactor(), t.index())));
		}
		Parfactor product = Parfactor.multiply(aligned);
		Term term = ref.term();
		int k = 0;
		while (!Parfactor.key(product.dimTerms().get(k)).equals(Parfactor.key(term)))
			k++;
		double[] weights = (term instanceof CountingTerm && !max)
				? ((CountingTerm) term).logMultinomials() : null;
		Potential pot = Parfactor.sumOut(product.potential(), k, weights, max);
		List<Term> rest = new ArrayList<Term>(product.dimTerms());
		rest.remove(k);
		Parfactor result = product.withTerms(rest, pot);
		for (LogicalVar l : result.unusedLogicalVars())
			result = result.exponentiate(l);
		for (Parfactor.TermPtr t : group)
			parfactors.remove(t.parfactor());
		// a parfactor without terms is a constant and changes no posterior
		if (!result.dimTerms().isEmpty())
			parfactors.add(result);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(max ? "MaxOut(" : "SummingOut(");
		sb.append(group.get(0).term());
		sb.append(") in ");
		sb.append(group.size());
		sb.append(" parfactor(s)");
		return sb.toString();
	}
}
