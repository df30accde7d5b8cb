package src.fojt;

import blog.ArgSpecQuery;
import blog.Evidence;
import blog.Model;
import blog.Query;
import blog.Term;
import blog.ValueEvidenceStatement;

import fove.Parfactor;

import unnamed.HashMap;
import unnamed.List;
import unnamed.Properties;
import unnamed.Set;

/**
 * A LiftedJTEngine for dynamic models.  The main difference here is that this
 * engine sets up the DBN model as a series of static models, and then
 * instantiates a lifted JT Engine for each static model. Then, message-passing
 * occurs between each static model as well.
 * */
public class LiftedDynamicJTEngine extends LiftedJTEngine {

	/**
	 * Stores the current time step
	 */
	private int timeStep;

	/**
	 * The maximum time of the queries
	 */
	private int maxTime;

	private int alphaIndex;

	/**
	 * Stores the engine for the initial model
	 */
	private LiftedJTEngine initialEngine;
	
	/**
	 * Stores the engine for the generic time step.
	 */
	private LiftedJTEngine timeEngine;
	
	/**
	 * The in clique for each time step
	 */
	private Parfactor inClique;
	
	/**
	 * The out clique for each time step
	 */
	private Parfactor outClique;

	/**
	 * The model for the first time step
	 */
	private Model firstModel;
	
	/**
	 * The model for the generic time step
	 */
	private Model timeModel;
	
	/**
	 * A map of all the evidences for all time steps.
	 * The map key is an integer representing the time step.
	 */
	private HashMap<Integer, Evidence> evidences;
	
	/**
	 * All the queries, ordered by time step
	 */
	private HashMap<Integer, List<Query>> queries;
	
	private Message betaT;
	
	/**
	 * Stores many alphaTs--one for each time step.
	 */
	private Message[] alpha;
	
	/** Keeps track of the time to answer queries*/
	private long queryTime;
	
	// stats
	private long timeForward;
	/**
	 * The count fields sit beside the matching time fields, one pair for forward and one for
	 * backward.
	 */
	private long countForward;
	private long timeBackward;
	private long countBackward;

	/**
	 * The Model argument is built by a static call, which runs before LiftedJTEngine's
	 * constructor, so the superclass constructor is never entered from here.
	 */
	public LiftedDynamicJTEngine(Model first, Properties props) {
		super(unresolvedCompilation(), null);
	}

	/**
	 * Fails before the superclass constructor runs.
	 */
	private static Model unresolvedCompilation() {
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"fojt\" does not match the expected package \"src.fojt\"\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.Collections cannot be resolved\n\tThe import java.util.HashMap cannot be resolved\n\tThe import java.util.Iterator cannot be resolved\n\tThe import java.util.LinkedHashSet cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Properties cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tThe import java.util.TreeMap cannot be resolved\n\tThe hierarchy of the type LiftedDynamicJTEngine is inconsistent\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method toString() is undefined for the type Term\n\tProperties cannot be resolved to a type\n\tmodel cannot be resolved\n\tmodel cannot be resolved\n\tSystem cannot be resolved\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tmodel cannot be resolved\n\tmodel cannot be resolved\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tmodel cannot be resolved\n\tSystem cannot be resolved\n\tInteger cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method getNotParsedValueEvidence() from the type Evidence refers to the missing type Collection\n\tThe method parseEvidenceStatement(ValueEvidenceStatement) from the type LiftedDynamicJTEngine refers to the missing type Integer\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method getSubExprs() from the type ArgSpec refers to the missing type Collection\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method getSubExprs() from the type ArgSpec refers to the missing type Collection\n\tSystem cannot be resolved\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method getQueriedTime() from the type ArgSpecQuery refers to the missing type Integer\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method getSubExprs() from the type ArgSpec refers to the missing type Collection\n\tThe method getQueriedTime() from the type ArgSpecQuery refers to the missing type Integer\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
	}

