/*
 * Defines an abstract node type for a tree: each node links to a parent and an ordered list of
 * children, and holds several sets of BasicVar (cluster, cutset, context, randvars, acutset).
 * Subclasses must implement computeCutset, print with a padding string and an isLast flag, and
 * toString. The concrete constructor and methods, computeProperties, computeContextAndCluster,
 * acutset, potential and stop, each throw an Error when run instead of reading or writing these
 * fields.
 */
package target.classes.jt;

import blog.BasicVar;

import java.util.List;
import java.io.PrintStream;
import java.util.Set;

import ve.Potential;

	public abstract class DtNode {

	  /**
	   * Protected, so subclasses and classes in this package can assign it directly; no method
	   * shown here updates it.
	   */
	  protected DtNode parent;

	  /**
	   * Public and non-final, so any code can replace the list or change its contents; order is
	   * kept, as it is a List.
	   */
	  public List<DtNode> children;

	  /**
	   * Public like children, unlike the other variable sets, which are protected.
	   */
	  public Set<BasicVar> cluster;

	  protected Set<BasicVar> cutset;
	  
	  protected Set<BasicVar> context;

	  protected Set<BasicVar> randvars;

	  protected Set<BasicVar> acutset;

	  /**
	   * Constructs a node in the junction tree.
	   */
	  @SuppressWarnings({ "unchecked", "rawtypes" })
	  public DtNode() {
	    // Every subclass constructor calls this one first, implicitly or explicitly, so throwing
	    // here stops any subclass instance from being created.
	    throw new Error("Unresolved compilation problems: \n\tThe declared package \"jt\" does not match the expected package \"target.classes.jt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.LinkedHashSet cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tImplicit super constructor Object() is undefined for default constructor. Must define an explicit constructor\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<BasicVar> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<BasicVar> cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSystem cannot be resolved\n\tThe method toString() is undefined for the type BasicVar\n\tSystem cannot be resolved\n\tThread cannot be resolved\n\tSystem cannot be resolved\n\tThe type InternalNode must implement the inherited abstract method DtNode.print(PrintStream, String, boolean)\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<BasicVar> cannot be resolved to a type\n\tSet<BasicVar> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tString cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tString cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe type LeafNode must implement the inherited abstract method DtNode.print(PrintStream, String, boolean)\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n");
	  }

	  /**
	   * Computes the properties of each node of the junction tree.
	   */
	  @SuppressWarnings({ "unchecked", "rawtypes" })
	  protected void computeProperties() {
	    throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	  }
	  

	  /**
	   * Method for acquiring the cutset for every node of the junction tree.
	   */
	  protected abstract void computeCutset();

	  /**
	   * Computes the context and the cluster for a node in the junction tree.
	   */
	  @SuppressWarnings({ "unchecked", "rawtypes" })
	  protected void computeContextAndCluster() {
	    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
	  }

	  /**
	   * Computes the acutset of this node
	   */
	  @SuppressWarnings({ "unchecked", "rawtypes" })
	  protected void acutset() {
	    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet<BasicVar> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<BasicVar> cannot be resolved to a type\n");
	  }

	  /**
	   * 
	   * @return {@link Potential}
	   */
	  protected Potential potential() {
	    throw new Error("Unresolved compilation problem: \n");
	  }

	  /**
	   * print method to print the structure of the junction tree.
	   * Override {@link InternalNode} and {@link LeafNode}
	   * 
	   * @param out
	   *          - {@link PrintStream}
	   * @param padding
	   *          - String, it is passed on to children, to keep track of depth of
	   *          tree
	   * @param isLast
	   *          - Boolean, if its a last child for a path in the node, useful for
	   *          pretty print
	   */
	  @SuppressWarnings({ "unchecked", "rawtypes" })
	  protected abstract void print(PrintStream out, String padding, boolean isLast);

	  /**
	   * Overridden toString method
	   */
	  @Override
	  @SuppressWarnings({ "unchecked", "rawtypes" })
	  public abstract String toString();

	  /**
	   * The only concrete public method; it takes no arguments and returns nothing.
	   */
	  public void stop() {
	    throw new Error("Unresolved compilation problems: \n\tSystem cannot be resolved\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSystem cannot be resolved\n\tThe method toString() is undefined for the type BasicVar\n\tSystem cannot be resolved\n\tThread cannot be resolved\n\tSystem cannot be resolved\n");
	  }

	}
