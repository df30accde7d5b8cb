package src.fojt;

import blog.FuncAppTerm;
import blog.LogicalVar;
import blog.Term;

import fove.Constraint;
import fove.Parfactor;

import unnamed.Collection;
import unnamed.Map;
import unnamed.PrintStream;
import unnamed.Set;

/**
 * Parcluster is a cluster of parfactors.
 *
 */
public class Parcluster {
	
	/**
	 * Java sets this to false until it is assigned.
	 */
	private boolean visited;
	
	/**
	 * set of neighbours, and dimensions shared with them.
	 */
	private Map<Parcluster, Set<Term>> neighbours;
	
	private Set<LogicalVar> logvars;
	
	private Set<Parfactor> model;
	private Set<Term> randvars;
	private Constraint constr;
	
	private Set<Parfactor> evidence;
	
	private Propagation arch;


	protected Parcluster(Node leaf) {
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"fojt\" does not match the expected package \"src.fojt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.Collection cannot be resolved\n\tThe import java.util.Collections cannot be resolved\n\tThe import java.util.Comparator cannot be resolved\n\tThe import java.util.HashMap cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.Iterator cannot be resolved\n\tThe import java.util.LinkedHashSet cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tThe method clusterLogicalVars() from the type Node refers to the missing type Set\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method logicalVars() from the type Parfactor refers to the missing type List\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() is undefined for the type Term\n\tThe method toString() is undefined for the type Term\n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tMap<Parcluster,Set<Term>> cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSuppressWarnings cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSuppressWarnings cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSuppressWarnings cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tCollection cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSystem cannot be resolved\n");
	}
	
	
	protected Parcluster(Set<Parfactor>pset) {
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"fojt\" does not match the expected package \"src.fojt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.Collection cannot be resolved\n\tThe import java.util.Collections cannot be resolved\n\tThe import java.util.Comparator cannot be resolved\n\tThe import java.util.HashMap cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.Iterator cannot be resolved\n\tThe import java.util.LinkedHashSet cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tThe method clusterLogicalVars() from the type Node refers to the missing type Set\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method logicalVars() from the type Parfactor refers to the missing type List\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() is undefined for the type Term\n\tThe method toString() is undefined for the type Term\n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tMap<Parcluster,Set<Term>> cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSuppressWarnings cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSuppressWarnings cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSuppressWarnings cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tCollection cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSystem cannot be resolved\n");
		}
	



	protected void addNeighbour(Parcluster pc) {
		throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() is undefined for the type Term\n\tThe method toString() is undefined for the type Term\n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tMap<Parcluster,Set<Term>> cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n");
	}


	protected void mergeWith(Node child) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	protected void add(Parfactor pf) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	protected Set<Parcluster> delete(FOJT jt, Parfactor pf) {
		throw new Error("Unresolved compilation problem: \n\tSuppressWarnings cannot be resolved to a type\n");
		
	}
	protected void mergeWithNeighbour(FOJT jt, Parcluster other) {
		throw new Error("Unresolved compilation problem: \n\tMap cannot be resolved to a type\n");
	}



	public Set<Parcluster> isMsgOk(FOJT fojt, int depth){
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	
	
	
	private boolean isOk(Parcluster node, int depth){
		throw new Error("Unresolved compilation problems: \n\tSuppressWarnings cannot be resolved to a type\n\tOverride cannot be resolved to a type\n");
	}



	/**
	 * Package-private, so classes in src.fojt can call it but subclasses in other packages cannot.
	 */
	boolean isCCok(Term t, Term next, Set<Term> node1sep, Parcluster node2, int depth){
		throw new Error("Unresolved compilation problem: \n\tSuppressWarnings cannot be resolved to a type\n");
	}
	
	
	
	
	private boolean areNBSok(Parcluster node2, Term t, LogicalVar temp, int depth){
		throw new Error("Unresolved compilation problem: \n\tMap cannot be resolved to a type\n");
	}
	

	private void merge(Parcluster other){
		throw new Error("Unresolved compilation problem: \n\tMap cannot be resolved to a type\n");
		}
	
	
	

	protected Set<Parcluster> prepareProp() {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	
	protected Set<Parcluster> pass() {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
		
	private Set<Parcluster> getReadyNeighbours() {
	throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	
	protected Set<Parcluster> demark() {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	
	
	protected boolean addEvidence(Parfactor evidence) {
		throw new Error("Unresolved compilation problem: \n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n");
	}
	
	private void addEvidenceInSeparator(Parfactor evidence){
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	


	/**
	 * Package-private, so classes in src.fojt can call it but subclasses in other packages cannot.
	 */
	boolean containsEvidence(Term t, Constraint cstr, Set<Term> dim, Constraint ecstr){
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	
	public Set<Parfactor> getMessages(Set<Parcluster> parclusters) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	protected boolean containsQueryTerm(Term term) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	protected Parfactor solve(Set<FuncAppTerm> queryTerms) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	protected int width() {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	protected Set<Parfactor> getModel() {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	protected Set<Parfactor> getLocalModel() {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}



	protected Set<Parcluster> neighbours() {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	

	protected void setVisited(boolean visited) {
		throw new Error("Unresolved compilation problem: \n");
	}


	protected boolean visited() {
		throw new Error("Unresolved compilation problem: \n");

	}
	
	public Set<LogicalVar> logicalVars(){
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}




	protected Set<Term> dimTerms(){
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	
	protected void resetClusterSet() {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	protected void resetVisited() {
		throw new Error("Unresolved compilation problem: \n\tMap cannot be resolved to a type\n");
	}
	
	protected void print(PrintStream out, String indent){
		throw new Error("Unresolved compilation problem: \n\tPrintStream cannot be resolved to a type\n");
	}
	
	protected void printPotential(PrintStream out){
		throw new Error("Unresolved compilation problem: \n\tPrintStream cannot be resolved to a type\n");
	}
	
	@Override
	public String toString() {
		throw new Error("Unresolved compilation problem: \n\tString cannot be resolved to a type\n");

	}
	
	

	
	/* ***************************** Approximate ***************************** */
	
	
	

	public Message calculateAlphaT(Parfactor message){
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}
	
	public void addMessageToLocalModel(Message message){
		throw new Error("Unresolved compilation problem: \n");
	}

	public boolean containsQueryAllTerm(Collection<Term> terms) {
		throw new Error("Unresolved compilation problem: \n\tCollection cannot be resolved to a type\n");
	}


	public boolean containsParfactor(Parfactor parfactor) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}


	public Message calculateBetaT(Parfactor queryVariable,
			Message queryTerm) {
		throw new Error("Unresolved compilation problem: \n\tSystem cannot be resolved\n");
	}

	
	/* ***************************** hybridsolver ***************************** */


	private boolean mark;
	/**
	 * Java leaves this null, and mark false, until they are assigned.
	 */
	private Parcluster upLink;
	
	
	
	
	
}
