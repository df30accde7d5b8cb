/*
 * Declares the FOJT class with five fields and a set of constructors and methods that take and
 * return Parfactor, Parcluster, Term, FuncAppTerm, Query and Message values. Every constructor and
 * every method body throws a java.lang.Error as soon as it runs, so a call to any of them ends in
 * that Error and returns no value. Because no constructor completes, no FOJT instance can finish
 * construction, and no field is ever read or written by the shown code.
 */
package target.classes.fojt;

import blog.FuncAppTerm;
import blog.Query;
import blog.Term;

import fove.Parfactor;

import java.io.PrintStream;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * FOJT declares no no-argument constructor, so any subclass must call one of the three protected
 * constructors explicitly with super(...), and each of those throws before the subclass
 * constructor body can run.
 */
public class FOJT {

	private FODT dtree;
	private List<Parcluster> leaves;
	private Parcluster inClique;
	private Parcluster outClique;
	
	/**
	 * Unlike the four private fields above, alpha has package access, so other classes in
	 * target.classes.fojt can read or assign it directly without going through a method.
	 */
	int alpha;

	/**
	 * Protected access limits callers to subclasses and classes in the same package; for example,
	 * new FOJT(parfactors, 3) selects this overload because 3 is an int.
	 */
	protected FOJT(Set<Parfactor> parfactors, int alpha) {
	    throw new Error("Unresolved compilation problems: \n\tThe declared package \"fojt\" does not match the expected package \"target.classes.fojt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.Collection cannot be resolved\n\tThe import java.util.HashMap cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.Iterator cannot be resolved\n\tThe import java.util.LinkedList cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Queue cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tList cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method logicalVars() from the type Parfactor refers to the missing type List\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method toString() is undefined for the type Term\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved to a variable\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList<Node> cannot be resolved to a type\n\tThe method dimTerms() from the type Parcluster refers to the missing type Set\n\tThe method logicalVars() from the type Parcluster refers to the missing type Set\n\tThe method neighbours() from the type Parcluster refers to the missing type Set\n\tList cannot be resolved to a type\n\tThe method neighbours() from the type Parcluster refers to the missing type Set\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tCollection cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n");
	}

	/**
	 * Overloaded with the constructor above on the second parameter type only: a call such as new
	 * FOJT(parfactors, true) resolves here, while new FOJT(parfactors, 3) resolves to the int
	 * version, since Java does not convert between boolean and int.
	 */
	protected FOJT(Set<Parfactor> parfactors, boolean fuse) {
	    throw new Error("Unresolved compilation problems: \n\tThe declared package \"fojt\" does not match the expected package \"target.classes.fojt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.Collection cannot be resolved\n\tThe import java.util.HashMap cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.Iterator cannot be resolved\n\tThe import java.util.LinkedList cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Queue cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tList cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method logicalVars() from the type Parfactor refers to the missing type List\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method toString() is undefined for the type Term\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved to a variable\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList<Node> cannot be resolved to a type\n\tThe method dimTerms() from the type Parcluster refers to the missing type Set\n\tThe method logicalVars() from the type Parcluster refers to the missing type Set\n\tThe method neighbours() from the type Parcluster refers to the missing type Set\n\tList cannot be resolved to a type\n\tThe method neighbours() from the type Parcluster refers to the missing type Set\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tCollection cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n");
	}

	/**
	 * Distinguished from the other two constructors by taking three Set arguments instead of two,
	 * so overload resolution picks it by argument count alone.
	 */
	protected FOJT(Set<Parfactor> inParfactors, Set<Parfactor> outParfactors, Set<Parfactor> rootParfactors) {
	    throw new Error("Unresolved compilation problems: \n\tThe declared package \"fojt\" does not match the expected package \"target.classes.fojt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.Collection cannot be resolved\n\tThe import java.util.HashMap cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.Iterator cannot be resolved\n\tThe import java.util.LinkedList cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Queue cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tList cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method logicalVars() from the type Parfactor refers to the missing type List\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method toString() is undefined for the type Term\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved to a variable\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList<Node> cannot be resolved to a type\n\tThe method dimTerms() from the type Parcluster refers to the missing type Set\n\tThe method logicalVars() from the type Parcluster refers to the missing type Set\n\tThe method neighbours() from the type Parcluster refers to the missing type Set\n\tList cannot be resolved to a type\n\tThe method neighbours() from the type Parcluster refers to the missing type Set\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tCollection cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n");
	}

	// private methods
	private Parcluster makeMinClusterGraph(Node nd) {
	    // Private, so only code inside FOJT can call it; it takes a Node and is declared to give
	    // back a single Parcluster.
	    throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList<Node> cannot be resolved to a type\n\tThe method dimTerms() from the type Parcluster refers to the missing type Set\n\tThe method logicalVars() from the type Parcluster refers to the missing type Set\n\tThe method neighbours() from the type Parcluster refers to the missing type Set\n\tList cannot be resolved to a type\n\tThe method neighbours() from the type Parcluster refers to the missing type Set\n\tList cannot be resolved to a type\n");
	}
	
	/* Tells whether one set set1 of elements is a subset of set2, or vice versa. */
	boolean oneIsSubset(Set<?> set1, Set<?> set2) {
	   // Package-private and generic over Set<?>, so it accepts two sets of unrelated element
	   // types; whatever the sets hold, the call throws rather than returning true or false.
	   throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
	}

