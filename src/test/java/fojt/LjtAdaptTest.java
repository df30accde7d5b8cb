/*
 * Two tests of a lifted junction tree built from shattered parfactors of ljt_adapt.blog. The first
 * test builds the tree without the model's last parfactor. It then calls adapt to add that
 * parfactor, drop the one-term ground prior, and place each unparsed value observation as an
 * evidence parfactor. Only after that does it pass messages and compare every printed answer with
 * variable elimination on ljt_adapt_changed.blog. The second test builds a tree without the
 * model's fourth parfactor and expects a two-term query to print "no answer".
 */
package fojt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import blog.ArgSpecQuery;
import blog.Evidence;
import blog.FuncAppTerm;
import blog.LogicalVar;
import blog.Model;
import blog.Query;
import blog.Term;
import blog.ValueEvidenceStatement;

import fove.Constraint;
import fove.LiftedVarElim;
import fove.Parfactor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import test.Posteriors;

import ve.Potential;

/**
 * FOJT.adapt: a tree changed by adding a parfactor, deleting one and entering evidence answers
 * as variable elimination on the changed model.
 */
public class LjtAdaptTest {

	@Test
	public void adaptedTreeAnswersAsTheChangedModel() {
		Evidence evidence = new Evidence();
		List<Query> queries = new ArrayList<Query>();
		Model model = Posteriors.load("src/test/resources/ljt_adapt.blog", evidence, queries);
		List<Parfactor> all = new ArrayList<Parfactor>(model.getParfactors());
		// The last parfactor is taken out of the list, so the tree is first built without it and
		// it comes back only through adapt.
		Parfactor added = new Parfactor(all.remove(all.size() - 1)); // (Epidemic, Cough)
		Set<Parfactor> set = new LinkedHashSet<Parfactor>();
		for (Parfactor p : all)
			set.add(new Parfactor(p));
		// shatter rewrites the set in place, so the prior is searched for afterwards; the loop
		// keeps the last parfactor with one term and no logical variables.
		LiftedVarElim.shatter(set, new HashSet<Set<LogicalVar>>());
		Parfactor prior = null; // (Epidemic)
		for (Parfactor p : set)
			if (p.dimTerms().size() == 1 && p.logicalVars().isEmpty())
				prior = p;
		assertNotNull("prior of Epidemic after shattering", prior);
		FOJT jt = new FOJT(set, 0);

		List<Parfactor> newEvidence = new ArrayList<Parfactor>();
		for (ValueEvidenceStatement s : evidence.getNotParsedValueEvidence()) {
			// Each observation becomes a one-term evidence parfactor over two values; only the
			// observed value's entry is set to 1, index 0 for true and index 1 for anything else.
			Potential delta = new Potential(new int[] { 2 });
			delta.setValue(Boolean.TRUE.equals(s.getObservedValue()) ? 0 : 1, 1);
			Parfactor e = new Parfactor(new ArrayList<LogicalVar>(), new Constraint(),
					Collections.singletonList(s.getLeftSide()), delta);
			e.isEvidence = true;
			e.deltaVal = Collections.singletonList(s.getObservedValue());
			newEvidence.add(e);
		}
		// The argument order is parfactors to add, parfactors to delete, an empty term set, then
		// the evidence list.
		jt.adapt(Collections.singleton(added), Collections.singleton(prior), new HashSet<Term>(),
				newEvidence);
		// adapt is expected to take every evidence parfactor out of this list; anything left here
		// was not placed in a cluster.
		assertEquals("evidence left outside the tree", 0, newEvidence.size());
		// Messages are passed after adapt, so they are computed on the changed tree.
		jt.passMsgs();

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream out = new PrintStream(bytes, true, StandardCharsets.UTF_8);
		// Each query is answered from a set holding only its own term and printed into one buffer,
		// so parse yields the answers in query order.
		for (Query q : queries) {
			Set<FuncAppTerm> terms = new LinkedHashSet<FuncAppTerm>();
			terms.add((FuncAppTerm) ((ArgSpecQuery) q).getArgSpec());
			jt.recordAnswer(q, terms, false, false);
			q.printResults(out);
		}
		List<Map<String, Double>> actual = Posteriors.parse(bytes.toString(StandardCharsets.UTF_8));
		List<Map<String, Double>> expected = Posteriors.run("ve.VarElimEngine",
				"src/test/resources/ljt_adapt_changed.blog");
		assertEquals(expected.size(), actual.size());
		// Only the values variable elimination prints are compared; an absent value in the tree's
		// answer gives null and fails the assertion.
		for (int i = 0; i < expected.size(); i++)
			for (Map.Entry<String, Double> e : expected.get(i).entrySet())
				assertEquals(queries.get(i) + " = " + e.getKey(), e.getValue(),
						actual.get(i).get(e.getKey()), 1e-9);
	}

	/**
	 * A query whose terms no one cluster holds, and one of them none at all, has no answer:
	 * Cough is in no cluster of the tree built without (Epidemic, Cough).
	 */
	@Test(timeout = 60000)
	public void termInNoClusterLeavesTheQueryUnanswered() {
		Evidence evidence = new Evidence();
		List<Query> queries = new ArrayList<Query>();
		Model model = Posteriors.load("src/test/resources/ljt_adapt.blog", evidence, queries);
		Set<Parfactor> set = new LinkedHashSet<Parfactor>(model.getParfactors());
		// Index 3 is the fourth parfactor in model order, removed before shattering so no cluster
		// can hold Cough.
		set.remove(model.getParfactors().get(3));
		LiftedVarElim.shatter(set, new HashSet<Set<LogicalVar>>());
		FOJT jt = new FOJT(set, 0);
		jt.passMsgs();
		// Epidemic and Cough together form the term set, though the answer is recorded on the
		// Cough query.
		Set<FuncAppTerm> terms = new LinkedHashSet<FuncAppTerm>();
		terms.add((FuncAppTerm) ((ArgSpecQuery) queries.get(1)).getArgSpec()); // Epidemic
		terms.add((FuncAppTerm) ((ArgSpecQuery) queries.get(0)).getArgSpec()); // Cough
		jt.recordAnswer(queries.get(0), terms, false, false);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		queries.get(0).printResults(new PrintStream(bytes, true, StandardCharsets.UTF_8));
		assertTrue(bytes.toString(StandardCharsets.UTF_8).contains("no answer"));
	}
}
