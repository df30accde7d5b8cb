package fove;

import blog.ArgSpecQuery;
import blog.BasicVar;
import blog.Evidence;
import blog.FormulaQuery;
import blog.FuncAppTerm;
import blog.LogicalVar;
import blog.Model;
import blog.Query;
import blog.Substitution;
import blog.Term;
import blog.ValueEvidenceStatement;

import common.Util;

import fojt.JTInferenceEngine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import test.Statistics;

import ve.Factor;
import ve.Potential;

/**
 * Lifted variable elimination. For each query the engine eliminates, on the parfactors of the
 * model and the evidence, every term that is not a query term, then multiplies what is left.
 * <p>
 * The static methods are the elimination itself, used by the junction tree engines as well:
 * shattering, and the loop that applies lifted inference operators until no term needs to be
 * eliminated.
 */
public class LiftedVarElim extends JTInferenceEngine {

	/** The model whose parfactors are eliminated */
	protected Model pmn;
	/** One parfactor per observation */
	protected List<Parfactor> evidenceParfactors = new ArrayList<Parfactor>();
	/** The queries in the order given */
	protected List<Query> queries = new ArrayList<Query>();
	/** Each query with the terms it asks about */
	protected Map<Query, Set<FuncAppTerm>> conjQueries = new LinkedHashMap<Query, Set<FuncAppTerm>>();

	// time spent on each query in the last answerQueries
	private List<Long> queryTimes = new ArrayList<Long>();

	public LiftedVarElim(Model model, Properties properties) {
		super(model);
		pmn = model;
	}

	/**
	 * Turns each observation into an evidence parfactor over its term.
	 */
	@Override
	public void setEvidence(Evidence evidence) {
		evidenceParfactors = new ArrayList<Parfactor>();
		for (ValueEvidenceStatement s : evidence.getNotParsedValueEvidence()) {
			Term t = s.getLeftSide();
			Object value = s.getObservedValue();
			List<?> range = Parfactor.range(t);
			Potential delta = new Potential(new int[] { range.size() });
			delta.setValue(range.indexOf(value), 1);
			Parfactor e = new Parfactor(new ArrayList<LogicalVar>(), new Constraint(),
					Collections.singletonList(t), delta);
			e.isEvidence = true;
			e.deltaVal = Collections.singletonList(value);
			evidenceParfactors.add(e);
		}
	}

	@Override
	public void setQueries(List<Query> queries) {
		this.queries = new ArrayList<Query>(queries);
		conjQueries = new LinkedHashMap<Query, Set<FuncAppTerm>>();
		for (Query q : queries) {
			Set<FuncAppTerm> terms = new LinkedHashSet<FuncAppTerm>();
			if (q instanceof FormulaQuery)
				for (Term t : ((FormulaQuery) q).getConjuncts())
					terms.add((FuncAppTerm) t);
			else
				terms.add((FuncAppTerm) ((ArgSpecQuery) q).getArgSpec());
			conjQueries.put(q, terms);
		}
	}

	/**
	 * Answers each query on its own copy of the model and the evidence. An observation of a
	 * query term stays a factor of the model, so that the answer reflects it.
	 */
	@Override
	public void answerQueries() {
		queryTimes.clear();
		for (Map.Entry<Query, Set<FuncAppTerm>> e : conjQueries.entrySet()) {
			long start = System.nanoTime();
			Set<Parfactor> set = new LinkedHashSet<Parfactor>();
			for (Parfactor p : pmn.getParfactors())
				set.add(new Parfactor(p));
			for (Parfactor ev : evidenceParfactors) {
				Parfactor copy = new Parfactor(ev);
				copy.isEvidence = !e.getValue().contains(ev.dimTerms().get(0));
				set.add(copy);
			}
			// a factor of ones keeps a query term that no parfactor mentions in the answer
			for (FuncAppTerm q : e.getValue())
				set.add(ones(q));
			liftedElim(set, new GroundQuery(e.getValue()), e.getValue(), true, Util.verbose());

			List<Parfactor> rest = new ArrayList<Parfactor>();
			for (Parfactor p : set)
				rest.add(p.simplify());
			Parfactor result = Parfactor.multiply(rest);
			Potential pot = result.potential().copy();
			pot.normalize();
			List<BasicVar> vars = new ArrayList<BasicVar>();
			for (Term t : result.dimTerms())
				vars.add((BasicVar) t.getVariable());
			e.getKey().setPosterior(new Factor(vars, pot));
			queryTimes.add(System.nanoTime() - start);
		}
	}

