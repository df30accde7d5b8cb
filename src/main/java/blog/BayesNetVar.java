package blog;

/**
 * A random variable of the ground model.
 */
public abstract class BayesNetVar {

	/**
	 * Returns the type of the values of this variable.
	 */
	public abstract Type getType();
}
