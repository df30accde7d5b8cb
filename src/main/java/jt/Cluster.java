package jt;

import blog.BasicVar;
import blog.BayesNetVar;

import common.Util;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import test.Statistics;

import ve.Factor;
import ve.VarElimEngine;

/**
 * Class respresenting a cluster node in a join tree. Methods for performing
 * Shafer-Shenoy propagation are provided.
 * 
 * A cluster stores the model of a propagation algorithm containing the contents 
 * of a dtree leaf node & evidence observed in a model.
 * Additionally, it also can receive & send messages (for Shafer-Shenoy propagation).
 * 
 * @see jt.GroundPropagation
 * @see jt.GroundMessage
 * 
 */
public class Cluster {

	/** Indicates if we have visited the cluster */
	private boolean visited = false;
	/** The Neigbours of this node, and the intersection terms */
	private Map<Cluster, Set<BasicVar>> neighbours;
	/** The model */
	private Set<Factor> model;
	/** The random variables */
	private List<BasicVar> randvars = new ArrayList<BasicVar>();
	/** Set of evidence that is to be incorporated into the model */
	private Set<Factor> evidence;
	/** The inference architecture used to perform the Shafer-Shenoy architecture */
	private GroundPropagation arch;
	/** The up link, in case we have already sent a message */
	private Cluster upLink;
	
	/**
	 * Constructs a new cluster which is a dtree leaf node.
	 * 
	 * Each cluster initially stores the probability tables from a dtree leaf 
	 * node as well as the variables associated with that node.
	 * 
	 * @param n a dtree leaf node
	 */
	public Cluster(DtNode n) {
		// The cluster's scope is the node's cluster set (cutset plus context), while the factor
		// below is built over the node's own variables only.
		randvars.addAll(n.cluster);
		model = new LinkedHashSet<Factor>();
		// Internal nodes return a null potential, so only leaf nodes contribute a factor.
		if(n.potential() != null)
			model.add(new Factor(new ArrayList<BasicVar>(n.randvars), n.potential()));
		neighbours = new HashMap<Cluster, Set<BasicVar>>();
		evidence = new LinkedHashSet<Factor>();
		upLink = null;
	}
	
	/**
	 * Adds a Neighbour that is passed in.  
	 * 
	 * This updates the neighbour, and the set
	 * of intersection terms for this node, and the passed in node.
	 * 
	 * @param n a neighbouring cluster.
	 */
	protected void addNeighbour(Cluster n) {
		// The separator is the intersection of both scopes, in this cluster's variable order. The
		// same Set instance is stored on both sides, so changing it for one neighbour changes it
		// for the other.
		Set<BasicVar> separator = new LinkedHashSet<BasicVar>(randvars);
		separator.retainAll(n.randvars);
		neighbours.put(n, separator);
		n.neighbours.put(this, separator);
	}
	
	/**
	 * Merges this cluster with a Dtree leaf node.
	 * 
	 * Cluster will store all variables from the Dtree leaf node as well as
	 * the probabilities in that node.
	 * 
	 * @param n a leaf node from a Dtree.
	 */
	protected void mergeWith(DtNode n) {
		// The contains check keeps the scope list free of duplicates.
		for(BasicVar t : n.cluster) 
			if(!randvars.contains(t))
				randvars.add(t);
		// Null potentials are skipped here as in the constructor.
		if(n.potential() != null)
			model.add(new Factor(new ArrayList<BasicVar>(n.randvars),n.potential()));
	}
	
	/**
	 * Prepares the cluster for propagation and returns the set of 
	 * neighbouring clusters that have not been visited.
	 * 
	 * @return clusters that have not been visted.
	 */
	protected Set<Cluster> prepareProp() {
		// A fresh architecture is built each time, and setModel copies the evidence now. Evidence
		// added after this call is not part of the propagation model.
		arch = new GroundShaferShenoyProp();
		arch.setModel(model, evidence);
		Set<Cluster> unvisited = new LinkedHashSet<Cluster>();
		for(Cluster c : neighbours.keySet()) {
			// Neighbours are marked as they are returned, so a cluster reached from two sides is
			// handed back only once.
			if(!c.visited) { 
				c.visited = true;
				unvisited.add(c);
			}
		}
		return unvisited;
	}

