package fove;

import blog.FuncAppTerm;
import blog.LogicalVar;
import blog.Substitution;
import blog.Term;

import common.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import test.Statistics;

/*
 * absorb evidence carefully. if evidence has no more appropriate target
 * parfactors left, the evidence parfactor is discarded.
 */
public class Absorption extends LiftedInfOperator {
	/* private constructor */
	private Absorption(Set<Parfactor> parfactors, Parfactor.TermPtr evidPtr, Parfactor.TermPtr targetPtr) {
		this.parfactors = parfactors;
		this.evidPtr = evidPtr;
		this.targetPtr = targetPtr;
	}

	@Override
	public double logCost() {
		// ops that reduce size of a parfactor have logCost -1
		// note this is also an estimate in case we have a multiplication
		// operator as well
		return -1;
	}

	/* applies the operator to parfactors, modifying set as required. */
	public void operate() {
		Statistics stats = Statistics.getInstance();
		stats.incrOps();
		stats.incrOpsAb();
		// This is a discard op: only the evidence parfactor is removed, and no target is touched.
		if (targetPtr == null) { // handle case where we couldn't find an
									// appropriate target parfactor
			// remove the evidence parfactor
			parfactors.remove(evidPtr.parfactor());
			return;
		}
		// The observed value is taken as the first element of the evidence's deltaVal, which must
		// be a List.
		Object obsVal = ((List<?>) evidPtr.parfactor().deltaVal).get(0);
		//absorb, exponentiate returns result.
		Parfactor targetPF = targetPtr.parfactor();
		Parfactor result = targetPF.absorb(targetPtr.index(), obsVal);
		//exponentiate
		for (LogicalVar l : result.getUnusedVars()){
			if (common.Util.verbose())
				System.out.println("	Applying op: Exponentiation on logvar " + l + ", in parfactor:" + result);
			result = result.exponentiate(l);
		}
		//remove targetPF then add result
		parfactors.remove(targetPtr.parfactor());
		// A result with no dimension terms is dropped, so only the target's removal remains.
		if (result.dimTerms().size() > 0) {
			parfactors.add(result);
		}
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("Absorption(");
		buf.append(evidPtr.term());
		buf.append(" : ");
		buf.append(evidPtr.parfactor().constraint());
		buf.append(")");
		buf.append("; observed value: " + evidPtr.parfactor().deltaVal);
		if (targetPtr != null) {
			buf.append(", target PF: " + targetPtr.parfactor());
		} else {
			buf.append("; discarding the evidence parfactor "
					+ "(no more absorption possible).");
		}
		return buf.toString();
	}

	private void initPfsToMultiply() {
		if (pfsToMultiply != null)
			return;
		pfsToMultiply = new ArrayList<Parfactor>();
		// get all arguments of this term
		List<LogicalVar> evidArgVars = getArgVars(evidPtr.term());
		List<LogicalVar> newVars = new ArrayList<LogicalVar>(evidArgVars.size());
		for (LogicalVar orig : evidArgVars) {
			newVars.add(orig);
		}
		List<LogicalVar> eVars = getArgVars(evidPtr.term());
		List<LogicalVar> tVars = getArgVars(targetPtr.term());
		Substitution eSubst = new Substitution(eVars, newVars);
		Substitution tSubst = new Substitution(tVars, newVars);
		pfsToMultiply.add(evidPtr.parfactor().applySubstitution(eSubst));
		pfsToMultiply.add(targetPtr.parfactor().applySubstitution(tSubst));
	}

	/*
	 * creates list of absorption ops. one op per candidate term. if there are
	 * no candidate terms, return an op with target null.
	 */
	public static Collection<LiftedInfOperator> opFactory(
			Set<Parfactor> parfactors, ElimTester query) {
		List<LiftedInfOperator> ops = new ArrayList<LiftedInfOperator>();
		// look for each parfactor having corresponding evidence
		for (Parfactor epf : parfactors) {
			// Evidence parfactors with no terms get no op at all, not even a discard.
			if (!epf.isEvidence || epf.dimTerms().size() < 1)
				continue;
			// Only the evidence parfactor's first term is matched against targets.
			Parfactor.TermPtr evidPtr = epf.termPtr(0);
			boolean applicable = false;
			for (Parfactor pf : parfactors) {
				if (pf.isEvidence)
					continue;
				List<? extends Term> terms = pf.dimTerms();
				Constraint constraint = pf.constraint();
				for (int i = 0; i < terms.size(); i++) {
					Parfactor.TermPtr termPtr = pf.termPtr(i);
					// Only terms the query would eliminate can be targets, so query terms are
					// never absorbed into.
					if (query.shouldEliminate(termPtr.term(), constraint)) {
						// pf is a potential absorption target
						Absorption op = tryMakeOpForTerm(parfactors, evidPtr,
								termPtr);
						// Each overlapping term gets its own op, so one evidence parfactor can
						// yield several ops.
						if (op != null) { // yes, pf is an absorption target
							applicable = true;
							ops.add(op);
						}
					}
				}
			}

			// Exactly one discard op is added per evidence parfactor that has no overlapping
			// target.
			if (!applicable) {
				// no valid target found for the current evidence; discard it instead
				ops.add(new Absorption(parfactors, evidPtr, null));
			}
		}
		return ops;
	}

	private static Absorption tryMakeOpForTerm(Set<Parfactor> parfactors,
			Parfactor.TermPtr evidPtr, Parfactor.TermPtr candPtr) {
		Parfactor candParfactor = candPtr.parfactor();
		Term candTerm = candPtr.term();
		Constraint candConstraint = candParfactor
				.constraint();
		getArgVars(candTerm);
		// check if the evidence term overlaps the candidate term,
		// comparing the current parfactor's term and evidParfactor's term
		Parfactor evidParfactor = evidPtr.parfactor();
		Term evidTerm = evidPtr.term();
		Constraint evidConstraint = evidParfactor
				.constraint();
		Constraint.Overlap overlap = Constraint.getOverlap(
				candTerm,
				candConstraint,
				evidTerm, evidConstraint);
		// With no overlap between the evidence and candidate terms, there is no op for this
		// candidate.
		if (overlap == null)
			return null;
		return new Absorption(parfactors, evidPtr, candPtr);
	}

	/*
	 * returns the logical variables among the arguments of the term
	 */
	private static List<LogicalVar> getArgVars(Term term) {
		// Only direct logvar arguments are collected, and constants are skipped. A counting term
		// is handled by recursing into its single subterm. Any other term class throws.
		if (term instanceof FuncAppTerm) {
			List<LogicalVar> argVars = new ArrayList<LogicalVar>();
			Term[] args = ((FuncAppTerm) term).getArgs();
			for (int i = 0; i < args.length; i++) {
				if (args[i] instanceof LogicalVar)
					argVars.add((LogicalVar) args[i]);
			}
			return argVars;
		}
		if (term instanceof CountingTerm) {
			return getArgVars(((CountingTerm) term).singleSubTerm());
		}
		throw new IllegalArgumentException(
				"Can't get argument variables in term of class "
						+ term.getClass());
				
	}

	private Parfactor.TermPtr evidPtr;
	private Parfactor.TermPtr targetPtr;
	private Set<Parfactor> parfactors;
	private List<Parfactor.TermPtr> targetPtrs;
	
	private List<Parfactor> pfsToMultiply = null;
}
