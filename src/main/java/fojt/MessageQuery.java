package fojt;

import blog.Term;

import fove.Constraint;
import fove.ElimTester;

import java.util.Collection;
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
        throw new UnsupportedOperationException("not implemented yet");
    }
    
    /**
     * This is the ElimTester hook, called with a term and its constraint to decide whether that
     * term is eliminated.
     */
    @Override
    public boolean shouldEliminate(Term t, Constraint c) {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
