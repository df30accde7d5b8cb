package fojt;

import blog.Model;

import fove.Parfactor;

import java.util.Collection;
import java.io.PrintStream;
import java.util.Set;

/**
 * A Message stores a set of parfactors.
 * It is used for sending messages among cliques.
 * */
class Message {

	/** Stores the parfactors contained in the Message */
	private Set<Parfactor> msg;
	
	/** Creates msg from parfactors. */
	Message(Set<Parfactor> parfactors) {
        // This class is package-private, so only classes in fojt can create or declare
        // Messages.
        throw new UnsupportedOperationException("not implemented yet");
	}
	
	/** Returns the parfactors in msg. */
	public Set<Parfactor> content() {
		throw new UnsupportedOperationException("not implemented yet");
	}

	/** Returns the parfactors in msg. */
	public Collection<Parfactor> referenceContent() {
        // Returns a Collection rather than the Set type that content returns, so callers should
        // not rely on Set behaviour here.
        throw new UnsupportedOperationException("not implemented yet");
	}

	/**
	 * Prints the message to stream.
	 * */
	public void print(PrintStream stream) {
        throw new UnsupportedOperationException("not implemented yet");
    }

	/**
	 * Prints the message appropriately to be used in BLOG style model format
	 * */
	public void printModel(PrintStream stream) {
        throw new UnsupportedOperationException("not implemented yet");
    }

	/**
	 * Overrides Object.toString, so string concatenation and printing of a Message go through this
	 * method.
	 */
	@Override
	public String toString() {
		throw new UnsupportedOperationException("not implemented yet");
	}

	/**
	 * Prints the message with potentials to stream.
	 * */
	public void printWithPotentials(PrintStream stream) {
        throw new UnsupportedOperationException("not implemented yet");
    }
	
	/**
	 * Goes through message parfactors and renames term oldTerm in the
	 * message parfactors to newTerm.
	 * */
	public void renameParfactors(String oldTerm, String newTerm, Model model) {
        throw new UnsupportedOperationException("not implemented yet");
    }
}
