/*
 * Declares a class whose constructor and static methods each throw java.lang.Error as soon as they
 * are entered, so none of them returns normally or changes any state. Creating an instance,
 * running main or calling ParseArgs ends the calling thread with that Error unless some caller
 * catches Error. Nothing shown here assigns the four static fields, so they keep their default
 * null values.
 */
package target.classes.gcf_v1_2.JLex;

import java.io.IOException;

import java.util.Vector;

/**
 * Main for JLex, the Lexical Analyzer Generator.
 * Every member fails at run time with the compiler's unresolved-problem error.
 */
public class Main {
	/**
	 * This field and the three below are static, so one copy is shared by the whole class rather
	 * than per instance; as reference fields they start as null, so any reader must allow for null
	 * until something assigns them.
	 */
	private static Vector m_input_filenames;
	private static String m_package_name;
	private static String m_class_name;
	private static String m_output_filename;

	/**
	 * The Error is thrown before construction finishes, so new Main() never yields an object;
	 * because Error is unchecked, callers compile without any throws clause or catch for it.
	 */
	public Main() {
		// The message is one fixed string that does not depend on any argument or field, so every
		// construction fails the same way.
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"JLex\" does not match the expected package \"target.classes.gcf-v1.2.JLex\"\n\tThe import java.lang.System cannot be resolved\n\tThe import java.lang.Integer cannot be resolved\n\tThe import java.lang.Character cannot be resolved\n\tThe import java.util.Enumeration cannot be resolved\n\tThe import java.util.Stack cannot be resolved\n\tThe import java.util.Hashtable cannot be resolved\n\tThe import java.util.Vector cannot be resolved\n\tStringBuffer cannot be resolved to a type\n\tHashtable cannot be resolved to a type\n\tHashtable cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tHashtable cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tString cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tVector cannot be resolved to a type\n\tjava.io.PrintWriter cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tPrintWriter cannot be resolved to a type\n\tjava.io.PrintWriter cannot be resolved to a type\n\tSystem cannot be resolved\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tPrintWriter cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tjava.io.IOException cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tImplicit super constructor Object() is undefined for default constructor. Must define an explicit constructor\n\tEnumeration cannot be resolved to a type\n\tHashtable cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tString cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tjava.io.BufferedReader cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n\tThe method impos(String) from the type CError refers to the missing type String\n\tThe method impos(String) from the type CError refers to the missing type String\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n\tjava.io.Reader cannot be resolved to a type\n\tjava.io.PrintWriter cannot be resolved to a type\n\tHashtable cannot be resolved to a type\n\tCloneable cannot be resolved to a type\n\tThe constructor Object() is undefined\n\tThe constructor Object() is undefined\n\tThe constructor Object() is undefined\n\tSystem cannot be resolved\n\tString cannot be resolved to a type\n");
	}

	/**
	 * Declares IOException but never throws it; the only way out is the unchecked Error, so a
	 * launcher that starts this class as its entry point ends with that Error and a nonzero exit
	 * status unless something catches it. The argv array is never read, so its length, contents or
	 * nullness make no difference.
	 */
	public static void main(String argv[]) throws IOException {
		throw new Error("Unresolved compilation problem: \n\tjava.io.IOException cannot be resolved to a type\n");
	} // main()

	/**
	 * Package-private, so only classes in this same package can call it. Like main it ignores
	 * argv, whether null or not, and throws at once, so none of the static fields is set by a
	 * call.
	 */
	static void ParseArgs(String argv[]) {
		throw new Error("Unresolved compilation problem: \n\tString cannot be resolved to a type\n");
	}
}
