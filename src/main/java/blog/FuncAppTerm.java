/*
 * Represents a function applied to argument terms; a ground value is written as the application of
 * a zero-argument non-random function whose cached result is that value. Constants for Booleans,
 * integers, time steps and enumerated objects without their own constant are created once per
 * value and shared through a synchronized map. Terms can be matched against patterns with logical
 * variables, compared up to a one-to-one renaming of logical variables, substituted into, and
 * renamed constant by constant. A term becomes a ground random variable when each of its arguments
 * is a constant.
 */
package blog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The application of a function to argument terms. A constant is the application of a
 * zero-argument NonRandomFunction.
 */
public class FuncAppTerm extends Term {

	// zero-argument functions for Boolean, Integer and time step values
	private static Map<Object, NonRandomFunction> builtInConstants = new HashMap<Object, NonRandomFunction>();

	private Function f;
	/**
	 * Handed out only as copies by getArgs, so the array cannot be changed from outside.
	 */
	private Term[] args;

	public FuncAppTerm(Function f, List<? extends Term> args) {
		this.f = f;
		this.args = args.toArray(new Term[args.size()]);
	}

	/**
	 * Returns the constant term for a value: the object's own constant for an enumerated object,
	 * a built-in constant for a Boolean, Integer or time step.
	 */
	public static FuncAppTerm getBuiltInApplyFuncTerm(Object value) {
		NonRandomFunction c;
		// An enumerated object that has its own constant uses it; any other value is keyed by
		// equality, so each distinct value gets one function, named by its toString, that maps the
		// empty argument list to the value.
		if (value instanceof EnumeratedObject && ((EnumeratedObject) value).getConstant() != null) {
			c = ((EnumeratedObject) value).getConstant();
		} else {
			// Synchronized because the static map is shared by all callers.
			synchronized (builtInConstants) {
				c = builtInConstants.get(value);
				if (c == null) {
					Type type = BuiltInTypes.getTypeOf(value);
					c = new NonRandomFunction(new Function.Sig(type, value.toString()), type,
							Collections.singletonMap(Arrays.asList(), value));
					builtInConstants.put(value, c);
				}
			}
		}
		// Each call returns a new term object, but it wraps the shared function.
		return new FuncAppTerm(c, new ArrayList<Term>());
	}

	public Function getFunction() {
		return f;
	}

	public Term[] getArgs() {
		return args.clone();
	}

	@Override
	public boolean isApplication() {
		return true;
	}

	/**
	 * Returns true if this term names a fixed object.
	 */
	public boolean isConstant() {
		// A random function with no arguments is not a constant; only non-random ones are.
		return args.length == 0 && f instanceof NonRandomFunction;
	}

	/**
	 * Returns the object a constant names.
	 */
	public Object getValue() {
		// Valid only for non-random functions; any other function makes the cast fail.
		return ((NonRandomFunction) f).getValueForCachedArgs();
	}

	/**
	 * Returns true if this term or one of its subterms is an instance of t, the logical
	 * variables of t standing for any term of their type.
	 */
	public boolean hasNestedTerm(Term t) {
		// Each starting point gets a fresh binding. For example, pattern f(X) against g(f(a))
		// fails at the top and then matches the argument f(a) with X bound to a.
		if (isInstanceOf(this, t, new HashMap<LogicalVar, Term>()))
			return true;
		for (Term a : args)
			if (a instanceof FuncAppTerm && ((FuncAppTerm) a).hasNestedTerm(t))
				return true;
		return false;
	}

	private static boolean isInstanceOf(Term s, Term pattern, Map<LogicalVar, Term> binding) {
		if (pattern instanceof LogicalVar) {
			Term bound = binding.get(pattern);
			// A repeated variable must match the same printed term each time, so f(X,X) matches
			// f(a,a) but not f(a,b).
			if (bound != null)
				return bound.toString().equals(s.toString());
			if (!fits(s.getType(), pattern.getType()))
				return false;
			binding.put((LogicalVar) pattern, s);
			return true;
		}
		if (!(s instanceof FuncAppTerm) || !(pattern instanceof FuncAppTerm))
			return false;
		FuncAppTerm fs = (FuncAppTerm) s;
		FuncAppTerm fp = (FuncAppTerm) pattern;
		if (fs.isConstant() && fp.isConstant())
			return sameValue(fs.getValue(), fp.getValue());
		if (fs.f != fp.f)
			return false;
		for (int i = 0; i < fs.args.length; i++)
			if (!isInstanceOf(fs.args[i], fp.args[i], binding))
				return false;
		return true;
	}

	// a time step and an Integer with the same number are the same value here
	private static boolean sameValue(Object a, Object b) {
		if (a instanceof Timestep && b instanceof Integer)
			return ((Timestep) a).intValue() == ((Integer) b).intValue();
		if (b instanceof Timestep && a instanceof Integer)
			return ((Timestep) b).intValue() == ((Integer) a).intValue();
		return a.equals(b);
	}

