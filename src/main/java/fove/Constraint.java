package fove;

import blog.FuncAppTerm;
import blog.LogicalVar;
import blog.Substitution;
import blog.Term;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A conjunction of inequalities, each between a logical variable and another logical variable
 * or a constant. Constraints are not changed once made; the methods that add or replace return
 * a new constraint.
 */
public class Constraint {

	/**
	 * One inequality; an inequality between two logical variables is stored with the smaller
	 * name first.
	 */
	private static class Ineq {
		final LogicalVar left;
		final Term right;

		Ineq(LogicalVar left, Term right) {
			if (right instanceof LogicalVar
					&& ((LogicalVar) right).getName().compareTo(left.getName()) < 0) {
				this.left = (LogicalVar) right;
				this.right = left;
			} else {
				this.left = left;
				this.right = right;
			}
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof Ineq))
				return false;
			Ineq other = (Ineq) o;
			return left.equals(other.left) && right.equals(other.right);
		}

		@Override
		public int hashCode() {
			return left.hashCode() * 31 + right.hashCode();
		}

		@Override
		public String toString() {
			return left + " != " + right;
		}
	}

	/**
	 * Two terms that share groundings, and the substitution under which they do. The logical
	 * variables of the second term are renamed apart first; renaming maps them to the new ones.
	 */
	public static class Overlap {
		final Substitution theta;
		final Map<LogicalVar, LogicalVar> renaming;

		Overlap(Substitution theta, Map<LogicalVar, LogicalVar> renaming) {
			this.theta = theta;
			this.renaming = renaming;
		}
	}

	private static final AtomicInteger freshCount = new AtomicInteger();

	private Set<Ineq> ineqs = new LinkedHashSet<Ineq>();
	// set when an inequality t != t was produced: then no grounding satisfies the constraint
	private boolean unsatisfiable = false;

	public Constraint() {
	}

	/**
	 * Returns this constraint with x != t added. An inequality between terms of unrelated types
	 * always holds and is left out.
	 */
	public Constraint addInequality(LogicalVar x, Term t) {
		Constraint c = copy();
		c.add(x, t);
		return c;
	}

	private void add(LogicalVar x, Term t) {
		if (x.equals(t)) {
			unsatisfiable = true;
			return;
		}
		if (!x.getType().isSubtypeOf(t.getType()) && !t.getType().isSubtypeOf(x.getType()))
			return;
		ineqs.add(new Ineq(x, t));
	}

	private Constraint copy() {
		Constraint c = new Constraint();
		c.ineqs.addAll(ineqs);
		c.unsatisfiable = unsatisfiable;
		return c;
	}

	public boolean isUnsatisfiable() {
		return unsatisfiable;
	}

	/**
	 * Returns the logical variables that occur in the inequalities.
	 */
	public Collection<LogicalVar> logicalVars() {
		Set<LogicalVar> vars = new LinkedHashSet<LogicalVar>();
		for (Ineq i : ineqs) {
			vars.add(i.left);
			if (i.right instanceof LogicalVar)
				vars.add((LogicalVar) i.right);
		}
		return vars;
	}

	/**
	 * Returns the terms (logical variables and constants) that x must differ from.
	 */
	public Set<Term> excluded(LogicalVar x) {
		Set<Term> ex = new LinkedHashSet<Term>();
		for (Ineq i : ineqs) {
			if (i.left.equals(x))
				ex.add(i.right);
			else if (i.right.equals(x))
				ex.add(i.left);
		}
		return ex;
	}

	/**
	 * Returns the constants x must differ from.
	 */
	Set<Term> excludedConstants(LogicalVar x) {
		Set<Term> ex = new LinkedHashSet<Term>();
		for (Term t : excluded(x))
			if (!(t instanceof LogicalVar))
				ex.add(t);
		return ex;
	}

	/**
	 * Returns the logical variables x must differ from.
	 */
	Set<LogicalVar> excludedVars(LogicalVar x) {
		Set<LogicalVar> ex = new LinkedHashSet<LogicalVar>();
		for (Term t : excluded(x))
			if (t instanceof LogicalVar)
				ex.add((LogicalVar) t);
		return ex;
	}

	/**
	 * Returns false if the substitution makes some inequality compare a term with itself, or if
	 * there is no substitution.
	 */
	public boolean consistent(Substitution theta) {
		if (theta == null || unsatisfiable)
			return false;
		for (Ineq i : ineqs)
			if (sameTerm(i.left.applySubstitution(theta), i.right.applySubstitution(theta)))
				return false;
		return true;
	}

	private static boolean sameTerm(Term a, Term b) {
		if (a instanceof FuncAppTerm && b instanceof FuncAppTerm && ((FuncAppTerm) a).isConstant()
				&& ((FuncAppTerm) b).isConstant())
			return ((FuncAppTerm) a).getValue().equals(((FuncAppTerm) b).getValue());
		return (a instanceof LogicalVar) && a.equals(b);
	}

	/**
	 * Returns this constraint after the substitution: inequalities between two constants are
	 * dropped, one that compares a term with itself makes the constraint unsatisfiable.
	 */
	public Constraint applySubstitution(Substitution theta) {
		Constraint c = new Constraint();
		c.unsatisfiable = unsatisfiable;
		for (Ineq i : ineqs) {
			Term l = i.left.applySubstitution(theta);
			Term r = i.right.applySubstitution(theta);
			if (sameTerm(l, r))
				c.unsatisfiable = true;
			else if (l instanceof LogicalVar)
				c.add((LogicalVar) l, r);
			else if (r instanceof LogicalVar)
				c.add((LogicalVar) r, l);
		}
		return c;
	}

	/**
	 * Returns the inequalities whose logical variables all lie in vars.
	 */
	public Constraint restrictTo(Collection<LogicalVar> vars) {
		Constraint c = new Constraint();
		c.unsatisfiable = unsatisfiable;
		for (Ineq i : ineqs)
			if (vars.contains(i.left) && (!(i.right instanceof LogicalVar) || vars.contains(i.right)))
				c.ineqs.add(i);
		return c;
	}

	/**
	 * Returns the inequalities that do not mention x.
	 */
	Constraint without(LogicalVar x) {
		Constraint c = new Constraint();
		c.unsatisfiable = unsatisfiable;
		for (Ineq i : ineqs)
			if (!i.left.equals(x) && !i.right.equals(x))
				c.ineqs.add(i);
		return c;
	}

	/**
	 * Returns this constraint together with the inequalities of other.
	 */
	Constraint and(Constraint other) {
		Constraint c = copy();
		c.unsatisfiable |= other.unsatisfiable;
		c.ineqs.addAll(other.ineqs);
		return c;
	}

	/**
	 * Returns a list of pairs {x, t}, one per inequality.
	 */
	List<Term[]> inequalities() {
		List<Term[]> list = new ArrayList<Term[]>();
		for (Ineq i : ineqs)
			list.add(new Term[] { i.left, i.right });
		return list;
	}

	public boolean isEmpty() {
		return ineqs.isEmpty() && !unsatisfiable;
	}

	/**
	 * Returns a fresh logical variable of the type of v, used to rename terms apart.
	 */
	static LogicalVar fresh(LogicalVar v) {
		return new LogicalVar(v.getName() + "#" + freshCount.incrementAndGet(), v.getType());
	}

	/**
	 * Returns the overlap of two terms under their constraints, or null if no grounding of the
	 * first is a grounding of the second. A counting term stands for the groundings of its
	 * counted term.
	 */
	public static Overlap getOverlap(Term t1, Constraint c1, Term t2, Constraint c2) {
		if (t1 instanceof CountingTerm) {
			CountingTerm ct = (CountingTerm) t1;
			return getOverlap(ct.singleSubTerm(), c1.and(ct.constraint()), t2, c2);
		}
		if (t2 instanceof CountingTerm) {
			CountingTerm ct = (CountingTerm) t2;
			return getOverlap(t1, c1, ct.singleSubTerm(), c2.and(ct.constraint()));
		}
		Map<LogicalVar, LogicalVar> renaming = new HashMap<LogicalVar, LogicalVar>();
		Substitution apart = new Substitution();
		Set<LogicalVar> vars2 = new LinkedHashSet<LogicalVar>(t2.getFreeVars());
		vars2.addAll(c2.logicalVars());
		for (LogicalVar v : vars2) {
			LogicalVar f = fresh(v);
			renaming.put(v, f);
			apart.add(v, f);
		}
		Term r2 = t2.applySubstitution(apart);
		Substitution theta = t1.makeOverlapSubst(r2);
		if (theta == null)
			return null;
		if (!c1.consistent(theta) || !c2.applySubstitution(apart).consistent(theta))
			return null;
		return new Overlap(theta, renaming);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Constraint))
			return false;
		Constraint other = (Constraint) o;
		return unsatisfiable == other.unsatisfiable && ineqs.equals(other.ineqs);
	}

	@Override
	public int hashCode() {
		return ineqs.hashCode();
	}

	@Override
	public String toString() {
		if (unsatisfiable)
			return "false";
		// sorted, so that equal constraints print alike
		List<String> parts = new ArrayList<String>();
		for (Ineq i : ineqs)
			parts.add(i.toString());
		Collections.sort(parts);
		StringBuilder sb = new StringBuilder();
		for (String part : parts) {
			if (sb.length() > 0)
				sb.append(", ");
			sb.append(part);
		}
		return sb.toString();
	}
}
