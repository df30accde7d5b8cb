package blog;

/**
 * The types every model knows without declaring them.
 */
public class BuiltInTypes {

	public static final Type OBJECT = new Type("Object");
	public static final Type BOOLEAN = new Type("Boolean");
	public static final Type INTEGER = new Type("Integer");
	public static final TimestepType TIMESTEP = new TimestepType("Timestep");

	static {
		BOOLEAN.addListedSupertype(OBJECT);
		INTEGER.addListedSupertype(OBJECT);
		INTEGER.setIntsAllowed(true);
		TIMESTEP.addListedSupertype(OBJECT);
	}

	private BuiltInTypes() {
	}

	/**
	 * Returns the built-in type named name (Boolean or Integer), or null.
	 */
	public static Type getType(String name) {
		if (BOOLEAN.getName().equals(name))
			return BOOLEAN;
		if (INTEGER.getName().equals(name))
			return INTEGER;
		return null;
	}

	/**
	 * Returns the type of a value: Boolean, Integer, Timestep, or the type an enumerated object
	 * was created for.
	 */
	public static Type getTypeOf(Object value) {
		if (value instanceof Boolean)
			return BOOLEAN;
		if (value instanceof Integer)
			return INTEGER;
		if (value instanceof Timestep)
			return TIMESTEP;
		if (value instanceof EnumeratedObject)
			return ((EnumeratedObject) value).getType();
		return OBJECT;
	}
}
