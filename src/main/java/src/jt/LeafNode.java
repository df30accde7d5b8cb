/*
 * Declares a package-private DtNode subtype with a private Potential field and a constructor
 * taking a List of BasicVar and a Potential. It overrides computeCutset, computeContextAndCluster,
 * potential, print and toString. The constructor and each of these methods throw Error on entry,
 * so no LeafNode finishes construction and potential() returns no value.
 */
package src.jt;

import blog.BasicVar;

import java.util.List;
import java.io.PrintStream;

import ve.Potential;

/**
 * Package-private, so only src.jt classes can name or extend it.
 */
class LeafNode extends DtNode {

	/**
	 * Private, so only LeafNode's own code can reach this Potential; DtNode and any subclass
	 * cannot read it directly.
	 */
	private Potential pot;

	/**
	 * The implicit super() call runs DtNode's no-argument constructor first; the body then throws
	 * Error without reading vars or potential, so null arguments raise Error rather than
	 * NullPointerException.
	 */
	protected LeafNode(List<BasicVar> vars, Potential potential) {
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"jt\" does not match the expected package \"src.jt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.LinkedHashSet cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tImplicit super constructor Object() is undefined for default constructor. Must define an explicit constructor\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<BasicVar> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<BasicVar> cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSystem cannot be resolved\n\tThe method toString() is undefined for the type BasicVar\n\tSystem cannot be resolved\n\tThread cannot be resolved\n\tSystem cannot be resolved\n\tThe type InternalNode must implement the inherited abstract method DtNode.print(PrintStream, String, boolean)\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<BasicVar> cannot be resolved to a type\n\tSet<BasicVar> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tString cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tString cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe type LeafNode must implement the inherited abstract method DtNode.print(PrintStream, String, boolean)\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n");
	}
	
	@Override
	protected void computeCutset() {
		throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n");
	}

	@Override
	protected void computeContextAndCluster() {
		throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
	}
	
	/**
	 * Throws Error instead of returning any Potential, null included, so the pot field is not
	 * handed out.
	 */
	@Override
	protected Potential potential() {
		throw new Error("Unresolved compilation problem: \n\tOverride cannot be resolved to a type\n");
	}

	/**
	 * Throws Error before writing anything to where, whatever padding and lastChild are.
	 */
	@Override
	protected void print(PrintStream where, String padding, boolean lastChild) {
		throw new Error("Unresolved compilation problem: \n\tOverride cannot be resolved to a type\n");
	}

	/**
	 * Overrides Object.toString, so concatenating or logging a LeafNode raises Error rather than
	 * giving Object's default text.
	 */
	@Override
	public String toString() {
		throw new Error("Unresolved compilation problem: \n\tOverride cannot be resolved to a type\n");
	}
}