	/**
	 * Returns a ground parfactor over the term whose potential is all ones.
	 */
	protected static Parfactor ones(Term t) {
		Potential pot = new Potential(new int[] { Parfactor.range(t).size() });
		for (int i = 0; i < pot.size(); i++)
			pot.setValue(i, 1);
		return new Parfactor(new ArrayList<LogicalVar>(t.getFreeVars()), new Constraint(),
				Collections.singletonList(t), pot);
	}

	/**
	 * Records the time spent on each query as a split time.
	 */
	public void storeStats() {
		Statistics stats = Statistics.getInstance();
		for (Long t : queryTimes)
			stats.addSplitTime(t);
	}

	// ---------------------------------------------------------------- elimination

	private static final LiftedInfOperatorOracle GREEDY_OPERATOR_ORACLE = new LiftedInfOperatorOracle() {
		public LiftedInfOperator nextOperator(Set<Parfactor> factors, ElimTester query) {
			Collection<LiftedInfOperator> ops = LiftedInfOperator.validOps(factors, query);
			if (Util.verbose()) {
				System.out.println("Valid ops " + ops.size());
				for (LiftedInfOperator o : ops)
					System.out.println(o.toString() + ", cost: " + o.logCost());
			}
			if (ops.isEmpty()) {
				throw new IllegalStateException("Not done with elimination, "
						+ "and no lifted inference operators can be applied.");
			}
			// greedily take the op with the lowest cost, the first one on a tie
			LiftedInfOperator bestOp = null;
			for (LiftedInfOperator o : ops)
				if (bestOp == null || o.logCost() < bestOp.logCost())
					bestOp = o;
			return bestOp;
		}
	};

	/**
	 * Eliminates from parfactors every term the query says to eliminate, choosing the operators
	 * greedily by cost.
	 * @param queryTerms the terms whose groundings must stay apart from the eliminated ones
	 * @param shatter whether to shatter the parfactors first
	 * @param print whether to print each operator applied
	 */
	public static void liftedElim(Set<Parfactor> parfactors, ElimTester query,
			Collection<? extends Term> queryTerms, boolean shatter, boolean print) {
		liftedElim(parfactors, query, queryTerms, GREEDY_OPERATOR_ORACLE, shatter, print);
	}

	/**
	 * Eliminates with the given oracle; the parfactors are shattered against the query terms
	 * of a GroundQuery.
	 */
	public static void liftedElim(Set<Parfactor> parfactors, ElimTester query,
			LiftedInfOperatorOracle oracle) {
		Collection<? extends Term> queryTerms = (query instanceof GroundQuery)
				? ((GroundQuery) query).queryTerms : Collections.<Term>emptySet();
		liftedElim(parfactors, query, queryTerms, oracle, true, Util.verbose());
	}

	/**
	 * Applies the operators the oracle picks until no term is left that the query eliminates
	 * and every observation is absorbed. Observations are only absorbed into shattered
	 * parfactors, so parfactors with evidence are always shattered first.
	 */
	public static void liftedElim(Set<Parfactor> parfactors, ElimTester query,
			Collection<? extends Term> queryTerms, LiftedInfOperatorOracle oracle,
			boolean shatter, boolean print) {
		if (shatter || hasEvidence(parfactors))
			shatter(parfactors, queryTerms);
		while (needsElimination(parfactors, query)) {
			LiftedInfOperator op = oracle.nextOperator(parfactors, query);
			if (print)
				System.out.println("Applying op: " + op);
			op.operate();
			// these ops bring in new constants, which may overlap other terms in part
			if (op instanceof Propositionalization || op instanceof CountExpansion)
				shatter(parfactors, queryTerms);
		}
	}

	/**
	 * Eliminates on demand: parfactors that share no random variable with the query terms,
	 * directly or through other parfactors, only scale the answer and are dropped first.
	 */
	public static void liftedElimOnDemand(Set<Parfactor> parfactors, ElimTester query,
			Collection<? extends Term> queryTerms, boolean print) {
		List<Parfactor> relevant = new ArrayList<Parfactor>();
		List<Parfactor> others = new ArrayList<Parfactor>(parfactors);
		for (Term q : queryTerms)
			for (int i = 0; i < others.size(); i++)
				if (touches(others.get(i), q, new Constraint())) {
					relevant.add(others.remove(i));
					i--;
				}
		for (int k = 0; k < relevant.size(); k++) {
			Parfactor p = relevant.get(k);
			for (int i = 0; i < others.size(); i++)
				for (Term t : p.dimTerms())
					if (touches(others.get(i), t, p.constraint())) {
						relevant.add(others.remove(i));
						i--;
						break;
					}
		}
		if (print && !others.isEmpty())
			System.out.println("Dropping " + others.size() + " parfactors unrelated to the query");
		parfactors.removeAll(others);
		liftedElim(parfactors, query, queryTerms, true, print);
	}

