/*
 * Turns a set of ground factors into a cluster graph built from a decomposition tree and answers
 * queries over it. The constructor merges nested decomposition-tree clusters and keeps a leaves
 * list; passMsgs sweeps outward from those leaves, while evidence entry, query lookup, size and
 * width each walk the graph breadth-first and clear the clusters' shared visited flags afterwards,
 * so these walks must not overlap.
 */
package jt;

import blog.BasicVar;
import blog.BayesNetVar;
import blog.Query;

import common.Util;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ve.Factor;
import ve.Potential;

public class Jtree {

	private Dtree dt;
	private List<Cluster> leaves;

	protected Jtree(Set<Factor> factors) {
		this.dt = new Dtree(factors);
		this.dt.computeProperties();
		this.leaves = new ArrayList<Cluster>();
		makeMinClusterGraph(dt.getRoot());
		if(Util.verbose())
			print(System.out);
	}

	/**
	 * Builds one Cluster for n and scans n's children as a growing queue: a child whose cluster is
	 * a subset or superset of this cluster's variables is merged in and its own children queued
	 * for the same test, otherwise it becomes a separate neighbour built recursively. E.g. cluster
	 * {a,b} absorbs child {a} but links child {b,c}.
	 */
	private Cluster makeMinClusterGraph(DtNode n) {
		Cluster c = new Cluster(n); // potential should be the product of the
									// FactorGraphs in the leaves cluster
		leaves.add(c);
		ArrayList<DtNode> ncs = new ArrayList<DtNode>(n.children);
		for (int i = 0; i < ncs.size(); i++) {
			boolean overlapRvs = oneIsSubset(new HashSet<BasicVar>(c.dimTerms()), ncs.get(i).cluster);
			if (overlapRvs) {
				c.mergeWith(ncs.get(i));
				ncs.addAll(ncs.get(i).children);
			} else { // if you don't want to merge, compute other clusters
						// seperately and add as neighbours
						// cluster can never stay a leaf

				if (c.neighbours().size() == 1) {
					leaves.remove(c);
				}

				Cluster neighbour = makeMinClusterGraph(ncs.get(i));
				c.addNeighbour(neighbour);

				// A neighbour reporting more than one neighbour is no longer a leaf.
				if (neighbour.neighbours().size() > 1) {

					leaves.remove(neighbour);
				}

			}
		}
		return c;
	}

	private boolean oneIsSubset(Set<BasicVar> rvs1, Set<BasicVar> rvs2) {
		// Equal sets count, and an empty set always qualifies, so an empty cluster is always
		// merged.
		if (rvs1.containsAll(rvs2) || rvs2.containsAll(rvs1))
			return true;
		else
			return false;
	}

	protected void passMsgs() {
		// Two breadth-first sweeps start from every leaf with leaves pre-marked visited:
		// prepareProp first, then pass, each returning clusters to enqueue; the list grows while
		// indexed, acting as a queue. Flags are reset between sweeps so the second starts clean.
		List<Cluster> currCs = new ArrayList<Cluster>(leaves);
		setVisitedForLeaves(true);

		for (int i = 0; i < currCs.size(); i++) {
			currCs.addAll(currCs.get(i).prepareProp());
		}

		resetVisited();

		currCs = new ArrayList<Cluster>(leaves);
		setVisitedForLeaves(true);

		// perform propagation through the tree
		// this is in fact a breadth first search
		// the propagation is determined by the implementation of pass()
		// in the corresponding cluster object
		for (int i = 0; i < currCs.size(); i++) {
			currCs.addAll(currCs.get(i).pass());
		}

		resetVisited();
		if (Util.verbose()){
			printPotentials(System.out);
		}
	}

