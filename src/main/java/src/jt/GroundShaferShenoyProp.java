/*
 * Declares a propagator that keeps a model as a set of Factor objects and a map from Cluster to
 * GroundShaferShenoyMsg, exposed through the GroundPropagation interface. The interface methods
 * set and read the model from two factor sets, compute a GroundMessage for a cluster given a set
 * of BasicVar, accept a GroundMessage for a cluster, and report a count, the clusters holding
 * messages, and printed forms. Two private messages() overloads give Set<Factor> results for the
 * whole map or for one cluster. Every constructor and method body throws java.lang.Error as soon
 * as it is called, so no model is stored and no message is computed or received.
 */
package src.jt;

import blog.BasicVar;

import java.util.Map;
import java.io.PrintStream;
import java.util.Set;

import ve.Factor;

public class GroundShaferShenoyProp implements GroundPropagation {
  /**
   * Held as a Set, so duplicate factors collapse to one; it is the same Set<Factor> type that
   * setModel takes and getModel returns.
   */
  private Set<Factor> model;
  /**
   * Keyed by Cluster, so the map holds at most one GroundShaferShenoyMsg per cluster, and under
   * Map semantics putting a second message for the same cluster replaces the first.
   */
  private Map<Cluster, GroundShaferShenoyMsg> msgs;

  /**
   * Public with no arguments, so any caller can try to create a propagator and supply factors
   * afterwards through setModel; the body throws, so construction does not complete.
   */
  public GroundShaferShenoyProp() {
    throw new Error("Unresolved compilation problems: \n\tThe declared package \"jt\" does not match the expected package \"src.jt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.Collections cannot be resolved\n\tThe import java.util.HashMap cannot be resolved\n\tThe import java.util.LinkedHashSet cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe type GroundShaferShenoyProp must implement the inherited abstract method GroundPropagation.printModel(PrintStream)\n\tThe type GroundShaferShenoyProp must implement the inherited abstract method GroundPropagation.print(PrintStream)\n\tThe type GroundShaferShenoyProp must implement the inherited abstract method GroundPropagation.calculate(Cluster, Set<BasicVar>)\n\tThe type GroundShaferShenoyProp must implement the inherited abstract method GroundPropagation.setModel(Set<Factor>, Set<Factor>)\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method getRandomVars() from the type Factor refers to the missing type List\n\tThe method messages() from the type GroundShaferShenoyProp refers to the missing type Set\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tThe method messages(Cluster) from the type GroundShaferShenoyProp refers to the missing type Set\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tThe method getRandomVars() from the type Factor refers to the missing type List\n\tArrayList cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSystem cannot be resolved\n\tThe method getClass() is undefined for the type GroundMessage\n\tSystem cannot be resolved\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tEntry cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tEntry cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tCollections cannot be resolved\n\tMap cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Factor refers to the missing type String\n\tEntry cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tThe method toString() from the type Factor refers to the missing type String\n\tOverride cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Factor refers to the missing type String\n\tEntry cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tThe method toString() from the type Factor refers to the missing type String\n\tOverride cannot be resolved to a type\n\tString cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Factor refers to the missing type String\n");
  }

  /**
   * Takes two factor sets, f and ev, both of type Set<Factor>, so everything passed in arrives as
   * factors rather than as variables or values.
   */
  @Override
  public void setModel(Set<Factor> f, Set<Factor> ev) {
    throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
  }

  /**
   * getModel is typed to return the same Set<Factor> shape as the model field, so callers receive
   * factors, not clusters or messages.
   */
  @Override
  public Set<Factor> getModel() {
    throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method getRandomVars() from the type Factor refers to the missing type List\n\tThe method messages() from the type GroundShaferShenoyProp refers to the missing type Set\n");
  }

  /**
   * Takes a Cluster and a Set<BasicVar> named sepset and returns the interface type GroundMessage,
   * while msgs can only store the concrete GroundShaferShenoyMsg type.
   */
  @Override
  public GroundMessage calculate(Cluster cluster, Set<BasicVar> sepset) {
    throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tThe method messages(Cluster) from the type GroundShaferShenoyProp refers to the missing type Set\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tThe method getRandomVars() from the type Factor refers to the missing type List\n\tArrayList cannot be resolved to a type\n");
  }

  /**
   * receive accepts any GroundMessage for a cluster, but the msgs map is typed to hold only
   * GroundShaferShenoyMsg values, so by its types alone another GroundMessage class cannot be put
   * into that map.
   */
  @Override
  public void receive(Cluster cluster, GroundMessage msg) {
    throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSystem cannot be resolved\n\tThe method getClass() is undefined for the type GroundMessage\n\tSystem cannot be resolved\n");
  }

  /**
   * Private overload with no argument; its Set<Factor> result carries factors only, without the
   * Cluster each one was stored under in msgs.
   */
  private Set<Factor> messages() {
    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tEntry cannot be resolved to a type\n\tMap cannot be resolved to a type\n");
  }

  /**
   * Private overload taking a Cluster; it returns the same Set<Factor> shape as messages(), and
   * the two differ only in that parameter.
   */
  private Set<Factor> messages(Cluster cluster) {
    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tEntry cannot be resolved to a type\n\tMap cannot be resolved to a type\n");
  }

  /**
   * The count is an int, the same type Map.size() returns for msgs.
   */
  @Override
  public int msgCount() {
    throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tMap cannot be resolved to a type\n");
  }

  // return the set of clusters which calculated messages
  @Override
  public Set<Cluster> senders() {
    // Set<Cluster> matches the key type of msgs, so each cluster can appear in the result at most
    // once.
    throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tCollections cannot be resolved\n\tMap cannot be resolved to a type\n");
  }

  // print out this propagator
  @Override
  public void print(PrintStream stream) {
    // Takes any PrintStream, for example System.out or a stream opened on a file; the body throws
    // before anything is written.
    throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Factor refers to the missing type String\n\tEntry cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tThe method toString() from the type Factor refers to the missing type String\n");
  }

  // print out the model (i.e., set of factors/potentials) that this propagator
  // uses
  @Override
  public void printModel(PrintStream stream) {
    // Like print, it takes a PrintStream and throws before writing, so neither printing method can
    // be used to inspect the model.
    throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Factor refers to the missing type String\n\tEntry cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tThe method toString() from the type Factor refers to the missing type String\n");
  }

  /**
   * Overrides Object's toString, so concatenating, printing or logging a propagator reaches this
   * body and throws the Error instead of producing text.
   */
  @Override
  public String toString() {
    throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tString cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Factor refers to the missing type String\n");
  }
}
