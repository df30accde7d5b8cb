package fojt;

import blog.LogicalVar;
import blog.Term;

import common.Util;

import fove.Parfactor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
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
		if (parfactors.isEmpty())
			throw new IllegalArgumentException("Cannot create an FO dtree from an empty set.");
		leaves = new LinkedHashSet<Node>();
		root = construct(parfactors);
	}
	
	/**
	 * Constructs a FoBDD. The false leaf is implicitly contained in this DT.
	 */
	Node construct(Set<Parfactor> parfactors) {
		// ground parfactors and parametric ones get subtrees of their own
		Set<Parfactor> ground = extractGroundFs(parfactors);
		Set<Parfactor> lifted = new LinkedHashSet<Parfactor>(parfactors);
		lifted.removeAll(ground);
		if (Util.verbose())
			System.out.println("FO dtree over " + ground.size() + " ground and " + lifted.size()
					+ " parametric parfactors");
		if (lifted.isEmpty())
			return constructGrDT(ground);
		if (ground.isEmpty())
			return constructParDT(lifted);
		InternalNode n = new InternalNode(randvars(parfactors));
		Set<Node> children = new LinkedHashSet<Node>();
		children.add(constructGrDT(ground));
		children.add(constructParDT(lifted));
		n.addChildren(children);
		return n;
	}

	/**
	 * Returns the parfactors whose terms are ground: they use none of their logical variables.
	 */
	Set<Parfactor> extractGroundFs(Set<Parfactor> parfactors) {
		Set<Parfactor> ground = new LinkedHashSet<Parfactor>();
		for (Parfactor p : parfactors)
			if (p.unusedLogicalVars().size() == p.logicalVars().size())
				ground.add(p);
		return ground;
	}
	
	/**
	 * Constructs the dtree of ground parfactors by splitting them on their terms; each single
	 * parfactor becomes a leaf.
	 */
	Node constructGrDT(Set<Parfactor> parfactors) {
		InternalNode n = new InternalNode(randvars(parfactors));
		Set<Node> children = new LinkedHashSet<Node>();
		for (Set<Parfactor> s : splitRandvars(parfactors))
			children.add((s.size() == 1) ? leaf(s) : constructGrDT(s));
		n.addChildren(children);
		return n;
	}
	
	/**
	 * Partitions the randvars of the given parfactors into partitions s. t. all randvars having the same term appear consistently, i. e. the same index at the corresponding positions within each parfactor.
	 * 
	 * @return randvar partitions inversed
	 */
	List<Set<Parfactor>> partitionRandvars(Set<Parfactor> parfactors) {
		// parfactors are joined when they share a term that not all of them have
		List<Set<Parfactor>> parts = new ArrayList<Set<Parfactor>>();
		Set<Term> common = findCommonTerms(parfactors);
		List<Parfactor> rest = new ArrayList<Parfactor>(parfactors);
		while (!rest.isEmpty()) {
			Set<Parfactor> part = new LinkedHashSet<Parfactor>();
			part.add(rest.remove(0));
			Set<Term> terms = randvars(part);
			for (int j = 0; j < rest.size(); j++) {
				Set<Term> shared = new HashSet<Term>(terms);
				shared.retainAll(rest.get(j).dimTerms());
				if (!shared.isEmpty() && !common.containsAll(shared)) {
					terms.addAll(rest.get(j).dimTerms());
					part.add(rest.remove(j));
					// parfactors passed over before may share the new terms
					j = -1;
				}
			}
			parts.add(part);
		}
		return parts;
	}
	
	/**
	 * Finds common terms(different logvars, no constants) in the argument lists of the parfactors.
	 * 
	 * @return set of common terms
	 */
	Set<Term> findCommonTerms(Set<Parfactor> parfactors) {
		Set<Term> common = null;
		for (Parfactor p : parfactors) {
			if (common == null)
				common = new LinkedHashSet<Term>(p.dimTerms());
			common.retainAll(p.dimTerms());
		}
		return (common == null) ? new LinkedHashSet<Term>() : common;
	}
	
	/**
	 * The given parfactors must be already partitioned s. t. for each randvar term one can create consistent binary DTs using these factors and the leaves are parfactors with a single existing randvar of that randvar term.
	 */
	List<Set<Parfactor>> splitRandvars(Set<Parfactor> parfactors) {
		List<Set<Parfactor>> parts = partitionRandvars(parfactors);
		// all in one part: split it in about half by terms, as the ground dtree does
		if (parts.size() == 1 && parts.get(0).size() > 1) {
			Set<Parfactor> all = parts.get(0);
			Set<Parfactor> split = new LinkedHashSet<Parfactor>();
			findAndSplit(all, split, randvars(all), new LinkedHashSet<Term>(), all.size());
			if (split.isEmpty()) {
				Iterator<Parfactor> it = all.iterator();
				split.add(it.next());
				it.remove();
			}
			parts.add(split);
		}
		return parts;
	}
	
	/**
	 * Constructs the dtree of parametric parfactors; where some logical variables occur in every
	 * term, the node decomposes by partial groundings.
	 */
	Node constructParDT(Set<Parfactor> parfactors) {
		Map<LogicalVar, Set<Term>> dpg = getDPGLogvars(parfactors);
		List<Set<Parfactor>> parts = splitLogvars(parfactors);
		if (!dpg.isEmpty()) {
			DPGNode n = new DPGNode(dpg, findCommonTerms(parfactors));
			n.addRvsWithFittingSubst(randvars(parfactors));
			for (Set<Parfactor> s : parts)
				n.addChild((s.size() == 1) ? leaf(s) : constructParDT(s));
			return n;
		}
		InternalNode n = new InternalNode(randvars(parfactors));
		Set<Node> children = new LinkedHashSet<Node>();
		for (Set<Parfactor> s : parts)
			children.add((s.size() == 1) ? leaf(s) : constructParDT(s));
		n.addChildren(children);
		return n;
	}
	
	/**
	 * Returns the logical variables that occur in every term of every parfactor, each with the
	 * terms it occurs in.
	 */
	Map<LogicalVar, Set<Term>> getDPGLogvars(Set<Parfactor> parfactors) {
		Set<LogicalVar> used = new LinkedHashSet<LogicalVar>();
		setLvsUsed(parfactors, used);
		used.removeAll(unusedLogvars(parfactors));
		Map<LogicalVar, Set<Term>> dpg = new LinkedHashMap<LogicalVar, Set<Term>>();
		for (LogicalVar lv : used) {
			Set<Term> terms = new LinkedHashSet<Term>();
			boolean everywhere = true;
			for (Parfactor p : parfactors)
				for (Term t : p.dimTerms()) {
					if (t.getFreeVars().contains(lv))
						terms.add(t);
					else
						everywhere = false;
				}
			if (everywhere)
				dpg.put(lv, terms);
		}
		return dpg;
	}
	
	/**
	 * Fills logvars with the logical variables that every one of the parfactors uses in a term.
	 */
	void setLvsUsed(Set<Parfactor> parfactors, Set<LogicalVar> logvars) {
		boolean first = true;
		for (Parfactor p : parfactors) {
			Set<LogicalVar> used = new LinkedHashSet<LogicalVar>(p.logicalVars());
			used.removeAll(p.unusedLogicalVars());
			if (first)
				logvars.addAll(used);
			logvars.retainAll(used);
			first = false;
		}
	}
	
	/**
	 * Valid input: Parfactors with logvars.
	 * Partitions the randvars of the given parfactors into partitions s. t. for each logvar there is a partition having all randvars appearing in the at the corresponding position having the same term.
	 * 
	 * @return logvar partitions in correct order
	 */
	List<Set<Parfactor>> partitionLogvars(Set<Parfactor> parfactors) {
		// parfactors using the same number of logical variables go together, most first
		Map<Integer, Set<Parfactor>> byCount = new LinkedHashMap<Integer, Set<Parfactor>>();
		int max = 0;
		for (Parfactor p : parfactors) {
			int n = p.logicalVars().size() - p.unusedLogicalVars().size();
			max = Math.max(max, n);
			if (!byCount.containsKey(n))
				byCount.put(n, new LinkedHashSet<Parfactor>());
			byCount.get(n).add(p);
		}
		List<Set<Parfactor>> parts = new ArrayList<Set<Parfactor>>();
		for (int n = max; n >= 0; n--)
			if (byCount.containsKey(n))
				parts.add(byCount.get(n));
		return parts;
	}
	
	/**
	 * Valid input: parfactor arguments are sorted and in decrement order.
	 * If there is at least one argument list in the parfactors having more then one element then partition logvars is called.
	 */
	List<Set<Parfactor>> splitLogvars(Set<Parfactor> parfactors) {
		boolean several = false;
		for (Parfactor p : parfactors)
			several |= p.logicalVars().size() > 1;
		List<Set<Parfactor>> parts = several ? partitionLogvars(parfactors)
				: splitRandvars(parfactors);
		if (parts.size() < 2)
			parts = splitRandvars(parfactors);
		return parts;
	}
	
	/**
	 * Moves parfactors to splitFactors, one term at a time, as long as that brings the two sets
	 * closer to the same size.
	 * @param terms the terms still to try
	 * @param otherTerms receives the terms the split was made on
	 * @param currDiff the current difference between the sizes of the two sets
	 */
	void findAndSplit(Set<Parfactor> parfactors, Set<Parfactor> splitFactors, Set<Term> terms, Set<Term> otherTerms, int currDiff) {
		Set<Parfactor> bestS = null;
		Set<Parfactor> bestC = null;
		Term bestTerm = null;
		int bestDiff = currDiff;
		for (Term t : terms) {
			Set<Parfactor> tmpS = new LinkedHashSet<Parfactor>(parfactors);
			Set<Parfactor> tmpC = new LinkedHashSet<Parfactor>(splitFactors);
			splitOnTerms(tmpS, tmpC, t);
			int diff = Math.abs(tmpC.size() - tmpS.size());
			// strict, so the first term wins a tie; a split must leave both sides non-empty
			if (diff < bestDiff && !tmpS.isEmpty()) {
				bestDiff = diff;
				bestTerm = t;
				bestS = tmpS;
				bestC = tmpC;
			}
		}
		if (bestTerm != null) {
			parfactors.clear();
			parfactors.addAll(bestS);
			splitFactors.clear();
			splitFactors.addAll(bestC);
			otherTerms.add(bestTerm);
			terms.remove(bestTerm);
			findAndSplit(parfactors, splitFactors, terms, otherTerms, bestDiff);
		}
	}
	
	/**
	 * Moves every parfactor that has the term to splitFactors.
	 */
	void splitOnTerms(Set<Parfactor> parfactors, Set<Parfactor> splitFactors, Term term) {
		Iterator<Parfactor> it = parfactors.iterator();
		while (it.hasNext()) {
			Parfactor p = it.next();
			if (p.dimTerms().contains(term)) {
				splitFactors.add(p);
				it.remove();
			}
		}
	}
	
	Set<Term> randvars(Set<Parfactor> parfactors) {
		Set<Term> rvs = new LinkedHashSet<Term>();
		for (Parfactor p : parfactors)
			rvs.addAll(p.dimTerms());
		return rvs;
	}
	
	/**
	 * Returns the logical variables that a parfactor has but uses in no term.
	 */
	Set<Term> unusedLogvars(Set<Parfactor> parfactors) {
		Set<Term> unused = new LinkedHashSet<Term>();
		for (Parfactor p : parfactors)
			unused.addAll(p.unusedLogicalVars());
		return unused;
	}
	
	private Node leaf(Set<Parfactor> single) {
		LeafNode leaf = new LeafNode(single.iterator().next());
		leaves.add(leaf);
		return leaf;
	}

	public void computeProperties() {
		root.computeProperties();
		if (Util.verbose())
			root.print(System.out, new String(), true);
	}
	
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
