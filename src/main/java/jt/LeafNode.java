/*
 * Holds a variable set and a potential as a decomposition-tree leaf, with an empty cutset and a
 * cluster covering all its variables.
 */
package jt;

import blog.BasicVar;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import ve.Potential;

class LeafNode extends DtNode {
	private Potential pot;

	protected LeafNode(List<BasicVar> rvs, Potential p) {
		this.children = new ArrayList<DtNode>();
		this.pot = p;
		// Duplicate variables in rvs collapse here, keeping first-seen order.
		this.randvars = new LinkedHashSet<BasicVar>(rvs);
		this.parent = null;
		acutset = new LinkedHashSet<BasicVar>();

	}

	@Override
	protected void computeCutset() {
		this.cutset = new LinkedHashSet<BasicVar>();

	}

	@Override
	protected void computeContextAndCluster() {
		// Context is the leaf's variables that also appear in acutset, e.g. {x,y} with acutset
		// {y,z} gives {y}; with the constructor's empty acutset the context is empty.
		this.context = new LinkedHashSet<BasicVar>(randvars);
		this.context.retainAll(this.acutset);
		this.cluster = new LinkedHashSet<BasicVar>(randvars);
	}

	@Override
	protected Potential potential() {
		return pot;
	}

	@Override
	protected void print(PrintStream out, String pre, boolean withClusters) {
		StringBuilder sb = new StringBuilder();
		sb.append(pre);
		sb.append("Leaf: ");
		if (withClusters) {
			sb.append("cutset: ");
			sb.append(this.cutset.toString());
			sb.append(", context: ");
			sb.append(this.context.toString());
		} else
			sb.append(this.randvars.toString());

		out.println(sb.toString());

	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("Leaf: ");

		sb.append(this.randvars.toString());

		return sb.toString();
	}
}
