/*
 * Every constructor and method in TestMatrix throws a java.lang.Error as its first and only
 * statement, so none of them reads its arguments, does any work or returns normally. No instance
 * can be made because the sole constructor throws, and the static helpers share no fields and
 * never call each other. The imported Matrix type appears only as a parameter type of one check
 * overload. Error is not a subclass of Exception, so a caller's catch (Exception) block does not
 * stop any of these throws.
 */
package target.classes.Jama.test;

import Jama.Matrix;

/** TestMatrix was built with unresolved compilation problems,
   so every member throws an Error describing them.
*/
public class TestMatrix
{
	/**
	 * This is the only constructor, public and taking no arguments. Because it throws, new
	 * TestMatrix() never yields an object, and any subclass constructor that chains to it throws
	 * as well.
	 */
	public TestMatrix ()
	{
		// The message is one constant literal of newline-separated, tab-indented lines. Nothing
		// from the call is added to it, so every construction attempt produces identical text.
		throw new Error("Unresolved compilation problems: \n\tThe type java.io.Serializable cannot be resolved. It is indirectly referenced from required .class files\n\tThe type java.text.NumberFormat cannot be resolved. It is indirectly referenced from required .class files\n\tThe declared package \"Jama.test\" does not match the expected package \"target.classes.Jama.test\"\n\tThe import java.util.zip cannot be resolved\n\tThe import java.text.DecimalFormat cannot be resolved\n\tThe import java.text.DecimalFormatSymbols cannot be resolved\n\tThe import java.util.Locale cannot be resolved\n\tImplicit super constructor Object() is undefined for default constructor. Must define an explicit constructor\n\tString cannot be resolved to a type\n\tThe method print(String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tIllegalArgumentException cannot be resolved to a type\n\tIllegalArgumentException cannot be resolved to a type\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tIllegalArgumentException cannot be resolved to a type\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.RuntimeException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method print(String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.RuntimeException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.RuntimeException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.RuntimeException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.IllegalArgumentException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.IllegalArgumentException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.RuntimeException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.IllegalArgumentException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.RuntimeException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.IllegalArgumentException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.RuntimeException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tMath cannot be resolved\n\tRuntimeException cannot be resolved to a type\n\tMath cannot be resolved\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n");
	}

	/**
	 * This is the entry point when the class is launched. argv is never read, and the Error thrown
	 * on entry escapes main uncaught, so the default handler prints its stack trace for the main
	 * thread.
	 */
	public static void main (String[] argv)
	{
		// The message text differs from the constructor's but is likewise fixed and independent of
		// argv, so any launch arguments produce the same output.
		throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tThe method print(String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tIllegalArgumentException cannot be resolved to a type\n\tIllegalArgumentException cannot be resolved to a type\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tIllegalArgumentException cannot be resolved to a type\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.RuntimeException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method print(String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.RuntimeException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.RuntimeException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.RuntimeException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.IllegalArgumentException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.IllegalArgumentException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.RuntimeException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.IllegalArgumentException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.RuntimeException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.IllegalArgumentException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.RuntimeException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_failure(int, String, String) from the type TestMatrix refers to the missing type String\n\tjava.lang.ArrayIndexOutOfBoundsException cannot be resolved to a type\n\tThe method try_success(String, String) from the type TestMatrix refers to the missing type String\n");
	}

	/**
	 * Overload resolution picks among the four check signatures by the static argument types at
	 * the call site. For example, two int arguments widen to this check(double, double) form.
	 * Whichever overload is chosen, the body throws before x and y are compared, so no tolerance
	 * or difference is ever computed.
	 */
	private static void check (double x, double y)
	{
		throw new Error("Unresolved compilation problem: \n\tMath cannot be resolved\n");
	}

	/**
	 * Array lengths are never inspected. A null or mismatched-length pair raises the same Error as
	 * equal arrays, because the throw comes before any dereference that could cause a
	 * NullPointerException.
	 */
	private static void check (double[] x, double[] y)
	{
		throw new Error("Unresolved compilation problem: \n\tRuntimeException cannot be resolved to a type\n");
	}

	/**
	 * This overload is private to the class like the other check forms, so only code inside
	 * TestMatrix can reach it. Any jagged or empty double[][] inputs end in the same throw.
	 */
	private static void check (double[][] x, double[][] y)
	{
		// Unlike the sibling overloads, this message has its header line and no detail lines after
		// it.
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * This is the only place the Jama.Matrix type is used, so it is what ties this class to that
	 * library. No Matrix method is invoked, and null Matrix arguments throw the same Error as real
	 * ones.
	 */
	private static void check (Matrix x, Matrix y)
	{
		throw new Error("Unresolved compilation problem: \n\tMath cannot be resolved\n");
	}

	/**
	 * print(String) has package access, so other classes in target.classes.Jama.test can call it,
	 * and they receive the Error instead of any printed text.
	 */
	static void print (String s)
	{
		throw new Error("Unresolved compilation problem: \n\tString cannot be resolved to a type\n");
	}

	/**
	 * Declared void with two String parameters, s and e, neither of which is read. A call
	 * therefore ends only by throwing, whatever strings are passed.
	 */
	static void try_success (String s, String e)
	{
		throw new Error("Unresolved compilation problem: \n\tString cannot be resolved to a type\n");
	}

	/**
	 * Declared to return an int, but the throw means control never reaches a return, so no count
	 * ever comes back. In a caller written as n = try_failure(n, s, e), the assignment never
	 * happens and n keeps its old value while the Error propagates.
	 */
	static int try_failure (int count, String s, String e)
	{
		throw new Error("Unresolved compilation problem: \n\tString cannot be resolved to a type\n");
	}

	/**
	 * Shares try_failure's signature shape and behaves identically. The count argument is neither
	 * incremented nor returned, so warnings and failures cannot be told apart by any result.
	 */
	static int try_warning (int count, String s, String e)
	{
		throw new Error("Unresolved compilation problem: \n\tString cannot be resolved to a type\n");
	}

	/**
	 * This overloads print(String) by parameter list and is private, so only TestMatrix's own
	 * members can select it. width and precision are never applied; zero, negative or huge values
	 * give the same Error as sensible ones.
	 */
	private static void print (double[] row, int width, int precision)
	{
		// The throw precedes any access to row, so a null or empty row produces no different
		// outcome.
		throw new Error("Unresolved compilation problem: \n\tSystem cannot be resolved\n");
	}
}
