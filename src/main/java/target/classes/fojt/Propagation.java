/*
 * Declares the common state and operations for propagation over Parcluster objects: a set of
 * Parfactor objects, a Message per Parcluster and a Boolean per Parcluster, plus accessors,
 * printing methods and two abstract calculation hooks that each take a set of Term objects and
 * return a Message. Every constructor and concrete method body here is a single statement that
 * throws java.lang.Error, so no call returns a value or changes a field. Only the signatures and
 * the two abstract methods set what a subclass must provide.
 */
package target.classes.fojt;

import blog.LogicalVar;
import blog.Term;

import fove.Parfactor;

import java.util.Map;
import java.io.PrintStream;
import java.util.Set;

/**
 * Package-private and abstract, so only classes in this package can extend it or name it, and only
 * through a concrete subclass such as ShaferShenoyProp.
 */
abstract class Propagation
{

  /**
   * Protected, so subclasses and classes in this package can read and write it directly without
   * going through the accessors below.
   */
  protected Set<Parfactor> model;
  /**
   * Keyed by Parcluster, so each Parcluster can hold at most one Message at a time; putting a
   * second Message for the same key replaces the first.
   */
  protected Map<Parcluster, Message> msgs;
  /**
   * Also keyed by Parcluster and holding a boxed Boolean, so a lookup for an absent key yields
   * null rather than false.
   */
  protected Map<Parcluster, Boolean> marks;
  
  /**
   * Throws Error at once, and any subclass constructor reaches this through its implicit super()
   * call, so no Propagation or subclass instance can be created.
   */
  public Propagation()
  {
    throw new Error("Unresolved compilation problems: \n\tThe declared package \"fojt\" does not match the expected package \"target.classes.fojt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.Collection cannot be resolved\n\tThe import java.util.Collections cannot be resolved\n\tThe import java.util.HashMap cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.LinkedHashSet cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tBoolean cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tBoolean cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tBoolean cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tBoolean cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tCollection cannot be resolved to a type\n\tSystem cannot be resolved\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method messages() from the type Propagation refers to the missing type Set\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tBoolean cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tBoolean cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method referenceContent() from the type Message refers to the missing type Collection\n\tSet cannot be resolved to a type\n\tThe method referenceContent() from the type Message refers to the missing type Collection\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tEntry cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tEntry cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tBoolean cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tCollections cannot be resolved\n\tMap cannot be resolved to a type\n\tBoolean cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tBoolean cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n\tEntry cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n\tEntry cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n\tString cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tBoolean cannot be resolved to a type\n\tEntry cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
  }
  
  /**
   * Takes two Parfactor sets, but throws Error before reading either, so passing null or an empty
   * set makes no difference.
   */
  public void setModel(final Set<Parfactor> model,
      final Set<Parfactor> localModel) { throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tBoolean cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tCollection cannot be resolved to a type\n\tSystem cannot be resolved\n\tSet cannot be resolved to a type\n"); }
  
  /**
   * Declared to return the Parfactor set, but throws Error on every call.
   */
  public Set<Parfactor> getModel() { throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method messages() from the type Propagation refers to the missing type Set\n"); }
  
  /**
   * Separate from getModel in signature only; it also throws Error on every call.
   */
  public Set<Parfactor> getLocalModel() { throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n"); }
  
  /**
   * Takes a set of Parcluster values and is declared to return Parfactor objects, but throws Error
   * before using the argument.
   */
  public Set<Parfactor> getMessages(final Set<Parcluster> terminalPcs) { throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n"); }
  
  /**
   * Takes the Parcluster and the Message as separate arguments, but throws Error on every call, so
   * the two maps above never receive an entry from here.
   */
  public void receive(final Parcluster pc, final Message msg) { throw new Error("Unresolved compilation problems: \n\tMap cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tBoolean cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tBoolean cannot be resolved to a type\n"); }
  
  /**
   * Throws Error on every call, whatever Message is passed.
   */
  public void addMessageToLocalModel(final Message msg) { throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tThe method referenceContent() from the type Message refers to the missing type Collection\n"); }
  
  /**
   * Throws Error on every call, so calling it after addMessageToLocalModel adds or removes
   * nothing.
   */
  public void removeMessageFromLocalModel(final Message msg)
  { throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tThe method referenceContent() from the type Message refers to the missing type Collection\n"); }
  
  /**
   * Protected, so only subclasses and this package can call it; this no-argument overload throws
   * Error on every call.
   */
  protected Set<Parfactor> messages() { throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tEntry cannot be resolved to a type\n\tMap cannot be resolved to a type\n"); }
  
  /**
   * Overload of messages() that takes one Parcluster; it is protected and throws Error on every
   * call.
   */
  protected Set<Parfactor> messages(final Parcluster pc) { throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tEntry cannot be resolved to a type\n\tMap cannot be resolved to a type\n"); }
  
  /**
   * Declared to return an int, but throws Error instead of returning any count, zero included.
   */
  public int msgCount() { throw new Error("Unresolved compilation problems: \n\tMap cannot be resolved to a type\n\tBoolean cannot be resolved to a type\n"); }
  
  /**
   * Throws Error on every call, so it never yields a Parcluster set, empty or otherwise.
   */
  public Set<Parcluster> senders() { throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tCollections cannot be resolved\n\tMap cannot be resolved to a type\n\tBoolean cannot be resolved to a type\n"); }
  
  /**
   * Abstract, so every concrete subclass must implement it; ShaferShenoyProp does.
   */
  public abstract Message calculate(final Parcluster pc,
      final Set<Term> interfaceTerms);
  
  /**
   * Abstract, and unlike calculate it takes no Parcluster, only the set of Term objects.
   */
  public abstract Message calculateInterfaceMessage(
      final Set<Term> interfaceTerms);
  
  /**
   * Throws Error on every call, so the fields keep whatever values subclasses gave them.
   */
  public void clearModel() { throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tBoolean cannot be resolved to a type\n"); }
  
  /**
   * Throws Error for any Parcluster argument, null included, instead of returning true or false.
   */
  public boolean msgChanged(final Parcluster pc) { throw new Error("Unresolved compilation problem: \n\tEntry cannot be resolved to a type\n"); }
  
  /**
   * Throws Error on every call, so the Boolean map is left as it was.
   */
  public void demarkMsgs() { throw new Error("Unresolved compilation problems: \n\tMap cannot be resolved to a type\n\tBoolean cannot be resolved to a type\n"); }
  
  /**
   * Throws Error before writing anything to the stream.
   */
  public void print(final PrintStream out) { throw new Error("Unresolved compilation problems: \n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n\tEntry cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n"); }
  
  /**
   * Throws Error before writing anything to the stream.
   */
  public void printModel(final PrintStream out)
  { throw new Error("Unresolved compilation problems: \n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n\tEntry cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n"); }
  
  /**
   * Overrides Object.toString, so string concatenation with an instance, String.valueOf, or
   * printing one with println also ends in this Error.
   */
  @Override
  public String toString() { throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n"); }
  
  /**
   * Throws Error on every call, so no LogicalVar set is ever returned.
   */
  public Set<LogicalVar> logvars() { throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n"); }

}
