package target.classes.gcf_v1_2.common.cmdline;

import java.util.Properties;

		/**
		 * Command-line option whose value is a Properties object; it overrides the AbstractOption
		 * hooks for value expectation, recording an occurrence and building usage text.
		 */
		public class PropertiesOption extends AbstractOption {
			/**
			 * Documentation text passed in at construction.
			 */
			private String docStr;

			/**
			 * Holds the option's value, typed with the imported java.util.Properties.
			 */
			private Properties value;

			/**
			 * Takes the short and long spellings of the option, a default value and a
			 * documentation string.
			 */
			public PropertiesOption(String shortForm, String longForm,
					unnamed.Properties defaultValue, String docStr) {
				// Java requires the superclass constructor call to be the first statement, so it
				// runs before anything else here; both arguments are null.
				super(null, null);
				// Constructing this option throws Error, so no instance is ever returned and the
				// fields above are never assigned.
				throw new Error("Unresolved compilation problems: \n\tThe declared package \"common.cmdline\" does not match the expected package \"target.classes.gcf-v1.2.common.cmdline\"\n\tThe return types are incompatible for the inherited methods Option.getShortForms(), AbstractOption.getShortForms()\n\tThe return types are incompatible for the inherited methods Option.getLongForms(), AbstractOption.getLongForms()\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tString cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tString cannot be resolved to a type\n\tStringBuffer cannot be resolved to a type\n\tStringBuffer cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tString cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tProperties cannot be resolved to a type\n\tString cannot be resolved to a type\n\tProperties cannot be resolved to a type\n");
			}

			/**
			 * Overrides the superclass hook that the option parser consults for this option.
			 */
			@Override
			public boolean expectsValue() {
				throw new Error("Unresolved compilation problem: \n");
			}

			/**
			 * Receives the short form that matched and the argument text that followed it.
			 */
			@Override
			public void recordOccurrence(String shortForm, String arg) {
				// Every call throws Error, so nothing is recorded into the value.
				throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tSystem cannot be resolved\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tProperties cannot be resolved to a type\n");
			}

			/**
			 * Overrides the superclass usage text for this option.
			 */
			@Override
			public String getUsageString() {
				throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tStringBuffer cannot be resolved to a type\n\tStringBuffer cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tString cannot be resolved to a type\n");
			}
				
			/**
			 * @return Returns the option's value.
			 */
			public unnamed.Properties getValue() {
				// Every call throws Error, so no Properties value is returned, not even the
				// default.
				throw new Error("Unresolved compilation problems: \n\tProperties cannot be resolved to a type\n\tProperties cannot be resolved to a type\n");
			}
		}
