package target.classes.fojt;

import blog.LogicalVar;
import blog.Term;

import fove.Constraint;
import fove.Parfactor;

import unnamed.List;
import unnamed.PrintStream;
import unnamed.Set;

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
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"fojt\" does not match the expected package \"target.classes.fojt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.Collections cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.Iterator cannot be resolved\n\tThe import java.util.LinkedHashSet cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tImplicit super constructor Object() is undefined for default constructor. Must define an explicit constructor\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tThe method getFreeVars() from the type ArgSpec refers to the missing type Set\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tThe method clusterLogicalVars() from the type Node refers to the missing type Set\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tThe method getFreeVars() from the type ArgSpec refers to the missing type Set\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tThe method getFreeVars() from the type ArgSpec refers to the missing type Set\n\tPrintStream cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tThe type DPGNode must implement the inherited abstract method Node.print(PrintStream, String, boolean)\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tThe method getFreeVars() from the type ArgSpec refers to the missing type Set\n\tSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tThe type InternalNode must implement the inherited abstract method Node.print(PrintStream, String, boolean)\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tList cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tThe type LeafNode must implement the inherited abstract method Node.print(PrintStream, String, boolean)\n\tList cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n");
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
		throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
	}
	
	/**
	 * Computes the acutset (OVs)
	 */
	protected void acutset(){
		throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n");
	}

	/**
	 * Returns the single constraint when node is contraint node
	 * @return
	 */
	protected Constraint constraint() {
		throw new Error("Unresolved compilation problem: \n\tThe method clusterLogicalVars() from the type Node refers to the missing type Set\n");
	}

	/**
	 * Returns the single parfactor when node is parfactor node
	 * @return
	 */
	protected Parfactor parfactor() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Returns the context appearing under the node
	 * @return
	 */
	protected Set<LogicalVar> logicalVars() {
		throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tThe method getFreeVars() from the type ArgSpec refers to the missing type Set\n");
	}

	/**
	 * Return ogical variable in the node's cluster
	 * @return Set<LogicalVar>
	 */
	public Set<LogicalVar> clusterLogicalVars() {
		throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tThe method getFreeVars() from the type ArgSpec refers to the missing type Set\n");
	}

	/**
	 * Removes log vars from arguments (all cluster if no arg) being not used in parfactors 
	 * anywhere below, normalizes if no logvar is used within the node.
	 * 
	 * @param remove
	 * @return Set<LogicalVar>, logical variables that should be removed from a FATerm
	 */
	protected Set<LogicalVar> unusedLogvars(Set<Term> remove) {
		throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tThe method getFreeVars() from the type ArgSpec refers to the missing type Set\n");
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
		throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}

}
