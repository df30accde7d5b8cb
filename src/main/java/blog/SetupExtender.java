package blog;

import java.util.List;

/**
 * Adds to the model, evidence and queries once the input files are read.
 */
public interface SetupExtender {

	void extendSetup(Model model, Evidence evidence, List<Query> queries);
}
