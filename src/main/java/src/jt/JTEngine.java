/*
 * Declares a public class holding a Jtree reference, a Properties object, five long values and an
 * int, with one public constructor taking a Model and Properties. That constructor and all five
 * methods throw Error on entry, so no engine can be built. Because the constructor is the only
 * one, any subclass must chain to it and fails the same way.
 */
package src.jt;

import blog.Model;

import java.util.Properties;

/**
 * This class evaluates the queries of a model.
 */
public class JTEngine {

	private Jtree jt;
	private long start;
	private long sumMarginalize;
	private long sumAbsorb;
	private long end;
	private long jTreeConstruction;
	private Properties properties;
	private int answerCount;

	/**
	 * The constructor for the engine
	 * @param model the BLOG model
	 * @param properties the engine properties
	 */
	public JTEngine(Model model, Properties properties) {
		// Throws Error after the implicit Object super call and before looking at model or
		// properties, so passing null for either gives the same Error rather than a
		// NullPointerException.
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"jt\" does not match the expected package \"src.jt\"\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.Collection cannot be resolved\n\tThe import java.util.LinkedHashSet cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Properties cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tThe hierarchy of the type JTEngine is inconsistent\n\tProperties cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tSystem cannot be resolved\n\tInteger cannot be resolved\n\tProperties cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tevidenceParfactors cannot be resolved\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tevidenceParfactors cannot be resolved to a variable\n\tThe method getFactors() from the type Parfactor refers to the missing type Collection\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tCollection cannot be resolved to a type\n\tpmn cannot be resolved\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tThe method getFactors() from the type Parfactor refers to the missing type Collection\n\tSystem cannot be resolved\n\tqueries cannot be resolved\n\tSystem cannot be resolved to a variable\n\tObject cannot be resolved to a type\n\tqueries cannot be resolved to a variable\n\tCollection cannot be resolved to a type\n\tThe method getVariables() from the type Query refers to the missing type Collection\n\tIllegalArgumentException cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n");
	}

	/**
	 * Answers the queries of the model.
	 */
	public void answerQueries() {
		// Public entry point; throws Error on every call, so no field changes and no output is
		// produced.
		throw new Error("Unresolved compilation problems: \n\tInteger cannot be resolved\n\tProperties cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tevidenceParfactors cannot be resolved\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tevidenceParfactors cannot be resolved to a variable\n\tThe method getFactors() from the type Parfactor refers to the missing type Collection\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n");
	}

	/**
	 * Creates the Junction tree
	 */
	private void createJTree() {
		// Private, so only code inside JTEngine can call it; throws Error on entry.
		throw new Error("Unresolved compilation problems: \n\tSystem cannot be resolved\n\tCollection cannot be resolved to a type\n\tpmn cannot be resolved\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tThe method getFactors() from the type Parfactor refers to the missing type Collection\n\tSystem cannot be resolved\n");
	}

	/**
	 * Computes the answers to the queries
	 */
	private void getAnswers() {
		// Throws Error on entry without reading or changing any field.
		throw new Error("Unresolved compilation problems: \n\tqueries cannot be resolved\n\tSystem cannot be resolved to a variable\n\tObject cannot be resolved to a type\n\tqueries cannot be resolved to a variable\n\tCollection cannot be resolved to a type\n\tThe method getVariables() from the type Query refers to the missing type Collection\n\tIllegalArgumentException cannot be resolved to a type\n");
	}

	/**
	 * Store the statistics into the {@code Properties} structure
	 */
	public void storeStats() {
		// Throws Error before the properties field is read or written.
		throw new Error("Unresolved compilation problem: \n");
	}


	/**
	 * Print the information contained in the JTree
	 */
	public void printJtree() {
		// Throws Error before writing anything, so no partial output appears on any stream.
		throw new Error("Unresolved compilation problem: \n\tSystem cannot be resolved to a variable\n");
	}

}
