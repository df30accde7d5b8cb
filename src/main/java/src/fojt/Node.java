/*
 * Holds the state of one node of a tree: links to its direct children and to its parent, plus term
 * sets for the separator, the context, the node's own variables, an approximated separator and the
 * cluster. Subclasses must supply computeCutset, print and toString. A Parcluster built from a
 * node copies the node's cluster terms, its parfactor when not null, its cluster logical variables
 * and its constraint. Parcluster.mergeWith folds in a child node's cluster terms, parfactor and
 * cluster logical variables, but not its constraint.
 */
package src.fojt;

import blog.LogicalVar;
import blog.Term;

import fove.Constraint;
import fove.Parfactor;

import java.util.List;
import java.io.PrintStream;
import java.util.Set;

/**
 * Superclass of the nodes of a first-order junction tree.
 */
public abstract class Node {
	
	public List<Node> children; //direct children
	protected Node parent; //direct father
	protected Set<Term> cutset; // separator 
	protected Set<Term> context; // context of the node
	protected Set<Term> randvars; // variables associated to this node
	
	
	/* ***************** approximation ********************** */
	protected Set<Term> acutset; // approximated cutset
	/**
	 * Public because Parcluster reads it directly: its constructor and mergeWith add every term
	 * here to the cluster's random variables. The cluster's separators with its neighbours are
	 * later taken from those random variables.
	 */
	public Set<Term> cluster; // variables of the cluster
	
	
	public Node() {
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"fojt\" does not match the expected package \"src.fojt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.Collections cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.Iterator cannot be resolved\n\tThe import java.util.LinkedHashSet cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tImplicit super constructor Object() is undefined for default constructor. Must define an explicit constructor\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tThe method getFreeVars() from the type ArgSpec refers to the missing type Set\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tThe method clusterLogicalVars() from the type Node refers to the missing type Set\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tThe method getFreeVars() from the type ArgSpec refers to the missing type Set\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tThe method getFreeVars() from the type ArgSpec refers to the missing type Set\n\tPrintStream cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tThe type DPGNode must implement the inherited abstract method Node.print(PrintStream, String, boolean)\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tThe method getFreeVars() from the type ArgSpec refers to the missing type Set\n\tSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tThe type InternalNode must implement the inherited abstract method Node.print(PrintStream, String, boolean)\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tList cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tThe type LeafNode must implement the inherited abstract method Node.print(PrintStream, String, boolean)\n\tList cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n");
	}
	
	
	/**
	 * Parcluster(Node) uses this as the new cluster's constraint. When two clusters merge, the
	 * constraint survives only if both are equal; otherwise it becomes null, so a node's
	 * constraint lasts only as long as no different one is merged in.
	 */
	protected Constraint constraint(){
		throw new Error("Unresolved compilation problem: \n\tThe method clusterLogicalVars() from the type Node refers to the missing type Set\n");
	}
	
	
	/**
	 * Parcluster's constructor and mergeWith add the result to the cluster model only when it is
	 * not null, so a node may carry no parfactor and still give its cluster terms.
	 */
	protected Parfactor parfactor(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	
	
	/**
	 * Each subclass decides how the separator set is filled.
	 */
	protected abstract void computeCutset();
	
	
	
	protected void computeContextAndCluster(){
		throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
	}
	
	
	protected void acutset(){
		throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n");
	}
	
	
	protected Set<LogicalVar> logicalVars(){
		throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tThe method getFreeVars() from the type ArgSpec refers to the missing type Set\n");
	}
	
	
	/**
	 * Both Parcluster(Node) and Parcluster.mergeWith add this set to the cluster's logical
	 * variables. Those logical variables show in the cluster's toString output when the set is not
	 * empty.
	 */
	public Set<LogicalVar> clusterLogicalVars(){
		throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tThe method getFreeVars() from the type ArgSpec refers to the missing type Set\n");
	}
	
	
	protected void computeProperties(){
		throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}
	
	
	protected Set<LogicalVar> unusedLogvars(Set<Term> lvs){
		throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tThe method getFreeVars() from the type ArgSpec refers to the missing type Set\n");
	}

	protected abstract void print(PrintStream ps, String indent, boolean last);
	
	@Override
	public abstract String toString();
	
	

}
