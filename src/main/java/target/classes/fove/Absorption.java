/*
 * Declares an operator type that extends LiftedInfOperator, in which the constructor, the logCost,
 * operate and toString overrides, and all three static methods each throw java.lang.Error with a
 * fixed message string instead of computing a result. Because the constructor and both static
 * factories throw before returning, no Absorption object is ever created and none of the five
 * fields is ever assigned or read. Error is unchecked and is not a subclass of Exception, so it
 * passes through catch (Exception) handlers up to the caller of opFactory or tryMakeOpForTerm.
 */
package target.classes.fove;

import blog.LogicalVar;
import blog.Term;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Absorbs the evidence term into the single parfactor associated with the
 * target term.
 */
public class Absorption extends LiftedInfOperator
{
  private Set<Parfactor> parfactors;
  private List<Parfactor.TermPtr> targetPtrs;
  private Parfactor.TermPtr targetPtr;
  private Parfactor.TermPtr evidPtr;
  private List<Parfactor> pfsToMultiply;

  /**
   * Package-private, so only code in this package can call it; every call throws Error before any
   * field is set, whatever the arguments, including null pointers or an empty set. Any subclass
   * constructor must chain to this one, so a subclass cannot produce an instance either.
   */
  Absorption(Set<Parfactor> parfactors, Parfactor.TermPtr targetPtr, Parfactor.TermPtr evidPtr)
  {
    throw new Error("Unresolved compilation problems: \n\tThe declared package \"fove\" does not match the expected package \"target.classes.fove\"\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.Collection cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tThe method getUnusedVars() from the type Parfactor refers to the missing type Set\n\tSystem cannot be resolved\n\tSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tSet cannot be resolved to a type\n\tString cannot be resolved to a type\n\tStringBuffer cannot be resolved to a type\n\tStringBuffer cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tThe method getArgVars(Term) from the type Absorption refers to the missing type List\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tThe method getArgVars(Term) from the type Absorption refers to the missing type List\n\tList cannot be resolved to a type\n\tThe method getArgVars(Term) from the type Absorption refers to the missing type List\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tCollection cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tList cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tThe method getArgVars(Term) from the type Absorption refers to the missing type List\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tIncompatible conditional operand types Term and CountingTerm\n\tThe method getArgVars(Term) from the type Absorption refers to the missing type List\n\tCannot cast from Term to CountingTerm\n\tIllegalArgumentException cannot be resolved to a type\n\tThe method getClass() is undefined for the type Term\n\tList cannot be resolved to a type\n");
  }

  /**
   * Overrides the LiftedInfOperator cost method, but no double is ever returned: the call ends in
   * an Error whose message holds only a line break, so a caller that compares operator costs gets
   * no value to compare.
   */
  @Override
  public double logCost()
  {
    throw new Error("Unresolved compilation problem: \n");
  }

  /**
   * Throws Error on every call, so the parfactor set handed to the constructor is never changed by
   * this method.
   */
  @Override
  public void operate()
  {
    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tThe method getUnusedVars() from the type Parfactor refers to the missing type Set\n\tSystem cannot be resolved\n\tSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tSet cannot be resolved to a type\n");
  }

  /**
   * Ends in Error rather than returning a String, so string concatenation or logging that reaches
   * this override stops with that Error.
   */
  @Override
  public String toString()
  {
    throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tStringBuffer cannot be resolved to a type\n\tStringBuffer cannot be resolved to a type\n\tObject cannot be resolved to a type\n");
  }

  /**
   * Private, and no shown code calls it; any call throws Error, so pfsToMultiply stays unset.
   */
  private void initPfsToMultiply()
  {
    throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tThe method getArgVars(Term) from the type Absorption refers to the missing type List\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tThe method getArgVars(Term) from the type Absorption refers to the missing type List\n\tList cannot be resolved to a type\n\tThe method getArgVars(Term) from the type Absorption refers to the missing type List\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n");
  }

  /**
   * Static factory taking the whole parfactor set and an ElimTester; it throws Error for every
   * input, including an empty set or a null tester, so a caller never receives a collection, not
   * even an empty one. Code that loops over factories to gather candidate operators therefore
   * stops at this call unless it catches Error.
   */
  public static Collection<LiftedInfOperator>
    opFactory(Set<Parfactor> parfactors, ElimTester tester)
  {
    throw new Error("Unresolved compilation problems: \n\tCollection cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tList cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n");
  }

  /**
   * Same signature as the constructor plus static, package-private scope; it throws Error on every
   * call, so it returns neither an Absorption nor null.
   */
  static Absorption tryMakeOpForTerm(Set<Parfactor> parfactors, Parfactor.TermPtr targetPtr,
                                     Parfactor.TermPtr evidPtr)
  {
    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tThe method getArgVars(Term) from the type Absorption refers to the missing type List\n");
  }

  /**
   * Takes a Term and is declared to return a list of LogicalVar, but every call throws Error, so
   * tryMakeOpForTerm and initPfsToMultiply cannot obtain a list from it.
   */
  private static List<LogicalVar> getArgVars(Term t) {
    throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tIncompatible conditional operand types Term and CountingTerm\n\tThe method getArgVars(Term) from the type Absorption refers to the missing type List\n\tCannot cast from Term to CountingTerm\n\tIllegalArgumentException cannot be resolved to a type\n\tThe method getClass() is undefined for the type Term\n");
  }
}
