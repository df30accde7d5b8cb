package blog;

import java.util.Collection;
import java.util.Set;

/**
 * An expression of the model language: a term, or a part of a statement built from terms.
 */
public abstract class ArgSpec {

	/**
	 * Returns the logical variables that occur free in this expression.
	 */
	public abstract Set<LogicalVar> getFreeVars();

	/**
	 * Returns the direct subexpressions of this expression.
	 */
	public abstract Collection<? extends ArgSpec> getSubExprs();
}
