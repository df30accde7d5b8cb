/*
 * Groups decomposition-tree children under one inner node, derives its cutset from the variables
 * the children share, and prints the subtree.
 */
package jt;

import blog.BasicVar;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class InternalNode extends DtNode {

	protected InternalNode(Set<BasicVar> set) {
		this.children = new ArrayList<DtNode>();
		this.randvars = set;
		parent = null;
		acutset = new LinkedHashSet<BasicVar>();
	}


	/**
	 * Every child gets this node as its parent, which computeCutset tests to tell the root apart
	 * from inner nodes.
	 */
	protected void addChildren(Set<DtNode> cs) {
		children.addAll(cs);
		for (DtNode c : children) {
			c.parent = this;
		}

	}


	@Override
	protected void computeCutset() {
		cutset = new LinkedHashSet<BasicVar>();
		// compCut removes entries as it goes, so it works on a copy and children is left
		// untouched.
		List<DtNode> copy = new ArrayList<DtNode>(children);
		compCut(copy);
		if (parent != null) {
			cutset.removeAll(acutset);
		}

	}

	/**
	 * Adds each pairwise intersection of children's variables to cutset: children {x,y}, {y,z},
	 * {x,z} give {z} and {x}, then {y} on recursion. A single child contributes all its variables.
	 */
	private void compCut(List<DtNode> cs) {
		// look at two children after each other
		Set<BasicVar> cuttmp = new LinkedHashSet<BasicVar>();
		DtNode c = cs.remove(cs.size() - 1);
		if (cs.size() == 0){
			cutset.addAll(c.randvars);
			return;
	}
		for (int i = cs.size() - 1; i >= 0; i--) {
			cuttmp.addAll(c.randvars);
			cuttmp.retainAll(cs.get(i).randvars);
			cutset.addAll(cuttmp);
			cuttmp.clear();
		}
		// The one remaining child was already paired with every other child above.
		if (cs.size() == 1)
			return;
		
		compCut(cs);
	}


	@Override
	protected void print(PrintStream out, String pre, boolean withClusters) {
		StringBuilder sb = new StringBuilder();
		sb.append(pre);
		sb.append("Int: ");

		if (withClusters) {
			sb.append("cutset: ");
			sb.append(cutset.toString());
			sb.append(", context: ");
			sb.append(context.toString());
		} else {
			sb.append(randvars.toString());
		}

		out.println(sb.toString());

		for (DtNode c : children) {
			c.print(out, pre + "\t", withClusters);
		}

	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Int: ");
		sb.append(cluster.toString());
		return sb.toString();
	}

}