	private static boolean touches(Parfactor p, Term t, Constraint c) {
		for (Term u : p.dimTerms())
			if (Constraint.getOverlap(u, p.constraint(), t, c) != null)
				return true;
		return false;
	}

	private static boolean hasEvidence(Set<Parfactor> parfactors) {
		for (Parfactor p : parfactors)
			if (p.isEvidence)
				return true;
		return false;
	}

	private static boolean needsElimination(Set<Parfactor> parfactors, ElimTester query) {
		for (Parfactor p : parfactors) {
			if (p.isEvidence)
				return true;
			for (Term t : p.dimTerms())
				if (query.shouldEliminate(t, p.constraint()))
					return true;
		}
		return false;
	}

	// ---------------------------------------------------------------- shattering

	/**
	 * Shatters the parfactors: they are split until any two terms either have the same
	 * groundings or none in common, and brought into normal form (see
	 * Parfactor.redefineDomain). A counting term whose range holds a ground term found elsewhere
	 * is expanded on it.
	 * @param splitLogvars receives, for each split, the logical variables it was made on
	 */
	public static void shatter(Set<Parfactor> parfactors, Set<Set<LogicalVar>> splitLogvars) {
		shatter(parfactors, Collections.<Term>emptySet(), splitLogvars);
	}

	/**
	 * Shatters the parfactors against each other and against the given terms.
	 */
	static void shatter(Set<Parfactor> parfactors, Collection<? extends Term> queryTerms) {
		shatter(parfactors, queryTerms, new HashSet<Set<LogicalVar>>());
	}

	private static void shatter(Set<Parfactor> parfactors, Collection<? extends Term> queryTerms,
			Set<Set<LogicalVar>> splitLogvars) {
		List<Parfactor> work = new ArrayList<Parfactor>();
		for (Parfactor p : parfactors)
			work.addAll(p.redefineDomain());
		// each query term takes part as a parfactor of its own that is never split itself
		Set<Parfactor> queryPfs = Collections.newSetFromMap(new IdentityHashMap<Parfactor, Boolean>());
		for (Term q : queryTerms) {
			Parfactor qp = ones(q);
			queryPfs.add(qp);
			work.add(qp);
		}
		boolean changed = true;
		while (changed) {
			changed = false;
			for (int i = 0; i < work.size(); i++) {
				if (queryPfs.contains(work.get(i)))
					continue;
				List<Parfactor> parts = findSplit(work.get(i), work, splitLogvars);
				if (parts != null) {
					work.remove(i);
					work.addAll(i, parts);
					changed = true;
					i--;
				}
			}
		}
		work.removeAll(queryPfs);
		parfactors.clear();
		parfactors.addAll(work);
	}

	/**
	 * Returns the parts of p after one split that some term of p needs against a term of the
	 * parfactors, or null if p needs no split.
	 */
	private static List<Parfactor> findSplit(Parfactor p, List<Parfactor> all,
			Set<Set<LogicalVar>> splitLogvars) {
		for (int i = 0; i < p.dimTerms().size(); i++)
			for (Parfactor q : all)
				for (int j = 0; j < q.dimTerms().size(); j++) {
					if (q == p && i == j)
						continue;
					List<Parfactor> parts = split(p, i, q, j, splitLogvars);
					if (parts != null)
						return parts;
				}
		return null;
	}

	private static FuncAppTerm counted(Term t) {
		return (t instanceof CountingTerm) ? ((CountingTerm) t).singleSubTerm() : (FuncAppTerm) t;
	}

	/**
	 * Returns the constraint under which the groundings of term t of p are taken: the
	 * parfactor's, with that of a counting term added.
	 */
	static Constraint termConstraint(Parfactor p, Term t) {
		if (t instanceof CountingTerm)
			return p.constraint().and(((CountingTerm) t).constraint());
		return p.constraint();
	}