	/**
	 * Sends messages to neighbours.  
	 * 
	 * If messages have arrived from all neighbours but one, a message is sent
	 * to that remaining neighbour (the up link). If messages have arrived from
	 * all neighbours, messages are sent to all neighbours except the up link.
	 * Any other state terminates the program.
	 * 
	 * @see jt.GroundPropagation#receive
	 * 
	 * @return the neighbours ready to send next, or the set of neighbouring
	 *         clusters that have been informed
	 */
	protected Set<Cluster> pass() {
		Statistics stat = Statistics.getInstance();
		long start = 0L;
		
		// A cluster with one neighbour has 0 == 1 - 1 messages, so leaves can send first. A
		// cluster with no neighbours takes the second branch and returns an empty set.
		if(arch.msgCount() == (neighbours.size() - 1)) {
			Set<Cluster> senders = new LinkedHashSet<Cluster>(neighbours.keySet());
			senders.removeAll(arch.senders());
			if(senders.size() == 1){
				// The up link is remembered so the later downward pass does not send to it a
				// second time.
				upLink = senders.iterator().next();
				if (Util.verbose()) System.out.println(this.toString() + " sending to " + upLink.toString());
				start = System.nanoTime();
				GroundMessage msg = arch.calculate(upLink, neighbours.get(upLink));
				stat.addMsgTime(System.nanoTime() - start);
				// The receiver's arch must already exist, so prepareProp has to have run on every
				// cluster before messages flow.
				upLink.arch.receive(this, msg);
				
				return getReadyNeighbours();
			} else { 
				System.err.println("Getting the neighbour that has not sent a message failed.\n" +
						" Number of neighbours without a message: " + senders.size());
				System.exit(1);
			}
		} else if(arch.msgCount() == neighbours.size()) {
			Set<Cluster> rcvrs = new LinkedHashSet<Cluster>(neighbours.keySet());
			// The up link is still null when every message arrived before this cluster sent any,
			// so it sends to all neighbours.
			if(upLink != null) rcvrs.remove(upLink);
			
			for(Cluster c : rcvrs) {
				if (Util.verbose()) System.out.println(this.toString() + " sending to " + c.toString());
				start = System.nanoTime();
				GroundMessage msg = arch.calculate(c, neighbours.get(c));
				stat.addMsgTime(System.nanoTime() - start);
				c.arch.receive(this, msg);
			}
			return rcvrs;
		}
		System.err.println("Sending to neighbour(s) requires to have received messages " +
		"from all neighbours or all but one.\n" +
		" Number of neighbours: " + neighbours.size() +
		" Number of neighbours with a message: " + arch.msgCount());
		System.exit(1);
		// Java requires a return here, and System.exit does not return.
		return null;
	}
	
	/**
	 * Marks and returns the unvisited neighbours that have received messages
	 * from all of their neighbours but one.
	 * 
	 * @return neighbours ready to send a message
	 */
	private Set<Cluster> getReadyNeighbours() {
		Set<Cluster> cs = new LinkedHashSet<Cluster>();
		for(Cluster c : neighbours.keySet())
			if(c.arch.msgCount() == (c.neighbours.size() - 1) && !c.visited) {
				c.visited = true;
				cs.add(c);
			}
		return cs;
	}
	
	/**
	 * Adds the evidence to a cluster that stores all those inference variables 
	 * that are defined as evidence; starts from this cluster, iterating depth 
	 * first through the architecture.
	 * 
	 * @param ePf the evidence to be added
	 * @return true if this cluster contains all variables of the evidence, false otherwise
	 */
	protected boolean addEvidence(Factor ePf) {
		// Evidence is accepted only when every one of its variables is in this cluster's scope.
		if(randvars.containsAll(ePf.getRandomVars()))
			addEvidenceInSeparator(ePf);
		else return false;
		return true;
	}
	
	/**
	 * Add <code>ePf</code> into separator nodes.  Recursive.  Called internally
	 * by <code>addEvidence</code>
	 * 
	 * @param ePf the evidence to be added
	 */
	private void addEvidenceInSeparator(Factor ePf) {
		visited = true;
		evidence.add(ePf);
		// Only unvisited neighbours whose separator holds every evidence variable receive the
		// evidence as well.
		for(Map.Entry<Cluster, Set<BasicVar>> n : neighbours.entrySet()) 
			if(!n.getKey().visited && n.getValue().containsAll(ePf.getRandomVars())) 
				n.getKey().addEvidenceInSeparator(ePf);
	}
	
	/**
	 * Determines if the query variables are contained by the evidence and model
	 * stored.
	 * 
	 * @param queryVars the query variables
	 * @return true if the query variables can be found, false otherwise
	 */
	protected boolean containsQueryVars(Collection<? extends BayesNetVar> queryVars) {
		// This needs arch, so it must only be called after prepareProp.
		for(Factor e : evidence) {
			if(e.getRandomVars().containsAll(queryVars)) return true;
		}
		for(Factor p : arch.getModel()) {
			if(p.getRandomVars().containsAll(queryVars)) return true;
		}
		return false;
	}
	
