/*
 * Declares a package-private DtNode subtype whose constructor, addChildren, compCut and its
 * overrides of computeCutset, print and toString all throw Error as soon as they are entered. No
 * call here returns normally and no instance finishes construction. The arguments to each call are
 * never examined, so null, empty or duplicate-filled inputs all end in the same Error.
 */
package src.jt;

import blog.BasicVar;

import java.util.List;
import java.io.PrintStream;
import java.util.Set;

/**
 * Package-private, so only classes in src.jt can name or extend it; a subclass constructor must
 * chain to the constructor below and so also throws.
 */
class InternalNode extends DtNode {

	/**
	 * The implicit super() call to DtNode's no-argument constructor runs before this body, so that
	 * constructor's effects happen even though this one then throws Error.
	 */
	protected InternalNode(Set<BasicVar> vars) {
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"jt\" does not match the expected package \"src.jt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.LinkedHashSet cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tImplicit super constructor Object() is undefined for default constructor. Must define an explicit constructor\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<BasicVar> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<BasicVar> cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSystem cannot be resolved\n\tThe method toString() is undefined for the type BasicVar\n\tSystem cannot be resolved\n\tThread cannot be resolved\n\tSystem cannot be resolved\n\tThe type InternalNode must implement the inherited abstract method DtNode.print(PrintStream, String, boolean)\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<BasicVar> cannot be resolved to a type\n\tSet<BasicVar> cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tString cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tString cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe type LeafNode must implement the inherited abstract method DtNode.print(PrintStream, String, boolean)\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tOverride cannot be resolved to a type\n");
	}
	
	/**
	 * Throws Error without reading childNodes, so a null, empty or non-empty set gives the same
	 * outcome.
	 */
	protected void addChildren(Set<DtNode> childNodes) {
		throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n");
	}

	@Override
	protected void computeCutset() {
		throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
	}
	
	/**
	 * Default access makes this callable from any src.jt class but not from subclasses in other
	 * packages; it throws Error whatever lambdaNodes holds, null included.
	 */
	void compCut(List<DtNode> lambdaNodes) {
		throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet<BasicVar> cannot be resolved to a type\n\tSet<BasicVar> cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
	}
	
	/**
	 * Overrides DtNode's print(PrintStream, String, boolean); nothing is written to where before
	 * Error is thrown, so the stream is left as it was.
	 */
	@Override
	protected void print(PrintStream where, String padding, boolean lastChild) {
		throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tString cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n");
	}
	
	/**
	 * Overrides Object.toString, so string concatenation, String.valueOf or a logger formatting
	 * this node raises Error instead of yielding Object's default text.
	 */
	@Override
	public String toString() {
		throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tString cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
	}

}
