package src.fojt;

import blog.Model;

import fove.Parfactor;

import unnamed.Collection;
import unnamed.PrintStream;
import unnamed.Set;

/**
 * A Message stores a set of parfactors.
 * It is used for sending messages among cliques.
 * */
class Message {

	/** Stores the parfactors contained in the Message */
	private Set<Parfactor> msg;
	
	/** Creates msg from parfactors. */
	Message(Set<Parfactor> parfactors) {
        // This class is package-private, so only classes in src.fojt can create or declare
        // Messages.
        throw new Error("Unresolved compilation problems: \n\tThe declared package \"fojt\" does not match the expected package \"src.fojt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.Collection cannot be resolved\n\tThe import java.util.Collections cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tSet cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tCollection cannot be resolved to a type\n\tCollections cannot be resolved\n\tSet cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n\tString cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
	}
	
	/** Returns the parfactors in msg. */
	public Set<Parfactor> content() {
		throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
	}

	/** Returns the parfactors in msg. */
	public Collection<Parfactor> referenceContent() {
        // Returns a Collection rather than the Set type that content returns, so callers should
        // not rely on Set behaviour here.
        throw new Error("Unresolved compilation problems: \n\tCollection cannot be resolved to a type\n\tCollections cannot be resolved\n\tSet cannot be resolved to a type\n");
	}

	/**
	 * Prints the message to stream.
	 * */
	public void print(PrintStream stream) {
        throw new Error("Unresolved compilation problems: \n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n");
    }

	/**
	 * Prints the message appropriately to be used in BLOG style model format
	 * */
	public void printModel(PrintStream stream) {
        throw new Error("Unresolved compilation problems: \n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n");
    }

	/**
	 * Overrides Object.toString, so string concatenation and printing of a Message go through this
	 * method.
	 */
	@Override
	public String toString() {
		throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tStringBuilder cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method toString() from the type Parfactor refers to the missing type String\n");
	}

	/**
	 * Prints the message with potentials to stream.
	 * */
	public void printWithPotentials(PrintStream stream) {
        throw new Error("Unresolved compilation problems: \n\tPrintStream cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
    }
	
	/**
	 * Goes through message parfactors and renames term oldTerm in the
	 * message parfactors to newTerm.
	 * */
	public void renameParfactors(String oldTerm, String newTerm, Model model) {
        throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
    }
}
