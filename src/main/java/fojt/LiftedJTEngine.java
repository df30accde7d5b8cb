package src.fojt;

import blog.Model;

import fove.Parfactor;

import unnamed.Properties;
import unnamed.Set;

/**
 * Implements an engine for conducting the lifted jtree algorithm.
 *
 * Given an FOBN specification and a set of evidence and queries, this engine
 * compiles a FOJT and answers the given queries.
 */
public class LiftedJTEngine {

    /**
     * Protected, as setFOJT is, so subclasses such as LiftedDynamicJTEngine can reach the tree
     * directly.
     */
    protected FOJT jt;

    /**
     * Private, so subclasses cannot read these settings and must keep their own, as
     * LiftedDynamicJTEngine takes a Properties of its own.
     */
    private Properties properties;

    public LiftedJTEngine(Model model, Properties props) {
        throw new Error("Unresolved compilation problems: \n\tThe declared package \"fojt\" does not match the expected package \"src.fojt\"\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.LinkedHashSet cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Properties cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tThe hierarchy of the type LiftedJTEngine is inconsistent\n\tProperties cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tSystem cannot be resolved\n\tInteger cannot be resolved\n\tProperties cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tevidenceParfactors cannot be resolved\n\tSystem cannot be resolved\n\tevidenceParfactors cannot be resolved to a variable\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tpmn cannot be resolved\n\tInteger cannot be resolved\n\tProperties cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tThe method logicalVars() from the type Constraint refers to the missing type Collection\n\tThe method excluded(LogicalVar) from the type Constraint refers to the missing type Set\n\tSystem cannot be resolved\n\tThe method toString() is undefined for the type Term\n\tThe method redefineDomain() from the type Parfactor refers to the missing type Set\n\tconjQueries cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tEntry cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tconjQueries cannot be resolved\n\tBoolean cannot be resolved\n\tProperties cannot be resolved to a type\n\tBoolean cannot be resolved\n\tProperties cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved to a variable\n");
    }

    /**
     * Answers queries using the pre-created FOJT and a set of parameters.
     */
  public void answerQueries() {
    throw new Error("Unresolved compilation problems: \n\tSystem cannot be resolved\n\tInteger cannot be resolved\n\tProperties cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n");
  }
  
  /**
   * Transfers evidence from a given jt to the one held by this engine.
   */
  private void transferEvidence() {
    throw new Error("Unresolved compilation problems: \n\tevidenceParfactors cannot be resolved\n\tSystem cannot be resolved\n\tevidenceParfactors cannot be resolved to a variable\n");
  }
  
  public void resetJTree() {
    throw new Error("Unresolved compilation problem: \n");
  }

  /**
   * Creates the FOJT for this engine's Model
   */
  private void createFOJT() {
    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tpmn cannot be resolved\n\tInteger cannot be resolved\n\tProperties cannot be resolved to a type\n");
  }

  /**
   * Converts a set of parfactors to FODT normal form.
   *
   * @return parfactors in FODT normal form
   */
  Set<Parfactor> enforceFODTNormForm(Set<Parfactor> genericParfactors) {
    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n");
  }

  /**
   * Redefines the domains of the given parfactors.
   */
  void redefineDomains(Set<Parfactor> genericParfactors) {
    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tThe method logicalVars() from the type Constraint refers to the missing type Collection\n\tThe method excluded(LogicalVar) from the type Constraint refers to the missing type Set\n\tSystem cannot be resolved\n\tThe method toString() is undefined for the type Term\n\tThe method redefineDomain() from the type Parfactor refers to the missing type Set\n");
  }

  private void getAnswers() {
    throw new Error("Unresolved compilation problems: \n\tconjQueries cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tEntry cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tconjQueries cannot be resolved\n\tBoolean cannot be resolved\n\tProperties cannot be resolved to a type\n\tBoolean cannot be resolved\n\tProperties cannot be resolved to a type\n");
  }

  /**
   * Sets the in clique
   * */
  public void setInClique(Parfactor inClique) {
    throw new Error("Unresolved compilation problem: \n");
  }

  /**
   * Sets the out clique
   * */
  public void setOutClique(Parfactor outClique) {
    throw new Error("Unresolved compilation problem: \n");
  }

  /**
   * Message is package-private, so code outside src.fojt can call this method but cannot name its
   * result type.
   */
  public Message calculateAlphaT(Parfactor CT) {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  public void storeStats() {
    throw new Error("Unresolved compilation problem: \n");
  }

  public void passMessages() {
    throw new Error("Unresolved compilation problem: \n");
  }

  public void addAlphaT(Message a0) {
    throw new Error("Unresolved compilation problem: \n");
  }

  /**
   * Takes a Parfactor and an alpha Message and returns a Message, the same kind as calculateAlphaT
   * returns; addBetaT accepts a Message of that kind.
   */
  public Message calculateBetaT(Parfactor betaT, Message alpha) {
    throw new Error("Unresolved compilation problem: \n");
  }

  public void addBetaT(Message beta) {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  public void printFOJT() {
    throw new Error("Unresolved compilation problem: \n\tSystem cannot be resolved to a variable\n");
  }

  public void printFODT() {
    throw new Error("Unresolved compilation problem: \n\tSystem cannot be resolved to a variable\n");
  }

  protected void setFOJT(FOJT j) {
      throw new Error("Unresolved compilation problem: \n");
  }
}
