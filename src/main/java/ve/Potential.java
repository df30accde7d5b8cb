package ve;

import java.io.PrintStream;
import java.util.Arrays;

/**
 * A table of non-negative values over the joint values of some dimensions. The entries are kept
 * in row-major order, the last dimension changing fastest.
 */
public class Potential {

	private int[] dims;
	protected double[] values;

	/**
	 * Creates a potential over the given dimension sizes with all entries 0.
	 */
	public Potential(int[] dims) {
		this.dims = dims.clone();
		this.values = new double[sizeOf(dims)];
	}

	public Potential(int[] dims, double[] values) {
		this(values);
		setDims(dims);
	}

	/**
	 * Creates a potential from its values; the dimensions are set later with setDims.
	 */
	protected Potential(double[] values) {
		this.values = values.clone();
	}

	private static int sizeOf(int[] dims) {
		int size = 1;
		for (int d : dims)
			size *= d;
		return size;
	}

	/**
	 * Sets the dimension sizes; their product must be the number of values.
	 */
	public void setDims(int[] dims) {
		int size = sizeOf(dims);
		if (size != values.length)
			throw new IllegalArgumentException("The potential has " + values.length
					+ " values, but its terms need " + size + ".");
		this.dims = dims.clone();
	}

	public int[] dims() {
		return dims.clone();
	}

	public int size() {
		return values.length;
	}

	public double getValue(int index) {
		return values[index];
	}

	public void setValue(int index, double value) {
		values[index] = value;
	}

	public double getValue(int[] assignment) {
		return values[index(assignment)];
	}

	public void setValue(int[] assignment, double value) {
		values[index(assignment)] = value;
	}

	/**
	 * Returns the position of a joint assignment of the dimensions among the values.
	 */
	public int index(int[] assignment) {
		int idx = 0;
		for (int i = 0; i < dims.length; i++)
			idx = idx * dims[i] + assignment[i];
		return idx;
	}

	/**
	 * Returns the joint assignment stored at a position.
	 */
	public int[] assignment(int index) {
		int[] a = new int[dims.length];
		for (int i = dims.length - 1; i >= 0; i--) {
			a[i] = index % dims[i];
			index /= dims[i];
		}
		return a;
	}

	public Potential copy() {
		return new Potential(dims, values);
	}

	/**
	 * Scales the values so that they sum to one; a potential of zeros stays as it is.
	 */
	public void normalize() {
		double sum = 0;
		for (double v : values)
			sum += v;
		if (sum > 0)
			for (int i = 0; i < values.length; i++)
				values[i] /= sum;
	}

	/**
	 * Prints one line per entry: the value index of each dimension, then the value.
	 */
	public void print(PrintStream out) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			sb.append("\t");
			sb.append(Arrays.toString(assignment(i)));
			sb.append("\t");
			sb.append(values[i]);
			sb.append("\n");
		}
		out.print(sb.toString());
	}

	@Override
	public String toString() {
		return Arrays.toString(values);
	}
}
