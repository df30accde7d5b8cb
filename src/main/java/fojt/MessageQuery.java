package src.fojt;

import blog.Term;

import fove.Constraint;
import fove.ElimTester;

import unnamed.Collection;
import unnamed.Set;

/**
 * Special ElimTester used while creating the FOJT.
 */
public class MessageQuery implements ElimTester {

    /**
     * There is no access modifier, so any class in src.fojt can read or replace this set directly.
     */
    Set<Term> queryTerms;
	
	/** Instantiates queryTerms with terms. */
    public MessageQuery(Collection<? extends Term> terms) {
        throw new Error("Unresolved compilation problems: \n\tThe declared package \"fojt\" does not match the expected package \"src.fojt\"\n\tThe import java.util.Collection cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tThe hierarchy of the type MessageQuery is inconsistent\n\tSet cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tCollection cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method getName() from the type Function refers to the missing type String\n\tThe method getName() from the type Function refers to the missing type String\n");
    }
    
    /**
     * This is the ElimTester hook, called with a term and its constraint to decide whether that
     * term is eliminated.
     */
    @Override
    public boolean shouldEliminate(Term t, Constraint c) {
        throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method getName() from the type Function refers to the missing type String\n\tThe method getName() from the type Function refers to the missing type String\n");
    }
}
