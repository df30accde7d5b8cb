/*
 * Holds the state of one Parcluster. That state is a set of Terms, a set of Parfactors, a set of
 * LogicalVars, a Constraint (null stands for none), a set of evidence Parfactors, a Propagation, a
 * link to another Parcluster, a map from neighbouring Parcluster objects to Term sets, and two
 * boolean flags. One constructor builds from a Node and the other from a set of Parfactors. The
 * methods take and return Parfactor, Term, LogicalVar, Message and Parcluster values.
 */
package target.classes.fojt;

import blog.FuncAppTerm;
import blog.LogicalVar;
import blog.Term;

import fove.Constraint;
import fove.Parfactor;

import java.util.Collection;
import java.util.Map;
import java.io.PrintStream;
import java.util.Set;

public class Parcluster{
	
	// if two PAs were in the node that was split, 
	// the node will be assigned 2 new clusters 
	private Set <Term> randvars;					// vars
	private Set <Parfactor> model;					// factors
	private Set <LogicalVar> logvars; 				// context
	private Constraint constr;	// null means no constraint

	private Set<Parfactor> evidence;	// gathered evidence

	@SuppressWarnings("unused")
	private Propagation arch; // to revers if one-directional
	
	@SuppressWarnings("unused")
	private Parcluster upLink; // null if initial cluster or cluster merged with it's parent
	
