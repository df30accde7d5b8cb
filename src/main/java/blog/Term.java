package blog;

import java.util.HashMap;

/**
 * A term: a logical variable or a function application.
 * <p>
 * Function applications are equal when they denote the same set of random variables up to the
 * names of their logical variables: <code>Smokes(X)</code> equals <code>Smokes(Y)</code>, while
 * <code>Friends(X, Y)</code> and <code>Friends(X, X)</code> differ.
 */
public abstract class Term extends ArgSpec {

	/**
	 * Returns the random variable this term denotes if it is a ground application of a random
	 * function, and null otherwise.
	 */
	public BayesNetVar getVariable() {
		return null;
	}

	public abstract Type getType();

	/**
	 * Checks that every argument fits the argument type of its function.
	 */
	public abstract boolean typecheck();

	/**
	 * Returns true if this term is a function application.
	 */
	public boolean isApplication() {
		return false;
	}

	/**
	 * Returns this term with each logical variable replaced as the substitution says.
	 */
	public abstract Term applySubstitution(Substitution theta);

	/**
	 * Returns this term with each constant of the given type named oldName replaced by the
	 * constant named newName. Renamed constants are recorded in renamed.
	 */
	public abstract Term rename(String oldName, String newName, Type type,
			HashMap<Term, Term> renamed, Model model);

	/**
	 * Returns the most general substitution under which this term and t become equal (logical
	 * variables with the same name are the same variable), or null if there is none.
	 */
	public Substitution makeOverlapSubst(Term t) {
		Substitution theta = new Substitution();
		if (!unify(this, t, theta))
			return null;
		theta.resolveAll();
		return theta;
	}

	private static boolean unify(Term a, Term b, Substitution theta) {
		a = theta.resolve(a);
		b = theta.resolve(b);
		if (a instanceof LogicalVar) {
			if (!a.equals(b))
				theta.add((LogicalVar) a, b);
			return true;
		}
		if (b instanceof LogicalVar) {
			theta.add((LogicalVar) b, a);
			return true;
		}
		if (!(a instanceof FuncAppTerm) || !(b instanceof FuncAppTerm))
			return a.equals(b);
		FuncAppTerm fa = (FuncAppTerm) a;
		FuncAppTerm fb = (FuncAppTerm) b;
		if (fa.isConstant() && fb.isConstant())
			return fa.getValue().equals(fb.getValue());
		if (fa.getFunction() != fb.getFunction())
			return false;
		Term[] as = fa.getArgs();
		Term[] bs = fb.getArgs();
		for (int i = 0; i < as.length; i++)
			if (!unify(as[i], bs[i], theta))
				return false;
		return true;
	}

	/**
	 * Returns true if a value of type actual may stand where declared is expected; all time step
	 * types fit each other.
	 */
	static boolean fits(Type actual, Type declared) {
		return actual.isSubtypeOf(declared)
				|| (actual.isTimestepSubtype() && declared.isTimestepSubtype());
	}

	@Override
	public abstract boolean equals(Object o);

	@Override
	public abstract int hashCode();

	@Override
	public abstract String toString();
}
