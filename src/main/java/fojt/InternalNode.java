package fojt;

import blog.Term;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Representation of an internal node in the tree for the construction of the <code>FOJT</code>.
 * It stores the corresponding set of random variables and keeps track of its children and parent 
 * in the tree.
 *
 */
class InternalNode extends Node 
{
	/**
	 * Constructs an <code>InternalNode</code> with set as randvars.
	 * @param rvs set of random variables that this node represents
	 */
	protected InternalNode(Set<Term>rvs)
	{
		children = new ArrayList<Node>();
		randvars = rvs;
		parent = null;
		acutset = new LinkedHashSet<Term>();
	}
	
	/**
	 * Adds set to the children of this node and sets this node as the parent of each child in
	 * <code>cs</code>. 
	 * @param cs The children that should be added to this node
	 */
	protected void addChildren(Set<Node> cs)
	{
		// Sets the parent on every child, including children added earlier.
		children.addAll(cs);
		for(Node c : children)
			c.parent = this;
	}
	
	/**
	 * Computes the cutset of this node from the randvars of its children.
	 */
	@Override
	protected void computeCutset()
	{
		cutset = new LinkedHashSet<Term>();
		// compCut consumes its list, so it works on a copy, and the node must have at least one
		// child. The root keeps its full cutset, while other nodes drop terms already in acutset.
		List<Node> copy = new ArrayList<Node>(children);
		compCut(copy);	
		if(parent!=null)
			cutset.removeAll(acutset);
	}
	
	/**
	 * Adds the randvars shared between pairs of children to the cutset of this node.
	 * @param cs copy of the children of this node
	 */
	private void compCut(List<Node> cs) 
	{
		Set<Term> cuttmp = new LinkedHashSet<Term>();
		// Pops the last child and intersects it with each remaining one. Example: children A{x,y},
		// B{y,z}, C{x,z} give C∩B={z} and C∩A={x}, then B∩A={y}, so the cutset is {z,x,y}.
		Node c = cs.remove(cs.size()-1);
		// A lone child contributes all of its randvars.
		if(cs.size()==0)
		{
			cutset.addAll(c.randvars);
			return;
		}
		
		for(int i = cs.size()-1; i>=0; i--)
		{
			cuttmp.addAll(c.randvars);
			cuttmp.retainAll(cs.get(i).randvars);
			cutset.addAll(cuttmp);
			cuttmp.clear();
		}
		// With one child left, every pair has been covered.
		if(cs.size()==1)
			return;
		compCut(cs);
	}
	
	/**
	 * Prints out randvars of this node and its children, indentation marked by 
	 * <code>pre</code> to the given <code>PrintStream</code>.
	 * @param out <code>PrintStream</code> this node needs to be printed to
	 * @param pre <code>String</code> that indicates the indentation
	 * @param withClusters if cutset and context should be printed instead of the randvars
	 */
	@Override
	protected void print(PrintStream out, String pre, boolean withClusters)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(pre);
		sb.append("Int: ");
		if(withClusters)
		{
			sb.append("cutset: ");
			sb.append(cutset.toString());
			sb.append(", context: ");
			sb.append(context.toString());
		}
		else
			sb.append(randvars.toString());
		out.println(sb.toString());
		
		for(Node c : children)
			c.print(out, (pre+"\t"), withClusters);	
	}
	
	/**
	 * Returns the string with the cluster of this node.
	 * @return a String of the cluster of this node
	 */ 
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("Int: ");
		sb.append(cluster.toString());
		return sb.toString();
	}
	
}
