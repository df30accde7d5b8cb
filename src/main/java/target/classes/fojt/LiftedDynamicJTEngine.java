/*
 * Declares an engine that extends LiftedJTEngine and holds int counters, two LiftedJTEngine
 * references, two Parfactor and two Model fields, Integer-keyed maps and Message values. Every
 * constructor and method body here does one thing: it throws java.lang.Error with a constant
 * message. The constructor passes the result of a static helper as its first super argument, so
 * the Error is raised while that argument is evaluated. No field is read or written anywhere in
 * this class, so each one keeps its Java default. Error is unchecked and is not a subclass of
 * Exception, so a caller that catches only Exception will not stop it.
 */
package target.classes.fojt;

import blog.ArgSpecQuery;
import blog.Evidence;
import blog.Model;
import blog.Query;
import blog.Term;
import blog.ValueEvidenceStatement;

import fove.Parfactor;

import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Overrides answerQueries, storeStats and printFOJT from LiftedJTEngine, and the superclass
 * versions also throw Error, so calling them through either static type ends the same way.
 */
public class LiftedDynamicJTEngine extends LiftedJTEngine
{
  /**
   * Never assigned here, so it stays 0; methods such as backwardPass take a parameter of the same
   * name that shadows this field inside their bodies.
   */
  private int time;
  
  private int maxTime;
  
  private int slices;
  
  private LiftedJTEngine initialJt;
  
  private LiftedJTEngine timeJt;
  
  private Parfactor interface1;
  
  private Parfactor interface2;
  
  private Model model1;
  
  private Model modelT;
  
  /**
   * Keyed by Integer with Evidence values; nothing here creates or fills this map, so the field
   * stays null.
   */
  private HashMap<Integer, Evidence> evidences;
  
  /**
   * Keyed by Integer with a List of Query per key; setQueries and parseQuery throw before putting
   * anything in it, so it stays null.
   */
  private HashMap<Integer, List<Query>> queries;
  
  private Message betaT;
  
  /**
   * An array reference that is never allocated here, so it stays null and has no length to index.
   */
  private Message[] alpha;
  
  /**
   * This and the other long counters below are never incremented, so storeStats would have nothing
   * but zeros to report even if it returned.
   */
  private long queryTime;
  
  private long timeForward;
  
  private long countForward;
  
  private long timeBackward;
  
  private long countBackward;
  
  public LiftedDynamicJTEngine(Model model, Properties properties) {
    // A Java constructor must call super first, so the throw sits inside the argument expression;
    // evaluation stops there, and the null second argument is never passed on.
    super(unresolvedCompilation(), null);
  }
  
