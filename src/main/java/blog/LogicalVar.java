/*
 * A logical variable is a term whose only free variable is itself, with no subterms; substitution
 * swaps it for its bound term, and equality and hashing rest on name plus the identical Type
 * object.
 */
package blog;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A logical variable ranging over the objects of its type. Two logical variables are equal when
 * they have the same name and type.
 */
public class LogicalVar extends Term {

	private String name;
	private Type type;

	public LogicalVar(String name, Type type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	@Override
	public Type getType() {
		return type;
	}

	@Override
	public boolean typecheck() {
		return true;
	}

	@Override
	public Set<LogicalVar> getFreeVars() {
		Set<LogicalVar> vars = new LinkedHashSet<LogicalVar>();
		vars.add(this);
		return vars;
	}

	@Override
	public Collection<? extends ArgSpec> getSubExprs() {
		return Collections.emptyList();
	}

	@Override
	public Term applySubstitution(Substitution theta) {
		// An unmapped variable yields null from the substitution, so the variable itself is kept.
		Term t = theta.getReplacement(this);
		return (t == null) ? this : t;
	}

	@Override
	public Term rename(String oldName, String newName, Type type, HashMap<Term, Term> renamed,
			Model model) {
		// Renaming only replaces constants, and a logical variable is never one, so it comes back
		// unchanged.
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof LogicalVar))
			return false;
		LogicalVar other = (LogicalVar) o;
		// Types are compared by identity, so x1 of one Type object never equals x1 of another.
		return name.equals(other.name) && type == other.type;
	}

	@Override
	public int hashCode() {
		return name.hashCode() * 31 + type.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
