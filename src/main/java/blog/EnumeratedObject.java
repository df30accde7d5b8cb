package blog;

/**
 * An object of a user-defined type, declared with <code>guaranteed</code>. Its index is its
 * position among the objects of its type.
 */
public class EnumeratedObject {

	private Type type;
	private int index;
	// the constant that names this object, set when the constant is created
	private NonRandomFunction constant;

	public EnumeratedObject(Type type, int index) {
		this.type = type;
		this.index = index;
	}

	public Type getType() {
		return type;
	}

	public int getIndex() {
		return index;
	}

	void setConstant(NonRandomFunction f) {
		constant = f;
	}

	/**
	 * Returns the zero-argument function that names this object.
	 */
	NonRandomFunction getConstant() {
		return constant;
	}

	@Override
	public String toString() {
		if (constant != null)
			return constant.getName();
		return type.getName() + "#" + index;
	}
}
