package blog;

import java.util.List;

/**
 * An inference engine answers queries about a model given evidence.
 */
public abstract class InferenceEngine {

	/** The model this engine works with */
	protected Model model;

	public InferenceEngine(Model model) {
		this.model = model;
	}

	public abstract void setEvidence(Evidence evidence);

	public abstract void setQueries(List<Query> queries);

	/**
	 * Sets the posterior of every query given the evidence.
	 */
	public abstract void answerQueries();
}
