package blog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A type of the model. A type has listed supertypes and, for a user-defined type, the objects
 * enumerated for it in declaration order.
 */
public class Type {

	private String name;
	private List<Type> supertypes = new ArrayList<Type>();
	private List<Object> enumeratedObjects = new ArrayList<Object>();
	private boolean intsAllowed = false;
	private int index = 0;

	public Type(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void addListedSupertype(Type supertype) {
		supertypes.add(supertype);
	}

	/**
	 * Returns the supertypes given for this type, without their own supertypes.
	 */
	public List<Type> getOriginalSupertypes() {
		return Collections.unmodifiableList(supertypes);
	}

	/**
	 * A type is a subtype of itself and of every type reached through its listed supertypes.
	 */
	public boolean isSubtypeOf(Type other) {
		if (this == other)
			return true;
		for (Type s : supertypes)
			if (s.isSubtypeOf(other))
				return true;
		return false;
	}

	public boolean isTimestepSubtype() {
		if (this instanceof TimestepType)
			return true;
		for (Type s : supertypes)
			if (s.isTimestepSubtype())
				return true;
		return false;
	}

	public void setIntsAllowed(boolean allowed) {
		intsAllowed = allowed;
	}

	public boolean isInt() {
		return intsAllowed;
	}

	public boolean isBool() {
		return this == BuiltInTypes.BOOLEAN;
	}

	public int numEnumeratedObjects() {
		return enumeratedObjects.size();
	}

	public void addEnumeratedObject(Object obj) {
		enumeratedObjects.add(obj);
	}

	/**
	 * Returns the values a random variable of this type can take, in the order used by
	 * potentials: true before false for Boolean, the time steps in use for a time step type,
	 * and the enumerated objects in declaration order otherwise.
	 */
	public List<Object> range() {
		if (isBool())
			return Arrays.<Object>asList(Boolean.TRUE, Boolean.FALSE);
		if (isTimestepSubtype()) {
			List<Object> steps = new ArrayList<Object>();
			for (int t = 0; t <= Timestep.maxIndex(); t++)
				steps.add(Timestep.at(t));
			return steps;
		}
		return Collections.unmodifiableList(enumeratedObjects);
	}

	/**
	 * Returns x itself if it is a Boolean, and null otherwise.
	 */
	public Boolean convertToBooleanIfNecessary(Object x) {
		return (x instanceof Boolean) ? (Boolean) x : null;
	}

	/**
	 * Returns x itself if it is an Integer, and null otherwise.
	 */
	public Integer convertToIntIfNecessary(Object x) {
		return (x instanceof Integer) ? (Integer) x : null;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public String toString() {
		return name;
	}
}
