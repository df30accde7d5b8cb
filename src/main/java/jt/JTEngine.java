/*
 * Answers queries by junction-tree propagation: the constructor flattens every parfactor into
 * ground factors and builds a Jtree, then answerQueries enters evidence, passes messages and reads
 * posteriors from the tree. Tree construction, evidence entry and each answer are timed into
 * Statistics split time.
 */
package jt;

import blog.BasicVar;
import blog.BayesNetVar;
import blog.Model;
import blog.Query;

import fove.LiftedVarElim;
import fove.Parfactor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import test.Statistics;

import ve.Factor;

public class JTEngine extends LiftedVarElim {

	private Jtree jt;

	public JTEngine(Model model, Properties properties) {
		super(model, properties);
		createJTree();

	}

	@Override
	public void answerQueries() {
		long start = System.nanoTime();
		// Evidence parfactors are grounded the same way and handed to the tree as one list.
		if (!evidenceParfactors.isEmpty()) {
			List<Factor> evidencePfs = new ArrayList<Factor>();

			for (Parfactor p : evidenceParfactors) {
				evidencePfs.addAll(p.getFactors());
			}
			this.jt.addEvidence(evidencePfs);
		}
		Statistics stat = Statistics.getInstance();
		stat.addSplitTime(System.nanoTime() - start);

		// Messages are passed only after evidence is entered, so the propagated potentials include
		// it.
		jt.passMsgs();

		getAnswers();
	}
	
	private void createJTree(){
		Collection<Parfactor> pfs = pmn.getParfactors();
		// A LinkedHashSet drops factors repeated across parfactors and keeps their order.
		Set<Factor> factors = new LinkedHashSet<Factor>();

		for (Parfactor pf : pfs) {
			factors.addAll(pf.getFactors());
		}

		long start = System.nanoTime();

		this.jt = new Jtree(factors);

		Statistics stat = Statistics.getInstance();
		stat.addSplitTime(System.nanoTime() - start);
	}
	
	private void getAnswers(){
		// With no queries the propagated potentials are printed instead.
		if(queries.isEmpty()){
			jt.printPotentials(System.out);
		}
		Statistics stat = Statistics.getInstance();
		long start = 0;
		for (Query query : queries) {
			Collection<? extends BayesNetVar> queryVars = query.getVariables();

			for (BayesNetVar var : queryVars) {
				// Only basic variables are accepted, since recordAnswer casts each query variable
				// to BasicVar.
				if (!(var instanceof BasicVar)) {
					throw new IllegalArgumentException("JTEngine can't handle query " + query
							+ " involving non-basic random variable " + var);
				}
			}

			start = System.nanoTime();
			jt.recordAnswer(query, queryVars);
			stat.addSplitTime(System.nanoTime() - start);
		}
	}
	
	@Override
	public void storeStats() {
		Statistics stats = Statistics.getInstance();
		stats.setJtreeValues(jt.size(), jt.width());
	}
	
	public void printJtree(){
		jt.print(System.out);
	}



}