	protected void addEvidence(List<Factor> evidenceFactors) {
		Iterator<Factor> it = evidenceFactors.iterator();
		while (it.hasNext()) {
			Factor ePf = it.next();
			// Each evidence factor gets its own breadth-first search from the first leaf; the
			// first cluster that accepts it ends the search and the factor is removed from the
			// caller's list.
			List<Cluster> clusters = new ArrayList<Cluster>();
			clusters.add(leaves.get(0));
			clusters.get(0).setVisited(true);
			for (int i = 0; i < clusters.size(); i++) {
				boolean added = clusters.get(i).addEvidence(ePf);
				if (added) {
					it.remove();
					break;
				}
				for (Cluster c : clusters.get(i).neighbours()) {
					if (!c.visited()) {
						c.setVisited(true);
						clusters.add(c);
					}
				}
			}
			// Flags are reset per factor so the next search can reach every cluster again.
			resetVisited();
		}
		if (Util.verbose())
			printPotentials(System.out);
		// Factors still in the list found no cluster that accepted them.
		if(!evidenceFactors.isEmpty()){
			System.out.println("Not all evidence could be entered into the tree.\nRemaining evidence:");
			for(Factor e : evidenceFactors){
				e.print(System.out);
			}
		}
	}

	protected void recordAnswer(Query query, Collection<? extends BayesNetVar> queryVars) {
		Factor queryFactor = queryCluster(queryVars);

		if (queryFactor != null) {
			
			// The copy is normalized, and the posterior factor lists its variables in query order.
			Potential pot = queryFactor.getPotential().copy();
			pot.normalize();
			List<BasicVar> vars = new ArrayList<BasicVar>();

			for (BayesNetVar v : queryVars) {
				vars.add((BasicVar) v);
			}
			query.setPosterior(new Factor(vars, pot));

		} else {
			System.out.println("No cluster contained the query term or something went wrong during solving.\n Query: "
					+ query.toString());
		}
	}

	private Factor queryCluster(Collection<? extends BayesNetVar> queryVars) {
		List<Cluster> clusters = new ArrayList<Cluster>(leaves);
		setVisitedForLeaves(true);

		for (int i = 0; i < clusters.size(); i++) {
			Cluster c = clusters.get(i);
			if (c.containsQueryVars(queryVars)) {
				// On success only the queued clusters are unmarked, which covers every flag this
				// search set.
				for (Cluster m : clusters)
					m.setVisited(false);
				return c.solve(queryVars);
			}
			for (Cluster n : c.neighbours()) {
				if (!n.visited()) {
					n.setVisited(true);
					clusters.add(n);
				}
			}
		}
		resetVisited();
		return null;
	}
	
	public int size(){
		int size = countClusters();
		return size;
	}
	
	private int countClusters(){
		List<Cluster> list = new ArrayList<Cluster>();
		// Counts clusters reachable from the first leaf; at least one leaf is required.
		list.add(this.leaves.get(0));
		leaves.get(0).setVisited(true);
		for( int i= 0 ; i<list.size(); i++){
			for(Cluster n : list.get(i).neighbours()){
				if(!n.visited()){
					n.setVisited(true);
					list.add(n);
				}
			}
		}
		
		resetVisited();
		
		return list.size();
	}
	public int width(){
		int width = findLargestClusterSize();
		return width;
	}
	
	private int findLargestClusterSize(){
		int max = 0;
		List<Cluster> list = new ArrayList<Cluster>();
		// Takes the largest width reported by any cluster reachable from the first leaf, starting
		// from 0.
		list.add(this.leaves.get(0));
		leaves.get(0).setVisited(true);
		for( int i= 0 ; i<list.size(); i++){
			if(list.get(i).width() > max){
				max = list.get(i).width();
			}
			for(Cluster n : list.get(i).neighbours()){
				if(!n.visited()){
					n.setVisited(true);
					list.add(n);
				}
			}
		}
		resetVisited();
		return max;
	}

	// traversal, set everything to unvisited and remove cluster sets
	protected void reset() {
		leaves.get(0).resetClusterSet();
	}

	// traversal, set everything to unvisited
	protected void resetVisited() {
		leaves.get(0).resetVisited();
	}
	// mark all leaves as visited or unvisited
		protected void setVisitedForLeaves(boolean b) {
			for(Cluster l : leaves){
				l.setVisited(b);
			}
		}

	protected void print(PrintStream out) {
		leaves.get(0).print(out, new String());
		leaves.get(0).resetVisited();
	}
	protected void printPotentials(PrintStream out) {
		out.println("----------------------");
		leaves.get(0).printPotential(out);
		leaves.get(0).resetVisited();
	}

}
