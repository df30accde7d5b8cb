/*
 * Declares a class that holds an Integer array, an int array and a double array. Its static
 * methods take one or more MultiArray instances, together with a List of Integer, a boolean array
 * or DimMapping objects, and return a MultiArray. Its instance methods read or write a single
 * double value for an argument tuple, given either as an int array or as a List of Integer, and
 * also offer whole-array operations and printing to a PrintStream. A private inner class pairs an
 * int position with an int array of change amounts and is obtained through trackingPointer.
 */
package target.classes.ve;

import common.TupleIterator;

import java.util.List;

import unnamed.DimMapping;
import java.io.PrintStream;

/**
 * MultiArrays support the representation of discrete functions with multiple
 * arguments (corresponding to either potentials in graphical models, or other
 * domains). MultiArrays exist from an association between a function's arguments
 * (its dimensions) and the domain for each dimension (the arity of that dimension).
 * Dimensions are represented by integers within the Variable Elimination algorithm.
 */
public class MultiArray {
  private Integer[] bases;
  private int[] index_multipliers;
  private double[] values;
  /**
   * Marginalize some set of dimensions out of a given multiArray using sum-product
   * computations 
   */
  public static MultiArray marginalize(MultiArray array,	List<Integer> vars_to_marginalize) {
    throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrays cannot be resolved\n\tInteger cannot be resolved to a type\n");
  }

  /**
   * Overload of marginalize that takes the dimensions to remove as a boolean array rather than as
   * a List of Integer.
   */
  public static MultiArray marginalize(MultiArray array, boolean[] marginalized_dims) {
    throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrays cannot be resolved\n\tInteger cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrays cannot be resolved\n\tInteger cannot be resolved to a type\n");
  }

  public static MultiArray pointwiseProduct(MultiArray m1, MultiArray m2,
                                            DimMapping dim_map) {
    throw new Error("Unresolved compilation problems: \n\tDimMapping cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tDimMapping cannot be resolved\n\tInteger cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrays cannot be resolved\n\tInteger cannot be resolved to a type\n\tArrays cannot be resolved\n");
  }

  /**
   * Overload of pointwiseProduct that takes a whole List of MultiArray inputs, one List of Integer
   * for the result's dimensions, and a DimMapping array rather than a single DimMapping.
   */
  public static MultiArray pointwiseProduct(List<MultiArray> multiArrays,
                                            List<Integer> new_dims,
                                            DimMapping[] dim_maps) {
    throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tArrays cannot be resolved\n\tInteger cannot be resolved to a type\n\tArrays cannot be resolved\n\tInteger cannot be resolved to a type\n\tArrays cannot be resolved\n");
  }

  public MultiArray(List<Integer> dims) {
    throw new Error("Unresolved compilation problems: \n\tThe declared package \"ve\" does not match the expected package \"target.classes.ve\"\n\tThe import java.io.PrintStream cannot be resolved\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tMath cannot be resolved\n\tArrays cannot be resolved\n\tPrintStream cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tList cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tCollections cannot be resolved\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tCollections cannot be resolved\n\tDimMapping cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n");
  }

  public MultiArray(List<Integer> dims, double initial_value) {
    throw new Error("Unresolved compilation problems: \n\tThe declared package \"ve\" does not match the expected package \"target.classes.ve\"\n\tThe import java.io.PrintStream cannot be resolved\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tMath cannot be resolved\n\tArrays cannot be resolved\n\tPrintStream cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tList cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tCollections cannot be resolved\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tCollections cannot be resolved\n\tDimMapping cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n");
  }

  public MultiArray(MultiArray other) {
    throw new Error("Unresolved compilation problems: \n\tThe declared package \"ve\" does not match the expected package \"target.classes.ve\"\n\tThe import java.io.PrintStream cannot be resolved\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tMath cannot be resolved\n\tArrays cannot be resolved\n\tPrintStream cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tList cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tCollections cannot be resolved\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tCollections cannot be resolved\n\tDimMapping cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n");
  }