	/**
	 * Solves the query variables.
	 * 
	 * Returns an evidence factor covering the query variables if there is one,
	 * otherwise the marginal over the query variables computed from the
	 * propagation model by eliminating all other variables of this cluster.
	 * 
	 * @param queryVars the query variables
	 * @return factor over the query variables
	 */
	protected Factor solve(Collection<? extends BayesNetVar> queryVars) {
		if (Util.verbose()) System.out.println("Answering "+queryVars);
		for(Factor e : evidence) {
			// A covering evidence factor is returned as it is, before any marginal is computed.
			if(e.getRandomVars().containsAll(queryVars)) return e;
		}
		
		// The model includes the received messages, so the marginal is only complete after all
		// messages have arrived.
		Set<Factor> ps = new LinkedHashSet<Factor>(arch.getModel());
		
		List<BasicVar> varsToEliminate = new ArrayList<BasicVar>(randvars);
		for (BayesNetVar v : queryVars) {
			// Query variables outside this cluster are skipped. For example, with scope [A, B, C]
			// and query {B}, A and C are eliminated.
			int idx = varsToEliminate.indexOf((BasicVar)v);
			if (idx != -1) varsToEliminate.remove(idx);
		}
		Factor result = VarElimEngine.computeMarginal(ps, varsToEliminate);
		
		return result;
	}
	
	/**
	 * Calculates the cluster node width.  
	 *  
	 * Width corresponds to the number of terms 
	 * that are stored in that cluster.
	 * 
	 * @return the width of the cluster
	 */
	protected int width() {
		return randvars.size();
	}
	
	/**
	 * Returns a read-only set of neighbouring clusters.
	 * 
	 * @return set of neighbours
	 */
	protected Set<Cluster> neighbours() {
		// This is a view backed by the map's keys.
		return Collections.unmodifiableSet(neighbours.keySet());
	}
	
	/**
	 * Sets the visited flag true or false.
	 * 
	 * @param v boolean value indicating if cluster has been visited
	 */
	protected void setVisited(boolean v) {
		visited = v;
	}
	
	/**
	 * Returns whether the cluster has been visited.
	 * 
	 * @return true if cluster has been visted, false otherwise
	 */
	protected boolean visited() {
		return visited;
	}
	
	/**
	 * Returns a read-only list of random variables that 
	 * are stored in this cluster.
	 * 
	 * @return list of random variables
	 */
	protected List<BasicVar> dimTerms() {
		return Collections.unmodifiableList(randvars);
	}
	
	/**
	 * Resets the cluster set of evidence to empty, and if 
	 * cluster has been visited, resets cluster set 
	 * for all neighbouring clusters.
	 */
	protected void resetClusterSet() {
		evidence.clear();
		// The flag is cleared before recursing so the walk does not come back here. It only
		// spreads to clusters still marked visited.
		visited = false;
		for(Cluster c : neighbours.keySet()) 
			if(c.visited) c.resetClusterSet();
	}
	
	/**
	 * Resets the visited flag of this cluster and calls 
	 * resetVisited
	 *  for all the clusters, recursively.
	 */
	protected void resetVisited() {
		visited = false;
		for(Cluster c : neighbours.keySet()) 
			if(c.visited) c.resetVisited();
	}
	
	/**
	 * Prints contents of cluster recursively; Stringbuilder used to store 
	 * cluster content.
	 * 
	 * @param out the stream to which prints are sent
	 * @param pre the prefix string for the level of recursion
	 */
	protected void print(PrintStream out, String pre) {
		StringBuilder sb = new StringBuilder();
		// Printing leaves every cluster marked visited, so resetVisited is needed before any other
		// traversal.
		visited = true;
		sb.append(pre);
		sb.append(this.toString());
		out.println(sb.toString());
		for(Cluster c : neighbours.keySet()) 
			if(!c.visited) c.print(out, pre + "\t");
	}
	
	/**
	 * Prints contents of the model stored in the cluster.
	 * 
	 * @param out the stream to which prints are sent
	 */
	protected void printPotential(PrintStream out) {
		visited = true;
		out.println(this.toString());
		// Before propagation there is no arch, so the raw model and evidence are printed. Evidence
		// entries are prefixed with "*".
		if(arch == null) {
			if(!model.isEmpty())
				for(Factor p : model) {
					out.println(p.getRandomVars().toString());
					p.getPotential().print(out);
				}
			for(Factor e : evidence) {
				StringBuilder sb = new StringBuilder();
				sb.append("*\n");
				sb.append(e.getRandomVars());
				out.println(sb.toString());
				e.getPotential().print(out);
			}
		}
		else {
			out.println("Propagation model");
			arch.printModel(out);
		}
		out.println("----------------------");
		for(Cluster c : neighbours.keySet())
			if(!c.visited) c.printPotential(out);
	}
	
	/**
	 * Returns a string with the random variables stored in the cluster.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(randvars.toString());
		return sb.toString();
	}

}
