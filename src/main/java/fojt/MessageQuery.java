package fojt;

import blog.FuncAppTerm;
import blog.Term;

import fove.Constraint;
import fove.CountingTerm;
import fove.ElimTester;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Special ElimTester used while creating the FOJT.
 */
public class MessageQuery implements ElimTester {

    /**
     * There is no access modifier, so any class in fojt can read or replace this set directly.
     */
    Set<Term> queryTerms;
	
	/** Instantiates queryTerms with terms. */
    public MessageQuery(Collection<? extends Term> terms) {
        queryTerms = new HashSet<Term>(terms);
    }
    
    /**
     * This is the ElimTester hook, called with a term and its constraint to decide whether that
     * term is eliminated.
     */
    @Override
    public boolean shouldEliminate(Term t, Constraint c) {
        // a term is kept when a separator term has the same function
        String name = functionName(t);
        for (Term q : queryTerms)
            if (functionName(q).equals(name))
                return false;
        return true;
    }

    private static String functionName(Term t) {
        if (t instanceof CountingTerm)
            t = ((CountingTerm) t).singleSubTerm();
        return ((FuncAppTerm) t).getFunction().getName();
    }
}
