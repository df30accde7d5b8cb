package src.fojt;

import blog.LogicalVar;
import blog.Term;

import fove.Constraint;

import unnamed.Map;
import unnamed.PrintStream;
import unnamed.Set;

// Built from a source with unresolved types: every member fails with the compiler's error.
class DPGNode extends Node{

	private Set<LogicalVar> logvars;
	private Constraint constraint;
	
	protected DPGNode(Map<LogicalVar, Set<Term>> sc, Set<Term> cutset) {
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"fojt\" does not match the expected package \"src.fojt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.Collections cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.Iterator cannot be resolved\n\tThe import java.util.LinkedHashSet cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tImplicit super constructor Object() is undefined for default constructor. Must define an explicit constructor\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tThe method getFreeVars() from the type ArgSpec refers to the missing type Set\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<Term> cannot be resolved to a type\n\tThe method clusterLogicalVars() from the type Node refers to the missing type Set\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tThe method getFreeVars() from the type ArgSpec refers to the missing type Set\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tThe method getFreeVars() from the type ArgSpec refers to the missing type Set\n\tPrintStream cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tThe type DPGNode must implement the inherited abstract method Node.print(PrintStream, String, boolean)\n\tSet cannot be resolved to a type\n\tMap cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tThe method getFreeVars() from the type ArgSpec refers to the missing type Set\n\tSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tThe type InternalNode must implement the inherited abstract method Node.print(PrintStream, String, boolean)\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tList cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tThe type LeafNode must implement the inherited abstract method Node.print(PrintStream, String, boolean)\n\tList cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n");
	}

	protected void addChild(Node child) {
		throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n");
	}

	@Override
	public Set<LogicalVar> clusterLogicalVars() {
		throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tThe method getFreeVars() from the type ArgSpec refers to the missing type Set\n\tSet cannot be resolved to a type\n");
	}

	@Override
	protected void computeCutset() {
		throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
	}

	void addRvsWithFittingSubst(Set<Term> unusedRVs) {
		throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
	}

	@Override
	protected Constraint constraint() {
		throw new Error("Unresolved compilation problem: \n\tOverride cannot be resolved to a type\n");
	}

	@Override
	protected Set<LogicalVar> logicalVars() {
		throw new Error("Unresolved compilation problem: \n\tOverride cannot be resolved to a type\n");
	}

	@Override
	protected void print(PrintStream out, String prefix, boolean b) {
		throw new Error("Unresolved compilation problem: \n\tOverride cannot be resolved to a type\n");
	}

	@Override
	public String toString() {
		throw new Error("Unresolved compilation problem: \n\tOverride cannot be resolved to a type\n");
	}

}
