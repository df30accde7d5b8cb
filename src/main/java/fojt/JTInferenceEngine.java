package fojt;

import blog.InferenceEngine;
import blog.Model;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Properties;

public abstract class JTInferenceEngine extends InferenceEngine 
{

	public JTInferenceEngine(Model m) 
	{
		super(m);
	}

	/**
	 * Constructs an InferenceEngine object from the specified class that is capable of
	 * answering the given queries.
	 * @param m the model the engine will work with
	 * @param prop the flags for variables used by the engine
	 * Returns an inference engine object, or null if an error occurred during
	 * construction.
	 * @return the correct inference engine
	 */
	public static InferenceEngine constructEngine
	(Model m, Properties prop)
	{

		// Only these class names are accepted. Any other value of engineClass prints an error and
		// exits with status 1.
		ArrayList<String> engines = new ArrayList<String>();
		engines.add("fojt.LiftedDynamicJTEngine");
		engines.add("fojt.IncrLiftedJTEngine");
		engines.add("fojt.LiftedKCJTEngine");
		engines.add("fojt.LiftedJTEngine");
		engines.add("jt.JTEngine");
		engines.add("ve.VarElimEngine");
		engines.add("fove.LiftedVarElim");

		String prop_engine = prop.getProperty("engineClass",
				"fojt.LiftedJTEngine");

		if (!engines.contains(prop_engine)) 
		{
			StringBuilder sb = new StringBuilder();
			sb.append("Invalid inference engine ");
			sb.append (prop_engine);
			System.err.println (sb.toString());
			System.exit (1);
		}
		StringBuilder sb = new StringBuilder();
		sb.append("Constructing inference engine of class ");
		sb.append(prop_engine);
		System.out.println(sb.toString());
		try {
			Constructor<?> constructor;
			Object engine;

			Class<?> c = Class.forName(prop_engine);

			Class<?>[] params = new Class<?>[2];
			params[0] = Model.class;
			params[1] = Properties.class;

			// The chosen class needs a public constructor taking (Model, Properties).
			constructor = c.getConstructor(params);
			Object[] initargs = new Object[2];
			initargs[0] = m;
			initargs[1] = prop;
			
			engine = constructor.newInstance(initargs);
			// An instance that is not an InferenceEngine yields null, as does any exception thrown
			// while loading or constructing the class.
			if (!(InferenceEngine.class.isInstance(engine))) {
				return null;
			}
			return (InferenceEngine) engine;
		} 
		catch (Exception e) 
		{
			System.err
					.println("Something went wrong for inference engine "
							+ prop_engine);
			e.printStackTrace();
			return null;
		}

	}
}
