package blog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fove.Parfactor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;

import test.Posteriors;

/** Model's own methods beside the engines: its copy, and removing functions. */
public class ModelTest {

	private static Model load() {
		return Posteriors.load("src/test/resources/dyn_epi.blog", new Evidence(),
				new ArrayList<Query>());
	}

	/** The copy has the model's types, so it finds them and slices the parfactors given to it. */
	@Test
	public void copyKnowsTheTypesOfTheModel() {
		Model model = load();
		Model copy = model.deepCopy();
		assertSame(model.getType("Person"), copy.getType("Person"));
		copy.addParfactors(new LinkedHashSet<Parfactor>(model.getParfactors()));
		assertFalse(model.detectSlices().isEmpty());
		assertEquals(model.detectSlices(), copy.detectSlices());
	}

	/**
	 * A removed function is found under its name no more, can be declared again, and the
	 * functions of parfactors that still name it leave it out.
	 */
	@Test
	public void removedFunctionIsGoneFromTheModel() {
		Model model = load();
		Function sick = (Function) model.getFuncsWithName("Sick").iterator().next();
		Function epi = (Function) model.getFuncsWithName("Epi").iterator().next();
		model.removeFunctions(Collections.singletonList(sick));
		assertNull(model.getFuncsWithName("Sick"));
		List<Function> fs = model.getFunctionsFromTimeSlice(
				new LinkedHashSet<Parfactor>(model.getParfactors()));
		assertTrue(fs.contains(epi));
		assertFalse(fs.contains(sick));
		model.addFunction(sick);
		assertSame(sick, model.getFunction(sick.getSig()));
	}
}
