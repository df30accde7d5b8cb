/*
 * Defines a command-line option type derived from AbstractOption that carries a documentation
 * string and a java.util.Properties value. Construction first runs the AbstractOption constructor
 * with two null arguments and then throws java.lang.Error, so no object of this type finishes
 * construction and neither field is assigned. The three overriding methods and getValue likewise
 * end by throwing Error instead of returning, so the value type they declare is never produced.
 */
package target.classes.resources.gcf_v1_2.common.cmdline;

import java.util.Properties;

public class PropertiesOption extends AbstractOption {
	

	/**
	 * No statement in this class assigns this field, so it keeps the null default of a reference
	 * field.
	 */
	private String docStr;
	/**
	 * This is the type that getValue declares as its result; like docStr, nothing here writes it.
	 */
	private Properties value;

	
	public PropertiesOption (String shortForm, String longForm, 
							 Properties defaultValue, String docString) {
		// Java requires the superclass constructor call to come first, so AbstractOption's
		// constructor runs with both arguments null, and whatever it does happens before the Error
		// on the next line stops construction.
		super(null, null);
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"common.cmdline\" does not match the expected package \"target.classes.resources.gcf-v1.2.common.cmdline\"\n\tThe return types are incompatible for the inherited methods Option.getShortForms(), AbstractOption.getShortForms()\n\tThe return types are incompatible for the inherited methods Option.getLongForms(), AbstractOption.getLongForms()\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tString cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tString cannot be resolved to a type\n\tStringBuffer cannot be resolved to a type\n\tStringBuffer cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tString cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tString cannot be resolved to a type\n\tProperties cannot be resolved to a type\n");
	}
	
	
	/**
	 * The annotation requires AbstractOption or one of its supertypes to declare expectsValue(),
	 * so any change to this signature must keep matching that declaration.
	 */
	@Override
	public boolean expectsValue() {
		throw new Error("Unresolved compilation problem: \n");
	}
	
	
	/**
	 * The two String parameters are handed over by the caller; the body reads neither of them
	 * before it throws.
	 */
	@Override
	public void recordOccurrence (String shortForm, String longForm) {
		throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tProperties cannot be resolved to a type\n");
	}

	
	/**
	 * As an override, this is the method reached through an AbstractOption reference as well, so
	 * those calls also end in the thrown Error.
	 */
	@Override
	public String getUsageString () {
		throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tStringBuffer cannot be resolved to a type\n\tStringBuffer cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tString cannot be resolved to a type\n");
	}
    
  
	/**
	 * getValue is declared only here, not marked as an override, so callers need a
	 * PropertiesOption reference to reach it.
	 */
	public Properties getValue () {
		throw new Error("Unresolved compilation problems: \n\tProperties cannot be resolved to a type\n\tProperties cannot be resolved to a type\n");
	}
}
