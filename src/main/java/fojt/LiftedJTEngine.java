package fojt;

import blog.Model;

import fove.LiftedVarElim;
import fove.Parfactor;

import java.util.Properties;
import java.util.Set;

/**
 * Implements an engine for conducting the lifted jtree algorithm.
 *
 * Given an FOBN specification and a set of evidence and queries, this engine
 * compiles a FOJT and answers the given queries.
 */
public class LiftedJTEngine extends LiftedVarElim {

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
        super(model, props);
        throw new UnsupportedOperationException("not implemented yet");
    }

    /**
     * Answers queries using the pre-created FOJT and a set of parameters.
     */
  public void answerQueries() {
    throw new UnsupportedOperationException("not implemented yet");
  }
  
  /**
   * Transfers evidence from a given jt to the one held by this engine.
   */
  private void transferEvidence() {
    throw new UnsupportedOperationException("not implemented yet");
  }
  
  public void resetJTree() {
    throw new UnsupportedOperationException("not implemented yet");
  }

  /**
   * Creates the FOJT for this engine's Model
   */
  private void createFOJT() {
    throw new UnsupportedOperationException("not implemented yet");
  }

  /**
   * Converts a set of parfactors to FODT normal form.
   *
   * @return parfactors in FODT normal form
   */
  Set<Parfactor> enforceFODTNormForm(Set<Parfactor> genericParfactors) {
    throw new UnsupportedOperationException("not implemented yet");
  }

  /**
   * Redefines the domains of the given parfactors.
   */
  void redefineDomains(Set<Parfactor> genericParfactors) {
    throw new UnsupportedOperationException("not implemented yet");
  }

  private void getAnswers() {
    throw new UnsupportedOperationException("not implemented yet");
  }

  /**
   * Sets the in clique
   * */
  public void setInClique(Parfactor inClique) {
    throw new UnsupportedOperationException("not implemented yet");
  }

  /**
   * Sets the out clique
   * */
  public void setOutClique(Parfactor outClique) {
    throw new UnsupportedOperationException("not implemented yet");
  }

  /**
   * Message is package-private, so code outside fojt can call this method but cannot name its
   * result type.
   */
  public Message calculateAlphaT(Parfactor CT) {
    throw new UnsupportedOperationException("not implemented yet");
  }
  
  public void storeStats() {
    throw new UnsupportedOperationException("not implemented yet");
  }

  public void passMessages() {
    throw new UnsupportedOperationException("not implemented yet");
  }

  public void addAlphaT(Message a0) {
    throw new UnsupportedOperationException("not implemented yet");
  }

  /**
   * Takes a Parfactor and an alpha Message and returns a Message, the same kind as calculateAlphaT
   * returns; addBetaT accepts a Message of that kind.
   */
  public Message calculateBetaT(Parfactor betaT, Message alpha) {
    throw new UnsupportedOperationException("not implemented yet");
  }

  public void addBetaT(Message beta) {
    throw new UnsupportedOperationException("not implemented yet");
  }
  
  public void printFOJT() {
    throw new UnsupportedOperationException("not implemented yet");
  }

  public void printFODT() {
    throw new UnsupportedOperationException("not implemented yet");
  }

  protected void setFOJT(FOJT j) {
      throw new UnsupportedOperationException("not implemented yet");
  }
}