	/**
	 * If the groundings of term i of p overlap those of term j of q without being the same,
	 * returns the parts of p after splitting it once on a logical variable of that term, or p
	 * expanded on a ground term that its counting term covers. Otherwise returns null.
	 */
	private static List<Parfactor> split(Parfactor p, int i, Parfactor q, int j,
			Set<Set<LogicalVar>> splitLogvars) {
		Term t1 = p.dimTerms().get(i);
		Term t2 = q.dimTerms().get(j);
		if (counted(t1).getFunction() != counted(t2).getFunction())
			return null;
		Constraint.Overlap ov = Constraint.getOverlap(t1, p.constraint(), t2, q.constraint());
		if (ov == null)
			return null;
		if (t1 instanceof CountingTerm && t2 instanceof FuncAppTerm && t2.getFreeVars().isEmpty()) {
			CountingTerm ct = (CountingTerm) t1;
			Term c = ov.theta.getReplacement(ct.boundVar());
			if (c != null && !(c instanceof LogicalVar))
				return Collections.singletonList(CountExpansion.expand(p, i, (FuncAppTerm) c));
		}
		// what each logical variable of t1 stands for in the overlap
		Set<LogicalVar> free1 = t1.getFreeVars();
		Map<Term, LogicalVar> inverse = new HashMap<Term, LogicalVar>();
		for (LogicalVar x : free1) {
			Term r = resolve(ov.theta, x);
			if (!(r instanceof LogicalVar) || (!r.equals(x) && p.logicalVars().contains(r)))
				return splitOn(p, x, r, splitLogvars);
			LogicalVar other = inverse.put(r, x);
			if (other != null)
				return splitOn(p, x, other, splitLogvars);
		}
		// every inequality the groundings of t2 satisfy must hold for those of t1
		Constraint c2 = termConstraint(q, t2).restrictTo(counted(t2).getFreeVars());
		for (Term[] ineq : c2.inequalities()) {
			LogicalVar x = inverse.get(resolve(ov.theta, ov.renaming.get(ineq[0])));
			Term y = ineq[1];
			if (y instanceof LogicalVar) {
				Term r = resolve(ov.theta, ov.renaming.get(y));
				y = (r instanceof LogicalVar) ? inverse.get(r) : r;
			}
			if (x == null || y == null || x.equals(y))
				continue;
			if (!termConstraint(p, t1).excluded(x).contains(y))
				return splitOn(p, x, y, splitLogvars);
		}
		return null;
	}

	private static Term resolve(Substitution theta, LogicalVar v) {
		Term r = theta.getReplacement(v);
		return (r == null) ? v : r;
	}

	private static List<Parfactor> splitOn(Parfactor p, LogicalVar x, Term t,
			Set<Set<LogicalVar>> splitLogvars) {
		Set<LogicalVar> vars = new LinkedHashSet<LogicalVar>();
		vars.add(x);
		if (t instanceof LogicalVar)
			vars.add((LogicalVar) t);
		splitLogvars.add(vars);
		Statistics.getInstance().incrOpsSp();
		List<Parfactor> parts = new ArrayList<Parfactor>();
		parts.addAll(p.substitute(x, t).redefineDomain());
		parts.addAll(p.withInequality(x, t).redefineDomain());
		return parts;
	}

	/**
	 * If term i of p and term j of q have the same groundings, returns the substitution that
	 * renames the logical variables of q's term onto those of p's term; otherwise null.
	 */
	static Substitution sameGroundings(Parfactor p, int i, Parfactor q, int j) {
		Term t1 = p.dimTerms().get(i);
		Term t2 = q.dimTerms().get(j);
		if ((t1 instanceof CountingTerm) != (t2 instanceof CountingTerm))
			return null;
		Term[] a1 = counted(t1).getArgs();
		Term[] a2 = counted(t2).getArgs();
		if (counted(t1).getFunction() != counted(t2).getFunction())
			return null;
		Map<LogicalVar, LogicalVar> to1 = new LinkedHashMap<LogicalVar, LogicalVar>();
		Map<LogicalVar, LogicalVar> to2 = new HashMap<LogicalVar, LogicalVar>();
		for (int k = 0; k < a1.length; k++) {
			if (a1[k] instanceof LogicalVar && a2[k] instanceof LogicalVar) {
				LogicalVar x = (LogicalVar) a1[k];
				LogicalVar y = (LogicalVar) a2[k];
				LogicalVar px = to1.put(y, x);
				LogicalVar py = to2.put(x, y);
				if ((px != null && !px.equals(x)) || (py != null && !py.equals(y)))
					return null;
			} else if (!a1[k].equals(a2[k])) {
				return null;
			}
		}
		if (t1 instanceof CountingTerm) {
			LogicalVar b1 = ((CountingTerm) t1).boundVar();
			LogicalVar b2 = ((CountingTerm) t2).boundVar();
			if (!b1.equals(to1.get(b2)))
				return null;
		}
		Substitution theta = new Substitution();
		for (Map.Entry<LogicalVar, LogicalVar> e : to1.entrySet())
			theta.add(e.getKey(), e.getValue());
		Constraint c1 = termConstraint(p, t1).restrictTo(counted(t1).getFreeVars());
		Constraint c2 = termConstraint(q, t2).restrictTo(counted(t2).getFreeVars());
		return c1.equals(c2.applySubstitution(theta)) ? theta : null;
	}
}