	@Override
	public BayesNetVar getVariable() {
		// Smokes(alice) gives a BasicVar, while Smokes(X), a nested random argument, or a
		// non-random function gives null.
		if (f instanceof NonRandomFunction)
			return null;
		Object[] values = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			if (!(args[i] instanceof FuncAppTerm) || !((FuncAppTerm) args[i]).isConstant())
				return null;
			values[i] = ((FuncAppTerm) args[i]).getValue();
		}
		return new BasicVar(f, values);
	}

	@Override
	public Type getType() {
		return f.getType();
	}

	@Override
	public boolean typecheck() {
		Type[] argTypes = f.getArgTypes();
		// Checks the arity first, then each argument recursively against its declared type.
		if (argTypes.length != args.length)
			return false;
		for (int i = 0; i < args.length; i++)
			if (!args[i].typecheck() || !fits(args[i].getType(), argTypes[i]))
				return false;
		return true;
	}

	@Override
	public Set<LogicalVar> getFreeVars() {
		Set<LogicalVar> vars = new LinkedHashSet<LogicalVar>();
		for (Term a : args)
			vars.addAll(a.getFreeVars());
		return vars;
	}

	@Override
	public Collection<? extends ArgSpec> getSubExprs() {
		return Collections.unmodifiableList(Arrays.asList(args));
	}

	@Override
	public Term applySubstitution(Substitution theta) {
		// Constants have nothing to substitute and are returned unchanged.
		if (args.length == 0)
			return this;
		List<Term> newArgs = new ArrayList<Term>(args.length);
		for (Term a : args)
			newArgs.add(a.applySubstitution(theta));
		return new FuncAppTerm(f, newArgs);
	}

	@Override
	public Term rename(String oldName, String newName, Type type, HashMap<Term, Term> renamed,
			Model model) {
		if (isConstant()) {
			Object value = getValue();
			boolean ofType = (value instanceof Timestep) ? type.isTimestepSubtype()
					: BuiltInTypes.getTypeOf(value).isSubtypeOf(type);
			// Only a constant whose value belongs to type and whose printed name equals oldName is
			// replaced.
			if (!ofType || !toString().equals(oldName))
				return this;
			Term cached = renamed.get(this);
			if (cached == null) {
				// For a time step, newName has the form "@5" and the number after the '@' is
				// parsed.
				Object newValue = type.isTimestepSubtype()
						? Timestep.at(Integer.parseInt(newName.substring(1)))
						: model.getConstantValue(newName);
				cached = getBuiltInApplyFuncTerm(newValue);
				// The cache makes every occurrence of the same old constant map to one new term
				// object.
				renamed.put(this, cached);
			}
			return cached;
		}
		List<Term> newArgs = new ArrayList<Term>(args.length);
		boolean changed = false;
		for (Term a : args) {
			Term r = a.rename(oldName, newName, type, renamed, model);
			changed |= (r != a);
			newArgs.add(r);
		}
		// Returns this when no argument changed, so unaffected terms keep their identity.
		return changed ? new FuncAppTerm(f, newArgs) : this;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof FuncAppTerm))
			return false;
		return samePattern(this, (FuncAppTerm) o, new HashMap<LogicalVar, LogicalVar>(),
				new HashMap<LogicalVar, LogicalVar>());
	}

	// equal up to a one-to-one renaming of logical variables of the same type
	private static boolean samePattern(Term a, Term b, Map<LogicalVar, LogicalVar> ab,
			Map<LogicalVar, LogicalVar> ba) {
		// Variables match only variables of the same type object. The first meeting links them in
		// both directions, and later meetings must agree both ways: f(X,Y) equals f(Y,X), but
		// f(X,X) does not equal f(Y,Z).
		if (a instanceof LogicalVar || b instanceof LogicalVar) {
			if (!(a instanceof LogicalVar) || !(b instanceof LogicalVar))
				return false;
			LogicalVar la = (LogicalVar) a;
			LogicalVar lb = (LogicalVar) b;
			if (la.getType() != lb.getType())
				return false;
			LogicalVar ma = ab.get(la);
			LogicalVar mb = ba.get(lb);
			if (ma == null && mb == null) {
				ab.put(la, lb);
				ba.put(lb, la);
				return true;
			}
			return lb.equals(ma) && la.equals(mb);
		}
		if (!(a instanceof FuncAppTerm) || !(b instanceof FuncAppTerm))
			return a.equals(b);
		FuncAppTerm fa = (FuncAppTerm) a;
		FuncAppTerm fb = (FuncAppTerm) b;
		if (fa.isConstant() && fb.isConstant())
			return fa.getValue().equals(fb.getValue());
		if (fa.f != fb.f)
			return false;
		for (int i = 0; i < fa.args.length; i++)
			if (!samePattern(fa.args[i], fb.args[i], ab, ba))
				return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Agrees with equals: constants hash by value, and each variable adds its type's hash plus
		// the position of its first appearance, so f(X,Y,X) uses the positions 0, 1, 0 and
		// renaming variables leaves the hash unchanged.
		if (isConstant())
			return getValue().hashCode();
		int h = f.hashCode();
		List<LogicalVar> seen = new ArrayList<LogicalVar>();
		for (Term a : args) {
			if (a instanceof LogicalVar) {
				if (!seen.contains(a))
					seen.add((LogicalVar) a);
				h = h * 31 + a.getType().hashCode() + seen.indexOf(a);
			} else {
				h = h * 31 + a.hashCode();
			}
		}
		return h;
	}

	@Override
	public String toString() {
		return Function.applicationString(f.getName(), args);
	}

}
