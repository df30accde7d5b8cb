package fojt;

import blog.FuncAppTerm;
import blog.LogicalVar;
import blog.Model;
import blog.Query;
import blog.Term;

import common.Util;

import fove.Constraint;
import fove.LiftedVarElim;
import fove.Parfactor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import test.Statistics;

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
        properties = props;
        createFOJT();
        if (Util.verbose())
            printFODT();
    }

    /**
     * Answers queries using the pre-created FOJT and a set of parameters.
     */
  public void answerQueries() {
    coverQueryTerms();
    transferEvidence();
    passMessages();
    getAnswers();
  }
  
  /**
   * Adds to the FOJT a factor of ones for each query term that no parfactor of the model
   * mentions, so that its answer is uniform, as in the ground model.
   */
  private void coverQueryTerms() {
    Set<Parfactor> toAdd = new LinkedHashSet<Parfactor>();
    for (Set<FuncAppTerm> terms : conjQueries.values())
      for (FuncAppTerm t : terms) {
        // a parfactor without groundings mentions nothing
        boolean mentioned = false;
        for (Parfactor p : pmn.getParfactors())
          for (Term u : p.dimTerms())
            mentioned |= p.numGroundings() > 0
                && Constraint.getOverlap(u, p.constraint(), t, new Constraint()) != null;
        if (!mentioned)
          toAdd.add(ones(t));
      }
    if (!toAdd.isEmpty())
      jt.adapt(toAdd, null, new HashSet<Term>(), null);
  }

  /**
   * Transfers evidence from a given jt to the one held by this engine.
   */
  private void transferEvidence() {
    long start = System.nanoTime();
    // an observed query term keeps a factor of its own, so that its answer reflects the
    // observation; other observations are absorbed into the clusters
    Set<FuncAppTerm> queried = new HashSet<FuncAppTerm>();
    for (Set<FuncAppTerm> terms : conjQueries.values())
      queried.addAll(terms);
    List<Parfactor> evidence = new ArrayList<Parfactor>();
    for (Parfactor e : evidenceParfactors) {
      Parfactor copy = new Parfactor(e);
      copy.isEvidence = !queried.contains(e.dimTerms().get(0));
      evidence.add(copy);
    }
    if (Util.verbose())
      System.out.println("Entering " + evidence.size() + " observations into the FOJT");
    if (!evidence.isEmpty())
      jt.addEvidence(evidence);
    Statistics.getInstance().addSplitTime(System.nanoTime() - start);
  }
  
  /**
   * Removes the evidence and the added messages from the FOJT.
   */
  public void resetJTree() {
    jt.reset();
  }

  /**
   * Creates the FOJT for this engine's Model
   */
  private void createFOJT() {
    Set<Parfactor> parfactors = new LinkedHashSet<Parfactor>();
    for (Parfactor p : pmn.getParfactors())
      parfactors.add(new Parfactor(p));
    parfactors = enforceFODTNormForm(parfactors);
    redefineDomains(parfactors);
    jt = new FOJT(parfactors, Integer.parseInt(properties.getProperty("alpha", "0")));
  }

  /**
   * Converts a set of parfactors to FODT normal form.
   *
   * @return parfactors in FODT normal form
   */
  Set<Parfactor> enforceFODTNormForm(Set<Parfactor> genericParfactors) {
    // shattered, parfactors whose terms share groundings have the same terms, so that the
    // FO dtree can work on terms alone
    Set<Parfactor> normal = new LinkedHashSet<Parfactor>(genericParfactors);
    if (Util.verbose())
      System.out.println("Shattering " + normal.size() + " parfactors");
    shatter(normal, new HashSet<Set<LogicalVar>>());
    if (Util.verbose()) {
      System.out.println(normal.size() + " parfactors in FODT normal form:");
      for (Parfactor p : normal)
        System.out.println("\t" + p);
    }
    return normal;
  }

  /**
   * Redefines the domains of the given parfactors.
   */
  void redefineDomains(Set<Parfactor> genericParfactors) {
    Set<Parfactor> redefined = new LinkedHashSet<Parfactor>();
    for (Parfactor p : genericParfactors) {
      if (Util.verbose())
        for (LogicalVar lv : p.constraint().logicalVars())
          System.out.println(lv + " in " + p + " differs from " + p.constraint().excluded(lv));
      redefined.addAll(p.redefineDomain());
    }
    genericParfactors.clear();
    genericParfactors.addAll(redefined);
  }

  private void getAnswers() {
    boolean parameterised = Boolean.parseBoolean(properties.getProperty("parameterised", "false"));
    boolean ondemand = Boolean.parseBoolean(properties.getProperty("ondemand", "false"));
    for (Map.Entry<Query, Set<FuncAppTerm>> e : conjQueries.entrySet()) {
      if (Util.verbose())
        System.out.println("Query " + e.getKey() + " over " + e.getValue());
      jt.recordAnswer(e.getKey(), e.getValue(), parameterised, ondemand);
    }
  }

  /**
   * Sets the in clique
   * */
  public void setInClique(Parfactor inClique) {
    jt.setInClique(inClique);
  }

  /**
   * Sets the out clique
   * */
  public void setOutClique(Parfactor outClique) {
    jt.setOutClique(outClique);
  }

  /**
   * Message is package-private, so code outside fojt can call this method but cannot name its
   * result type.
   */
  public Message calculateAlphaT(Parfactor CT) {
    return jt.calculateAlphaT(CT);
  }
  
  public void storeStats() {
    Statistics stats = Statistics.getInstance();
    stats.setJtreeValues(jt.size(), jt.width());
    stats.setAlpha(jt.alpha);
  }

  public void passMessages() {
    long start = System.nanoTime();
    jt.passMsgs();
    Statistics.getInstance().setMsgTime(System.nanoTime() - start);
  }

  public void addAlphaT(Message a0) {
    jt.addAlphaT(a0);
  }

  /**
   * Takes a Parfactor and an alpha Message and returns a Message, the same kind as calculateAlphaT
   * returns; addBetaT accepts a Message of that kind.
   */
  public Message calculateBetaT(Parfactor inClique, Message alpha) {
    return jt.calculateBetaT(inClique, alpha);
  }

  public void addBetaT(Message beta) {
    jt.addBetaT(beta);
  }
  
  public void printFOJT() {
    jt.print(System.out);
  }

  public void printFODT() {
    jt.printFODT(System.out);
  }

  protected void setFOJT(FOJT j) {
    jt = j;
  }
}
