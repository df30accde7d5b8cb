/*
 * Holds static settings for a run (a list of input filenames, a package name, a class name and an
 * output filename) and offers three entry points: a constructor, main and ParseArgs. Each entry
 * point throws an Error with a fixed message as soon as it is called, whatever its arguments. None
 * of them returns normally, so none of them ever reads or sets the static fields. Any caller that
 * reaches one of them gets that Error instead of a result.
 */
package target.classes.JLex;

import java.io.IOException;

import java.util.Vector;

/* This class was built against a missing runtime, so every entry point fails with the compiler's report. */

public class Main {

    /**
     * Static, so one list is shared by every caller in the same class loader. With no initializer
     * it stays null, not an empty Vector, until something assigns it, so any reader must check for
     * null first. It is a raw Vector, so elements come out as Object and need a cast.
     */
    private static Vector m_input_filenames; /* list of input filenames */
    /**
     * The explicit null matches the default a static field already gets. Like the two fields
     * below, it stays null until something assigns it, and once set it is seen by every later
     * caller, because all three are static.
     */
    private static String m_package_name = null;
    private static String m_class_name = null;
    private static String m_output_filename = null;

    /**
     * Throws before returning, so new Main() never yields an instance. Error is unchecked, so
     * callers need no throws clause, and a catch of Exception alone will not stop it. Only a catch
     * of Error or Throwable will.
     */
    public Main() {
        throw new Error("Unresolved compilation problems: \n\tThe type java.io.BufferedReader cannot be resolved. It is indirectly referenced from required .class files\n\tThe type java.util.Random cannot be resolved. It is indirectly referenced from required .class files\n\tThe declared package \"JLex\" does not match the expected package \"target.classes.JLex\"\n\tThe import java.lang.System cannot be resolved\n\tThe import java.lang.Integer cannot be resolved\n\tThe import java.lang.Character cannot be resolved\n\tThe import java.util.Enumeration cannot be resolved\n\tThe import java.util.Stack cannot be resolved\n\tThe import java.util.Hashtable cannot be resolved\n\tThe import java.util.Vector cannot be resolved\n\tStringBuffer cannot be resolved to a type\n\tHashtable cannot be resolved to a type\n\tHashtable cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tHashtable cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tString cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tVector cannot be resolved to a type\n\tjava.io.PrintWriter cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tPrintWriter cannot be resolved to a type\n\tjava.io.PrintWriter cannot be resolved to a type\n\tSystem cannot be resolved\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tPrintWriter cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tjava.io.IOException cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tImplicit super constructor Object() is undefined for default constructor. Must define an explicit constructor\n\tEnumeration cannot be resolved to a type\n\tHashtable cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tjava.io.IOException cannot be resolved to a type\n\tString cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tjava.io.BufferedReader cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n\tThe method impos(String) from the type CError refers to the missing type String\n\tThe method impos(String) from the type CError refers to the missing type String\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n\tjava.io.Reader cannot be resolved to a type\n\tjava.io.PrintWriter cannot be resolved to a type\n\tHashtable cannot be resolved to a type\n\tCloneable cannot be resolved to a type\n\tThe constructor Object() is undefined\n\tThe constructor Object() is undefined\n\tThe constructor Object() is undefined\n\tSystem cannot be resolved\n\tString cannot be resolved to a type\n");
    }

    /**
     * The throws IOException clause never comes into play, because the body throws an Error before
     * any I/O can happen. When launched as a program, the Error is uncaught and ends the main
     * thread with its stack trace. The argv contents are never examined.
     */
    public static void main(String argv[]) throws IOException {
        throw new Error("Unresolved compilation problem: \n\tjava.io.IOException cannot be resolved to a type\n");
    }

    /**
     * Package-private and static, so only code in the same package can call it, without an
     * instance. It throws on entry for any argv, including null or an empty array, so it sets none
     * of the static fields above.
     */
    static void ParseArgs(String[] argv) {
        throw new Error("Unresolved compilation problem: \n\tString cannot be resolved to a type\n");
    }

}
