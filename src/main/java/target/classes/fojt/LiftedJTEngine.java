/*
 * Declares a base engine that holds a protected FOJT and a private Properties field. Its
 * constructor and each method throw java.lang.Error with a constant message. No method here
 * assigns jt or properties, so both stay null, and setFOJT throws before it could store its
 * argument. LiftedDynamicJTEngine extends this class and overrides three of its methods, and those
 * versions throw as well.
 */
package target.classes.fojt;

import blog.Model;

import fove.Parfactor;

import java.util.Properties;
import java.util.Set;

public class LiftedJTEngine
{
  /**
   * Protected so subclasses can reach it directly; with no assignment here, it is null whenever it
   * is read.
   */
  protected FOJT jt;
  
  private Properties properties;
  
  /**
   * Neither model nor properties is read before the Error, so any subclass constructor that
   * delegates here also cannot complete.
   */
  public LiftedJTEngine(Model model, Properties properties) {
    throw new Error("Unresolved compilation problems: \n\tThe declared package \"fojt\" does not match the expected package \"target.classes.fojt\"\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.LinkedHashSet cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Properties cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tThe hierarchy of the type LiftedJTEngine is inconsistent\n\tProperties cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tSystem cannot be resolved\n\tInteger cannot be resolved\n\tProperties cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tevidenceParfactors cannot be resolved\n\tSystem cannot be resolved\n\tevidenceParfactors cannot be resolved to a variable\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tpmn cannot be resolved\n\tInteger cannot be resolved\n\tProperties cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tThe method logicalVars() from the type Constraint refers to the missing type Collection\n\tThe method excluded(LogicalVar) from the type Constraint refers to the missing type Set\n\tSystem cannot be resolved\n\tThe method toString() is undefined for the type Term\n\tThe method redefineDomain() from the type Parfactor refers to the missing type Set\n\tconjQueries cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tEntry cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tconjQueries cannot be resolved\n\tBoolean cannot be resolved\n\tProperties cannot be resolved to a type\n\tBoolean cannot be resolved\n\tProperties cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved to a variable\n");
  }
  
  /**
   * Overridden in LiftedDynamicJTEngine; both versions end in Error without producing answers.
   */
  public void answerQueries() {
    throw new Error("Unresolved compilation problems: \n\tSystem cannot be resolved\n\tInteger cannot be resolved\n\tProperties cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n");
  }
  
  private void transferEvidence() {
    throw new Error("Unresolved compilation problems: \n\tevidenceParfactors cannot be resolved\n\tSystem cannot be resolved\n\tevidenceParfactors cannot be resolved to a variable\n");
  }
  
  /**
   * Takes no arguments and does not clear jt or any other state before throwing.
   */
  public void resetJTree() {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  private void createFOJT() {
    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tpmn cannot be resolved\n\tInteger cannot be resolved\n\tProperties cannot be resolved to a type\n");
  }
  
  /**
   * Declared to return a Set of Parfactor but never returns one; the input set is not modified
   * first.
   */
  Set<Parfactor> enforceFODTNormForm(Set<Parfactor> allParfactors) {
    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n");
  }
  
  /**
   * The allParfactors argument is not traversed, so no Parfactor in it is changed.
   */
  void redefineDomains(Set<Parfactor> allParfactors) {
    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tThe method logicalVars() from the type Constraint refers to the missing type Collection\n\tThe method excluded(LogicalVar) from the type Constraint refers to the missing type Set\n\tSystem cannot be resolved\n\tThe method toString() is undefined for the type Term\n\tThe method redefineDomain() from the type Parfactor refers to the missing type Set\n");
  }
  
  private void getAnswers() {
    throw new Error("Unresolved compilation problems: \n\tconjQueries cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tEntry cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tconjQueries cannot be resolved\n\tBoolean cannot be resolved\n\tProperties cannot be resolved to a type\n\tBoolean cannot be resolved\n\tProperties cannot be resolved to a type\n");
  }
  
  /**
   * This method and setOutClique take a Parfactor but do not record it anywhere before throwing.
   */
  public void setInClique(Parfactor parfactor) {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  public void setOutClique(Parfactor parfactor) {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  /**
   * Declared to return a Message, but none is built; Message's only constructor throws in any
   * case.
   */
  public Message calculateAlphaT(Parfactor boundaryVar) {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  public void storeStats() {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  public void passMessages() {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  /**
   * The alphaT argument is not stored, and jt is not touched.
   */
  public void addAlphaT(Message alphaT) {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  /**
   * Neither argument is read, and no Message is returned.
   */
  public Message calculateBetaT(Parfactor firstRecurrentParfactor, Message alphaT) {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  /**
   * The betaT argument is discarded when the Error is thrown.
   */
  public void addBetaT(Message betaT) {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  /**
   * Produces no output before throwing; printFODT behaves the same way.
   */
  public void printFOJT() {
    throw new Error("Unresolved compilation problem: \n\tSystem cannot be resolved to a variable\n");
  }
  
  public void printFODT() {
    throw new Error("Unresolved compilation problem: \n\tSystem cannot be resolved to a variable\n");
  }
  
  /**
   * Protected setter that throws before assigning, so jt keeps its null value after the call.
   */
  protected void setFOJT(FOJT jt) {
    throw new Error("Unresolved compilation problem: \n");
  }
}
