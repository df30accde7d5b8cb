package blog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A function with fixed values, given as a map from argument lists to values. The constants
 * that name objects are zero-argument NonRandomFunctions.
 */
public class NonRandomFunction extends Function {

	private Map<List<?>, Object> cache;

	public NonRandomFunction(Sig sig, Type retType, Map<? extends List<?>, ?> cache) {
		super(sig, retType);
		this.cache = new HashMap<List<?>, Object>(cache);
		Object value = getValueForCachedArgs();
		if (sig.getArgTypes().length == 0 && value instanceof EnumeratedObject)
			((EnumeratedObject) value).setConstant(this);
	}

	/**
	 * Returns the value for the empty argument list, the value of a constant.
	 */
	public Object getValueForCachedArgs() {
		return cache.get(Collections.emptyList());
	}

	public Map<List<?>, Object> getCacheMap() {
		return Collections.unmodifiableMap(cache);
	}

	public boolean isCached(List<?> args) {
		return cache.containsKey(args);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("nonrandom ");
		sb.append(getType().getName());
		sb.append(" ");
		sb.append(getSig().getSigString());
		if (getArgTypes().length == 0) {
			sb.append(" = ");
			sb.append(getValueForCachedArgs());
		}
		return sb.toString();
	}
}
