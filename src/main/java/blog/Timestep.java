package blog;

import java.util.ArrayList;
import java.util.List;

/**
 * A time step, written <code>@n</code> in model files. There is one object per value.
 */
public class Timestep {

	private static List<Timestep> steps = new ArrayList<Timestep>();

	private int value;

	private Timestep(int value) {
		this.value = value;
	}

	/**
	 * Returns the time step with the given value.
	 */
	public static synchronized Timestep at(int value) {
		if (value < 0)
			throw new IllegalArgumentException("Negative time step: " + value);
		while (steps.size() <= value)
			steps.add(new Timestep(steps.size()));
		return steps.get(value);
	}

	/**
	 * Returns the largest time step created so far.
	 */
	public static synchronized int maxIndex() {
		return steps.size() - 1;
	}

	public int intValue() {
		return value;
	}

	@Override
	public String toString() {
		return "@" + value;
	}
}
