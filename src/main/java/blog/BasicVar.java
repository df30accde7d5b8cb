/*
 * Identifies one ground random variable by its function and argument values. The arguments are
 * copied on the way in and out, so the array behind equality and hashing cannot change from
 * outside. Two variables are equal when they hold the very same function object and equal argument
 * values in order.
 */
package blog;

import java.util.Arrays;

/**
 * A random function applied to objects: one ground random variable.
 */
public class BasicVar extends BayesNetVar {

	private Function f;
	private Object[] args;

	public BasicVar(Function f, Object[] args) {
		this.f = f;
		this.args = args.clone();
	}

	public Function getFunction() {
		return f;
	}

	public Object[] getArgs() {
		return args.clone();
	}

	@Override
	public Type getType() {
		return f.getType();
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof BasicVar))
			return false;
		BasicVar other = (BasicVar) o;
		return f == other.f && Arrays.equals(args, other.args);
	}

	@Override
	public int hashCode() {
		return f.hashCode() * 31 + Arrays.hashCode(args);
	}

	@Override
	public String toString() {
		return Function.applicationString(f.getName(), args);
	}

}
