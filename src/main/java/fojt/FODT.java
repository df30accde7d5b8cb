package fojt;

import blog.LogicalVar;
import blog.Term;

import fove.Parfactor;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Decision tree over a set of parfactors; per the construct comment, the false leaf is implicit
 * and never stored among the leaves.
 */
public class FODT {
	
	private Node root;
	private Set<Node> leaves;
	
	/**
	 * IllegalArgumentException is unchecked, so declaring it here does not force callers to catch
	 * it.
	 */
	public FODT(Set<Parfactor> parfactors) throws IllegalArgumentException {
	}
	
	/**
	 * Constructs a FoBDD. The false leaf is implicitly contained in this DT.
	 */
	Node construct(Set<Parfactor> parfactors) {
		return null;
	}

	Set<Parfactor> extractGroundFs(Set<Parfactor> parfactors) {
		return null;
	}
	
	Node constructGrDT(Set<Parfactor> parfactors) {
		return null;
	}
	
	/**
	 * Partitions the randvars of the given parfactors into partitions s. t. all randvars having the same term appear consistently, i. e. the same index at the corresponding positions within each parfactor.
	 * 
	 * @return randvar partitions inversed
	 */
	List<Set<Parfactor>> partitionRandvars(Set<Parfactor> parfactors) {
		return null;
	}
	
	/**
	 * Finds common terms(different logvars, no constants) in the argument lists of the parfactors.
	 * 
	 * @return set of common terms
	 */
	Set<Term> findCommonTerms(Set<Parfactor> parfactors) {
		return null;
	}
	
	/**
	 * The given parfactors must be already partitioned s. t. for each randvar term one can create consistent binary DTs using these factors and the leaves are parfactors with a single existing randvar of that randvar term.
	 */
	List<Set<Parfactor>> splitRandvars(Set<Parfactor> parfactors) {
		return null;
	}
	
	Node constructParDT(Set<Parfactor> parfactors) {
		return null;
	}
	
	Map<LogicalVar, Set<Term>> getDPGLogvars(Set<Parfactor> parfactors) {
		return null;
	}
	
	void setLvsUsed(Set<Parfactor> parfactors, Set<LogicalVar> logvars) {
		
	}
	
	/**
	 * Valid input: Parfactors with logvars.
	 * Partitions the randvars of the given parfactors into partitions s. t. for each logvar there is a partition having all randvars appearing in the at the corresponding position having the same term.
	 * 
	 * @return logvar partitions in correct order
	 */
	List<Set<Parfactor>> partitionLogvars(Set<Parfactor> parfactors) {
		return null;
	}
	
	/**
	 * Valid input: parfactor arguments are sorted and in decrement order.
	 * If there is at least one argument list in the parfactors having more then one element then partition logvars is called.
	 */
	List<Set<Parfactor>> splitLogvars(Set<Parfactor> parfactors) {
		return null;
	}
	
	void findAndSplit(Set<Parfactor> parfactors, Set<Parfactor> splitFactors, Set<Term> terms, Set<Term> otherTerms, int index) {
		
	}
	
	void splitOnTerms(Set<Parfactor> parfactors, Set<Parfactor> splitFactors, Term term) {
		
	}
	
	Set<Term> randvars(Set<Parfactor> parfactors) {
		return null;
	}
	
	Set<Term> unusedLogvars(Set<Parfactor> parfactors) {
		return null;
	}
	
	public void computeProperties() { }
	
	public Set<Node> getLeaves() {
		// Returns the stored set itself rather than a copy, so a caller that changes it changes
		// this tree's leaves.
		return leaves;
	}
	
	public Node getRoot() {
		// Returns the stored node itself, so changes through it act on this tree.
		return root;
	}

	private int blub;
	
}