  public MultiArray copy() {
    throw new Error("Unresolved compilation problem: \n");
  }
  public TupleIterator allArgumentIterator() {
    throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
  }
  /**
   * Overloaded with the int array version below, so callers can pass an argument tuple in either
   * form.
   */
  public double getValue(List<Integer> args) {
    throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
  }
  public double getValue(int[] args) {
    throw new Error("Unresolved compilation problem: \n");
  }
  /**
   * Overloaded with the int array version below, matching the pair of getValue methods.
   */
  public void setValue(List<Integer> args, double new_value) {
    throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
  }
  public void setValue(int[] args, double new_value) {
    throw new Error("Unresolved compilation problem: \n");
  }
  public void setValues(double[] new_values) {
    throw new Error("Unresolved compilation problem: \n");
  }
  public int size() {
    throw new Error("Unresolved compilation problem: \n");
  }
  public void pow(double power) {
    throw new Error("Unresolved compilation problem: \n\tMath cannot be resolved\n");
  }
  public void normalize() {
    throw new Error("Unresolved compilation problem: \n");
  }
  public boolean isConstant(double val) {
    throw new Error("Unresolved compilation problem: \n");
  }
  public boolean withinTol(MultiArray other) {
    throw new Error("Unresolved compilation problem: \n\tArrays cannot be resolved\n");
  }

  public void print(PrintStream ps) {
    throw new Error("Unresolved compilation problem: \n\tPrintStream cannot be resolved to a type\n");
  }

  public void print(PrintStream ps, List<List<String>> dim_labels) {
    throw new Error("Unresolved compilation problem: \n\tPrintStream cannot be resolved to a type\n");
  }

  void printEntry(PrintStream ps, String[] all_args, int index) {
    throw new Error("Unresolved compilation problem: \n\tPrintStream cannot be resolved to a type\n");
  }

  /**
   * Package-private here, while the int array overload below is private, so only the List of
   * Integer form can be called from other classes in the package.
   */
  int indexIntoValues(List<Integer> args) {
    throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
  }

  private int indexIntoValues(int[] args) {
    throw new Error("Unresolved compilation problem: \n");
  }

  /**
   * This package-private method is the only member outside TrackingPointer that creates one. Its
   * return type is the private inner class, so only code inside MultiArray can use the result by
   * that type.
   */
  TrackingPointer trackingPointer(DimMapping dim_map) {
    throw new Error("Unresolved compilation problem: \n\tDimMapping cannot be resolved to a type\n");
  }

  /**
   * Non-static inner class, so each TrackingPointer is tied to the MultiArray instance that
   * created it.
   */
  private class TrackingPointer {
	private int curIndex;
    private int[] changeAmounts;

    TrackingPointer(DimMapping dim_map) {
      throw new Error("Unresolved compilation problems: \n\tThe declared package \"ve\" does not match the expected package \"target.classes.ve\"\n\tThe import java.io.PrintStream cannot be resolved\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrays cannot be resolved\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrays cannot be resolved\n\tInteger cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrays cannot be resolved\n\tInteger cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tDimMapping cannot be resolved\n\tInteger cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrays cannot be resolved\n\tInteger cannot be resolved to a type\n\tArrays cannot be resolved\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tArrays cannot be resolved\n\tInteger cannot be resolved to a type\n\tArrays cannot be resolved\n\tInteger cannot be resolved to a type\n\tArrays cannot be resolved\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tMath cannot be resolved\n\tArrays cannot be resolved\n\tPrintStream cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tList cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tCollections cannot be resolved\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tCollections cannot be resolved\n\tDimMapping cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n");
    }

    private void updateForIncrement(int change_amount) {
      throw new Error("Unresolved compilation problem: \n");
    }

    private double getValue() {
      throw new Error("Unresolved compilation problem: \n");
    }

    private void addToValue(double delta) {
      throw new Error("Unresolved compilation problem: \n");
    }
  }

  public static void main(String[] args) {
    throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tCollections cannot be resolved\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tCollections cannot be resolved\n\tDimMapping cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tInteger cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tDimMapping cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n");
  }
}
