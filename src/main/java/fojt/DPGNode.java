package fojt;

import blog.LogicalVar;
import blog.Term;

import fove.Constraint;

import java.util.Map;
import java.io.PrintStream;
import java.util.Set;

// Built from a source with unresolved types: every member fails with the compiler's error.
class DPGNode extends Node{

	private Set<LogicalVar> logvars;
	private Constraint constraint;
	
	protected DPGNode(Map<LogicalVar, Set<Term>> sc, Set<Term> cutset) {
		throw new UnsupportedOperationException("not implemented yet");
	}

	protected void addChild(Node child) {
		throw new UnsupportedOperationException("not implemented yet");
	}

	@Override
	public Set<LogicalVar> clusterLogicalVars() {
		throw new UnsupportedOperationException("not implemented yet");
	}

	@Override
	protected void computeCutset() {
		throw new UnsupportedOperationException("not implemented yet");
	}

	void addRvsWithFittingSubst(Set<Term> unusedRVs) {
		throw new UnsupportedOperationException("not implemented yet");
	}

	@Override
	protected Constraint constraint() {
		throw new UnsupportedOperationException("not implemented yet");
	}

	@Override
	protected Set<LogicalVar> logicalVars() {
		throw new UnsupportedOperationException("not implemented yet");
	}

	@Override
	protected void print(PrintStream out, String prefix, boolean b) {
		throw new UnsupportedOperationException("not implemented yet");
	}

	@Override
	public String toString() {
		throw new UnsupportedOperationException("not implemented yet");
	}

}
