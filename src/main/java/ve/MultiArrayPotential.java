package ve;

import java.util.List;

/**
 * The potential that model files write as <code>MultiArrayPotential[[v1, ..., vn]]</code>: one
 * value per joint assignment of the parfactor's terms, row-major, the last term changing
 * fastest.
 */
public class MultiArrayPotential extends Potential {

	/**
	 * Creates the potential from the parameters written in brackets; the first parameter is the
	 * list of values.
	 */
	public MultiArrayPotential(List<Object> params) {
		super(toValues(params));
	}

	private static double[] toValues(List<Object> params) {
		if (params.size() != 1 || !(params.get(0) instanceof List))
			throw new IllegalArgumentException(
					"MultiArrayPotential expects one list of values, as in [[0.1, 0.9]].");
		List<?> list = (List<?>) params.get(0);
		double[] values = new double[list.size()];
		for (int i = 0; i < values.length; i++) {
			if (!(list.get(i) instanceof Number))
				throw new IllegalArgumentException("Not a number: " + list.get(i));
			values[i] = ((Number) list.get(i)).doubleValue();
			if (values[i] < 0)
				throw new IllegalArgumentException("Negative potential value: " + list.get(i));
		}
		return values;
	}
}