	protected Parcluster(Node n){
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"fojt\" does not match the expected package \"target.classes.fojt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.Collection cannot be resolved\n\tThe import java.util.Collections cannot be resolved\n\tThe import java.util.Comparator cannot be resolved\n\tThe import java.util.HashMap cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.Iterator cannot be resolved\n\tThe import java.util.LinkedHashSet cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tThe method clusterLogicalVars() from the type Node refers to the missing type Set\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method logicalVars() from the type Parfactor refers to the missing type List\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() is undefined for the type Term\n\tThe method toString() is undefined for the type Term\n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tMap<Parcluster,Set<Term>> cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSuppressWarnings cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSuppressWarnings cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSuppressWarnings cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tCollection cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSystem cannot be resolved\n");
	}
	
	protected Parcluster(Set<Parfactor> f){
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"fojt\" does not match the expected package \"target.classes.fojt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.Collection cannot be resolved\n\tThe import java.util.Collections cannot be resolved\n\tThe import java.util.Comparator cannot be resolved\n\tThe import java.util.HashMap cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.Iterator cannot be resolved\n\tThe import java.util.LinkedHashSet cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tThe method clusterLogicalVars() from the type Node refers to the missing type Set\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method logicalVars() from the type Parfactor refers to the missing type List\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() is undefined for the type Term\n\tThe method toString() is undefined for the type Term\n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tMap<Parcluster,Set<Term>> cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSuppressWarnings cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSuppressWarnings cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSuppressWarnings cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tCollection cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSystem cannot be resolved\n");
	}

	protected void addNeighbour(Parcluster pc) {
		throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() is undefined for the type Term\n\tThe method toString() is undefined for the type Term\n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tMap<Parcluster,Set<Term>> cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n");
	}

	protected void mergeWith(Node n) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	protected void add(Parfactor f) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	protected Set<Parcluster> delete(FOJT fojt, Parfactor f) {
		throw new Error("Unresolved compilation problem: \n\tSuppressWarnings cannot be resolved to a type\n");
	}

	protected void mergeWithNeighbour(FOJT fojt, Parcluster nextPC) {
		throw new Error("Unresolved compilation problem: \n\tMap cannot be resolved to a type\n");
	}


	public Set<Parcluster> isMsgOk(FOJT fojt, int iter) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	private boolean isOk(Parcluster parcluster, int iter) {
		throw new Error("Unresolved compilation problems: \n\tSuppressWarnings cannot be resolved to a type\n\tOverride cannot be resolved to a type\n");
	}
	
	// condition CCM2
	boolean isCCok(Term t, Term t2, Set<Term> ccLogVar, Parcluster pc, int iter){
		throw new Error("Unresolved compilation problem: \n\tSuppressWarnings cannot be resolved to a type\n");
	}


	private boolean areNBSok(Parcluster parcluster, Term term, LogicalVar lv, int iter) {
		throw new Error("Unresolved compilation problem: \n\tMap cannot be resolved to a type\n");
	}

	private void merge(Parcluster nextPC) {
		throw new Error("Unresolved compilation problem: \n\tMap cannot be resolved to a type\n");
	}

	
	
	// **********  PROPAGATION ********		***********	PROPAGATION	*************

	// mark the cluster
	protected Set<Parcluster> prepareProp() {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	// PARALLEL PROPAGATION
	// all message-ready neighbours -> receiver, send, mark
	protected Set<Parcluster> pass(){
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	// which parclusters are ready to send a message to self			
	private Set<Parcluster> getReadyNeighbours() {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	
	// undo marking (for beliefs)
	protected Set<Parcluster> demark() {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	// *************************	EVIDENCE ***********			EVIDENCE	 ***********

	protected boolean addEvidence(Parfactor ev){
		throw new Error("Unresolved compilation problem: \n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n");
	}

	private void addEvidenceInSeparator(Parfactor factorWithEvidence) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	
	

	// *********** BELIEF COMPUTATION	******		************ BELIEF	*****************
	// parfactor contains part of solution for this cluster
	// else vector of 1's is obtained
	boolean containsEvidence(Term t, Constraint cstr, Set<Term> dim, Constraint ecstr){
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	public Set<Parfactor> getMessages(Set<Parcluster> mb) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	// instead of clusters go through factors
	protected boolean containsQueryTerm(Term querySimpleTerm) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	
	protected Parfactor solve(Set<FuncAppTerm> q){
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	// *********		TEST SETTINGS ********
	protected int width(){
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	protected Set<Parfactor> getModel() {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	protected Set<Parfactor> getLocalModel() {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	protected Set<Parcluster> neighbours(){
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	// ********* FOR COMPUTING QUERY FACTOR ******
	protected void setVisited(boolean b) {
		throw new Error("Unresolved compilation problem: \n");
	}

	protected boolean visited() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public Set<LogicalVar> logicalVars() {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	protected Set<Term> dimTerms() {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	protected void resetClusterSet() {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	protected void resetVisited() {
		throw new Error("Unresolved compilation problem: \n\tMap cannot be resolved to a type\n");
	}

	// PP for testing
	protected void print(PrintStream out, String prefix) {
		throw new Error("Unresolved compilation problem: \n\tPrintStream cannot be resolved to a type\n");
	}
	
	// **********		PRINTING		***********
	@Override
	public String toString(){
		throw new Error("Unresolved compilation problem: \n\tString cannot be resolved to a type\n");
	}
	
	// chain tree - alg interface
	
	// one way alg
	protected void printPotential(PrintStream ps) {
		throw new Error("Unresolved compilation problem: \n\tPrintStream cannot be resolved to a type\n");
	}
	
	//two-way
	private Map<Parcluster, Set<Term>> neighbours; // cluster neighbours and sep with them
	/**
	 * Neither flag has an initializer, so both start out false, as Java sets for boolean fields.
	 */
	private boolean visited;
	private boolean mark;

	// MESSAGE PASSING METHODS
	public Message calculateAlphaT(Parfactor fac) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	public void addMessageToLocalModel(Message alphaT) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public boolean containsAllQueryTerms(Collection<Term> terms) {
		throw new Error("Unresolved compilation problem: \n\tCollection cannot be resolved to a type\n");
	}


	public boolean containsParfactor(Parfactor parfactor) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}


	public Message calculateBetaT(Parfactor member, Message betai) {
		throw new Error("Unresolved compilation problem: \n\tSystem cannot be resolved\n");
	}
}