  // Raises the error before the superclass constructor runs.
  private static Model unresolvedCompilation() {
    throw new Error("Unresolved compilation problems: \n\tThe declared package \"fojt\" does not match the expected package \"target.classes.fojt\"\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.Collections cannot be resolved\n\tThe import java.util.HashMap cannot be resolved\n\tThe import java.util.Iterator cannot be resolved\n\tThe import java.util.LinkedHashSet cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Properties cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tThe import java.util.TreeMap cannot be resolved\n\tThe hierarchy of the type LiftedDynamicJTEngine is inconsistent\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method toString() is undefined for the type Term\n\tProperties cannot be resolved to a type\n\tmodel cannot be resolved\n\tmodel cannot be resolved\n\tSystem cannot be resolved\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tmodel cannot be resolved\n\tmodel cannot be resolved\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tmodel cannot be resolved\n\tSystem cannot be resolved\n\tInteger cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method getNotParsedValueEvidence() from the type Evidence refers to the missing type Collection\n\tThe method parseEvidenceStatement(ValueEvidenceStatement) from the type LiftedDynamicJTEngine refers to the missing type Integer\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method getSubExprs() from the type ArgSpec refers to the missing type Collection\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method getSubExprs() from the type ArgSpec refers to the missing type Collection\n\tSystem cannot be resolved\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method getQueriedTime() from the type ArgSpecQuery refers to the missing type Integer\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method getSubExprs() from the type ArgSpec refers to the missing type Collection\n\tThe method getQueriedTime() from the type ArgSpecQuery refers to the missing type Integer\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
  }
  
  /**
   * Neither Set argument is read before the Error, so passing null or empty sets gives the same
   * result.
   */
  void changeFOJTsForGroundingsPaper(Set<Parfactor> initialSet, Set<Parfactor> recurrentSet) {
    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method toString() is undefined for the type Term\n");
  }
  
  /**
   * The properties argument is not read, so its keys and values have no effect on the outcome.
   */
  public void createFOJTs(Properties properties) {
    throw new Error("Unresolved compilation problems: \n\tProperties cannot be resolved to a type\n\tmodel cannot be resolved\n\tmodel cannot be resolved\n\tSystem cannot be resolved\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tmodel cannot be resolved\n\tmodel cannot be resolved\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tmodel cannot be resolved\n\tSystem cannot be resolved\n");
  }
  
  /**
   * No statement from the evidence argument reaches the evidences map; after the call fails, that
   * field is still null.
   */
  public void setEvidence(Evidence evidence) {
    throw new Error("Unresolved compilation problems: \n\tInteger cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method getNotParsedValueEvidence() from the type Evidence refers to the missing type Collection\n\tThe method parseEvidenceStatement(ValueEvidenceStatement) from the type LiftedDynamicJTEngine refers to the missing type Integer\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method getSubExprs() from the type ArgSpec refers to the missing type Collection\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method getSubExprs() from the type ArgSpec refers to the missing type Collection\n\tSystem cannot be resolved\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n");
  }
  
  /**
   * Takes a raw List, so callers may pass a list of any element type without a compile-time check;
   * nothing is copied into the queries field.
   */
  public void setQueries(List queries) {
    throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method getQueriedTime() from the type ArgSpecQuery refers to the missing type Integer\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method getSubExprs() from the type ArgSpec refers to the missing type Collection\n\tThe method getQueriedTime() from the type ArgSpecQuery refers to the missing type Integer\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n");
  }
  
  /**
   * Replaces the superclass answerQueries, which also throws, so a caller holding a LiftedJTEngine
   * reference gets the same Error.
   */
  @Override
  public void answerQueries() {
    throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
  }
  
  /**
   * Declared to return a Message but never returns one; Message's only constructor also throws, so
   * no instance could come from it.
   */
  private Message forwardPass() {
    throw new Error("Unresolved compilation problem: \n\tSystem cannot be resolved\n");
  }
  
  /**
   * Package-private, so only classes in target.classes.fojt can call it; the queries list is not
   * inspected.
   */
  void distributeAndAnswerQueries(List<Query> queries) {
    throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
  }
  
  /**
   * The time parameter shadows the field of the same name, and neither it nor endOfProgram is used
   * before the Error.
   */
  private void backwardPass(int time, boolean endOfProgram) {
    throw new Error("Unresolved compilation problem: \n\tSystem cannot be resolved\n");
  }
  
  /**
   * Takes the same two arguments as backwardPass, but the time field and the two engine fields are
   * not updated.
   */
  private void reinstantiateJTree(int time, boolean endOfProgram) {
    throw new Error("Unresolved compilation problem: \n\tSystem cannot be resolved\n");
  }
  
  /**
   * The jTree argument is not called or changed, and the evidences map is not read.
   */
  private void addEvidence(int time, LiftedJTEngine jTree) {
    throw new Error("Unresolved compilation problem: \n\tHashMap cannot be resolved to a type\n");
  }
  
  /**
   * Declared to return a boxed Integer, yet it never returns, so callers receive neither a number
   * nor null.
   */
  private Integer parseEvidenceStatement(ValueEvidenceStatement valueEv) {
    throw new Error("Unresolved compilation problem: \n\tInteger cannot be resolved to a type\n");
  }
  
  /**
   * The query argument is not examined, and the queries map is not extended.
   */
  private void parseQuery(ArgSpecQuery query) {
    throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
  }
  
  /**
   * Neither Set is read, and interface1 and interface2 stay null after the call.
   */
  void createInterfaceParfactors(Set<Parfactor> timeParfactors, Set<Parfactor> nextTimeParfactors) {
    throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
  }
  
  /**
   * Declared to return a Term, but no lookup over nextTimeParfactors takes place; term1 is not
   * read.
   */
  Term findTermInNextTimeSlice(Term term1, Set<Parfactor> nextTimeParfactors) {
    throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
  }
  
  /**
   * Does not return modelT or any other Model; the caller always gets the Error instead.
   */
  public Model getTimeModel() {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  /**
   * Replaces the superclass storeStats, which also throws, so the counters are never reported
   * through either version.
   */
  @Override
  public void storeStats() {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  /**
   * Replaces the superclass printFOJT; neither version writes any output before throwing.
   */
  @Override
  public void printFOJT() {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  /**
   * The argument is not stored, so the maxTime field keeps its default of 0.
   */
  public void setMaxTime(int maxTime) {
    throw new Error("Unresolved compilation problem: \n");
  }
}
