/*
 * Marks for elimination every term outside a fixed query set, ignoring the constraint, and gathers
 * the free logical variables of the query terms.
 */
package fove;

import blog.LogicalVar;
import blog.Term;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class GroundQuery implements ElimTester
{
    Set<Term> queryTerms;
    
    public GroundQuery(Collection<? extends Term> queryTerms) {
        // Copying into a HashSet means later changes to the caller's collection do not alter the
        // query.
        this.queryTerms = new HashSet<Term>(queryTerms);
    }
    
    @Override
    public boolean shouldEliminate(Term var, Constraint constr)
    {
        // Only terms that are part of the query are kept
        return !queryTerms.contains(var);
    }

	public Set<LogicalVar> getLogVars() {
		Set<LogicalVar> logVars = new HashSet<LogicalVar>();
		// Variables shared by several query terms appear only once in the resulting set.
		for (Term term : queryTerms) {
			logVars.addAll(term.getFreeVars());
		}
		return logVars;
	}

    
}
