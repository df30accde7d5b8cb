package fojt;

import blog.Model;
import blog.Term;

import fove.Parfactor;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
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
        msg = new LinkedHashSet<Parfactor>(parfactors);
	}
	
	/** Returns the parfactors in msg. */
	public Set<Parfactor> content() {
		// copies, so that eliminating on them leaves the message as it is
		Set<Parfactor> copies = new LinkedHashSet<Parfactor>();
		for (Parfactor p : msg)
			copies.add(new Parfactor(p));
		return copies;
	}

	/** Returns the parfactors in msg. */
	public Collection<Parfactor> referenceContent() {
        // Returns a Collection rather than the Set type that content returns, so callers should
        // not rely on Set behaviour here.
        return Collections.unmodifiableCollection(msg);
	}

	/**
	 * Prints the message to stream.
	 * */
	public void print(PrintStream stream) {
		for (Parfactor p : msg)
			stream.println(p.toString());
	}

	/**
	 * Prints the message appropriately to be used in BLOG style model format
	 * */
	public void printModel(PrintStream stream) {
		for (Parfactor p : msg) {
			StringBuilder sb = new StringBuilder();
			sb.append("parfactor ");
			sb.append(p.toString());
			sb.append(" ");
			sb.append(p.potential().toString());
			sb.append(";");
			stream.println(sb.toString());
		}
	}

	/**
	 * Overrides Object.toString, so string concatenation and printing of a Message go through this
	 * method.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (Parfactor p : msg) {
			sb.append(p.toString());
			sb.append(" || ");
		}
		return sb.toString();
	}

	/**
	 * Prints the message with potentials to stream.
	 * */
	public void printWithPotentials(PrintStream stream) {
		for (Parfactor p : msg)
			p.print(stream);
	}
	
	/**
	 * Goes through message parfactors and renames term oldTerm in the
	 * message parfactors to newTerm.
	 * */
	public void renameParfactors(String oldTerm, String newTerm, Model model) {
		Set<Parfactor> renamed = new LinkedHashSet<Parfactor>();
		for (Parfactor p : msg) {
			List<Term> terms = new ArrayList<Term>();
			for (Term t : p.dimTerms())
				terms.add(model.renameTerm(t, oldTerm, newTerm));
			renamed.add(new Parfactor(p.logicalVars(), p.constraint(), terms, p.potential().copy()));
		}
		msg = renamed;
	}
}
