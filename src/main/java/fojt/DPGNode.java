package fojt;

import blog.LogicalVar;
import blog.Term;

import fove.Constraint;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A node of the FO dtree that decomposes its parfactors by partial groundings: some logical
 * variables occur in every term below it, so that each grounding of them gives a part of the
 * model of the same shape.
 */
class DPGNode extends Node{

	private Set<LogicalVar> logvars;
	private Constraint constraint;
	
	/**
	 * Creates the node for the given logical variables, each with the terms it occurs in, and
	 * the terms its parfactors share.
	 */
	protected DPGNode(Map<LogicalVar, Set<Term>> sc, Set<Term> cutset) {
		logvars = new LinkedHashSet<LogicalVar>(sc.keySet());
		randvars = new LinkedHashSet<Term>();
		for (Set<Term> ts : sc.values())
			randvars.addAll(ts);
		this.cutset = new LinkedHashSet<Term>(cutset);
		parent = null;
	}

	/**
	 * Adds a child; its terms become terms of this node. The constraint of the first parfactor
	 * below, on the decomposing logical variables, is the constraint of this node.
	 */
	protected void addChild(Node child) {
		children.add(child);
		child.parent = this;
		randvars.addAll(child.randvars);
		if (constraint == null && child.parfactor() != null)
			constraint = child.parfactor().constraint().restrictTo(logvars);
	}

	@Override
	public Set<LogicalVar> clusterLogicalVars() {
		Set<LogicalVar> lvs = super.clusterLogicalVars();
		lvs.addAll(logvars);
		return lvs;
	}

	/**
	 * The cutset holds the terms that the children share, and the terms given at construction.
	 */
	@Override
	protected void computeCutset() {
		Set<Term> shared = new LinkedHashSet<Term>();
		List<Node> cs = new ArrayList<Node>(children);
		for (int i = 0; i < cs.size(); i++)
			for (int j = i + 1; j < cs.size(); j++) {
				Set<Term> both = new LinkedHashSet<Term>(cs.get(i).randvars);
				both.retainAll(cs.get(j).randvars);
				shared.addAll(both);
			}
		cutset.addAll(shared);
		if (parent != null)
			cutset.removeAll(acutset);
	}

	/**
	 * Adds to this node the given terms that contain one of its decomposing logical variables.
	 */
	void addRvsWithFittingSubst(Set<Term> terms) {
		for (Term t : terms)
			for (LogicalVar lv : t.getFreeVars())
				if (logvars.contains(lv))
					randvars.add(t);
	}

	@Override
	protected Constraint constraint() {
		return constraint;
	}

	@Override
	protected Set<LogicalVar> logicalVars() {
		return new LinkedHashSet<LogicalVar>(logvars);
	}

	@Override
	protected void print(PrintStream out, String prefix, boolean withClusters) {
		StringBuilder sb = new StringBuilder();
		sb.append(prefix);
		sb.append("DPG ");
		sb.append(logvars.toString());
		sb.append(": ");
		if (withClusters) {
			sb.append("cutset: ");
			sb.append(cutset.toString());
			sb.append(", context: ");
			sb.append(context.toString());
		}
		else
			sb.append(randvars.toString());
		out.println(sb.toString());
		for (Node c : children)
			c.print(out, prefix + "\t", withClusters);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("DPG ");
		sb.append(logvars.toString());
		sb.append(": ");
		sb.append(cluster == null ? randvars.toString() : cluster.toString());
		return sb.toString();
	}
}