	/**
	 * Changes the FOJTs for the groundings paper.
	 */
	void changeFOJTsForGroundingsPaper(Set<Parfactor> in_dom, Set<Parfactor> out_dom) {
		throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method toString() is undefined for the type Term\n");
	}
	
	
	/**
	 * Creates all the necessary cliques
	 * */
	public void createFOJTs(Properties props) {
		throw new Error("Unresolved compilation problems: \n\tProperties cannot be resolved to a type\n\tmodel cannot be resolved\n\tmodel cannot be resolved\n\tSystem cannot be resolved\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tmodel cannot be resolved\n\tmodel cannot be resolved\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tmodel cannot be resolved\n\tSystem cannot be resolved\n");
	}
	
	/** Sets the initial evidence
	 * */
	public void setEvidence(Evidence e) {
		throw new Error("Unresolved compilation problems: \n\tInteger cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method getNotParsedValueEvidence() from the type Evidence refers to the missing type Collection\n\tThe method parseEvidenceStatement(ValueEvidenceStatement) from the type LiftedDynamicJTEngine refers to the missing type Integer\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method getSubExprs() from the type ArgSpec refers to the missing type Collection\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method getSubExprs() from the type ArgSpec refers to the missing type Collection\n\tSystem cannot be resolved\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tInteger cannot be resolved to a type\n");
	}

	/**
	 * The raw List parameter shadows the queries field, so the per-time-step map must be reached
	 * as this.queries inside this method.
	 */
	public void setQueries(List queries) {
		throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method getQueriedTime() from the type ArgSpecQuery refers to the missing type Integer\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method getSubExprs() from the type ArgSpec refers to the missing type Collection\n\tThe method getQueriedTime() from the type ArgSpecQuery refers to the missing type Integer\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n");
	}
	
	/**
	 *  Answers the query by using a forwards-backwards algorithm
	 */
	@Override
	public void answerQueries() {
		throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}

	/**
	 * Runs a forward pass and returns the alphaT result so that it may be
	 * passed to the backward pass.
	 * */
	private Message forwardPass() {
		throw new Error("Unresolved compilation problem: \n\tSystem cannot be resolved\n");
	}

	void distributeAndAnswerQueries(List<Query> queryList) {
		throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}

	/**
	 * The boolean parameter shadows the queries field, so the map of queries by time step must be
	 * reached as this.queries inside this method.
	 */
	private void backwardPass(int time, boolean queries) {
		throw new Error("Unresolved compilation problem: \n\tSystem cannot be resolved\n");
	}
		
	
	/**
	 * Reinstantiates the timeEngine for the given time step
	 * */
	private void reinstantiateJTree(int time, boolean first) {
		throw new Error("Unresolved compilation problem: \n\tSystem cannot be resolved\n");
	}

	/**
	 * The target engine is passed in rather than read from a field, because both initialEngine and
	 * timeEngine are LiftedJTEngine instances.
	 */
	private void addEvidence(int time, LiftedJTEngine engine) {
		throw new Error("Unresolved compilation problem: \n\tHashMap cannot be resolved to a type\n");
	}

	/**
	 * Utility function for parsing the evidence statement
	 * */
	private Integer parseEvidenceStatement(ValueEvidenceStatement e) {
		throw new Error("Unresolved compilation problem: \n\tInteger cannot be resolved to a type\n");
	}
	
	private void parseQuery(ArgSpecQuery q) {
		throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}

	
	/**
	 * This function creates a set of parfactors that link in the in and out cliques
	 * of some JTree.
	 */
	void createInterfaceParfactors(Set<Parfactor> in_dom, Set<Parfactor> out_dom) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	/**
	 * Finds the equivalent term of the in time slice term that belongs
	 * to out dom
	 * */
	Term findTermInNextTimeSlice(Term t, Set<Parfactor> out_dom) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	/**
	 * Gets the time-step model.
	 */
	public Model getTimeModel() {
		throw new Error("Unresolved compilation problem: \n");
	}
	
	/**
	 * Replaces LiftedJTEngine.storeStats for this engine, which also declares its own forward and
	 * backward timing fields.
	 */
	@Override
	public void storeStats() {
		throw new Error("Unresolved compilation problem: \n");
	}

	
	/**
	 * Only printFOJT is replaced; printFODT is not overridden here and keeps the LiftedJTEngine
	 * version.
	 */
	@Override
	public void printFOJT() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Sets the maximum time of the queries
	 */
	public void setMaxTime(int time) {
		throw new Error("Unresolved compilation problem: \n");
	}
}
