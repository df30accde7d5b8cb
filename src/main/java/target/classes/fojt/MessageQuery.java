/*
 * Declares a public holder for a Set of Term and one test, shouldEliminate, which takes a Term and
 * a Constraint. Both the constructor and that method throw java.lang.Error with a constant
 * message. The queryTerms field has package access and is never assigned here, so it remains null.
 */
package target.classes.fojt;

import blog.Term;

import fove.Constraint;

import java.util.Collection;
import java.util.Set;

public class MessageQuery
{
  Set<Term> queryTerms;
  
  /**
   * Accepts a Collection of Term or any Term subtype, but throws before copying or storing it.
   */
  public MessageQuery(Collection<? extends Term> queryTerms) {
    throw new Error("Unresolved compilation problems: \n\tThe declared package \"fojt\" does not match the expected package \"target.classes.fojt\"\n\tThe import java.util.Collection cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tThe hierarchy of the type MessageQuery is inconsistent\n\tSet cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tCollection cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method getName() from the type Function refers to the missing type String\n\tThe method getName() from the type Function refers to the missing type String\n");
  }
  
  /**
   * Declared to return boolean, yet it yields neither true nor false, so code that branches on it
   * gets the Error.
   */
  public boolean shouldEliminate(Term t, Constraint remainingConstraint) {
    throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method getName() from the type Function refers to the missing type String\n\tThe method getName() from the type Function refers to the missing type String\n");
  }
}
