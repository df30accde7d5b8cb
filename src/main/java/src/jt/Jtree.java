/*
 * Declares a public class with a Dtree field and a List of Cluster field, one protected
 * constructor taking a Set of Factor, and methods taking Query, BayesNetVar collections, Factor
 * lists, ints, booleans and PrintStream arguments. The constructor and every method throw Error as
 * soon as they are entered, so none returns a value or changes either field. Any subclass
 * constructor must chain to the single constructor here and so fails too.
 */
package src.jt;

import blog.BasicVar;
import blog.BayesNetVar;
import blog.Query;

import java.util.Collection;
import java.util.List;
import java.io.PrintStream;
import java.util.Set;

import ve.Factor;

/**
 * This class implements a Jtree with which we can pass the factors to answer
 * the queries that are related to these factors.
 */
public class Jtree {

	private Dtree dt;
	private List<Cluster> leaves;
	
	/**
	 * Constructs a JTree from the factors passed into.
	 * 
	 * @param factors a set of factors of BLOG model
	 */
	protected Jtree(Set<Factor> factors) {
		// Runs the implicit Object super call and then throws Error without inspecting factors, so
		// null, empty and non-empty sets all end the same way.
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"jt\" does not match the expected package \"src.jt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.Collection cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.Iterator cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tList cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList<DtNode> cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tThe method dimTerms() from the type Cluster refers to the missing type List\n\tThe method neighbours() from the type Cluster refers to the missing type Set\n\tList cannot be resolved to a type\n\tThe method neighbours() from the type Cluster refers to the missing type Set\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tList cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tCollection cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSystem cannot be resolved\n\tThe method toString() is undefined for the type Query\n\tCollection cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tThe method neighbours() from the type Cluster refers to the missing type Set\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n");
	}
	
	/**
	 * Private, so only code inside Jtree can call it; throws Error whatever fromTree_root is and
	 * returns no Cluster.
	 */
	private Cluster makeMinClusterGraph(DtNode fromTree_root) {
		throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList<DtNode> cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tThe method dimTerms() from the type Cluster refers to the missing type List\n\tThe method neighbours() from the type Cluster refers to the missing type Set\n\tList cannot be resolved to a type\n\tThe method neighbours() from the type Cluster refers to the missing type Set\n\tList cannot be resolved to a type\n");
	}
	
	/**
	 * Package-private boolean test; throws Error instead of returning true or false, for any s1
	 * and s2, including null or equal sets.
	 */
	boolean oneIsSubset(Set<BasicVar> s1, Set<BasicVar> s2) {
		throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
	}
	
	/**
	 * Throws Error for any value of start, zero and negative values included.
	 */
	protected void passMsgs(int start) {
		throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n");
	}
	
	/**
	 * Throws Error without iterating evidence, so an empty list does not return early and a null
	 * list raises Error rather than NullPointerException.
	 */
	protected void addEvidence(List<Factor> evidence) {
		throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n");
	}

	/**
	 * The wildcard Collection<? extends BayesNetVar> lets callers pass a collection of any
	 * BayesNetVar subtype and stops this method adding elements other than null; it throws Error
	 * before reading query or querySet.
	 */
	protected void recordAnswer(Query query, Collection<? extends BayesNetVar> querySet) {
		throw new Error("Unresolved compilation problems: \n\tCollection cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSystem cannot be resolved\n\tThe method toString() is undefined for the type Query\n");
	}
	
	/**
	 * Package-private; throws Error instead of returning a Factor, so callers receive no result,
	 * not even null, for any slice.
	 */
	Factor queryCluster(Collection<? extends BayesNetVar> slice) {
		throw new Error("Unresolved compilation problems: \n\tCollection cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tThe method neighbours() from the type Cluster refers to the missing type Set\n");
	}
	
	/**
	 * Public; throws Error rather than returning a count, so there is no zero or other int result.
	 */
	public int size() {
		throw new Error("Unresolved compilation problem: \n");
	}
	
	/**
	 * Private, callable only within Jtree; throws Error on entry.
	 */
	private int countClusters() {
		throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n");
	}

	/**
	 * Public; throws Error in place of an int result.
	 */
	public int width() {
		throw new Error("Unresolved compilation problem: \n");
	}
	
	/**
	 * Private; throws Error on entry without returning a size.
	 */
	private int findLargestClusterSize() {
		throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n");
	}
	
	/**
	 * Throws Error, so neither dt nor leaves is altered by a call.
	 */
	protected void reset() {
		throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}

	/**
	 * Throws Error on entry, leaving both fields as they were.
	 */
	protected void resetVisited() {
		throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}
	
	/**
	 * Throws Error whether isVisited is true or false.
	 */
	protected void setVisitedForLeaves(boolean isVisited) {
		throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}
	
	/**
	 * Throws Error before writing to where, leaving the stream untouched.
	 */
	protected void print(PrintStream where) {
		throw new Error("Unresolved compilation problems: \n\tPrintStream cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n");
	}
	
	/**
	 * Throws Error for any where, null included, with nothing written.
	 */
	protected void printPotentials(PrintStream where) {
		throw new Error("Unresolved compilation problems: \n\tPrintStream cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n");
	}
	
}
