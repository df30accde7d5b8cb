/*
 * Declares operations over sets of Parfactor objects: a constructor that takes the parfactors of a
 * model, package-level methods that turn a parfactor set into a Node, a subset or list of subsets
 * of parfactors, a set of Terms, or a map from each LogicalVar to Terms, and public accessors for
 * a root Node and a set of leaf Nodes. Each body throws java.lang.Error with a fixed message
 * before any other statement runs. As a result, no call returns a value or changes the root,
 * leaves or blub fields.
 */
package src.fojt;

import blog.LogicalVar;
import blog.Term;

import fove.Parfactor;

import java.util.List;
import java.util.Map;
import java.util.Set;

// Built from a source with unresolved types: every member fails with the compiler's error.
public class FODT {

	private Node root;
	private Set<Node> leaves;
	private int blub;
	
	/**
	 * The Error is thrown for any phi, null or empty included, so a new FODT expression never
	 * completes normally, and the caller gets an Error rather than the IllegalArgumentException
	 * this constructor declares.
	 */
	public FODT(Set<Parfactor> phi) throws IllegalArgumentException {
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"fojt\" does not match the expected package \"src.fojt\"\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.HashMap cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.Iterator cannot be resolved\n\tThe import java.util.LinkedHashSet cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tSet cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tIllegalArgumentException cannot be resolved to a type\n\tIllegalArgumentException cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tString cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSystem cannot be resolved\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method unusedLogicalVars() from the type Parfactor refers to the missing type List\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSuppressWarnings cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method unusedLogicalVars() from the type Parfactor refers to the missing type List\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tSet cannot be resolved to a type\n");
	}

	/**
	 * The parfactors argument is never read; the Error is thrown before any Node could be built or
	 * returned.
	 */
	Node construct(Set<Parfactor> parfactors) {
		throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSystem cannot be resolved\n");
	}

	Set<Parfactor> extractGroundFs(Set<Parfactor> parfactors) {
		throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method unusedLogicalVars() from the type Parfactor refers to the missing type List\n");
	}

	Node constructGrDT(Set<Parfactor> parfactors) {
		throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
	}

	List<Set<Parfactor>> partitionRandvars(Set<Parfactor> parfactors) {
		throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n");
	}

	Set<Term> findCommonTerms(Set<Parfactor> parfactors) {
		throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n");
	}

	List<Set<Parfactor>> splitRandvars(Set<Parfactor> parfactors) {
		throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
	}

	Node constructParDT(Set<Parfactor> parfactors) {
		throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
	}

	/**
	 * No map is built or returned, whatever parfactors holds.
	 */
	Map<LogicalVar, Set<Term>> getDPGLogvars(Set<Parfactor> parfactors) {
		throw new Error("Unresolved compilation problems: \n\tSuppressWarnings cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method unusedLogicalVars() from the type Parfactor refers to the missing type List\n");
	}

	void setLvsUsed(Set<Parfactor> parfactors, Set<LogicalVar> used) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	List<Set<Parfactor>> partitionLogvars(Set<Parfactor> parfactors) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	List<Set<Parfactor>> splitLogvars(Set<Parfactor> parfactors) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	/**
	 * The sizeMin and set arguments are never read, and neither splittable nor nonsplittable is
	 * changed before the Error ends the call.
	 */
	void findAndSplit(Set<Parfactor> splittable,
			Set<Parfactor> nonsplittable, Set<Term> unusedLvs,
			Set<Term> unusedRvs, int sizeMin) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	void splitOnTerms(Set<Parfactor> splittable, Set<Parfactor> nonsplittable, Term term) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	Set<Term> randvars(Set<Parfactor> parfactors) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	Set<Term> unusedLogvars(Set<Parfactor> parfactors) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	/**
	 * Throws before any property is computed, so no state exists to read afterwards.
	 */
	public void computeProperties() {
		throw new Error("Unresolved compilation problem: \n\tSystem cannot be resolved to a variable\n");
	}

	/**
	 * Throws instead of returning the leaves field.
	 */
	public Set<Node> getLeaves() {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	/**
	 * Throws instead of returning the root field, so callers never receive a Node from it.
	 */
	public Node getRoot() {
		throw new Error("Unresolved compilation problem: \n");
	}

}
