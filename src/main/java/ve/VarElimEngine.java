package ve;

import blog.BasicVar;
import blog.BayesNetVar;
import blog.Evidence;
import blog.InferenceEngine;
import blog.Model;
import blog.Query;
import blog.ValueEvidenceStatement;

import common.Util;

import fove.Parfactor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Variable elimination on the ground model: every parfactor is grounded, each observation
 * becomes a factor that is 1 at the observed value and 0 elsewhere, and for each query all other
 * variables are summed out.
 */
public class VarElimEngine extends InferenceEngine {

	private List<Factor> factors = new ArrayList<Factor>();
	private List<Factor> evidenceFactors = new ArrayList<Factor>();
	private List<Query> queries = new ArrayList<Query>();

	public VarElimEngine(Model model, Properties properties) {
		super(model);
		for (Parfactor p : model.getParfactors())
			factors.addAll(p.getFactors());
	}

	@Override
	public void setEvidence(Evidence evidence) {
		evidenceFactors = new ArrayList<Factor>();
		for (ValueEvidenceStatement s : evidence.getNotParsedValueEvidence()) {
			BasicVar var = (BasicVar) s.getObservedVar();
			List<Object> range = var.getType().range();
			Potential delta = new Potential(new int[] { range.size() });
			delta.setValue(range.indexOf(s.getObservedValue()), 1);
			evidenceFactors.add(new Factor(Arrays.asList(var), delta));
		}
	}

	@Override
	public void setQueries(List<Query> queries) {
		this.queries = new ArrayList<Query>(queries);
	}

	@Override
	public void answerQueries() {
		for (Query q : queries) {
			Set<Factor> all = new LinkedHashSet<Factor>(factors);
			all.addAll(evidenceFactors);
			List<BasicVar> queryVars = new ArrayList<BasicVar>();
			for (BayesNetVar v : q.getVariables()) {
				queryVars.add((BasicVar) v);
				// a factor of ones keeps a variable that no parfactor mentions in the answer
				Potential ones = new Potential(new int[] { v.getType().range().size() });
				for (int i = 0; i < ones.size(); i++)
					ones.setValue(i, 1);
				all.add(new Factor(Arrays.asList((BasicVar) v), ones));
			}
			Set<BasicVar> others = new LinkedHashSet<BasicVar>();
			for (Factor f : all)
				others.addAll(f.getRandomVars());
			others.removeAll(queryVars);
			if (Util.verbose())
				System.out.println("Answering " + q + ", eliminating " + others.size() + " variables");
			Factor result = computeMarginal(all, new ArrayList<BasicVar>(others));
			Potential pot = result.getPotential().copy();
			pot.normalize();
			q.setPosterior(new Factor(result.getRandomVars(), pot));
		}
	}

	/**
	 * Multiplies the factors and sums out the given variables, one at a time: each time the
	 * variable whose elimination makes the smallest factor goes first.
	 * @return one factor over the variables that are not eliminated
	 */
	public static Factor computeMarginal(Set<Factor> factors, List<BasicVar> varsToEliminate) {
		List<Factor> pool = new ArrayList<Factor>(factors);
		List<BasicVar> remaining = new ArrayList<BasicVar>(varsToEliminate);
		while (!remaining.isEmpty()) {
			BasicVar best = null;
			long bestSize = Long.MAX_VALUE;
			for (BasicVar v : remaining) {
				Set<BasicVar> scope = new LinkedHashSet<BasicVar>();
				for (Factor f : pool)
					if (f.getRandomVars().contains(v))
						scope.addAll(f.getRandomVars());
				// a size past the largest long counts as the largest
				long size = 1;
				for (BasicVar s : scope) {
					int n = s.getType().range().size();
					size = (size > Long.MAX_VALUE / n) ? Long.MAX_VALUE : size * n;
				}
				if (best == null || size < bestSize) {
					bestSize = size;
					best = v;
				}
			}
			remaining.remove(best);
			Factor product = null;
			for (int i = 0; i < pool.size(); i++)
				if (pool.get(i).getRandomVars().contains(best)) {
					product = (product == null) ? pool.get(i) : product.multiply(pool.get(i));
					pool.remove(i--);
				}
			if (product != null)
				pool.add(product.sumOut(best));
		}
		Factor result = new Factor(new ArrayList<BasicVar>(), new Potential(new int[0], new double[] { 1 }));
		for (Factor f : pool)
			result = result.multiply(f);
		return result;
	}
}
