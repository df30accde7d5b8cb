package fove;

import blog.LogicalVar;
import blog.Model;
import blog.Term;

import common.Util;

import java.util.Collection;
import java.util.Properties;
import java.util.Set;

public class LiftedMaxElim extends LiftedVarElim {

	public LiftedMaxElim(Model model, Properties properties) {
		super(model, properties);
	}
	
	public static void liftedMax(Set<Parfactor> factors, ElimTester query) {
		liftedElim(factors, query, GREEDY_MAX_OPERATOR_ORACLE);
	}
	
	public static void liftedMax(Set<Parfactor> factors, ElimTester query,
			Collection<? extends Term> queryTerms, boolean shatter, boolean print){
		liftedElim(factors, query, queryTerms, GREEDY_MAX_OPERATOR_ORACLE, shatter, print); 	
	}
	
	private static final LiftedInfOperatorOracle GREEDY_MAX_OPERATOR_ORACLE
	= new LiftedInfOperatorOracle() {
		public LiftedInfOperator nextOperator(Set<Parfactor> factors,
				ElimTester query) {
			Collection<LiftedInfOperator> ops =
					LiftedInfOperator.validMaxOps(factors, query);
			if (common.Util.verbose()) {
				// In verbose mode the query must be a GroundQuery, because of this cast.
				System.out.println("query " + ((GroundQuery) query).queryTerms);
				System.out.println("Valid ops " + ops.size());
				for (LiftedInfOperator o : ops)
					System.out.println(o.toString() + ", cost: " + o.logCost());
			}
			// Throws instead of returning null when no op is possible.
			if (ops.isEmpty()) {
				throw new IllegalStateException("Not done with elimination, " +
						"and no lifted inference operators can be applied.");
			}
			LiftedInfOperator bestOp = null;
			// This value is overwritten by the first op, since bestOp starts as null.
			double bestLogCost = 0;
			// greedily find the op with lowest cost
			for (LiftedInfOperator o : ops) {
				double logCost = o.logCost();
				// The first op always becomes the best. After that, a cheaper op replaces it only
				// while the current best is not a CountConversion.
				if (bestOp == null
						|| (logCost < bestLogCost && !(bestOp instanceof CountConversion))) {
					// this is the best op found so far.
					bestOp = o;
					bestLogCost = logCost;
				} else if (query instanceof GroundQuery) {
					/*
					 * when we have different terms (e.g. q(X1) q(X2)) 
					 * in the query, we will end up counting the same logvar more than once,
					 * which is one way to resolve tie in favour of CE.
					 */
					GroundQuery q= (GroundQuery) query;
					Set<LogicalVar> logvars= q.getLogVars();
					// With no query logvars, any strictly cheaper op wins, even over a
					// CountConversion.
					if (logvars.isEmpty() && (bestOp == null || logCost < bestLogCost)){
						bestOp = o;
						bestLogCost = logCost;
					}else if (! logvars.isEmpty() && o instanceof CountConversion && bestOp instanceof CountConversion){
						CountConversion cc= (CountConversion) o;
						LogicalVar l= cc.getCountedLogvar();
						if (logvars.contains(l) && (q.queryTerms.size()!=1 || 
								!cc.getTermToCount().equals(q.queryTerms.iterator().next())) ){
							bestOp= o;
							bestLogCost= logCost;
						}
					}
				}
			}
			return bestOp;
		}
	};
	
}
