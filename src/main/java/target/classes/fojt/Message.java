/*
 * Declares a package-private type around a Set of Parfactor in the field msg, with accessors and
 * printing methods. Its only constructor and each of its methods throw java.lang.Error with a
 * constant message. Because the sole constructor throws, new Message(...) never completes, so no
 * engine method declared to return Message can return an instance built through it.
 */
package target.classes.fojt;

import blog.Model;

import fove.Parfactor;

import java.util.Collection;
import java.io.PrintStream;
import java.util.Set;

/**
 * Package-private, so only classes in target.classes.fojt can name this type, even though public
 * engine methods take and return it.
 */
class Message
{
  private Set<Parfactor> msg;
  
  Message(Set<Parfactor> msg) {
    throw new Error("Unresolved compilation problems: \n\tThe declared package \"fojt\" does not match the expected package \"target.classes.fojt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.Collection cannot be resolved\n\tThe import java.util.Collections cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tSet cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tCollection cannot be resolved to a type\n\tCollections cannot be resolved\n\tSet cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n\tString cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
  }
  
  /**
   * Declared to return a Set and, unlike referenceContent, not a Collection, but neither method
   * returns a value.
   */
  public Set<Parfactor> content() {
    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
  }
  
  public Collection<Parfactor> referenceContent() {
    throw new Error("Unresolved compilation problems: \n\tCollection cannot be resolved to a type\n\tCollections cannot be resolved\n\tSet cannot be resolved to a type\n");
  }
  
  /**
   * The PrintStream is not written to; print, printModel and printWithPotentials all throw before
   * any output.
   */
  public void print(PrintStream ps) {
    throw new Error("Unresolved compilation problems: \n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n");
  }
  
  public void printModel(PrintStream ps) {
    throw new Error("Unresolved compilation problems: \n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n");
  }
  
  /**
   * Overrides Object.toString, so string concatenation or printing of a Message calls this method
   * and gets the Error instead of text.
   */
  @Override
  public String toString() {
    throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n");
  }
  
  public void printWithPotentials(PrintStream ps) {
    throw new Error("Unresolved compilation problems: \n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
  }
  
  /**
   * None of the three arguments is read, so no Parfactor is renamed.
   */
  public void renameParfactors(String from, String to, Model model) {
    throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
  }
}
