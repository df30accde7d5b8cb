package blog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A function of the model. A plain Function is a random function: its values are given by the
 * parfactors that mention it. Constants and other fixed functions are NonRandomFunctions.
 */
public class Function {

	/**
	 * The signature of a function: its name and argument types. Two signatures are equal when
	 * name and argument types are; the return type given by the user is kept for checks only.
	 */
	public static class Sig {

		private Type userRetType;
		private String name;
		private Type[] argTypes;

		public Sig(Type userRetType, String name, List<Type> argTypes) {
			if (name == null || name.isEmpty())
				throw new IllegalArgumentException("Invalid function name: " + name);
			this.userRetType = userRetType;
			this.name = name;
			this.argTypes = argTypes.toArray(new Type[argTypes.size()]);
		}

		public Sig(Type userRetType, String name) {
			this(userRetType, name, new ArrayList<Type>());
		}

		public String getFuncName() {
			return name;
		}

		public Type getUserSpecifiedReturnType() {
			return userRetType;
		}

		public Type[] getArgTypes() {
			return argTypes.clone();
		}

		public String getSigString() {
			StringBuilder sb = new StringBuilder();
			sb.append(name);
			if (argTypes.length > 0) {
				sb.append("(");
				for (int i = 0; i < argTypes.length; i++) {
					if (i > 0)
						sb.append(", ");
					sb.append(argTypes[i].getName());
				}
				sb.append(")");
			}
			return sb.toString();
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof Sig))
				return false;
			Sig other = (Sig) o;
			return name.equals(other.name) && Arrays.equals(argTypes, other.argTypes);
		}

		@Override
		public int hashCode() {
			return name.hashCode() * 31 + Arrays.hashCode(argTypes);
		}

		@Override
		public String toString() {
			return getSigString();
		}
	}

	private Sig sig;
	private Type retType;
	private int index;
	private Term[] argSkeletons;
	private CondProbDistr cpd;

	public Function(Sig sig, Type retType) {
		this.sig = sig;
		this.retType = retType;
		Type[] argTypes = sig.getArgTypes();
		// a random function whose last argument is a time step is time-extended
		if (!(this instanceof NonRandomFunction) && argTypes.length > 0
				&& argTypes[argTypes.length - 1] instanceof TimestepType)
			((TimestepType) argTypes[argTypes.length - 1]).addExtendedFunction(this);
	}

	public Sig getSig() {
		return sig;
	}

	public String getName() {
		return sig.getFuncName();
	}

	/**
	 * Returns the return type of this function.
	 */
	public Type getType() {
		return retType;
	}

	public Type[] getArgTypes() {
		return sig.getArgTypes();
	}

	/**
	 * Returns the argument types, whose objects are the possible arguments of this function.
	 */
	public List<Type> getArgDomains() {
		return Collections.unmodifiableList(Arrays.asList(sig.getArgTypes()));
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Returns one logical variable per argument, x1 ... xn, each of its argument's type.
	 */
	public Term[] getArgSkeletons() {
		if (argSkeletons == null) {
			Type[] argTypes = sig.getArgTypes();
			argSkeletons = new Term[argTypes.length];
			for (int i = 0; i < argTypes.length; i++)
				argSkeletons[i] = new LogicalVar("x" + (i + 1), argTypes[i]);
		}
		return argSkeletons.clone();
	}

	/**
	 * Returns this function applied to its argument skeletons.
	 */
	public Term getDefaultCPD() {
		return new FuncAppTerm(this, Arrays.asList(getArgSkeletons()));
	}

	/**
	 * Returns the distribution of this function: the parfactors that mention it.
	 */
	public CondProbDistr getCPD() {
		if (cpd == null)
			cpd = new CondProbDistr(this);
		return cpd;
	}

	/**
	 * Returns name(arg1, arg2, ...), or the name alone without arguments.
	 */
	static String applicationString(String name, Object[] args) {
		StringBuilder sb = new StringBuilder();
		sb.append(name);
		if (args.length > 0) {
			sb.append("(");
			for (int i = 0; i < args.length; i++) {
				if (i > 0)
					sb.append(", ");
				sb.append(args[i]);
			}
			sb.append(")");
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("random ");
		sb.append(retType.getName());
		sb.append(" ");
		sb.append(sig.getSigString());
		return sb.toString();
	}
}
