package fojt;

import blog.Term;

import fove.Parfactor;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Representation of a leaf node in the div-constraint tree for the construction of the
 * <code>FOJT</code>. It stores the corresponding <code>Parfactor</code> and set 
 * of random variables as well as its parent in the tree.
 *
 */
class LeafNode extends Node 
{
	/**
	 * The <code>Parfactor</code> represented by this LeafNode.
	 */
	private Parfactor pf;
	
	/**
	 * Constructs a <code>LeafNode</code> with Parfactor p as parfactor and a set of all
	 * objects from it as randvars.
	 * @param p the Parfactor to be added to this leaf
	 */
	protected LeafNode(Parfactor p) 
	{
		children = new ArrayList<Node>();
		pf = p;
		// Copied into a LinkedHashSet so the terms keep the parfactor's order.
		randvars = new LinkedHashSet<Term>(p.dimTerms());
		parent = null;
		acutset = new LinkedHashSet<Term>();
	}
	
	/**
	 * Sets cutset to a empty new LinkedHashSet because leaf should only hold randvars of 
	 * one parfactor
	 */
	@Override
	protected void computeCutset()
	{
		// A leaf has no children, so nothing is shared below it.
		cutset = new LinkedHashSet<Term>();
	}
	
	/**
	 * Computes the context as the randvars that are in the acutset and the cluster as all
	 * randvars of this leaf.
	 */
	@Override
	protected void computeContextAndCluster()
	{
		// Context keeps only the randvars also found in acutset. Example: randvars {a,b,c} with
		// acutset {b,d} give context {b}, while the cluster stays {a,b,c}.
		context = new LinkedHashSet<Term>(randvars);
		context.retainAll(acutset);
		cluster = new LinkedHashSet<Term>(randvars);
	}
	
	/**
	 * Returns the <code>Parfactor</code> represented by this <code>LeafNode</code>. 
	 * @return the parfactor stored in this node
	 */
	@Override
	protected Parfactor parfactor()
	{
		return pf;
	}
	
	protected void setParfactor(Parfactor p)
	{
		// randvars are not recomputed, so p should have the same dimension terms as the parfactor
		// it replaces.
		pf = p;
	}
	
	/**
	 * Prints out randvars of this node to the given <code>PrintStream</code>, indentation marked
	 * by <code>pre</code>.
	 * @param out <code>PrintStream</code> this node needs to be printed to
	 * @param pre <code>String</code> that indicates the indentation
	 * @param withClusters not used for leaves
	 */
	@Override
	protected void print(PrintStream out, String pre, boolean withClusters)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(pre);
		sb.append("Leaf: ");
		sb.append(randvars.toString());
		out.println(sb.toString());
	}
	
	/**
	 * Returns the string with the set of randvars represented by this node.
	 * @return a String of the set of randvars represented by this node
	 */
	@Override
	public String toString() 
	{
		StringBuilder sb = new StringBuilder();
		sb.append("Leaf: ");
		sb.append(randvars.toString());
		return sb.toString();
	}
}
