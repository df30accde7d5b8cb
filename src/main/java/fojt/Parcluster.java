package fojt;

import blog.FuncAppTerm;
import blog.LogicalVar;
import blog.Term;

import fove.Constraint;
import fove.Parfactor;

import java.util.Collection;
import java.util.Map;
import java.io.PrintStream;
import java.util.Set;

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
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	
	protected Parcluster(Set<Parfactor>pset) {
		throw new UnsupportedOperationException("not implemented yet");
		}
	



	protected void addNeighbour(Parcluster pc) {
		throw new UnsupportedOperationException("not implemented yet");
	}


	protected void mergeWith(Node child) {
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	protected void add(Parfactor pf) {
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	protected Set<Parcluster> delete(FOJT jt, Parfactor pf) {
		throw new UnsupportedOperationException("not implemented yet");
		
	}
	protected void mergeWithNeighbour(FOJT jt, Parcluster other) {
		throw new UnsupportedOperationException("not implemented yet");
	}



	public Set<Parcluster> isMsgOk(FOJT fojt, int depth){
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	
	
	
	private boolean isOk(Parcluster node, int depth){
		throw new UnsupportedOperationException("not implemented yet");
	}



	/**
	 * Package-private, so classes in fojt can call it but subclasses in other packages cannot.
	 */
	boolean isCCok(Term t, Term next, Set<Term> node1sep, Parcluster node2, int depth){
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	
	
	
	private boolean areNBSok(Parcluster node2, Term t, LogicalVar temp, int depth){
		throw new UnsupportedOperationException("not implemented yet");
	}
	

	private void merge(Parcluster other){
		throw new UnsupportedOperationException("not implemented yet");
		}
	
	
	

	protected Set<Parcluster> prepareProp() {
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	
	protected Set<Parcluster> pass() {
		throw new UnsupportedOperationException("not implemented yet");
	}
	
		
	private Set<Parcluster> getReadyNeighbours() {
	throw new UnsupportedOperationException("not implemented yet");
	}
	
	
	protected Set<Parcluster> demark() {
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	
	
	protected boolean addEvidence(Parfactor evidence) {
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	private void addEvidenceInSeparator(Parfactor evidence){
		throw new UnsupportedOperationException("not implemented yet");
	}
	


	/**
	 * Package-private, so classes in fojt can call it but subclasses in other packages cannot.
	 */
	boolean containsEvidence(Term t, Constraint cstr, Set<Term> dim, Constraint ecstr){
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	
	public Set<Parfactor> getMessages(Set<Parcluster> parclusters) {
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	protected boolean containsQueryTerm(Term term) {
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	protected Parfactor solve(Set<FuncAppTerm> queryTerms) {
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	protected int width() {
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	protected Set<Parfactor> getModel() {
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	protected Set<Parfactor> getLocalModel() {
		throw new UnsupportedOperationException("not implemented yet");
	}



	protected Set<Parcluster> neighbours() {
		throw new UnsupportedOperationException("not implemented yet");
	}
	

	protected void setVisited(boolean visited) {
		throw new UnsupportedOperationException("not implemented yet");
	}


	protected boolean visited() {
		throw new UnsupportedOperationException("not implemented yet");

	}
	
	public Set<LogicalVar> logicalVars(){
		throw new UnsupportedOperationException("not implemented yet");
	}




	protected Set<Term> dimTerms(){
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	
	protected void resetClusterSet() {
		throw new UnsupportedOperationException("not implemented yet");
	}

	protected void resetVisited() {
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	protected void print(PrintStream out, String indent){
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	protected void printPotential(PrintStream out){
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	@Override
	public String toString() {
		throw new UnsupportedOperationException("not implemented yet");

	}
	
	

	
	/* ***************************** Approximate ***************************** */
	
	
	

	public Message calculateAlphaT(Parfactor message){
		throw new UnsupportedOperationException("not implemented yet");
	}
	
	public void addMessageToLocalModel(Message message){
		throw new UnsupportedOperationException("not implemented yet");
	}

	public boolean containsQueryAllTerm(Collection<Term> terms) {
		throw new UnsupportedOperationException("not implemented yet");
	}


	public boolean containsParfactor(Parfactor parfactor) {
		throw new UnsupportedOperationException("not implemented yet");
	}


	public Message calculateBetaT(Parfactor queryVariable,
			Message queryTerm) {
		throw new UnsupportedOperationException("not implemented yet");
	}

	
	/* ***************************** hybridsolver ***************************** */


	private boolean mark;
	/**
	 * Java leaves this null, and mark false, until they are assigned.
	 */
	private Parcluster upLink;
	
	
	
	
	
}
