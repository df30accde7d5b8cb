package fove;

import blog.FuncAppTerm;
import blog.LogicalVar;
import blog.Term;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import test.Statistics;

/**
 * Grounds one logical variable of a parfactor: it is replaced by one parfactor per object the
 * variable can stand for. Always correct, and the last resort when no lifted op applies.
 */
public class Propositionalization extends LiftedInfOperator {

	private Set<Parfactor> parfactors;
	private Parfactor pf;
	private LogicalVar var;

	private Propositionalization(Set<Parfactor> parfactors, Parfactor pf, LogicalVar var) {
		this.parfactors = parfactors;
		this.pf = pf;
		this.var = var;
	}

	/**
	 * Returns one op per logical variable of each parfactor that holds a term the query
	 * eliminates, unless grounding the variable would turn a term the query keeps into terms
	 * it eliminates.
	 */
	public static Collection<LiftedInfOperator> opFactory(Set<Parfactor> parfactors,
			ElimTester query) {
		List<LiftedInfOperator> ops = new ArrayList<LiftedInfOperator>();
		for (Parfactor p : parfactors) {
			if (p.isEvidence)
				continue;
			boolean eliminates = false;
			for (Term t : p.dimTerms())
				eliminates |= query.shouldEliminate(t, p.constraint());
			if (!eliminates)
				continue;
			for (LogicalVar v : p.logicalVars())
				if (keepsKeptTerms(p, v, query))
					ops.add(new Propositionalization(parfactors, p, v));
		}
		return ops;
	}

	private static boolean keepsKeptTerms(Parfactor p, LogicalVar v, ElimTester query) {
		List<Object> values = values(p, v);
		if (values.isEmpty())
			return true;
		Parfactor g = p.substitute(v, FuncAppTerm.getBuiltInApplyFuncTerm(values.get(0)));
		for (int i = 0; i < p.dimTerms().size(); i++) {
			Term t = p.dimTerms().get(i);
			if (!t.getFreeVars().contains(v) || query.shouldEliminate(t, p.constraint()))
				continue;
			for (Term u : g.dimTerms())
				if (query.shouldEliminate(u, g.constraint())
						&& Constraint.getOverlap(t, p.constraint(), u, g.constraint()) != null)
					return false;
		}
		return true;
	}

	/**
	 * Returns the objects v can stand for: those of its type that it is not said to differ
	 * from.
	 */
	private static List<Object> values(Parfactor p, LogicalVar v) {
		List<Object> values = new ArrayList<Object>(v.getType().range());
		for (Term c : p.constraint().excludedConstants(v))
			values.remove(((FuncAppTerm) c).getValue());
		return values;
	}

	@Override
	public double logCost() {
		// grounding multiplies the work by the number of objects for every later op
		return pf.countFor(var) * Math.log(pf.potential().size() + 1) + 1;
	}

	@Override
	public void operate() {
		Statistics stats = Statistics.getInstance();
		stats.incrOps();
		stats.incrOpsPr();
		parfactors.remove(pf);
		for (Object value : values(pf, var))
			parfactors.addAll(pf.substitute(var, FuncAppTerm.getBuiltInApplyFuncTerm(value))
					.redefineDomain());
	}

	@Override
	public String toString() {
		return "Propositionalization of " + var + " in " + pf;
	}
}
