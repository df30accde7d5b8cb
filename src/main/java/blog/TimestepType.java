package blog;

import java.util.HashMap;

/**
 * The type of time steps. It keeps the random functions whose last argument is a time step
 * (the time-extended functions), grouped by their return type.
 */
public class TimestepType extends Type {

	private HashMap<Type, FuncsWithSameName> extendedFuncs = new HashMap<Type, FuncsWithSameName>();

	public TimestepType(String name) {
		super(name);
		setIntsAllowed(true);
	}

	/**
	 * Records a time-extended function; called when such a function is created.
	 */
	void addExtendedFunction(Function f) {
		FuncsWithSameName fwsn = extendedFuncs.get(f.getType());
		if (fwsn == null) {
			fwsn = new FuncsWithSameName();
			extendedFuncs.put(f.getType(), fwsn);
		}
		fwsn.add(f);
	}

	public HashMap<Type, FuncsWithSameName> getExtendedFuncsWithSameName() {
		return extendedFuncs;
	}
}