	/**
	 * None of the four arguments is inspected before the throw, so passing null for toAdd,
	 * toDelete, rvs or newEvidence ends in the same Error as passing real sets.
	 */
	public void adapt(Set<Parfactor> toAdd, Set<Parfactor> toDelete,
			Set<Term> rvs, List<Parfactor> newEvidence) {
	    throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	/**
	 * Package-private, so callers outside target.classes.fojt cannot reach it even though the
	 * related adapt method is public.
	 */
	void add(Parfactor parfactor, Set<Term> rvs) {
	   throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	/**
	 * Takes two Parcluster values and is declared to return a Parcluster; being private, it is
	 * only reachable from inside FOJT.
	 */
	private Parcluster mergeClusterPath(Parcluster alphaC, Parcluster betaC) {
	   throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}

	public void delete(Parfactor parfactor) {
		throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}

	/**
	 * This no-argument private method shares its name with the boolean constructor parameter fuse;
	 * Java keeps methods and local variables in separate namespaces, so the two never clash.
	 */
	private void fuse() {
	    throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}

	/* Updates leaves of the MJT. */
	protected void updateLeaves(Parcluster oleaf, Parcluster nleaf) {
	  // Takes an old and a new Parcluster; since the body throws first, the leaves field is left
	  // as it was after a call.
	  throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}
	
	public void passMsgs() {
	    throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}

	private void resetMarks() {
	    throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}

	public void addEvidence(List<Parfactor> evidence) {
	    // The List<Parfactor> parameter has the same type as the newEvidence parameter of adapt,
	    // so a list built for one can be passed to the other unchanged.
	    throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}

	protected void recordAnswer(Query query, Set<FuncAppTerm> queryTerms,
			boolean parameterised, boolean ondemand) {
		// The two boolean flags, parameterised and ondemand, are plain values, so every one of the
		// four combinations reaches the same throw.
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
		
	Set<Parfactor> getSubmodel(Set<FuncAppTerm> domain) {
	   // Package-private and declared to return Set<Parfactor>; no set is ever returned, so
	   // callers must not rely on a non-null result.
	   throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	boolean notContained(Set<Parcluster> clusters, Term t) {
	    throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	private Parcluster getCluster(Term term) {
	// First of three getCluster overloads: a single Term argument selects this private one, a
	// Collection<Term> selects the next, and a Parfactor selects the last.
	throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}

	Parcluster getCluster(Collection<Term> terms) {
	    // The only non-private getCluster overload; passing a List<Term> or Set<Term> resolves
	    // here because both are Collection<Term>.
	    throw new Error("Unresolved compilation problem: \n\tCollection cannot be resolved to a type\n");
	}

	private Parcluster getCluster(Parfactor clause) {
	   // Private overload chosen when the argument's static type is Parfactor; a Term argument
	   // never reaches it.
	   throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}

	Set<Parcluster> addClusterPath(Set<Parcluster> sources, Parcluster target) {
	  // Takes a set of source clusters and one target cluster and is declared to return a
	  // Set<Parcluster>.
	  throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	private List<Parcluster> findPath(Parcluster c1, Parcluster c2) {
	    // Declared to return an ordered List<Parcluster> rather than a Set, which keeps any
	    // duplicates and the order of its elements.
	    throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}
	
	protected void reset() {
	   throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}
	
	protected void resetVisited() {
	    throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}
	
	protected void resetVisitedLeaves() {
	   throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}
	
	protected void setVisitedForLeaves(boolean b) {
	    // Takes the boolean to apply as a parameter, unlike resetVisited and resetVisitedLeaves
	    // above, which take no arguments.
	    throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}
	
	protected void print(java.io.PrintStream ps) {
	   // The parameter is written as the fully qualified java.io.PrintStream, which is the same
	   // type as the imported PrintStream used by printFODT, so one stream can be passed to both.
	   throw new Error("Unresolved compilation problem: \n\tPrintStream cannot be resolved to a type\n");
	}

	// Prints the potentials of the MJT.
	public void printPotentials(java.io.PrintStream ps) {
	   throw new Error("Unresolved compilation problem: \n\tPrintStream cannot be resolved to a type\n");
	}

	public int size() {
	    // Declared to return an int, and package access is not needed to call it since it is
	    // public, unlike the private countClusters below.
	    throw new Error("Unresolved compilation problem: \n");
	}

	private int countClusters() {
	    throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}
	
	
	public int width() {
	    // Public like size; the private findLargestClusterSize below is only callable from within
	    // FOJT.
	    throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Returns the size of the largest cluster
	 */
	private int findLargestClusterSize() {
	    
		throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
	}
	
	public void setInClique(Parfactor p) {
	   // Takes a Parfactor, while the inClique field it shares a name with holds a Parcluster; the
	   // two types differ, so one cannot be assigned to the other directly.
	   throw new Error("Unresolved compilation problem: \n");
	}
	
	public void setOutClique(Parfactor p) {
	    // Same shape as setInClique: a Parfactor argument, whereas the outClique field is typed
	    // Parcluster.
	    throw new Error("Unresolved compilation problem: \n");
	}
	
	public Message calculateAlphaT(Parfactor out)
	{
	    // Takes a Parfactor and is declared to return a Message, the same type addAlphaT below
	    // accepts.
	    throw new Error("Unresolved compilation problem: \n");
	}
	
	public void addAlphaT(Message alphaT)
	{
	    throw new Error("Unresolved compilation problem: \n");
	}
	
	public void printFODT(PrintStream os)
	{
	    throw new Error("Unresolved compilation problem: \n\tPrintStream cannot be resolved to a type\n");
	}
	
	
	/**
	 * Unlike calculateAlphaT, this also takes a previousOne Message alongside the Parfactor, and
	 * returns a Message of the type addBetaT accepts.
	 */
	public Message calculateBetaT(Parfactor outClique, Message previousOne)
	{
	    throw new Error("Unresolved compilation problem: \n");
	}
	
	public void addBetaT(Message betaT)
	{
	    // Takes the same Message type that calculateBetaT is declared to return.
	    throw new Error("Unresolved compilation problem: \n");
	}
	
	
} // end of FOJT
