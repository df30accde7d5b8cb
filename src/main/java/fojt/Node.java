package fojt;

import blog.LogicalVar;
import blog.Term;

import fove.Constraint;
import fove.Parfactor;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Each node keeps one parent reference and a list of children, so a node has at most one parent
 * and the nodes form a tree.
 */
public abstract class Node{
	/**
	 * The cluster and children fields are public, so any class can replace or change them. The
	 * other sets are protected, so only subclasses and classes in this package can reach them.
	 */
	public Set<Term> cluster;
	public List<Node> children;
	protected Set<Term> cutset;
	protected Set<Term> context;
	protected Set<Term> acutset;
	protected Node parent;
	protected Set<Term> randvars;
	
	public Node(){
		children = new ArrayList<Node>();
		acutset = new LinkedHashSet<Term>();
	}
	
	/**
	 * Generates a string REC representation.
	 * @return String REC representation
	 */
	@Override
	public abstract String toString();
	
	/**
	 * Generates character based prefix trees representation of the FOJT
	 * @param out PrintStream (normally System.out)
	 * @param prefix currently generated (can be empty String)
	 * @param withClusters if cutset and context should be printed instead of the randvars
	 */
	protected abstract void print(PrintStream out, String prefix, boolean withClusters);

	/**
	 * Computes cutset for given node 
	 */
	protected abstract void computeCutset();

	/**
	 * Computes 3 sets of terms and logical variables:
	 * 	- node.cutset (normals, missing logical var normalized)
	 * 	- node.cluster (normals)
	 * 	- node.context (aggregates, report found)
	 * 
	 */
	protected void computeContextAndCluster(){
		// the context holds the terms below that an ancestor cuts on; the cluster adds the cutset
		context = new LinkedHashSet<Term>(randvars);
		context.retainAll(acutset);
		cluster = new LinkedHashSet<Term>(cutset);
		cluster.addAll(context);
	}
	
	/**
	 * Computes the acutset (OVs)
	 */
	protected void acutset(){
		acutset.addAll(parent.acutset);
		acutset.addAll(parent.cutset);
	}

	/**
	 * Returns the single constraint when node is contraint node
	 * @return
	 */
	protected Constraint constraint() {
		// only a node with a single parfactor has a single constraint: the parfactor's, on the
		// logical variables of the cluster
		Parfactor pf = parfactor();
		return (pf == null) ? null : pf.constraint().restrictTo(clusterLogicalVars());
	}

	/**
	 * Returns the single parfactor when node is parfactor node
	 * @return
	 */
	protected Parfactor parfactor() {
		// a node that is not a leaf holds no parfactor
		return null;
	}

	/**
	 * Returns the context appearing under the node
	 * @return
	 */
	protected Set<LogicalVar> logicalVars() {
		Set<LogicalVar> lvs = new LinkedHashSet<LogicalVar>();
		for (Term t : randvars)
			lvs.addAll(t.getFreeVars());
		return lvs;
	}

	/**
	 * Return ogical variable in the node's cluster
	 * @return Set<LogicalVar>
	 */
	public Set<LogicalVar> clusterLogicalVars() {
		Set<LogicalVar> lvs = new LinkedHashSet<LogicalVar>();
		for (Term t : cluster)
			lvs.addAll(t.getFreeVars());
		lvs.removeAll(unusedLogvars(cluster));
		return lvs;
	}

	/**
	 * Removes log vars from arguments (all cluster if no arg) being not used in parfactors 
	 * anywhere below, normalizes if no logvar is used within the node.
	 * 
	 * @param remove
	 * @return Set<LogicalVar>, logical variables that should be removed from a FATerm
	 */
	protected Set<LogicalVar> unusedLogvars(Set<Term> remove) {
		Set<LogicalVar> unused = new LinkedHashSet<LogicalVar>();
		for (Term t : (remove == null || remove.isEmpty()) ? cluster : remove)
			unused.addAll(t.getFreeVars());
		// the logical variables of the parfactors below are used
		List<Node> below = new ArrayList<Node>();
		below.add(this);
		for (int i = 0; i < below.size(); i++) {
			Node n = below.get(i);
			below.addAll(n.children);
			if (n.parfactor() != null)
				unused.removeAll(n.parfactor().logicalVars());
		}
		return unused;
	}
	
	/**
	 * Computes four important annotation characterizing node:
	 * 	- cluster (all ancestor's cutset + all terms appearing below)
	 * 	- cutset (normals only, missing log var normalized)
	 * 	- acutset (aggregates only)
	 * 	- context (set of logvars appearing below)
	 * Bottom-up recursive
	 * 
	 * Called after FOJT construction 
	 */
	protected void computeProperties(){
		// a parent's cutset and acutset are complete before its children compute theirs
		computeCutset();
		computeContextAndCluster();
		for (Node c : children) {
			c.acutset();
			c.computeProperties();
		}
	}

}
