package jt;

import blog.BasicVar;

import java.io.PrintStream;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ve.Potential;

/**
 * @see jt.LeafNode
 * @see jt.InternalNode
 */

public abstract class DtNode {
	
	/** The child nodes */
	public List<DtNode> children;
	/** The nodes parent */
	protected DtNode parent;
	/** truths/variables in scope of cutset variables*/
	protected Set<BasicVar> cutset;
	/** Truths/Variables in the scope of ancestor cutset variables*/
	protected Set<BasicVar> context;
	/** Truths/Variables in the truths/variables set randvars*/
	protected Set<BasicVar> randvars;
	/** context + cutset*/
	public Set<BasicVar> cluster;
	/** Union of the cutsets of all ancestors */
	protected Set<BasicVar> acutset;
	
	/**
	 * The parent's cutset and ancestor cutset must be complete before a child calls acutset, so
	 * this node is processed before its children.
	 */
	protected void computeProperties() {			
		computeCutset();
		computeContextAndCluster();
		for(DtNode c : children) {
			c.acutset();
			c.computeProperties();
		}
	}
	
	/**
	 * Computes the cutset of this node.
	 */
	protected abstract void computeCutset();
	
	/**
	 * Computes the context and cluster of this node.
	 * The context is the set of random variables that are also in the
	 * ancestor cutsets; the cluster is the cutset together with the context.
	 */
	protected void computeContextAndCluster() {
		// For example, with randvars {A, B, C} and acutset {B, D}, the context is {B}, and with
		// cutset {C} the cluster is {C, B}.
		context = new LinkedHashSet<BasicVar>(randvars);
		context.retainAll(acutset);
		cluster = new LinkedHashSet<BasicVar>(cutset);
		cluster.addAll(context);
	}

	protected void acutset() {
		// This is called only on children from computeProperties, so parent is set. It adds to the
		// existing set rather than replacing it.
		acutset.addAll(parent.acutset);	
		acutset.addAll(parent.cutset);
	}
	
	/**
	 * Returns the content stored in a leaf:
	 * For an internal returns null;
	 * 
	 * @return the potential of a leaf, null otherwise
	 */
	protected Potential potential() {
		// Leaf subclasses override this, and Cluster skips adding a factor on null.
		return null;
	}
		
	/**
	 * prints out the node and its children
	 * @param out
	 * @param pre
	 * @param withProperties
	 */
	protected abstract void print(PrintStream out, String pre, boolean withProperties);
	
	/**
	 * Determines the string representation of the node
	 */
	@Override
	public abstract String toString();
	
	/**
	 * Used in debugging!!!
	 * */
	public void stop(){
		System.out.println("Cutset, size: "+cutset.size()+" "+cutset.toString()+" "+acutset.toString());
		boolean first = true;
		for (BasicVar t : cutset) {
			if (first){
				first = false;
			}
			System.out.println("Randvar "+t.toString());
			System.out.println("****");
		}
		Thread.dumpStack();
		// This ends the whole program.
		System.exit(0);
		
	}
}
