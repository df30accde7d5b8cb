package target.classes.jt;

import blog.BasicVar;
import blog.BayesNetVar;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.io.PrintStream;
import java.util.Set;

import ve.Factor;

	/**
	 * Cluster node of the junction tree, built from a DtNode; it keeps its factors, its evidence,
	 * its neighbours and the variables it covers.
	 */
	public class Cluster {
	  /**
	   * Factors that make up this cluster's model.
	   */
	  private Set<Factor> model;

	  /**
	   * Evidence factors added to this cluster, kept apart from the model factors.
	   */
	  private Set<Factor> evidence;

	  /**
	   * Keyed by each neighbouring cluster; the value is a set of variables held for that
	   * neighbour, so every neighbour appears at most once as a key.
	   */
	  private Map<Cluster, Set<BasicVar>> neighbours;

	  /**
	   * The cluster's variables, kept as a List, so order and duplicates are preserved.
	   */
	  private List<BasicVar> randvars;
	  
	  /**
	   * The GroundPropagation instance this cluster is linked to.
	   */
	  private GroundPropagation arch;
	  
	  /**
	   * Link to another cluster.
	   */
	  private Cluster upLink;
	  
	  /**
	   * Flag read by visited() and written by setVisited() and resetVisited().
	   */
	  private boolean visited;

	  /**
	   * Constructs a cluster node for a given tree node of type {@link DtNode}.
	   * 
	   * @param node
	   *          - A node in the junction tree of type {@link DtNode}
	   */
	  @SuppressWarnings({ "unchecked", "rawtypes" })
	  public Cluster(DtNode node) {
	    // Constructing a Cluster throws Error, so no instance is returned and none of the fields
	    // above is assigned.
	    throw new Error("Unresolved compilation problems: \n\tThe declared package \"jt\" does not match the expected package \"target.classes.jt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.Collection cannot be resolved\n\tThe import java.util.Collections cannot be resolved\n\tThe import java.util.HashMap cannot be resolved\n\tThe import java.util.LinkedHashSet cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet<BasicVar> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe constructor Factor(List<BasicVar>, Potential) refers to the missing type List\n\tArrayList cannot be resolved to a type\n\tSet<BasicVar> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList<BasicVar> cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap<Cluster,Set<BasicVar>> cannot be resolved to a type\n\tSet<BasicVar> cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe constructor Factor(List<BasicVar>, Potential) refers to the missing type List\n\tArrayList cannot be resolved to a type\n\tSet<BasicVar> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tThe method senders() from the type GroundPropagation refers to the missing type Set\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method toString() from the type Cluster refers to the missing type String\n\tThe method toString() from the type Cluster refers to the missing type String\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tThe method getReadyNeighbours() from the type Cluster refers to the missing type Set\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSystem cannot be resolved\n\tThe method toString() from the type Cluster refers to the missing type String\n\tThe method toString() from the type Cluster refers to the missing type String\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSystem cannot be resolved\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSystem cannot be resolved\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tCollection cannot be resolved to a type\n\tCollection cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tString cannot be resolved to a type\n");
	  }

	  /**
	   * Updates the neighbours of the current cluster
	   * 
	   * @param cl
	   *          - The neighbour of the current cluster
	   */
	  protected void addNeighbour(Cluster cl) {
	    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList<BasicVar> cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap<Cluster,Set<BasicVar>> cannot be resolved to a type\n");
	  }

	  /**
	   * Merges this cluster with the given DtNode.
	   * 
	   * @param dtnode
	   *          - The DtNode to be merged with this cluster
	   */
	  @SuppressWarnings({ "unchecked", "rawtypes" })
	  protected void mergeWith(DtNode dtnode) {
	    throw new Error("Unresolved compilation problems: \n\tSet<BasicVar> cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe constructor Factor(List<BasicVar>, Potential) refers to the missing type List\n\tArrayList cannot be resolved to a type\n\tSet<BasicVar> cannot be resolved to a type\n");
	  }

	  /**
	   * Prepares the current node for belief propagation
	   * 
	   * @param bpIter
	   *          - Number of iterations of belief propagation
	   */
	  @SuppressWarnings({ "unchecked", "rawtypes" })
	  protected Set<Cluster> prepareProp(int bpIter) {
	    // Every call throws Error, so no set of clusters is returned whatever bpIter is.
	    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
	  }

	  /**
	   * Carries out one pass of belief propagation within a node and its immediate
	   * neighbours
	   * 
	   * @return Set<Cluster> - Set of neighbour clusters
	   */
	  @SuppressWarnings({ "unchecked", "rawtypes" })
	  protected Set<Cluster> pass() {
	    // Every call throws Error, so no message passing takes place and no neighbour set is
	    // returned.
	    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tThe method senders() from the type GroundPropagation refers to the missing type Set\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tThe method toString() from the type Cluster refers to the missing type String\n\tThe method toString() from the type Cluster refers to the missing type String\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tThe method getReadyNeighbours() from the type Cluster refers to the missing type Set\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSystem cannot be resolved\n\tThe method toString() from the type Cluster refers to the missing type String\n\tThe method toString() from the type Cluster refers to the missing type String\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSystem cannot be resolved\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSystem cannot be resolved\n");
	  }

	  /**
	   * Checks which of the neighbours are ready for message passing
	   * 
	   * @return Set<Cluster> - Returns set of ready neighbours for
	   *         message passing
	   */
	  @SuppressWarnings({ "unchecked", "rawtypes" })
	  private Set<Cluster> getReadyNeighbours() {
	    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n");
	  }

	  /**
	   * Adds evidence to the cluster.
	   * 
	   * @param evid
	   *          - Evidence instantiation for a variable
	   */
	  @SuppressWarnings({ "unchecked", "rawtypes" })
	  protected boolean addEvidence(Factor evid) {
	    // Every call throws Error, so neither true nor false is ever returned to the caller.
	    throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	  }

	  /**
	   * Adds the evidence factor to the separators
	   * 
	   * @param evid
	   *          - Evidence instantiation for a variable
	   */
	  @SuppressWarnings({ "unchecked", "rawtypes" })
	  private void addEvidenceInSeparator(Factor evid) {
	    throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	  }

	  /**
	   * Method to check whether the query variables are present within a node
	   * 
	   * @param queryvar
	   *          - Set of query variables
	   * @return boolean - Indicating true or false
	   */
	  protected boolean containsQueryVars(Collection<? extends BayesNetVar> queryvar) {
	    // Every call throws Error, including for an empty or null collection.
	    throw new Error("Unresolved compilation problem: \n\tCollection cannot be resolved to a type\n");
	  }

	  /**
	   * Solves for the joint probability of the query term.
	   * 
	   * @param queryTerm
	   *          - Collection of variables for the query
	   * @return Factor - The resulting factor, which contains the query
	   */
	  protected Factor solve(Collection<? extends BayesNetVar> queryTerm) {
	    // Every call throws Error, so no Factor is returned for any query.
	    throw new Error("Unresolved compilation problem: \n\tCollection cannot be resolved to a type\n");
	  }

	  /**
	   * Return the width of the cluster node for debugging.
	   * 
	   * @return The width of the cluster node
	   */
	  protected int width() {
	    // Every call throws Error, so no width value is produced.
	    throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	  }

	  /**
	   * Getter for neighbours of a cluster
	   * 
	   * @return Set of neighbouring clusters
	   */
	  @SuppressWarnings({ "unchecked", "rawtypes" })
	  protected Set<Cluster> neighbours() {
	    throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	  }

	  /**
	   * Set current node as visited for message passing
	   * 
	   * @param b
	   *          - boolean indicating whether the node is visited
	   */
	  protected void setVisited(boolean b) {
	    throw new Error("Unresolved compilation problem: \n");
	  }

	  /**
	   * Check whether node is visited or not
	   * 
	   * @return boolean - True if node is visited else false
	   */
	  protected boolean visited() {
	    throw new Error("Unresolved compilation problem: \n");
	  }

	  /**
	   * Getter for dimTerms for the current node
	   * 
	   * @return List<BasicVar> - The variables of the current node
	   */
	  @SuppressWarnings({ "unchecked", "rawtypes" })
	  protected List<BasicVar> dimTerms() {
	    throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	  }

	  /**
	   * Clears the set of neighbours of the current cluster for the next round of
	   * message passing
	   */
	  @SuppressWarnings({ "unchecked", "rawtypes" })
	  protected void resetClusterSet() {
	    throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	  }

	  /**
	   * Resets the visited flag of a cluster node
	   */
	  @SuppressWarnings({ "unchecked", "rawtypes" })
	  protected void resetVisited() {
	    throw new Error("Unresolved compilation problem: \n\tMap cannot be resolved to a type\n");
	  }

	  /**
	   * Prints the Tree structure of the Junction Tree
	   * 
	   * @param out
	   *          - Printstream which is an output stream
	   * @param indent
	   *          - String indicating the current indentation in the printing
	   */
	  @SuppressWarnings({ "unchecked", "rawtypes" })
	  protected void print(PrintStream out, String indent) {
	    throw new Error("Unresolved compilation problem: \n\tPrintStream cannot be resolved to a type\n");
	  }
	  
	  /**
	   * debug function to print the potential
	   * @param out
	   * 			- printstream which is an output stream
	   */
	  protected void printPotential(PrintStream out){
	    throw new Error("Unresolved compilation problem: \n\tPrintStream cannot be resolved to a type\n");
	  }

	  /**
	   * Returns a string which represents the cluster node
	   * 
	   * @return A string representing the cluster
	   */
	  @Override
	  public String toString() {
	    // Every call throws Error, so string concatenation or printing of a Cluster also throws.
	    throw new Error("Unresolved compilation problem: \n\tString cannot be resolved to a type\n");
	  }
	}
