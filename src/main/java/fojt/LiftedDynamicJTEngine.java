package fojt;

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
		throw new UnsupportedOperationException("not implemented yet");
	}

	/**
	 * Changes the FOJTs for the groundings paper.
	 */
	void changeFOJTsForGroundingsPaper(Set<Parfactor> in_dom, Set<Parfactor> out_dom) {
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	
	/**
	 * Creates all the necessary cliques
	 * */
	public void createFOJTs(Properties props) {
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	/** Sets the initial evidence
	 * */
	public void setEvidence(Evidence e) {
		throw new UnsupportedOperationException("not implemented yet");
	}

	/**
	 * The raw List parameter shadows the queries field, so the per-time-step map must be reached
	 * as this.queries inside this method.
	 */
	public void setQueries(List queries) {
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	/**
	 *  Answers the query by using a forwards-backwards algorithm
	 */
	@Override
	public void answerQueries() {
		throw new UnsupportedOperationException("not implemented yet");
	}

	/**
	 * Runs a forward pass and returns the alphaT result so that it may be
	 * passed to the backward pass.
	 * */
	private Message forwardPass() {
		throw new UnsupportedOperationException("not implemented yet");
	}

	void distributeAndAnswerQueries(List<Query> queryList) {
		throw new UnsupportedOperationException("not implemented yet");
	}

	/**
	 * The boolean parameter shadows the queries field, so the map of queries by time step must be
	 * reached as this.queries inside this method.
	 */
	private void backwardPass(int time, boolean queries) {
		throw new UnsupportedOperationException("not implemented yet");
	}
		
	
	/**
	 * Reinstantiates the timeEngine for the given time step
	 * */
	private void reinstantiateJTree(int time, boolean first) {
		throw new UnsupportedOperationException("not implemented yet");
	}

	/**
	 * The target engine is passed in rather than read from a field, because both initialEngine and
	 * timeEngine are LiftedJTEngine instances.
	 */
	private void addEvidence(int time, LiftedJTEngine engine) {
		throw new UnsupportedOperationException("not implemented yet");
	}

	/**
	 * Utility function for parsing the evidence statement
	 * */
	private Integer parseEvidenceStatement(ValueEvidenceStatement e) {
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	private void parseQuery(ArgSpecQuery q) {
		throw new UnsupportedOperationException("not implemented yet");
	}

	
	/**
	 * This function creates a set of parfactors that link in the in and out cliques
	 * of some JTree.
	 */
	void createInterfaceParfactors(Set<Parfactor> in_dom, Set<Parfactor> out_dom) {
		throw new UnsupportedOperationException("not implemented yet");
	}

	/**
	 * Finds the equivalent term of the in time slice term that belongs
	 * to out dom
	 * */
	Term findTermInNextTimeSlice(Term t, Set<Parfactor> out_dom) {
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	/**
	 * Gets the time-step model.
	 */
	public Model getTimeModel() {
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	/**
	 * Replaces LiftedJTEngine.storeStats for this engine, which also declares its own forward and
	 * backward timing fields.
	 */
	@Override
	public void storeStats() {
		throw new UnsupportedOperationException("not implemented yet");
	}

	
	/**
	 * Only printFOJT is replaced; printFODT is not overridden here and keeps the LiftedJTEngine
	 * version.
	 */
	@Override
	public void printFOJT() {
		throw new UnsupportedOperationException("not implemented yet");
	}

	/**
	 * Sets the maximum time of the queries
	 */
	public void setMaxTime(int time) {
		throw new UnsupportedOperationException("not implemented yet");
	}
}
