package fojt;

import blog.ArgSpec;
import blog.ArgSpecQuery;
import blog.Evidence;
import blog.FormulaQuery;
import blog.FuncAppTerm;
import blog.LogicalVar;
import blog.Model;
import blog.Query;
import blog.Term;
import blog.Timestep;
import blog.ValueEvidenceStatement;

import common.Util;

import fove.Constraint;
import fove.Parfactor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import test.Statistics;

import ve.Factor;
import ve.Potential;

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
	 * The maximum time of the queries and the evidence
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
	 * Splits the model into the model of time slice 0 and the two-slice template, and builds a
	 * lifted junction tree engine for each.
	 */
	public LiftedDynamicJTEngine(Model model, Properties props) {
		super(model, props);
		evidences = new HashMap<Integer, Evidence>();
		queries = new HashMap<Integer, List<Query>>();
		createFOJTs(props);
	}

	/**
	 * Changes the FOJTs for the groundings paper.
	 */
	void changeFOJTsForGroundingsPaper(Set<Parfactor> in_dom, Set<Parfactor> out_dom) {
		// three clusters each: the in clique, the parfactors between, the out clique
		Set<Parfactor> in = new LinkedHashSet<Parfactor>();
		Set<Parfactor> between = new LinkedHashSet<Parfactor>();
		Set<Parfactor> out = new LinkedHashSet<Parfactor>();
		in.add(inClique);
		out.add(outClique);
		for (Parfactor p : out_dom) {
			boolean past = false;
			boolean now = false;
			for (Term t : p.dimTerms()) {
				past |= t.toString().contains("@0");
				now |= t.toString().contains("@1");
			}
			if (past && !now)
				in.add(p);
			else if (now && !past)
				out.add(p);
			else
				between.add(p);
		}
		timeEngine.setFOJT(new FOJT(in, between, out));
		Set<Parfactor> last = new LinkedHashSet<Parfactor>();
		last.add(inClique);
		initialEngine.setFOJT(new FOJT(in_dom, new LinkedHashSet<Parfactor>(), last));
	}
	
	
	/**
	 * Creates all the necessary cliques
	 * */
	public void createFOJTs(Properties props) {
		// the template holds the parfactors that mention the current slice @1
		Set<Parfactor> first = new LinkedHashSet<Parfactor>();
		Set<Parfactor> template = new LinkedHashSet<Parfactor>();
		for (Parfactor p : model.getParfactors())
			(Model.mentionsTimestep(p, 1) ? template : first).add(p);
		if (Util.verbose())
			System.out.println("Slice 0: " + first.size() + " parfactors, template: "
					+ template.size() + " parfactors");
		createInterfaceParfactors(template, template);
		// in slice 0 the interface lies at @0, where the template's in clique has it
		firstModel = model.deepCopy();
		firstModel.addParfactors(first);
		firstModel.addParfactor(inClique);
		timeModel = model.deepCopy();
		timeModel.addParfactors(template);
		timeModel.addParfactor(inClique);
		timeModel.addParfactor(outClique);
		initialEngine = new LiftedJTEngine(firstModel, props);
		timeEngine = new LiftedJTEngine(timeModel, props);
		initialEngine.setOutClique(inClique);
		timeEngine.setInClique(inClique);
		timeEngine.setOutClique(outClique);
	}
	
	/** Sets the initial evidence
	 * */
	public void setEvidence(Evidence e) {
		evidences = new HashMap<Integer, Evidence>();
		for (ValueEvidenceStatement s : e.getNotParsedValueEvidence()) {
			Integer time = parseEvidenceStatement(s);
			int t = (time == null) ? 0 : time.intValue();
			if (!evidences.containsKey(t))
				evidences.put(t, new Evidence());
			evidences.get(t).addValueEvidence(s);
			maxTime = Math.max(maxTime, t);
		}
		if (Util.verbose())
			System.out.println("Evidence at time steps " + evidences.keySet());
	}

	/**
	 * The raw List parameter shadows the queries field, so the per-time-step map must be reached
	 * as this.queries inside this method.
	 */
	public void setQueries(List queries) {
		this.queries = new HashMap<Integer, List<Query>>();
		for (Object o : queries) {
			if (o instanceof ArgSpecQuery) {
				parseQuery((ArgSpecQuery) o);
				continue;
			}
			// a conjunction is answered at its latest time step, where the tree of that step holds
			// every conjunct: one of that step, or one of the step before that the interface has
			List<Term> conjuncts = ((FormulaQuery) o).getConjuncts();
			int t = 0;
			for (Term c : conjuncts)
				t = Math.max(t, step(c));
			boolean held = true;
			for (Term c : conjuncts)
				held &= step(c) == t || (step(c) == t - 1
						&& inInterface(timeModel.renameTerm(c, "@" + (t - 1), "@0")));
			if (held)
				addQuery(t, (Query) o);
			else
				System.out.println("No cluster contained the query term or something went wrong "
						+ "during solving.\n Query term: " + conjuncts);
		}
	}
	
	/**
	 *  Answers the query by using a forwards-backwards algorithm
	 */
	@Override
	public void answerQueries() {
		alpha = new Message[maxTime];
		alphaIndex = 0;
		countForward = 0;
		countBackward = 0;
		queryTime = 0;
		long start = System.nanoTime();
		forwardPass();
		timeForward = System.nanoTime() - start;
		start = System.nanoTime();
		backwardPass(maxTime, true);
		timeBackward = System.nanoTime() - start;
	}

	/**
	 * Runs a forward pass and returns the alphaT result so that it may be
	 * passed to the backward pass.
	 * */
	private Message forwardPass() {
		Message last = null;
		for (timeStep = 0; timeStep < maxTime; timeStep++) {
			reinstantiateJTree(timeStep, false);
			distributeAndAnswerQueries(new ArrayList<Query>());
			// slice 0 has its interface at @0, the template at @1, where the next step has @0
			last = engine(timeStep).calculateAlphaT((timeStep == 0) ? inClique : outClique);
			if (timeStep > 0)
				last.renameParfactors("@1", "@0", timeModel);
			alpha[alphaIndex++] = last;
			countForward++;
		}
		return last;
	}

	/**
	 * Enters the evidence of the current time step into its tree, passes the messages and
	 * answers the given queries of that step.
	 */
	void distributeAndAnswerQueries(List<Query> queryList) {
		long start = System.nanoTime();
		List<Query> inSlice = new ArrayList<Query>();
		for (Query q : queryList)
			inSlice.add(inSlice(q, timeStep));
		LiftedJTEngine engine = engine(timeStep);
		engine.setQueries(inSlice);
		engine.answerQueries();
		queryTime += System.nanoTime() - start;
	}

	/**
	 * Runs the backward pass from the given time step down to 0, answering the queries of each
	 * step if answer is set.
	 */
	private void backwardPass(int time, boolean answer) {
		betaT = null;
		for (timeStep = time; timeStep >= 0; timeStep--) {
			reinstantiateJTree(timeStep, true);
			List<Query> answered = this.queries.get(timeStep);
			distributeAndAnswerQueries((answer && answered != null) ? answered
					: new ArrayList<Query>());
			if (timeStep > 0) {
				betaT = engine(timeStep).calculateBetaT(inClique, alpha[timeStep - 1]);
				// the step before is the template again, with this interface at @1
				if (timeStep > 1)
					betaT.renameParfactors("@0", "@1", timeModel);
				countBackward++;
			}
		}
	}
		
	
	/**
	 * Reinstantiates the timeEngine for the given time step
	 * with the forward message of the step before and, on the way back (backward), the backward
	 * message of the step after, and the evidence.
	 * */
	private void reinstantiateJTree(int time, boolean backward) {
		LiftedJTEngine engine = engine(time);
		engine.resetJTree();
		if (time > 0)
			engine.addAlphaT(alpha[time - 1]);
		if (backward && betaT != null)
			engine.addBetaT(betaT);
		addEvidence(time, engine);
	}

	/**
	 * The target engine is passed in rather than read from a field, because both initialEngine and
	 * timeEngine are LiftedJTEngine instances.
	 */
	private void addEvidence(int time, LiftedJTEngine engine) {
		Evidence ev = new Evidence();
		Evidence now = evidences.get(time);
		if (now != null)
			for (ValueEvidenceStatement s : now.getNotParsedValueEvidence())
				ev.addValueEvidence(new ValueEvidenceStatement(timeModel.renameTerm(
						s.getLeftSide(), "@" + time, (time == 0) ? "@0" : "@1"),
						FuncAppTerm.getBuiltInApplyFuncTerm(s.getObservedValue())));
		// what was observed of the interface one step before holds here at @0 too
		Evidence before = evidences.get(time - 1);
		if (time > 0 && before != null)
			for (ValueEvidenceStatement s : before.getNotParsedValueEvidence()) {
				Term t = timeModel.renameTerm(s.getLeftSide(), "@" + (time - 1), "@0");
				if (inInterface(t))
					ev.addValueEvidence(new ValueEvidenceStatement(t,
							FuncAppTerm.getBuiltInApplyFuncTerm(s.getObservedValue())));
			}
		engine.setEvidence(ev);
	}

	/**
	 * Utility function for parsing the evidence statement
	 * */
	private Integer parseEvidenceStatement(ValueEvidenceStatement e) {
		return timeOf(e.getLeftSide());
	}
	
	private void parseQuery(ArgSpecQuery q) {
		Integer time = q.getQueriedTime();
		addQuery((time == null) ? 0 : time.intValue(), q);
	}

	
	/**
	 * This function creates a set of parfactors that link in the in and out cliques
	 * of some JTree.
	 */
	void createInterfaceParfactors(Set<Parfactor> in_dom, Set<Parfactor> out_dom) {
		// the interface: the terms of the previous slice that the template uses
		Set<Term> in = new LinkedHashSet<Term>();
		Set<Term> out = new LinkedHashSet<Term>();
		for (Parfactor p : in_dom)
			for (Term t : p.dimTerms())
				if (atStep(t, 0) && in.add(t))
					out.add(findTermInNextTimeSlice(t, out_dom));
		inClique = interfaceParfactor(in);
		outClique = interfaceParfactor(out);
	}

	/**
	 * Finds the equivalent term of the in time slice term that belongs
	 * to out dom
	 * */
	Term findTermInNextTimeSlice(Term t, Set<Parfactor> out_dom) {
		Term next = model.renameTerm(t, "@0", "@1");
		for (Parfactor p : out_dom)
			for (Term u : p.dimTerms())
				if (u.equals(next))
					return u;
		return next;
	}
	
	/**
	 * Gets the time-step model.
	 */
	public Model getTimeModel() {
		return timeModel;
	}
	
	/**
	 * Replaces LiftedJTEngine.storeStats for this engine, which also declares its own forward and
	 * backward timing fields.
	 */
	@Override
	public void storeStats() {
		Statistics stats = Statistics.getInstance();
		stats.setJtreeValues(timeEngine.jt.size(), timeEngine.jt.width());
		stats.setAlpha(timeEngine.jt.alpha);
		stats.addSplitTime(timeForward);
		stats.addSplitTime(countForward);
		stats.addSplitTime(timeBackward);
		stats.addSplitTime(countBackward);
		stats.addSplitTime(queryTime);
	}

	
	/**
	 * Only printFOJT is replaced; printFODT is not overridden here and keeps the LiftedJTEngine
	 * version.
	 */
	@Override
	public void printFOJT() {
		System.out.println("FOJT of slice 0:");
		initialEngine.printFOJT();
		System.out.println("FOJT of the template:");
		timeEngine.printFOJT();
	}

	/**
	 * Sets the maximum time of the queries
	 */
	public void setMaxTime(int time) {
		maxTime = time;
	}

	private LiftedJTEngine engine(int time) {
		return (time == 0) ? initialEngine : timeEngine;
	}

	private void addQuery(int time, Query q) {
		if (!queries.containsKey(time))
			queries.put(time, new ArrayList<Query>());
		queries.get(time).add(q);
		maxTime = Math.max(maxTime, time);
	}

	/**
	 * Returns the time step a term names, or null.
	 */
	private static Integer timeOf(Term t) {
		for (ArgSpec a : t.getSubExprs())
			if (a instanceof FuncAppTerm && ((FuncAppTerm) a).isConstant()
					&& ((FuncAppTerm) a).getValue() instanceof Timestep)
				return ((Timestep) ((FuncAppTerm) a).getValue()).intValue();
		return null;
	}

	/**
	 * Returns the time step a term names, 0 for none.
	 */
	private static int step(Term t) {
		Integer time = timeOf(t);
		return (time == null) ? 0 : time.intValue();
	}

	/**
	 * Returns true if the interface at @0 shares a grounding with the term.
	 */
	private boolean inInterface(Term t) {
		for (Term i : inClique.dimTerms())
			if (Constraint.getOverlap(t, new Constraint(), i, new Constraint()) != null)
				return true;
		return false;
	}

	private static boolean atStep(Term t, int step) {
		return (t instanceof FuncAppTerm) && ((FuncAppTerm) t).hasNestedTerm(
				FuncAppTerm.getBuiltInApplyFuncTerm(Timestep.at(step)));
	}

	/**
	 * Returns a parfactor of ones over the interface terms; it changes no distribution but keeps
	 * the terms together in one cluster.
	 */
	private static Parfactor interfaceParfactor(Set<Term> terms) {
		Set<LogicalVar> vars = new LinkedHashSet<LogicalVar>();
		for (Term t : terms)
			vars.addAll(t.getFreeVars());
		List<Term> list = new ArrayList<Term>(terms);
		int size = 1;
		for (Term t : list)
			size *= t.getType().range().size();
		double[] ones = new double[size];
		Arrays.fill(ones, 1);
		int[] dims = new int[list.size()];
		for (int i = 0; i < dims.length; i++)
			dims[i] = list.get(i).getType().range().size();
		return new Parfactor(new ArrayList<LogicalVar>(vars), new Constraint(), list,
				new Potential(dims, ones));
	}

	/**
	 * Returns a query about the same terms in the notation of the tree for the given time step
	 * (the step at @1, the one before at @0); its answer goes to q.
	 */
	private Query inSlice(final Query q, int time) {
		if (q instanceof FormulaQuery) {
			List<Term> conjuncts = new ArrayList<Term>();
			for (Term t : ((FormulaQuery) q).getConjuncts())
				conjuncts.add(inSlice(t, time));
			return new FormulaQuery(conjuncts) {
				@Override
				public void setJointPosterior(Factor joint) {
					((FormulaQuery) q).setJointPosterior(joint);
				}
			};
		}
		return new ArgSpecQuery(inSlice(((ArgSpecQuery) q).getArgSpec(), time)) {
			@Override
			public void setPosterior(Factor posterior) {
				q.setPosterior(posterior);
			}
		};
	}

	private Term inSlice(Term t, int time) {
		if (time == 0)
			return t;
		// the step before first, so that the renamed step is not renamed again
		Term r = timeModel.renameTerm(t, "@" + (time - 1), "@0");
		return timeModel.renameTerm(r, "@" + time, "@1");
	}
}
