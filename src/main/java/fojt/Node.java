package fojt;

import blog.LogicalVar;
import blog.Term;

import fove.Constraint;
import fove.Parfactor;

import java.util.List;
import java.io.PrintStream;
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
		throw new UnsupportedOperationException("not implemented yet");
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
	 * @param isTail is is a leftmost branch
	 */
	protected abstract void print(PrintStream out, String prefix, boolean isTail);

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
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	/**
	 * Computes the acutset (OVs)
	 */
	protected void acutset(){
		throw new UnsupportedOperationException("not implemented yet");
	}

	/**
	 * Returns the single constraint when node is contraint node
	 * @return
	 */
	protected Constraint constraint() {
		throw new UnsupportedOperationException("not implemented yet");
	}

	/**
	 * Returns the single parfactor when node is parfactor node
	 * @return
	 */
	protected Parfactor parfactor() {
		throw new UnsupportedOperationException("not implemented yet");
	}

	/**
	 * Returns the context appearing under the node
	 * @return
	 */
	protected Set<LogicalVar> logicalVars() {
		throw new UnsupportedOperationException("not implemented yet");
	}

	/**
	 * Return ogical variable in the node's cluster
	 * @return Set<LogicalVar>
	 */
	public Set<LogicalVar> clusterLogicalVars() {
		throw new UnsupportedOperationException("not implemented yet");
	}

	/**
	 * Removes log vars from arguments (all cluster if no arg) being not used in parfactors 
	 * anywhere below, normalizes if no logvar is used within the node.
	 * 
	 * @param remove
	 * @return Set<LogicalVar>, logical variables that should be removed from a FATerm
	 */
	protected Set<LogicalVar> unusedLogvars(Set<Term> remove) {
		throw new UnsupportedOperationException("not implemented yet");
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
		throw new UnsupportedOperationException("not implemented yet");
	}

}
