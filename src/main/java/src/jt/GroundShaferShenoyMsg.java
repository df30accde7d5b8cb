/*
 * Defines a message object that carries a set of Factor objects through the GroundMessage
 * interface, with an accessor for that set and text and print forms. Every constructor and method
 * body throws java.lang.Error when it is invoked, so no message can be built and none of these
 * methods returns a value or writes to a stream.
 */
package src.jt;

import java.io.PrintStream;
import java.util.Set;

import ve.Factor;

public class GroundShaferShenoyMsg implements GroundMessage {
  /**
   * The payload is a Set, so one message holds each factor at most once; it is the only state the
   * class declares.
   */
  private Set<Factor> msg;

  /**
   * Package-private, so only code in src.jt can create a message, starting from a single Factor;
   * the body throws before any field is assigned.
   */
  GroundShaferShenoyMsg(Factor f) {
    throw new Error("Unresolved compilation problems: \n\tThe declared package \"jt\" does not match the expected package \"src.jt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.Collections cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tThe type GroundShaferShenoyMsg must implement the inherited abstract method GroundMessage.printModel(PrintStream)\n\tThe type GroundShaferShenoyMsg must implement the inherited abstract method GroundMessage.print(PrintStream)\n\tSet cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tCollections cannot be resolved\n\tSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Factor refers to the missing type String\n\tOverride cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Factor refers to the missing type String\n\tOverride cannot be resolved to a type\n\tString cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Factor refers to the missing type String\n");
  }

  /**
   * content() is typed as Set<Factor>, the same shape GroundShaferShenoyProp uses for its model
   * and for its messages() results.
   */
  @Override
  public Set<Factor> content() {
    throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tCollections cannot be resolved\n\tSet cannot be resolved to a type\n");
  }

  // print the content of this message out to a print stream
  @Override
  public void print(PrintStream stream) {
    throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Factor refers to the missing type String\n");
  }

  // print the model (set of factors) to a print stream
  @Override
  public void printModel(PrintStream stream) {
    throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Factor refers to the missing type String\n");
  }

  /**
   * Overrides Object's toString, so string concatenation, println or logging of a message object
   * reaches this body and throws the Error instead of producing text.
   */
  @Override
  public String toString() {
    throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tString cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Factor refers to the missing type String\n");
  }
}
