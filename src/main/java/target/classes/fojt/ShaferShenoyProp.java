/*
 * Provides the concrete subclass of Propagation, overriding the two abstract calculation methods
 * that each take a set of Term objects and return a Message. Its constructor and both overrides
 * throw Error on any call.
 */
package target.classes.fojt;

import blog.Term;

import java.util.Set;

/**
 * Package-private, so it can be named and created only from classes in this package.
 */
class ShaferShenoyProp extends Propagation
{

  /**
   * The implicit super() call runs first and already throws Error from Propagation's constructor,
   * so the throw below is never reached.
   */
  ShaferShenoyProp()
  {
    throw new Error("Unresolved compilation problems: \n\tThe declared package \"fojt\" does not match the expected package \"target.classes.fojt\"\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.LinkedHashSet cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tThe type ShaferShenoyProp must implement the inherited abstract method Propagation.calculateInterfaceMessage(Set<Term>)\n\tThe type ShaferShenoyProp must implement the inherited abstract method Propagation.calculate(Parcluster, Set<Term>)\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tThe method messages(Parcluster) from the type Propagation refers to the missing type Set\n\tType mismatch: cannot convert from MessageQuery to ElimTester\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tThe method getModel() from the type Propagation refers to the missing type Set\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n");
  }

  /**
   * Fills the abstract slot for calculate; it throws Error for any Parcluster and any Term set.
   */
  @Override
  public Message calculate(final Parcluster pc, final Set<Term> interfaceTerms)
  {
    throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tThe method messages(Parcluster) from the type Propagation refers to the missing type Set\n\tType mismatch: cannot convert from MessageQuery to ElimTester\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n");
  }

  /**
   * Fills the abstract slot for calculateInterfaceMessage; it throws Error whatever Term set is
   * passed.
   */
  @Override
  public Message calculateInterfaceMessage(final Set<Term> interfaceTerms)
  {
    throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tThe method getModel() from the type Propagation refers to the missing type Set\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n");
  }

}
